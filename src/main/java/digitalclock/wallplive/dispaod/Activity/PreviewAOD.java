/*
 * Shows a full-screen preview of one always-on-display clock design received in the intent, with
 * buttons to apply, edit or delete it. onCreate copies the design's fields from the
 * Model_DigitalClock extra into plain fields, draws the wallpaper, loads the font and wires the
 * buttons. onResume rebuilds the clock views from those fields on every resume. Applying the
 * design writes the fields to two SharedPreferences files, then either asks for confirmation right
 * away or first opens Main_aod_clock_Activity for a result when MainService is not running.
 * Confirming inserts a new row or updates the existing one through AddClockViewModel.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import digitalclock.wallplive.dispaod.Application.BaseApplication;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_digital;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_emoji;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Services.MainService;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;
import digitalclock.wallplive.dispaod.ViewModels.AddClockViewModel;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Every method reads the design from the fields below rather than from the model, so the fields
 * must be filled in onCreate before onResume inflates any layout.
 */
public class PreviewAOD extends AppCompatActivity {

    /**
     * Runs the delete, insert and update calls on the stored designs; it is created in onCreate
     * with this activity as the ViewModelProvider owner.
     */
    public AddClockViewModel clockViewModel;


    //                        for theme
    int clockType = 1;
    /**
     * Sub-theme position that picks the outer container layout. The emoji or digital enum is
     * indexed with the same offset as clockType.
     */
    int clocktempType = 1;
    String clock_dateformat;
    /**
     * Passed straight to FrameLayout.LayoutParams.gravity; 0 keeps the clock frame's layout params
     * from the XML.
     */
    int clockgravitypodition = 0;
    /**
     * Asset-relative path of a bundled background image; when null, the gallery file path on the
     * next line is used.
     */
    String clock_bgimage = null;
    String clock_bgimagegallery = null;
    /**
     * A nonzero value fills the wallpaper with this color and no image is drawn; 0 means draw an
     * image.
     */
    int clock_bgcolor = 0;
    String clock_label;

    ImageView wallpaper, ic_battery, emoji;
    CardView setasaod, edit, backbtn, deletebtn;
    Model_DigitalClock model_digitalClock;
    Typeface font = null;
    TextClock tc1_hour, tc1_minute;
    TextView tc1_day, tc1_date, tc1_battery, tc1_devider,
            tc1_ampm, tc1_label;
    LinearLayout ll_bottom;
    /**
     * prefs holds the design that is currently applied, and prefs_preDigital receives a copy of
     * most of the same keys; ed and edpre are their editors, created once in onCreate.
     */
    SharedPreferences prefs, prefs_preDigital;
    SharedPreferences.Editor ed, edpre;
    FrameLayout clock, root_frame_ll;
    int clock_textcolor = 0;
    String clock_fontstyle, clock_emoji;

    public static boolean isdeletedclick = false;
    /**
     * Shared by all four buttons, so a tap on any button within 1000 ms of the last accepted tap
     * on any other is ignored, e.g. edit at 5000 ms then back at 5600 ms drops the back tap.
     */
    public long mLastClickTime = 0;

    /**
     * Request code that ties the service-check screen's result back to onActivityResult.
     */
    private static final int CODE_FORCHECKSERVICE = 556;


    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bars are hidden before the content is set; onWindowFocusChanged re-hides them each
        // time the window regains focus.
        hideSystemUI();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // On API 28 and above, the window's cutout mode is set to short-edges before the
            // layout is inflated.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

        }
        setContentView(R.layout.activity_preview_aod);
        intent = getIntent();

        AdsHelper.loadNativeAd(this, this, findViewById(R.id.fl_native_small_placeholder), false);
        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        // Both preference files are opened from the application context; they are written only in
        // savebtnClick.
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", Context.MODE_PRIVATE);
        prefs_preDigital = getApplicationContext().getSharedPreferences("AOD_PREDIGITALPREFERENCENAME", Context.MODE_PRIVATE);
        ed = prefs.edit();
        edpre = prefs_preDigital.edit();


        root_frame_ll = findViewById(R.id.root_frame_ll);
        edit = findViewById(R.id.edit);
        backbtn = findViewById(R.id.backbtn);
        setasaod = findViewById(R.id.setasaod);
        ll_bottom = findViewById(R.id.ll_bottom);
        wallpaper = findViewById(R.id.wallpaper);
        deletebtn = findViewById(R.id.deletebtn);

        Log.e("fh", "onCreate: " + getIntent().getBooleanExtra("ISFROMMYCREATION", false));

////            RESOLVE COMES FROM SCREEN
        if (intent.getExtras() != null) {
            // The delete button is shown only for designs flagged as the user's own creations,
            // because only those are deleted from the view model.
            if (intent.getBooleanExtra("ISFROMMYCREATION", false)) {
                deletebtn.setVisibility(View.VISIBLE);
            } else {
                deletebtn.setVisibility(View.GONE);
            }
            // In tap-to-preview mode the action bar and back button are hidden, and any touch on
            // the preview closes the screen; the listener returns true, so the touch goes no
            // further.
            if (intent.getBooleanExtra("INTENT_FRPMPREVIEWCLICK", false)) {
                ll_bottom.setVisibility(View.GONE);
                backbtn.setVisibility(View.GONE);
                root_frame_ll.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        PreviewAOD.this.onBackPressed();
                        return true;
                    }
                });

            } else {
                ll_bottom.setVisibility(View.VISIBLE);
                backbtn.setVisibility(View.VISIBLE);
            }
            // Without this extra the fields keep their defaults (clockType 1, clocktempType 1,
            // everything else 0 or null).
            if (intent.getSerializableExtra("INTENT_MODEL_FOR_PREVIEWAOD") != null) {
                model_digitalClock = (Model_DigitalClock) intent.getSerializableExtra("INTENT_MODEL_FOR_PREVIEWAOD");
                clockType = model_digitalClock.getD_themeposition();
                clocktempType = model_digitalClock.getD_subposition();
                clock_dateformat = model_digitalClock.getD_dateformat();
                clockgravitypodition = model_digitalClock.getD_position();
                clock_bgimage = model_digitalClock.getD_bgimage();
                clock_bgimagegallery = model_digitalClock.getD_bgimage_gallery();
                clock_bgcolor = model_digitalClock.getD_bgcolor();
                clock_label = model_digitalClock.getD_label();
                clock_textcolor = model_digitalClock.getD_textcolor();
                clock_fontstyle = model_digitalClock.getFontsyle();
                clock_emoji = model_digitalClock.getD_emoji_image();
            }
        }


        // Must run after the fields are filled, because the choice between color, asset image and
        // gallery image depends on them.
        setwallpaper();
        // When no font asset is named, font stays null and setTypeface(null) later leaves the text
        // in the default typeface.
        if (clock_fontstyle != null) {
            font = Typeface.createFromAsset(getAssets(), clock_fontstyle);
        }


        deletebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap if it comes within one second of the last accepted tap on any
                // button.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The confirmation reuses the rate-us dialog layout and overwrites its three texts
                // with the delete wording.
                final Dialog promptsView_pixel = new Dialog(PreviewAOD.this);
                promptsView_pixel.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                promptsView_pixel.setContentView(R.layout.dialog_optionalrateus);
                promptsView_pixel.getWindow().getAttributes().windowAnimations = R.style.rateusDialogAnimation;
                promptsView_pixel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                promptsView_pixel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                promptsView_pixel.show();

                CardView dialog_ok, dialog_cancel;
                TextView txtdialog, txtno, header_dialog;

                dialog_ok = promptsView_pixel.findViewById(R.id.dialog_ok);
                dialog_cancel = promptsView_pixel.findViewById(R.id.dialog_cancel);
                txtdialog = promptsView_pixel.findViewById(R.id.txt_dialog);
                txtno = promptsView_pixel.findViewById(R.id.txt_no);
                header_dialog = promptsView_pixel.findViewById(R.id.header_dialog);
                txtdialog.setText(getResources().getString(R.string.deletettitle));
                txtno.setText(getResources().getString(R.string.dialog_no));
                header_dialog.setText(getResources().getString(R.string.header_dialog));

                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deletes the model exactly as it arrived in the intent, then closes with
                        // result code 0, the value of RESULT_CANCELED.
                        clockViewModel.delete(model_digitalClock);
                        Intent intent2 = new Intent();
                        setResult(0, intent2);

                        finish();
                        promptsView_pixel.cancel();

                    }
                });
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptsView_pixel.dismiss();

                    }
                });

            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Log.e("cggcgcggcg", "onClick: " + clock_emoji);
                // A non-null emoji asset marks an emoji design, so it opens EmojiClockActivity;
                // otherwise it opens DigitalClockActivity. Both get the same two extras.
                if (clock_emoji != null) {
                    Intent intent = new Intent(PreviewAOD.this, EmojiClockActivity.class);
                    intent.putExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR", model_digitalClock);
                    // A design that is not one of the built-in originals counts as the user's own
                    // creation in the editor.
                    intent.putExtra("ISFROMMYCREATION", !model_digitalClock.isD_isfromoriginal());
                    startActivity(intent);
                    // The preview is finished before the interstitial is asked for, so backing out
                    // of the editor does not return here.
                    finish();
                    AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(PreviewAOD.this);
                } else {
                    Intent intent = new Intent(PreviewAOD.this, DigitalClockActivity.class);
                    intent.putExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR", model_digitalClock);
                    intent.putExtra("ISFROMMYCREATION", !model_digitalClock.isD_isfromoriginal());
                    startActivity(intent);
                    finish();
                    AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(PreviewAOD.this);
                }

            }


        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                PreviewAOD.this.onBackPressed();
            }
        });
        setasaod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Applies the design; the same one-second guard as the other buttons is checked
                // first.
                savebtnClick();
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only regaining focus re-hides the bars; losing focus does nothing.
        if (hasFocus) {
            CommonUtils.hideSystemUI(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("hjjh", "onResume: 1 ");


        //                        checking for Themeview
        if (clockType >= 71) {
            // Theme positions from 71 upward are emoji designs and below that digital ones, e.g.
            // clockType 73 picks emoji entry 2 and clockType 1 picks digital entry 0.
            LayoutInflater clockContainerInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The container is inflated against root_frame_ll with attachToRoot false, so its root
            // layout params are read from the XML but the view is attached only later.
            View myContainerLayout = clockContainerInflater.inflate(Viewmodel_main_emoji.values()[clocktempType - 71].getLayoutResId(), root_frame_ll, false);

            LayoutInflater clockInflater = getLayoutInflater();
            // The clock face is inflated with no parent, so its root layout params from the XML
            // are dropped and the clock frame's defaults apply when it is added.
            View myLayout = clockInflater.inflate(Viewmodel_main_emoji.values()[clockType - 71].getLayoutResId(), null);
            // The container must contain a FrameLayout with id clock; the face is placed inside it
            // and it is positioned by gravity.
            clock = myContainerLayout.findViewById(R.id.clock);
            setPositionWithGravity(clock);
            //                    set propertiesDta
            setPropertiesEmojiData(myContainerLayout);
            // Clears whatever the container layout puts in the clock frame, so only the chosen
            // face shows.
            clock.removeAllViews();
            clock.addView(myLayout);

            // The second styling call runs on the face and overwrites the widget fields, so after
            // onResume they point at the face's views, not the container's.
            setPropertiesEmojiData(myLayout);
            // onResume runs on every return to the screen, so the old container is removed first
            // or previews would pile up.
            root_frame_ll.removeAllViews();
            root_frame_ll.addView(myContainerLayout);

        } else {
            LayoutInflater clockContainerInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Same build steps as the emoji branch, but the digital enum is indexed from position
            // 1.
            View myContainerLayout = clockContainerInflater.inflate(Viewmodel_main_digital.values()[clocktempType - 1].getLayoutResId(), root_frame_ll, false);

            LayoutInflater clockInflater = getLayoutInflater();
            View myLayout = clockInflater.inflate(Viewmodel_main_digital.values()[clockType - 1].getLayoutResId(), null);
            clock = myContainerLayout.findViewById(R.id.clock);
            setPositionWithGravity(clock);
            //                    set propertiesDta
            setPropertiesData(myContainerLayout);
            clock.removeAllViews();
            clock.addView(myLayout);

            // Labels, fonts and colors are applied twice: first to any clock widgets in the
            // container, then to those in the face.
            setPropertiesData(myLayout);
            root_frame_ll.removeAllViews();
            root_frame_ll.addView(myContainerLayout);
        }


    }


    @Override
    public void onBackPressed() {
        // Finishes the activity and then lets the default back handling run.
        finish();
        super.onBackPressed();
    }

    public void setwallpaper() {


        // Width and height come from the default display of the application context's
        // WindowManager.
        WindowManager windowManager = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display myDisplay = windowManager.getDefaultDisplay();
        TypedArray styledAttributes = getApplicationContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        //        here counting navigation height
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Both bar heights default to 0 when the platform dimension is not found (identifier 0).
        int navHeight = 0;
        if (resourceId > 0) {
            navHeight = getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }

        int result = 0;
        //        here counting statusbar height
        resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        //  Initialize DisplayMetrics
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fetch the Metrics of default Display
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Fetch the Display Height and Width
        int width = displayMetrics.widthPixels;
        int dispalyHeight = displayMetrics.heightPixels;
        // Height covers the whole screen including both bars, e.g. 2160 + 63 status + 126
        // navigation = 2349 px, so the wallpaper also fills the space behind the hidden bars.
        int height = displayMetrics.heightPixels + result + navHeight;


        Point realSize = new Point();
        myDisplay.getRealSize(realSize);

        if (realSize.y > realSize.x) {
            dispalyHeight = realSize.y;
        } else {
            dispalyHeight = realSize.x;
        }

        //                set this to wallpaper imageview
        wallpaper.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // A color of 0 selects the image path; Color.TRANSPARENT is also 0, so a transparent color
        // choice is treated as no color.
        if (clock_bgcolor == 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if");
            Log.e("iflog", "onCreate - " + clock_bgimage + "gallery :" + clock_bgimagegallery);
            // With no bundled image the gallery path is used, and it is loaded as a file Uri.
            if (clock_bgimage == null) {
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if if");
                Uri uri = Uri.fromFile(new File(clock_bgimagegallery));
                Glide.with(this).load(uri).into(wallpaper);
                wallpaper.setBackgroundColor(Color.TRANSPARENT);
            } else {
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if else");
                String str = "file:///android_asset/" + clock_bgimage;
                Uri bg_uri = Uri.parse(str);
                Glide.with(this).load(bg_uri).into(wallpaper);
                wallpaper.setBackgroundColor(Color.TRANSPARENT);
            }
        } else if (clock_bgcolor != 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView else");
            wallpaper.setBackgroundColor(clock_bgcolor);
            // Replaces any pending image request with a load of resource id 0, so only the
            // background color is left visible.
            Glide.with(this).load(0).into(wallpaper);
        }


    }

    public int gettingBatteryPercentage() {
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without keeping any listener registered; a missing level gives -1.
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        return level;
    }

    public void setBatteryPercentage(TextView tvbatery, ImageView icbatery) {
        // Shows the raw level with a percent sign, e.g. level 57 shows "57%".
        tvbatery.setText(gettingBatteryPercentage() + "%");
        setBatteryImage(icbatery);

    }

    public void setBatteryImage(ImageView tc1_ic_battery) {

        // Each step asks for the level again and keeps the first band that fits: 57 skips 15 and
        // 45 and gets battery_60; -1 lands in the 15 band; anything above 100 changes no image.
        if (gettingBatteryPercentage() <= 15) {


            // for 15
            tc1_ic_battery.setImageResource(R.drawable.battery_15);
        } else if (gettingBatteryPercentage() <= 45) {

            // for 45
            tc1_ic_battery.setImageResource(R.drawable.battery_45);


        } else if (gettingBatteryPercentage() <= 60) {

            // for 60
            tc1_ic_battery.setImageResource(R.drawable.battery_60);


        } else if (gettingBatteryPercentage() <= 75) {

            // FOR 75
            tc1_ic_battery.setImageResource(R.drawable.battery_75);


        } else if (gettingBatteryPercentage() <= 95) {

            // for 95
            tc1_ic_battery.setImageResource(R.drawable.battery_95);


        } else if (gettingBatteryPercentage() <= 100) {

            // for 100
            tc1_ic_battery.setImageResource(R.drawable.battery_100);
        }

    }

    public void savebtnClick() {
        // Sets a shared flag in CommonUtils before saving; the flag's meaning is not shown here.
        CommonUtils.flag_experience = 2;


        // Each key is removed and then put again on the same editor. A null String put is stored
        // as a removed key, so an unset label, font, image or emoji leaves the key absent.
        ed.remove("AOD_KEY_THEME");
        ed.putInt("AOD_KEY_THEME", clockType);
        ed.apply();
        // prefs_preDigital gets every key written here except AOD_KEY_BGIMAGEGALLERY and
        // AOD_KEY_TEXTCOLOR, which go only to the main file.
        edpre.putInt("AOD_KEY_THEME", clockType);
        edpre.apply();
        ed.remove("AOD_KEY_BGIMAGE");
        ed.putString("AOD_KEY_BGIMAGE", clock_bgimage);
        ed.apply();

        edpre.remove("AOD_KEY_BGIMAGE");
        edpre.putString("AOD_KEY_BGIMAGE", clock_bgimage);
        edpre.apply();


        ed.remove("AOD_KEY_BGIMAGEGALLERY");
        ed.putString("AOD_KEY_BGIMAGEGALLERY", clock_bgimagegallery);
        ed.apply();
        ed.remove("AOD_KEY_BGCOLOR");
        ed.putInt("AOD_KEY_BGCOLOR", clock_bgcolor);
        ed.apply();

        edpre.remove("AOD_KEY_BGCOLOR");
        edpre.putInt("AOD_KEY_BGCOLOR", clock_bgcolor);
        edpre.apply();

        ed.remove("AOD_KEY_EDITTEXT");
        ed.putString("AOD_KEY_EDITTEXT", clock_label);
        ed.apply();


        edpre.remove("AOD_KEY_EDITTEXT");
        edpre.putString("AOD_KEY_EDITTEXT", clock_label);
        edpre.apply();
        ed.remove("AOD_KEY_TEXTCOLOR");
        ed.putInt("AOD_KEY_TEXTCOLOR", clock_textcolor);
        ed.apply();
        ed.remove("AOD_KEY_FONTSTYLE");
        ed.putString("AOD_KEY_FONTSTYLE", clock_fontstyle);
        ed.apply();

        edpre.remove("AOD_KEY_FONTSTYLE");
        edpre.putString("AOD_KEY_FONTSTYLE", clock_fontstyle);
        edpre.apply();
        ed.remove("AOD_KEY_GRAVITYPOSITION");
        ed.putInt("AOD_KEY_GRAVITYPOSITION", clockgravitypodition);
        ed.apply();

        edpre.remove("AOD_KEY_GRAVITYPOSITION");
        edpre.putInt("AOD_KEY_GRAVITYPOSITION", clockgravitypodition);
        edpre.apply();
        ed.remove("AOD_KEY_EMOJI");
        ed.putString("AOD_KEY_EMOJI", clock_emoji);
        ed.apply();

        edpre.remove("AOD_KEY_EMOJI");
        edpre.putString("AOD_KEY_EMOJI", clock_emoji);
        edpre.apply();
        ed.remove("AOD_KEY_DATEFORMAT");
        ed.putString("AOD_KEY_DATEFORMAT", clock_dateformat);
        ed.apply();

        edpre.remove("AOD_KEY_DATEFORMAT");
        edpre.putString("AOD_KEY_DATEFORMAT", clock_dateformat);
        edpre.apply();

        ed.remove("AOD_KEY_SUBTHEME");
        ed.putInt("AOD_KEY_SUBTHEME", clocktempType);
        ed.apply();

        edpre.remove("AOD_KEY_SUBTHEME");
        edpre.putInt("AOD_KEY_SUBTHEME", clocktempType);
        edpre.apply();


        // The confirmation dialog only appears here when MainService is running; otherwise the
        // same dialog waits until the service screen returns RESULT_OK.
        if (CommonUtils.isMyServiceRunning(PreviewAOD.this, MainService.class)) {
            Dialog promptsView_pixel;
            promptsView_pixel = new Dialog(PreviewAOD.this);
            promptsView_pixel.setContentView(R.layout.dialog_savebtn);
            promptsView_pixel.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            promptsView_pixel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            promptsView_pixel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable, so only its OK button closes it, and that also saves the design.
            promptsView_pixel.setCancelable(false);

            promptsView_pixel.show();

            CardView dialog_ok = promptsView_pixel.findViewById(R.id.dialog_ok);

            dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Renders the current preview to a PNG at quality 100 and then recycles the
                    // bitmap; the model built below does not take the image.
                    Bitmap bitmap = loadBitmapFromView(root_frame_ll);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.toByteArray();

                    bitmap.recycle();

                    Model_DigitalClock model_digitalClock;
                    // Builds a fresh model from the current fields, with false for both boolean
                    // constructor arguments; in the non-emoji branch the emoji argument is null.
                    if (clock_emoji != null) {

                        model_digitalClock = new Model_DigitalClock(clockType, clocktempType, clock_bgcolor, clock_textcolor,
                                clock_fontstyle, clock_bgimage, clock_bgimagegallery, clock_label, clockgravitypodition,
                                false, clock_emoji, clock_dateformat, false);
                    } else {
                        model_digitalClock = new Model_DigitalClock(clockType, clocktempType, clock_bgcolor, clock_textcolor,
                                clock_fontstyle, clock_bgimage, clock_bgimagegallery, clock_label, clockgravitypodition, false, null, clock_dateformat, false);
                    }

                    // A design that came in as the user's own creation is updated in place; any
                    // other design is inserted as a new row.
                    if (getIntent().getBooleanExtra("ISFROMMYCREATION", false)) {
                        // The new model gets the id of the model from the intent, so the update
                        // targets the row that was previewed.
                        model_digitalClock.setId(PreviewAOD.this.model_digitalClock.getId());
                        clockViewModel.update(model_digitalClock);
                    } else {
                        clockViewModel.insert(model_digitalClock);
                    }

                    // After saving, the dialog is dismissed and the preview closes through
                    // onBackPressed.
                    promptsView_pixel.dismiss();
                    onBackPressed();

                }
            });


        } else {

            // Opens the main screen flagged that the service is not running and waits for its
            // result under CODE_FORCHECKSERVICE; the preferences above are already written by
            // then.
            startActivityForResult(new Intent(PreviewAOD.this, Main_aod_clock_Activity.class).putExtra("IFSERVICEISNOTRUNING", true), CODE_FORCHECKSERVICE);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }




    }
    //    result of the screen opened when the service is not running
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the service-check screen continues the save; any other result
        // leaves the design written to preferences but not stored in the view model.
        if (requestCode == CODE_FORCHECKSERVICE && resultCode == RESULT_OK) {
            Dialog promptsView_pixel;
            promptsView_pixel = new Dialog(PreviewAOD.this);
            promptsView_pixel.setContentView(R.layout.dialog_savebtn);
            promptsView_pixel.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            promptsView_pixel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            promptsView_pixel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            promptsView_pixel.setCancelable(false);

            promptsView_pixel.show();

            CardView dialog_ok = promptsView_pixel.findViewById(R.id.dialog_ok);

            dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bitmap bitmap = loadBitmapFromView(root_frame_ll);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.toByteArray();

                    bitmap.recycle();

                    Model_DigitalClock model_digitalClock;
                    if (clock_emoji != null) {

                        model_digitalClock = new Model_DigitalClock(clockType, clocktempType, clock_bgcolor, clock_textcolor,
                                clock_fontstyle, clock_bgimage, clock_bgimagegallery, clock_label, clockgravitypodition, false, clock_emoji, clock_dateformat, false);
                    } else {
                        model_digitalClock = new Model_DigitalClock(clockType, clocktempType, clock_bgcolor, clock_textcolor,
                                clock_fontstyle, clock_bgimage, clock_bgimagegallery, clock_label, clockgravitypodition, false, null, clock_dateformat, false);
                    }

                    // Same insert-or-update rule as in savebtnClick, keyed on the launch intent's
                    // ISFROMMYCREATION extra.
                    if (getIntent().getBooleanExtra("ISFROMMYCREATION", false)) {
                        model_digitalClock.setId(PreviewAOD.this.model_digitalClock.getId());
                        clockViewModel.update(model_digitalClock);
                    } else {
                        clockViewModel.insert(model_digitalClock);
                    }

                    promptsView_pixel.dismiss();
                    onBackPressed();

                }
            });


        }
    }

    public void setPositionWithGravity(FrameLayout clock) {
        // Gravity 0 leaves the frame's XML layout params untouched; any other value replaces them.
        if (!(clockgravitypodition == 0)) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The stored value is used directly as FrameLayout gravity flags, e.g. Gravity.CENTER
            // centers the wrap-content clock.
            params.gravity = clockgravitypodition;
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.topMargin = 0;
            // Only the bottom margin is set, so a bottom-gravity clock sits 16sdp above the screen
            // edge.
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen._16sdp);
            clock.setLayoutParams(params);
        }

    }

    public static Bitmap loadBitmapFromView(View v) {
        // The drawing cache is turned on only to copy the view's pixels into a Bitmap, and is
        // turned off again afterwards.
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void setPropertiesData(View myLayout) {
        // The lookups overwrite the activity's widget fields; the layout must contain every one of
        // these ids, because each is used below without a null check.
        tc1_hour = myLayout.findViewById(R.id.tc1_hour);

        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_label = myLayout.findViewById(R.id.tc1_label);

        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);

        tc1_battery = myLayout.findViewById(R.id.battery);
        ic_battery = myLayout.findViewById(R.id.ic_battery);



        // The date text is set once from the stored format; it does not update while the preview
        // stays open.
        tc1_date.setText(CommonUtils.getDateFromFormat(clock_dateformat));
        setBatteryPercentage(tc1_battery, ic_battery);


        // Hour and minute format and the AM/PM view are configured by CommonUtils for the current
        // context.
        CommonUtils.set24HourFormat(PreviewAOD.this,tc1_hour,tc1_minute);
        CommonUtils.settingAMPM(tc1_ampm);


        // A null label hides the label view; an empty string still shows it.
        if (clock_label == null) {
            tc1_label.setVisibility(View.GONE);
        } else {
            tc1_label.setVisibility(View.VISIBLE);

            tc1_label.setText(clock_label);
        }
        // The time parts always take the chosen font; themes 1, 6 and 7 keep the layout's own
        // typeface for date, label and battery.
        tc1_hour.setTypeface(font);
        tc1_minute.setTypeface(font);
        tc1_devider.setTypeface(font);
        tc1_ampm.setTypeface(font);
        if (!(clockType == 1 || clockType == 6 || clockType == 7)) {
            tc1_date.setTypeface(font);
            tc1_label.setTypeface(font);
            tc1_battery.setTypeface(font);
        }
        // Themes 2 and 9 tint only the hour, theme 3 only the date, and themes 4 and 8 the time
        // parts; every other theme tints all text and the battery icon.
        if (clockType == 2 || clockType == 9) {
            tc1_hour.setTextColor(clock_textcolor);
        } else if (clockType == 3) {
            tc1_date.setTextColor(clock_textcolor);
        } else if (clockType == 4 || clockType == 8) {
            tc1_hour.setTextColor(clock_textcolor);
            tc1_devider.setTextColor(clock_textcolor);
            tc1_minute.setTextColor(clock_textcolor);
            tc1_ampm.setTextColor(clock_textcolor);
        } else {
            tc1_hour.setTextColor(clock_textcolor);

            tc1_devider.setTextColor(clock_textcolor);
            tc1_minute.setTextColor(clock_textcolor);
            tc1_date.setTextColor(clock_textcolor);
            tc1_label.setTextColor(clock_textcolor);
            tc1_ampm.setTextColor(clock_textcolor);
            tc1_battery.setTextColor(clock_textcolor);
            ic_battery.setColorFilter(clock_textcolor);
        }
    }
    public void setPropertiesEmojiData(View myLayout) {
        // Same lookups as setPropertiesData plus the emoji ImageView, which must exist in every
        // emoji layout.
        tc1_hour = myLayout.findViewById(R.id.tc1_hour);

        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_label = myLayout.findViewById(R.id.tc1_label);

        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);

        tc1_battery = myLayout.findViewById(R.id.battery);
        ic_battery = myLayout.findViewById(R.id.ic_battery);
        emoji = myLayout.findViewById(R.id.emojiicon);



        tc1_date.setText(CommonUtils.getDateFromFormat(clock_dateformat));
        setBatteryPercentage(tc1_battery, ic_battery);
        Log.e("frtgtg", "setPropertiesData: " + tc1_hour.getTimeZone());


        CommonUtils.set24HourFormat(PreviewAOD.this,tc1_hour,tc1_minute);
        CommonUtils.settingAMPM(tc1_ampm);
        // The emoji image is loaded from the assets folder in the same way as bundled wallpapers.
        String emo_uri_str = "file:///android_asset/" + clock_emoji;
        Uri emo_uri = Uri.parse(emo_uri_str);
        Glide.with(this).load(emo_uri).into(emoji);

        if (clock_label == null) {
            tc1_label.setVisibility(View.GONE);
        } else {
            tc1_label.setVisibility(View.VISIBLE);

            tc1_label.setText(clock_label);
        }
        tc1_hour.setTypeface(font);
        tc1_minute.setTypeface(font);
        tc1_devider.setTypeface(font);
        tc1_ampm.setTypeface(font);
        // Emoji themes 71 and 74 keep the layout's typeface for date, label and battery.
        if (!(clockType == 71 || clockType == 74)) {
            tc1_date.setTypeface(font);
            tc1_label.setTypeface(font);
            tc1_battery.setTypeface(font);
        }
        // These emoji themes tint the time, battery and label but leave the date in its layout
        // color.
        if(clockType == 71 || clockType == 73 || clockType == 74|| clockType == 75 || clockType == 76
                || clockType == 78 || clockType== 80 ){
            tc1_hour.setTextColor(clock_textcolor);

            tc1_devider.setTextColor(clock_textcolor);
            tc1_minute.setTextColor(clock_textcolor);

            tc1_ampm.setTextColor(clock_textcolor);
            tc1_battery.setTextColor(clock_textcolor);
            ic_battery.setColorFilter(clock_textcolor);
            tc1_label.setTextColor(clock_textcolor);
        }
        else if (clockType == 72 || clockType == 77) {
            // Emoji themes 72 and 77 tint only the hour.
            tc1_hour.setTextColor(clock_textcolor);
        }


        else {
            // Any other emoji theme, such as 79, tints every text view and the battery icon.
            tc1_hour.setTextColor(clock_textcolor);

            tc1_devider.setTextColor(clock_textcolor);
            tc1_minute.setTextColor(clock_textcolor);
            tc1_date.setTextColor(clock_textcolor);
            tc1_label.setTextColor(clock_textcolor);
            tc1_ampm.setTextColor(clock_textcolor);
            tc1_battery.setTextColor(clock_textcolor);
            ic_battery.setColorFilter(clock_textcolor);
        }
    }
    public void hideSystemUI() {
        // Immersive full-screen flags: the content is laid out behind both bars and both are
        // hidden until the user swipes from an edge.
        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
