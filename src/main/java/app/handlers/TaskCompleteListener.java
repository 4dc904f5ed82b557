/*
 * Handles completion of Google Play services tasks for two kinds of owner. For a Firebase Remote
 * Config fetch, it may update the static discount values in UtilSharedPreference. For a
 * RatingDialogHelper, it stores a requested ReviewInfo, or reports through the helper's callback
 * that no rating dialog was shown.
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ratecallback.DialogCallback;
import ratingdialog.RatingDialogHelper;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

/**
 * The type of target depends on mode: 0 FirebaseRemoteConfig, 1 and 2 RatingDialogHelper. (A
 * further mode that resumed a coroutine waiting on the task was the coroutines library's own
 * Task.await and is left to it.)
 */
public final class TaskCompleteListener implements OnCompleteListener {
	/**
	 * Selects the branch in onComplete and the type target is cast to; a mismatched target throws
	 * ClassCastException.
	 */
	public final int mode;
	public final Object target;

	public TaskCompleteListener(Object obj, int i) {
		this.mode = i;
		this.target = obj;
	}

	@Override
	public final void onComplete(Task task) {
		int i = mode;
		Object obj = target;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(task, "task");
				// On failure the four discount values keep what they held and only the error is
				// logged.
				if (task.isSuccessful()) {
					FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) obj;
					// Each long is narrowed to int, so values outside the int range wrap.
					int yearlyDiscount1 = (int) firebaseRemoteConfig.getLong("yearly_discount_1");
					int yearlyDiscount2 = (int) firebaseRemoteConfig.getLong("yearly_discount_2");
					int lifetimeDiscount1 = (int) firebaseRemoteConfig.getLong("lifetime_discount_1");
					int lifetimeDiscount2 = (int) firebaseRemoteConfig.getLong("lifetime_discount_2");
					Log.e("TAG", "yd1: " + yearlyDiscount1);
					Log.e("TAG", "yd2: " + yearlyDiscount2);
					Log.e("TAG", "ld1: " + lifetimeDiscount1);
					Log.e("TAG", "ld2: " + lifetimeDiscount2);
					// All four must be non-zero: with 20, 30, 0 and 40 none is written, so fetched
					// and previous values are never mixed.
					if (yearlyDiscount1 != 0 && yearlyDiscount2 != 0 && lifetimeDiscount1 != 0 && lifetimeDiscount2 != 0) {
						UtilSharedPreference.yearly_discount_1 = (int) firebaseRemoteConfig.getLong("yearly_discount_1");
						UtilSharedPreference.yearly_discount_2 = (int) firebaseRemoteConfig.getLong("yearly_discount_2");
						UtilSharedPreference.lifetime_discount_1 = (int) firebaseRemoteConfig.getLong("lifetime_discount_1");
						UtilSharedPreference.lifetime_discount_2 = (int) firebaseRemoteConfig.getLong("lifetime_discount_2");
					}
					// Logs the values now in effect, whether or not this fetch replaced them.
					Log.e("TAG", "yearly_discount_1: " + UtilSharedPreference.yearly_discount_1);
					Log.e("TAG", "yearly_discount_2: " + UtilSharedPreference.yearly_discount_2);
					Log.e("TAG", "lifetime_discount_1: " + UtilSharedPreference.lifetime_discount_1);
					Log.e("TAG", "lifetime_discount_2: " + UtilSharedPreference.lifetime_discount_2);
					return;
				}
				Log.e("TAG", "1 error ");
				Log.e("TAG", "error: " + task.getException());
				return;
			case 1:
				Log.e("review", "onComplete task.isComplete :: " + task.isComplete());
				Log.e("review", "onComplete task.getException :: " + task.getException());
				// getResult throws on a failed task, so the result is only logged on success.
				Log.e("review", "onComplete task.getResult :: " + (task.isSuccessful() ? task.getResult() : null));
				Log.e("review", "onComplete task.isSuccessful :: " + task.isSuccessful());
				// On success the result is kept as the helper's reviewInfo; on failure reviewInfo
				// is left as it was.
				if (task.isSuccessful()) {
					((RatingDialogHelper) obj).reviewInfo = (ReviewInfo) task.getResult();
					Log.e("review", "onComplete reviewInfo.describeContents :: " + 0);
					return;
				}
				// A failed task with no exception logs an empty message instead of throwing.
				Log.e("review", " else error :: " + (task.getException() != null ? task.getException().getMessage() : ""));
				return;
			// Runs whatever the task's outcome; with no callback set, it only logs.
			default:
				Log.e("review", " in app rating not show dialog");
				DialogCallback dialogCallback = ((RatingDialogHelper) obj).callback;
				if (dialogCallback != null) {
					dialogCallback.onRatingNotShown();
					return;
				}
				return;
		}
	}
}
