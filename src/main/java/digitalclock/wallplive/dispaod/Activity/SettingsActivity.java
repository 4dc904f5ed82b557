/*
 * Settings screen for the display run by AODService. `init()` binds the views. `onCreate` then
 * attaches click and toggle listeners, rewrites a few preference values and restores the controls
 * from the private `SharedPreferences` file "AOD_PREFERENCENAME_DIGITAL". Toggles write 0/1 ints
 * at once through the shared editor `ed`, while list choices (gesture, charging rule, battery
 * threshold, idle time) open modal dialogs whose OK button writes a string or int and whose Cancel
 * only dismisses. When the activity is destroyed, a running AODService is stopped and started
 * again. Battery-optimization exemption is requested through a system screen using request code
 * 121.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Services.AODService;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;

/**
 * Fields hold the views found once in `init()` and the preference handles. The selected* fields
 * carry a dialog's choice from its checked radio button to the write done in that dialog's OK
 * handler.
 */
public class SettingsActivity extends AppCompatActivity {
    public LinearLayout display_when_charge,gestureselect,display_when_btry,display_when_time,notification;
    public LinearLayout seeklayout,bateryoptll;
    public CheckBox check_burnin;
    public TextView subtxt_batteryopt;
    /**
     * `selectedSuperStar` holds the gesture string written under "gestures_select", and
     * `selecteddisplayaodwhen` holds the label written under "display_aod_when". Neither is
     * cleared between dialogs, so each keeps the value from the last OK press in this activity
     * instance.
     */
    String selectedSuperStar,selecteddisplayaodwhen;
    public CheckBox check_rotate;
    public SwitchCompat check_24h,check_autoBrightness,check_homeButton,check_batteryButton,check_volumeButton,check_proximity,switchvibration;
    public ImageView backbtn;
    public TextView gesturetxt;

    /**
     * Battery threshold written under "display_aod_when_battery" by the battery dialog. One of 0,
     * 10, 20, 30, 50, 70 or 90, where 0 matches the "always" button.
     */
    int selecteddisplaybtryaodwhen;
    /**
     * Value written under "display_aod_when_time" by the time dialog. One of 0, 1, 2, 5, 10, 15,
     * 30 or 60, where 0 matches the "disabled" button and 60 the "hour" button.
     */
    int selecteddisplaytimeaodwhen;
    /**
     * Opened in `onCreate` before any handler can run. Every read in this activity goes through
     * this one instance.
     */
    public SharedPreferences prefs;
    /**
     * A single editor is shared by all handlers. Each handler stages its change on it and calls
     * `apply()`, which updates the in-memory values at once and writes to disk in the background.
     */
    public SharedPreferences.Editor ed;
    public long mLastTimeClick = 0 ;
    /**
     * Slider whose progress runs 0..95 and is shown to the user as progress plus 5.
     */
    public SeekBar seek_brightness;
    /**
     * Label next to the slider, updated from `onProgressChanged` and from the restore code at the
     * end of `onCreate`.
     */
    public TextView currentBrightness;

    public SettingsActivity() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `findViewById` calls here and in `init()`, since they
        // search the inflated view tree.
        setContentView(R.layout.activity_setting);
        AdsHelper.loadNativeAd(this,SettingsActivity.this,(FrameLayout) findViewById(R.id.fl_native_small_placeholder), false);

        // Both `prefs` and `ed` must exist before `init()` returns and the listeners are attached,
        // because every handler reads or writes through them.
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", 0); // 0 - for private mode
        ed = prefs.edit();

        // Must run before any listener is attached: the `setOn...Listener` calls below dereference
        // the fields `init()` fills, and a null field would throw here.
        init();

// The notification row opens the `removeNoti()` dialog, which can send the user to this app's
// system details page.
notification.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        removeNoti();
    }
});
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        onBackPressed();
            }
        });

        // Each of the three "display when" rows opens its own dialog: charging state, battery
        // threshold and idle time.
        display_when_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amoledDisplaySelection();
            }
        });
        display_when_btry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amoledDisplayBtrySelection();
            }
        });

        display_when_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amoledDisplayTimeSelection();
            }
        });

        // Opens the gesture dialog, whose OK handler both stores the choice and updates
        // `gesturetxt`.
        gestureselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gesturesSelection();
            }
        });



        // Toggle handlers store 1 when on and 0 when off. These listeners are attached before the
        // restore switches further down, so a `setChecked` call there that changes a control's
        // state fires the handler and writes the same value back.
        check_24h.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    // `SharedPreferences.Editor` performs removals before puts when changes are
                    // committed, so after `apply()` the key holds the new value.
                    ed.remove("timeFormat");
                    ed.putInt("timeFormat", 0);
                    ed.apply();

                } else {

                    ed.remove("timeFormat");
                    ed.putInt("timeFormat", 1);
                    ed.apply();
                }
            }
        });
        switchvibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    ed.remove("switchvibration");
                    ed.putInt("switchvibration", 0);
                    ed.apply();

                } else {

                    ed.remove("switchvibration");
                    ed.putInt("switchvibration", 1);
                    ed.apply();
                }
            }
        });
        // Besides storing the flag, this handler ties slider visibility to the switch: on shows
        // and enables the brightness slider, off hides and disables it.
        check_autoBrightness.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    ed.remove("autoBrightness");
                    ed.putInt("autoBrightness", 0);
                    ed.apply();
                    seek_brightness.setEnabled(false);
                    seeklayout.setVisibility(View.GONE);
                    Log.e("seekbarproblem", "onCheckedChanged: if" );

                } else {

                    ed.remove("autoBrightness");
                    ed.putInt("autoBrightness", 1);
                    ed.apply();
                    seek_brightness.setEnabled(true);
                    seeklayout.setVisibility(View.VISIBLE);
                    Log.e("seekbarproblem", "onCheckedChanged: else" );
                }
            }
        });
        check_homeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    ed.remove("home_button");
                    ed.putInt("home_button", 0);
                    ed.apply();

                } else {

                    ed.remove("home_button");
                    ed.putInt("home_button", 1);
                    ed.apply();
                }
            }
        });

        check_batteryButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    ed.remove("battery_button");
                    ed.putInt("battery_button", 0);
                    ed.apply();

                } else {
                    ed.remove("battery_button");
                    ed.putInt("battery_button", 1);
                    ed.apply();

                }
            }
        });
        check_volumeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    ed.remove("volume_button");
                    ed.putInt("volume_button", 0);
                    ed.apply();

                } else {

                    ed.remove("volume_button");
                    ed.putInt("volume_button", 1);
                    ed.apply();
                }
            }
        });

        // Proximity, rotate and burn-in use the same 0/1 scheme written with a ternary. For
        // example, checking the rotate box stores rotate=1.
        check_proximity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ed.remove("proximity");
                ed.putInt("proximity", isChecked ? 1 : 0);
                ed.apply();
            }
        });
        check_rotate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ed.remove("rotate");
                ed.putInt("rotate", isChecked ? 1 : 0);
                ed.apply();
            }
        });
        check_burnin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ed.remove("burnin");
                ed.putInt("burnin", isChecked ? 1 : 0);
                ed.apply();
            }
        });

        // Proximity keeps its saved value, defaulting to 1. The API 20
        // check below must run after this so it can set the value back to 0. The restore switch
        // further down must run after both.
        ed.remove("proximity");
        // On first run the key is absent, `getInt` returns 1, and 1 is stored. An existing 0 or 1
        // is written back unchanged.
        ed.putInt("proximity", prefs.getInt("proximity", 1));
        ed.apply();
        // The battery row shows one of three outcomes. On API 23 and later it shows a toast if the
        // app is already exempt, and otherwise opens `showBatteryOptDialog`. Below API 23 it shows
        // a toast saying the feature is unsupported.
        bateryoptll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                // `isIgnoringBatteryOptimizations` exists only from API 23, so the call is guarded
                // by this version check.
                if (Build.VERSION.SDK_INT >= 23)
                {
                    if (pm.isIgnoringBatteryOptimizations(getPackageName())) {

                        Toast.makeText(SettingsActivity.this, "You have already disabled battery optimization!\nTo turn on battery optimization\nApp info>Battery>Battery optimization>Select app>Optimize.", Toast.LENGTH_SHORT).show();

                    } else {
                        // The dialog text comes from a string resource, while the header is set
                        // inside `showBatteryOptDialog`.
                        String batt_info = getResources().getString(R.string.batteryopt_info);
                        showBatteryOptDialog(batt_info);
                    }
                }
                else
                {
                    Toast.makeText(SettingsActivity.this, "Your device does not support battery optimization!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //Disable 'proximity' on versions where it is not supported
        if (Build.VERSION.SDK_INT < 20){
            // Disabling the switch keeps the user from changing it. The stored 0 is then read by
            // the proximity restore switch, so the control shows unchecked.
            check_proximity.setEnabled(false);
            subtxt_batteryopt.setText(getResources().getString(R.string.setting_proximity_not_support));
            ed.remove("proximity");
            ed.putInt("proximity", 0);
            ed.apply();
        }

        // Burn-in keeps its saved value, defaulting to 0, and the restore switch below sets
        // check_burnin from it.
        ed.remove("burnin");
        ed.putInt("burnin", prefs.getInt("burnin", 0));
        ed.apply();

        //Restore saved settings from SharedPreferences
        String tmp = prefs.getString("gestures_select", "Swipe up");
        switch (tmp) {
            case "Disabledgesture":
                gesturetxt.setText(getResources().getString(R.string.gesture_disable));
                break;
            case "Double tap":
                gesturetxt.setText(getResources().getString(R.string.gesture_doubletap));
                break;
            case "Swipe up":
                gesturetxt.setText(getResources().getString(R.string.gesture_swipeup));
                break;
            case "Swipe down":
                gesturetxt.setText(getResources().getString(R.string.gesture_swipedown));
                break;
            case "Shake":
                gesturetxt.setText(getResources().getString(R.string.gesture_shake));
                break;
            case "Single tap":
                gesturetxt.setText(getResources().getString(R.string.gesture_singletap));
                break;
            default:
                gesturetxt.setText(getResources().getString(R.string.gesture_singletap));
                break;
        }
        // Restore switches use these defaults for missing keys: home 1, vibration 0, battery 1,
        // timeFormat 0, volume 1, rotate 1, proximity 1, autoBrightness 1, burnin 0. A stored
        // value other than 0 or 1 matches no case and leaves the control as the layout set it.
        switch(prefs.getInt("home_button", 1)){
            case 0: check_homeButton.setChecked(false); break;
            case 1: check_homeButton.setChecked(true); break;
        }

        switch(prefs.getInt("switchvibration", 0)){
            case 0: switchvibration.setChecked(false); break;
            case 1: switchvibration.setChecked(true); break;
        }

        switch(prefs.getInt("battery_button", 1)){
            case 0: check_batteryButton.setChecked(false); break;
            case 1: check_batteryButton.setChecked(true); break;
        }
        switch(prefs.getInt("timeFormat", 0)){
            case 0: check_24h.setChecked(false); break;
            case 1: check_24h.setChecked(true); break;
        }

        switch(prefs.getInt("volume_button", 1)){
            case 0: check_volumeButton.setChecked(false); break;
            case 1: check_volumeButton.setChecked(true); break;
        }
        switch(prefs.getInt("rotate", 1)){
            case 0: check_rotate.setChecked(false); break;
            case 1: check_rotate.setChecked(true); break;
        }
        // Reads proximity after the API 20 override above, so on such devices this always takes
        // case 0.
        switch(prefs.getInt("proximity", 1)){
            case 0: check_proximity.setChecked(false); break;
            case 1: check_proximity.setChecked(true); break;
        }
        // The slider is enabled or hidden here directly as well, because `setChecked` fires the
        // autoBrightness listener only when it changes the switch state. If the layout already has
        // the saved state, the listener does not run.
        switch(prefs.getInt("autoBrightness", 1)){
            case 0: Log.e("seekbarproblem", "onCheckedChanged: case 0" ); check_autoBrightness.setChecked(false); seek_brightness.setEnabled(false);seeklayout.setVisibility(View.GONE); break;
            case 1: Log.e("seekbarproblem", "onCheckedChanged: case1" ); check_autoBrightness.setChecked(true); seek_brightness.setEnabled(true);seeklayout.setVisibility(View.VISIBLE);  break;
        }
        switch(prefs.getInt("burnin", 0)){
            case 0: check_burnin.setChecked(false); break;
            case 1: check_burnin.setChecked(true); break;
        }
        // Progress runs 0..95 and is shown offset by 5, so brightness never drops below 5%
        seek_brightness.setMax(95);
        // Runs before the listener is attached, so this reset does not touch the percentage label.
        seek_brightness.setProgress(0);
        // `onProgressChanged` shows progress plus 5, for example progress 45 gives "50%".
        // `onStopTrackingTouch` stores the raw progress (0..95) under "brightness", not the shown
        // percentage, so 45 is saved for "50%".
        seek_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.e("seekbarproblem", "onCheckedChanged: inprogress"+(i+5));
                int newbrightness=i+5;
                currentBrightness.setText(newbrightness+"%");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("seekbarproblem", "onCheckedChanged: starttrackingtouch"+seekBar.getProgress());

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reads the progress at the end of the drag, so only the final position is saved,
                // not each intermediate step.
                int b = seek_brightness.getProgress();
                // The first `apply()` commits the removal and the second commits the new value, so
                // there are two separate commits.
                ed.remove("brightness");
                ed.apply();
                    ed.putInt("brightness", b);
                    ed.apply();
                Log.e("seekbarproblem", "onCheckedChanged: stoptrackingtouch"+seekBar.getProgress());
            }
        });
        // Restores from the stored raw progress, and a missing key reads as 5. Each `setProgress`
        // call that changes the slider's progress goes through the listener attached above, which
        // rewrites the label as progress plus 5.
        if(prefs.getInt("brightness", 5)==0){
        Log.e("seekbarproblem", "onCheckedChanged: sp_brightness if" +(prefs.getInt("brightness", 5)));

        currentBrightness.setText((prefs.getInt("brightness", 5)+5)+"%");
        seek_brightness.setProgress(prefs.getInt("brightness", 5)-5);
    }
    else if(prefs.getInt("brightness", 5)==95){
        Log.e("seekbarproblem", "onCheckedChanged: sp_brightness else if" +(prefs.getInt("brightness", 5)));

        currentBrightness.setText((prefs.getInt("brightness", 5))+"%");
        seek_brightness.setProgress(prefs.getInt("brightness", 5)+5);
    }
    else {
        Log.e("seekbarproblem", "onCheckedChanged: sp_brightness else " +(prefs.getInt("brightness", 5)));
        currentBrightness.setText((prefs.getInt("brightness", 5))+"%");
        seek_brightness.setProgress(prefs.getInt("brightness", 5));
    }


    }

    /**
     * Looks up each view once in the `activity_setting` layout, so it needs `setContentView` to
     * have run. The casts assume each id has the view type named here, and a mismatch throws
     * `ClassCastException` on launch.
     */
    public void init() {seek_brightness=(SeekBar)findViewById(R.id.seek_brightness);
        currentBrightness=(TextView)findViewById(R.id.currentBrightness);
        check_burnin=(CheckBox) findViewById(R.id.check_burnin);
        check_24h=(SwitchCompat) findViewById(R.id.check_24h);
        check_autoBrightness=(SwitchCompat) findViewById(R.id.check_autoBrightness);
        check_homeButton=(SwitchCompat) findViewById(R.id.check_homeButton);
        check_batteryButton=(SwitchCompat) findViewById(R.id.check_batteryButton);
        check_volumeButton=(SwitchCompat) findViewById(R.id.check_volume);
        check_rotate= (CheckBox) findViewById(R.id.check_rotate);
        check_proximity=(SwitchCompat) findViewById(R.id.check_proximity);

        display_when_charge=(LinearLayout) findViewById(R.id.display_when_charge_btn);
        display_when_btry=(LinearLayout) findViewById(R.id.display_when_btry_btn);
        display_when_time=(LinearLayout) findViewById(R.id.display_when_time_btn);

        backbtn=(ImageView) findViewById(R.id.backbtn);
// Row, label and container for the gesture choice, notification dialog and brightness slider.
// `seeklayout` is shown or hidden with the autoBrightness switch.
gestureselect=(LinearLayout) findViewById(R.id.gestureselect);
gesturetxt=(TextView) findViewById(R.id.gesturetxt);
notification=(LinearLayout) findViewById(R.id.notification);
seeklayout=(LinearLayout)findViewById(R.id.seeklayout);
switchvibration=(SwitchCompat) findViewById(R.id.switchvibration);
subtxt_batteryopt=(TextView)findViewById(R.id.subtxt_batteryopt);
// `bateryoptll` is the clickable battery-optimization row, and `subtxt_batteryopt` is the text
// view that `onCreate` rewrites on devices below API 20.
bateryoptll=(LinearLayout) findViewById(R.id.bateryoptll);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Handles the return from the exemption request started with code 121 in
     * `showBatteryOptDialog`. Below API 23 `isIgnoring` stays false. Either way the outcome is
     * only logged and no preference or view changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 is the same literal passed to `startActivityForResult` in `showBatteryOptDialog`, so
        // both must change together.
        if (requestCode == 121) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            boolean isIgnoring=false;
            if (Build.VERSION.SDK_INT >= 23){
                isIgnoring = pm.isIgnoringBatteryOptimizations(getPackageName());
            }
            if (isIgnoring) {
                Log.e("hey","onActivityResult: if");
            } else {
                Log.e("hey","onActivityResult: else");
            }
        }
    }

    /**
     * Restarts AODService only if it is currently running: stop then start, so a new instance is
     * created after this screen closes. When it is not running, nothing is started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isServiceRunning()){
            stopService(new Intent(SettingsActivity.this, AODService.class));
            startService(new Intent(SettingsActivity.this, AODService.class));
        }
    }

    /**
     * Scans the running-service list, with no limit on count, for a component whose class name
     * equals AODService's fully qualified name. It returns on the first match and returns false
     * when none is found.
     */
    public boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // From Android 8 onward this call reports only the caller's own services, which still
        // covers AODService because it belongs to this app.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AODService.class.getName().equals(service.service.getClassName())) {
                Log.e("debuggung mode","SettingsActivity if equal");
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a modal prompt that only its two buttons can close, since `setCancelable(false)`
     * ignores back and outside taps. OK opens the system app-details screen for this package, and
     * Cancel just dismisses.
     */
    public void removeNoti() {
        final Dialog promptsView_pixel = new Dialog(SettingsActivity.this);
        promptsView_pixel.setContentView(R.layout.dialog_removenotification);
        // A transparent window background lets only the layout's cards show instead of the default
        // dialog frame.
        promptsView_pixel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        promptsView_pixel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        promptsView_pixel.setCancelable(false);
        promptsView_pixel.show();
        CardView ok_btn=(CardView)promptsView_pixel.findViewById(R.id.dialog_ok);
        CardView cancel_bth=(CardView)promptsView_pixel.findViewById(R.id.dialog_cancel);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // `ACTION_APPLICATION_DETAILS_SETTINGS` takes a "package:" URI naming the app
                // whose details page to open, here this app's own package.
                Uri uri = Uri.parse("package:" + SettingsActivity.this.getPackageName());
                intent.setData(uri);
                startActivity(intent);
                // Dismissed after `startActivity`, so the dialog is gone when the user comes back
                // from the settings page.
                promptsView_pixel.dismiss();
            }
        });
        cancel_bth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptsView_pixel.dismiss();
            }
        });
    }

    /**
     * Builds the gesture dialog, pre-checks the saved choice, and on OK stores the new choice and
     * updates `gesturetxt`. The listeners are attached before `dialog.show()` at the end.
     */
    public void gesturesSelection() {

        final Dialog dialog = new Dialog(SettingsActivity.this);
        dialog.setContentView(R.layout.dialog_gestureselection);
        Window window = dialog.getWindow();
        // Set after `setContentView` so the dialog spans the screen width, while its height
        // follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        CardView ok_btn = (CardView) dialog.findViewById(R.id.dialog_ok);
        CardView cancel_btn = (CardView) dialog.findViewById(R.id.dialog_cancel);
        final RadioButton gesture_disable = (RadioButton) dialog.findViewById(R.id.gesture_disable);
        final RadioButton gesture_singletap = (RadioButton) dialog.findViewById(R.id.gesture_singletap);
        final RadioButton gesture_doubletap = (RadioButton) dialog.findViewById(R.id.gesture_doubletap);
        final RadioButton gesture_swipeup = (RadioButton) dialog.findViewById(R.id.gesture_swipeup);
        final RadioButton gesture_swipedown = (RadioButton) dialog.findViewById(R.id.gesture_swipedown);
        final RadioButton gesture_shake = (RadioButton) dialog.findViewById(R.id.gesture_shake);

        // Pre-selection uses the same keys and default ("Swipe up") as the restore code in
        // `onCreate`. A value matching no case checks single tap.
        switch (prefs.getString("gestures_select", "Swipe up")) {
            case "Disabledgesture":
                gesture_disable.setChecked(true);
                break;
            case "Single tap":
                gesture_singletap.setChecked(true);
                break;
            case "Swipe up":
                gesture_swipeup.setChecked(true);
                break;
            case "Swipe down":
                gesture_swipedown.setChecked(true);
                break;
            case "Shake":
                gesture_shake.setChecked(true);
                break;
            case "Double tap":
                gesture_doubletap.setChecked(true);
                break;
            default:
                gesture_singletap.setChecked(true);
                break;
        }



        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The disabled choice stores the fixed key "Disabledgesture" and shows a resource
                // string. The other choices store and show the radio button's label text, which
                // matches the restore cases only when that text reads exactly "Single tap", "Swipe
                // up" and so on.
                if (gesture_disable.isChecked()) {
                    selectedSuperStar = "Disabledgesture";
                    gesturetxt.setText(getResources().getString(R.string.gesture_disable));
                }
                else if (gesture_singletap.isChecked()) {
                    selectedSuperStar = gesture_singletap.getText().toString();
                    gesturetxt.setText(selectedSuperStar);
                }
                else if (gesture_doubletap.isChecked()) {
                    selectedSuperStar = gesture_doubletap.getText().toString();
                    gesturetxt.setText(selectedSuperStar);
                }
                else if (gesture_swipeup.isChecked()) {
                    selectedSuperStar = gesture_swipeup.getText().toString();
                    gesturetxt.setText(selectedSuperStar);
                }
                else if (gesture_swipedown.isChecked()) {
                    selectedSuperStar = gesture_swipedown.getText().toString();
                    gesturetxt.setText(selectedSuperStar);
                }
                else if (gesture_shake.isChecked()) {
                    selectedSuperStar = gesture_shake.getText().toString();
                    gesturetxt.setText(selectedSuperStar);
                }

                // If no button is checked, `selectedSuperStar` keeps its earlier value, or null if
                // no choice has been confirmed yet. Passing null to `putString` removes the key,
                // so the next read returns the "Swipe up" default.
                ed.remove("gestures_select");
                ed.putString("gestures_select", (selectedSuperStar));
                ed.apply();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Dialog for the charging-state rule stored under "display_aod_when". Pre-selection reads
     * "Both", "While charging" or "While not charging", and any other value checks Both.
     */
    public void amoledDisplaySelection() {

        final Dialog dialog = new Dialog(SettingsActivity.this);
        dialog.setContentView(R.layout.dialog_displayamoled);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        CardView ok_btn=(CardView)dialog.findViewById(R.id.dialog_ok);
        CardView cancel_btn=(CardView)dialog.findViewById(R.id.dialog_cancel);
        final RadioButton rules_both_charging = (RadioButton) dialog.findViewById(R.id.rules_both_charging);
        final RadioButton rules_while_charging = (RadioButton) dialog.findViewById(R.id.rules_while_charging);
        final RadioButton rules_while_not_charging = (RadioButton) dialog.findViewById(R.id.rules_while_not_charging);
        switch(prefs.getString("display_aod_when", "Both")){
            case "Both":rules_both_charging.setChecked(true);break;
            case "While charging":rules_while_charging.setChecked(true);break;
            case "While not charging":rules_while_not_charging.setChecked(true);break;
            default:rules_both_charging.setChecked(true);break;
        }


        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Takes the first checked button in order and stores its label text, so the stored
                // string is whatever the layout's button text says.
                if (rules_both_charging.isChecked()){selecteddisplayaodwhen=rules_both_charging.getText().toString();}
                else if (rules_while_charging.isChecked()){selecteddisplayaodwhen=rules_while_charging.getText().toString();}
                else if (rules_while_not_charging.isChecked()){selecteddisplayaodwhen=rules_while_not_charging.getText().toString();}

                // As with the gesture dialog, if nothing is checked the field's earlier value,
                // possibly null, is written.
                ed.remove("display_aod_when");
                ed.putString("display_aod_when", (selecteddisplayaodwhen));
                ed.apply();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Dialog for the battery threshold. The stored int maps straight to a button, for example 30
     * checks `rules_battery_30`, and an unmatched value checks "always" (0).
     */
    public void amoledDisplayBtrySelection() {

        final Dialog dialog = new Dialog(SettingsActivity.this);
        dialog.setContentView(R.layout.dialog_displaybtryamoled);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        CardView ok_btn=(CardView)dialog.findViewById(R.id.dialog_ok);
        CardView cancel_btn=(CardView)dialog.findViewById(R.id.dialog_cancel);
        final RadioButton rules_always = (RadioButton) dialog.findViewById(R.id.rules_always);
        final RadioButton rules_battery_10 = (RadioButton) dialog.findViewById(R.id.rules_battery_10);
        final RadioButton rules_battery_20 = (RadioButton) dialog.findViewById(R.id.rules_battery_20);
        final RadioButton rules_battery_30 = (RadioButton) dialog.findViewById(R.id.rules_battery_30);
        final RadioButton rules_battery_50 = (RadioButton) dialog.findViewById(R.id.rules_battery_50);
        final RadioButton rules_battery_70 = (RadioButton) dialog.findViewById(R.id.rules_battery_70);
        final RadioButton rules_battery_90 = (RadioButton) dialog.findViewById(R.id.rules_battery_90);
        switch(prefs.getInt("display_aod_when_battery", 0)){
            case 0:rules_always.setChecked(true);break;
            case 10:rules_battery_10.setChecked(true);break;
            case 20:rules_battery_20.setChecked(true);break;
            case 30:rules_battery_30.setChecked(true);break;
            case 50:rules_battery_50.setChecked(true);break;
            case 70:rules_battery_70.setChecked(true);break;
            case 90:rules_battery_90.setChecked(true);break;
            default:rules_always.setChecked(true);break;
        }
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Buttons are tested in order, so only the first checked one sets the value. If
                // none is checked, the field keeps the value from the last OK press, or 0 if there
                // was none.
                if (rules_always.isChecked()) {
                    selecteddisplaybtryaodwhen = 0;
                }
                else if (rules_battery_10.isChecked()) {
                    selecteddisplaybtryaodwhen = 10;
                }
                else if (rules_battery_20.isChecked()) {
                    selecteddisplaybtryaodwhen = 20;
                }
                else if (rules_battery_30.isChecked()) {
                    selecteddisplaybtryaodwhen = 30;
                }
                else if (rules_battery_50.isChecked()) {
                    selecteddisplaybtryaodwhen = 50;
                }
                else if (rules_battery_70.isChecked()) {
                    selecteddisplaybtryaodwhen = 70;
                }
                else if (rules_battery_90.isChecked()) {
                    selecteddisplaybtryaodwhen = 90;
                }

                // The saved int is read back by the switch at the top of this method the next time
                // the dialog opens.
                ed.remove("display_aod_when_battery");
                ed.putInt("display_aod_when_battery",selecteddisplaybtryaodwhen);
                ed.apply();
                dialog.dismiss();

            }
        });
        dialog.show();
    }
    /**
     * Dialog for the idle-time setting. Stored ints 0, 1, 2, 5, 10, 15, 30 and 60 map to the
     * buttons, and any other value checks "disabled".
     */
    public void amoledDisplayTimeSelection() {

        final Dialog dialog = new Dialog(SettingsActivity.this);
        dialog.setContentView(R.layout.dialog_displaytimeamoled);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        CardView ok_btn=(CardView)dialog.findViewById(R.id.dialog_ok);
        CardView cancel_btn=(CardView)dialog.findViewById(R.id.dialog_cancel);
        final RadioButton rules_disabled = (RadioButton) dialog.findViewById(R.id.rules_disabled);
        final RadioButton rules_minutes_1 = (RadioButton) dialog.findViewById(R.id.rules_minutes_1);
        final RadioButton rules_minutes_2 = (RadioButton) dialog.findViewById(R.id.rules_minutes_2);
        final RadioButton rules_minutes_5 = (RadioButton) dialog.findViewById(R.id.rules_minutes_5);
        final RadioButton rules_minutes_10 = (RadioButton) dialog.findViewById(R.id.rules_minutes_10);
        final RadioButton rules_minutes_15 = (RadioButton) dialog.findViewById(R.id.rules_minutes_15);
        final RadioButton rules_minutes_30 = (RadioButton) dialog.findViewById(R.id.rules_minutes_30);
        final RadioButton rules_hour = (RadioButton) dialog.findViewById(R.id.rules_hour);
        switch(prefs.getInt("display_aod_when_time", 0)){
            case 0:rules_disabled.setChecked(true);break;
            case 1:rules_minutes_1.setChecked(true);break;
            case 2:rules_minutes_2.setChecked(true);break;
            case 5:rules_minutes_5.setChecked(true);break;
            case 10:rules_minutes_10.setChecked(true);break;
            case 15:rules_minutes_15.setChecked(true);break;
            case 30:rules_minutes_30.setChecked(true);break;
            case 60:rules_hour.setChecked(true);break;
            default:rules_disabled.setChecked(true);break;
        }
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Choosing `rules_hour` stores 60, which the `case 60` above reads back to
                // re-check it. If nothing is checked, the field keeps its previous value, or 0 if
                // no choice has been confirmed yet.
                if(rules_disabled.isChecked()){selecteddisplaytimeaodwhen=0;}
                else if (rules_minutes_1.isChecked()){selecteddisplaytimeaodwhen=1;}
                else if (rules_minutes_2.isChecked()){selecteddisplaytimeaodwhen=2;}
                else if (rules_minutes_5.isChecked()){selecteddisplaytimeaodwhen=5;}
                else if (rules_minutes_10.isChecked()){selecteddisplaytimeaodwhen=10;}
                else if (rules_minutes_15.isChecked()){selecteddisplaytimeaodwhen=15;}
                else if (rules_minutes_30.isChecked()){selecteddisplaytimeaodwhen=30;}
                else if (rules_hour.isChecked()){selecteddisplaytimeaodwhen=60;}

                // The same remove, put and `apply()` sequence as the other dialogs, and the dialog
                // closes only after the value is staged.
                ed.remove("display_aod_when_time");
                ed.putInt("display_aod_when_time",selecteddisplaytimeaodwhen);
                ed.apply();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    //BATTERY OPTIMIZE
    public void showBatteryOptDialog(String message)
    {
        // Reuses the `dialog_removenotification` layout and replaces its header and body text, so
        // that layout must keep the `header_dialog` and `txt_dialog` ids. Like the other prompts,
        // it can be closed only by its buttons.
        final Dialog promptsView_pixel = new Dialog(SettingsActivity.this);
        promptsView_pixel.setContentView(R.layout.dialog_removenotification);
        promptsView_pixel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        promptsView_pixel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        promptsView_pixel.setCancelable(false);
        promptsView_pixel.show();
        CardView ok_btn=(CardView)promptsView_pixel.findViewById(R.id.dialog_ok);
        CardView cancel_bth=(CardView)promptsView_pixel.findViewById(R.id.dialog_cancel);
        TextView headerView = (TextView) promptsView_pixel.findViewById(R.id.header_dialog);
        TextView infoView = (TextView) promptsView_pixel.findViewById(R.id.txt_dialog);
        headerView.setText(getResources().getString(R.string.batteryopt));
        infoView.setText(message);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Asks the system to exempt this package from battery optimization. The user's
                // answer comes back through `onActivityResult` with code 121.
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + SettingsActivity.this.getPackageName()));
                startActivityForResult(intent, 121);
                // `cancel()` closes the prompt right after launching the request. No cancel
                // listener is set, so it behaves like `dismiss()` here.
                promptsView_pixel.cancel();
            }
        });
        cancel_bth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the prompt without launching the request, so the battery setting
                // is left as it was.
                promptsView_pixel.dismiss();
            }
        });
    }


}
