/*
 * Base binding that holds a button, a container, a loading view, an image, a list and five text
 * views, along with two variables, a PrireBexActivity and a PrireBexViewModel. The variables have
 * abstract setters, and getters that return the fields as stored, which is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.ui.map.PrireBexActivity;
import com.valrevo.staypia.ui.map.PrireBexViewModel;
import com.valrevo.staypia.ui.view.LoadingView;

/**
 * Base for the hotels map screen, which has a summary card, a list and a loading view. It is bound
 * to PrireBexViewModel and to the activity.
 */
public abstract class PrireBexBinding extends ViewDataBinding {

    /**
     * Both variables are plain mutable fields, unlike the final view fields set in the
     * constructor.
     */
    public PrireBexActivity mActivity;
    public PrireBexViewModel mViewModel;
    public final MaterialButton button;
    public final ConstraintLayout container;
    public final LoadingView loadingView;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView countText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView distanceText;
    public final AppCompatTextView priceText;

    public PrireBexBinding(Object bindingComponent, View root,
            MaterialButton button, ConstraintLayout container, LoadingView loadingView, AppCompatImageView imageView, RecyclerView recyclerView, AppCompatTextView countText, AppCompatTextView nameText,
            AppCompatTextView addressText, AppCompatTextView distanceText, AppCompatTextView priceText) {
        // Reserves five observable slots, numbered 0 to 4, for LiveData or observable fields that
        // a subclass registers.
        super(bindingComponent, root, 5);
        this.button = button;
        this.container = container;
        this.loadingView = loadingView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.priceText = priceText;
    }

    public PrireBexViewModel getViewModel() {
        return mViewModel;
    }

    public PrireBexActivity getActivity() {
        return mActivity;
    }

    public abstract void setViewModel(PrireBexViewModel ViewModel);

    public abstract void setActivity(PrireBexActivity Activity);
}
