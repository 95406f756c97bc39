/*
 * Subscription callback for the sign-in view model. Whichever index it was built with, it expects
 * a Disposable and shows the loading indicator, so loading starts as soon as the stream is
 * subscribed. A non-Disposable argument fails the cast.
 */
package app.account.signin;

import com.valrevo.staypia.ui.account.signin.SignInViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import ui.base.BaseViewModel;

public final class SignInLoadingConsumer implements Consumer {

	public final int index;
	public final SignInViewModel viewModel;

	public SignInLoadingConsumer(SignInViewModel viewModel, int index) {
		this.index = index;
		this.viewModel = viewModel;
	}

	@Override
	public final void accept(Object obj) {
		switch (index) {
			case 0: {
				BaseViewModel model = viewModel;
				Disposable event = (Disposable) obj;
				model.showLoading();
				break;
			}
			default: {
				BaseViewModel model = viewModel;
				Disposable event = (Disposable) obj;
				model.showLoading();
				break;
			}
		}
	}
}
