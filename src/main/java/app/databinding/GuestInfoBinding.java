/*
 * Fills a guest row from a PaxInfo and a count. Name, gender, nationality and room number go into
 * text views, and the nationality view and the second text are made visible only when the count is
 * 0. setCount and setViewModel each set their own dirty bit and request a rebind. executeBindings
 * clears the bits under the lock and redoes only the texts or only the visibility, as those bits
 * require. No observable field is watched, so edits inside a PaxInfo appear only after
 * setViewModel is called again.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import app.model.PaxInfo;

public final class GuestInfoBinding extends CountTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 6);
        sViewsWithIds.put(R.id.tv_gender_label, 7);
        sViewsWithIds.put(R.id.v_divider_2, 8);
    }
    public final AppCompatTextView mboundView3;
    public final AppCompatTextView mboundView5;

    public GuestInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots. Indices 0–5 are the root and the expression or base-class views, and 6–8 are
        // the views listed only by id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private GuestInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the initial bit 0x4 is set. Both masks in executeBindings (0x5 and 0x6)
                // include it, so the first pass writes every text and visibility.
                mDirtyFlags = 0x4L;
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
        // Id 39 carries the count and 38 the PaxInfo; unknown ids return false.
        if (39 == variableId) {
            setCount((Integer) variable);
        }
        else if (38 == variableId) {
            setViewModel((PaxInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
    @Override
    public final void setViewModel(PaxInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so there are no field changes to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer count = mCount;
        PaxInfo viewModel = mViewModel;
        // 0x5 is the count bit 0x1 plus the initial bit 0x4.
        long countFlags = 0x5L & dirtyFlags;
        // extra fields are shown only for the first guest
        boolean firstGuest;
        // safeUnbox maps a null count to 0, so a row with no count set is treated as the first
        // guest. For example, a count of 2 gives false, and setVisible receives false for both
        // views.
        if (countFlags != 0L && ViewDataBinding.safeUnbox(count) == 0) {
            firstGuest = true;
        } else {
            firstGuest = false;
        }
        // 0x6 is the view-model bit plus the initial bit. A count change alone (0x1) leaves the
        // texts as they are.
        long viewModelFlags = dirtyFlags & 0x6L;
        String firstName = null;
        String contact;
        String fullName;
        String roomText;
        String gender;
        if (viewModelFlags != 0L) {
            String lastName;
            int roomNumber;
            if (viewModel != null) {
                // The nationality goes into contact and ends up in mboundView5, the same view
                // whose visibility depends on the count.
                contact = viewModel.nationality;
                roomNumber = viewModel.roomNumber;
                firstName = viewModel.firstName;
                lastName = viewModel.lastName;
                gender = viewModel.gender;
            } else {
                contact = null;
                gender = null;
                lastName = null;
                // With no PaxInfo the room number falls back to 0, so the room text is still built
                // from the resource pattern.
                roomNumber = 0;
            }
            roomText = String.format(this.thirdText.getResources().getString(R.string.guest_information_room_d), Integer.valueOf(roomNumber));
            fullName = String.format("%s %s", firstName, lastName);
        } else {
            contact = null;
            gender = null;
            fullName = null;
            roomText = null;
        }
        if (viewModelFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, gender);
            TextViewBindingAdapter.setText(this.mboundView5, contact);
            TextViewBindingAdapter.setText(this.firstText, fullName);
            TextViewBindingAdapter.setText(this.thirdText, roomText);
        }
        // Visibility depends only on the count bits, so replacing the PaxInfo alone keeps the
        // current visibility.
        if (countFlags != 0L) {
            VisibilityBindingAdapter.setVisible(this.mboundView5, firstGuest);
            VisibilityBindingAdapter.setVisible(this.secondText, firstGuest);
        }
    }
    /**
     * Starts fully set. invalidateAll in the constructor replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
