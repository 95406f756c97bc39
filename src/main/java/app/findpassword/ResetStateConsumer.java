/*
 * Consumers that turn reset-flow outcomes into view-model state, with the kind given at
 * construction choosing the behavior. Kind 0 is the success callback of the confirm-reset chain
 * and sets isPasswordUpdated to true. Kind 1 is an error callback of the reset-code request and
 * only sets isLoading to false. Every other kind maps an error and fires the limit-exceeded event
 * only for CODE_LIMIT_EXCEED.
 */
package app.findpassword;

import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;

import app.callback.LiveDataUtil;
import auth2.AuthErrorCode;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

public final class ResetStateConsumer implements Consumer {

    // Selects which of the consumer callbacks this instance runs
    public final int kind;
    public final FindPasswordViewModel viewModel;

    public ResetStateConsumer(FindPasswordViewModel findPasswordViewModel, int i) {
        this.kind = i;
        this.viewModel = findPasswordViewModel;
    }
    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                FindPasswordViewModel model = this.viewModel;
                // The Unit value carries nothing; success alone is the signal.
                Unit it = (Unit) value;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // Safe to call setValue here only because the confirm chain delivers on the main
                // scheduler.
                model.isPasswordUpdated.setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                FindPasswordViewModel model = this.viewModel;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // Only the loading flag is reset; the error itself is not reported from this
                // branch.
                model.isLoading.setValue(Boolean.FALSE);
                return;
            }
            default: {
                FindPasswordViewModel model = this.viewModel;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "it");
                AuthErrorCode errorCode = AuthErrorCode.Companion.toErrorCode(error);
                // Any other code, or a null code, returns without firing any event.
                if (errorCode == AuthErrorCode.CODE_LIMIT_EXCEED) {
                    LiveDataUtil.postEmptyValue(model.limitExceededEvent);
                    return;
                }
                return;
            }
        }
    }
}
