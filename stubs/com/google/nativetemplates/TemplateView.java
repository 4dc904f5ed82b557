// Stand-in for Google's "native templates" TemplateView (a vendored UI module, not served): a
// frame that shows a native ad's headline, body and call to action.
package com.google.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class TemplateView extends FrameLayout {
    public static final String SMALL = "small_template";
    public static final String MEDIUM = "medium_template";

    private NativeAdView nativeAdView;
    private TextView headline;
    private TextView body;
    private TextView callToAction;

    public TemplateView(Context context) {
        super(context);
        init(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        nativeAdView = new NativeAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new TextView(context);
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);
        nativeAdView.addView(column);
        addView(nativeAdView);
    }

    public void setTemplateType(String type) {
        body.setVisibility(SMALL.equals(type) ? GONE : VISIBLE);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only headline, body and call to action are filled here; the real template also fills
        // icon, rating and media views.
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        nativeAdView.setNativeAd(nativeAd);
    }
}
