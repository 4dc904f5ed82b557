/*
 * One class serves two callback interfaces, picking its behaviour from kind and casting target to
 * the type that kind expects, so a target of the wrong type fails with ClassCastException when the
 * callback fires. onActivityResult handles kinds 16 and 18 and logs every other kind; onRefresh
 * ignores kind and always treats target as a TemplateFragment.
 */
package app.media.callbacks;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.handlers.MyCreationListUpdateKt;
import app.wallpaper.ui.TemplateFragment;
import digitalclock.wallplive.dispaod.activities.AODSettingActivity;
import digitalclock.wallplive.dispaod.activities.MyCreationActivity;

/**
 * Result callbacks of the home half, by kind: 16 the write-settings screen opened by the custom
 * brightness switch (AODSettingActivity), 17 the editor opened by the home + button, 18 the preview
 * opened from My creations (a deleted creation leaves the grid), 20 the swipe-refresh of a
 * TemplateFragment page.
 */
public final class ActivityResultAdapter implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public ActivityResultAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 16: {
                AODSettingActivity activity = (AODSettingActivity) target;
                // Custom brightness is turned on only once the permission was given.
                boolean granted = Settings.System.canWrite(activity);
                // The saved preference, the brightness row's visibility and the switch all take
                // the same granted value, so they cannot disagree after returning from settings.
                activity.getUtilSharedPre().setKeyCustomBrightness(granted);
                activity.getBinding().llBrightness.setVisibility(granted ? View.VISIBLE : View.GONE);
                activity.getBinding().swCustomBrightness.setChecked(granted);
                return;
            }
            case 18: {
                MyCreationActivity activity = (MyCreationActivity) target;
                // Any other result code, such as a cancelled preview, leaves the creation list as
                // it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    MyCreationListUpdateKt.launchCreationListUpdate(activity);
                }
                return;
            }
            default:
                // The home screen reloads its creations strip in onResume.
                Log.e("editorResult", "resultCode: " + result.getResultCode());
        }
    }

    @Override
    public void onRefresh() {
        TemplateFragment fragment = (TemplateFragment) target;
        // The page goes back to 1 before loading, so a refresh starts from the first page; the
        // category test is case-insensitive, and a null category loads stickers.
        fragment.page = 1;
        if (fragment.category != null && fragment.category.equalsIgnoreCase("background")) {
            fragment.loadBackgrounds(true);
        } else {
            fragment.loadStickers(true);
        }
    }
}
