/*
 * Inflates or wraps the dialog_displaybtryamoled layout and exposes a cancel card, an ok card and
 * seven radio buttons as final fields. Either inflate overload builds the tree and passes it to
 * bind. bind resolves the nine ids in a fixed order and stops at the first absent one. When a view
 * is missing, bind resolves that view's resource name and throws a NullPointerException carrying
 * it. The binding holds only references, so reading or setting the radio selection and handling
 * clicks happen in the calling code.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class DialogDisplaybtryamoledBinding implements ViewBinding {
  /**
   * Outer CardView returned by getRoot; bind's cast means the layout must declare a CardView at
   * its top.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialogCancel;

  @NonNull
  public final CardView dialogOk;

  /**
   * Seven radio button fields follow; each is an independent reference, and the binding does not
   * track which one is checked.
   */
  @NonNull
  public final RadioButton rulesAlways;

  @NonNull
  public final RadioButton rulesBattery10;

  @NonNull
  public final RadioButton rulesBattery20;

  @NonNull
  public final RadioButton rulesBattery30;

  @NonNull
  public final RadioButton rulesBattery50;

  @NonNull
  public final RadioButton rulesBattery70;

  @NonNull
  public final RadioButton rulesBattery90;

  /**
   * Private so that instances come only from bind, which guarantees all ten references are
   * non-null before construction.
   */
  private DialogDisplaybtryamoledBinding(@NonNull CardView rootView,
      @NonNull CardView dialogCancel, @NonNull CardView dialogOk,
      @NonNull RadioButton rulesAlways, @NonNull RadioButton rulesBattery10,
      @NonNull RadioButton rulesBattery20, @NonNull RadioButton rulesBattery30,
      @NonNull RadioButton rulesBattery50, @NonNull RadioButton rulesBattery70,
      @NonNull RadioButton rulesBattery90) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.rulesAlways = rulesAlways;
    this.rulesBattery10 = rulesBattery10;
    this.rulesBattery20 = rulesBattery20;
    this.rulesBattery30 = rulesBattery30;
    this.rulesBattery50 = rulesBattery50;
    this.rulesBattery70 = rulesBattery70;
    this.rulesBattery90 = rulesBattery90;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplaybtryamoledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so root layout parameters from the layout are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplaybtryamoledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; passing true would return
    // the parent instead, and bind's CardView cast and id search would then target the wrong view.
    View root = inflater.inflate(R.layout.dialog_displaybtryamoled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplaybtryamoledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is dialog_cancel, dialog_ok, rules_always, then the battery ids in ascending
      // suffix order; that order decides which id gets reported.
      id = R.id.dialog_cancel;
      CardView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      CardView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.rules_always;
      RadioButton rulesAlways = ViewBindings.findChildViewById(rootView, id);
      if (rulesAlways == null) {
        break missingId;
      }

      // The numeric suffixes are part of the id names only; the binding attaches no value to them.
      id = R.id.rules_battery_10;
      RadioButton rulesBattery10 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBattery10 == null) {
        break missingId;
      }

      id = R.id.rules_battery_20;
      RadioButton rulesBattery20 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBattery20 == null) {
        break missingId;
      }

      id = R.id.rules_battery_30;
      RadioButton rulesBattery30 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBattery30 == null) {
        break missingId;
      }

      id = R.id.rules_battery_50;
      RadioButton rulesBattery50 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBattery50 == null) {
        break missingId;
      }

      id = R.id.rules_battery_70;
      RadioButton rulesBattery70 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBattery70 == null) {
        break missingId;
      }

      // Last required view; passing this check means every required id was present.
      id = R.id.rules_battery_90;
      RadioButton rulesBattery90 = ViewBindings.findChildViewById(rootView, id);
      if (rulesBattery90 == null) {
        break missingId;
      }

      // Ten arguments in total: the cast root, the two cards and seven radio buttons, in the same
      // order as the constructor's parameters.
      return new DialogDisplaybtryamoledBinding((CardView) rootView, dialogCancel, dialogOk,
          rulesAlways, rulesBattery10, rulesBattery20, rulesBattery30, rulesBattery50,
          rulesBattery70, rulesBattery90);
    }
    // For example, if rules_battery_30 and rules_battery_70 are both absent, the break happens at
    // rules_battery_30 first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
