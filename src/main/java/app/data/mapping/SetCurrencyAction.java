/*
 * Deferred RxJava action that writes the captured currency code into the repository's
 * SharedPreferences when run. It uses the key from CurrencyPrefs and goes through
 * ClickHelper.putString. Nothing is written until run is called, and each run writes again.
 */
package app.data.mapping;

import android.content.SharedPreferences;

import app.locale.CurrencyPrefs;
import app.util.ClickHelper;
import io.reactivex.rxjava3.functions.Action;

public final class SetCurrencyAction implements Action {
    public final String currencyCode;
    public final CurrencyRepository repository;

    public SetCurrencyAction(CurrencyRepository currencyRepository, String str) {
        this.repository = currencyRepository;
        this.currencyCode = str;
    }

    @Override
    public final void run() {
        SharedPreferences preferences = this.repository.sharedPreferences;
        CurrencyPrefs currencyPrefs = CurrencyPrefs.INSTANCE;
        ClickHelper.putString(preferences, currencyPrefs.getCurrencyPrefKey(), this.currencyCode);
    }
}
