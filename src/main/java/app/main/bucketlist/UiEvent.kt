package app.main.bucketlist

/**
 * Events that open or close the profile page, refresh the feed, or request the tutorial scroll.
 */
sealed class UiEvent {
    object OpenEvent : UiEvent()
    object CloseEvent : UiEvent()
    object RefreshEvent : UiEvent()
    object ScrollEvent : UiEvent()
}
