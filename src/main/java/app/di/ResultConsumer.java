/*
 * Rx consumer that forwards to onComplete, with id choosing what. Id 0 ignores the value and
 * passes KRW when the locale equals Locale.KOREA, else USD. Id 1 passes null, id 2 passes the
 * value as NationInfo, and any other id passes it as CurrencyCode.
 */
package app.di;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import app.locale.LocaleUtil;

import app.model.CurrencyCode;
import app.model.NationInfo;

public final class ResultConsumer implements Consumer<Object> {


  public ResultConsumer(Function1 onComplete, int id) {
    this.id = id;
    this.onComplete = onComplete;
  }

  public final int id;

  public final Function1 onComplete;

  @Override
  public final void accept(Object it) {
    switch (id) {
      case 0 :
        // On error, falls back to the currency of the current locale
        onComplete.invoke(Intrinsics.areEqual(LocaleUtil.INSTANCE.getLocale(), Locale.KOREA) ? CurrencyCode.KRW : CurrencyCode.USD);
        return;

      case 1 :
        onComplete.invoke(null);
        return;

      case 2 :
        onComplete.invoke((NationInfo) it);
        return;

      default:
        // A value of another type throws ClassCastException here before onComplete runs.
        onComplete.invoke((CurrencyCode) it);
        return;
    }
  }
}
