package account.delete.handlers;

import logging.Logger2.ErrorHandler;
import functions.Consumer2;

/**
 * The branch has no effect, and every accepted value goes to the reporter.
 */
public final class AccountErrorReporter implements Consumer2 {
    public final int branch;
    public final ErrorHandler reporter;

    public AccountErrorReporter(ErrorHandler errorHandler, int i10) {
        this.branch = i10;
        this.reporter = errorHandler;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
        }
        // The cast throws ClassCastException for any value that is not a Throwable.
        this.reporter.handle((Throwable) obj);
    }
}
