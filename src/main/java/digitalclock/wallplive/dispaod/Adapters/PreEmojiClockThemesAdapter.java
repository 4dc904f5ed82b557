/*
 * Shows a list of emoji clock theme previews, one per Model_DigitalClock, over each theme's
 * wallpaper and reports the tapped theme to a PreemojiclockThemesPositionListener. Each bind draws
 * the background and inflates an outer layout and a theme layout from Viewmodel_emoji, using
 * stored positions offset by 71. It then nests the theme layout in the outer layout's clock
 * container and styles both with setPropertiesData. Styling loads an emoji image from the app
 * assets and applies per-theme rules for which text, battery and label views take the typeface and
 * text color. The edit flag selects the compact row, a selection outline and a shrunken centered
 * clock with a tiny emoji; the creation flags cap the count and choose the index sent to the
 * listener.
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

import digitalclock.wallplive.dispaod.Interfaces.PreemojiclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_emoji;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;

import java.io.File;
import java.util.List;

public class PreEmojiClockThemesAdapter extends RecyclerView.Adapter<PreEmojiClockThemesAdapter.ViewHolder> {

    /**
     * Adapter position of the highlighted row; seeded from the constructor and updated by each
     * tap.
     */
    public int selectedthemes = 0;

    private final Context context;
    public List<Model_DigitalClock> listdata;
    DisplayMetrics metrics;
    public ViewGroup viewGroup;
    /**
     * May be null, in which case a tap only moves the selection.
     */
    public PreemojiclockThemesPositionListener preDclockThemesPositionListener;
    boolean isfromedit;
    boolean isfromcreation;
    boolean isfromcreationAll;
    /**
     * Working fields reassigned on every setPropertiesData call; they refer to whichever layout
     * was styled last and hold nothing per row.
     */
    String bgimgstring;
    TextClock tc1_hour, tc1_minute;
    TextView tc1_label, tc1_devider, tc1_ampm, tc1_battery, tc1_date;
    FrameLayout clock;
    ImageView emojiicon, tc1_icbattery;
    Typeface txtfontstyle;

    /**
     * This form leaves isfromcreationAll false, so getItemCount can cap creation screens at four
     * rows.
     */
    public PreEmojiClockThemesAdapter(Context c, int position, List<Model_DigitalClock> getThemeslist, PreemojiclockThemesPositionListener preDclockThemesPositionListener, boolean isfromedit, boolean isfromcreation) {
        this.context = c;
        this.selectedthemes = position;
        this.listdata = getThemeslist;
        metrics = c.getResources().getDisplayMetrics();
        this.preDclockThemesPositionListener = preDclockThemesPositionListener;
        this.isfromedit = isfromedit;
        this.isfromcreation = isfromcreation;
    }


    /**
     * Also sets isfromcreationAll, which removes the four-item cap.
     */
    public PreEmojiClockThemesAdapter(Context c, int position, List<Model_DigitalClock> getThemeslist, PreemojiclockThemesPositionListener preDclockThemesPositionListener, boolean isfromedit, boolean isfromcreation, boolean isfromcreationAll) {
        this.context = c;
        this.selectedthemes = position;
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
        // Edit mode uses the compact preview row, other screens the main theme row; both need the
        // root_frame_ll and wallpaper ids used by ViewHolder.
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

        // Only edit mode distinguishes the selected row, outlining it and clearing the background
        // of the rest. Elsewhere every row gets the same frame.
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

        // Reads by the holder's current adapter position, which equals position during a normal
        // bind.
        final Model_DigitalClock myListData = listdata.get(holder.getAdapterPosition());

        // A background color of 0 selects an image: a bundled asset if a name is stored, otherwise
        // a gallery file path, which must then be non-null.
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

            // A nonzero color becomes the image view's background, and Glide is given 0 rather
            // than a picture.
            holder.wallpaper.setBackgroundColor(myListData.getD_bgcolor());
            Glide.with(context).load(0).into(holder.wallpaper);
        }

        // Emoji theme positions start at 71; the outer layout provides the clock container
        View handleClock = LayoutInflater.from(context).inflate(Viewmodel_emoji.values()[(myListData.getD_subposition() - 71)].getLayoutResId(), holder.root_frame_ll, false);
        // Emoji positions start at 71, so themeposition 73 selects values()[2], and anything below
        // 71 would index out of range. The theme layout has no parent here because it is placed
        // into the outer layout's clock container below.
        View myLayout = LayoutInflater.from(context).inflate(Viewmodel_emoji.values()[(myListData.getD_themeposition() - 71)].getLayoutResId(), null);

        // Container in the outer layout that receives the theme layout.
        clock = handleClock.findViewById(R.id.clock);
        // Computed once per bind and shared with both setPropertiesData calls through this field.
        txtfontstyle = CommonUtils.createTypeface(context, myListData.getFontsyle());

        // A nonzero d_position is applied as Gravity flags with a _16sdp bottom margin; 0 leaves
        // the layout's own params. Edit mode later replaces these with centered params.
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

        // The outer layout is styled while its clock container still holds its original children,
        // so the lookups can reach views inside it. The nested theme layout is styled afterwards,
        // leaving the clock field pointing into myLayout.
        setPropertiesData(handleClock, myListData);
        clock.removeAllViews();
        clock.addView(myLayout);
        setPropertiesData(myLayout, myListData);

        // Drops the previous bind's layout so a recycled holder shows one clock only.
        holder.root_frame_ll.removeAllViews();
        holder.root_frame_ll.addView(handleClock);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the position at click time, which stays correct if rows have moved since
                // the bind.
                selectedthemes = holder.getAdapterPosition();

                if (preDclockThemesPositionListener != null) {
                    // Creation screens get the row index. Elsewhere the listener gets the 0-based
                    // emoji enum index: for example, themeposition 75 reports 4.
                    if (isfromcreation) {
                        preDclockThemesPositionListener.onPreemojiclockThemeClick(holder.getAdapterPosition());
                    } else {
                        preDclockThemesPositionListener.onPreemojiclockThemeClick((myListData.getD_themeposition() - 71));
                    }
                }

                // Rebinds every row so both the old and the new selection redraw.
                notifyDataSetChanged();

            }

        });

    }

    @Override
    public int getItemCount() {
        // For example, 10 themes with only isfromcreation set show 4 rows. Setting
        // isfromcreationAll or isfromedit, or no creation flag, shows all 10. A list shorter than
        // 4 is always shown in full.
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout root_frame_ll;
        ImageView wallpaper;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            root_frame_ll = itemLayoutView.findViewById(R.id.root_frame_ll);
            wallpaper = itemLayoutView.findViewById(R.id.wallpaper);
        }
    }

    /**
     * Scales the view's drawing around its pivot; its measured size and layout space are
     * unchanged.
     */
    private void resize(View view, float scaleX, float scaleY) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }

    private void setPropertiesData(View myLayout, Model_DigitalClock myListData) {

        // Each lookup overwrites a shared field, clock included. The date, hour, minute, AM/PM and
        // emojiicon views are used on every path, so every layout passed here must contain them;
        // the label and battery views are needed only by the theme branches that touch them.
        tc1_hour = myLayout.findViewById(R.id.tc1_hour);
        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_label = myLayout.findViewById(R.id.tc1_label);
        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);
        tc1_icbattery = myLayout.findViewById(R.id.ic_battery);
        tc1_battery = myLayout.findViewById(R.id.battery);
        clock = myLayout.findViewById(R.id.clock);
        emojiicon = myLayout.findViewById(R.id.emojiicon);

        tc1_date.setText(CommonUtils.getDateFromFormat(myListData.getD_dateformat()));
        CommonUtils.set24HourFormat(context, tc1_hour, tc1_minute);
        CommonUtils.settingAMPM(tc1_ampm);
        String emojiimgstring = "file:///android_asset/" + myListData.getD_emoji_image();

        // Both branches load the same image; edit mode's smaller icon size is applied further
        // down.
        if (isfromedit) {
            Glide.with(context).load(Uri.parse(emojiimgstring)).into(emojiicon);
        } else {
            Glide.with(context).load(Uri.parse(emojiimgstring)).into(emojiicon);
        }

        // A typeface is applied only when a font name is stored. Themes 71 and 74 skip the date,
        // label and battery text, which keep the layout's own font.
        if (myListData.getFontsyle() != null) {
            tc1_hour.setTypeface(txtfontstyle);
            tc1_minute.setTypeface(txtfontstyle);
            tc1_devider.setTypeface(txtfontstyle);
            tc1_ampm.setTypeface(txtfontstyle);
            Log.e("yy", "setPropertiesData: " + myListData.getD_dateformat());

            if (myListData.getD_themeposition() != 71 && myListData.getD_themeposition() != 74) {
                tc1_date.setTypeface(txtfontstyle);
                tc1_label.setTypeface(txtfontstyle);
                tc1_battery.setTypeface(txtfontstyle);
            }
        }

        // A text color of 0 keeps the layout's colors. Themes 71, 73, 74, 75, 76, 78 and 80 color
        // everything except the date. Themes 72 and 77 color only the hour. Any other theme colors
        // the date too.
        if (myListData.getD_textcolor() != 0) {
            if (myListData.getD_themeposition() == 71 || myListData.getD_themeposition() == 73 || myListData.getD_themeposition() == 74 || myListData.getD_themeposition() == 75 || myListData.getD_themeposition() == 76 || myListData.getD_themeposition() == 78 || myListData.getD_themeposition() == 80) {
                tc1_hour.setTextColor(myListData.getD_textcolor());
                tc1_devider.setTextColor(myListData.getD_textcolor());
                tc1_minute.setTextColor(myListData.getD_textcolor());
                tc1_ampm.setTextColor(myListData.getD_textcolor());
                tc1_battery.setTextColor(myListData.getD_textcolor());
                // The battery icon is an ImageView, so it is tinted with a color filter instead of
                // a text color.
                tc1_icbattery.setColorFilter(myListData.getD_textcolor());
                tc1_label.setTextColor(myListData.getD_textcolor());
            } else if (myListData.getD_themeposition() == 72 || myListData.getD_themeposition() == 77) {

                tc1_hour.setTextColor(myListData.getD_textcolor());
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

        // Edit previews hide the label and shrink the emoji icon to an _8sdp square. requestLayout
        // makes the new size take effect, and the clock is then scaled to 80% and centered with no
        // margins.
        if (isfromedit) {
            tc1_label.setVisibility(View.GONE);
            emojiicon.getLayoutParams().height = (int) context.getResources().getDimensionPixelSize(R.dimen._8sdp);
            emojiicon.getLayoutParams().width = (int) context.getResources().getDimensionPixelSize(R.dimen._8sdp);
            emojiicon.requestLayout();
            resize(clock, 0.8f, 0.8f);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            clock.setLayoutParams(layoutParams);

        } else {
            // Outside edit mode the label is shown.
            tc1_label.setVisibility(View.VISIBLE);
        }

    }
}
