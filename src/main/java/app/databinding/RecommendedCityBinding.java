/*
 * Binds a recommended-city card. The keyword string is passed to the image loader as the card
 * image's source, and a tap on the card emits a CitySelectedEvent on the view model's navigation
 * events. Setting the keyword or the view model raises a dirty bit and requests a rebind.
 * executeBindings reloads the image when the keyword bit or the full-rebind bit is set, and
 * attaches the click listener only on a full rebind. The bits are 0x1 for the view model, 0x2 for
 * the keyword and 0x4 for a full rebind.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

import app.model.CitySelectedEvent;
import app.ui.loading.ImageLoaderKt;
import app.ui.notifications.ItemClickListener;

public final class RecommendedCityBinding extends BelvoVexBinding3 implements ItemClickListener.ItemClickOwner {
    /**
     * Maps views without binding tags by id: the title card goes to 3, the city list to 4, and the
     * two guides to 5 and 6.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ItemClickListener cityClickListener;
    public final AppCompatImageView cityImage;
    public final MaterialCardView cityCard;
    public long dirtyFlags;

    public RecommendedCityBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, RecommendedCityBinding.viewsWithIds));
    }

    private RecommendedCityBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Of the mapped views, only the city list goes to the base class; the image at 1 and the
        // card at 2 are kept as fields here.
        super(component, view, (RecyclerView)bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.cityImage = (AppCompatImageView)bindings[1];
        this.cityImage.setTag((Object)null);
        this.cityCard = (MaterialCardView)bindings[2];
        this.cityCard.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // There is a single listener, with id 1. onItemSelected does not look at the id, because
        // the card is the only view that uses it.
        this.cityClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String keyword = super.keyword;
        // 0x6 means a new keyword or a full rebind. A new view model alone (0x1) reloads nothing,
        // because the view model is read only when the card is tapped.
        if ((dirty & 0x6L) != 0x0L) {
            final AppCompatImageView cityImage = this.cityImage;
            // The keyword goes to the loader unchanged, with the place_holder_s drawable as the
            // placeholder.
            ImageLoaderKt.loadWithScaleType(cityImage, keyword, AppCompatResources.getDrawable(cityImage.getContext(), R.drawable.place_holder_s), true);
        }
        if ((dirty & 0x4L) != 0x0L) {
            // The listener is set once per full rebind, because it reads the view model at click
            // time.
            this.cityCard.setOnClickListener(this.cityClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setKeyword(final String keyword) {
        super.keyword = keyword;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 22 is the variable id for keyword, and 58, used by setViewModel, is the id for the view
        // model; setVariable matches both ids.
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final BelvoVexViewModel belvoVexViewModel) {
        super.viewModel = belvoVexViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (58 == variableId) {
            this.setViewModel((BelvoVexViewModel)variable);
            return true;
        }
        if (22 == variableId) {
            this.setKeyword((String)variable);
            return true;
        }
        return false;
    }
    
    @Override
    public final void onItemSelected(final int n) {
        final BelvoVexViewModel viewModel = super.viewModel;
        final boolean b = viewModel != null;
        // With no view model set, a tap is dropped. Each tap emits a new event object.
        if (b) {
            viewModel.getNavigationEvents().onNext(new CitySelectedEvent());
        }
    }
    
    static {
        viewsWithIds.put(R.id.cv_title_container, 3);
        viewsWithIds.put(R.id.rv_city_list, 4);
        viewsWithIds.put(R.id.guide_start, 5);
        viewsWithIds.put(R.id.guide_end, 6);
    }
}
