/*
 * Builds the rate-us dialog in its constructor: it inflates the layout, binds every styled view to
 * a final field, opens the rating_dialog preferences and starts the in-app review request. The
 * listener classes of this package all hold this one object and act through its dialog, ratingBar
 * and preferences fields. animator and reviewInfo are not set here and stay null until assigned.
 */
package ratingdialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.willy.ratingbar.ScaleRatingBar;

import app.handlers.TaskCompleteListener;
import app.wallpaper.callbacks.MultiCallback;
import digitalclock.wallplive.dispaod.R;
import ratecallback.DialogCallback;

/**
 * The rate-us dialog (dialog_rating) and its state: the card, the texts and buttons the screen
 * styles, the star bar, the intro animation, the stored answers (never_show, launch_date_time,
 * later_click, later_count, rate_count) and the Play in-app review, asked for as soon as the
 * dialog is built.
 */
public final class RatingDialogHelper {
    public Context context;
    public final Activity activity;
    public final DialogCallback callback;
    public final Dialog dialog;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView essayText;
    public final TextView thankText;
    public final TextView neverText;
    public final TextView laterText;
    public final TextView yesText;
    public final TextView closeText;
    public final ScaleRatingBar ratingBar;
    public final SharedPreferences preferences;
    public final ReviewManager reviewManager;
    public ValueAnimator animator;
    public ReviewInfo reviewInfo;

    public RatingDialogHelper(Activity activity, DialogCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.dialog = new Dialog(activity);
        // Window features must be requested before setContentView, which would otherwise throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the card show without the default dialog frame
            // behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.cardView = dialog.findViewById(R.id.rating_card);
        this.titleText = dialog.findViewById(R.id.rating_title);
        this.essayText = dialog.findViewById(R.id.rating_essay);
        this.thankText = dialog.findViewById(R.id.rating_thank);
        this.neverText = dialog.findViewById(R.id.rating_never);
        this.laterText = dialog.findViewById(R.id.rating_later);
        this.yesText = dialog.findViewById(R.id.rating_yes);
        this.closeText = dialog.findViewById(R.id.rating_close);
        this.ratingBar = dialog.findViewById(R.id.rating_bar);
        // Every helper opens the same private file, so answers stored through one dialog are read
        // by the next.
        this.preferences = activity.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);
        this.reviewManager = ReviewManagerFactory.create(activity);
        // The request starts as soon as the dialog is built, before it is shown; success and
        // failure arrive later on separate listeners that both get this helper, with kinds 1 and
        // 0.
        reviewManager.requestReviewFlow()
                .addOnCompleteListener(new TaskCompleteListener(this, 1))
                .addOnFailureListener(new MultiCallback(this, 0));
    }
}
