package session

import app.model.NationInfo
import com.valrevo.staypia.data.network.model.NationInfoModel
import data.entity.NationEntity
import java.time.LocalDate

/**
 * Maps the nation of a hotel between the API model, the app model and the Room row (Nation), field
 * by field. SearchUseCase holds one for the API answer and one for the stored rows.
 */
class BookingSession {

    /**
     * The answer of countries/info carries no hotel id of its own, so the requested one is used.
     */
    fun map(hotelId: String, model: NationInfoModel): NationInfo =
        NationInfo(hotelId, model.nationCode, model.nationName, model.cityCode, model.cityName)

    fun fromEntity(entity: NationEntity): NationInfo =
        NationInfo(entity.hotelId, entity.nationCode, entity.nationName, entity.cityCode, entity.cityName)

    fun toEntity(nationInfo: NationInfo, registrationDate: LocalDate): NationEntity =
        NationEntity(
            nationInfo.hotelId,
            nationInfo.nationCode,
            nationInfo.nationName,
            nationInfo.cityCode,
            nationInfo.cityName,
            registrationDate
        )
}
