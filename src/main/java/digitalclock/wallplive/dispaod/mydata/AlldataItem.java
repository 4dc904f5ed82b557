/*
 * Holds one catalog category parsed by Gson from the JSON keys in its @SerializedName annotations,
 * with its templates as a list of CatDataItem and read-only getters. It is Parcelable, so a
 * category can travel in an Intent or Bundle: writeToParcel writes four strings and then the list,
 * and the Parcel constructor reads them back in the same order.
 */
package digitalclock.wallplive.dispaod.mydata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.parcel.AlldataItemCreator;

/**
 * One category of the catalog with its templates. The empty instance (all fields null) is the
 * loading footer row of MainCategoryAdapter.
 */
@Keep
public class AlldataItem implements Parcelable {

    public static final Parcelable.Creator<AlldataItem> CREATOR = new AlldataItemCreator();

    @SerializedName("id")
    private String id;

    @SerializedName("cat_id")
    private String catId;

    @SerializedName("cat_name")
    private String catName;

    @SerializedName("cat_show_name")
    private String cat_show_name;

    @SerializedName("cat_data")
    private List<CatDataItem> catData;

    public AlldataItem() {
    }

    public AlldataItem(Parcel in) {
        id = in.readString();
        catId = in.readString();
        catName = in.readString();
        cat_show_name = in.readString();
        // Reads the list with CatDataItem.CREATOR, so it must stay in the fifth position that
        // writeToParcel gives it.
        catData = in.createTypedArrayList(CatDataItem.CREATOR);
    }

    public String getId() {
        return id;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCat_show_name() {
        return cat_show_name;
    }

    public List<CatDataItem> getCatData() {
        return catData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(catId);
        dest.writeString(catName);
        dest.writeString(cat_show_name);
        // A null list is written as an empty one, so after a round trip catData is an empty list
        // rather than null.
        dest.writeTypedList(catData == null ? new ArrayList<CatDataItem>() : catData);
    }
}
