/*
 * Shows a grid of saved creation folders. Each cell loads that folder's thumb.png through Glide
 * and sends taps to ItemClickHandler with kind 0. submitList replaces the whole list. With
 * limitToFour set, only the first four folders are shown. ItemClickHandler reads the callback, an
 * IndexedHolder, to decide which activity opens the preview.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.imageview.ShapeableImageView;

import digitalclock.wallplive.dispaod.R;

import app.handlers.IndexedHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import v3.GridItemBinding;

public final class WatchFaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final boolean limitToFour;
    /**
     * Declared as AdapterListener, but ItemClickHandler casts it to IndexedHolder, so any other
     * type fails on tap.
     */
    public final AdapterListener callback;
    public final ArrayList items;

    public WatchFaceAdapter(Context context, boolean limitToFour, IndexedHolder indexedHolder) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.limitToFour = limitToFour;
        this.callback = indexedHolder;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // With limitToFour, 7 folders count as 4 and 2 count as 2. Without it, every folder
        // counts, and a null list counts as 0.
        int count = 0;
        boolean limitToFour = this.limitToFour;
        ArrayList arrayList2 = this.items;
        if (limitToFour) {
            if (arrayList2 != null) {
                int size = arrayList2.size();
                count = 4;
                if (size < 4) {
                    count = arrayList2.size();
                }
            }
        } else if (arrayList2 != null) {
            count = arrayList2.size();
        }
        return count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WatchFaceViewHolder2 watchFaceViewHolder = (WatchFaceViewHolder2) holder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNull(obj);
        // Each item is a folder, and the image loaded is the thumb.png inside it, center-cropped,
        // with the placeholder shown while it loads.
        String thumbPath = ((File) obj).toString() + "/thumb.png";
        File file = new File(thumbPath);
        RequestBuilder requestBuilder = Glide.with(this.context).load(file).transform(new CenterCrop())
                .placeholder(R.drawable.place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GridItemBinding binding = watchFaceViewHolder.binding;

        // After the image request starts, the pro badge is hidden (8 is View.GONE). The container
        // then gets an ItemClickHandler holding this bound position, which the handler uses to
        // index items.
        requestBuilder.into((ShapeableImageView) binding.preview);
        ((ImageView) binding.proIcon).setVisibility(8);
        ((ConstraintLayout) binding.container).setOnClickListener(new ItemClickHandler(position, this, watchFaceViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_watch_faces_grid_list, recyclerView, false);
        ConstraintLayout layout = (ConstraintLayout) viewInflate;
        // missingId tracks which lookup is in progress, img_pro first and then img_watch_face, so
        // the exception below names the view that is absent.
        int missingId = R.id.img_pro;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.img_pro);
        if (imageView != null) {
            missingId = R.id.img_watch_face;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(viewInflate, R.id.img_watch_face);
            if (shapeableImageView != null) {
                // The inflated root is passed twice, once as the binding root and once as the
                // container.
                return new WatchFaceViewHolder2(new GridItemBinding(layout, layout, imageView, shapeableImageView));
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces the shown folders with list (creation folders, newest first) and redraws.
     */
    public final void submitList(List list) {
        items.clear();
        items.addAll(list);
        // Every row is redrawn, since no per-item change is computed.
        notifyDataSetChanged();
    }
}
