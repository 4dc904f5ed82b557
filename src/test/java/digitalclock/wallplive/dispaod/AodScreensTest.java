/*
 * Robolectric tests of the AOD settings screen, of the home switch that starts AODControlService,
 * and of AODActivity, the screen shown while the phone is off. phone() gives each test a new
 * UtilSharedPreference instance, a battery capacity of 25 and an empty notification cache. Tests
 * then change that instance directly or through the screens, and the screens read it back. Helpers
 * fake the platform side: phone-state and overlay permission, the write-settings app op, the
 * notification listener entry in secure settings, and touch sequences for each exit gesture. Time
 * passes only through idle, which advances the main looper, so delays and timeouts run inside the
 * test.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import digitalclock.wallplive.dispaod.activities.AODActivity;
import digitalclock.wallplive.dispaod.activities.AODSettingActivity;
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;
import digitalclock.wallplive.dispaod.activities.MyPrivacyPolicyActivity;
import digitalclock.wallplive.dispaod.services.AODControlService;
import digitalclock.wallplive.dispaod.services.NotificationListenerExampleService;
import p9.PermissionDialogFragment;

/** Start A's AOD: settings, the home switch and its service, the AOD screen and its exits. */
@RunWith(RobolectricTestRunner.class)
public class AodScreensTest {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }

    final Application app = RuntimeEnvironment.getApplication();
    UtilSharedPreference prefs;

    @Before
    public void phone() throws Exception {
        // The preferences are a process-wide singleton: each test starts from this test's own.
        Field instance = UtilSharedPreference.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field by reflection makes getInstance build a new instance bound to
        // this application.
        instance.set(null, null);
        prefs = UtilSharedPreference.getInstance(app);
        StartTest.serveCatalog();
        StartTest.online();
        // A capacity of 25 sits below the 30% limits that several tests use.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 25);
        // The cache is static, so notifications from an earlier test would otherwise still count
        // here.
        NotificationListenerExampleService.notificationCache.clear();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen the app opened, started. */
    <T extends android.app.Activity> T next(Class<T> type) {
        // Takes the app's next started intent, checks its class, and builds that activity from the
        // same intent so it gets the intent's extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    AODSettingActivity openSettings() {
        AllCategoryMainWallpaperActivity home = Robolectric.buildActivity(AllCategoryMainWallpaperActivity.class).setup().get();
        home.findViewById(R.id.llAodSetting).performClick();
        return next(AODSettingActivity.class);
    }

    static void pick(AODSettingActivity settings, int row, int position) {
        settings.findViewById(row).performClick();
        // Each settings row opens a list popup, and position picks an item as a tap would.
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    @Test
    public void settingsPersistAndReadBack() {
        AODSettingActivity settings = openSettings();
        // The picks are gesture 0 (Swipe up), delay 2 (2 minutes), battery rule 3 (Above 30%) and
        // indicator rule 4 (Below 30%), as the reopened screen reads them back.
        pick(settings, R.id.ll_exit_aod_gestures, 0);
        pick(settings, R.id.ll_stop_delay, 2);
        pick(settings, R.id.ll_battery_rules, 3);
        pick(settings, R.id.ll_bindicate_rules, 4);
        settings.findViewById(R.id.sw_key_vibration).performClick();
        settings.findViewById(R.id.sw_battery).performClick();

        // A new screen instance can only read what was stored, so these checks show the choices
        // were saved.
        AODSettingActivity again = Robolectric.buildActivity(AODSettingActivity.class).setup().get();
        assertEquals("Swipe up", ((TextView) again.findViewById(R.id.txt_exit_aod_gestures)).getText().toString());
        assertEquals("2 minutes", ((TextView) again.findViewById(R.id.txt_delay)).getText().toString());
        assertEquals("Above 30%", ((TextView) again.findViewById(R.id.txt_battery_rules)).getText().toString());
        assertEquals("Below 30%", ((TextView) again.findViewById(R.id.txt_bindicate_rules)).getText().toString());
        assertTrue(((CompoundButton) again.findViewById(R.id.sw_key_vibration)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.sw_battery)).isChecked());

        // The privacy row opens a WebView on a bundled asset page.
        again.findViewById(R.id.ll_privacy_policy).performClick();
        MyPrivacyPolicyActivity privacy = next(MyPrivacyPolicyActivity.class);
        assertEquals("file:///android_asset/privacypoilicy.html",
                shadowOf((WebView) privacy.findViewById(R.id.privacypolicyweb)).getLastLoadedUrl());
    }

    @Test
    public void notificationsNeedListenerAccessFirst() {
        ActivityController<AODSettingActivity> controller = Robolectric.buildActivity(AODSettingActivity.class).setup();
        AODSettingActivity settings = controller.get();
        CompoundButton notifications = settings.findViewById(R.id.sw_notification);
        // Without listener access the click leaves the preference off and shows a dialog; its OK
        // sends the user to the listener settings.
        notifications.performClick();
        assertFalse(prefs.getKeyNotificationShowAOD());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        // Once access is listed in secure settings, resuming the screen turns both the switch and
        // the preference on.
        enableListener();
        controller.pause().resume();
        assertTrue(notifications.isChecked());
        assertTrue(prefs.getKeyNotificationShowAOD());
    }

    @Test
    public void customBrightnessAsksForWriteSettings() {
        AODSettingActivity settings = Robolectric.buildActivity(AODSettingActivity.class).setup().get();
        // MODE_ERRORED denies write-settings, so the switch asks for the permission screen and the
        // brightness row stays hidden.
        writeSettings(AppOpsManager.MODE_ERRORED);
        settings.findViewById(R.id.swCustomBrightness).performClick();
        Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        assertFalse(prefs.getKeyCustomBrightness());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_brightness).getVisibility());

        writeSettings(AppOpsManager.MODE_ALLOWED);
        // The result code is RESULT_CANCELED, yet the preference turns on, so the screen goes by
        // the permission itself rather than by the result code.
        shadowOf(settings).receiveResult(asked, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(prefs.getKeyCustomBrightness());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_brightness).getVisibility());
        ((SeekBar) settings.findViewById(R.id.seek_brightness)).setProgress(40);
        assertEquals(40, prefs.getKeyCustomBrightnessValue());
        assertEquals("40%", ((TextView) settings.findViewById(R.id.txt_brightness_percentage)).getText().toString());
    }

    @Test
    public void rateDialogShowsWhenTheReviewRequestFails() {
        // An enabled package with the Play Store name is installed so that the rate row has a
        // store to ask.
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        play.applicationInfo = new ApplicationInfo();
        play.applicationInfo.packageName = play.packageName;
        play.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(play);
        AODSettingActivity settings = Robolectric.buildActivity(AODSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_rateus).performClick();
        idle(2000); // the review request fails: this Play Store is not the official one
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void switchOnAsksForPermissionsThenStartsTheService() {
        ActivityController<AllCategoryMainWallpaperActivity> controller = Robolectric.buildActivity(AllCategoryMainWallpaperActivity.class).setup();
        AllCategoryMainWallpaperActivity home = controller.get();
        CompoundButton aodSwitch = home.findViewById(R.id.serviceSwitch);
        // The switch is pressed before the click, as a finger press would leave it.
        aodSwitch.setPressed(true);
        aodSwitch.performClick();
        idle(100);
        // The click alone leaves the switch off and opens the aod_permissions sheet.
        assertFalse(aodSwitch.isChecked());
        PermissionDialogFragment sheet = (PermissionDialogFragment) home.getSupportFragmentManager().findFragmentByTag("aod_permissions");
        assertTrue(sheet.getDialog().isShowing());

        grantAodPermissions();
        controller.pause().resume();
        // With permissions granted and the screen resumed, OK turns the switch on, sets the
        // service flag and starts AODControlService with the action is_start.
        sheet.requireView().findViewById(R.id.dialog_ok).performClick();
        assertTrue(aodSwitch.isChecked());
        assertTrue(prefs.isAodService());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AODControlService.class.getName(), started.getComponent().getClassName());
        assertEquals("is_start", started.getAction());

        // Running the start command puts the service in the foreground with notification id 1101.
        AODControlService service = Robolectric.buildService(AODControlService.class, started).create().startCommand(0, 1).get();
        assertEquals(1101, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void screenOffOpensTheAodWithTheStoredDesign() throws Exception {
        // A design folder holds data.qc, a JSON file whose bg_label, my_design, must reach the
        // pixel view.
        File design = new File(app.getFilesDir(), "mypreview/1");
        design.mkdirs();
        try (FileWriter out = new FileWriter(new File(design, "data.qc"))) {
            out.write("{\"bgType\":1,\"bgColor\":-65536,\"bg_label\":\"my_design\",\"app_version\":2}");
        }
        prefs.setKeyAODPath(design.getAbsolutePath());
        AODControlService service = startService();
        // The screen is marked non-interactive before the screen-off broadcast, matching a screen
        // that is really off.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        AODActivity aod = next(AODActivity.class);
        assertEquals("my_design", aod.binding.pixelView.bgLabel);

        // A ringing call sends "exit", which closes the AOD screen.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle(900);
        assertTrue(aod.isFinishing());
    }

    @Test
    public void theBatteryRuleKeepsTheAodClosedBelowItsLevel() {
        prefs.setBatteryRules(3); // above 30%, the battery is at 25%
        AODControlService service = startService();
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        // No activity starts, because a battery at 25% fails the Above 30% rule.
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void eachExitGestureClosesTheAod() {
        String[] gestures = app.getResources().getStringArray(R.array.aod_exit_gestures);
        // Each gesture of aod_exit_gestures is stored by its index; a new AODActivity must read it
        // back as exitGesture and finish once it is performed on the knock layer.
        for (int index = 0; index < gestures.length; index++) {
            prefs.setExitGestures(index);
            AODActivity aod = Robolectric.buildActivity(AODActivity.class).setup().get();
            assertEquals(gestures[index], aod.exitGesture);
            perform(aod.binding.knock, gestures[index]);
            idle(900);
            assertTrue(gestures[index], aod.isFinishing());
        }
    }

    @Test
    public void anotherGestureOnlyShowsTheHint() {
        prefs.setExitGestures(3); // double tap
        AODActivity aod = Robolectric.buildActivity(AODActivity.class).setup().get();
        // A swipe while double tap is set leaves the screen open and shows the tap hint view.
        perform(aod.binding.knock, "Swipe up");
        idle(900);
        assertFalse(aod.isFinishing());
        assertEquals(View.VISIBLE, aod.binding.lottieTap.getVisibility());
    }

    @Test
    public void batteryMusicAndVibrationOnTheAod() {
        // Listener access, the battery and music display, indicator rule 4 and vibration are all
        // set before the screen is built.
        enableListener();
        prefs.setKeyBatteryShowAOD(true);
        prefs.setBatteryindicatorAOD(4); // red below 30%, the battery is at 25%
        prefs.setKeyMusicShowAOD(true);
        prefs.setKeyVibration(true);
        prefs.setExitGestures(3);
        // A playing media session titled Song A is added to the session manager, where the screen
        // looks for the current song.
        MediaController player = new MediaSession(app, "player").getController();
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song A").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player);
        AODActivity aod = Robolectric.buildActivity(AODActivity.class).setup().get();
        idle(1500);
        assertEquals("25", aod.binding.txtBattery.getText().toString());
        // Below the 30% rule the level text is drawn in gnt_red.
        assertEquals(app.getColor(R.color.gnt_red), aod.binding.txtBattery.getCurrentTextColor());
        assertEquals("Song A", aod.binding.songName.getText().toString());
        // A level of 9 on a scale of 20 is 9 * 100 / 20 = 45%, so the text changes from 25 to 45.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 9).putExtra("scale", 20));
        idle(100);
        assertEquals("45", aod.binding.txtBattery.getText().toString());

        // With vibration on, performing the exit gesture must vibrate.
        perform(aod.binding.knock, "Double tap");
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void customBrightnessIsRestoredOnLeave() {
        // The starting state is brightness 200 in automatic mode, with a custom value of 20%.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        prefs.setKeyCustomBrightness(true);
        prefs.setKeyCustomBrightnessValue(20);
        prefs.setDelayAOD(1); // one minute
        ActivityController<AODActivity> controller = Robolectric.buildActivity(AODActivity.class).setup();
        // 20% of 255 is 51 in integer maths, written as soon as the screen is set up.
        assertEquals(51, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        // After the one-minute delay plus a second, the design card hides and the lock layout
        // shows.
        idle(61_000);
        assertEquals(View.GONE, controller.get().binding.cardPixel.getVisibility());
        assertEquals(View.VISIBLE, controller.get().binding.layoutLock.getVisibility());
        // Destroying the screen must write back brightness 200 and the automatic mode.
        controller.pause().stop().destroy();
        assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    @Test
    public void aPostedNotificationShowsItsIcon() {
        enableListener();
        prefs.setKeyNotificationShowAOD(true);
        AODActivity aod = Robolectric.buildActivity(AODActivity.class).setup().get();
        NotificationListenerExampleService listener = Robolectric.buildService(NotificationListenerExampleService.class).create().get();
        // Posting one notification through the listener service must fill the icon list.
        post(listener, "com.example.chat");
        idle(100);

        RecyclerView icons = aod.binding.rvAppList;
        assertEquals(View.VISIBLE, icons.getVisibility());
        assertEquals(1, icons.getAdapter().getItemCount());
        // The list is measured and laid out by hand, because a view holder for position 0 exists
        // only after layout.
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        icons.layout(0, 0, 1080, icons.getMeasuredHeight());
        ImageView icon = icons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_icon);
        assertNotNull(icon.getDrawable());
    }

    void post(NotificationListenerExampleService listener, String packageName) {
        Notification notification = new NotificationCompat.Builder(app, "chat")
                .setSmallIcon(R.drawable.notification_logo_1).setContentTitle("Anna").setContentText("Hello").build();
        // Every post uses id 1, uid 10001 and the current time, with the given package as both
        // package names.
        listener.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null,
                10001, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    @Test
    public void ofFivePostedNotificationsTheListLeavesOutTheFirstThree() {
        enableListener();
        prefs.setKeyNotificationShowAOD(true);
        AODActivity aod = Robolectric.buildActivity(AODActivity.class).setup().get();
        NotificationListenerExampleService listener = Robolectric.buildService(NotificationListenerExampleService.class).create().get();
        // Five posts come from five packages; the screen's latestNotifications must equal cache
        // entries 3 and 4, in the order the cache returns its values.
        for (int i = 0; i < 5; i++) post(listener, "com.example.app" + i);
        idle(100);
        List<Object> all = new ArrayList<>(NotificationListenerExampleService.notificationCache.values());
        assertEquals(all.subList(3, 5), aod.latestNotifications);
    }

    AODControlService startService() {
        // Permissions are granted before the service starts, as the switch test does before OK.
        grantAodPermissions();
        Intent start = new Intent(app, AODControlService.class).setAction("is_start");
        return Robolectric.buildService(AODControlService.class, start).create().startCommand(0, 1).get();
    }

    void grantAodPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    void writeSettings(int mode) {
        // Sets the app op for this uid and package: MODE_ALLOWED grants write-settings and
        // MODE_ERRORED denies it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    void enableListener() {
        // Lists this app's listener component as package/class in enabled_notification_listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationListenerExampleService.class.getName());
    }

    /** The touches of one gesture on the screen's touch layer: {time, action, y} each. */
    static void perform(View view, String gesture) {
        int up = MotionEvent.ACTION_UP, down = MotionEvent.ACTION_DOWN, move = MotionEvent.ACTION_MOVE;
        // A swipe is four events 100 px apart in y, moving up from 800 to 500 over 30 ms. A single
        // tap is a down and an up 50 ms apart. Any other gesture is two such taps starting 150 ms
        // apart.
        int[][] touches = gesture.startsWith("Swipe")
                ? new int[][] {{0, down, 800}, {10, move, 700}, {20, move, 600}, {30, up, 500}}
                : gesture.equals("Single tap") ? new int[][] {{0, down, 800}, {50, up, 800}}
                : new int[][] {{0, down, 800}, {50, up, 800}, {150, down, 800}, {200, up, 800}};
        long t = SystemClock.uptimeMillis();
        for (int[] touch : touches) {
            // Swipe down mirrors y around 800, so 800, 700, 600 and 500 become 800, 900, 1000 and
            // 1100.
            int y = gesture.equals("Swipe down") ? 1600 - touch[2] : touch[2];
            // Every event is at x 300, with times offset from one start so the gaps between
            // touches are exact.
            MotionEvent event = MotionEvent.obtain(t + touch[0], t + touch[0], touch[1], 300, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(400); // a single tap is confirmed once no second tap follows
    }
}
