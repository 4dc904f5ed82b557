/*
 * Binds activity_my_creation. inflate creates the layout and passes it to bind, which resolves
 * seven child views by ID in order and throws, naming the first one that is absent. Several field
 * names differ from their layout IDs, so when editing the layout, go by the ID used in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import digitalclock.wallplive.dispaod.R;

/**
 * Binding of activity_my_creation, the grid of saved creations.
 */
public final class ActivityMyCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final FrameLayout appbar;
  @NonNull
  public final ConstraintLayout noDataLayout;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView title;
  @NonNull
  public final MaterialTextView materialTextView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityMyCreationBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout appbar, @NonNull ConstraintLayout noDataLayout, @NonNull ImageView backButton, @NonNull TextView title, @NonNull MaterialTextView materialTextView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.appbar = appbar;
    this.noDataLayout = noDataLayout;
    this.backButton = backButton;
    this.title = title;
    this.materialTextView = materialTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is the layout root; attaching
    // happens afterwards through addView only when requested.
    View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreationBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      FrameLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) break missingId;
      // noDataLayout is found under data_not_found, and backButton under iv_back.
      id = R.id.data_not_found;
      ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) break missingId;
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      // title is looked up by logo_maker; renaming that view in the layout means changing this ID,
      // not the field.
      id = R.id.logo_maker;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) break missingId;
      // progressBar comes from preview_overlay_progress_bar and recyclerView from rv_mycreation.
      id = R.id.preview_overlay_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.rv_mycreation;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      // Reached only when all seven lookups succeed; the layout root must be a ConstraintLayout
      // for this cast.
      return new ActivityMyCreationBinding((ConstraintLayout) rootView, appbar, noDataLayout, backButton, title, materialTextView, progressBar, recyclerView);
    }
    // For example, a layout without rv_mycreation fails here after the six earlier lookups
    // succeed, with id equal to R.id.rv_mycreation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
