/*
 * Models one template record with sixteen nullable string properties that Gson fills by the JSON
 * keys in @SerializedName, so even size, width and height arrive as text. As a data class it
 * compares, hashes and copies by all sixteen values, and as a Parcelable it can be passed between
 * screens, as PreviewActivity does with the INTENT_EXTRA_ITEM extra. The secondary constructor and
 * writeToParcel must keep the same field order for a parcel to read back correctly.
 */
package digitalclock.wallplive.dispaod.mydata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.wallpaper.parcel.CatDataItemCreator
import com.google.gson.annotations.SerializedName

/**
 * One watch-face template of the catalog, as the template server sends it. Every property is
 * nullable and defaults to null, so a key missing from the JSON stays null. templatePremium "1"
 * marks a pro template; templateZipUrl is the archive that PreviewActivity downloads and unzips.
 */
@Keep
data class CatDataItem(
    @SerializedName("id") var id: String? = null,
    @SerializedName("template_id") var templateId: String? = null,
    @SerializedName("template_name") var templateName: String? = null,
    @SerializedName("template_keyword") var templateKeyword: String? = null,
    @SerializedName("template_tag") var templateTag: String? = null,
    @SerializedName("template_category") var templateCategory: String? = null,
    @SerializedName("template_url") var templateUrl: String? = null,
    @SerializedName("template_zip_url") var templateZipUrl: String? = null,
    @SerializedName("template_premium") var templatePremium: String? = null,
    @SerializedName("template_cost") var templateCost: String? = null,
    @SerializedName("template_active") var templateActive: String? = null,
    @SerializedName("template_size") var templateSize: String? = null,
    @SerializedName("template_width") var templateWidth: String? = null,
    @SerializedName("template_height") var templateHeight: String? = null,
    @SerializedName("template_created") var templateCreated: String? = null,
    @SerializedName("template_updated") var templateUpdated: String? = null
) : Parcelable {

    /** Reads the 16 strings in the order writeToParcel writes them. */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    )

    /**
     * Parcel.writeString accepts null and readString gives null back, so unset properties survive
     * a round trip as null. A new property needs a write here and a readString at the same
     * position in the secondary constructor, or every later value lands in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(templateId)
        parcel.writeString(templateName)
        parcel.writeString(templateKeyword)
        parcel.writeString(templateTag)
        parcel.writeString(templateCategory)
        parcel.writeString(templateUrl)
        parcel.writeString(templateZipUrl)
        parcel.writeString(templatePremium)
        parcel.writeString(templateCost)
        parcel.writeString(templateActive)
        parcel.writeString(templateSize)
        parcel.writeString(templateWidth)
        parcel.writeString(templateHeight)
        parcel.writeString(templateCreated)
        parcel.writeString(templateUpdated)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CatDataItem> = CatDataItemCreator() as Parcelable.Creator<CatDataItem>
    }
}
