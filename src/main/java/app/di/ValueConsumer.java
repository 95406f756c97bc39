/*
 * Rx consumer that casts the emitted value by id and hands it to onComplete. Id 0 passes a
 * CurrencyCode, id 1 passes Tokens reduced to the refresh token string, and id 2 or any other id
 * passes a NationInfo.
 */
package app.di;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

import com.amazonaws.mobile.client.results.Tokens;

import app.model.CurrencyCode;
import app.model.NationInfo;

public final class ValueConsumer implements Consumer<Object> {


  public ValueConsumer(Function1 onComplete, int id) {
    this.id = id;
    this.onComplete = onComplete;
  }

  public final int id;

  public final Function1 onComplete;

  @Override
  public final void accept(Object it) {
    switch (id) {
      case 0 :
        onComplete.invoke((CurrencyCode) it);
        return;

      case 1 : {
        // Passes on only the refresh token string
        Tokens tokens = (Tokens) it;
        // If getRefreshToken() returns null, this throws NullPointerException before onComplete
        // runs.
        onComplete.invoke(tokens.getRefreshToken().getTokenString());
        return;
      }
      case 2 :
        onComplete.invoke((NationInfo) it);
        return;

      default:
        onComplete.invoke((NationInfo) it);
        return;
    }
  }
}
