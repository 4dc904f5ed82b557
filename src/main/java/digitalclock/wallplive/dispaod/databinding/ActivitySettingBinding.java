/*
 * Binds the settings layout, a LinearLayout root, to twenty-four typed child views: switches,
 * check boxes, a seek bar, text views, frame and linear layouts. The inflate overloads inflate the
 * layout and hand the root to bind, which looks up each child by id in the order the fields are
 * declared. bind either passes all of them to the private constructor or stops at the first
 * missing id and throws, so no field of a returned binding is null. Field names are the resource
 * ids in camel case with underscores dropped, as with check_24h and check24h.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import digitalclock.wallplive.dispaod.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type matches the cast in bind, so changing the layout's root
   * element means changing both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final LinearLayout bateryoptll;

  /**
   * Most check fields are SwitchCompat, but checkBurnin and checkRotate are CheckBox; each field
   * type must match the class used in the layout for bind to succeed.
   */
  @NonNull
  public final SwitchCompat check24h;

  @NonNull
  public final SwitchCompat checkAutoBrightness;

  @NonNull
  public final SwitchCompat checkBatteryButton;

  /**
   * A CheckBox, unlike the neighbouring SwitchCompat fields; the lookup in bind casts to this
   * class and throws ClassCastException if the layout uses another.
   */
  @NonNull
  public final CheckBox checkBurnin;

  @NonNull
  public final SwitchCompat checkHomeButton;

  @NonNull
  public final SwitchCompat checkProximity;

  @NonNull
  public final CheckBox checkRotate;

  @NonNull
  public final SwitchCompat checkVolume;

  @NonNull
  public final TextView currentBrightness;

  @NonNull
  public final LinearLayout displayWhenBtryBtn;

  @NonNull
  public final LinearLayout displayWhenChargeBtn;

  @NonNull
  public final LinearLayout displayWhenTimeBtn;

  @NonNull
  public final FrameLayout flNativeSmallPlaceholder;

  @NonNull
  public final LinearLayout gestureselect;

  @NonNull
  public final TextView gesturetxt;

  @NonNull
  public final LinearLayout notification;

  /**
   * The only SeekBar in the binding, looked up under the seek_brightness id.
   */
  @NonNull
  public final SeekBar seekBrightness;

  @NonNull
  public final LinearLayout seeklayout;

  @NonNull
  public final TextView subtxtBatteryopt;

  @NonNull
  public final SwitchCompat switchvibration;

  @NonNull
  public final TextView tvNavads;

  /**
   * Twenty-five positional parameters, many sharing a type such as SwitchCompat or LinearLayout,
   * so swapping two of the same type in the call from bind would compile and wire the wrong views;
   * the order here matches the field order.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backbtn, @NonNull LinearLayout bateryoptll,
      @NonNull SwitchCompat check24h, @NonNull SwitchCompat checkAutoBrightness,
      @NonNull SwitchCompat checkBatteryButton, @NonNull CheckBox checkBurnin,
      @NonNull SwitchCompat checkHomeButton, @NonNull SwitchCompat checkProximity,
      @NonNull CheckBox checkRotate, @NonNull SwitchCompat checkVolume,
      @NonNull TextView currentBrightness, @NonNull LinearLayout displayWhenBtryBtn,
      @NonNull LinearLayout displayWhenChargeBtn, @NonNull LinearLayout displayWhenTimeBtn,
      @NonNull FrameLayout flNativeSmallPlaceholder, @NonNull LinearLayout gestureselect,
      @NonNull TextView gesturetxt, @NonNull LinearLayout notification,
      @NonNull SeekBar seekBrightness, @NonNull LinearLayout seeklayout,
      @NonNull TextView subtxtBatteryopt, @NonNull SwitchCompat switchvibration,
      @NonNull TextView tvNavads) {
    // Each assignment stores the reference unchanged; the binding keeps these views for as long as
    // the instance lives.
    this.rootView = rootView;
    this.appBar = appBar;
    this.backbtn = backbtn;
    this.bateryoptll = bateryoptll;
    this.check24h = check24h;
    this.checkAutoBrightness = checkAutoBrightness;
    this.checkBatteryButton = checkBatteryButton;
    this.checkBurnin = checkBurnin;
    this.checkHomeButton = checkHomeButton;
    this.checkProximity = checkProximity;
    this.checkRotate = checkRotate;
    this.checkVolume = checkVolume;
    this.currentBrightness = currentBrightness;
    this.displayWhenBtryBtn = displayWhenBtryBtn;
    this.displayWhenChargeBtn = displayWhenChargeBtn;
    this.displayWhenTimeBtn = displayWhenTimeBtn;
    this.flNativeSmallPlaceholder = flNativeSmallPlaceholder;
    this.gestureselect = gestureselect;
    this.gesturetxt = gesturetxt;
    this.notification = notification;
    this.seekBrightness = seekBrightness;
    this.seeklayout = seeklayout;
    this.subtxtBatteryopt = subtxtBatteryopt;
    this.switchvibration = switchvibration;
    this.tvNavads = tvNavads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while addView does
    // the attaching; a true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches descendants of rootView only, so the root itself is never
      // matched; a view under this id that is of another class throws ClassCastException rather
      // than counting as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.bateryoptll;
      LinearLayout bateryoptll = ViewBindings.findChildViewById(rootView, id);
      if (bateryoptll == null) {
        break missingId;
      }

      // The id is check_24h with an underscore, while the field is check24h.
      id = R.id.check_24h;
      SwitchCompat check24h = ViewBindings.findChildViewById(rootView, id);
      if (check24h == null) {
        break missingId;
      }

      id = R.id.check_autoBrightness;
      SwitchCompat checkAutoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (checkAutoBrightness == null) {
        break missingId;
      }

      id = R.id.check_batteryButton;
      SwitchCompat checkBatteryButton = ViewBindings.findChildViewById(rootView, id);
      if (checkBatteryButton == null) {
        break missingId;
      }

      // Cast to CheckBox, not SwitchCompat, at this assignment.
      id = R.id.check_burnin;
      CheckBox checkBurnin = ViewBindings.findChildViewById(rootView, id);
      if (checkBurnin == null) {
        break missingId;
      }

      id = R.id.check_homeButton;
      SwitchCompat checkHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (checkHomeButton == null) {
        break missingId;
      }

      id = R.id.check_proximity;
      SwitchCompat checkProximity = ViewBindings.findChildViewById(rootView, id);
      if (checkProximity == null) {
        break missingId;
      }

      // Also a CheckBox; a layout that turns this into a switch would make bind throw here.
      id = R.id.check_rotate;
      CheckBox checkRotate = ViewBindings.findChildViewById(rootView, id);
      if (checkRotate == null) {
        break missingId;
      }

      id = R.id.check_volume;
      SwitchCompat checkVolume = ViewBindings.findChildViewById(rootView, id);
      if (checkVolume == null) {
        break missingId;
      }

      id = R.id.currentBrightness;
      TextView currentBrightness = ViewBindings.findChildViewById(rootView, id);
      if (currentBrightness == null) {
        break missingId;
      }

      id = R.id.display_when_btry_btn;
      LinearLayout displayWhenBtryBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayWhenBtryBtn == null) {
        break missingId;
      }

      id = R.id.display_when_charge_btn;
      LinearLayout displayWhenChargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayWhenChargeBtn == null) {
        break missingId;
      }

      id = R.id.display_when_time_btn;
      LinearLayout displayWhenTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayWhenTimeBtn == null) {
        break missingId;
      }

      // Same id as the placeholder in the preview binding; ids are looked up per root, so both
      // layouts may reuse it.
      id = R.id.fl_native_small_placeholder;
      FrameLayout flNativeSmallPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeSmallPlaceholder == null) {
        break missingId;
      }

      id = R.id.gestureselect;
      LinearLayout gestureselect = ViewBindings.findChildViewById(rootView, id);
      if (gestureselect == null) {
        break missingId;
      }

      id = R.id.gesturetxt;
      TextView gesturetxt = ViewBindings.findChildViewById(rootView, id);
      if (gesturetxt == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // Cast to SeekBar at this assignment.
      id = R.id.seek_brightness;
      SeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.seeklayout;
      LinearLayout seeklayout = ViewBindings.findChildViewById(rootView, id);
      if (seeklayout == null) {
        break missingId;
      }

      id = R.id.subtxt_batteryopt;
      TextView subtxtBatteryopt = ViewBindings.findChildViewById(rootView, id);
      if (subtxtBatteryopt == null) {
        break missingId;
      }

      id = R.id.switchvibration;
      SwitchCompat switchvibration = ViewBindings.findChildViewById(rootView, id);
      if (switchvibration == null) {
        break missingId;
      }

      // Last of the twenty-four lookups; if this fails, every other child was already found.
      id = R.id.tv_navads;
      TextView tvNavads = ViewBindings.findChildViewById(rootView, id);
      if (tvNavads == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the top
      // element of the layout is not a LinearLayout. Arguments follow the constructor's parameter
      // order.
      return new ActivitySettingBinding((LinearLayout) rootView, appBar, backbtn, bateryoptll,
          check24h, checkAutoBrightness, checkBatteryButton, checkBurnin, checkHomeButton,
          checkProximity, checkRotate, checkVolume, currentBrightness, displayWhenBtryBtn,
          displayWhenChargeBtn, displayWhenTimeBtn, flNativeSmallPlaceholder, gestureselect,
          gesturetxt, notification, seekBrightness, seeklayout, subtxtBatteryopt, switchvibration,
          tvNavads);
    }
    // id holds the last id tried; for example, if every view up to check_burnin exists but
    // check_homeButton does not, the message names check_homeButton and the lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
