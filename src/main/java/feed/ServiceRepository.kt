package feed

import app.model.IxdeVo
import app.model.IxdeVoResult
import app.model.IxdeVoResultData
import com.valrevo.staypia.data.network.model.MainFeedDataModel
import com.valrevo.staypia.data.network.model.MainFeedModel
import com.valrevo.staypia.data.network.model.MainFeedResponse
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import network.api.MainFeedApi

/**
 * The bucket-list tab's feed (main_feed), which BucketListViewModel holds for its pages.
 */
class ServiceRepository(@JvmField val mainFeedApi: MainFeedApi) {

    /**
     * One page of the feed: more_key is the key of the page after the one asked for ("" for the
     * first page).
     */
    fun loadFeed(moreKey: String): Single<IxdeVo> = mainFeedApi.getMainFeed(moreKey).map(::toIxdeVo)

    /** The modules of the page that moreKey names. */
    fun search(moreKey: String): Single<List<IxdeVoResult>> = loadFeed(moreKey).map { it.result }

    // Every null text field from the feed becomes "" so the models never hold null here.
    // moduleType and countryName pass through as received.
    private fun toIxdeVo(response: MainFeedResponse): IxdeVo =
        IxdeVo(response.moreKey, response.result.map(::toResult))

    private fun toResult(model: MainFeedModel): IxdeVoResult = IxdeVoResult(
        model.moduleType, model.title ?: "", model.subTitle ?: "", model.imageUrl ?: "",
        model.videoUrl ?: "", model.mp4Url ?: "", model.description ?: "", model.destination ?: "",
        model.destinationName ?: "", model.profileUrl ?: "", model.data.map(::toData)
    )

    // Country code fallback order is the bd code, then the cd code, then "USA", upper-cased with
    // Locale.ROOT.
    private fun toData(model: MainFeedDataModel): IxdeVoResultData = IxdeVoResultData(
        model.ciCode, model.staypiaCiCode, model.bdCategory ?: "", model.cdNickname ?: "", model.cdIdx,
        model.countryName, (model.bdCountryCode ?: model.cdCountryCode ?: "USA").uppercase(Locale.ROOT),
        model.title ?: "", model.subTitle ?: "", model.destination ?: "", model.staypiaCityName ?: "",
        model.iconUrl ?: "", model.videoUrl ?: "", model.imageUrl ?: ""
    )
}
