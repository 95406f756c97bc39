/*
 * OpenEvent and CloseEvent switch the fragment's pager between feed and profile. The objects after
 * the comment are tutorial steps, and Reset takes a shown guide down.
 */
package app.main.bucketlist

sealed class UiEvent {
    object OpenEvent : UiEvent()
    object CloseEvent : UiEvent()
    object RefreshEvent : UiEvent()
    object ScrollEvent : UiEvent()

    // Bucket-list tutorial steps (BucketListTutorialViewModel, MainActivity's guides).
    object Intro : UiEvent()
    object Guide : UiEvent()
    object Finished : UiEvent()
    object Search : UiEvent()
    object Trips : UiEvent()
    object Reset : UiEvent()
    object SwipeUpTutorial : UiEvent()
    object SwipeLeftTutorial : UiEvent()
}
