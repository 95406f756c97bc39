/*
 * Holds a text value, start and end times and a screen view action. invoke casts its argument to
 * ScreenView and runs three handlers in a fixed order, for video or for audio by kind.
 */
package app.wrappers;

import app.listeners.Actions;

public final class TimedCallback implements Actions.Action {
    public final String text;
    public final long endTime;
    public final ScreenView.ScreenViewAction callback;
    public final long startTime;
    public final int kind;

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ScreenView screenView = (ScreenView) obj;
                // Kind 0 reports video decoder initialization and readiness, then the shared
                // decoder-initialized handler last.
                screenView.onVideoDecoderInitialized();
                screenView.onVideoDecoderReady();
                screenView.onDecoderInitialized();
                break;
            default:
                ScreenView screenView2 = (ScreenView) obj;
                // Any other kind follows the same three-step order for audio, ending with the same
                // shared handler.
                screenView2.onAudioDecoderInitialized();
                screenView2.onAudioDecoderReady();
                screenView2.onDecoderInitialized();
                break;
        }
    }

    public TimedCallback(ScreenView.ScreenViewAction screenViewAction, String text, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.callback = screenViewAction;
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
