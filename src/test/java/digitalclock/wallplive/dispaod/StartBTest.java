/*
 * Robolectric tests check start B's home screen (a different MainActivity from the editor's) and
 * what its share, rate, more and privacy buttons open. home() builds the activity and idles the
 * main looper past the tap guard so the first click counts. Each test then clicks one button and
 * checks the recorded intent, the latest dialog or the page the web view loaded.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;

import digitalclock.wallplive.dispaod.Activity.MainActivity;
import digitalclock.wallplive.dispaod.Activity.PrivacyPolicyActivity;

/** The first screens of start B: home with its share, rate and privacy jobs. */
@RunWith(RobolectricTestRunner.class)
public class StartBTest {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }


    /** Home, past the 1 s tap guard that its buttons share. */
    static MainActivity home() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Two seconds on the looper clock is more than the one-second guard, so the click made
        // right after setup is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void shareSendsTheAppsPlayLink() {
        MainActivity activity = home();
        activity.findViewById(R.id.share).performClick();
        // The share is wrapped in a chooser, and the SEND intent is carried in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the store details query for this app's own package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=digitalclock.wallplive.dispaod"));
    }

    @Test
    public void rateOpensTheRatingDialog() {
        home().findViewById(R.id.rate).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void morePanelOpensAndBackClosesItBeforeLeaving() {
        MainActivity activity = home();
        activity.findViewById(R.id.morebtn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_more).getVisibility());
        // With the panel open, the first back press only closes it and shows no dialog.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_more).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void privacyLoadsItsBundledPage() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.privacy_policy).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Built from the recorded intent so that any extras home put in it reach the privacy
        // screen.
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        WebView web = activity.findViewById(R.id.privacypolicyweb);
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        // Also reads the bundled asset itself, to show that the loaded file exists and holds the
        // policy text.
        try (InputStream page = activity.getAssets().open("privacypolicy.html")) {
            assertTrue(new String(page.readAllBytes()).contains("Privacy Policy"));
        }
    }
}
