/*
 * Builds typed references to the views of the activity_aodactivity layout. inflate creates the
 * layout, optionally adds it to a parent and hands the result to bind. bind looks up every
 * required child by ID, stops at the first one it cannot find and throws, or else passes all of
 * them to the private constructor. Every field is therefore non-null once a binding exists, and
 * callers reach the whole tree through getRoot or the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import digitalclock.wallplive.dispaod.R;
import myviews.wallaodd.editor.PixelView;

/**
 * Binding of activity_aodactivity, the always-on display screen (clock, battery, music and notification panels).
 */
public final class ActivityAodactivityBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView blurImg;
  @NonNull
  public final View unlockLayout;
  @NonNull
  public final CardView cardPixel;
  @NonNull
  public final PixelView pixelView;
  @NonNull
  public final View knock;
  @NonNull
  public final ConstraintLayout layoutLock;
  @NonNull
  public final LinearLayout llBattery;
  @NonNull
  public final ImageView batteryIcon;
  @NonNull
  public final TextView txtBattery;
  @NonNull
  public final LinearLayout llMusic;
  @NonNull
  public final TextView songName;
  @NonNull
  public final ImageView previousImg;
  @NonNull
  public final ImageView playPasueImg;
  @NonNull
  public final ImageView nextImg;
  /**
   * rvAppList and rvAllList are two separate RecyclerViews found by their own IDs; this binding
   * sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvAppList;
  @NonNull
  public final RecyclerView rvAllList;
  @NonNull
  public final LinearLayout llNotification;
  @NonNull
  public final ImageView appIcon;
  @NonNull
  public final TextView appName;
  @NonNull
  public final TextView notificationTitle;
  @NonNull
  public final TextView notificationSubtitle;
  @NonNull
  public final ImageView notificationImage;
  @NonNull
  public final LinearLayout hintContainer;
  @NonNull
  public final LottieAnimationView lottieTap;

  /**
   * Private, so instances come only through bind or inflate, which guarantee that no argument is
   * null; the constructor itself stores references without checks.
   */
  private ActivityAodactivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView blurImg, @NonNull View unlockLayout, @NonNull CardView cardPixel, @NonNull PixelView pixelView, @NonNull View knock, @NonNull ConstraintLayout layoutLock, @NonNull LinearLayout llBattery, @NonNull ImageView batteryIcon, @NonNull TextView txtBattery, @NonNull LinearLayout llMusic, @NonNull TextView songName, @NonNull ImageView previousImg, @NonNull ImageView playPasueImg, @NonNull ImageView nextImg, @NonNull RecyclerView rvAppList, @NonNull RecyclerView rvAllList, @NonNull LinearLayout llNotification, @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull TextView notificationTitle, @NonNull TextView notificationSubtitle, @NonNull ImageView notificationImage, @NonNull LinearLayout hintContainer, @NonNull LottieAnimationView lottieTap) {
    this.root = root;
    this.blurImg = blurImg;
    this.unlockLayout = unlockLayout;
    this.cardPixel = cardPixel;
    this.pixelView = pixelView;
    this.knock = knock;
    this.layoutLock = layoutLock;
    this.llBattery = llBattery;
    this.batteryIcon = batteryIcon;
    this.txtBattery = txtBattery;
    this.llMusic = llMusic;
    this.songName = songName;
    this.previousImg = previousImg;
    this.playPasueImg = playPasueImg;
    this.nextImg = nextImg;
    this.rvAppList = rvAppList;
    this.rvAllList = rvAllList;
    this.llNotification = llNotification;
    this.appIcon = appIcon;
    this.appName = appName;
    this.notificationTitle = notificationTitle;
    this.notificationSubtitle = notificationSubtitle;
    this.notificationImage = notificationImage;
    this.hintContainer = hintContainer;
    this.lottieTap = lottieTap;
  }

  /**
   * Satisfies ViewBinding by returning the same view as the public root field, typed as
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the view gets no parent-derived layout
   * params and is not attached, so the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityAodactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAodactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so parent is used only
    // to derive layout params, and the returned view is the layout root rather than the parent
    // that inflate(..., true) would return.
    View root = inflater.inflate(R.layout.activity_aodactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Requires a view inflated from activity_aodactivity; rootView is cast to ConstraintLayout at
   * the end, so another root type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityAodactivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView;
    // a null result breaks out of this labeled block and skips the constructor call. Lookups run
    // in this fixed order, so only the first missing ID is reported even when several are absent.
    missingId: {
      id = R.id.blur_img;
      ImageView blurImg = ViewBindings.findChildViewById(rootView, id);
      if (blurImg == null) break missingId;
      id = R.id.unlock_layout;
      View unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) break missingId;
      id = R.id.card_pixel;
      CardView cardPixel = ViewBindings.findChildViewById(rootView, id);
      if (cardPixel == null) break missingId;
      id = R.id.pixel_view;
      PixelView pixelView = ViewBindings.findChildViewById(rootView, id);
      if (pixelView == null) break missingId;
      id = R.id.knock;
      View knock = ViewBindings.findChildViewById(rootView, id);
      if (knock == null) break missingId;
      id = R.id.layout_lock;
      ConstraintLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) break missingId;
      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) break missingId;
      id = R.id.battery_icon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) break missingId;
      id = R.id.txt_battery;
      TextView txtBattery = ViewBindings.findChildViewById(rootView, id);
      if (txtBattery == null) break missingId;
      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) break missingId;
      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) break missingId;
      id = R.id.previous_img;
      ImageView previousImg = ViewBindings.findChildViewById(rootView, id);
      if (previousImg == null) break missingId;
      id = R.id.play_pasue_img;
      ImageView playPasueImg = ViewBindings.findChildViewById(rootView, id);
      if (playPasueImg == null) break missingId;
      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) break missingId;
      id = R.id.rv_app_list;
      RecyclerView rvAppList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppList == null) break missingId;
      id = R.id.rv_all_list;
      RecyclerView rvAllList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllList == null) break missingId;
      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) break missingId;
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) break missingId;
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) break missingId;
      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) break missingId;
      id = R.id.notification_subtitle;
      TextView notificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSubtitle == null) break missingId;
      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) break missingId;
      id = R.id.hint_container;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) break missingId;
      id = R.id.lottie_tap;
      LottieAnimationView lottieTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieTap == null) break missingId;
      return new ActivityAodactivityBinding((ConstraintLayout) rootView, blurImg, unlockLayout, cardPixel, pixelView, knock, layoutLock, llBattery, batteryIcon, txtBattery, llMusic, songName, previousImg, playPasueImg, nextImg, rvAppList, rvAllList, llNotification, appIcon, appName, notificationTitle, notificationSubtitle, notificationImage, hintContainer, lottieTap);
    }
    // Example: if song_name is absent, every lookup through ll_music succeeds, id still equals
    // R.id.song_name here, and the message reads "Missing required view with ID: " followed by its
    // full resource name in package:id/song_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
