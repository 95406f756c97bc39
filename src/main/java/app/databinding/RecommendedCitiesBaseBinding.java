/*
 * Abstract binding base for a city row showing one name text. A subclass implements the setters
 * for the Region.City and for the city list view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.Region;
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel;

public abstract class RecommendedCitiesBaseBinding extends ViewDataBinding {
    public final AppCompatTextView cityName;

    public Region.City mCity;

    public BelvoVexCitiesViewModel mViewModel;

    public RecommendedCitiesBaseBinding(Object bindingComponent, View root, AppCompatTextView cityName) {
        // No observed fields, so a rebind comes only from setter calls.
        super(bindingComponent, root, 0);
        this.cityName = cityName;
    }

    public abstract void setCity(@Nullable Region.City city);

    public abstract void setViewModel(@Nullable BelvoVexCitiesViewModel viewModel);
}
