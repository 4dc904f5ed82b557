/*
 * Reads a Model_DigitalClock from the intent, draws its background, and builds the clock by
 * putting the theme's clock layout into the sub-theme's frame. Set-as-wallpaper writes the design
 * and the frame's offset to preferences, inserts or updates it through AddClockViewModel, then
 * opens the live-wallpaper picker for ClockWallpaperService. Edit passes the model and the
 * creation flag to one of two editors and finishes; delete confirms, removes the row and finishes.
 * showClock runs in onCreate before any listener is attached, so clockFrame is always set when
 * setAsWallpaper reads it.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import java.io.File;

import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_wallpaper_digital;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_wallpaper_emoji;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.services.ClockWallpaperService;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;
import digitalclock.wallplive.dispaod.ViewModels.AddClockViewModel;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;
import digitalclock.wallplive.dispaod.databinding.ActivityPreviewAodBinding;

/**
 * Full-screen preview of a wallpaper clock (extras as PreviewAOD's). "Set as wallpaper" stores the
 * design for ClockWallpaperService, keeps it in my creations and opens the live-wallpaper picker;
 * edit opens the wallpaper editors; a creation can be deleted.
 */
public class PreviewWallpaper extends AppCompatActivity {
    /**
     * Preference file that setAsWallpaper writes; whatever reads the AOD_KEY_* and WALL_*_POS keys
     * must open this same name.
     */
    public static final String PREFS = "AOD_PREFERENCEWALLPAPERNAME";

    ActivityPreviewAodBinding binding;
    AddClockViewModel clockViewModel;
    Model_DigitalClock model;
    /**
     * Root of the frame showClock inflated; its X and Y are saved under WALL_X_POS and WALL_Y_POS.
     */
    View clockFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewAodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdsHelper.loadNativeAd(this, this, binding.flNativeSmallPlaceholder, false);
        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        // The extra must hold a Model_DigitalClock, because showBackground and showClock
        // dereference it right away.
        model = (Model_DigitalClock) getIntent().getSerializableExtra("INTENT_MODEL_FOR_PREVIEWAOD");
        binding.txtSetas.setText(R.string.set_as_wallpaper);
        boolean fromCreation = getIntent().getBooleanExtra("ISFROMMYCREATION", false);
        binding.deletebtn.setVisibility(fromCreation ? View.VISIBLE : View.GONE);
        // Preview-only mode: no action bar or back button, and a tap anywhere on the clock area
        // goes back.
        if (getIntent().getBooleanExtra("INTENT_FRPMPREVIEWCLICK", false)) {
            binding.llBottom.setVisibility(View.GONE);
            binding.backbtn.setVisibility(View.GONE);
            binding.rootFrameLl.setOnClickListener(v -> onBackPressed());
        }
        showBackground();
        showClock();
        binding.backbtn.setOnClickListener(v -> onBackPressed());
        binding.setasaod.setOnClickListener(v -> setAsWallpaper());
        binding.edit.setOnClickListener(v -> {
            // A non-null emoji path chooses the emoji editor; finish() removes the preview, so
            // backing out of the editor skips it.
            Intent intent = new Intent(this, model.getD_emoji_image() != null
                    ? EmojiWallpaperClockActivity.class : DigitalWallpaperClockActivity.class);
            intent.putExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR", model);
            intent.putExtra("ISFROMMYCREATION", fromCreation);
            startActivity(intent);
            finish();
        });
        binding.deletebtn.setOnClickListener(v -> confirmDelete());
    }

    private void showBackground() {
        // First match wins: a non-zero colour hides any image, so colour 0 with bgimage set loads
        // the asset, and with neither image set the view is left as it was.
        if (model.getD_bgcolor() != 0) {
            binding.wallpaper.setBackgroundColor(model.getD_bgcolor());
        } else if (model.getD_bgimage() != null) {
            Glide.with(this).load(Uri.parse("file:///android_asset/" + model.getD_bgimage())).into(binding.wallpaper);
        } else if (model.getD_bgimage_gallery() != null) {
            Glide.with(this).load(Uri.fromFile(new File(model.getD_bgimage_gallery()))).into(binding.wallpaper);
        }
    }

    /** The sub-theme's frame with the theme's clock in it, as ClockWallpaperService draws them. */
    private void showClock() {
        boolean emoji = model.getD_emoji_image() != null;
        // Digital numbers start at 1 and emoji numbers at 71, so digital subposition 4 indexes
        // values()[3] and emoji theme 72 indexes values()[1]; a number outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        int frameLayout = emoji ? Viewmodel_main_wallpaper_emoji.values()[model.getD_subposition() - 71].getLayoutResId()
                : Viewmodel_main_wallpaper_digital.values()[model.getD_subposition() - 1].getLayoutResId();
        int clockLayout = emoji ? Viewmodel_main_wallpaper_emoji.values()[model.getD_themeposition() - 71].getLayoutResId()
                : Viewmodel_main_wallpaper_digital.values()[model.getD_themeposition() - 1].getLayoutResId();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against rootFrameLl without attaching, so its root layout attributes become
        // valid params before addView.
        clockFrame = inflater.inflate(frameLayout, binding.rootFrameLl, false);
        // With no parent the clock's root layout attributes are dropped, and addView gives it the
        // container's default params.
        View clockView = inflater.inflate(clockLayout, null);
        FrameLayout clock = clockFrame.findViewById(R.id.clock);
        // A non-zero position replaces those params with wrap-content ones that use it as gravity;
        // 0 keeps them.
        if (model.getD_position() != 0) {
            clock.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, model.getD_position()));
        }
        // Clears whatever the frame layout put in its clock container, so only one clock shows.
        clock.removeAllViews();
        clock.addView(clockView);
        TextClock hour = clockView.findViewById(R.id.tc1_hour);
        TextClock minute = clockView.findViewById(R.id.tc1_minute);
        CommonUtils.set24HourFormat(this, hour, minute);
        CommonUtils.settingAMPM(clockView.findViewById(R.id.tc1_ampm));
        ((TextView) clockView.findViewById(R.id.tc1_date)).setText(CommonUtils.getDateFromFormat(model.getD_dateformat()));
        // Every clock layout must hold all five ids; a missing one returns null and throws a
        // NullPointerException here.
        for (int id : new int[]{R.id.tc1_hour, R.id.tc1_minute, R.id.tc1_devider, R.id.tc1_ampm, R.id.tc1_date}) {
            TextView text = clockView.findViewById(id);
            text.setTypeface(CommonUtils.createTypeface(this, model.getFontsyle()));
            text.setTextColor(model.getD_textcolor());
        }
        ImageView emojiIcon = clockView.findViewById(R.id.emojiicon);
        // A layout may lack the emoji icon, so a missing one is skipped.
        if (emoji && emojiIcon != null) {
            Glide.with(this).load(Uri.parse("file:///android_asset/" + model.getD_emoji_image())).into(emojiIcon);
        }
        // Replacing the children keeps a single frame even if showClock runs again.
        binding.rootFrameLl.removeAllViews();
        binding.rootFrameLl.addView(clockFrame);
    }

    /** Stores the design where ClockWallpaperService reads it, saves the creation and picks the wallpaper. */
    void setAsWallpaper() {
        SharedPreferences.Editor ed = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
        ed.putInt("AOD_KEY_THEME", model.getD_themeposition());
        ed.putInt("AOD_KEY_SUBTHEME", model.getD_subposition());
        ed.putInt("AOD_KEY_BGCOLOR", model.getD_bgcolor());
        ed.putString("AOD_KEY_BGIMAGE", model.getD_bgimage());
        ed.putString("AOD_KEY_BGIMAGEGALLERY", model.getD_bgimage_gallery());
        ed.putString("AOD_KEY_FONTSTYLE", model.getFontsyle());
        ed.putInt("AOD_KEY_TEXTCOLOR", model.getD_textcolor());
        ed.putString("AOD_KEY_EMOJI", model.getD_emoji_image());
        ed.putInt("AOD_KEY_GRAVITYPOSITION", model.getD_position());
        ed.putString("AOD_KEY_DATEFORMAT", model.getD_dateformat());
        // Pixel offsets of the frame inside rootFrameLl, truncated to int; this runs on a button
        // press, so layout has already happened.
        ed.putInt("WALL_X_POS", (int) clockFrame.getX());
        ed.putInt("WALL_Y_POS", (int) clockFrame.getY());
        // apply() writes to disk in the background, so the picker may open before the file is
        // saved, though the in-memory values are already updated.
        ed.apply();

        // A fresh copy marked as not a preset and as a wallpaper clock; creationbitmap is not
        // copied and stays null.
        Model_DigitalClock creation = new Model_DigitalClock(model.getD_themeposition(), model.getD_subposition(),
                model.getD_bgcolor(), model.getD_textcolor(), model.getFontsyle(), model.getD_bgimage(),
                model.getD_bgimage_gallery(), model.getD_label(), model.getD_position(), false,
                model.getD_emoji_image(), model.getD_dateformat(), true);
        // Only a stored non-preset (non-zero id, d_isfromoriginal false) is updated under its id;
        // a preset or an unsaved design is inserted as a new row.
        if (model.getId() != 0 && !model.isD_isfromoriginal()) {
            creation.setId(model.getId());
            clockViewModel.update(creation);
        } else {
            clockViewModel.insert(creation);
        }

        // Opens the picker on ClockWallpaperService directly; a device without that screen gets
        // the general live-wallpaper chooser.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, ClockWallpaperService.class));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
        }
    }

    private void confirmDelete() {
        Dialog dialog = new Dialog(this);
        // Reuses layout dialog_optionalrateus and overwrites its texts with the delete question.
        dialog.setContentView(R.layout.dialog_optionalrateus);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.txt_dialog)).setText(R.string.deletettitle);
        ((TextView) dialog.findViewById(R.id.txt_no)).setText(R.string.dialog_no);
        ((TextView) dialog.findViewById(R.id.header_dialog)).setText(R.string.header_dialog);
        ((CardView) dialog.findViewById(R.id.dialog_ok)).setOnClickListener(v -> {
            clockViewModel.delete(model);
            // Result code 0 is the value of Activity.RESULT_CANCELED; it is set before finish so
            // the caller receives it.
            setResult(0, new Intent());
            dialog.dismiss();
            finish();
        });
        ((CardView) dialog.findViewById(R.id.dialog_cancel)).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
