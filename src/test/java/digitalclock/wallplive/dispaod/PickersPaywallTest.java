/*
 * Robolectric tests cover two things. The first is the background and sticker picker
 * (WABgStickerChangeActivity), which the editor opens and which is fed from a catalog that
 * StartTest serves. The second is the SubscriptionActivity paywall, which receives whatever
 * BillingClient purchases each test sets. Before each test the catalog is served and the device is
 * put online; after it, purchases are reset and Glide is torn down. The helpers chain together:
 * openPicker clicks an editor tab and builds the started picker through next, grid waits until the
 * current page lists rows, and pickFirstAndCreate selects the first item and presses create. The
 * premium flag is written straight to UtilSharedPreference, and it decides whether items are
 * locked and whether the paywall opens.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.wallpaper.ui.TemplateFragment;
import cropper.ImageCropDialog;
import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;
import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;

/** The editor's background and sticker pickers from the template server, and the paywall. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersPaywallTest {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }


    @Before
    public void serveCatalog() throws Exception {
        StartTest.serveCatalog();
        StartTest.online();
    }

    @After
    public void noPurchases() {
        // Purchases go back to null after each test so that one test's purchase never carries into
        // the next.
        BillingClient.setTestPurchases(null);
    }

    static void premium(boolean premium) {
        // Sets the flag before any screen is built, so the screens read it when they start.
        UtilSharedPreference.getInstance(RuntimeEnvironment.getApplication()).setPremium(premium);
    }

    /** Starts the screen that the activity opened last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the oldest recorded intent off the queue; null means
        // nothing was started, and assertNotNull fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the target activity from that same intent so its extras arrive, and setup() takes
        // it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The editor's picker for "lin_wall" (background) or "lin_stic" (sticker). */
    static WABgStickerChangeActivity openPicker(MainActivity editor, int tab) {
        // The tab argument is a view id such as R.id.lin_wall or R.id.lin_stic.
        editor.findViewById(tab).performClick();
        return next(editor, WABgStickerChangeActivity.class);
    }

    static RecyclerView grid(WABgStickerChangeActivity picker) throws Exception {
        // Polls for up to 8 s until the current page has a view and its rv_category_data list has
        // laid out at least one child; getChildCount counts laid-out rows, not adapter items.
        StartTest.await(() -> {
            TemplateFragment page = WABgStickerChangeActivity.findCurrentFragment(picker);
            return page != null && page.getView() != null
                    && ((RecyclerView) page.getView().findViewById(R.id.rv_category_data)).getChildCount() > 0;
        }, 8000);
        // Looks the fragment up again because the one found inside the lambda is not kept.
        return WABgStickerChangeActivity.findCurrentFragment(picker).getView().findViewById(R.id.rv_category_data);
    }

    /** Clicks the first item of the first category, then "create". */
    static void pickFirstAndCreate(WABgStickerChangeActivity picker) throws Exception {
        // The first laid-out child is the first item of the first category, and clicking its
        // thumbnail selects it.
        grid(picker).getChildAt(0).findViewById(R.id.ivTemplateThumbnail).performClick();
        picker.findViewById(R.id.tv_create).performClick();
    }

    @Test
    public void aBackgroundPickedFromTheServerBecomesTheCanvasBackground() throws Exception {
        // With premium set, picking the item goes straight to download instead of the paywall.
        premium(true);
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        WABgStickerChangeActivity picker = openPicker(editor, R.id.lin_wall);
        assertEquals(2, picker.binding.tabLayout.getTabCount()); // dark, gradients
        pickFirstAndCreate(picker);
        // Waits for up to 8 s until the latest dialog is an ImageCropDialog whose bitmap field is
        // set.
        StartTest.await(() -> ShadowDialog.getLatestDialog() instanceof ImageCropDialog
                && ((ImageCropDialog) ShadowDialog.getLatestDialog()).bitmap != null, 8000);
        ShadowDialog.getLatestDialog().findViewById(R.id.crop_ok).performClick();
        // Confirming the crop finishes the picker at once, with no further wait.
        assertTrue(picker.isFinishing());
        // The downloaded background is stored under files/.bg by the item's name, and the editor's
        // background points at that same absolute path.
        File downloaded = new File(picker.getFilesDir(), ".bg/dark_bg_night_pro");
        assertTrue(downloaded.isFile());
        assertEquals(downloaded.getAbsolutePath(), editor.backgroundState.source.path);
    }

    @Test
    public void aStickerPickedFromTheServerIsAddedToTheCanvas() throws Exception {
        premium(true);
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        WABgStickerChangeActivity picker = openPicker(editor, R.id.lin_stic);
        pickFirstAndCreate(picker);
        StartTest.await(picker::isFinishing, 8000);
        // The sticker file goes to files/.sticker, separate from backgrounds.
        assertTrue(new File(picker.getFilesDir(), ".sticker/emoji_sticker_heart_pro").isFile());
        // The picked sticker fills the shape the editor placed for it.
        assertEquals(1, editor.objectLayer.shapes.size());
        assertEquals(new File(picker.getFilesDir(), ".sticker/emoji_sticker_heart_pro").getAbsolutePath(),
                editor.objectLayer.getCurrentShape().imageSource.path);
    }

    @Test
    public void thePaywallListsThePlansAndAPurchaseAttemptLeavesTheUserFree() throws Exception {
        // Follows the launcher through start A to the home screen, whose premium icon opens the
        // paywall.
        Activity home = StartTest.follow(StartATest.LAUNCHER);
        assertTrue(home instanceof AllCategoryMainWallpaperActivity);
        home.findViewById(R.id.premium_img).performClick();
        SubscriptionActivity paywall = next(home, SubscriptionActivity.class);
        // Waits until product details are non-empty and pendingProducts holds three entries, and
        // only then reads the prices.
        StartTest.await(() -> !paywall.productDetails.isEmpty() && paywall.pendingProducts.size() == 3, 3000);
        assertEquals("$4", paywall.binding.lifetimePriceText.getText().toString());
        assertEquals("$3", paywall.binding.yearlyPriceText.getText().toString());
        assertEquals("$2", paywall.binding.monthlyPriceText.getText().toString());
        assertEquals("$1", paywall.binding.weeklyPriceText.getText().toString());
        paywall.binding.yearlyPlan.performClick();
        assertTrue(paywall.binding.yearlyPlan.isSelected());
        // No purchase is set, so pressing continue after choosing a plan leaves the flag false and
        // the paywall open.
        paywall.binding.txtContinue.performClick();
        StartTest.await(() -> false, 300);
        assertFalse(UtilSharedPreference.getInstance(paywall).isPremium());
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void aPurchaseSetByTheTestUnlocksPremium() throws Exception {
        // Starting as a free user makes the items locked and sends create to the paywall.
        premium(false);
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        WABgStickerChangeActivity picker = openPicker(editor, R.id.lin_stic);
        RecyclerView grid = grid(picker);
        // A visible txt_pro marks the first item as locked for a free user.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.txt_pro).getVisibility());
        pickFirstAndCreate(picker);
        // A free user is sent to the paywall; billing reports the test's purchase there.
        BillingClient.setTestPurchases(List.of(new Purchase(
                "{\"productId\":\"wallpapersub\",\"purchaseState\":1,\"purchaseToken\":\"t\",\"acknowledged\":false}", "")));
        SubscriptionActivity paywall = next(picker, SubscriptionActivity.class);
        // The paywall finishes itself once the purchase has made the user premium.
        StartTest.await(paywall::isFinishing, 3000);
        assertTrue(UtilSharedPreference.getInstance(paywall).isPremium());
        // Back on the picker: ads hidden, the items open.
        picker.onResume();
        grid.getAdapter().notifyDataSetChanged();
        StartTest.await(() -> false, 200);
        assertEquals(View.GONE, picker.findViewById(R.id.fl_ads).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.txt_pro).getVisibility());
        // The first item is still selected from before, so create now goes straight to the
        // download, and no further screen is started.
        picker.findViewById(R.id.tv_create).performClick();
        StartTest.await(picker::isFinishing, 8000);
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals(1, editor.objectLayer.shapes.size());
    }

    static String snackbar(Activity activity) {
        // Looks up the Material snackbar text view in the window; null means no snackbar is
        // showing.
        android.widget.TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void restoreWithNoPurchaseSaysSoAndClearsPremium() throws Exception {
        // Premium starts true so that the test can show restore clearing it.
        premium(true);
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // No purchases are set here, and the @After reset keeps the list null from earlier tests.
        paywall.binding.restore.performClick();
        StartTest.await(() -> snackbar(paywall) != null, 3000);
        assertEquals("Oops, No purchase found.", snackbar(paywall));
        assertFalse(UtilSharedPreference.getInstance(paywall).isPremium());
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void restoreFindsALifetimePurchase() throws Exception {
        premium(false);
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // A lifetime product carries productType inapp, and restore must find it as well as
        // subscriptions.
        BillingClient.setTestPurchases(List.of(new Purchase(
                "{\"productId\":\"wallaperlifetime\",\"productType\":\"inapp\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "")));
        paywall.binding.restore.performClick();
        // A successful restore finishes the paywall, and its snackbar is still readable
        // afterwards.
        StartTest.await(paywall::isFinishing, 3000);
        assertEquals("Successfully restored", snackbar(paywall));
        assertTrue(UtilSharedPreference.getInstance(paywall).isPremium());
    }

    @Test
    public void offlineThePickerShowsNoInternetAndRetryLoads() throws Exception {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        // Keeps the current network so that it can be restored later; a null active network makes
        // the device offline.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        WABgStickerChangeActivity picker = openPicker(editor, R.id.lin_wall);
        assertEquals(View.VISIBLE, picker.binding.clNoInternet.getVisibility());
        assertEquals(View.GONE, picker.binding.tvCreate.getVisibility());
        // Offline, no categories load, so the tab layout stays empty and create is hidden.
        assertEquals(0, picker.binding.tabLayout.getTabCount());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        picker.binding.btnInternetRetry.performClick();
        // Retry loads the same two background tabs as an online open.
        StartTest.await(() -> picker.binding.tabLayout.getTabCount() == 2, 5000);
        assertEquals(View.GONE, picker.binding.clNoInternet.getVisibility());
        assertEquals(View.VISIBLE, picker.binding.tvCreate.getVisibility());
    }

    @Test
    public void createWithNothingPickedDownloadsNothing() throws Exception {
        premium(true);
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        WABgStickerChangeActivity picker = openPicker(editor, R.id.lin_stic);
        // Waits for the page to load, but nothing is selected before create.
        grid(picker);
        picker.findViewById(R.id.tv_create).performClick();
        assertEquals("Sticker not selected.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // Nothing is downloaded and no screen is started, so the picker stays open after the
        // toast.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void swipeRefreshReloadsThePageWithoutDoubling() throws Exception {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        WABgStickerChangeActivity picker = openPicker(editor, R.id.lin_stic);
        RecyclerView grid = grid(picker);
        // The item count before the refresh, compared below to show that reloading replaces items
        // instead of appending them.
        int shown = grid.getAdapter().getItemCount();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) grid.getParent();
        // SwipeRefreshLayout keeps its OnRefreshListener in this private field; calling it runs
        // the reload without a drag gesture.
        java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener"); // what a pull-down calls
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The listener sets the spinner itself, and the wait then lasts until loading turns it
        // off.
        assertTrue(swipe.isRefreshing());
        StartTest.await(() -> !swipe.isRefreshing(), 5000);
        assertEquals(shown, grid.getAdapter().getItemCount());
    }

    @Test
    public void aGalleryImageFillsTheStickerShape() throws Exception {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        WABgStickerChangeActivity picker = openPicker(editor, R.id.lin_stic);
        // The editor places one placeholder shape as soon as the sticker tab opens the picker.
        StartTest.await(() -> editor.objectLayer.shapes.size() == 1, 2000); // the editor's placeholder
        picker.findViewById(R.id.img_creation).performClick();
        // img_creation starts an activity for result, and its recorded intent is needed to send
        // the result back.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        File png = new File(picker.getCacheDir(), "gallery.png");
        // Copies a PNG from the test resources into the cache so that the returned uri points at a
        // real image.
        java.nio.file.Files.copy(new File("src/test/resources/catalog/stickers/shapes/sticker_cross.png").toPath(), png.toPath());
        // Returning RESULT_OK with the file uri finishes the picker and fills the existing
        // placeholder instead of adding a shape.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        assertTrue(picker.isFinishing());
        assertEquals(1, editor.objectLayer.shapes.size());
        // The gallery image is referenced through a path containing "imported", not through the
        // cache file given.
        assertTrue(editor.objectLayer.getCurrentShape().imageSource.path.contains("imported"));
    }

    @Test
    public void backingOutOfTheStickerPickerRemovesThePlaceholder() throws Exception {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        WABgStickerChangeActivity picker = openPicker(editor, R.id.lin_stic);
        StartTest.await(() -> editor.objectLayer.shapes.size() == 1, 2000);
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        // Backing out removes the placeholder, so no empty shape is left on the canvas.
        assertEquals(0, editor.objectLayer.shapes.size());
    }
}
