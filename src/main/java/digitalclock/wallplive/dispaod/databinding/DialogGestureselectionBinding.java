/*
 * Inflates or wraps the dialog_gestureselection layout and exposes a cancel card, an ok card and
 * six radio buttons as final fields. Both inflate overloads end in bind. bind resolves the eight
 * ids in order, with the cards first and then the gesture ids in text order. bind throws a
 * NullPointerException naming the first id it cannot find. The binding only holds view references,
 * so which gesture is selected and what the cards do are handled by the caller.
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

public final class DialogGestureselectionBinding implements ViewBinding {
  /**
   * Outer CardView of the layout and the value of getRoot; bind's cast requires the layout root to
   * be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialogCancel;

  @NonNull
  public final CardView dialogOk;

  /**
   * Six independent radio button references follow; nothing here keeps them mutually exclusive or
   * records a selection.
   */
  @NonNull
  public final RadioButton gestureDisable;

  @NonNull
  public final RadioButton gestureDoubletap;

  @NonNull
  public final RadioButton gestureShake;

  @NonNull
  public final RadioButton gestureSingletap;

  @NonNull
  public final RadioButton gestureSwipedown;

  @NonNull
  public final RadioButton gestureSwipeup;

  /**
   * Private so every instance passes through bind, which finds all nine references before calling
   * it.
   */
  private DialogGestureselectionBinding(@NonNull CardView rootView,
      @NonNull CardView dialogCancel, @NonNull CardView dialogOk,
      @NonNull RadioButton gestureDisable, @NonNull RadioButton gestureDoubletap,
      @NonNull RadioButton gestureShake, @NonNull RadioButton gestureSingletap,
      @NonNull RadioButton gestureSwipedown, @NonNull RadioButton gestureSwipeup) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.gestureDisable = gestureDisable;
    this.gestureDoubletap = gestureDoubletap;
    this.gestureShake = gestureShake;
    this.gestureSingletap = gestureSingletap;
    this.gestureSwipedown = gestureSwipedown;
    this.gestureSwipeup = gestureSwipeup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGestureselectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGestureselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below attaches the
    // root, so the value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_gestureselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGestureselectionBinding bind(@NonNull View rootView) {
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

      // Gesture ids are checked in text order: disable, doubletap, shake, singletap, swipedown,
      // swipeup.
      id = R.id.gesture_disable;
      RadioButton gestureDisable = ViewBindings.findChildViewById(rootView, id);
      if (gestureDisable == null) {
        break missingId;
      }

      id = R.id.gesture_doubletap;
      RadioButton gestureDoubletap = ViewBindings.findChildViewById(rootView, id);
      if (gestureDoubletap == null) {
        break missingId;
      }

      id = R.id.gesture_shake;
      RadioButton gestureShake = ViewBindings.findChildViewById(rootView, id);
      if (gestureShake == null) {
        break missingId;
      }

      id = R.id.gesture_singletap;
      RadioButton gestureSingletap = ViewBindings.findChildViewById(rootView, id);
      if (gestureSingletap == null) {
        break missingId;
      }

      // For example, if gesture_swipedown and gesture_swipeup are both absent, the break happens
      // at gesture_swipedown and only that id is reported.
      id = R.id.gesture_swipedown;
      RadioButton gestureSwipedown = ViewBindings.findChildViewById(rootView, id);
      if (gestureSwipedown == null) {
        break missingId;
      }

      id = R.id.gesture_swipeup;
      RadioButton gestureSwipeup = ViewBindings.findChildViewById(rootView, id);
      if (gestureSwipeup == null) {
        break missingId;
      }

      // All six radio buttons share one type, so their argument order must match the constructor's
      // parameters or fields would point at the wrong buttons without any error.
      return new DialogGestureselectionBinding((CardView) rootView, dialogCancel, dialogOk,
          gestureDisable, gestureDoubletap, gestureShake, gestureSingletap, gestureSwipedown,
          gestureSwipeup);
    }
    // Converts the stored integer id to its resource name so the error reads as an id entry rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
