/*
 * Abstract binding base for a city tile with one image. BelvoVexItemBinding3 implements the two
 * setters, storing the city and view model in these fields and rebinding from them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.NearbyCity;
import com.google.android.material.imageview.ShapeableImageView;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

public abstract class BelvoVexBaseBinding extends ViewDataBinding {
    public final ShapeableImageView imageView;

    public NearbyCity mCity;

    public BelvoVexViewModel mViewModel;

    public BelvoVexBaseBinding(Object bindingComponent, View root, ShapeableImageView imageView) {
        // No observed fields, so only setter calls trigger a rebind.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public abstract void setCity(@Nullable NearbyCity city);

    public abstract void setViewModel(@Nullable BelvoVexViewModel viewModel);
}
