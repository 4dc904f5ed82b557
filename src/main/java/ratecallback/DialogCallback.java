/*
 * Fallback for a review flow that was not shown: it opens the app's store listing, built from the
 * package name of target, which must be an Activity.
 */
package ratecallback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Told when the Play in-app review could not be shown (kind 2: the settings screen): the app's
 * store page opens instead.
 */
public final class DialogCallback {
    public final int kind;
    public final Object extra;
    public final Object target;

    public DialogCallback(int kind, Object extra, Object target) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    public final void onRatingNotShown() {
        Activity activity = (Activity) target;
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // With no app for the store scheme, the web listing opens in a browser instead; if
            // nothing handles that either, this second exception is not caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
