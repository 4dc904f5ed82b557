/*
 * Gives typed, non-null references to the ten child views of the AOD preview layout, whose root is
 * a FrameLayout. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already-inflated root straight to bind. bind looks up each child
 * once, in a fixed order, and builds the instance only when every one is found; otherwise it
 * throws, so a returned binding never holds a null field. All fields are final and set once by the
 * private constructor, and the class keeps no other state.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class ActivityPreviewAodBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as the ViewBinding interface requires; it is typed
   * FrameLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView backbtn;

  @NonNull
  public final CardView deletebtn;

  @NonNull
  public final CardView edit;

  @NonNull
  public final FrameLayout flNativeSmallPlaceholder;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout rootFrameLl;

  @NonNull
  public final CardView setasaod;

  @NonNull
  public final TextView tvNavads;

  @NonNull
  public final TextView txtSetas;

  @NonNull
  public final ImageView wallpaper;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityPreviewAodBinding(@NonNull FrameLayout rootView, @NonNull CardView backbtn,
      @NonNull CardView deletebtn, @NonNull CardView edit, @NonNull FrameLayout flNativeSmallPlaceholder,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout rootFrameLl, @NonNull CardView setasaod,
      @NonNull TextView tvNavads, @NonNull TextView txtSetas, @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.deletebtn = deletebtn;
    this.edit = edit;
    this.flNativeSmallPlaceholder = flNativeSmallPlaceholder;
    this.llBottom = llBottom;
    this.rootFrameLl = rootFrameLl;
    this.setasaod = setasaod;
    this.tvNavads = tvNavads;
    this.txtSetas = txtSetas;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewAodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewAodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent, if given, still
    // supplies layout params for the root; attaching is then done by addView, which means a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_aod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewAodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backbtn;
      // findChildViewById searches only the descendants of rootView, not rootView itself. The
      // result is cast to CardView at this assignment, so a view of another class under this id
      // throws ClassCastException rather than yielding null.
      CardView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      CardView deletebtn = ViewBindings.findChildViewById(rootView, id);
      if (deletebtn == null) {
        break missingId;
      }

      id = R.id.edit;
      CardView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fl_native_small_placeholder;
      FrameLayout flNativeSmallPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeSmallPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.root_frame_ll;
      FrameLayout rootFrameLl = ViewBindings.findChildViewById(rootView, id);
      if (rootFrameLl == null) {
        break missingId;
      }

      id = R.id.setasaod;
      CardView setasaod = ViewBindings.findChildViewById(rootView, id);
      if (setasaod == null) {
        break missingId;
      }

      id = R.id.tv_navads;
      TextView tvNavads = ViewBindings.findChildViewById(rootView, id);
      if (tvNavads == null) {
        break missingId;
      }

      id = R.id.txt_setas;
      TextView txtSetas = ViewBindings.findChildViewById(rootView, id);
      if (txtSetas == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout's top element is not a FrameLayout.
      return new ActivityPreviewAodBinding((FrameLayout) rootView, backbtn, deletebtn, edit,
          flNativeSmallPlaceholder, llBottom, rootFrameLl, setasaod, tvNavads, txtSetas, wallpaper);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view; for example, if backbtn and deletebtn exist but edit does not, the message
    // names the edit id.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all-or-nothing: one missing view aborts with an unchecked exception rather than
    // returning a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
