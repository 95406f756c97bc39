/*
 * Shows a RecommendCity as an image and a name. executeBindings loads the image URL into the city
 * image view with a placeholder drawable and writes the name to a text view. setProfile sets dirty
 * bit 0x1 and requests a rebind. The initial bit 0x2 from invalidateAll forces a first pass even
 * if no profile is ever set. Nothing is observed, so edits inside a profile already set appear
 * only after setProfile is called again.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.R;
import app.model.RecommendCity;
import app.ui.loading.ImageLoaderKt;

public final class HotelCountBinding extends ProfileImageBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hotel_count, 3);
    }
    public final AppCompatTextView mboundView2;

    public HotelCountBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the image, 2 the name text and 3 the text known only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HotelCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.ivCity.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets just the initial bit, which the 0x3 mask in executeBindings includes.
                mDirtyFlags = 0x2L;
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
        // Only id 42 is accepted; any other id returns false.
        if (42 == variableId) {
            setProfile((RecommendCity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProfile(RecommendCity Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecommendCity profile = mProfile;
        // 0x3 merges the profile bit and the initial bit, so either one rebinds both views.
        long profileFlags = dirtyFlags & 0x3L;
        String imageUrl = null;
        String name;
        // A null profile leaves both the name and the URL null. Both views are still updated
        // below, so the loader gets a null URL along with the placeholder, and the text is set to
        // null.
        if (profileFlags != 0L && profile != null) {
            name = profile.getName();
            imageUrl = profile.getImageUrl();
        } else {
            name = null;
        }
        if (profileFlags != 0L) {
            ShapeableImageView image = this.ivCity;
            // The placeholder drawable is looked up from the image view's own context on every
            // pass.
            ImageLoaderKt.loadWithScaleType(image, imageUrl, AppCompatResources.getDrawable(image.getContext(), R.drawable.common_empty_img_s), Boolean.TRUE);
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll reduces it to 0x2.
     */
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
