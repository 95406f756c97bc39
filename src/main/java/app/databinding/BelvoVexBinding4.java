/*
 * Abstract data-binding holder for a layout with a card, an image, a list and two text views, plus
 * a fragment variable and a view-model variable whose setters a concrete subclass implements. The
 * constructor only stores the views it is given, by argument position.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

import app.search.BelvoVexFragment;

public abstract class BelvoVexBinding4 extends ViewDataBinding {
    public final MaterialCardView searchCard;
    public final AppCompatImageView robotImage;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public BelvoVexFragment adapterHolder;
    public BelvoVexViewModel viewModel;

    public BelvoVexBinding4(final Object bindingComponent, final View view, final MaterialCardView searchCard, final AppCompatImageView searchIcon, final RecyclerView recentList, final AppCompatTextView titleText, final AppCompatTextView subtitleText) {
        // The 1 is the local observable slot count that ViewDataBinding reserves, so the subclass
        // can register one LiveData or observable field.
        super(bindingComponent, view, 1);
        this.searchCard = searchCard;
        this.robotImage = searchIcon;
        this.recyclerView = recentList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setAdapterHolder(final BelvoVexFragment p0);

    public abstract void setViewModel(final BelvoVexViewModel p0);
}
