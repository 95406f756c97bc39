/*
 * Gson-mapped response wrapper pairing the JSON more_key value with its list of IxdeVoResult
 * items; equality and hashing cover both.
 */
package app.model

import com.google.gson.annotations.SerializedName

class IxdeVo(

    @SerializedName("more_key")
    val moreKey: String,

    @SerializedName("result")
    val result: List<IxdeVoResult>
) {
    override fun toString(): String {
        return "IxdeVo(moreKey=$moreKey, result=$result)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxdeVo) return false

        if (moreKey != other.moreKey) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Named result1 because a local called result would shadow the list property, making
        // result.hashCode() read the local instead.
        var result1 = moreKey.hashCode()
        result1 = 31 * result1 + result.hashCode()
        return result1
    }


}
