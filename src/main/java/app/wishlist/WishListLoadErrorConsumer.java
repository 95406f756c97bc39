/*
 * RxJava error Consumer that posts each Throwable to its WishListViewModel as a
 * WishListState.Failure event. Kind 0 and every other value take separate branches with the same
 * body, so the result does not depend on the kind.
 */
package app.wishlist;

import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;

import kotlin.jvm.internal.Intrinsics;


import ui.base.BaseViewModel;

public final class WishListLoadErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final WishListViewModel model;

    public WishListLoadErrorConsumer(WishListViewModel wishListViewModel, int i) {
        kind = i;
        model = wishListViewModel;
    }


    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseViewModel viewModel = this.model;
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Both checks run before posting; a null model or throwable throws, and nothing is
                // posted.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                viewModel.postEvent(new WishListState.Failure(it));
                return;
            }
            default: {
                BaseViewModel viewModel = this.model;
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                viewModel.postEvent(new WishListState.Failure(it));
                return;
            }
        }
    }
}
