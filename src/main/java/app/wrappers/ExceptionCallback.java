/*
 * Carries an exception and a screen view action, and invoke casts its argument to ScreenView to
 * report one of three errors chosen by kind.
 */
package app.wrappers;

import app.listeners.Actions;

public final class ExceptionCallback implements Actions.Action {
    public final Exception exception;
    public final ScreenView.ScreenViewAction callback;
    public final int kind;

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((ScreenView) obj).onSinkError();
                return;
            case 1:
                ((ScreenView) obj).onVideoCodecError();
                return;
            // Kinds 0 and 1 pick the sink and video codec errors. Every other value, not only 2,
            // reaches the audio codec handler.
            default:
                ((ScreenView) obj).onAudioCodecError();
                return;
        }
    }

    public ExceptionCallback(ScreenView.ScreenViewAction screenViewAction, Exception exception, int kind) {
        this.kind = kind;
        this.callback = screenViewAction;
        this.exception = exception;
    }
}
