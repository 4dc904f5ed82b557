/*
 * Runs the screen that switches the clock display services on and off and lists preset digital and
 * emoji clock themes. A "service" flag in the AOD_PREFERENCENAME_DIGITAL preferences (1 on, 2 off)
 * drives the switch. The switch's change listener checks phone-state permission, overlay
 * permission and, on MIUI, an app-op before it starts MainService and BatteryService; if a check
 * fails it opens a permission bottom sheet, and that sheet's onCloseClick callback repeats the
 * checks. On the first launch two tasks insert preset theme rows through the view model, and
 * LiveData observers rebuild the horizontal theme lists from the stored rows. Tapping a theme
 * opens a preview, and the custom design button opens a sheet that starts an editor with a new
 * model.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import digitalclock.wallplive.dispaod.Adapters.PreDigitalClockThemesAdapter;
import digitalclock.wallplive.dispaod.Adapters.PreEmojiClockThemesAdapter;
import digitalclock.wallplive.dispaod.Classes.BaseTask;
import digitalclock.wallplive.dispaod.Classes.TaskRunner;
import digitalclock.wallplive.dispaod.Enums.Clock_Enum;
import digitalclock.wallplive.dispaod.Fragments.BottomSheetFragment;
import digitalclock.wallplive.dispaod.Fragments.Bottomsheet_newclockFragment;
import digitalclock.wallplive.dispaod.Interfaces.IC_OnBottomSheetItemClick;
import digitalclock.wallplive.dispaod.Interfaces.PreDclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.PreemojiclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Services.AODService;
import digitalclock.wallplive.dispaod.Services.BatteryService;
import digitalclock.wallplive.dispaod.Services.MainService;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;
import digitalclock.wallplive.dispaod.Utils.RomUtils;
import digitalclock.wallplive.dispaod.ViewModels.AddClockViewModel;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;
import digitalclock.wallplive.dispaod.databinding.ActivityMainAodclockBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Acts as the click listener for its own header buttons, the position listener for both theme
 * adapters and the receiver of the bottom sheet's callback, so all of these callbacks run on this
 * one instance and share its fields.
 */
public class Main_aod_clock_Activity extends AppCompatActivity implements View.OnClickListener, PreemojiclockThemesPositionListener, PreDclockThemesPositionListener, IC_OnBottomSheetItemClick {
    /**
     * Inflated in onCreate; every view access goes through it, so it must be set before any
     * listener, observer or task touches the UI.
     */
    ActivityMainAodclockBinding binding;

    /**
     * Elapsed-realtime stamp of the last accepted click. The custom design, back and creations
     * buttons share it, so a click on one of them starts a one-second block for the others as
     * well.
     */
    public long mLastClickTime = 0;
    SharedPreferences.Editor ed;
    SharedPreferences.Editor edpre;
    SharedPreferences prefs;
    SharedPreferences prefs_preDigital;
    PreDigitalClockThemesAdapter digitalClockThemesAdapter;
    PreEmojiClockThemesAdapter emojiClockThemesAdapter;
    BottomSheetFragment bottomSheetFragment;
    Bottomsheet_newclockFragment bottomsheet_newclockFragment;
    /**
     * One-based theme number. The digital adapter receives it minus one as an index, so the
     * default 1 selects and scrolls to index 0. onCreate overwrites it from AOD_KEY_THEME when
     * that key exists.
     */
    public int default_themepostion = 1;
    /**
     * Emoji themes are numbered from 71, the same numbers the emoji seeding task inserts, so 71 -
     * 71 gives adapter index 0.
     */
    public int default_emojithemepostion = 71;

    /**
     * Null until isFirstTime runs once; after that it caches the answer for the life of this
     * instance.
     */
    private Boolean firstTime = null;
    /**
     * ViewModelProvider returns one instance per class and owner, so this field and
     * clockViewModelEmoji refer to the same object; the emoji seeding task also inserts through
     * clockViewModel.
     */
    AddClockViewModel clockViewModel;
    AddClockViewModel clockViewModelEmoji;
    /**
     * Latest rows delivered by the digital observer. Theme clicks index into it by adapter
     * position, so it has to stay the list the adapter was built from.
     */
    private List<Model_DigitalClock> adapter_themeList;
    private List<Model_DigitalClock> adapter_themeListemoji;
    Dialog dialogTransparent;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById below, or the ad placeholder and the
        // switch container would not be found.
        binding = ActivityMainAodclockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdsHelper.loadNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_native_small_placeholder), false);
        // Mode 0 is MODE_PRIVATE. The first store holds the service flag and related keys; the
        // second holds the chosen theme number.
        prefs = getApplicationContext().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", 0);
        prefs_preDigital = getApplicationContext().getSharedPreferences("AOD_PREDIGITALPREFERENCENAME", 0);
        ed = prefs.edit();
        edpre = prefs_preDigital.edit();

        // When a caller launches this screen with IFSERVICEISNOTRUNING set to true, a
        // non-cancelable highlight points at the switch area. Tapping it clicks the switch only if
        // the switch is off, which turns it on and runs the change listener registered further
        // down.
        if (getIntent() != null && getIntent().hasExtra("IFSERVICEISNOTRUNING")) {
            if (getIntent().getBooleanExtra("IFSERVICEISNOTRUNING", false)) {
                Log.e("hghhgh", "onCreate: ");
                TapTargetView.showFor(this,
                        TapTarget.forView(findViewById(R.id.ll_switch), "Turn ON AOD Service", "Please start a service first to set AOD screen.")
                                .outerCircleColor(R.color.deselectedtabs)
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.white)
                                .titleTextSize(20)
                                .titleTextColor(R.color.white)
                                .descriptionTextSize(15)
                                .descriptionTextColor(R.color.white)
                                .textColor(R.color.white)
                                .textTypeface(Typeface.SANS_SERIF)
                                .dimColor(R.color.black)
                                .drawShadow(true)
                                .cancelable(false)
                                .tintTarget(false)
                                .transparentTarget(false), new TapTargetView.Listener() {
                            @Override
                            public void onTargetClick(TapTargetView view) {
                                super.onTargetClick(view);
                                if (!binding.serviceSwitch.isChecked()) {
                                    binding.serviceSwitch.performClick();
                                }
                            }
                        });
            }
        }
        // A missing key falls back to 1. A stored value of 5 would make the digital list select
        // and scroll to index 4.
        if(prefs_preDigital.contains("AOD_KEY_THEME")){
            default_themepostion=prefs_preDigital.getInt("AOD_KEY_THEME", 1);
            Log.e("Preferencevalues","themeposition if "+  default_themepostion);
        }else{
            default_themepostion=1;
        }
        initClickListeners();
        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        clockViewModelEmoji = new ViewModelProvider(this).get(AddClockViewModel.class);

        // Seeding happens only when the first_time preference says so. Each task goes through its
        // own TaskRunner and toggles only its own progress bar and theme row.
        if (isFirstTime()) {
            Log.e("dfgdd", "onCreate: ");

            new TaskRunner().executeAsync(new NetworkTask(this));
            new TaskRunner().executeAsync(new NetworkTaskemoji(this));
        }


        // The observer is tied to this activity as lifecycle owner, so it receives lists only
        // while the activity is at least started, and it runs again whenever the LiveData delivers
        // a new list.
        clockViewModel.getAllOriginalSpeedData().observe(this, new Observer<List<Model_DigitalClock>>() {
            @Override
            public void onChanged(List<Model_DigitalClock> internetSpeeds) {

                adapter_themeList = new ArrayList<>();
                adapter_themeList = internetSpeeds;
                // For an empty list no adapter is built. On first launch, the seeding task's
                // completion step is then what hides the progress bar.
                if (adapter_themeList.size() > 0) {
                    Log.e("edtgedtet", "onChanged: ");
                    settingDigitalThemeData();
                }

            }
        });

        // The same pattern for emoji themes, fed by a separate query on the same view model
        // instance.
        clockViewModelEmoji.getAllOriginalEmojiData().observe(this, new Observer<List<Model_DigitalClock>>() {
            @Override
            public void onChanged(List<Model_DigitalClock> internetSpeeds) {

                adapter_themeListemoji = new ArrayList<>();
                adapter_themeListemoji = internetSpeeds;
                if (adapter_themeListemoji.size() > 0) {
                    Log.e("edtgedtet", "onChanged: ");
                    settingEmojiThemeData();

                }

            }
        });

        // Registered before the stored state is applied below. The setChecked calls in the switch
        // statement, in onResume and in onCloseClick therefore also run this listener whenever
        // they actually change the checked state.
        binding.serviceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning off stores 2 under "service" and stops both services; removing the key
                // before putting it leaves the same final value.
                if (!b) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("service");
                    editor.apply();
                    editor.putInt("service", 2);
                    editor.apply();
                    stopService(new Intent(Main_aod_clock_Activity.this, MainService.class));
                    stopService(new Intent(Main_aod_clock_Activity.this, BatteryService.class));
                    Log.e("PermissionActivity", "isnot checked");
                } else {
                    // Turning on needs three things: READ_PHONE_STATE granted (isCallAllowed
                    // returns true when it is not), overlay permission, and on MIUI the app-op
                    // check as well. If any is missing, the permission sheet opens instead, and
                    // the switch stays checked until onResume or onCloseClick resets it.
                    if (RomUtils.checkIsMiuiRom()) {
                        // When all checks pass, "service" becomes 1 and AOD_KEY_SERVICE_DIGI is
                        // written as false before both services start.
                        if (!isCallAllowed() && isDrawoverOtherAllowed() && isMiUiPermissionAllowed()) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.remove("service");
                            editor.apply();
                            editor.putInt("service", 1);
                            editor.apply();
                            editor.remove("AOD_KEY_SERVICE_DIGI");
                            editor.apply();
                            editor.putBoolean("AOD_KEY_SERVICE_DIGI", false);
                            editor.apply();
                            Log.e("AODServiceCheck", "checkedstate:ON");
                            startService(new Intent(Main_aod_clock_Activity.this, MainService.class));
                            startService(new Intent(Main_aod_clock_Activity.this, BatteryService.class));
                        } else {
                            // The sheet receives this activity twice: as its context and as the
                            // IC_OnBottomSheetItemClick receiver for onCloseClick.
                            bottomSheetFragment = new BottomSheetFragment(Main_aod_clock_Activity.this, Main_aod_clock_Activity.this);
                            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                        }
                    } else {
                        if (!isCallAllowed() && isDrawoverOtherAllowed()) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.remove("service");
                            editor.apply();
                            editor.putInt("service", 1);
                            editor.apply();
                            editor.remove("AOD_KEY_SERVICE_DIGI");
                            editor.apply();
                            editor.putBoolean("AOD_KEY_SERVICE_DIGI", false);
                            editor.apply();
                            Log.e("AODServiceCheck", "checkedstate:ON");
                            startService(new Intent(Main_aod_clock_Activity.this, MainService.class));
                            startService(new Intent(Main_aod_clock_Activity.this, BatteryService.class));
                            // When a caller opened this screen to get the service running, it
                            // reports RESULT_OK and closes once the services have been started.
                            if (getIntent().hasExtra("IFSERVICEISNOTRUNING")) {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } else {
                            bottomSheetFragment = new BottomSheetFragment(Main_aod_clock_Activity.this, Main_aod_clock_Activity.this);
                            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                        }

                    }

                }


            }
        });


        // Restores the saved mode, defaulting to 2 (off) when the key is absent. Values other than
        // 1 and 2 leave the switch as it was inflated.
        int serviceMode = prefs.getInt("service", 2);
        switch (serviceMode) {
            // Service enabled
            case 1: {
                // If the switch starts unchecked, checking it runs the listener's start path. The
                // explicit start below repeats the permission test; calling startService on a
                // service that is already running delivers another start command rather than
                // creating a second instance.
                binding.serviceSwitch.setChecked(true);
                if (!isCallAllowed() && isDrawoverOtherAllowed()
                        && (!RomUtils.checkIsMiuiRom() || isMiUiPermissionAllowed())) {
                    startService(new Intent(Main_aod_clock_Activity.this, MainService.class));
                    startService(new Intent(Main_aod_clock_Activity.this, BatteryService.class));
                }
            }
            break;

            // Service disabled
            case 2: {
                // Unchecking a switch that is already unchecked does not fire the listener, so the
                // services are stopped explicitly here.
                binding.serviceSwitch.setChecked(false);
                stopService(new Intent(Main_aod_clock_Activity.this, MainService.class));
                stopService(new Intent(Main_aod_clock_Activity.this, BatteryService.class));
            }
            break;
        }


    }


    /**
     * Routes the four header buttons to onClick on this activity.
     */
    private void initClickListeners() {
        binding.customdesign.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
        binding.backbtn.setOnClickListener(this);
        binding.myCreation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customdesign:
                // With the last accepted click at 5000 ms, a click at 5600 ms gives 600 < 1000 and
                // is dropped. A click at 6100 ms is accepted and becomes the new stamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Each tap builds a new sheet, and its callback chooses between the digital editor
                // and the emoji editor.
                bottomsheet_newclockFragment = new Bottomsheet_newclockFragment(false);
                bottomsheet_newclockFragment.setOnTextEditorListener(new Bottomsheet_newclockFragment.StickerEditor() {

                    @Override
                    public void onCancel() {
                        bottomsheet_newclockFragment.dismiss();
                    }

                    @Override
                    public void onClickonbtn(Clock_Enum cn) {
                        // For the digital choice, a new model numbered 1, with the first font and
                        // no emoji, goes to DigitalClockActivity under
                        // INTENT_MODEL_FOR_DIGITALAODEDITOR. The counted interstitial helper is
                        // called after the editor starts.
                        if (Clock_Enum.DIGITAL_AOD.equals(cn)) {
                            Model_DigitalClock clock = new Model_DigitalClock(1, 1, ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1)
                                    , ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock01)
                                    ,(String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(0),
                                    null, null, null, 0, true, null,"dd MMM yyyy");
                            Intent intent= new Intent(Main_aod_clock_Activity.this
                                    , DigitalClockActivity.class);
                            intent.putExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR"
                                    , clock);
                            startActivity(intent);
                            AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(Main_aod_clock_Activity.this);
                        } else if (Clock_Enum.EMOJI_AOD.equals(cn)) {
                            // For the emoji choice, the model is numbered 71 and gets the first
                            // emoji path, and the intent also carries INTENT_EMOJI_FROMCREATENEW
                            // set to true.
                            Model_DigitalClock clock = new Model_DigitalClock(71, 71, ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1)
                                    , ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock01)
                                    ,(String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(0),
                                    null, null, null, 0, true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(0),"dd MMM yyyy");
                            Intent intent=new Intent(Main_aod_clock_Activity.this, EmojiClockActivity.class);
                            intent.putExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR", clock);
                            intent.putExtra("INTENT_EMOJI_FROMCREATENEW",true);
                            startActivity(intent);
                            AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(Main_aod_clock_Activity.this);
                        }
                        // The sheet is dismissed after either choice, and also after any other
                        // enum value.
                        if(bottomsheet_newclockFragment!=null){
                            bottomsheet_newclockFragment.dismiss();
                        }
                        Log.e("ghghg", "onClickonbtn: "+cn );
                        }});
                bottomsheet_newclockFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                break;
            case R.id.backbtn:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Back goes through onBackPressed, which here only calls the superclass.
                onBackPressed();
                break;
            // Settings is the only header button without the one-second debounce.
            case R.id.setting:
                startActivity(new Intent(Main_aod_clock_Activity.this, SettingsActivity.class));
                AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(this);
                break;
            case R.id.myCreation:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(Main_aod_clock_Activity.this, CreationActivity.class));
                AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(this);
                break;
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
    }


    @Override
    protected void onResume() {
        Log.e("tgy", "onResume:");
        // Permissions may have been revoked while the activity was in the background
        if (bottomSheetFragment != null && !bottomSheetFragment.isVisible()) {
            // The re-check runs only when a permission sheet has been created and is not showing,
            // and only while the switch is on. A failed check unchecks the switch, which runs the
            // listener's off path (flag set to 2, services stopped), and then a new sheet is
            // shown.
            if (binding.serviceSwitch.isChecked()) {
                if (RomUtils.checkIsMiuiRom()) {
                    if (isCallAllowed() || !isDrawoverOtherAllowed() || !isMiUiPermissionAllowed()) {
                        binding.serviceSwitch.setChecked(false);
                        Log.e("AODServiceCheck", "MIUI permission not allowed");

                        bottomSheetFragment = new BottomSheetFragment(Main_aod_clock_Activity.this, Main_aod_clock_Activity.this);
                        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                    }
                } else {
                    if (isCallAllowed() || !isDrawoverOtherAllowed()) {
                        Log.e("frswr", "onresume: " + binding.serviceSwitch.isChecked());
                        binding.serviceSwitch.setChecked(false);
                        bottomSheetFragment = new BottomSheetFragment(Main_aod_clock_Activity.this, Main_aod_clock_Activity.this);
                        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                    }
                }
            }
        }
        // Finally, the switch is synced with the stored flag. After the failure path above, the
        // listener has already written 2; apply updates the in-memory preferences at once, so this
        // read sees 2 and keeps the switch off.
        if (prefs.getInt("service", 2) == 1) {
            binding.serviceSwitch.setChecked(true);

        } else {
            binding.serviceSwitch.setChecked(false);

        }
        super.onResume();
    }


    private boolean isNotiPermissionAllowed() {

        final Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(Main_aod_clock_Activity.this);
        final String packageName = Main_aod_clock_Activity.this.getPackageName();
        for (String pack : packageNames) {
            if (pack == null) {
                Log.e("debuggung mode", "isNotiPermissionAllowed--> if null ");

            } else {
                if (pack.equals(packageName)) {
                    Log.e("debuggung mode", "isNotiPermissionAllowed--> if not null ");
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Returns true when READ_PHONE_STATE is not granted, so callers treat !isCallAllowed() as the
     * granted case.
     */
    private boolean isCallAllowed() {
        return ContextCompat.checkSelfPermission(Main_aod_clock_Activity.this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Wraps Settings.canDrawOverlays for this activity.
     */
    private boolean isDrawoverOtherAllowed() {
        if (Settings.canDrawOverlays(Main_aod_clock_Activity.this)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used only on MIUI paths, where the overlay app-op is queried directly on top of the Settings
     * check.
     */
    public boolean isMiUiPermissionAllowed() {
        return canDrawOverlaysUsingReflection();
    }

    /**
     * Calls AppOpsManager.checkOp(int, int, String) through reflection, passing the calling uid
     * and this package, and returns true only for MODE_ALLOWED. Any exception, such as the method
     * not being found or the invoke throwing, returns false, so the switch stays blocked.
     */
    public boolean canDrawOverlaysUsingReflection() {

        try {

            AppOpsManager manager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            Class clazz = AppOpsManager.class;
            Method dispatchMethod = clazz.getMethod("checkOp", new Class[]{int.class, int.class, String.class});
            //AppOpsManager.OP_SYSTEM_ALERT_WINDOW = 24

            int mode = (Integer) dispatchMethod.invoke(manager, new Object[]{24, Binder.getCallingUid(), getApplicationContext().getPackageName()});
            return AppOpsManager.MODE_ALLOWED == mode;

        } catch (Exception e) {

            return false;
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a new adapter from adapter_themeList each time the digital observer delivers rows,
     * then selects and scrolls to default_themepostion - 1 (index 0 for the default 1). It also
     * hides the progress bar and shows the theme row.
     */
    public void settingDigitalThemeData() {
        Log.e("edtgedtet", "onBindViewHolder: " + adapter_themeList.size());
        binding.progressbar.setVisibility(View.GONE);
        binding.llBgthemes.setVisibility(View.VISIBLE);
        digitalClockThemesAdapter = new PreDigitalClockThemesAdapter(Main_aod_clock_Activity.this, default_themepostion - 1, adapter_themeList, this,false,false);
        binding.recyclerViewDigitalclocks.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewDigitalclocks.getLayoutManager().scrollToPosition(default_themepostion - 1);
        binding.recyclerViewDigitalclocks.setAdapter(digitalClockThemesAdapter);
        digitalClockThemesAdapter.notifyDataSetChanged();

    }

    /**
     * The emoji counterpart. The adapter index is default_emojithemepostion - 71, so the default
     * 71 maps to index 0 and 75 would map to 4.
     */
    public void settingEmojiThemeData() {
        binding.progressbaremoji.setVisibility(View.GONE);
        binding.llEmojithemes.setVisibility(View.VISIBLE);
        emojiClockThemesAdapter = new PreEmojiClockThemesAdapter(Main_aod_clock_Activity.this, default_emojithemepostion - 71, adapter_themeListemoji, this,false,false);
        binding.recyclerViewEmojiclocks.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewEmojiclocks.getLayoutManager().scrollToPosition(default_emojithemepostion - 71);
        binding.recyclerViewEmojiclocks.setAdapter(emojiClockThemesAdapter);
        emojiClockThemesAdapter.notifyDataSetChanged();

    }

    /**
     * The position comes from the digital adapter and indexes adapter_themeList. The chosen model
     * goes to PreviewAOD under INTENT_MODEL_FOR_PREVIEWAOD, and then the counted interstitial
     * helper runs.
     */
    @Override
    public void onPreDclockThemeClick(int position) {
        Log.e("cggcgcggcg", "onPreemojiclockThemeClick: " + adapter_themeList.get(position).getD_themeposition());
        Intent intent = new Intent(Main_aod_clock_Activity.this, PreviewAOD.class);
        intent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", adapter_themeList.get(position));
        startActivity(intent);

        AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(this);
    }

    /**
     * The same flow for emoji themes, reading from adapter_themeListemoji.
     */
    @Override
    public void onPreemojiclockThemeClick(int position) {
        Intent intent = new Intent(Main_aod_clock_Activity.this, PreviewAOD.class);
        Log.e("cggcgcggcg", "onPreemojiclockThemeClick: " + adapter_themeListemoji.get(position).getD_themeposition());
        intent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", adapter_themeListemoji.get(position));
        startActivity(intent);
        AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(this);
    }


    /**
     * Callback from the permission sheet with two flags. When both are true, the real permission
     * checks are repeated and decide the outcome; the flags alone never start the services.
     */
    @Override
    public void onCloseClick(boolean iscallgranted, boolean iswritesettinggranted) {
        if (iscallgranted && iswritesettinggranted) {
            if (iscallgranted && iswritesettinggranted) {
                if (RomUtils.checkIsMiuiRom()) {
                    // On success, the flag is stored as 1, the switch is checked and both services
                    // start. Checking the switch from off also runs the change listener, which
                    // repeats the same writes and starts.
                    if (!isCallAllowed() && isDrawoverOtherAllowed() && isMiUiPermissionAllowed()) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.remove("service");
                        editor.apply();
                        editor.putInt("service", 1);
                        editor.apply();
                        editor.remove("AOD_KEY_SERVICE_DIGI");
                        editor.apply();
                        editor.putBoolean("AOD_KEY_SERVICE_DIGI", false);
                        editor.apply();
                        Log.e("AODServiceCheck", "checkedstate:ON");
                        binding.serviceSwitch.setChecked(true);

                        startService(new Intent(this, MainService.class));
                        startService(new Intent(this, BatteryService.class));
                    } else {
                        // If the checks still fail, the switch is cleared and a new sheet is
                        // shown.
                        binding.serviceSwitch.setChecked(false);

                        bottomSheetFragment = new BottomSheetFragment(this, this);
                        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                    }
                } else {
                    if (!isCallAllowed() && isDrawoverOtherAllowed()) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.remove("service");
                        editor.apply();
                        editor.putInt("service", 1);
                        editor.apply();
                        editor.remove("AOD_KEY_SERVICE_DIGI");
                        editor.apply();
                        editor.putBoolean("AOD_KEY_SERVICE_DIGI", false);
                        editor.apply();
                        Log.e("AODServiceCheck", "checkedstate:ON");
                        binding.serviceSwitch.setChecked(true);
                        startService(new Intent(this, MainService.class));
                        startService(new Intent(this, BatteryService.class));
                    } else {
                        binding.serviceSwitch.setChecked(false);

                        bottomSheetFragment = new BottomSheetFragment(this, this);
                        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                    }
                }
            }
        } else {
            // If either flag is false, 2 is stored, the switch is cleared and the services are
            // stopped; the sheet is dismissed if it is still on screen.
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("service");
            editor.apply();
            editor.putInt("service", 2);
            editor.apply();
            binding.serviceSwitch.setChecked(false);

            stopService(new Intent(this, AODService.class));
            stopService(new Intent(this, BatteryService.class));
            if (bottomSheetFragment.isVisible()) {
                bottomSheetFragment.dismiss();

            }
        }

    }

    /**
     * The first call reads firstTime with a default of true. On a new install that gives true, so
     * the key is written as false with commit, which is synchronous, and true is returned; only
     * that launch seeds themes. Later calls on the same instance return the cached value, even
     * though the stored value is now false.
     */
    private boolean isFirstTime() {

        if (firstTime == null) {
            Log.e("edtgedtet", "isFirstTime: ");
            SharedPreferences mPreferences = this.getSharedPreferences("first_time", Context.MODE_PRIVATE);
            firstTime = mPreferences.getBoolean("firstTime", true);
            if (firstTime) {
                SharedPreferences.Editor editor = mPreferences.edit();
                editor.putBoolean("firstTime", false);
                editor.commit();
            }
        }
        return firstTime;
    }

    /**
     * Seeds twelve preset digital themes, numbered 1 to 12, through the view model.
     * setUiForLoading shows the progress bar, call does the inserts and returns null, and
     * setDataAfterLoading restores the row; TaskRunner and BaseTask decide when and on which
     * thread each step runs.
     */
    public class NetworkTask extends BaseTask {
        Context c1;

        public NetworkTask() {
        }

        public NetworkTask(Context c1) {
            this.c1 = c1;
        }

        @Override
        public void setUiForLoading() {
            Log.e("Image_list", "setUiForLoading: ");
            binding.progressbar.setVisibility(View.VISIBLE);
            binding.llBgthemes.setVisibility(View.GONE);
        }

        @Override
        public Void call() {
            Log.e("Image_list", "call: ");
            // Each preset passes the same number twice as its first two arguments, a color
            // resource or 0 as the third, a font chosen by index from
            // CommonUtils.getFontStylePath, and a format string. This constructor takes one more
            // trailing argument, false, than the one used for new designs in onClick.
            Model_DigitalClock clock_1 = new Model_DigitalClock(
                    1, 1,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock01),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(0),
                    null, null, null, 0,
                    true, null, "EEE, dd MMMM",false
            );
            clockViewModel.insert(clock_1);
            Model_DigitalClock clock_2 = new Model_DigitalClock(
                    2, 2,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock02),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(29),
                    null, null, null, 0,
                    true, null, "EEE---MMM d",false
            );
            clockViewModel.insert(clock_2);
            Model_DigitalClock clock_3 = new Model_DigitalClock(
                    3, 3,
                        ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock3),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(2),
                    null, null, null, 0,
                    true, null,  "EEEE dd",false
            );
            clockViewModel.insert(clock_3);
            // From theme 4 through theme 11, the third argument is 0 and an entry from
            // CommonUtils.getBgPath fills the next slot; themes 1 to 3 and 12 use a color and no
            // background path.
            Model_DigitalClock clock_4 = new Model_DigitalClock(
                    4, 4,
                    0,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock4),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(3),
                    (String) CommonUtils.getBgPath(Main_aod_clock_Activity.this).get(1),
                    null, null, 0,
                    true, null, "dd MMM yyyy",false
            );
            clockViewModel.insert(clock_4);
            Model_DigitalClock clock_5 = new Model_DigitalClock(
                    5, 5,
                    0,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock1),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(4),
                    (String) CommonUtils.getBgPath(Main_aod_clock_Activity.this).get(3),
                    null, null, 0,
                    true, null, "dd-MMM-yyyy",false
            );
            clockViewModel.insert(clock_5);
            Model_DigitalClock c6 = new Model_DigitalClock(
                    6, 6,
                    0,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock1),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(6),
                    (String) CommonUtils.getBgPath(Main_aod_clock_Activity.this).get(2),
                    null, null, 0,
                    true, null, "dd MMMM yyyy",false
            );
            clockViewModel.insert(c6);
            Model_DigitalClock clock_7 = new Model_DigitalClock(
                    7, 7,
                    0,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock1),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(7),
                    (String) CommonUtils.getBgPath(Main_aod_clock_Activity.this).get(5),
                    null, null, 0,
                    true, null,"dd/MM/yyyy",false
            );
            clockViewModel.insert(clock_7);
            Model_DigitalClock c8 = new Model_DigitalClock(
                    8, 8,
                    0,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock8),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(3),
                    (String) CommonUtils.getBgPath(Main_aod_clock_Activity.this).get(4),
                    null, null, 0,
                    true, null,"dd MMM yyyy",false
            );
            clockViewModel.insert(c8);
            Model_DigitalClock clock__9 = new Model_DigitalClock(
                    9, 9,
                    0,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock8),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(31),
                    (String) CommonUtils.getBgPath(Main_aod_clock_Activity.this).get(17),
                    null, null, 0,
                    true, null,"EEE, MMM dd",false
            );
            clockViewModel.insert(clock__9);
            Model_DigitalClock clock_10 = new Model_DigitalClock(
                    10, 10,
                    0,
                   ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock1),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(18),
                    (String) CommonUtils.getBgPath(Main_aod_clock_Activity.this).get(18),
                    null, null, 0,
                    true, null,  "EEE, MMM dd",false
            );
            clockViewModel.insert(clock_10);
            Log.e("yry", "call: ");
            // The highest indexes used here are font 32 and background 19. getFontStylePath
            // therefore needs at least 33 entries and getBgPath at least 20, or get throws
            // IndexOutOfBoundsException inside call.
            Model_DigitalClock clock11 = new Model_DigitalClock(
                    11, 11,
                    0,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock1),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(32),
                    (String) CommonUtils.getBgPath(Main_aod_clock_Activity.this).get(19),
                    null, null, 0,
                    true, null, "EEE, MMM dd",false
            );
            clockViewModel.insert(clock11);

            Model_DigitalClock clock_12 = new Model_DigitalClock(
                    12, 12,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock1),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(20),
                    null, null, null, 0,
                    true, null, "EEE, MMM dd",false
            );
            clockViewModel.insert(clock_12);


            // The null result is what reaches setDataAfterLoading; nothing in it is used.
            return null;
        }

        /**
         * Hides the digital progress bar and shows the theme row whether or not the observer has
         * delivered rows yet, then hands off to BaseTask.
         */
        @Override
        public void setDataAfterLoading(Object result) {
            binding.progressbar.setVisibility(View.GONE);
            binding.llBgthemes.setVisibility(View.VISIBLE);
            Log.e("Image_list", "setDataAfterLoading: ");
            super.setDataAfterLoading(result);
        }
    }

    /**
     * Seeds ten emoji themes, numbered 71 to 80, each with an entry from CommonUtils.getEmojiPath.
     * The inserts go through clockViewModel, which is the same instance as clockViewModelEmoji.
     */
    public class NetworkTaskemoji extends BaseTask {
        Context c1;

        public NetworkTaskemoji() {
        }

        public NetworkTaskemoji(Context c1) {
            this.c1 = c1;
        }



        @Override
        public void setUiForLoading() {
            Log.e("Image_list", "setUiForLoading: ");
            binding.progressbaremoji.setVisibility(View.VISIBLE);
            binding.llEmojithemes.setVisibility(View.GONE);
        }

        @Override
        public Void call() {
            Log.e("Image_list", "call: ");

            // Emoji paths are taken at indexes 2, 0, 1, 3, 4, 5, 6, 7, 16 and 17, and fonts at
            // indexes up to 36. getEmojiPath therefore needs at least 18 entries and
            // getFontStylePath at least 37.
            Model_DigitalClock clock = new Model_DigitalClock(
                    71, 71,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock11),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(10),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(2), "EEE, dd MMMM",false
            );
            clockViewModel.insert(clock);
            Model_DigitalClock clock2 = new Model_DigitalClock(
                    72, 72,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock12),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(1),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(0), "EEE, MMM d",false
            );
            clockViewModel.insert(clock2);
            Model_DigitalClock clock3 = new Model_DigitalClock(
                    73, 73,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock13),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(11),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(1), "EEEE dd",false
            );
            clockViewModel.insert(clock3);

            Model_DigitalClock clock4 = new Model_DigitalClock(
                    74, 74,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock14),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(12),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(3), "dd MMM yyyy",false
            );
            clockViewModel.insert(clock4);
            Model_DigitalClock clock5 = new Model_DigitalClock(
                    75, 75,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock15),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(4),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(4), "dd-MMM-yyyy",false
            );
            clockViewModel.insert(clock5);

            Model_DigitalClock clock6 = new Model_DigitalClock(
                    76, 76,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock16),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(13),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(5), "EEE,MMM d",false
            );
            clockViewModel.insert(clock6);

            Model_DigitalClock clock7 = new Model_DigitalClock(
                    77, 77,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock17),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(14),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(6), "EEE, ---MMM,d",false
            );
            clockViewModel.insert(clock7);

            Model_DigitalClock clock8 = new Model_DigitalClock(
                    78, 78,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock18),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(15),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(7), "EEEE---MMMM dd",false
            );
            clockViewModel.insert(clock8);


            // The variables clock_14 and clock_15 hold themes 79 and 80. The numbers passed in,
            // not the variable names, are what the 71 offset and the adapters work with. Theme 79
            // is the only emoji preset with a different background color resource.
            Model_DigitalClock clock_14 = new Model_DigitalClock(
                    79, 79,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock15),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock32),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(35),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(16), "MMM dd---EEEE",false
            );
            clockViewModel.insert(clock_14);
            Model_DigitalClock clock_15 = new Model_DigitalClock(
                    80, 80,
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.bg_dclock1),
                    ContextCompat.getColor(Main_aod_clock_Activity.this, R.color.dclock1),
                    (String) CommonUtils.getFontStylePath(Main_aod_clock_Activity.this).get(36),
                    null, null, null, 0,
                    true, (String) CommonUtils.getEmojiPath(Main_aod_clock_Activity.this).get(17), "EEEE, MMMM dd",false
            );
            clockViewModel.insert(clock_15);



            return null;
        }

        /**
         * The emoji counterpart: hides the emoji progress bar and shows the emoji row, then hands
         * off to BaseTask.
         */
        @Override
        public void setDataAfterLoading(Object result) {
            binding.progressbaremoji.setVisibility(View.GONE);
            binding.llEmojithemes.setVisibility(View.VISIBLE);
            Log.e("Image_list", "setDataAfterLoading: ");
            super.setDataAfterLoading(result);
        }
    }
}
