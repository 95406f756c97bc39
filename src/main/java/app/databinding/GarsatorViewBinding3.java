package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Garsator;

import com.valrevo.staypia.ui.view.GarsatorView;

/**
 * Abstract holder for a single GarsatorView. The variable named viewModel is a Garsator model, bound
 * by the subclass.
 */
public abstract class GarsatorViewBinding3 extends ViewDataBinding {
    public final GarsatorView kvGarsator;
    public Garsator viewModel;

    public GarsatorViewBinding3(final Object bindingComponent, final View view, final GarsatorView garsatorView) {
        // No observer slots are reserved.
        super(bindingComponent, view, 0);
        this.kvGarsator = garsatorView;
    }

    public abstract void setViewModel(final Garsator p0);
}
