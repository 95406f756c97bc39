/*
 * Abstract base for a binding over a layout with two cards, each made of a constraint layout, a
 * material card, an icon and a title. These views are held as final fields so callers can reach
 * them directly. Concrete subclasses implement the two setters, which receive an inquiry and an
 * inquiry body for the two mutable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import app.model.Inquiry;
import app.model.InquiryBody;

public abstract class CardListBinding extends ViewDataBinding {
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatTextView firstTitle;
    public final AppCompatTextView secondTitle;
    public Inquiry mCardItem;
    public InquiryBody mSummaryItem;

    public CardListBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialCardView materialCardView, MaterialCardView materialCardView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // Zero tells the base class that this binding observes no fields of its own, so
        // field-change callbacks never arrive here.
        super(obj, view, 0);
        firstLayout = constraintLayout;
        secondLayout = constraintLayout2;
        firstCard = materialCardView;
        secondCard = materialCardView2;
        firstIcon = appCompatImageView;
        secondIcon = appCompatImageView2;
        firstTitle = appCompatTextView;
        secondTitle = appCompatTextView2;
    }

    public abstract void setSummaryItem(InquiryBody summaryItem);

    public abstract void setCardItem(Inquiry cardItem);
}
