/*
 * Lists the folder holding the awaited path, hands those files to loadTemplateFiles, then clears
 * isDownloading.
 */
package app.handlers

import digitalclock.wallplive.dispaod.activities.PreviewActivity
import kotlinx.coroutines.Deferred
import java.io.File

class ReloadFilesContinuation(private val pathDeferred: Deferred<String>, private val activity: PreviewActivity) {
    suspend operator fun invoke() {

        // Only the parent folder is used, so every file next to the path is loaded.
        val previewPath = File(pathDeferred.await()).parent
        val listFiles = File(previewPath).listFiles()
        PreviewActivity.loadTemplateFiles(activity, listFiles)
        activity.isDownloading = false
    }
}
