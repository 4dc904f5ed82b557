// Stand-in for the Google Mobile Ads SDK (not served to this build): no ad ever fills.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() { }

    public void onAdFailedToLoad(LoadAdError error) { }
}
