/*
 * Shows a paged list of wallpaper categories fetched over the network, a second list of the user's
 * own creations, and a switch that starts or stops an always-on-display foreground service.
 * onCreate binds the views by hand and sets up ads, the layout manager, the switch state and the
 * click listeners, then starts the first category request through loadWallpapers. The binding and
 * layoutManager must be assigned before loadWallpapers runs, because it reads both. Permission
 * outcomes for the display service come back through onAodPermissionResult, and updatePremiumUi
 * shows or hides the subscription banner from the premium flag, connectivity and premiumItems.
 */
package digitalclock.wallplive.dispaod.activities

import app.adapter.MainCategoryAdapter
import app.adapter.WatchFaceAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.WallpaperBinding
import app.media.callbacks.ActivityResultAdapter
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.google.nativetemplates.utils.BaseApplication
import com.google.nativetemplates.utils.AdLoadCallback
import com.google.nativetemplates.utils.AdManager
import p9.PermissionDialogFragment
import digitalclock.wallplive.dispaod.R
import digitalclock.wallplive.dispaod.api.MainAPIRequest
import digitalclock.wallplive.dispaod.api.RetrofitInstance
import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity
import digitalclock.wallplive.dispaod.services.AODControlService
import app.handlers.CategoryActivityHolder
import app.handlers.updateCategoryList
import app.handlers.IndexedHolder
import app.handlers.PaginationScrollListener
import listeners.PermissionStore
import app.nativeads.AdConfig
import app.support.AppUtils
import app.nativeads.NativeAdInterleaveAdapter
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import app.multi.dispatch.DispatchHandler
import switches.CheckedChangeHandler
import cydetec.waeditor.wamaker.MainActivity
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference
import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity
import kotlinx.coroutines.launch

class AllCategoryMainWallpaperActivity : AppCompatActivity(), View.OnClickListener, PermissionStore {
    /**
     * Set to this in onCreate; reading it before onCreate throws because it is lateinit.
     */
    lateinit var hostActivity: AllCategoryMainWallpaperActivity
    /**
     * Backing list for the category rows; loadWallpapers empties it before every new request, so a
     * retry starts from an empty list.
     */
    val items = ArrayList<Any>()
    var adapter: MainCategoryAdapter? = null
    var isRequestPending = false
    var isFirstLoad = false
    /**
     * Sent as the page argument of each category request; starts at page 1.
     */
    var pageNumber = 1
    var pageSize = 10
    /**
     * Created in onCreate before loadWallpapers, which hands it to the pagination scroll listener.
     */
    lateinit var layoutManager: LinearLayoutManager
    lateinit var contentAdapter: PermissionDialogFragment
    val previewFolderName = "mypreview"
    /**
     * Filled in onCreate as filesDir plus "/mypreview"; reloadCategories reads creations from this
     * folder.
     */
    var previewPath = ""

    var wallpaperList: ArrayList<Any> = ArrayList()
    var wallpaperAdapter: WatchFaceAdapter? = null

    val premiumItems = ArrayList<Any>()
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField
    var launchIntent: Intent? = null

    /**
     * Called with the result of the phone-state and overlay permission checks; the service is
     * started only when both were granted. Changing isChecked here also fires the
     * CheckedChangeHandler attached in onCreate whenever the state actually flips.
     */
    override fun onAodPermissionResult(phoneStateGranted: Boolean, overlayGranted: Boolean) {
        if (phoneStateGranted && overlayGranted) {
            UtilSharedPreference.getInstance(this).setAodService(true)
            binding.serviceSwitch.isChecked = true
            startStopAodService(true)
        } else {
            UtilSharedPreference.getInstance(this).setAodService(false)
            binding.serviceSwitch.isChecked = false
        }
    }

    fun loadWallpapers() {
        // Online means an active network that is connected and whose capabilities include
        // NET_CAPABILITY_VALIDATED. A null capabilities object makes the ?. chain null, and "==
        // true" turns that into false.
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val isNetworkConnected =
            connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!
                .isConnected && connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            ) == true
        if (isNetworkConnected) {
            binding.noInternet.visibility = View.GONE
            items.clear()
            // A fresh adapter is built on every call, so a retry drops any rows the old adapter
            // held.
            adapter = MainCategoryAdapter(this,CategoryActivityHolder(this))
            // Wraps the category adapter so native ads are placed between its items
            val adInterleaveAdapter = NativeAdInterleaveAdapter(
                AdConfig().apply {
                    adUnitId = getString(R.string.native_ad_id)
                    wrappedAdapter = adapter
                    // The subject is the fixed literal "medium", so this when always yields 1.
                    adSpacing = when("medium".lowercase()) {
                        "small" -> 0
                        "medium" -> 1
                        else -> 2
                    }
                    layoutResId = R.layout.ads_item
                    containerResId = R.id.fl_ads
                    forceReload = false
                    adInterval = 7
                }
            )
            // When ads are disabled, the bare category adapter is used and the interleave wrapper
            // just built is discarded.
            binding.rvWallpapers.adapter =
                if (BaseApplication.adsDisabled) {
                    adapter
                } else {
                    adInterleaveAdapter
                }
            // Each call to loadWallpapers adds another listener to the same RecyclerView.
            binding.rvWallpapers.addOnScrollListener(PaginationScrollListener(this,layoutManager))
            Log.e("dataFoundVisibilty", "dataFoundVisibilty: ")
            binding.dataNotFound.visibility =
                View.GONE
            binding.noInternet.visibility = View.GONE
            binding.rvWallpapers.visibility = View.VISIBLE
            binding.llSearch.visibility = View.VISIBLE

            // The list is hidden and the progress view shown while the request is in flight;
            // nothing in this method shows the list again.
            binding.mprogress.visibility = View.VISIBLE
            binding.rvWallpapers.visibility =
                View.GONE
            Log.e("onResponse", "111: ")
            // Builds the category request with an empty first argument, the action
            // "showAllTemplateCategory" and the current pageNumber.
            val postDataObject = RetrofitInstance.INSTANCE.getInstance().create(
                MainAPIRequest::class.java
            )
                .repoGetMainCategory(
                    "",
                    "showAllTemplateCategory",
                    pageNumber
                )
            // enqueue runs the call asynchronously, and the response is delivered to the
            // DispatchHandler callback instead of being returned here.
            postDataObject.enqueue(DispatchHandler(this,0))
        } else {
            // Offline: the no-internet panel replaces the not-found panel, and updatePremiumUi
            // then hides the banner because the network check fails.
            binding.noInternet.visibility = View.VISIBLE
            binding.dataNotFound.visibility = View.GONE
            updatePremiumUi()
        }
    }

    /**
     * Both premium views always share the same visibility.
     */
    fun setPremiumBannerVisible(visible: Boolean) {
        if (visible) {
            binding.premiumImg.visibility = View.VISIBLE
            binding.imgPro.visibility = View.VISIBLE
        } else {
            binding.premiumImg.visibility = View.GONE
            binding.imgPro.visibility = View.GONE
        }
    }

    /**
     * Every navigation branch starts its screen before showing the interstitial.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.floating_plus) {
            val intent = Intent(this@AllCategoryMainWallpaperActivity, MainActivity::class.java)

            getIntent().putExtra("is_creation_preview", false)
            getIntent().putExtra("is_edit", false)
            // Launched through resultLauncher so the result reaches the ActivityResultAdapter
            // registered at the end of onCreate; the !! holds because clicks arrive only after
            // onCreate has run.
            this.resultLauncher!!.launch(intent)
            AdManager.showInterstitial(this)
        } else if (v.id == R.id.img_see_all) {
            val mIntentPrev = Intent(this@AllCategoryMainWallpaperActivity, MyCreationActivity::class.java)
            startActivity(mIntentPrev)
            AdManager.showInterstitial(this)
        }else if(v.id == R.id.llAodSetting) {
            val mIntentPrev = Intent(this@AllCategoryMainWallpaperActivity, AODSettingActivity::class.java)
            startActivity(mIntentPrev)
            AdManager.showInterstitial(this)
        } else if(v.id == R.id.ll_search) {
            val mIntentPrev = Intent(hostActivity, SearchActivity::class.java)
            startActivity(mIntentPrev)
            AdManager.showInterstitial(this)
        } else if (v.id == R.id.txt_retry || v.id == R.id.txt_refresh){ // retry
            // Retry and refresh both rerun the full load, which resets items and the adapter.
            loadWallpapers()
        } else if (v.getId() == R.id.premium_img) {
            val intent = Intent(this, SubscriptionActivity::class.java)
            startActivity(intent)
        } else if (v.getId() == R.id.img_pro) {
            // The pro animation delegates to the premium image's click, which opens
            // SubscriptionActivity.
            binding.premiumImg.performClick()
        } else if (v.getId() == R.id.img_pro) {
            val intent =
                Intent(this, MyCreationActivity::class.java)
            startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Hides the status and navigation bars; a swipe shows them for a short time.
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Inflated with a null parent, so this view becomes the whole content view below.
        val view = layoutInflater.inflate(R.layout.activity_select_bg, null, false)
        // Every required child view is looked up; the first missing one aborts with its id
        var missingId = R.id.appBarLayout
        // Views checked only with == null must be present but are not kept in the binding.
        val inflated: WallpaperBinding? = run bind@{
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.appBarLayout) == null) return@bind null
            missingId = R.id.data_not_found
            val dataNotFound = ViewBindings.findChildViewById<LinearLayout>(view, R.id.data_not_found) ?: return@bind null
            missingId = R.id.fl_ads
            val flAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_ads) ?: return@bind null
            missingId = R.id.floating_plus
            val floatingPlus = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.floating_plus) ?: return@bind null
            missingId = R.id.img_pro
            val imgPro = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.img_pro) ?: return@bind null
            missingId = R.id.img_see_all
            val imgSeeAll = ViewBindings.findChildViewById<LinearLayout>(view, R.id.img_see_all) ?: return@bind null
            missingId = R.id.iv_flower
            val ivFlower = ViewBindings.findChildViewById<LinearLayout>(view, R.id.iv_flower) ?: return@bind null
            missingId = R.id.iv_flower_member
            val ivFlowerMember = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_flower_member) ?: return@bind null
            missingId = R.id.iv_title
            val ivTitle = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_title) ?: return@bind null
            missingId = R.id.ll_aod
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_aod) == null) return@bind null
            missingId = R.id.llAodSetting
            val llAodSetting = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.llAodSetting) ?: return@bind null
            missingId = R.id.ll_msearch
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_msearch) == null) return@bind null
            missingId = R.id.ll_mycreation
            val llMycreation = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_mycreation) ?: return@bind null
            missingId = R.id.ll_search
            val llSearch = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_search) ?: return@bind null
            missingId = R.id.lottieAnimationView
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.lottieAnimationView) == null) return@bind null
            missingId = R.id.materialTextView
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.materialTextView) == null) return@bind null
            missingId = R.id.materialTextView2
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.materialTextView2) == null) return@bind null
            missingId = R.id.materialTextView3
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.materialTextView3) == null) return@bind null
            missingId = R.id.mprogress
            val mprogress = ViewBindings.findChildViewById<LinearLayout>(view, R.id.mprogress) ?: return@bind null
            missingId = R.id.my_coordinate
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.my_coordinate) == null) return@bind null
            missingId = R.id.nested_scroll
            if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll) == null) return@bind null
            missingId = R.id.no_internet
            val noInternet = ViewBindings.findChildViewById<LinearLayout>(view, R.id.no_internet) ?: return@bind null
            missingId = R.id.premium_img
            val premiumImg = ViewBindings.findChildViewById<ImageView>(view, R.id.premium_img) ?: return@bind null
            missingId = R.id.rv_creation
            val rvCreation = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_creation) ?: return@bind null
            missingId = R.id.rv_wallpapers
            val rvWallpapers = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_wallpapers) ?: return@bind null
            missingId = R.id.serviceSwitch
            val serviceSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.serviceSwitch) ?: return@bind null
            missingId = R.id.service_text
            if (ViewBindings.findChildViewById<TextView>(view, R.id.service_text) == null) return@bind null
            missingId = R.id.toolbar
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar) == null) return@bind null
            missingId = R.id.tv_navads
            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_navads) == null) return@bind null
            missingId = R.id.txt_category_name
            if (ViewBindings.findChildViewById<TextView>(view, R.id.txt_category_name) == null) return@bind null
            missingId = R.id.txt_refresh
            val txtRefresh = ViewBindings.findChildViewById<TextView>(view, R.id.txt_refresh) ?: return@bind null
            missingId = R.id.txt_retry
            val txtRetry = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_retry) ?: return@bind null
            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            val root = view as ConstraintLayout
            WallpaperBinding(
                root, dataNotFound, flAds, floatingPlus, imgPro, imgSeeAll, ivFlower,
                ivFlowerMember, ivTitle, llAodSetting, llMycreation, llSearch, mprogress,
                noInternet, premiumImg, rvCreation, rvWallpapers, serviceSwitch,
                txtRefresh, txtRetry
            )
        }
        // missingId still holds the id whose lookup failed; for example, if fl_ads is absent, the
        // message names fl_ads.
        if (inflated == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // binding is assigned before any other method reads it; a method that touches binding
        // before this line throws because the property is lateinit.
        binding = inflated
        setContentView(view)
        // When adsDisabled is true, the ad slot is collapsed and no native ad is requested.
        val isOtherAppRunning = BaseApplication.adsDisabled
        if (isOtherAppRunning) {
            binding.flAds.visibility = View.GONE
        } else {
            AdManager.loadNativeAd(
                this,
                AdLoadCallback(this, binding.flAds, this,1)
            )
        }
        hostActivity = this
        // Must exist before loadWallpapers at the end of this block, which passes it to
        // PaginationScrollListener.
        layoutManager = LinearLayoutManager(this@AllCategoryMainWallpaperActivity)
        binding.rvWallpapers.setLayoutManager(layoutManager)
        previewPath = filesDir.absolutePath + "/" + previewFolderName
        // Starts page-one loading as soon as the views and layout manager are ready.
        loadWallpapers()

// If the stored flag is on and both permissions are still held, the service is started. If the
// flag is on but a permission was revoked, only the switch is turned off and the stored flag is
// left unchanged. These assignments run before the listener is attached, so none of them fires the
// CheckedChangeHandler.
if(UtilSharedPreference.getInstance(this).isAodService)
{
    binding.serviceSwitch.isChecked = true
    if(ContextCompat.checkSelfPermission(this,"android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED &&
        Settings.canDrawOverlays(this)){
        binding.serviceSwitch.isChecked= true
        startStopAodService(true)
    }else{
        binding.serviceSwitch.isChecked= false
    }
}else{
    binding.serviceSwitch.isChecked= false
}


        // Attached after the initial state is set, so from here on every change to isChecked,
        // including the ones made in onResume, reaches the handler.
        binding.serviceSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))

        // DEFAULT_INDEX 0 is the index given to the holder that the creations adapter calls back
        // into.
        wallpaperAdapter = WatchFaceAdapter(hostActivity,true,IndexedHolder(this, DEFAULT_INDEX))
        binding.rvCreation.adapter = wallpaperAdapter

        binding.imgSeeAll.setOnClickListener(this)
        binding.premiumImg.setOnClickListener(this)
        binding.imgPro.setOnClickListener(this)
        binding.txtRefresh.setOnClickListener(this)
        binding.txtRetry.setOnClickListener(this)
        binding.llAodSetting.setOnClickListener(this)
        binding.llSearch.setOnClickListener(this)
        binding.floatingPlus.setOnClickListener(this)
        Log.e("2yyy", "onClick: "+2 )
        // On API 33 and above, POST_NOTIFICATIONS is a runtime permission, so it is requested here
        // only when it is not yet held. Request code 102 identifies this request when
        // EasyPermissions reports the result.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!EasyPermissions.hasPermissions(
                    this,"android.permission.POST_NOTIFICATIONS")) {
                val rationale = getString(R.string.permission_notification)
                val ass = arrayOf("android.permission.POST_NOTIFICATIONS")
                val perm =
                    if (rationale == null) getString(R.string.rationale_ask) else rationale
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, 102, *ass)
                        .setRationale(perm)
                        .setPositiveButtonText(getString(android.R.string.ok))
                        .setNegativeButtonText(getString(android.R.string.cancel))
                        .setTheme(-1)
                        .build()
                )
            }

        }


        // Registered inside onCreate, while the activity is still allowed to register result
        // callbacks; onClick depends on this field being non-null.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultAdapter(this, 17))
    }

    override fun onResume() {
        super.onResume()
        // Redraws the category rows in case state shown in them changed while the activity was
        // paused.
        if (adapter != null) adapter!!.notifyDataSetChanged()

        // The switch shows on only if the stored flag is on and both permissions are still
        // granted. Unlike onCreate, this does not start the service, and any change fires the
        // attached handler.
        if (UtilSharedPreference.getInstance(this).isAodService) {
            val permitted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    Settings.canDrawOverlays(this)
            binding.serviceSwitch.isChecked = permitted
        } else {
            binding.serviceSwitch.isChecked= false
        }
        // Runs in a coroutine tied to the activity's lifecycle, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { updateCategoryList() }

        updatePremiumUi()
    }

    /**
     * Premium users get the flower views, no ad slot and the bare category adapter without ads.
     * For everyone else, the banner appears only when the device is online and premiumItems is
     * non-empty; for example, online with an empty premiumItems still hides it.
     */
    fun updatePremiumUi() {
        if (UtilSharedPreference.getInstance(this).isPremium) {
            setPremiumBannerVisible(false)
            binding.ivFlower.visibility = View.VISIBLE
            binding.ivFlowerMember.visibility = View.VISIBLE
            binding.ivTitle.visibility = View.GONE
            binding.flAds.visibility = View.GONE
            // Replaces the ad-interleaving wrapper set by loadWallpapers with the plain adapter.
            binding.rvWallpapers.adapter = adapter

        } else {
            binding.ivFlower.visibility = View.GONE
            binding.ivFlowerMember.visibility = View.GONE
            binding.ivTitle.visibility = View.VISIBLE

            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Uses the same validated-network test as loadWallpapers.
            val isNetworkConnected =
                connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!
                    .isConnected && connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )?.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                ) == true
            if (isNetworkConnected) {
                Log.e("premiumCheck", "premiumCheck: ")
                if (premiumItems.size > 0) {
                    setPremiumBannerVisible(true)
                } else {
                    setPremiumBannerVisible(false)
                }
            } else {
                setPremiumBannerVisible(false)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun showNoDataState(activity: AllCategoryMainWallpaperActivity){
            with(activity) {
                binding.rvWallpapers.visibility = View.GONE
                binding.dataNotFound.visibility = View.VISIBLE
                binding.noInternet.visibility = View.GONE
                binding.llSearch.visibility = View.GONE

            }
            }

        }


    lateinit var binding: WallpaperBinding

    /**
     * Rebuilds wallpaperList from the creation folders under previewPath. The old list object is
     * emptied before the field is replaced, so anything still holding that object sees it empty.
     */
    fun reloadCategories() {
        wallpaperList.clear()
        val dirImg = AppUtils.listFilesInDirectory(previewPath, true)
        wallpaperList = ArrayList<Any>(dirImg)
    }
    /**
     * Stores the enabled flag first, then sends an intent with the action "is_start" or "is_stop"
     * to AODControlService. Both starting and stopping go through startForegroundService, and the
     * service tells them apart by the action.
     */
    fun startStopAodService(enabled: Boolean) {
        Log.e("start_services", "startStopService: ")
        UtilSharedPreference.getInstance(this).setAodService(enabled)
        val intent = Intent(this, AODControlService::class.java)

        if (enabled) {
            intent.action = "is_start"
        } else {
            intent.action = "is_stop"
        }
        this.startForegroundService(intent)
    }
}
