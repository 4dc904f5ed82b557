/*
 * Draws a live wallpaper by rebuilding an Android view tree about five times a second and
 * rendering it onto the wallpaper surface. ClockWallpaperEngine owns a Handler loop whose runner
 * locks the surface canvas, calls draw(Canvas) and reposts itself after 200 ms while visible. On
 * each frame draw(Canvas) reloads every setting from SharedPreferences into the service's shared
 * fields and inflates a digital or emoji clock layout. It then styles that layout through
 * setPropertiesData or setPropertiesEmojiData, loads the background through setwallpaper, and
 * draws the result. The helper methods read only those shared fields, so they depend on
 * draw(Canvas) having loaded them first.
 */
package digitalclock.wallplive.dispaod.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import digitalclock.wallplive.dispaod.Models.Viewmodel_main_wallpaper_digital;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_wallpaper_emoji;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClockWallpaperService extends WallpaperService {

    private static final String ACTION_PREFIX = ClockWallpaperService.class.getName() + ".";

    /**
     * Filled from SharedPreferences at the start of every frame by the engine's draw(Canvas);
     * setwallpaper and both setProperties methods read them afterwards, so they always hold the
     * values loaded by the latest frame.
     */
    public String default_bgImage, default_bgImageGallery, default_fontstyle, default_edittext, default_emoji, default_label, default_dateformat;
    public int default_textcolour;

    LinearLayout mainclocklayout;
    TextClock tc1_hour;
    TextView tc1_devider, tc1_date;
    TextClock tc1_minute;
    TextView tc1_ampm;

    FrameLayout clock;
    ImageView clockemoji;
    ImageView trasperentbackground;
    RelativeLayout relativeLayout;
    FrameLayout rootwall;

    Context mContext;
    Typeface txtfontstyle;
    public boolean ispickerselected = false;
    TextView gestureinfotext;
    /**
     * Theme positions are offsets into enum value lists: draw subtracts 1 for digital layouts and
     * 71 for emoji layouts. A default_bgColour of 0 means an image background rather than a solid
     * colour.
     */
    public int default_themepostion = 1, default_subthemepostion = 1, default_bgColour = 0, default_gravityposition = 0;
    private Bitmap mBackground;
    SharedPreferences sharedPreferences;
    String bgimgstring;

    private Typeface applyfontstyle;

    @Override
    public Engine onCreateEngine() {
        mContext = this;
        Log.e("setas", "new wallpaper engine : ");
        return new ClockWallpaperEngine(mContext);
    }

    @SuppressLint("CheckResult")
    public void setwallpaper(ImageView wallpaper) {
        if (default_bgColour == 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if");
            // With no asset image chosen, the gallery path is used when it is set; otherwise no
            // image is loaded.
            if (default_bgImage == null) {
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if if");

                if (default_bgImageGallery != null) {
                    Glide.with(this)
                            .load(Uri.fromFile(new File(default_bgImageGallery)))
                            .into(wallpaper);
                }
                wallpaper.setBackgroundColor(0);
            } else {

                // Asset names are resolved through the android_asset file URI so Glide can load
                // them from the APK's assets folder.
                String path = "file:///android_asset/" + default_bgImage;
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if else" + path);

                Glide.with(this)
                        .load(Uri.parse(path))
                        .into(wallpaper);
                wallpaper.setBackgroundColor(0);

            }
        } else if (default_bgColour != 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView else");
            // Colour mode: the view's background carries the colour, while the image itself comes
            // from the Glide request below.
            wallpaper.setBackgroundColor(default_bgColour);
            Glide.with(this)
                    .load(0)
                    .into(wallpaper);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setPropertiesData(View myLayout) {

        tc1_hour = myLayout.findViewById(R.id.tc1_hour);
        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);
        // The date text is a snapshot formatted with default_dateformat (default "EEE, dd MMMM"),
        // taken each time this runs.
        tc1_date.setText(CommonUtils.getDateFromFormat(default_dateformat));
        Log.e("frtgtg", "setPropertiesData: " + tc1_hour.getTimeZone());
        // "hh" is 12-hour time, so at 14:05 the hour reads "02" and the minute "05"; the frame
        // loop refreshes these every 200 ms.
        String ConvertedTimehour = new SimpleDateFormat("hh", Locale.getDefault()).format(new Date());
        String ConvertedTimeminute = new SimpleDateFormat("mm", Locale.getDefault()).format(new Date());

        tc1_hour.setText(ConvertedTimehour);
        tc1_minute.setText(ConvertedTimeminute);
        CommonUtils.settingAMPM(tc1_ampm);
        tc1_hour.setTypeface(txtfontstyle);
        tc1_minute.setTypeface(txtfontstyle);
        tc1_devider.setTypeface(txtfontstyle);
        tc1_ampm.setTypeface(txtfontstyle);
        tc1_date.setTypeface(txtfontstyle);

        // Theme 9 colours only the hour, themes 1 and 8 colour everything but the date, and every
        // other theme also colours the date.
        if (default_themepostion == 9) {
            tc1_hour.setTextColor(default_textcolour);
        } else if (default_themepostion == 1 || default_themepostion == 8) {
            tc1_hour.setTextColor(default_textcolour);
            tc1_devider.setTextColor(default_textcolour);
            tc1_minute.setTextColor(default_textcolour);
            tc1_ampm.setTextColor(default_textcolour);

        } else {
            tc1_hour.setTextColor(default_textcolour);
            tc1_devider.setTextColor(default_textcolour);
            tc1_minute.setTextColor(default_textcolour);
            tc1_date.setTextColor(default_textcolour);
            tc1_ampm.setTextColor(default_textcolour);

        }
    }

    /**
     * Emoji counterpart of setPropertiesData: it fills the hour and minute through
     * CommonUtils.set24HourFormat and also loads the emoji image into the emojiicon view.
     */
    public void setPropertiesEmojiData(View myLayout) {
        tc1_hour = myLayout.findViewById(R.id.tc1_hour);
        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);
        clockemoji = myLayout.findViewById(R.id.emojiicon);

        tc1_date.setText(CommonUtils.getDateFromFormat(default_dateformat));

        CommonUtils.set24HourFormat(this, tc1_hour, tc1_minute);
        CommonUtils.settingAMPM(tc1_ampm);

        tc1_hour.setTypeface(txtfontstyle);
        tc1_minute.setTypeface(txtfontstyle);
        tc1_devider.setTypeface(txtfontstyle);
        tc1_ampm.setTypeface(txtfontstyle);
        tc1_date.setTypeface(txtfontstyle);

        // Theme 74 colours only the hour; otherwise hour, divider, minute and AM/PM are coloured,
        // and the date keeps its layout colour in both cases.
        if (default_themepostion == 74) {
            tc1_hour.setTextColor(default_textcolour);
        } else {
            tc1_hour.setTextColor(default_textcolour);
            tc1_devider.setTextColor(default_textcolour);
            tc1_minute.setTextColor(default_textcolour);
            tc1_ampm.setTextColor(default_textcolour);
        }
        @SuppressLint("SdCardPath") String path = "file:///android_asset/" + default_emoji;

        try {
            // draw calls this only when default_emoji is non-null, so the asset name exists; if
            // the asset can't be opened, the trace is printed and the image view keeps its layout
            // default.
            clockemoji.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(default_emoji)));

        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("AOD_LOGLOG", "setemoji: on wallpaperView if else" + Uri.parse(path));
    }

    /**
     * Pixel offsets read from WALL_X_POS and WALL_Y_POS each frame and applied to the outer clock
     * layout with setX and setY.
     */
    private int xpos, ypos;

    private class ClockWallpaperEngine extends Engine {

        /**
         * Handler() binds to the looper of the thread that creates the engine, so every draw runs
         * on that thread.
         */
        private final Handler handler = new Handler();
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {

                draw();
                Log.e("setas", "draw method : draw: ");
            }
        };

        private final int[] colors = {Color.RED, Color.BLUE, 0xffa2bc13};

        private int width;
        private int height;
        private Paint paint;
        private int bgColor;
        /**
         * Starts true so the first draw posted by the constructor goes on to schedule the next
         * one.
         */
        private boolean visible = true;

        Canvas canvas = null;
        Context mContext;

        public ClockWallpaperEngine(Context context) {
            mContext = context;

            // Drawing starts immediately; if no surface exists yet, lockCanvas returns null and
            // only the rescheduling happens.
            handler.post(drawRunner);
        }

        public void removecallbacksen() {
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Showing restarts the loop with an immediate draw and hiding drops the pending one,
            // so nothing renders while the wallpaper is off screen.
            this.visible = visible;
            if (visible) {
                handler.post(drawRunner);
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible also stops a draw already running from reposting itself after the
            // surface is gone.
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            this.visible = false;
            // removecallbacksen cancels any queued draw; together with visible being false, no
            // further frame is scheduled.
            removecallbacksen();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder,
                                     int format, int width,
                                     int height) {
            // The surface size is stored here, but draw(Canvas) sizes its views from the display
            // metrics instead.
            this.width = width;
            this.height = height;
            super.onSurfaceChanged(holder, format, width, height);
        }


        /**
         * One frame: lock the surface, render, post, then reschedule.
         */
        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            canvas = null;
            try {
                // lockCanvas can return null, for example before the surface is created, so
                // rendering is skipped in that case.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    draw(canvas);
                }
            } finally {
                // The finally block posts the canvas even if rendering throws, because a locked
                // canvas that is never unlocked blocks later lockCanvas calls.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }

            // Reschedule the next redraw
            handler.removeCallbacks(drawRunner);
            // Removing any queued runner first keeps at most one pending; for example, one already
            // posted by onVisibilityChanged is not doubled. The 200 ms delay gives about five
            // frames per second.
            if (visible) {
                handler.postDelayed(drawRunner, 200);
            }
        }

        /**
         * Rebuilds the whole view tree from current preferences on every frame, then draws it onto
         * the given canvas between save and restore.
         */
        private void draw(Canvas canvas) {

            TypedArray styledAttributes = getApplicationContext().getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.actionBarSize});
            styledAttributes.getDimension(0, 0);
            styledAttributes.recycle();


            // System bar heights come from framework dimen resources; a missing resource id leaves
            // the height at 0.
            int mNavigationBarHeight = 0;
            int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (navBarId > 0) {
                mNavigationBarHeight = getApplicationContext().getResources().getDimensionPixelSize(navBarId);
            }

            int mStatusBarHeight = 0;
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarId > 0) {
                mStatusBarHeight = (int) getResources().getDimensionPixelSize(statusBarId);
            }

            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;


            // Adds both bar heights to the display height; for example 2200 + 126 + 63 gives 2389
            // px, which sizes both the background image and the clock layer.
            int calculatedHeight = dm.heightPixels + mNavigationBarHeight + mStatusBarHeight;

            Rect bounds = new Rect();
            int x = canvas.getWidth() / 2 - bounds.width() / 2;
            int y = canvas.getHeight() / 2 - bounds.height() / 2;

            // Reading preferences every frame means any change saved elsewhere shows up within
            // about 200 ms.
            sharedPreferences = getSharedPreferences("AOD_PREFERENCEWALLPAPERNAME", Context.MODE_PRIVATE);
            default_themepostion = sharedPreferences.getInt("AOD_KEY_THEME", 1);
            default_subthemepostion = sharedPreferences.getInt("AOD_KEY_SUBTHEME", 1);
            default_bgColour = sharedPreferences.getInt("AOD_KEY_BGCOLOR", 0);
            default_bgImage = sharedPreferences.getString("AOD_KEY_BGIMAGE", null);
            default_bgImageGallery = sharedPreferences.getString("AOD_KEY_BGIMAGEGALLERY", null);
            // With no saved font, the seventeenth entry of CommonUtils.getFontStylePath is used.
            default_fontstyle = sharedPreferences.getString("AOD_KEY_FONTSTYLE", (String) CommonUtils.getFontStylePath(mContext).get(16));
            default_textcolour = sharedPreferences.getInt("AOD_KEY_TEXTCOLOR", ContextCompat.getColor(mContext, R.color.dclock02));
            default_emoji = sharedPreferences.getString("AOD_KEY_EMOJI", null);
            default_gravityposition = sharedPreferences.getInt("AOD_KEY_GRAVITYPOSITION", 0);
            default_dateformat = sharedPreferences.getString("AOD_KEY_DATEFORMAT", "EEE, dd MMMM");
            xpos = sharedPreferences.getInt("WALL_X_POS", 0);
            ypos = sharedPreferences.getInt("WALL_Y_POS", 0);

            Log.e("setas", "prefference : xpos: " + default_emoji);

            Calendar calendar = Calendar.getInstance();

            canvas.save();

            // Root layout holding the background image and the clock views
            FrameLayout insideLayout = new FrameLayout(mContext);
            insideLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            trasperentbackground = new ImageView(mContext);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(widthPixels, calculatedHeight
            );
            trasperentbackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
            trasperentbackground.setLayoutParams(layoutParams2);

            relativeLayout = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(widthPixels, calculatedHeight);
            relativeLayout.setLayoutParams(layoutParams1);
            relativeLayout.setBackground(null);

            View subtheme, theme;
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Log.e("setas", "getselecteddigitalclockpos 1: " + default_themepostion + default_subthemepostion);
            // A saved emoji selects the emoji layout list, where position 71 maps to index 0;
            // otherwise position 1 maps to the first digital layout. subtheme is the outer frame,
            // and theme is placed inside its clock container.
            if (default_emoji != null) {
                subtheme = inflater.inflate(Viewmodel_main_wallpaper_emoji.values()[default_subthemepostion - 71].getLayoutResId(), null);
                theme = inflater.inflate(Viewmodel_main_wallpaper_emoji.values()[default_themepostion - 71].getLayoutResId(), null);
            } else {
                subtheme = inflater.inflate(Viewmodel_main_wallpaper_digital.values()[default_subthemepostion - 1].getLayoutResId(), null);
                theme = inflater.inflate(Viewmodel_main_wallpaper_digital.values()[default_themepostion - 1].getLayoutResId(), null);
            }
            subtheme.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            theme.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Must be set before the setProperties calls below, which apply txtfontstyle to every
            // text view.
            txtfontstyle = CommonUtils.createTypeface(ClockWallpaperService.this, default_fontstyle);

            clock = subtheme.findViewById(R.id.clock);

            mainclocklayout = subtheme.findViewById(R.id.mainclocklayout);

            subtheme.setX(xpos);
            subtheme.setY(ypos);

            // A non-zero saved gravity replaces the clock container's layout params with
            // wrap-content params carrying that gravity and zero margins.
            if (default_gravityposition != 0) {
                Log.e("fhf", "draw: ");
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = default_gravityposition;
                lp.leftMargin = 0;
                lp.rightMargin = 0;
                lp.topMargin = 0;
                lp.bottomMargin = 0;
                clock.setLayoutParams(lp);
            }

            // Styles the text views found in the outer layout first.
            if (default_emoji != null) {
                setPropertiesEmojiData(subtheme);

            } else {
                setPropertiesData(subtheme);

            }


            // Clearing first keeps exactly one theme view inside the container, even though it is
            // filled again on each frame.
            clock.removeAllViews();
            clock.addView(theme);

            // Styling the inner layout second leaves the shared tc1_* fields pointing at the
            // theme's views after this frame.
            if (default_emoji != null) {
                setPropertiesEmojiData(theme);
            } else {
                setPropertiesData(theme);
            }

            relativeLayout.removeAllViews();
            relativeLayout.addView(subtheme);

            // Loads the background into the image view before it joins the tree.
            setwallpaper(trasperentbackground);

            // Adding order sets drawing order: the background image first, then the clock layer on
            // top of it.
            insideLayout.addView(trasperentbackground);
            insideLayout.addView(relativeLayout);

            Log.e("dfgdgg", "onResume: " + xpos + "----" + ypos);

            insideLayout.measure(500, 500);
            insideLayout.layout(0, 0, 0, 0);
            // Renders the detached view tree directly onto the wallpaper canvas; the views never
            // attach to a window.
            insideLayout.draw(canvas);
            canvas.restore();
            relativeLayout.invalidate();
        }
    }
}
