/*
 * Abstract binding that pairs two included layout bindings, a CardListBinding on the left and an
 * InfoCardBinding on the right, both fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PairedViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardListBinding leftView;
    @NonNull
    public final InfoCardBinding rightView;

    public PairedViewBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , CardListBinding leftView
        , InfoCardBinding rightView
        ) {
        // Two observable-field slots are reserved for listeners a subclass registers.
        super(_bindingComponent, _root, 2);
        this.leftView = leftView;
        this.rightView = rightView;
    }

}
