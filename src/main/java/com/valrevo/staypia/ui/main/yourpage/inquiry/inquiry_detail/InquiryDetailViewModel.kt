/*
 * Fetches the signed-in user's inquiry list once, when the view model is created. After that it
 * fetches one inquiry's detail each time an Inquiry is pushed into inquirySubject. The list
 * request runs on the io scheduler and delivers its result on the main thread into inquiries.
 * Detail results go into inquiryDetail. Both subscriptions are added to disposables, so they
 * belong to this view model.
 */
package com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail

import androidx.lifecycle.MutableLiveData
import com.amplifyframework.core.Amplify
import ui.base.BaseViewModel
import callbacks.ResponseMapper
import callbacks.ViewModelCallback
import app.findpassword.LiveDataValueConsumer
import functions.ErrorHandlers.DEFAULT as InquiryDetailErrorHandler
import functions.ErrorHandlers.DEFAULT as InquiryErrorHandler
import events.EventSink
import app.observer.LiveDataForwarder
import app.inquiry.InquiryDetailRequestMapper
import app.model.Inquiry
import app.model.InquiryBody
import app.media.ImageUploadSource
import network.api.InquiryApi
import functions.ErrorHandlers.DEFAULT as RequestErrorLogger
import app.data.mapping.RequestRemote
import io.reactivex.rxjava3.kotlin.plusAssign
import app.misc.AppSchedulers

class InquiryDetailViewModel( @JvmField val dependencies: RequestRemote): BaseViewModel() {

    /**
     * Starts as an empty list, so observers see no items rather than null before the request
     * finishes.
     */
    @JvmField val inquiries = MutableLiveData<List<Inquiry>>( listOf())

    val inquiryDetail = MutableLiveData<InquiryBody>()

    @JvmField internal val inquirySubject = EventSink<Inquiry>()

    init {
        // Requires a signed-in user; a null current user fails here, while the view model is being
        // built.
        val userId = Amplify.Auth.currentUser.userId

        // The request goes straight to the API of the repository implementation
        val remote = dependencies as ImageUploadSource
        val params = mapOf("requests_type" to "list_user_requests", "sub" to userId)

        // doOnError runs before the error reaches the subscriber's own error handler, so a failure
        // passes through both.
        disposables += (remote.client as InquiryApi).getInquiries(params)
            .map( ResponseMapper(remote, 15))
            .subscribeOn( AppSchedulers.ioScheduler)
            .doOnError( RequestErrorLogger)
            .observeOn( AppSchedulers.mainScheduler)
            .doOnSubscribe( InquiryDetailRequestMapper(this))
            .doFinally( ViewModelCallback(this, 24))
            .subscribe( LiveDataForwarder(inquiries, 10), InquiryErrorHandler)

        // flatMapSingle lets detail requests overlap, so when inquiries are pushed quickly their
        // details can arrive out of order.
        disposables += inquirySubject
            .flatMapSingle( InquiryDetailRequestMapper(this))
            .observeOn( AppSchedulers.mainScheduler)
            .subscribe( LiveDataValueConsumer(inquiryDetail, 11), InquiryDetailErrorHandler)

    }
}
