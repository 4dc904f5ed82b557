/*
 * Ends PreviewActivity's loading shimmer and turns preview mode off, with the order and fade
 * length picked by the action chosen at construction. Action 0 fades over 3000 ms before leaving
 * preview mode. Any other value leaves preview mode first and fades over 1000 ms.
 */
package app.handlers;

import com.facebook.shimmer.ShimmerFrameLayout;

import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShimmerFadeRunnable implements Runnable {

    public final int action;
    public final PreviewActivity activity;

    public ShimmerFadeRunnable(PreviewActivity mActivity, int action) {
        this.action = action;
        this.activity = mActivity;   // Reference to the PreviewActivity instance containing UI elements and logic
    }

    @Override
    public void run() {
        switch(action) {
            case 0:
                ShimmerFadeRunnable.onProjectFinished$lambda_$_2(this.activity);
                break;
            default:
                ShimmerFadeRunnable.onProjectFinished$lambda_$_1(this.activity);
                break;
        }
    }

    /**
     * Fades the shimmer out over 3 seconds, stops it and then leaves preview mode.
     */
    private static void onProjectFinished$lambda_$_2(PreviewActivity activity) {
        int defaultValue = PreviewActivity.defaultValue;
        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) activity.binding.shimmerLayout;
        // ViewPropertyAnimator starts the fade on its own, so stopShimmer runs right away rather
        // than after the fade ends, and the shimmer stops moving while the layout is still fading
        // out.
        shimmerLayout.animate().alpha(0.0F).setDuration(3000L);
        ShimmerFrameLayout shimmerToStop = (ShimmerFrameLayout) activity.binding.shimmerLayout;
        shimmerToStop.stopShimmer();
        activity.setPreviewMode(false);
    }

    /**
     * Leaves preview mode, then fades the shimmer out over 1 second and stops it.
     */
    private static void onProjectFinished$lambda_$_1(PreviewActivity activity) {
        int defaultValue = PreviewActivity.defaultValue;
        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        // Here preview mode is switched off before the fade begins, the reverse of the other
        // branch.
        activity.setPreviewMode(false);
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) activity.binding.shimmerLayout;
        shimmerLayout.animate().alpha(0.0F).setDuration(1000L);
        ShimmerFrameLayout shimmerToStop = (ShimmerFrameLayout) activity.binding.shimmerLayout;
        shimmerToStop.stopShimmer();
    }
}
