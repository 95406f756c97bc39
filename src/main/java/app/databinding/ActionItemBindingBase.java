/*
 * Declares an abstract binding for an item layout that holds an action button, an icon and a
 * label. Concrete subclasses bind one PromotionBottomSheetFragment variable to it through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import bottomsheet.PromotionBottomSheetFragment;

import com.google.android.material.button.MaterialButton;

public abstract class ActionItemBindingBase extends ViewDataBinding {
    public ActionItemBindingBase(Object _bindingComponent, View _root, MaterialButton actionButton, ImageView icon, TextView label) {
        // The 0 reserves no observable-field slots, so the base keeps no listeners for LiveData or
        // observable objects.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.icon = icon;
        this.label = label;
    }

    public final MaterialButton actionButton;
    public final ImageView icon;
    public final TextView label;
    public abstract void setItem(PromotionBottomSheetFragment value);
    /**
     * The field is public and has no getter, so callers read it directly.
     */
    public PromotionBottomSheetFragment item;
}
