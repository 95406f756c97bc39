/*
 * Single source that, on each subscription, reads the repository's default currency code and emits
 * it converted through CurrencyCode.Companion.fromCode.
 */
package app.data.mapping;

import app.model.CurrencyCode;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class DefaultCurrencyOperation implements SingleOnSubscribe {
    public final CurrencyRepository repository;

    public DefaultCurrencyOperation(CurrencyRepository currencyRepository) {
        this.repository = currencyRepository;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        String defaultCurrencyCode = this.repository.getDefaultCurrencyCode();
        // The compiled code casts to SingleCreate.Emitter, which is package-private in RxJava.
        SingleEmitter createEmitter = emitter;
        // Emission is skipped if the subscriber has already disposed, but the code is read either
        // way.
        if (!createEmitter.isDisposed()) {
            createEmitter.onSuccess(CurrencyCode.Companion.fromCode(defaultCurrencyCode));
        }
    }
}
