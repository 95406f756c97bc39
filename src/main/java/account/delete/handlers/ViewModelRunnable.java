/*
 * Runs a step for one of three view models as an RxJava Action, with the target cast to the type
 * its branch expects. Branch 0 sets deleting to true on DeleteAccountViewModel. Branch 1 hides
 * loading on WishListViewModel and then records a tracker event. Any other branch posts an empty
 * completeEvent on ChangePasswordViewModel.
 */
package account.delete.handlers;

import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel;
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;
import com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel;
import app.callback.LiveDataUtil;
import ui.base.BaseViewModel;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelRunnable implements Action {
    public final int branch;
    public final BaseViewModel target;

    public ViewModelRunnable(BaseViewModel baseViewModel, int i10) {
        this.branch = i10;
        this.target = baseViewModel;
    }

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                // Each cast throws ClassCastException if the branch and the target type were
                // paired wrongly at construction.
                DeleteAccountViewModel deleteAccountViewModel = (DeleteAccountViewModel) this.target;
                Intrinsics.checkNotNullParameter(deleteAccountViewModel, "this$0");
                deleteAccountViewModel.deleting.setValue(Boolean.TRUE);
                return;
            case 1:
                WishListViewModel wishListViewModel = (WishListViewModel) this.target;
                Intrinsics.checkNotNullParameter(wishListViewModel, "this$0");
                wishListViewModel.hideLoading();
                MyTracker.Wishlist.INSTANCE.click_clear_all_wish_hotels();
                return;
            default:
                // Every branch other than 0 and 1 lands here, so any other branch number needs a
                // ChangePasswordViewModel target.
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) this.target;
                Intrinsics.checkNotNullParameter(changePasswordViewModel, "this$0");
                LiveDataUtil.postEmptyValue(changePasswordViewModel.completeEvent);
                return;
        }
    }
}
