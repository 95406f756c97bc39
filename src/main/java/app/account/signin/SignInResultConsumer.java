/*
 * Success callback for the sign-in view model, chosen by index. Index 0 handles a sign-in result,
 * and any other index handles fetched user attributes and publishes whether an agreement is still
 * missing.
 */
package app.account.signin;

import androidx.lifecycle.MutableLiveData;

import com.amplifyframework.auth.result.AuthSignInResult;
import com.valrevo.staypia.ui.account.signin.SignInViewModel;

import app.model.UserAttributes;
import io.reactivex.rxjava3.functions.Consumer;

public final class SignInResultConsumer implements Consumer {

	public final int index;
	public final SignInViewModel viewModel;

	public SignInResultConsumer(SignInViewModel viewModel, int index) {
		this.index = index;
		this.viewModel = viewModel;
	}

	@Override
	public final void accept(Object obj) {
		switch (index) {
			case 0: {
				SignInViewModel model = viewModel;
				AuthSignInResult signInResult = (AuthSignInResult) obj;
				// An incomplete sign-in leaves the model untouched.
				if (signInResult.isSignInComplete()) model.onSignInSucceeded();
				break;
			}
			default: {
				SignInViewModel model = viewModel;
				UserAttributes userData = (UserAttributes) obj;
				// Example: agreePrivacy null and agreeService true gives true; only both TRUE
				// gives false. LiveData.setValue must run on the main thread.
				MutableLiveData<Boolean> state = model.loginSucceeded;
				// True when either agreement has not been given
				state.setValue(!Boolean.TRUE.equals(userData.agreePrivacy) || !Boolean.TRUE.equals(userData.agreeService));
				break;
			}
		}
	}
}
