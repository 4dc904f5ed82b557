/*
 * Looks up the twenty views of the preview layout once and keeps them as final non-null fields, so
 * screens reach them without repeated searches. inflate builds the layout and hands its root to
 * bind. bind finds each child by ID in a fixed order, stops at the first one absent and throws an
 * error naming that ID, and otherwise passes every view to the private constructor. Instances
 * therefore come only from bind or inflate, and every field refers to a view that was found.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import digitalclock.wallplive.dispaod.R;
import myviews.wallaodd.editor.PixelView;

/**
 * Binding of activity_preview, the template and creation preview screen.
 */
public final class PreviewBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the given view to ConstraintLayout without looking it up, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView blurImg;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView fullPreviewButton;
  @NonNull
  public final FrameLayout previewContainer;
  @NonNull
  public final MaterialCardView previewCard;
  /**
   * editorPixelView and previewPixelView are two separate PixelView fields, bound from
   * editor_pixel_view and preview_pixel_view.
   */
  @NonNull
  public final PixelView editorPixelView;
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final LinearLayout actionsLayout;
  @NonNull
  public final TextView editButton;
  @NonNull
  public final TextView setAodButton;
  @NonNull
  public final TextView setWallpaperButton;
  @NonNull
  public final TextView deleteButton;
  @NonNull
  public final FrameLayout fullPreviewLayout;
  @NonNull
  public final PixelView previewPixelView;
  @NonNull
  public final ConstraintLayout progressLayout;
  @NonNull
  public final CircularProgressIndicator progressIndicator;
  @NonNull
  public final TextView percentText;
  @NonNull
  public final TextView textDownload;
  @NonNull
  public final ProgressBar progressBar;

  private PreviewBinding(@NonNull ConstraintLayout root, @NonNull ImageView blurImg, @NonNull ImageView backButton, @NonNull ImageView fullPreviewButton, @NonNull FrameLayout previewContainer, @NonNull MaterialCardView previewCard, @NonNull PixelView editorPixelView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout actionsLayout, @NonNull TextView editButton, @NonNull TextView setAodButton, @NonNull TextView setWallpaperButton, @NonNull TextView deleteButton, @NonNull FrameLayout fullPreviewLayout, @NonNull PixelView previewPixelView, @NonNull ConstraintLayout progressLayout, @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView percentText, @NonNull TextView textDownload, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.blurImg = blurImg;
    this.backButton = backButton;
    this.fullPreviewButton = fullPreviewButton;
    this.previewContainer = previewContainer;
    this.previewCard = previewCard;
    this.editorPixelView = editorPixelView;
    this.shimmerLayout = shimmerLayout;
    this.actionsLayout = actionsLayout;
    this.editButton = editButton;
    this.setAodButton = setAodButton;
    this.setWallpaperButton = setWallpaperButton;
    this.deleteButton = deleteButton;
    this.fullPreviewLayout = fullPreviewLayout;
    this.previewPixelView = previewPixelView;
    this.progressLayout = progressLayout;
    this.progressIndicator = progressIndicator;
    this.percentText = percentText;
    this.textDownload = textDownload;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same root view that bind received, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without a parent for layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters, with attach false; the root is
    // then added by hand when attachToParent is true, before bind runs.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the view being searched, so when a lookup fails and breaks out,
    // the error below can name that exact view.
    int id;
    // Each lookup assigns id before searching and breaks out of the labelled block on null,
    // leaving later views unsearched; reaching the return means all nineteen children were found.
    missingId: {
      id = R.id.blur_img;
      // findChildViewById returns a generic type, so a view with this ID but another class fails
      // here with ClassCastException rather than reaching the missing-view error.
      ImageView blurImg = ViewBindings.findChildViewById(rootView, id);
      if (blurImg == null) break missingId;
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.iv_full_preview;
      ImageView fullPreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (fullPreviewButton == null) break missingId;
      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) break missingId;
      id = R.id.preview_card;
      MaterialCardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) break missingId;
      id = R.id.editor_pixel_view;
      // For example, if editor_pixel_view is absent, id is R.id.editor_pixel_view when the block
      // is left, and the thrown message ends with that resource's full name.
      PixelView editorPixelView = ViewBindings.findChildViewById(rootView, id);
      if (editorPixelView == null) break missingId;
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) break missingId;
      id = R.id.ll_preview_actions;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) break missingId;
      id = R.id.txt_edit;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) break missingId;
      id = R.id.txt_set_aod;
      TextView setAodButton = ViewBindings.findChildViewById(rootView, id);
      if (setAodButton == null) break missingId;
      id = R.id.txt_set_wallpaper;
      TextView setWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperButton == null) break missingId;
      id = R.id.txt_delete;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) break missingId;
      id = R.id.full_preview_layout;
      FrameLayout fullPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullPreviewLayout == null) break missingId;
      id = R.id.preview_pixel_view;
      PixelView previewPixelView = ViewBindings.findChildViewById(rootView, id);
      if (previewPixelView == null) break missingId;
      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) break missingId;
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) break missingId;
      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) break missingId;
      id = R.id.text_download;
      TextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      // Views of the same type, such as the five TextViews, must stay in constructor order here,
      // since a swap between them would still compile.
      return new PreviewBinding((ConstraintLayout) rootView, blurImg, backButton, fullPreviewButton, previewContainer, previewCard, editorPixelView, shimmerLayout, actionsLayout, editButton, setAodButton, setWallpaperButton, deleteButton, fullPreviewLayout, previewPixelView, progressLayout, progressIndicator, percentText, textDownload, progressBar);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, which
    // becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
