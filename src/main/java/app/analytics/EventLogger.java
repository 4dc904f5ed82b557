/*
 * Callback that receives one event's parameters as a Bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface EventLogger {
   void logEvent(Bundle params);
}
