/*
 * Shows one category of background or sticker templates as a two-column grid and fetches them page
 * by page from the template API. onCreateView binds the layout, reads the title and category
 * arguments, installs refresh and scroll listeners and starts the first load with clearing. Each
 * load enqueues a ResponseCallback that fills backgroundItems or stickerItems, stores the parsed
 * model, creates or updates the matching adapter and stops the spinner. page and the stored
 * model's total page count together decide, through hasMorePages, whether more pages can be
 * fetched.
 */
package app.wallpaper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.callbacks.ActivityResultAdapter;

import com.google.android.material.textview.MaterialTextView;

import digitalclock.wallplive.dispaod.R;

import app.wallpaper.callbacks.ContinueCallback;

import java.util.ArrayList;

import listeners.TemplateScrollListener;

import views.WorkArea;

import digitalclock.wallplive.dispaod.api.RetrofitInstance;

import cydetec.waeditor.wamaker.newadd.WAMainAPIRequest;
import cydetec.waeditor.wamaker.newadd.background.WABackgroundTemplatesMyCategoryModel;
import cydetec.waeditor.wamaker.newadd.sticker.WAStickerTemplatesByCategoryModel;

public class TemplateFragment extends Fragment {
   
   /**
    * Filled by ResponseCallback kind 0 and shared by reference with backgroundAdapter.
    */
   public final ArrayList backgroundItems = new ArrayList();
   public TemplateAdapter backgroundAdapter;
   public TemplateAdapter stickerAdapter;
   /**
    * Last background response received; its total page count drives hasMorePages.
    */
   public WABackgroundTemplatesMyCategoryModel backgroundModel;
   public final ArrayList stickerItems = new ArrayList();
   public WAStickerTemplatesByCategoryModel stickerModel;
   public ContinueCallback refreshListener;
   /**
    * Set in onCreateView. The load methods use it, so they must not run before the view is
    * created.
    */
   public WorkArea binding;
   /**
    * Compared case-insensitively with background; any other value is treated as the sticker
    * category.
    */
   public String category;
   public int currentPosition;
   public int loadedBackgrounds;
   public int loadedStickers;
   /**
    * Default title, replaced by the title argument in onCreateView and sent with every request.
    */
   public String title = "2 Fold";
   public boolean isLoading = false;
   /**
    * One-based page number, sent as a string with each request.
    */
   public int page = 1;

   public TemplateFragment() {
   }

   public TemplateFragment(ContinueCallback refreshListener) {
    this.refreshListener = refreshListener;
   }

   /**
    * Whether the server has pages after the current one (from the last page received).
    */
   public final boolean hasMorePages() {
    int total;
    // Uses the model for the current category. With no response yet the total is 0 and the result
    // is false; page 2 of 5 gives true, page 5 of 5 gives false.
    if (this.category != null && this.category.equalsIgnoreCase("background")) {
     total = this.backgroundModel != null ? this.backgroundModel.getTotalpage() : 0;
    } else {
     total = this.stickerModel != null ? this.stickerModel.getTotalpage() : 0;
    }
    return this.page < total;
   }

   /**
    * Shows the spinner, then requests the current page of background templates for title. The
    * result arrives asynchronously in ResponseCallback kind 0, which stops the spinner.
    */
   public final void loadBackgrounds(boolean clearFirst) {
    ((SwipeRefreshLayout) this.binding.swipeRefresh).setRefreshing(true);
    ((WAMainAPIRequest) RetrofitInstance.INSTANCE.getInstance().create(WAMainAPIRequest.class)).repoBackgroundTemplateByCategory("", "showBackgroundByCategory", "" + this.page, this.title).enqueue(new ResponseCallback(0, this, clearFirst));
   }

   /**
    * Same as loadBackgrounds but for stickers; the reply is handled by ResponseCallback kind 1.
    */
   public final void loadStickers(boolean clearFirst) {
    ((SwipeRefreshLayout) this.binding.swipeRefresh).setRefreshing(true);
    ((WAMainAPIRequest) RetrofitInstance.INSTANCE.getInstance().create(WAMainAPIRequest.class)).repoStickerTemplateByCategory("", "showStickerByCategory",
     "" + this.page, this.title).enqueue(new ResponseCallback(1, this, clearFirst));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.wa_bg_sticker_fragment, container, false);
    // missingId is moved ahead before each lookup, so the exception names the first child that was
    // not found.
    int missingId = R.id.animation_view1;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.animation_view1);
    if (imageView != null) {
     missingId = R.id.cl_category_data_not_found;
     ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_category_data_not_found);
     if (constraintLayout != null) {
      missingId = R.id.rv_category_data;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_category_data);
      if (recyclerView != null) {
       missingId = R.id.swipeMain;
       SwipeRefreshLayout swipeRefreshLayout =
        (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeMain);
       if (swipeRefreshLayout != null) {
        missingId = R.id.tv_not_found;
        MaterialTextView materialTextView =
         (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_not_found);
        if (materialTextView != null) {
         this.binding = new WorkArea((ConstraintLayout) inflate,
          imageView, constraintLayout, recyclerView, swipeRefreshLayout,
          materialTextView);
         // Without arguments nothing is loaded, and the not-found layout is shown instead of the
         // grid.
         if (getArguments() != null) {
          this.title = getArguments().getString("title");
          this.category = getArguments().getString("category");
          // Reuses the layout manager declared in the layout file; the cast requires it to be a
          // GridLayoutManager.
          GridLayoutManager gridLayoutManager =
           (GridLayoutManager) ((RecyclerView) this.binding.recyclerView).getLayoutManager();
          // Both categories set two columns.
          if (this.category.equalsIgnoreCase("background")) {
           gridLayoutManager.setSpanCount(2);
           ((RecyclerView) this.binding.recyclerView).setLayoutManager(gridLayoutManager);
          } else {
           gridLayoutManager.setSpanCount(2);
           ((RecyclerView) this.binding.recyclerView).setLayoutManager(gridLayoutManager);
          }
          ((SwipeRefreshLayout) this.binding.swipeRefresh)
           .setOnRefreshListener(
            new ActivityResultAdapter(this, 20));
          if (this.category.equalsIgnoreCase("background")) {
           // The first load clears any earlier items.
           loadBackgrounds(true);
          } else {
           loadStickers(true);
          }
          ((RecyclerView) this.binding.recyclerView).addOnScrollListener(new TemplateScrollListener(this, gridLayoutManager, 1));
         } else {
          ((RecyclerView) this.binding.recyclerView).setVisibility(8);
          ((ConstraintLayout) this.binding.notFoundLayout).setVisibility(0);
         }
         return inflate;
        }
       }
      }
     }
    }
    // Reached only when a child view is missing from the inflated layout.
    throw new NullPointerException(
     "Missing required view with ID: ".concat(
      inflate.getResources().getResourceName(missingId)));
   }

   @Override
   public final void onResume() {
    // Redraws both grids on return, so pro labels reflect a premium state that changed while the
    // fragment was paused.
    super.onResume();
    TemplateAdapter sticker = this.stickerAdapter;
    if (sticker != null) {
     sticker.notifyDataSetChanged();
    }
    TemplateAdapter background = this.backgroundAdapter;
    if (background != null) {
     background.notifyDataSetChanged();
    }
   }
}
