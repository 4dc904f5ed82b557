/*
 * Holds direct references to every view with an id in the activity_aodsetting layout, so a screen
 * reads them as fields instead of calling findViewById. inflate builds the view tree and passes it
 * to bind. bind looks up each id once below the root and, if all are found, passes them to the
 * constructor in a fixed order. Any id missing from the layout fails the whole bind with an
 * exception naming that id, so the layout and this class must change together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import digitalclock.wallplive.dispaod.R;

/**
 * Binding of activity_aodsetting, the AOD settings screen.
 */
public final class AODSettingBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it; a different root tag in the XML
   * makes that cast throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;
  /**
   * A plain View, the most general type, so any view with the id dived_view satisfies it.
   */
  @NonNull
  public final View divedView;
  /**
   * A FrameLayout, the container type that AdManager.loadAd and AdLoadCallback take for showing a
   * native ad.
   */
  @NonNull
  public final FrameLayout flAds;
  @NonNull
  public final FrameLayout ftoolbar;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final LinearLayout llBatteryOptimization;
  @NonNull
  public final LinearLayout llBatteryRules;
  @NonNull
  public final LinearLayout llBindicateRules;
  @NonNull
  public final LinearLayout llBrightness;
  @NonNull
  public final LinearLayout llExitAodGestures;
  @NonNull
  public final LinearLayout llPrivacyPolicy;
  @NonNull
  public final LinearLayout llRateus;
  @NonNull
  public final LinearLayout llShare;
  @NonNull
  public final LinearLayout llStopDelay;
  /**
   * The screen's only SeekBar; this class sets neither its range nor a listener.
   */
  @NonNull
  public final SeekBar seekBrightness;
  @NonNull
  public final SwitchCompat swBattery;
  /**
   * Its id is written swCustomBrightness in camel case while the other ids use underscores, so
   * R.id.swCustomBrightness in bind must follow any rename in the XML.
   */
  @NonNull
  public final SwitchCompat swCustomBrightness;
  @NonNull
  public final SwitchCompat swKeyVibration;
  @NonNull
  public final SwitchCompat swMusic;
  @NonNull
  public final SwitchCompat swNotification;
  /**
   * Each XML tag must be this type or a subclass of it: findChildViewById is generic and the
   * assignment casts, so a mismatched tag throws ClassCastException inside bind.
   */
  @NonNull
  public final TextView txtBatteryRules;
  @NonNull
  public final TextView txtBatterySubtitile;
  @NonNull
  public final TextView txtBindicateRules;
  @NonNull
  public final TextView txtBindicateSubtitile;
  @NonNull
  public final TextView txtBindicateTitile;
  @NonNull
  public final TextView txtBoptimizationSubtitile;
  @NonNull
  public final TextView txtBrightnessPercentage;
  @NonNull
  public final TextView txtBrightnessSubtitile;
  @NonNull
  public final TextView txtDelay;
  @NonNull
  public final TextView txtDelaySubtitile;
  @NonNull
  public final TextView txtDelayTitile;
  @NonNull
  public final TextView txtExitAod;
  @NonNull
  public final TextView txtExitAodGestures;
  @NonNull
  public final TextView txtKvibrationSubtitile;
  @NonNull
  public final TextView txtSmusicSubtitile;
  @NonNull
  public final TextView txtSnotificationSubtitile;

  public AODSettingBinding(@NonNull ConstraintLayout root, @NonNull View divedView, @NonNull FrameLayout flAds, @NonNull FrameLayout ftoolbar, @NonNull ImageView ivBack, @NonNull LinearLayout llBatteryOptimization, @NonNull LinearLayout llBatteryRules, @NonNull LinearLayout llBindicateRules, @NonNull LinearLayout llBrightness, @NonNull LinearLayout llExitAodGestures, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llRateus, @NonNull LinearLayout llShare, @NonNull LinearLayout llStopDelay, @NonNull SeekBar seekBrightness, @NonNull SwitchCompat swBattery, @NonNull SwitchCompat swCustomBrightness, @NonNull SwitchCompat swKeyVibration, @NonNull SwitchCompat swMusic, @NonNull SwitchCompat swNotification, @NonNull TextView txtBatteryRules, @NonNull TextView txtBatterySubtitile, @NonNull TextView txtBindicateRules, @NonNull TextView txtBindicateSubtitile, @NonNull TextView txtBindicateTitile, @NonNull TextView txtBoptimizationSubtitile, @NonNull TextView txtBrightnessPercentage, @NonNull TextView txtBrightnessSubtitile, @NonNull TextView txtDelay, @NonNull TextView txtDelaySubtitile, @NonNull TextView txtDelayTitile, @NonNull TextView txtExitAod, @NonNull TextView txtExitAodGestures, @NonNull TextView txtKvibrationSubtitile, @NonNull TextView txtSmusicSubtitile, @NonNull TextView txtSnotificationSubtitile) {
    this.root = root;
    this.divedView = divedView;
    this.flAds = flAds;
    this.ftoolbar = ftoolbar;
    this.ivBack = ivBack;
    this.llBatteryOptimization = llBatteryOptimization;
    this.llBatteryRules = llBatteryRules;
    this.llBindicateRules = llBindicateRules;
    this.llBrightness = llBrightness;
    this.llExitAodGestures = llExitAodGestures;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRateus = llRateus;
    this.llShare = llShare;
    this.llStopDelay = llStopDelay;
    this.seekBrightness = seekBrightness;
    this.swBattery = swBattery;
    this.swCustomBrightness = swCustomBrightness;
    this.swKeyVibration = swKeyVibration;
    this.swMusic = swMusic;
    this.swNotification = swNotification;
    this.txtBatteryRules = txtBatteryRules;
    this.txtBatterySubtitile = txtBatterySubtitile;
    this.txtBindicateRules = txtBindicateRules;
    this.txtBindicateSubtitile = txtBindicateSubtitile;
    this.txtBindicateTitile = txtBindicateTitile;
    this.txtBoptimizationSubtitile = txtBoptimizationSubtitile;
    this.txtBrightnessPercentage = txtBrightnessPercentage;
    this.txtBrightnessSubtitile = txtBrightnessSubtitile;
    this.txtDelay = txtDelay;
    this.txtDelaySubtitile = txtDelaySubtitile;
    this.txtDelayTitile = txtDelayTitile;
    this.txtExitAod = txtExitAod;
    this.txtExitAodGestures = txtExitAodGestures;
    this.txtKvibrationSubtitile = txtKvibrationSubtitile;
    this.txtSmusicSubtitile = txtSmusicSubtitile;
    this.txtSnotificationSubtitile = txtSnotificationSubtitile;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to pass to setContentView or
   * to return from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for a detached inflate: with no parent, the root's layout attributes from the XML
   * are not applied to any container.
   */
  @NonNull
  public static AODSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AODSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent, which bind needs; parent is still passed so that it generates the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_aodsetting, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing id throws even though the view is already
    // in parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; lookups start at rootView's children, so
   * rootView itself is never matched by id.
   */
  @NonNull
  public static AODSettingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it still holds the last id tried when a
    // break leaves the block.
    int id;
    // The labeled block works as an early exit: any missing view breaks out to the error path
    // below, and only a full set of 35 views reaches the return.
    missingId: {
      // Each lookup first stores its id and then searches, in field order; this order decides
      // which id is reported when several are missing.
      id = R.id.dived_view;
      // Returns the first match in child order, or null when no descendant has the id.
      View divedView = ViewBindings.findChildViewById(rootView, id);
      // A null here discards every view found so far, so no partial binding is ever returned.
      if (divedView == null) break missingId;
      id = R.id.fl_ads;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) break missingId;
      id = R.id.ftoolbar;
      FrameLayout ftoolbar = ViewBindings.findChildViewById(rootView, id);
      if (ftoolbar == null) break missingId;
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.ll_battery_optimization;
      LinearLayout llBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryOptimization == null) break missingId;
      id = R.id.ll_battery_rules;
      LinearLayout llBatteryRules = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryRules == null) break missingId;
      id = R.id.ll_bindicate_rules;
      LinearLayout llBindicateRules = ViewBindings.findChildViewById(rootView, id);
      if (llBindicateRules == null) break missingId;
      id = R.id.ll_brightness;
      LinearLayout llBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llBrightness == null) break missingId;
      id = R.id.ll_exit_aod_gestures;
      LinearLayout llExitAodGestures = ViewBindings.findChildViewById(rootView, id);
      if (llExitAodGestures == null) break missingId;
      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) break missingId;
      id = R.id.ll_rateus;
      LinearLayout llRateus = ViewBindings.findChildViewById(rootView, id);
      if (llRateus == null) break missingId;
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) break missingId;
      id = R.id.ll_stop_delay;
      LinearLayout llStopDelay = ViewBindings.findChildViewById(rootView, id);
      if (llStopDelay == null) break missingId;
      id = R.id.seek_brightness;
      SeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) break missingId;
      id = R.id.sw_battery;
      SwitchCompat swBattery = ViewBindings.findChildViewById(rootView, id);
      if (swBattery == null) break missingId;
      id = R.id.swCustomBrightness;
      SwitchCompat swCustomBrightness = ViewBindings.findChildViewById(rootView, id);
      if (swCustomBrightness == null) break missingId;
      id = R.id.sw_key_vibration;
      SwitchCompat swKeyVibration = ViewBindings.findChildViewById(rootView, id);
      if (swKeyVibration == null) break missingId;
      id = R.id.sw_music;
      SwitchCompat swMusic = ViewBindings.findChildViewById(rootView, id);
      if (swMusic == null) break missingId;
      id = R.id.sw_notification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) break missingId;
      id = R.id.txt_battery_rules;
      TextView txtBatteryRules = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryRules == null) break missingId;
      id = R.id.txt_battery_subtitile;
      TextView txtBatterySubtitile = ViewBindings.findChildViewById(rootView, id);
      if (txtBatterySubtitile == null) break missingId;
      id = R.id.txt_bindicate_rules;
      TextView txtBindicateRules = ViewBindings.findChildViewById(rootView, id);
      if (txtBindicateRules == null) break missingId;
      id = R.id.txt_bindicate_subtitile;
      TextView txtBindicateSubtitile = ViewBindings.findChildViewById(rootView, id);
      if (txtBindicateSubtitile == null) break missingId;
      id = R.id.txt_bindicate_titile;
      TextView txtBindicateTitile = ViewBindings.findChildViewById(rootView, id);
      if (txtBindicateTitile == null) break missingId;
      id = R.id.txt_boptimization_subtitile;
      TextView txtBoptimizationSubtitile = ViewBindings.findChildViewById(rootView, id);
      if (txtBoptimizationSubtitile == null) break missingId;
      id = R.id.txt_brightness_percentage;
      TextView txtBrightnessPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtBrightnessPercentage == null) break missingId;
      id = R.id.txt_brightness_subtitile;
      TextView txtBrightnessSubtitile = ViewBindings.findChildViewById(rootView, id);
      if (txtBrightnessSubtitile == null) break missingId;
      id = R.id.txt_delay;
      TextView txtDelay = ViewBindings.findChildViewById(rootView, id);
      if (txtDelay == null) break missingId;
      id = R.id.txt_delay_subtitile;
      TextView txtDelaySubtitile = ViewBindings.findChildViewById(rootView, id);
      if (txtDelaySubtitile == null) break missingId;
      id = R.id.txt_delay_titile;
      TextView txtDelayTitile = ViewBindings.findChildViewById(rootView, id);
      if (txtDelayTitile == null) break missingId;
      id = R.id.txt_exit_aod;
      TextView txtExitAod = ViewBindings.findChildViewById(rootView, id);
      if (txtExitAod == null) break missingId;
      id = R.id.txt_exit_aod_gestures;
      TextView txtExitAodGestures = ViewBindings.findChildViewById(rootView, id);
      if (txtExitAodGestures == null) break missingId;
      id = R.id.txt_kvibration_subtitile;
      TextView txtKvibrationSubtitile = ViewBindings.findChildViewById(rootView, id);
      if (txtKvibrationSubtitile == null) break missingId;
      id = R.id.txt_smusic_subtitile;
      TextView txtSmusicSubtitile = ViewBindings.findChildViewById(rootView, id);
      if (txtSmusicSubtitile == null) break missingId;
      id = R.id.txt_snotification_subtitile;
      TextView txtSnotificationSubtitile = ViewBindings.findChildViewById(rootView, id);
      if (txtSnotificationSubtitile == null) break missingId;
      // Casts rootView to ConstraintLayout without a check; a root of another type fails here even
      // after every lookup succeeded.
      return new AODSettingBinding((ConstraintLayout) rootView, divedView, flAds, ftoolbar, ivBack, llBatteryOptimization, llBatteryRules, llBindicateRules, llBrightness, llExitAodGestures, llPrivacyPolicy, llRateus, llShare, llStopDelay, seekBrightness, swBattery, swCustomBrightness, swKeyVibration, swMusic, swNotification, txtBatteryRules, txtBatterySubtitile, txtBindicateRules, txtBindicateSubtitile, txtBindicateTitile, txtBoptimizationSubtitile, txtBrightnessPercentage, txtBrightnessSubtitile, txtDelay, txtDelaySubtitile, txtDelayTitile, txtExitAod, txtExitAodGestures, txtKvibrationSubtitile, txtSmusicSubtitile, txtSnotificationSubtitile);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause; the missing id appears
    // only in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
