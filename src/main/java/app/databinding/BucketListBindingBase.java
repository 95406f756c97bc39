/*
 * Declares an abstract binding whose only bound view is a BucketListWebView. It exposes a
 * BucketListViewModel variable through an abstract setter and a getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;
import com.valrevo.staypia.ui.main.bucket_list.view.BucketListWebView;

public abstract class BucketListBindingBase extends ViewDataBinding {
    public BucketListBindingBase(Object _bindingComponent, View _root, BucketListWebView webView) {
        // The 1 reserves one observable-field slot for a concrete subclass to register.
        super(_bindingComponent, _root, 1);
        this.webView = webView;
    }

    public final BucketListWebView webView;
    public abstract void setViewModel(BucketListViewModel vm);
    /**
     * The field is protected so a subclass setter can store the value that getViewModel returns.
     */
    protected BucketListViewModel viewModel;
    public BucketListViewModel getViewModel() {
        return viewModel;
    }
}
