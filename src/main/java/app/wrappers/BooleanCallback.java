/*
 * Holds a screen view action with a flag, a count and a kind. invoke casts its argument to
 * ScreenView and calls the play-when-ready handler for kind 0, or the playback-state handler for
 * any other kind.
 */
package app.wrappers;

import app.listeners.Actions;

public final class BooleanCallback implements Actions.Action {
    public final ScreenView.ScreenViewAction callback;
    public final boolean flag;
    public final int count;
    public final int kind;

    public BooleanCallback(ScreenView.ScreenViewAction screenViewAction, boolean flag, int count, int kind) {
        this.kind = kind;
        this.callback = screenViewAction;
        this.flag = flag;
        this.count = count;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((ScreenView) obj).onPlayWhenReadyChanged();
                return;
            default:
                ((ScreenView) obj).onPlaybackStateChanged();
                return;
        }
    }
}
