/*
 * Base binding for the wish-list screen. It holds the list, the title text and the count text,
 * plus a view-model reference that a subclass sets through setViewModel and getViewModel returns.
 * It reserves one observable slot in ViewDataBinding for the subclass to observe.
 */
package app.databinding;

import android.view.View;

public abstract class WishListBinding2 extends androidx.databinding.ViewDataBinding {


    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public com.valrevo.staypia.ui.account.wish_list.WishListViewModel mViewModel;

    public WishListBinding2(Object _bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView countText    ) {
        super(_bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
    }
    public abstract void setViewModel(com.valrevo.staypia.ui.account.wish_list.WishListViewModel ViewModel);
    public com.valrevo.staypia.ui.account.wish_list.WishListViewModel getViewModel() {
        // Returns the field as it stands, which is null until something assigns it.
        return mViewModel;
    }
}
