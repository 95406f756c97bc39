/*
 * Consumers for the password-reset chain, with the kind given at construction choosing the
 * behavior. Kind 0 handles a failure by translating the Throwable to an AuthErrorCode and firing
 * one of three empty LiveData events. Every other kind receives the Disposable at subscription and
 * sets isLoading to true. ResetPasswordPipeline uses kind 1 as its subscribe hook and kind 0 as
 * its error callback.
 */
package app.findpassword;

import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;

import app.callback.LiveDataUtil;
import auth2.AuthErrorCode;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class ResetErrorConsumer implements Consumer {

    // Selects which of the consumer callbacks this instance runs
    public final int kind;
    public final FindPasswordViewModel viewModel;

    public ResetErrorConsumer(FindPasswordViewModel findPasswordViewModel, int i) {
        this.kind = i;
        this.viewModel = findPasswordViewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                FindPasswordViewModel model = this.viewModel;
                Throwable it = (Throwable) value;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // toErrorCode may return null for an unrecognised error; that null is handled on
                // the next line.
                AuthErrorCode errorCode = AuthErrorCode.Companion.toErrorCode(it);
                // A null code maps to -1, and so does any code whose mapped value is not 1, 2 or
                // 3. Both match no case and are dropped without any event or message.
                switch (errorCode == null ? -1 : FindPasswordViewModel.WhenMappings.$SwitchMap$auth2$AuthErrorCode[errorCode.ordinal()]) {
                    case 1:
                        // Mapped value 1 fires the verification-code error event, 2 the
                        // limit-exceeded event, and 3 the password error event.
                        LiveDataUtil.postEmptyValue(model.verificationCodeErrorEvent);
                        break;
                    case 2:
                        LiveDataUtil.postEmptyValue(model.limitExceededEvent);
                        break;
                    case 3:
                        LiveDataUtil.postEmptyValue(model.passwordErrorEvent);
                        break;
                }
                return;
            }
            default: {
                FindPasswordViewModel model = this.viewModel;
                Disposable it = (Disposable) value;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // This runs when the chain is subscribed, on the subscribing thread, so loading
                // turns on before the io work starts.
                model.isLoading.setValue(Boolean.TRUE);
                return;
            }
        }
    }

}
