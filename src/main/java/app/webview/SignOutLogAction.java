/*
 * Shared Action2 constants selected by type: only SIGN_OUT_LOG, built with type 1, writes a debug
 * log line when run, while NO_OP, DEFAULT_ACTION and any other type return without doing anything.
 */
package app.webview;

import functions.Action2;
import logging.Logger;

public final class SignOutLogAction implements Action2 {
    public static final SignOutLogAction NO_OP = new SignOutLogAction(0);
    public static final SignOutLogAction SIGN_OUT_LOG = new SignOutLogAction(1);
    public static final SignOutLogAction DEFAULT_ACTION = new SignOutLogAction(2);
    public final int type;

    public SignOutLogAction(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                Logger.instance.debug("Sampledev signOut");
                return;
            default:
                return;
        }
    }
}
