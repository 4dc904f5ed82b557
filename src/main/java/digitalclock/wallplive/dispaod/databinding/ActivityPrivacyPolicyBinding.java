/*
 * Binds the privacy-policy layout, a LinearLayout root, to four typed child references: an
 * AppBarLayout, an ImageView, a LinearLayout and a WebView. Both inflate overloads inflate the
 * layout and then delegate to bind, which looks up the four children in a fixed order. It either
 * returns a complete binding or throws an exception naming the first id it could not find.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import digitalclock.wallplive.dispaod.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final WebView privacypolicyweb;

  /**
   * Private, so every instance comes from bind after all four views were found.
   */
  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backbtn,
      @NonNull LinearLayout banneradsPlacement, @NonNull WebView privacypolicyweb) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backbtn = backbtn;
    this.banneradsPlacement = banneradsPlacement;
    this.privacypolicyweb = privacypolicyweb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; addView does the
    // attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      // Searches the descendants of rootView only; a view under this id that is not an
      // AppBarLayout throws ClassCastException here instead of counting as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.bannerads_placement;
      LinearLayout banneradsPlacement = ViewBindings.findChildViewById(rootView, id);
      if (banneradsPlacement == null) {
        break missingId;
      }

      id = R.id.privacypolicyweb;
      WebView privacypolicyweb = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicyweb == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, appBar, backbtn,
          banneradsPlacement, privacypolicyweb);
    }
    // id holds the id last tried; for example, with appBar and backbtn present but
    // bannerads_placement absent, the message names bannerads_placement and privacypolicyweb is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
