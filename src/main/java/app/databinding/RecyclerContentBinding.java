/*
 * Abstract binding base that holds a single RecyclerView passed in by a subclass and reserves no
 * observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * This constructor will be called by child classes.
     */
    public RecyclerContentBinding(Object _bindingComponent, View _root,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The 0 here is the observed-field count given to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
