/*
 * Refreshes the creations screen by showing the progress bar, loading creations on the IO
 * dispatcher, and then either submitting items to the adapter or showing the no-data layout.
 * launchCreationListUpdate lets callers that can't suspend start this refresh on the activity's
 * lifecycle scope.
 */
package app.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import digitalclock.wallplive.dispaod.activities.MyCreationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts updateMyCreationList on the activity's scope (main dispatcher), for the Java activity.
 */
fun MyCreationActivity.launchCreationListUpdate() = lifecycleScope.launch { updateMyCreationList() }

suspend fun MyCreationActivity.updateMyCreationList() {
    binding.progressBar.visibility = View.VISIBLE
    binding.recyclerView.visibility = View.GONE

    withContext(Dispatchers.IO) {
        loadCreations()
    }

    binding.progressBar.visibility = View.GONE

    // Both branches set recyclerView and noDataLayout explicitly, because an earlier run may have
    // left either one visible.
    if (items.size > 0) {
        binding.noDataLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.submitList(items)
    } else {
        binding.noDataLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }
}
