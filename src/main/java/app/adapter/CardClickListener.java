/*
 * Handles clicks on rows of several RecyclerView adapters through one listener class, with
 * actionId choosing the behaviour. Each adapter creates an instance while binding a row and passes
 * itself, the row index and a code; CategoryAdapter, for example, passes 1. onClick casts the
 * stored adapter to the type that code expects and reaches the hosting activity through the
 * adapter's listener, callback or host. It then opens a screen with the selected item, shows a
 * notification preview, or updates a search history. Pairing a code with the wrong adapter type
 * fails with a ClassCastException at click time.
 */
package app.adapter;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.activities.AODActivity;
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;
import digitalclock.wallplive.dispaod.activities.PreviewActivity;
import digitalclock.wallplive.dispaod.activities.SeeAllWatchFacesActivity;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;
import digitalclock.wallplive.dispaod.searchclass.activities.SearchActivity;
import digitalclock.wallplive.dispaod.searchclass.activities.SearchMainActivity;
import digitalclock.wallplive.dispaod.searchclass.models.RecentSuggestionModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.handlers.AODActivityHolder;
import app.handlers.CategoryActivityHolder;
import app.handlers.ListHolder;
import app.handlers.SeeAllActivityHolder;

import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Retrofit;

import listeners.NotificationListener;

import app.wallpaper.callbacks.ContinueCallback;

import dialogs.DialogHelper;

import databinding.ActivityAodactivityBinding;

import listeners.TemplateRefreshListener;

import suggestions.SuggestionAdapter;

import support.AppNotification;

public final class CardClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 4 have their own cases, and every other value falls to
     * the default branch.
     */
    public final int actionId;
    /**
     * Cast in onClick to MultiViewAdapter, CategoryAdapter or SuggestionAdapter depending on
     * actionId, so the adapter and the code must be chosen together.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Row index fixed when the listener is built; it names the right item only while the list
     * stays unchanged up to that index until the row is bound again.
     */
    public final int position;

    public CardClickListener(RecyclerView.Adapter adapter, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.adapter;
                // Action 0 has no effect beyond these checks: the adapter must be non-null, and
                // its listener, cast to NotificationListener, must be non-null, or the click
                // throws.
                Intrinsics.checkNotNullParameter(multiViewAdapter, "this$0");
                ((NotificationListener) multiViewAdapter.listener).getClass();
                return;
            case 1:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                int i = this.position;
                SeeAllActivityHolder seeAllActivityHolder = categoryAdapter.host;
                String string = seeAllActivityHolder.activity.getString(R.string.connection_lost);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = seeAllActivityHolder.activity.getString(R.string.please_check_your_internet_connection);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = seeAllActivityHolder.activity.getString(R.string.retry);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = seeAllActivityHolder.activity.getString(R.string.close);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // The selected item is opened only when DialogHelper.showDialog returns true; on
                // false the click ends with no navigation.
                boolean showDialog = DialogHelper.showDialog(seeAllActivityHolder.activity, string, string2, string3, string4, new NotificationListener(0, 0));
                SeeAllWatchFacesActivity seeAllWatchFacesActivity = seeAllActivityHolder.activity;
                if (showDialog) {
                    SeeAllWatchFacesActivity seeAllWatchFacesActivity2 = seeAllWatchFacesActivity.context;
                    if (seeAllWatchFacesActivity2 != null) {
                        Intent intent = new Intent(seeAllWatchFacesActivity2, PreviewActivity.class);
                        // The row index is applied to the activity's items list, not the
                        // adapter's, so the two lists must keep the same order.
                        intent.putExtra("INTENT_EXTRA_ITEM", (Parcelable) seeAllWatchFacesActivity.items.get(i));
                        seeAllWatchFacesActivity.startActivity(intent);
                        return;
                    }
                    // A null context field on the activity ends the click in an
                    // uninitialized-property exception instead of a launch.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                return;
            case 2:
                MultiViewAdapter multiViewAdapter2 = (MultiViewAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(multiViewAdapter2, "this$0");
                int i2 = this.position;
                AODActivity aODActivity = ((AODActivityHolder) multiViewAdapter2.listener).activity;
                // Clicking a row toggles it: a new index is selected and shown, while clicking the
                // already selected index hides both panels and resets selectedIndex to -1. For
                // example, with selectedIndex 1, clicking row 1 hides everything, and then
                // clicking row 2 shows notification 2.
                if (i2 != aODActivity.selectedIndex) {
                    aODActivity.selectedIndex = i2;
                    ArrayList arrayList = aODActivity.notificationList;
                    // Index 3 shows the hint container instead of a notification and never reads
                    // notificationList; visibility 0 is View.VISIBLE and 8 is View.GONE.
                    if (i2 == 3) {
                        aODActivity.getBinding().hintContainer.setVisibility(0);
                        aODActivity.getBinding().llNotification.setVisibility(8);
                    } else {
                        aODActivity.getBinding().hintContainer.setVisibility(8);
                        aODActivity.getBinding().llNotification.setVisibility(0);
                        ActivityAodactivityBinding binding = aODActivity.getBinding();
                        ImageView imageView = binding.appIcon;
                        Drawable drawable = ((AppNotification) arrayList.get(i2)).icon;
                        imageView.setImageDrawable(drawable);
                        String str = ((AppNotification) arrayList.get(i2)).packageName;
                        Intrinsics.checkNotNullExpressionValue(str, "getPackageName(...)");
                        String str2 = null;
                        // The app label is looked up from the notification's package name; if that
                        // package is not found, the NameNotFoundException is printed and the label
                        // text is set to null.
                        try {
                            PackageManager packageManager = aODActivity.getPackageManager();
                            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str, 0);
                            Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                            str2 = packageManager.getApplicationLabel(applicationInfo).toString();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        aODActivity.getBinding().appName.setText(str2);
                        aODActivity.getBinding().notificationTitle.setText(((AppNotification) arrayList.get(i2)).title);
                        aODActivity.getBinding().notificationSubtitle.setText(((AppNotification) arrayList.get(i2)).text);
                        // The image view is shown only for notifications that carry a bitmap and
                        // is hidden otherwise, so an earlier notification's picture does not
                        // remain.
                        if (((AppNotification) arrayList.get(i2)).bitmap != null) {
                            aODActivity.getBinding().notificationImage.setVisibility(0);
                            aODActivity.getBinding().notificationImage.setImageBitmap(((AppNotification) arrayList.get(i2)).bitmap);
                        } else {
                            aODActivity.getBinding().notificationImage.setVisibility(8);
                        }
                    }
                } else {
                    aODActivity.getBinding().llNotification.setVisibility(8);
                    aODActivity.getBinding().hintContainer.setVisibility(8);
                    aODActivity.selectedIndex = -1;
                }
                return;
            case 3:
                MultiViewAdapter multiViewAdapter3 = (MultiViewAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(multiViewAdapter3, "this$0");
                // In action 3 the adapter's listener is a CategoryPosition, whose own adapter host
                // leads to the AllCategoryMainWallpaperActivity that shows the dialog and launches
                // the preview.
                CategoryPosition categoryPosition = (CategoryPosition) multiViewAdapter3.listener;
                int i3 = this.position;
                String.valueOf(multiViewAdapter3.items.get(i3));
                List list = multiViewAdapter3.items;
                categoryPosition.getClass();
                Intrinsics.checkNotNullParameter(list, "catList");
                CategoryActivityHolder categoryActivityHolder = categoryPosition.adapter.host;
                categoryActivityHolder.getClass();
                int i4 = categoryPosition.position;
                Log.e("main", " catPosition :: " + i4 + " ");
                AllCategoryMainWallpaperActivity allCategoryMainWallpaperActivity = categoryActivityHolder.activity;
                Log.e("main", " itemPosition :: " + i3 + " ");
                String string5 = allCategoryMainWallpaperActivity.getString(R.string.connection_lost);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                String string6 = allCategoryMainWallpaperActivity.getString(R.string.please_check_your_internet_connection);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                String string7 = allCategoryMainWallpaperActivity.getString(R.string.retry);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                String string8 = allCategoryMainWallpaperActivity.getString(R.string.close);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                // The whole list is handed to the dialog through a ListHolder, and the preview
                // opens only when showDialog returns true.
                if (DialogHelper.showDialog(allCategoryMainWallpaperActivity, string5, string6, string7, string8, new ListHolder(list))) {
                    AllCategoryMainWallpaperActivity allCategoryMainWallpaperActivity2 = allCategoryMainWallpaperActivity.hostActivity;
                    if (allCategoryMainWallpaperActivity2 != null) {
                        Intent intent2 = new Intent(allCategoryMainWallpaperActivity2, PreviewActivity.class);
                        // The intent is stored in launchIntent before launching and carries the
                        // item at the clicked index from this adapter's own list; the interstitial
                        // is requested only after startActivity.
                        allCategoryMainWallpaperActivity.launchIntent = intent2;
                        intent2.putExtra("INTENT_EXTRA_ITEM", (Parcelable) list.get(i3));
                        Intent intent3 = allCategoryMainWallpaperActivity.launchIntent;
                        if (intent3 != null) {
                            allCategoryMainWallpaperActivity.startActivity(intent3);
                            com.google.nativetemplates.utils.AdManager.showInterstitial(allCategoryMainWallpaperActivity);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("seeAllIntent");
                        throw null;
                    }
                    // A null hostActivity leads to an uninitialized-property exception rather than
                    // a launch.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                return;
            case 4:
                SuggestionAdapter suggestionAdapter = (SuggestionAdapter) this.adapter;
                int i5 = this.position;
                ContinueCallback continueCallback = (ContinueCallback) suggestionAdapter.callback;
                RecentSuggestionModel recentSuggestionModel = (RecentSuggestionModel) ((ArrayList) suggestionAdapter.items).get(i5);
                continueCallback.getClass();
                Log.e("onRecentItemClick", "onRecentItemClick: " + recentSuggestionModel.isIS_CATEGORY());
                // Category suggestions open the see-all screen for that category, and other
                // suggestions open SearchMainActivity with the text as a search.
                boolean is_CATEGORY = recentSuggestionModel.isIS_CATEGORY();
                Object obj = continueCallback.target;
                if (is_CATEGORY) {
                    String display1 = recentSuggestionModel.getDISPLAY1();
                    Log.e("onRecentItemClick", "onRecentItemClick: " + display1 + "___");
                    if (display1 != null) {
                        SearchActivity searchActivity = (SearchActivity) obj;
                        // The query is saved and the history reloaded before the "_0" marker is
                        // stripped, so the stored entry keeps the marker while the launched screen
                        // gets the bare name; a null display text does nothing at all.
                        searchActivity.recentSuggestions.saveRecentQuery(display1, null);
                        searchActivity.reloadHistory();
                        // replaceAll removes every occurrence, so "Cats_0" becomes "Cats" and
                        // "a_0b_0" becomes "ab".
                        if (display1.contains("_0")) {
                            display1 = display1.replaceAll("_0", "");
                        }
                        Intent intent4 = new Intent(searchActivity, SeeAllWatchFacesActivity.class);
                        intent4.putExtra("INTENT_EXTRA_FROM_FIRST_PAGE", true);
                        intent4.putExtra("INTENT_EXTRA_CATEGORY_NAME_KEY", display1);
                        searchActivity.startActivity(intent4);
                        com.google.nativetemplates.utils.AdManager.showInterstitial(searchActivity);
                        return;
                    }
                    return;
                }
                String display12 = recentSuggestionModel.getDISPLAY1();
                if (display12 != null) {
                    // The "_0" that marks a typed search is not part of the searched text.
                    display12 = display12.replaceAll("_0", "");
                }
                SearchActivity searchActivity2 = (SearchActivity) obj;
                Intent intent5 = new Intent(searchActivity2, SearchMainActivity.class);
                // display12 may still be null here, in which case the extra is stored with a null
                // value.
                intent5.putExtra("category_name", display12);
                searchActivity2.startActivity(intent5);
                com.google.nativetemplates.utils.AdManager.showInterstitial(searchActivity2);
                return;
            default:
                // Any actionId other than 0 to 4 lands here and treats the adapter as a
                // SuggestionAdapter whose callback is a TemplateRefreshListener.
                SuggestionAdapter suggestionAdapter2 = (SuggestionAdapter) this.adapter;
                int i6 = this.position;
                TemplateRefreshListener templateRefreshListener = (TemplateRefreshListener) suggestionAdapter2.callback;
                CatDataItem catDataItem = (CatDataItem) ((List) suggestionAdapter2.items).get(i6);
                templateRefreshListener.getClass();
                Retrofit retrofit2 = SearchMainActivity.retrofit;
                SearchMainActivity searchMainActivity = templateRefreshListener.activity;
                searchMainActivity.getClass();
                Intent intent6 = new Intent(searchMainActivity, PreviewActivity.class);
                // The preview item is taken from the activity's templates list at the clicked
                // index, so that list must match the adapter's order.
                intent6.putExtra("INTENT_EXTRA_ITEM", (Parcelable) searchMainActivity.templates.get(i6));
                searchMainActivity.startActivity(intent6);
                return;
        }
    }
}
