package com.valrevo.staypia.ui.main.home

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.util.ClickHelper
import app.home.tutorial.LoadStateType
import app.home.tutorial.TutorialState
import app.misc.ConsumableValue
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.base.BaseViewModel

/**
 * The home tutorial, shared by MainActivity (coach marks, back blocked until complete) and
 * HomeFragment. On the first visit the touch coach mark plays, then the swipe coach mark; each
 * comes back on eventSubject when its animation has ended (MainActivity forwards it), and the
 * swipe's end completes the tutorial, after which the promotion may show. The home feed's steps
 * (the robot's bubble over the recent searches, its typed line, the city list fading back in) go
 * to HomeFragment through viewState.
 */
class HomeTutorialViewModel(@JvmField val preferences: SharedPreferences) : BaseViewModel() {

    /** Coach marks and the promotion, played by MainActivity (ViewStateAnimator). */
    val stateLiveData = MutableLiveData<ConsumableValue<LoadStateType>>()

    /** The home feed's steps, played by HomeFragment (HomeViewStateObserver). */
    val viewState = MutableLiveData<ConsumableValue<LoadStateType>>()

    /** Whether Home is in front of the user; HomeStateObserver starts, resumes or hides the tutorial by it. */
    val showAnim = MutableLiveData<Boolean>()

    @JvmField
    val eventSubject: PublishSubject<LoadStateType> = PublishSubject.create()

    @JvmField
    val tutorialState: PublishSubject<TutorialState> = PublishSubject.create()

    @JvmField
    var tutorialComplete = preferences.getBoolean("prefs_key_home_tutorial_complete", false)

    @JvmField
    var homeTutorialShown = false

    @JvmField
    var isTutorialStarted = false

    // The coach mark to play next, whether one is playing, and whether Home is out of sight.
    private var coachMark: LoadStateType? = null
    private var playing = false
    private var hidden = false

    init {
        getDisposables() += eventSubject.subscribe { onEvent(it) }
        getDisposables() += tutorialState.subscribe { onTutorialState(it) }
    }

    fun startState(state: TutorialState) {
        isTutorialStarted = true
        changeState(state)
    }

    fun changeState(state: TutorialState) {
        tutorialState.onNext(state)
    }

    // Start begins with the touch coach mark, or, once the tutorial is complete, with the robot's
    // bubble. Resume plays the coach mark that waits; Hidden stops the one playing (Dismissed) and
    // holds it back.
    private fun onTutorialState(state: TutorialState) {
        hidden = state is TutorialState.Hidden
        if (hidden && playing) setState(LoadStateType.Dismissed)
        if (state is TutorialState.Start) {
            if (tutorialComplete) setViewState(LoadStateType.ShowBubble) else coachMark = LoadStateType.TouchCoachShown
        }
        playCoachMark()
    }

    // A coach mark that ends while Home is hidden plays again when Home is back; otherwise the
    // touch mark leads to the swipe mark, and the swipe mark completes the tutorial. The feed's
    // steps follow one another: bubble, typed line, content.
    private fun onEvent(event: LoadStateType) {
        when (event) {
            is LoadStateType.TouchCoachShown, is LoadStateType.SwipeCoachShown -> {
                playing = false
                if (!hidden) {
                    coachMark = if (event is LoadStateType.TouchCoachShown) LoadStateType.SwipeCoachShown else null
                    if (coachMark == null) complete()
                }
                playCoachMark()
            }
            is LoadStateType.ShowBubble -> setViewState(LoadStateType.FindingPrices)
            is LoadStateType.Done -> setViewState(LoadStateType.ShowContent)
            is LoadStateType.ShowContent -> homeTutorialShown = true
            else -> {}
        }
    }

    private fun playCoachMark() {
        val next = coachMark ?: return
        if (hidden || playing) return
        playing = true
        setState(next)
    }

    private fun complete() {
        ClickHelper.putTrue(preferences, "prefs_key_home_tutorial_complete")
        tutorialComplete = true
        setState(LoadStateType.PromotionAvailable)
        setViewState(LoadStateType.ShowBubble)
    }

    fun postEvent(event: LoadStateType) {
        eventSubject.onNext(event)
    }

    fun setState(state: LoadStateType) {
        stateLiveData.value = ConsumableValue(state)
    }

    fun setViewState(state: LoadStateType) {
        viewState.value = ConsumableValue(state)
    }
}
