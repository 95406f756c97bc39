package app.home.tutorial

/**
 * What HomeStateObserver asks of the home tutorial when Home is shown or hidden: Start the first
 * time, Resume after a pause or another tab, Hidden while the user can't see Home.
 */
sealed class TutorialState {
    object Start : TutorialState()
    object Resume : TutorialState()
    object Hidden : TutorialState()
}
