/*
 * Drives the inquiry detail screen from an InquiryDetailViewModel: its loading LiveData toggles a
 * loading view, and its inquiries LiveData fills a RecyclerView and decides whether an included
 * empty-state layout or the content container is shown. setViewModel or a LiveData change sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings() then snapshots and clears the flags,
 * re-registers both LiveData observers, and updates only the views whose masks match. The included
 * layout is kept in step by forwarding invalidation, lifecycle owner, pending checks and execution
 * to it.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import app.binding.ListBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail.InquiryDetailViewModel;
import com.valrevo.staypia.ui.view.LoadingView;

import java.util.List;


public final class InquiryDetailBinding2 extends InquiryDetailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 loading LiveData changed, 0x2 inquiries LiveData changed, 0x4 view model set, 0x8
   * full invalidate. 0x10 to 0x80 are set only on the local copy inside executeBindings() to
   * record an empty or non-empty list.
   */
  public long mDirtyFlags = -1l;

  /**
   * Binding of the included empty-state layout from slot 4; its lifecycle owner, invalidation and
   * execution are driven from this class.
   */
  public final TextItemBinding mboundView1;

  public final ConstraintLayout mboundView2;

  static {
    // The root at index 0 includes view_common_empty2, whose binding lands in slot 4 of the
    // six-slot array.
    sIncludes.setIncludes(0, new String[] {"view_common_empty2"},new int[] {4},new int[] {R.layout.view_common_empty2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_inquiry_detail_header, 5);
  }

  public InquiryDetailBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private InquiryDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (com.valrevo.staypia.ui.view.LoadingView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.loadingView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextItemBinding) bindings[4];
    if (this.mboundView1 != null) {
        setContainedBinding(this.mboundView1);
    }
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView2.setTag(null);
    this.messageList.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InquiryDetailViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelInquirySubjectGetValue = null;
    LiveData viewModelInquirySubject = null;
    boolean viewModelInquirySubjectSafeUnbox = false;
    boolean inquiriesEmpty = false;
    boolean inquiriesNotEmpty = false;
    boolean notLoading = false;
    boolean emptyViewVisible = false;
    boolean contentVisible = false;
    List viewModelInquiriesGetValue = null;
    LiveData viewModelInquiries = null;
    int viewModelInquiriesSize = 0;

    // 0xf covers every input bit. 0xd leaves out the list-only bit 0x2, so the loading value is
    // read here only when it or the view model may have changed.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inquirySubject
                    viewModelInquirySubject = viewModel.getLoading();
                }
                // read observeLiveData(viewModel.inquirySubject)
                updateLiveDataRegistration(0, viewModelInquirySubject);
            // Registration slot 0 matches case 0 in onFieldChange(), so a later subject change sets 0x1.
            if (viewModelInquirySubject != null) {
                // read observeLiveData(viewModel.inquirySubject).getValue()
                viewModelInquirySubjectGetValue = (java.lang.Boolean) viewModelInquirySubject.getValue();
            }

                viewModelInquirySubjectSafeUnbox = ViewDataBinding.safeUnbox(viewModelInquirySubjectGetValue);
        }

                if (viewModel != null) {
                    // read viewModel.inquiries
                    viewModelInquiries = viewModel.inquiries;
                }
                // read observeLiveData(viewModel.inquiries)
                updateLiveDataRegistration(1, viewModelInquiries);
            // Registering in slot 1 pairs with case 1 in onFieldChange(), so a new list value sets
            // 0x2.
            if (viewModelInquiries != null) {
                // read observeLiveData(viewModel.inquiries).getValue()
                viewModelInquiriesGetValue = (List) viewModelInquiries.getValue();
            }
            // A null LiveData or null list leaves the size at 0, so it counts as empty. For
            // example, three inquiries give inquiriesEmpty false and inquiriesNotEmpty true.
            if (viewModelInquiriesGetValue != null) {
                viewModelInquiriesSize = viewModelInquiriesGetValue.size();
            }
            inquiriesEmpty = viewModelInquiriesSize == 0;
            inquiriesNotEmpty = viewModelInquiriesSize > 0;
        // Exactly one of 0x20 or 0x10 is added, and likewise one of 0x80 or 0x40, because the size
        // is either 0 or positive.
        if((dirtyFlags & 0xfL) != 0) {
          if(inquiriesEmpty) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0xfL) != 0) {
          if(inquiriesNotEmpty) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xa0L) != 0) {

                // Since one of 0x20 or 0x80 is set on every pass that entered the 0xf block, this
                // runs for a list-only change (0x2) too, where the loading read above was skipped,
                // so the loading value is fetched again here.
                if (viewModel != null) {
                    // read viewModel.inquirySubject
                    viewModelInquirySubject = viewModel.getLoading();
                }
                // read observeLiveData(viewModel.inquirySubject)
                updateLiveDataRegistration(0, viewModelInquirySubject);
                // Prefers a fresh getValue() and falls back to the earlier read; a null Boolean
                // unboxes to false, so an unknown loading state counts as not loading.
                viewModelInquirySubjectSafeUnbox = ViewDataBinding.safeUnbox(viewModelInquirySubject != null ? (java.lang.Boolean) viewModelInquirySubject.getValue() : viewModelInquirySubjectGetValue);
                notLoading = !viewModelInquirySubjectSafeUnbox;
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // the empty view shows for an empty list, the content for a non-empty one, both only when not loading
        emptyViewVisible = inquiriesEmpty ? notLoading : false;
        // Example: an empty list with loading false gives emptyViewVisible true and contentVisible
        // false; any list while loading is true hides both.
        contentVisible = inquiriesNotEmpty ? notLoading : false;
    }
    if ((dirtyFlags & 0xdL) != 0) {
        VisibilityBindingAdapter.setVisible(this.loadingView, viewModelInquirySubjectSafeUnbox);
    }
    // 0x8 comes only from invalidateAll(), so the fixed prompt text is set once per full
    // invalidate.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView1.setText(getRoot().getResources().getString(R.string.inquiry_inquiry_details_have_any_questions_feel_free_to_contact_us));
    }
    if ((dirtyFlags & 0xfL) != 0) {
        VisibilityBindingAdapter.setVisible(this.mboundView1.getRoot(), emptyViewVisible);
        VisibilityBindingAdapter.setVisible(this.mboundView2, contentVisible);
    }
    // 0xe leaves out the loading bit, so a loading change alone does not reset the list items.
    if ((dirtyFlags & 0xeL) != 0) {
        ListBindingAdapter.setItems(this.messageList, viewModelInquiriesGetValue, null);
    }
    // Runs the included layout's own pending bindings after this binding's views are set.
    executeBindingsOn(this.mboundView1);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts as pending here.
    if (this.mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 8 rather than OR-ing replaces any queued bits, but 8 falls inside 0xf, 0xd, 0xe
      // and 0x8, and the 0xa0 bits are derived afresh, so the next pass redoes every view.
      mDirtyFlags = 8;
    }
    this.mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    case 0 :
        // Field id 0 is the whole-value change reported for an observed LiveData; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    case 1 :
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so the included binding observes its data under the same lifecycle owner.
      this.mboundView1.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public void setViewModel(InquiryDetailViewModel ViewModel) {
            this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xd, 0xe and 0xf, so a new view model rereads both LiveData sources
            // and reregisters their observers.
            mDirtyFlags |= 0x4L;
        }
            notifyPropertyChanged(58);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
        // 58 is the variable id routed to setViewModel; any other id returns false.
        if (58 == variableId) {
            setViewModel((InquiryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }
}
