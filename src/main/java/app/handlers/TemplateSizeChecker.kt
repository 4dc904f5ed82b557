/*
 * Reads the template zip's size from the server, then on the main thread passes that size, the
 * local files and both Ref holders to DownloadCheckContinuation.
 */
package app.handlers

import digitalclock.wallplive.dispaod.activities.PreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

class TemplateSizeChecker(
    private val activity: PreviewActivity,
    private val result: Ref.BooleanRef,
    private val summary: Ref.ObjectRef<String>,
    private val files: Array<File>
) {

    suspend operator fun invoke() {
        try {
            val connection = URL(activity.categoryItemModel.templateZipUrl).openConnection() as HttpURLConnection
            connection.connect()
            // contentLength is -1 when the server sends no length, and that value is passed on
            // unchanged.
            val totalSize = connection.contentLength
            connection.disconnect()

            withContext(Dispatchers.Main) { DownloadCheckContinuation(result, totalSize, summary, activity, files).invokeSuspend(Unit) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
