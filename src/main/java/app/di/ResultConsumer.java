package app.di;

import java.util.Locale;

import app.locale.LocaleUtil;

import app.model.CurrencyCode;
import app.model.NationInfo;

/**
 * Forwards a result to onComplete by id; every id above 2, and any negative id, casts the value to
 * CurrencyCode.
 */
public final class ResultConsumer implements qh.e_2 {


  public ResultConsumer(wi.l_2 onComplete, int id) {
    this.id = id;
    this.onComplete = onComplete;
  }

  public final int id;

  public final wi.l_2 onComplete;

  @Override
  public final void accept(Object it) {
    switch (id) {
      case 0 :
        // On error, falls back to the currency of the current locale
        onComplete.invoke(c2.b_2.b(LocaleUtil.locale, Locale.KOREA) ? CurrencyCode.KRW : CurrencyCode.USD);
        return;

      case 1 :
        // Completes with null whatever value arrives.
        onComplete.invoke(null);
        return;

      case 2 :
        onComplete.invoke((NationInfo) it);
        return;

      default:
        onComplete.invoke((CurrencyCode) it);
        return;
    }
  }
}
