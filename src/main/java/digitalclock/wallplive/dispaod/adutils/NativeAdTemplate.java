/*
 * Turns a loaded NativeAd into a filled NativeAdView, using one of three layouts chosen by the
 * public entry points. loadNativeAdInternal inflates the layout, registers the asset views by
 * fixed ids, fills each one from the ad and hides those the ad lacks. It attaches the ad to the
 * view as its last step.
 */
package digitalclock.wallplive.dispaod.adutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import digitalclock.wallplive.dispaod.R;

public class NativeAdTemplate {

    public static View loadNativeAd(Context context, NativeAd nativeAd, boolean bigAd) {
        return loadNativeAdInternal(context, nativeAd, bigAd, R.layout.layout_native_ad);
    }

    public static View loadNativeAdDarkMode(Context context, NativeAd nativeAd, boolean bigAd) {
        return loadNativeAdInternal(context, nativeAd, bigAd, R.layout.layout_native_ad_dark_mode);
    }
    public static View loadSmallNativeAd(Context context, NativeAd nativeAd, boolean bigAd) {
        return loadNativeAdInternal(context, nativeAd, bigAd, R.layout.layout_native_ad_small);
    }

    public static View loadNativeAdInternal(Context context, NativeAd nativeAd, boolean bigAd, int layoutId) {
        // Inflated with no parent, so the caller decides where it goes. Each layout's root must be
        // a NativeAdView holding primary, secondary, cta, icon and rating_bar views of the types
        // cast below.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, null);
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.secondary));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        // A big ad shows its media asset. When the ad has no media content, the media view turns
        // INVISIBLE and keeps its space, so these layouts need an ad_media view.
        if (bigAd) {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            if (nativeAd.getMediaContent() == null) {
                adView.getMediaView().setVisibility(View.INVISIBLE);
            } else {
                adView.getMediaView().setVisibility(View.VISIBLE);
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }
        } else {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.getHeadlineView().setVisibility(View.INVISIBLE);
        }
        // A missing text asset is made INVISIBLE, which keeps its space so the layout does not
        // shift.
        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // The icon uses GONE instead, so its space collapses when the ad has no icon.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The star rating is a Double; its float value sets the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Attached last, after every asset view is registered and filled, so the SDK sees the
        // final set of views.
        adView.setNativeAd(nativeAd);
        return adView;
    }

}
