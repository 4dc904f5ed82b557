/*
 * Callback that receives an event's parameter Bundle together with an origin string.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsListener {
   void onEvent(Bundle params, String origin);
}
