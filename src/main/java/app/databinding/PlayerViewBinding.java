/*
 * Abstract base for the player card binding. The constructor stores the root layout, thumbnail,
 * content layout, ExoPlayer PlayerView and two text views handed in already located, and passes 0
 * observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.model.IxdeVoResult;

/**
 * Base for the player card layout. It holds the six located views and the IxdeVoResult model,
 * which subclasses set through setPlayerModel.
 */
public abstract class PlayerViewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView thumbnailView;

    public final LinearLayout contentLayout;

    public final PlayerView playerView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Returned unchanged by getPlayerModel; nothing in this class assigns it.
     */
    protected IxdeVoResult playerModel;

    public IxdeVoResult getPlayerModel() {

        return playerModel;

    }

    /**
     * Every view arrives already located, so this class does no view lookup of its own and holds
     * no binding logic.
     */
    public PlayerViewBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView thumbnailView, LinearLayout contentLayout, PlayerView playerView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.thumbnailView = thumbnailView;
        this.contentLayout = contentLayout;
        this.playerView = playerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setPlayerModel(IxdeVoResult playerModel);
}
