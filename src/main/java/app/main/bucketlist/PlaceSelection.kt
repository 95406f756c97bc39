package app.main.bucketlist

/**
 * Place picker states; only PlaceSelected carries a chosen place.
 */
sealed class PlaceSelection {
    object NoSelection : PlaceSelection()
    object CancelledSelection : PlaceSelection()
    object LoadingSelection : PlaceSelection()
    class PlaceSelected(val placeName: String, val placeKey: String) : PlaceSelection()
    class FlagSelection(val enabled: Boolean) : PlaceSelection()
}
