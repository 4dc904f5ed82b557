/*
 * Builds and configures a RateUsDialog and returns it without showing it, so the caller chooses
 * when to display it. Only completing the dialog does anything: it opens this app's store listing
 * through a VIEW intent. The success and failure callbacks are empty.
 */
package digitalclock.wallplive.dispaod.adutils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.res.ResourcesCompat;

import comread.examplejson.myapplication.RateUsDialog;

import digitalclock.wallplive.dispaod.R;

public class RateUsUtils {
    public static RateUsDialog initRating(Context context) {
        RateUsDialog rateUsDialog = new RateUsDialog(context, new RateUsDialog.CallBackListener() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onComplete() {
                // The store URL is built from this app's package id, so the listing that opens is
                // this app's.
                Intent viewIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "digitalclock.wallplive.dispaod"));
                context.startActivity(viewIntent);
            }
        });
        // The texts, colors, corner radius, button backgrounds and star images are all set before
        // the dialog is returned. The button backgrounds and star images come from the app's
        // drawables.
        rateUsDialog.setCardBGColor(Color.WHITE);
        rateUsDialog.setCardCornerRadius(50);
        rateUsDialog.setTitle("Enjoying our Application!");
        rateUsDialog.setMessage("Please Give a Review.");
        rateUsDialog.setFeedBackText("Thank you for feedback");
        rateUsDialog.setTextNever("Never");
        rateUsDialog.setTextLater("Later");
        rateUsDialog.setTextRate("Rate Now");
        rateUsDialog.setTextClose("Close");
        rateUsDialog.setRateButtonBGColor(ResourcesCompat.getDrawable(context.getResources(), R.drawable.positive_bg_press_unpress, null));
        rateUsDialog.setLaterButtonBGColor(ResourcesCompat.getDrawable(context.getResources(), R.drawable.negative_bg_press_unpress, null));
        rateUsDialog.setEmptyStar(ResourcesCompat.getDrawable(context.getResources(), R.drawable.star_empty, null));
        rateUsDialog.setFillStar(ResourcesCompat.getDrawable(context.getResources(), R.drawable.star, null));
        rateUsDialog.setStarWidth(110);
        rateUsDialog.setFillStarHeight(110);
        return rateUsDialog;
    }
}
