/*
 * Holds decoder stats with a screen view action; invoke casts its argument to ScreenView and sends
 * a pair of enable or disable handlers chosen by kind.
 */
package app.wrappers;

import app.decoder.DecoderStats;
import app.listeners.Actions;

public final class ListenerCallbackPair implements Actions.Action {
    public final ScreenView.ScreenViewAction callback;
    public final DecoderStats value;
    public final int kind;

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ScreenView screenView = (ScreenView) obj;
                // Kind 0 runs the video-enabled handler before the generic renderer-enabled
                // handler.
                screenView.onVideoEnabled();
                screenView.onRendererEnabled();
                break;
            default:
                // Any other kind runs the disable pair in the same order, video-specific first and
                // then generic.
                ScreenView screenView2 = (ScreenView) obj;
                screenView2.onVideoDisabled();
                screenView2.onRendererDisabled();
                break;
        }
    }

    public ListenerCallbackPair(ScreenView.ScreenViewAction screenViewAction, DecoderStats decoderStats, int kind) {
        this.kind = kind;
        this.callback = screenViewAction;
        this.value = decoderStats;
    }
}
