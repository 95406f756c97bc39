/*
 * Declares a recycler view and toolbar pair, with back and refresh handlers that a subclass must
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public abstract void onBack();
    public abstract void onRefresh();

    public RecyclerToolbarBinding(Object bindingComponent, @NonNull View root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        // 0 reserves no observable field slots in the base class.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
