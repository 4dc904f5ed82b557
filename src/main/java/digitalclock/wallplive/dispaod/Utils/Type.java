/*
 * Update modes; SplashActivity sends FLEXIBLE to InAppUpdate under the "key" extra.
 */
package digitalclock.wallplive.dispaod.Utils;

import androidx.annotation.Keep;

@Keep
public enum Type {
    IMMEDIATE,
    FLEXIBLE
}
