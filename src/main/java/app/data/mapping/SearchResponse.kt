package app.data.mapping

/**
 * The answer of a SearchRepository3 lookup; data is null when nothing was found.
 */
class SearchResponse<T>(val data: T?)
