/*
 * Edits a digital clock wallpaper that shows an emoji, using a live preview and a row of bottom
 * tabs. Each tab opens a RecyclerView picker for theme, font, text colour, position, background or
 * emoji. Every picker callback writes its choice into a default_* field, and usually into the
 * Model_DigitalClock received from the launching intent, then rebuilds the whole preview through
 * setDataWithStoredValues. A background can come from bundled asset images, a colour grid, or a
 * gallery photo that goes through a permission check, the image picker and a cropper. Preview and
 * save copy the current fields into a fresh Model_DigitalClock and hand it to PreviewWallpaper.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.Manifest;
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
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import digitalclock.wallplive.dispaod.Adapters.EmojiAdapter;
import digitalclock.wallplive.dispaod.Adapters.FontstyleAdapter;
import digitalclock.wallplive.dispaod.Adapters.PositionGravityAdapter;
import digitalclock.wallplive.dispaod.Adapters.PreEmojiClockWallpaperThemesAdapter;
import digitalclock.wallplive.dispaod.Adapters.TextColourAdapter;
import digitalclock.wallplive.dispaod.Interfaces.BgColourPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.BgEmojiPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.BgImagePositionListener;
import digitalclock.wallplive.dispaod.Interfaces.PreemojiclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TexColourPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TexLayoutGravityPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TextFontPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_wallpaper_emoji;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;
import digitalclock.wallplive.dispaod.ViewModels.AddClockViewModel;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;
import digitalclock.wallplive.dispaod.databinding.ActivityEmojiClockBinding;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives its own button clicks, EasyPermissions results and every picker adapter callback, so
 * all editor state lives in this one activity instance.
 */
public class EmojiWallpaperClockActivity extends AppCompatActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, TexLayoutGravityPositionListener
        , EasyPermissions.RationaleCallbacks, TextFontPositionListener, PreemojiclockThemesPositionListener, TexColourPositionListener
        , BgImagePositionListener, BgColourPositionListener, BgEmojiPositionListener {


    //    PICK BG IMAGE FROM GALLERY
    private static final int REQUEST_CODE_READ_PERMISSION = 22;
    /**
     * Permission request code; EasyPermissions re-runs askPermissionsTask under this code once the
     * permission is granted.
     */
    private static final int RC_WRITE_READ_EXTERNAL_STORAGE = 102;
    /**
     * Holds only the read permission, although the helper that checks it is named for read and
     * write.
     */
    private static final String[] READ_WRITE_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public String default_edittext;
    Typeface txtfontstyle;
    public String default_fontstyle;
    /**
     * Tracks which background list is shown. false means the image list is visible and true means
     * the colour grid is; the selectionpicker click flips it.
     */
    public boolean ispickerselected = false;
    public int default_textcolour;
    /**
     * Theme ids run from 71 to 80. Each use subtracts 71 to get a zero-based index into the
     * Viewmodel_main_wallpaper_emoji values and the theme adapter, so 74 becomes index 3.
     */
    public int default_themepostion = 71;
    /**
     * Picks the outer preview layout in setDataWithStoredValues, while default_themepostion picks
     * the inner clock layout. Only the intent model sets this one; theme clicks change
     * default_themepostion alone.
     */
    public int temp_default_themepostion = 71;
    public String default_dateformat = "dd MMM yyyy";
    /**
     * A value of 0 means no background colour is chosen, and setwallpaper then falls back to an
     * image. Because of this, a picked colour whose int is exactly 0 would count as no colour.
     */
    public int default_bgColour = 0;
    public String default_bgImage, default_bgImageGallery;
    public String default_label;
    public int default_gravityposition = 0;
    public int adapterfontposition = 0;
    public int adaptergravityposition = 0;
    /**
     * Selected index handed to TextColourAdapter. A custom colour from the picker dialog sets it
     * to -1, which matches no swatch index.
     */
    public int adaptertxtcolorposition = 2;
    /**
     * Background colour and background image selections exclude each other. Picking one sets the
     * other's index to -1.
     */
    public int adapterbgcolorposition = -1;
    /**
     * Starts at 1 because image position 0 is the gallery entry that launches the permission and
     * pick flow rather than an image.
     */
    public int adapterbgimgposition = 1;
    public String default_emoji;
    public AddClockViewModel clockViewModel;
    SharedPreferences.Editor ed, eddigital;
    /**
     * Time of the last accepted preview tap, in SystemClock.elapsedRealtime milliseconds, used to
     * ignore taps less than a second apart.
     */
    public long mLastClickTime = 0;
    FrameLayout clock;

    String bgimgstring;
    Intent intentFromPredigital;
    PreEmojiClockWallpaperThemesAdapter digitalClockThemesAdapter;
    FontstyleAdapter fontstyleAdapter;
    PositionGravityAdapter positionAdapter;
    TextColourAdapter textColourAdapter;
    BgColourAdapter bgColourAdapter;
    SharedPreferences prefs, prefdigital;
    BgImageAdapter bgImageAdapter;
    EmojiAdapter emojiAdapter;
    Model_DigitalClock model_digitalClock;
    /**
     * Set true by every edit and read by onBackPressed to decide whether to ask before leaving. It
     * is static, so its value outlives this activity instance; only the discard dialog's OK button
     * resets it.
     */
    public static boolean ischangesoccures=false;
    //****************************************** VIEWS ***********************************//
    TextClock tc1_hour, tc1_minute;
    TextView tc1_devider, tc1_ampm, tc1_date;
    ImageView emoji_a;
    private Typeface applyfontstyle;
    private ArrayList<String> adapter_typefaceList, adapter_bgimageList, adapter_bgEmojiList;
    private ArrayList<Integer> adapter_positionList, adapter_bgcolourList, adapter_textcolourList;
    private ArrayList<Model_DigitalClock> adapter_themeList;

    /**
     * View binding for the layout; it gives access to every tab, panel, RecyclerView and the
     * preview container used below.
     */
    private ActivityEmojiClockBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityEmojiClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdsHelper.loadNativeAd(this, this, findViewById(R.id.fl_native_small_placeholder), false);
        // The ViewModel is obtained so that it is scoped to this activity, but nothing else in
        // this class reads it.
        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        binding.headertext.setText(getResources().getString(R.string.header_d_tab1));

//****************************************** SHARED PREFERENCES ***********************************//
        intentFromPredigital = getIntent();

        // Opens the two preference files and their editors. Apart from reassigning prefs when the
        // theme list is rebuilt, nothing in this class reads them or writes through the editors.
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", MODE_PRIVATE);
        prefdigital = getApplicationContext().getSharedPreferences("AOD_DIGITALPREFERENCENAME", MODE_PRIVATE);
        ed = prefs.edit();
        eddigital = prefdigital.edit();

        {
//****************************************** ARRAYS INITIALIZATION **********************************//
//***************************************TABS*******************************************///
            adapter_typefaceList = new ArrayList<>();
            adapter_positionList = new ArrayList<>();
            adapter_themeList = new ArrayList<>();
//***************************************PICKER**************************************/////
            adapter_textcolourList = new ArrayList<>();
            adapter_bgimageList = new ArrayList<>();
            adapter_bgcolourList = new ArrayList<>();
            adapter_bgEmojiList = new ArrayList<>();
//************************************ BG IMAGES ***************************//
            if (adapter_bgimageList != null) adapter_bgimageList = CommonUtils.getBgPath(this);

            if (adapter_bgEmojiList != null) adapter_bgEmojiList = CommonUtils.getEmojiPath(this);

            // Copies the resource colour array into the boxed list that BgColourAdapter expects,
            // keeping the array's order.
            int[] _bgcolorarray = getResources().getIntArray(R.array.bgcolorarray);
            for (int i = 0; i < _bgcolorarray.length; i++) {
                adapter_bgcolourList.add(_bgcolorarray[i]);
            }
//************************************ POSITIONS ARRAY LISTS ***************************//
            int[] _positionarray = getResources().getIntArray(R.array.positionaraay);
            for (int i = 0; i < _positionarray.length; i++) {
                adapter_positionList.add(i);
            }
//************************************ TEXT COLOR ARRAY LIST ***************************//
            int[] _txtcolorarray = getResources().getIntArray(R.array.txtcolorarray);
            for (int i = 0; i < _txtcolorarray.length; i++) {
                adapter_textcolourList.add(_txtcolorarray[i]);

            }
//************************************ FONTS ARRAY LIST ***************************//

            if (adapter_typefaceList != null) adapter_typefaceList = CommonUtils.getFontStylePath(this);

        }
        //***************************************ASSIGN THE VALUES TO CORRESPONDING VIES AND SETTING ADATPERS**************************************///

        init();
        // Everything in the editor starts from the serialized model passed by the caller. Without
        // extras the defaults declared on the fields stay in place and model_digitalClock stays
        // null.
        if (getIntent().getExtras() != null) {
            Intent intentFromActivity = getIntent();
            intentFromActivity.getSerializableExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR");
            model_digitalClock = (Model_DigitalClock) getIntent().getSerializableExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR");
            Log.e("cggcgcggcg", "setDataWithStoredValues:yyy "+default_themepostion );
            // The incoming theme id sets both the inner layout (default_themepostion) and the
            // outer layout (temp_default_themepostion). Later theme picks change only the inner
            // one.
            default_themepostion = model_digitalClock.getD_themeposition();
            default_dateformat = model_digitalClock.getD_dateformat();
            temp_default_themepostion = model_digitalClock.getD_themeposition();
            default_gravityposition = model_digitalClock.getD_position();
            default_bgImage = model_digitalClock.getD_bgimage();
            default_bgImageGallery = model_digitalClock.getD_bgimage_gallery();
            default_bgColour = model_digitalClock.getD_bgcolor();
            default_label = model_digitalClock.getD_label();
            default_textcolour = model_digitalClock.getD_textcolor();
            default_fontstyle = model_digitalClock.getFontsyle();
            default_emoji = model_digitalClock.getD_emoji_image();
            boolean isfrommyCreation = getIntent().getBooleanExtra("INTENT_EMOJI_FROMCREATENEW", false);
            if (isfrommyCreation) {
                binding.tabEmoji.setVisibility(View.VISIBLE);
            } else {
                binding.tabEmoji.setVisibility(View.VISIBLE);
            }
        }
        // The text-writing tab is hidden, so the tab for that panel is never offered here.
        binding.tabTxtwrite.setVisibility(View.GONE);
        // The first preview build must come after the model fields are copied, because it inflates
        // layouts by theme id and applies colour, font, gravity and background from them. onResume
        // runs it once more right after this.
        setDataWithStoredValues();
        //****************************************** SETTING ADAPTERS***********************************//

        settingDigitalThemeData();
        settingFontStyleData();
        settingGravityPositionData();
        setTextColourData();
        settingBgcolourData();
        settingBgEmojiData();

        // Opens a colour-wheel dialog for a free text colour that is not in the swatch grid. It
        // starts at -1, which is opaque white as an ARGB int, and has no alpha slider.
        binding.colortxtpicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialogBuilder
                        .with(EmojiWallpaperClockActivity.this)
                        .setTitle("Choose color")
                        .initialColor(-1)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .showAlphaSlider(false)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // A custom colour clears the swatch index to -1 before it is
                                // applied, so the grid no longer points at an older swatch.
                                ischangesoccures = true;
                                adaptertxtcolorposition = -1;
                                default_textcolour = selectedColor;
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
     * Builds the preview from the current fields, replacing whatever was in rootFrameLl. Each
     * setter below calls it, so the preview is rebuilt in full on every change instead of updated
     * in place.
     */
    private void setDataWithStoredValues() {
        // Inflate the outer preview layout and the inner clock layout of the selected theme
        View actualPreviewView = LayoutInflater.from(this).inflate(Viewmodel_main_wallpaper_emoji.values()[temp_default_themepostion - 71].getLayoutResId(), binding.rootFrameLl, false);
        // The outer layout comes from temp_default_themepostion and the inner one from
        // default_themepostion, both offset by 71. A theme id outside 71 to 80 gives an index
        // outside the enum and throws.
        View dummyLayout = getLayoutInflater().inflate(Viewmodel_main_wallpaper_emoji.values()[default_themepostion - 71].getLayoutResId(), null);
        clock = actualPreviewView.findViewById(R.id.clock);

        // Shrinks the clock container to 70% on both axes so it fits inside the preview area.
        resize(clock, 0.7f, 0.7f);


        // Gravity 0 (Gravity.NO_GRAVITY) keeps the layout's own params. Any other value replaces
        // them with wrap-content params that use the stored gravity and a bottom margin from the
        // _16sdp dimension.
        if (default_gravityposition != 0) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = default_gravityposition;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            // The bottom margin only has a visible effect when the gravity includes BOTTOM, for
            // example BOTTOM | CENTER_HORIZONTAL from picker position 8.
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen._16sdp);

            clock.setLayoutParams(layoutParams);
        }
        // Background is applied to the activity's wallpaper ImageView, not to the inflated
        // layouts, so it survives the layout swap below.
        setwallpaper(binding.wallpaper);
        // Styles the outer layout's clock views first. setProperties also reassigns the tc1_*,
        // clock and emoji_a fields to the views it finds.
        setProperties(actualPreviewView);

        // Put dummyLayout into the clock frame of actualPreviewView
        clock.removeAllViews();
        // Empties the outer clock frame and puts the inner theme layout in it, then styles that
        // layout. The view fields end up pointing at the inner layout's views.
        clock.addView(dummyLayout, 0);
        setProperties(dummyLayout);
        // Only the newly built tree remains in the container, so repeated rebuilds do not stack
        // previews.
        binding.rootFrameLl.removeAllViews();
        binding.rootFrameLl.addView(actualPreviewView);
    }

    //****************************************** INITIALIZING VIEWS***********************************//

    public void init() {
//****************************************** TAB DESIGN ***********************************//

        binding.tabDclockthemes.setOnClickListener(this);
        // Every tab, the save, back and preview buttons and the background-list toggle send their
        // clicks to onClick, which switches on the view id.
        binding.tabBgcolour.setOnClickListener(this);
        binding.tabFontstyle.setOnClickListener(this);
        binding.tabTxtcolor.setOnClickListener(this);
//****************************************** ON CLICK ***********************************//
        binding.savebtn.setOnClickListener(this);
        binding.backbtn.setOnClickListener(this);
        binding.previewBtn.setOnClickListener(this);


        binding.selectionpicker.setOnClickListener(this);
        binding.tabPosition.setOnClickListener(this);
        binding.tabEmoji.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tab case clears all tab highlights and hides all panels first, then highlights its
        // own tab and shows its own panel, so exactly one panel is visible afterwards.
        switch (view.getId()) {
            case R.id.backbtn:
                onBackPressed();
                break;
            case R.id.preview_btn:
                // Debounce: a second tap within 1000 ms is ignored. A tap at 600 ms after the last
                // accepted one returns here; one at 1200 ms goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Packs the current editor fields into a new model for preview only. This activity
                // stays open, so the user returns to the same edit state.
                Model_DigitalClock model_predigitalClock = new Model_DigitalClock(default_themepostion, temp_default_themepostion, default_bgColour, default_textcolour, default_fontstyle, default_bgImage, this.default_bgImageGallery, default_label, default_gravityposition,
                        false, default_emoji, default_dateformat);
                Log.e("tgrt", "savebtnClick: " + model_predigitalClock.getD_themeposition());
                Intent intentpreview = new Intent(EmojiWallpaperClockActivity.this, PreviewWallpaper.class);
                intentpreview.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", model_predigitalClock);
                intentpreview.putExtra("INTENT_FRPMPREVIEWCLICK", true);
                startActivity(intentpreview);
                // An interstitial may be shown after the preview starts; the helper decides from
                // its own state whether it appears.
                AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(this);
                break;

            case R.id.savebtn:
                // Saving differs from previewing: it forwards the ISFROMMYCREATION flag and closes
                // this editor.
                savebtnClick();
                break;
            case R.id.selectionpicker:
                // Toggles between the background colour grid and the background image list and
                // swaps the toggle icon to match. ispickerselected records which one is visible.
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
            case R.id.tab_dclockthemes:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab1));
                deselectTabs();
                allTabHideRvs();
                binding.llBgthemes.setVisibility(View.VISIBLE);
                binding.tab1Dot.setVisibility(View.VISIBLE);
                binding.tab1text.setVisibility(View.VISIBLE);
                binding.imgTab1.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
                // Rebuilds the theme adapter each time the tab opens, so the highlighted item
                // follows the current default_themepostion.
                settingDigitalThemeData();

                break;
            case R.id.tab_bgcolour:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab5));
                deselectTabs();
                allTabHideRvs();
                binding.llBgcolours.setVisibility(View.VISIBLE);
                binding.tab5Dot.setVisibility(View.VISIBLE);
                binding.tab5text.setVisibility(View.VISIBLE);
                binding.imgTab5.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
                break;
            case R.id.tab_fontstyle:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab2));
                deselectTabs();
                allTabHideRvs();
                binding.llTxtfontstyle.setVisibility(View.VISIBLE);
                binding.tab2Dot.setVisibility(View.VISIBLE);
                binding.tab2text.setVisibility(View.VISIBLE);
                binding.imgTab2.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
                break;
            case R.id.tab_txtcolor:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab3));
                deselectTabs();
                allTabHideRvs();
                binding.llTxtcolours.setVisibility(View.VISIBLE);
                binding.tab3Dot.setVisibility(View.VISIBLE);
                binding.tab3text.setVisibility(View.VISIBLE);
                binding.imgTab3.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
                break;
            case R.id.tab_position:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab4));
                deselectTabs();
                allTabHideRvs();
                binding.llTxtposition.setVisibility(View.VISIBLE);
                binding.tab4Dot.setVisibility(View.VISIBLE);
                binding.tab4text.setVisibility(View.VISIBLE);
                binding.imgTab4.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
                break;
            case R.id.tab_emoji:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab7));
                deselectTabs();
                allTabHideRvs();
                binding.llBgemoji.setVisibility(View.VISIBLE);
                binding.tab6Dot.setVisibility(View.VISIBLE);
                binding.tab6text.setVisibility(View.VISIBLE);
                binding.imgTab6.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Unsaved edits show a confirmation dialog. Without edits the back press goes straight
        // through.
        if (ischangesoccures) {
            final Dialog promptsView_pixel = new Dialog(this);
            promptsView_pixel.setContentView(R.layout.dialog_discardchanges);
            promptsView_pixel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            promptsView_pixel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancellable, so only the two buttons can close the dialog.
            promptsView_pixel.setCancelable(false);
            promptsView_pixel.show();
            final CardView okButton = (CardView) promptsView_pixel.findViewById(R.id.dialog_ok);
            final CardView cancelButton = (CardView) promptsView_pixel.findViewById(R.id.dialog_cancel);
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Calls the superclass directly to skip this override; calling onBackPressed
                    // here would show the dialog again while the flag is still true.
                    EmojiWallpaperClockActivity.super.onBackPressed();
                    ischangesoccures = false;
                    promptsView_pixel.dismiss();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    promptsView_pixel.dismiss();
                }
            });
        } else super.onBackPressed();
    }

    /**
     * Resets all six tabs to the unselected look: dot and label invisible (layout space kept) and
     * icon tinted with the deselected colour.
     */
    public void deselectTabs() {

        binding.tab1Dot.setVisibility(View.INVISIBLE);
        binding.tab2Dot.setVisibility(View.INVISIBLE);
        binding.tab3Dot.setVisibility(View.INVISIBLE);
        binding.tab4Dot.setVisibility(View.INVISIBLE);
        binding.tab5Dot.setVisibility(View.INVISIBLE);
        binding.tab6Dot.setVisibility(View.INVISIBLE);

        binding.tab1text.setVisibility(View.INVISIBLE);
        binding.tab2text.setVisibility(View.INVISIBLE);
        binding.tab3text.setVisibility(View.INVISIBLE);
        binding.tab4text.setVisibility(View.INVISIBLE);
        binding.tab5text.setVisibility(View.INVISIBLE);
        binding.tab6text.setVisibility(View.INVISIBLE);

        binding.imgTab1.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
        binding.imgTab2.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
        binding.imgTab3.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
        binding.imgTab4.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
        binding.imgTab5.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
        binding.imgTab6.setColorFilter(ContextCompat.getColor(this, R.color.deselectedtabs));
    }

    //****************************************** SETTING THE ADAPTERS***********************************//

    public void settingFontStyleData() {
        // Each adapter is built with the stored selected index and this activity as its listener,
        // and its list scrolls to that index so the current choice is visible.
        fontstyleAdapter = new FontstyleAdapter(this, adapterfontposition, adapter_typefaceList, this);
        binding.recyclerViewFontstyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewFontstyle.getLayoutManager().scrollToPosition(adapterfontposition);
        binding.recyclerViewFontstyle.setAdapter(fontstyleAdapter);
        fontstyleAdapter.notifyDataSetChanged();

    }

    /**
     * The adapter is given the selected index adaptergravityposition, which no callback in this
     * class changes after the adapter is first built.
     */
    public void settingGravityPositionData() {
        positionAdapter = new PositionGravityAdapter(this, adaptergravityposition, adapter_positionList, this);
        binding.recyclerViewPosition.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewPosition.getLayoutManager().scrollToPosition(adaptergravityposition);
        binding.recyclerViewPosition.setAdapter(positionAdapter);
        positionAdapter.notifyDataSetChanged();
    }

    /**
     * Text colour swatches are laid out seven per row; no scroll is done because the grid is
     * expected to fit without it.
     */
    public void setTextColourData() {

        textColourAdapter = new TextColourAdapter(this, adaptertxtcolorposition, adapter_textcolourList, this);
        // Seven-column grid, the same layout as the background colour grid.
        binding.recyclerViewTxtcolour.setLayoutManager(new GridLayoutManager(this, 7));
        binding.recyclerViewTxtcolour.setAdapter(textColourAdapter);
        textColourAdapter.notifyDataSetChanged();

    }

    /**
     * The emoji adapter is given adapterbgimgposition as its selected index, the same value the
     * background image adapter receives.
     */
    private void settingBgEmojiData() {
        emojiAdapter = new EmojiAdapter(this, adapterbgimgposition, adapter_bgEmojiList, this);
        binding.recyclerViewBgemoji.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerViewBgemoji.setAdapter(emojiAdapter);
        emojiAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list of ten preset themes with ids 71 to 80. Each pairs an id with a date
     * format and uses the font at index 5 of the font list and the current emoji, so the
     * thumbnails show the chosen emoji.
     */
    public void settingDigitalThemeData() {

        // The formats here match those in setThemePosition case by case, so the thumbnail for list
        // index i uses the format that theme 71 + i applies.
        adapter_themeList = new ArrayList<>();
        // getFontStylePath is called once per entry, and each call rebuilds the font list. The
        // font list must have at least six entries or get(5) throws.
        adapter_themeList.add(new Model_DigitalClock(71, 71, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEEE, dd MMM"));
        adapter_themeList.add(new Model_DigitalClock(72, 72, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEE, dd MMM"));
        adapter_themeList.add(new Model_DigitalClock(73, 73, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEE, dd MMMM"));
        adapter_themeList.add(new Model_DigitalClock(74, 74, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "dd MMM---yyyy"));
        adapter_themeList.add(new Model_DigitalClock(75, 75, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "dd/MM/yyyy"));
        adapter_themeList.add(new Model_DigitalClock(76, 76, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEE.dd MMMM"));
        adapter_themeList.add(new Model_DigitalClock(77, 77, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "dd/MMM/yyyy"));
        adapter_themeList.add(new Model_DigitalClock(78, 78, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEEE. dd MMM"));
        adapter_themeList.add(new Model_DigitalClock(79, 79, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "dd/MM/yyyy"));
        adapter_themeList.add(new Model_DigitalClock(80, 80, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1),
                CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEEE---MMMM dd"));
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", MODE_PRIVATE);
        // The selected index is the theme id minus 71, so theme 76 highlights list item 5.
        digitalClockThemesAdapter = new PreEmojiClockWallpaperThemesAdapter(this, default_themepostion - 71, adapter_themeList, this, true, false);

        binding.recyclerViewDigitalclocks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerViewDigitalclocks.getLayoutManager().scrollToPosition(default_themepostion - 71);
        binding.recyclerViewDigitalclocks.setAdapter(digitalClockThemesAdapter);
        digitalClockThemesAdapter.notifyDataSetChanged();

    }

    /**
     * Builds both background pickers: the horizontal image list and the seven-column colour grid.
     * Both exist at once, and the selectionpicker toggle decides which is visible.
     */
    public void settingBgcolourData() {
        Log.e("adapterbgimgposition", "settingBgcolourData: " + adapterbgimgposition);
        bgImageAdapter = new BgImageAdapter(this, adapterbgimgposition, adapter_bgimageList, this);
        binding.recyclerViewBgimage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // When the selection is image 1, the first item shown by the list is at index 0, so the
        // list scrolls there to keep the gallery entry beside the selection visible. Any other
        // index is scrolled to as it is.
        if (adapterbgimgposition == 1) {
            int id = adapterbgimgposition - 1;
            binding.recyclerViewBgimage.getLayoutManager().scrollToPosition(id);
        } else
            binding.recyclerViewBgimage.getLayoutManager().scrollToPosition(adapterbgimgposition);
        binding.recyclerViewBgimage.setAdapter(bgImageAdapter);
        bgImageAdapter.notifyDataSetChanged();

        // The colour adapter receives adapterbgcolorposition, which is -1 whenever an image is
        // selected.
        bgColourAdapter = new BgColourAdapter(this, adapterbgcolorposition, adapter_bgcolourList, this);
        binding.recyclerViewBgcolor.setLayoutManager(new GridLayoutManager(this, 7));
        binding.recyclerViewBgcolor.setAdapter(bgColourAdapter);
        bgColourAdapter.notifyDataSetChanged();
    }

    //****************************************** INTERFACE TO TAKE VALUES OF ADAPERS***********************************//

    @Override
    public void onFontStyleClick(String fontStyle, int position) {
        // Records the font's path and adapter index, then rebuilds the preview with it through
        // applyFontStyle.
        ischangesoccures=true;
        adapterfontposition = position;
        default_fontstyle = fontStyle;
        applyFontStyle(fontStyle);

    }

    /**
     * Hides all seven panels, including the text-writing one, whose tab is hidden in onCreate.
     */
    public void allTabHideRvs() {
        binding.llBgcolours.setVisibility(View.GONE);
        binding.llBgthemes.setVisibility(View.GONE);
        binding.llTxtwrite.setVisibility(View.GONE);
        binding.llTxtcolours.setVisibility(View.GONE);
        binding.llTxtfontstyle.setVisibility(View.GONE);
        binding.llTxtposition.setVisibility(View.GONE);
        binding.llBgemoji.setVisibility(View.GONE);
    }


    /**
     * Stores both the swatch index and the colour value; setTextColourtoView then pushes the
     * colour into the model and rebuilds the preview.
     */
    @Override
    public void onTextColorClick(int color, int position) {
        ischangesoccures=true;
        adaptertxtcolorposition = position;
        default_textcolour = color;

        setTextColourtoView(color);
    }

    @Override
    public void onBgClick(String bgPath, int position) {
        // Position 0 is the gallery entry: it starts the permission check and image pick flow
        // instead of selecting an asset.
        if (position == 0) {
            askPermissionsTask();
        } else {
            ischangesoccures=true;
            adapterbgimgposition = position;
            // Picking an asset image clears the colour index and the gallery path, and sets the
            // colour to 0, so setwallpaper picks the asset branch on later rebuilds.
            adapterbgcolorposition = -1;
            default_bgImage = bgPath;
            default_bgImageGallery = null;
            default_bgColour = 0;
            binding.wallpaper.setBackgroundColor(0);
            String base_url = "file:///android_asset/" + bgPath;

            Glide.with(this)
                    .load(Uri.parse(base_url))
                    .into(binding.wallpaper);
        }
    }

    /**
     * Selecting a colour clears both image sources and the image index. A non-zero colour then
     * wins in setwallpaper.
     */
    @Override
    public void onBgColorClick(int color, int position) {
        ischangesoccures=true;
        adapterbgcolorposition = position;
        adapterbgimgposition = -1;
        default_bgColour = color;
        default_bgImage = null;
        default_bgImageGallery = null;
        binding.wallpaper.setBackgroundColor(color);
        // Starting a load of 0 into the view replaces the previous Glide request, so the earlier
        // picture no longer covers the new background colour.
        Glide.with(this).load(0).into(binding.wallpaper);
    }

    /**
     * Opens the system picker over external images. The result comes back to onActivityResult
     * under REQUEST_CODE_READ_PERMISSION.
     */
    public void startGalleryIntent() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_READ_PERMISSION);
    }

    /**
     * Handles two steps in order: the gallery pick, which starts the cropper, and then the crop
     * result, which becomes the background.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picked from the gallery: open the cropper with the screen's aspect ratio
        if (requestCode == REQUEST_CODE_READ_PERMISSION) {

            // A cancelled pick or a missing result intent is ignored and the previous background
            // stays.
            if (resultCode == RESULT_OK && data != null) {
                String[] projection = {MediaStore.Images.Media.DATA};

                // Resolves the picked content URI to a file path through the DATA column. If the
                // cursor is empty or has no such column, picturePath stays null and the content
                // URI itself is used.
                Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);
                String picturePath = null;
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (columnIndex >= 0) picturePath = cursor.getString(columnIndex);
                }

                Log.e("checked", "onActivityResult: " + picturePath);
                // Locks the crop box to the full screen's width-to-height ratio, so a 1080 by 2400
                // screen crops at 9:20 and the image fills the wallpaper without distortion.
                CropImage.activity(picturePath != null ? Uri.fromFile(new File(picturePath)) : data.getData()).setAspectRatio(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels).setFixAspectRatio(true).start(this);
                // The cursor is closed only after its path has been read and passed to the
                // cropper.
                if (cursor != null) cursor.close();
            }
        }
        // The crop result arrives under the cropper library's own request code, separate from the
        // gallery pick above.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // Stores the cropped file's path as the gallery background and clears the
                    // asset image and colour, so setwallpaper loads this file on the next rebuild.
                    String gallerydefaultimage = default_bgImageGallery = CommonUtils.getPath(EmojiWallpaperClockActivity.this, resultUri);
                    default_bgImage = null;
                    default_bgColour = 0;
                    binding.wallpaper.setBackgroundColor(0);

                    Log.e("checked", "onActivityResult: " + gallerydefaultimage);
                    ischangesoccures=true;
                    // Shows the cropped bitmap right away. Later rebuilds reload it from the
                    // stored path instead.
                    Glide.with(this)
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
     * Forwards permission results to EasyPermissions, which calls the granted or denied callbacks
     * below and runs methods annotated with the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Rebuilds the preview each time the screen returns to the foreground, such as after the
     * preview screen or the cropper closes, and refreshes the theme list.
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
     * Runs on the background list's gallery entry, and is also run again by EasyPermissions once
     * RC_WRITE_READ_EXTERNAL_STORAGE is granted, so the gallery opens without a second tap.
     */
    @AfterPermissionGranted(RC_WRITE_READ_EXTERNAL_STORAGE)
    public void askPermissionsTask() {
        if (hasReadAndWritePermissions()) {
            startGalleryIntent();
        } else {
            // Shows the rationale string before the system permission prompt when needed.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_read_write), RC_WRITE_READ_EXTERNAL_STORAGE, READ_WRITE_STORAGE);
        }
    }


//****************************************** PERMISSION ***********************************//

    private boolean hasReadAndWritePermissions() {
        // True only when every permission in READ_WRITE_STORAGE is already granted.
        return EasyPermissions.hasPermissions(this, READ_WRITE_STORAGE);
    }

    /**
     * Left empty because askPermissionsTask's annotation already resumes the flow once the
     * permission is granted.
     */
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
    }

    public void onRationaleAccepted(int i) {
    }

    /**
     * Plain denial does nothing. If the user has chosen never to be asked again, only the app
     * settings screen can grant it, so that dialog is shown.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    public void onRationaleDenied(int i) {
    }

    /**
     * Builds the model from the current fields in the same order as the preview button, opens
     * PreviewWallpaper with it and finishes this editor.
     */
    public void savebtnClick() {
        CommonUtils.flag_experience = 1;
        Model_DigitalClock model_predigitalClock = new Model_DigitalClock(default_themepostion, temp_default_themepostion, default_bgColour, default_textcolour, default_fontstyle, default_bgImage, this.default_bgImageGallery, default_label, default_gravityposition,
                false, default_emoji, default_dateformat);
        // When the editor was opened on an existing creation, the new model takes the incoming
        // model's id.
        if (getIntent().getBooleanExtra("ISFROMMYCREATION", false)) model_predigitalClock.setId(this.model_digitalClock.getId());
        Log.e("tgrt", "savebtnClick: " + model_predigitalClock.getD_themeposition());
        Intent intent = new Intent(this, PreviewWallpaper.class);
        intent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", model_predigitalClock);
        // Passes the flag on to PreviewWallpaper.
        intent.putExtra("ISFROMMYCREATION", getIntent().getBooleanExtra("ISFROMMYCREATION", false));

        startActivity(intent);
        // The editor is finished right after the next screen starts, so back from there does not
        // return here.
        finish();
        AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(this);

    }

    /**
     * Marks an edit and maps the adapter position to a theme id and date format.
     */
    @Override
    public void onPreemojiclockThemeClick(int position) {
        ischangesoccures = true;
        setThemePosition(position);
    }


    /**
     * Only the adapter position decides the gravity; gravitypos is logged but not used. Position
     * 4, for example, gives CENTER_VERTICAL | LEFT.
     */
    @Override
    public void onPositionGravityClick(int gravitypos, int position) {
        ischangesoccures=true;
        Log.e("tgrt", "onPositionGravityClick: " + gravitypos);
        // Positions 1 to 9 run row by row over a 3 by 3 grid of top, centre and bottom rows with
        // left, centre and right columns. Position 0 and any unknown position give NO_GRAVITY,
        // which setDataWithStoredValues treats as leaving the layout's params alone.
        if (position == 0) {
            setGravitytoallview(Gravity.NO_GRAVITY);
        } else if (position == 1) {
            setGravitytoallview(Gravity.TOP | Gravity.LEFT);
        } else if (position == 2) {
            setGravitytoallview(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        } else if (position == 3) {
            setGravitytoallview(Gravity.TOP | Gravity.RIGHT);
        } else if (position == 4) {
            setGravitytoallview(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        } else if (position == 5) {
            setGravitytoallview(Gravity.CENTER);
        } else if (position == 6) {
            setGravitytoallview(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        } else if (position == 7) {
            setGravitytoallview(Gravity.BOTTOM | Gravity.LEFT);
        } else if (position == 8) {
            setGravitytoallview(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else if (position == 9) {
            setGravitytoallview(Gravity.BOTTOM | Gravity.RIGHT);
        } else {
            setGravitytoallview(Gravity.NO_GRAVITY);
        }
    }

    /**
     * The parameter is a colour value, not a position. It is stored in both the field and the
     * model before the preview is rebuilt.
     */
    public void setTextColourtoView(int textcolorpostion) {

        default_textcolour = textcolorpostion;
        model_digitalClock.setD_textcolor(textcolorpostion);
        setDataWithStoredValues();
    }

    /**
     * Maps adapter index 0 to 9 to theme ids 71 to 80 and their date formats, updates field and
     * model, and rebuilds. Index 3 gives 74 with "dd MMM---yyyy". An index outside 0 to 9 changes
     * nothing.
     */
    public void setThemePosition(int position) {
        switch (position) {
            case 0:
                default_themepostion = 71;
                default_dateformat = "EEEE, dd MMM";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 1:
                default_themepostion = 72;
                default_dateformat = "EEE, dd MMM";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();

                break;
            case 2:
                default_themepostion = 73;
                default_dateformat = "EEE, dd MMMM";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();

                break;
            case 3:
                default_themepostion = 74;
                default_dateformat = "dd MMM---yyyy";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 4:
                default_themepostion = 75;
                default_dateformat = "dd/MM/yyyy";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 5:
                default_themepostion = 76;
                default_dateformat = "EEE.dd MMMM";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 6:
                default_themepostion = 77;
                default_dateformat = "dd/MMM/yyyy";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 7:
                default_themepostion = 78;
                default_dateformat = "EEEE. dd MMM";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 8:
                default_themepostion = 79;
                default_dateformat = "dd/MM/yyyy";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 9:
                default_themepostion = 80;
                default_dateformat = "EEEE---MMMM dd";
                model_digitalClock.setD_themeposition(default_themepostion);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
        }
    }


    /**
     * Stores the font path used by setProperties, which turns it into a Typeface on each rebuild.
     */
    public void applyFontStyle(String fontstyle) {
        default_fontstyle = fontstyle;
        model_digitalClock.setFontsyle(fontstyle);
        setDataWithStoredValues();

    }


    /**
     * Stores a Gravity bit mask, not an adapter index. That mask is what setDataWithStoredValues
     * assigns to the layout params and what the model carries.
     */
    private void setGravitytoallview(int gravity) {
        default_gravityposition = gravity;
        model_digitalClock.setD_position(default_gravityposition);
        setDataWithStoredValues();

    }


    /**
     * Nothing in this class calls this; it updates the label the same way the other setters update
     * their fields.
     */
    public void setlabel(String labelname) {

        default_label = labelname;
        model_digitalClock.setD_label(default_label);
        setDataWithStoredValues();
    }

    /**
     * Chooses the background source: a non-zero colour wins; otherwise the asset image is used if
     * set; otherwise the gallery path is loaded. Only one source is shown, and the background
     * colour is set to 0 when an image is used.
     */
    public void setwallpaper(ImageView wallpaperView) {

        if (default_bgColour == 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if");
            if (default_bgImage == null) {
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if if");
                // This branch needs default_bgImageGallery to hold a file path, because new File
                // rejects a null path.
                Glide.with(this).load(Uri.fromFile(new File(default_bgImageGallery))).into(wallpaperView);
                wallpaperView.setBackgroundColor(0);
            } else {
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if else");
                // Asset backgrounds use the same android_asset prefix as in onBgClick.
                String base_url = "file:///android_asset/" + default_bgImage;

                Glide.with(this)
                        .load(Uri.parse(base_url))
                        .into(wallpaperView);
                wallpaperView.setBackgroundColor(0);

            }

        } else if (default_bgColour != 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView else");
            // Paints the colour and starts a load of 0 so that an earlier image request does not
            // cover it.
            wallpaperView.setBackgroundColor(default_bgColour);
            Glide.with(this).load(0).into(wallpaperView);

        }
    }

//*************************************Setting Clock Views ******************************************************//


    public int gettingBatteryPercentage() {
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without subscribing. The level extra defaults to -1 when missing.
        final Intent batteryStatus = this.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        return batteryStatus.getIntExtra("level", -1);
    }

    /**
     * Nothing in this class calls this. It picks the first bucket whose upper bound is at least
     * the level and queries the level again for each comparison. A level of 50 gets battery_60, -1
     * gets battery_15, and above 100 sets nothing.
     */
    public void setBatteryImage(ImageView batteryImage) {
        if (gettingBatteryPercentage() <= 15) {
            batteryImage.setImageResource(R.drawable.battery_15);
        } else if (gettingBatteryPercentage() <= 45) {
            batteryImage.setImageResource(R.drawable.battery_45);
        } else if (gettingBatteryPercentage() <= 60) {
            batteryImage.setImageResource(R.drawable.battery_60);
        } else if (gettingBatteryPercentage() <= 75) {
            batteryImage.setImageResource(R.drawable.battery_75);
        } else if (gettingBatteryPercentage() <= 95) {
            batteryImage.setImageResource(R.drawable.battery_95);
        } else if (gettingBatteryPercentage() <= 100) {
            batteryImage.setImageResource(R.drawable.battery_100);
        }
    }

    /**
     * Scales around the view's pivot without changing its measured size, so layout params and
     * gravity still act on the unscaled bounds.
     */
    private void resize(View view, float scaleX, float scaleY) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }

    /**
     * Binds the clock fields to the views inside the given layout and styles them from the current
     * fields. The layout must contain every id looked up here, since the text and image calls
     * below fail on a missing view.
     */
    public void setProperties(View layoutView) {
        // The Typeface is created again from the stored font path on every call.
        txtfontstyle = CommonUtils.createTypeface(this, default_fontstyle);
        tc1_hour = layoutView.findViewById(R.id.tc1_hour);
        tc1_devider = layoutView.findViewById(R.id.tc1_devider);
        tc1_minute = layoutView.findViewById(R.id.tc1_minute);
        tc1_ampm = layoutView.findViewById(R.id.tc1_ampm);
        tc1_date = layoutView.findViewById(R.id.tc1_date);
        clock = layoutView.findViewById(R.id.clock);
        emoji_a=layoutView.findViewById(R.id.emojiicon);
// SETTING TIME VALUES

        tc1_date.setText(CommonUtils.getDateFromFormat(default_dateformat));

        CommonUtils.set24HourFormat(this, tc1_hour, tc1_minute);

        CommonUtils.settingAMPM(tc1_ampm);
        // The emoji path is relative to the assets folder, as for backgrounds.
        String base_emoji_url = "file:///android_asset/" + default_emoji;
        Glide.with(this).load(Uri.parse(base_emoji_url)).into(emoji_a);

        tc1_hour.setTypeface(txtfontstyle);
        tc1_minute.setTypeface(txtfontstyle);
        tc1_devider.setTypeface(txtfontstyle);
        tc1_ampm.setTypeface(txtfontstyle);
        tc1_date.setTypeface(txtfontstyle);
        // Theme 74 colours only the hour with the chosen text colour; the divider, minute and
        // AM/PM keep the layout's own colours. All other themes colour those four views. The date
        // is never recoloured here.
        if (default_themepostion == 74) {
            tc1_hour.setTextColor(default_textcolour);

        } else {
            tc1_hour.setTextColor(default_textcolour);
            tc1_devider.setTextColor(default_textcolour);
            tc1_minute.setTextColor(default_textcolour);
            tc1_ampm.setTextColor(default_textcolour);

        }
    }

    /**
     * Stores the emoji's asset path in the model and field, then rebuilds so the preview loads the
     * new image in setProperties. The emoji index is not stored, so the adapter's highlight index
     * stays as it was.
     */
    @Override
    public void onEmojiClick(String emoji, int position) {
        model_digitalClock.setD_emoji_image(emoji);
        ischangesoccures=true;
        default_emoji = emoji;
        setDataWithStoredValues();
    }
}
