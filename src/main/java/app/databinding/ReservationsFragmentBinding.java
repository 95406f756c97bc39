/*
 * Binds a reservations screen made of a list, a swipe-refresh container, a loading view and an
 * included empty-state layout. Three LiveData values from the view model are observed in slots 0
 * to 2. When one changes, onFieldChange sets that slot's dirty bit, and executeBindings re-reads
 * the value to toggle the empty view, the list, the loading view and the list items. The
 * empty-state layout gets fixed texts and a click listener that logs a tracking event and opens
 * search using the fragment stored as adapter. Invalidation and the lifecycle owner are forwarded
 * to the included binding.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;
import com.valrevo.staypia.ui.search.SearchActivity;
import com.valrevo.staypia.ui.view.LoadingView;

import app.binding.VisibilityBindingAdapter;
import app.observer.ReservationsFragment;
import app.ui.notifications.ItemClickListener;

import java.util.List;

public final class ReservationsFragmentBinding extends ReservationsBinding implements ItemClickListener.ItemClickOwner {
   /**
    * Six view slots. The layout included inside slot 2 is placed in slot 4.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bits: 0x1 empty-state LiveData, 0x2 reservations list, 0x4 loading, 0x8 adapter, 0x10 view
    * model, 0x20 full pass.
    */
   public long mDirtyFlags = -1L;
   public final FrameLayout mboundView2;
   public final MasBindingBase mboundView4;
   public final LoadingView loadingView;
   public final ItemClickListener clickListener;

   static {
      sIncludes.setIncludes(2, new String[]{"view_common_empty"}, new int[]{4}, new int[]{R.layout.view_common_empty});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.srl_refresh_container, 5);
   }

   public ReservationsFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private ReservationsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is the list and slot 5 is the refresh container; slot 3 holds the loading view.
      super(bindingComponent, root, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[5]);
      ((FrameLayout) bindings[0]).setTag(null);
      mboundView2 = (FrameLayout) bindings[2];
      mboundView2.setTag(null);
      mboundView4 = (MasBindingBase) bindings[4];
      // Registers the included binding as a child of this one.
      setContainedBinding(mboundView4);
      loadingView = (LoadingView) bindings[3];
      loadingView.setTag(null);
      recyclerView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // This class is the listener's owner, using source id 1, and the listener is handed to the
      // empty-state view.
      clickListener = new ItemClickListener(this, 1);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      ReservationsViewModel viewModel = this.viewModel;
      boolean showList;
      boolean isLoading;
      boolean isEmpty;
      List list;
      if ((0x37L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x31L) != 0L) {
            LiveData emptyData = viewModel != null ? viewModel.reservationsView : null;
            // Replaces whatever observer slot 0 held with one on the current LiveData, or clears
            // it when the view model is null.
            updateLiveDataRegistration(0, emptyData);
            // safeUnbox turns a null value into false. With no value yet, the empty view is hidden
            // and the list is shown.
            isEmpty = safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
            showList = safeUnbox(!isEmpty);
         } else {
            isEmpty = false;
            showList = false;
         }
         if ((dirtyFlags & 0x32L) != 0L) {
            LiveData reservationsData = viewModel != null ? viewModel.reservations : null;
            updateLiveDataRegistration(1, reservationsData);
            list = reservationsData != null ? (List) reservationsData.getValue() : null;
         } else {
            list = null;
         }
         // The loading flag comes from loading2 and is watched in slot 2.
         if ((dirtyFlags & 0x34L) != 0L) {
            LiveData loadingData = viewModel != null ? viewModel.loading2 : null;
            updateLiveDataRegistration(2, loadingData);
            isLoading = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
         } else {
            isLoading = false;
         }
      } else {
         isLoading = false;
         list = null;
         isEmpty = false;
         showList = false;
      }
      if ((0x31L & dirtyFlags) != 0L) {
         VisibilityBindingAdapter.setVisible(mboundView2, isEmpty);
         VisibilityBindingAdapter.setVisible(recyclerView, showList);
      }
      if ((0x20L & dirtyFlags) != 0L) {
         // The fixed strings and the click handler are set only on a full pass.
         mboundView4.setTitle(getRoot().getResources().getString(R.string.reservations_search_for_hotels));
         mboundView4.setSubtitle(getRoot().getResources().getString(R.string.reservations_you_dont_have_any_reservations_yet));
         mboundView4.setOnClickHandler(clickListener);
      }
      if ((0x34L & dirtyFlags) != 0L) {
         VisibilityBindingAdapter.setVisible(loadingView, isLoading);
      }
      if ((dirtyFlags & 0x32L) != 0L) {
         // The list contents are replaced only when the list LiveData or the view model changed.
         ListBindingAdapter.setItems(recyclerView, list, null);
      }
      // Runs any pending bindings of the included layout in the same pass.
      executeBindingsOn(mboundView4);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
      }
      return mboundView4.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 0x20 is included in every mask, so the next pass recomputes everything. The child
         // binding is invalidated too.
         mDirtyFlags = 32L;
      }
      mboundView4.invalidateAll();
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      long flag;
      switch (localFieldId) {
         case 0:
            flag = 1L;
            break;
         case 1:
            flag = 2L;
            break;
         case 2:
            flag = 4L;
            break;
         default:
            return false;
      }
      // Only whole-value changes, reported with field id 0 as LiveData does, mark the slot dirty.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= flag;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void onItemSelected(int sourceId) {
      // The click does nothing until an adapter fragment is set. requireContext throws if the
      // fragment is not attached.
      Fragment fragment = this.adapter;
      if (fragment != null) {
         MyTracker.Booking.INSTANCE.click_booking_search();
         Context context = fragment.requireContext();
         SearchActivity.Companion.start(context);
      }
   }

   @Override
   public final void setAdapter(ReservationsFragment adapter) {
      this.adapter = adapter;
      synchronized (this) {
         mDirtyFlags |= 8L;
      }
      // No mask in executeBindings tests 0x8. The adapter is only read when the empty-state button
      // is clicked.
      notifyPropertyChanged(19);
      requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The child needs the owner too so its own LiveData bindings can observe.
      mboundView4.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setViewModel(ReservationsViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 0x10 is part of the 0x31, 0x32 and 0x34 masks, so all three LiveData registrations
         // are redone against the new view model.
         mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(58);
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 19 sets the adapter and id 58 sets the view model; any other id returns false.
      if (19 == variableId) {
         setAdapter((ReservationsFragment) variable);
      } else if (58 == variableId) {
         setViewModel((ReservationsViewModel) variable);
      } else {
         return false;
      }
      return true;
   }
}
