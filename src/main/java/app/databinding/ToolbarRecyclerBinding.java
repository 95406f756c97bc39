/*
 * Abstract binding base for a screen with a toolbar, title, RecyclerView and button. It carries an
 * item of type RoomsAndGuestsFragment and a position, which subclasses set through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    /**
     * Protected with public getters, so outside code can read item and position but only the
     * setters write them. Both start null.
     */
    @androidx.annotation.Nullable
    protected app.guests.RoomsAndGuestsFragment item;
    public app.guests.RoomsAndGuestsFragment getItem() {
        return item;
    }
    @androidx.annotation.Nullable
    protected java.lang.Integer position;
    public java.lang.Integer getPosition() {
        return position;
    }
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView titleText;

    public ToolbarRecyclerBinding(Object _bindingComponent, View _root, MaterialButton button, RecyclerView recyclerView, MaterialToolbar toolbar, AppCompatTextView titleText) {
        // 0 means no observable fields are tracked by the base class.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setPosition(java.lang.Integer position);

    public abstract void setItem(app.guests.RoomsAndGuestsFragment item);
}
