/*
 * Receives activity results for PreviewActivity and routes each one to one of two handlers, picked
 * by the mode fixed at construction. Mode 0 handles the editor returning a project, and any other
 * value handles the outcome of setting the wallpaper. Both handlers act on success only when the
 * result code is -1, the platform's RESULT_OK, and only the wallpaper handler also reacts to other
 * codes. Its success dialog is wired to DialogClickListener with action 1, whose default branch
 * closes the dialog and finishes the activity.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

import myviews.wallaodd.editor.PixelView;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

	public final int mode;
	public final PreviewActivity activity;

	public ActivityResultHandler(PreviewActivity mActivity, int mode) {
		this.mode = mode;
		this.activity = mActivity;
	}

	@Override
	public void onActivityResult(ActivityResult result) {
		// Only 0 is tested, so any other mode, not just 1, falls through to the wallpaper handler.
		switch(mode) {
			case 0:
				onActivity$lambda_$_0(activity, result);
				break;
			default:
				onActivity$lambda_$_1(activity, result);
				break;
		}
	}

	/**
	 * Runs when the edit result is returned.
	 * On success it resets the preview state, resizes the preview card
	 * and reloads the returned project into both pixel views.
	 */
	private static void onActivity$lambda_$_0(PreviewActivity activity, ActivityResult result) {

		int defaultValue = PreviewActivity.defaultValue;
		Object previewPath;
		Intrinsics.checkParameterIsNotNull(activity, "this$0");
		Intrinsics.checkParameterIsNotNull(result, "result");
		// Any other result code leaves the activity's state and views untouched.
		if(result.getResultCode() == -1) {

			activity.blurApplied = false;
			Intent resultIntent = result.getData();
			if(resultIntent != null) {
				previewPath = resultIntent.getStringExtra("result_key");
			} else {
				previewPath = null;
			}

			resultIntent = result.getData();
			Boolean isSave;
			if(resultIntent != null) {
				isSave = resultIntent.getBooleanExtra("isSave", false);
			} else {
				isSave = null;
			}

			// If the result carries no data Intent, both isSave and previewPath stay null, so
			// these checks throw instead of updating state.
			Intrinsics.checkNotNull(isSave);
			activity.isSaved = isSave;
			activity.previewSized = false;
			Intrinsics.checkNotNull(previewPath);
			activity.previewPath = (String) previewPath;
			activity.cardHeight = ((FrameLayout) activity.binding.previewContainer).getHeight();
			// The width follows a 1080:2340 portrait ratio taken from the container's height, and
			// it multiplies before dividing so integer math keeps precision: a height of 1170
			// gives 1170*1080/2340 = 540, and 1000 gives 1080000/2340 = 461 after truncation.
			activity.cardWidth = activity.cardHeight * 1080 / 2340;

			ViewGroup.LayoutParams layoutParam = ((MaterialCardView) activity.binding.previewCard).getLayoutParams();
			Intrinsics.checkExpressionValueIsNotNull(layoutParam, "getLayoutParams(...)");
			layoutParam.width = activity.cardWidth;
			layoutParam.height = activity.cardHeight;
			((MaterialCardView) activity.binding.previewCard).setLayoutParams(layoutParam);

			// The shared preview size is set before either PixelView loads the project, and both
			// views load the same path.
			PixelView.setPreviewSize(activity.cardWidth, activity.cardHeight);
			((PixelView) activity.binding.editorPixelView).loadProject((String) previewPath, false);
			((PixelView) activity.binding.previewPixelView).loadProject((String) previewPath, false);
		}
	}

	/***
	 *
	 Handles the result of setting the wallpaper.
	 On success it broadcasts the wallpaper event and shows the confirmation dialog;
	 otherwise it shows a toast and finishes the activity.
	 */
	private static void onActivity$lambda_$_1(PreviewActivity this$0, ActivityResult result) {
		int defaultValue = PreviewActivity.defaultValue;
		Intrinsics.checkParameterIsNotNull(this$0, "this$0");
		Intrinsics.checkParameterIsNotNull(result, "result");
		if (result.getResultCode() == -1) {
			Log.e("YourActivity", "Wallpaper set successfully");

			// Prepare the intent with action

			Intent intent = new Intent("digitalclock.wallplive.dispaod.WALLPAPER_EVENT");

			// Add any extra data you want to send
			intent.putExtra("message", "Hello from MainActivity");

			// Send the broadcast

			this$0.sendBroadcast(intent);
			Dialog dialog = new Dialog(this$0);
			dialog.setContentView(R.layout.layout_wallpaper_apply);
			Window window = dialog.getWindow();
			Intrinsics.checkNotNull(window);
			window.setBackgroundDrawable(new ColorDrawable(0));
			// Back presses and outside taps cannot dismiss the dialog, so the OK button wired
			// below is its only way out.
			dialog.setCancelable(false);
			window = dialog.getWindow();
			if (window != null) {
				window.setDimAmount(0.8F);
			}
			TextView txtOk = (TextView) dialog.findViewById(R.id.txt_ok);
			txtOk.setOnClickListener(new DialogClickListener(dialog, this$0, 1));
			dialog.show();
		} else {
			Toast.makeText(this$0, "Wallpaper was not set", Toast.LENGTH_SHORT).show();
			this$0.finish();
			Log.e("YourActivity", "Wallpaper was not set");
		}
	}
}
