/*
 * Holds the twenty views of the home layout as final non-null fields. bind checks the nineteen
 * child IDs one by one, from data_not_found to txt_retry, and the first absent one ends the search
 * with a NullPointerException naming it. When all are present, they go to the constructor together
 * with the root cast to ConstraintLayout. The constructor is public, so an instance can also be
 * built from views that bind never looked up.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import digitalclock.wallplive.dispaod.R;

/**
 * Binding of activity_select_bg, the home screen of program start A.
 */
public final class WallpaperBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind casts the given view to ConstraintLayout
   * rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final LinearLayout dataNotFound;
  @NonNull
  public final FrameLayout flAds;
  @NonNull
  public final FloatingActionButton floatingPlus;
  /**
   * imgPro is a LottieAnimationView, while premiumImg is a plain ImageView; each cast in bind must
   * match the class the layout declares.
   */
  @NonNull
  public final LottieAnimationView imgPro;
  @NonNull
  public final LinearLayout imgSeeAll;
  @NonNull
  public final LinearLayout ivFlower;
  @NonNull
  public final ImageView ivFlowerMember;
  @NonNull
  public final AppCompatImageView ivTitle;
  /**
   * llAodSetting is bound as AppCompatImageView, like ivTitle, and ivFlower as a LinearLayout, so
   * callers use them through those types.
   */
  @NonNull
  public final AppCompatImageView llAodSetting;
  @NonNull
  public final LinearLayout llMycreation;
  @NonNull
  public final LinearLayout llSearch;
  @NonNull
  public final LinearLayout mprogress;
  @NonNull
  public final LinearLayout noInternet;
  @NonNull
  public final ImageView premiumImg;
  @NonNull
  public final RecyclerView rvCreation;
  @NonNull
  public final RecyclerView rvWallpapers;
  @NonNull
  public final SwitchCompat serviceSwitch;
  @NonNull
  public final TextView txtRefresh;
  @NonNull
  public final AppCompatTextView txtRetry;

  /**
   * Twenty positional parameters in field order; several share a type, such as the seven
   * LinearLayouts, so a swapped pair would compile and bind the wrong views.
   */
  public WallpaperBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout dataNotFound,
      @NonNull FrameLayout flAds, @NonNull FloatingActionButton floatingPlus,
      @NonNull LottieAnimationView imgPro, @NonNull LinearLayout imgSeeAll,
      @NonNull LinearLayout ivFlower, @NonNull ImageView ivFlowerMember,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatImageView llAodSetting,
      @NonNull LinearLayout llMycreation, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout mprogress, @NonNull LinearLayout noInternet,
      @NonNull ImageView premiumImg, @NonNull RecyclerView rvCreation,
      @NonNull RecyclerView rvWallpapers, @NonNull SwitchCompat serviceSwitch,
      @NonNull TextView txtRefresh, @NonNull AppCompatTextView txtRetry) {
    this.root = root;
    this.dataNotFound = dataNotFound;
    this.flAds = flAds;
    this.floatingPlus = floatingPlus;
    this.imgPro = imgPro;
    this.imgSeeAll = imgSeeAll;
    this.ivFlower = ivFlower;
    this.ivFlowerMember = ivFlowerMember;
    this.ivTitle = ivTitle;
    this.llAodSetting = llAodSetting;
    this.llMycreation = llMycreation;
    this.llSearch = llSearch;
    this.mprogress = mprogress;
    this.noInternet = noInternet;
    this.premiumImg = premiumImg;
    this.rvCreation = rvCreation;
    this.rvWallpapers = rvWallpapers;
    this.serviceSwitch = serviceSwitch;
    this.txtRefresh = txtRefresh;
    this.txtRetry = txtRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout parameters
    // from the parent; adding it afterwards keeps attaching under this method's control.
    View root = inflater.inflate(R.layout.activity_select_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup still leaves the root added to the parent.
    return bind(root);
  }

  @NonNull
  public static WallpaperBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so its last value, the ID that failed, is still
    // readable after the break.
    int id;
    missingId: {
      // Each lookup stores its ID in id first; a null result breaks out, so later IDs are never
      // searched.
      id = R.id.data_not_found;
      LinearLayout dataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (dataNotFound == null) break missingId;
      id = R.id.fl_ads;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) break missingId;
      id = R.id.floating_plus;
      FloatingActionButton floatingPlus = ViewBindings.findChildViewById(rootView, id);
      if (floatingPlus == null) break missingId;
      id = R.id.img_pro;
      // findChildViewById's result type comes from the assignment, so a view found under img_pro
      // but of another class throws ClassCastException here.
      LottieAnimationView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) break missingId;
      id = R.id.img_see_all;
      LinearLayout imgSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSeeAll == null) break missingId;
      id = R.id.iv_flower;
      LinearLayout ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) break missingId;
      id = R.id.iv_flower_member;
      ImageView ivFlowerMember = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerMember == null) break missingId;
      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) break missingId;
      // R.id.llAodSetting and R.id.serviceSwitch are camelCase IDs; the lookup compares IDs, so
      // each name must match the layout's declaration exactly or the result is null.
      id = R.id.llAodSetting;
      AppCompatImageView llAodSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAodSetting == null) break missingId;
      id = R.id.ll_mycreation;
      LinearLayout llMycreation = ViewBindings.findChildViewById(rootView, id);
      if (llMycreation == null) break missingId;
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) break missingId;
      id = R.id.mprogress;
      LinearLayout mprogress = ViewBindings.findChildViewById(rootView, id);
      if (mprogress == null) break missingId;
      id = R.id.no_internet;
      LinearLayout noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) break missingId;
      id = R.id.premium_img;
      ImageView premiumImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumImg == null) break missingId;
      id = R.id.rv_creation;
      RecyclerView rvCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvCreation == null) break missingId;
      id = R.id.rv_wallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) break missingId;
      id = R.id.serviceSwitch;
      SwitchCompat serviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwitch == null) break missingId;
      id = R.id.txt_refresh;
      TextView txtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txtRefresh == null) break missingId;
      id = R.id.txt_retry;
      // For example, if txt_retry alone is absent, all eighteen earlier lookups succeed, id ends
      // as R.id.txt_retry, and the error names it.
      AppCompatTextView txtRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtRetry == null) break missingId;
      // Reached only when every lookup returned a view; the root needs no lookup because it is
      // rootView itself.
      return new WallpaperBinding((ConstraintLayout) rootView, dataNotFound, flAds, floatingPlus,
          imgPro, imgSeeAll, ivFlower, ivFlowerMember, ivTitle, llAodSetting, llMycreation,
          llSearch, mprogress, noInternet, premiumImg, rvCreation, rvWallpapers, serviceSwitch,
          txtRefresh, txtRetry);
    }
    // The message joins the fixed text with the ID's full resource name, so a crash report shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
