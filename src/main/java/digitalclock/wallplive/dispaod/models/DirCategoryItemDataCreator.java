/*
 * Parcelable creator that rebuilds MainCategoryModel.DirCategoryItemData objects through that
 * class's Parcel constructor and allocates typed arrays of them.
 */
package digitalclock.wallplive.dispaod.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class DirCategoryItemDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MainCategoryModel.DirCategoryItemData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {

        return new MainCategoryModel.DirCategoryItemData[size];
    }

}
