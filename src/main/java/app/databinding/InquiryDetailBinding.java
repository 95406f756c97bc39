/*
 * Abstract binding for the inquiry detail screen that holds a loading view, the message list and
 * the view model exposed through getViewModel; a subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail.InquiryDetailViewModel;
import com.valrevo.staypia.ui.view.LoadingView;

public abstract class InquiryDetailBinding extends ViewDataBinding {
    public final LoadingView loadingView;
    public final RecyclerView messageList;
    protected InquiryDetailViewModel viewModel;
    public InquiryDetailViewModel getViewModel() {
        return viewModel;
    }

    public InquiryDetailBinding(final Object o, final View view, final LoadingView loadingView, final RecyclerView messageList) {
        // 2 is the number of observable local fields that subclass code may register.
        super(o, view, 2);
        this.loadingView = loadingView;
        this.messageList = messageList;
    }
    
    public abstract void setViewModel(final InquiryDetailViewModel p0);
}
