/*
 * Builds the editing panel for the item selected in the editor activity. The controls are chosen
 * from the integer "editFor" and the ComponentType "type" in the fragment arguments. onAttach
 * keeps the host MainActivity. onCreateView inflates the toolbar layout, wires the gallery, cancel
 * and done buttons, pushes a snapshot of the current shape or text onto MainActivity.historyStack,
 * and then calls addControls. addControls reads the background, shape or text through mainActivity
 * and adds matching sliders, toggles and colour pickers to controlsLayout. It stores in
 * applyAction, and for ids 355 and 444 also in extraAction, a runnable built from the values read
 * before any control changed them, while listener objects receive this fragment to reach its
 * fields and helpers.
 */
package app.editor.controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.curve.BezierEditView;
import app.curve.ShapeView;
import app.editor.actions.AppConstants;
import app.editor.actions.BackgroundGradient;
import app.editor.actions.FileUtils;
import animation.FontColorRestoreTask;
import binding.InnerShadowColorListener;
import listeners.AngleValueListener;
import tasks.BackgroundColorTask;
import animation.RatingClickListener;
import animation.TaskRunnable;
import textstyle.ColorSet;
import textstyle.SelectionRange;
import tasks.AsyncTaskRunner;
import callbacks.DialogCallback;
import digitalclock.wallplive.dispaod.R;
import info.hoang8f.android.segmented.SegmentedGroup;
import components.ActionKind;
import components.ComponentType;
import cropper.AspectRunnable;
import textoverlay.TextOverlayView;
import wallpaper.cropping.CropState;
import widgets.ColorPicker;
import widgets.HorizontalButtonStrip;
import widgets.PresetsLoadingPanel;
import widgets.SectionTitleView;
import widgets.SliderRow;
import widgets.ToggleRow;
import widgets.UnitValueRow;

import java.util.ArrayList;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.widgets.textSelector;

/**
 * One instance serves one editing session. Fields filled in onCreateView and addControls are read
 * later by the listener and task classes that receive this fragment. onAttach must have set
 * mainActivity before onCreateView runs, because addControls builds nothing when mainActivity is
 * null. Every branch of addControls appends to the same controlsLayout, so the order of the
 * addView calls inside a branch is the order the rows appear on screen.
 */
public class EditorFragment extends Fragment
{
  public static final int defaultValue = 0;
  /**
   * Host activity, set only in onAttach and only when the context is a MainActivity or a subclass
   * of it. Every read of the background, shape or text state goes through this field, as do
   * currentShape() and currentText().
   */
  public MainActivity mainActivity;
  /**
   * Root of the inflated panel. It is cleared in onDestroyView, and addControls then returns at
   * its first guard. loadAssets also takes its Context from this view.
   */
  public View rootView;
  /**
   * Vertical container taken from the inflated layout. Each addControls branch appends its label
   * rows, sliders, toggles and child groups here in display order.
   */
  public LinearLayout controlsLayout;
  public ImageButton cancelButton;
  public ImageButton resetButton;
  public ImageButton doneButton;
  public ImageButton galleryButton;
  /**
   * Runnable assembled by addControls from values captured before editing begins. It stays null
   * when no branch matches the id. If two branches match the same id, the later assignment
   * replaces the earlier one: with id 36, for example, the text move branch runs after the shape
   * move branch when both a shape and a text are current.
   */
  public Runnable applyAction;
  public TextView titleText;
  /**
   * Second runnable, assigned only by the ambient branches for ids 355 and 444. In each case it is
   * built next to that branch's applyAction from the same captured values.
   */
  public Runnable extraAction;
  /**
   * Cancel listener created in onCreateView with the edit id, the constant 1 and this fragment. It
   * is kept in a field so code holding the fragment can reach the same instance that is bound to
   * the cancel button.
   */
  public CancelClickListener cancelListener;
  /**
   * String list taken from the "references" argument. For a multiple selection, a non-empty list
   * is handed to the activity's replayHistory before any controls are built. A missing key leaves
   * it null.
   */
  public ArrayList references;
  /**
   * Becomes true in onDestroyView and is never reset in this class, so it marks a fragment whose
   * view has been torn down.
   */
  public boolean destroyed = false;
  
  @Override
  public final void onAttach(Context context)
  {
    // Only an Activity context can supply the host. For any other context, activity stays null,
    // the block below is skipped, and mainActivity keeps whatever value it already held.
    Activity activity = null;
    if (context instanceof Activity) {
      activity = (Activity)context;
    } else {
      activity = null;
    }
    if (activity != null)
    {
      // isAssignableFrom accepts MainActivity and any subclass of it. Any other Activity type sets
      // mainActivity to null, which later makes addControls return without adding a single
      // control.
      if (MainActivity.class.isAssignableFrom(activity.getClass())) {
        mainActivity = (MainActivity)activity;
      } else {
        mainActivity = null;
      }
    }
    // The superclass call comes after the field assignment, so the host reference is already in
    // place when the framework continues attaching the fragment.
    super.onAttach(context);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The layout is inflated with attachToRoot false, because the fragment framework adds the
    // returned view to the container itself. Passing container still lets the inflater resolve the
    // root's layout parameters.
    rootView = inflater.inflate(R.layout.fragment_option_expand, container, false);
    dpToPx(60);
    // The toolbar views are looked up once here. addControls and the listeners use these fields
    // rather than searching the hierarchy again, so the ids in fragment_option_expand must match
    // these lookups.
    controlsLayout = ((LinearLayout)rootView.findViewById(R.id.controls_layout));
    cancelButton = ((ImageButton)rootView.findViewById(R.id.option_edit_cancel));
    resetButton = ((ImageButton)rootView.findViewById(R.id.option_edit_reset));
    doneButton = ((ImageButton)rootView.findViewById(R.id.option_edit_done));
    galleryButton = ((ImageButton)rootView.findViewById(R.id.option_gallery));
    titleText = ((TextView)rootView.findViewById(R.id.txt_title));

    // Toolbar actions are told apart by the listener's trailing number: the gallery button uses 1
    // here, and the done button below uses 2. Other values of the same class are bound later
    // inside addControls.
    galleryButton.setOnClickListener(new ToolbarClickListener(this, 1));
    
    // Bundle.getInt returns 0 when "editFor" is missing, and 0 then passes the non-negative
    // history check below. getArguments() must not be null here, or this line throws before any
    // view is wired.
    int messageId = getArguments().getInt("editFor");
    Log.e("addControlsForMessage", "onCreateView: " + messageId);
    // The cancel listener receives the edit id and this fragment, so it is tied to the option this
    // panel was opened for. It is created before addControls, which means it exists even for ids
    // that build no controls.
    cancelListener = new CancelClickListener(messageId, 1, this);
    ToolbarClickListener applyListener = new ToolbarClickListener(this, 2);
    
    doneButton.setOnClickListener(applyListener);
    cancelButton.setOnClickListener(cancelListener);
    

    // The component type decides which history entry, if any, is recorded before the controls
    // appear. getSerializable returns null for a missing key, and null matches none of the three
    // branches, so no snapshot is taken.
    ComponentType componentType = (ComponentType)getArguments().getSerializable("type");
    references = getArguments().getStringArrayList("references");
    // A snapshot is recorded only for non-negative ids and for the two ids -16 and -83. Every
    // other negative id still reaches addControls but leaves no history entry.
    if ((messageId >= 0) || (messageId == -16) || (messageId == -83)) {
      if (componentType == ComponentType.shape) {
        try
        {
          // The shape's state is saved before any control is wired, so the history entry holds the
          // shape as it was before this panel changed it. If no shape is current, currentShape()
          // returns null, the call throws, and the catch only prints the trace, so the panel still
          // opens.
          MainActivity.historyStack.push(currentShape().saveState(), ActionKind.shape_action, currentShape().shapeReference);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      } else if (componentType == ComponentType.text) {
        try
        {
          // This is the text counterpart of the shape snapshot: toBundle and textReference are
          // read from the current text object before its controls exist. A null current text
          // throws here, and the exception is caught and printed in the same way.
          MainActivity.historyStack.push(currentText().toBundle(), ActionKind.text_action, currentText().textReference);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      } else if ((componentType == ComponentType.multiple) && (references != null) && (references.size() > 0)) {
        try
        {
          // For a multiple selection, the whole reference list goes to the activity's
          // replayHistory, but only when the list is non-null and non-empty. Any exception it
          // throws is printed and does not stop the panel from being built.
          mainActivity.replayHistory(references);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    // addControls runs only after rootView and the toolbar fields are assigned above. It depends
    // on them and reads the type from the same arguments bundle again.
    addControls(messageId);
    return rootView;
  }
  
  @Override
  public final void onDestroyView()
  {
    // The framework teardown runs first and the destroyed flag is raised next. The activity is
    // then asked to close its option panels, and clearing rootView last makes any later
    // addControls call stop at its guard.
    super.onDestroyView();
    destroyed = true;
    
    MainActivity activity = (MainActivity)getActivity();
    if (activity != null) {
      // getActivity() can already be null at this point in the lifecycle, so the panel-closing
      // call is skipped in that case.
      activity.closeOptionPanels();
    }
    rootView = null;
  }
  
  @Override
  public final void onDetach()
  {
    super.onDetach();
  }

  public final void addControls(int messageId)
  {
    // The type is read from the arguments again rather than passed in, so this method relies on
    // the same bundle as onCreateView and can be called again with another id as long as the view
    // exists.
    ComponentType componentType = (ComponentType)getArguments().getSerializable("type");
    // Without a view there is nothing to add to, and without the host nothing to read. The method
    // therefore returns before any branch. The only other early exit is the animated-background
    // check inside id 333.
    if ((rootView == null) || (mainActivity == null)) {
      return;
    }
    // cType ends up equal to componentType on both paths and is read only by the log lines.
    ComponentType cType;
    if (componentType == ComponentType.multiple)
    {
      cType = componentType;
      // For a multiple selection the cancel button is hidden with View.GONE (8), so it takes no
      // space in the toolbar while done and gallery stay visible.
      cancelButton.setVisibility(8);
      Log.e("TESTING", "addControlsForMessage----: " + messageId);
      // Id 70 on a multiple selection builds a slider from 6 to 70 starting at 20, placed under a
      // size label row. ScaleListener receives that label row and is the slider's value-change
      // listener.
      if (messageId == 70) {
        SliderRow opacitySlider = new SliderRow(rootView.getContext(), 6, 70, 20);
        UnitValueRow opacitySlider1 = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.controls_size), true, 100, 2);
        opacitySlider.setNotifyValueChange(new ScaleListener(this, opacitySlider1));
        controlsLayout.addView(opacitySlider1);
        controlsLayout.addView(opacitySlider);
      } else if (messageId == 73) {
        // Id 73 on a multiple selection builds four round buttons with the move_l, move_r, move_u
        // and move_d icons. All four share one step slider. Their NudgeClickListeners carry the
        // codes 20, 23, 2 and 3 and each receives that slider.
        HorizontalButtonStrip opacitySlider = new HorizontalButtonStrip(rootView.getContext());
        
        // -2 is LayoutParams.WRAP_CONTENT, so the strip sizes itself to its buttons, while every
        // button gets a fixed 50 dp square from layoutParams1.
        android.widget.LinearLayout.LayoutParams newSegmentButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
        
        ImageButton imageButton = new ImageButton(rootView.getContext());
        ImageButton imageButton1 = new ImageButton(rootView.getContext());
        ImageButton imageButton11 = new ImageButton(rootView.getContext());
        ImageButton imageButton12 = new ImageButton(rootView.getContext());
        
        imageButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
        imageButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
        imageButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
        imageButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
        
        imageButton.setColorFilter(AppConstants.iconTint);
        imageButton1.setColorFilter(AppConstants.iconTint);
        imageButton11.setColorFilter(AppConstants.iconTint);
        imageButton12.setColorFilter(AppConstants.iconTint);
        
        imageButton.setImageDrawable(getResources().getDrawable(R.drawable.move_l));
        imageButton1.setImageDrawable(getResources().getDrawable(R.drawable.move_r));
        imageButton11.setImageDrawable(getResources().getDrawable(R.drawable.move_u));
        imageButton12.setImageDrawable(getResources().getDrawable(R.drawable.move_d));
        // The step slider runs from 1 to dpToPx(10) and starts at dpToPx(3). At a density of 2.0
        // that means 1 to 20 px, starting at 6 px. SliderListener code 22 links the slider to the
        // value row shown above it.
        UnitValueRow opacitySlider1 = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_move_by), true, dpToPx(3), 5);
        SliderRow opacitySlider2 = new SliderRow(rootView.getContext(), 1, dpToPx(10), dpToPx(3));
        opacitySlider2.setNotifyValueChange(new SliderListener(this, opacitySlider1,22));
        
        imageButton.setOnClickListener(new NudgeClickListener(this, opacitySlider2, 20));
        imageButton1.setOnClickListener(new NudgeClickListener(this, opacitySlider2, 23));
        imageButton11.setOnClickListener(new NudgeClickListener(this, opacitySlider2, 2));
        imageButton12.setOnClickListener(new NudgeClickListener(this, opacitySlider2, 3));
        // All four buttons are added with the same params object, so the 5 dp side margins set
        // here apply to each one even though they are set after the params were created.
        layoutParams1.rightMargin = dpToPx(5);
        layoutParams1.leftMargin = dpToPx(5);
        // Gravity 17 is Gravity.CENTER, which centres the strip horizontally in the vertical
        // controls list; the 7 dp top margin separates it from the slider above.
        newSegmentButtonLayoutParams.gravity = 17;
        newSegmentButtonLayoutParams.topMargin = dpToPx(7);
        opacitySlider.addButton(imageButton, layoutParams1);
        opacitySlider.addButton(imageButton1, layoutParams1);
        opacitySlider.addButton(imageButton11, layoutParams1);
        opacitySlider.addButton(imageButton12, layoutParams1);
        controlsLayout.addView(opacitySlider1);
        controlsLayout.addView(opacitySlider2);
        controlsLayout.addView(opacitySlider, newSegmentButtonLayoutParams);
      } else if (messageId == 68) {
        // Id 68 on a multiple selection builds an angle slider from -180 to 180 starting at 0.
        // AngleValueListener receives the label row, which is added above the slider.
        SliderRow opacitySlider = new SliderRow(rootView.getContext(), -180, 180, 0);
        UnitValueRow loseFocusClickListener = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_angle), true, 0, 1);
        opacitySlider.setNotifyValueChange(new AngleValueListener(this, loseFocusClickListener));
        controlsLayout.addView(loseFocusClickListener);
        controlsLayout.addView(opacitySlider);
      }
      Log.e("MainActivityTag", " addControlsForMessage 11 if expandOptionFor i :: " + messageId + " --- componentType ::" + cType);
    }
    else
    {
      cType = componentType;
    }
    // The background adjustment ids 53, 54 and 56 need backgroundHolder. When it is null those ids
    // add nothing here, although later checks in this method can still match them.
    if (mainActivity.backgroundHolder != null) {
      if (messageId == 53)
      {
        // Brightness slider spans -100 to 100 and starts at the holder's current value. That same
        // value is kept for EffectApplyTask code 1. The reset button is made visible (0 is
        // View.VISIBLE) and given a NudgeClickListener on this slider with code 5.
        int defVal = mainActivity.backgroundHolder.getBrightness();
        SliderRow sliderRow = new SliderRow(rootView.getContext(), -100, 100, defVal);
        UnitValueRow loseFocusClickListener = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.effect_brightness), true, defVal, 3);
        sliderRow.setNotifyValueChange(new SliderListener(this, loseFocusClickListener, 4));
        controlsLayout.addView(loseFocusClickListener);
        controlsLayout.addView(sliderRow);
        applyAction = new EffectApplyTask(this, defVal, 1);
        resetButton.setVisibility(0);
        resetButton.setOnClickListener(new NudgeClickListener(this, sliderRow, 5));
      }
      else if (messageId == 54)
      {
        // Contrast uses the same layout as brightness but with a 0 to 100 range. It uses
        // SliderListener code 16, restore code 2 and reset code 6.
        int defVal = mainActivity.backgroundHolder.getContrast();
        SliderRow sliderRow = new SliderRow(rootView.getContext(), 0, 100, defVal);
        UnitValueRow loseFocusClickListener = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.effect_contrast), true, defVal, 3);
        sliderRow.setNotifyValueChange(new SliderListener(this, loseFocusClickListener, 16));
        controlsLayout.addView(loseFocusClickListener);
        controlsLayout.addView(sliderRow);
        applyAction = new EffectApplyTask(this, defVal, 2);
        resetButton.setVisibility(0);
        resetButton.setOnClickListener(new NudgeClickListener(this, sliderRow, 6));
      }
      // This is a separate if, not a continuation of the chain above. Because the ids differ, at
      // most one of 53, 54 and 56 matches in a single call.
      if (messageId == 56)
      {
        // Saturation spans -100 to 100 like brightness. It uses SliderListener code 17,
        // EffectApplyTask code 3 and NudgeClickListener code 7 for the reset button.
        int defVal = mainActivity.backgroundHolder.getSaturation();
        SliderRow sliderRow = new SliderRow(rootView.getContext(), -100, 100, defVal);
        UnitValueRow loseFocusClickListener = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.effect_saturation), true, defVal, 3);
        sliderRow.setNotifyValueChange(new SliderListener(this, loseFocusClickListener, 17));
        controlsLayout.addView(loseFocusClickListener);
        controlsLayout.addView(sliderRow);
        applyAction = new EffectApplyTask(this, defVal, 3);
        resetButton.setVisibility(0);
        resetButton.setOnClickListener(new NudgeClickListener(this, sliderRow, 7));
      }
      Log.e("MainActivityTag", " addControlsForMessage 22 if expandOptionFor i :: " + messageId + " --- componentType ::" + cType);
    }
    // Hue uses a -180 to 180 range, the only background adjustment measured that way. It uses
    // SliderListener code 18, EffectApplyTask code 4 and reset code 8.
    if (messageId == 55)
    {
      int defVal = mainActivity.backgroundHolder.getHue();
      SliderRow sliderRow = new SliderRow(rootView.getContext(), -180, 180, defVal);
      UnitValueRow loseFocusClickListener = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.effect_hue), true, defVal, 3);
      sliderRow.setNotifyValueChange(new SliderListener(this, loseFocusClickListener, 18));
      controlsLayout.addView(loseFocusClickListener);
      controlsLayout.addView(sliderRow);
      applyAction = new EffectApplyTask(this, defVal, 4);
      resetButton.setVisibility(0);
      resetButton.setOnClickListener(new NudgeClickListener(this, sliderRow, 8));
    }
    if (messageId == 40)
    {
      // visibilityBefore keeps the raw visibility constant for the restore task. flag is true only
      // when that constant is 0 (View.VISIBLE). Colour and alpha are read here, before any control
      // can change the vignette.
      int visibilityBefore = mainActivity.vignetteView.getVisibility();
      boolean flag = mainActivity.vignetteView.getVisibility() == 0;
      int color = mainActivity.vignetteView.getVignetteColor();
      int alpha = mainActivity.vignetteView.getVignetteAlpha();
      LinearLayout vignetteControlsLayout = new LinearLayout(rootView.getContext());
      // The colour picker and the alpha rows live in a vertical child layout, which starts hidden
      // (GONE) when the vignette is off. FeatureToggleListener code 5 receives that child layout
      // together with this fragment.
      vignetteControlsLayout.setVisibility(flag ? 0 : 8);
      vignetteControlsLayout.setOrientation(1);
      ColorPicker colorPicker = new ColorPicker(1, color, rootView.getContext(), null, false);
      ToggleRow toggleRow1 = new ToggleRow(rootView.getContext(), flag,  new FeatureToggleListener( 5,this, vignetteControlsLayout));
      colorPicker.setOnColorChangeListener(new VignetteColorCallback(this, 0));
      UnitValueRow opacityRow = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_alpha), true, alpha, 3);
      // Alpha slider spans 30 to 255 and starts at the vignette's current alpha. SliderListener
      // code 19 pairs it with the alpha label row.
      SliderRow opacitySlider = new SliderRow(rootView.getContext(), 30, 255, alpha);
      opacitySlider.setNotifyValueChange(new SliderListener(this, opacityRow, 19));
      controlsLayout.addView(toggleRow1);
      // -1 is MATCH_PARENT, so the child group takes the full panel width and sits 7 dp below the
      // toggle row.
      android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-1, -2);
      params.topMargin = dpToPx(7);
      controlsLayout.addView(vignetteControlsLayout, params);
      vignetteControlsLayout.addView(colorPicker);
      vignetteControlsLayout.addView(opacityRow);
      vignetteControlsLayout.addView(opacitySlider);
      // VignetteApplyTask receives alpha, colour and the raw visibility value, all read at the top
      // of this branch before any listener could run.
      applyAction = new VignetteApplyTask(this, alpha, color, visibilityBefore);
    }
    BezierEditView selectionOverlay = mainActivity.selectionOverlay;
    if (messageId == 33)
    {
      // The background state's editMode is used as the fill type, and its rotationDegrees field as
      // the colour handed to the picker. Both values, together with the gradient, go unchanged to
      // BackgroundColorTask code 3.
      CropState cropStateBefore = mainActivity.backgroundState;
      int fillTypeVal = cropStateBefore.editMode;
      int colorVal = cropStateBefore.rotationDegrees;
      BackgroundGradient gradientDefault = cropStateBefore.adjustments.getGradient();
      Context localContext = rootView.getContext();
      // the picker only knows fill types 1 and 2; the restore task keeps the original value
      int pickerFillType = ((fillTypeVal == 1) || (fillTypeVal == 2)) ? fillTypeVal : 1;
      ColorPicker colorPicker = new ColorPicker(pickerFillType, colorVal, localContext, gradientDefault, true);
      // ModeListener code 1 becomes the background picker's change listener. The same class with
      // code 0 serves the 3D shadow picker, and with code 2 the shape perspective tool.
      colorPicker.setOnColorChangeListener(new ModeListener(this, 1));
      controlsLayout.addView(colorPicker);
      applyAction = new BackgroundColorTask(this, fillTypeVal, colorVal, gradientDefault,3);
    }
    if (messageId == 333)
    {
      // A background whose label equals "bg_anim_img", ignoring case, gets no ambient tint
      // controls. The method returns here, which also skips the shape and text blocks further
      // down.
      if (mainActivity.bgLabel.equalsIgnoreCase("bg_anim_img")) {
        return;
      }
      // The tint flag is read once. Both the panel's child group and the activity's
      // bg_ambient_temp view start shown or hidden (GONE) to match it, and the lambda below
      // restores this same captured value.
      boolean bgAmbientEnabled = mainActivity.bgShowInAmbient;
      BackgroundGradient adjustments = new BackgroundGradient();
      LinearLayout colorControlsLayout = new LinearLayout(rootView.getContext());
      colorControlsLayout.setVisibility(bgAmbientEnabled ? 0 : 8);
      mainActivity.findViewById(R.id.bg_ambient_temp).setVisibility(bgAmbientEnabled ? 0 : 8);
      colorControlsLayout.setOrientation(1);
      // The picker starts at fill type 1, with the colour constant -65536 and a freshly created
      // BackgroundGradient, rather than with any value read from the activity.
      ColorPicker colorPicker = new ColorPicker(1, -65536, rootView.getContext(), adjustments, false);
      ToggleRow toggleRow1 = new ToggleRow(rootView.getContext(), bgAmbientEnabled, new FeatureToggleListener( 6,this, colorControlsLayout));
      toggleRow1.setToggleLabel("bg ambient color tint :");
      // PerspectiveRangeListener serves as the colour listener here. The text perspective branch
      // uses the same class as the handle overlay's tool interface.
      colorPicker.setOnColorChangeListener(new PerspectiveRangeListener(this));
      controlsLayout.addView(toggleRow1);
      android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-1, -2);
      params.topMargin = dpToPx(7);
      controlsLayout.addView(colorControlsLayout, params);
      colorControlsLayout.addView(colorPicker);
      // Cancel puts the tint flag and its swatch back as they were.
      applyAction = () -> {
        mainActivity.bgShowInAmbient = bgAmbientEnabled;
        mainActivity.findViewById(R.id.bg_ambient_temp).setVisibility(bgAmbientEnabled ? 0 : 8);
      };
    }
    else
    {
      PresetsLoadingPanel cropLayout;
      if (messageId == 43)
      {
        // The preset branch works on the object returned by backgroundState.copy(), marked dirty.
        // That object, not backgroundState itself, is handed to TaskRunnable code 28.
        CropState adjustments = mainActivity.backgroundState.copy();
        adjustments.dirty = true;
        cropLayout = new PresetsLoadingPanel(rootView.getContext());
        controlsLayout.addView(cropLayout);
        applyAction = new TaskRunnable(28, this, adjustments);
        // Preset assets are loaded through loadAssets only after the panel is added to
        // controlsLayout, so the background job always receives an attached panel.
        loadAssets(cropLayout);
      }
    }
    Log.e("addControlsForMessage", "addControlsForMessage: " + currentShape());
    // Shape branches run only while a shape is current. Each currentShape() call asks the object
    // layer again, so every read in a branch comes from whichever shape is current at that moment.
    if (currentShape() != null)
    {
      if (messageId == 36)
      {
        // Id 36 for a shape reads the start position first and passes it to PositionTask code 0.
        // The four buttons share one icon and differ only by rotation of 0, 180, 90 and -90
        // degrees. NudgeClickListener codes 9 to 12 tell them apart.
        float x = currentShape().getX();
        float y = currentShape().getY();
        titleText.setText("Move");
        HorizontalButtonStrip segmentedGroup = new HorizontalButtonStrip(rootView.getContext());
        
        android.widget.LinearLayout.LayoutParams newSegmentButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
        
        ImageButton imageButton = new ImageButton(rootView.getContext());
        ImageButton imageButton1 = new ImageButton(rootView.getContext());
        ImageButton imageButton11 = new ImageButton(rootView.getContext());
        ImageButton imageButton12 = new ImageButton(rootView.getContext());
        
        
        imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageButton1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageButton11.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageButton12.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        
        // The padding is 35 raw pixels and is not converted by dpToPx, so the icon inset is a
        // fixed pixel amount whatever the screen density.
        imageButton.setPadding(35, 35, 35, 35);
        imageButton1.setPadding(35, 35, 35, 35);
        imageButton11.setPadding(35, 35, 35, 35);
        imageButton12.setPadding(35, 35, 35, 35);
        
        imageButton.setRotation(0);
        imageButton1.setRotation(180);
        imageButton11.setRotation(90);
        imageButton12.setRotation(-90);
        
        imageButton.setBackgroundDrawable(ContextCompat.getDrawable( rootView.getContext() ,R.drawable.round_button_style_new));
        imageButton1.setBackgroundDrawable(ContextCompat.getDrawable( rootView.getContext() ,R.drawable.round_button_style_new));
        imageButton11.setBackgroundDrawable(ContextCompat.getDrawable( rootView.getContext() ,R.drawable.round_button_style_new));
        imageButton12.setBackgroundDrawable(ContextCompat.getDrawable( rootView.getContext() ,R.drawable.round_button_style_new));
        
        imageButton.setImageDrawable(getResources().getDrawable(R.drawable.position_icons));
        imageButton1.setImageDrawable(getResources().getDrawable(R.drawable.position_icons));
        imageButton11.setImageDrawable(getResources().getDrawable(R.drawable.position_icons));
        imageButton12.setImageDrawable(getResources().getDrawable(R.drawable.position_icons));
        // The step value row has an empty label and starts at dpToPx(3). The slider next to it
        // spans 1 to dpToPx(20). At density 3.0 that gives 1 to 60 px, starting at 9 px, and
        // SliderListener code 20 joins the two.
        UnitValueRow opacityRow = new UnitValueRow(rootView.getContext(), "", true, dpToPx(3), 5);
        SliderRow opacitySlider = new SliderRow(rootView.getContext(), 1, dpToPx(20), dpToPx(3));
        opacitySlider.hideButtons();
        opacitySlider.setNotifyValueChange(new SliderListener(this, opacityRow, 20));
        
        imageButton.setOnClickListener(new NudgeClickListener(this, opacitySlider, 9));
        imageButton1.setOnClickListener(new NudgeClickListener(this, opacitySlider, 10));
        imageButton11.setOnClickListener(new NudgeClickListener(this, opacitySlider, 11));
        imageButton12.setOnClickListener(new NudgeClickListener(this, opacitySlider, 12));
        layoutParams1.rightMargin = dpToPx(5);
        layoutParams1.leftMargin = dpToPx(5);
        newSegmentButtonLayoutParams.gravity = 17;
        newSegmentButtonLayoutParams.topMargin = dpToPx(7);
        segmentedGroup.addButton(imageButton, layoutParams1);
        segmentedGroup.addButton(imageButton1, layoutParams1);
        segmentedGroup.addButton(imageButton11, layoutParams1);
        segmentedGroup.addButton(imageButton12, layoutParams1);
        controlsLayout.addView(segmentedGroup, newSegmentButtonLayoutParams);
        

        // The slider and the value row sit side by side in layout1. The slider's weight of 1.0
        // gives it the width left over after the wrap-content value row has been measured.
        LinearLayout layout1 = new LinearLayout(rootView.getContext());
        layout1.setGravity(17);
        // layout1 reuses newSegmentButtonLayoutParams, the same object already used for the button
        // strip, so it also gets centred gravity and the 7 dp top margin.
        layout1.setLayoutParams(newSegmentButtonLayoutParams);
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2, 1.0f);
        layoutParams.gravity = 17;
        layoutParams.topMargin = dpToPx(7);
        layout1.addView(opacitySlider, layoutParams);
        layout1.addView(opacityRow, newSegmentButtonLayoutParams);
        controlsLayout.addView(layout1);
        // PositionTask code 0 keeps the x and y read at the top of the branch, before any nudge
        // button could move the shape.
        applyAction = new PositionTask(this, x, y, 0);
      }
      else if (messageId == 59)
      {
        // The stroke-enabled flag is folded to 1 or 0. The group's starting visibility and the
        // toggle state are both derived from it, and StyleApplier receives it back as a boolean.
        int visibilityBefore = currentShape().getStrokeEnabled() ? 1 : 0;
        int oldColor = currentShape().getStrokeColor();
        int oldWidth = currentShape().getStrokeRadius();
        
        LinearLayout strokeControlsLinearLayout = new LinearLayout(rootView.getContext());
        strokeControlsLinearLayout.setVisibility(visibilityBefore != 0 ? 0 : 8);
        strokeControlsLinearLayout.setOrientation(1);
        
        ColorPicker colorPicker = new ColorPicker(1, oldColor, rootView.getContext(), null, false);
        UnitValueRow strokeWidthLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_stroke_width), true, oldWidth, 3);
        // The stroke width slider spans 1 to 30 and starts at the shape's current stroke radius,
        // which is also the value shown in the label row above it.
        SliderRow strokeSlider = new SliderRow(rootView.getContext(), 1, 30, oldWidth);
        
        // The toggle, slider and picker are cross-wired. ColorCheckListener holds the group,
        // slider and picker; TextValueListener holds the toggle, picker and label;
        // ShapeChangeListener holds the toggle and slider. All three use code 1, while the text
        // stroke branch uses code 0.
        ToggleRow toggleRow = new ToggleRow(rootView.getContext(), visibilityBefore != 0, new ColorCheckListener( this, strokeControlsLinearLayout, strokeSlider, colorPicker,1));
        strokeSlider.setNotifyValueChange(new TextValueListener(this, toggleRow,  colorPicker, strokeWidthLabel,1));
        colorPicker.setOnColorChangeListener(new ShapeChangeListener(this, toggleRow, strokeSlider, 1));
        strokeControlsLinearLayout.addView(colorPicker);
        strokeControlsLinearLayout.addView(strokeWidthLabel);
        strokeControlsLinearLayout.addView(strokeSlider);
        controlsLayout.addView(toggleRow);
        controlsLayout.addView(strokeControlsLinearLayout, new android.widget.LinearLayout.LayoutParams(-2, -2));
        
        // StyleApplier takes width, colour, this fragment and the enabled flag, all captured
        // before the panel opened, in that argument order.
        applyAction = new StyleApplier(oldWidth, oldColor, this, visibilityBefore != 0);
      }
      else if (messageId == 91)
      {
        // Id 91 reads the shape's hue, saturation, brightness and contrast once, before any slider
        // exists, so the restore task and the initial slider positions agree.
        int hue = currentShape().getHue();
        int saturation = currentShape().getSaturation();
        int brightness = currentShape().getBrightness();
        int contrast = currentShape().getContrast();
        SliderRow hueSlider = new SliderRow(rootView.getContext(), -180, 180, hue);
        UnitValueRow hueLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.effect_hue), true, hue, 3);
        SliderRow saturationSlider = new SliderRow(rootView.getContext(), -100, 100, saturation);
        UnitValueRow saturationLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.effect_saturation), true, saturation, 3);
        SliderRow brightnessSlider = new SliderRow(rootView.getContext(), -100, 100, brightness);
        UnitValueRow brightnessLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.effect_brightness), true, brightness, 3);
        SliderRow contrastSlider = new SliderRow(rootView.getContext(), 0, 100, contrast);
        UnitValueRow contrastLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.effect_contrast), true, contrast, 3);
        // Every BarValueListener holds all four sliders plus its own label. The last argument, 0
        // to 3, matches the slider it is attached to in the order hue, saturation, brightness,
        // contrast.
        hueSlider.setNotifyValueChange(new BarValueListener(this, hueLabel, hueSlider, saturationSlider, brightnessSlider, contrastSlider, 0));
        saturationSlider.setNotifyValueChange(new BarValueListener(this, saturationLabel, hueSlider, saturationSlider, brightnessSlider, contrastSlider, 1));
        brightnessSlider.setNotifyValueChange(new BarValueListener(this, brightnessLabel, hueSlider, saturationSlider, brightnessSlider, contrastSlider, 2));
        contrastSlider.setNotifyValueChange(new BarValueListener(this, contrastLabel, hueSlider, saturationSlider, brightnessSlider, contrastSlider, 3));
        // ShapeAdjustRestoreTask takes its arguments as hue, brightness, saturation, contrast,
        // which differs from the read order above. Any change must keep this call in line with the
        // task's parameter order.
        applyAction = new ShapeAdjustRestoreTask(this, hue, brightness, saturation, contrast);
        resetButton.setVisibility(0);
        // Reset uses ToggleButtonGroupListener code 3 with the four sliders. The same class with
        // codes 0 to 2 drives the three case buttons of id 1103.
        resetButton.setOnClickListener(new ToggleButtonGroupListener(this, hueSlider, saturationSlider, brightnessSlider, contrastSlider,3));
        controlsLayout.addView(hueLabel);
        controlsLayout.addView(hueSlider);
        controlsLayout.addView(saturationLabel);
        controlsLayout.addView(saturationSlider);
        controlsLayout.addView(brightnessLabel);
        controlsLayout.addView(brightnessSlider);
        controlsLayout.addView(contrastLabel);
        controlsLayout.addView(contrastSlider);
      }
      else if (messageId == 57)
      {
        // Id 57 shows the shape opacity as text, for example "40 %" for an opacity of 40, in a
        // styled TextView between a decrease button and an increase button.
        titleText.setText("Opacity");
        int defVal = currentShape().getShapeOpacity();
        boolean mixed = currentShape().opacityShadowInclude;
        // opacityLabelRow is never added to the layout. It exists only to be passed to
        // SliderValueListener code 1, together with the visible percentage TextView.
        UnitValueRow opacityLabelRow = new UnitValueRow(rootView.getContext(), "", true, defVal, 2);
        SliderRow opacitySliderRow = new SliderRow(rootView.getContext(), 0, 100, defVal);
        opacitySliderRow.hideButtons();
        TextView opacityValueText = new TextView(rootView.getContext());
        opacityValueText.setText(defVal + " %");
        opacityValueText.setGravity(17);
        opacityValueText.setTextColor(rootView.getContext().getResources().getColor(R.color.text_color_white));
        opacityValueText.setTextSize(dpToPx(5));
        opacityValueText.setTypeface(ResourcesCompat.getFont(rootView.getContext(), R.font.montserrat_semibold));
        opacitySliderRow.setNotifyValueChange(new SliderValueListener(this, opacityLabelRow,opacityValueText,1));
        ImageButton increaseBtn = new ImageButton(rootView.getContext());
        ImageButton decreaseBtn = new ImageButton(rootView.getContext());
        increaseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        decreaseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        increaseBtn.setPadding(25, 25, 25, 25);
        decreaseBtn.setPadding(25, 25, 25, 25);
        increaseBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style_new));
        decreaseBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style_new));
        opacityValueText.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_ract_button_style_new));
        increaseBtn.setImageDrawable(getResources().getDrawable(R.drawable.increase));
        decreaseBtn.setImageDrawable(getResources().getDrawable(R.drawable.decrease));
        // The increase button uses NudgeClickListener code 13 and the decrease button code 14, and
        // both act on the hidden-button slider below them.
        increaseBtn.setOnClickListener(new NudgeClickListener(this, opacitySliderRow, 13));
        decreaseBtn.setOnClickListener(new NudgeClickListener(this, opacitySliderRow, 14));
        android.widget.LinearLayout.LayoutParams nudgeButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
        nudgeButtonLayoutParams.gravity = 17;
        // One params object is used for the button row and, after its top margin is set to 10 dp,
        // for the slider as well. Because they share the object, that margin applies to both.
        android.widget.LinearLayout.LayoutParams nudgeValueLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        LinearLayout verticalLayout = new LinearLayout(rootView.getContext());
        verticalLayout.setGravity(17);
        verticalLayout.setLayoutParams(nudgeValueLayoutParams);
        android.widget.LinearLayout.LayoutParams valueTextLayoutParams = new android.widget.LinearLayout.LayoutParams(dpToPx(150), dpToPx(50));
        valueTextLayoutParams.gravity = 17;
        valueTextLayoutParams.leftMargin = dpToPx(15);
        valueTextLayoutParams.rightMargin = dpToPx(15);
        verticalLayout.addView(decreaseBtn, nudgeButtonLayoutParams);
        verticalLayout.addView(opacityValueText, valueTextLayoutParams);
        verticalLayout.addView(increaseBtn, nudgeButtonLayoutParams);
        controlsLayout.addView(verticalLayout);
        nudgeValueLayoutParams.topMargin = dpToPx(10);
        controlsLayout.addView(opacitySliderRow, nudgeValueLayoutParams);
        // DeferredStyleTask code 2 keeps the opacity and the opacityShadowInclude flag read at the
        // top of the branch.
        applyAction = new DeferredStyleTask(defVal, 2, this, mixed);
      }
      else if (messageId == 35)
      {
        // Id 35 reads the colour overlay's enabled flag, colour, fill type and gradient before
        // building the picker, and the picker is seeded with those values.
        boolean isOverlayEnabled = currentShape().colorOverlayEnabled;
        int oldColor = currentShape().getColorOverlayColor();
        int oldFillType = currentShape().getColorOverlayFillType();
        BackgroundGradient oldGradient = currentShape().getColorOverlayGradient();
        
        LinearLayout gradientControlsLinearLayout = new LinearLayout(rootView.getContext());
        gradientControlsLinearLayout.setVisibility(isOverlayEnabled ? 0 : 8);
        gradientControlsLinearLayout.setOrientation(1);
        
        ColorPicker colorPicker = new ColorPicker(oldFillType, oldColor, rootView.getContext(), oldGradient, true);
        ToggleRow overlayToggleRow = new ToggleRow(rootView.getContext(), isOverlayEnabled, new FeatureToggleListener(7,this, gradientControlsLinearLayout));
        // The lambda calls currentShape() on every change, so colours go to whichever shape is
        // current when the picker fires. The trailing true is passed straight to setColorOverlay.
        colorPicker.setOnColorChangeListener((fillType, color, gradient) -> currentShape().setColorOverlay(fillType, color, gradient, true));
        controlsLayout.addView(overlayToggleRow);
        android.widget.LinearLayout.LayoutParams overlayLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        overlayLayoutParams.topMargin = dpToPx(7);
        controlsLayout.addView(gradientControlsLinearLayout, overlayLayoutParams);
        gradientControlsLinearLayout.addView(colorPicker);
        // DeferredApplyTask code 0 receives the overlay's fill type, colour, gradient and enabled
        // flag from before the panel opened. The ambient branch uses the same class with code 1.
        applyAction = new DeferredApplyTask(oldFillType, oldColor,0, oldGradient, this, isOverlayEnabled);
      }
      else
      {
        ToggleRow linearLayout1;
        if (messageId == 355)
        {
          // Id 355 reads the shape's four visibility and tint flags and its ambient colour before
          // any toggle is created, so applyAction restores these exact values.
          boolean shadowInNormal = currentShape().showInNormal;
          boolean shadowInAmbient = currentShape().showInAmbient;
          boolean tintNormal = currentShape().tint;
          boolean tintAmbient = currentShape().ambientUpdateColor;
          int ambientColor = currentShape().getAmbientColor();
          
          LinearLayout linearLayout = new LinearLayout(rootView.getContext());
          // The ambient colour picker sits in a child layout that is shown only when
          // ambientUpdateColor was already on. FeatureToggleListener code 8 receives that layout.
          linearLayout.setVisibility(tintAmbient ? 0 : 8);
          linearLayout.setOrientation(1);
          
          // EffectToggleListener codes 6, 7 and 8 serve the show-in-normal, show-in-ambient and
          // tint toggles for a shape. The text branch for id 444 uses codes 0, 1 and 2 for toggles
          // with the same labels.
          linearLayout1 = new ToggleRow(rootView.getContext(), shadowInNormal, new EffectToggleListener(this, 6));
          linearLayout1.setToggleLabel("show in normal : ");
          controlsLayout.addView(linearLayout1);
          
          ToggleRow linearLayout2 = new ToggleRow(rootView.getContext(), shadowInAmbient,  new EffectToggleListener( this,7));
          linearLayout2.setToggleLabel("show in ambient : ");
          controlsLayout.addView(linearLayout2);
          
          ToggleRow linearLayout3 = new ToggleRow(rootView.getContext(), tintNormal, new EffectToggleListener(this, 8));
          linearLayout3.setToggleLabel("tint color: ");
          controlsLayout.addView(linearLayout3);
          
          ToggleRow linearLayout4 = new ToggleRow(rootView.getContext(), tintAmbient, new FeatureToggleListener(8,this, linearLayout));
          linearLayout4.setToggleLabel("ambient icon color change : ");
          controlsLayout.addView(linearLayout4);
          
          android.widget.LinearLayout.LayoutParams overlayLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
          overlayLayoutParams.topMargin = dpToPx(7);
          controlsLayout.addView(linearLayout, overlayLayoutParams);
          
          // The overlay values are read before the ambient colour is applied below, so both
          // restore runnables receive the overlay as it was. fillTypeAmbient and gradientAmbient
          // come from the same getters as the normal pair.
          boolean overlayEnabledNormal = currentShape().colorOverlayEnabled;
          int colorNormal = currentShape().getColorOverlayColor();
          int fillTypeNormal = currentShape().getColorOverlayFillType();
          BackgroundGradient gradientNormal = currentShape().getColorOverlayGradient();
          int fillTypeAmbient = currentShape().getColorOverlayFillType();
          BackgroundGradient gradientAmbient = currentShape().getColorOverlayGradient();
          // While ambient colour tracking is on, the overlay switches to the ambient colour at
          // once. It keeps the normal fill type and gradient, so the panel previews the ambient
          // look as soon as it opens.
          if (currentShape().ambientUpdateColor) {
            currentShape().setColorOverlay(fillTypeNormal, currentShape().getAmbientColor(),  gradientNormal,true);
          }
          ColorPicker colorPicker1 = new ColorPicker(fillTypeAmbient, ambientColor, rootView.getContext(), gradientAmbient, false);
          colorPicker1.setOnColorChangeListener(new VignetteColorCallback(this, 1));
          linearLayout.addView(colorPicker1);
          // AmbientShapeRestoreTask gets all four flags, the ambient colour and the complete
          // pre-change overlay. extraAction below gets only the overlay part.
          applyAction = new AmbientShapeRestoreTask(this, shadowInNormal, shadowInAmbient, tintNormal, tintAmbient, ambientColor, overlayEnabledNormal,fillTypeNormal, colorNormal, gradientNormal);
          extraAction = new DeferredApplyTask(fillTypeNormal, colorNormal,1, gradientNormal, this, overlayEnabledNormal);
        }
        else if (messageId == 51)
        {
          // Each corner is copied into a new PointF from its x and y floats. The saved corners
          // therefore stay fixed even if the shape's own point objects are moved while the panel
          // is open.
          float ax1 = currentShape().perspectiveP1.x;
          float ay1 = currentShape().perspectiveP1.y;
          PointF a1 = new PointF(ax1, ay1);
          float ax2 = currentShape().perspectiveP2.x;
          float ay2 = currentShape().perspectiveP2.y;
          PointF a2 = new PointF(ax2, ay2);
          float ax3 = currentShape().perspectiveP3.x;
          float ay3 = currentShape().perspectiveP3.y;
          PointF a3 = new PointF(ax3, ay3);
          float ax4 = currentShape().perspectiveP4.x;
          float ay4 = currentShape().perspectiveP4.y;
          PointF a4 = new PointF(ax4, ay4);
          boolean visibilityBefore = currentShape().perspectiveEnabled;
          // The handle overlay is pointed at this shape, made visible, and given the live corner
          // points and the shape bounds. For example, x 100, y 50 and a size of 200 by 80 produce
          // the rect 100, 50, 300, 130.
          mainActivity.handleOverlay.setComponentReference(currentShape());
          mainActivity.handleOverlay.setVisibility(0);
          mainActivity.handleOverlay.setPerspectiveToolInterface(new ModeListener(this, 2));
          mainActivity.handleOverlay.setPointsInRect(currentShape().perspectiveP1, currentShape().perspectiveP2, currentShape().perspectiveP3, currentShape().perspectiveP4, new RectF(currentShape().getX(), currentShape().getY(), currentShape().getX() + currentShape().getShapeWidth(), currentShape().getY() + currentShape().getShapeHeight()));
          
          // The shape perspective toggle uses EffectToggleListener code 9. The extra reset button
          // under it uses ToolbarClickListener code 3, which is separate from the toolbar's own
          // reset button.
          linearLayout1 = new ToggleRow(rootView.getContext(), visibilityBefore,  new  EffectToggleListener( this, 9));
          ImageButton resetButton1 = new ImageButton(rootView.getContext());
          resetButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
          resetButton1.setColorFilter(AppConstants.iconTint);
          resetButton1.setImageDrawable(getResources().getDrawable(R.drawable.reset_arrow));
          resetButton1.setOnClickListener(new ToolbarClickListener( this, 3));
          android.widget.LinearLayout.LayoutParams resetButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
          resetButtonLayoutParams.gravity = 1;
          controlsLayout.addView(linearLayout1);
          controlsLayout.addView(resetButton1, resetButtonLayoutParams);
          // PerspectiveRunnable code 1 keeps the enabled flag and the four copied corners. The
          // text branch for id 92 uses code 0.
          applyAction = new PerspectiveRunnable(this, visibilityBefore, a1, a2, a3, a4, 1);
        }
      }
    }
    // Text branches run only while a text is current. They are checked after the shape block, so
    // when both are current, a shared id such as 36 builds two panels and the text one sets
    // applyAction last.
    if (currentText() != null)
    {
      if (messageId == 5)
      {
        // Id 5 reads the text's rotation field, seeds the -180 to 180 slider with it, and keeps it
        // for EffectApplyTask code 5.
        int defVal = currentText().rotation;
        SliderRow sliderRow = new SliderRow(rootView.getContext(), -180, 180, defVal);
        // A SliderBinding around the slider is registered as the text's rotation listener, so the
        // slider is connected to the text before it is shown.
        currentText().setRotationListener(new SliderBinding(this, sliderRow));
        UnitValueRow loseFocusClickListener = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_angle), true, defVal, 1);
        // BindingHolder code 11 holds the slider and its angle label. Reset uses
        // NudgeClickListener code 15 on the same slider.
        sliderRow.setNotifyValueChange(new BindingHolder(this, sliderRow,loseFocusClickListener, 11));
        applyAction = new EffectApplyTask(this, defVal, 5);
        resetButton.setVisibility(0);
        resetButton.setOnClickListener(new NudgeClickListener(this, sliderRow, 15));
        controlsLayout.addView(loseFocusClickListener);
        controlsLayout.addView(sliderRow);
      }
      else
      {
        // This is the text version of the move panel. It uses NudgeClickListener codes 16 to 19,
        // SliderListener code 21 and PositionTask code 1. Because it is a plain if, the chain that
        // follows is still evaluated for id 36 but matches nothing.
        if (messageId == 36)
        {
          float x = currentText().getX();
          float y = currentText().getY();
          titleText.setText("Move");
          HorizontalButtonStrip segmentedGroup = new HorizontalButtonStrip(rootView.getContext());
          
          android.widget.LinearLayout.LayoutParams newSegmentButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
          android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
          
          ImageButton imageButton = new ImageButton(rootView.getContext());
          ImageButton imageButton1 = new ImageButton(rootView.getContext());
          ImageButton imageButton11 = new ImageButton(rootView.getContext());
          ImageButton imageButton12 = new ImageButton(rootView.getContext());
          
          
          imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          imageButton1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          imageButton11.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          imageButton12.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          
          imageButton.setPadding(35, 35, 35, 35);
          imageButton1.setPadding(35, 35, 35, 35);
          imageButton11.setPadding(35, 35, 35, 35);
          imageButton12.setPadding(35, 35, 35, 35);
          
          imageButton.setRotation(0);
          imageButton1.setRotation(180);
          imageButton11.setRotation(90);
          imageButton12.setRotation(-90);
          
          imageButton.setBackgroundDrawable(ContextCompat.getDrawable( rootView.getContext() ,R.drawable.round_button_style_new));
          imageButton1.setBackgroundDrawable(ContextCompat.getDrawable( rootView.getContext() ,R.drawable.round_button_style_new));
          imageButton11.setBackgroundDrawable(ContextCompat.getDrawable( rootView.getContext() ,R.drawable.round_button_style_new));
          imageButton12.setBackgroundDrawable(ContextCompat.getDrawable( rootView.getContext() ,R.drawable.round_button_style_new));
          
          imageButton.setImageDrawable(getResources().getDrawable(R.drawable.position_icons));
          imageButton1.setImageDrawable(getResources().getDrawable(R.drawable.position_icons));
          imageButton11.setImageDrawable(getResources().getDrawable(R.drawable.position_icons));
          imageButton12.setImageDrawable(getResources().getDrawable(R.drawable.position_icons));
          
          UnitValueRow opacityRow = new UnitValueRow(rootView.getContext(), "", true, dpToPx(3), 5);
          SliderRow opacitySlider = new SliderRow(rootView.getContext(), 1, dpToPx(20), dpToPx(3));
          opacitySlider.hideButtons();
          opacitySlider.setNotifyValueChange(new SliderListener(this, opacityRow, 21));
          
          imageButton.setOnClickListener(new NudgeClickListener(this, opacitySlider, 16));
          imageButton1.setOnClickListener(new NudgeClickListener(this, opacitySlider, 17));
          imageButton11.setOnClickListener(new NudgeClickListener(this, opacitySlider, 18));
          imageButton12.setOnClickListener(new NudgeClickListener(this, opacitySlider, 19));
          layoutParams1.rightMargin = dpToPx(5);
          layoutParams1.leftMargin = dpToPx(5);
          newSegmentButtonLayoutParams.gravity = 17;
          newSegmentButtonLayoutParams.topMargin = dpToPx(7);
          segmentedGroup.addButton(imageButton, layoutParams1);
          segmentedGroup.addButton(imageButton1, layoutParams1);
          segmentedGroup.addButton(imageButton11, layoutParams1);
          segmentedGroup.addButton(imageButton12, layoutParams1);
          controlsLayout.addView(segmentedGroup, newSegmentButtonLayoutParams);
          
          LinearLayout layout1 = new LinearLayout(rootView.getContext());
          layout1.setGravity(17);
          layout1.setLayoutParams(newSegmentButtonLayoutParams);
          android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2, 1.0f);
          layoutParams.gravity = 17;
          layoutParams.topMargin = dpToPx(7);
          layout1.addView(opacitySlider, layoutParams);
          layout1.addView(opacityRow, newSegmentButtonLayoutParams);
          controlsLayout.addView(layout1);
          applyAction = new PositionTask(this, x, y, 1);
        }
        // Id 37 builds six alignment buttons in two strips. The position read first goes to
        // PositionTask code 2, so the text's place before any alignment is kept.
        if (messageId == 37)
        {
          float x = currentText().getX();
          float y = currentText().getY();
          
          HorizontalButtonStrip segmentedGroup = new HorizontalButtonStrip(rootView.getContext());
          HorizontalButtonStrip segmentedGroup1 = new HorizontalButtonStrip(rootView.getContext());
          
          android.widget.LinearLayout.LayoutParams newSegmentButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
          android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
          
          ImageButton imageButton = new ImageButton(rootView.getContext());
          ImageButton imageButton1 = new ImageButton(rootView.getContext());
          ImageButton imageButton11 = new ImageButton(rootView.getContext());
          ImageButton imageButton12 = new ImageButton(rootView.getContext());
          ImageButton imageButton21 = new ImageButton(rootView.getContext());
          ImageButton imageButton22 = new ImageButton(rootView.getContext());
          
          
          imageButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
          imageButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
          imageButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
          imageButton22.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
          imageButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
          imageButton21.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
          
          imageButton.setColorFilter(AppConstants.iconTint);
          imageButton11.setColorFilter(AppConstants.iconTint);
          imageButton12.setColorFilter(AppConstants.iconTint);
          imageButton22.setColorFilter(AppConstants.iconTint);
          imageButton1.setColorFilter(AppConstants.iconTint);
          imageButton21.setColorFilter(AppConstants.iconTint);
          
          imageButton.setImageDrawable(getResources().getDrawable(R.drawable.align_left_controls));
          imageButton11.setImageDrawable(getResources().getDrawable(R.drawable.align_right_controls));
          imageButton12.setImageDrawable(getResources().getDrawable(R.drawable.align_top_controls));
          imageButton22.setImageDrawable(getResources().getDrawable(R.drawable.align_bottom_controls));
          imageButton1.setImageDrawable(getResources().getDrawable(R.drawable.align_horizontal_center));
          imageButton21.setImageDrawable(getResources().getDrawable(R.drawable.align_vertical_center));
          
          // Click codes do not follow strip order. Left uses 4, horizontal centre 5, right 6, top
          // 7, vertical centre 8 and bottom 9, judged by the icon set on each button.
          imageButton.setOnClickListener(new ToolbarClickListener( this, 4));
          imageButton1.setOnClickListener(new ToolbarClickListener( this, 5));
          imageButton11.setOnClickListener(new ToolbarClickListener( this, 6));
          imageButton12.setOnClickListener(new ToolbarClickListener( this, 7));
          imageButton21.setOnClickListener(new ToolbarClickListener( this, 8));
          imageButton22.setOnClickListener(new ToolbarClickListener( this, 9));
          layoutParams1.rightMargin = dpToPx(5);
          layoutParams1.leftMargin = dpToPx(5);
          newSegmentButtonLayoutParams.gravity = 17;
          newSegmentButtonLayoutParams.topMargin = dpToPx(7);
          // The first strip holds the left, horizontal-centre and right buttons, and the second
          // holds the top, vertical-centre and bottom buttons. The strips are stacked, each with a
          // 7 dp top margin.
          segmentedGroup.addButton(imageButton, layoutParams1);
          segmentedGroup.addButton(imageButton1, layoutParams1);
          segmentedGroup.addButton(imageButton11, layoutParams1);
          segmentedGroup1.addButton(imageButton12, layoutParams1);
          segmentedGroup1.addButton(imageButton21, layoutParams1);
          segmentedGroup1.addButton(imageButton22, layoutParams1);
          controlsLayout.addView(segmentedGroup, newSegmentButtonLayoutParams);
          controlsLayout.addView(segmentedGroup1, newSegmentButtonLayoutParams);
          applyAction = new PositionTask(this, x, y, 2);
        }
        else
        {
          SliderRow passedOptionSlider;
          if (messageId == 9)
          {
            // Id 9 reads the justify flag and the alignment value before wiring. DeferredStyleTask
            // code 3 keeps both.
            boolean isJustifySet = currentText().getTextJustify();
            int alignmentPosition = currentText().getTextAlign();

            HorizontalButtonStrip segmentedGroup = new HorizontalButtonStrip(rootView.getContext());

            android.widget.LinearLayout.LayoutParams newSegmentButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
            android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
            ImageButton imageButton = new ImageButton(rootView.getContext());
            ImageButton alignCenterButton = new ImageButton(rootView.getContext());
            ImageButton alignRightButton = new ImageButton(rootView.getContext());
            imageButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
            alignCenterButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
            alignRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
            imageButton.setColorFilter(AppConstants.iconTint);
            alignCenterButton.setColorFilter(AppConstants.iconTint);
            alignRightButton.setColorFilter(AppConstants.iconTint);
            imageButton.setImageDrawable(getResources().getDrawable(R.drawable.controls_align_left));
            alignRightButton.setImageDrawable(getResources().getDrawable(R.drawable.controls_align_right));
            alignCenterButton.setImageDrawable(getResources().getDrawable(R.drawable.controls_align_center));
            // The justify toggle uses EffectToggleListener code 10 and takes its label from a
            // string resource, unlike the hard-coded labels of the ambient branches.
            ToggleRow justifyToggle = new ToggleRow(rootView.getContext(), isJustifySet,new  EffectToggleListener( this, 10));
            justifyToggle.setToggleLabel(getString(R.string.justify));

            // The left, centre and right buttons use ToolbarClickListener codes 10, 11 and 12, and
            // their wider 10 dp side margins spread the three across the strip.
            imageButton.setOnClickListener(new ToolbarClickListener( this, 10));
            alignCenterButton.setOnClickListener(new ToolbarClickListener( this, 11));
            alignRightButton.setOnClickListener(new ToolbarClickListener( this, 12));

            layoutParams1.rightMargin = dpToPx(10);
            layoutParams1.leftMargin = dpToPx(10);
            newSegmentButtonLayoutParams.gravity = 17;
            segmentedGroup.addButton(imageButton, layoutParams1);
            segmentedGroup.addButton(alignCenterButton, layoutParams1);
            segmentedGroup.addButton(alignRightButton, layoutParams1);
            controlsLayout.addView(segmentedGroup, newSegmentButtonLayoutParams);
            controlsLayout.addView(justifyToggle);
            applyAction = new DeferredStyleTask(alignmentPosition,3, this, isJustifySet);
          }
          else if (messageId == 6)
          {
            titleText.setText("Text Size");
            // The text size is truncated to int. The slider's top end is the larger of
            // AppConstants.maxTextSize and the current size, so a text already larger than that
            // limit still starts inside the range.
            int fontSize = (int)currentText().getTextSize();
            SliderRow sliderRow1 = new SliderRow(rootView.getContext(), AppConstants.minTextSize, Math.max(AppConstants.maxTextSize, fontSize), fontSize);
            sliderRow1.hideButtons();
            UnitValueRow sliderRow2 = new UnitValueRow(rootView.getContext(), "", true, fontSize, 3);
            // A SliderBinding around the size slider becomes the text's size listener, in the same
            // way the rotation branch binds its slider.
            currentText().setSizeListener(new SliderBinding(this, sliderRow1));
            TextView opacityValueText = new TextView(rootView.getContext());
            // The size is shown as pixels, for example "48 px". SliderValueListener code 2
            // receives the hidden label row and this TextView.
            opacityValueText.setText(fontSize + " px");
            opacityValueText.setGravity(17);
            opacityValueText.setTextColor(rootView.getContext().getResources().getColor(R.color.text_color_white));
            opacityValueText.setTextSize(dpToPx(5));
            opacityValueText.setTypeface(ResourcesCompat.getFont(rootView.getContext(), R.font.montserrat_semibold));
            sliderRow1.setNotifyValueChange(new SliderValueListener(this, sliderRow2,opacityValueText,2));
            ImageButton increaseBtn = new ImageButton(rootView.getContext());
            ImageButton decreaseBtn = new ImageButton(rootView.getContext());
            increaseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            decreaseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            increaseBtn.setPadding(25, 25, 25, 25);
            decreaseBtn.setPadding(25, 25, 25, 25);
            increaseBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style_new));
            decreaseBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style_new));
            opacityValueText.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_ract_button_style_new));
            increaseBtn.setImageDrawable(getResources().getDrawable(R.drawable.increase));
            decreaseBtn.setImageDrawable(getResources().getDrawable(R.drawable.decrease));
            // The increase button uses NudgeClickListener code 21 and the decrease button code 22.
            // Both nudge the same size slider, and EffectApplyTask code 6 keeps the truncated
            // original size.
            increaseBtn.setOnClickListener(new NudgeClickListener( this, sliderRow1, 21));
            decreaseBtn.setOnClickListener(new NudgeClickListener( this, sliderRow1, 22));
            android.widget.LinearLayout.LayoutParams nudgeButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
            nudgeButtonLayoutParams.gravity = 17;
            android.widget.LinearLayout.LayoutParams nudgeValueLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
            LinearLayout verticalLayout = new LinearLayout(rootView.getContext());
            verticalLayout.setGravity(17);
            verticalLayout.setLayoutParams(nudgeValueLayoutParams);
            android.widget.LinearLayout.LayoutParams valueTextLayoutParams = new android.widget.LinearLayout.LayoutParams(dpToPx(150), dpToPx(50));
            valueTextLayoutParams.gravity = 17;
            valueTextLayoutParams.leftMargin = dpToPx(15);
            valueTextLayoutParams.rightMargin = dpToPx(15);
            verticalLayout.addView(decreaseBtn, nudgeButtonLayoutParams);
            verticalLayout.addView(opacityValueText, valueTextLayoutParams);
            verticalLayout.addView(increaseBtn, nudgeButtonLayoutParams);
            controlsLayout.addView(verticalLayout);
            nudgeValueLayoutParams.topMargin = dpToPx(10);
            controlsLayout.addView(sliderRow1, nudgeValueLayoutParams);
            applyAction = new EffectApplyTask(this, fontSize, 6);
          }
          else if (messageId == 86)
          {
            // Paddings are stored in pixels and shown in dp by dividing by the system display
            // density and truncating. For example, 30 px at density 3.0 shows as 10. Both sliders
            // span -20 to 100.
            int paddingLeft = (int)(currentText().getInPaddingLeft() / Resources.getSystem().getDisplayMetrics().density);
            
            int paddingRight = (int)(currentText().getInPaddingRight() / Resources.getSystem().getDisplayMetrics().density);
            
            SliderRow passedOptionSlider1 = new SliderRow(rootView.getContext(), -20, 100, paddingLeft);
            UnitValueRow UnitValueRow = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_padding_left), true, paddingLeft, 3);
            passedOptionSlider = new SliderRow(rootView.getContext(), -20, 100, paddingRight);
            UnitValueRow UnitValueRow1 = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_padding_right), true, paddingRight, 3);
            // GradientSliderListener and ShadowOffsetListener each receive their own label row
            // plus both sliders, so either side's change can read the other's value.
            passedOptionSlider1.setNotifyValueChange(new GradientSliderListener(this, UnitValueRow, passedOptionSlider1, passedOptionSlider));
            passedOptionSlider.setNotifyValueChange(new ShadowOffsetListener(this, UnitValueRow1,passedOptionSlider1, passedOptionSlider));
            // setResetListener both shows the reset button and binds ResetClickListener code 1
            // over the right and left sliders, in that argument order.
            setResetListener(new ResetClickListener(this, passedOptionSlider,passedOptionSlider1,1));
            // PaddingRestoreTask receives the two slider objects, each paired with its starting dp
            // value, rather than the text itself.
            applyAction = new PaddingRestoreTask( passedOptionSlider1, paddingLeft, passedOptionSlider, paddingRight);
            controlsLayout.addView(UnitValueRow);
            controlsLayout.addView(passedOptionSlider1);
            controlsLayout.addView(UnitValueRow1);
            controlsLayout.addView(passedOptionSlider);
          }
          else if (messageId == 50)
          {
            titleText.setText("Opacity");
            // Id 50 builds the text opacity panel with the same layout as the shape opacity panel,
            // but reads getTextOpacity and the textOpacityShadowInclude flag.
            int defVal = currentText().getTextOpacity();
            boolean mixed = currentText().textOpacityShadowInclude;
            UnitValueRow opacityLabelRow = new UnitValueRow(rootView.getContext(), "", true, defVal, 2);
            SliderRow opacitySliderRow = new SliderRow(rootView.getContext(), 0, 100, defVal);
            opacitySliderRow.hideButtons();
            TextView opacityValueText = new TextView(rootView.getContext());
            opacityValueText.setText(defVal + " %");
            opacityValueText.setGravity(17);
            opacityValueText.setTextColor(rootView.getContext().getResources().getColor(R.color.text_color_white));
            opacityValueText.setTextSize(dpToPx(5));
            opacityValueText.setTypeface(ResourcesCompat.getFont(rootView.getContext(), R.font.montserrat_semibold));
            // SliderValueListener code 0 is used for text opacity, while the shape panel uses 1
            // and text size uses 2. Only the TextView passed here appears on screen.
            opacitySliderRow.setNotifyValueChange(new SliderValueListener(this, opacityLabelRow,opacityValueText,0));
            ImageButton increaseBtn = new ImageButton(rootView.getContext());
            ImageButton decreaseBtn = new ImageButton(rootView.getContext());
            increaseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            decreaseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            increaseBtn.setPadding(25, 25, 25, 25);
            decreaseBtn.setPadding(25, 25, 25, 25);
            increaseBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style_new));
            decreaseBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style_new));
            opacityValueText.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_ract_button_style_new));
            increaseBtn.setImageDrawable(getResources().getDrawable(R.drawable.increase));
            decreaseBtn.setImageDrawable(getResources().getDrawable(R.drawable.decrease));
            // The increase button uses NudgeClickListener code 0 and the decrease button code 1.
            // DeferredStyleTask code 0 keeps the opacity and flag read above.
            increaseBtn.setOnClickListener(new NudgeClickListener( this, opacitySliderRow, 0));
            decreaseBtn.setOnClickListener(new NudgeClickListener( this, opacitySliderRow, 1));
            android.widget.LinearLayout.LayoutParams nudgeButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
            nudgeButtonLayoutParams.gravity = 17;
            android.widget.LinearLayout.LayoutParams nudgeValueLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
            LinearLayout verticalLayout = new LinearLayout(rootView.getContext());
            verticalLayout.setGravity(17);
            verticalLayout.setLayoutParams(nudgeValueLayoutParams);
            android.widget.LinearLayout.LayoutParams valueTextLayoutParams = new android.widget.LinearLayout.LayoutParams(dpToPx(150), dpToPx(50));
            valueTextLayoutParams.gravity = 17;
            valueTextLayoutParams.leftMargin = dpToPx(15);
            valueTextLayoutParams.rightMargin = dpToPx(15);
            verticalLayout.addView(decreaseBtn, nudgeButtonLayoutParams);
            verticalLayout.addView(opacityValueText, valueTextLayoutParams);
            verticalLayout.addView(increaseBtn, nudgeButtonLayoutParams);
            controlsLayout.addView(verticalLayout);
            nudgeValueLayoutParams.topMargin = dpToPx(10);
            controlsLayout.addView(opacitySliderRow, nudgeValueLayoutParams);
            applyAction = new DeferredStyleTask( defVal, 0, this, mixed);
          }
          else if (messageId == 4)
          {
            titleText.setText("Font Color");
            // Id 4 reads the fill type, the ColorSet and the gradient fill once. The ColorSet
            // itself is handed to FontColorRestoreTask.
            int fill_type = currentText().getFill_type();
            ColorSet colorSet = currentText().getColors();
            SelectionRange activeSelection = colorSet.getSelectedRange();
            // The picker starts at the selected range's colour. It falls back to Color.GRAY when
            // the ColorSet reports no selected range.
            int color = activeSelection != null ? activeSelection.color : Color.GRAY;
            BackgroundGradient gradientColorSet = currentText().getGradientFill();
            ColorPicker colorPickerWidget = new ColorPicker(fill_type, color, rootView.getContext(), gradientColorSet, true);
            android.widget.LinearLayout.LayoutParams linearLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
            linearLayoutParams.bottomMargin = dpToPx(5);
            linearLayoutParams.topMargin = dpToPx(10);
            linearLayoutParams.gravity = 1;
            // The selector is filled with the text's current string and given the panel's
            // ScrollView as its parent touch interceptor. ColorPickerCallback code 0 receives it
            // together with this fragment.
            textSelector textSelector = new textSelector(rootView.getContext());
            textSelector.setShowBackground(true);
            textSelector.setTextColor(rootView.getContext().getResources().getColor(R.color.text_color_white));
            textSelector.setParentTouchInterceptor((ScrollView)rootView.findViewById(R.id.scrollView));
            textSelector.setSelectableText(currentText().textView.textString);
            colorPickerWidget.setOnColorChangeListener(new ColorPickerCallback(this, textSelector, 0));
            ImageButton colorButton = new ImageButton(rootView.getContext());
            colorButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            colorButton.setPadding(25, 25, 25, 25);
            colorButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_ract_button_style_new));
            colorButton.setImageDrawable(getResources().getDrawable(R.drawable.controls_color_picker_new));
            // The colour button uses RatingClickListener code 10 with the picker. It is 80 by 45
            // dp and sits right of the selector, which takes the remaining width through its
            // weight of 1.0.
            colorButton.setOnClickListener(new RatingClickListener(10, this, colorPickerWidget));
            android.widget.LinearLayout.LayoutParams colorButtonParams = new android.widget.LinearLayout.LayoutParams(dpToPx(80), dpToPx(45));
            colorButtonParams.leftMargin = dpToPx(10);
            colorButtonParams.gravity = 17;
            android.widget.LinearLayout.LayoutParams nudgeValueLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2,1.0f);
            nudgeValueLayoutParams.rightMargin = dpToPx(10);
            LinearLayout horizontalLayout = new LinearLayout(rootView.getContext());
            horizontalLayout.setGravity(17);
            horizontalLayout.setLayoutParams(linearLayoutParams);
            horizontalLayout.addView(textSelector, nudgeValueLayoutParams);
            horizontalLayout.addView(colorButton, colorButtonParams);
            controlsLayout.addView(horizontalLayout);
            controlsLayout.addView(colorPickerWidget);
            // FontColorRestoreTask gets the fill type, the ColorSet and the gradient, all read
            // before the picker was wired.
            applyAction = new FontColorRestoreTask(this, fill_type, colorSet, gradientColorSet);
          }
          else if (messageId == 444)
          {
            // Id 444 reads the text's four visibility and tint flags and its ambient colour first,
            // so BulkSettingsTask holds them as they were when the panel opened.
            boolean shadowInNormal = currentText().showInNormal;
            boolean shadowInAmbient = currentText().showInAmbient;
            boolean tintNormal = currentText().tint;
            boolean tintAmbient = currentText().ambientColorUpdate;
            int ambientColor = currentText().getTextAmbientColor();
            
            LinearLayout linearLayout = new LinearLayout(rootView.getContext());
            linearLayout.setVisibility(tintAmbient ? 0 : 8);
            linearLayout.setOrientation(1);
            
            // The three plain toggles use EffectToggleListener codes 0, 1 and 2. The fourth, which
            // controls the ambient colour group, uses FeatureToggleListener code 0 with that
            // group.
            ToggleRow passedOptionSlider1 = new ToggleRow(rootView.getContext(), shadowInNormal,new EffectToggleListener( this,0));
            passedOptionSlider1.setToggleLabel("show in normal : ");
            controlsLayout.addView(passedOptionSlider1);
            
            ToggleRow passedOptionSlider2 = new ToggleRow(rootView.getContext(), shadowInAmbient, new EffectToggleListener( this,1));
            passedOptionSlider2.setToggleLabel("show in ambient : ");
            controlsLayout.addView(passedOptionSlider2);
            
            ToggleRow passedOptionSlider3 = new ToggleRow(rootView.getContext(), tintNormal,new EffectToggleListener(this, 2));
            passedOptionSlider3.setToggleLabel("tint color: ");
            controlsLayout.addView(passedOptionSlider3);
            
            ToggleRow imageRotationSlider = new ToggleRow(rootView.getContext(), tintAmbient,  new FeatureToggleListener(0,this, linearLayout));
            imageRotationSlider.setToggleLabel("ambient text color change : ");
            controlsLayout.addView(imageRotationSlider);
            
            android.widget.LinearLayout.LayoutParams newSegmentButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
            newSegmentButtonLayoutParams.topMargin = dpToPx(7);
            controlsLayout.addView(linearLayout, newSegmentButtonLayoutParams);
            
            ColorSet colorSet = currentText().getColors();
            textSelector textSelector = new textSelector(rootView.getContext());
            textSelector.setShowBackground(true);
            textSelector.setParentTouchInterceptor((ScrollView)rootView.findViewById(R.id.scrollView));
            textSelector.setSelectableText(currentText().textView.textString);
            // With ambient tracking on, the ambient colour is applied at once to the range between
            // the new selector's selectionStart and selectionEnd. Those values are read straight
            // after setSelectableText.
            if (currentText().ambientColorUpdate) {
              currentText().setColorRange(currentText().getTextAmbientColor(), textSelector.selectionStart, textSelector.selectionEnd);
            }
            int fill_type = currentText().getFill_type();
            BackgroundGradient gradientColorSet = currentText().getGradientFill();
            ColorPicker colorPickerWidget = new ColorPicker(fill_type, ambientColor, rootView.getContext(), gradientColorSet, false);
            colorPickerWidget.setOnColorChangeListener(new ColorPickerCallback(this, textSelector, 1));
            linearLayout.addView(colorPickerWidget);
            // BulkSettingsTask keeps the four flags, the fill type, the ambient colour and the
            // ColorSet. The ColorSet was taken before setColorRange ran above, and TaskRunnable
            // code 26 also receives it as extraAction.
            applyAction = new BulkSettingsTask(this, shadowInNormal, shadowInAmbient, tintNormal, tintAmbient, fill_type, ambientColor, colorSet);
            extraAction = new TaskRunnable(26, this, colorSet);
          }
          else if (messageId == 7)
          {
            // Id 7 reads the background's enabled flag, fill, colour, gradient, four side
            // extensions and corner radius. The float extensions are cast to int only for display.
            boolean visibilityBefore = currentText().getBackground_enabled();
            int fillTypeBefore = currentText().getBackground_usedType();
            int colorBefore = currentText().getBackground_color();
            BackgroundGradient backgroundTheme =  currentText().getBackground_usedGradient();
            float addHorizontalL = currentText().getBackground_addHorizontalL();
            float addHorizontalR = currentText().getBackground_addHorizontalR();
            float addVerticalT = currentText().getBackground_addVerticalT();
            float addVerticalB = currentText().getBackground_addVerticalB();
            int borderRadiusBefore =  currentText().getBackground_border_radius();
            LinearLayout backgroundLayout = new LinearLayout(rootView.getContext());
            backgroundLayout.setVisibility(visibilityBefore ? 0 : 8);
            backgroundLayout.setOrientation(1);
            ColorPicker colorPicker = new ColorPicker(fillTypeBefore, colorBefore, rootView.getContext(), backgroundTheme, true);
            // Each side's upper limit is half the canvas size, rounded up, so a 1080-wide canvas
            // allows up to 540. The vertical limits use the canvas height in the same way.
            int maxHorizontalOffset = (int) Math.ceil(MainActivity.workArea.getCanvasWidth() * 0.5f);
            int maxVerticalOffset = (int)Math.ceil(MainActivity.workArea.getCanvasHeight() * 0.5f);
            
            UnitValueRow unitValueRow1 = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_padding_left), true, (int)addHorizontalL, 3);
            // The lower limit is minus three quarters of the text box, rounded up before negating.
            // For example, a text 200 wide allows down to -150, and a height of 90 allows down to
            // -68.
            SliderRow horizontalSlider = new SliderRow(rootView.getContext(), -(int) Math.ceil(currentText().width * 0.75f), maxHorizontalOffset, (int)addHorizontalL);
            UnitValueRow unitValueRow2 = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_padding_right), true,(int)addHorizontalR, 3);
            SliderRow horizontalSlider2 = new SliderRow(rootView.getContext(), -(int) Math.ceil(currentText().width * 0.75f), maxHorizontalOffset, (int)addHorizontalR);
            UnitValueRow unitValueRow3 = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_padding_top), true, (int)addVerticalT, 3);
            SliderRow verticalSlider1 = new SliderRow(rootView.getContext(), -(int) Math.ceil(currentText().height * 0.75f), maxVerticalOffset, (int)addVerticalT);
            UnitValueRow unitValueRow4 = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_padding_bottom), true, (int)addVerticalB, 3);
            SliderRow verticalSlider2 = new SliderRow(rootView.getContext(), -(int) Math.ceil(currentText().height * 0.75f), maxVerticalOffset, (int)addVerticalB);
            UnitValueRow paddingValueRow = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_radius), true, borderRadiusBefore, 3);
            // The corner radius slider spans 0 to dpToPx(50) and starts at the stored radius,
            // which is treated as already being in pixels.
            SliderRow borderRadiusSlider = new SliderRow(rootView.getContext(), 0, dpToPx(50), borderRadiusBefore);
            // ShadowToggleListener holds the group, the picker and all five sliders, so toggling
            // the background can read every current value at once.
            ToggleRow visibilityToggle = new ToggleRow(rootView.getContext(), visibilityBefore, new ShadowToggleListener(this, backgroundLayout, colorPicker, horizontalSlider, horizontalSlider2, verticalSlider1, verticalSlider2, borderRadiusSlider));
            // each slider listener receives the other four sliders and its own label
            horizontalSlider.setNotifyValueChange(new FillSliderListener(this, visibilityToggle, colorPicker, horizontalSlider2, verticalSlider1, verticalSlider2, borderRadiusSlider, unitValueRow1, 0));
            horizontalSlider2.setNotifyValueChange(new FillSliderListener(this, visibilityToggle, colorPicker, horizontalSlider, verticalSlider1, verticalSlider2, borderRadiusSlider, unitValueRow2, 1));
            verticalSlider1.setNotifyValueChange(new FillSliderListener(this, visibilityToggle, colorPicker, horizontalSlider, horizontalSlider2, verticalSlider2, borderRadiusSlider, unitValueRow3, 2));
            verticalSlider2.setNotifyValueChange(new FillSliderListener(this, visibilityToggle, colorPicker, horizontalSlider, horizontalSlider2, verticalSlider1, borderRadiusSlider, unitValueRow4, 3));
            borderRadiusSlider.setNotifyValueChange(new FillSliderListener(this, visibilityToggle, colorPicker, horizontalSlider, horizontalSlider2, verticalSlider1, verticalSlider2, paddingValueRow, 4));
            // A colour change restyles the background with the paddings and radius read back from
            // their sliders.
            colorPicker.setOnColorChangeListener((fillType, color, gradient) -> currentText().setBackgroundStyle(visibilityToggle.getState(), fillType, color, gradient,
                    horizontalSlider.getBarValue(), horizontalSlider2.getBarValue(), verticalSlider1.getBarValue(), verticalSlider2.getBarValue(), borderRadiusSlider.getBarValue()));

            backgroundLayout.addView(colorPicker);
            backgroundLayout.addView(unitValueRow1);
            backgroundLayout.addView(horizontalSlider);
            backgroundLayout.addView(unitValueRow2);
            backgroundLayout.addView(horizontalSlider2);
            backgroundLayout.addView(unitValueRow3);
            backgroundLayout.addView(verticalSlider1);
            backgroundLayout.addView(unitValueRow4);
            backgroundLayout.addView(verticalSlider2);
            backgroundLayout.addView(paddingValueRow);
            backgroundLayout.addView(borderRadiusSlider);
            
            controlsLayout.addView(visibilityToggle);
            controlsLayout.addView(backgroundLayout, new android.widget.LinearLayout.LayoutParams(-2, -2));
            // DeferredTextUpdate receives the nine background values captured at the top of the
            // branch, with the float extensions still unrounded.
            applyAction = new DeferredTextUpdate(this, visibilityBefore, fillTypeBefore, colorBefore, backgroundTheme, addHorizontalL, addHorizontalR,  addVerticalT, addVerticalB, borderRadiusBefore);
          }
          else if (messageId == 1103)
          {
            titleText.setText("Capital");
            
            // getCaseType classifies the current string. "capital" and "small", in any letter
            // case, preselect the first and second buttons, and any other result preselects the
            // third.
            String capitalType = FileUtils.getCaseType(currentText().textView.textString);
            
            String sentence = currentText().textView.textString;
            HorizontalButtonStrip segmentedButtonGroup = new HorizontalButtonStrip(rootView.getContext());
            
            android.widget.LinearLayout.LayoutParams newSegmentButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -1);
            android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
            layoutParams1.gravity = 17;
            
            ImageButton allCapitalButton = new ImageButton(rootView.getContext());
            ImageButton allSmallButton = new ImageButton(rootView.getContext());
            ImageButton firstCapitalButton = new ImageButton(rootView.getContext());
            
            allCapitalButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style_new));
            allSmallButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style_new));
            firstCapitalButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style_new));
            
            allCapitalButton.setImageDrawable(getResources().getDrawable(R.drawable.all_capital));
            allSmallButton.setImageDrawable(getResources().getDrawable(R.drawable.all_small));
            firstCapitalButton.setImageDrawable(getResources().getDrawable(R.drawable.all_small_1));
            
            if (capitalType.equalsIgnoreCase("capital")) {
              allCapitalButton.setSelected(true);
            } else if (capitalType.equalsIgnoreCase("small")) {
              allSmallButton.setSelected(true);
            } else {
              firstCapitalButton.setSelected(true);
            }
            android.widget.LinearLayout.LayoutParams coustomParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
            coustomParams.bottomMargin = dpToPx(5);
            coustomParams.gravity = 1;
            
            final String currentSentence = sentence;
            
            // Each button's listener gets all three buttons and the sentence as it was when the
            // panel opened. Codes 0, 1 and 2 give each listener its own position.
            allCapitalButton.setOnClickListener(new ToggleButtonGroupListener( this, allCapitalButton,allSmallButton,firstCapitalButton, currentSentence, 0));
            allSmallButton.setOnClickListener(new ToggleButtonGroupListener( this, allCapitalButton,allSmallButton,firstCapitalButton, currentSentence, 1));
            firstCapitalButton.setOnClickListener(new ToggleButtonGroupListener( this, allCapitalButton,allSmallButton,firstCapitalButton, currentSentence, 2));
            layoutParams1.rightMargin = dpToPx(10);
            layoutParams1.leftMargin = dpToPx(10);
            newSegmentButtonLayoutParams.gravity = 17;
            newSegmentButtonLayoutParams.topMargin = dpToPx(35);
            segmentedButtonGroup.addButton(allCapitalButton, layoutParams1);
            segmentedButtonGroup.addButton(allSmallButton, layoutParams1);
            segmentedButtonGroup.addButton(firstCapitalButton, layoutParams1);
            controlsLayout.addView(segmentedButtonGroup, newSegmentButtonLayoutParams);
            // TaskRunnable code 27 keeps the original sentence, the same string the case buttons
            // were given.
            applyAction = new TaskRunnable(27, this, sentence);
          }
          else if (messageId == 19)
          {
            int curveBefore = currentText().getCurve();
            // the curve angle is shown as a percentage of 180 degrees; the slider moves in steps of 5 percent
            int bendPercent = (int)((float)curveBefore / 180 * 100.0f);
            
            UnitValueRow curveLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_bending), true, bendPercent, 2);
            // Both steps truncate toward zero. For example, a curve of 47 gives 26 percent and
            // slider position 5, while 90 gives 50 and 10.
            SliderRow curveSlider = new SliderRow(rootView.getContext(), -20, 20, bendPercent / 5);
            curveSlider.seekBar.setBubbleEnabled(false);
            curveSlider.setNotifyValueChange(new SliderListener(this, curveLabel, 0));
            controlsLayout.addView(curveLabel);
            controlsLayout.addView(curveSlider);
            // EffectApplyTask code 0 keeps the raw curve angle, not the percentage. Reset uses
            // NudgeClickListener code 4 on the curve slider.
            applyAction = new EffectApplyTask(this, curveBefore, 0);
            resetButton.setVisibility(0);
            resetButton.setOnClickListener(new NudgeClickListener( this, curveSlider, 4));
          }
          else if (messageId == 64)
          {
            // Id 64 reads the 3D shadow's enabled flag, colour, transparency, radius and expand
            // before building controls. Shadow3DTask code 0 keeps them in that order.
            boolean visibilityBefore = currentText().shadow3dEnabled;
            int shadow3dColorBefore = currentText().getShadow_3d_color();
            int shadow3dTransparencyBefore = currentText().getShadow_3d_transparency();
            int shadow3dRadiusBefore = currentText().getShadow_3d_radius();
            int shadow3dExpandBefore = currentText().getShadow_3d_expand();
            
            LinearLayout shadowLayout = new LinearLayout(rootView.getContext());
            shadowLayout.setVisibility(visibilityBefore ? 0 : 8);
            shadowLayout.setOrientation(1);
            
            // Opacity spans 0 to 100, blur 0 to 25 and expand 0 to 40. SliderListener codes 1, 2
            // and 3 link each slider to its label, and ModeListener code 0 handles the colour.
            ColorPicker colorPicker = new ColorPicker(1, shadow3dColorBefore, rootView.getContext(), null, false);
            UnitValueRow opacityRow = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.controls_opacity), true, shadow3dTransparencyBefore, 2);
            SliderRow opacitySlider = new SliderRow(rootView.getContext(), 0, 100, shadow3dTransparencyBefore);
            UnitValueRow blurRow = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_blur_radius), true, shadow3dRadiusBefore, 3);
            SliderRow blurSlider = new SliderRow(rootView.getContext(), 0, 25, shadow3dRadiusBefore);
            UnitValueRow expandRow = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.controls_label_expand), true, shadow3dExpandBefore, 3);
            SliderRow expandSlider = new SliderRow(rootView.getContext(), 0, 40, shadow3dExpandBefore);
            ToggleRow visibilityToggle = new ToggleRow(rootView.getContext(), visibilityBefore, new FeatureToggleListener(1,this, shadowLayout));
            opacitySlider.setNotifyValueChange(new SliderListener(this, opacityRow, 1));
            blurSlider.setNotifyValueChange(new SliderListener(this, blurRow, 2));
            expandSlider.setNotifyValueChange(new SliderListener(this, expandRow, 3));
            colorPicker.setOnColorChangeListener(new ModeListener(this, 0));

            shadowLayout.addView(colorPicker);
            shadowLayout.addView(opacityRow);
            shadowLayout.addView(opacitySlider);
            shadowLayout.addView(blurRow);
            shadowLayout.addView(blurSlider);
            shadowLayout.addView(expandRow);
            shadowLayout.addView(expandSlider);

            controlsLayout.addView(visibilityToggle);
            controlsLayout.addView(shadowLayout, new android.widget.LinearLayout.LayoutParams(-2, -2));
            applyAction = new Shadow3DTask(this, visibilityBefore, shadow3dColorBefore, shadow3dTransparencyBefore, shadow3dRadiusBefore, shadow3dExpandBefore, 0);
          }
          // This is a separate if after the chain, so id 48 is checked even when an earlier id
          // matched. Since the ids differ, at most one branch builds.
          if (messageId == 48)
          {
            // maxOffset is 120 dp in pixels. space is 60 percent of the canvas diagonal: a 1080 by
            // 1920 canvas has a diagonal of about 2203, which gives 1321.
            int maxOffset = dpToPx(120);
            double a = Math.pow(MainActivity.workArea.getCanvasHeight(), 2);
            double b = Math.pow(MainActivity.workArea.getCanvasWidth(), 2);
            int space = (int) (Math.sqrt(b + a) * 0.6f);
            

            boolean threeDEnabled = currentText().threeDEnabled;
            int viewType = currentText().getThreeDViewType();
            int depth = currentText().getThreeDDepth();
            int depthFillType = currentText().getThreeDDepthFillType();
            int depthFillColor = currentText().getThreeDDepthColorFill();
            BackgroundGradient depthGradient = currentText().getThreeDDepthGradientFill();
            boolean autoColor = currentText().threeDDepthAuto;
            int darkenPercent = currentText().getThreeDDepthDarken();
            boolean strokeEnabled = currentText().threeDStroke;

            int rotationX = currentText().getTextRotationX();
            int rotationY = currentText().getTextRotationY();
            int rotationZ = currentText().rotation;
            
            int obliqueRotation = currentText().getThreeDObliqueAngle();

            boolean lightingEnabled = currentText().threeDLighting;
            int lightAngle = currentText().getEmbossLightAngle();
            int specularIntensity = currentText().getThreeDLightingIntensity();
            int shadowIntensity = currentText().getThreeDLightingShadow();
            int shadowHardness = currentText().getThreeDLightingSpecularHardness();

            LinearLayout mainLayout = new LinearLayout(rootView.getContext());
            mainLayout.setVisibility(threeDEnabled ? 0 : 8);
            mainLayout.setOrientation(1);
            
            ToggleRow icon3dToggle = new ToggleRow(rootView.getContext(), threeDEnabled, new FeatureToggleListener( 2,this, mainLayout));
            LinearLayout typeLayout = new LinearLayout(rootView.getContext());
            
            // The view-type segmented group comes from the type_preset layout, inflated straight
            // into typeLayout. Its two radio buttons are then found inside it by id.
            View.inflate(rootView.getContext(), R.layout.type_preset, typeLayout);

            SegmentedGroup segmentedTypeGroup = typeLayout.findViewById(R.id.segmented_types);
        
            segmentedTypeGroup.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            segmentedTypeGroup.setTintColor(Color.parseColor("#e91e63"));
            
            RadioButton perspectiveRadioButton = segmentedTypeGroup.findViewById(R.id.perspective_rButton);
            RadioButton obliqueRadioButton = segmentedTypeGroup.findViewById(R.id.oblique_rButton);

            // depth is stored in pixels and shown as a percentage of the range for its fill type
			UnitValueRow depthLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.depth1), true, (int) ((float) depth / (depthFillType == 3 ? space : maxOffset) * 100.0f), 3);
            // With fill type 3, a depth of 660 on that canvas shows as 49, because 660 / 1321 *
            // 100 is 49.96 and is truncated. Other fill types divide by maxOffset instead.
            SliderRow depthSlider = new SliderRow(rootView.getContext(), 1, 100, (int) ((float) depth / (depthFillType == 3 ? space : maxOffset) * 100.0f));
            UnitValueRow colorRow = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.depth_color), false, 0, 3);
            
            ColorPicker depthColorPicker = new ColorPicker(depthFillType, depthFillColor, rootView.getContext(), depthGradient, true);
            // The picker's automatic mode is set from threeDDepthAuto twice, once through
            // setIsAutomatic and once through updateAutomatic, before any listener is attached.
            depthColorPicker.setIsAutomatic(autoColor);
            depthColorPicker.updateAutomatic(autoColor);

            UnitValueRow darkenRow = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.darken), true, darkenPercent, 2);
            SliderRow darkenSlider = new SliderRow(rootView.getContext(), 0, 100, darkenPercent);
            
            UnitValueRow strokeToggleLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.extrude_stroke), false, 0, 3);
            // The extrude stroke toggle uses EffectToggleListener code 3. It and its label are
            // added to the panel only when the text already has a stroke.
            ToggleRow strokeToggle = new ToggleRow(rootView.getContext(), strokeEnabled, new EffectToggleListener( this, 3));

            UnitValueRow xRotLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.x_rot),true, rotationX, 1);
            // X and Y rotation span -80 to 80, while Z spans -180 to 180 and starts from the
            // text's ordinary rotation field.
            SliderRow xRotSlider = new SliderRow(rootView.getContext(), -80, 80,  rotationX);
            UnitValueRow yRotLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.y_rot),true, rotationY,1);
            SliderRow yRotSlider = new SliderRow(rootView.getContext(), -80, 80, rotationY);
            UnitValueRow zRotLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.z_rot),true, rotationZ, 1);
            SliderRow zRotSlider = new SliderRow(rootView.getContext(), -180, 180,rotationZ);
            UnitValueRow obliqueAngleLabel = new UnitValueRow(rootView.getContext(), "oblique angle",true, obliqueRotation, 1);
            
            LinearLayout normalControlLayout = new LinearLayout(rootView.getContext());
            LinearLayout obliqueControlLayout = new LinearLayout(rootView.getContext());
            normalControlLayout.setOrientation(1);
            obliqueControlLayout.setOrientation(1);
            normalControlLayout.addView(xRotLabel);
            normalControlLayout.addView(xRotSlider);
            normalControlLayout.addView(yRotLabel);
            normalControlLayout.addView(yRotSlider);
            
            obliqueControlLayout.addView(obliqueAngleLabel);

            LinearLayout lightingLayout = new LinearLayout(rootView.getContext());
            lightingLayout.setOrientation(1);
            
            ToggleRow lightingToggle = new ToggleRow(rootView.getContext(), lightingEnabled, new FeatureToggleListener( 3,this, lightingLayout));
            UnitValueRow lightAngleLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_light_direction),true, lightAngle,1);
            UnitValueRow lightIntensityLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_intensity),true, specularIntensity,3);
            SliderRow lightIntensitySlider = new SliderRow(rootView.getContext(), 0, 100, specularIntensity);
            UnitValueRow lightingShadowLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.shadow),true, shadowIntensity, 3);
            SliderRow lightingShadowSlider = new SliderRow(rootView.getContext(), 0, 100, shadowIntensity);
            UnitValueRow lightningSpecularHardnessLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_specular_hardness),true, shadowHardness, 3);
            SliderRow lightningSpecularHardnessSlider = new SliderRow(rootView.getContext(), 0, 100, shadowHardness);
            
            lightingLayout.addView(lightAngleLabel);
            lightingLayout.addView(lightIntensityLabel);
            lightingLayout.addView(lightIntensitySlider);
            lightingLayout.addView(lightingShadowLabel);
            lightingLayout.addView(lightingShadowSlider);
            lightingLayout.addView(lightningSpecularHardnessLabel);
            lightingLayout.addView(lightningSpecularHardnessSlider);
            // View type 1 checks the perspective button and shows the X and Y rotation group. Type
            // 3 checks the oblique button and shows the oblique group. Any other value checks
            // neither and leaves both groups at their default visibility.
            if (viewType == 1) {
              perspectiveRadioButton.setChecked(true);
              normalControlLayout.setVisibility(0);
              obliqueControlLayout.setVisibility(8);
            } else if (viewType == 3) {
              obliqueRadioButton.setChecked(true);
              normalControlLayout.setVisibility(8);
              obliqueControlLayout.setVisibility(0);
            }
            // ViewTypeListener receives both control groups, so switching the segmented choice can
            // swap which one is shown.
            segmentedTypeGroup.setOnCheckedChangeListener(new ViewTypeListener(this,normalControlLayout,obliqueControlLayout));

			// DepthListener gets the fill type and both divisors, so slider positions are
			// converted back with the same base used for the starting value above.
			depthSlider.setNotifyValueChange(new DepthListener(this, depthFillType, space, maxOffset, depthLabel));
			
            // DialogCallback code 8 handles the depth picker and receives the picker itself along
            // with this fragment.
            depthColorPicker.setOnColorChangeListener(new DialogCallback(8, this, depthColorPicker));
            // SliderListener codes 5 to 11 cover darken, the three rotations and the three
            // lighting sliders. Codes 12 to 15 belong to the emboss branch.
            darkenSlider.setNotifyValueChange(new SliderListener(this, darkenRow, 5));
            xRotSlider.setNotifyValueChange(new SliderListener(this, xRotLabel, 6));
            yRotSlider.setNotifyValueChange(new SliderListener(this, yRotLabel, 7));
            zRotSlider.setNotifyValueChange(new SliderListener(this, zRotLabel, 8));
            lightIntensitySlider.setNotifyValueChange(new SliderListener(this, lightIntensityLabel, 9));
            lightingShadowSlider.setNotifyValueChange(new SliderListener(this, lightingShadowLabel, 10));
            lightningSpecularHardnessSlider.setNotifyValueChange(new SliderListener(this, lightningSpecularHardnessLabel, 11));
            
            UnitValueRow viewTypeRow = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.view_type),  false, 0, 3);

            mainLayout.addView(viewTypeRow);
            mainLayout.addView(typeLayout);
            
            mainLayout.addView(new SectionTitleView(rootView.getContext(), mainActivity.getString(R.string.depth)));
            mainLayout.addView(depthLabel);
            mainLayout.addView(depthSlider);
            mainLayout.addView(colorRow);
            mainLayout.addView(depthColorPicker);
            mainLayout.addView(darkenRow);
            mainLayout.addView(darkenSlider);
            if (currentText().getStrokeEnabled()) {
              mainLayout.addView(strokeToggleLabel);
              mainLayout.addView(strokeToggle);
            }
            mainLayout.addView(new SectionTitleView(rootView.getContext(), mainActivity.getString(R.string.rotation_3d)));
            mainLayout.addView(normalControlLayout);
            mainLayout.addView(obliqueControlLayout);
            mainLayout.addView(zRotLabel);
            mainLayout.addView(zRotSlider);
            
            mainLayout.addView(new SectionTitleView(rootView.getContext(), mainActivity.getString(R.string.simulate_lighting)));
            mainLayout.addView(lightingToggle);
            mainLayout.addView(lightingLayout);
   

            // The 3D toggle goes first and the whole settings group after it. That group starts
            // hidden when 3D is off, and FeatureToggleListener code 2 controls it.
            controlsLayout.addView(icon3dToggle);
            controlsLayout.addView(mainLayout);
			// ThreeDRestoreTask receives all eighteen values read at the top of the branch,
			// including the Z rotation taken from the text's rotation field.
			applyAction = new ThreeDRestoreTask(this, threeDEnabled, viewType, depth, darkenPercent, strokeEnabled, depthFillType, depthFillColor, depthGradient, autoColor, lightingEnabled, lightAngle, specularIntensity, shadowIntensity, shadowHardness, obliqueRotation, rotationX,rotationY,rotationZ);
          } 
          else if (messageId == 92)
          {
            // Id 92 copies the text's four perspective corners by value, as the shape branch does,
            // so the saved corners do not follow later edits.
            float ax1 = currentText().perspectiveP1.x;
            float ay1 = currentText().perspectiveP1.y;
            PointF a1 = new PointF(ax1, ay1);
            float ax2 = currentText().perspectiveP2.x;
            float ay2 = currentText().perspectiveP2.y;
            PointF a2 = new PointF(ax2, ay2);
            float ax3 = currentText().perspectiveP3.x;
            float ay3 = currentText().perspectiveP3.y;
            PointF a3 = new PointF(ax3, ay3);
            float ax4 = currentText().perspectiveP4.x;
            float ay4 = currentText().perspectiveP4.y;
            PointF a4 = new PointF(ax4, ay4);
            boolean visibilityBefore = currentText().perspectiveEnabled;
            mainActivity.handleOverlay.setComponentReference(currentText());
            mainActivity.handleOverlay.setVisibility(0);
            // PerspectiveRangeListener is the overlay's tool interface here. The shape branch uses
            // ModeListener code 2 for the same role.
            mainActivity.handleOverlay.setPerspectiveToolInterface(new PerspectiveRangeListener(this));
            // The bounds use the text's width and height fields rather than getter methods. For
            // example, x 40, y 60, width 300 and height 120 give the rect 40, 60, 340, 180.
            mainActivity.handleOverlay.setPointsInRect(currentText().perspectiveP1, currentText().perspectiveP2, currentText().perspectiveP3, currentText().perspectiveP4, new RectF(currentText().getX(), currentText().getY(), currentText().getX() + currentText().width, currentText().getY() + currentText().height));
            
            // The toggle uses EffectToggleListener code 4, the reset button ToolbarClickListener
            // code 0, and PerspectiveRunnable code 0 keeps the copied corners.
            ToggleRow perspectiveToggleRow = new ToggleRow(rootView.getContext(), visibilityBefore, new EffectToggleListener(this, 4));
            ImageButton resetPerspectiveButton = new ImageButton(rootView.getContext());
            resetPerspectiveButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_style));
            resetPerspectiveButton.setColorFilter(AppConstants.iconTint);
            resetPerspectiveButton.setImageDrawable(getResources().getDrawable(R.drawable.reset_arrow));
            resetPerspectiveButton.setOnClickListener(new ToolbarClickListener(this,0));
            android.widget.LinearLayout.LayoutParams resetPerspectiveLayoutParams = new android.widget.LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));
            resetPerspectiveLayoutParams.gravity = 1;
            controlsLayout.addView(perspectiveToggleRow);
            controlsLayout.addView(resetPerspectiveButton, resetPerspectiveLayoutParams);
            applyAction = new PerspectiveRunnable(this, visibilityBefore, a1, a2, a3, a4, 0);
          }
          else
          {
            SliderRow positionSlider;
            UnitValueRow positionLabel;
            if (messageId == 47)
            {
              // The emboss flag is held in a Boolean and unboxed wherever a boolean is needed. The
              // light angle has no control in this branch but is still captured for
              // EmbossRestoreTask.
              Boolean visibilityBefore = currentText().embossEnabled;
              int angleBefore = currentText().getEmbossLightAngle();
              int intensityBefore = currentText().getEmbossIntensity();
              int ambientBefore = currentText().getEmbossAmbient();
              int hardnessBefore = currentText().getEmbossHardness();
              int bevelBefore = currentText().getEmbossBevel();
              boolean includeStrokeBefore = currentText().embossIncludeStroke;
              
              LinearLayout embossLayout = new LinearLayout(rootView.getContext());
              embossLayout.setVisibility(visibilityBefore ? 0 : 8);
              embossLayout.setOrientation(1);
              
              ToggleRow visibilityToggle = new ToggleRow(rootView.getContext(), visibilityBefore, new FeatureToggleListener(4,this, embossLayout));
              UnitValueRow intensityLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_intensity), true, intensityBefore, 3);
              // Intensity, ambient light and hardness span 0 to 100, and bevel spans 1 to 100.
              // SliderListener codes 12 to 15 pair each slider with its label.
              SliderRow intensitySlider = new SliderRow(rootView.getContext(), 0, 100, intensityBefore);
              UnitValueRow ambientLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_ambient_light), true, ambientBefore, 3);
              SliderRow ambientSlider = new SliderRow(rootView.getContext(), 0, 100, ambientBefore);
              UnitValueRow hardnessLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_specular_hardness), true, hardnessBefore, 3);
              SliderRow hardnessSlider = new SliderRow(rootView.getContext(), 0, 100, hardnessBefore);
              UnitValueRow bevelLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_bevel), true, bevelBefore, 3);
              SliderRow bevelSlider = new SliderRow(rootView.getContext(), 1, 100, bevelBefore);

              intensitySlider.setNotifyValueChange(new SliderListener(this, intensityLabel, 12));
              ambientSlider.setNotifyValueChange(new SliderListener(this, ambientLabel, 13));
              hardnessSlider.setNotifyValueChange(new SliderListener(this, hardnessLabel, 14));
              bevelSlider.setNotifyValueChange(new SliderListener(this, bevelLabel, 15));

              embossLayout.addView(new SectionTitleView(rootView.getContext(), mainActivity.getString(R.string.advanced)));
              embossLayout.addView(intensityLabel);
              embossLayout.addView(intensitySlider);
              embossLayout.addView(ambientLabel);
              embossLayout.addView(ambientSlider);
              embossLayout.addView(hardnessLabel);
              embossLayout.addView(hardnessSlider);
              embossLayout.addView(bevelLabel);
              embossLayout.addView(bevelSlider);
              // The include-stroke toggle, which uses EffectToggleListener code 5, is offered only
              // when the text has a stroke. Its captured value is restored either way.
              if (currentText().getStrokeEnabled()) {
                UnitValueRow includeStrokeLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.include_stroke),  false, 0, 3);
                ToggleRow includeStrokeToggle = new ToggleRow(rootView.getContext(), includeStrokeBefore,new EffectToggleListener( this, 5));
                embossLayout.addView(includeStrokeLabel);
                embossLayout.addView(includeStrokeToggle);
              }
              controlsLayout.addView(visibilityToggle);
              controlsLayout.addView(embossLayout, new android.widget.LinearLayout.LayoutParams(-2, -2));
              applyAction = new EmbossRestoreTask( this,visibilityBefore, angleBefore, intensityBefore, ambientBefore, hardnessBefore, bevelBefore, includeStrokeBefore);
            }
            else if (messageId == 13)
            {
              // Id 13 reads the inner shadow's flag, colour, radius and offsets. Shadow3DTask code
              // 1 keeps them in the order radius, dx, dy, colour, which differs from code 0.
              boolean visibilityBefore = currentText().getInnerEnabled();
              int innerColorBefore = currentText().getInnerColor();
              int innerRadiusBefore = currentText().getInnerRadius();
              int innerDxBefore = currentText().getInnerDx();
              int innerDyBefore = currentText().getInnerDy();
              
              LinearLayout innerShadowLayout = new LinearLayout(rootView.getContext());
              innerShadowLayout.setVisibility(visibilityBefore ? 0 : 8);
              innerShadowLayout.setOrientation(1);
              
              ColorPicker colorPicker = new ColorPicker(1, innerColorBefore, rootView.getContext(), null, false);
              positionLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_blur_radius), true, innerRadiusBefore, 3);
              positionSlider = new SliderRow(rootView.getContext(), 0, 25, innerRadiusBefore);
              UnitValueRow offsetXLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_offset_x), true, innerDxBefore, 3);
              // Both offsets span plus or minus 70 dp, so at density 2.0 the sliders run from -140
              // to 140.
              SliderRow offsetXSlider = new SliderRow(rootView.getContext(), -dpToPx(70), dpToPx(70), innerDxBefore);
              UnitValueRow offsetYLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_offset_y), true, innerDyBefore, 3);
              SliderRow offsetYSlider = new SliderRow(rootView.getContext(), -dpToPx(70), dpToPx(70), innerDyBefore);
              ToggleRow visibilityToggle = new ToggleRow(rootView.getContext(), visibilityBefore, new  ColorToggleListener( this, innerShadowLayout, positionSlider, offsetXSlider, offsetYSlider, colorPicker));
              // Each ShapeValueListener holds the toggle, the other two sliders, the picker and
              // its own label. Codes 0, 1 and 2 mark blur, x and y.
              positionSlider.setNotifyValueChange(new ShapeValueListener(this, visibilityToggle, offsetXSlider, offsetYSlider, colorPicker, positionLabel,0));
              offsetXSlider.setNotifyValueChange(new ShapeValueListener(this, visibilityToggle, positionSlider, offsetYSlider, colorPicker, offsetXLabel,1));
              offsetYSlider.setNotifyValueChange(new ShapeValueListener(this, visibilityToggle, positionSlider, offsetXSlider, colorPicker, offsetYLabel,2));
              // InnerShadowColorListener holds the toggle and all three sliders, so a colour
              // change can be applied with the current blur and offsets.
              colorPicker.setOnColorChangeListener(new InnerShadowColorListener(this, visibilityToggle, positionSlider, offsetXSlider, offsetYSlider));
              innerShadowLayout.addView(colorPicker);
              innerShadowLayout.addView(positionLabel);
              innerShadowLayout.addView(positionSlider);
              innerShadowLayout.addView(offsetXLabel);
              innerShadowLayout.addView(offsetXSlider);
              innerShadowLayout.addView(offsetYLabel);
              innerShadowLayout.addView(offsetYSlider);
              controlsLayout.addView(visibilityToggle);
              controlsLayout.addView(innerShadowLayout, new android.widget.LinearLayout.LayoutParams(-2, -2));
              applyAction = new Shadow3DTask(this, visibilityBefore, innerRadiusBefore, innerDxBefore, innerDyBefore, innerColorBefore, 1);
            }
            else if (messageId == 11)
            {
              // Id 11 reads the text stroke's flag, colour, width, fill type and gradient.
              // DelayedRenderTask receives them before any listener is attached.
              boolean visibilityBefore = currentText().getStrokeEnabled();
              int colorBefore = currentText().getStrokeColor();
              int radiusBefore = currentText().getStrokeRadius();
              int fillTypeBefore = currentText().getStrokeFillType();
              BackgroundGradient gradientBefore = currentText().getStrokeGradient();
              LinearLayout strokeLayout = new LinearLayout(rootView.getContext());
              strokeLayout.setVisibility(visibilityBefore ? 0 : 8);
              strokeLayout.setOrientation(1);
              ColorPicker colorPicker = new ColorPicker(fillTypeBefore, colorBefore, rootView.getContext(), gradientBefore, true);
              positionLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_stroke_width), true,radiusBefore, 3);
              // The width slider spans 0 to dpToPx(25). Unlike the shape stroke slider, it can
              // reach 0 and scales with density.
              positionSlider = new SliderRow(rootView.getContext(), 0, dpToPx(25), radiusBefore);
              // The three stroke listeners use code 0 here and code 1 in the shape stroke branch,
              // which is how the shared classes tell text from shape.
              ToggleRow visibilityToggle = new ToggleRow(rootView.getContext(), visibilityBefore, new ColorCheckListener( this,strokeLayout, positionSlider, colorPicker,0));
              positionSlider.setNotifyValueChange(new TextValueListener(this, visibilityToggle,colorPicker, positionLabel,0));
              colorPicker.setOnColorChangeListener(new ShapeChangeListener(this,visibilityToggle, positionSlider,0));
              strokeLayout.addView(colorPicker);
              strokeLayout.addView(positionLabel);
              strokeLayout.addView(positionSlider);
              controlsLayout.addView(visibilityToggle);
              controlsLayout.addView(strokeLayout, new android.widget.LinearLayout.LayoutParams(-2, -2));
              applyAction = new DelayedRenderTask(radiusBefore, fillTypeBefore, colorBefore,  gradientBefore, this, visibilityBefore);
            }
            else if (messageId == 15)
            {
              // positionSlider holds the Y rotation slider in this branch, and positionLabel the X
              // label. Both sliders span -180 to 180.
              int rotationXBefore = currentText().getTextRotationX();
              int rotationYBefore = currentText().getTextRotationY();
              SliderRow rotationXSlider = new SliderRow(rootView.getContext(), -180, 180, rotationXBefore);
              positionLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_x_axis), true, rotationXBefore, 1);
              positionSlider = new SliderRow(rootView.getContext(), -180, 180, rotationYBefore);
              UnitValueRow rotationYLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_y_axis), true, rotationYBefore, 1);
              rotationXSlider.setNotifyValueChange(new GradientSliderListener(this, rotationXSlider,positionSlider, positionLabel));
              positionSlider.setNotifyValueChange(new ShadowOffsetListener(this, rotationXSlider, positionSlider, rotationYLabel));
              // AspectRunnable code 1 keeps both starting angles. Reset uses ResetClickListener
              // code 0 over the X and Y sliders.
              applyAction = new AspectRunnable(this, rotationXBefore, rotationYBefore, 1);
              resetButton.setVisibility(0);
              resetButton.setOnClickListener(new ResetClickListener(this, rotationXSlider,positionSlider, 0));
              controlsLayout.addView(positionLabel);
              controlsLayout.addView(rotationXSlider);
              controlsLayout.addView(rotationYLabel);
              controlsLayout.addView(positionSlider);
            }
            else if (messageId == 17)
            {
              // Id 17 reads the reflection flag and offset fields directly, not through getters.
              // The offset slider spans plus or minus 30 dp.
              boolean visibilityBefore = currentText().reflectionEnabled;
              int offsetBefore = currentText().reflectionOffset;
              LinearLayout reflectionLayout = new LinearLayout(rootView.getContext());
              reflectionLayout.setVisibility(visibilityBefore ? 0 : 8);
              reflectionLayout.setOrientation(1);
              positionLabel = new UnitValueRow(rootView.getContext(), mainActivity.getString(R.string.option_label_offset_vertical), true, offsetBefore, 3);
              positionSlider = new SliderRow(rootView.getContext(), -dpToPx(30), dpToPx(30), offsetBefore);
              // ToggleVisibilityListener receives the child group and the slider. BindingHolder
              // code 9 pairs the slider with the toggle and the offset label.
              ToggleRow visibilityToggle = new ToggleRow(rootView.getContext(), visibilityBefore, new ToggleVisibilityListener( this, reflectionLayout, positionSlider));
              positionSlider.setNotifyValueChange( new BindingHolder( this,visibilityToggle,positionLabel,9));
              reflectionLayout.addView(positionLabel);
              reflectionLayout.addView(positionSlider);
              controlsLayout.addView(visibilityToggle);
              controlsLayout.addView(reflectionLayout, new android.widget.LinearLayout.LayoutParams(-2, -2));
              // This three-argument DeferredStyleTask constructor differs from the four-argument
              // form used by the opacity and alignment branches, and it keeps the flag and offset.
              applyAction = new DeferredStyleTask(this,visibilityBefore, offsetBefore);
            }
          }
        }
      }
    }
  }
  
  /**
   * TypedValue unit 1 is COMPLEX_UNIT_DIP, so the result is dp times the display density cut to an
   * int. For example, at density 2.625, dpToPx(3) is 7.875 and returns 7. getResources() needs the
   * fragment attached.
   */
  public final int dpToPx(int dp)
  {
    Resources r = getResources();
    return (int)TypedValue.applyDimension(1, dp, r.getDisplayMetrics());
  }
  
  /**
   * Returns null when there is no host or no object layer. Otherwise it returns whatever the layer
   * reports as current, which can also be null.
   */
  public final ShapeView currentShape()
  {
    if ((mainActivity != null))
    {
      if(mainActivity.objectLayer != null)
        return mainActivity.objectLayer.getCurrentShape();
      else
        return null;
    }
    return null;
  }
  
  /**
   * Mirrors currentShape for the text object. The text branches call it many times, and each call
   * queries the object layer anew.
   */
  public final TextOverlayView currentText()
  {
    if ((mainActivity != null))
    {
      if(mainActivity.objectLayer != null)
        return mainActivity.objectLayer.getCurrentText();
      else
        return null;
    }
    return null;
  }
  
  /**
   * Hands the asset manager and the presets panel to BindingHolder code 10 and runs it through
   * AsyncTaskRunner. rootView must still be set when this is called.
   */
  public final void loadAssets(PresetsLoadingPanel presetsLoadingPanel)
  {
    AssetManager manager = rootView.getContext().getAssets();
    AsyncTaskRunner.execute(new BindingHolder(this, manager, presetsLoadingPanel,10));
  }

  /**
   * Shows the shared reset button and replaces its click listener. The padding branch uses this
   * helper, while other branches make the same two calls inline.
   */
  public final void setResetListener( ResetClickListener listener)
  {
    resetButton.setVisibility(0);
    resetButton.setOnClickListener(listener);
  }
}
