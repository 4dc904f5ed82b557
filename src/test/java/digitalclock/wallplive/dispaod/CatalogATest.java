/*
 * Exercises the wallpaper catalog screens under Robolectric with native graphics, against the
 * catalog StartTest serves before each test while online. Tests start activities with setup and
 * follow each started intent through next, which checks the target class and replays the intent.
 * Lists fill asynchronously, so firstIn and StartTest.await poll with time limits for views or
 * state. Later tests chain home, see-all, the preview, the editor, the AOD screen and the live
 * wallpaper engine. They check stored paths and preferences, and pixels drawn into bitmaps.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import app.adapter.ProgressViewHolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;
import digitalclock.wallplive.dispaod.activities.AODActivity;
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;
import digitalclock.wallplive.dispaod.mydata.AlldataItem;
import digitalclock.wallplive.dispaod.activities.MyCreationActivity;
import digitalclock.wallplive.dispaod.activities.PreviewActivity;
import digitalclock.wallplive.dispaod.activities.SeeAllWatchFacesActivity;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;
import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity;
import digitalclock.wallplive.dispaod.searchclass.activities.SearchMainActivity;
import textoverlay.TextOverlayView;
import wallpaper.LiveWallpaperService;
import wallpaper.WallpaperEngine;

/** Start A's catalog: see all, search, my creations, the template preview and what it applies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogATest {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }


    /**
     * Every test begins with the catalog served and the network online. The no-network test
     * removes capabilities itself and calls online() again later.
     */
    @Before
    public void serveCatalog() throws Exception {
        StartTest.serveCatalog();
        StartTest.online();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume to visible, so its views exist
        // before the test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity opened, started as the app would start it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails if the started activity is another class. The intent is replayed whole, so extras
        // such as the item or path reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static View firstIn(Activity activity, int listId, int viewId) throws Exception {
        // Rows are bound only after data arrives, so this polls up to 5 s for any row holding
        // viewId and returns the first match in the list's tree.
        RecyclerView list = activity.findViewById(listId);
        StartTest.await(() -> list.findViewById(viewId) != null, 5000);
        return list.findViewById(viewId);
    }

    private static List<String> names(List<?> items) {
        // Each item is cast to CatDataItem and null template ids are dropped. In the first see-all
        // test, this gives two names from a list whose third row, position 2, is the loading row.
        return items.stream().map(item -> ((CatDataItem) item).getTemplateId())
                .filter(id -> id != null).map(String::valueOf).collect(Collectors.toList());
    }

    @Test
    public void seeAllListsTheCategoryFromHome() throws Exception {
        AllCategoryMainWallpaperActivity home = start(AllCategoryMainWallpaperActivity.class, new Intent());
        firstIn(home, R.id.rv_wallpapers, R.id.img_see_all).performClick();
        SeeAllWatchFacesActivity seeAll = next(home, SeeAllWatchFacesActivity.class);
        assertEquals("01_digital", ((TextView) seeAll.findViewById(R.id.logo_maker)).getText().toString());
        assertEquals(2, names(seeAll.adapter.items).size());
        // The list handed over from home ends in a loading row, and that row shows its spinner.
        RecyclerView faces = seeAll.findViewById(R.id.rv_watch_faces);
        View spinner = ((ProgressViewHolder) faces.findViewHolderForAdapterPosition(2)).progressContainer;
        assertEquals(View.VISIBLE, spinner.getVisibility());
        firstIn(seeAll, R.id.rv_watch_faces, R.id.card_main).performClick();
        Intent preview = shadowOf(seeAll).getNextStartedActivity();
        // The preview receives the first item itself as a Parcelable extra, compared with equals.
        assertEquals(seeAll.items.get(0), preview.getParcelableExtra("INTENT_EXTRA_ITEM"));
    }

    static List<String> categoryNames(AllCategoryMainWallpaperActivity home) {
        // Only AlldataItem entries with a non-null show name are counted, so other rows in the
        // home adapter do not change the totals.
        return ((List<?>) home.getAdapter().items).stream().filter(item -> item instanceof AlldataItem)
                .map(item -> ((AlldataItem) item).getCat_show_name()).filter(name -> name != null)
                .collect(Collectors.toList());
    }

    @Test
    public void scrollingHomeToItsEndShowsTheNextPageOfCategories() throws Exception {
        AllCategoryMainWallpaperActivity home = start(AllCategoryMainWallpaperActivity.class, new Intent());
        // Home first shows 5 categories. Scrolling 400 px on each poll for up to 8 s reaches the
        // end and loads the next page, giving 8 names in server order with the new ones appended.
        StartTest.await(() -> home.getAdapter() != null && categoryNames(home).size() == 5, 5000);
        RecyclerView list = home.findViewById(R.id.rv_wallpapers);
        StartTest.await(() -> {
            list.scrollBy(0, 400);
            return categoryNames(home).size() > 5;
        }, 8000);
        assertEquals(List.of("Digital", "Analog", "Neon", "Minimal", "Sport", "Retro", "Nature", "Space"), categoryNames(home));
    }

    @Test
    public void seeAllFromHomeListsEachTemplateOnceWithItsSecondPage() throws Exception {
        AllCategoryMainWallpaperActivity home = start(AllCategoryMainWallpaperActivity.class, new Intent());
        RecyclerView list = home.findViewById(R.id.rv_wallpapers);
        StartTest.await(() -> home.getAdapter() != null && categoryNames(home).size() == 5, 5000);
        list.scrollToPosition(3);
        // A condition that never holds turns this into a plain 300 ms wait for the scroll to lay
        // out rows.
        StartTest.await(() -> false, 300);
        View minimal = null;
        // The Minimal row is found by its shown name among the laid-out children. If it is not
        // among them, minimal stays null and the click below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_category_name);
            if (name != null && "Minimal".contentEquals(name.getText())) minimal = list.getChildAt(i);
        }
        minimal.findViewById(R.id.img_see_all).performClick();
        SeeAllWatchFacesActivity seeAll = next(home, SeeAllWatchFacesActivity.class);
        RecyclerView faces = seeAll.findViewById(R.id.rv_watch_faces);
        // Scrolling goes on until the last page has loaded and no load is in flight. 12 names that
        // are also 12 distinct ones mean no page was added twice.
        StartTest.await(() -> {
            faces.scrollBy(0, 400);
            return seeAll.isLastPage && !seeAll.isLoading;
        }, 8000);
        List<String> shown = names(seeAll.adapter.items);
        assertEquals(12, shown.size());
        assertEquals(12, shown.stream().distinct().count());
    }

    @Test
    public void aSearchIsStoredShownInHistoryAndFindsTemplates() throws Exception {
        SearchActivity search = start(SearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("blue");
        // The search icon opens results for the typed text. The one matching template must arrive,
        // and the query must reach the history list.
        search.findViewById(R.id.iv_search).performClick();
        SearchMainActivity results = next(search, SearchMainActivity.class);
        StartTest.await(() -> !results.templates.isEmpty(), 5000);
        assertEquals(1, names(results.templates).size());
        history(search, 1);
        TextView chip = (TextView) firstIn(search, R.id.rv_suggestion, R.id.txt_suggestion);
        assertEquals("blue", chip.getText().toString());
        // The chip searches again for the text it shows.
        chip.performClick();
        assertEquals("blue", shadowOf(search).getNextStartedActivity().getStringExtra("category_name"));
    }

    /** The provider stores searches on a worker thread: reloads until the history holds count rows. */
    private static void history(SearchActivity search, int count) throws Exception {
        StartTest.await(() -> {
            // The history list is re-read from the provider on every poll, since a single read can
            // run before the worker thread has stored the query.
            search.reloadHistory();
            return search.suggestionItems.size() == count;
        }, 3000);
        assertEquals(count, search.suggestionItems.size());
    }

    @Test
    public void searchResultsWaitForTheNetworkAndRetry() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Empty capabilities on the active network make the device count as offline. Results then
        // open on the no-internet panel with the main content hidden, and the retry after online()
        // swaps the panels back.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        SearchMainActivity results = start(SearchMainActivity.class, new Intent().putExtra("category_name", "analog"));
        assertEquals(View.VISIBLE, results.findViewById(R.id.cl_no_internet).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.cl_main).getVisibility());
        StartTest.online();
        results.findViewById(R.id.btn_internet_retry).performClick();
        StartTest.await(() -> !results.templates.isEmpty(), 5000);
        assertEquals(View.GONE, results.findViewById(R.id.cl_no_internet).getVisibility());
        assertEquals(View.VISIBLE, results.findViewById(R.id.cl_main).getVisibility());
    }

    @Test
    public void historyDeletesOneAndClearsAll() throws Exception {
        SearchActivity search = start(SearchActivity.class, new Intent());
        // Two queries are saved straight through the provider. Deleting the first row's entry
        // leaves one, and clear history empties the list and shows the empty message.
        search.recentSuggestions.saveRecentQuery("Digital", null);
        search.recentSuggestions.saveRecentQuery("neon_0", null);
        history(search, 2);
        firstIn(search, R.id.rv_suggestion, R.id.iv_delete_suggestion).performClick();
        assertEquals(1, search.suggestionItems.size());
        search.findViewById(R.id.tv_clear_history).performClick();
        assertTrue(search.suggestionItems.isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_search_history).getVisibility());
    }

    @Test
    public void aCategoryInHistoryOpensSeeAllFetchedFromTheServer() throws Exception {
        SearchActivity search = start(SearchActivity.class, new Intent());
        // A stored query naming a category opens see-all instead of search results, and see-all
        // fetches that category from the server.
        search.recentSuggestions.saveRecentQuery("03_neon", null);
        history(search, 1);
        firstIn(search, R.id.rv_suggestion, R.id.txt_suggestion).performClick();
        SeeAllWatchFacesActivity seeAll = next(search, SeeAllWatchFacesActivity.class);
        StartTest.await(() -> !seeAll.items.isEmpty(), 5000);
        assertFalse(names(seeAll.adapter.items).isEmpty());
        // The adapter lists exactly the fetched items, in the same order.
        assertEquals(names(seeAll.items), names(seeAll.adapter.items));
        // A category of one page ends there, with no loading row.
        assertTrue(seeAll.isLastPage);
        assertFalse(seeAll.adapter.showProgress);
    }

    /** Opens the first catalog template in the preview and waits for its download and unzip. */
    private static PreviewActivity previewFromSeeAll() throws Exception {
        AllCategoryMainWallpaperActivity home = start(AllCategoryMainWallpaperActivity.class, new Intent());
        firstIn(home, R.id.rv_wallpapers, R.id.img_see_all).performClick();
        SeeAllWatchFacesActivity seeAll = next(home, SeeAllWatchFacesActivity.class);
        firstIn(seeAll, R.id.rv_watch_faces, R.id.card_main).performClick();
        PreviewActivity preview = next(seeAll, PreviewActivity.class);
        // previewPath stays empty until the template is downloaded and unzipped, so up to 10 s are
        // allowed.
        StartTest.await(() -> !preview.previewPath.isEmpty(), 10000);
        return preview;
    }

    @Test
    public void previewDownloadsUnzipsAndAppliesTheWallpaperThatTheEngineDraws() throws Exception {
        PreviewActivity preview = previewFromSeeAll();
        // The unzipped folder must hold data.qc.
        assertTrue(new File(preview.previewPath, "data.qc").exists());
        preview.findViewById(R.id.txt_set_wallpaper).performClick();
        // Set wallpaper opens the live wallpaper picker for a result. The preview folder is stored
        // as the wallpaper path before the picker returns.
        Intent picker = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        UtilSharedPreference preference = UtilSharedPreference.getInstance(preview);
        assertEquals(preview.previewPath, preference.getKeyWallpaperPath());

        // An engine built the way the system builds one must draw the stored design into a bitmap
        // that is not blank.
        WallpaperEngine engine = wallpaperEngine();
        assertNotNull(engine.wallpaperRenderTask.pixelView);
        Bitmap bitmap = Bitmap.createBitmap(540, 1170, Bitmap.Config.ARGB_8888);
        engine.wallpaperRenderTask.pixelView.draw(new Canvas(bitmap));
        assertTrue(drawn(bitmap));

        // The picker's OK broadcasts WALLPAPER_EVENT: the engine reloads the stored design.
        View before = engine.wallpaperRenderTask.pixelView;
        shadowOf(preview).receiveResult(picker, Activity.RESULT_OK, null);
        // pixelView is compared by identity; a new view object means the design was reloaded.
        StartTest.await(() -> engine.wallpaperRenderTask.pixelView != before, 2000);
        assertTrue(engine.wallpaperRenderTask.pixelView != before);
        // After the picker's OK a dialog appears, and its OK finishes the preview.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        assertTrue(preview.isFinishing());
    }

    /** The live wallpaper's engine as the system starts it, on a 540 x 1170 surface. */
    private static WallpaperEngine wallpaperEngine() {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        // onCreateEngine and onCreate are called by hand, with a null surface holder, before the
        // surface size is set.
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        engine.onCreate(null);
        engine.wallpaperRenderTask.setSurfaceSize(540, 1170);
        return engine;
    }

        /**
         * Samples every seventh pixel on both axes and reports whether any is not 0 (fully
         * transparent black). On 540 x 1170 that is 78 columns by 168 rows, 13,104 samples, and it
         * stops at the first hit.
         */
        private static boolean drawn(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y += 7) {
            for (int x = 0; x < bitmap.getWidth(); x += 7) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Pixels of the view's drawing that differ from its top-left (background) pixel. */
    private static int textPixels(View view) {
        // Bitmap.createBitmap throws for a zero width or height, so the view must already be laid
        // out. The counting itself is done by EditorTest.textPixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return EditorTest.textPixels(bitmap);
    }

    /** A design of one text, changed by the given step, saved in the editor and opened in the preview. */
    private static PreviewActivity previewOfSavedText(Consumer<TextOverlayView> change) throws Exception {
        MainActivity editor = EditorTest.open(new Intent());
        EditorTest.tap(editor, 117);
        // After the tap the editor's selected text is the one the step changes, before anything is
        // saved.
        change.accept(editor.objectLayer.texts.get(editor.objectLayer.selectedTextId));
        editor.findViewById(R.id.action_save).performClick();
        StartTest.await(editor::isFinishing, 5000);
        // Saving finishes the editor with the project folder in result_key. The preview opens it
        // as a creation and is ready once previewSized is set.
        String project = shadowOf(editor).getResultIntent().getStringExtra("result_key");
        PreviewActivity preview = start(PreviewActivity.class,
                new Intent().putExtra("is_creation_preview", true).putExtra("preview_path", project));
        StartTest.await(() -> preview.previewSized, 3000);
        return preview;
    }

    @Test
    public void aDesignsTextShowsInThePreviewCardOnTheAodScreenAndOnTheWallpaper() throws Exception {
        PreviewActivity preview = previewOfSavedText(text -> { });
        // More than 20 pixels unlike the background show the text was drawn. The same design is
        // then checked on the AOD screen after set AOD and in the wallpaper engine after set
        // wallpaper.
        assertTrue(textPixels(preview.binding.editorPixelView) > 20);

        preview.findViewById(R.id.txt_set_aod).performClick();
        // AODActivity gets an empty intent, so it can only show the design the preview's set AOD
        // stored.
        AODActivity aod = start(AODActivity.class, new Intent());
        assertTrue(textPixels(aod.binding.pixelView) > 20);

        preview.findViewById(R.id.txt_set_wallpaper).performClick();
        WallpaperEngine engine = wallpaperEngine();
        assertTrue(textPixels(engine.wallpaperRenderTask.pixelView) > 20);
    }

    @Test
    public void aTextsSavedBezierMaskCutsItInThePreview() throws Exception {
        Bundle mask = new Bundle();
        mask.putStringArrayList("BcR2", new ArrayList<>(List.of("0", "0", "1", "1")));
        // p0 ends up with 24 numbers: 4 corners, each given 3 times as an x and a y.
        ArrayList<String> square = new ArrayList<>(); // four corners, each as control 1, control 2, anchor
        for (String corner : new String[]{"-9999 -9999", "9999 -9999", "9999 9999", "-9999 9999"}) {
            for (int i = 0; i < 3; i++) square.addAll(List.of(corner.split(" ")));
        }
        mask.putStringArrayList("p0", square);
        PreviewActivity preview = previewOfSavedText(text -> text.setBezierMaskBundle(mask));
        assertEquals(0, textPixels(preview.binding.editorPixelView)); // the mask covers the whole text
    }

    @Test
    public void aProTemplateSendsAFreeUserToThePaywallAndServesAPremiumOne() throws Exception {
        PickersPaywallTest.premium(false); // the preference object outlives a test
        AllCategoryMainWallpaperActivity home = start(AllCategoryMainWallpaperActivity.class, new Intent());
        firstIn(home, R.id.rv_wallpapers, R.id.img_see_all).performClick();
        SeeAllWatchFacesActivity seeAll = next(home, SeeAllWatchFacesActivity.class);
        RecyclerView faces = seeAll.findViewById(R.id.rv_watch_faces);
        // Waiting for more than one child makes sure the second card, at position 1, is bound
        // before it is clicked.
        StartTest.await(() -> faces.getChildCount() > 1, 5000);
        faces.getChildAt(1).findViewById(R.id.card_main).performClick(); // digital_red_pro
        PreviewActivity preview = next(seeAll, PreviewActivity.class);
        StartTest.await(() -> !preview.previewPath.isEmpty(), 10000);
        UtilSharedPreference preference = UtilSharedPreference.getInstance(preview);
        // Each of set AOD, set wallpaper and edit sends a free user to SubscriptionActivity. None
        // of them stores the preview as the AOD path.
        for (int button : new int[]{R.id.txt_set_aod, R.id.txt_set_wallpaper, R.id.txt_edit}) {
            preview.findViewById(button).performClick();
            assertEquals(SubscriptionActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(preview.previewPath.equals(preference.getKeyAODPath()));

        PickersPaywallTest.premium(true);
        // The finally restores the free state even when the assertion fails, because the
        // preference outlives the test.
        try {
            preview.findViewById(R.id.txt_set_aod).performClick();
            assertEquals(preview.previewPath, preference.getKeyAODPath());
        } finally {
            PickersPaywallTest.premium(false);
        }
    }

    @Test
    public void applyingAsAodStoresTheDesignAndItsBlurredCopy() throws Exception {
        PreviewActivity preview = previewFromSeeAll();
        preview.findViewById(R.id.txt_set_aod).performClick();
        UtilSharedPreference preference = UtilSharedPreference.getInstance(preview);
        // Set AOD stores the preview folder as the AOD path and writes a blurred copy to a file
        // whose path is stored as well.
        assertEquals(preview.previewPath, preference.getKeyAODPath());
        assertTrue(new File(preference.getAodBlurPath()).isFile());
    }

    @Test
    public void aCreationOpensInPreviewIsEditedAndDeleted() throws Exception {
        // The creation is a copy of a downloaded template's folder in mypreview/p1 under the app's
        // files folder. Home's creation strip and MyCreationActivity both list it, and each click
        // passes its absolute path as preview_path.
        File creation = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mypreview/p1");
        PreviewActivity template = previewFromSeeAll();
        copy(new File(template.previewPath), creation);
        // The home strip lists it too and opens it in the preview.
        AllCategoryMainWallpaperActivity home = start(AllCategoryMainWallpaperActivity.class, new Intent());
        ((View) firstIn(home, R.id.rv_creation, R.id.card_main).getParent()).performClick();
        assertEquals(creation.getAbsolutePath(), shadowOf(home).getNextStartedActivity().getStringExtra("preview_path"));
        MyCreationActivity creations = start(MyCreationActivity.class, new Intent());
        ((View) firstIn(creations, R.id.rv_mycreation, R.id.card_main).getParent()).performClick();
        // MyCreationActivity opens the preview for a result, so the intent is taken from the
        // for-result record.
        Intent open = shadowOf(creations).getNextStartedActivityForResult().intent;
        assertEquals(creation.getAbsolutePath(), open.getStringExtra("preview_path"));
        PreviewActivity preview = start(PreviewActivity.class, open);

        preview.findViewById(R.id.txt_edit).performClick();
        // Edit starts the editor for a result with the folder as sendFilePath. A faked OK carrying
        // isSave true must mark the preview as saved.
        Intent edit = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(creation.getAbsolutePath(), edit.getStringExtra("sendFilePath"));
        shadowOf(preview).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra("result_key", creation.getAbsolutePath()).putExtra("isSave", true));
        assertTrue(preview.isSaved);

        preview.findViewById(R.id.txt_delete).performClick();
        // Only after the dialog's OK does delete remove the folder and finish with the deleted
        // path under key.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        StartTest.await(preview::isFinishing, 5000);
        assertFalse(creation.exists());
        assertEquals(creation.getAbsolutePath(), shadowOf(preview).getResultIntent().getStringExtra("key"));
    }

    private static void copy(File from, File to) throws Exception {
        // Copies recursively after creating the target folder. Files.copy without options throws
        // if a target file already exists, so the destination must be new. listFiles returns null
        // when from is not a folder.
        to.mkdirs();
        for (File file : from.listFiles()) {
            if (file.isDirectory()) {
                copy(file, new File(to, file.getName()));
            } else {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath());
            }
        }
    }
}
