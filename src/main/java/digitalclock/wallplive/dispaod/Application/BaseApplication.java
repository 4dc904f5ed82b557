/*
 * Keeps one static AppOpenAdManager that loads a single app-open ad, shows it once and preloads
 * the next, and exposes the Application through static getters. getAppInstance prefers the
 * instance saved in onCreate; otherwise it falls back to
 * com.google.nativetemplates.utils.BaseApplication.appContext and works out the install source at
 * that point.
 */
package digitalclock.wallplive.dispaod.Application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open ad Application of the older screens. The running Application is MyApplication, so
 * the static accessors fall back to the process's application context.
 */
public class BaseApplication extends Application {

    /**
     * Static, so every caller shares one cached ad and one set of loading and showing flags.
     */
    private static final AppOpenAdManager appOpenAdManager = new AppOpenAdManager();

    /** Ads load only for an install from the Play Store. */
    public static boolean isInstalledFromPlay;

    private static Application appInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
    }

    public static Application getAppInstance() {
        // The fallback runs when this class's onCreate has not run; a null appContext leaves
        // appInstance null so the next call tries again, and a context that is not an Application
        // fails the cast with ClassCastException.
        if (appInstance == null) {
            appInstance = (Application) com.google.nativetemplates.utils.BaseApplication.appContext;
            // isFromPlayStore catches every exception, so a null context here yields false rather
            // than a crash.
            isInstalledFromPlay = isFromPlayStore(appInstance);
        }
        return appInstance;
    }

    public static Context getContext() {
        return getAppInstance();
    }

    public static AppOpenAdManager getAppOpenAdManager() {
        return appOpenAdManager;
    }

    private static boolean isFromPlayStore(Context context) {
        try {
            // From API 30 the installer comes from getInstallSourceInfo; older versions use
            // getInstallerPackageName.
            String installer = Build.VERSION.SDK_INT >= 30
                    ? context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName()
                    : context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // Putting the constant first means a null installer simply returns false.
            return "com.android.vending".equals(installer);
        } catch (Exception e) {
            return false;
        }
    }

    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public static class AppOpenAdManager {
        private AppOpenAd appOpenAd;
        private boolean isLoadingAd;
        private boolean isShowingAd;

        public void loadAd(Context context) {
            // No new request starts while one is in flight or an ad is already cached, so at most
            // one ad is held.
            if (isLoadingAd || appOpenAd != null) {
                return;
            }
            isLoadingAd = true;
            AppOpenAd.load(context, context.getString(digitalclock.wallplive.dispaod.R.string.app_open_ad_id),
                    new AdManagerAdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load only clears the flag; the next showAdIfAvailable call
                            // finds no ad and starts a new load.
                            isLoadingAd = false;
                        }
                    });
        }

        public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
            // While an ad is on screen, a second call returns without calling its listener.
            if (isShowingAd) {
                return;
            }
            // With no cached ad the listener runs at once, and a load starts for the next call.
            if (appOpenAd == null) {
                listener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            // Dismissal and show failure end the same way: the used ad is dropped, the flag is
            // cleared, the listener is told and another ad is loaded.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowingAd = false;
                    listener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    listener.onShowAdComplete();
                    loadAd(activity);
                }
            });
            // Set before show, so a call that arrives during display is ignored.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
