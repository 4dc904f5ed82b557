/*
 * Robolectric tests follow start A from its launcher activity to the home screen, with a served
 * catalog, and check how billing sets the premium flag. The catalog is served and the device put
 * online before each test; purchases are reset and Glide is torn down after. StartTest.follow
 * begins at LAUNCHER and returns the activity it ends on, which these tests expect to be
 * AllCategoryMainWallpaperActivity.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Set;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;

/** Start A: splash, update check, the billing premium check, then home with the catalog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartATest {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }

    /**
     * The launcher's class name as a string; PickersPaywallTest uses it too, to reach the home
     * screen.
     */
    static final String LAUNCHER = "digitalclock.wallplive.dispaod.activities.SplashActivity";

    @Before
    public void serveCatalog() throws Exception {
        StartTest.serveCatalog();
        StartTest.online();
    }

    @After
    public void noPurchases() {
        BillingClient.setTestPurchases(null);
    }

    @Test
    public void homeListsTheCatalogAndANonPayingUserStaysFree() throws Exception {
        // A premium flag left from before is checked again against billing, which finds no purchase.
        UtilSharedPreference.getInstance(RuntimeEnvironment.getApplication()).setPremium(true);
        Activity home = StartTest.follow(LAUNCHER);
        assertTrue(home instanceof AllCategoryMainWallpaperActivity);
        // The list reference is taken once, so the wait passes only if items are added to this
        // same list.
        List<?> items = ((AllCategoryMainWallpaperActivity) home).getAdapter().items;
        StartTest.await(() -> !items.isEmpty(), 5000);
        // Set.copyOf makes the comparison ignore order; it also throws if a category name appears
        // twice.
        Set<String> categories = Set.copyOf(CatalogATest.categoryNames((AllCategoryMainWallpaperActivity) home));
        assertEquals(Set.of("Digital", "Analog", "Neon", "Minimal", "Sport"), categories);
        assertFalse(UtilSharedPreference.getInstance(home).isPremium());
        // The premium icon stays visible for a free user and, as the second test shows, is hidden
        // once premium.
        assertEquals(View.VISIBLE, home.findViewById(R.id.premium_img).getVisibility());
    }

    @Test
    public void aPurchaseThatBillingReportsMakesTheUserPremium() throws Exception {
        // A purchase in purchaseState 1 is the one billing reports at start.
        BillingClient.setTestPurchases(List.of(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"yearly\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "")));
        Activity home = StartTest.follow(LAUNCHER);
        // No wait is needed, because the flag is already set when follow returns.
        assertTrue(UtilSharedPreference.getInstance(home).isPremium());
        assertEquals(View.GONE, home.findViewById(R.id.premium_img).getVisibility());
    }
}
