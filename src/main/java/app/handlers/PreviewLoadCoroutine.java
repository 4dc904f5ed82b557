/*
 * Passes the scope stored at creation and a PreviewLoadContinuation for the preview screen to
 * com.bumptech.glide.d_2.x, and keeps the returned value in the activity's downloadJob.
 */
package app.handlers;

import digitalclock.wallplive.dispaod.activities.PreviewActivity;

public final class PreviewLoadCoroutine extends la.i_2 implements ra.e_2 {
	public final PreviewActivity activity;

	public PreviewLoadCoroutine(PreviewActivity activity, ja.e_2 continuation2) {
		super(2, continuation2);
		this.activity = activity;
	}

	@Override
	public final ja.e_2 create(Object obj, ja.e_2 continuation2) {
		PreviewLoadCoroutine coroutineVCT = new PreviewLoadCoroutine(activity, continuation2);
		// invokeSuspend reads this scope, so an instance not made through create would pass a null
		// scope.
		coroutineVCT.scope = obj;
		return coroutineVCT;
	}

	@Override
	public final Object f(Object obj, Object obj2) {
		// Going through create ensures the scope is stored before the body runs.
		PreviewLoadCoroutine coroutineVCT = (PreviewLoadCoroutine) create((bb.y_2) obj, (ja.e_2) obj2);
		ga.m_2 unit = ga.m_2.a;
		coroutineVCT.invokeSuspend(unit);
		return unit;
	}

	/**
	 * Set only by create.
	 */
	public Object scope;

	@Override
	public final Object invokeSuspend(Object obj) {
		ka.a_2 coroutineSingletons = ka.a_2.COROUTINE_SUSPENDED;
		com.bumptech.glide.d_2.P(obj);
		activity.downloadJob = com.bumptech.glide.d_2.x((bb.y_2) scope, null, 0, new PreviewLoadContinuation(activity), 3);
		return ga.m_2.a;
	}
}
