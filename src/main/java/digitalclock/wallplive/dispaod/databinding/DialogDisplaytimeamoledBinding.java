/*
 * Inflates or wraps the dialog_displaytimeamoled layout and exposes a cancel card, an ok card and
 * eight radio buttons as final fields. The inflate overloads hand the inflated root to bind. bind
 * resolves ten ids in sequence and throws on the first missing one. That sequence orders the
 * minute ids by their text, not their number, which decides which id an error reports. The binding
 * stores references only; choosing, reading or saving a selection is done by the caller.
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

public final class DialogDisplaytimeamoledBinding implements ViewBinding {
  /**
   * Top CardView of the layout, returned by getRoot and required by bind's cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialogCancel;

  @NonNull
  public final CardView dialogOk;

  /**
   * Eight radio button fields follow; they are independent references with no grouping or checked
   * state managed here.
   */
  @NonNull
  public final RadioButton rulesDisabled;

  @NonNull
  public final RadioButton rulesHour;

  /**
   * Field order mirrors text order of the ids, so rulesMinutes10 and rulesMinutes15 sit between
   * rulesMinutes1 and rulesMinutes2.
   */
  @NonNull
  public final RadioButton rulesMinutes1;

  @NonNull
  public final RadioButton rulesMinutes10;

  @NonNull
  public final RadioButton rulesMinutes15;

  @NonNull
  public final RadioButton rulesMinutes2;

  @NonNull
  public final RadioButton rulesMinutes30;

  @NonNull
  public final RadioButton rulesMinutes5;

  /**
   * Reachable only through bind, after all eleven references have been found.
   */
  private DialogDisplaytimeamoledBinding(@NonNull CardView rootView,
      @NonNull CardView dialogCancel, @NonNull CardView dialogOk,
      @NonNull RadioButton rulesDisabled, @NonNull RadioButton rulesHour,
      @NonNull RadioButton rulesMinutes1, @NonNull RadioButton rulesMinutes10,
      @NonNull RadioButton rulesMinutes15, @NonNull RadioButton rulesMinutes2,
      @NonNull RadioButton rulesMinutes30, @NonNull RadioButton rulesMinutes5) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.rulesDisabled = rulesDisabled;
    this.rulesHour = rulesHour;
    this.rulesMinutes1 = rulesMinutes1;
    this.rulesMinutes10 = rulesMinutes10;
    this.rulesMinutes15 = rulesMinutes15;
    this.rulesMinutes2 = rulesMinutes2;
    this.rulesMinutes30 = rulesMinutes30;
    this.rulesMinutes5 = rulesMinutes5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisplaytimeamoledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisplaytimeamoledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below performs attachment when asked,
    // keeping the returned root the layout's own CardView.
    View root = inflater.inflate(R.layout.dialog_displaytimeamoled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisplaytimeamoledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Order after the two cards: rules_disabled, rules_hour, then the minute ids in text order
      // 1, 10, 15, 2, 30, 5.
      id = R.id.rules_disabled;
      RadioButton rulesDisabled = ViewBindings.findChildViewById(rootView, id);
      if (rulesDisabled == null) {
        break missingId;
      }

      id = R.id.rules_hour;
      RadioButton rulesHour = ViewBindings.findChildViewById(rootView, id);
      if (rulesHour == null) {
        break missingId;
      }

      id = R.id.rules_minutes_1;
      RadioButton rulesMinutes1 = ViewBindings.findChildViewById(rootView, id);
      if (rulesMinutes1 == null) {
        break missingId;
      }

      id = R.id.rules_minutes_10;
      RadioButton rulesMinutes10 = ViewBindings.findChildViewById(rootView, id);
      if (rulesMinutes10 == null) {
        break missingId;
      }

      id = R.id.rules_minutes_15;
      RadioButton rulesMinutes15 = ViewBindings.findChildViewById(rootView, id);
      if (rulesMinutes15 == null) {
        break missingId;
      }

      // For example, if rules_minutes_2 and rules_minutes_15 are both absent, the break happens at
      // rules_minutes_15, which is checked earlier, so the error names that id and not
      // rules_minutes_2.
      id = R.id.rules_minutes_2;
      RadioButton rulesMinutes2 = ViewBindings.findChildViewById(rootView, id);
      if (rulesMinutes2 == null) {
        break missingId;
      }

      id = R.id.rules_minutes_30;
      RadioButton rulesMinutes30 = ViewBindings.findChildViewById(rootView, id);
      if (rulesMinutes30 == null) {
        break missingId;
      }

      // Final lookup; once rules_minutes_5 is found, every required view exists.
      id = R.id.rules_minutes_5;
      RadioButton rulesMinutes5 = ViewBindings.findChildViewById(rootView, id);
      if (rulesMinutes5 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two radio buttons
      // would compile yet bind each field to the wrong view, since all share the RadioButton type.
      return new DialogDisplaytimeamoledBinding((CardView) rootView, dialogCancel, dialogOk,
          rulesDisabled, rulesHour, rulesMinutes1, rulesMinutes10, rulesMinutes15, rulesMinutes2,
          rulesMinutes30, rulesMinutes5);
    }
    // id still holds the value stored just before the failing lookup, so the message names exactly
    // the missing view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
