/*
 * Represents one sticker category from the listing JSON: its name and ids plus the stickers it
 * holds, which Gson parses as typed CatDataItem objects. writeToParcel sends the three strings and
 * then the sticker list, and the Parcel constructor reads them back in that order, rebuilding each
 * sticker through CatDataItem.CREATOR, so a whole category with its stickers can be passed between
 * components.
 */
package cydetec.waeditor.wamaker.newadd.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class AlldataItem implements Parcelable {

	@SerializedName("cat_name")
	private String catName;

	@SerializedName("cat_id")
	private String catId;

	@SerializedName("id")
	private String id;

	@SerializedName("cat_data")
	private List<CatDataItem> catData; 

	public AlldataItem(Parcel in) {
		catName = in.readString();
		catId = in.readString();
		id = in.readString();
		// The list comes last on both sides; a null catData is written as -1 and read back as null
		// rather than as an empty list.
		catData = in.createTypedArrayList(CatDataItem.CREATOR);
	}

	public String getCatName(){
		return catName;
	}

	public String getCatId(){
		return catId;
	}

	public String getId(){
		return id;
	}

	public void setCatName(String catName){
		this.catName = catName;
	}

	public void setCatId(String catId){
		this.catId = catId;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setCatData(List<CatDataItem> catData) {
		this.catData = catData;
	}

	public List<CatDataItem> getCatData(){ return catData; }

	@Override
 	public String toString(){
		return 
			"AlldataItem{" + 
			"cat_name = '" + catName + '\'' + 
			",cat_id = '" + catId + '\'' + 
			",id = '" + id + '\'' +
			",cat_data = '" + catData + '\'' +
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(catName);
		dest.writeString(catId);
		dest.writeString(id);
		dest.writeTypedList(catData);
	}

	public static final Creator<AlldataItem> CREATOR = new Creator<AlldataItem>() {
		@Override
		public AlldataItem createFromParcel(Parcel in) {
			return new AlldataItem(in);
		}

		@Override
		public AlldataItem[] newArray(int size) {
			return new AlldataItem[size];
		}
	};
}
