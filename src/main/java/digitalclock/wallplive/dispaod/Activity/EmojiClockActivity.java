/*
 * Edits one emoji clock design and shows a live, scaled-down preview of it. onCreate loads the
 * option lists (asset background, emoji and font paths, plus colour and position arrays). When a
 * stored design arrives in the intent, onCreate copies its fields into the default_* fields. Each
 * picker callback changes one default_* field, usually mirrors it onto model_digitalClock, sets
 * ischangesoccures and calls setDataWithStoredValues, which inflates the theme layouts again and
 * reapplies every property. Save and preview pack the default_* fields into a new
 * Model_DigitalClock and open PreviewAOD. Gallery backgrounds go through a permission check, the
 * system picker and a cropper first.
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
import android.os.BatteryManager;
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
import digitalclock.wallplive.dispaod.Adapters.PreEmojiClockThemesAdapter;
import digitalclock.wallplive.dispaod.Adapters.TextColourAdapter;
import digitalclock.wallplive.dispaod.Classes.TextEditorDialogFragment;
import digitalclock.wallplive.dispaod.Interfaces.BgColourPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.BgEmojiPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.BgImagePositionListener;
import digitalclock.wallplive.dispaod.Interfaces.PreemojiclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TexColourPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TexLayoutGravityPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TextFontPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_emoji;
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
 * Implements the adapters' listener interfaces, so every RecyclerView row click lands in one of
 * the on...Click callbacks below, and implements EasyPermissions callbacks for the gallery
 * permission flow.
 */
public class EmojiClockActivity extends AppCompatActivity
        implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, TexLayoutGravityPositionListener, EasyPermissions.RationaleCallbacks, TextFontPositionListener, PreemojiclockThemesPositionListener, TexColourPositionListener, BgImagePositionListener, BgColourPositionListener, BgEmojiPositionListener {
    private static final int RC_WRITE_READ_EXTERNAL_STORAGE = 102;
    /**
     * Holds a single permission, read external storage; both the check in
     * hasReadAndWritePermissions and the request in askPermissionsTask use this array.
     */
    private static final String[] READ_WRITE_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code for the gallery pick activity, matched in onActivityResult to start the crop
     * step.
     */
    private static final int REQUEST_CODE_READ_PERMISSION = 22;
    private ArrayList<Integer> adapter_textcolourList;
    private ArrayList<Model_DigitalClock> adapter_themeList;
    private ArrayList<Integer> adapter_bgcolourList;
    private ArrayList<Integer> adapter_positionList;
    private ArrayList<String> adapter_typefaceList;
    private ArrayList<String> adapter_bgimageList;
    private ArrayList<String> adapter_bgEmojiList;
    private ActivityEmojiClockBinding binding;
    PreEmojiClockThemesAdapter digitalClockThemesAdapter;
    TextColourAdapter textColourAdapter;
    BgImageAdapter bgImageAdapter;
    PositionGravityAdapter positionAdapter;
    BgColourAdapter bgColourAdapter;
    FontstyleAdapter fontstyleAdapter;
    EmojiAdapter emojiAdapter;
    /**
     * Class-wide flag rather than per instance; every edit callback sets it, and only confirming
     * the discard dialog in onBackPressed clears it. While true, back shows the confirmation
     * dialog instead of leaving.
     */
    public static boolean ischangesoccures = false;
    public AddClockViewModel clockViewModel;
    /**
     * Tracks which background list the selection picker shows: true means the colour grid is
     * visible, false means the image list.
     */
    public boolean ispickerselected = false;
    Intent intentFromPredigital;
    Model_DigitalClock model_digitalClock;
    SharedPreferences prefs, prefdigital;
    TextClock tc1_hour, tc1_minute;
    TextView tc1_devider, tc1_date, tc1_label, tc1_ampm, tc1_battery;
    ImageView emoji_a, ic_battery;
    Typeface txtfontstyle;
    FrameLayout clock;
    /**
     * Theme numbers run from 71 to 80; subtracting 71 gives the index into
     * Viewmodel_main_emoji.values() and into adapter_themeList, so 74 maps to index 3.
     */
    public int default_themepostion = 71;
    /**
     * Chooses the outer layout in setDataWithStoredValues and is only set from the incoming
     * design, while theme clicks change only default_themepostion, which chooses the inner clock
     * content.
     */
    public int temp_default_themepostion = 71;
    public String default_dateformat = "dd MMM yyyy";
    /**
     * default_bgImage is an asset-relative path and default_bgImageGallery a file path;
     * setwallpaper uses one of them only while default_bgColour is 0.
     */
    public String default_bgImage, default_bgImageGallery, default_label, default_edittext;
    /**
     * A default_bgColour of 0 means no colour is chosen, and a default_gravityposition of 0
     * (Gravity.NO_GRAVITY) means the layout keeps its own placement.
     */
    public int default_textcolour, default_bgColour, default_gravityposition = 0;
    private Typeface applyfontstyle;
    /**
     * Initial selections handed to the adapters; -1 marks nothing selected. The background image
     * position starts at 1 because entry 0 opens the gallery instead of naming an image.
     */
    public int adapterfontposition = 0, adaptergravityposition = 0, adaptertxtcolorposition = 2,
            adapterbgcolorposition = -1, adapterbgimgposition = 1;
    public String default_fontstyle;
    String bgimgstring;
    public String default_emoji;
    /**
     * Time of the last accepted text-edit or preview tap, from elapsedRealtime; taps closer than
     * 1000 ms to it are dropped.
     */
    public long mLastClickTime = 0;
    SharedPreferences.Editor ed, eddigital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmojiClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FrameLayout nativeAdPlaceHolder = findViewById(R.id.fl_native_small_placeholder);
        // Fills the small native ad slot of this screen.
        AdsHelper.loadNativeAd(this, this, nativeAdPlaceHolder, false);

        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        binding.headertext.setText(getResources().getString(R.string.header_d_tab1));
        intentFromPredigital = getIntent();
        // Opens two private preference files and keeps an editor for each.
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", MODE_PRIVATE);
        prefdigital = getApplicationContext().getSharedPreferences("AOD_DIGITALPREFERENCENAME", MODE_PRIVATE);
        ed = prefs.edit();
        eddigital = prefdigital.edit();
        adapter_typefaceList = new ArrayList<>();
        adapter_positionList = new ArrayList<>();
        adapter_themeList = new ArrayList<>();
        adapter_textcolourList = new ArrayList<>();
        adapter_bgimageList = new ArrayList<>();
        adapter_bgcolourList = new ArrayList<>();
        adapter_bgEmojiList = new ArrayList<>();

        if (adapter_bgimageList != null) {
            // CommonUtils supplies the asset paths of the backgrounds, and the empty list created
            // above is replaced by its result.
            adapter_bgimageList = CommonUtils.getBgPath(this);
        }
        if (adapter_bgEmojiList != null) {
            // Emoji asset paths come from CommonUtils in the same way and feed the emoji adapter.
            adapter_bgEmojiList = CommonUtils.getEmojiPath(this);
        }
        int[] bgcolorarry = getResources().getIntArray(R.array.bgcolorarray);
        // Copies the int resource array into a boxed list, because the adapter takes an
        // ArrayList<Integer>.
        for (int i = 0; i < bgcolorarry.length; i++) {
            adapter_bgcolourList.add(bgcolorarry[i]);
        }
        int[] postion = getResources().getIntArray(R.array.positionaraay);
        // Stores indices 0..n-1 rather than the array values, so only the length of positionaraay
        // matters; onPositionGravityClick turns each index into a gravity.
        for (int i = 0; i < postion.length; i++) {
            adapter_positionList.add(i);
        }

        int[] txtcolourarry = getResources().getIntArray(R.array.txtcolorarray);
        for (int i = 0; i < txtcolourarry.length; i++) {
            adapter_textcolourList.add(txtcolourarry[i]);
        }
        // Font paths replace the empty list; settingDigitalThemeData reads entry 5 of this list
        // for every theme preview.
        if (adapter_typefaceList != null)
            adapter_typefaceList = CommonUtils.getFontStylePath(this);
        // Registers the tab and button listeners before any data is bound.
        init();
        if (getIntent().getExtras() != null) {
            // Copies the stored design into the working fields; both theme fields get the same
            // number, so outer and inner layouts start as the same theme.
            if (getIntent().getSerializableExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR") != null) {
                model_digitalClock = (Model_DigitalClock) getIntent().getSerializableExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR");
                Log.e("cggcgcggcg", "setDataWithStoredValues:yyy " + model_digitalClock.getD_textcolor());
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

            }
            // The emoji tab is shown whichever way this flag is set.
            if (getIntent().getBooleanExtra("INTENT_EMOJI_FROMCREATENEW", false)) {
                binding.tabEmoji.setVisibility(View.VISIBLE);
            } else {
                binding.tabEmoji.setVisibility(View.VISIBLE);
            }

        }
        // Must run after the fields above are filled, because it indexes the theme enum with the
        // theme number minus 71; a number outside 71..80 would index past the enum.
        setDataWithStoredValues();

        // Builds each picker list with the current selections; the background image and colour
        // lists are both built in settingBgcolourData.
        settingDigitalThemeData();
        settingFontStyleData();
        settingGravityPositionData();
        setTextColourData();
        settingBgcolourData();
        settingBgEmojiData();


        // Opens a free colour wheel for the text colour in addition to the fixed swatches.
        binding.colortxtpicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPickerDialogBuilder
                        .with(EmojiClockActivity.this)
                        .setTitle("Choose color")
                        .initialColor(Color.WHITE)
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

                                ischangesoccures = true;
                                // -1 clears the swatch selection because the chosen colour may not
                                // be one of the fixed swatches.
                                adaptertxtcolorposition = -1;
                                default_textcolour = selectedColor;

                                // Rebuilds the preview with the chosen colour; this depends on
                                // model_digitalClock having been set from the intent.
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
     * Shows the emoji choices in a horizontal list; the initial selection passed in is
     * adapterbgimgposition, the background image index.
     */
    private void settingBgEmojiData() {
        emojiAdapter = new EmojiAdapter(this, adapterbgimgposition, adapter_bgEmojiList, this);
        binding.recyclerViewBgemoji.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewBgemoji.setAdapter(emojiAdapter);
        emojiAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the preview in two layers. The outer layout comes from temp_default_themepostion, and
     * its clock frame is scaled to 70%, given the chosen gravity and filled with the inner layout
     * for default_themepostion. For example, after choosing the third theme the inner index is
     * 73−71=2 while the outer index stays at the original theme's. The old preview is thrown away
     * each time, so callers just change a field and call this.
     */
    private void setDataWithStoredValues() {
        // Inflated against rootFrameLl with attachToRoot false, so the layout params from the XML
        // are kept even though it is added by hand below.
        View myLayout = LayoutInflater.from(this).inflate(Viewmodel_main_emoji.values()[(temp_default_themepostion - 71)].getLayoutResId(), binding.rootFrameLl, false);

        LayoutInflater inflater = getLayoutInflater();
        // The inner layout is inflated with no parent, since it is placed inside the clock frame
        // below.
        View myLayout1 = inflater.inflate(Viewmodel_main_emoji.values()[(default_themepostion - 71)].getLayoutResId(), null);

        clock = (FrameLayout) myLayout.findViewById(R.id.clock);
        float scalex = 0.7F;
        float scaley = 0.7F;
        // Scaling changes only how the frame is drawn, about its pivot; its measured size in
        // layout stays the same.
        resize(clock, scalex, scaley);

        // With a non-zero gravity the frame gets wrap-content params placed by that gravity, with
        // no side margins and a 16sdp bottom margin; for example BOTTOM|CENTER_HORIZONTAL sits
        // centred just above the bottom edge.
        if (default_gravityposition != 0) {
            // set custom gravity for the clock container

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = default_gravityposition;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen._16sdp);
            clock.setLayoutParams(layoutParams);
        }

        // The background goes onto the activity's wallpaper view, not into the inflated layouts.
        setwallpaper(binding.wallpaper);
        // Applies properties to the outer layout first; the second call below then rebinds the
        // tc1_* and clock fields to the inner layout, so later code such as the label editor acts
        // on the inner views.
        setProperties(myLayout);

        // Removing the frame's own children first leaves the inner theme layout as the only
        // content of the frame.
        clock.removeAllViews();
        clock.addView(myLayout1, 0);
        setProperties(myLayout1);
        // Clearing the root before adding keeps only one preview on screen across repeated
        // rebuilds.
        binding.rootFrameLl.removeAllViews();
        binding.rootFrameLl.addView(myLayout);
    }

    /**
     * Registers this activity as the click handler for all tabs and buttons; onClick tells them
     * apart by view id.
     */
    public void init() {
        binding.tabDclockthemes.setOnClickListener(this);
        binding.tabTxtwrite.setOnClickListener(this);
        binding.tabBgcolour.setOnClickListener(this);
        binding.tabFontstyle.setOnClickListener(this);
        binding.tabTxtcolor.setOnClickListener(this);
        binding.savebtn.setOnClickListener(this);
        binding.backbtn.setOnClickListener(this);
        binding.previewBtn.setOnClickListener(this);
        binding.selectionpicker.setOnClickListener(this);
        binding.tabPosition.setOnClickListener(this);
        binding.tabEmoji.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tab case follows the same order: clear all tab markers, hide all panels, then show
        // its own panel and marker and play the scale animation.
        switch (view.getId()) {
            case R.id.tab_dclockthemes:
                binding.headertext.setText(getResources().getString(R.string.header_d_tab1));
                deselectTabs();
                allTabHideRvs();
                binding.llBgthemes.setVisibility(View.VISIBLE);
                binding.tab1Dot.setVisibility(View.VISIBLE);
                binding.tab1text.setVisibility(View.VISIBLE);
                binding.imgTab1.setColorFilter(ContextCompat.getColor(this, R.color.selectedtabs));
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
                // Rebuilds the theme list on each visit so its preselection and emoji previews
                // follow the current default_themepostion and default_emoji.
                settingDigitalThemeData();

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
            case R.id.tab_txtwrite:
                // Debounce: with mLastClickTime at 5000 ms, a tap at 5600 ms gives 600 < 1000 and
                // is ignored. The preview button shares this timestamp, so a preview tap also
                // blocks a text tap within one second.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                binding.headertext.setText(getResources().getString(R.string.header_d_tab6));
                deselectTabs();
                allTabHideRvs();
                // Opens the text editor seeded with the current label; all panels stay hidden
                // while it is open.
                TextEditorDialogFragment.show(this, default_label)
                        .setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                            @Override
                            public void onDone(String inputText) {
                                ischangesoccures = true;

                                Log.e("fgfgfg", "onDone: " + inputText);

                                // An empty entry removes the label: with default_label null,
                                // setProperties hides the label on every later rebuild too.
                                if (inputText.equals("")) {
                                    default_label = null;
                                    tc1_label.setVisibility(View.GONE);
                                } else {
                                    // setlabel rebuilds the views first, and the text is then set
                                    // on the freshly bound tc1_label. setProperties also writes
                                    // the stored label text on every rebuild.
                                    setlabel(inputText);
                                    default_label = inputText;
                                    tc1_label.setText(inputText);
                                    tc1_label.setVisibility(View.VISIBLE);

                                }
                            }
                        });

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
            case R.id.savebtn:
                savebtnClick();
                break;
            case R.id.backbtn:
                onBackPressed();
                break;

            case R.id.preview_btn:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Builds the same model as save from the current fields, but without the stored id
                // and without closing this screen, so editing can continue after the preview.
                Model_DigitalClock model = new Model_DigitalClock(default_themepostion, temp_default_themepostion, default_bgColour, default_textcolour, default_fontstyle, default_bgImage, default_bgImageGallery, default_label, default_gravityposition, false, default_emoji, default_dateformat);
                Log.e("tgrt", "savebtnClick: " + model.getD_themeposition());
                Intent intent = new Intent(this, PreviewAOD.class);
                intent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", model);
                // Marks the preview as opened from the preview button, which save does not send.
                intent.putExtra("INTENT_FRPMPREVIEWCLICK", true);
                startActivity(intent);
                break;
            case R.id.selectionpicker:

                // Switches between the background colour grid and the image list and swaps the
                // button icon to match.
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

    /**
     * With unsaved edits, shows a confirmation dialog that cannot be dismissed by tapping outside
     * or pressing back; OK leaves the screen and clears the flag, and cancel only closes the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        if (ischangesoccures) {
            final Dialog promptsView_pixel = new Dialog(this);
            promptsView_pixel.setContentView(R.layout.dialog_discardchanges);
            promptsView_pixel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            promptsView_pixel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            promptsView_pixel.setCancelable(false);
            promptsView_pixel.show();
            CardView ok = promptsView_pixel.findViewById(R.id.dialog_ok);
            CardView cancel = promptsView_pixel.findViewById(R.id.dialog_cancel);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the superclass directly so that this override, and its dialog, is not
                    // entered again.
                    EmojiClockActivity.super.onBackPressed();
                    ischangesoccures = false;
                    promptsView_pixel.dismiss();

                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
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
     * Resets the six tab markers (dot, caption, tinted icon); the text tab has no marker and is
     * not touched.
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

    /**
     * Scrolling is requested before the adapter is attached; the layout manager keeps the pending
     * position and applies it on the next layout pass.
     */
    public void settingFontStyleData() {
        fontstyleAdapter = new FontstyleAdapter(this, adapterfontposition, adapter_typefaceList, this);
        binding.recyclerViewFontstyle.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewFontstyle.getLayoutManager().scrollToPosition(adapterfontposition);
        binding.recyclerViewFontstyle.setAdapter(fontstyleAdapter);
        fontstyleAdapter.notifyDataSetChanged();
    }

    public void settingGravityPositionData() {
        positionAdapter = new PositionGravityAdapter(this, adaptergravityposition, adapter_positionList, this);
        binding.recyclerViewPosition.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewPosition.getLayoutManager().scrollToPosition(adaptergravityposition);
        binding.recyclerViewPosition.setAdapter(positionAdapter);
        positionAdapter.notifyDataSetChanged();
    }

    /**
     * Text colour swatches in a seven-column grid, with adaptertxtcolorposition as the highlighted
     * swatch.
     */
    public void setTextColourData() {
        textColourAdapter = new TextColourAdapter(this, adaptertxtcolorposition, adapter_textcolourList, this);
        binding.recyclerViewTxtcolour.setLayoutManager(new GridLayoutManager(this, 7));
        binding.recyclerViewTxtcolour.setAdapter(textColourAdapter);
        textColourAdapter.notifyDataSetChanged();
    }

    /**
     * Builds ten preview entries for theme numbers 71 to 80, each with the same colours, font
     * entry 5 from the font list, the current emoji and that theme's date format. List position
     * equals theme number minus 71, which is also the selection and scroll target; for example
     * theme 76 is position 5.
     */
    public void settingDigitalThemeData() {

        adapter_themeList = new ArrayList<>();
        adapter_themeList.add(new Model_DigitalClock(71, 71, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEE, dd MMMM"));
        adapter_themeList.add(new Model_DigitalClock(72, 72, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEE, MMM d"));
        adapter_themeList.add(new Model_DigitalClock(73, 73, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEEE dd"));
        adapter_themeList.add(new Model_DigitalClock(74, 74, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "dd MMM yyyy"));
        adapter_themeList.add(new Model_DigitalClock(75, 75, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "dd-MMM-yyyy"));
        adapter_themeList.add(new Model_DigitalClock(76, 76, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEE,MMM d"));
        adapter_themeList.add(new Model_DigitalClock(77, 77, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEE---MMM, d"));
        adapter_themeList.add(new Model_DigitalClock(78, 78, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEEE---MMMM dd"));
        adapter_themeList.add(new Model_DigitalClock(79, 79, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "MMM dd---EEEE"));
        adapter_themeList.add(new Model_DigitalClock(80, 80, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), (String) CommonUtils.getFontStylePath(this).get(5), null, default_emoji, "EEEE, MMMM dd"));
        // The preference file is opened again here; the object it returns is stored back into
        // prefs.
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", MODE_PRIVATE);

        digitalClockThemesAdapter = new PreEmojiClockThemesAdapter(this, default_themepostion - 71, adapter_themeList, this, true, false);
        binding.recyclerViewDigitalclocks.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewDigitalclocks.getLayoutManager().scrollToPosition(default_themepostion - 71);
        binding.recyclerViewDigitalclocks.setAdapter(digitalClockThemesAdapter);
        digitalClockThemesAdapter.notifyDataSetChanged();
    }

    /**
     * Builds both background pickers: the horizontal image list and the seven-column colour grid
     * that the selection picker toggles between.
     */
    public void settingBgcolourData() {
        Log.e("adapterbgimgposition", "settingBgcolourData: " + adapterbgimgposition);
        bgImageAdapter = new BgImageAdapter(this, adapterbgimgposition, adapter_bgimageList, this);
        binding.recyclerViewBgimage.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        // Position 1, the first real image, scrolls to 0 so the gallery entry stays in view; any
        // other position scrolls to itself, so 4 scrolls to 4.
        if (adapterbgimgposition == 1) {
            binding.recyclerViewBgimage.getLayoutManager().scrollToPosition((adapterbgimgposition - 1));
        } else {
            binding.recyclerViewBgimage.getLayoutManager().scrollToPosition((adapterbgimgposition));
        }
        binding.recyclerViewBgimage.setAdapter(bgImageAdapter);
        bgImageAdapter.notifyDataSetChanged();

        bgColourAdapter = new BgColourAdapter(this, adapterbgcolorposition, adapter_bgcolourList, this);
        binding.recyclerViewBgcolor.setLayoutManager(new GridLayoutManager(this, 7));
        binding.recyclerViewBgcolor.setAdapter(bgColourAdapter);
        bgColourAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the chosen font path and its row index, then rebuilds the preview with it.
     */
    @Override
    public void onFontStyleClick(String stylepos, int pos) {
        ischangesoccures = true;
        adapterfontposition = pos;
        default_fontstyle = stylepos;
        applyFontStyle(stylepos);
    }

    /**
     * Hides all seven option panels, the text panel included, so a tab can then show only its own.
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
     * Keeps the swatch index for the adapter and the colour for the preview and saved model.
     */
    @Override
    public void onTextColorClick(int seletedColor, int textposition) {
        ischangesoccures = true;
        adaptertxtcolorposition = textposition;
        default_textcolour = seletedColor;
        setTextColourtoView(seletedColor);
    }

    /**
     * Entry 0 starts the gallery flow. Any other entry is an asset image, which clears the colour
     * and gallery choices; setting the colour to 0 makes setwallpaper pick the asset image on
     * later rebuilds.
     */
    @Override
    public void onBgClick(String selectedBackground, int bgposition) {

        if (bgposition == 0) {
            // first entry opens the gallery picker
            askPermissionsTask();
        } else {
            ischangesoccures = true;
            String path = selectedBackground;
            adapterbgimgposition = bgposition;
            adapterbgcolorposition = -1;
            default_bgImage = path;
            default_bgImageGallery = null;
            default_bgColour = 0;
            binding.wallpaper.setBackgroundColor(0);
            String uri = "file:///android_asset/" + path;
            // Only the wallpaper view is updated here, without rebuilding the clock layouts.
            Glide.with(this).load(Uri.parse(uri)).into(binding.wallpaper);
        }
    }

    /**
     * Choosing a colour clears both image choices and the image selection, then paints the
     * wallpaper view's background and clears the image drawn over it.
     */
    @Override
    public void onBgColorClick(int selectedBgcolor, int bgcolorposition) {


        ischangesoccures = true;
        adapterbgcolorposition = bgcolorposition;
        adapterbgimgposition = -1;
        default_bgColour = selectedBgcolor;
        default_bgImage = null;
        default_bgImageGallery = null;
        binding.wallpaper.setBackgroundColor(selectedBgcolor);
        Glide.with(this).load(0).into(binding.wallpaper);
    }

    /**
     * Opens the system picker over the shared image collection; the result arrives in
     * onActivityResult under REQUEST_CODE_READ_PERMISSION.
     */
    public void startGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_READ_PERMISSION);
    }

    /**
     * Handles two stages of the gallery flow. A picked image is passed to the cropper with the
     * crop box fixed to the screen's aspect ratio, so a 1080×2340 screen gives a 1080:2340 box.
     * The crop result then becomes the gallery background. The two request codes are checked
     * independently, and a failed crop only reads its error.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_READ_PERMISSION && resultCode == RESULT_OK && data != null) {

            // The picked row's file path is read from the MediaStore DATA column, and the cropper
            // is started from that file, or from the picked uri when the column is empty.
            String[] filePath = {MediaStore.Images.Media.DATA};
            // Queries the picked item for its DATA column; the cursor must be moved to the first
            // row before reading.
            Cursor c = getContentResolver().query(data.getData(), filePath, null, null, null);
            c.moveToFirst();
            String imagePath = c.getString(c.getColumnIndex(filePath[0]));
            Log.e("checked", "onActivityResult: " + imagePath);
            // Starts the crop from a file uri built from the DATA path when one exists, or from
            // the picked content uri otherwise.
            CropImage.activity(imagePath != null ? Uri.fromFile(new File(imagePath)) : data.getData())
                    .setAspectRatio(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels)
                    .setFixAspectRatio(true)
                    .start(this);

            c.close();


        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                String imagePath = null;
                try {
                    // CommonUtils converts the crop output uri into a file path, which becomes the
                    // stored gallery background; if the conversion throws, none of the fields
                    // below change.
                    imagePath = CommonUtils.getPath(this, resultUri);
                    default_bgImageGallery = imagePath;
                    default_bgImage = null;
                    // Clearing the colour and asset image makes setwallpaper choose the gallery
                    // file on later rebuilds.
                    default_bgColour = 0;
                    binding.wallpaper.setBackgroundColor(0);
                    Log.e("checked", "onActivityResult: " + imagePath);

                    ischangesoccures = true;
                    // Shows the cropped bitmap from the result directly instead of reloading it
                    // from the path.
                    Glide.with(this).asBitmap().load(result.getBitmap()).into(binding.wallpaper);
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
     * On permissions granted.
     *
     * @param requestCode requestCode
     * @param perms       perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * On request permissions result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls the granted or denied
        // callbacks and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Rebuilds the preview whenever the screen comes back, for example from PreviewAOD, so battery
     * level and date are read again; on first start it also runs right after the build in
     * onCreate.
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
     * Opens the gallery when the read permission is already held; otherwise asks for it with a
     * rationale, and the annotation makes a later grant call this method again.
     */
    @AfterPermissionGranted(RC_WRITE_READ_EXTERNAL_STORAGE)
    public void askPermissionsTask() {
        if (hasReadAndWritePermissions()) {
            startGalleryIntent();        // Have permissions, do the thing!
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_read_write),
                    RC_WRITE_READ_EXTERNAL_STORAGE, READ_WRITE_STORAGE);
        }
    }

    /**
     * True only when every permission in READ_WRITE_STORAGE is granted; that is a single read
     * permission.
     */
    private boolean hasReadAndWritePermissions() {
        return EasyPermissions.hasPermissions(this, READ_WRITE_STORAGE);
    }

    /**
     * On rationale accepted.
     *
     * @param requestCode requestCode
     */
    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    /**
     * On rationale denied.
     *
     * @param requestCode requestCode
     */
    @Override
    public void onRationaleDenied(int requestCode) {

    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only when the user has chosen not to be asked again does it offer the app settings
        // screen, since a new request would not show a prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Sets CommonUtils.flag_experience to 1, builds the model from the current fields and hands it
     * to PreviewAOD, then closes this screen. When editing an existing creation, the incoming
     * design's id is copied and the flag is passed on.
     */
    public void savebtnClick() {
        CommonUtils.flag_experience = 1;
        Model_DigitalClock model = new Model_DigitalClock(default_themepostion, temp_default_themepostion, default_bgColour, default_textcolour, default_fontstyle, default_bgImage, default_bgImageGallery, default_label, default_gravityposition, false, default_emoji, default_dateformat);
        if (getIntent().getBooleanExtra("ISFROMMYCREATION", false)) model.setId(this.model_digitalClock.getId());
        Log.e("tgrt", "savebtnClick: " + model.getD_themeposition());
        Intent intent = new Intent(this, PreviewAOD.class);
        intent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", model);
        intent.putExtra("ISFROMMYCREATION", getIntent().getBooleanExtra("ISFROMMYCREATION", false));
        startActivity(intent);
        // finish only asks for the activity to close; the statement below still runs and reads the
        // label from the current preview.
        finish();

        default_edittext = tc1_label.getText().toString();


    }

    /**
     * Applies a theme row click; setThemePosition turns the row index into a theme number.
     */
    @Override
    public void onPreemojiclockThemeClick(int position) {
        ischangesoccures = true;
        setThemePosition(position);
    }


    /**
     * The row index maps to a 3×3 placement grid: 1–3 top left, centre and right, 4–6 middle row,
     * 7–9 bottom row. 0 and any other index give NO_GRAVITY, which equals 0, so
     * setDataWithStoredValues leaves the layout's own placement. For example, index 5 gives
     * Gravity.CENTER. The pos argument is only logged.
     */
    @Override
    public void onPositionGravityClick(int pos, int position) {
        ischangesoccures = true;
        Log.e("tgrt", "onPositionGravityClick: " + pos);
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
     * Keeps the colour in both the working field and model_digitalClock, which must be set, then
     * rebuilds.
     */
    public void setTextColourtoView(int seletedColor) {
        default_textcolour = seletedColor;
        model_digitalClock.setD_textcolor(seletedColor);

        setDataWithStoredValues();
    }

    /**
     * Maps row index 0..9 to theme numbers 71..80 and their date formats and rebuilds the preview;
     * for example index 3 gives 74 and "dd MMM yyyy". Any other index changes nothing.
     * temp_default_themepostion is left alone, so only the inner layout changes.
     */
    public void setThemePosition(int themeposition) {

        switch (themeposition) {
            case 0:
                default_themepostion = 71;
                default_dateformat = "EEE, dd MMMM";
                model_digitalClock.setD_themeposition(71);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 1:
                default_themepostion = 72;
                default_dateformat = "EEE, MMM d";
                model_digitalClock.setD_themeposition(72);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 2:
                default_themepostion = 73;
                default_dateformat = "EEEE dd";
                model_digitalClock.setD_themeposition(73);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 3:
                default_themepostion = 74;
                default_dateformat = "dd MMM yyyy";
                model_digitalClock.setD_themeposition(74);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 4:
                default_themepostion = 75;
                default_dateformat = "dd-MMM-yyyy";
                model_digitalClock.setD_themeposition(75);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 5:
                default_themepostion = 76;
                default_dateformat = "EEE,MMM d";
                model_digitalClock.setD_themeposition(76);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 6:
                default_themepostion = 77;
                default_dateformat = "EEE,---MMM, d";
                model_digitalClock.setD_themeposition(77);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 7:
                default_themepostion = 78;
                default_dateformat = "EEEE---MMMM dd";
                model_digitalClock.setD_themeposition(78);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 8:
                default_themepostion = 79;
                default_dateformat = "MMM dd---EEEE";
                model_digitalClock.setD_themeposition(79);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            case 9:
                default_themepostion = 80;
                default_dateformat = "EEEE, MMMM dd";
                model_digitalClock.setD_themeposition(80);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
        }

    }

    /**
     * Records the font path on the field and the model, then rebuilds so setProperties creates the
     * typeface from it.
     */
    public void applyFontStyle(String selectedStyle) {
        default_fontstyle = selectedStyle;
        model_digitalClock.setFontsyle(selectedStyle);
        setDataWithStoredValues();
    }

    /**
     * Records the gravity value on the field and the model; the rebuild applies it to the clock
     * frame.
     */
    private void setGravitytoallview(int gravity) {
        default_gravityposition = gravity;
        model_digitalClock.setD_position(gravity);
        setDataWithStoredValues();

    }

    /**
     * Records the label on the field and the model and rebuilds; the caller then sets the text on
     * the newly bound label view.
     */
    public void setlabel(String text) {

        default_label = text;
        model_digitalClock.setD_label(text);
        setDataWithStoredValues();
    }

    /**
     * A non-zero default_bgColour wins and clears any image. With colour 0, the asset image is
     * used if one is set, otherwise the gallery file path; that path must then be non-null, since
     * a File cannot be built from null.
     */
    public void setwallpaper(ImageView wallpaperView) {

        if (default_bgColour == 0) {


            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if");
            if (default_bgImage == null) {
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if if");
                Glide.with(this).load(Uri.fromFile(new File(default_bgImageGallery))).into(wallpaperView);
                wallpaperView.setBackgroundColor(0);
            } else {
                Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView if else");
                String uri = "file:///android_asset/" + default_bgImage;
                Glide.with(this).load(Uri.parse(uri)).into(wallpaperView);
                wallpaperView.setBackgroundColor(0);
            }


        } else if (default_bgColour != 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView else");
            wallpaperView.setBackgroundColor(default_bgColour);
            Glide.with(this).load(0).into(wallpaperView);

        }
    }

    /**
     * Reads the last sticky ACTION_BATTERY_CHANGED broadcast by registering with a null receiver,
     * so no receiver stays registered. Returns the level extra unchanged, or -1 when it is
     * missing.
     */
    public int gettingBatteryPercentage() {
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        //create intent that keep battery status and percentage
        Intent batteryStatus = registerReceiver(null, iFilter);

        //request battery percentage
        int batteryPercent = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        return batteryPercent;
    }

    /**
     * Picks the icon from fixed thresholds, reading the level again for each comparison: 50 fails
     * 15 and 45 and gets battery_60, while -1 gets battery_15. A level above 100 leaves the icon
     * unchanged.
     */
    public void setBatteryImage(ImageView tc1_ic_battery) {


        if (gettingBatteryPercentage() <= 15) {
            tc1_ic_battery.setImageResource(R.drawable.battery_15);
        } else if (gettingBatteryPercentage() <= 45) {
            tc1_ic_battery.setImageResource(R.drawable.battery_45);

        } else if (gettingBatteryPercentage() <= 60) {
            tc1_ic_battery.setImageResource(R.drawable.battery_60);

        } else if (gettingBatteryPercentage() <= 75) {
            tc1_ic_battery.setImageResource(R.drawable.battery_75);
        } else if (gettingBatteryPercentage() <= 95) {
            tc1_ic_battery.setImageResource(R.drawable.battery_95);

        } else if (gettingBatteryPercentage() <= 100) {
            tc1_ic_battery.setImageResource(R.drawable.battery_100);

        }

    }

    /**
     * Scales the view without changing its layout size.
     */
    private void resize(View v, float x, float y) {
        v.setScaleX(x);
        v.setScaleY(y);
    }

    /**
     * Rebinds the shared tc1_*, icon, clock and emoji fields to the views inside the given layout,
     * so they point at whichever layout was passed last. It then fills in battery, date, hour
     * format, am/pm, label, emoji, font and colours. The layout must contain every one of these
     * ids, or the setter calls fail.
     */
    public void setProperties(View myLayout) {
        txtfontstyle = CommonUtils.createTypeface(this, default_fontstyle);
        tc1_hour = myLayout.findViewById(R.id.tc1_hour);
        tc1_devider = myLayout.findViewById(R.id.tc1_devider);
        tc1_minute = myLayout.findViewById(R.id.tc1_minute);
        tc1_ampm = myLayout.findViewById(R.id.tc1_ampm);
        tc1_date = myLayout.findViewById(R.id.tc1_date);
        tc1_label = myLayout.findViewById(R.id.tc1_label);
        tc1_battery = myLayout.findViewById(R.id.battery);
        ic_battery = myLayout.findViewById(R.id.ic_battery);
        clock = myLayout.findViewById(R.id.clock);
        emoji_a = myLayout.findViewById(R.id.emojiicon);


        // The battery text and icon are taken from the level at build time and refresh only on the
        // next rebuild.
        tc1_battery.setText(gettingBatteryPercentage() + "%");
        setBatteryImage(ic_battery);
        // The date is formatted once with the theme's pattern, so it updates only when the preview
        // is rebuilt.
        tc1_date.setText(CommonUtils.getDateFromFormat(default_dateformat));
        CommonUtils.set24HourFormat(this, tc1_hour, tc1_minute);
        CommonUtils.settingAMPM(tc1_ampm);

        // The stored label text and its visibility are applied here on every rebuild.
        if (default_label == null) tc1_label.setVisibility(View.GONE);
        else {
            tc1_label.setText(default_label);
            tc1_label.setVisibility(View.VISIBLE);
        }

        // The emoji is an asset path loaded the same way as asset backgrounds.
        String uri = "file:///android_asset/" + default_emoji;
        Glide.with(this).load(Uri.parse(uri)).into(emoji_a);
        tc1_hour.setTypeface(txtfontstyle);
        tc1_minute.setTypeface(txtfontstyle);
        tc1_devider.setTypeface(txtfontstyle);
        tc1_ampm.setTypeface(txtfontstyle);
        // Themes 71 and 74 keep their layout fonts for date, label and battery; all themes get the
        // chosen font on hour, minute, divider and am/pm.
        if (default_themepostion != 71 && default_themepostion != 74) {
            tc1_date.setTypeface(txtfontstyle);
            tc1_label.setTypeface(txtfontstyle);
            tc1_battery.setTypeface(txtfontstyle);
        }
        // Text colour groups by theme: these seven themes colour everything except the date, 72
        // and 77 colour only the hour, and the rest (79) colour all views including the date. For
        // example, theme 73 keeps its layout's date colour.
        if (default_themepostion == 71 || default_themepostion == 73 || default_themepostion == 74 || default_themepostion == 75 || default_themepostion == 76 || default_themepostion == 78 || default_themepostion == 80) {
            tc1_hour.setTextColor(default_textcolour);
            tc1_devider.setTextColor(default_textcolour);
            tc1_minute.setTextColor(default_textcolour);
            tc1_ampm.setTextColor(default_textcolour);
            tc1_battery.setTextColor(default_textcolour);
            ic_battery.setColorFilter(default_textcolour);
            tc1_label.setTextColor(default_textcolour);
        } else if (default_themepostion == 72 || default_themepostion == 77) {
            tc1_hour.setTextColor(default_textcolour);
        } else {
            tc1_hour.setTextColor(default_textcolour);
            tc1_devider.setTextColor(default_textcolour);
            tc1_minute.setTextColor(default_textcolour);
            tc1_date.setTextColor(default_textcolour);
            tc1_label.setTextColor(default_textcolour);
            tc1_ampm.setTextColor(default_textcolour);
            tc1_battery.setTextColor(default_textcolour);
            ic_battery.setColorFilter(default_textcolour);

        }

    }

    /**
     * Stores the emoji asset path on the model and field, then rebuilds so setProperties loads it
     * into the emoji view.
     */
    @Override
    public void onEmojiClick(String selectedEmoji, int emojiposition) {
        model_digitalClock.setD_emoji_image(selectedEmoji);
        ischangesoccures = true;
        default_emoji = selectedEmoji;
        setDataWithStoredValues();
    }
}
