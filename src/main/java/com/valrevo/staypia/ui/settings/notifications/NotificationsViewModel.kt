/*
 * Holds the notification preferences. On creation it loads the user's attributes and derives the
 * push and marketing switches from them. It also listens to two toggle subjects, and each change
 * is tracked and sent to the repository under app_push or etc_push. Every subscription goes into
 * the inherited disposables.
 */
package com.valrevo.staypia.ui.settings.notifications

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import com.valrevo.staypia.core.utils.ga.MyTracker
import app.data.mapping.HotelCountryRepository as UserRepository
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import app.misc.AppSchedulers
import app.notifications.UpdateAttributeErrorHandler
import app.model.UserAttributes as UserSession

class NotificationsViewModel @ViewModelInject constructor(
    val userRepository: UserRepository
) : BaseViewModel() {
    @JvmField
    val version = MutableLiveData("1.6.0")
    var cachedKey: String? = null
    var cachedValue: String? = null
    @JvmField
    val pushToggleEvents = PublishSubject.create<Boolean>()
    @JvmField
    val pushEnabled = MutableLiveData(false)
    @JvmField
    val marketingToggleEvents = PublishSubject.create<Boolean>()
    val marketingEnabled = MutableLiveData(false)
    @JvmField
    val systemNotificationEnabled = MutableLiveData(false)

    val bannerState = MutableLiveData("HIDE")

    init {
        disposables += userRepository.signIn()
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({ onUser(it) }, { it.printStackTrace() })

        // distinctUntilChanged drops a value equal to the one before it, so emitting true, true,
        // false gives two updates, not three. The first emission always passes.
        disposables += pushToggleEvents.distinctUntilChanged().subscribe({
            it.apply {
                MyTracker.MyPage.Setting.click_notification("app_push", this)
                userRepository.usersMarketing("app_push", this)
            }
        }, { it.printStackTrace() })

        disposables += marketingToggleEvents.distinctUntilChanged().subscribe({
            it.apply {
                MyTracker.MyPage.Setting.click_notification("etc_push", this)
                // Unlike the push toggle, this update passes an error handler built from this view
                // model and the requested value.
                userRepository.usersMarketing("etc_push", this, UpdateAttributeErrorHandler(this@NotificationsViewModel, this))
            }
        }, { it.printStackTrace() })
    }

    private fun onUser(user: UserSession) {
        // Comparing with == true turns a null attribute into false.
        pushEnabled.value = user.agreePush == true
        // Marketing counts as on only when both SMS and email are agreed; if either is null or
        // false, it is off.
        marketingEnabled.value = user.agreeSMS == true && user.agreeEmail == true
    }

    fun resetBanner() { bannerState.value = "HIDE" }
}
