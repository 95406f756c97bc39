/*
 * Binds one NearbyCity into a clickable tile: the city's image URL and name fill the image and
 * text views, and a click on the root layout forwards the city to the view model's navigation
 * events. Setters record a dirty bit and request a rebind, and executeBindings snapshots and
 * clears the bits, then updates only the views those bits touch. The root click listener is one
 * fixed callback that reads the current city and view model when clicked, so it is attached only
 * on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.notifications.ItemClickListener;
import app.model.NearbyCity;
import app.ui.loading.ImageLoaderKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

public final class BelvoVexItemBinding3 extends BelvoVexBaseBinding implements ItemClickListener.ItemClickOwner {

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView2;
    public final ItemClickListener mCallback28;
    /**
     * Bits are 0x1 for the view model, 0x2 for the city and 0x4 for a full rebind. The value
     * starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1;

    public BelvoVexItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the image and 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BelvoVexItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ShapeableImageView) bindings[1]
                );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tagging the root lets later lookups on this view return this binding.
        root.setTag(R.id.dataBinding, this);

        // Source id 1 is handed back to onItemSelected on a click.
        mCallback28 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("checkstyle:MethodLength")
    public final void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String imageUrl = null;
        NearbyCity city = mCity;
        String cityName = null;

        // 0x6 covers a city change or a full rebind. A view model change alone gives 0x1 & 0x6 =
        // 0, which leaves the views untouched because they show only city data.
        if ((_flags & 0x6L) != 0) {

                    if (city != null) {
                        // read city.imageUrl
                        imageUrl = city.getImageUrl();
                        // read city.cityName
                        cityName = city.getCityName();
                    }
        }
        if ((_flags & 0x6L) != 0) {
            // A null city leaves the URL and name null, and they reach the loader and the text
            // view as they are.
            ImageLoaderKt.loadWithScaleType(this.imageView, imageUrl, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ma_0101010102_img_2), Boolean.TRUE);
            TextViewBindingAdapter.setText(this.mboundView2, cityName);
        }
        if ((_flags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback28);
        }
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // localize variables for thread safety
        BelvoVexViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        NearbyCity city = mCity;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The city is read at click time and may be null when it is posted.
            viewModel.getNavigationEvents().onNext(city);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setCity(@Nullable NearbyCity City) {
        this.mCity = City;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable BelvoVexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 and 12 are the view model and city ids. Any other id returns false so the caller
        // knows this layout lacks that variable.
        if (58 == variableId) {
            setViewModel((BelvoVexViewModel) variable);
        }
        else if (12 == variableId) {
            setCity((NearbyCity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
