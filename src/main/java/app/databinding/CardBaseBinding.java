package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

/**
 * Calendar day cell: day text, range bridges and selection box. It has no variables and no observed
 * fields, so its views are fixed at construction.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatTextView titleText;
    public final View vBridgeEnd;
    public final View vBridgeStart;
    public final MaterialCardView vSelectBox;

    public CardBaseBinding(Object bindingComponent, View root, AppCompatTextView titleText, View vBridgeEnd, View vBridgeStart, MaterialCardView vSelectBox) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.vBridgeEnd = vBridgeEnd;
        this.vBridgeStart = vBridgeStart;
        this.vSelectBox = vSelectBox;
    }

    public static CardBaseBinding bind(View view) {
        return (CardBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_calendar_day);
    }
}
