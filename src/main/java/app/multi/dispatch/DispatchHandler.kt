package app.multi.dispatch

import activityresult.FontListener
import activityresult.ResultData
import app.analytics.AnalyticsListener
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.o_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import bar.DismissibleBar
import billing.CoroutineState
import block.CollectBlock
import app.wallpaper.callbacks.DelayedWriteTask
import app.wallpaper.callbacks.StateHolder
import cache.ModelCache
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.data.k_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.material.behavior.SwipeDismissBehavior
import compat.Api29Impl
import compat.Api30Impl
import compat.LegacyImpl
import decoding.Decoder
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity
import digitalclock.wallplive.dispaod.mydata.AlldataItem
import digitalclock.wallplive.dispaod.mydata.FetchTemplate
import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity
import digitalclock.wallplive.dispaod.searchclass.models.RecentSuggestionModel
import encoding.Options
import encoding.ResourceEncoder
import entry.Entry
import events.Scheduler
import fetch.CacheLoader
import holder.DecorViewHolder
import inject.InstanceProvider
import label.LabelFontHolder
import listener.Listener
import lists.FixedList
import loader.AssetLoader
import loader.ContextLoader
import loader.DataFetcher
import loader.Encoder
import loader.FetchRequest
import loader.HolderLoader
import loader.Loader
import org.json.JSONException
import org.json.JSONObject
import pager.ServiceHelper
import pool.ArrayPool
import provider.Provider
import resolver.Resolver
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import schedule.ConfigBuilder
import scheduling.ConfigEntry
import scheduling.PriorityConfig
import scheduling.SchedulingFlag
import settings.Settings2
import sharedflow.MessagingService
import app.editor.util.ReceiverScope
import stream.Suspendable
import time.TimeSource
import transport.EventPriority
import util.DebugLog
import widget.ActivityWrapper
import widget.Owner
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.coroutineContext

/**
 * Shared callback implementation; [kind] selects which role an instance plays
 * and how [target] is interpreted.
 */
class DispatchHandler private constructor(val kind: Int, var target: Any?) :
    Owner,
    Provider,
    Resolver,
    Settings2,
    FontListener,
    Loader,
    Encoder,
    ResourceEncoder,
    Decoder,
    Listener,
    AnalyticsListener,
    Scheduler,
    Callback<Any?>,
    Suspendable {

    /**
     * Kind 15 is not listed, so it takes the SDK-specific branch of the kind constructor's table.
     */
    constructor() : this(15, null)

    /**
     * kind chooses target: 23 a ModelCache, 24 a list, 18 a deque, 20 a DecorViewHolder, and 29
     * null. Any other kind gets the SDK-specific compat impl, which is Api30Impl on API 30+,
     * Api29Impl on API 29, and LegacyImpl otherwise.
     */
    constructor(kind: Int) : this(kind, null) {
        this.target = when (kind) {
            23 -> ModelCache()
            24 -> arrayListOf<Any?>()
            18 -> ArrayDeque<Any>()
            20  -> DecorViewHolder(this, 18)
            29 -> null
            else -> when {
                Build.VERSION.SDK_INT >= 30 -> Api30Impl()
                Build.VERSION.SDK_INT >= 29 -> Api29Impl()
                else -> LegacyImpl()
            }
        }
    }

    constructor(target: Any?, kind: Int) : this(kind, target)

    constructor(block: CollectBlock) : this(2, block)

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, str: String?): String {
            val jsonObject = JSONObject()
            val parameters: JSONObject =
                JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle[key])
            }
            // JSONObject.put with a null value removes the key, so a null name leaves "name" out
            // of the JSON.
            jsonObject.put("name", str)
            jsonObject.put("parameters", parameters)
            return jsonObject.toString()
        }
    }

    override fun onResult(result: Any?) {
        val activity: ProxyBillingActivityV2 = this.target as ProxyBillingActivityV2
        val activityResult = result as ResultData
        val intent: Intent? = activityResult.intent
        val responseCode: Int =
            zzb.zze(intent, "ProxyBillingActivityV2").a
        val resultReceiver: ResultReceiver? = activity.w
        resultReceiver?.send(responseCode, intent?.extras)
        val resultCode: Int = activityResult.resultCode
        // -1 is Activity.RESULT_OK and 0 is the billing OK code. Anything else is logged, but the
        // receiver has already been sent the response code. The activity always finishes.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    override fun registerBreadcrumbReceiver(asyncEventLogger: StateHolder) {
        target = asyncEventLogger
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * kind 1 emits target as a single value. kind 0 delegates to another Suspendable. Any other
     * kind runs target as a CollectBlock.
     */
    override suspend fun runSuspend(state: ReceiverScope) {
        when (kind) {
            1 -> {
                state.emit(target)
            }
            0 -> {
                (target as Suspendable).runSuspend(o_2(state, 1))
            }
            else -> {
                val coroutine = MessagingService(state, coroutineContext)
                try {
                    (target as CollectBlock).execute(coroutine)
                } finally {
                    // Runs even when execute throws or is cancelled, so the intercepted
                    // continuation is always released.
                    coroutine.releaseIntercepted()
                }
            }
        }
    }

    override fun onEvent(bundle: Bundle, str: String) {
        // Until registerBreadcrumbReceiver stores a StateHolder, events are dropped.
        val stateHolder: StateHolder = target as StateHolder? ?: return
        try {
            // For example, name "select" with bundle {item=x} gives
            // $A$:{"name":"select","parameters":{"item":"x"}}.
            val breadcrumb: String = "\$A\$:" + bundleToJson(bundle, str)
            val session = stateHolder.state
            // The breadcrumb time is relative to the session start, not wall-clock time.
            val elapsedMillis: Long = System.currentTimeMillis() - session.starttimestamp
            val writer = session.writer
            writer.queue.enqueue(
                DelayedWriteTask(writer, elapsedMillis, breadcrumb)
            )
        } catch (e: JSONException) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    override fun onSwipe(child: View): Boolean {
        when (kind) {
            11 -> {
                val pager = child as ViewPager2
                val helper: ServiceHelper = target as ServiceHelper
                val nextItem: Int = pager.currentItem + 1
                val viewPager: ViewPager2 = helper.viewPager
                if (viewPager.r) {
                    viewPager.b(nextItem)
                }
                // The swipe is always reported as handled, even when the pager did not advance.
                return true
            }
            else -> {
                val canDismiss: Boolean = (target as SwipeDismissBehavior<*>).s(child)
                if (canDismiss) {
                    val direction = child.layoutDirection
                    var z = false
                    if (direction == 1) {
                        z = true
                    }
                    val swipeDirection = (target as SwipeDismissBehavior<*>).e
                    // layoutDirection 1 is View.LAYOUT_DIRECTION_RTL. With value 0 under RTL or 1
                    // under LTR, the view slides one full width left; otherwise it slides right.
                    if (swipeDirection == 0 && z || swipeDirection == 1 && !z) {
                        child.offsetLeftAndRight(-child.width)
                    } else {
                        child.offsetLeftAndRight(child.width)
                    }
                    // The view is only offset and made transparent here; hideAndNotify sets it
                    // GONE.
                    child.alpha = 0f
                    val listener = (target as SwipeDismissBehavior<*>).b
                    if (listener != null) {
                        listener.hideAndNotify(child)
                    }
                }
                return canDismiss
            }
        }
    }

    fun hideAndNotify(atomic: View) {
        // A detached view is left as is, but the bar is still dismissed.
        if (atomic.parent != null) {
            atomic.visibility = View.GONE
        }
        (target as DismissibleBar).dismiss(0)
    }

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Builds one ConfigEntry per EventPriority. Intervals are DEFAULT every 30 s, HIGHEST every 1
     * s, and VERY_LOW every 24 h but only while the device is idle. Every priority has a 24 h
     * maxDelay.
     */
    override fun get(): Any {
        val clock = (target as InstanceProvider).get() as TimeSource?
        val hashMap = HashMap<EventPriority, ConfigEntry>()
        val defaultConfig = ConfigBuilder(24)
        val defaultFlags: Set<SchedulingFlag>? = Collections.emptySet()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        defaultConfig.flags = defaultFlags
        defaultConfig.delta = 30000L
        defaultConfig.maxDelay = 86400000L
        hashMap[EventPriority.DEFAULT] = defaultConfig.build()
        val highestConfig = ConfigBuilder(24)
        val highestFlags: Set<SchedulingFlag>? = Collections.emptySet()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        highestConfig.flags = highestFlags
        highestConfig.delta = 1000L
        highestConfig.maxDelay = 86400000L
        hashMap[EventPriority.HIGHEST] = highestConfig.build()
        val veryLowConfig = ConfigBuilder(24)
        val veryLowFlags: Set<SchedulingFlag>? = Collections.emptySet()
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        veryLowConfig.flags = veryLowFlags
        veryLowConfig.delta = 86400000L
        veryLowConfig.maxDelay = 86400000L
        val idleFlags: Set<SchedulingFlag>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        // Replaces the empty flag set given to VERY_LOW a few lines above, so only DEVICE_IDLE
        // applies.
        veryLowConfig.flags = idleFlags
        hashMap[EventPriority.VERY_LOW] = veryLowConfig.build()
        // The clock check runs after all three entries are built. A null clock still throws, but
        // only here.
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Adding an EventPriority value without a matching entry above makes this throw on every
        // call.
        if (hashMap.keys.size < EventPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return PriorityConfig(clock, hashMap)
    }

    override fun onInstallResult(resultCode: Int, obj: Any?) {
        var str: String
        str = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are failures and are logged as errors with obj as the cause. All others
        // go to debug. An unknown code logs an empty message.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", str, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * An empty list throws. play_pass_subs products are ignored in the type check. For example,
     * [subs, play_pass_subs] and [inapp, inapp] pass, while [inapp, subs] throws.
     */
    fun setProducts(productDetails: FixedList) {
        if (productDetails.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        } else {
            val hashSet = HashSet<Any?>()
            val listIterator = productDetails.listIterator(0)
            while (listIterator.hasNext()) {
                val product = listIterator.next() as CoroutineState
                if (!"play_pass_subs".equals(product.productType)) {
                    hashSet.add(product.productType)
                }
            }
            if (hashSet.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            } else {
                // The stored target is the list produced by zzai.zzj, not the FixedList passed in.
                this.target = zzai.zzj(productDetails)
            }
        }
    }

    override fun onTypefaceLoaded(typeface: Typeface) {
        val customLabelFontCacheWrapper: LabelFontHolder = this.target as LabelFontHolder
        if (customLabelFontCacheWrapper.applyTypeface(typeface)) {
            customLabelFontCacheWrapper.refresh(false)
        }
    }

    /**
     * kind must match how target was built: 19 AssetManager, 21 Context, 20 DecorViewHolder. Every
     * other kind casts target to ModelCache and throws if it is not one.
     */
    override fun createFetcher(request: FetchRequest): DataFetcher {
        return when (kind) {
            19 -> AssetLoader(target as AssetManager, this)
            21 -> ContextLoader(target as Context, 0)
            20 -> HolderLoader(target as DecorViewHolder, 1)
            else -> CacheLoader(target as ModelCache)
        }
    }

    /**
     * kind 1 only logs the failure. kind 0 shows the no-data state. Other kinds reload local
     * wallpapers and hide the progress bar.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            1 -> {
                t.printStackTrace()
            }
            0 -> {
                t.printStackTrace()
                val wall = target as AllCategoryMainWallpaperActivity
                wall.binding.contentView.visibility = View.GONE
                wall.setPremiumBannerVisible(false)
                wall.showNoDataState()
            }
            else -> {
                val holder: ActivityWrapper = holder()
                (holder.host as SearchActivity).loadWallpapers()
                (holder.host as SearchActivity).progressBar.visibility =
                    View.GONE
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            1 -> {
                if (response.isSuccessful) {
                    val wall = target as AllCategoryMainWallpaperActivity
                    // Loads a further page. The loading footer added below on the previous page is
                    // removed first, so new items follow the last real item.
                    val removeLoadingFooter = wall.adapter!!
                    removeLoadingFooter.loading = false
                    val items = removeLoadingFooter.items!!
                    val lastIndex: Int = items.size - 1
                    val alldataItem: AlldataItem? = items[lastIndex]
                    if (alldataItem != null) {
                        items.removeAt(lastIndex)
                        removeLoadingFooter.notifyItemRangeRemoved(lastIndex, 1)
                    }
                    wall.isRequestPending = false
                    val template = response.body() as FetchTemplate?
                    wall.pageSize = template!!.totalpage!!
                    val premiumList = DebugLog.filterItems(
                        template.alldata
                    )
                    wall.premiumItems.addAll(premiumList!!)
                    val adapter = wall.adapter!!
                    for (item in premiumList) {
                        val alldataItem2: AlldataItem = item as AlldataItem
                        adapter.addCategory(alldataItem2)
                    }
                    // A fresh footer is added until pageNumber reaches pageSize. After the last
                    // page no footer remains and isFirstLoad is set.
                    if (wall.pageNumber != wall.pageSize) {
                        val footerAdapter = wall.adapter!!
                        footerAdapter.loading = true
                        footerAdapter.addCategory(AlldataItem())
                    } else {
                        wall.isFirstLoad = true
                    }
                }
            }
            // Loads the first page. An unsuccessful response shows the no-data state instead of
            // the list.
            0 -> {
                if (response.isSuccessful) {
                    val wall = target as AllCategoryMainWallpaperActivity
                    val template = response.body() as FetchTemplate?
                    wall.pageSize = template!!.totalpage!!
                    val fetch = DebugLog.filterItems(
                        template.alldata
                    )
                    Log.e("onResponse", "22: ")
                    wall.binding.loadingView.visibility = View.GONE
                    wall.binding.contentView.visibility = View.VISIBLE
                    wall.premiumItems.addAll(fetch!!)
                    wall.binding.listView.visibility = View.VISIBLE
                    val adapter = wall.adapter!!
                    for (item in fetch) {
                        val data: AlldataItem = item as AlldataItem
                        adapter.addCategory(data)
                    }
                    val pagedAdapter = wall.adapter!!
                    pagedAdapter.progressState = wall.pageSize
                    // Unlike the later-page branch, this uses <=, so a footer is added even when
                    // page 1 is the only page.
                    if (wall.pageNumber <= pagedAdapter.progressState) {
                        val footerAdapter = wall.adapter!!
                        footerAdapter.loading = true
                        footerAdapter.addCategory(AlldataItem())
                    } else {
                        wall.isFirstLoad = true
                    }
                    wall.updatePremiumUi()
                } else {
                    val wall = target as AllCategoryMainWallpaperActivity
                    wall.binding.contentView.visibility = View.GONE
                    wall.setPremiumBannerVisible(false)
                    wall.showNoDataState()
                }
            }
            else -> {
                // Search suggestions. Both lists are cleared before refilling so results from
                // earlier queries do not remain.
                val holder: ActivityWrapper = holder()
                if (response.body() != null) {
                    val fetchTemplate: FetchTemplate =
                        response.body() as FetchTemplate
                    val alldata = fetchTemplate.alldata!!
                    (holder.host as SearchActivity).searchInput.text.toString()
                    Log.e(
                        "updateOnlineSuggestions",
                        "updateOnlineSuggestions: " + alldata.size
                    )
                    (holder.host as SearchActivity).suggestionItems.clear()
                    (holder.host as SearchActivity).pendingItems.clear()
                    // An empty result hides the suggestions and shows the empty-state image and
                    // text.
                    if (alldata.size > 0) {
                        (holder.host as SearchActivity).suggestionContainer.visibility =
                            View.VISIBLE
                        (holder.host as SearchActivity).clearHistoryButton.visibility =
                            View.GONE
                        (holder.host as SearchActivity).emptyImage.visibility =
                            View.GONE
                        (holder.host as SearchActivity).emptyText.visibility =
                            View.GONE
                        for (allDataItem in alldata) {
                            val recentSuggestionModel = RecentSuggestionModel()
                            // catData is copied so the suggestion does not share a list with the
                            // response item.
                            val arrayList = ArrayList(allDataItem.catData)
                            recentSuggestionModel.set_ID(allDataItem.id)
                            recentSuggestionModel.setDATE(allDataItem.catId)
                            recentSuggestionModel.setDATA(arrayList as ArrayList<Any>)
                            recentSuggestionModel.setDISPLAY1(allDataItem.catName)
                            Log.e("getCatName", "updateOnlineSuggestions: " + allDataItem.catName)
                            recentSuggestionModel.setONLINE(true)
                            (holder.host as SearchActivity).suggestionItems.add(recentSuggestionModel)
                            (holder.host as SearchActivity).pendingItems.add(recentSuggestionModel)
                        }
                        (holder.host as SearchActivity).suggestionAdapter?.notifyDataSetChanged()
                    } else {
                        (holder.host as SearchActivity).suggestionContainer.visibility =
                            View.GONE
                        (holder.host as SearchActivity).historyTab.visibility =
                            View.GONE
                        (holder.host as SearchActivity).emptyImage.visibility =
                            View.VISIBLE
                        (holder.host as SearchActivity).emptyText.visibility =
                            View.VISIBLE
                    }
                }
                (holder().host as SearchActivity).progressBar.visibility = View.GONE
            }
        }
    }

    private fun holder(): ActivityWrapper {
        return target as ActivityWrapper
    }

    /**
     * obj must be an Entry, otherwise a ClassCastException is thrown. The same holds for isReady.
     */
    override fun getSize(obj: Any?): Int {
        return (obj as Entry).size
    }

    override fun createAssetFetcher(assetManager: AssetManager, str: String): k_2 {
        return k_2(assetManager, str, 1)
    }

    override fun isReady(obj: Any?): Boolean {
        return (obj as Entry).ready
    }

    /**
     * Borrows a 64 KiB buffer from the pool and returns it on every exit path. An IOException
     * yields false, any other Throwable is rethrown, and success yields true. The buffer must not
     * be used after put.
     */
    override fun encodeStreamToFile(data: Any?, file: File?, options: Options?): Boolean {
        val inputStream = data as InputStream
        val buffer = (target as ArrayPool).get(ByteArray::class.java, 65536) as ByteArray
        var fileOutputStream: OutputStream? = null
        var encoded = false
        try {
            try {
                fileOutputStream = FileOutputStream(file)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.close()
                // Set only after the whole stream is copied and the file closes without error. A
                // failure while reading, writing or closing leaves the result false.
                encoded = true
            } catch (e: IOException) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
                try {
                    fileOutputStream?.close()
                } catch (ignored: IOException) {
                }
                (target as ArrayPool).put(buffer)
                return encoded
            }
        } catch (th: Throwable) {
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
            }
            (target as ArrayPool).put(buffer)
            throw th
        }
        // On success the stream is already closed, so this second close does nothing. Any error
        // from it is ignored.
        try {
            fileOutputStream?.close()
        } catch (e: IOException) {
        }
        (target as ArrayPool).put(buffer)
        return encoded
    }
}
