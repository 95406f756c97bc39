/*
 * Base binding for a layout whose single bound view is a RecyclerView; it declares no variables
 * and passes 0 observable slots to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {


    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerViewBinding(Object _bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
