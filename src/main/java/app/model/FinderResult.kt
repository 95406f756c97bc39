package app.model

/**
 * Holds one result as val fields: ids, names, codes, URLs and keytalks. Only countryCode is
 * nullable.
 */
data class FinderResult(
    val id: Int,
    val title: String,
    val areaName: String,
    val areaCode: String,
    val countryName: String,
    val countryCode: String?,
    val webUrl: String,
    val imageUrl: String,
    val imageHoUrl: String,
    val keytalks: List<Garsator>
)
