/*
 * Routes taps from four different lists to their actions, using kind to pick the branch and
 * casting the stored adapter and holder to the types that branch expects. Kind 0 opens a saved
 * creation folder in PreviewActivity, from either MyCreationActivity or
 * AllCategoryMainWallpaperActivity. Kind 1 deletes a search-history row and reloads it. Kind 2,
 * for backgrounds, and every other value, for stickers, copy the tapped item's fields into
 * WABgStickerChangeActivity and move the adapter's selection highlight. The position is fixed when
 * the listener is built at bind time.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.callbacks.ContinueCallback;
import app.wallpaper.callbacks.MultiCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.nativetemplates.utils.AdManager;

import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;
import digitalclock.wallplive.dispaod.activities.MyCreationActivity;
import digitalclock.wallplive.dispaod.activities.PreviewActivity;
import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity;
import digitalclock.wallplive.dispaod.searchclass.models.RecentSuggestionModel;

import app.handlers.IndexedHolder;

import java.io.File;
import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import suggestions.SuggestionAdapter;
import suggestions.SuggestionViewHolder;

import app.wallpaper.ui.BackgroundViewHolder;
import app.wallpaper.ui.StickerViewHolder;
import app.wallpaper.ui.TemplateAdapter;
import app.wallpaper.ui.TemplateFragment;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;
import cydetec.waeditor.wamaker.newadd.background.CatDataItem;

public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0 for the watch-face grid, 1 for search suggestions, 2 for
     * background templates, and any other value for stickers. The adapter and holder must match
     * that branch, or its casts throw ClassCastException.
     */
    public final int kind;
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    /**
     * Always sets kind 0, and WatchFaceAdapter uses this constructor for its grid cells.
     */
    public ItemClickHandler(int position, WatchFaceAdapter adapter, WatchFaceViewHolder2 holder) {
        this.kind = 0;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Used for the other lists, where the caller chooses kind, so kind must agree with the adapter
     * and holder passed in.
     */
    public ItemClickHandler(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        // kind tells which list this listener was created for
        switch (kind) {
            case 0:
                WatchFaceAdapter watchFaceAdapter = (WatchFaceAdapter) adapter;
                RecyclerView.ViewHolder watchFaceViewHolder = (WatchFaceViewHolder2)holder;
                Intrinsics.checkNotNullParameter(watchFaceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(watchFaceViewHolder, "$this_with");
                ArrayList<File> arrayList = watchFaceAdapter.items;
                Log.e("onBindHolder", "onBindViewHolder: " + position + "___" + arrayList.size() + "__" + watchFaceViewHolder.getAdapterPosition());
                String.valueOf(arrayList.get(position));
                // The grid adapter's callback must be an IndexedHolder. A non-zero index treats
                // activityRef as MyCreationActivity, and zero treats it as
                // AllCategoryMainWallpaperActivity.
                IndexedHolder allCategoryMainWallpaperHolder = (IndexedHolder)watchFaceAdapter.callback;
                int index = allCategoryMainWallpaperHolder.index;
                AppCompatActivity hostRef = allCategoryMainWallpaperHolder.activityRef;
                if (index != 0) {
                    MyCreationActivity activity = (MyCreationActivity) hostRef;
                    // currentPage is set before the launch, so it already holds the tapped
                    // position when the preview result comes back.
                    activity.currentPage = position;
                    File file2 = arrayList.get(position);
                    Intrinsics.checkNotNull(file2);
                    String absolutePath = file2.getAbsolutePath();
                    String currentEditChangeBgPath = "getAbsolutePath(...)";
                    Intrinsics.checkNotNullExpressionValue(absolutePath, currentEditChangeBgPath);
                    // Both hosts send the same two extras. Only this branch goes through
                    // resultLauncher, so a result returns to the activity, and only this branch
                    // shows an interstitial.
                    Intent intent2 = new Intent(activity, PreviewActivity.class);
                    intent2.putExtra("is_creation_preview", true);
                    intent2.putExtra("preview_path", absolutePath);
                    ActivityResultLauncher launcher = activity.resultLauncher;
                    if (launcher != null) {
                        launcher.launch(intent2);
                        AdManager.showInterstitial(activity);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                        throw null;
                    }
                }
                AllCategoryMainWallpaperActivity activity2 = (AllCategoryMainWallpaperActivity) hostRef;
                File file3 = arrayList.get(position);
                Intrinsics.checkNotNull(file3);
                String absolutePath2 = file3.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                int defaultIndex = AllCategoryMainWallpaperActivity.DEFAULT_INDEX;
                activity2.getClass();
                // Opened with plain startActivity, so no result comes back to this host.
                Intent intent = new Intent(activity2, PreviewActivity.class);
                intent.putExtra("is_creation_preview", true);
                intent.putExtra("preview_path", absolutePath2);
                activity2.startActivity(intent);
                return;
            case 1:
                SuggestionAdapter suggestionAdapter = (SuggestionAdapter)adapter;
                SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
                ContinueCallback continueCallback = (ContinueCallback) suggestionAdapter.callback;
                int position2 = position;
                // Of the suggestion at the bound position, only its id is used, as the argument
                // for the _id=? selection.
                RecentSuggestionModel modelSuggestion = (RecentSuggestionModel) ((ArrayList)suggestionAdapter.items).get(position2);
                String shownText = suggestionViewHolder.label.getText().toString();
                SearchActivity activity3 = (SearchActivity)continueCallback.target;
                // Deletes the matching history row through the activity's ContentResolver and
                // suggestion Uri. reloadHistory then refreshes what is shown.
                activity3.resolver.delete(activity3.suggestionUri, "_id=?", new String[]{modelSuggestion.get_ID()});
                activity3.reloadHistory();
                return;
            case 2:
                TemplateAdapter templateAdapter = (TemplateAdapter) adapter;
                RecyclerView.ViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
                ContinueCallback continueCallback2 = (ContinueCallback)templateAdapter.listener;
                // The three values come from the item at the bound position. bgUrl is stored in
                // selectedTemplateName and the category in selectedTemplateUrl.
                String bgUrl = ((CatDataItem)templateAdapter.items.get(position)).getBgUrl();
                String currentEditChangeBgPath2 = ((CatDataItem)templateAdapter.items.get(position)).getBgCategory();
                String bgKey = ((CatDataItem)templateAdapter.items.get(position)).getId();
                TemplateFragment templateFragment = (TemplateFragment)continueCallback2.target;
                ContinueCallback continueCallback3 = templateFragment.refreshListener;

                // Without a refreshListener on the fragment, the activity's selection stays as it
                // was, but the highlight below still moves.
                if (continueCallback3 != null) {
                    WABgStickerChangeActivity wABgStickerChangeActivity = (WABgStickerChangeActivity)continueCallback3.target;
                    wABgStickerChangeActivity.selectedTemplateId = position;
                    wABgStickerChangeActivity.selectedTemplateName = bgUrl;
                    wABgStickerChangeActivity.selectedTemplateUrl = currentEditChangeBgPath2;
                    wABgStickerChangeActivity.selectedTemplateKey = bgKey;
                }
                // The old row is redrawn first, then selectedPosition moves to the holder's
                // current adapter position and that row is redrawn. For example, with 2 selected
                // and row 5 tapped: notify 2, set 5, notify 5. selectedTemplateId uses the
                // position captured at bind time instead, which can differ if the list changed
                // after binding.
                int previousBgPosition = templateAdapter.selectedPosition;
                templateAdapter.notifyItemChanged(previousBgPosition);
                int newBgPosition = backgroundViewHolder.getAdapterPosition();
                templateAdapter.selectedPosition = newBgPosition;
                templateAdapter.notifyItemChanged(newBgPosition);
                return;
            // Every kind other than 0, 1 or 2 ends here. It uses the sticker CatDataItem type and
            // a MultiCallback listener, and otherwise follows the same steps as case 2.
            default:
                TemplateAdapter templateAdapter2 = (TemplateAdapter)adapter;
                RecyclerView.ViewHolder stickerHolder = (StickerViewHolder) holder;
                MultiCallback multiCallback = (MultiCallback)templateAdapter2.listener;
                String stickerUrl = ((cydetec.waeditor.wamaker.newadd.sticker.CatDataItem)templateAdapter2.items.get(position)).getStickerUrl();
                String stickerCategory = ((cydetec.waeditor.wamaker.newadd.sticker.CatDataItem)templateAdapter2.items.get(position)).getStickerCategory();
                String key = ((cydetec.waeditor.wamaker.newadd.sticker.CatDataItem)templateAdapter2.items.get(position)).getId();
                TemplateFragment templateFragment2 = (TemplateFragment)multiCallback.target;
                ContinueCallback continueCallback4 = templateFragment2.refreshListener;
                if (continueCallback4 != null) {
                    WABgStickerChangeActivity wABgStickerChangeActivity2 = (WABgStickerChangeActivity)continueCallback4.target;
                    wABgStickerChangeActivity2.selectedTemplateId = position;
                    wABgStickerChangeActivity2.selectedTemplateName = stickerUrl;
                    wABgStickerChangeActivity2.selectedTemplateUrl = stickerCategory;
                    wABgStickerChangeActivity2.selectedTemplateKey = key;
                }
                int previousStickerPosition = templateAdapter2.selectedPosition;
                templateAdapter2.notifyItemChanged(previousStickerPosition);
                int newStickerPosition = stickerHolder.getAdapterPosition();
                templateAdapter2.selectedPosition = newStickerPosition;
                templateAdapter2.notifyItemChanged(newStickerPosition);
                return;
        }
    }
}
