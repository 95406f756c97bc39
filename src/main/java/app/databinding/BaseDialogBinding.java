package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Base of the binding for the two-button dialog: its buttons, message and title.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {
    public final MaterialButton btnNegative;

    public final MaterialButton btnPositive;

    public final AppCompatTextView tvMessage;

    public final AppCompatTextView tvTitle;

    protected BaseDialogBinding(Object bindingComponent, View root, MaterialButton btnNegative, MaterialButton btnPositive, AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
        super(bindingComponent, root, 0);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
