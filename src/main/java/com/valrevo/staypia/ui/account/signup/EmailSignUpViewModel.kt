package com.valrevo.staypia.ui.account.signup

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.misc.Schedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AuthRepository
import ki.b_2
import app.model.Country
import nh.o_2
import repository.TermsRepository
import app.callback.LiveDataUtil
import ui.base.BaseViewModel
import java.util.Objects
import javax.inject.Inject

@HiltViewModel
class EmailSignUpViewModel @Inject constructor(

    private val repository: AuthRepository,
    termsRepository: TermsRepository

) : BaseViewModel() {
    /**
     * Null until the terms request succeeds. Filled by emptyCallback.
     */
    var cachedTerms: List<Country>? = null

    val emailInput: b_2<String> = b_2()
    val passwordInput: b_2<Any> = b_2()

    val emailText: b_2<String> = b_2()
    val passwordText: b_2<String> = b_2()
    val confirmInput: b_2<Any> = b_2()

    val selectedTermsItem: b_2<Country> = b_2()
    val emailValidInput: b_2<Boolean> = b_2()
    val nextButtonEnabled: b_2<Boolean> = b_2()
    val signUpTrigger: b_2<Any> = b_2()

    // ===== Navigation Events =====
    val closeEvent = MutableLiveData<Any?>()


    // ===== State =====
    val loadingState2 = MutableLiveData(false)
    // 이메일 형식 오류
    val emailErrorState = MutableLiveData<Boolean?>()
    val errorCodeState = MutableLiveData<Int>()
    val passwordErrorState = MutableLiveData<Boolean?>()

    val confirmErrorState = MutableLiveData<Boolean>()

    val termsErrorState = MutableLiveData<Boolean?>()
    val signUpEnabledState = MutableLiveData<Boolean?>()
    val verifyState = MutableLiveData<Boolean?>()
    val successState : MutableLiveData<Any?> = MutableLiveData<Any?>()
    val termsListState = MutableLiveData<Country?>()
    val emailValidState = MutableLiveData(false)
    val passwordValidState = MutableLiveData(false)
    val confirmValidState = MutableLiveData(false)

    // 통합 체크용
    val mediator = MediatorLiveData<Any?>()

    // exposed
    val navigationEvent = MutableLiveData<Any?>()


    init {


        // The terms list goes to emptyCallback. A failed request is only printed, leaving
        // cachedTerms null.
        val termsObserver = uh.e_2<List<Country>>({ emptyCallback(it) }, { it.printStackTrace() })
        termsRepository.getTerms()
            .p(Schedulers.ioScheduler)
            .m(Schedulers.mainScheduler)
            .a(termsObserver)
        b3.b_2.m(compositeDisposable, termsObserver)



        // Both sources compute the same expression, so the mediator is true only when a terms item
        // is set and passwordValidState is true, whichever changed last.
        this.mediator.addSource(
            termsListState
        ) { _ ->
            mediator.value = termsListState.value != null && passwordValidState.value == true
        }
        this.mediator.addSource(
            passwordValidState
        ) { _ ->
            mediator.value = termsListState.value != null && passwordValidState.value == true
        }

        // The email format uses Android's Patterns.EMAIL_ADDRESS. emailText needs at least 8
        // characters: "abc12345" passes, "abc1234" fails.
        val emailFormatValid = zh.q(zh.e_2(emailInput)) { email: String -> Patterns.EMAIL_ADDRESS.matcher(email).matches() }
        val emailTextValid = zh.q(zh.e_2(emailText)) { text: String -> text.length >= 8 }
        val textsMatch = o_2.g(emailText, passwordText) { text: String, confirm: String -> text == confirm }

        val emailErrorObserver = uh.i_2<Boolean>({ emailErrorState.value = it }, { it.printStackTrace() })
        // True only for non-empty input that fails the format, so an empty field shows no error.
        o_2.g(emailInput, emailFormatValid) { email: String, valid: Boolean -> email.isNotEmpty() && !valid }
            .d(emailErrorObserver)
        b3.b_2.m(compositeDisposable, emailErrorObserver)

        val passwordErrorObserver = uh.i_2<Boolean>({ passwordErrorState.value = it }, { it.printStackTrace() })
        emailFormatValid.d(passwordErrorObserver)
        b3.b_2.m(compositeDisposable, passwordErrorObserver)

        // 유효한 값만 걸러서 오류 코드로 변환
        val errorCodeObserver = uh.i_2<Int>({ errorCodeState.value = it }, { it.printStackTrace() })
        // A NullPointerException passes through unchanged. Any other Throwable goes to e8.x_2.E
        // and hi.a_2.b, then is rethrown as a NullPointerException carrying it as cause.
        Objects.requireNonNull(errorCodeObserver, "observer is null")
        try {
            val mapObserver = zh.q.a_2<Boolean, Int>(errorCodeObserver) { _: Boolean -> 0 }
            Objects.requireNonNull(mapObserver, "observer is null")
            try {
                emailFormatValid.d(zh.h_2.a_2<Boolean>(mapObserver) { valid: Boolean -> valid })
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                e8.x_2.E(e)
                hi.a_2.b(e)
                val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                wrapped.initCause(e)
                throw wrapped
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            e8.x_2.E(e)
            hi.a_2.b(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }
        b3.b_2.m(compositeDisposable, errorCodeObserver)

        val passwordInputObserver = uh.i_2<String>({ email -> successState.value = email }, { it.printStackTrace() })
        // successState receives the current emailInput value, not the passwordInput event. The
        // Activity hides the keyboard on each change.
        passwordInput.r(300L)
            .v(emailInput) { _: Any, email: String -> email }
            .n(Schedulers.mainScheduler)
            .d(passwordInputObserver)
        b3.b_2.m(compositeDisposable, passwordInputObserver)

        val termsErrorObserver = uh.i_2<Boolean>({ termsErrorState.value = it }, { it.printStackTrace() })
        // True for non-empty emailText under 8 characters, e.g. "abc".
        o_2.g(emailText, emailTextValid) { text: String, valid: Boolean -> text.isNotEmpty() && !valid }
            .d(termsErrorObserver)
        b3.b_2.m(compositeDisposable, termsErrorObserver)

        val signUpEnabledObserver = uh.i_2<Boolean>({ signUpEnabledState.value = it }, { it.printStackTrace() })
        // True when passwordText is non-empty and differs from emailText.
        o_2.g(passwordText, textsMatch) { confirm: String, match: Boolean -> confirm.isNotEmpty() && !match }
            .d(signUpEnabledObserver)
        b3.b_2.m(compositeDisposable, signUpEnabledObserver)

        val verifyObserver = uh.i_2<Boolean>({ verifyState.value = it }, { it.printStackTrace() })
        // True only when emailText has 8 or more characters and passwordText equals it.
        o_2.g(emailTextValid, textsMatch) { valid: Boolean, match: Boolean -> valid && match }
            .d(verifyObserver)
        b3.b_2.m(compositeDisposable, verifyObserver)

        val successObserver = uh.i_2<Any>({ successState.value = it }, { it.printStackTrace() })
        confirmInput.d(successObserver)
        b3.b_2.m(compositeDisposable, successObserver)

        val termsListObserver = uh.i_2<Country>({ termsListState.value = it }, { it.printStackTrace() })
        selectedTermsItem.d(termsListObserver)
        b3.b_2.m(compositeDisposable, termsListObserver)

        val passwordValidObserver = uh.i_2<Boolean>({ passwordValidState.value = it }, { it.printStackTrace() })
        emailValidInput.d(passwordValidObserver)
        b3.b_2.m(compositeDisposable, passwordValidObserver)

        val confirmValidObserver = uh.i_2<Boolean>({ confirmValidState.value = it }, { it.printStackTrace() })
        nextButtonEnabled.d(confirmValidObserver)
        b3.b_2.m(compositeDisposable, confirmValidObserver)

        val emailValidObserver = uh.i_2<Boolean>({ emailValidState.value = it }, { it.printStackTrace() })
        o_2.g(emailValidInput, nextButtonEnabled) { first: Boolean, second: Boolean -> first && second }
            .d(emailValidObserver)
        b3.b_2.m(compositeDisposable, emailValidObserver)

        val texts = o_2.g(emailInput, emailText) { email: String, text: String -> Pair(email, text) }
        val checks = o_2.g(emailValidInput, nextButtonEnabled) { first: Boolean, second: Boolean -> first && second }
        val signUpObserver = uh.i_2<Any>({ form -> navigationEvent.value = form }, { it.printStackTrace() })
        // navigationEvent gets Triple(Pair(emailInput, emailText), both checks ANDed, selected
        // terms item).
        signUpTrigger.r(1000L)
            .t(texts, checks, selectedTermsItem) { _: Any, input: Pair<String, String>, checked: Boolean, terms: Country ->
                Triple(input, checked, terms)
            }
            .n(Schedulers.mainScheduler)
            .d(signUpObserver)
        b3.b_2.m(compositeDisposable, signUpObserver)

        this.nextButtonEnabled.e(false)
    }


    /**
     * Pushes the negation of confirmValidState, which is fed from nextButtonEnabled, so repeated
     * calls alternate. The !! holds because the state starts at false and is only set with
     * Booleans.
     */
    fun toggleNextButton(){
        nextButtonEnabled.e(!confirmValidState.value!!)
    }

    /**
     * Same alternation for emailValidInput through passwordValidState.
     */
    fun togglePasswordVisibility() {

        emailValidInput.e(!passwordValidState.value!!)
    }




    /**
     * Required items keep their order. Of the rest, only the last one is kept and appended at the
     * end: [A req, B, C req, D] gives [A, C, D]. A null is_required counts as not required. Null
     * terms give an empty list.
     */
    private fun emptyCallback(terms: List<Country>?) {
        val out: MutableList<Country> = mutableListOf()
        var all: Country? = null
        if (terms != null) {
            for (item in terms) {
                if (item.is_required == true) {
                    out.add(item)
                } else {
                    all = item
                }
            }
        }
        all?.let { out.add(it) }
        this.cachedTerms = out
    }

    fun clearCloseEvent() {
        LiveDataUtil.postEmptyValue(this.closeEvent)
    }
}
