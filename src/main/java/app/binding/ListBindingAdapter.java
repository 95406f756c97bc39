package app.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Hands a bound list to the ListAdapter of a RecyclerView or ViewPager2. A null list clears it.
 */
public final class ListBindingAdapter {
    private ListBindingAdapter() {
    }

    /** Submits the items; when scrollTo is given, the list scrolls there once they are shown. */
    @BindingAdapter(value = {"items", "scrollTo"}, requireAll = false)
    public static void setItems(RecyclerView view, List<?> items, Integer scrollTo) {
        Runnable commit = scrollTo == null ? null : () -> view.scrollToPosition(scrollTo);
        submit(view.getAdapter(), items, commit);
    }

    @BindingAdapter("items")
    public static void setItems(ViewPager2 pager, List<?> items) {
        submit(pager.getAdapter(), items, null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void submit(RecyclerView.Adapter<?> adapter, List<?> items, Runnable commit) {
        if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList((List) items, commit);
        }
    }
}
