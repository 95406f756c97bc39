/*
 * Concrete binding for a web page screen: a constraint layout with a toolbar, a WebView and a
 * loading bar. The url string is the only variable. setUrl stores it, marks bit 1 and requests a
 * rebind, while invalidateAll marks bit 2. executeBindings sets the toolbar's back icon only on a
 * full invalidate, and it loads the url into the WebView through StringBindingUtil.loadUrl
 * whenever either bit is set.
 */
package app.databinding;

import app.binding.StringBindingUtil;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.FragmentToolbar;

public final class WebViewBinding2 extends WebViewBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the loading bar is looked up by id, in slot 3. The toolbar (slot 2) and the WebView
        // (slot 1) are located by mapBindings from their tags, which the constructor then clears.
        sViewsWithIds.put(R.id.pb_loading, 3);
    }

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[3], (FragmentToolbar) bindings[2], (WebView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout webViewLayout = (ConstraintLayout) bindings[0];
        webViewLayout.setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String url = this.url;
        // Mask 3 is url bit 1 plus invalidate bit 2. A fresh binding has flags 2, so both the back
        // icon and the first url load run. A later setUrl gives flags 1, which reloads only the
        // url.
        long dirtyFlags2 = dirtyFlags & 3L;

        if ((dirtyFlags & 2L) != 0) {
            FragmentToolbar toolbar = this.toolbar;
            Drawable toolbarDrawable = AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.common_arr_circle_back);
            toolbar.setBackImageDrawable(toolbarDrawable);
        }
        if (dirtyFlags2 != 0) {
            StringBindingUtil.loadUrl(webView, url);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean viewModelSet = true;
        // Id 52 matches the property id that setUrl notifies. Any other id returns false.
        if (52 == variableId) {
            setUrl((String) object);
        } else {
            viewModelSet = false;
        }
        return viewModelSet;
    }
}
