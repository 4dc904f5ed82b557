/*
 * Binds the rowlayout_positiongravity layout: a LinearLayout root with an ImageView, a nested
 * LinearLayout, a FrameLayout, a CardView and nine views pos1 to pos9. All fourteen children are
 * required. The inflate overloads only build the view tree and delegate to bind. bind resolves
 * every ID in a fixed order and either returns a binding with all fields set or throws for the
 * first ID it cannot find.
 */
package digitalclock.wallplive.dispaod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digitalclock.wallplive.dispaod.R;

public final class RowlayoutPositiongravityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultlayout;

  @NonNull
  public final LinearLayout llAllpos;

  @NonNull
  public final FrameLayout parentview;

  /**
   * pos1 to pos9 are typed as plain View, so a view of any type carrying these IDs satisfies the
   * lookup, and no narrower cast is made.
   */
  @NonNull
  public final View pos1;

  @NonNull
  public final View pos2;

  @NonNull
  public final View pos3;

  @NonNull
  public final View pos4;

  @NonNull
  public final View pos5;

  @NonNull
  public final View pos6;

  @NonNull
  public final View pos7;

  @NonNull
  public final View pos8;

  @NonNull
  public final View pos9;

  @NonNull
  public final CardView relativeLayout;

  private RowlayoutPositiongravityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defaultlayout, @NonNull LinearLayout llAllpos,
      @NonNull FrameLayout parentview, @NonNull View pos1, @NonNull View pos2, @NonNull View pos3,
      @NonNull View pos4, @NonNull View pos5, @NonNull View pos6, @NonNull View pos7,
      @NonNull View pos8, @NonNull View pos9, @NonNull CardView relativeLayout) {
    this.rootView = rootView;
    this.defaultlayout = defaultlayout;
    this.llAllpos = llAllpos;
    this.parentview = parentview;
    this.pos1 = pos1;
    this.pos2 = pos2;
    this.pos3 = pos3;
    this.pos4 = pos4;
    this.pos5 = pos5;
    this.pos6 = pos6;
    this.pos7 = pos7;
    this.pos8 = pos8;
    this.pos9 = pos9;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutPositiongravityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutPositiongravityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView is called here instead, so root is the inflated layout
    // that bind needs rather than parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rowlayout_positiongravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutPositiongravityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break exits with id naming the view that was not
    // found. With defaultlayout, ll_allpos, parentview and pos1 to pos3 present but pos4 absent,
    // the lookups stop at pos4, the exception names pos4, and pos5 through relativeLayout are left
    // unchecked.
    missingId: {
      id = R.id.defaultlayout;
      ImageView defaultlayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultlayout == null) {
        break missingId;
      }

      id = R.id.ll_allpos;
      LinearLayout llAllpos = ViewBindings.findChildViewById(rootView, id);
      if (llAllpos == null) {
        break missingId;
      }

      id = R.id.parentview;
      FrameLayout parentview = ViewBindings.findChildViewById(rootView, id);
      if (parentview == null) {
        break missingId;
      }

      id = R.id.pos1;
      View pos1 = ViewBindings.findChildViewById(rootView, id);
      if (pos1 == null) {
        break missingId;
      }

      id = R.id.pos2;
      View pos2 = ViewBindings.findChildViewById(rootView, id);
      if (pos2 == null) {
        break missingId;
      }

      id = R.id.pos3;
      View pos3 = ViewBindings.findChildViewById(rootView, id);
      if (pos3 == null) {
        break missingId;
      }

      id = R.id.pos4;
      View pos4 = ViewBindings.findChildViewById(rootView, id);
      if (pos4 == null) {
        break missingId;
      }

      id = R.id.pos5;
      View pos5 = ViewBindings.findChildViewById(rootView, id);
      if (pos5 == null) {
        break missingId;
      }

      id = R.id.pos6;
      View pos6 = ViewBindings.findChildViewById(rootView, id);
      if (pos6 == null) {
        break missingId;
      }

      id = R.id.pos7;
      View pos7 = ViewBindings.findChildViewById(rootView, id);
      if (pos7 == null) {
        break missingId;
      }

      id = R.id.pos8;
      View pos8 = ViewBindings.findChildViewById(rootView, id);
      if (pos8 == null) {
        break missingId;
      }

      id = R.id.pos9;
      View pos9 = ViewBindings.findChildViewById(rootView, id);
      if (pos9 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CardView relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The argument order must match the private constructor: root, defaultlayout, llAllpos,
      // parentview, pos1 through pos9, then relativeLayout. The pos views all share the type View,
      // so swapping two of them would still compile.
      return new RowlayoutPositiongravityBinding((LinearLayout) rootView, defaultlayout, llAllpos,
          parentview, pos1, pos2, pos3, pos4, pos5, pos6, pos7, pos8, pos9, relativeLayout);
    }
    // Reached only through a break; the full resource name of the failed ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
