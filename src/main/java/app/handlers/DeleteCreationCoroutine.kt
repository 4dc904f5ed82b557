/*
 * Runs FinishPreviewContinuation in the activity's lifecycleScope, so the work is cancelled when
 * the activity is destroyed; launch returns the started Job.
 */
package app.handlers

import androidx.lifecycle.lifecycleScope
import digitalclock.wallplive.dispaod.activities.PreviewActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Deletes the previewed creation (confirmed in the delete dialog): FinishPreviewContinuation
 * removes its folder off the main thread, then returns its path to the caller and closes the
 * preview.
 */
class DeleteCreationCoroutine(private val activity: PreviewActivity) {
    fun launch(): Job = activity.lifecycleScope.launch { FinishPreviewContinuation(activity).invoke() }
}
