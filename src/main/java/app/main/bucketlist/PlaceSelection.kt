package app.main.bucketlist

/**
 * Place picker states; only Selected carries a chosen place.
 */
sealed class PlaceSelection {
    object NoSelection : PlaceSelection()
    object CancelledSelection : PlaceSelection()
    object LoadingSelection : PlaceSelection()
    class Selected(val placeName: String, val placeKey: String) : PlaceSelection()
    class FlagSelection(val enabled: Boolean) : PlaceSelection()

    // Feed taps (BucketListBinding3, the feed holders), the profile page's back icon and paging switch.
    object HotelsSelection : PlaceSelection()
    object BucketListSelection : PlaceSelection()
    object Reset : PlaceSelection()
    object BackClick : PlaceSelection()
    class PagingEnabledEvent(val enabled: Boolean) : PlaceSelection()
}
