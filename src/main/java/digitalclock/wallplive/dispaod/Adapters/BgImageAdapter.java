/*
 * Adapter of background thumbnails whose listdata entries are paths inside the app assets.
 * Position 0 is special: it shows the first_imgbg view and never loads an image or shows a border.
 * Every other row loads its asset through Glide and shows a border when selected. A tap reports
 * the entry and position to the listener, then records selectedfont and rebinds all rows.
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

import digitalclock.wallplive.dispaod.Interfaces.BgImagePositionListener;
import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

public class BgImageAdapter extends RecyclerView.Adapter<BgImageAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;

    public BgImagePositionListener bgColourPositionListener;
    /**
     * Adapter position of the highlighted row, or -1 for none. Row 0 never shows a border even
     * when stored here, because the border check runs only in the non-zero branch.
     */
    public int selectedfont = -1;
    public ArrayList<String> listdata;

    public BgImageAdapter(Context c, int imageresource, ArrayList<String> getFontlist, BgImagePositionListener bgColourPositionListener1) {
        this.context = c;
        this.listdata = getFontlist;
        inflater = LayoutInflater.from(c);
        bgColourPositionListener = bgColourPositionListener1;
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

        // The border is hidden first so that a recycled holder from a selected row does not carry
        // its border onto row 0.
        holder.selectionborder.setVisibility(View.GONE);
        if (holder.getAdapterPosition() == 0) {
            holder.first_imgbg.setVisibility(View.VISIBLE);
        } else {
            holder.first_imgbg.setVisibility(View.GONE);
            imageuri = Uri.parse(uriimage);
            // Glide loads asynchronously and binds the request to this holder's ImageView, so fast
            // scrolling replaces pending loads instead of stacking them.
            Glide.with(this.context).load(imageuri).into(holder.imgbg);
            if (selectedfont == holder.getAdapterPosition()) {
                holder.selectionborder.setVisibility(View.VISIBLE);
            } else {
                holder.selectionborder.setVisibility(View.GONE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before selectedfont changes, so during the callback the
                // field still holds the previous selection.
                if (bgColourPositionListener != null) {
                    bgColourPositionListener.onBgClick(listdata.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
                selectedfont = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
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
