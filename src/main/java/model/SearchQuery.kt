package model

/**
 * The type of SearchResultViewModel.searchQuery. Nothing in the app reads or sets that field, so the
 * class has no members.
 */
class SearchQuery
