/*
 * Abstract binding for a card holding a checkable text, which keeps the MaterialCardView and
 * CheckedTextView a subclass supplies. inflate builds one from the view_tab_style_radio_button
 * layout through ViewDataBinding.inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.valrevo.staypia.R;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableCardBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block below and not read anywhere in this class.
     */
    public static final int NONE;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final CheckedTextView checkedText;

    static {
        NONE = 0;
    }

    /**
     * This constructor will be called by child classes.
     */
    public SelectableCardBinding(Object _bindingComponent, View _root,
            com.google.android.material.card.MaterialCardView cardView,
            CheckedTextView checkedText) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.checkedText = checkedText;
    }

    public static SelectableCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, and the concrete
        // binding returned is whatever the data binding mapper picks for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_tab_style_radio_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
