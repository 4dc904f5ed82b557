// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): nothing is
// fetched, so every key keeps its in-app default (0 for a number).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * Values are dropped here; the real builder keeps them.
         */
        public Builder setFetchTimeoutInSeconds(long duration) {
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
