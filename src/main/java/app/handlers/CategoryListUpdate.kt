/*
 * Reloads the activity's categories on the IO dispatcher, then returns to the caller's dispatcher.
 * If wallpaperList has entries, it shows rvCreation and submits the list to the adapter; if not,
 * it hides rvCreation.
 */
package app.handlers

import android.util.Log
import android.view.View
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AllCategoryMainWallpaperActivity.updateCategoryList() {
    withContext(Dispatchers.IO) {
        reloadCategories()
    }

    Log.e("creationUpdate", "creationUpdate: "+wallpaperList.size)

    if (wallpaperList.size > 0) {
        binding.rvCreation.visibility = View.VISIBLE
        wallpaperAdapter?.submitList(wallpaperList)
    } else {
        binding.rvCreation.visibility = View.GONE
    }
}
