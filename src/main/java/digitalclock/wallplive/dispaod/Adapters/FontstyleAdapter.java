/*
 * Adapter that previews fonts. Each listdata entry is a font path inside the assets, and each
 * row's TextView is drawn in that typeface. The selected row gets the bg_frame_fontstyle
 * background, and every other row has its background cleared. A tap stores the position, reports
 * the path and position to the listener, and rebinds all rows.
 */
package digitalclock.wallplive.dispaod.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import digitalclock.wallplive.dispaod.Interfaces.TextFontPositionListener;
import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

public class FontstyleAdapter extends RecyclerView.Adapter<FontstyleAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds the typeface from the latest bind; it is overwritten on each bind and used only within
     * that bind.
     */
    Typeface applyfontstyle;
    /**
     * Adapter position of the framed row; -1 frames nothing.
     */
    public int selectedfont = -1;
    public ArrayList<String> listdata;
    private final LayoutInflater inflater;
    public TextFontPositionListener textFontpositionListener;

    // data is passed into the constructor
    public FontstyleAdapter(Context c, int imageresource, ArrayList<String> getFontlist, TextFontPositionListener textFontpositionListener1) {
        this.context = c;
        this.listdata = getFontlist;
        inflater = LayoutInflater.from(c);
        this.textFontpositionListener = textFontpositionListener1;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rowlayout_fontstyle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (selectedfont == holder.getAdapterPosition()) {
            holder.teststylePickerView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_frame_fontstyle));
        } else {
            // Clearing the background matters because holders are recycled: without it, a row
            // reused from the selected one would keep the frame.
            holder.teststylePickerView.setBackground(null);
        }
        // createFromAsset runs on every bind, so scrolling reads and parses the font file from the
        // assets again each time a row appears.
        applyfontstyle = Typeface.createFromAsset(context.getAssets(), listdata.get(holder.getAdapterPosition()));
        if (applyfontstyle != null) {
            holder.teststylePickerView.setTypeface(applyfontstyle);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike EmojiAdapter, the selection is stored before the listener runs, so the
                // callback already sees the new position.
                selectedfont = holder.getAdapterPosition();
                if (textFontpositionListener != null) {
                    textFontpositionListener.onFontStyleClick(listdata.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
                // Rebinds all rows so the frame moves from the old row to the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView teststylePickerView;
        FrameLayout parentview;
        CardView relativeLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            this.teststylePickerView = itemView.findViewById(R.id.textstyle_picker_view);
            this.parentview = itemView.findViewById(R.id.parentview);
            this.relativeLayout = itemView.findViewById(R.id.relativeLayout);

        }

    }


}
