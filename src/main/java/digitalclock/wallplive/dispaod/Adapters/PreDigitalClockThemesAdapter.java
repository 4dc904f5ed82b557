/*
 * Shows preview rows of digital clock themes, each row built from one Model_DigitalClock entry.
 * onBindViewHolder draws the background from a colour, an asset image or a gallery file. It then
 * inflates two layouts from Viewmodel_digital, nests the theme layout inside the `clock` container
 * of the outer layout, and styles both through setPropertiesData. The `tc1_*`, `clock` and
 * `mainclocklayout` fields are shared scratch space that each setPropertiesData call overwrites.
 * `isfromedit` picks the row layout, the selection frame and the 80% centred clock.
 * `isfromcreation` and `isfromcreationAll` decide the row count and what index a click reports.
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
import digitalclock.wallplive.dispaod.Models.Viewmodel_digital;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;

import java.io.File;
import java.util.List;

public class PreDigitalClockThemesAdapter extends RecyclerView.Adapter<PreDigitalClockThemesAdapter.ViewHolder> {


    /**
     * These hold the views of whichever layout setPropertiesData styled last, not per-row state;
     * every call looks them up again.
     */
    TextClock tc1_hour, tc1_minute;
    TextView tc1_devider, tc1_label, tc1_ampm, tc1_date;
    FrameLayout clock;
    View knock;
    LinearLayout mainclocklayout;
    TextView tc1_battery;
    ImageView tc1_icbattery;
    String bgimgstring;

    /**
     * Adapter position of the selected row, seeded from the constructor's getpos and replaced on
     * each click.
     */
    public int selectedthemes = 0;
    private final Context context;
    public List<Model_DigitalClock> listdata;
    DisplayMetrics metrics;
    public PreDclockThemesPositionListener preDclockThemesPositionListener;
    Typeface txtfontstyle;
    boolean isfromedit;
    boolean isfromcreation;
    boolean isfromcreationAll;

    /**
     * Set to the parent passed to each onCreateViewHolder call, so it holds the latest one.
     */
    public ViewGroup viewGroup;


    /**
     * This form leaves isfromcreationAll false, so getItemCount may cap creation lists at four
     * rows.
     */
    public PreDigitalClockThemesAdapter(Context c, int getpos, List<Model_DigitalClock> getThemeslist, PreDclockThemesPositionListener preDclockThemesPositionListener, boolean isfromedit, boolean isfromcreation) {
        this.context = c;
        this.selectedthemes = getpos;
        this.listdata = getThemeslist;
        metrics = c.getResources().getDisplayMetrics();
        this.preDclockThemesPositionListener = preDclockThemesPositionListener;
        this.isfromedit = isfromedit;
        this.isfromcreation = isfromcreation;


    }


    /**
     * Also takes isfromcreationAll; when it is true, getItemCount returns the full list size.
     */
    public PreDigitalClockThemesAdapter(Context c, int getpos, List<Model_DigitalClock> getThemeslist, PreDclockThemesPositionListener preDclockThemesPositionListener, boolean isfromedit, boolean isfromcreation, boolean isfromcreationAll) {
        this.context = c;
        this.selectedthemes = getpos;
        this.listdata = getThemeslist;
        metrics = c.getResources().getDisplayMetrics();
        this.preDclockThemesPositionListener = preDclockThemesPositionListener;
        this.isfromedit = isfromedit;
        this.isfromcreation = isfromcreation;
        this.isfromcreationAll = isfromcreationAll;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        viewGroup = parent;

        // Both row layouts must contain root_frame_ll and wallpaper, because the ViewHolder looks
        // up those ids in either layout.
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

        // In edit mode only the selected row gets bg_frame_fontstyle and the others are cleared.
        // Outside edit mode every row gets bg_deselected_frame whatever the selection.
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


        final Model_DigitalClock myListData = listdata.get(holder.getAdapterPosition());

        Log.e("fhfhhyh", "onBindViewHolder: " + myListData.getD_bgimage());
        if (myListData.getD_bgcolor() == 0) {
            if (myListData.getD_bgimage() != null) {
                bgimgstring = "file:///android_asset/" + myListData.getD_bgimage();
                Glide.with(context)
                        .load(Uri.parse(bgimgstring))
                        .into(holder.wallpaper);
                holder.wallpaper.setBackgroundColor(Color.TRANSPARENT);
            } else {
                Glide.with(context)
                        .load(Uri.fromFile(new File(myListData.getD_bgimage_gallery())))
                        .into(holder.wallpaper);
                holder.wallpaper.setBackgroundColor(Color.TRANSPARENT);

            }
        } else {
            // A non-zero colour takes priority over any image. The Glide load of 0 replaces the
            // earlier Glide request on this view.
            holder.wallpaper.setBackgroundColor(myListData.getD_bgcolor());
            Glide.with(context)
                    .load(0)
                    .into(holder.wallpaper);

        }

        // Both indices are 1-based; for example, subposition 3 selects values()[2]. A value of 0,
        // or one above the number of enum values, throws. `view` takes its layout params from
        // root_frame_ll without being attached, while `view1` is inflated with no parent.
        View view = LayoutInflater.from(context).inflate(Viewmodel_digital.values()[myListData.getD_subposition() - 1].getLayoutResId(), holder.root_frame_ll, false);
        View view1 = LayoutInflater.from(context).inflate(Viewmodel_digital.values()[myListData.getD_themeposition() - 1].getLayoutResId(), null);


        clock = view.findViewById(R.id.clock);

        txtfontstyle = CommonUtils.createTypeface(context, myListData.getFontsyle());

        // A non-zero position is used directly as a Gravity value, with a 16sdp bottom margin. A
        // position of 0 keeps the layout's own params for `clock`.
        if(myListData.getD_position() != 0) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity=myListData.getD_position();
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.topMargin = 0;
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen._16sdp);
            clock.setLayoutParams(params);

            Log.e("sdd", "onBindViewHolder: " + clock.getLayoutParams().height);

        }

        // Styles the outer layout. In edit mode this also replaces the gravity params set just
        // above with centred, zero-margin params and an 80% scale.
        setPropertiesData(view,myListData);


        // The theme layout replaces whatever the outer layout's clock container held.
        clock.removeAllViews();
        clock.addView(view1);
        // Second styling pass, on the theme layout. Both layouts must contain every id that
        // setPropertiesData reads, including clock, or a lookup returns null and the call throws.
        setPropertiesData(view1,myListData);



        // Cleared first because a recycled holder still contains the previous row's views.
        holder.root_frame_ll.removeAllViews();
        holder.root_frame_ll.addView(view);




        // With isfromcreation the adapter position is reported. Otherwise the theme position minus
        // 1 is reported, so theme 4 reports 3. The full rebind then redraws the selection frames.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedthemes = holder.getAdapterPosition();
                if (preDclockThemesPositionListener != null) {
                    if (isfromcreation) {
                        preDclockThemesPositionListener.onPreDclockThemeClick(holder.getAdapterPosition());
                    } else {
                        Log.e("cggcgcggcg", "onPreemojiclockThemeClick: " + myListData.getD_themeposition());
                        preDclockThemesPositionListener.onPreDclockThemeClick(myListData.getD_themeposition() - 1);
                    }
                }
                notifyDataSetChanged();
            }
        });


    }

    /**
     * Rebinds the shared view fields to this layout before styling it. A non-null font style
     * always reaches the time views, but themes 1, 6 and 7 leave the date, label and battery fonts
     * unchanged. A text colour of 0 keeps the layout's own colours.
     */
    private void setPropertiesData(View myLayout, Model_DigitalClock myListData) {

        tc1_hour = myLayout.findViewById(R.id.tc1_hour);
        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_label = myLayout.findViewById(R.id.tc1_label);
        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);
        tc1_icbattery = myLayout.findViewById(R.id.ic_battery);
        tc1_battery = myLayout.findViewById(R.id.battery);
        clock = myLayout.findViewById(R.id.clock);
        mainclocklayout = myLayout.findViewById(R.id.mainclocklayout);

        // The date text is fixed at bind time from the model's format; the hour, minute and AM/PM
        // views are set up through CommonUtils.
        tc1_date.setText(CommonUtils.getDateFromFormat(myListData.getD_dateformat()));
        CommonUtils.set24HourFormat(context, tc1_hour, tc1_minute);
        CommonUtils.settingAMPM(tc1_ampm);


        if (myListData.getFontsyle() != null) {
            tc1_hour.setTypeface(txtfontstyle);
            tc1_devider.setTypeface(txtfontstyle);
            tc1_minute.setTypeface(txtfontstyle);
            tc1_ampm.setTypeface(txtfontstyle);
            if (myListData.getD_themeposition() != 1 && myListData.getD_themeposition() != 6 && myListData.getD_themeposition() != 7) {
                tc1_date.setTypeface(txtfontstyle);
                tc1_label.setTypeface(txtfontstyle);
                tc1_battery.setTypeface(txtfontstyle);
            }
        }


        if (myListData.getD_textcolor() != 0) {

            // Themes 2 and 9 colour only the hour, theme 3 only the date, and themes 4 and 8 the
            // time and AM/PM. Any other theme also colours the label, battery text and battery
            // icon.
            if (myListData.getD_themeposition() == 2 || myListData.getD_themeposition() == 9) {
                tc1_hour.setTextColor(myListData.getD_textcolor());

            } else if (myListData.getD_themeposition() == 3) {
                tc1_date.setTextColor(myListData.getD_textcolor());

            } else if (myListData.getD_themeposition() == 4 || myListData.getD_themeposition() == 8) {
                tc1_hour.setTextColor(myListData.getD_textcolor());
                tc1_devider.setTextColor(myListData.getD_textcolor());
                tc1_minute.setTextColor(myListData.getD_textcolor());
                tc1_ampm.setTextColor(myListData.getD_textcolor());

            } else {
                tc1_hour.setTextColor(myListData.getD_textcolor());
                tc1_devider.setTextColor(myListData.getD_textcolor());
                tc1_minute.setTextColor(myListData.getD_textcolor());
                tc1_date.setTextColor(myListData.getD_textcolor());
                tc1_label.setTextColor(myListData.getD_textcolor());
                tc1_ampm.setTextColor(myListData.getD_textcolor());
                tc1_battery.setTextColor(myListData.getD_textcolor());
                tc1_icbattery.setColorFilter(myListData.getD_textcolor());
            }
        }


        // Edit previews hide the label, shrink the clock to 80% and centre it, overriding any
        // model gravity. Other previews show the label again, which matters for recycled views.
        if (isfromedit) {

            tc1_label.setVisibility(View.GONE);

            resize(clock, 0.8f, 0.8f);


            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.topMargin = 0;
            params.bottomMargin = 0;
            clock.setLayoutParams(params);

        } else {
            tc1_label.setVisibility(View.VISIBLE);
        }


    }

    private void resize(View view, float scaleX, float scaleY) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }

    /**
     * Example: with isfromcreation true and the other two flags false, 10 items give 4 rows and 3
     * items give 3. With isfromcreationAll or isfromedit set, every item is shown.
     */
    @Override
    public int getItemCount() {


        if (isfromcreationAll || isfromedit) {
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


    /**
     * Holds only the container that receives the inflated clock layouts and the wallpaper image
     * behind it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout root_frame_ll;
        ImageView wallpaper;


        public ViewHolder(View itemView) {
            super(itemView);


            root_frame_ll = itemView.findViewById(R.id.root_frame_ll);
            wallpaper = itemView.findViewById(R.id.wallpaper);


        }
    }
}
