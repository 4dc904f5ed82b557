/*
 * Handles a tap on a category row's see-all link. It looks up that category in the adapter and
 * passes it to DialogHelper.showDialog. Only when that returns true does it open
 * SeeAllWatchFacesActivity with the category's items and name, then show an interstitial. The
 * adapter's items and host are read at click time, so the entry used is whatever sits at
 * itemPosition when the tap happens.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.nativetemplates.utils.AdManager;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;
import digitalclock.wallplive.dispaod.activities.SeeAllWatchFacesActivity;
import digitalclock.wallplive.dispaod.mydata.AlldataItem;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;

import app.handlers.CategoryActivityHolder;

import listeners.NotificationListener;

import dialogs.DialogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SeeAllClickListener implements View.OnClickListener {
    public final MainCategoryAdapter adapter;
    /**
     * catPosition is only logged, while itemPosition selects the entry. MainCategoryAdapter passes
     * the same value for both.
     */
    public final int catPosition;
    public final int itemPosition;

    public SeeAllClickListener(MainCategoryAdapter mainCategoryAdapter, int catPosition, int itemPosition) {
        this.adapter = mainCategoryAdapter;
        this.catPosition = catPosition;
        this.itemPosition = itemPosition;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainCategoryAdapter mainAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(mainAdapter, "this$0");
        ArrayList arrayList = mainAdapter.items;
        Intrinsics.checkNotNull(arrayList);

        AlldataItem alldataItem = (AlldataItem)arrayList.get(this.itemPosition);
        CategoryActivityHolder categoryHost = mainAdapter.host;

        categoryHost.getClass();
        Intrinsics.checkNotNullParameter(alldataItem, "catData");
        int catPos = this.catPosition;
        String s = " seeAll catPosition :: " + catPos;
        AllCategoryMainWallpaperActivity activityHost = categoryHost.activity;
        Log.e("main", s);

        // The four strings are looked up on every click, before showDialog decides whether to go
        // on.
        String string = activityHost.getString(R.string.connection_lost);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = activityHost.getString(R.string.please_check_your_internet_connection);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = activityHost.getString(R.string.retry);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = activityHost.getString(R.string.close);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        // If showDialog returns false, nothing else happens: no intent is started and no ad is
        // shown.
        if (DialogHelper.showDialog(activityHost, string, string2, string3, string4, new NotificationListener(0, 0))) {
            // An unset hostActivity throws UninitializedPropertyAccessException. The intent uses
            // hostActivity as its context, while activityHost starts it.
            if (activityHost.hostActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Intent intent = new Intent(activityHost.hostActivity, SeeAllWatchFacesActivity.class);
            List<CatDataItem> catData = alldataItem.getCatData();
            Intrinsics.checkNotNull(catData);
            // The list is copied into a new ArrayList because putParcelableArrayListExtra takes an
            // ArrayList, and getCatData returns a List.
            intent.putParcelableArrayListExtra("INTENT_EXTRA_ALL", new ArrayList<>((Collection) catData));
            intent.putExtra("INTENT_EXTRA_CATEGORY_NAME_KEY", alldataItem.getCatName());

            activityHost.startActivity(intent);

            AdManager.showInterstitial(activityHost);
        }
    }
}
