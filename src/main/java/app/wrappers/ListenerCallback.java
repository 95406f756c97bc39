/*
 * Holds load info and media data with a screen view action, and invoke casts its argument to
 * ScreenView.
 */
package app.wrappers;

import app.listeners.Actions;
import app.media.LoadInfo;
import app.media.MediaData;

public final class ListenerCallback implements Actions.Action {
    public final LoadInfo firstArg;
    public final MediaData secondArg;
    public final ScreenView.ScreenViewAction callback;
    public final int kind;

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((ScreenView) obj).onLoadStarted();
                return;
            default:
                ((ScreenView) obj).onLoadCompleted();
                return;
        }
    }

    public ListenerCallback(ScreenView.ScreenViewAction screenViewAction, LoadInfo loadInfo, MediaData mediaData, int kind) {
        this.kind = kind;
        this.callback = screenViewAction;
        this.firstArg = loadInfo;
        this.secondArg = mediaData;
    }
}
