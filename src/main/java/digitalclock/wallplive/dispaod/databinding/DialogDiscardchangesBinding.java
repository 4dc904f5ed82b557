/*
 * Inflates or wraps the dialog_discardchanges layout, whose top view is itself a CardView, and
 * exposes two child cards and two text views as final fields. The inflate overloads build the tree
 * and hand it to bind. bind resolves dialog_cancel, dialog_ok, header_dialog and txt_dialog in
 * that order and throws if any of them is absent. Callers then attach behaviour to the exposed
 * views.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class DialogDiscardchangesBinding implements ViewBinding {
  /**
   * Outer CardView of the layout, distinct from the two child cards below; getRoot returns this
   * one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialogCancel;

  @NonNull
  public final CardView dialogOk;

  /**
   * Text view from the layout; the binding sets no text, so what it shows comes from the layout or
   * the caller.
   */
  @NonNull
  public final TextView headerDialog;

  @NonNull
  public final TextView txtDialog;

  private DialogDiscardchangesBinding(@NonNull CardView rootView, @NonNull CardView dialogCancel,
      @NonNull CardView dialogOk, @NonNull TextView headerDialog, @NonNull TextView txtDialog) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.headerDialog = headerDialog;
    this.txtDialog = txtDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscardchangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardchangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind needs in order to cast it to CardView.
    View root = inflater.inflate(R.layout.dialog_discardchanges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardchangesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The two card ids come first, so a layout missing both a card and a text view reports the
      // card.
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

      id = R.id.header_dialog;
      TextView headerDialog = ViewBindings.findChildViewById(rootView, id);
      if (headerDialog == null) {
        break missingId;
      }

      id = R.id.txt_dialog;
      TextView txtDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtDialog == null) {
        break missingId;
      }

      // Building the binding requires every lookup above to have succeeded, and requires the root
      // to be a CardView or the cast throws.
      return new DialogDiscardchangesBinding((CardView) rootView, dialogCancel, dialogOk,
          headerDialog, txtDialog);
    }
    // For example, if only txt_dialog is missing, every earlier check passes, id ends as
    // R.id.txt_dialog, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
