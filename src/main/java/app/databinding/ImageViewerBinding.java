/*
 * Drives an image viewer. The pager shows the view model's image URLs, a counter shows the current
 * page out of the total, and the bottom bar appears only when there is more than one image.
 * executeBindings reads two LiveData values from the view model and registers observers on them,
 * so later value changes come back through onFieldChange, set a dirty bit and lead to another
 * rebind. The back and share buttons share onItemSelected, which moves the position by one through
 * the view model's positionSubject rather than changing the pager directly. Dirty bits: 0x1 means
 * the URLs changed, 0x2 the position changed, 0x4 the view model was replaced and 0x8 a full
 * invalidation.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.notifications.ItemClickListener;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.common.image_viewer.ImageViewerViewModel;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImageViewerBinding extends ImageViewerBaseBinding implements ItemClickListener.ItemClickOwner {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar is found by id; slots 1 to 5 come from binding tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // listeners
    public final ItemClickListener mCallback1;
    /**
     * Created with id 2 and attached to shareButton.
     */
    public final ItemClickListener mCallback2;

    public ImageViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (LinearLayoutCompat) bindings[2]
            , (MaterialToolbar) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (ViewPager2) bindings[1]
            );
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.bottomBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pageCounter.setTag(null);
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll, so both listeners exist by the time a rebind attaches
        // them.
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateLiveDataRegistration in
        // executeBindings: 0 for the URLs and 1 for the position.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrls((LiveData<List<String>>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPosition((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrls(LiveData<List<String>> ViewModelImageUrls, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next pass refreshes the pager, the bottom bar
                    // and the counter, but not the click listeners.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that the change matters, so it schedules a
            // rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPosition(LiveData<Integer> ViewModelCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies outside 0xd, so a position change updates only the page
                    // counter, and the pager's item list is not reset.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 58 routes to setViewModel; any other id returns false.
        if (58 == variableId) {
            setViewModel((ImageViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ImageViewerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the masks 0xf and 0xd, so a new view model re-reads both LiveData
            // objects and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock; bits set after this point trigger a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageViewerViewModel viewModel = this.mViewModel;
        LiveData<List<String>> viewModelImageUrls = null;
        LiveData<Integer> viewModelCurrentPosition = null;
        List<String> viewModelImageUrlsGetValue = null;
        Integer viewModelCurrentPositionGetValue = null;
        boolean bottomBarVisible = false;
        String pageCounterText = null;

        // Any of the four bits leads here. A missing view model leaves both LiveData references
        // null, and registering null releases the observers held in slots 0 and 1.
        if ((dirtyFlags & 0xfL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageUrls
                        viewModelImageUrls = viewModel.imageUrls;
                        // read viewModel.currentPosition
                        viewModelCurrentPosition = viewModel.currentPosition;
                    }
                    // After registration, later value changes on these LiveData reach
                    // onFieldChange with the same slot id. LiveData is only observed once a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelImageUrls);
                    updateLiveDataRegistration(1, viewModelCurrentPosition);

                    if (viewModelImageUrls != null) {
                        // read viewModel.imageUrls.getValue()
                        viewModelImageUrlsGetValue = viewModelImageUrls.getValue();
                    }
                    if (viewModelCurrentPosition != null) {
                        // read viewModel.currentPosition.getValue()
                        viewModelCurrentPositionGetValue = viewModelCurrentPosition.getValue();
                    }
                    int pageCount = 0;
                    if (viewModelImageUrlsGetValue != null) {
                        pageCount = viewModelImageUrlsGetValue.size();
                    }
                    // A null position unboxes to 0, so the counter then shows page 1.
                    int currentPosition = ViewDataBinding.safeUnbox(viewModelCurrentPositionGetValue);
                    // the bottom bar is only shown when there is more than one image
                    bottomBarVisible = (dirtyFlags & 0xdL) != 0 && pageCount > 1;
                    int pageNumber = currentPosition + 1;
                    // Worked example: three URLs at position 1 give pageNumber 2 and pageCount 3,
                    // and both are passed into the image_viewer_page string. With a null list the
                    // count is 0.
                    pageCounterText = String.format(pageCounter.getResources().getString(R.string.image_viewer_page, Integer.valueOf(pageNumber), Integer.valueOf(pageCount)));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full invalidation, because they depend on no data.
            this.backButton.setOnClickListener(mCallback1);
            this.shareButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            app.binding.VisibilityBindingAdapter.setVisible(this.bottomBar, bottomBarVisible);
            // Receives the raw LiveData value, which may be null. This runs when the URLs or the
            // view model change, or on invalidation.
            ListBindingAdapter.setItems(this.pager, viewModelImageUrlsGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.pageCounter, pageCounterText);
        }
    }

    @Override
    public final void onItemSelected(int sourceId) {
        switch(sourceId) {
            case 1: {
                // previous image
                ImageViewerViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    Integer viewModelCurrentPositionGetValue = viewModel.currentPosition.getValue();
                    if (viewModelCurrentPositionGetValue != null) {
                        // Stops at the first image: from position 0 nothing is emitted.
                        if (viewModelCurrentPositionGetValue.intValue() > 0) {
                            viewModel.positionSubject.onNext(viewModelCurrentPositionGetValue.intValue() - 1);
                        }
                    }
                }
                break;
            }
            case 2: {
                // next image
                ImageViewerViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    List<String> viewModelImageUrlsGetValue = viewModel.imageUrls.getValue();
                    if (viewModelImageUrlsGetValue != null) {
                        Integer viewModelCurrentPositionGetValue = viewModel.currentPosition.getValue();
                        if (viewModelCurrentPositionGetValue != null) {
                            // With three images, positions 0 and 1 emit 1 and 2. From position 2
                            // nothing is emitted, because 2 is not below 3 - 1.
                            if (viewModelCurrentPositionGetValue.intValue() < viewModelImageUrlsGetValue.size() - 1) {
                                // Only the subject is notified; the page counter follows only if
                                // currentPosition itself later changes.
                                viewModel.positionSubject.onNext(viewModelCurrentPositionGetValue.intValue() + 1);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
