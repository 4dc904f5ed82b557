package app.handlers;

import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import java.io.File;

public final class PreviewFileCoroutine {
	public final PreviewActivity activity;

	public PreviewFileCoroutine(PreviewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs the body; FinishPreviewContinuation calls it on the IO dispatcher.
	 */
	public final Object invokeSuspend(Object obj) {
		// Deletes the whole preview directory and returns the delete call's result unchanged.
		return PreviewActivity.deleteRecursively(new File(activity.previewPath));
	}
}
