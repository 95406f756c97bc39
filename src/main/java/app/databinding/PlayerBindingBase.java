/*
 * Holds the PlayerView for its subclass, set once at construction, and reserves no local
 * observable field ids.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBindingBase extends ViewDataBinding {
    public final PlayerView playerView;

    public PlayerBindingBase(Object _bindingComponent, View _root,
            PlayerView playerView) {
        super(_bindingComponent, _root, 0);
        this.playerView = playerView;
    }
}
