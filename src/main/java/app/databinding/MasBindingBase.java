package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Base of the binding for the Mas character card: its title on the button (the action, e.g. "Try again")
 * and its subtitle in the text above it (the message).
 */
public abstract class MasBindingBase extends ViewDataBinding {
    public final MaterialButton titleButton;

    public final AppCompatTextView subtitleText;

    @Nullable
    protected String title;

    @Nullable
    protected String subtitle;

    @Nullable
    protected View.OnClickListener onClickHandler;

    protected MasBindingBase(Object bindingComponent, View root, MaterialButton titleButton, AppCompatTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.titleButton = titleButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setOnClickHandler(@Nullable View.OnClickListener onClickHandler);

    public abstract void setSubtitle(@Nullable String subtitle);
}
