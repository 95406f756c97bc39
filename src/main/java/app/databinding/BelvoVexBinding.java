/*
 * Abstract data-binding base that keeps three views of a card layout, all passed in by the
 * constructor. It also exposes three public, non-final variable slots. Concrete bindings fill
 * these slots through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.TrendCity;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

/**
 * Card with title and subtitle texts. Subclasses receive a TrendCity item, a count and the
 * BelvoVexViewModel through the abstract setters.
 */
public abstract class BelvoVexBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public Integer count;
    public BelvoVexViewModel viewModel;
    public TrendCity item;

    /**
     * Passes 0 as the observable-field count, so this base registers nothing for change tracking.
     * The count, view model and item slots start null until a setter stores them.
     */
    public BelvoVexBinding(Object bindingComponent, View root, MaterialCardView card, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setCount(Integer count);

    public abstract void setViewModel(BelvoVexViewModel viewModel);

    public abstract void setItem(TrendCity item);
}
