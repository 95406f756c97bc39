/*
 * Abstract binding exposing one RecyclerView, with no variables and no local observable slots; a
 * subclass passes the view in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding2(final Object bindingComponent, final View view, final RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}
