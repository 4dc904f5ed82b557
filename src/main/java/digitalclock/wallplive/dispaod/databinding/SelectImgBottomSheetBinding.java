/*
 * Binds the select_img_bottom_sheet layout, a CardView root holding three SwitchCompat toggles,
 * two CardView buttons and two LinearLayouts. The inflate overloads build the tree and delegate to
 * bind, which looks up seven children by ID and throws for the first missing one.
 * layoutBottomSheet is not looked up; it is the root card itself, so it and getRoot() return the
 * same object.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class SelectImgBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SwitchCompat btnDrawoverSetting;

  @NonNull
  public final SwitchCompat btnMiuiSetting;

  @NonNull
  public final SwitchCompat btnPhoneState;

  @NonNull
  public final CardView dialogCancel;

  @NonNull
  public final CardView dialogOk;

  /**
   * This is the same instance as rootView, so a change made through either reference affects the
   * one card.
   */
  @NonNull
  public final CardView layoutBottomSheet;

  @NonNull
  public final LinearLayout llMiuipermission;

  @NonNull
  public final LinearLayout miuipermissionimg;

  private SelectImgBottomSheetBinding(@NonNull CardView rootView,
      @NonNull SwitchCompat btnDrawoverSetting, @NonNull SwitchCompat btnMiuiSetting,
      @NonNull SwitchCompat btnPhoneState, @NonNull CardView dialogCancel,
      @NonNull CardView dialogOk, @NonNull CardView layoutBottomSheet,
      @NonNull LinearLayout llMiuipermission, @NonNull LinearLayout miuipermissionimg) {
    this.rootView = rootView;
    this.btnDrawoverSetting = btnDrawoverSetting;
    this.btnMiuiSetting = btnMiuiSetting;
    this.btnPhoneState = btnPhoneState;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.layoutBottomSheet = layoutBottomSheet;
    this.llMiuipermission = llMiuipermission;
    this.miuipermissionimg = miuipermissionimg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImgBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImgBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root. A true attachToParent is
    // honoured by addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.select_img_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImgBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves it on the missing view. For example, with
    // btn_drawover_setting and btn_miui_setting found but btn_phoneState absent, the error names
    // btn_phoneState, and the dialog buttons are never searched.
    missingId: {
      id = R.id.btn_drawover_setting;
      SwitchCompat btnDrawoverSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawoverSetting == null) {
        break missingId;
      }

      id = R.id.btn_miui_setting;
      SwitchCompat btnMiuiSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnMiuiSetting == null) {
        break missingId;
      }

      id = R.id.btn_phoneState;
      SwitchCompat btnPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneState == null) {
        break missingId;
      }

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

      // The root card itself is the bottom sheet layout
      CardView layoutBottomSheet = (CardView) rootView;

      // The root cast just above cannot fail a lookup and does not change id. The remaining two
      // lookups then report a missing ll_miuipermission or miuipermissionimg the same way as the
      // earlier ones.
      id = R.id.ll_miuipermission;
      LinearLayout llMiuipermission = ViewBindings.findChildViewById(rootView, id);
      if (llMiuipermission == null) {
        break missingId;
      }

      id = R.id.miuipermissionimg;
      LinearLayout miuipermissionimg = ViewBindings.findChildViewById(rootView, id);
      if (miuipermissionimg == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutBottomSheet. The cast throws
      // ClassCastException if the root is not a CardView.
      return new SelectImgBottomSheetBinding((CardView) rootView, btnDrawoverSetting,
          btnMiuiSetting, btnPhoneState, dialogCancel, dialogOk, layoutBottomSheet, llMiuipermission,
          miuipermissionimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
