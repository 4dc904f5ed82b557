/*
 * Lets Android rebuild CatDataItem objects from a Parcel through CatDataItem's Parcel constructor,
 * and makes typed CatDataItem arrays of the requested length when unparceling arrays.
 */
package app.wallpaper.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import digitalclock.wallplive.dispaod.mydata.CatDataItem;

public final class CatDataItemCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        return new CatDataItem(parcel);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new CatDataItem[i];
    }
}
