/*
 * Inflates or wraps the dialog_displayamoled layout and exposes its cancel and ok cards plus three
 * radio buttons as final fields. Both inflate overloads feed bind, which checks five ids in order:
 * the two cards, then rules_both_charging, rules_while_charging and rules_while_not_charging. bind
 * throws naming the first one that is absent. The binding groups nothing: which button is checked
 * and what the cards do on click are left to the caller.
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

public final class DialogDisplayamoledBinding implements ViewBinding {
  /**
   * Top CardView of the layout and the value of getRoot; the child cards below are separate views.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialogCancel;

  @NonNull
  public final CardView dialogOk;

  /**
   * One of three radio button references held side by side; the binding does not link them, so any
   * exclusive checking comes from the layout or caller code.
   */
  @NonNull
  public final RadioButton rulesBothCharging;

  @NonNull
  public final RadioButton rulesWhileCharging;

  @NonNull
  public final RadioButton rulesWhileNotCharging;

  private DialogDisplayamoledBinding(@NonNull CardView rootView, @NonNull CardView dialogCancel,
      @NonNull CardView dialogOk, @NonNull RadioButton rulesBothCharging,
      @NonNull RadioButton rulesWhileCharging, @NonNull RadioButton rulesWhileNotCharging) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.rulesBothCharging = rulesBothCharging;
    this.rulesWhileCharging = rulesWhileCharging;
    this.rulesWhileNotCharging = rulesWhileNotCharging;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplayamoledBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplayamoledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the explicit addView below performs
    // attachment when requested, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.dialog_displayamoled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplayamoledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The same dialog_cancel and dialog_ok ids are resolved in each dialog binding, but only
      // within this root, so each dialog instance gets its own cards.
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

      // From this point each radio button lookup follows the same pattern: store the id, find the
      // view, break on null.
      id = R.id.rules_both_charging;
      RadioButton rulesBothCharging = ViewBindings.findChildViewById(rootView, id);
      if (rulesBothCharging == null) {
        break missingId;
      }

      id = R.id.rules_while_charging;
      RadioButton rulesWhileCharging = ViewBindings.findChildViewById(rootView, id);
      if (rulesWhileCharging == null) {
        break missingId;
      }

      id = R.id.rules_while_not_charging;
      RadioButton rulesWhileNotCharging = ViewBindings.findChildViewById(rootView, id);
      if (rulesWhileNotCharging == null) {
        break missingId;
      }

      // Five non-null views reach the constructor; a root that is not a CardView fails at the cast
      // with a ClassCastException.
      return new DialogDisplayamoledBinding((CardView) rootView, dialogCancel, dialogOk,
          rulesBothCharging, rulesWhileCharging, rulesWhileNotCharging);
    }
    // For example, if rules_while_charging is absent but everything checked before it exists, id
    // holds R.id.rules_while_charging and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
