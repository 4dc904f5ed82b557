/*
 * Binds the rowlayout_fontstyle layout, a LinearLayout root holding a FrameLayout, a CardView and
 * a TextView, all required. Both inflate overloads feed the new view into bind, which checks the
 * three IDs in turn and throws on the first missing one, so a returned binding never holds a null
 * field.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class RowlayoutFontstyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout parentview;

  @NonNull
  public final CardView relativeLayout;

  @NonNull
  public final TextView textstylePickerView;

  private RowlayoutFontstyleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout parentview, @NonNull CardView relativeLayout,
      @NonNull TextView textstylePickerView) {
    this.rootView = rootView;
    this.parentview = parentview;
    this.relativeLayout = relativeLayout;
    this.textstylePickerView = textstylePickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutFontstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutFontstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that the method gets the layout's own root
    // back, and parent is passed only for layout params. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.rowlayout_fontstyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutFontstyleBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that failed: if parentview and relativeLayout are found
    // but textstyle_picker_view is not, the message names textstyle_picker_view.
    missingId: {
      id = R.id.parentview;
      FrameLayout parentview = ViewBindings.findChildViewById(rootView, id);
      if (parentview == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CardView relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textstyle_picker_view;
      TextView textstylePickerView = ViewBindings.findChildViewById(rootView, id);
      if (textstylePickerView == null) {
        break missingId;
      }

      return new RowlayoutFontstyleBinding((LinearLayout) rootView, parentview, relativeLayout,
          textstylePickerView);
    }
    // getResourceName turns the failed ID into its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
