/*
 * Abstract data-binding base that only keeps the RecyclerView handed to its constructor, exposed
 * as rvSearchResult, and registers no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView rvSearchResult;

    public RecyclerBinding(Object bindingComponent, View root, RecyclerView list) {
        super(bindingComponent, root, 0);
        this.rvSearchResult = list;
    }
}
