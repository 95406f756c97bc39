/*
 * Binds a web view screen to a WebViewViewModel: its title goes into the title text view, and the
 * current value of its url LiveData is loaded into the WebView. The dirty bits are 0x1 when the
 * url LiveData changes, 0x2 when a view model is set and 0x8 on full invalidation. executeBindings
 * takes them under the lock. Title work runs on mask 0xa and url work on mask 0xb, so a url change
 * on its own reloads the page without touching the title.
 */
package app.databinding;

import app.binding.StringBindingUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;


import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WebViewBinding4 extends WebViewActivityBinding {

    /**
     * Only the toolbar and the progress bar are found by id, in slots 3 and 4. The root, title and
     * web view in slots 0 to 2 are located through layout tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    // views
    @androidx.annotation.NonNull
    public final AppCompatTextView titleView;

    /**
     * Starts at -1 until invalidateAll sets it to 8. Apart from that initial value, no code sets
     * or tests bit 0x4.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    public WebViewBinding4(DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WebViewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3 and 2 go to the superclass as its progress bar, toolbar and WebView fields.
        super(bindingComponent, root, (ProgressBar) bindings[4], (MaterialToolbar) bindings[3], (WebView) bindings[2]);
        final ConstraintLayout bindingview = (ConstraintLayout) bindings[0];
        bindingview.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.wvWebviewContents.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 8 falls inside both 0xa and 0xb, so the first pass both sets the title and loads the
        // url.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelUrl((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrl(MutableLiveData ViewModelUrl, int fieldId) {
        // Field id 0 sets bit 0x1, and only the 0xb mask includes that bit, so only the url is
        // applied again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WebViewViewModel ViewModel) {
        // Bit 0x2 lies in both masks, so a new view model refreshes both the title and the url.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((WebViewViewModel) variable);
        }
        else if (1 == variableId) {
            // The activity is cast and then dropped, and setActivity below is empty as well, so id
            // 1 stores nothing.
            WebViewActivity activity = (WebViewActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity() {}

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelUrl = null;
        WebViewViewModel viewModel = mViewModel;
        // Stays null when there is no view model, no LiveData or no value yet, and in that case
        // loadUrl receives null.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUrl = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0xbL) != 0) {



                // The title is a plain field rather than LiveData, so it is read only when bit 0x2
                // or 0x8 is set.
                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }


                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.url;
                }
                // Registers on every 0xb pass, even with a null LiveData, so slot 0 follows the
                // current view model's url.
                updateLiveDataRegistration(0, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.url.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUrl = (java.lang.String) viewModelUrl.getValue();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: after a url change alone dirtyFlags is 0x1. 0x1 & 0xa is 0, so the title is
            // skipped, while 0x1 & 0xb is 1, so the new url is loaded.
            StringBindingUtil.loadUrl(this.wvWebviewContents, androidxDatabindingViewDataBindingSafeUnboxViewModelUrl);
        }
    }
}
