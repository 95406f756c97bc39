/*
 * Binds an inquiry screen's tab strip to InquiryViewModel. A Boolean LiveData controls the
 * TabLayout's visibility, and an Integer LiveData picks the selected tab. The two LiveData are
 * watched in local field slots 0 and 1. Their emissions, the view model setter and invalidateAll
 * each set their own bit in dirtyFlags. executeBindings takes and clears the bits under the lock,
 * re-reads only the LiveData whose bits are set, selects the tab and then sets visibility. The
 * toolbar and fragment container are only handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.binding.VisibilityBindingAdapter;
import app.inquiry.InquiryViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.yourpage.inquiry.InquiryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InquiryTabsBinding extends TabbedFragmentBinding2 {

    /**
     * The toolbar and the fragment container are found by id at indexes 2 and 3; the root and the
     * tab layout come from binding tags at 0 and 1.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.toolbar, 2);
        viewIdIndexes.put(R.id.fragment_container_view, 3);
    }

    /**
     * Bits: 1 means tabVisible emitted, 2 selectedTab emitted, 4 the view model was set and 16 a
     * full invalidate.
     */
    public long dirtyFlags;

    public InquiryTabsBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings collects the four views in one pass, and the private constructor then splits
        // them up.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, null, viewIdIndexes
                )
        );
    }

    // The views are mapped once and handed over here.
    private InquiryTabsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (FragmentContainerView) bindings[3],
                (TabLayout) bindings[1],
                (MaterialToolbar) bindings[2]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The binding tag is cleared after mapping, and the root is then tagged with this binding
        // so DataBindingUtil.getBinding can find it.
        this.tlInquiry.setTag(null);
        root.setTag(R.id.dataBinding, this);
        dirtyFlags = -1L;
        // invalidateAll replaces the -1 with 16, and every mask below includes 16, so the first
        // pass runs both flows.
        invalidateAll();
    }

    @Override
    public final void setViewModel(InquiryViewModel argViewModel) {
        // The model is stored before bit 4 is set so the rebind reads it; 58 is the id that
        // setVariable routes here.
        this.viewModel = argViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        InquiryViewModel vm = viewModel;

        boolean tabVisible = false;
        int selectedTabIndex = 0;
        LiveData<Integer> selectedTabLive = null;
        LiveData<Boolean> tabVisibleLive = null;
        Boolean tabVisibleValue = null;
        Integer selectedTabValue = null;

        // 0x17 is bits 1, 2, 4 and 16, covering either LiveData, the view model or a full
        // invalidate.
        boolean hasVmWork = (dirtyFlagsLocal & 0x17L) != 0;
        if (hasVmWork) {

            // --- tabVisible flow ---
            if ((dirtyFlagsLocal & 0x15L) != 0) {
                // This flow runs for mask 0x15 (bits 1, 4 and 16). An emission of only selectedTab
                // gives flags 2, and 2 & 0x15 = 0, so it is skipped.
                if (vm != null) {
                    tabVisibleLive = vm.tabVisible;
                }
                // Registering on each pass keeps slot 0 on the current model's tabVisible, and
                // null unregisters it.
                updateLiveDataRegistration(0, tabVisibleLive);

                tabVisibleValue = tabVisibleLive != null
                        ? tabVisibleLive.getValue()
                        : null;
                // safeUnbox turns a missing value into false.
                tabVisible = ViewDataBinding.safeUnbox(tabVisibleValue);
            }

            // --- selectedTab flow ---
            if ((dirtyFlagsLocal & 0x16L) != 0) {
                // This flow runs for mask 0x16 (bits 2, 4 and 16). An emission of only tabVisible
                // gives flags 1, and 1 & 0x16 = 0, so it is skipped.
                if (vm != null) {
                    selectedTabLive = vm.selectedTab;
                }
                // Slot 1 follows the current model's selectedTab in the same way.
                updateLiveDataRegistration(1, selectedTabLive);

                selectedTabValue = selectedTabLive != null
                        ? selectedTabLive.getValue()
                        : null;
                // A null value unboxes to 0, the first tab.
                selectedTabIndex = ViewDataBinding.safeUnbox(selectedTabValue);
            }
        }

        // selectedTab branch (0x16)
        if ((dirtyFlagsLocal & 0x16L) != 0) {
            TabLayout tabLayout = this.tlInquiry;

            Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");

            // A negative index, or one equal to the tab count, passes this check but gets null
            // from getTabAt, and the null check below then skips it.
            if (selectedTabIndex <= tabLayout.getTabCount()) {

                TabLayout.Tab selectedTab =
                        tabLayout.getTabAt(selectedTabIndex);

                // An already selected tab is not selected again, because TabLayout would report
                // that as a reselection. For example, value 2 while tab 2 is selected does
                // nothing.
                boolean skipSelection =
                        selectedTab == null || selectedTab.isSelected();

                if (!skipSelection) {

                    TabLayout.Tab tabToSelect =
                            tabLayout.getTabAt(selectedTabIndex);

                    Intrinsics.checkNotNull(tabToSelect);
                    tabToSelect.select();
                }
            }
        }

        if ((dirtyFlagsLocal & 0x15L) != 0) {
            // This runs after tab selection, and only for bits 1, 4 or 16.
            VisibilityBindingAdapter.setVisible(this.tlInquiry, tabVisible);
        }
    }

    @Override
    public final void refreshTabs() {
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed because 16 alone reaches both flows.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData<Boolean> field = (LiveData<Boolean>) object;
                // Slot 0 is tabVisible. Only fieldId 0, a whole-value change, sets bit 1;
                // returning true asks the base for a rebind.
                if (fieldId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                LiveData<Integer> field = (LiveData<Integer>) object;
                // Slot 1 is selectedTab and sets bit 2 on the same terms.
                if (fieldId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 58 is the view model id, matching notifyPropertyChanged in setViewModel.
        if (58 == variableId) {
            setViewModel((InquiryViewModel) variable);
        } else if (1 == variableId) {
            InquiryActivity activity = (InquiryActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
