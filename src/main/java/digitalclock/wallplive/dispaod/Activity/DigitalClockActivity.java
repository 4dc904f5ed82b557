/*
 * Runs an editor for an always-on digital clock face, with a live preview over a wallpaper. The
 * user picks a theme, font, text colour, position, background and label. Each choice updates the
 * matching default_* field and, for most edits, the model received from the launching intent, then
 * calls setDataWithStoredValues, which rebuilds the whole preview from those fields. A background
 * is an asset image, a cropped gallery image or a solid colour, and choosing one clears the other
 * two. The static ischangesoccures flag is set by every edit and decides whether back shows a
 * discard prompt. Save and preview both pack the fields into a new Model_DigitalClock and pass it
 * to PreviewAOD.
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
import digitalclock.wallplive.dispaod.Adapters.FontstyleAdapter;
import digitalclock.wallplive.dispaod.Adapters.PositionGravityAdapter;
import digitalclock.wallplive.dispaod.Adapters.PreDigitalClockThemesAdapter;
import digitalclock.wallplive.dispaod.Adapters.TextColourAdapter;
import digitalclock.wallplive.dispaod.Classes.TextEditorDialogFragment;
import digitalclock.wallplive.dispaod.Interfaces.BgColourPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.BgImagePositionListener;
import digitalclock.wallplive.dispaod.Interfaces.PreDclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TexColourPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TexLayoutGravityPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.TextFontPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_digital;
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
 * Acts as the listener for every picker adapter and for the permission flow, so adapter clicks,
 * dialog results and permission results all come back here and write the shared default_* fields.
 */
public class DigitalClockActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, TexLayoutGravityPositionListener, EasyPermissions.RationaleCallbacks, TextFontPositionListener, PreDclockThemesPositionListener, TexColourPositionListener, BgImagePositionListener, BgColourPositionListener {
    private ActivityDigitalClockBinding binding;
    FrameLayout clock;
    Model_DigitalClock model_digitalClock;
    SharedPreferences prefs;
    public AddClockViewModel clockViewModel;
    private static final int RC_WRITE_READ_EXTERNAL_STORAGE = 102;
    /**
     * True while the background colour grid is shown and the image list is hidden. The selection
     * picker toggles it.
     */
    public boolean ispickerselected = false;
    public String default_label;
    public int default_textcolour;
    /**
     * One-based theme number. It picks the inner clock layout as Viewmodel_main_digital.values()[n
     * - 1], and the themes adapter gets n - 1 as its selected index.
     */
    public int default_themepostion = 1;
    public String default_dateformat = "dd MMM yyyy";
    /**
     * One-based number for the outer layout that holds the clock container. setThemePosition never
     * changes it, so it keeps the value from the intent or its default of 1.
     */
    public int temp_default_themepostion = 1;
    /**
     * Zero means "no colour chosen", and setwallpaper then falls back to an image. A colour whose
     * int value is 0 cannot be told apart from no colour.
     */
    public int default_bgColour = 0;
    public String default_bgImage;
    public String default_bgImageGallery;
    public String default_fontstyle;
    /**
     * Gravity flags for the clock container. Zero keeps the layout params from the inflated XML.
     */
    public int default_gravityposition = 0;
    private Typeface applyfontstyle;
    TextColourAdapter textColourAdapter;
    BgColourAdapter bgColourAdapter;
    ImageView layout3_img;
    String bgimgstring;
    TextClock tc1_hour, tc1_minute;
    PreDigitalClockThemesAdapter digitalClockThemesAdapter;
    TextView tc1_label, tc1_battery, tc1_devider, tc1_date, tc1_ampm;
    ImageView ic_battery;
    FontstyleAdapter fontstyleAdapter;
    PositionGravityAdapter positionAdapter;
    BgImageAdapter bgImageAdapter;
    /**
     * Selected indices passed to the adapters when they are built. -1 marks that nothing in that
     * list is chosen, for example the image index after a colour is picked, or the text colour
     * index after a custom colour.
     */
    public int adapterfontposition = 0, adaptergravityposition = 0, adaptertxtcolorposition = 2, adapterbgcolorposition = -1, adapterbgimgposition = 1;
    private ArrayList<String> adapter_typefaceList;
    private ArrayList<Integer> adapter_positionList;
    private ArrayList<Model_DigitalClock> adapter_themeList;
    private ArrayList<Integer> adapter_textcolourList;
    private ArrayList<String> adapter_bgimageList;
    private ArrayList<Integer> adapter_bgcolourList;
    public String default_edittext;
    /**
     * Request code for the gallery pick. onActivityResult checks it before starting the crop step.
     */
    private static final int REQUEST_CODE_READ_PERMISSION = 22;
    Typeface txtfontstyle;
    /**
     * Static, so the flag outlives this instance and is shared with any other. It is cleared only
     * when the user confirms the discard prompt.
     */
    public static boolean ischangesoccures = false;

    SharedPreferences.Editor ed, eddigital;
    SharedPreferences prefdigital;
    Intent intentFromPredigital;
    /**
     * Timestamp from SystemClock.elapsedRealtime shared by the label and preview buttons. A second
     * tap within 1000 ms of the last accepted one is ignored.
     */
    public long mLastClickTime = 0;
    /**
     * Holds the single permission that the gallery flow checks and requests.
     */
    private static final String[] READ_WRITE_STORAGE =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDigitalClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FrameLayout frameLayout = findViewById(R.id.fl_native_small_placeholder);
        // Loads a native ad into the placeholder frame of the layout just set.
        AdsHelper.loadNativeAd(this, this, frameLayout, false);
        //init
        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        binding.headertext.setText(getResources().getString(R.string.header_d_tab1));


        //get intent
        intentFromPredigital = getIntent();

        //get pref
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", 0);
        // Both preference files are opened in mode 0, which is private to the app.
        prefdigital = getApplicationContext().getSharedPreferences("AOD_DIGITALPREFERENCENAME", 0);

        //get editer
        ed = prefs.edit();
        eddigital = prefdigital.edit();


        adapter_typefaceList = new ArrayList<>();
        adapter_positionList = new ArrayList<>();
        adapter_themeList = new ArrayList<>();
        adapter_textcolourList = new ArrayList<>();
        adapter_bgimageList = new ArrayList<>();
        adapter_bgcolourList = new ArrayList<>();

        // Swaps the empty list for the background image entries from CommonUtils.getBgPath. Index
        // 0 of that list is treated by onBgClick as the gallery entry.
        if (adapter_bgimageList != null) {
            adapter_bgimageList = CommonUtils.getBgPath(this);
        }
        //for adding background colours from array
        int[] arrayPosition = getResources().getIntArray(R.array.bgcolorarray);
        for (int i = 0; i < arrayPosition.length; i++) {
            adapter_bgcolourList.add(arrayPosition[i]);
        }
        // Only the indices are stored, not the array values. An array of ten entries gives 0..9,
        // which onPositionGravityClick maps to gravity flags.
        int[] arrayPos = getResources().getIntArray(R.array.positionaraay);
        for (int i = 0; i < arrayPos.length; i++) {
            adapter_positionList.add(i);
        }

        // Preset text colours, in resource order, for the seven-column grid.
        int[] arrayTxtColor = getResources().getIntArray(R.array.txtcolorarray);
        for (int i = 0; i < arrayTxtColor.length; i++) {
            adapter_textcolourList.add(arrayTxtColor[i]);
        }
        if (adapter_typefaceList != null) {
            adapter_typefaceList = CommonUtils.getFontStylePath(this);
        }

        //calling init method
        init();
        // When extras exist, the passed model seeds every default_* field and is kept. Later
        // setters write into this same object, and its id is reused on save.
        if (getIntent().getExtras() != null) {
            getIntent().getSerializableExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR");
            model_digitalClock = (Model_DigitalClock) getIntent().getSerializableExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR");

            default_themepostion = model_digitalClock.getD_themeposition();
            default_dateformat = model_digitalClock.getD_dateformat();
            temp_default_themepostion = model_digitalClock.getD_subposition();
            default_gravityposition = model_digitalClock.getD_position();
            default_bgImage = model_digitalClock.getD_bgimage();
            default_bgImageGallery = model_digitalClock.getD_bgimage_gallery();
            default_bgColour = model_digitalClock.getD_bgcolor();
            default_label = model_digitalClock.getD_label();
            default_textcolour = model_digitalClock.getD_textcolor();
            default_fontstyle = model_digitalClock.getFontsyle();

        }
        //setData
        setDataWithStoredValues();

        //rv data
        settingDigitalThemeData();
        settingFontStyleData();
        settingGravityPositionData();
        setTextColourData();
        settingBgcolourData();


        // Opens a free colour picker that starts at white, with no alpha slider, a flower wheel
        // and density 12. Only the OK button applies the colour. Moving the wheel alone changes
        // nothing.
        binding.colortxtpicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialogBuilder
                        .with(DigitalClockActivity.this)
                        .setTitle("Choose color")
                        .initialColor(Color.WHITE)
                        .showAlphaSlider(false)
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
                                ischangesoccures = true;
                                // Records -1 as the preset index, since the colour does not come
                                // from the preset grid.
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
     * Rebuilds the preview. It inflates the outer layout by temp_default_themepostion and the
     * inner layout by default_themepostion, both minus one (theme 3 uses values()[2]). It then
     * scales the clock container to 70%, places it, draws the wallpaper, fills both layouts, puts
     * the inner layout into the container and makes the outer layout the only child of
     * rootFrameLl.
     */
    private void setDataWithStoredValues() {

        View myLayout = LayoutInflater.from(this).inflate(Viewmodel_main_digital.values()[temp_default_themepostion - 1].getLayoutResId(), binding.rootFrameLl, false);
        View revieLayout = getLayoutInflater().inflate(Viewmodel_main_digital.values()[default_themepostion - 1].getLayoutResId(), null);
        clock = myLayout.findViewById(R.id.clock);
        resize(clock, .7f, .7f);
        // With a non-zero gravity, the container gets wrap-content params with that gravity and a
        // bottom margin of 16sdp. The other margins are 0.
        if (default_gravityposition != 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = default_gravityposition;
            int mergin = 0;
            int bottommergin = (int) getResources().getDimensionPixelSize(R.dimen._16sdp);
            params.leftMargin = mergin;
            params.rightMargin = mergin;
            params.topMargin = mergin;
            params.bottomMargin = bottommergin;
            clock.setLayoutParams(params);
        }

        setwallpaper(binding.wallpaper);
        // setProperties dereferences every tc1_* id it looks up, so each layout passed in must
        // contain all of them.
        setProperties(myLayout);
        clock.removeAllViews();
        clock.addView(revieLayout);
        // Runs last, so the tc1_* fields end up pointing at the views of the inner layout. Later
        // direct edits, such as the label dialog's setText, act on those views.
        setProperties(revieLayout);
        binding.rootFrameLl.removeAllViews();
        binding.rootFrameLl.addView(myLayout);
    }


    /**
     * Routes all tab and toolbar clicks to onClick, which dispatches on the view id.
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

    }

    @Override
    public void onClick(View v) {
        // Each tab case follows the same order: set the header text, reset all tab indicators and
        // panels, then show one panel together with its dot, caption, highlight tint and a scale
        // animation.
        switch (v.getId()) {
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
            // The label tab is debounced and shows no panel. allTabHideRvs also hides llTxtwrite,
            // and the text is edited in a dialog seeded with the current label.
            case R.id.tab_txtwrite:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                binding.headertext.setText(getResources().getString(R.string.header_d_tab6));
                deselectTabs();
                allTabHideRvs();
                TextEditorDialogFragment.show(this, default_label).setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                    @Override
                    public void onDone(String inputText) {
                        ischangesoccures = true;
                        Log.e("fgfgfg", "onDone: " + inputText);

                        // Empty input sets the label to null. setProperties hides the label on
                        // every later rebuild while it stays null.
                        if (inputText.equals("")) {
                            default_label = null;
                            tc1_label.setVisibility(View.GONE);
                        } else {
                            // setlabel rebuilds the preview first, so the setText below lands on
                            // the new label view. setProperties also sets the label's text
                            // from default_label.
                            setlabel(inputText);
                            default_label = inputText;
                            tc1_label.setText(inputText);
                            tc1_label.setVisibility(View.VISIBLE);
                        }

                    }
                });
                break;
            case R.id.backbtn:
                onBackPressed();
                break;
            // Builds a throwaway model from the current fields and opens PreviewAOD with
            // INTENT_FRPMPREVIEWCLICK set. Unlike save, it keeps this editor open.
            case R.id.preview_btn:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Model_DigitalClock model_digitalClock = new Model_DigitalClock(default_themepostion, temp_default_themepostion, default_bgColour, default_textcolour, default_fontstyle, default_bgImage, default_bgImageGallery, default_label, default_gravityposition, false, null, default_dateformat);
                Log.e("tgrt", "savebtnClick: " + model_digitalClock.getD_themeposition());
                Intent i = new Intent(DigitalClockActivity.this, PreviewAOD.class);
                i.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", model_digitalClock);
                i.putExtra("INTENT_FRPMPREVIEWCLICK", true);
                startActivity(i);
                break;
            case R.id.savebtn:
                savebtnClick();
                break;
            // Swaps which background list is visible and changes the picker icon to match,
            // flipping ispickerselected each time.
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


        }
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits, a non-cancellable dialog asks first. OK leaves through the default
        // back handling and clears the static flag. Cancel only closes the dialog and keeps the
        // editor open.
        if (ischangesoccures) {
            Dialog promptsView_pixel = new Dialog(DigitalClockActivity.this);
            promptsView_pixel.setContentView(R.layout.dialog_discardchanges);
            promptsView_pixel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            promptsView_pixel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            promptsView_pixel.setCancelable(false);
            promptsView_pixel.show();
            CardView dialog_ok = promptsView_pixel.findViewById(R.id.dialog_ok);
            CardView dialog_cancel = promptsView_pixel.findViewById(R.id.dialog_cancel);
            dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DigitalClockActivity.super.onBackPressed();
                    ischangesoccures = false;
                    promptsView_pixel.dismiss();
                }
            });

            dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptsView_pixel.dismiss();
                }
            });

        } else {
            super.onBackPressed();

        }

    }


    /**
     * Resets the five tabs that have a dot and caption. The label tab has none.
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
     * The selected index is scrolled to before the adapter is attached. The adapter calls back
     * into onFontStyleClick.
     */
    public void settingFontStyleData() {

        fontstyleAdapter = new FontstyleAdapter(DigitalClockActivity.this, adapterfontposition, adapter_typefaceList, this);
        binding.recyclerViewFontstyle.setLayoutManager(new LinearLayoutManager(DigitalClockActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewFontstyle.getLayoutManager().scrollToPosition(adapterfontposition);
        binding.recyclerViewFontstyle.setAdapter(fontstyleAdapter);
        fontstyleAdapter.notifyDataSetChanged();

    }

    /**
     * The adapter shows the index list built in onCreate and reports clicks to
     * onPositionGravityClick with the tapped index.
     */
    public void settingGravityPositionData() {

        positionAdapter = new PositionGravityAdapter(DigitalClockActivity.this, adaptergravityposition, adapter_positionList, this);
        binding.recyclerViewPosition.setLayoutManager(new LinearLayoutManager(DigitalClockActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewPosition.getLayoutManager().scrollToPosition(adaptergravityposition);
        binding.recyclerViewPosition.setAdapter(positionAdapter);
        positionAdapter.notifyDataSetChanged();

    }

    /**
     * A seven-column grid. Unlike the horizontal lists, it does not scroll to the current
     * selection.
     */
    public void setTextColourData() {
        textColourAdapter = new TextColourAdapter(DigitalClockActivity.this, adaptertxtcolorposition, adapter_textcolourList, this);
        binding.recyclerViewTxtcolour.setLayoutManager(new GridLayoutManager(DigitalClockActivity.this, 7));
        binding.recyclerViewTxtcolour.setAdapter(textColourAdapter);
        textColourAdapter.notifyDataSetChanged();

    }

    /**
     * Adds twelve preset themes, numbered 1 to 12 for both theme and subposition. All share one
     * background colour, one text colour and the font at index 5 of CommonUtils.getFontStylePath,
     * so that list needs at least six entries. Each date pattern matches the one setThemePosition
     * assigns. The list is only ever appended to, so a second call would add twelve more entries.
     */
    public void settingDigitalThemeData() {

        if (adapter_themeList != null) {
            adapter_themeList.add(new Model_DigitalClock(1, 1, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "EEE, dd MMMM"));
            adapter_themeList.add(new Model_DigitalClock(2, 2, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "EEE---MMM d"));
            adapter_themeList.add(new Model_DigitalClock(3, 3, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "EEEE dd"));
            adapter_themeList.add(new Model_DigitalClock(4, 4, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "dd MMM yyyy"));

            adapter_themeList.add(new Model_DigitalClock(5, 5, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "dd-MMM-yyyy"));
            adapter_themeList.add(new Model_DigitalClock(6, 6, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "dd MMMM yyyy"));
            adapter_themeList.add(new Model_DigitalClock(7, 7, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "dd/MM/yyyy"));
            adapter_themeList.add(new Model_DigitalClock(8, 8, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "dd MMM yyyy"));
            adapter_themeList.add(new Model_DigitalClock(9, 9, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "EEE, MMM dd"));
            adapter_themeList.add(new Model_DigitalClock(10, 10, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "EEE, MMM dd"));
            adapter_themeList.add(new Model_DigitalClock(11, 11, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "EEE, MMM dd"));
            adapter_themeList.add(new Model_DigitalClock(12, 12, getResources().getColor(R.color.rowlayoutitem_bg), getResources().getColor(R.color.dclock1), CommonUtils.getFontStylePath(DigitalClockActivity.this).get(5), null, null, "EEE, MMM dd"));

        }

        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", 0);
        // Passes the selected index as the theme number minus one. Theme 4 highlights and scrolls
        // to index 3.
        digitalClockThemesAdapter = new PreDigitalClockThemesAdapter(DigitalClockActivity.this, default_themepostion - 1, adapter_themeList, this, true, false);
        binding.recyclerViewDigitalclocks.setLayoutManager(new LinearLayoutManager(DigitalClockActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewDigitalclocks.getLayoutManager().scrollToPosition(default_themepostion - 1);
        binding.recyclerViewDigitalclocks.setAdapter(digitalClockThemesAdapter);
        digitalClockThemesAdapter.notifyDataSetChanged();

    }

    /**
     * Builds both background adapters at once. The image list scrolls to index 0 when index 1 is
     * selected, keeping the gallery entry in view, and otherwise to the selected index. An index
     * of 5, for example, scrolls to 5.
     */
    public void settingBgcolourData() {
        Log.e("adapterbgimgposition", "settingBgcolourData: " + adapterbgimgposition);

        bgImageAdapter = new BgImageAdapter(DigitalClockActivity.this, adapterbgimgposition, adapter_bgimageList, this);
        binding.recyclerViewBgimage.setLayoutManager(new LinearLayoutManager(DigitalClockActivity.this, LinearLayoutManager.HORIZONTAL, false));
        if (adapterbgimgposition == 1) {
            binding.recyclerViewBgimage.getLayoutManager().scrollToPosition(adapterbgimgposition - 1);
        } else {
            binding.recyclerViewBgimage.getLayoutManager().scrollToPosition(adapterbgimgposition);
        }

        binding.recyclerViewBgimage.setAdapter(bgImageAdapter);
        bgImageAdapter.notifyDataSetChanged();
        bgColourAdapter = new BgColourAdapter(DigitalClockActivity.this, adapterbgcolorposition, adapter_bgcolourList, this);
        binding.recyclerViewBgcolor.setLayoutManager(new GridLayoutManager(DigitalClockActivity.this, 7));
        binding.recyclerViewBgcolor.setAdapter(bgColourAdapter);
        bgColourAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the font path and its index, then rebuilds the preview with the new typeface.
     */
    @Override
    public void onFontStyleClick(String typeface, int position) {
        ischangesoccures = true;
        adapterfontposition = position;
        default_fontstyle = typeface;
        applyFontStyle(typeface);
    }

    /**
     * Hides all six option panels so the caller can show exactly one.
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
     * Same flow as the custom picker, but it keeps the preset index so the grid selection matches.
     */
    @Override
    public void onTextColorClick(int textcolour, int position) {
        ischangesoccures = true;
        adaptertxtcolorposition = position;
        default_textcolour = textcolour;
        setTextColourtoView(textcolour);
    }

    @Override
    public void onBgClick(String bgphoto, int position) {
        if (position == 0) {
            askPermissionsTask();
        } else {
            ischangesoccures = true;
            adapterbgimgposition = position;
            adapterbgcolorposition = -1;
            default_bgImage = bgphoto;
            default_bgImageGallery = null;
            default_bgColour = 0;
            binding.wallpaper.setBackgroundColor(0);
            String f = "file:///android_asset/" + bgphoto;
            Glide.with(DigitalClockActivity.this)
                    .load(Uri.parse(f))
                    .into(binding.wallpaper);

        }

    }

    /**
     * The first argument is the colour int itself. It becomes the view's background, and the image
     * is cleared so that colour shows. Glide's into() cancels any earlier load on the view, and
     * resource id 0 yields no image. Both image choices are cleared, and the image index becomes
     * -1.
     */
    @Override
    public void onBgColorClick(int bgcolourposition, int position) {
        ischangesoccures = true;
        adapterbgcolorposition = position;
        adapterbgimgposition = -1;
        default_bgColour = bgcolourposition;
        default_bgImage = null;
        default_bgImageGallery = null;
        binding.wallpaper.setBackgroundColor(bgcolourposition);
        Glide.with(DigitalClockActivity.this)
                .load(Integer.valueOf(0))
                .into(binding.wallpaper);
    }


    /**
     * Starts the system image picker. The result comes back to onActivityResult with code 22.
     */
    public void startGalleryIntent() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, REQUEST_CODE_READ_PERMISSION);
    }

    /**
     * Gallery images go through two activity results: the pick under code 22 starts the crop, and
     * the crop result under code 203 is applied as the background.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_READ_PERMISSION) {
            if (resultCode == RESULT_OK && data != null) {
                // Asks the content resolver for the DATA column to get a file path. When the
                // cursor is null or empty, the picked content Uri is used as it is.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(data.getData(),
                        filePathColumn, null, null, null);
                String picturePath = null;
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                }
                Uri myuri = picturePath != null ? Uri.fromFile(new File(picturePath)) : data.getData();
                // Locks the crop frame to the screen's pixel ratio, so a 1080 by 2340 screen gives
                // a 1080:2340 frame that fills the preview without stretching.
                CropImage.activity(myuri).setAspectRatio(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels)
                        .setFixAspectRatio(true)
                        .start(this);


                // The cursor is closed only after the crop has been started, because the path was
                // already copied out of it.
                if (cursor != null) {
                    cursor.close();
                }

            }
        }

        // Crop results are read through CropImage.getActivityResult. A failed crop changes no
        // state.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // The stored gallery path comes from CommonUtils.getPath on the crop Uri, but
                    // the preview shows the cropped bitmap from the result directly. If the path
                    // lookup throws URISyntaxException, nothing is changed.
                    String path = CommonUtils.getPath(DigitalClockActivity.this, resultUri);
                    default_bgImageGallery = path;
                    default_bgImage = null;
                    default_bgColour = 0;
                    binding.wallpaper.setBackgroundColor(0);
                    Log.e("checked", "onActivityResult: " + path);
                    ischangesoccures = true;
                    Glide.with(DigitalClockActivity.this).asBitmap().load(result.getBitmap()).into(binding.wallpaper);
                    Log.e("checked", "onActivityResult: " + resultUri);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions needs the results forwarded so it can call onPermissionsGranted or
        // onPermissionsDenied and rerun the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Rebuilds the preview whenever the screen comes back, for example from PreviewAOD. The first
     * resume right after onCreate rebuilds a second time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setDataWithStoredValues();
        if (digitalClockThemesAdapter != null) {
            digitalClockThemesAdapter.notifyDataSetChanged();
        }
    }


    //Permissions

    @AfterPermissionGranted(RC_WRITE_READ_EXTERNAL_STORAGE)
    public void askPermissionsTask() {
        // With the permission already held, the gallery opens at once. Otherwise EasyPermissions
        // shows its rationale and asks. On a grant it calls this method again through the
        // annotation with code 102, and the gallery then opens.
        if (hasReadAndWritePermissions()) {
            startGalleryIntent();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.rationale_read_write),
                    RC_WRITE_READ_EXTERNAL_STORAGE,
                    READ_WRITE_STORAGE);
        }
    }

    /**
     * Checks only the one entry in READ_WRITE_STORAGE.
     */
    private boolean hasReadAndWritePermissions() {
        return EasyPermissions.hasPermissions(this, READ_WRITE_STORAGE);
    }

    /**
     * Left empty because a grant is handled by the annotated rerun of askPermissionsTask.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only when a permission is permanently denied does it offer the app settings screen. A
        // plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(DigitalClockActivity.this, perms)) {
            new AppSettingsDialog.Builder(DigitalClockActivity.this).build().show();
        }

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }


    /**
     * Sets CommonUtils.flag_experience to 1, builds a model from the current fields and, when
     * editing an existing creation, copies the id of the model received in the intent. It forwards
     * the ISFROMMYCREATION flag to PreviewAOD and finishes this editor. The label text is read
     * from the latest preview's label view.
     */
    public void savebtnClick() {
        CommonUtils.flag_experience = 1;
        Model_DigitalClock model_digitalClock = new Model_DigitalClock(default_themepostion, temp_default_themepostion, default_bgColour, default_textcolour, default_fontstyle, default_bgImage, default_bgImageGallery, default_label, default_gravityposition, false, null, default_dateformat);
        if (getIntent().getBooleanExtra("ISFROMMYCREATION", false)) model_digitalClock.setId(this.model_digitalClock.getId());
        Log.e("tgrt", "savebtnClick: " + model_digitalClock.getD_themeposition());
        Intent i = new Intent(DigitalClockActivity.this, PreviewAOD.class);
        i.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", model_digitalClock);
        i.putExtra("ISFROMMYCREATION", getIntent().getBooleanExtra("ISFROMMYCREATION", false));
        startActivity(i);
        finish();
        default_edittext = tc1_label.getText().toString();
    }

    @Override
    public void onPreDclockThemeClick(int position) {
        ischangesoccures = true;
        setThemePosition(position);
    }

    /**
     * Maps the list index to android.view.Gravity flags: 51 is TOP|LEFT, 49 is
     * TOP|CENTER_HORIZONTAL, 53 is TOP|RIGHT, 19 is CENTER_VERTICAL|LEFT, 17 is CENTER, 21 is
     * CENTER_VERTICAL|RIGHT, 83 is BOTTOM|LEFT, 81 is BOTTOM|CENTER_HORIZONTAL and 85 is
     * BOTTOM|RIGHT. Index 0 and any index past 9 give 0, which keeps the layout's own placement.
     */
    @Override
    public void onPositionGravityClick(int position, int adapterposition) {
        ischangesoccures = true;
        Log.e("tgrt", "onPositionGravityClick: " + position);

        if (adapterposition == 0) {
            setGravitytoallview(0);
        } else if (adapterposition == 1) {
            setGravitytoallview(51);
        } else if (adapterposition == 2) {
            setGravitytoallview(49);
        } else if (adapterposition == 3) {
            setGravitytoallview(53);
        } else if (adapterposition == 4) {
            setGravitytoallview(19);
        } else if (adapterposition == 5) {
            setGravitytoallview(17);
        } else if (adapterposition == 6) {
            setGravitytoallview(21);
        } else if (adapterposition == 7) {
            setGravitytoallview(83);
        } else if (adapterposition == 8) {
            setGravitytoallview(81);
        } else if (adapterposition == 9) {
            setGravitytoallview(85);
        } else {
            setGravitytoallview(0);
        }
    }


    /**
     * Writes into model_digitalClock, so it needs the model from the intent to be present. Then it
     * rebuilds the preview.
     */
    public void setTextColourtoView(int colour) {
        default_textcolour = colour;
        model_digitalClock.setD_textcolor(colour);
        setDataWithStoredValues();
    }

    /**
     * Turns a zero-based index into a one-based theme and its date pattern, both matching the
     * preset list. Index 3, for example, gives theme 4 with "dd MMM yyyy". An index outside 0..11
     * changes nothing, and the outer layout number is left as it is.
     */
    public void setThemePosition(int position) {
        switch (position) {
            case 0: {
                default_themepostion = 1;
                default_dateformat = "EEE, dd MMMM";
                model_digitalClock.setD_themeposition(1);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 1: {
                default_themepostion = 2;
                default_dateformat = "EEE---MMM d";

                model_digitalClock.setD_themeposition(2);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();

                break;
            }
            case 2: {
                default_themepostion = 3;
                default_dateformat = "EEEE dd";

                model_digitalClock.setD_themeposition(3);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 3: {
                default_themepostion = 4;
                default_dateformat = "dd MMM yyyy";
                model_digitalClock.setD_themeposition(4);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 4: {
                default_themepostion = 5;
                default_dateformat = "dd-MMM-yyyy";
                model_digitalClock.setD_themeposition(5);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 5: {
                default_themepostion = 6;
                default_dateformat = "dd MMMM yyyy";
                model_digitalClock.setD_themeposition(6);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 6: {
                default_themepostion = 7;
                default_dateformat = "dd/MM/yyyy";
                model_digitalClock.setD_themeposition(7);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 7: {
                default_themepostion = 8;
                default_dateformat = "dd MMM yyyy";
                model_digitalClock.setD_themeposition(8);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 8: {
                default_themepostion = 9;
                default_dateformat = "EEE, MMM dd";
                model_digitalClock.setD_themeposition(9);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 9: {
                default_themepostion = 10;
                default_dateformat = "EEE, MMM dd";

                model_digitalClock.setD_themeposition(10);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 10: {
                default_themepostion = 11;
                default_dateformat = "EEE, MMM dd";

                model_digitalClock.setD_themeposition(11);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            case 11: {
                default_themepostion = 12;
                default_dateformat = "EEE, MMM dd";

                model_digitalClock.setD_themeposition(12);
                model_digitalClock.setD_dateformat(default_dateformat);
                setDataWithStoredValues();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Like the other setters, it updates both the field and the intent model before rebuilding.
     */
    public void applyFontStyle(String typeface) {
        default_fontstyle = typeface;
        model_digitalClock.setFontsyle(typeface);
        setDataWithStoredValues();
    }

    /**
     * Stores the gravity flags, where 0 means the XML placement, and rebuilds the preview so the
     * container gets the new params.
     */
    private void setGravitytoallview(int i) {
        default_gravityposition = i;
        model_digitalClock.setD_position(i);
        setDataWithStoredValues();
    }

    /**
     * Stores the label, so the rebuild shows it through setProperties.
     */
    public void setlabel(String s) {
        default_label = s;
        model_digitalClock.setD_label(s);
        setDataWithStoredValues();

    }

    /**
     * A non-zero colour wins. Otherwise the asset image is used when set, and failing that the
     * gallery file path, which must then be non-null for new File to succeed. Each branch clears
     * what the other would leave: a transparent background under images, and no image over a
     * colour.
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
                String f = "file:///android_asset/" + default_bgImage;
                Glide.with(this)
                        .load(Uri.parse(f))
                        .into(wallpaperView);
                wallpaperView.setBackgroundColor(0);
            }
        } else if (default_bgColour != 0) {
            Log.e("AOD_LOGLOG", "setwallpaper: on wallpaperView else");
            wallpaperView.setBackgroundColor(default_bgColour);
            Glide.with(this).load(Integer.valueOf(0)).into(wallpaperView);
        }

    }


    /**
     * Passing a null receiver to registerReceiver just returns the last sticky battery intent. The
     * value returned is its EXTRA_LEVEL, or -1 when that extra is absent.
     */
    public int gettingBatteryPercentage() {
        int batterypercentage;

        return batterypercentage = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)).
                getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    public void setBatteryImage(ImageView ic_battery) {
        // Each branch reads the battery level again. The first bound that fits picks the icon, so
        // 50 gives battery_60 and -1 gives battery_15. A value above 100 leaves the icon
        // unchanged.
        if (gettingBatteryPercentage() <= 15) {

            ic_battery.setImageResource(R.drawable.battery_15);
        } else if (gettingBatteryPercentage() <= 45) {
            ic_battery.setImageResource(R.drawable.battery_45);
        } else if (gettingBatteryPercentage() <= 60) {
            ic_battery.setImageResource(R.drawable.battery_60);
        } else if (gettingBatteryPercentage() <= 75) {
            ic_battery.setImageResource(R.drawable.battery_75);

        } else if (gettingBatteryPercentage() <= 95) {
            ic_battery.setImageResource(R.drawable.battery_95);

        } else if (gettingBatteryPercentage() <= 100) {
            ic_battery.setImageResource(R.drawable.battery_100);

        }

    }


    /**
     * Scaling changes only how the view is drawn, not its measured size, so the container keeps
     * its full layout footprint.
     */
    private void resize(View root, float scaleWidth, float scaleHeight) {
        root.setScaleX(scaleWidth);
        root.setScaleY(scaleHeight);

    }

    /**
     * Puts the new view at the same child index the target held. When the target has no parent,
     * nothing happens.
     */
    private void replaceView(View target, View newView) {

        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null)
            return;

        final int index = parent.indexOfChild(target);
        parent.removeViewAt(index);
        parent.addView(newView, index);


    }

    /**
     * Fills one inflated clock layout from the current fields: battery text and icon, date text
     * from the stored pattern, the hour, minute and AM/PM settings from CommonUtils, the label,
     * fonts and text colours.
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
        tc1_battery.setText(gettingBatteryPercentage() + "%");
        setBatteryImage(ic_battery);
        tc1_date.setText(CommonUtils.getDateFromFormat(default_dateformat));
        CommonUtils.set24HourFormat(this, tc1_hour, tc1_minute);

        CommonUtils.settingAMPM(tc1_ampm);
        // A null label hides the view. Any other value is set as the view's text and shown.
        if (default_label == null) {
            tc1_label.setVisibility(View.GONE);
        } else {
            tc1_label.setText(default_label);
            tc1_label.setVisibility(View.VISIBLE);
        }
        // The time views always get the chosen font. Only some themes also restyle the date, label
        // and battery views.
        tc1_hour.setTypeface(txtfontstyle);
        tc1_minute.setTypeface(txtfontstyle);
        tc1_devider.setTypeface(txtfontstyle);
        tc1_ampm.setTypeface(txtfontstyle);

        Log.e("tgtgu", "setDataWithStoredValues: " + default_themepostion);
        // Themes 1, 6 and 7 keep the XML typeface on the date, label and battery views.
        if (!(default_themepostion == 1 || default_themepostion == 6 || default_themepostion == 7)) {

            tc1_date.setTypeface(txtfontstyle);
            tc1_label.setTypeface(txtfontstyle);
            tc1_battery.setTypeface(txtfontstyle);
        }

        // Each theme recolours only some views. Themes 2 and 9 colour the hour only, theme 3 only
        // the date, and themes 4 and 8 only the time parts. Every other theme colours all text and
        // tints the battery icon. With theme 3, for example, the time keeps its layout colour.
        switch (default_themepostion) {
            case 2:
            case 9:
                tc1_hour.setTextColor(default_textcolour);
                break;

            case 3:
                tc1_date.setTextColor(default_textcolour);
                break;
            case 4:
            case 8:
                tc1_hour.setTextColor(default_textcolour);
                tc1_devider.setTextColor(default_textcolour);
                tc1_minute.setTextColor(default_textcolour);
                tc1_ampm.setTextColor(default_textcolour);
                break;

            default:
                tc1_hour.setTextColor(default_textcolour);
                tc1_devider.setTextColor(default_textcolour);
                tc1_minute.setTextColor(default_textcolour);
                tc1_date.setTextColor(default_textcolour);
                tc1_label.setTextColor(default_textcolour);
                tc1_ampm.setTextColor(default_textcolour);
                tc1_battery.setTextColor(default_textcolour);
                ic_battery.setColorFilter(default_textcolour);
                break;
        }


    }
}
