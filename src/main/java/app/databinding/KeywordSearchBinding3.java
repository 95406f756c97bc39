/*
 * Binds the keyword search screen to its view model: the loading LiveData drives the loading
 * view's visibility, the keyword LiveData fills the search input, and typed text and start-icon
 * clicks flow back out. mDirtyFlags is a bit mask. Bit 1 marks a loading LiveData change, 2 a
 * keyword LiveData change, 4 a new view model, 8 a new activity and 16 a full rebind. Setters and
 * field callbacks set bits and request a rebind. executeBindings() then reads and clears the bits
 * under the lock and touches only the views whose mask is hit.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity;
import com.valrevo.staypia.ui.view.LoadingView;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import session.BookingSession;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class KeywordSearchBinding3 extends KeywordSearchActivityBinding implements TextChangeListener.TextChangeOwner, ItemClickListener.ItemClickOwner {

    /**
     * Views found by resource id rather than by binding tag, stored at slots 4 and 5 of the six
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Built with id 1 and this binding as owner; it is attached to the search input layout's start
     * icon on a full rebind.
     */
    public final ItemClickListener clickListener;
    public long mDirtyFlags = -1;

    /**
     * Built with id 2 and this binding as owner, whose callback is onTextChanged(); it is added to
     * the search input on a full rebind.
     */
    public final TextChangeListener textWatcher;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_search_contents_container, 4);
        sViewsWithIds.put(R.id.rv_search_contents, 5);
    }

    public KeywordSearchBinding3(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private KeywordSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, (LoadingView) bindings[3], (TextInputEditText) bindings[2], (RecyclerView) bindings[5], (NonErrorPaddingTextInputLayout) bindings[1]);
        this.loadingView.setTag(null);
        this.searchInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.searchInputLayout.setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);

        textWatcher = new TextChangeListener(this, 2);

        clickListener = new ItemClickListener(this, 1);
        // Replaces the all-ones start value with 16, which hits the 21, 22 and 16 masks, so the
        // first pass reads both LiveData values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        KeywordSearchViewModel viewModel = this.viewModel;

        // 23 is 1|2|4|16, the union of the masks below. For example, a keyword change alone gives
        // dirty 2, which passes 23 and 22 but not 21, so only the input text is rewritten.
        long changedFlags = 23L & dirtyFlags;

        boolean isLoading = false;
        String inputValue = null;

        if (changedFlags != 0) {
            if ((dirtyFlags & 21L) != 0) {
                LiveData loadingLiveData;
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoading();
                } else {
                    loadingLiveData = null;
                }
                // Slot 0 is re-registered on each such pass so the binding observes the current
                // view model's loading LiveData; with no view model it is given null.
                updateLiveDataRegistration(0, loadingLiveData);
                // safeUnbox turns a missing LiveData or a null value into false, so isLoading is
                // false in those cases.
                isLoading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
            }

            if ((dirtyFlags & 22L) != 0) {
                LiveData keywordLiveData;
                if (viewModel != null) {
                    keywordLiveData = viewModel.keywordLiveData;
                } else {
                    keywordLiveData = null;
                }

                // Slot 1 follows the keyword LiveData; onFieldChange maps its changes back to bit
                // 2.
                updateLiveDataRegistration(1, keywordLiveData);
                if (keywordLiveData != null) {
                    // Stays null when there is no view model or no value, and that null is still
                    // written to the input below.
                    inputValue = (String) keywordLiveData.getValue();
                }
            }

        }

        if ((dirtyFlags & 21L) != 0) {
            VisibilityBindingAdapter.setVisible(this.loadingView, isLoading);
        }

        if ((dirtyFlags & 22L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, inputValue);
        }

        // Bit 16 is set only by invalidateAll(), so the text watcher and start-icon listener are
        // attached on full rebinds, not on every data change.
        if ((dirtyFlags & 16L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, this.textWatcher, null, null);
            TextInputLayout tl = this.searchInputLayout;

            Intrinsics.checkNotNullParameter(tl, "tl");
            Intrinsics.checkNotNullParameter(clickListener, "onClickListener");
            // The lambda ignores the clicked view and passes the layout itself to clickListener.
            tl.setStartIconOnClickListener(v -> clickListener.onClick(tl));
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
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        // The index is the observable slot: 0 is the loading LiveData and 1 the keyword LiveData;
        // any other slot returns false.
        if (index == 0) {
            return onChangeViewModelLoading(observable, fieldId);
        } else if (index != 1) {
            return false;
        } else {
            return onChangeViewModelKeyword(observable, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 58 goes to the view model and id 1 to the activity; an unknown id returns false so
        // the caller knows the variable was not taken.
        if (58 == variableId) {
            setViewModel((KeywordSearchViewModel) variable);
        } else if (1 == variableId) {
            setActivity((SearchResultKeywordSearchActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(Object changedObject, int i) {
        // Only field id 0 sets bit 1; any other id returns false and leaves the flags as they are.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags
                        = mDirtyFlags | 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKeyword(Object changedObject, int i) {
        // Same rule as onChangeViewModelLoading(), setting bit 2 for the keyword.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags
                        = mDirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemSelected(int i) {
        // The selected id is ignored; the activity is finished if one has been set, and with no
        // activity nothing happens.
        Activity activity = this.activity;
        if ((activity != null ? 1 : 0) != 0) {
            activity.finish();
        }
    }

    @Override
    public void onTextChanged(int i, CharSequence charSequence) {
        // Pushes the typed text as a String into the view model's queryInput; with no view model
        // the text is dropped.
        KeywordSearchViewModel viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            Intrinsics.checkNotNullParameter(charSequence, "text");
            viewModel.queryInput.onNext(charSequence.toString());
        }
    }

    @Override
    public void setViewModel(KeywordSearchViewModel keywordSearchViewModel) {
        this.viewModel = keywordSearchViewModel;
        synchronized (this) {
            // Bit 4 is in both the 21 and 22 masks, so the next pass re-reads and re-registers
            // both LiveData values from the new model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public void setActivity(SearchResultKeywordSearchActivity searchResultKeywordSearchActivity) {
        this.activity = searchResultKeywordSearchActivity;
        synchronized (this) {
            // Bit 8 is in no mask in executeBindings(), so setting the activity redraws nothing; it is only read
            // on click.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
