package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card with a title, divider and footer. It has no variables and no observed fields, so its views
 * are fixed at construction.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatTextView titleText;
    public final View divider;
    public final View footerView;
    public final MaterialCardView cardView;

    public CardBaseBinding(Object bindingComponent, View root, AppCompatTextView titleText, View divider, View footerView, MaterialCardView cardView) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.divider = divider;
        this.footerView = footerView;
        this.cardView = cardView;
    }
}
