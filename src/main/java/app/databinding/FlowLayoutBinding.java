/*
 * Abstract data-binding base holding a FlowLayout, an icon and two text views. A protected
 * FenmeFenModule slot, starting null, is exposed through getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.FenmeFenModule;

import com.nex3z.flowlayout.FlowLayout;

/**
 * Base for a layout with an icon, title, subtitle and a FlowLayout. Subclasses implement
 * setViewModel to bind a FenmeFenModule.
 */
public abstract class FlowLayoutBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;

    public final FlowLayout flowLayout;

    public final AppCompatImageView icon;

    public final AppCompatTextView tvMore;

    public final AppCompatTextView subtitleText;

    protected FenmeFenModule viewModel;

    public FenmeFenModule getViewModel() {

        return viewModel;

    }

    public FlowLayoutBinding(Object bindingComponent, View root, FlowLayout flowLayout, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // ID_NONE tells ViewDataBinding that this base registers zero observable fields.
        super(bindingComponent, root, ID_NONE);
        this.flowLayout = flowLayout;
        this.icon = icon;
        // The constructor's titleText argument is stored as tvMore, so callers reach that view
        // only under this name.
        this.tvMore = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(FenmeFenModule viewModel);
}
