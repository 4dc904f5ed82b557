package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import digitalclock.wallplive.dispaod.Activity.PrivacyPolicyActivity;

/** The first screens of start B. */
@RunWith(RobolectricTestRunner.class)
public class StartBTest {

    @Test
    public void privacyLoadsItsBundledPage() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        WebView web = activity.findViewById(R.id.privacypolicyweb);
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("privacypolicy.html")) {
            assertTrue(new String(page.readAllBytes()).contains("Privacy Policy"));
        }
    }
}
