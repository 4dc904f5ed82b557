/*
 * Adapter of emoji images loaded from asset paths in listdata, reusing the background row layout.
 * Unlike BgImageAdapter, it treats every row alike: first_imgbg is hidden, the image loads through
 * Glide, is inset by a 16sdp padding and drawn centred without scaling. A tap reports the entry
 * and position to the listener, then stores selectedfont and rebinds all rows so only one border
 * shows.
 */
package digitalclock.wallplive.dispaod.Adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import digitalclock.wallplive.dispaod.Interfaces.BgEmojiPositionListener;
import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.ViewHolder> {

    /**
     * Adapter position of the bordered emoji; -1 means none until the first tap.
     */
    public int selectedfont = -1;
    public ArrayList<String> listdata;
    private final Context context;
    private final LayoutInflater inflater;
    public BgEmojiPositionListener bgEmojiPositionListener;

    public EmojiAdapter(Context c, int imageresource, ArrayList<String> getFontlist, BgEmojiPositionListener bgEmojiPositionListener1) {
        this.context = c;
        this.listdata = getFontlist;
        inflater = LayoutInflater.from(c);
        bgEmojiPositionListener = bgEmojiPositionListener1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rowlayout_bgcolour, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Uri imageuri;
        String uriimage = ("file:///android_asset/" + listdata.get(holder.getAdapterPosition()));

        holder.selectionborder.setVisibility(View.GONE);
        // The shared row layout has a first-item placeholder that only BgImageAdapter uses, so it
        // is hidden on every row here.
        holder.first_imgbg.setVisibility(View.GONE);
        imageuri = Uri.parse(uriimage);
        Glide.with(this.context).load(imageuri).into(holder.imgbg);
        // The _16sdp dimension is converted to whole pixels, truncating any fraction, and the same
        // value is applied to all four sides.
        int efects = context.getResources().getDimensionPixelOffset(R.dimen._16sdp);
        holder.imgbg.setPadding(efects, efects, efects, efects);
        // CENTER draws the bitmap at its own size without scaling, so together with the padding
        // the emoji sits small in the middle of the cell.
        holder.imgbg.setScaleType(ImageView.ScaleType.CENTER);
        if (selectedfont == holder.getAdapterPosition()) {
            holder.selectionborder.setVisibility(View.VISIBLE);
        } else {
            holder.selectionborder.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bgEmojiPositionListener != null) {
                    bgEmojiPositionListener.onEmojiClick(listdata.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
                // Set after the listener call, so a listener that reads selectedfont still sees
                // the previous row.
                selectedfont = holder.getAdapterPosition();
                // Rebinds all rows so the old border is hidden and the new one is shown.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgbg, first_imgbg;
        ImageView selectionborder;
        public ViewHolder(View itemView) {
            super(itemView);
            this.imgbg = itemView.findViewById(R.id.imgbg);
            this.first_imgbg = itemView.findViewById(R.id.first_imgbg);
            this.selectionborder = itemView.findViewById(R.id.selectionborder);
        }
    }
}
