/*
 * Describes a country that Gson fills from JSON keys such as native and korean, and carries it
 * between Android components by Parcel. writeToParcel and CREATOR.createFromParcel handle the nine
 * fields in one fixed order, with languages written as a string list.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valrevo.staypia.StaypiaApp

data class Country(
    @SerializedName("capital") val capital: String,
    @SerializedName("languages") val languages: List<String>,
    @SerializedName("code") val code: String,
    @SerializedName("korean") val korean: String,
    @SerializedName("native") val nativeName: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("name") val name: String,
    @SerializedName("continent") val continent: String,
    @SerializedName("phone") val phone: String
) : Parcelable {
    /**
     * Labels nativeName as native, matching its JSON key rather than the property name.
     */
    override fun toString(): String =
        "Country(capital=$capital, languages=$languages, code=$code, korean=$korean, native=$nativeName, " +
            "currency=$currency, name=$name, continent=$continent, phone=$phone)"

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(capital)
        out.writeStringList(languages)
        out.writeString(code)
        out.writeString(korean)
        out.writeString(nativeName)
        out.writeString(currency)
        out.writeString(name)
        out.writeString(continent)
        out.writeString(phone)
    }

    /**
     * Evaluated on every read through StaypiaApp.isKoreanLocale(), so the result follows the
     * locale at the moment of the call, not at construction.
     */
    val localizedName: String get() = if (StaypiaApp.isKoreanLocale()) korean else name

    companion object CREATOR : Parcelable.Creator<Country> {
        /**
         * Every string is asserted non-null, so a parcel carrying a null field throws
         * NullPointerException instead of building a Country.
         */
        override fun createFromParcel(parcel: Parcel) = Country(
            parcel.readString()!!, parcel.createStringArrayList()!!,
            parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
