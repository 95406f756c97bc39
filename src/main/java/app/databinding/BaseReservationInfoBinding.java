package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import app.model.Reservation;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base of the binding for a reservation card: its image, title and subtitle.
 */
public abstract class BaseReservationInfoBinding extends ViewDataBinding {
    public final ShapeableImageView image;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    protected BaseReservationInfoBinding(Object bindingComponent, View root, ShapeableImageView image, AppCompatTextView subtitle, AppCompatTextView title) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    protected Reservation mItem;

    public abstract void setItem(@Nullable Reservation item);
}
