package com.valrevo.staypia.ui.account.signin_policy_agreement

import androidx.lifecycle.s_2
import androidx.lifecycle.t_2
import api.CommonService
import ui.base.BaseViewModel
import app.misc.AppSchedulers
import common.Event
import livedata.LiveDataSetter
import model.Nationality
import policyflow.AgreeClickConsumer
import policyflow.AllAgreedOffersSource
import policyflow.AllAgreedTermsSource
import policyflow.NationalityListConsumer
import policyflow.NextEnabledNationalitySource
import policyflow.NextEnabledTermsSource
import repository.DataRepository
import repository.ErrorHandlers
import repository.ErrorReporters
import repository.UserRepository

/**
 * termsAgreed and offersAgreed both start false, so nothing is accepted until the user acts.
 */
class SignInPolicyAgreementViewModel(
    val userRepository: UserRepository,
    val dataSource: DataRepository,
    requests: CommonService
): BaseViewModel() {
    var nationalities: List<Nationality>? = null
    val clickEvents = ki.b_2<Any>()
    val selectedNationalitySubject = ki.a_2<Nationality>()
    val nationalityOptions = t_2<Pair<List<Nationality>, Nationality>>()
    val selectedNationality = t_2<Nationality>()
    val termsAgreed = t_2<Boolean>(false)
    val offersAgreed = t_2<Boolean>(false)
    val allAgreed: s_2<Boolean>
    val nextEnabled: s_2<Boolean>
    val loginSucceeded: t_2<Boolean>
    val events: t_2<Event<Any>>

    /**
     * allAgreed is recomputed when either checkbox changes, nextEnabled when the terms box or the
     * selected nationality changes.
     */
    init {
        val allAgreedSource = s_2<Boolean>()
        allAgreedSource.l(termsAgreed, AllAgreedTermsSource(allAgreedSource, this, 0))
        allAgreedSource.l(offersAgreed, AllAgreedOffersSource(allAgreedSource, this, 0))
        allAgreed = allAgreedSource
        val nextEnabledSource = s_2<Boolean>()
        nextEnabledSource.l(termsAgreed, NextEnabledTermsSource(nextEnabledSource, this))
        nextEnabledSource.l(selectedNationality, NextEnabledNationalitySource(nextEnabledSource, this))
        nextEnabled = nextEnabledSource
        loginSucceeded = t_2()
        events = t_2()

        val nationalitiesDisposables = disposables
        // Fetched once per view model on the background scheduler, delivered on the main one; the
        // observer is kept in disposables.
        val nationalitiesSingle = requests.fetchNationalities()
            .p(AppSchedulers.backgroundScheduler)
            .m(AppSchedulers.mainScheduler)
        val nationalitiesObserver = uh.e_2(NationalityListConsumer(this, 1), ErrorHandlers.NATIONALITIES_ERROR)
        nationalitiesSingle.a(nationalitiesObserver)
        b3.b_2.m(nationalitiesDisposables, nationalitiesObserver)

        val selectionDisposables = disposables
        // Values pushed into selectedNationalitySubject end up in selectedNationality and so also
        // drive nextEnabled.
        val selectionObserver = uh.i_2(LiveDataSetter(selectedNationality, 4), ErrorHandlers.NATIONALITY_SELECTION_ERROR)
        selectedNationalitySubject.d(selectionObserver)
        b3.b_2.m(selectionDisposables, selectionObserver)

        // Click events, rate-limited by 300 ms
        val clickDisposables = disposables
        val clicks = clickEvents.r(300L)
            .q(AppSchedulers.backgroundScheduler)
            .n(AppSchedulers.mainScheduler)
        val clickObserver = uh.i_2(AgreeClickConsumer(this, 1), ErrorReporters.CLICK_ERROR)
        clicks.d(clickObserver)
        b3.b_2.m(clickDisposables, clickObserver)
    }

    // Unchecks both boxes when all are checked, otherwise checks both
    fun toggleAll() {
        // A null allAgreed, before any source has emitted, counts as not all agreed, so the first
        // tap checks both.
        if (allAgreed.d() == true) {
            termsAgreed.j(false)
            offersAgreed.j(false)
        } else {
            termsAgreed.j(true)
            offersAgreed.j(true)
        }
    }

    fun isAllAgreed(): Boolean {
        return offersAgreed.d() == true && termsAgreed.d() == true
    }

    fun toggleTerms() {
        // The !! relies on termsAgreed holding a value; it is seeded with false, so it fails only
        // if null is set later.
        termsAgreed.j(!termsAgreed.d()!!)
    }

    fun toggleOffers() {
        offersAgreed.j(!offersAgreed.d()!!)
    }

    fun isNextEnabled(): Boolean {
        // Offers are optional: only accepted terms and a chosen nationality are required.
        return termsAgreed.d() == true && selectedNationality.d() != null
    }
}
