/*
 * Holds the card, image, cities RecyclerView, tab layout and two text views of a recommended
 * cities view. It declares setters for a BelvoVexCitiesViewModel and a BelvoVexFragment city. The
 * setters are abstract, so storing into mViewModel and mCity and applying them to the views is
 * left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel;
import belvovex.BelvoVexFragment;

public abstract class RecommendedCitiesBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    public final RecyclerView citiesRecyclerView;
    public final TabLayout tabLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Both fields start null; the constructor sets only the views.
     */
    public BelvoVexCitiesViewModel mViewModel;
    public BelvoVexFragment mCity;

    public RecommendedCitiesBindingBase(Object _bindingComponent, View _root,
            MaterialCardView cardView, AppCompatImageView imageView, RecyclerView citiesRecyclerView,
            TabLayout tabLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // One local observable field id is reserved for the subclass to register.
        super(_bindingComponent, _root, 1);
        this.cardView = cardView;
        this.imageView = imageView;
        this.citiesRecyclerView = citiesRecyclerView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(BelvoVexCitiesViewModel viewModel);

    public abstract void setCity(BelvoVexFragment city);
}
