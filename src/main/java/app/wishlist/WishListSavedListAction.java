/*
 * RxJava completion Action that reports a saved-list change to a WishListViewModel. Kind 0 posts a
 * PositionChanged event carrying the add-to-saved-list string resource, and any other kind posts
 * the remove-from-saved-list resource.
 */
package app.wishlist;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;

import kotlin.jvm.internal.Intrinsics;


import ui.base.BaseViewModel;

public final class WishListSavedListAction implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final WishListViewModel model;

    public WishListSavedListAction(WishListViewModel wishListViewModel, int i) {
        this.kind = i;
        model = wishListViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BaseViewModel viewModel = this.model;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Passes the string resource id, not resolved text.
                viewModel.postEvent(new WishListState.PositionChanged(R.string.wish_list_add_to_saved_list));
                return;
            }
            default: {
                BaseViewModel viewModel = this.model;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Every kind other than 0 ends here and reports a removal.
                viewModel.postEvent(new WishListState.PositionChanged(R.string.wish_list_remove_from_saved_list));
                return;
            }
        }
    }
}
