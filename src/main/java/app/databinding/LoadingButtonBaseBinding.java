package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Button with a progress bar. It has no variables and no observed fields, so its views are fixed
 * at construction.
 */
public abstract class LoadingButtonBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final MaterialButton actionButton;
    public final MaterialCardView container;
    public final ProgressBar progressBar;

    public LoadingButtonBaseBinding(Object bindingComponent, View root, MaterialButton actionButton, MaterialCardView container, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.container = container;
        this.progressBar = progressBar;
    }
}
