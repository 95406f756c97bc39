/*
 * Base binding for a list layout with a back image and a RecyclerView, plus a
 * GuestInformationDialog item that a concrete subclass assigns through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import guestinfo.GuestInformationDialog;

public abstract class ListBinding extends ViewDataBinding {
    public final AppCompatImageView backImage;

    public final RecyclerView recyclerView;

    protected GuestInformationDialog item;

    public GuestInformationDialog getItem() {

        return item;

    }

    public ListBinding(final Object bindingComponent, final View root, final AppCompatImageView backImage,
            final RecyclerView recyclerView) {
        // Zero local field slots, so no observable is tracked through onFieldChange.
        super(bindingComponent, root, 0);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(GuestInformationDialog item);
}
