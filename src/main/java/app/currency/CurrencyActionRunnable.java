/*
 * Runs one of two deferred actions chosen by kind. Kind 0 treats the target as a CurrencyCode and
 * records a currency-setting click with MyTracker. Any other kind treats the target as a Function0
 * and invokes it.
 */
package app.currency;

import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.model.CurrencyCode;
import io.reactivex.rxjava3.functions.Action;

public final class CurrencyActionRunnable implements Action {
	public final Object target;
	public final int kind;

	@Override
	public final void run() {
		// A target of the wrong type for its kind fails the cast with a ClassCastException.
		switch (this.kind) {
			case 0:
				final CurrencyCode currency = (CurrencyCode) this.target;
				Intrinsics.checkNotNullParameter(currency, "$currency");
				MyTracker.MyPage.Setting.INSTANCE.click_currency(currency);
				return;
			default:
				final Function0 onComplete = (Function0) this.target;
				SearchResultActivity.Companion companion = SearchResultActivity.Companion;
				Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
				onComplete.invoke();
				return;
		}
	}

	public CurrencyActionRunnable(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}
}
