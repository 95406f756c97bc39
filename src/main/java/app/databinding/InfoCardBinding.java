/*
 * Base binding for an info card layout that holds a root, an icon and title, subtitle and badge
 * text views. It also keeps an Inquiry model that subclasses receive through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Inquiry;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final AppCompatTextView tvBadge;

    public final AppCompatImageView iconView;

    public Inquiry model;

    public final ConstraintLayout root;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public InfoCardBinding(Object obj, View view, ConstraintLayout root, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView badgeView) {
        super(obj, view, 0);
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // The badgeView parameter is stored as tvBadge.
        this.tvBadge = badgeView;
    }

    /**
     * Subclasses decide how the Inquiry is stored and bound to the views.
     */
    public abstract void setItem(Inquiry inquiry);
}
