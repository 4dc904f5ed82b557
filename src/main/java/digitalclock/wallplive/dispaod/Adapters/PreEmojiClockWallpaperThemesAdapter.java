/*
 * Shows a horizontal picker of emoji digital-clock wallpaper themes, one preview per
 * Model_DigitalClock. Each bind paints the row background from a colour, an asset image or a
 * gallery file, then inflates two enum-chosen layouts: an outer layout whose clock container takes
 * the theme layout as its only child. Both layouts are filled with clock text, date, font, colour
 * and a Glide-loaded emoji by a shared helper. That helper writes into adapter-wide view fields,
 * so those fields only hold the views of the most recent call. A click stores the selection,
 * reports it to the listener and rebinds every row to move the highlight.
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
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import digitalclock.wallplive.dispaod.Interfaces.PreemojiclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_wallpaper_emoji;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;

import java.io.File;
import java.util.List;

public class PreEmojiClockWallpaperThemesAdapter extends RecyclerView.Adapter<PreEmojiClockWallpaperThemesAdapter.ViewHolder> {
    String bgimgstring;
    /**
     * Adapter position of the highlighted row, seeded by the constructor and replaced on each
     * click.
     */
    public int selectedthemes = 0;
    public List<Model_DigitalClock> listdata;
    DisplayMetrics metrics;
    public PreemojiclockThemesPositionListener preDclockThemesPositionListener;
    TextClock tc1_hour;
    TextView tc1_devider;
    TextClock tc1_minute;
    TextView tc1_ampm;
    TextView tc1_date;
    boolean isfromedit;
    boolean isfromcreation;
    boolean isfromcreationAll;
    FrameLayout clock;
    Typeface txtfontstyle;
    ImageView emojiicon;
    public ViewGroup viewGroup;
    private final Context context;

    public PreEmojiClockWallpaperThemesAdapter(Context c, int position, List<Model_DigitalClock> getThemeslist, PreemojiclockThemesPositionListener preDclockThemesPositionListener, boolean isfromedit, boolean isfromcreation) {
        this.context = c;
        this.selectedthemes = position;
        this.listdata = getThemeslist;
        this.metrics = c.getResources().getDisplayMetrics();
        this.preDclockThemesPositionListener = preDclockThemesPositionListener;
        this.isfromedit = isfromedit;
        this.isfromcreation = isfromcreation;
    }

    /**
     * Same as the other constructor but also sets isfromcreationAll, which the other constructor
     * leaves false so getItemCount may apply its four-row cap.
     */
    public PreEmojiClockWallpaperThemesAdapter(Context c, int position, List<Model_DigitalClock> getThemeslist, PreemojiclockThemesPositionListener preDclockThemesPositionListener, boolean isfromedit, boolean isfromcreation, boolean isfromcreationAll) {
        this.context = c;
        this.selectedthemes = position;
        this.listdata = getThemeslist;
        this.metrics = c.getResources().getDisplayMetrics();
        this.preDclockThemesPositionListener = preDclockThemesPositionListener;
        this.isfromedit = isfromedit;
        this.isfromcreation = isfromcreation;
        this.isfromcreationAll = isfromcreationAll;
    }

    /**
     * Edit mode uses a different row layout. Both layouts must provide the root_frame_ll and
     * wallpaper ids that ViewHolder looks up.
     */
    public PreEmojiClockWallpaperThemesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        viewGroup = parent;
        if (isfromedit) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_predclockthemes, parent, false);
            return new PreEmojiClockWallpaperThemesAdapter.ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_maindigiclockthemes, parent, false);
            return new PreEmojiClockWallpaperThemesAdapter.ViewHolder(view);
        }
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        // In edit mode only the selected row gets the frame drawable and other rows lose it.
        // Outside edit mode every row gets the deselected frame whatever the selection.
        if (isfromedit) {
            if (this.selectedthemes == holder.getAdapterPosition()) {
                holder.root_frame_ll.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_frame_fontstyle));
            } else {

                holder.root_frame_ll.setBackground(null);
            }
        } else {
            if (this.selectedthemes == holder.getAdapterPosition()) {
                holder.root_frame_ll.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_deselected_frame));
            } else {

                holder.root_frame_ll.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_deselected_frame));
            }
        }
        final Model_DigitalClock myListData = this.listdata.get(holder.getAdapterPosition());
        // A bgcolor of 0 means no colour. Then an asset image is used if named, otherwise the
        // gallery path, which must be non-null because new File(null) throws.
        if (myListData.getD_bgcolor() == 0) {
            if (myListData.getD_bgimage() != null) {
                bgimgstring = "file:///android_asset/" + myListData.getD_bgimage();
                Glide.with(context).load(android.net.Uri.parse(bgimgstring)).into(holder.wallpaper);
                holder.wallpaper.setBackgroundColor(Color.TRANSPARENT); // Ensure background is not applied
            } else {
                Glide.with(context).load(Uri.fromFile(new File(myListData.getD_bgimage_gallery()))).into(holder.wallpaper);
                holder.wallpaper.setBackgroundColor(Color.TRANSPARENT); // Ensure background is not applied
            }
        } else {
            // The solid colour goes on the view's background. The Glide load that follows targets
            // the same view so a recycled row does not keep an earlier image over the colour.
            holder.wallpaper.setBackgroundColor(myListData.getD_bgcolor());
            Glide.with(context).load(0).into(holder.wallpaper);
        }
        LayoutInflater inflaterclock = LayoutInflater.from(context);
        // Theme and sub-positions are stored offset by 71 from the enum's ordinal. For example, a
        // subposition of 73 picks values()[2], and a value below 71 would throw
        // ArrayIndexOutOfBoundsException.
        View view = inflaterclock.inflate(Viewmodel_wallpaper_emoji.values()[myListData.getD_subposition() - 71].getLayoutResId(), holder.root_frame_ll, false);
        View themeView = inflaterclock.inflate(Viewmodel_wallpaper_emoji.values()[myListData.getD_themeposition() - 71].getLayoutResId(), null);
        clock = view.findViewById(R.id.clock);

        txtfontstyle = CommonUtils.createTypeface(context, myListData.getFontsyle());

        // A nonzero d_position is used directly as gravity for the clock, with only a bottom
        // margin. In edit mode setPropertiesData later replaces these params with centered ones.
        if (myListData.getD_position()!=0) {
            android.widget.FrameLayout.LayoutParams layoutParams= new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = myListData.getD_position();
            layoutParams.leftMargin=0;
            layoutParams.rightMargin=0;
            layoutParams.topMargin=0;
            layoutParams.bottomMargin= context.getResources().getDimensionPixelSize(R.dimen._16sdp);
            clock.setLayoutParams(layoutParams);
            Log.e("sdd", "onBindViewHolder: "+clock.getLayoutParams().height );
        }

        // Order matters. The outer layout is filled first, then its clock container's children are
        // replaced by the theme view, which is filled second. That second call reassigns the
        // shared clock field to whatever the theme view's own clock id finds.
        setPropertiesData(view, myListData);

        clock.removeAllViews();
        clock.addView(themeView);

        setPropertiesData(themeView, myListData);

        // Clearing first stops a recycled row from stacking a new preview on top of an old one.
        holder.root_frame_ll.removeAllViews();
        holder.root_frame_ll.addView(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // In creation mode the listener gets the row position. Otherwise it gets the enum
                // index, for example themeposition 75 reports 4.
                selectedthemes = holder.getAdapterPosition();
                if (preDclockThemesPositionListener != null) {
                    if (isfromcreation) {
                        preDclockThemesPositionListener.onPreemojiclockThemeClick(holder.getAdapterPosition());
                    } else {
                        preDclockThemesPositionListener.onPreemojiclockThemeClick(myListData.getD_themeposition() - 71);
                    }
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * The four-row cap applies only when neither creationAll nor edit is set and creation is set.
     * For example, 10 themes show 4 rows, while 3 themes show 3 rows in every mode.
     */
    public int getItemCount() {

        if (!isfromcreationAll && !isfromedit) {
            if (listdata.size() < 4) {

                return listdata.size();
            } else if (isfromcreation) {
                return 4;
            } else {

                return listdata.size();
            }
        } else {

            return listdata.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout root_frame_ll;
        ImageView wallpaper;

        public ViewHolder(View itemView) {
            super(itemView);
            this.root_frame_ll = itemView.findViewById(R.id.root_frame_ll);
            this.wallpaper = itemView.findViewById(R.id.wallpaper);

        }
    }

    private void resize(View view, float scaleX, float scaleY) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }

    /**
     * Looks up the clock views by id in the given layout and stores them in shared fields. Each
     * layout passed in must contain all these ids, or the first call on a missing view throws
     * NullPointerException.
     */
    private void setPropertiesData(View myLayout, Model_DigitalClock myListData) {

        tc1_hour = myLayout.findViewById(R.id.tc1_hour);
        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);
        clock = myLayout.findViewById(R.id.clock);
        emojiicon=myLayout.findViewById(R.id.emojiicon);

        tc1_date.setText(CommonUtils.getDateFromFormat(myListData.getD_dateformat()));
        CommonUtils.set24HourFormat(context, tc1_hour, tc1_minute);
        CommonUtils.settingAMPM(tc1_ampm);

        // The emoji is always read from the app's assets by the file name in the model.
        String gif = "file:///android_asset/"+myListData.getD_emoji_image();
        if (isfromedit) {
            Glide.with(context).load(Uri.parse(gif)).into(emojiicon);
        } else {
            Glide.with(context).load(Uri.parse(gif)).into(emojiicon);
        }

        // txtfontstyle was built in onBindViewHolder before either call, so both layouts share one
        // Typeface.
        if (myListData.getFontsyle() != null) {
            tc1_hour.setTypeface(txtfontstyle);
            tc1_devider.setTypeface(txtfontstyle);
            tc1_minute.setTypeface(txtfontstyle);
            tc1_ampm.setTypeface(txtfontstyle);
            tc1_date.setTypeface(txtfontstyle);
        }
        // A text colour of 0 leaves the layout's own colours. When the theme position is 74, only
        // the hour text is recoloured.
        if (myListData.getD_textcolor() != 0) {
            if (myListData.getD_themeposition() == 74) {
                tc1_hour.setTextColor(myListData.getD_textcolor());
            } else {
                tc1_hour.setTextColor(myListData.getD_textcolor());
                tc1_devider.setTextColor(myListData.getD_textcolor());
                tc1_minute.setTextColor(myListData.getD_textcolor());
                tc1_ampm.setTextColor(myListData.getD_textcolor());
            }
        }

        // Edit rows are smaller previews. The emoji is shrunk to _8sdp and the clock is scaled to
        // 80% and centered with no margins, overriding any gravity from d_position.
        if (isfromedit) {
            emojiicon.getLayoutParams().height= context.getResources().getDimensionPixelSize(R.dimen._8sdp);
            emojiicon.getLayoutParams().width= context.getResources().getDimensionPixelSize(R.dimen._8sdp);
            emojiicon.requestLayout();
            resize(clock,0.8f,0.8f);

            android.widget.FrameLayout.LayoutParams layoutParams= new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin=0;
            layoutParams.rightMargin=0;
            layoutParams.topMargin=0;
            layoutParams.bottomMargin=0;
            clock.setLayoutParams(layoutParams);

        }
    }

}
