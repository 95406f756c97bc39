/*
 * Turns the input subjects of an inquiry form (category picks, the text of two fields and several
 * kinds of click) into LiveData for display, the submit button's state and one-shot events wrapped
 * in ConsumableValue. The signed-in flag is read from Amplify once, when the view model is built.
 * It selects one of two submit chains. A member's click goes to sendInquiry, which uploads through
 * the server with an optional attachment that copyUriToFile copies from a content URI. A
 * signed-out user's click goes to InquiryObserver2 kind 1. A signed-in user's reservations are
 * loaded once and feed both the member submit and the reservation picker event. Every subscription
 * is added to disposables.
 */
package com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry

import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData as ValueLiveData
import ui.base.BaseViewModel
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import app.misc.AppSchedulers
import app.misc.ConsumableValue
import app.misc.VoucherStorage as FileStorageHelper
import app.misc.StringResolver as ResourceProvider
import repository.ReservationRepository as RemoteDataToMappingInfoMapper
import app.data.mapping.RequestRemote as Server
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.model.Reservation
import app.media.ImageUploadSource
import app.ui.wiring.FormFunctions
import app.ui.wiring.InquiryObserver2
import app.ui.wiring.InquirySuccessHandler
import app.ui.wiring.MappingFunctions
import app.ui.wiring.ViewModelRunnable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * ViewModel for the user inquiry screen. Wires the input subjects to the screen state
 * and copies attached files from a content URI into the app's private storage.
 */
class UserInquiryViewModel(
    val resourcesProvider: ResourceProvider,
    val server: Server,
    val mapper: RemoteDataToMappingInfoMapper,
    val fileProvider: FileStorageHelper
) : BaseViewModel() {

    /**
     * Four string resource ids offered as inquiry categories; the category dialog event carries
     * this list together with the current pick.
     */
    companion object {
        @JvmField
        val inquiryTypes = listOf(
            R.string.user_inquiry_member,
            R.string.user_inquiry_reserve_accommodation,
            R.string.user_inquiry_Pay,
            R.string.user_inquiry_Others
        )

        /** The same list under the name the Java function groups read. */
        @JvmField
        val DEFAULT_LIST = inquiryTypes
    }

    // Authentication state
    val isAuthenticated: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(Amplify.Auth.currentUser != null)

    // Event sources
    val eventA = PublishSubject.create<String>()   // Category selection
    @JvmField val eventB = PublishSubject.create<Any>()
    val eventC = PublishSubject.create<Any>()
    /**
     * The signed-out submit chain also reads this value as the email address, and emailValid is
     * derived from it.
     */
    @JvmField val eventD = PublishSubject.create<String>()   // Title input
    @JvmField val eventE = PublishSubject.create<String>()   // Content input
    @JvmField val eventF = PublishSubject.create<Any>()
    /**
     * A BehaviorSubject, not LiveData, despite its name: it keeps the last loaded reservation
     * list, and a member's submit clicks are dropped until it holds one.
     */
    val reservationListLiveData = BehaviorSubject.create<List<Reservation>>()
    @JvmField val eventG = PublishSubject.create<Any>()

    // State variables
    @JvmField val stateA = ValueLiveData<Boolean>(false)
    @JvmField val stateB = ValueLiveData<Boolean>()
    val stateC = ValueLiveData<Boolean>(false)

    // Display values
    @JvmField val valueA = ValueLiveData<String>()
    val categoryDialogEvent = ValueLiveData<ConsumableValue<Pair<List<Int>, String>>>()
    @JvmField val valueB = ValueLiveData<String>()
    @JvmField val valueE = ValueLiveData<String>()
    @JvmField val valueC = ValueLiveData<Uri>()               // File URI
    @JvmField val valueD = ValueLiveData<String>("0")         // Content length info
    /**
     * Two combineLatest chains in init write this value, so it holds whichever of them emitted
     * last.
     */
    @JvmField val submitEnabled = ValueLiveData<Boolean>(false)
    /**
     * False while the typed email is not an email address; unset or an empty field shows no error.
     */
    @JvmField val emailValid = ValueLiveData<Boolean>()

    // Results of sending an inquiry: a member's inquiry was created, a signed-out user's inquiry
    // was created, or the server answered with an error description.
    @JvmField val inquirySuccessEvent = ValueLiveData<ConsumableValue<Any>>()
    @JvmField val inquirySuccessEventAlt = ValueLiveData<ConsumableValue<Any>>()
    @JvmField val inquiryErrorEvent = ValueLiveData<ConsumableValue<Any>>()

    // Events
    val eventA_disposable = ValueLiveData<ConsumableValue<Any>>()
    val eventB_disposable = ValueLiveData<ConsumableValue<Any>>()
    val eventC_disposable = ValueLiveData<ConsumableValue<Any>>()

    // Reservation list
    @JvmField val cachedReservationsLiveData = ValueLiveData<List<Reservation>>()
    @JvmField val availableReservationsLiveData = ValueLiveData<List<Reservation>>()

    /**
     * Carries the loaded reservations paired with the cached list each time eventG fires.
     */
    val eventD_disposable = ValueLiveData<ConsumableValue<Pair<List<Reservation>, List<Reservation>>>>()
    /**
     * Raised when a submit click finds the title or the content blank.
     */
    val eventE_disposable = ValueLiveData<ConsumableValue<Any>>()

    // InquiryObserver2 kind 4 (a loaded reservation list) empties the attachments and posts the
    // non-empty event; nothing here builds that kind, so they have no other reader.
    @JvmField val attachmentsSubject = BehaviorSubject.create<List<*>>()
    @JvmField val nonEmptyEvent = PublishSubject.create<Any>()

    init {
        // stateB is set to the negation of the signed-in flag, so it is true while signed out and
        // changes only when isAuthenticated emits.
        disposables += isAuthenticated
            .map { isLoggedIn -> !isLoggedIn }
            .subscribe(stateB::setValue, { it.printStackTrace() })

        // A repeated pick of the same category is dropped before the signed-in check, and picks
        // made while signed out are dropped after it. This stream therefore carries only a
        // signed-in user's category changes.
        val selectedCategory = eventA.distinctUntilChanged()
            .withLatestFrom(isAuthenticated, BiFunction { category: String, isLoggedIn: Boolean -> category to isLoggedIn })
            .filter { (_, isLoggedIn) -> isLoggedIn }
            .map { (category, _) -> category }

        disposables += selectedCategory
            .map { category -> category.isNotBlank() }
            .subscribe(stateC::setValue, { it.printStackTrace() })

        disposables += selectedCategory
            .subscribe(valueA::setValue, { it.printStackTrace() })

        // The length is counted in UTF-16 chars, so typing "hello" sets valueD to "5".
        disposables += eventE.distinctUntilChanged()
            .map { content -> content.length.toString() }
            .subscribe(valueD::setValue, { it.printStackTrace() })

        disposables += eventE.distinctUntilChanged()
            .subscribe(valueE::setValue, { it.printStackTrace() })

        // Unlike the content field, this one is not deduplicated, so valueB is set on every
        // emission.
        disposables += eventD
            .subscribe({ title -> valueB.value = title }, { it.printStackTrace() })

        disposables += eventD
            .map(FormFunctions.IS_INVALID_EMAIL)
            .map(FormFunctions.NEGATE as Function<Any, Boolean>)
            .subscribe(emailValid::setValue, { it.printStackTrace() })

        // A click within 300 ms of an accepted one is dropped. The dialog gets the four category
        // ids and the current category text, or an empty string before any pick.
        disposables += eventB.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({
                categoryDialogEvent.value = ConsumableValue(inquiryTypes to (valueA.value ?: ""))
            }, { it.printStackTrace() })

        // The same 300 ms throttle applies, and the click value itself is forwarded as the
        // one-shot event.
        disposables += eventC.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ eventA_disposable.value = ConsumableValue(it) }, { it.printStackTrace() })

        // This emits only after all three sources have a value, so submitEnabled stays at its
        // initial false until both fields have been typed into. While signed in, it yields false.
        disposables += Observable.combineLatest(
            isAuthenticated,
            eventD.map { title -> title.isNotBlank() },
            eventE.map { content -> content.isNotBlank() },
            Function3 { isLoggedIn: Boolean, hasTitle: Boolean, hasContent: Boolean ->
                !isLoggedIn && hasTitle && hasContent
            }
        ).subscribe(submitEnabled::setValue, { it.printStackTrace() })

        // While signed out, selectedCategory emits nothing, so this chain is silent until a
        // category is picked while signed in. From then on a member needs a non-blank category,
        // title and content: category "a", title "x" and content "" give false, and changing the
        // content to "y" gives true.
        disposables += Observable.combineLatest(
            isAuthenticated.map { isLoggedIn -> !isLoggedIn },
            selectedCategory.map { category -> category.isNotBlank() },
            eventD.map { title -> title.isNotBlank() },
            eventE.map { content -> content.isNotBlank() },
            Function4 { isGuest: Boolean, hasCategory: Boolean, hasTitle: Boolean, hasContent: Boolean ->
                (isGuest || hasCategory) && hasTitle && hasContent
            }
        ).subscribe(submitEnabled::setValue, { it.printStackTrace() })

        // Submit clicks while signed in
        val memberSubmit = eventF.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .withLatestFrom(isAuthenticated.filter { isLoggedIn -> isLoggedIn }, BiFunction { _: Any, isLoggedIn: Boolean -> isLoggedIn })
            .withLatestFrom(eventD, eventE, reservationListLiveData,
                Function4 { _: Boolean, title: String, content: String, reservations: List<Reservation> ->
                    Triple(title, content, reservations)
                })

        // A click passes memberSubmit only after isAuthenticated has emitted true and both text
        // fields and the reservation list have each emitted; clicks before the reservations load
        // are lost. A blank title or content then raises eventE_disposable.
        disposables += memberSubmit
            .filter { (title, content, _) -> title.isBlank() || content.isBlank() }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ eventE_disposable.value = ConsumableValue<Any>(Unit) }, { it.printStackTrace() })

        // The request map carries the category from valueA and the content; neither the title nor
        // the reservation list is put in it.
        disposables += memberSubmit
            .filter { (title, content, _) -> title.isNotBlank() && content.isNotBlank() }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ (_, content, _) -> sendInquiry(mapOf("requests_type" to "create_requests", "category" to (valueA.value ?: ""), "contents" to content)) }, { it.printStackTrace() })

        // Submit clicks while signed out
        val guestSubmit = eventF.throttleFirst(300L, TimeUnit.MILLISECONDS)
            .withLatestFrom(isAuthenticated.filter { isLoggedIn -> !isLoggedIn }, BiFunction { _: Any, isLoggedIn: Boolean -> isLoggedIn })
            .withLatestFrom(eventA, eventD, eventE,
                Function4 { _: Boolean, category: String, title: String, content: String ->
                    Triple(category, title, content)
                })

        // A click passes guestSubmit only after isAuthenticated has emitted false and eventA,
        // eventD and eventE have each emitted, so a signed-out user must have picked a category at
        // least once. Blank fields raise eventE_disposable.
        disposables += guestSubmit
            .filter { (_, title, content) -> title.isBlank() || content.isBlank() }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ eventE_disposable.value = ConsumableValue<Any>(Unit) }, { it.printStackTrace() })

        // The eventD value goes in as the email, eventA's value as the category and eventE's value
        // as the message.
        disposables += guestSubmit
            .filter { (_, title, content) -> title.isNotBlank() && content.isNotBlank() }
            .observeOn(AppSchedulers.mainScheduler)
            // InquiryObserver2 kind 1 sends it (email, category, message) and reports through
            // inquirySuccessEventAlt.
            .subscribe({ (category, email, content) -> InquiryObserver2(this, 1).accept(Triple(email, category, content)) }, { it.printStackTrace() })

        // Each loaded list is copied to availableReservationsLiveData on the main thread.
        disposables += reservationListLiveData
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe { reservations -> availableReservationsLiveData.value = reservations }

        // A signed-in user's bookings fill the reservation list that the picker and the member
        // submit read.
        disposables += isAuthenticated.filter { isLoggedIn -> isLoggedIn }.firstElement()
            .flatMapSingle { mapper.getReservations() }
            .subscribe({ reservationListLiveData.onNext(it) }, { it.printStackTrace() })

        // Each eventG emission pairs the latest reservation list with cachedReservationsLiveData,
        // or with an empty list while that is unset. Emissions before any list has loaded are
        // dropped.
        disposables += eventG
            .withLatestFrom(reservationListLiveData, BiFunction { _: Any, reservations: List<Reservation> -> reservations })
            .subscribe { reservations ->
                eventD_disposable.value = ConsumableValue(reservations to (cachedReservationsLiveData.value ?: emptyList()))
            }
    }

    /**
     * Sends a member's inquiry with the attached image, if any (the upload source posts the image
     * first and adds its token), on the same chain as InquiryObserver2 kind 1: stateA is true while
     * the request runs, and InquiryObserver2 kind 5 raises inquirySuccessEvent for a result without
     * an error description, inquiryErrorEvent otherwise.
     */
    private fun sendInquiry(params: Map<String, Any>) {
        // copyUriToFile runs here on the calling thread, before the upload is subscribed, and
        // passes null when no attachment URI is set. The server must also implement
        // ImageUploadSource, or the cast throws ClassCastException. On an error the failure is
        // printed and inquiryErrorEvent receives a bare Any.
        disposables += (server as ImageUploadSource).uploadImage(params, copyUriToFile(valueC.value))
            .observeOn(AppSchedulers.mainScheduler)
            .doOnSubscribe(InquirySuccessHandler(this, 6))
            .doOnTerminate(ViewModelRunnable(this, 2))
            .subscribe(InquiryObserver2(this, 5)) { MappingFunctions.PRINT_ERROR_3.accept(it); inquiryErrorEvent.value = ConsumableValue(Any()) }
    }

    /**
     * Copies the content behind uri into filesDir under its display name and returns that file. It
     * returns null for a null uri, a null cursor or display name, or a stream that fails to open.
     */
    fun copyUriToFile(uri: Uri?): File? {
        if (uri == null) return null

        val context = fileProvider.context
        val name = context.contentResolver
            .query(uri, null, null, null, null)
            ?.use {
                // The column index is read first, then moveToFirst runs, and the name is taken
                // from the first row.
                it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    .apply { it.moveToFirst() }
                    .let { i -> it.getString(i) }
            } ?: return null

        // Keep only the last path segment so a provider-supplied name cannot point outside filesDir
        val file = File(context.filesDir.path + File.separatorChar + File(name).name)
        try {
            // An exception while opening, such as a missing document, ends with null. A null
            // stream skips the copy, but the path is still returned.
            val stream = context.contentResolver.openInputStream(uri)
            stream?.use { input ->
                // A failed copy is logged and the file is still returned
                try {
                    // outputStream truncates any earlier file of the same name in filesDir, so a
                    // repeated attachment overwrites the previous copy.
                    file.outputStream().use { output ->
                        val buffer = ByteArray(1024 * 4)
                        var read: Int
                        // read returns -1 at the end of the stream. With the 4096-byte buffer, a
                        // 10,000-byte file is copied as 4096, 4096 and 1808 bytes.
                        while (input.read(buffer).also { read = it } > 0) {
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                    }
                } catch (e: Exception) {
                    // Only the copy step is caught here, so a partly written file can still be
                    // returned below.
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            return null
        }
        return file
    }
}
