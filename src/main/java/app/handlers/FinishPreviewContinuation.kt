/*
 * Finishes the preview screen: it runs PreviewFileCoroutine on the IO dispatcher, then back on the
 * caller's dispatcher hides the progress layout and returns previewPath to the caller under the
 * "key" extra with RESULT_OK.
 */
package app.handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import digitalclock.wallplive.dispaod.activities.PreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishPreviewContinuation(private val activity: PreviewActivity) {
    internal suspend operator fun invoke() {
        withContext(Dispatchers.IO) { PreviewFileCoroutine(activity).invokeSuspend(Unit) }
        (activity.binding.progressLayout as ConstraintLayout).visibility = View.GONE
        val data = Intent()
        data.putExtra("key", activity.previewPath)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
