/*
 * Copies the saved premium flag into the inherited static adsDisabled field before base startup
 * runs; SplashActivity reads that field to skip ad preparation.
 */
package digitalclock.wallplive.dispaod;

import com.google.nativetemplates.utils.BaseApplication;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

public final class MyApplication extends BaseApplication {

    @Override
    public final void onCreate() {

        UtilSharedPreference pref = UtilSharedPreference.getInstance(this);
        boolean isPremiumUser = pref.isPremium();
        adsDisabled = isPremiumUser;
        super.onCreate();
    }
}
