package app.data.mapping;

import app.model.CurrencyCode;
import ai.a_2;
import nh.v_2;
import nh.x_2;

public final class DefaultCurrencyOperation implements x_2 {
    public final CurrencyRepository repository;

    public DefaultCurrencyOperation(CurrencyRepository currencyRepository) {
        this.repository = currencyRepository;
    }

    @Override
    public final void a(v_2 emitter) {
        // The repository is read even when the subscriber has already gone.
        String defaultCurrencyCode = this.repository.getDefaultCurrencyCode();
        // The cast ties this to the a_2.a_3 emitter; any other v_2 implementation throws
        // ClassCastException.
        a_2.a_3 createEmitter = (a_2.a_3) emitter;
        // A disposed subscriber receives nothing, and no error is raised.
        if (!createEmitter.isDisposed()) {
            createEmitter.b(CurrencyCode.Companion.from(defaultCurrencyCode));
        }
    }
}
