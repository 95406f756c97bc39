/*
 * Abstract binding for a layout with five icons, five labels, a LinearLayoutCompat container and
 * two DiscountCardBinding instances. It is bound to a count, an order and a
 * RoomsAndGuestsAdapter.Guests handler. The constructor stores every view and sub-binding in a
 * final field. The three bound values are exposed through getters, while the abstract setters
 * leave assigning and refreshing them to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.guests.RoomsAndGuestsAdapter;

public abstract class ReservationSummaryBinding extends ViewDataBinding {
    /**
     * A boxed Integer, so it stays null until setCount assigns it, and the getter returns it
     * without any default. The same holds for order.
     */
    protected Integer count;
    public Integer getCount() {
        return count;
    }
    protected Integer order;
    public Integer getOrder() {
        return order;
    }
    protected RoomsAndGuestsAdapter.Guests handler;
    public RoomsAndGuestsAdapter.Guests getHandler() {
        return handler;
    }
    public final androidx.appcompat.widget.AppCompatImageView icon1;
    public final androidx.appcompat.widget.AppCompatImageView icon2;
    public final androidx.appcompat.widget.AppCompatImageView icon3;
    public final androidx.appcompat.widget.AppCompatImageView icon4;
    public final androidx.appcompat.widget.AppCompatImageView icon5;
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final androidx.appcompat.widget.AppCompatTextView label1;
    public final androidx.appcompat.widget.AppCompatTextView label2;
    public final androidx.appcompat.widget.AppCompatTextView label3;
    public final androidx.appcompat.widget.AppCompatTextView label4;
    public final androidx.appcompat.widget.AppCompatTextView label5;
    /**
     * Two separate DiscountCardBinding objects are held next to the plain views, and both are
     * fixed at construction.
     */
    public final DiscountCardBinding subBinding1;
    public final DiscountCardBinding subBinding2;

    public abstract void setCount(@Nullable Integer count);

    public abstract void setOrder(@Nullable Integer order);

    public abstract void setHandler(@Nullable RoomsAndGuestsAdapter.Guests handler);

    /**
     * This constructor will be called by child classes.
     */
    public ReservationSummaryBinding(Object _bindingComponent, View _root,
            androidx.appcompat.widget.AppCompatImageView icon1,
            androidx.appcompat.widget.AppCompatImageView icon2,
            androidx.appcompat.widget.AppCompatImageView icon3,
            androidx.appcompat.widget.AppCompatImageView icon4,
            androidx.appcompat.widget.AppCompatImageView icon5,
            androidx.appcompat.widget.LinearLayoutCompat container,
            androidx.appcompat.widget.AppCompatTextView label1,
            androidx.appcompat.widget.AppCompatTextView label2,
            androidx.appcompat.widget.AppCompatTextView label3,
            androidx.appcompat.widget.AppCompatTextView label4,
            androidx.appcompat.widget.AppCompatTextView label5,
            DiscountCardBinding subBinding1,
            DiscountCardBinding subBinding2) {
        // Reserves 2 observed-field slots in ViewDataBinding for a subclass to register into.
        super(_bindingComponent, _root, 2);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.subBinding1 = subBinding1;
        this.subBinding2 = subBinding2;
    }
}
