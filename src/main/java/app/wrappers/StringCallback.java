/*
 * Holds a text value and a screen view action. invoke casts its argument to ScreenView and reports
 * a video decoder release for kind 0, or an audio decoder release for any other kind.
 */
package app.wrappers;

import app.listeners.Actions;

public final class StringCallback implements Actions.Action {
    public final String text;
    public final ScreenView.ScreenViewAction callback;
    public final int kind;

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((ScreenView) obj).onVideoDecoderReleased();
                return;
            default:
                ((ScreenView) obj).onAudioDecoderReleased();
                return;
        }
    }

    public StringCallback(ScreenView.ScreenViewAction screenViewAction, String text, int kind) {
        this.kind = kind;
        this.callback = screenViewAction;
        this.text = text;
    }
}
