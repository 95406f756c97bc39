/*
 * RxJava error Consumer bound to a WishListViewModel that turns each Throwable into a
 * WishListState.Failure event posted on that view model. The kind passed at construction picks one
 * of three branches. All three post the same Failure, so the kind does not change the result.
 */
package app.wishlist;

import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;

import kotlin.jvm.internal.Intrinsics;


import ui.base.BaseViewModel;

public final class WishListErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    /**
     * Target of every posted Failure; each branch checks it for null before posting.
     */
    public final WishListViewModel model;

    public WishListErrorConsumer(WishListViewModel wishListViewModel, int i) {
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
                // A null throwable fails this check, so no Failure is posted for it.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                viewModel.postEvent(new WishListState.Failure(it));
                return;
            }
            case 1: {
                BaseViewModel viewModel = this.model;
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Same body as kind 0.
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
