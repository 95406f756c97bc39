/*
 * Base binding for a layout with a toolbar, a title, a list and a button, carrying a guest count
 * and a SearchResultRoomAndGuestActivity as variables. Subclasses implement the setters, and the
 * getters return whatever was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.ui.search_result.activity.SearchResultRoomAndGuestActivity;

public abstract class RoomAndGuestBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView titleText;
    /**
     * The count is boxed, so it is null until set, and unboxing it before then throws
     * NullPointerException.
     */
    public Integer mGuestCount;
    public SearchResultRoomAndGuestActivity mActivity;

    public RoomAndGuestBinding(Object bindingComponent, View root,
            MaterialButton button, RecyclerView recyclerView, MaterialToolbar toolbar, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public Integer getGuestCount() {
        return mGuestCount;
    }

    public SearchResultRoomAndGuestActivity getActivity() {
        return mActivity;
    }

    public abstract void setGuestCount(Integer GuestCount);

    public abstract void setActivity(SearchResultRoomAndGuestActivity Activity);
}
