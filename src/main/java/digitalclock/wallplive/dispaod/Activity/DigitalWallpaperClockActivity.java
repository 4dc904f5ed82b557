/*
 * Lets the user build a digital clock wallpaper from a clock theme, a font, a text colour, a
 * position on screen and a background. The background is a bundled asset image, a gallery image
 * cropped to the screen's shape, or a plain colour. Each choice arrives through one of the adapter
 * listener callbacks, is stored in the default_* fields and mirrored into model_digitalClock, and
 * then setDataWithStoredValues rebuilds the whole preview from those fields. onCreate must fill
 * the lists, wire the tabs and read the incoming model before the first preview and the adapters
 * are built, and onResume rebuilds the preview again. Save and preview both pack the current
 * fields into a new Model_DigitalClock for PreviewWallpaper; save also finishes this screen, and
 * backing out with pending changes asks for confirmation first.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.theartofdev.edmodo.cropper.CropImage;

import digitalclock.wallplive.dispaod.Adapters.BgColourAdapter;
import digitalclock.wallplive.dispaod.Adapters.BgImageAdapter;
import digitalclock.wallplive.dispaod.Adapters.FontstyleAdapter;
import digitalclock.wallplive.dispaod.Adapters.PositionGravityAdapter;
import digitalclock.wallplive.dispaod.Adapters.PreDigitalClockWallpaperThemesAdapter;
import digitalclock.wallplive.dispaod.Adapters.TextColourAdapter;
import digitalclock.wallplive.dispaod.Interfaces.BgColourPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.BgImagePositionListener;
import digitalclock.wallplive.dispaod.Interfaces.PreDclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TexColourPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TexLayoutGravityPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TextFontPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_wallpaper_digital;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;
import digitalclock.wallplive.dispaod.ViewModels.AddClockViewModel;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;
import digitalclock.wallplive.dispaod.databinding.ActivityDigitalClockBinding;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the listener for every picker adapter and for EasyPermissions, so all user choices and
 * permission outcomes come back into this one activity, whose fields hold the editing state.
 */
public class DigitalWallpaperClockActivity extends AppCompatActivity
        implements View.OnClickListener, EasyPermissions.PermissionCallbacks, TexLayoutGravityPositionListener,
        EasyPermissions.RationaleCallbacks, TextFontPositionListener,
        PreDclockThemesPositionListener, TexColourPositionListener, BgImagePositionListener, BgColourPositionListener {
    /**
     * Clock views of whichever layout setProperties handled last; every rebuild reassigns them, so
     * after setDataWithStoredValues they point into the inner theme layout.
     */
    TextClock tc1_hour, tc1_minute;
    TextView tc1_devider, tc1_ampm, tc1_date;

    /**
     * Container found inside the outer layout that receives the inner theme layout; a new one is
     * found on every rebuild.
     */
    FrameLayout clock;
    /**
     * Data for the picker adapters, filled once in onCreate from resource arrays and from
     * CommonUtils.
     */
    private ArrayList<Integer> adapter_bgcolourList;
    private ArrayList<Integer> adapter_textcolourList;
    private ArrayList<Integer> adapter_positionList;
    private ArrayList<String> adapter_typefaceList;
    private ArrayList<String> adapter_bgimageList;
    private ArrayList<Model_DigitalClock> adapter_themeList;

    Typeface txtfontstyle;
    private Typeface applyfontstyle;
    BgImageAdapter bgImageAdapter;
    BgColourAdapter bgColourAdapter;
    PositionGravityAdapter positionAdapter;
    FontstyleAdapter fontstyleAdapter;

    TextColourAdapter textColourAdapter;
    PreDigitalClockWallpaperThemesAdapter digitalClockThemesAdapter;


    /**
     * Request code given to EasyPermissions and tied to askPermissionsTask through its annotation,
     * so a later grant for this code runs that method again.
     */
    private static final int RC_WRITE_READ_EXTERNAL_STORAGE = 102;
    /**
     * Request code for the gallery pick; onActivityResult matches on it to start the crop step.
     */
    private static final int REQUEST_CODE_READ_PERMISSION = 22;
    /**
     * Holds only the read external storage permission; both the check and the request use this
     * array.
     */
    private static final String[] READ_WRITE_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    ImageView layout3_img;

    public String default_edittext;
    /**
     * True while the background panel shows the colour grid and false while it shows the image
     * strip; the selection picker button flips it.
     */
    public boolean ispickerselected = false;

    //    default data variables
    public String default_fontstyle, default_bgImage, default_bgImageGallery, default_dateformate = "dd MMM yyyy", default_label;
    /**
     * Theme positions are 1-based because setDataWithStoredValues subtracts one to index the
     * layout enum. A background colour of 0 means no colour, which sends setwallpaper to its image
     * branches. A gravity of 0 keeps the layout's own placement.
     */
    public int default_themepostion = 1, temp_default_themepostion = 1, default_bgColour = 0, default_textcolour, default_gravityposition = 0;

    //    variables used to set adapter data position correspondingly.....
    public int adapterfontposition = 0, adaptergravityposition = 0, adaptertxtcolorposition = 2, adapterbgcolorposition = -1, adapterbgimgposition = 1;

    /**
     * Static, so the unsaved-changes flag belongs to the class rather than to one screen instance;
     * every edit callback sets it and only the discard button in onBackPressed clears it.
     */
    public static boolean ischangesoccures = false;
    /**
     * Model received from the launching intent; the set* helpers write each change into it as well
     * as into the default_* fields.
     */
    Model_DigitalClock model_digitalClock;
    public AddClockViewModel clockViewModel;
    private ActivityDigitalClockBinding binding;
    /**
     * Editors for the two preference files, obtained once in onCreate.
     */
    SharedPreferences.Editor ed, eddigital;
    SharedPreferences prefs, prefdigital;


    String bgimgstring;


    Intent intentFromPredigital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding root must be the content view before findViewById below can reach the ad
        // placeholder inside it.
        binding = ActivityDigitalClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        FrameLayout small_native_placeholder1 = findViewById(R.id.fl_native_small_placeholder);
        AdsHelper.loadNativeAd(this, DigitalWallpaperClockActivity.this, small_native_placeholder1, false);

        // Scoped to this activity through ViewModelProvider, so the same view model instance
        // outlives configuration changes.
        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        binding.headertext.setText(getResources().getString(R.string.header_d_tab1));
        intentFromPredigital = getIntent();


        // Mode 0 opens each named preference file privately for this app.
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", 0); // 0 - for private mode
        prefdigital = getApplicationContext().getSharedPreferences("AOD_DIGITALPREFERENCENAME", 0); // 0 - for private mode

        ed = prefs.edit();
        eddigital = prefdigital.edit();
        // The lists start empty and are filled before init and the adapter setup below read them.
        adapter_typefaceList = new ArrayList<>();
        adapter_positionList = new ArrayList<>();
        adapter_themeList = new ArrayList<>();
        adapter_textcolourList = new ArrayList<>();
        adapter_bgimageList = new ArrayList<>();
        adapter_bgcolourList = new ArrayList<>();


        if (adapter_bgimageList != null) {

            // The freshly created empty list is replaced by the background list that CommonUtils
            // builds.
            adapter_bgimageList = CommonUtils.getBgPath(DigitalWallpaperClockActivity.this);
        }


        // Background colours are copied from the resource int array into a boxed list for the
        // colour adapter.
        int[] bg = this.getResources().getIntArray(R.array.bgcolorarray);
        for (int i = 0; i < bg.length; i++) {
            adapter_bgcolourList.add(bg[i]);
        }

        // The array's values are not used; only its length counts. For ten entries the list holds
        // 0 to 9, the positions that onPositionGravityClick later maps to gravity values.
        int[] pos = this.getResources().getIntArray(R.array.positionaraay);
        for (int i = 0; i < pos.length; i++) {
            adapter_positionList.add(i);
        }

        // Text colours are copied the same way for the text colour grid.
        int[] arr = this.getResources().getIntArray(R.array.txtcolorarray);

        for (int i = 0; i < arr.length; i++) {
            adapter_textcolourList.add(arr[i]);
        }

        if (adapter_typefaceList != null) {
            // Font paths come from CommonUtils; the theme presets later take the entry at index 5
            // of a fresh list.
            adapter_typefaceList = CommonUtils.getFontStylePath(DigitalWallpaperClockActivity.this);
        }

        // Click listeners are wired before the extras are read; none of them fires until the user
        // taps.
        init();

        // When a model is passed in, its values become the editing defaults; its subposition
        // chooses the outer layout and its theme position chooses the inner layout.
        if (getIntent().getExtras() != null) {
            getIntent().getSerializableExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR");
            model_digitalClock = (Model_DigitalClock) getIntent().getSerializableExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR");
            default_themepostion = model_digitalClock.getD_themeposition();
            default_dateformate = model_digitalClock.getD_dateformat();
            temp_default_themepostion = model_digitalClock.getD_subposition();
            default_gravityposition = model_digitalClock.getD_position();
            default_bgImage = model_digitalClock.getD_bgimage();
            default_bgImageGallery = model_digitalClock.getD_bgimage_gallery();
            default_bgColour = model_digitalClock.getD_bgcolor();
            default_textcolour = model_digitalClock.getD_textcolor();
            default_fontstyle = model_digitalClock.getFontsyle();
        }

        // The text write tab stays hidden; allTabHideRvs also hides its panel.
        binding.tabTxtwrite.setVisibility(View.GONE);


        // The preview is built first from the values just read, then each picker adapter is
        // created with its stored selection; the theme adapter reads default_themepostion, so it
        // must follow the extras.
        setDataWithStoredValues();
        settingDigitalThemeData();
        settingFontStyleData();
        settingGravityPositionData();
        setTextColourData();
        settingBgcolourData();

        // Opens a free colour wheel for the text colour. A colour is applied only when OK is
        // pressed; the selection listener below is empty, so moving around the wheel leaves the
        // preview unchanged.
        binding.colortxtpicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialogBuilder
                        .with(DigitalWallpaperClockActivity.this)
                        .setTitle("Choose color")
                        .showAlphaSlider(false)
                        .initialColor(Color.WHITE)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                ischangesoccures=true;
                                // -1 records that the text colour came from the wheel and not from
                                // a swatch index.
                                adaptertxtcolorposition = -1;
                                default_textcolour = selectedColor;
                                // setTextColourtoView also writes the colour into
                                // model_digitalClock and rebuilds the preview.
                                setTextColourtoView(selectedColor);
                                dialog.dismiss();

                            }

                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
            }
        });
    }

    /**
     * Rebuilds the whole preview from the default_* fields. An outer layout chosen by
     * temp_default_themepostion supplies the clock container, and an inner layout chosen by
     * default_themepostion is placed inside it. Every edit ends by calling this, so the preview is
     * inflated afresh each time rather than updated in place.
     */
    @SuppressLint("RtlHardcoded")
    private void setDataWithStoredValues() {
        // Positions are 1-based, so position p uses enum constant p-1; subposition 3, for example,
        // inflates values()[2]. Inflating against rootFrameLl without attaching keeps the root's
        // XML layout params for the later addView.
        View myLayout1 = LayoutInflater.from(DigitalWallpaperClockActivity.this).inflate(Viewmodel_main_wallpaper_digital.values()[temp_default_themepostion - 1].getLayoutResId(), binding.rootFrameLl, false);
        // Inflated with no parent, so its root's XML layout params are not applied; addView below
        // gives it the container's default params.
        View myLayout2 = getLayoutInflater().inflate(Viewmodel_main_wallpaper_digital.values()[default_themepostion - 1].getLayoutResId(), null);

        clock = myLayout1.findViewById(R.id.clock);

        // Shrinks the container to 70 percent in both directions so the clock fits the smaller
        // preview area; scaling is visual only and does not change the measured size.
        resize(clock, 0.7f, 0.7f);
        // A gravity of 0 leaves the container's XML params untouched; any other value replaces
        // them with wrap-content params carrying that gravity.
        if (default_gravityposition != 0) {


            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = default_gravityposition;
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            // Only the bottom margin is set, to 16sdp, which keeps bottom-aligned clocks off the
            // edge of the preview.
            lp.bottomMargin = DigitalWallpaperClockActivity.this.getResources().getDimensionPixelSize(R.dimen._16sdp);
            clock.setLayoutParams(lp);

        }
        // The background goes on the wallpaper view from the binding, which sits outside the
        // layouts rebuilt here.
        setwallpaper(binding.wallpaper);
        // Styles the outer layout's clock views first; every tc1 id must exist in the outer
        // layout, because setProperties uses each view it finds.
        setProperties(myLayout1);



        // Clearing the container drops whatever the outer layout placed in it, so only the inner
        // theme layout shows there.
        clock.removeAllViews();
        clock.addView(myLayout2, 0);
        // Styled second, so the tc1 fields end up holding the inner layout's views.
        setProperties(myLayout2);
        // The previous preview is removed before the new outer layout is attached, leaving exactly
        // one preview on screen.
        binding.rootFrameLl.removeAllViews();
        binding.rootFrameLl.addView(myLayout1);

    }

    /**
     * Registers this activity as the click handler for the five tabs and the action buttons;
     * onClick dispatches by view id.
     */
    public void init() {
        binding.tabDclockthemes.setOnClickListener(this);
        binding.tabBgcolour.setOnClickListener(this);
        binding.tabFontstyle.setOnClickListener(this);
        binding.tabTxtcolor.setOnClickListener(this);

        binding.savebtn.setOnClickListener(this);
        binding.backbtn.setOnClickListener(this);
        binding.previewBtn.setOnClickListener(this);
        binding.selectionpicker.setOnClickListener(this);
        binding.tabPosition.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Each tab case runs the same steps: set the header, reset every tab marker, hide
            // every panel, then show this tab's panel, dot and label, tint its icon as selected
            // and play the scale animation.
            case R.id.tab_dclockthemes:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab1));
                deselectTabs();
                allTabHideRvs();
                binding.llBgthemes.setVisibility(View.VISIBLE);
                binding.tab1Dot.setVisibility(View.VISIBLE);
                binding.tab1text.setVisibility(View.VISIBLE);
                binding.imgTab1.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));

                break;
            case R.id.tab_fontstyle:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab2));
                deselectTabs();
                allTabHideRvs();
                binding.llTxtfontstyle.setVisibility(View.VISIBLE);
                binding.tab2Dot.setVisibility(View.VISIBLE);
                binding.tab2text.setVisibility(View.VISIBLE);
                binding.imgTab2.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));

                break;
            case R.id.tab_txtcolor:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab3));
                deselectTabs();
                allTabHideRvs();
                binding.llTxtcolours.setVisibility(View.VISIBLE);
                binding.tab3Dot.setVisibility(View.VISIBLE);
                binding.tab3text.setVisibility(View.VISIBLE);
                binding.imgTab3.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));

                break;
            case R.id.tab_position:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab4));
                deselectTabs();
                allTabHideRvs();
                binding.llTxtposition.setVisibility(View.VISIBLE);
                binding.tab4Dot.setVisibility(View.VISIBLE);
                binding.tab4text.setVisibility(View.VISIBLE);
                binding.imgTab4.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));

                break;
            case R.id.tab_bgcolour:

                binding.headertext.setText(getResources().getString(R.string.header_d_tab5));
                deselectTabs();
                allTabHideRvs();
                binding.llBgcolours.setVisibility(View.VISIBLE);
                binding.tab5Dot.setVisibility(View.VISIBLE);
                binding.tab5text.setVisibility(View.VISIBLE);
                binding.imgTab5.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));

                break;
            // Swaps the background panel between the colour grid and the image strip and changes
            // the button icon to match; the flag records which one is showing.
            case R.id.selectionpicker:

                if (!ispickerselected) {
                    binding.recyclerViewBgcolor.setVisibility(View.VISIBLE);
                    binding.recyclerViewBgimage.setVisibility(View.GONE);
                    binding.selectionpicker.setImageDrawable(getResources().getDrawable(R.drawable.ic_bgcolor2));
                    ispickerselected = true;
                } else {
                    binding.recyclerViewBgcolor.setVisibility(View.GONE);
                    binding.recyclerViewBgimage.setVisibility(View.VISIBLE);
                    binding.selectionpicker.setImageDrawable(getResources().getDrawable(R.drawable.ic_bg_color));
                    ispickerselected = false;
                }
                break;
            case R.id.backbtn:
                onBackPressed();
                break;
            case R.id.savebtn:

                savebtnClick();
                break;
            case R.id.preview_btn:
                // Ignores taps within 1000 ms of the last accepted one: a tap at 5000 ms of
                // elapsed time followed by one at 5600 ms opens a single preview. elapsedRealtime
                // keeps counting through deep sleep and does not follow wall-clock changes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Built from the current default_* fields rather than from model_digitalClock;
                // unlike save, it copies no id and leaves this screen open.
                Model_DigitalClock model_digitalClock = new Model_DigitalClock(default_themepostion, temp_default_themepostion, default_bgColour, default_textcolour, default_fontstyle, default_bgImage,default_bgImageGallery,default_label,default_gravityposition, false, null, default_dateformate);

                Log.e("tgrt", "savebtnClick: " + model_digitalClock.getD_themeposition());
                Intent intent = new Intent(DigitalWallpaperClockActivity.this, PreviewWallpaper.class);
                intent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", model_digitalClock);
                // Tells PreviewWallpaper that it was opened from the preview button.
                intent.putExtra("INTENT_FRPMPREVIEWCLICK", true);
                startActivity(intent);
                // An interstitial may show after the preview activity is started.
                AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(DigitalWallpaperClockActivity.this);


                break;


        }
    }

    /**
     * Elapsed-realtime milliseconds of the last accepted preview tap; the starting value of 0 lets
     * the first tap through.
     */
    public long mLastClickTime = 0;


    /**
     * With pending changes, a dialog asks whether to discard them. OK leaves through the default
     * back handling and clears the flag; Cancel only closes the dialog, so the user stays on this
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (ischangesoccures) {
            Dialog promptsView_pixel = new Dialog(DigitalWallpaperClockActivity.this);
            promptsView_pixel.setContentView(R.layout.dialog_discardchanges);
            // The window background is made transparent so only the dialog layout's own cards
            // show.
            promptsView_pixel.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            promptsView_pixel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable, so the dialog closes only through one of its two cards.
            promptsView_pixel.setCancelable(false);

            promptsView_pixel.show();

            CardView okButton = promptsView_pixel.findViewById(R.id.dialog_ok);
            CardView cancelButton = promptsView_pixel.findViewById(R.id.dialog_cancel);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the superclass directly so this override's change check is not entered
                    // again.
                    DigitalWallpaperClockActivity.super.onBackPressed();
                    ischangesoccures = false;
                    promptsView_pixel.dismiss();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptsView_pixel.dismiss();
                }
            });
        } else {
            super.onBackPressed();
        }


    }

    /**
     * Hides every tab's dot and label and tints every icon with the deselected colour; onClick
     * then marks only the chosen tab again.
     */
    public void deselectTabs() {

        binding.tab1Dot.setVisibility(View.INVISIBLE);
        binding.tab2Dot.setVisibility(View.INVISIBLE);
        binding.tab3Dot.setVisibility(View.INVISIBLE);
        binding.tab4Dot.setVisibility(View.INVISIBLE);
        binding.tab5Dot.setVisibility(View.INVISIBLE);
        binding.tab1text.setVisibility(View.INVISIBLE);
        binding.tab2text.setVisibility(View.INVISIBLE);
        binding.tab3text.setVisibility(View.INVISIBLE);
        binding.tab4text.setVisibility(View.INVISIBLE);
        binding.tab5text.setVisibility(View.INVISIBLE);
        binding.imgTab1.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
        binding.imgTab2.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
        binding.imgTab3.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
        binding.imgTab4.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
        binding.imgTab5.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
    }


    /**
     * Each setting* method builds an adapter around its list with the current selected index,
     * scrolls to that index where needed and attaches the adapter.
     */
    public void settingFontStyleData() {
        fontstyleAdapter = new FontstyleAdapter(DigitalWallpaperClockActivity.this, adapterfontposition, adapter_typefaceList, this);
        binding.recyclerViewFontstyle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The scroll is requested on the layout manager before the adapter is set and is applied
        // at the next layout pass.
        binding.recyclerViewFontstyle.getLayoutManager().scrollToPosition(adapterfontposition);
        binding.recyclerViewFontstyle.setAdapter(fontstyleAdapter);
        fontstyleAdapter.notifyDataSetChanged();
    }

    public void settingGravityPositionData() {
        positionAdapter = new PositionGravityAdapter(DigitalWallpaperClockActivity.this, adaptergravityposition, adapter_positionList, this);
        binding.recyclerViewPosition.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerViewPosition.getLayoutManager().scrollToPosition(adaptergravityposition);

        binding.recyclerViewPosition.setAdapter(positionAdapter);
        positionAdapter.notifyDataSetChanged();
    }

    public void setTextColourData() {


        textColourAdapter = new TextColourAdapter(DigitalWallpaperClockActivity.this, adaptertxtcolorposition, adapter_textcolourList, this);
        // Text colours are laid out as a grid seven swatches wide.
        binding.recyclerViewTxtcolour.setLayoutManager(new GridLayoutManager(DigitalWallpaperClockActivity.this, 7));
        binding.recyclerViewTxtcolour.setAdapter(textColourAdapter);
        textColourAdapter.notifyDataSetChanged();
    }

    /**
     * Eleven fixed presets, one per theme layout. Each gives theme and subposition the same
     * number, the same background and text colours, the font at index 5 of the CommonUtils font
     * list, and the date format that setThemePosition assigns to that theme.
     */
    public void settingDigitalThemeData() {

        if (adapter_themeList != null) {
            adapter_themeList.add(new Model_DigitalClock(1, 1, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null, null, "EEE, dd MMMM"));
            adapter_themeList.add(new Model_DigitalClock(2, 2, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null,  null, "dd/MMM/yyyy"));
            adapter_themeList.add(new Model_DigitalClock(3, 3, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null,  null, "EEEE dd, MMM"));
            adapter_themeList.add(new Model_DigitalClock(4, 4, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null,  null, "dd/MM/yyyy"));
            adapter_themeList.add(new Model_DigitalClock(5, 5, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null, null, "dd-MMM-yyyy"));
            adapter_themeList.add(new Model_DigitalClock(6, 6, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null,  null, "dd MMMM yyyy"));
            adapter_themeList.add(new Model_DigitalClock(7, 7, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null,  null, "dd/MM/yyyy"));
            adapter_themeList.add(new Model_DigitalClock(8, 8, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null, null, "dd MMM yyyy"));
            adapter_themeList.add(new Model_DigitalClock(9, 9, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null,  null, "EEE, MMM dd"));
            adapter_themeList.add(new Model_DigitalClock(10, 10, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null,  null, "EEE, MMM dd"));
            adapter_themeList.add(new Model_DigitalClock(11, 11, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(this).get(5), null,  null, "EEE, MMM dd"));

        }
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", 0); // 0 - for private mode

        // Receives the 0-based index of the current theme; theme 4 selects the preset at index 3,
        // for example.
        digitalClockThemesAdapter = new PreDigitalClockWallpaperThemesAdapter(DigitalWallpaperClockActivity.this, default_themepostion - 1, adapter_themeList, DigitalWallpaperClockActivity.this, true, false);
        binding.recyclerViewDigitalclocks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerViewDigitalclocks.getLayoutManager().scrollToPosition(default_themepostion - 1);

        binding.recyclerViewDigitalclocks.setAdapter(digitalClockThemesAdapter);
        digitalClockThemesAdapter.notifyDataSetChanged();

    }

    public void settingBgcolourData() {

        Log.e("adapterbgimgposition", "settingBgcolourData: " + adapterbgimgposition);
        bgImageAdapter = new BgImageAdapter(DigitalWallpaperClockActivity.this, adapterbgimgposition, adapter_bgimageList, this);

        binding.recyclerViewBgimage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // When the first asset image at index 1 is selected, scrolling to 0 keeps the gallery
        // entry at index 0 in view as well; any other index is scrolled to directly.
        if (adapterbgimgposition == 1) {
            binding.recyclerViewBgimage.getLayoutManager().scrollToPosition((adapterbgimgposition - 1));
        } else {
            binding.recyclerViewBgimage.getLayoutManager().scrollToPosition(adapterbgimgposition);
        }
        binding.recyclerViewBgimage.setAdapter(bgImageAdapter);
        bgImageAdapter.notifyDataSetChanged();


        bgColourAdapter = new BgColourAdapter(DigitalWallpaperClockActivity.this, adapterbgcolorposition, adapter_bgcolourList, this);

        // Background colours use the same seven-column grid as the text colours.
        binding.recyclerViewBgcolor.setLayoutManager(new GridLayoutManager(DigitalWallpaperClockActivity.this, 7));
        binding.recyclerViewBgcolor.setAdapter(bgColourAdapter);
        bgColourAdapter.notifyDataSetChanged();


    }

    /**
     * Records the chosen font and its list index; applyFontStyle then mirrors the font into the
     * model and rebuilds the preview.
     */
    @Override
    public void onFontStyleClick(String fontStyle, int position) {
        ischangesoccures = true;
        adapterfontposition = position;
        default_fontstyle = fontStyle;
        applyFontStyle(fontStyle);

    }

    /**
     * Hides all six panels, including the write panel, so only the one that onClick shows
     * afterward is visible.
     */
    public void allTabHideRvs() {
        binding.llBgcolours.setVisibility(View.GONE);
        binding.llBgthemes.setVisibility(View.GONE);
        binding.llTxtwrite.setVisibility(View.GONE);
        binding.llTxtcolours.setVisibility(View.GONE);
        binding.llTxtfontstyle.setVisibility(View.GONE);
        binding.llTxtposition.setVisibility(View.GONE);

    }


    /**
     * Records the swatch colour and its index; setTextColourtoView mirrors it into the model and
     * rebuilds the preview.
     */
    @Override
    public void onTextColorClick(int colour, int position) {
        ischangesoccures = true;
        adaptertxtcolorposition = position;
        default_textcolour = colour;
        setTextColourtoView(colour);

    }

    @Override
    public void onBgClick(String imageName, int position) {

        // the first item opens the gallery picker
        if (position == 0) {
            askPermissionsTask();
        } else {

            ischangesoccures = true;
            // Picking an image sets the colour index to -1 and the colour to 0 and drops any
            // gallery path, so setwallpaper takes its asset branch on the next rebuild.
            adapterbgimgposition = position;
            adapterbgcolorposition = -1;
            default_bgImage = imageName;
            default_bgImageGallery = null;
            default_bgColour = 0;


            // Clears any earlier background colour so only the image shows.
            binding.wallpaper.setBackgroundColor(0);

            // imageName is treated as a path inside the app's assets folder and loaded through the
            // android_asset file URI.
            String path = "file:///android_asset/" + imageName;

            Glide.with(DigitalWallpaperClockActivity.this).load(Uri.parse(path)).into(binding.wallpaper);

        }


    }

    /**
     * Mirrors onBgClick for colours. A colour clears both image fields and sets the image index to
     * -1; a colour value of 0 would be read by setwallpaper as no colour at all.
     */
    @Override
    public void onBgColorClick(int colour, int position) {
        ischangesoccures = true;

        adapterbgcolorposition = position;
        adapterbgimgposition = -1;
        default_bgColour = colour;
        default_bgImage = null;
        default_bgImageGallery = null;

        binding.wallpaper.setBackgroundColor(colour);
        Glide.with(DigitalWallpaperClockActivity.this).load(0).into(binding.wallpaper);

    }

    /**
     * Opens the system picker for images on external media; the result returns to onActivityResult
     * under REQUEST_CODE_READ_PERMISSION.
     */
    public void startGalleryIntent() {

        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_READ_PERMISSION);


    }

    /**
     * Handles two steps in turn: a gallery pick starts a crop, and the crop result becomes the
     * gallery background. Android delivers this before onResume, so the rebuild in onResume
     * already sees the new fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_READ_PERMISSION && resultCode == RESULT_OK && null != data) {

            // Get the Image from data

            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Get the cursor
            Cursor cursor = this.getContentResolver().query(data.getData(), filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();

            // The DATA column gives a file path where the provider has one; when it is null, the
            // picked content URI is handed to the cropper directly.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgDecodableString = cursor.getString(columnIndex);

            Uri fileuri = imgDecodableString != null ? Uri.fromFile(new File(imgDecodableString)) : data.getData();

            // The crop frame is locked to the full display's width-to-height ratio, so a 1080 by
            // 2400 screen gives a 9 to 20 frame and the cropped image fills the wallpaper without
            // stretching.
            CropImage.activity(fileuri)
                    .setAspectRatio(Resources.getSystem().getDisplayMetrics().widthPixels,
                            Resources.getSystem().getDisplayMetrics().heightPixels)
                    .setFixAspectRatio(true)
                    .start(DigitalWallpaperClockActivity.this);
            // The cursor is closed once the path has been read and the crop has been launched.
            cursor.close();


        }
        // A separate check rather than an else, since the crop result arrives in its own later
        // call under the library's request code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();

                try {
                    // CommonUtils.getPath turns the crop output URI into a file path, the form
                    // that setwallpaper later loads from; a URISyntaxException skips every update
                    // in this block.
                    String galleryPath = CommonUtils.getPath(this, resultUri);
                    default_bgImageGallery = galleryPath;
                    // Clearing the image name and the colour makes setwallpaper take its gallery
                    // branch on later rebuilds.
                    default_bgImage = null;
                    default_bgColour = 0;

                    binding.wallpaper.setBackgroundColor(0);
                    Log.e("checked", "onActivityResult: " + galleryPath);
                    ischangesoccures = true;


                    // Shows the cropped bitmap at once; later rebuilds load the image from the
                    // stored path instead.
                    Glide.with(DigitalWallpaperClockActivity.this)
                            .asBitmap()
                            .load(result.getBitmap())
                            .into(binding.wallpaper);


                    Log.e("checked", "onActivityResult: " + resultUri);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }


    }

    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * and, once everything is granted, runs the annotated askPermissionsTask again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Rebuilds the preview each time the screen comes to the foreground, including straight after
     * onCreate, so a first launch builds it twice; the theme adapter is refreshed too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setDataWithStoredValues();
        if (digitalClockThemesAdapter != null) {
            digitalClockThemesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Left empty because a grant runs the annotated askPermissionsTask again, and that method
     * opens the gallery itself.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // The settings dialog is offered only when the user has blocked the request permanently;
        // otherwise nothing happens here and the next gallery tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * Opens the gallery when the permission is already held; otherwise it requests the permission
     * with the rationale string, and the annotation makes EasyPermissions call this method again
     * once that request is granted.
     */
    @AfterPermissionGranted(RC_WRITE_READ_EXTERNAL_STORAGE)
    public void askPermissionsTask() {
        if (hasReadAndWritePermissions()) {

            startGalleryIntent();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_read_write), RC_WRITE_READ_EXTERNAL_STORAGE, READ_WRITE_STORAGE);


        }
    }

    private boolean hasReadAndWritePermissions() {
        return EasyPermissions.hasPermissions(this, READ_WRITE_STORAGE);
    }

    /**
     * Packs the current fields into a new model for PreviewWallpaper. When the intent carries
     * ISFROMMYCREATION, the incoming model's id and the flag are passed on. finish takes the
     * editor off the back stack, so going back from the preview does not return here.
     */
    public void savebtnClick() {
        CommonUtils.flag_experience=1;
        Model_DigitalClock model_digitalClock = new Model_DigitalClock(default_themepostion, temp_default_themepostion, default_bgColour, default_textcolour, default_fontstyle, default_bgImage,default_bgImageGallery,default_label,default_gravityposition, false, null, default_dateformate);
        if (getIntent().getBooleanExtra("ISFROMMYCREATION", false)) model_digitalClock.setId(this.model_digitalClock.getId());

        Log.e("tgrt", "savebtnClick: " + model_digitalClock.getD_themeposition());
        Intent intent = new Intent(DigitalWallpaperClockActivity.this, PreviewWallpaper.class);
        intent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", model_digitalClock);
        intent.putExtra("ISFROMMYCREATION", getIntent().getBooleanExtra("ISFROMMYCREATION",false));
        startActivity(intent);

        finish();
        AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(DigitalWallpaperClockActivity.this);
    }

    /**
     * The adapter reports a 0-based index, which setThemePosition turns into a 1-based theme
     * number.
     */
    @Override
    public void onPreDclockThemeClick(int position) {

        ischangesoccures = true;
        setThemePosition(position);

    }

    /**
     * gravitypos is only logged; the stored gravity is chosen by list position. Position 0 and any
     * position above 9 store 0, which setDataWithStoredValues treats as keeping the layout's own
     * placement.
     */
    @Override
    public void onPositionGravityClick(int gravitypos, int position) {

        ischangesoccures = true;
        Log.e("tgrt", "onPositionGravityClick: " + gravitypos);
        // positions map to android.view.Gravity flag combinations
        if (position == 0) {
            setGravitytoallview(0);
        } else if (position == 1) {
            setGravitytoallview(51);
        } else if (position == 2) {
            setGravitytoallview(49);
        } else if (position == 3) {
            setGravitytoallview(53);
        } else if (position == 4) {
            setGravitytoallview(19);
        } else if (position == 5) {
            setGravitytoallview(17);
        } else if (position == 6) {
            setGravitytoallview(21);
        } else if (position == 7) {
            setGravitytoallview(83);
        } else if (position == 8) {
            setGravitytoallview(81);
        } else if (position == 9) {
            setGravitytoallview(85);
        } else {
            setGravitytoallview(0);
        }
    }

    /**
     * Stores the colour in the field and in the model, then rebuilds the preview so every text
     * view takes it.
     */
    public void setTextColourtoView(int colour) {
        default_textcolour = colour;
        model_digitalClock.setD_textcolor(colour);

        setDataWithStoredValues();
    }

    /**
     * Index p becomes theme p+1 with that preset's date format; index 4, for example, gives theme
     * 5 and dd-MMM-yyyy. Only the inner theme changes, the outer subposition layout stays the
     * same, and an index outside 0 to 10 changes nothing and skips the rebuild.
     */
    public void setThemePosition(int position) {
        switch (position) {
            case 0:
                default_themepostion = 1;
                default_dateformate = "EEE, dd MMMM";

                model_digitalClock.setD_themeposition(1);
                model_digitalClock.setD_dateformat(default_dateformate);


                setDataWithStoredValues();
                break;
            case 1:
                default_themepostion = 2;
                default_dateformate = "dd/MMM/yyyy";

                model_digitalClock.setD_themeposition(2);
                model_digitalClock.setD_dateformat(default_dateformate);


                setDataWithStoredValues();
                break;
            case 2:
                default_themepostion = 3;
                default_dateformate = "EEEE dd, MMM";

                model_digitalClock.setD_themeposition(3);
                model_digitalClock.setD_dateformat(default_dateformate);


                setDataWithStoredValues();
                break;
            case 3:
                default_themepostion = 4;
                default_dateformate = "dd/MM/yyyy";
                model_digitalClock.setD_themeposition(4);
                model_digitalClock.setD_dateformat(default_dateformate);

                setDataWithStoredValues();
                break;
            case 4:
                default_themepostion = 5;
                default_dateformate = "dd-MMM-yyyy";
                model_digitalClock.setD_themeposition(5);
                model_digitalClock.setD_dateformat(default_dateformate);


                setDataWithStoredValues();
                break;
            case 5:
                default_themepostion = 6;
                default_dateformate = "dd MMMM yyyy";

                model_digitalClock.setD_themeposition(6);
                model_digitalClock.setD_dateformat(default_dateformate);

                setDataWithStoredValues();
                break;
            case 6:
                default_themepostion = 7;
                default_dateformate = "dd/MM/yyyy";

                model_digitalClock.setD_themeposition(7);
                model_digitalClock.setD_dateformat(default_dateformate);



                setDataWithStoredValues();
                break;
            case 7:
                default_themepostion = 8;
                default_dateformate = "dd MMM yyyy";

                model_digitalClock.setD_themeposition(8);
                model_digitalClock.setD_dateformat(default_dateformate);


                setDataWithStoredValues();
                break;
            case 8:
                default_themepostion = 9;
                default_dateformate = "EEE, MMM dd";

                model_digitalClock.setD_themeposition(9);
                model_digitalClock.setD_dateformat(default_dateformate);


                setDataWithStoredValues();
                break;
            case 9:
                default_themepostion = 10;
                default_dateformate = "EEE, MMM dd";

                model_digitalClock.setD_themeposition(10);
                model_digitalClock.setD_dateformat(default_dateformate);

                setDataWithStoredValues();
                break;
            case 10:
                default_themepostion = 11;
                default_dateformate = "EEE, MMM dd";

                model_digitalClock.setD_themeposition(11);
                model_digitalClock.setD_dateformat(default_dateformate);
                setDataWithStoredValues();
                break;
            default:

                break;
        }
    }

    /**
     * Stores the font path in the field and in the model, then rebuilds the preview, where
     * setProperties creates the typeface from the path.
     */
    public void applyFontStyle(String fontStyle) {
        default_fontstyle = fontStyle;

        model_digitalClock.setFontsyle(fontStyle);

        setDataWithStoredValues();
    }

    /**
     * Stores the gravity value in the field and in the model; the rebuild applies it to the clock
     * container's layout params.
     */
    private void setGravitytoallview(int gravity) {
        default_gravityposition = gravity;

        model_digitalClock.setD_position(gravity);

        setDataWithStoredValues();
    }

    /**
     * Stores the label in the field that save and preview pass on, mirrors it into the model and
     * rebuilds the preview.
     */
    public void setlabel(String edittextD) {
        default_label = edittextD;

        model_digitalClock.setD_label(edittextD);
        setDataWithStoredValues();

    }

    /**
     * Picks one of three sources: a non-zero colour paints the view's background; otherwise an
     * asset image name is loaded when set; failing that, the gallery file path is loaded. The edit
     * callbacks clear the other fields so that only one source applies, and the gallery branch
     * expects default_bgImageGallery to hold a path whenever the colour is 0 and the image name is
     * null.
     */
    public void setwallpaper(ImageView wallpaper) {
        if (default_bgColour == 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if");

            if (default_bgImage == null) {
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if if");
                Glide.with(DigitalWallpaperClockActivity.this).load(Uri.fromFile(new File(default_bgImageGallery))).into(wallpaper);
                wallpaper.setBackgroundColor(0);
            } else {
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if else");
                String path = "file:///android_asset/" + default_bgImage;

                Glide.with(DigitalWallpaperClockActivity.this).load(Uri.parse(path)).into(wallpaper);

                wallpaper.setBackgroundColor(0);

            }
        } else if (default_bgColour != 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView else");
            wallpaper.setBackgroundColor(default_bgColour);
            Glide.with(DigitalWallpaperClockActivity.this).load(0).into(wallpaper);


        }

    }

    public int gettingBatteryPercentage() {

        // A null receiver registers nothing; the call only returns the last sticky battery-changed
        // intent.
        Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_LEVEL is the raw level as reported, read with -1 as the value when the extra is
        // absent.
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        return level;
    }

    /**
     * Chooses the battery icon by threshold: a level of 50 falls to battery_60, while 15 or below,
     * including -1, gives battery_15, and a level above 100 leaves the image unchanged. Each
     * branch reads the level again.
     */
    public void setBatteryImage(ImageView ClockBatterImg) {

        if (gettingBatteryPercentage() <= 15) {
            ClockBatterImg.setImageResource(R.drawable.battery_15);
        } else if (gettingBatteryPercentage() <= 45) {
            ClockBatterImg.setImageResource(R.drawable.battery_45);
        } else if (gettingBatteryPercentage() <= 60) {
            ClockBatterImg.setImageResource(R.drawable.battery_60);
        } else if (gettingBatteryPercentage() <= 75) {
            ClockBatterImg.setImageResource(R.drawable.battery_75);
        } else if (gettingBatteryPercentage() <= 95) {
            ClockBatterImg.setImageResource(R.drawable.battery_95);
        } else if (gettingBatteryPercentage() <= 100) {
            ClockBatterImg.setImageResource(R.drawable.battery_100);
        }
    }

    /**
     * Scaling is visual only; the view keeps its measured size, and with the default pivot it
     * shrinks toward its centre.
     */
    private void resize(View view, float scaleX, float scaleY) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }

    /**
     * Finds the five clock views in the given layout, sets the date text, hands the hour, minute
     * and AM/PM views to CommonUtils, and applies the font and the colours for the current theme.
     * Every one of the five ids must exist in the layout passed in.
     */
    public void setProperties(View myLayout) {
        txtfontstyle = CommonUtils.createTypeface(this, default_fontstyle);

        tc1_hour = myLayout.findViewById(R.id.tc1_hour);
        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);

        // The date is formatted once per rebuild from the current format string; unlike the
        // TextClocks, it does not update by itself.
        tc1_date.setText(CommonUtils.getDateFromFormat(default_dateformate));


        CommonUtils.set24HourFormat(this, tc1_hour, tc1_minute);


        CommonUtils.settingAMPM(tc1_ampm);


        tc1_hour.setTypeface(txtfontstyle);
        tc1_minute.setTypeface(txtfontstyle);
        tc1_devider.setTypeface(txtfontstyle);
        tc1_ampm.setTypeface(txtfontstyle);
        tc1_date.setTypeface(txtfontstyle);

        // Theme 9 colours only the hour, and themes 1 and 8 colour every view except the date;
        // every other theme colours all five views.
        if (default_themepostion == 9) {
            tc1_hour.setTextColor(default_textcolour);

        } else if (default_themepostion == 1 || default_themepostion == 8) {
            // these themes keep the date in its own colour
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


}
