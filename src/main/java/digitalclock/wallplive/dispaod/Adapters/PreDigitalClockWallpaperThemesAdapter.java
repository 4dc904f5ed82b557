/*
 * Shows a list of digital-clock wallpaper previews, one per Model_DigitalClock, and reports which
 * one the user taps. Each bind draws the wallpaper into the row and inflates an outer clock layout
 * and a theme layout from Viewmodel_wallpaper_digital. It then nests the theme layout inside the
 * outer layout's clock container and styles both through setPropertiesData. The edit flag picks
 * the row layout, the selection outline and a shrunken, centered clock; the creation flags cap the
 * item count and decide which index the listener receives. setPropertiesData writes its view
 * lookups into shared fields and reads txtfontstyle, so it only works right after onBindViewHolder
 * has set that font.
 */
package digitalclock.wallplive.dispaod.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import digitalclock.wallplive.dispaod.Interfaces.PreDclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_wallpaper_digital;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;

import java.io.File;
import java.util.List;

public class PreDigitalClockWallpaperThemesAdapter extends RecyclerView.Adapter<PreDigitalClockWallpaperThemesAdapter.ViewHolder> {

    /**
     * Adapter position of the highlighted row; seeded from the constructor and overwritten by each
     * tap.
     */
    public int selectedthemes = 0;

    private final Context context;
    public List<Model_DigitalClock> listdata;
    DisplayMetrics metrics;
    public ViewGroup viewGroup;
    public PreDclockThemesPositionListener preDclockThemesPositionListener;
    boolean isfromedit;
    boolean isfromcreation;
    boolean isfromcreationall;
    /**
     * Working fields rewritten on every bind; they point at whichever layout setPropertiesData
     * styled last, not at any particular row.
     */
    LinearLayout mainclocklayout;
    String bgimgstring;
    View knock;
    TextClock tc1_hour, tc1_minute;
    TextView tc1_ampm, tc1_date, tc1_devider;
    FrameLayout clock;
    Typeface txtfontstyle;

    /**
     * This form leaves isfromcreationall false, so getItemCount may cap the list at four in
     * creation mode.
     */
    public PreDigitalClockWallpaperThemesAdapter(Context c, int position, List<Model_DigitalClock> getThemeslist, PreDclockThemesPositionListener preDclockThemesPositionListener, boolean isfromedit, boolean isfromcreation) {

        this.context = c;
        this.selectedthemes = position;
        this.listdata = getThemeslist;
        metrics = c.getResources().getDisplayMetrics();
        this.preDclockThemesPositionListener = preDclockThemesPositionListener;
        this.isfromedit = isfromedit;
        this.isfromcreation = isfromcreation;

    }

    /**
     * Same as the six-argument form but also sets isfromcreationall, which lifts the four-item
     * cap.
     */
    public PreDigitalClockWallpaperThemesAdapter(Context c, int position, List<Model_DigitalClock> getThemeslist, PreDclockThemesPositionListener preDclockThemesPositionListener, boolean isfromedit, boolean isfromcreation, boolean isfromcreationall) {

        this.context = c;
        this.selectedthemes = position;
        this.listdata = getThemeslist;
        metrics = c.getResources().getDisplayMetrics();
        this.preDclockThemesPositionListener = preDclockThemesPositionListener;
        this.isfromedit = isfromedit;
        this.isfromcreation = isfromcreation;
        this.isfromcreationall = isfromcreationall;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        viewGroup = parent;
        // Edit mode uses the compact preview row, other screens the main theme row; both must
        // contain the root_frame_ll and wallpaper ids that ViewHolder looks up.
        if (isfromedit) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_predclockthemes, parent, false);
            return new ViewHolder(view);
        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_maindigiclockthemes, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // In edit mode only the selected row gets the outline and every other row's background is
        // cleared, so a recycled holder does not keep an old highlight. Outside edit mode every
        // row gets the same frame, selected or not.
        if (isfromedit) {
            if (selectedthemes == holder.getAdapterPosition()) {
                holder.root_frame_ll.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_frame_fontstyle));
            } else {
                holder.root_frame_ll.setBackground(null);
            }
        } else {
            if (selectedthemes == holder.getAdapterPosition()) {
                holder.root_frame_ll.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_deselected_frame));
            } else {
                holder.root_frame_ll.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_deselected_frame));
            }
        }

        final Model_DigitalClock myListData = listdata.get(position);

        // A background color of 0 means the image is used instead: a bundled asset name if one is
        // set, otherwise a gallery file path, which must then be non-null for new File.
        if (myListData.getD_bgcolor() == 0) {

            if (myListData.getD_bgimage() != null) {
                bgimgstring = "file:///android_asset/" + myListData.getD_bgimage();
                Glide.with(context).load(Uri.parse(bgimgstring)).into(holder.wallpaper);
                holder.wallpaper.setBackgroundColor(Color.TRANSPARENT);

            } else {
                Glide.with(context).load(Uri.fromFile(new File(myListData.getD_bgimage_gallery()))).into(holder.wallpaper);
                holder.wallpaper.setBackgroundColor(Color.TRANSPARENT);
            }


        } else {
            // A nonzero color is painted as the image view's background, and Glide is handed 0 in
            // place of a picture.
            holder.wallpaper.setBackgroundColor(myListData.getD_bgcolor());
            Glide.with(context).load(0).into(holder.wallpaper);
        }

        // The outer layout provides the clock container; the theme layout is placed inside it
        View handleClock = LayoutInflater.from(context).inflate(Viewmodel_wallpaper_digital.values()[(myListData.getD_subposition() - 1)].getLayoutResId(), holder.root_frame_ll, false);
        // Both lookups treat stored positions as 1-based, so subposition 3 selects values()[2],
        // and 0 would index out of range. The theme layout is inflated without a parent because it
        // is added into the outer layout's clock container below.
        final View myLayout = LayoutInflater.from(context).inflate(Viewmodel_wallpaper_digital.values()[(myListData.getD_themeposition() - 1)].getLayoutResId(), null);

        // Container inside the outer layout that will host the theme layout.
        clock = handleClock.findViewById(R.id.clock);
        // Built once per bind and read by both setPropertiesData calls through this field.
        txtfontstyle = CommonUtils.createTypeface(context, myListData.getFontsyle());

        // A nonzero d_position is used directly as Gravity flags; for example, BOTTOM combined
        // with CENTER_HORIZONTAL pins the container bottom-center, raised by the _16sdp margin. A
        // value of 0 keeps the layout's own params. In edit mode the first setPropertiesData call
        // replaces these params with centered ones.
        if (myListData.getD_position() != 0) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = myListData.getD_position();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = (int) context.getResources().getDimensionPixelSize(R.dimen._16sdp);

            clock.setLayoutParams(layoutParams);

            Log.e("sdd", "onBindViewHolder: " + clock.getLayoutParams().height);

        }

        // Styles the outer layout before its clock container is emptied, so the lookups still
        // reach any text views that sit inside it. The second call styles the nested theme layout
        // and leaves the clock field pointing into myLayout.
        setPropertiesData(handleClock, myListData);
        clock.removeAllViews();
        clock.addView(myLayout);
        setPropertiesData(myLayout, myListData);

        // Removes the previous bind's layout before attaching the new one, so a recycled holder
        // does not stack clocks.
        holder.root_frame_ll.removeAllViews();
        holder.root_frame_ll.addView(handleClock);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the position at click time rather than the bound position, so it stays
                // correct after items move.
                selectedthemes = holder.getAdapterPosition();

                if (preDclockThemesPositionListener != null) {
                    // Creation screens get the row index. Other screens get the theme's 0-based
                    // enum index: for example, themeposition 5 reports 4.
                    if (isfromcreation) {
                        preDclockThemesPositionListener.onPreDclockThemeClick(holder.getAdapterPosition());
                    } else {
                        preDclockThemesPositionListener.onPreDclockThemeClick((myListData.getD_themeposition() - 1));
                    }
                }

                // Rebinds every row so the old and new selection outlines both redraw.
                notifyDataSetChanged();

            }

        });


    }

    /**
     * Scales visually around the view's pivot without changing its measured size.
     */
    private void resize(View view, float scaleX, float scaleY) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }

    @Override
    public int getItemCount() {

        // With 10 themes and only isfromcreation set, 4 rows show. With isfromcreationall or
        // isfromedit set, or with no creation flag, all 10 show. A list shorter than 4 always
        // shows in full.
        if (isfromcreationall || isfromedit) {
            return listdata.size();
        } else {
            if (listdata.size() < 4) {

                return listdata.size();
            } else {
                if (isfromcreation) {
                    return 4;

                } else {
                    return listdata.size();
                }
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout root_frame_ll;
        ImageView wallpaper;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            root_frame_ll = itemLayoutView.findViewById(R.id.root_frame_ll);
            wallpaper = itemLayoutView.findViewById(R.id.wallpaper);

        }
    }

    private void setPropertiesData(View myLayout, Model_DigitalClock myListData) {

        // Each lookup overwrites a shared field, including clock, so the fields end up describing
        // only the layout passed in.
        tc1_hour = myLayout.findViewById(R.id.tc1_hour);
        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);
        clock = myLayout.findViewById(R.id.clock);
        mainclocklayout = myLayout.findViewById(R.id.mainclocklayout);

        // Date, 24-hour and AM/PM setup run unconditionally, so every layout passed here must
        // contain tc1_date, tc1_hour, tc1_minute and tc1_ampm.
        tc1_date.setText(CommonUtils.getDateFromFormat(myListData.getD_dateformat()));
        CommonUtils.set24HourFormat(context, tc1_hour, tc1_minute);
        CommonUtils.settingAMPM(tc1_ampm);

        // The typeface is applied only when a font name is stored; otherwise the layout's own
        // fonts stay.
        if (myListData.getFontsyle() != null) {
            tc1_hour.setTypeface(txtfontstyle);
            tc1_devider.setTypeface(txtfontstyle);
            tc1_minute.setTypeface(txtfontstyle);
            tc1_ampm.setTypeface(txtfontstyle);
            tc1_date.setTypeface(txtfontstyle);
        }
        // A text color of 0 keeps the layout's colors. Theme 9 colors only the hour, themes 1 and
        // 8 color everything except the date, and every other theme colors all five views.
        if (myListData.getD_textcolor() != 0) {
            if (myListData.getD_themeposition() == 9) {
                tc1_hour.setTextColor(myListData.getD_textcolor());
            } else if (myListData.getD_themeposition() == 1 || myListData.getD_themeposition() == 8) {
                tc1_hour.setTextColor(myListData.getD_textcolor());
                tc1_devider.setTextColor(myListData.getD_textcolor());
                tc1_minute.setTextColor(myListData.getD_textcolor());
                tc1_ampm.setTextColor(myListData.getD_textcolor());
            } else {
                tc1_hour.setTextColor(myListData.getD_textcolor());
                tc1_devider.setTextColor(myListData.getD_textcolor());
                tc1_minute.setTextColor(myListData.getD_textcolor());
                tc1_date.setTextColor(myListData.getD_textcolor());
                tc1_ampm.setTextColor(myListData.getD_textcolor());
            }
        }

        // Edit previews shrink the clock to 80% and center it with no margins, which overrides the
        // gravity taken from d_position.
        if (isfromedit) {
            resize(clock, 0.8f, 0.8f);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            clock.setLayoutParams(layoutParams);


        }

    }

}
