package app.adapter;

import android.content.Intent;
import android.view.View;

import app.support.NullChecks;

import collections.CollectionUtils;

import com.google.nativetemplates.utils.g_2;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;
import digitalclock.wallplive.dispaod.activities.SeeAllWatchFacesActivity;
import digitalclock.wallplive.dispaod.mydata.AlldataItem;
import digitalclock.wallplive.dispaod.mydata.CatDataItem;

import app.handlers.CategoryActivityHolder;

import listeners.NotificationListener;

import logging.DebugLog;

import network.ConnectionChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Opens the full list of one category, but only when the connection check passes.
 */
public final class SeeAllClickListener implements View.OnClickListener {
    public final MainCategoryAdapter adapter;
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
        // Throws if no adapter was given.
        NullChecks.checkNotNullParameter(mainAdapter, "this$0");
        ArrayList arrayList = mainAdapter.items;
        NullChecks.checkNotNull(arrayList);

        // itemPosition indexes the adapter's category list, and that category's items are passed
        // on in full.
        AlldataItem alldataItem = (AlldataItem)arrayList.get(this.itemPosition);
        CategoryActivityHolder categoryHost = mainAdapter.host;

        categoryHost.getClass();
        NullChecks.checkNotNullParameter(alldataItem, "catData");
        int catPos = this.catPosition;
        String s = " seeAll catPosition :: " + catPos;
        AllCategoryMainWallpaperActivity activityHost = categoryHost.activity;
        DebugLog.log(activityHost, "main", s);

        String string = activityHost.getString(R.string.connection_lost);
        NullChecks.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = activityHost.getString(R.string.please_check_your_internet_connection);
        NullChecks.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = activityHost.getString(R.string.retry);
        NullChecks.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = activityHost.getString(R.string.close);
        NullChecks.checkNotNullExpressionValue(string4, "getString(...)");
        // When the check fails, nothing opens. The retry and close strings are only used by the
        // check's dialog.
        if (ConnectionChecker.checkConnection(activityHost, string, string2, string3, string4, new NotificationListener(0, 0))) {
            // Throws if the host's context has not been set yet.
            if (activityHost.hostActivity == null) {
                NullChecks.throwUninitialized("context");
                throw null;
            }
            Intent intent = new Intent(activityHost.hostActivity, SeeAllWatchFacesActivity.class);
            List<CatDataItem> catData = alldataItem.getCatData();
            NullChecks.checkNotNull(catData);
            // Sent as a parcelable ArrayList, so catData must be non-null and its items
            // parcelable.
            intent.putParcelableArrayListExtra("INTENT_EXTRA_ALL", CollectionUtils.toArrayList((Collection)catData));
            intent.putExtra("INTENT_EXTRA_CATEGORY_NAME_KEY", alldataItem.getCatName());

            activityHost.startActivity(intent);

            g_2.f(activityHost);
        }
    }
}
