/*
 * RecyclerView adapter of colour swatches. Each row tints its image with a colour int from
 * listdata and shows a border when its position equals selectedcolor. A tap stores that position,
 * reports the colour and position to the listener, and rebinds every row so the previous border
 * disappears.
 */
package digitalclock.wallplive.dispaod.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import digitalclock.wallplive.dispaod.Interfaces.BgColourPositionListener;
import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

public class BgColourAdapter extends RecyclerView.Adapter<BgColourAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    public BgColourPositionListener bgColourPositionListener;
    /**
     * Adapter position of the highlighted swatch; -1 matches no row, so no border shows until a
     * tap or the caller sets it.
     */
    public int selectedcolor = -1;
    public ArrayList<Integer> listdata;

    public BgColourAdapter(Context c, int imageresource, ArrayList<Integer> getFontlist, BgColourPositionListener bgColourPositionListener1) {
        this.context = c;
        this.listdata = getFontlist;
        inflater = LayoutInflater.from(c);
        bgColourPositionListener = bgColourPositionListener1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rowlayout_textcolour, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (selectedcolor == holder.getAdapterPosition()) {
            holder.bordercolour.setVisibility(View.VISIBLE);
        } else {
            holder.bordercolour.setVisibility(View.GONE);
        }
        // setColorFilter(int) takes an ARGB colour, so listdata entries must be colour values, not
        // resource ids.
        holder.colours.setColorFilter(listdata.get(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time, not the value captured at bind time, so a row
                // that has moved still reports its current index.
                selectedcolor = holder.getAdapterPosition();
                if (bgColourPositionListener != null) {
                    bgColourPositionListener.onBgColorClick(listdata.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
                // A full rebind is needed because the previously selected row must also redraw to
                // hide its border.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView colours;
        ImageView bordercolour;
        public ViewHolder(View itemView) {
            super(itemView);
            this.colours = itemView.findViewById(R.id.colour);
            this.bordercolour = itemView.findViewById(R.id.border);
        }
    }


}
