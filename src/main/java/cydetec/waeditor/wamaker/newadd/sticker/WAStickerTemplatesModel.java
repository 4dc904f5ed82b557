/*
 * A Gson-mapped model that can also be written into a Parcel. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order, and Android uses CREATOR to rebuild
 * the object. The SerializedName keys bind each field to the JSON, so a Java field can be renamed
 * freely but a key must keep matching the JSON.
 */
package cydetec.waeditor.wamaker.newadd.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of sticker categories (twin of WABackgroundTemplatesModel). With no no-arg constructor, Gson builds it without running a
 * constructor, so keys absent from the JSON leave 0, false or null.
 */
@Keep
public class WAStickerTemplatesModel implements Parcelable {
    @SerializedName("totalpage")
    private int totalpage;

    @SerializedName("alldata")
    private List<AlldataItem> alldata;

    @SerializedName("currentpage")
    private int currentpage;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Fields are read in exactly the order writeToParcel writes them; reading one out of place
     * shifts every later value.
     */
    public WAStickerTemplatesModel(Parcel in) {
        totalpage = in.readInt();
        // Items are rebuilt through AlldataItem.CREATOR, and their catData is not parceled, so it
        // is null after the trip. A null list is written as -1 and comes back null.
        alldata = in.createTypedArrayList(AlldataItem.CREATOR);
        currentpage = in.readInt();
        // error travels as one byte. writeToParcel sends 1 or 0, and any nonzero byte reads as
        // true.
        error = in.readByte() != 0;
        message = in.readString();
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<AlldataItem> getAlldata() {
        return alldata;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public boolean isError() {
        return error;
    }

    public void setAlldata(List<AlldataItem> alldata) {
        this.alldata = alldata;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Every value, numbers included, is wrapped in quotes, and alldata is printed through its
        // items' own toString.
        return
                "WAStickerTemplatesModel{" +
                        "totalpage = '" + totalpage + '\'' +
                        ",alldata = '" + alldata + '\'' +
                        ",currentpage = '" + currentpage + '\'' +
                        ",error = '" + error + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalpage);
        // writeTypedList writes each item through its own writeToParcel, and createTypedArrayList
        // reads them back on the other side.
        dest.writeTypedList(alldata);
        dest.writeInt(currentpage);
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeString(message);
    }

    /**
     * Android finds this field by name through reflection, so it must stay public, static and
     * final and be named CREATOR.
     */
    public static final Creator<WAStickerTemplatesModel> CREATOR = new Creator<WAStickerTemplatesModel>() {
		@Override
		public WAStickerTemplatesModel createFromParcel(Parcel in) {
			return new WAStickerTemplatesModel(in);
		}

		@Override
		public WAStickerTemplatesModel[] newArray(int size) {
			// newArray only allocates; every slot stays null until it is filled.
			return new WAStickerTemplatesModel[size];
		}
	};
}
