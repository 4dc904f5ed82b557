/*
 * Handles Retrofit responses that carry a FetchTemplate, with kind choosing which screen is
 * updated and how target is cast. For the category list, a first-page response fills premiumItems
 * and the adapter from alldata and sets pageSize from totalpage. A later-page response first
 * removes the trailing placeholder row before appending. Both append a new placeholder AlldataItem
 * with showProgress on while more pages remain, and otherwise set isFirstLoad. For search, the
 * response replaces suggestionItems and pendingItems with one RecentSuggestionModel per result and
 * switches between the list and the empty views.
 */
package app.multi.dispatch

import android.util.Log
import android.view.View
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity
import digitalclock.wallplive.dispaod.mydata.AlldataItem
import digitalclock.wallplive.dispaod.mydata.FetchTemplate
import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity
import digitalclock.wallplive.dispaod.searchclass.models.RecentSuggestionModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import widget.ActivityWrapper

/**
 * Shared callback implementation; [kind] selects which role an instance plays
 * and how [target] is interpreted. Kind 0 and 1 load the first and the later pages of the home
 * category list (target: AllCategoryMainWallpaperActivity); any other kind fills the online
 * search suggestions (target: an ActivityWrapper around SearchActivity). (The other roles that
 * shared this class were Glide, Billing, Crashlytics, transport, ProfileInstaller, Material,
 * ViewPager2 and coroutines internals; they are left to those libraries.)
 */
class DispatchHandler(var target: Any?, val kind: Int) : Callback<FetchTemplate> {

    /**
     * A failed later-page request only logs the stack trace, leaving the placeholder row and
     * isRequestPending unchanged. A failed first page hides the list and banner and shows the
     * empty state. A failed search reloads history and hides the spinner.
     */
    override fun onFailure(call: Call<FetchTemplate>, t: Throwable) {
        when (kind) {
            1 -> {
                t.printStackTrace()
            }
            0 -> {
                t.printStackTrace()
                val wall = target as AllCategoryMainWallpaperActivity
                wall.binding.rvWallpapers.visibility = View.GONE
                wall.setPremiumBannerVisible(false)
                AllCategoryMainWallpaperActivity.showNoDataState(wall)
            }
            else -> {
                // The search role stores a wrapper, and its host is cast to SearchActivity at each
                // use.
                val holder: ActivityWrapper = holder()
                (holder.host as SearchActivity).reloadHistory()
                (holder.host as SearchActivity).progressBar.visibility =
                    View.GONE
            }
        }
    }

    /**
     * For kind 1 an unsuccessful response is ignored entirely, so isRequestPending stays set. Kind
     * 0 shows the empty state for it. The search branch checks only for a non-null body, not the
     * status code.
     */
    override fun onResponse(call: Call<FetchTemplate>, response: Response<FetchTemplate>) {
        when (kind) {
            1 -> {
                if (response.isSuccessful) {
                    val wall = target as AllCategoryMainWallpaperActivity
                    // showProgress is turned off here and turned back on below only when another
                    // placeholder row is appended.
                    val removeLoadingFooter = wall.adapter!!
                    removeLoadingFooter.showProgress = false
                    val items = removeLoadingFooter.items!!
                    // The list must not be empty here, because with size 0 lastIndex is -1 and the
                    // lookup throws.
                    val lastIndex: Int = items.size - 1
                    val alldataItem: AlldataItem? = items[lastIndex] as AlldataItem?
                    if (alldataItem != null) {
                        items.removeAt(lastIndex)
                        // The removal is reported as a one-row range at the old last index, so the
                        // adapter updates only that row.
                        removeLoadingFooter.notifyItemRangeRemoved(lastIndex, 1)
                    }
                    // isRequestPending is cleared only by a successful later-page response.
                    wall.isRequestPending = false
                    val template = response.body() as FetchTemplate?
                    wall.pageSize = template!!.totalpage!!
                    // Null entries in alldata are dropped before reaching premiumItems or the
                    // adapter.
                    val premiumList = template.alldata!!.filterNotNull()
                    wall.premiumItems.addAll(premiumList)
                    val adapter = wall.adapter!!
                    for (item in premiumList) {
                        val alldataItem2: AlldataItem = item as AlldataItem
                        adapter.addCategory(alldataItem2)
                    }
                    // Example: with pageSize 3, pageNumber 2 gets a new placeholder row, while
                    // pageNumber 3 sets isFirstLoad instead.
                    if (wall.pageNumber != wall.pageSize) {
                        val footerAdapter = wall.adapter!!
                        footerAdapter.showProgress = true
                        // This empty AlldataItem is the placeholder row that the next successful
                        // kind-1 response removes as the last item.
                        footerAdapter.addCategory(AlldataItem())
                    } else {
                        wall.isFirstLoad = true
                    }
                }
            }
            0 -> {
                if (response.isSuccessful) {
                    val wall = target as AllCategoryMainWallpaperActivity
                    val template = response.body() as FetchTemplate?
                    wall.pageSize = template!!.totalpage!!
                    val fetch = template.alldata!!.filterNotNull()
                    Log.e("onResponse", "22: ")
                    wall.binding.mprogress.visibility = View.GONE
                    wall.binding.rvWallpapers.visibility = View.VISIBLE
                    wall.premiumItems.addAll(fetch)
                    wall.binding.rvWallpapers.visibility = View.VISIBLE
                    val adapter = wall.adapter!!
                    for (item in fetch) {
                        val data: AlldataItem = item as AlldataItem
                        adapter.addCategory(data)
                    }
                    val pagedAdapter = wall.adapter!!
                    // progressState receives the total page count and then serves as the bound for
                    // the placeholder check below.
                    pagedAdapter.progressState = wall.pageSize
                    // A footer is added only while further pages remain, so none is added when
                    // page 1 is the only page.
                    if (wall.pageNumber < pagedAdapter.progressState) {
                        val footerAdapter = wall.adapter!!
                        footerAdapter.showProgress = true
                        footerAdapter.addCategory(AlldataItem())
                    } else {
                        wall.isFirstLoad = true
                    }
                    // updatePremiumUi runs only after a successful first page, once the items and
                    // any placeholder row are in place.
                    wall.updatePremiumUi()
                } else {
                    // An unsuccessful first-page response shows the same empty state as a network
                    // failure.
                    val wall = target as AllCategoryMainWallpaperActivity
                    wall.binding.rvWallpapers.visibility = View.GONE
                    wall.setPremiumBannerVisible(false)
                    AllCategoryMainWallpaperActivity.showNoDataState(wall)
                }
            }
            else -> {
                // The spinner is hidden on the last line whether or not a body arrived.
                val holder: ActivityWrapper = holder()
                if (response.body() != null) {
                    val fetchTemplate: FetchTemplate =
                        response.body() as FetchTemplate
                    // alldata is asserted non-null, and an empty list takes the no-results branch
                    // below.
                    val alldata = fetchTemplate.alldata!!
                    (holder.host as SearchActivity).searchInput.text.toString()
                    Log.e(
                        "updateOnlineSuggestions",
                        "updateOnlineSuggestions: " + alldata.size
                    )
                    (holder.host as SearchActivity).suggestionItems.clear()
                    (holder.host as SearchActivity).pendingItems.clear()
                    // Both lists were cleared just above, so each response replaces the earlier
                    // suggestions rather than adding to them.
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
                            // Each result is mapped field by field: id to _ID, catId to DATE, a
                            // copied list of catData to DATA and catName to DISPLAY1, with ONLINE
                            // set to true. The same object then goes into both suggestionItems and
                            // pendingItems.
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

    /**
     * Casts target for the search role, so calling it when target holds the category activity
     * throws a ClassCastException.
     */
    private fun holder(): ActivityWrapper {
        return target as ActivityWrapper
    }
}
