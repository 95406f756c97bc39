package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 여행지역 아이템 클래스
 *
 * @property code Area code
 * @property korean Area 한국어
 * @property native Area native
 * @property select 선택 여부
 */
@Parcelize
data class Area(
    @SerializedName("code")
    val code: String,

    @SerializedName("korean")
    val korean: String,

    @SerializedName("native")
    val native: String,

    var select: Boolean
) : Parcelable
