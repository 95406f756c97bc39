/*
 * Saves a chosen currency by writing it to the WebView cookie store and then signalling the view
 * model's currencySaved LiveData. Observers therefore hear of the save only after the cookie has
 * been set.
 */
package app.currency;

import android.webkit.CookieManager;

import kotlin.jvm.internal.Intrinsics;
import app.misc.CookieManagerProvider;
import app.model.CurrencyCode;
import io.reactivex.rxjava3.functions.Action;
import app.callback.LiveDataUtil;

import com.valrevo.staypia.ui.account.currency.CurrencyViewModel;

public final class CurrencyCookieRunnable implements Action {
	public final CurrencyCode currency;
	public final CurrencyViewModel viewModel;

	@Override
	public final void run() {
		CurrencyCode currency = this.currency;
		CurrencyViewModel viewModel = this.viewModel;
		Intrinsics.checkNotNullParameter(currency, "$currency");
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		CookieManagerProvider cookieManagerProvider = CookieManagerProvider.INSTANCE;
		// The code is resolved back through CurrencyCode.Companion.fromCode, and the cookie value
		// carries that result's code.
		CurrencyCode fromCode = CurrencyCode.Companion.fromCode(currency.getCode());
		Intrinsics.checkNotNullParameter(fromCode, "currency");
		CookieManagerProvider.INSTANCE.getCookieManager().setCookie(".hotelsite.example", "__staypia__cur=" + fromCode.getCode());
		LiveDataUtil.postEmptyValue(viewModel.getCurrencySaved());
	}

	public CurrencyCookieRunnable(CurrencyCode currencyCode, CurrencyViewModel currencyViewModel) {
		this.currency = currencyCode;
		this.viewModel = currencyViewModel;
	}
}
