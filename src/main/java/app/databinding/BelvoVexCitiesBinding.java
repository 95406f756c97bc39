/*
 * Binds a card screen whose included skeleton layout stays visible until the view model's
 * citiesWithPosition LiveData has a value, and sends two taps on to a search view model.
 * executeBindings() observes that LiveData and toggles the skeleton. The skeleton's binding is
 * invalidated, rebound and given the lifecycle owner together with this one. Setters and LiveData
 * changes record work as bits in dirtyFlags under a lock, and each pass consumes them. Taps arrive
 * at onItemSelected, which reaches the search view model through the city variable as it stands at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.SearchViewModel;
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel;

import app.ui.notifications.ItemClickListener;
import app.misc.ConsumableValue;
import belvovex.BelvoVexFragment;
import app.util.ClickHelper;

public final class BelvoVexCitiesBinding extends RecommendedCitiesBindingBase implements ItemClickListener.ItemClickOwner {

    /**
     * Eleven binding slots. Slot 3, the card, includes the skeleton layout, and mapBindings puts
     * that layout's binding in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views that have no binding expressions to slots 5 to 10, so mapBindings can
     * still hand them to the base class.
     */
    public static final SparseIntArray idToViewMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(3, new String[]{"partial_recommended_search_cities_skeleton"}, new int[]{4}, new int[]{R.layout.partial_recommended_search_cities_skeleton});
        idToViewMap = new SparseIntArray();
        idToViewMap.put(R.id.cv_title_container, 5);
        idToViewMap.put(R.id.iv_robot_bg, 6);
        idToViewMap.put(R.id.iv_robot, 7);
        idToViewMap.put(R.id.tv_anim_desc, 8);
        idToViewMap.put(R.id.tl_area, 9);
        idToViewMap.put(R.id.rv_contents, 10);
    }

    /**
     * Bits: 1 citiesWithPosition changed, 2 city set, 4 view model set, 8 full rebind. The
     * constructor's invalidateAll() replaces the all-ones start value with 8.
     */
    public long dirtyFlags = -1L;
    public final AppCompatImageView robotImage;
    public final PlainDataBinding citiesSkeletonBinding;
    public final ItemClickListener backgroundListener;
    public final ItemClickListener robotListener;

    public BelvoVexCitiesBinding(DataBindingComponent dcp, View view) {
        // mapBindings walks the inflated tree once and returns the 11-slot array that the private
        // constructor unpacks.
        this(dcp, view, mapBindings(dcp, view, 11, includedLayouts, idToViewMap));
    }

    private BelvoVexCitiesBinding(DataBindingComponent dcp, View view, Object[] bindings) {
        // Slots go to the base in its parameter order: card 3, image 7, list 10, tabs 9, text 8
        // and subtitle 2.
        super(dcp, view, (MaterialCardView) bindings[3], (AppCompatImageView) bindings[7], (RecyclerView) bindings[10], (TabLayout) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2]);
        // The tags that mapBindings used to find the bound views are cleared once the views are
        // mapped.
        cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        robotImage = (AppCompatImageView) bindings[1];
        robotImage.setTag(null);
        // Slot 4 holds the included skeleton binding.
        citiesSkeletonBinding = (PlainDataBinding) bindings[4];
        if (citiesSkeletonBinding != null) {
            // links the included skeleton layout to this binding
            setContainedBinding(citiesSkeletonBinding);
        }
        subtitleText.setTag(null);
        // Storing the binding on the root view lets it be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the sourceIds that onItemSelected switches on.
        backgroundListener = new ItemClickListener(this, 1);
        robotListener = new ItemClickListener(this, 2);
        // Runs last because it sets bit 8, and the bit-8 pass attaches the two listeners, so they
        // must already exist.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The included skeleton binding is invalidated too, so both rebind in the next pass.
        this.citiesSkeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here.
        if (this.citiesSkeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 19 is the city and 58 is the view model. Any other id returns false, so the
        // caller knows it was not handled.
        if (19 == variableId) {
            this.setCity((BelvoVexFragment)variable);
        }
        else if (58 == variableId) {
            this.setViewModel((BelvoVexCitiesViewModel)variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelCitiesWithPosition((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 signals a new LiveData value. Bit 1 is in mask 13, so the next pass re-reads the
     * value, and returning true asks for a rebind.
     */
    private boolean onChangeViewModelCitiesWithPosition(LiveData viewModelCitiesWithPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow this
        // lifecycle as well.
        citiesSkeletonBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 2 appears in no mask of executeBindings(). The stored value is read only when a click callback runs.
     */
    @Override
    public final void setCity(BelvoVexFragment City) {
        this.mCity = City;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setViewModel(BelvoVexCitiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BelvoVexCitiesViewModel viewModel = this.mViewModel;
        LiveData viewModelCitiesWithPosition = null;
        boolean viewModelCitiesWithPositionNull = false;
        Object viewModelCitiesWithPositionGet = null;

        // Mask 13 is bits 1, 4 and 8. Example: setViewModel sets 4, and 4 & 13 = 4, so the
        // LiveData is read and re-registered; a city change alone (bit 2) skips this block.
        if ((dirtyFlags & 13L) != 0L) {
            if (viewModel != null) {
                // read viewModel.citiesWithPosition
                viewModelCitiesWithPosition = viewModel.citiesWithPosition;
            }
            // Registering in slot 0 makes value changes come back through onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelCitiesWithPosition);

            if (viewModelCitiesWithPosition != null) {
                viewModelCitiesWithPositionGet = viewModelCitiesWithPosition.getValue();
            }

            // the skeleton is shown while no cities are loaded yet
            viewModelCitiesWithPositionNull = (viewModelCitiesWithPositionGet) == (null);
        }
        // Only invalidateAll() sets bit 8, so the listeners are attached once per full rebind, not
        // on every data change.
        if ((dirtyFlags & 8L) != 0L) {
            // robotImage gets id 1 and subtitleText gets id 2; onItemSelected branches on these
            // ids.
            ClickHelper.setClickListener(this.robotImage, 0L, backgroundListener);
            ClickHelper.setClickListener(this.subtitleText, 0L, robotListener);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // The skeleton is visible exactly when the value read is null, so a null view model or
            // a null LiveData also shows it.
            app.binding.VisibilityBindingAdapter.setVisible(this.citiesSkeletonBinding.getRoot(), viewModelCitiesWithPositionNull);
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(citiesSkeletonBinding);
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // The city is read when the tap happens. With no city set, a tap does nothing.
        BelvoVexFragment searchViewModel = this.mCity;
        // searchViewModel != null
        boolean searchViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Id 1 clears the search on the search view model obtained through the city.
            case 1: {
                searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
                if (searchViewModelJavaLangObjectNull) {
                    ((SearchViewModel) (searchViewModel.getSearchViewModel())).clearSearch();
                }
                break;
            }
            // Id 2 posts a new ConsumableValue wrapping a new Object to the toast event on every
            // tap.
            case 2: {
                searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
                if (searchViewModelJavaLangObjectNull) {
                    ((SearchViewModel) (searchViewModel.getSearchViewModel())).getToastEvent().setValue(new ConsumableValue<>(new Object()));
                }
                break;
            }
        }
    }
}
