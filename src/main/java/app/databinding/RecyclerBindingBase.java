/*
 * Holds a single RecyclerView, passed in as recyclerView and stored as rvContents, with no local
 * observable field ids reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView rvContents;

    public RecyclerBindingBase(Object _bindingComponent, View _root,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.rvContents = recyclerView;
    }
}
