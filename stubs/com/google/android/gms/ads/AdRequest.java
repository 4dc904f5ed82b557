// Stand-in for the Google Mobile Ads SDK (not served to this build): no ad ever fills.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
