/*
 * Shows a RecyclerView of gravity choices and tracks which row is selected. Row 0 shows a single
 * image. Every other row shows a grid of nine cells, and row N (1 to 9) highlights cell N. A click
 * stores the row in `selectedfont` and reports `gravityforsend` plus the row to the listener. It
 * then rebinds every row, so the selection frame moves from the old row to the new one.
 */
package digitalclock.wallplive.dispaod.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import digitalclock.wallplive.dispaod.Interfaces.TexLayoutGravityPositionListener;
import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

public class PositionGravityAdapter extends RecyclerView.Adapter<PositionGravityAdapter.ViewHolder> {


    /**
     * Built once from the constructor's context and reused for every row inflation in
     * onCreateViewHolder.
     */
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Only the size of this list is read, and it sets the row count. The list is kept by
     * reference, so callers may change it and then call a notify method.
     */
    public ArrayList<Integer> listdata;
    Typeface applyfontstyle;

    /**
     * Adapter position of the framed row. It starts at 0, so the default row is framed before the
     * user clicks anything.
     */
    public int selectedfont = 0;
    /**
     * Passed unchanged as the first listener argument on every click. Nothing in this class
     * assigns it after construction, so any other value must come from outside through this public
     * field.
     */
    public int gravityforsend = 0;

    public TexLayoutGravityPositionListener textFontpositionListener;


    /**
     * The listener may be null; the click handler checks for null before calling it.
     */
    public PositionGravityAdapter(Context c, int getpos, ArrayList<Integer> getFontlist, TexLayoutGravityPositionListener textFontpositionListener) {
        this.context = c;
        this.listdata = getFontlist;
        this.inflater = LayoutInflater.from(c);
        this.textFontpositionListener = textFontpositionListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rowlayout_positiongravity, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // The frame is applied or cleared on every bind because recycled holders keep the
        // background of whatever row they showed last.
        if (selectedfont == holder.getAdapterPosition()) {
            holder.parentview.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_frame_fontstyle));
        } else {
            holder.parentview.setBackground(null);
        }


        // Row 0 swaps the grid out for the default image; every other row hides the image and
        // shows the grid.
        if (holder.getAdapterPosition() == 0) {
            holder.defaultlayout.setVisibility(View.VISIBLE);
            holder.ll_allpos.setVisibility(View.GONE);
        } else {
            holder.defaultlayout.setVisibility(View.GONE);
            holder.ll_allpos.setVisibility(View.VISIBLE);

            // For example, row 3 first resets all nine cells to bg_tab1_pu and then gives only
            // pos3 bg_tab2_pu. The reset stops a recycled holder from keeping the highlight of a
            // different row.
            if ((holder.getAdapterPosition() == 1)) {
                setAllColorDefault(holder);
                holder.pos1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2_pu));

            } else if ((holder.getAdapterPosition() == 2)) {
                setAllColorDefault(holder);
                holder.pos2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2_pu));

            } else if ((holder.getAdapterPosition() == 3)) {
                setAllColorDefault(holder);
                holder.pos3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2_pu));

            } else if ((holder.getAdapterPosition() == 4)) {
                setAllColorDefault(holder);
                holder.pos4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2_pu));

            } else if ((holder.getAdapterPosition() == 5)) {
                setAllColorDefault(holder);
                holder.pos5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2_pu));

            } else if ((holder.getAdapterPosition() == 6)) {
                setAllColorDefault(holder);
                holder.pos6.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2_pu));

            } else if ((holder.getAdapterPosition() == 7)) {
                setAllColorDefault(holder);
                holder.pos7.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2_pu));

            } else if ((holder.getAdapterPosition() == 8)) {
                setAllColorDefault(holder);
                holder.pos8.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2_pu));

            } else if ((holder.getAdapterPosition() == 9)) {
                setAllColorDefault(holder);
                holder.pos9.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab2_pu));

            }

        }


        // A fresh listener is attached on each bind. It reads holder.getAdapterPosition() at click
        // time rather than the bound position, so it stays correct if rows move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedfont = holder.getAdapterPosition();

                if(textFontpositionListener != null) {
                    textFontpositionListener.onPositionGravityClick(gravityforsend,holder.getAdapterPosition());
                }

                // A full rebind is what clears the frame from the previously selected row;
                // updating only the clicked row would leave two rows framed.
                notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up the row's views once when it is inflated; the row layout must contain every id read
     * here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView teststylePickerView;
        FrameLayout parentview;
        CardView relativeLayout;
        LinearLayout ll_allpos;
        ImageView defaultlayout;

        View pos1,pos2,pos3,pos4,pos5,pos6,pos7,pos8,pos9;

        public ViewHolder(View itemView) {
            super(itemView);

            teststylePickerView = itemView.findViewById(R.id.textstyle_picker_view);
            parentview = itemView.findViewById(R.id.parentview);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            ll_allpos = itemView.findViewById(R.id.ll_allpos);
            defaultlayout = itemView.findViewById(R.id.defaultlayout);

            pos1 = itemView.findViewById(R.id.pos1);
            pos2 = itemView.findViewById(R.id.pos2);
            pos3 = itemView.findViewById(R.id.pos3);
            pos4 = itemView.findViewById(R.id.pos4);
            pos5 = itemView.findViewById(R.id.pos5);
            pos6 = itemView.findViewById(R.id.pos6);
            pos7 = itemView.findViewById(R.id.pos7);
            pos8 = itemView.findViewById(R.id.pos8);
            pos9 = itemView.findViewById(R.id.pos9);

        }
    }


    /**
     * Puts all nine cells back to the unselected drawable. onBindViewHolder calls it before
     * highlighting the single cell for the row.
     */
    public void setAllColorDefault(ViewHolder holder){

        holder.pos1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1_pu));
        holder.pos2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1_pu));
        holder.pos3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1_pu));
        holder.pos4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1_pu));
        holder.pos5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1_pu));
        holder.pos6.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1_pu));
        holder.pos7.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1_pu));
        holder.pos8.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1_pu));
        holder.pos9.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab1_pu));

    }
}
