/*
 * Turns a loaded inquiry into a request for its answer comments, running on the IO scheduler. It
 * also serves as the hook that shows the view model's loading state when a subscription starts.
 */
package app.inquiry;

import com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail.InquiryDetailViewModel;
import callbacks.ResponseMapper;
import functions.ErrorHandlers;
import app.data.mapping.RequestRemote;
import app.media.ImageUploadSource;
import app.misc.AppSchedulers;
import app.model.Inquiry;
import network.api.InquiryApi;
import ui.base.BaseViewModel;

import java.util.Map;
import java.util.Objects;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InquiryDetailRequestMapper implements Consumer, Function<Object, Single> {
    public final InquiryDetailViewModel viewModel;

    public InquiryDetailRequestMapper(InquiryDetailViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final Single apply(Object obj) {
        InquiryDetailViewModel this$0 = this.viewModel;
        Inquiry it = (Inquiry) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The view model's dependencies must be an ImageUploadSource, or the cast throws
        // ClassCastException.
        RequestRemote requestRemote = this$0.dependencies;
        String sub = it.getSub();
        String requestId = it.getRequestId();
        ImageUploadSource source = (ImageUploadSource) requestRemote;
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(sub, "sub");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        // The request carries three fixed-name parameters: a constant request type, plus the
        // inquiry's sub and request ID, which are both checked for null above.
        Map map = MapsKt.mapOf(new Pair<>("requests_type", "get_request_comments"), new Pair<>("sub", sub),
                new Pair<>("request_id", requestId));
        Single request = ((InquiryApi) source.getClient()).getInquiryAnswers(map).map(new ResponseMapper(source, 19));
        AppSchedulers instance = AppSchedulers.INSTANCE;
        // The network call runs on the IO scheduler. The default error handler sees each failure
        // but still passes it downstream.
        return request.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler()).doOnError(ErrorHandlers.DEFAULT);
    }

    @Override
    public final void accept(Object obj) {
        BaseViewModel this$0 = this.viewModel;
        Disposable event = (Disposable) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Receives the subscription's Disposable but uses it only as a trigger to show loading.
        this$0.showLoading();
    }
}
