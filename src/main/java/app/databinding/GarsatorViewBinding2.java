package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.model.Garsator;

import com.valrevo.staypia.ui.view.GarsatorView;

/**
 * Base binding for a garsator row: two icons, a garsator view, a container and three text views,
 * bound from one Garsator item.
 */
public abstract class GarsatorViewBinding2
extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final AppCompatImageView firstIcon;
    public final LinearLayoutCompat container;
    public final AppCompatImageView secondIcon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView actionText;
    public final AppCompatTextView titleText;
    public final GarsatorView garsatorView;
    public Garsator garsatorItem;

    /**
     * The parameter order differs from the field order: icons, garsator view, container, then
     * title, subtitle and action text. Subclasses must pass the views in this order.
     */
    public GarsatorViewBinding2(Object object, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, GarsatorView garsatorView, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(object, view, 0);
        this.firstIcon = appCompatImageView;
        this.secondIcon = appCompatImageView2;
        this.garsatorView = garsatorView;
        this.container = linearLayoutCompat;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.actionText = appCompatTextView3;
    }

    public abstract void setGarsatorItem(Garsator garsatorItem);
}
