/*
 * Declares an abstract binding for a reservation button panel with two MaterialButtons, a
 * LoadingButton, an icon, a label and a button row. It also holds two nested bindings for included
 * layouts, and the whole panel is driven by one Reservation variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.ui.view.LoadingButton;

import app.model.Reservation;

public abstract class ButtonPanelBindingBase extends ViewDataBinding {
    public ButtonPanelBindingBase(
            Object _bindingComponent,
            View _root,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            LoadingButton loadingButton,
            AppCompatImageView iconView,
            LinearLayoutCompat buttonRow,
            ProfileCardBinding leftPanel,
            ListItemBinding rightPanel,
            AppCompatTextView labelText
    ) {
        // The 2 reserves two observable-field slots that a concrete subclass can register.
        super(_bindingComponent, _root, 2);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.loadingButton = loadingButton;
        this.iconView = iconView;
        this.buttonRow = buttonRow;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelText = labelText;
    }

    // Views
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LoadingButton loadingButton;

    public final LinearLayoutCompat buttonRow;
    /**
     * These are nested bindings, not views, so the views of the included layouts are reached
     * through these objects' own fields.
     */
    public final ProfileCardBinding leftPanel;
    public final ListItemBinding rightPanel;

    public final AppCompatImageView iconView;
    public final AppCompatTextView labelText;

    public abstract void setViewModel(Reservation vm);
    /**
     * The field is protected so a subclass setter can store the value; outside code reads it only
     * through getViewModel.
     */
    protected Reservation viewModel;
    public Reservation getViewModel() {
        return viewModel;
    }
}
