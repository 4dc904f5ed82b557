/*
 * Shows a row of colour swatches from a list of colour ints and reports the chosen one. Each
 * swatch tints its image with its colour, and only the selected row shows a border. A click
 * records the position, passes the colour and position to the listener and rebinds all rows so the
 * border moves.
 */
package digitalclock.wallplive.dispaod.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import digitalclock.wallplive.dispaod.Interfaces.TexColourPositionListener;
import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

public class TextColourAdapter extends RecyclerView.Adapter<TextColourAdapter.ViewHolder> {
    private final Context context;
    public ArrayList<Integer> listdata;
    private final LayoutInflater inflater;
    /**
     * Starts at -1, so no swatch shows a border until the first click. The constructor's pos
     * argument does not set it.
     */
    public int selectedcolor = -1;
    public TexColourPositionListener texColourPositionListener;

    public TextColourAdapter(Context c, int pos, ArrayList<Integer> getFontlist, TexColourPositionListener texColourPositionListener) {
        this.context = c;
        this.listdata = getFontlist;
        this.inflater = LayoutInflater.from(c);
        this.texColourPositionListener = texColourPositionListener;
    }

    public TextColourAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextColourAdapter.ViewHolder(this.inflater.inflate(R.layout.rowlayout_textcolour, parent, false));
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Comparing against the holder's current adapter position keeps the border on the right
        // swatch after rows are recycled.
        if (selectedcolor == holder.getAdapterPosition()) {
            holder.bordercolour.setVisibility(View.VISIBLE);
        } else {
            holder.bordercolour.setVisibility(View.GONE);
        }

        Log.e("Checked", "onBindViewHolder:1 "+listdata.get(holder.getAdapterPosition()));

        // The stored int is used directly as the tint colour, so list entries must be colour
        // values rather than resource ids.
        holder.colours.setColorFilter(listdata.get(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              selectedcolor = holder.getAdapterPosition();
                if (texColourPositionListener != null) {
                    texColourPositionListener.onTextColorClick(listdata.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
                // A full rebind is needed because both the old and the new selected rows change
                // their border visibility.
                notifyDataSetChanged();
            }
        });
    }

    public int getItemCount() {
        return this.listdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView colours;
        ImageView bordercolour;
        public ViewHolder(View itemView) {
            super(itemView);
            this.colours = itemView.findViewById(R.id.colour);
            this.bordercolour = itemView.findViewById(R.id.border);
        }
    }
}
