/*
 * Keeps an editable profile form as RxJava subjects, derives display text, validation flags and a
 * can-save flag from them, and publishes the results through LiveData for a view. The init block
 * wires all streams once. The result of userRepository.signIn() and the country list from
 * countryRepository feed the subjects, and bindProfile pushes one profile's values into the field
 * subjects. Each field is compared against the profile held in profileSubject, and the merged
 * comparisons drive canSaveLiveData. Submit, search and refresh triggers are debounced by 300 ms,
 * every subscription is added to disposables, and the handler objects receive this view model.
 */
package com.valrevo.staypia.ui.main.yourpage.account.edit_profile

import app.analytics.ViewUtils
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import com.valrevo.staypia.R
import app.currency.CurrencyLiveDataConsumer
import app.editprofile.FieldErrorCombiner
import app.editprofile.ListConsumer
import app.editprofile.PairCombiner
import app.editprofile.ProfileCheckHandler
import app.editprofile.ProfileSaveHandler
import app.editprofile.ProfileStateHandler
import app.editprofile.ProfileUpdateHandler
import app.findpassword.LiveDataValueConsumer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.data.mapping.HotelCountryRepository as UserRepository
import app.misc.ConsumableValue
import app.misc.AppSchedulers
import app.model.Country
import app.model.UserAttributes
import app.observer.LiveDataForwarder
import repository.CountryRepository
import app.home.tutorial.FunctionalDispatch
import app.home.tutorial.InquiryValidators
import app.webview.InquiryCheckFunctions
import app.webview.TextFormatFunctions
import java.util.concurrent.TimeUnit

/**
 * countryRepository is only used inside init and is not kept as a property, while userRepository
 * is exposed as a Java field.
 */
class EditProfileViewModel(
    countryRepository: CountryRepository,
    @JvmField
    val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * Holds the reference profile and has no default value, so every combineLatest that includes
     * it stays silent until a profile is emitted. Because it is a var, assigning a new subject
     * after init leaves the existing subscriptions attached to the old one.
     */
    @JvmField
    var profileSubject: BehaviorSubject<UserAttributes> = BehaviorSubject.create()
    /**
     * Subjects created with a default emit at once, so streams built on them can produce values
     * before any user input.
     */
    val firstNameSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val lastNameSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val emailSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Has no default, so selectedItemLiveData and locationChange emit nothing until bindProfile
     * sees a non-null nationality. bioSubject below behaves the same way with
     * phoneNumberCountryCode.
     */
    val locationSubject: BehaviorSubject<Country> = BehaviorSubject.create()
    @JvmField
    val bioSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val nicknameSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val websiteSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Filled by ListConsumer from countryRepository. The submit and search streams read it with
     * withLatestFrom, which drops any trigger that arrives before the list has emitted.
     */
    var listSubject: BehaviorSubject<List<Country>> = BehaviorSubject.create()
    /**
     * Events sent before init subscribes are lost, because a PublishSubject does not replay.
     */
    val submitSignal: PublishSubject<Any> = PublishSubject.create()
    @JvmField
    val searchTrigger: PublishSubject<Any> = PublishSubject.create()
    /**
     * Unlike the two PublishSubject triggers, this replays its last trigger to any later
     * subscriber.
     */
    val refreshTrigger: BehaviorSubject<Any> = BehaviorSubject.create()

    val firstNameLiveData = MutableLiveData<String>()
    val lastNameLiveData = MutableLiveData<String>()
    @JvmField
    val emailLiveData = MutableLiveData<String>()
    val nicknameLiveData = MutableLiveData<String>()
    val locationLiveData = MutableLiveData<String>()
    val emailValidLiveData = MutableLiveData<Boolean>()
    val nameErrorLiveData = MutableLiveData<Int>()
    val nicknameValidLiveData = MutableLiveData<Boolean>()
    val nicknameErrorLiveData = MutableLiveData<Int>()
    @JvmField
    val optionsLiveData = MutableLiveData<ConsumableValue<Pair<List<Country>, Country>>>()
    val selectedItemLiveData = MutableLiveData<Country>()
    @JvmField
    val pairsLiveData = MutableLiveData<ConsumableValue<Pair<List<String>, String>>>()
    @JvmField
    val messageLiveData = MutableLiveData<String>()
    @JvmField
    val enabledLiveData = MutableLiveData<Boolean>()
    val validLiveData = MutableLiveData<Boolean>()
    val canSaveLiveData = MutableLiveData<Boolean>()
    @JvmField
    val savingLiveData = MutableLiveData<Boolean>()
    @JvmField
    val resultLiveData = MutableLiveData<ConsumableValue<Any>>()

    init {
        // doOnEvent fires on both success and error. observeOn moves the handlers onto the main
        // scheduler.
        disposables += userRepository.signIn()
            .observeOn(AppSchedulers.mainScheduler)
            .doOnSubscribe(ProfileUpdateHandler(this, 1))
            .doOnEvent(ProfileSaveHandler(this, 4) as BiConsumer<Any?, Any?>)
            .subscribe(ProfileStateHandler(this, 4), TextFormatFunctions.KIND_0)
        disposables += countryRepository.getCountries()
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(ListConsumer(listSubject, 0), InquiryCheckFunctions.KIND_0)
        // Re-emits whenever the country list or the profile changes, once both have emitted. The
        // filter decides which pairs reach the handler.
        disposables += Observable.combineLatest(listSubject, profileSubject, PairCombiner.PAIR_COMBINER)
            .filter(FunctionalDispatch.MISSING_COUNTRY_CODE_CHECK)
            .subscribe(ProfileSaveHandler(this, 2), TextFormatFunctions.KIND_1)
        // mapObservable2 and mapObservable3 are each subscribed twice, once here and once in the
        // change checks further down. Each subscription runs its own distinctUntilChanged and map
        // chain on the subject.
        val mapObservable2 = firstNameSubject.distinctUntilChanged().map(InquiryCheckFunctions.KIND_27)
        val mapObservable3 = lastNameSubject.distinctUntilChanged().map(InquiryValidators.UPPERCASE_MAPPER)
        disposables += mapObservable2.subscribe(LiveDataForwarder(firstNameLiveData, 13), TextFormatFunctions.KIND_3)
        disposables += mapObservable3.subscribe(LiveDataForwarder(lastNameLiveData, 10), TextFormatFunctions.KIND_4)
        // Both sources come from the same subject, so one new name can yield two combined values,
        // and the first of them pairs the new mapping with a stale partner. Only the second source
        // skips repeated names.
        val firstNameCheck = Observable.combineLatest(
            firstNameSubject.map(InquiryCheckFunctions.KIND_18),
            firstNameSubject.distinctUntilChanged().map(InquiryValidators.NAME_PATTERN_VALIDATOR),
            ViewUtils()
        )
        // firstNameCheck is subscribed again inside firstNameChange, so its combination runs twice
        // per name.
        disposables += firstNameCheck.subscribe(ProfileStateHandler(this, 0), TextFormatFunctions.KIND_5)
        val lastNameCheck = Observable.combineLatest(
            lastNameSubject.map(InquiryCheckFunctions.KIND_19),
            lastNameSubject.distinctUntilChanged().map(InquiryValidators.ENGLISH_NAME_VALIDATOR),
            ViewUtils()
        )
        disposables += lastNameCheck.subscribe(ProfileStateHandler(this, 1), TextFormatFunctions.KIND_6)
        disposables += locationSubject.distinctUntilChanged()
            .subscribe(LiveDataValueConsumer(selectedItemLiveData, 4), FunctionalDispatch.ERROR_LOGGER_1)
        disposables += emailSubject.distinctUntilChanged()
            .subscribe(LiveDataValueConsumer(emailLiveData, 12), InquiryCheckFunctions.KIND_1)
        // Debounce emits only after 300 ms of quiet. Taps at 0, 100 and 250 ms give one event at
        // 550 ms. Debounce delivers on its timer thread, so observeOn brings the handler back to
        // the main scheduler.
        disposables += submitSignal.debounce(300L, TimeUnit.MILLISECONDS)
            .withLatestFrom(listSubject)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(ProfileSaveHandler(this, 0), FunctionalDispatch.ERROR_LOGGER_2)
        disposables += bioSubject.distinctUntilChanged()
            .map(TextFormatFunctions.KIND_12)
            .subscribe(CurrencyLiveDataConsumer(messageLiveData, 11), InquiryValidators.ERROR_LOGGER)
        disposables += nicknameSubject.distinctUntilChanged()
            .subscribe(LiveDataForwarder(nicknameLiveData, 11), InquiryCheckFunctions.KIND_2)
        val mapObservable5 = nicknameSubject.distinctUntilChanged().map(InquiryValidators.PHONE_PATTERN_VALIDATOR)
        // Pairs the raw nickname with its pattern result before forwarding to enabledLiveData.
        // websiteSubject uses the same shape below with validLiveData.
        disposables += Observable.combineLatest(nicknameSubject, mapObservable5, FieldErrorCombiner())
            .subscribe(LiveDataForwarder(enabledLiveData, 12), TextFormatFunctions.KIND_7)
        disposables += websiteSubject.distinctUntilChanged()
            .subscribe(CurrencyLiveDataConsumer(locationLiveData, 10), InquiryValidators.ERROR_LOGGER)
        val websiteCheck = websiteSubject.distinctUntilChanged().map(FunctionalDispatch.EMAIL_FORMAT_CHECK)
        disposables += Observable.combineLatest(websiteSubject, websiteCheck, FieldErrorCombiner())
            .subscribe(LiveDataValueConsumer(validLiveData, 13), InquiryCheckFunctions.KIND_4)
        // Both maps run on debounce's timer thread. Only the final ProfileUpdateHandler runs on
        // the main scheduler.
        disposables += searchTrigger.debounce(300L, TimeUnit.MILLISECONDS)
            .withLatestFrom(listSubject)
            .map(ProfileSaveHandler(this, 1))
            .map(TextFormatFunctions.KIND_14)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(ProfileUpdateHandler(this, 0), InquiryValidators.ERROR_LOGGER)
        // Each check pairs the current profile with one field's value, so a change either to the
        // profile or to that field re-runs the comparison.
        val firstNameChange = Observables.combineLatest(profileSubject, mapObservable2, firstNameCheck)
            .map(ProfileStateHandler(this, 2))
        val lastNameChange = Observables.combineLatest(profileSubject, mapObservable3, lastNameCheck)
            .map(ProfileCheckHandler(this))
        val emailChange = Observables.combineLatest(profileSubject, emailSubject)
            .map(InquiryCheckFunctions.KIND_24)
        val locationChange = Observables.combineLatest(profileSubject, locationSubject)
            .map(InquiryValidators.NOT_SAME_CHECK)
        val nicknameChange = Observables.combineLatest(profileSubject, nicknameSubject)
            .map(FunctionalDispatch.PHONE_CHANGED_CHECK)
        val bioChange = Observables.combineLatest(profileSubject, bioSubject)
            .map(TextFormatFunctions.KIND_15)
        val websiteChange = Observables.combineLatest(profileSubject, websiteSubject)
            .map(InquiryCheckFunctions.KIND_25)
        // The field checks are merged, not combined, so ProfileStateHandler(this, 3) receives one
        // field's comparison at a time, in arrival order.
        disposables += Observable.merge(
            Observable.merge(firstNameChange, lastNameChange, emailChange, locationChange),
            bioChange,
            nicknameChange,
            websiteChange
        )
            .map(ProfileStateHandler(this, 3))
            .subscribe(LiveDataValueConsumer(canSaveLiveData, 14), InquiryCheckFunctions.KIND_5)
        // Being a BehaviorSubject, a trigger sent before this subscription still fires once, after
        // the 300 ms quiet period.
        disposables += refreshTrigger.debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(ProfileSaveHandler(this, 3), FunctionalDispatch.ERROR_LOGGER_3)
    }

    // Returns the error message for a name, or null when it is accepted.
    fun nameError(e: Pair<Int, Boolean>): Int? {
        // Only a false second part yields the English-only message, whatever the first part holds.
        // With true, only a first part of exactly 1 yields the minimum-length message. For
        // example, (1, true) gives that message, (0, true) and (5, true) give null, and (5, false)
        // gives the English message.
        return if (e.second) {
            if (e.first in 1 until 2) Integer.valueOf(R.string.edit_profile_please_enter_at_least_2_characters) else null
        } else {
            Integer.valueOf(R.string.edit_profile_please_enter_in_english)
        }
    }

    /**
     * Field subjects are filled before profileSubject. When the new profile arrives, each change
     * check therefore compares it with values already taken from it, rather than with the previous
     * field values.
     */
    fun bindProfile(profile: UserAttributes) {
        // firstName, lastName, phone and email fall back to an empty string when null.
        firstNameSubject.onNext((profile.firstName ?: "").toString())
        lastNameSubject.onNext((profile.lastName ?: "").toString())
        // gender, nationality and phoneNumberCountryCode are skipped when null. In that case
        // emailSubject, locationSubject and bioSubject keep whatever value they held before.
        profile.gender?.let {
            emailSubject.onNext(it)
        }
        profile.nationality?.let {
            locationSubject.onNext(it)
        }
        profile.phoneNumberCountryCode?.let {
            bioSubject.onNext(it)
        }
        nicknameSubject.onNext((profile.phone ?: "").toString())
        websiteSubject.onNext((profile.email ?: "").toString())
        // Emitted last so that the comparisons driven by the profile see the field values bound
        // above.
        profileSubject.onNext(profile)
    }
}
