/*
 * Base binding that exposes one RecyclerView as rvContents, storing the constructor argument as
 * given, and observes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    public final RecyclerView rvContents;

    public RecyclerBinding3(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.rvContents = recyclerView;
    }
}
