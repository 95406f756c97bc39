/*
 * Performs one-time injection for a CurrencyActivityBase when its context becomes available, using
 * the base's generated component as a CurrencyEntryPoint.
 */
package app.currency;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.staypia.ui.account.currency.CurrencyActivity;

public final class CurrencyInjectListener implements OnContextAvailableListener {
    public final CurrencyActivityBase base;

    @Override
    public final void onContextAvailable(Context context) {
        CurrencyActivityBase base = this.base;
        // The flag is set before injecting, so any later context callback on the same activity
        // skips injection.
        if (!base.injected) {
            base.injected = true;
            CurrencyEntryPoint entryPoint = (CurrencyEntryPoint) base.generatedComponent();
            CurrencyActivity activity = (CurrencyActivity) base;
            entryPoint.inject();
        }
    }

    public CurrencyInjectListener(CurrencyActivityBase currencyActivityBase) {
        this.base = currencyActivityBase;
    }
}
