package app.handlers;

import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import java.io.File;

public final class PreviewFileCoroutine extends la.i_2 implements ra.e_2 {
	public final PreviewActivity activity;

	public PreviewFileCoroutine(PreviewActivity activity, ja.e_2 continuation2) {
		super(2, continuation2);
		this.activity = activity;
	}

	@Override
	public final ja.e_2 create(Object obj, ja.e_2 continuation2) {
		// Nothing from obj is kept, because the body needs only the activity.
		return new PreviewFileCoroutine(activity, continuation2);
	}

	@Override
	public final Object f(Object obj, Object obj2) {
		return ((PreviewFileCoroutine) create((bb.y_2) obj, (ja.e_2) obj2)).invokeSuspend(ga.m_2.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ka.a_2 coroutineSingletons = ka.a_2.COROUTINE_SUSPENDED;
		com.bumptech.glide.d_2.P(obj);
		// Deletes the whole preview directory and returns the delete call's result unchanged.
		return PreviewActivity.deleteRecursively(new File(activity.previewPath));
	}
}
