/*
 * Drives a web page dialog layout. The title goes to a text view, the URL is loaded into the
 * WebView, and a click on the icon dismisses the dialog fragment set as viewModel. Each setter
 * sets its own dirty bit and requests a rebind. executeBindings clears the flags under the lock
 * and touches only the views whose bits are set, or all of them on the initial bit 0x8. Setting
 * viewModel changes no view; it matters only when the icon is clicked.
 */
package app.databinding;

import app.binding.StringBindingUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import app.webview2.WebViewDialogFragment;
import app.ui.notifications.ItemClickListener;
import androidx.fragment.app.DialogFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WebPageBinding extends WebViewBinding5 implements ItemClickListener.ItemClickOwner {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 4);
        sViewsWithIds.put(R.id.ct_loading, 5);
        sViewsWithIds.put(R.id.guide_title_bottom, 6);
    }
    public final ItemClickListener clickHelper_1_iconView;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots. Slot 0 is the card root and 1–3 are the bound views. Slots 4–6 are the
        // views listed by id, and 4 is passed to the base class as the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (ProgressBar) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (WebView) bindings[3]
            );
        this.iconView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the initial pass has a listener to attach.
        // onItemSelected ignores its id of 1.
        this.clickHelper_1_iconView = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the initial bit 0x8, which is part of both the title mask 0x9 and the
                // URL mask 0xc.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 49 is the title, 19 the dialog fragment and 52 the URL; other ids return false.
        if (49 == variableId) {
            setTitle((String) variable);
        }
        else if (19 == variableId) {
            setViewModel((WebViewDialogFragment) variable);
        }
        else if (52 == variableId) {
            setUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    @Override
    public final void setViewModel(WebViewDialogFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
    @Override
    public final void setUrl(String Url) {
        this.url = Url;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        String url = this.url;
        // Example: after setUrl alone dirtyFlags is 0x4, so titleFlags is 0 and urlFlags is 0x4.
        // Only the page is loaded again, and the title stays as it is.
        long titleFlags = 0x9L & dirtyFlags;
        long urlFlags = 0xcL & dirtyFlags;
        if ((dirtyFlags & 0x8L) != 0L) {
            // Attached only on the initial pass, because the same listener object serves for the
            // binding's lifetime.
            this.iconView.setOnClickListener(clickHelper_1_iconView);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (urlFlags != 0L) {
            // Runs on every setUrl, even when the value is unchanged, because the setter sets the
            // bit regardless.
            StringBindingUtil.loadUrl(this.webView, url);
        }
    }

    @Override
    public final void onItemSelected(int flag) {
        // Read into a local, so the null check and dismiss act on the same fragment. With none
        // set, the click does nothing.
        DialogFragment dialog = viewModel;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * Starts fully set. The constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): url
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
