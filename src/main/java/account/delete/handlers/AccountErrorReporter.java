/*
 * Logs each Throwable it receives at error level through the stored Timber forest. The switch on
 * branch has no cases, so every branch value takes the same path, and a non-Throwable value fails
 * the cast.
 */
package account.delete.handlers;

import timber.log.Timber;
import io.reactivex.rxjava3.functions.Consumer;

public final class AccountErrorReporter implements Consumer {
    public final int branch;
    public final Timber.Forest reporter;

    public AccountErrorReporter(Timber.Forest errorHandler, int i10) {
        this.branch = i10;
        this.reporter = errorHandler;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
        }
        this.reporter.e((Throwable) obj);
    }
}
