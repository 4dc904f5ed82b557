/*
 * Holds one background category as Gson reads it from the listing JSON. For passing between
 * Android components, writeToParcel and the Parcel constructor share one fixed order of three
 * strings, and CREATOR rebuilds instances through that constructor.
 */
package cydetec.waeditor.wamaker.newadd.background;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class AlldataItem implements Parcelable {

	@SerializedName("cat_data")
	private List<Object> catData;

	@SerializedName("cat_name")
	private String catName;

	@SerializedName("cat_id")
	private String catId;

	@SerializedName("id")
	private String id;

	/**
	 * Reads catName, catId and id in the order writeToParcel writes them; swapping the order on
	 * either side puts each string into the wrong field.
	 */
	public AlldataItem(android.os.Parcel in) {
		catName = in.readString();
		catId = in.readString();
		id = in.readString();
	}

	public List<Object> getCatData(){
		return catData;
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

	public void setCatData(List<Object> catData){
		this.catData = catData;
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

	@Override
 	public String toString(){
		return 
			"AlldataItem{" + 
			"cat_name = '" + catName + '\'' + 
			",cat_id = '" + catId + '\'' +
			",id = '" + id + '\''
			+ ",cat_data = '" + catData + '\'' +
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
