package digitalclock.wallplive.dispaod.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.r0_2;

import bindings.AppCountBinding;

import com.google.android.material.datepicker.l_2;

import compat.InsetsControllerApi30;
import compat.LegacyInsetsController;

import core.ActionBarCompat;

import digitalclock.wallplive.dispaod.R;

import insets.InsetsController;

import receivers.ActivityRef;

import app.support.NullChecks;

import views.DecorViewHolder;

/**
 * Shows the bundled privacy policy page in a WebView, with a back button that closes the screen.
 */
public final class MyPrivacyPolicyActivity extends ActivityRef {


    // Define the binding to access views
    public static final int DEFAULT_VALUE = 0;
    public AppCountBinding binding;

    public MyPrivacyPolicyActivity(){}

    /**
     * Throws if called before onCreate assigns the binding. The trailing throw null only satisfies
     * the compiler's return rule.
     */
    public final AppCountBinding getBinding() {
        AppCountBinding value = this.binding;
        if(value != null) {
            return value;
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    // Update the layout
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBarCompat actionBar = this.getActionBarCompat();
        if(actionBar != null) {
            actionBar.hide();
        }

        // Configure the system bars
        Window insetsBuild = this.getWindow();
        View decor = this.getWindow().getDecorView();
        DecorViewHolder decorViewCallback = new DecorViewHolder(9, decor);

        InsetsController controller;

        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(insetsBuild.getInsetsController(), decorViewCallback);    // initialize the API for 30+ devices
            controllerApi30.window = insetsBuild;
            controller = controllerApi30;
        } else {
            controller = new LegacyInsetsController(insetsBuild, decorViewCallback);
        }

        controller.hideSystemBars();
        controller.applyBarsBehavior();

        View root = getLayoutInflater().inflate(R.layout.activity_my_privacy_policy, null, false);

        // Holds the id of the first view that failed to resolve, so the exception below names it.
        int appbar = R.id.appbar;

        FrameLayout appbar1 = (FrameLayout) r0_2.f(R.id.appbar, root);

        if (appbar1 != null) {
            ImageView appCompatImageView = (ImageView) r0_2.f(R.id.iv_back, root);
            if (appCompatImageView != null) {
                TextView textView = (TextView) r0_2.f(R.id.logo_maker, root);
                if (textView != null) {
                    WebView webView = (WebView) r0_2.f(R.id.privacypolicyweb, root);
                    if (webView != null) {
                        this.binding = new AppCountBinding((ConstraintLayout) root, appbar1, appCompatImageView, textView, webView);
                        setContentView((ConstraintLayout) this.getBinding().root);
                        ((ImageView) this.getBinding().backButton).setOnClickListener(new l_2(this, 4));

                        // The WebView was checked above, so this test always passes here. The
                        // asset name "privacypoilicy.html" must match the file in assets exactly,
                        // or the page will not load.
                        if (((WebView) this.getBinding().webView) != null) {
                            ((WebView) this.getBinding().webView).getSettings().setJavaScriptEnabled(true);
                            ((WebView) this.getBinding().webView).loadUrl("file:///android_asset/privacypoilicy.html");
                        }
                        return;

                    } else {
                        appbar = R.id.privacypolicyweb;
                    }
                } else {
                    appbar = R.id.logo_maker;
                }
            } else {
                appbar = R.id.iv_back;
            }
        } else {
            appbar = R.id.appbar;
        }



        // Reached only when a lookup fails; the message carries the full resource name.
        String missingId = root.getResources().getResourceName(appbar);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
