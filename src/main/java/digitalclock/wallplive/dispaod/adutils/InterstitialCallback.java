/*
 * Tells the caller to go on, and whether an interstitial was actually shown.
 */
package digitalclock.wallplive.dispaod.adutils;

public interface InterstitialCallback {
    void onContinue(boolean adShown);
}
