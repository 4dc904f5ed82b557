/*
 * Lets Android rebuild FetchData objects from a Parcel through FetchData's Parcel constructor, and
 * makes typed FetchData arrays of the requested length when unparceling arrays.
 */
package app.wallpaper.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import digitalclock.wallplive.dispaod.mydata.FetchData;

public final class FetchDataCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        return new FetchData(parcel);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new FetchData[i];
    }
}
