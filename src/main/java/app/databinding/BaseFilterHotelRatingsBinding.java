/*
 * Holds one included filter binding per hotel rating, from one to six. There is nothing else: no
 * variables and no observed fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding for the hotel ratings filter: one included filter row per rating.
 */
public abstract class BaseFilterHotelRatingsBinding extends ViewDataBinding {
    public final FilterBinding ratingSix;

    public final FilterBinding ratingFive;

    public final FilterBinding ratingTwo;

    public final FilterBinding ratingFour;

    public final FilterBinding ratingThree;

    public final FilterBinding ratingOne;

    /**
     * The arguments arrive in the order six, five, two, four, three, one, so a caller passing them
     * in numeric order would wire the wrong rows.
     */
    protected BaseFilterHotelRatingsBinding(Object bindingComponent, View root, FilterBinding ratingSix, FilterBinding ratingFive, FilterBinding ratingTwo, FilterBinding ratingFour, FilterBinding ratingThree, FilterBinding ratingOne) {
        // With zero observed local fields, no field change here ever triggers a rebind.
        super(bindingComponent, root, 0);
        this.ratingSix = ratingSix;
        this.ratingFive = ratingFive;
        this.ratingTwo = ratingTwo;
        this.ratingFour = ratingFour;
        this.ratingThree = ratingThree;
        this.ratingOne = ratingOne;
    }
}
