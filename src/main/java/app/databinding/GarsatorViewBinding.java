package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Garsator;

import com.valrevo.staypia.ui.view.GarsatorView;

public abstract class GarsatorViewBinding extends ViewDataBinding {
    @Nullable
    protected Garsator viewModel;
    public Garsator getViewModel() {
        return viewModel;
    }
    @NonNull
    public final GarsatorView garsatorView;

    /**
     * Whatever is passed here becomes the Garsator for the layout, despite the parameter name.
     */
    public abstract void setViewModel(@Nullable Garsator prevUser);

    /**
     * This constructor will be called by child classes.
     */
    public GarsatorViewBinding(Object _bindingComponent, View _root,
            GarsatorView garsatorView) {
        // 0 means viewModel is a plain field and changes reach views only through setViewModel.
        super(_bindingComponent, _root, 0);
        this.garsatorView = garsatorView;
    }
}
