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

    // Feed taps (BucketListBinding3, the feed holders) and the profile page's back icon.
    object HotelsSelection : PlaceSelection()
    object BucketListSelection : PlaceSelection()
    object Reset : PlaceSelection()
    object BackClick : PlaceSelection()
}
