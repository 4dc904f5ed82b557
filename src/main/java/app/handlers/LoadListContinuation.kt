/*
 * Returns what PreviewActivity.resolveTemplatePath gives for the activity's zip URLs.
 */
package app.handlers

import digitalclock.wallplive.dispaod.activities.PreviewActivity

class LoadListContinuation(private val activity: PreviewActivity) {
    suspend operator fun invoke() = PreviewActivity.resolveTemplatePath(activity, activity.zipUrls)
}
