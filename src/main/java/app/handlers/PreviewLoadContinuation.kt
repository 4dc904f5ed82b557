/*
 * Awaits the template path from LoadListContinuation in the given scope, then reloads the files
 * beside that path or shows an error message.
 */
package app.handlers

import digitalclock.wallplive.dispaod.activities.PreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class PreviewLoadContinuation(private val activity: PreviewActivity) {

    internal suspend fun load(scope: CoroutineScope) {
        val deferredLoad =
            scope.async { LoadListContinuation(activity).invoke() }
        val firstPreview = deferredLoad.await()

        // An empty path means no template could be prepared
        if (firstPreview != "") {
            // runBlocking holds the calling thread until the reload ends; the deferred is already
            // complete, so its second await returns at once.
            runBlocking(EmptyCoroutineContext) { ReloadFilesContinuation(deferredLoad, activity).invoke() }
        } else {
            runBlocking(EmptyCoroutineContext) { ErrorMessageContinuation(activity).invokeSuspend(Unit) }
        }
    }
}
