/*
 * Renders a clock face from a saved project. loadProject reads a data.qc JSON file from the app
 * assets or from a project directory, turns it into a Bundle, and rebuilds a background
 * FilterImageView plus a ShapeContainer. setScreenContent then fills the background state and
 * recreates every saved shape and text sticker. The attribute constructor runs initialize, which
 * loads the asset project "default_1" at once. On every pass onDraw reads the current time,
 * rewrites text stickers by their labels, rotates hand shapes, removes animated shapes and
 * invalidates itself, so drawing repeats. The static previewState, previewWidth and previewHeight
 * are shared by all instances: loadProject replaces previewState, setScreenContent scales saved
 * positions by its size, and setPreviewSize changes it.
 */
package myviews.wallaodd.editor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import common.FrameAnimationDrawable;
import app.editor.actions.BackgroundGradient;
import app.editor.actions.BundleJson;
import app.editor.actions.FileUtils;
import common.ShapeContainer;

import digitalclock.wallplive.dispaod.R;

import app.media.callbacks.DisplaySize;

import app.analytics.EventHandler;

import filters.ColorFilterUtils;

import app.image.ImageSource;
import app.image.ImageState;

import app.imageeditor.CropInfo;
import app.imageeditor.FilterImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.curve.ColorRemover;
import shape.view.ShapeEditView;
import shape.view.ShapeHolder;
import shape.view.ShapeList;

import text.sticker.TextStickerView;

public class PixelView extends FrameLayout
{
    /**
     * Created anew by every loadProject call, pointing at this view, its container and its
     * background view. setScreenContent divides its width and height by each shape's saved
     * container size, and setPreviewSize writes into it, so that call needs an earlier
     * loadProject.
     */
    public static DisplaySize previewState;
    /**
     * Preview size in pixels, both starting at 200. loadProject copies it into previewState,
     * setScreenContent applies it as this view's layout size, and it is the frame size of an
     * animated background.
     */
    public static int previewWidth = 200;
    public static int previewHeight = 200;
    /**
     * Background kind from the bundle key "bg_label", defaulting to "bg_img_fix". After
     * setScreenContent has set it, loadProject compares it with "bg_anim_img" to decide whether to
     * build a frame animation from the project subfolder of the same name.
     */
    public String bgLabel;
    /**
     * Either "mobile", as set by the attribute constructor, or whatever setFrom passed. "mobile"
     * gives animation frames a duration of 15 instead of 1, and shows the battery as a percentage
     * instead of "---".
     */
    public String sourceType;
    public Context context;
    public Calendar calendar;
    public SimpleDateFormat dateFormat;
    public SharedPreferences preferences;
    /**
     * Built only in the animated-background branch of loadProject, holding one ImageView whose
     * background is the frame animation.
     */
    public LinearLayout animationLayout;
    /**
     * The ImageState handed to the background view in loadProject. setScreenContent overwrites its
     * fields in place, so it relies on loadProject having created it first.
     */
    public ImageState backgroundConfig;
    /**
     * Holds the shape and text views plus maps from counter ids to them; each loadProject replaces
     * it with a new container.
     */
    public ShapeContainer shapeContainer;
    /**
     * Scratch references reassigned to each child during onDraw, so the label helpers and
     * rotateShape work on the current child.
     */
    public ShapeEditView currentShape;
    public TextStickerView currentText;

    /**
     * Hour (the 12-hour "hh" value, 1 to 12) and minute seen at the end of the last onDraw pass.
     * -1 never matches a real value, so the first pass after construction or loadProject refreshes
     * every hour- and minute-gated label.
     */
    public long lastHour;
    public long lastMinute;

    /**
     * Hand angles in degrees, recomputed in onDraw for each child that is not a text sticker.
     */
    public float secondAngle = 0;
    public float minuteAngle = 0;
    public float minuteOffset = 0;
    public float hourAngle = 0;

    /**
     * Only the attribute constructor runs initialize. This one only calls the superclass, so
     * context, calendar and the container stay unset.
     */
    public PixelView(Context context)
    {
        super(context);
    }

    public PixelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.backgroundConfig = null;
        // These defaults are set before initialize runs, because later draw passes read sourceType
        // and the -1 markers, and later disk loads read bgLabel.
        this.sourceType = "mobile";
        this.lastHour = -1L;
        this.lastMinute = -1L;
        this.bgLabel = "bg_img_fix";
        this.initialize(context);
    }

    /**
     * Copies the letter case of sample onto value; for example, when a label already shows "MON",
     * the new weekday "Tue" becomes "TUE". sample is trimmed and then classified. "capital"
     * upper-cases value, "small" lower-cases it, and "Mixed" capitalizes only the first character,
     * so "jAN" becomes "Jan". "camel", a sample with inner whitespace and an empty sample all
     * leave value unchanged. classifyCase may run up to three times with the same input and
     * result.
     */
    public static String setUpcaseCam(String sample, String value)
    {
        String str;
        if(classifyCase(sample.trim()).equalsIgnoreCase("capital"))
        {
            str = convertCase(0, value);
        }
        else if(classifyCase(sample.trim()).equalsIgnoreCase("small"))
        {
            str = convertCase(1, value);
        }
        else if(classifyCase(sample.trim()).equalsIgnoreCase("Mixed"))
        {
            str = convertCase(2, value);
        }
        else
        {
            str = value;
        }
        return str;
    }

    /**
     * Classifies text with one scan over its characters. Any whitespace ends the scan with "Mixed
     * case or not camel case", which no caller matches. Otherwise, no lowercase letter gives
     * "capital", so "12" and "AM" both count as capital. Next, no uppercase letter gives "small".
     * A lowercase first character with some uppercase letter gives "camel" ("pM"), and the rest is
     * "Mixed" ("Pm"). Null or empty input gives "Empty String".
     */
    public static String classifyCase(String text)
    {
        String result;
        if(text != null && !text.isEmpty())
        {
            boolean noUpper = true;
            boolean hasUpper = false;
            boolean noLower = true;
            boolean startsLower = Character.isLowerCase(text.charAt(0));
            char[] chars = text.toCharArray();
            int length = chars.length;
            int index = 0;

            // The loop steps through chars. Once index reaches length it falls through to the
            // classification below and breaks, so the result is decided only after every character
            // has been seen, unless whitespace broke out early.
            while(true)
            {
                if(index < length)
                {
                    char current = chars[index];
                    if(Character.isUpperCase(current))
                    {
                        noUpper = false;
                        hasUpper = true;
                    }
                    else if(Character.isLowerCase(current))
                    {
                        noLower = false;
                    }
                    else if(Character.isWhitespace(current))
                    {
                        result = "Mixed case or not camel case";
                        break;
                    }

                    ++index;
                    continue;
                }

                if(noLower)
                {
                    result = "capital";
                }
                else if(noUpper)
                {
                    result = "small";
                }
                else if(startsLower && hasUpper && !noLower)
                {
                    result = "camel";
                }
                else
                {
                    result = "Mixed";
                }
                break;
            }
        }
        else
        {
            result = "Empty String";
        }

        return result;
    }

    /**
     * Repoints file paths saved inside a project so they resolve under baseDir. Every "imgSrcPath"
     * or "textsIntervalsFont" value that contains the res folder segment is rebuilt as baseDir
     * plus "/res/" plus its file name. Nested bundles are handled recursively and changed in
     * place. Example: "/old/proj/res/face.png" with baseDir "/data/p2" becomes
     * "/data/p2/res/face.png". A null bundle returns null, and a baseDir containing "/autosave/"
     * returns the bundle untouched; otherwise the same bundle object is returned.
     */
    public static Bundle relocateResourcePaths(Bundle bundle, String baseDir) {
        if (bundle == null) {
            return null;
        }
        else if (baseDir.contains("/autosave/")) {
            return bundle;
        } else {
            for (String key : bundle.keySet()) {
                Object obj = bundle.get(key);
                if (obj instanceof Bundle) {
                    // The return value is not needed, because the nested bundle is modified in
                    // place.
                    relocateResourcePaths((Bundle) obj, baseDir);
                } else if (key.equals("imgSrcPath") || key.equals("textsIntervalsFont")) {
                    String originalPath = bundle.getString(key);
                    if (originalPath != null && !originalPath.isEmpty()) {
                        // Built from File.separator, so both the check and the rebuilt path use
                        // the platform separator.
                        String folderKey = File.separator + "res" + File.separator;
                        if ((key.equals("imgSrcPath") && originalPath.contains(folderKey)) ||
                                (key.equals("textsIntervalsFont") && originalPath.contains(folderKey))) {
                            File oldFile = new File(originalPath);
                            try {
                                // Only the last path segment survives, so any folders between res
                                // and the file name are dropped: "/old/res/sub/a.png" becomes
                                // baseDir plus "/res/a.png".
                                String updatedPath = baseDir + folderKey + oldFile.getName();
                                bundle.putString(key, updatedPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            return bundle;
        }
    }


    /**
     * Mode 0 upper-cases, mode 1 lower-cases, and any other mode capitalizes the first character
     * and lower-cases the rest, so "JANUARY" becomes "January". The capitalizing branch reads
     * charAt(0), so it needs a non-empty string. Case conversion uses the default locale.
     */
    public static String convertCase(int mode, String text) {
        String str;
        if (mode == 0) {
            // Convert the entire string to uppercase
            str = text.toUpperCase();
        } else if (mode == 1) {
            // Convert the entire string to lowercase
            str = text.toLowerCase();
        } else {
            // Case 2: Capitalize the first character and lowercase the rest
            String firstChar = String.valueOf(text.charAt(0)).toUpperCase();
            String restOfString = text.substring(1, text.length()).toLowerCase();
            str = firstChar + restOfString;
        }

        return str;
    }

    /**
     * Changes the shared preview size and the current previewState in place, so it needs
     * previewState from an earlier loadProject. The new size reaches layout and shape scaling only
     * on the next setScreenContent or loadProject.
     */
    public static void setPreviewSize(int width, int height) {
        // Set the static preview width and height
        previewWidth = width;
        previewHeight = height;

        previewState.width = width;
        previewState.height = height;
    }


    /**
     * Turns a hand shape about its pivot to angle degrees. A shape labelled "img_second" is forced
     * visible here, overriding the INVISIBLE that showShapeIfLabel sets when showInNormal is
     * false; other hands keep that visibility.
     */
    public final void rotateShape(ShapeEditView shapeView, float angle)
    {
        if(shapeView.getShapeLabel().equals("img_second"))
        {
            shapeView.setVisibility(View.VISIBLE);
        }

        shapeView.setRotation(angle);
        shapeView.requestLayout();
    }

    /**
     * Rebuilds this view from the project at path. It clears the children, adds a fresh background
     * view and ShapeContainer, reads "<path>/data.qc" as JSON, converts it to a Bundle and passes
     * that to setScreenContent. With fromAssets the file comes from the asset folder and is used
     * as it is. Otherwise it is read from disk, its resource paths are moved under path, the
     * project directory is recorded, and an animated background may be built. A missing disk file
     * leaves only the empty background and container.
     */
    public final void loadProject(String path, boolean fromAssets) {
        JSONObject jsonobject = null;
        Bundle bundle = null;
        // Reset so the first onDraw after loading refreshes every hour- and minute-gated label of
        // the new project.
        lastHour = -1L;
        lastMinute = -1L;
        if (getChildCount() > 0) {
            removeAllViews();
        }

        // -1 is MATCH_PARENT on both sides, so the background fills this view.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -1);

        // Setting the tag and properties for the PixelView
        setTag("workingArea");
        setClickable(false);
        setBackgroundColor(0);

        // A centred 1dp by 1dp size (gravity 17 is Gravity.CENTER). setScreenContent replaces
        // width and height with the preview size, so this size only lasts when setScreenContent is
        // not reached.
        FrameLayout.LayoutParams pixelViewLayoutParams = new FrameLayout.LayoutParams((int) FileUtils.dpToPx(1), (int) FileUtils.dpToPx(1));
        pixelViewLayoutParams.gravity = 17;
        setLayoutParams(pixelViewLayoutParams);

        // Create a FilterImageView and configure its properties
        FilterImageView filterImageView = new FilterImageView(context, null);
        filterImageView.bitmap = null;
        filterImageView.brightness = 0;
        filterImageView.contrast = 0;
        filterImageView.saturation = 0;
        filterImageView.hue = 0;
        filterImageView.bounds = new Rect(0, 0, 0, 0);
        filterImageView.solidPaint = new Paint();
        // Paint(1) is Paint.ANTI_ALIAS_FLAG; the solid paint is created without it.
        filterImageView.patternPaint = new Paint(1);
        filterImageView.bitmapPaint = new Paint(1);
        filterImageView.clearPaint = new Paint(1);
        // Layer type 1 is LAYER_TYPE_SOFTWARE, so the background view draws in software; the
        // container below uses 0, LAYER_TYPE_NONE.
        filterImageView.setLayerType(1, null);

        filterImageView.patternPaint.setDither(true);
        filterImageView.bitmapPaint.setFilterBitmap(true);
        filterImageView.clearPaint.setFilterBitmap(true);

        filterImageView.setTag("bg_holder");
        filterImageView.setLayoutParams(layoutparams);
        addView(filterImageView);

        // Initialize the backgroundConfig
        ImageState imageState = new ImageState();
        imageState.count = 1;
        imageState.source = new ImageSource();
        imageState.level = 0;
        imageState.enabled = false;
        imageState.bounds = new RectF(5.0F, 5.0F, 95.0F, 95.0F);
        imageState.shape = new BackgroundGradient();
        imageState.changed = false;
        imageState.count = 1;
        imageState.mode = -1;
        backgroundConfig = imageState;

        // Set the backgroundConfig to filterImageView
        filterImageView.setUsedImage(imageState);

        // Create the shapeContainer
        shapeContainer = new ShapeContainer(context);

        ShapeContainer shapecontainer = shapeContainer;
        // Counters start at -1, so the first shape or text that setScreenContent adds is numbered
        // 0 after its pre-increment.
        shapecontainer.textViews = new HashMap();
        shapecontainer.shapeViews = new HashMap();
        shapecontainer.textCounter = -1;
        shapecontainer.selectedTextId = -1;
        shapecontainer.shapeCounter = -1;
        shapecontainer.selectedShapeId = -1;
        // With clipping off, rotated or shadowed children can draw outside their own bounds.
        shapeContainer.setClipChildren(false);
        shapeContainer.setLayerType(0, null);
        shapeContainer.setDrawingCacheEnabled(true);
        shapeContainer.setClickable(false);


        // A new DisplaySize replaces the shared static previewState on every load. Its size is
        // filled from previewWidth and previewHeight just below, before setScreenContent reads it
        // for scaling.
        DisplaySize displaySize = new DisplaySize();
        displaySize.height = 0;
        displaySize.width = 0;
        displaySize.pixelView = this;
        previewState = displaySize;
        displaySize.container = shapeContainer;
        displaySize.backgroundView = filterImageView;
        Log.e("imageHolder", "setBgLayout: " + previewState.backgroundView);
        addView(shapeContainer, new FrameLayout.LayoutParams(-1, -1));

        // The pattern starts empty; formatTime applies the needed pattern before every use.
        dateFormat = new SimpleDateFormat("", Locale.getDefault());
        previewState.width = previewWidth;
        previewState.height = previewHeight;
        if (fromAssets) {
            AssetManager assetmanager = context.getAssets();
            try {
                // Asset projects are read from "<path>/data.qc" inside the asset folder.
                BufferedReader reader = new BufferedReader(new InputStreamReader(assetmanager.open(path + "/data.qc")));
                StringBuilder builder = new StringBuilder();
                char[] buffer = new char[1024];
                int startIndex = 0;
                while (true) {
                    int readChars = reader.read(buffer);
                    // read returns -1 at the end of the stream. Each chunk of up to 1024 chars is
                    // appended from offset 0.
                    if (readChars <= 0) {
                        break;
                    }
                    builder.append(buffer, startIndex, readChars);
                }
                jsonobject = new JSONObject(builder.toString());
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
            try {
                bundle = BundleJson.toBundle(jsonobject);
                if (bundle != null) {
                    // The container was just created, but its views, maps and counters are cleared
                    // again here, so setScreenContent numbers from 0 on an empty container.
                    shapecontainer = shapeContainer;
                    shapecontainer.removeAllViews();
                    shapecontainer.textViews.clear();
                    shapecontainer.shapeViews.clear();
                    shapecontainer.textCounter = -1;
                    shapecontainer.selectedTextId = -1;
                    shapecontainer.shapeCounter = -1;
                    shapecontainer.selectedShapeId = -1;
                    setScreenContent(bundle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Disk projects use the same file name inside the project directory.
            String s1 = path + "/data.qc";

            FileInputStream inputstream = null;
            try {
                inputstream = new FileInputStream(s1);
            } catch (FileNotFoundException e) {
                // a missing data file leaves the project empty
            }

            // With no file, bundle stays null, relocateResourcePaths returns null, and
            // setScreenContent is skipped.
            if (inputstream != null) {
                try {
                    BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
                    StringBuilder sb = new StringBuilder();
                    char[] buffer = new char[1024];
                    while (true) {
                        int readChars = bufferedreader.read(buffer);
                        if (readChars <= 0) {
                            break;
                        }
                        sb.append(buffer, 0, readChars);
                    }
                    jsonobject = new JSONObject(sb.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    jsonobject = null;
                }
                try {
                    bundle = BundleJson.toBundle(jsonobject);
                } catch (Exception ex) {
                    // a data file that cannot be converted leaves the project empty
                }
            }
            // path doubles as the base directory, so "/res/" paths saved elsewhere now point into
            // this project's res folder; autosave paths stay as saved.
            bundle = relocateResourcePaths(bundle, path);
            if (bundle != null) {
                ShapeContainer shapecontainer1 = shapeContainer;
                shapecontainer1.removeAllViews();
                shapecontainer1.textViews.clear();
                shapecontainer1.shapeViews.clear();
                shapecontainer1.textCounter = -1;
                shapecontainer1.selectedTextId = -1;
                shapecontainer1.shapeCounter = -1;
                shapecontainer1.selectedShapeId = -1;
                // Non-autosave loads record the directory under "projectDir" after relocation and
                // before setScreenContent runs.
                if (!path.contains("/autosave/")) {
                    bundle.putString("projectDir", path);
                }
                setScreenContent(bundle);
            }
            // Runs after setScreenContent, so bgLabel holds this project's value, or the earlier
            // value when no bundle loaded. Each file in "<path>/bg_anim_img" becomes one frame
            // scaled to previewWidth by previewHeight. The frames follow the order File.list
            // returns, which Java does not specify.
            if (bgLabel.equals("bg_anim_img")) {
                StringBuilder stringbuilder = new StringBuilder();
                String s2 = stringbuilder.append(path).append("/").append(bgLabel).toString();
                String[] as = (new File(s2)).list();

                ViewGroup.LayoutParams layoutparams22 = new ViewGroup.LayoutParams(previewWidth, previewHeight);
                animationLayout = new LinearLayout(context);
                animationLayout.setLayoutParams(layoutparams22);
                ImageView imageview = new ImageView(context);
                imageview.setLayoutParams(layoutparams22);
                animationLayout.addView(imageview);
                FrameAnimationDrawable frameanimationdrawable = new FrameAnimationDrawable(context, s2, sourceType);
                // A scaled placeholder from R.drawable.bg_test. It is decoded on every animated
                // load, but it is the single frame only when the folder is empty or cannot be
                // listed.
                Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_test), previewWidth, previewHeight, false);
                if (as != null && as.length > 0) {

                    for (int frame = 0; frame < as.length; frame++) {
                        String s3 = new StringBuilder().append(s2).append("/").append(as[frame]).toString();
                        Bitmap bitmap3 = BitmapFactory.decodeFile(s3);
                        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap3, previewWidth, previewHeight, false);
                        BitmapDrawable bitmapdrawable = new BitmapDrawable(getResources(), bitmap2);
                        // Frame duration follows sourceType: 15 for "mobile", 1 for anything else.
                        int k1 = sourceType.equals("mobile") ? 15 : 1;
                        frameanimationdrawable.addFrame(bitmapdrawable, k1)
                        ;
                    }
                } else {
                    BitmapDrawable bitmapdrawable1 = new BitmapDrawable(getResources(), bitmap);
                    frameanimationdrawable.addFrame(bitmapdrawable1, 1);
                }
                imageview.setBackgroundDrawable(frameanimationdrawable);
                frameanimationdrawable.start();
            }
        }
        // Requests a redraw so onDraw picks up the new project.
        invalidate();
    }

    /**
     * Parses the 12-hour "hh" field, so 13:05 gives 1 and 00:30 gives 12. onDraw compares this
     * with lastHour, so every change of hour triggers the hour-gated work.
     */
    private int getHourFromTime()
    {
        String hour = formatTime("hh");
        return Integer.parseInt(hour);
    }

    /**
     * Parses "mm", 0 to 59, for comparison with lastMinute.
     */
    private int getMinuteFromTime()
    {
        String minute = formatTime("mm");
        return Integer.parseInt(minute);
    }

    private int getSecondFromTime()
    {
        String second = formatTime("ss");
        return Integer.parseInt(second);
    }

    /**
     * Formats the time held in calendar with pattern, reusing the one dateFormat, so each call
     * changes its pattern. onDraw sets calendar once at the start of a pass, so every label in
     * that pass shows the same instant. The formatter uses the default locale and its own time
     * zone, not the calendar's.
     */
    public final String formatTime(String pattern)
    {
        dateFormat.applyPattern(pattern);
        SimpleDateFormat format = dateFormat;
        long millis = calendar.getTimeInMillis();
        Long time = Long.valueOf(millis);
        return format.format(time);
    }

    /**
     * Tests and shows in one step. When the shape's label equals label, the shape becomes VISIBLE
     * if showInNormal is set and INVISIBLE otherwise, and true is returned. A null or different
     * label returns false and leaves visibility untouched. onDraw uses this in else-if chains, so
     * the first matching label both picks the branch and sets visibility.
     */
    public final boolean showShapeIfLabel(ShapeEditView shapeView, String label)
    {
        boolean matches;
        if(shapeView.getShapeLabel() != null && shapeView.getShapeLabel().equals(label))
        {
            int visibility;
            if(shapeView.showInNormal)
            {
                visibility = View.VISIBLE;
            }
            else
            {
                visibility = View.INVISIBLE;
            }

            shapeView.setVisibility(visibility);
            matches = true;
        }
        else
        {
            matches = false;
        }

        return matches;
    }

    /**
     * Same test-and-show rule for text stickers, using the text label and the sticker's
     * showInNormal flag.
     */
    public final boolean showTextIfLabel(TextStickerView textView, String label)
    {
        boolean matches;
        if(textView.getTextLabel() != null && textView.getTextLabel().equals(label))
        {
            int visibility;
            if(textView.showInNormal)
            {
                visibility = View.VISIBLE;
            }
            else
            {
                visibility = View.INVISIBLE;
            }

            textView.setVisibility(visibility);
            matches = true;
        }
        else
        {
            matches = false;
        }

        return matches;
    }

    /**
     * Stores the context and creates a calendar in the default time zone. It opens private
     * preferences named after the app_name string (mode 0 is MODE_PRIVATE), then loads the bundled
     * asset project "default_1". onDraw sets calendar first, so calendar must exist before any
     * draw.
     */
    public final void initialize(Context context)
    {
        this.context = context;
        Calendar instance = Calendar.getInstance();
        this.calendar = instance;
        TimeZone zone = TimeZone.getDefault();
        instance.setTimeZone(zone);
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
        this.preferences = sharedPreferences;
        this.loadProject("default_1", true);
    }

    /**
     * Hides the shape (opacity 0, GONE) and removes it from the container at index. If removing by
     * index throws, the view is removed by reference with removeViewInLayout, which skips the
     * layout request. onDraw detects the removal by checking which child now sits at index.
     */
    public final void removeShape(ShapeEditView shapeView, int index)
    {
        shapeView.setShapeOpacity(0);
        shapeView.setVisibility(View.GONE);

        try {
            this.shapeContainer.removeViewAt(index);
        } catch (Exception e) {
            this.shapeContainer.removeViewInLayout(shapeView);
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        layoutParams.width = shapeView.getWidth();
        layoutParams.height = shapeView.getHeight();

    }

    /**
     * One pass per frame. calendar is set to now, then every container child is visited. For text
     * stickers, date and hour labels refresh only when the hour changed since lastHour, second,
     * millisecond and battery labels refresh on every pass, and "mm" refreshes only when the
     * minute changed. Other children update the hand angles; ShapeEditView hands are rotated, and
     * labelled animated shapes are removed on an hour change. The final invalidate schedules the
     * next pass, so passes repeat continuously while the view draws.
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        calendar.setTimeInMillis(System.currentTimeMillis());
        // A local typed as ViewGroup that shadows the field; both refer to the same container for
        // the whole pass.
        ViewGroup shapeContainer = this.shapeContainer;
        if (shapeContainer != null && shapeContainer.getChildCount() > 0) {
            int childCount = this.shapeContainer.getChildCount();

            for (int index = 0; index < childCount; ++index) {
                if (shapeContainer.getChildAt(index) instanceof TextStickerView) {
                    this.currentText = (TextStickerView) this.shapeContainer.getChildAt(index);
                    // Date and hour text changes at most once per hour. A change of date shows at
                    // the first pass after midnight, which is also an hour change.
                    if ((long) this.getHourFromTime() != this.lastHour) {
                        String textToSet;
                        String formattedTime;
                        if (this.showTextIfLabel(this.currentText, "hh_12")) {
                            this.currentText.setText(this.formatTime("hh"), -1);
                        } else if (this.showTextIfLabel(this.currentText, "hh_24")) {
                            this.currentText.setText(this.formatTime("HH"), -1);
                        } else if (this.showTextIfLabel(this.currentText, "am_pm")) {
                            formattedTime = this.formatTime("a");
                            // The sticker's current text is the case sample, so a saved "pm" keeps
                            // lower case: in an English locale formatTime("a") gives "AM" or "PM",
                            // which is then lower-cased.
                            textToSet = setUpcaseCam(this.currentText.textView.getText().toString(), formattedTime);
                            this.currentText.setText(textToSet, -1);
                        } else if (this.showTextIfLabel(this.currentText, "dd")) {
                            formattedTime = this.formatTime("dd");
                            textToSet = setUpcaseCam(this.currentText.textView.getText().toString(), formattedTime);
                            this.currentText.setText(textToSet, -1);
                        } else if (this.showTextIfLabel(this.currentText, "d_mm")) {
                            formattedTime = this.formatTime("MM");
                            textToSet = setUpcaseCam(this.currentText.textView.getText().toString(), formattedTime);
                            this.currentText.setText(textToSet, -1);
                        } else if (this.showTextIfLabel(this.currentText, "mmm")) {
                            formattedTime = this.formatTime("MMM");
                            // Month abbreviations longer than three characters are cut, so a
                            // locale form such as "Sept" becomes "Sep"; shorter ones pass
                            // unchanged.
                            textToSet = formattedTime.length() >= 3 ? formattedTime.substring(0, 3) : formattedTime;
                            textToSet = setUpcaseCam(this.currentText.textView.getText().toString(), textToSet);
                            this.currentText.setText(textToSet, -1);
                        } else if (this.showTextIfLabel(this.currentText, "mmmm")) {
                            formattedTime = this.formatTime("MMMM");
                            textToSet = setUpcaseCam(this.currentText.textView.getText().toString(), formattedTime);
                            this.currentText.setText(textToSet, -1);
                        } else if (this.showTextIfLabel(this.currentText, "yy")) {
                            formattedTime = this.formatTime("yy");
                            this.currentText.setText(formattedTime, -1);
                        } else if (this.showTextIfLabel(this.currentText, "yyyy")) {
                            formattedTime = this.formatTime("yyyy");
                            this.currentText.setText(formattedTime, -1);
                        } else if (this.showTextIfLabel(this.currentText, "day")) {
                            formattedTime = this.formatTime("EEE");
                            textToSet = setUpcaseCam(this.currentText.textView.getText().toString(), formattedTime);
                            this.currentText.setText(textToSet, -1);
                        } else if (this.showTextIfLabel(this.currentText, "dayf")) {
                            formattedTime = this.formatTime("EEEE");
                            textToSet = setUpcaseCam(this.currentText.textView.getText().toString(), formattedTime);
                            this.currentText.setText(textToSet, -1);
                        }
                    }

                    // These labels are written on every pass. In SimpleDateFormat "S" is
                    // milliseconds, zero-padded to the letter count, so at 45 ms "S" and "SS" give
                    // "45" and "SSS" gives "045".
                    if (this.showTextIfLabel(this.currentText, "ss")) {
                        this.currentText.setText(this.formatTime("ss"), -1);
                    } else if (this.showTextIfLabel(this.currentText, "ms")) {
                        this.currentText.setText(this.formatTime("S"), -1);
                    } else if (this.showTextIfLabel(this.currentText, "mss")) {
                        this.currentText.setText(this.formatTime("SS"), -1);
                    } else if (this.showTextIfLabel(this.currentText, "msss")) {
                        this.currentText.setText(this.formatTime("SSS"), -1);
                    } else if (this.showTextIfLabel(this.currentText, "com_txt_battery")) {
                        // registerReceiver with a null receiver returns the last sticky
                        // ACTION_BATTERY_CHANGED intent without registering anything. Level over
                        // scale, times 100, is truncated, so 45 of 50 gives 90. A missing intent
                        // or extra leaves -1, shown as "-1%" on mobile.
                        BatteryManager batteryManager = (BatteryManager) this.context.getSystemService(Context.BATTERY_SERVICE);
                        Intent intent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int batteryLevel = -1;
                        if (intent != null) {
                            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                            if (level != -1 && scale != -1) {
                                batteryLevel = (int) (((float) level / (float) scale) * 100.0f);
                            }
                        }
                        String defaultBatteryText = this.sourceType.equals("mobile") ? batteryLevel + "%" : "---";
                        // A string stored under this preference key takes precedence; the computed
                        // text is only the default used when no value is stored.
                        String batteryText = this.preferences.getString("WATCH_BATTERY_COMPLICATION_MAIN_TEXT_KEY", defaultBatteryText);
                        this.currentText.setText(batteryText, -1);
                    }

                    // Checked after the hour block, so on an hour change the hour labels and "mm"
                    // both refresh in the same pass.
                    if ((long) this.getMinuteFromTime() != this.lastMinute) {
                        if (this.showTextIfLabel(this.currentText, "mm")) {
                            this.currentText.setText(this.formatTime("mm"), -1);
                        }
                    }
                } else {
                    // Hand angles: 6 degrees per second or minute, 30 degrees per hour plus the minute share
                    this.secondAngle = (this.calendar.get(13) + this.calendar.get(14) / 1000.0F) * 6.0f;
                    // Example at 3:30:15.500: secondAngle = (15 + 0.5) × 6 = 93, minuteAngle = (30
                    // + 15/60) × 6 = 181.5, minuteOffset = 15, and hourAngle = 30 × 3 + 15 = 105.
                    // Fields 13, 14, 12 and 10 are Calendar SECOND, MILLISECOND, MINUTE and HOUR
                    // (0 to 11).
                    this.minuteAngle = (this.calendar.get(12) + this.calendar.get(13) / 60.0F) * 6.0f;
                    this.minuteOffset = (float) this.calendar.get(12) / 2.0f;
                    this.hourAngle = (float) (30 * this.calendar.get(10)) + this.minuteOffset;

                    // Angles are computed for every non-text child, but only ShapeEditView
                    // children are rotated or removed.
                    if (shapeContainer.getChildAt(index) instanceof ShapeEditView) {
                        this.currentShape = (ShapeEditView) this.shapeContainer.getChildAt(index);
                        // Each hand is matched by its label, and the matching call also sets its
                        // visibility before the rotation.
                        if (this.showShapeIfLabel(this.currentShape, "img_hour")) {
                            this.rotateShape(this.currentShape, this.hourAngle);
                        } else if (this.showShapeIfLabel(this.currentShape, "img_minute")) {
                            this.rotateShape(this.currentShape, this.minuteAngle);
                        } else if (this.showShapeIfLabel(this.currentShape, "img_second")) {
                            this.rotateShape(this.currentShape, this.secondAngle);
                        }

                        // On an hour change, including the first pass when lastHour is -1, any
                        // shape with one of these "img_anim_" labels is removed from the
                        // container. showShapeIfLabel sets its visibility just before the removal.
                        if ((long) this.getHourFromTime() != this.lastHour) {
                            if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_hour_24")) {
                                this.removeShape(this.currentShape, index);
                            } else if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_hour")) {
                                this.removeShape(this.currentShape, index);
                            } else if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_minute")) {
                                this.removeShape(this.currentShape, index);
                            } else if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_second")) {
                                this.removeShape(this.currentShape, index);
                            } else if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_battery")) {
                                this.removeShape(this.currentShape, index);
                            } else if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_step")) {
                                this.removeShape(this.currentShape, index);
                            } else if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_heart")) {
                                this.removeShape(this.currentShape, index);
                            } else if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_week_days")) {
                                this.removeShape(this.currentShape, index);
                            } else if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_month_days")) {
                                this.removeShape(this.currentShape, index);
                            } else if (shapeContainer.getChildAt(index) instanceof ShapeEditView && this.showShapeIfLabel(this.currentShape, "img_anim_month")) {
                                this.removeShape(this.currentShape, index);
                            }
                            // After a removal, the slot at index holds the next child or nothing,
                            // so index and childCount step back by one and the loop revisits that
                            // slot. Without this step the next child would be skipped and the loop
                            // would run past the new end.
                            if (shapeContainer.getChildAt(index) != this.currentShape) {
                                --index;
                                --childCount;
                            }
                        }

                    }
                }
            }
            // lastHour and lastMinute are updated only after the loop, so every child in this pass
            // sees the same change; updating inside the loop would let only the first child react.
            if ((long) getHourFromTime() != lastHour) {
                lastHour = getHourFromTime();

            }

            if ((long) getMinuteFromTime() != lastMinute) {
                lastMinute = getMinuteFromTime();

            }
            // Redraws the container so text and rotation changes appear; the invalidate below
            // requests this view's next pass.
            shapeContainer.invalidate();

        }
        invalidate();
    }

    /**
     * On ACTION_UP (action 1) it checks whether the rounded touch point falls inside any
     * "com_txt_world_clock" sticker. It uses getX and getY, so translation is included, and points
     * exactly on an edge do not count. The scan ends at the first hit, and false is returned
     * either way. Every other action returns true, which keeps the gesture's later events,
     * including its up, coming to this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionevent)
    {
        if(motionevent.getAction() == 1)
        {
            int datetext = Math.round(motionevent.getX());
            int timetext = Math.round(motionevent.getY());
            int childCount = shapeContainer.getChildCount();
            for(int index = 0; index < childCount; index++)
            {
                if(shapeContainer.getChildAt(index) instanceof TextStickerView)
                {
                    final TextStickerView textStickerView = (TextStickerView) shapeContainer.getChildAt(index);
                    if (textStickerView.getTextLabel() != null && textStickerView.getTextLabel().equals("com_txt_world_clock")) {
                        int clocklt = (int) textStickerView.getX();
                        int clocklb = (int) textStickerView.getX() + textStickerView.getWidth();
                        int clocktl = (int) textStickerView.getY();
                        int clocktb = (int) textStickerView.getY() + textStickerView.getHeight();
                        if (datetext > clocklt && datetext < clocklb && timetext > clocktl && timetext < clocktb) {
                            break;
                        }
                    }
                }
            }

            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Changes sourceType, which sets animation frame durations on the next loadProject and the
     * battery default on every later draw pass.
     */
    public void setFrom(String from)
    {
        sourceType = from;
    }

    /**
     * Applies a project bundle in three steps. First the background fields overwrite
     * backgroundConfig in place, so loadProject must have created it, and the view is sized to the
     * preview size. Then each id in "objectsIds" becomes a ShapeEditView or TextStickerView in the
     * container, scaled from its saved container size to previewState's size. Last, the saved
     * selection is restored. With a null bundle only the resizing runs, which still needs layout
     * params from loadProject.
     */
    public void setScreenContent(Bundle bundle)
    {
        if(bundle != null)
        {
            int bgType = bundle.getInt("bgType", 1);
            bundle.getInt("bgWidth", 1);
            bundle.getInt("bgHeight", 1);
            int bgColor = bundle.getInt("bgColor", -1);
            bgLabel = bundle.getString("bg_label", "bg_img_fix");
            bundle.getInt("app_version", 0);

            BackgroundGradient gradientfill;
            // A "bgGradientV2" string takes precedence. Otherwise the gradient is built from the
            // separate type, start and end ints, with defaults when they are absent.
            String gradientV2 = bundle.getString("bgGradientV2");

            if(gradientV2 == null)
            {
                int type = bundle.getInt("bgGradientType", 1);
                int startColor = bundle.getInt("bgGradientStart", -3355444);
                int endColor = bundle.getInt("bgGradientEnd", -12303292);
                gradientfill = new BackgroundGradient(type, startColor, endColor);
            } else
            {
                gradientfill = new BackgroundGradient(gradientV2);
            }

            int gradientAngle = bundle.getInt("bgRotation", 0);
            // Without "bgPhotoV2" the photo comes from a plain path; with it, from a nested source
            // bundle plus crop info.
            if(!bundle.getBoolean("bgPhotoV2"))
            {
                ImageState imagestate = backgroundConfig;
                String backgroundPath = bundle.getString("bgPhotoPath");
                // type 3 is stored as type 4
                int storedType = bgType == 3 ? 4 : bgType;
                imagestate.level = gradientAngle;
                imagestate.mode = bgColor;
                imagestate.shape = gradientfill;
                imagestate.count = storedType;
                imagestate.bounds = new RectF(0.0F, 0.0F, 100.0F, 100.0F);
                imagestate.enabled = false;
                // A non-empty path is applied only for bgType 4 (ImageSource(path)) or bgType 3
                // (ImageSource(path, false)); other types keep the previous source. An empty or
                // missing path resets the source to an empty ImageSource. Example: bgType 3 with a
                // path gives count 4 and ImageSource(path, false).
                if (backgroundPath != null && !backgroundPath.isEmpty()) {
                    if (bgType == 4) {
                        imagestate.setSource(new ImageSource(backgroundPath));
                    } else if (bgType == 3) {
                        imagestate.setSource(new ImageSource(backgroundPath, false));
                    }
                } else {
                    imagestate.setSource(new ImageSource());
                }
            } else
            {
                // The crop info supplies the bounds rectangle, the circular flag and the two flip
                // flags. Here count takes bgType unchanged, without the 3-to-4 mapping of the
                // other branch.
                Bundle bundle1 = bundle.getBundle("bgPhotoSrc");
                ImageSource source = new ImageSource(bundle1);
                Bundle cropBundle = bundle.getBundle("bgPhotoCrop");
                CropInfo cropinfo = new CropInfo(0, cropBundle);
                ImageState imagestate1 = backgroundConfig;
                bundle.getInt("bgActualWidth");
                bundle.getInt("bgActualHeight");
                bundle.getBoolean("bgPhotoForcedDim");
                RectF cropRect = cropinfo.getCropRect();
                boolean circular;
                switch (cropinfo.shape) {
                    case 0:
                        circular = cropinfo.circular;
                        break;
                    default:
                        circular = cropinfo.circular;
                        break;
                }
                boolean flippedHorizontally = cropinfo.isExtraFlag1();
                boolean flippedVertically = cropinfo.isExtraFlag2();
                imagestate1.mode = bgColor;
                imagestate1.shape = gradientfill;
                imagestate1.count = bgType;
                imagestate1.level = gradientAngle;
                imagestate1.bounds = cropRect;
                imagestate1.enabled = circular;
                imagestate1.flippedHorizontally = flippedHorizontally;
                imagestate1.flippedVertically = flippedVertically;
                imagestate1.setSource(source);
            }
        }
        getHeight();
        getWidth();
        // The view takes the preview size even when the saved project had another size; the shapes
        // below are rescaled to match.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = previewWidth;
        layoutParams.height = previewHeight;
        requestLayout();
        if(bundle != null) {
            // Ids are taken in list order. An id containing "shape" is tested first, so one
            // containing both words becomes a shape, and ids with neither word are skipped.
            // Counters are pre-incremented, so with ["shape1", "text1", "shape2"] the shapes get 0
            // and 1 and the text gets 0.
            ShapeContainer shapecontainer = shapeContainer;
            Bundle objectsBundle = bundle.getBundle("objectsBundle");
            ArrayList<String> objectIds = bundle.getStringArrayList("objectsIds");
            if (objectIds != null) {
                for (String objectId : objectIds) {
                    Log.e("recreatePreview", "next----------: " + objectId);
                    if (objectId.contains("shape")) {
                        shapecontainer.shapeCounter++;
                        Context shapeContext = shapecontainer.getContext();
                        Bundle shapeBundle = objectsBundle.getBundle(objectId);
                        String reference = ShapeContainer.newReference();
                        // Every field of a new shape is set to a default first, and missing bundle
                        // keys leave these defaults. When "8PDnq" is true, only the reference,
                        // label, ambient colour, normal visibility, size, position and rotation
                        // are applied over them.
                        ShapeEditView shapeView = new ShapeEditView(shapeContext);
                        shapeView.shapeLabel = "";
                        shapeView.shapeAmbientColor = 1;
                        shapeView.showInNormal = true;
                        shapeView.context = shapeContext;
                        shapeView.brightness = 0;
                        shapeView.contrast = 0;
                        shapeView.saturation = 0;
                        shapeView.hue = 0;
                        shapeView.flipHor = false;
                        shapeView.flipVer = false;
                        shapeView.textureBitmap = null;
                        shapeView.textureSource = new ImageSource();
                        shapeView.textureBounds = new RectF(0.0F, 0.0F, 100.0F, 100.0F);
                        shapeView.textureRotation = 0;
                        shapeView.textureRepeat = false;
                        shapeView.textureInvert = false;
                        shapeView.textureScale = 10;
                        shapeView.textureMaintainAspect = false;
                        shapeView.bezierMaskIn = true;
                        shapeView.bezierMaskEnabled = false;
                        shapeView.bezierMaskPaths = null;
                        shapeView.bezierMaskBounds = new RectF();
                        shapeView.bezierMaskBundle = null;
                        shapeView.textureFactor = 1.0F;
                        shapeView.minWidth = 1;
                        shapeView.minHeight = 1;
                        shapeView.bitmapRotation = 0;
                        shapeView.clipToPath = false;
                        shapeView.cropPercent = new RectF(0.0F, 0.0F, 100.0F, 100.0F);
                        shapeView.shapeType = 1;
                        shapeView.imageSource = new ImageSource();
                        shapeView.shapeOpacity = 100;
                        shapeView.shapeOpacityShadowInclude = false;
                        shapeView.textRotationX = 0;
                        shapeView.textRotationY = 0;
                        shapeView.colorOverlayEnabled = false;
                        shapeView.colorOverlayFillType = 1;
                        shapeView.colorOverlayGradient = new BackgroundGradient();
                        shapeView.colorOverlayColor = -65536;
                        shapeView.camMatrix = new Matrix();
                        shapeView.workCanvas = new Canvas();
                        shapeView.shapeWidth = 300.0F;
                        shapeView.shapeHeight = 300.0F;
                        shapeView.handleSize = FileUtils.dpToPx(4);
                        shapeView.radiusLimit = FileUtils.dpToPx(10);
                        shapeView.shadowBitmap = null;
                        shapeView.strokeBitmap = null;
                        shapeView.embossBitmap = null;
                        shapeView.innerShadowBitmap = null;
                        shapeView.embossedBitmap = null;
                        shapeView.workBitmap = null;
                        shapeView.embossEnabled = false;
                        shapeView.embossLightAngle = 90;
                        shapeView.embossIntensity = 80;
                        shapeView.embossAmbient = 70;
                        shapeView.embossHardness = 20;
                        shapeView.embossBevel = 40;
                        shapeView.threeDEnabled = false;
                        shapeView.threeDViewType = 1;
                        shapeView.threeDDepth = 25;
                        shapeView.threeDDepthFillType = 1;
                        shapeView.threeDDepthColorFill = -16776961;
                        shapeView.threeDDepthGradientFill = new BackgroundGradient();
                        shapeView.threeDDepthUseShapeFill = true;
                        shapeView.threeDDepthDarken = 30;
                        shapeView.threeDQuality = 1;
                        shapeView.drawStrokeOnTile = true;
                        shapeView.threeDObliqueAngle = 45;
                        shapeView.threeDEmbossEnabled = true;
                        shapeView.threeDLightingIntensity = 80;
                        shapeView.threeDLightingSpecular = 80;
                        shapeView.threeDLightingShadow = 10;
                        // shadowEnabled and innerShadowEnabled both start as the same
                        // Boolean.FALSE.
                        Boolean disabled = shapeView.shadowEnabled = Boolean.FALSE;
                        shapeView.shadowRadius = 10.0F;
                        shapeView.shadowDx = 0;
                        shapeView.shadowDy = 0;
                        shapeView.shadowColor = -16777216;
                        shapeView.shapePadding = 0;
                        shapeView.innerShadowEnabled = disabled;
                        shapeView.innerShadowRadius = 10;
                        shapeView.innerShadowDx = 0;
                        shapeView.innerShadowDy = 0;
                        shapeView.innerShadowColor = -16777216;
                        shapeView.strokePaint = new Paint(1);
                        Paint borderPaint = new Paint(1);
                        shapeView.outlinePaint = borderPaint;
                        Paint borderShadowPaint = new Paint(1);
                        shapeView.borderPaint = borderShadowPaint;
                        Paint handlePaint = new Paint(1);
                        shapeView.handlePaint = handlePaint;
                        Paint handleShadowPaint = new Paint(1);
                        shapeView.centerPaint = handleShadowPaint;
                        Paint highlightPaint = shapeView.selectedPaint = new Paint(1);
                        Paint guidePaint = new Paint(1);
                        shapeView.arcPaint2 = guidePaint;
                        Paint guideShadowPaint = new Paint(1);
                        shapeView.arcPaint1 = guideShadowPaint;
                        shapeView.centerHandle = new PointF();
                        shapeView.secondaryHandle = new PointF();
                        shapeView.thirdHandle = new PointF();
                        shapeView.secondHandle = new PointF();
                        shapeView.selected = true;
                        shapeView.fillMode = -1;
                        shapeView.needsRedraw = true;
                        shapeView.perspectiveEnabled = false;
                        // The four corners start as the unit square. The locals keep these same
                        // objects, so the perspective step below writes saved corners into them
                        // with set.
                        PointF topLeft = new PointF(0.0F, 0.0F);
                        shapeView.cornerTopLeft = topLeft;
                        PointF topRight = new PointF(1.0F, 0.0F);
                        shapeView.cornerTopRight = topRight;
                        PointF bottomRight = shapeView.cornerBottomRight = new PointF(1.0F, 1.0F);
                        PointF bottomLeft = new PointF(0.0F, 1.0F);
                        shapeView.cornerBottomLeft = bottomLeft;
                        shapeView.removeColorEnabled = false;
                        // Starts with one default ColorRemover; the remove-colour step below
                        // clears the list and adds one default again.
                        ArrayList<ColorRemover> removeColors = new ArrayList<>();
                        shapeView.removeColorList = removeColors;
                        shapeView.removeColorBlur = 0;
                        shapeView.strokeEnabled = false;
                        shapeView.strokeColor = -1;
                        shapeView.strokeRadius = 2;
                        shapeView.labelBackup = "0";
                        shapeView.hidden = false;
                        removeColors.add(new ColorRemover());
                        // Paint styles for outline, shadow, handles and guides: a white 1dp
                        // outline over a translucent black 2dp shadow, and a round-capped 3dp
                        // guide whose 4dp shadow copy takes the handle shadow's colour.
                        borderPaint.setColor(-1);
                        Paint.Style style = Paint.Style.STROKE;
                        borderPaint.setStyle(style);
                        borderPaint.setStrokeWidth(FileUtils.dpToPx(1));
                        borderShadowPaint.setColor(Color.argb(70, 0, 0, 0));
                        borderShadowPaint.setStyle(style);
                        borderShadowPaint.setStrokeWidth(FileUtils.dpToPx(2));
                        handlePaint.setColor(-1);
                        handleShadowPaint.setColor(Color.argb(60, 0, 0, 0));
                        handleShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        handleShadowPaint.setStrokeWidth(FileUtils.dpToPx(1));
                        highlightPaint.setColor(Color.parseColor("#4db8f3"));
                        guidePaint.setColor(handlePaint.getColor());
                        guidePaint.setStyle(style);
                        guidePaint.setStrokeWidth(FileUtils.dpToPx(3));
                        guidePaint.setStrokeJoin(Paint.Join.ROUND);
                        guidePaint.setStrokeCap(Paint.Cap.ROUND);
                        guideShadowPaint.set(guidePaint);
                        guideShadowPaint.setStrokeWidth(FileUtils.dpToPx(4));
                        guideShadowPaint.setColor(handleShadowPaint.getColor());
                        // labelBackup holds the saved reference, or a fresh one when none was
                        // saved; the selection restore at the end matches
                        // "objectsSelectedReference" against it.
                        if (shapeBundle.getString("shapeReference") == null) {
                            shapeView.labelBackup = reference;
                        } else {
                            shapeView.labelBackup = shapeBundle.getString("shapeReference");
                        }
                        shapeView.setWillNotDraw(false);
                        shapeView.setDrawingCacheEnabled(false);
                        shapeView.camMatrix = new Matrix();
                        // Set while the fields are filled, and cleared after, just before this
                        // shape's final requestLayout and requestRedraw.
                        shapeView.invalidateSuppressed = true;
                        shapeView.shapeLabel = shapeBundle.getString("shape_label");
                        shapeBundle.getBoolean("shape_tint");
                        shapeBundle.getBoolean("shape_ambient_color_update");
                        shapeView.shapeAmbientColor = shapeBundle.getInt("shape_ambient_color");
                        shapeBundle.getBoolean("shape_show_in_ambient");
                        shapeView.showInNormal = shapeBundle.getBoolean("shape_show_in_normal");
                        int oldContainerWidth = shapeBundle.getInt("shapeOldContainerWidth");
                        int oldContainerHeight = shapeBundle.getInt("shapeOldContainerHeight");

                        // Scale from the container size the shape was saved with to the preview size
                        DisplaySize size = previewState;
                        int width = size.width;
                        int fallbackSize = 454;
                        // A preview size of 0 or less falls back to 454 pixels. Example: a saved
                        // container of 454 by 454 and a preview of 200 by 200 give a scale of
                        // 200/454 ≈ 0.4405, so a saved width of 300 becomes ≈ 132.2 and x 100
                        // becomes ≈ 44.05. Sizes never go below 1.
                        if (width <= 0) {
                            width = 454;
                        }
                        float oldWidth = oldContainerWidth;
                        float scaleX = width / oldWidth;
                        int height = size.height;
                        if (height <= 0) {
                            height = 454;
                        }
                        float oldHeight = oldContainerHeight;
                        float scaleY = height / oldHeight;
                        float savedWidth = Float.parseFloat(shapeBundle.getString("shapeWidth"));
                        float savedHeight = Float.parseFloat(shapeBundle.getString("shapeHeight"));
                        float minSize = 1;
                        shapeView.shapeWidth = Math.max(savedWidth * scaleX, minSize);
                        shapeView.shapeHeight = Math.max(savedHeight * scaleY, minSize);
                        DisplaySize currentSize = previewState;
                        int currentWidth = currentSize.width;
                        if (currentWidth <= 0) {
                            currentWidth = 454;
                        }
                        float currentScaleX = currentWidth / oldWidth;
                        int currentHeight = currentSize.height;
                        if (currentHeight > 0) {
                            fallbackSize = currentHeight;
                        }
                        float currentScaleY = fallbackSize / oldHeight;
                        Math.max(savedWidth * currentScaleX, minSize);
                        Math.max(savedHeight * currentScaleY, minSize);
                        shapeView.setX(shapeBundle.getInt("shapeX") * scaleX);
                        shapeView.setY(shapeBundle.getInt("shapeY") * scaleY);
                        // Normalize the rotation to -180..180
                        int rotation = ((int) Math.floor((float) (int) Float.parseFloat(shapeBundle.getString("shapeRotation")))
                                % 360 + 360) % 360;
                        // The saved string is parsed as a float and truncated to int before the
                        // modulo, and the double modulo makes negatives positive. "-200.7" gives
                        // -200, then 160; "270" gives 270, then -90 here. 180 itself stays 180.
                        if (rotation > 180) {
                            rotation -= 360;
                        }
                        shapeView.setRotation(rotation);
                        // When the boolean under "8PDnq" is true, all styling below is skipped and
                        // the shape keeps its defaults.
                        if (!shapeBundle.getBoolean("8PDnq")) {
                            shapeView.hidden = shapeBundle.getBoolean("objectHidden");
                            shapeBundle.getBoolean("objectLocked");
                            boolean shadowOn = shapeBundle.getBoolean("shapeShadowEnabled");
                            // Only the blur radius is scaled by scaleX; the offsets and the inner
                            // shadow values are used as saved. Padding is the radius rounded up,
                            // so 10 × 0.44 = 4.4 gives 5, and it is set only when the shadow is
                            // on.
                            float shadowRadius = Float.valueOf(shapeBundle.getString("shapeShadowRadius")) * scaleX;
                            int shadowDx = shapeBundle.getInt("shapeShadowDx");
                            int shadowDy = shapeBundle.getInt("shapeShadowDy");
                            int shadowColor = shapeBundle.getInt("shapeShadowColor");
                            shapeView.shadowEnabled = shadowOn;
                            if (shadowOn) {
                                shapeView.shadowRadius = shadowRadius;
                                shapeView.shadowColor = shadowColor;
                                shapeView.shadowDx = shadowDx;
                                shapeView.shadowDy = shadowDy;
                                shapeView.shapePadding = (int) Math.ceil(shadowRadius);
                            }
                            shapeView.requestRedraw();
                            boolean innerOn = shapeBundle.getBoolean("shapeInnerEnabled");
                            int innerRadius = shapeBundle.getInt("shapeInnerRadius");
                            int innerDx = shapeBundle.getInt("shapeInnerDx");
                            int innerDy = shapeBundle.getInt("shapeInnerDy");
                            int innerColor = shapeBundle.getInt("shapeInnerColor");
                            shapeView.innerShadowEnabled = innerOn;
                            if (innerOn) {
                                shapeView.innerShadowRadius = innerRadius;
                                shapeView.innerShadowColor = innerColor;
                                shapeView.innerShadowDx = innerDx;
                                shapeView.innerShadowDy = innerDy;
                            }
                            shapeView.requestRedraw();
                            // Each emboss key falls back to the shape's current value, so a
                            // missing key keeps the default set above.
                            boolean embossOn = shapeBundle.getBoolean("shapeEmbossEnabled", shapeView.embossEnabled);
                            int embossLightAngle = shapeBundle.getInt("shapeEmbossLightAngle", shapeView.getEmbossLightAngle());
                            int embossIntensity = shapeBundle.getInt("shapeEmbossIntensity", shapeView.getEmbossIntensity());
                            int embossAmbient = shapeBundle.getInt("shapeEmbossAmbient", shapeView.getEmbossAmbient());
                            int embossHardness = shapeBundle.getInt("shapeEmbossHardness", shapeView.getEmbossHardness());
                            int embossBevel = shapeBundle.getInt("shapeEmbossBevel", shapeView.getEmbossBevel());
                            shapeView.embossEnabled = embossOn;
                            shapeView.embossLightAngle = embossLightAngle;
                            shapeView.embossIntensity = embossIntensity;
                            shapeView.embossAmbient = embossAmbient;
                            shapeView.embossHardness = embossHardness;
                            shapeView.embossBevel = embossBevel;
                            shapeView.requestRedraw();
                            int rotationX = shapeBundle.getInt("shapeRotationX", 0);
                            int rotationY = shapeBundle.getInt("shapeRotationY", 0);
                            shapeView.textRotationX = rotationX;
                            shapeView.textRotationY = rotationY;
                            shapeView.requestRedraw();
                            boolean overlayOn = shapeBundle.getBoolean("shapeColorOverlayEnabled", false);
                            // Overlay fill type and gradient use the short keys "sCOfT" and
                            // "sCOG". The gradient is built from that string whether or not the
                            // overlay is enabled.
                            int overlayFillType = shapeBundle.getInt("sCOfT", 1);
                            int overlayColor = shapeBundle.getInt("shapeColorOverlayColor", -1);
                            String overlayGradient = shapeBundle.getString("sCOG");
                            BackgroundGradient overlayFill = new BackgroundGradient(overlayGradient);
                            shapeView.colorOverlayEnabled = overlayOn;
                            shapeView.colorOverlayColor = overlayColor;
                            shapeView.colorOverlayFillType = overlayFillType;
                            shapeView.colorOverlayGradient = overlayFill;
                            shapeView.requestRedraw();
                            boolean strokeOn = shapeBundle.getBoolean("shapeStrokeEnabled", shapeView.strokeEnabled);
                            int strokeWidth = shapeBundle.getInt("shapeStrokeWidth", shapeView.strokeRadius);
                            int strokeColor = shapeBundle.getInt("shapeStrokeColor", shapeView.strokeColor);
                            shapeView.strokeEnabled = strokeOn;
                            shapeView.strokeRadius = strokeWidth;
                            shapeView.strokeColor = strokeColor;
                            shapeView.requestRedraw();
                            shapeView.setShapeOpacity(shapeBundle.getInt("shapeOpacity", shapeView.getShapeOpacity()));
                            shapeView.setShapeOpacityShadowInclude(shapeBundle.getBoolean("shapeOpacityShadowInclude", shapeView.shapeOpacityShadowInclude));
                            if (shapeBundle.getIntegerArrayList("shapeRemoveColorCT") != null) {
                                shapeBundle.getStringArrayList("shapeRemoveColorCT");
                            } else if (shapeBundle.getInt("shapeRemoveColorColor") != 0
                                    && shapeBundle.getInt("shapeRemoveColorTolerance") != 0) {
                                ArrayList<String> legacyRemoveColor = new ArrayList<>();
                                legacyRemoveColor.add(shapeBundle.getString("shapeRemoveColorColor"));
                                legacyRemoveColor.add(shapeBundle.getString("shapeRemoveColorTolerance"));
                            }
                            boolean removeColorOn = shapeBundle.getBoolean("shapeRemoveColorEnabled", shapeView.removeColorEnabled);
                            int removeColorBlur = shapeBundle.getInt("shapeRemoveColorBlur", shapeView.getRemoveColorBlur());
                            shapeView.removeColorEnabled = removeColorOn;
                            shapeView.removeColorBlur = removeColorBlur;
                            // After this step removeColors always holds exactly one default
                            // ColorRemover, whatever the bundle contains.
                            removeColors.clear();
                            if (removeColors.isEmpty()) {
                                removeColors.add(new ColorRemover());
                            }
                            shapeView.requestRedraw();
                            // setPerspectiveEnabled runs before the corner check, so corners are
                            // read only when the saved flag, whose default is false, turns
                            // perspective on.
                            shapeView.setPerspectiveEnabled(shapeBundle.getBoolean("shapePerspectiveEnabled", shapeView.perspectiveEnabled));
                            if (shapeView.perspectiveEnabled) {
                                // Corner positions are stored in thousandths
                                float p1x = shapeBundle.getInt("shapePerspectiveP1X", (int) (topLeft.x * 1000.0F)) / 1000.0F;
                                float p1y = shapeBundle.getInt("shapePerspectiveP1Y", (int) (topLeft.y * 1000.0F)) / 1000.0F;
                                PointF p1 = new PointF(p1x, p1y);
                                float p2x = shapeBundle.getInt("shapePerspectiveP2X", (int) (topRight.x * 1000.0F)) / 1000.0F;
                                float p2y = shapeBundle.getInt("shapePerspectiveP2Y", (int) (topRight.y * 1000.0F)) / 1000.0F;
                                PointF p2 = new PointF(p2x, p2y);
                                float p3x = shapeBundle.getInt("shapePerspectiveP3X", (int) (bottomRight.x * 1000.0F)) / 1000.0F;
                                float p3y = shapeBundle.getInt("shapePerspectiveP3Y", (int) (bottomRight.y * 1000.0F)) / 1000.0F;
                                PointF p3 = new PointF(p3x, p3y);
                                float p4x = shapeBundle.getInt("shapePerspectiveP4X", (int) (bottomLeft.x * 1000.0F)) / 1000.0F;
                                float p4y = shapeBundle.getInt("shapePerspectiveP4Y", (int) (bottomLeft.y * 1000.0F)) / 1000.0F;
                                PointF p4 = new PointF(p4x, p4y);
                                // For example, a stored 250 becomes 0.25, and a missing key keeps
                                // that corner's current value. The corners are updated in place
                                // through the objects the shape already holds.
                                topLeft.set(p1.x, p1.y);
                                topRight.set(p2.x, p2.y);
                                bottomRight.set(p3.x, p3.y);
                                bottomLeft.set(p4.x, p4.y);
                                shapeView.invalidate();
                            }
                            shapeView.set3dEnabled(shapeBundle.getBoolean("shapeThreeDEnabled", shapeView.threeDEnabled));
                            if (shapeView.threeDEnabled) {
                                shapeView.set3dViewType(shapeBundle.getInt("shapeThreeDViewType", shapeView.getThreeDViewType()));
                                // Depth has no fallback, so a missing key gives 0. Quality keeps
                                // the shape's current value instead of reading the bundle.
                                int depth = shapeBundle.getInt("shapeThreeDDepth");
                                int depthDarken = shapeBundle.getInt("shapeThreeDDepthDarken", shapeView.getThreeDDepthDarken());
                                int threeDQuality = shapeView.getThreeDQuality();
                                boolean strokeInclude = shapeBundle.getBoolean("shapeThreeDStokeInclude", shapeView.drawStrokeOnTile);
                                shapeView.threeDDepth = depth;
                                shapeView.threeDDepthDarken = depthDarken;
                                shapeView.threeDQuality = threeDQuality;
                                shapeView.drawStrokeOnTile = strokeInclude;
                                shapeView.requestRedraw();
                                String depthGradient = shapeBundle.getString("shapeThreeDDepthGradientFillV2");
                                BackgroundGradient depthFill;
                                if (depthGradient == null) {
                                    int gradientType = shapeBundle.getInt("shapeThreeDDepthGradientFillType",
                                            shapeView.getThreeDDepthGradientFill().type);
                                    int gradientStart = shapeBundle.getInt("shapeThreeDDepthGradientFillStart",
                                            shapeView.getThreeDDepthGradientFill().startColor);
                                    int gradientEnd = shapeBundle.getInt("shapeThreeDDepthGradientFillEnd",
                                            shapeView.getThreeDDepthGradientFill().endColor);
                                    depthFill = new BackgroundGradient(gradientType, gradientStart, gradientEnd);
                                } else {
                                    depthFill = new BackgroundGradient(depthGradient);
                                }
                                int depthFillType = shapeBundle.getInt("shapeThreeDDepthFillType", shapeView.getThreeDDepthFillType());
                                int depthColorFill = shapeBundle.getInt("shapeThreeDDepthColorFill", shapeView.getThreeDDepthColorFill());
                                boolean depthColorAutomatic = shapeBundle.getBoolean("shapeThreeDDepthColorAutomatic", shapeView.threeDDepthUseShapeFill);
                                shapeView.threeDDepthFillType = depthFillType;
                                shapeView.threeDDepthColorFill = depthColorFill;
                                shapeView.threeDDepthGradientFill = depthFill;
                                shapeView.threeDDepthUseShapeFill = depthColorAutomatic;
                                shapeView.requestRedraw();
                                boolean lightingOn = shapeBundle.getBoolean("shapeThreeDLightingEnabled", shapeView.threeDEmbossEnabled);
                                // 3D lighting reads the same "shapeEmbossLightAngle" key as the
                                // emboss step, so emboss and 3D lighting share one light angle.
                                int lightAngle = shapeBundle.getInt("shapeEmbossLightAngle", shapeView.getEmbossLightAngle());
                                int lightingIntensity = shapeBundle.getInt("shapeThreeDLightingIntensity",
                                        shapeView.getThreeDLightingIntensity());
                                int lightingShadow = shapeBundle.getInt("shapeThreeDLightingShadow", shapeView.getThreeDLightingShadow());
                                int specularHardness = shapeBundle.getInt("shapeThreeDLightingSpecularHardness",
                                        shapeView.getThreeDLightingSpecularHardness());
                                shapeView.threeDEmbossEnabled = lightingOn;
                                shapeView.embossLightAngle = lightAngle;
                                shapeView.threeDLightingIntensity = lightingIntensity;
                                shapeView.threeDLightingShadow = lightingShadow;
                                shapeView.threeDLightingSpecular = specularHardness;
                                shapeView.requestRedraw();
                                int obliqueAngle = shapeBundle.getInt("ShpThObAng", -1);
                                // -1 means no angle was saved. atan2 receives the X offset first,
                                // so offsets (1, 1) give 45 degrees, (1, 0) give 90, and the
                                // defaults give 45. The result is truncated to int.
                                if (obliqueAngle == -1) {
                                    // older files store the oblique direction as an offset
                                    obliqueAngle = (int) Math.toDegrees(Math.atan2(shapeBundle.getInt("shapeThreeDOffsetX", 1),
                                            shapeBundle.getInt("shapeThreeDOffsetY", 1)));
                                }
                                shapeView.set3dObliqueAngle(obliqueAngle);
                            }
                            // Texture crop and source come from the bundles under "J4lv1" and
                            // "sDFkd3", and the crop's two extra flags fill textureRepeat and
                            // textureInvert. Scale and aspect are first reset to 10 and false,
                            // then set from "M3XGT" and "5cAUm" with those same defaults.
                            Bundle textureCropBundle = shapeBundle.getBundle("J4lv1");
                            CropInfo textureCropInfo = new CropInfo(0, textureCropBundle);
                            Bundle textureSourceBundle = shapeBundle.getBundle("sDFkd3");
                            ImageSource textureSource = new ImageSource(textureSourceBundle);
                            int textureRotation = textureCropInfo.getRotation();
                            RectF textureCrop = textureCropInfo.getCropRect();
                            boolean textureFlippedHorizontally = textureCropInfo.isExtraFlag1();
                            boolean textureFlippedVertically = textureCropInfo.isExtraFlag2();
                            shapeView.textureSource = textureSource;
                            shapeView.textureRotation = textureRotation;
                            shapeView.textureBounds = textureCrop;
                            shapeView.textureRepeat = textureFlippedHorizontally;
                            shapeView.textureInvert = textureFlippedVertically;
                            shapeView.textureScale = 10;
                            shapeView.textureMaintainAspect = false;
                            shapeView.textureBitmap = null;
                            shapeView.requestRedraw();
                            shapeView.setTextureMaintainAspect(shapeBundle.getBoolean("5cAUm", false));
                            shapeView.setTextureScale(shapeBundle.getInt("M3XGT", 10));
                            // Legacy sources: file type 1 uses ImageSource(src, true), type 2 uses
                            // ImageSource(src), and any other type with a path keeps the default
                            // source. An empty or missing path sets an empty source with the
                            // current shapeType. V2 bundles carry a nested source plus crop info.
                            if (!shapeBundle.getBoolean("shapeImageSrcV2")) {
                                int fileType = shapeBundle.getInt("shapeImageFileType");
                                String fileSrc = shapeBundle.getString("shapeImageFileSrc");
                                int imageShapeType = shapeBundle.getInt("shapeImageShapeType");
                                if (fileSrc != null && !fileSrc.isEmpty()) {
                                    if (fileType == 1) {
                                        shapeView.setImageSourceAndType(new ImageSource(fileSrc, true), imageShapeType);
                                    } else if (fileType == 2) {
                                        shapeView.setImageSourceAndType(new ImageSource(fileSrc), imageShapeType);
                                    }
                                } else {
                                    shapeView.setImageSourceAndType(new ImageSource(), shapeView.shapeType);
                                }
                            } else {
                                Bundle imageSourceBundle = shapeBundle.getBundle("shapeImageSrc");
                                shapeView.setImageSourceAndType(new ImageSource(imageSourceBundle), shapeBundle.getInt("shapeImageShapeType"));
                                shapeView.setNewImgCropFromBundle(shapeBundle.getBundle("shapeImageCropInfo"));
                            }
                            // Each entry of "shapeBmpErMa" becomes one ShapeHolder, built from its
                            // "PtD" path bundle and its "Ea" rectangle. Without that bundle the
                            // masks are set to null.
                            Bundle masksBundle = shapeBundle.getBundle("shapeBmpErMa");
                            ShapeList pathMasks;
                            if (masksBundle != null) {
                                pathMasks = new ShapeList();
                                (pathMasks.items = new ArrayList<>()).clear();
                                for (String maskKey : masksBundle.keySet()) {
                                    ArrayList<ShapeHolder> maskList = pathMasks.items;
                                    Bundle maskBundle = masksBundle.getBundle(maskKey);
                                    Bundle pathBundle = maskBundle != null ? maskBundle.getBundle("PtD") : null;
                                    EventHandler maskPath = new EventHandler(2, pathBundle);
                                    RectF maskArea = FileUtils.parseRect(maskBundle.getStringArrayList("Ea"));
                                    ShapeHolder pathMask = new ShapeHolder(maskPath, maskArea);
                                    Float.valueOf(maskBundle.getString("Ew"));
                                    maskBundle.getInt("Eb");
                                    maskBundle.getBoolean("Ef");
                                    maskList.add(pathMask);
                                }
                            } else {
                                pathMasks = null;
                            }
                            shapeView.setBmpPathMasks(pathMasks);
                            // Bezier, arrow and shape geometry, plus the bezier mask settings,
                            // come from their own nested bundles. The mask defaults to inside
                            // ("sBmI9O" defaults to true), and bezierMaskPaths is cleared after
                            // the mask bundle is set.
                            shapeView.setBezierShapeData(shapeBundle.getBundle("DtF6Vu"));
                            shapeView.setArrowData(shapeBundle.getBundle("cowrL"));
                            shapeView.setShapeData(shapeBundle.getBundle("qUDmYrz"));
                            shapeView.bezierMaskEnabled = shapeBundle.getBoolean("sBmE43");
                            shapeView.setBezierMaskIn(shapeBundle.getBoolean("sBmI9O", true));
                            shapeView.setBezierMaskBundle(shapeBundle.getBundle("sBmD21"));
                            shapeView.bezierMaskPaths = null;
                            // Colour adjustments: when all four values are 0 no colour filter is
                            // kept; any non-zero value, such as brightness 10, builds one filter
                            // from all four.
                            int hue = shapeBundle.getInt("DL4VOEC");
                            int saturation = shapeBundle.getInt("Erasi");
                            int brightness = shapeBundle.getInt("wYdWdLnz");
                            int contrast = shapeBundle.getInt("gnnMUtYI");
                            shapeView.brightness = brightness;
                            shapeView.contrast = contrast;
                            shapeView.saturation = saturation;
                            shapeView.hue = hue;
                            if (brightness == 0 && contrast == 0 && saturation == 0 && hue == 0) {
                                shapeView.colorMatrixFilter = null;
                            } else {
                                shapeView.colorMatrixFilter = ColorFilterUtils.createFilter(brightness, contrast, saturation, hue);
                            }
                            shapeView.requestRedraw();
                        }
                        shapeView.invalidateSuppressed = false;
                        shapeView.requestLayout();
                        shapeView.requestRedraw();
                        // The shape is registered under the current counter, which also becomes
                        // its colorIdShape, and gets the container as its touch listener. It is
                        // inserted at its position in objectIds, so children follow that list's
                        // order.
                        shapecontainer.shapeViews.put(shapecontainer.shapeCounter, shapeView);
                        shapeView.colorIdShape = shapecontainer.shapeCounter;
                        shapeView.setTouchEventListener(shapecontainer);
                        shapecontainer.addView(shapeView, objectIds.indexOf(objectId));
                    } else if (objectId.contains("text")) {
                        shapecontainer.textCounter++;
                        Context textContext = shapecontainer.getContext();
                        Bundle textBundle = objectsBundle.getBundle(objectId);
                        String reference = ShapeContainer.newReference();
                        // A text sticker reads its own settings from its bundle. It is registered
                        // under the text counter, which is also stored in scratchCount for the
                        // selection search below.
                        TextStickerView textSticker = new TextStickerView(textContext, textBundle, reference);
                        shapecontainer.textViews.put(shapecontainer.textCounter, textSticker);
                        textSticker.scratchCount = shapecontainer.textCounter;
                        textSticker.setTouchEventListener(shapecontainer);
                        shapecontainer.addView(textSticker, objectIds.indexOf(objectId));
                    }
                }
            }

            // Without "objectsSelectedReference" the legacy ids are used. When both are 0, which
            // includes both keys missing, the selection is cleared; otherwise both are selected as
            // stored, so shape 0 with text 3 selects shape 0 and text 3. The reference "0" clears
            // both. Any other reference is searched among texts by textReference and among shapes
            // by labelBackup, and a side with no match gets -1.
            String key = bundle.getString("objectsSelectedReference");
            int l3;
            int i4;

            if (key == null) {
                l3 = bundle.getInt("shapesSelectedId");
                i4 = bundle.getInt("textsSelectedId");
                if (l3 == 0 && i4 == 0) {
                    shapeContainer.selectShape(-1);
                    shapeContainer.selectText(-1);
                } else {
                    shapeContainer.selectShape(l3);
                    shapeContainer.selectText(i4);
                }
            } else if (!key.equals("0")) {
                ShapeContainer shapecontainer1 = shapeContainer;

                int textId = -1;
                // HashMap iteration order is unspecified, but the search stops at the first
                // sticker whose reference matches and takes its scratchCount.
                Iterator iterator = shapecontainer1.textViews.entrySet().iterator();

                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Integer integer = (Integer) ((Map.Entry) iterator.next()).getKey();
                    if (((TextStickerView) shapecontainer1.textViews.get(integer)).textReference.equals(key)) {
                        textId = ((TextStickerView) shapecontainer1.textViews.get(integer)).scratchCount;
                        break;
                    }
                }
                while (true);

                int shapeId = -1;
                iterator = shapecontainer1.shapeViews.entrySet().iterator();
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Integer integer1 = (Integer) ((Map.Entry) iterator.next()).getKey();
                    if (((ShapeEditView) shapecontainer1.shapeViews.get(integer1)).labelBackup.equals(key)) {
                        shapeId = ((ShapeEditView) shapecontainer1.shapeViews.get(integer1)).colorIdShape;
                        break;
                    }
                } while (true);

                // Both searches always run, so a reference that matched both a text and a shape
                // selects both.
                shapecontainer1.selectShape(shapeId);
                shapecontainer1.selectText(textId);
            } else {
                shapeContainer.selectShape(-1);
                shapeContainer.selectText(-1);
            }
        }
    }
}
