/*
 * RxJava completion callback for the sign-in view model, chosen by index. Index 0 receives a
 * sign-in result and any other index receives user attributes, each paired with a throwable.
 * Either way it hides the loading indicator, so loading clears on success and failure alike.
 */
package app.account.signin;

import com.amplifyframework.auth.result.AuthSignInResult;
import com.valrevo.staypia.ui.account.signin.SignInViewModel;

import app.model.UserAttributes;
import io.reactivex.rxjava3.functions.BiConsumer;
import ui.base.BaseViewModel;

public final class SignInCompletionHandler implements BiConsumer {

	public final int index;
	public final SignInViewModel viewModel;

	public SignInCompletionHandler(SignInViewModel viewModel, int index) {
		this.index = index;
		this.viewModel = viewModel;
	}

	@Override
	public final void accept(Object obj1, Object obj2) {
		switch (index) {
			case 0: {
				BaseViewModel model = viewModel;
				AuthSignInResult signInResult = (AuthSignInResult) obj1;
				Throwable throwable = (Throwable) obj2;
				model.hideLoading();
				break;
			}
			default: {
				BaseViewModel model = viewModel;
				UserAttributes userData = (UserAttributes) obj1;
				Throwable throwable = (Throwable) obj2;
				model.hideLoading();
				break;
			}
		}
	}
}
