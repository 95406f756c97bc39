/*
 * Enum naming where a search was opened from, with a mutable placeName on each constant.
 */
package app.ui.search

enum class SearchFromType (var placeName: String){
    MAIN(""),
    SEARCH_RESULT("")
}
