/*
 * Wraps the root view of the activity_creation layout and exposes fifteen typed, non-null child
 * views: two RecyclerViews, each with its own container layout and two TextViews, plus an app bar,
 * back button, animation view and placeholder frame. Callers create it through either inflate
 * overload, which inflates the layout and passes the result to bind, or call bind directly on an
 * existing tree. bind looks up each child by ID in declaration order and throws on the first one
 * missing. A constructed instance therefore never holds a null field, and the private constructor
 * keeps bind as the only way to build one.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import digitalclock.wallplive.dispaod.R;

public final class ActivityCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allemptylayouts;

  @NonNull
  public final LinearLayout allrvllayouts;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout flNativeSmallPlaceholder;

  @NonNull
  public final LinearLayout llBgthemes;

  @NonNull
  public final LinearLayout llEmojithemes;

  @NonNull
  public final RecyclerView rvcreation;

  @NonNull
  public final RecyclerView rvcreationemoji;

  @NonNull
  public final TextView showmoredigital;

  @NonNull
  public final TextView showmoreemoji;

  @NonNull
  public final TextView textddclock;

  @NonNull
  public final TextView texteclock;

  @NonNull
  public final TextView tvNavads;

  private ActivityCreationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allemptylayouts, @NonNull LinearLayout allrvllayouts,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backBtn, @NonNull FrameLayout flNativeSmallPlaceholder,
      @NonNull LinearLayout llBgthemes, @NonNull LinearLayout llEmojithemes,
      @NonNull RecyclerView rvcreation, @NonNull RecyclerView rvcreationemoji,
      @NonNull TextView showmoredigital, @NonNull TextView showmoreemoji,
      @NonNull TextView textddclock, @NonNull TextView texteclock, @NonNull TextView tvNavads) {
    this.rootView = rootView;
    this.allemptylayouts = allemptylayouts;
    this.allrvllayouts = allrvllayouts;
    this.animationView = animationView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.flNativeSmallPlaceholder = flNativeSmallPlaceholder;
    this.llBgthemes = llBgthemes;
    this.llEmojithemes = llEmojithemes;
    this.rvcreation = rvcreation;
    this.rvcreationemoji = rvcreationemoji;
    this.showmoredigital = showmoredigital;
    this.showmoreemoji = showmoreemoji;
    this.textddclock = textddclock;
    this.texteclock = texteclock;
    this.tvNavads = tvNavads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree
    // whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so inflate returns the layout root itself rather than
    // the parent. When attaching is requested it is done explicitly afterward, and bind receives
    // the same root either way.
    View root = inflater.inflate(R.layout.activity_creation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so callers
      // must pair a true flag with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; when a lookup returns null the break leaves this holding the
    // failing ID for the error message.
    int id;
    // Labeled block used as a single exit: each break jumps over the constructor call to the
    // throw, so all fifteen views must resolve before an instance exists.
    missingId: {
      id = R.id.allemptylayouts;
      // findChildViewById searches the descendants of rootView; a view with this ID that sits
      // outside that tree is not found and counts as missing.
      LinearLayout allemptylayouts = ViewBindings.findChildViewById(rootView, id);
      if (allemptylayouts == null) {
        break missingId;
      }

      id = R.id.allrvllayouts;
      LinearLayout allrvllayouts = ViewBindings.findChildViewById(rootView, id);
      if (allrvllayouts == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fl_native_small_placeholder;
      FrameLayout flNativeSmallPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeSmallPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_bgthemes;
      LinearLayout llBgthemes = ViewBindings.findChildViewById(rootView, id);
      if (llBgthemes == null) {
        break missingId;
      }

      id = R.id.ll_emojithemes;
      LinearLayout llEmojithemes = ViewBindings.findChildViewById(rootView, id);
      if (llEmojithemes == null) {
        break missingId;
      }

      id = R.id.rvcreation;
      RecyclerView rvcreation = ViewBindings.findChildViewById(rootView, id);
      if (rvcreation == null) {
        break missingId;
      }

      id = R.id.rvcreationemoji;
      RecyclerView rvcreationemoji = ViewBindings.findChildViewById(rootView, id);
      if (rvcreationemoji == null) {
        break missingId;
      }

      id = R.id.showmoredigital;
      TextView showmoredigital = ViewBindings.findChildViewById(rootView, id);
      if (showmoredigital == null) {
        break missingId;
      }

      id = R.id.showmoreemoji;
      TextView showmoreemoji = ViewBindings.findChildViewById(rootView, id);
      if (showmoreemoji == null) {
        break missingId;
      }

      id = R.id.textddclock;
      TextView textddclock = ViewBindings.findChildViewById(rootView, id);
      if (textddclock == null) {
        break missingId;
      }

      id = R.id.texteclock;
      TextView texteclock = ViewBindings.findChildViewById(rootView, id);
      if (texteclock == null) {
        break missingId;
      }

      id = R.id.tv_navads;
      TextView tvNavads = ViewBindings.findChildViewById(rootView, id);
      if (tvNavads == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; a root of any other type passes every
      // lookup above and then throws ClassCastException here.
      return new ActivityCreationBinding((LinearLayout) rootView, allemptylayouts, allrvllayouts,
          animationView, appBar, backBtn, flNativeSmallPlaceholder, llBgthemes, llEmojithemes,
          rvcreation, rvcreationemoji, showmoredigital, showmoreemoji, textddclock, texteclock,
          tvNavads);
    }
    // Resolves the numeric ID to its full resource name, so the exception text identifies the
    // missing view, for example a name ending in id/showmoreemoji if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal that a required view was absent, and raised only
    // after the labeled block is left by a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
