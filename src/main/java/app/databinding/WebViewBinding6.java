/*
 * Binds the history web view screen. The view model's title goes to the title text, and its url
 * LiveData is loaded into the WebView. The back, forward and reload buttons send clicks to
 * onItemSelected(), which drives the WebView through the activity. In mDirtyFlags, bit 1 marks a
 * url LiveData change, 2 a new view model, 4 a new activity and 8 a full rebind. Setters and the
 * LiveData callback set bits and request a rebind. executeBindings() then copies and clears the
 * bits under the lock and applies only the groups whose mask is hit.
 */
package app.databinding;

import app.binding.StringBindingUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;

import ui.base.BaseActivity;
import app.ui.notifications.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WebViewBinding6 extends BaseWebViewBinding implements ItemClickListener.ItemClickOwner {

    /**
     * The toolbar, loading bar and navigator row are found by id at slots 6 to 8; slots 0 to 5
     * come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public final AppCompatTextView titleText;
    /**
     * The three listeners share this binding as owner and differ only by id: 3 reload, 1 back and
     * 2 forward, matching the cases in onItemSelected().
     */
    public final ItemClickListener reloadListener;
    public final ItemClickListener backListener;
    public final ItemClickListener forwardListener;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
        sViewsWithIds.put(R.id.ll_history_navigator, 8);
    }

    public WebViewBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WebViewBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[8], (ProgressBar) bindings[7], (MaterialToolbar) bindings[6], (WebView) bindings[2]);
        backButton.setTag(null);
        forwardButton.setTag(null);
        reloadButton.setTag(null);
        View view = (ConstraintLayout) bindings[0];
        view.setTag(null);
        // The title text view is a field of this class rather than of the base, taken from slot 1.
        titleText = (AppCompatTextView) bindings[1];
        titleText.setTag(null);
        wvWebviewContents.setTag(null);
        root.setTag(R.id.dataBinding, this);

        reloadListener = new ItemClickListener(this, 3);
        backListener = new ItemClickListener(this, 1);
        forwardListener = new ItemClickListener(this, 2);

        // Replaces the all-ones start value with 8, which is in the 11, 10 and 8 masks, so the
        // first pass sets the title, the url and the click listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String data;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        WebViewViewModel viewModel = this.mViewModel;
        String progressBarVisibility = null;
        String webViewUrl = null;

        // 11 is 1|2|8, so a url change, a new view model or a full rebind re-reads the url; the
        // title needs 10 (2|8), so a url change alone leaves the title as it is.
        if ((dirtyFlags & 11L) != 0) {
            String title = null;
            if ((dirtyFlags & 10) != 0 && viewModel != null) {
                // The title is a plain field, not observed, so a later change to it shows only
                // after setViewModel() or invalidateAll().
                title = viewModel.title;
            }
            LiveData urlLiveData;
            if (viewModel != null) {
                urlLiveData = viewModel.url;
            } else {
                urlLiveData = null;
            }
            // Slot 0 follows the current view model's url LiveData; with no view model it is given
            // null.
            updateLiveDataRegistration(0, urlLiveData);

            if (urlLiveData != null) {
                data = (String) urlLiveData.getValue();
            } else {
                data = null;
            }

            webViewUrl = data;
            // progressBarVisibility carries the title string, which is written to titleText below.
            progressBarVisibility = title;
        }

        // Listeners are attached only on a full rebind, because bit 8 comes only from
        // invalidateAll().
        if ((dirtyFlags & 8) != 0) {
            this.backButton.setOnClickListener(backListener);
            this.forwardButton.setOnClickListener(forwardListener);
            this.reloadButton.setOnClickListener(reloadListener);
        }

        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(titleText, progressBarVisibility);
        }

        if ((dirtyFlags & 11) != 0) {
            // Also reached on each url LiveData change, so every new url value goes to
            // StringBindingUtil.loadUrl; with no view model null is passed.
            StringBindingUtil.loadUrl(wvWebviewContents, webViewUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        // Only slot 0, the url LiveData, is registered; other slots return false.
        if (index != 0) {
            return false;
        }

        return onChangeViewModelUrl(observable, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (58 == variableId) {
            setViewModel((WebViewViewModel) variable);
        } else if
        (1 == variableId) {
            setActivity((HistoryWebViewActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeViewModelUrl(Object changedObject, int i) {
        // Field id 0 sets bit 1, which passes the 11 mask but not the 10 mask, so only the WebView
        // is reloaded.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags
                        = mDirtyFlags | 1;
            }
            return true;
        }
        return false;
    }

    // 1: back, 2: forward, 3: scroll to top and reload
    @Override
    public void onItemSelected(int i) {
        HistoryWebViewActivity activity;
        if (i == 1) {
            activity = this.mActivity;
            // The WebView is reached through the activity's binding rather than through this
            // binding's field; with no activity set the click does nothing.
            if ((activity != null ? 1 : 0) != 0) {
                ((BaseWebViewBinding) activity.getBinding()).wvWebviewContents.goBack();
                activity.updateNavigationButtons();
            }
        } else if (i == 2) {
            activity = this.mActivity;
            if ((activity != null ? 1 : 0) != 0) {
                ((BaseWebViewBinding) activity.getBinding()).wvWebviewContents.goForward();
                activity.updateNavigationButtons();
            }
        } else if (i == 3) {
            BaseActivity baseActivity = this.mActivity;
            if ((baseActivity == null ? 0 : 1) != 0) {
                WebView webView = ((BaseWebViewBinding) baseActivity.getBinding()).wvWebviewContents;
                webView.scrollTo(0, 0);
                // After scrolling to the top, the current url is loaded again; a WebView with no
                // url yet is left as it is.
                String url = webView.getUrl();
                if (url != null) {
                    webView.loadUrl(url);
                }
            }
        }
    }

    @Override
    public void setViewModel(WebViewViewModel webViewViewModel) {
        this.mViewModel = webViewViewModel;
        synchronized (this) {
            // Bit 2 is in both the 11 and 10 masks, so a new view model refreshes the title,
            // re-registers the url LiveData and loads its url.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public void setActivity(HistoryWebViewActivity historyWebViewActivity) {
        // Bit 4 is in no mask used by executeBindings(), so this redraws nothing; clicks read mActivity when
        // they fire.
        this.mActivity = historyWebViewActivity;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
