package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.support.NullChecks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import digitalclock.wallplive.dispaod.R;

import app.handlers.IndexedHolder;

import java.io.File;
import java.util.ArrayList;

import request.LoadOptions;

import transform.ImageTransformation;
import transform.SizingStrategies;
import transform.SizingStrategy;

import v2.ItemAdapter;
import v2.ItemHolder;
import v3.GridItemBinding;
import v4.CacheStrategy;

/**
 * Grid of watch-face folders. When limitToFour is set, at most four are shown.
 */
public final class WatchFaceAdapter extends ItemAdapter {
    public final Context context;
    public final boolean limitToFour;
    public final ItemCallback callback;
    public final ArrayList items;

    public WatchFaceAdapter(Context context, boolean limitToFour, IndexedHolder indexedHolder) {
        NullChecks.checkNotNullParameter(context, "context");
        this.context = context;
        this.limitToFour = limitToFour;
        this.callback = indexedHolder;
        this.items = new ArrayList();
    }

    @Override // v2.ItemAdapter
    public final int getItemCount() {
        // With limitToFour, 7 items give a count of 4 and 2 items give 2. A null list always gives
        // 0.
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

    @Override // v2.ItemAdapter
    public final void onBindViewHolder(ItemHolder holder, int position) {
        WatchFaceViewHolder2 watchFaceViewHolder = (WatchFaceViewHolder2) holder;
        Object obj = this.items.get(position);
        NullChecks.checkNotNull(obj);
        // Each item is a folder, and its thumbnail is thumb.png inside it. For example, /x/face1
        // becomes /x/face1/thumb.png.
        String thumbPath = ((File) obj).toString() + "/thumb.png";
        RequestManager requestManager = Glide.with(this.context);
        File file = new File(thumbPath);
        requestManager.getClass();
        LoadOptions options = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(file);
        options.getClass();
        SizingStrategy sizingStrategy = SizingStrategies.DEFAULT;
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) options.transform(new ImageTransformation()))
                .placeholder(R.drawable.place_holder)).cacheStrategy(CacheStrategy.DEFAULT)).seal();
        GridItemBinding binding = watchFaceViewHolder.binding;

        // The pro badge is always hidden here (8 is View.GONE).
        requestBuilder.into((ShapeableImageView) binding.preview);
        ((ImageView) binding.proIcon).setVisibility(8);
        ((ConstraintLayout) binding.container).setOnClickListener(new ItemClickHandler(position, this, watchFaceViewHolder));
    }

    @Override // v2.ItemAdapter
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        NullChecks.checkNotNullParameter(recyclerView, "parent");
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_watch_faces_grid_list, recyclerView, false);
        ConstraintLayout layout = (ConstraintLayout) viewInflate;
        // missingId follows the lookup that failed, so the exception names the view that is absent
        // from the layout.
        int missingId = R.id.img_pro;
        ImageView imageView = (ImageView) r0_2.f(R.id.img_pro, viewInflate);
        if (imageView != null) {
            missingId = R.id.img_watch_face;
            ShapeableImageView shapeableImageView = (ShapeableImageView) r0_2.f(R.id.img_watch_face, viewInflate);
            if (shapeableImageView != null) {
                return new WatchFaceViewHolder2(new GridItemBinding(layout, layout, imageView, shapeableImageView));
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
