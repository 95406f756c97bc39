package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.view.TabStyleRadioGroup;

/**
 * Holds the radio group and card of a tab-style layout. ID_NONE tells ViewDataBinding there are
 * zero observed local fields.
 */
public abstract class TabRadioBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;

    public final TabStyleRadioGroup radioGroup;

    public final MaterialCardView card;

    public TabRadioBinding(Object bindingComponent, View root, TabStyleRadioGroup rg, MaterialCardView card) {
        super(bindingComponent, root, ID_NONE);
        this.radioGroup = rg;
        this.card = card;
    }
}
