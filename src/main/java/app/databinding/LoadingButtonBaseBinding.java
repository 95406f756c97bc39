/*
 * Abstract binding for a loading button, made of an action button and a progress bar in a card,
 * with a static inflate helper for its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

public abstract class LoadingButtonBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final MaterialButton actionButton;
    public final MaterialCardView container;
    public final ProgressBar progressBar;

    public LoadingButtonBaseBinding(Object bindingComponent, View root, MaterialButton actionButton, MaterialCardView container, ProgressBar progressBar) {
        // This layout has no variables and no observed fields.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.container = container;
        this.progressBar = progressBar;
    }

    public static LoadingButtonBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so the inflated binding is returned as this type without a
        // cast. It uses the default binding component and attaches to root only when attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_loading_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
