/*
 * Abstract data-binding base holding a TabStyleRadioGroup and a card view. Its static inflate
 * creates the binding for the gender-selector layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.TabStyleRadioGroup;

public abstract class TabRadioBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;

    public final TabStyleRadioGroup ctRadioGroup;

    public final MaterialCardView card;

    public TabRadioBinding(Object bindingComponent, View root, TabStyleRadioGroup rg, MaterialCardView card) {
        super(bindingComponent, root, ID_NONE);
        this.ctRadioGroup = rg;
        this.card = card;
    }

    public static TabRadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding generated for view_my_profile_gender_selector_view.
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_profile_gender_selector_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
