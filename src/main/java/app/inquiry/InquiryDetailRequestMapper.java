package app.inquiry;

import com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail.InquiryDetailViewModel;
import app.callback.dispatch.CallbackDispatcher;
import app.data.mapping.ReactiveCallbacks;
import app.data.mapping.RequestRemote;
import app.media.ImageUploadSource;
import app.misc.AppSchedulers;
import app.model.Inquiry;
import network.api.InquiryApi;
import ui.base.BaseViewModel;

import java.util.Map;
import java.util.Objects;

/**
 * apply turns an Inquiry into a request for its comments. accept turns the subscription event into
 * a loading indicator.
 */
public final class InquiryDetailRequestMapper implements qh.e_2, qh.h_2 {
    public final InquiryDetailViewModel viewModel;

    public InquiryDetailRequestMapper(InquiryDetailViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final Object apply(Object obj) {
        InquiryDetailViewModel this$0 = this.viewModel;
        Inquiry it = (Inquiry) obj;
        c2.b_2.m(this$0, "this$0");
        c2.b_2.m(it, "it");
        RequestRemote requestRemote = this$0.dependencies;
        String sub = it.sub;
        String requestId = it.requestId;
        // dependencies must be an ImageUploadSource, or this cast throws.
        ImageUploadSource source = (ImageUploadSource) requestRemote;
        Objects.requireNonNull(source);
        c2.b_2.m(sub, "sub");
        c2.b_2.m(requestId, "requestId");
        // requests_type is always get_request_comments. Only sub and request_id come from the
        // Inquiry.
        Map map = ni.t_2.J(new mi.e_2<>("requests_type", "get_request_comments"), new mi.e_2<>("sub", sub),
                new mi.e_2<>("request_id", requestId));
        nh.u_2 request = ((InquiryApi) source.client).getInquiryAnswers(map).l(new CallbackDispatcher(source, 19));
        AppSchedulers instance = AppSchedulers.INSTANCE;
        return request.p(AppSchedulers.io).d(ReactiveCallbacks.genericErrorHandler);
    }

    @Override
    public final void accept(Object obj) {
        BaseViewModel this$0 = this.viewModel;
        ph.c_2 event = (ph.c_2) obj;
        c2.b_2.m(this$0, "this$0");
        // The event's content is ignored; receiving it only triggers the loading display.
        this$0.showLoading();
    }
}
