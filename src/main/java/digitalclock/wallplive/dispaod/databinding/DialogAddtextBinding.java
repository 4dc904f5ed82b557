/*
 * Inflates or wraps the dialog_addtext layout, whose top view is a RelativeLayout, and exposes
 * four child views as final fields: two images, a text input and a card. Either inflate overload
 * creates the view tree, and bind resolves the four ids in the order listed. bind fails with a
 * NullPointerException naming the first id it cannot find. The binding only holds references: it
 * reads no text and sets no listeners.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class DialogAddtextBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the bound view to RelativeLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addTextDoneTv;

  /**
   * Text input from the layout; the binding does not read or clear its content, so any text
   * handling belongs to the caller.
   */
  @NonNull
  public final EditText addTextEditText;

  @NonNull
  public final CardView cardviewDone;

  @NonNull
  public final ImageView closedialog;

  private DialogAddtextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addTextDoneTv,
      @NonNull EditText addTextEditText, @NonNull CardView cardviewDone,
      @NonNull ImageView closedialog) {
    this.rootView = rootView;
    this.addTextDoneTv = addTextDoneTv;
    this.addTextEditText = addTextEditText;
    this.cardviewDone = cardviewDone;
    this.closedialog = closedialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddtextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is free for the caller
    // to place in a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is left to the addView call
    // below so bind runs on the root in both paths.
    View root = inflater.inflate(R.layout.dialog_addtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddtextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_text_done_tv;
      ImageView addTextDoneTv = ViewBindings.findChildViewById(rootView, id);
      if (addTextDoneTv == null) {
        break missingId;
      }

      // Each lookup first stores its id, so a break leaves id set to exactly the view that was
      // missing.
      id = R.id.add_text_edit_text;
      EditText addTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (addTextEditText == null) {
        break missingId;
      }

      id = R.id.cardview_done;
      CardView cardviewDone = ViewBindings.findChildViewById(rootView, id);
      if (cardviewDone == null) {
        break missingId;
      }

      id = R.id.closedialog;
      ImageView closedialog = ViewBindings.findChildViewById(rootView, id);
      if (closedialog == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which is why every constructor
      // argument can be non-null.
      return new DialogAddtextBinding((RelativeLayout) rootView, addTextDoneTv, addTextEditText,
          cardviewDone, closedialog);
    }
    // For example, if add_text_done_tv and add_text_edit_text are both present but cardview_done
    // is absent, the thrown message names cardview_done, even if closedialog is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
