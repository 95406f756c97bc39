/*
 * Binds a keyword search screen: a loading view, a search input, its input layout and a results
 * list, driven by a KeywordSearchViewModel and a KeywordSearchFragment handler. Two LiveData
 * values from the view model, loading state and keyword, are observed; their changes call
 * onFieldChange, which sets dirty bits and leads to executeBindings. Typed text flows back through
 * textChangeListener into onTextChanged and on to the view model, while a tap on the start icon
 * goes through startIconClickListener to onItemSelected, which clears the search. The listeners
 * are attached only during a full rebind, so invalidateAll must have run at least once before
 * input is forwarded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VisibilityBindingAdapter;
import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import app.ui.search2.KeywordSearchFragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.SearchViewModel;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;
import com.valrevo.staypia.ui.view.LoadingView;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class KeywordSearchBinding5
extends KeywordSearchBinding4
implements ItemClickListener.ItemClickOwner,
TextChangeListener.TextChangeOwner {
    /**
     * Gives the results card slot 4 and the results list slot 5 in the six-entry view array, since
     * neither carries a binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is loading-state changed, 2 keyword changed, 4 handler set, 8 view model set and 16
     * full rebind; invalidateAll in the constructor replaces the initial -1 with 16.
     */
    public long mDirtyFlags = -1L;
    /**
     * Source id 1 marks start-icon clicks; ItemClickListener calls back into onItemSelected with
     * that id.
     */
    public final ItemClickListener startIconClickListener;
    /**
     * Source id 2 marks text changes, routed to onTextChanged.
     */
    public final TextChangeListener textChangeListener;

    static {
        sViewsWithIds.put(R.id.cv_search_contents_container, 4);
        sViewsWithIds.put(R.id.rv_search_contents, 5);
    }

    public KeywordSearchBinding5(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private KeywordSearchBinding5(DataBindingComponent dataBindingComponent, View view, Object[] object) {
        // Slots 3, 2, 5 and 1 must follow the base constructor's order: loading view, input, list,
        // input layout.
        super(dataBindingComponent, view, (LoadingView)object[3], (TextInputEditText)object[2], (RecyclerView)object[5], (NonErrorPaddingTextInputLayout)object[1]);
        MaterialCardView materialCardView = (MaterialCardView)object[4];
        this.loadingView.setTag(null);
        this.searchInput.setTag(null);
        ((ConstraintLayout)object[0]).setTag(null);
        this.inputLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created after the super call and before invalidateAll, so they exist by the time the
        // first full bind attaches them.
        this.startIconClickListener = new ItemClickListener(this, 1);
        this.textChangeListener = new TextChangeListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // The handler is read at click time, not at bind time, which is why setting it needs no
        // bound view update; with no handler, the click does nothing.
        KeywordSearchFragment keywordSearchFragment = this.handler;
        boolean hasHandler = keywordSearchFragment != null;
        if (hasHandler) {
            keywordSearchFragment.getSearchViewModel().clearSearch();
        }
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence charSequence) {
        KeywordSearchViewModel keywordSearchViewModel = this.viewModel;
        boolean hasViewModel = keywordSearchViewModel != null;
        if (hasViewModel) {
            // The CharSequence is converted to a String before it reaches keywordInput; with no
            // view model, the typed text is dropped.
            keywordSearchViewModel.keywordInput.onNext(charSequence.toString());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        KeywordSearchViewModel keywordSearchViewModel = this.viewModel;
        boolean loading = false;
        String keyword;
        // 0x1b combines bits 1, 2, 8 and 16; bit 4 (handler) is left out, because no bound view
        // depends on the handler.
        if ((0x1bL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData loadingState;
                if (keywordSearchViewModel != null) {
                    loadingState = keywordSearchViewModel.getLoadingState();
                } else {
                    loadingState = null;
                }
                // Slot 0 observes the loading LiveData; registering again with a new view model
                // moves the observer, and registering null removes it, so loading changes land in
                // onFieldChange with id 0.
                this.updateLiveDataRegistration(0, loadingState);
                // A null LiveData or null value unboxes to false, which hides the loading view.
                loading = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData keywordLiveData;
                if (keywordSearchViewModel != null) {
                    keywordLiveData = keywordSearchViewModel.keywordLiveData;
                } else {
                    keywordLiveData = null;
                }
                this.updateLiveDataRegistration(1, keywordLiveData);
                if (keywordLiveData != null) {
                    keyword = (String) keywordLiveData.getValue();
                } else {
                    keyword = null;
                }
            } else {
                keyword = null;
            }
        } else {
            keyword = null;
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // Runs on 0x19, i.e. a loading change, a new view model or a full rebind.
            VisibilityBindingAdapter.setVisible(this.loadingView, loading);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // pushing back a keyword that came from typing does not restart the text watcher with
            // the same text.
            TextViewBindingAdapter.setText(this.searchInput, keyword);
        }
        // Only a full rebind (bit 16) attaches the listeners, so later loading or keyword updates
        // do not replace them.
        if ((dirtyFlags & 0x10L) != 0L) {
            // forwards typed text to onTextChanged
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, this.textChangeListener, null, null);
            TextInputLayout textInputLayout = this.inputLayout;
            ItemClickListener clickListener = this.startIconClickListener;
            textInputLayout.setStartIconOnClickListener(clickedView -> clickListener.onClick(textInputLayout));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Maps observer slots to dirty bits: slot 0 (loading) sets bit 1 and slot 1 (keyword) sets bit
     * 2, each only for fieldId 0, which is what a LiveData update reports; any other slot returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData keywordLiveData = (LiveData)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData loadingState = (LiveData)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Id 19 stores the handler and id 58 the view model; a value of the wrong type throws
        // ClassCastException at the cast.
        if (19 == variableId) {
            this.setHandler((KeywordSearchFragment)object);
        } else {
            if (58 != variableId) {
                return false;
            }
            this.setViewModel((KeywordSearchViewModel)object);
        }
        return true;
    }

    @Override
    public final void setHandler(KeywordSearchFragment keywordSearchFragment) {
        this.handler = keywordSearchFragment;
        synchronized (this) {
            // Bit 4 falls outside every mask in executeBindings, so the rebind it triggers changes
            // no view.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(KeywordSearchViewModel keywordSearchViewModel) {
        this.viewModel = keywordSearchViewModel;
        synchronized (this) {
            // Bit 8 lies inside both the 0x19 and 0x1a masks, so a new view model re-registers and
            // re-reads both LiveData values.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }
}
