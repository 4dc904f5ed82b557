/*
 * Downloads each URL in turn into a per-template folder under the app's files directory, updating
 * the preview's progress bar and text on the main thread as bytes arrive. The shared Ref holders
 * carry results back: result ends with the last saved file's absolute path, and progress counts
 * finished downloads, which the progress text uses to show which file is in flight.
 */
package app.handlers

import app.support.AppUtils
import digitalclock.wallplive.dispaod.activities.PreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.jvm.internal.Ref

class ImageDownloader(
    private val urls: ArrayList<String>,
    private val activity: PreviewActivity,
    private val result: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef
) {

    suspend operator fun invoke() {
        for (urlStr in urls) {
            // The saved file keeps only the URL's last path segment as its name.
            val fileName = File(urlStr).name
            val parentPath = AppUtils.getParentRelativePath(activity.context, urlStr, activity.categoryItemModel.templateId.toString())
            activity.templateDir = parentPath
            val directory = File(activity.context.filesDir, parentPath).also { dir ->
                if (!dir.exists()) dir.mkdirs()
            }
            val target = File(directory, fileName)
            activity.filePath = parentPath

            val url = URL(urlStr)
            val connection = url.openConnection()
            connection.connect()

            // The length comes from the first connection while bytes are read from a separate
            // openStream call; an unknown length of -1 turns off progress updates.
            val contentLength = connection.contentLength
            val input = BufferedInputStream(url.openStream(), 4096)
            val output = FileOutputStream(target.absolutePath)
            val buffer = ByteArray(4096)
            var total = 0
            var count: Int

            while (input.read(buffer).also { count = it } != -1) {
                total += count
                // Progress is only reported when the server sent a content length
                if (contentLength > 0) {
                    withContext(Dispatchers.Main) { DownloadProgressUpdater(activity, urls,progress, total, contentLength) }
                }
                output.write(buffer, 0, count)
            }

            input.close()
            output.close()
            // Each URL overwrites result, so only the last file's path survives the loop.
            result.element = target.absolutePath
            progress.element++
        }
    }
}

private fun DownloadProgressUpdater(
    activity: PreviewActivity,
    urls: ArrayList<String>,
    progress: Ref.IntRef,
    total: Int,
    contentLength: Int
) {
    activity.incrementProgress(urls, progress.element)
    val binding = activity.binding
    // For example 2048 of 8192 bytes gives 2048*100/8192 = 25.
    val percent = (total * 100 / contentLength).toInt()
    val mimePercent = getMimePercent(activity, progress, percent)
    binding.textDownload.text = mimePercent
    binding.progressBar.progress = percent
}

private fun getMimePercent(
    activity: PreviewActivity,
    progress: Ref.IntRef,
    percent: Int
): String {
    val templateCount = activity.totalTemplates
    // With no template count the text shows a percentage; otherwise it shows a 1-based file index,
    // so progress 0 with 3 templates reads "Downloading progress 1 of 3".
    if (templateCount <= 0) return buildString {
        append("Download Progress $percent")
        append("%")
    }
    return buildString {
        append("Downloading progress ")
        append(progress.element + 1)
        append(" of ")
        append(templateCount)
    }
}
