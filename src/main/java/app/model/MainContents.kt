/*
 * Bundles the main screen's city, recommendation, hotel and influencer-feed data. It parcels that
 * data by delegating to each element's own writeToParcel and CREATOR. Each list is written as a
 * count followed by its elements, while the single hotelOfCountry is written with no count.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 메인 화면 API 결과.
 */
@Suppress("unused")
data class MainContents(val cityOfCountry: List<CityOfCountry>,
                        val recommendCity: List<RecommendCity>,
                        val hotelOfCountry: HotelOfCountry,
                        val influencerFeeds: List<InfluencerFeed>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count tells the reader how many elements to rebuild. An empty list writes just 0,
        // and the reader's element loop then runs zero times.
        out.writeInt(cityOfCountry.count())
        cityOfCountry.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(recommendCity.count())
        recommendCity.forEach {
            it.writeToParcel(out, flags)
        }
        hotelOfCountry.writeToParcel(out, flags)
        out.writeInt(influencerFeeds.count())
        influencerFeeds.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class MainContentsCreator : Parcelable.Creator<MainContents> {

        /**
         * Named arguments are evaluated in written order, and each MutableList size readInt runs
         * before its element lambda. Reads therefore follow the write order: count, elements,
         * count, elements, hotel, count, elements. For example, counts 2 then 0 mean two
         * CityOfCountry reads, no RecommendCity reads, then the hotel.
         */
        override fun createFromParcel(parcel: Parcel): MainContents {
            return with(parcel) {
                MainContents(
                        cityOfCountry = MutableList<CityOfCountry>(readInt()) {
                            CityOfCountry.CREATOR.createFromParcel(parcel)
                        },
                        recommendCity = MutableList<RecommendCity>(readInt()) {
                            RecommendCity.CREATOR.createFromParcel(parcel)
                        },
                        hotelOfCountry = HotelOfCountry.CREATOR.createFromParcel(parcel),
                        influencerFeeds = MutableList<InfluencerFeed>(readInt()) {
                            InfluencerFeed.CREATOR.createFromParcel(parcel)
                        })
            }
        }

        override fun newArray(size: Int): Array<MainContents?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MainContents> = MainContentsCreator()
    }
}
