/*
 * Shows a bundled privacy policy page full screen. onCreate hides the action and system bars,
 * inflates the layout and checks four views in order. When all exist it wraps them in
 * AppCountBinding, makes the back icon close the screen and loads a local HTML asset into the
 * WebView with JavaScript on. If any view is absent it throws NullPointerException naming that
 * view's resource.
 */
package digitalclock.wallplive.dispaod.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import bindings.AppCountBinding;

import digitalclock.wallplive.dispaod.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyPrivacyPolicyActivity extends AppCompatActivity {


    // Define the binding to access views
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate assigns it; read it through getBinding so early access fails with a
     * clear error.
     */
    public AppCountBinding binding;

    public MyPrivacyPolicyActivity(){}

    /**
     * Returns the binding or throws UninitializedPropertyAccessException; the throw null after
     * that call only gives the branch an end with no return value, since the Intrinsics call
     * always throws.
     */
    public final AppCountBinding getBinding() {
        AppCountBinding value = this.binding;
        if(value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Update the layout
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }

        // Configure the system bars
        Window insetsBuild = this.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(insetsBuild, insetsBuild.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        View root = getLayoutInflater().inflate(R.layout.activity_my_privacy_policy, null, false);

        // Reused to hold the id of the first view not found; each else branch below overwrites it
        // with that id.
        int appbar = R.id.appbar;

        FrameLayout appbar1 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.appbar);

        if (appbar1 != null) {
            ImageView appCompatImageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_back);
            if (appCompatImageView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.logo_maker);
                if (textView != null) {
                    WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.privacypolicyweb);
                    if (webView != null) {
                        this.binding = new AppCountBinding((ConstraintLayout) root, appbar1, appCompatImageView, textView, webView);
                        setContentView((ConstraintLayout) this.getBinding().root);
                        ((ImageView) this.getBinding().backButton).setOnClickListener(view -> finish());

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



        // Produces the full resource name, for example one ending in id/logo_maker when that
        // TextView is missing.
        String missingId = root.getResources().getResourceName(appbar);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
