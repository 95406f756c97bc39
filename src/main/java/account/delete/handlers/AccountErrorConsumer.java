package account.delete.handlers;

import logging.Logger2.ErrorHandler;
import functions.Consumer2;

/**
 * The branch is ignored, and every value is handed to the reporter as a Throwable.
 */
public final class AccountErrorConsumer implements Consumer2 {
    public final int branch;
    public final ErrorHandler reporter;

    public AccountErrorConsumer(ErrorHandler errorHandler, int i10) {
        this.branch = i10;
        this.reporter = errorHandler;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
        }
        // A value that is not a Throwable throws ClassCastException before reaching the reporter.
        this.reporter.handle((Throwable) obj);
    }
}
