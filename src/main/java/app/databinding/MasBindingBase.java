package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Base of the binding for the Mas character card: its subtitle button and title text.
 */
public abstract class MasBindingBase extends ViewDataBinding {
    public final MaterialButton subtitleButton;

    public final AppCompatTextView titleText;

    @Nullable
    protected String title;

    @Nullable
    protected String subtitle;

    @Nullable
    protected View.OnClickListener onClickHandler;

    protected MasBindingBase(Object bindingComponent, View root, MaterialButton subtitleButton, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.subtitleButton = subtitleButton;
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setOnClickHandler(@Nullable View.OnClickListener onClickHandler);

    public abstract void setSubtitle(@Nullable String subtitle);
}
