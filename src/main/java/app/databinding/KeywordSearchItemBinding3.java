/*
 * Binds one search history row. The entry's name goes into the query text, and a tap on the search
 * icon sends that name to the view model's keyword stream. Setting keyword or viewModel sets a
 * dirty bit and requests a rebind. executeBindings() reads and clears the bits under the lock and
 * then updates only the views those bits cover. The icon's tap goes through an ItemClickListener
 * that calls back onItemSelected() on this binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.notifications.ItemClickListener;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;
import app.model.SearchHistoryData;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Row of keyword search history. Bits of mDirtyFlags: 1 means viewModel set, 2 keyword set, 4 full
 * rebind requested by invalidateAll().
 */
public final class KeywordSearchItemBinding3 extends KeywordSearchItemBinding2 implements ItemClickListener.ItemClickOwner {

    /**
     * Created once per binding and attached to the icon only on a full rebind, so the same
     * instance serves every later keyword.
     */
    public final ItemClickListener itemClickListener;

    public long mDirtyFlags;

    public KeywordSearchItemBinding3(DataBindingComponent component, View view) {
        // Three slots: 0 is the root, 1 is the query text and 2 is the search icon, as cast in the
        // private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private KeywordSearchItemBinding3(DataBindingComponent component, View view, Object[] os) {
        super(component, view, (AppCompatImageView) os[2], (AppCompatTextView) os[1]);
        this.mDirtyFlags = -1L;
        this.searchIcon.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.queryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Must exist before invalidateAll(), because the full rebind that call schedules attaches
        // this listener to the icon.
        this.itemClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(KeywordSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The viewModel is read only when the icon is clicked, so bit 1 selects nothing in
            // executeBindings().
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void onItemSelected(int fieldId) {
        // fieldId is ignored because listener id 1 is the only one. Does nothing unless both
        // viewModel and keyword are set, and passes the entry's name to keywordInput.
        KeywordSearchViewModel vm = this.viewModel;
        SearchHistoryData data = this.keyword;
        if (vm != null && data != null) {
            String id = data.getName();
            Objects.requireNonNull(vm);
            Intrinsics.checkNotNullParameter(id, "searchHistory");
            vm.keywordInput.onNext(id);
        }
    }

    @Override
    public final void executeBindings() {
        long flag = 0;
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = null;
        SearchHistoryData data = this.keyword;
        // Mask 6 covers keyword (2) and full rebind (4). For example, invalidateAll() leaves 4, so
        // 4 & 6 = 4 and both the text and the icon listener are bound. setKeyword() alone leaves
        // 2, so 2 & 6 = 2 and only the text is rewritten.
        long lFlag = flag & 6;

        if (lFlag != 0) {
            // A null keyword leaves name null, and that null is what is written to the text.
            if (data != null) {
                name = data.getName();
            }
        }
        if ((flag & 4) != 0) {
            this.searchIcon.setOnClickListener(this.itemClickListener);
        }
        if (lFlag != 0) {
            TextViewBindingAdapter.setText(this.queryText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 58 and 12 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller learns this layout has no such variable.
        if (58 == variableId) {
            setViewModel((KeywordSearchViewModel) value);
        } else if (12 == variableId) {
            setKeyword((SearchHistoryData) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setKeyword(SearchHistoryData data) {
        this.keyword = data;
        synchronized (this) {
            // Bit 2 makes the next executeBindings() read keyword again and rewrite the query
            // text.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
}
