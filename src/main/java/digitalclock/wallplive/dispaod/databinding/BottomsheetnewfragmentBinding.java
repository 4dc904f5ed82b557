/*
 * Inflates or wraps the bottomsheetnewfragment layout and exposes its close image, its two cards
 * and its inner linear layout as final fields, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind, which looks up every required child id in a fixed order.
 * bind either builds the binding or throws, naming the first id it could not find. An instance
 * holds only these view references and keeps no other state.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class BottomsheetnewfragmentBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; it must be a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CardView digitalcard;

  @NonNull
  public final CardView emojicard;

  @NonNull
  public final LinearLayout layoutBottomSheet;

  private BottomsheetnewfragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull CardView digitalcard, @NonNull CardView emojicard,
      @NonNull LinearLayout layoutBottomSheet) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.digitalcard = digitalcard;
    this.emojicard = emojicard;
    this.layoutBottomSheet = layoutBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetnewfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters for the root, so its own layout_
    // sizing attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetnewfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when a parent is given: the parent only supplies layout
    // parameters, and addView below attaches the view, so both cases reach bind with the same
    // root.
    View root = inflater.inflate(R.layout.bottomsheetnewfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetnewfragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.digitalcard;
      CardView digitalcard = ViewBindings.findChildViewById(rootView, id);
      if (digitalcard == null) {
        break missingId;
      }

      id = R.id.emojicard;
      CardView emojicard = ViewBindings.findChildViewById(rootView, id);
      if (emojicard == null) {
        break missingId;
      }

      id = R.id.layoutBottomSheet;
      LinearLayout layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new BottomsheetnewfragmentBinding((LinearLayout) rootView, closeBtn, digitalcard,
          emojicard, layoutBottomSheet);
    }
    // For example, if close_btn is found but digitalcard is absent, id still holds
    // R.id.digitalcard, so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
