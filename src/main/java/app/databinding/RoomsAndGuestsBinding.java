/*
 * Binds one room's guest summary row: adult and child counts from a RoomsAndGuestsAdapter.Guests
 * handler, a room label built from count, an icon shown by order, and two included child-age
 * layouts fed the first two child ages. Setters store a value, set one dirty bit and request a
 * rebind, and executeBindings derives labels, enabled states and visibility for the changed parts
 * before it pushes values into the two sub-bindings and runs them in the same pass. Pending-work
 * checks and full refreshes are forwarded to both sub-bindings, so the row counts as settled only
 * when all three are.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import app.guests.RoomsAndGuestsAdapter;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RoomsAndGuestsBinding extends ReservationSummaryBinding  {

    /**
     * Slot 11, the container, holds two includes of partial_child_age bound at slots 12 and 13;
     * the table covers all 16 slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, placed at slots 14 and 15.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(11, new String[] {"partial_child_age", "partial_child_age"},
                new int[] {12, 13},
                new int[] {R.layout.partial_child_age, R.layout.partial_child_age});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_adults, 14);
        sViewsWithIds.put(R.id.cl_child, 15);
    }

    /**
     * Bits: 1 and 2 for changes in the included bindings, 4 count, 8 order, 16 handler, 32 full
     * refresh. Bits 64 to 8192 are never stored here; executeBindings adds them only to its local
     * copy.
     */
    public long mDirtyFlags = -1L;

    public RoomsAndGuestsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16,
                sIncludes, sViewsWithIds));
    }

    private RoomsAndGuestsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[2],
                (LinearLayoutCompat) bindings[11],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[1],
                (DiscountCardBinding) bindings[12],
                (DiscountCardBinding) bindings[13]);

        this.icon1.setTag((Object) null);
        this.icon2.setTag((Object) null);
        this.icon3.setTag((Object) null);
        this.icon4.setTag((Object) null);
        this.icon5.setTag((Object) null);
        this.container.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.label1.setTag((Object) null);
        this.label2.setTag((Object) null);
        this.label3.setTag((Object) null);
        this.label4.setTag((Object) null);
        this.label5.setTag((Object) null);
        // Marks each included binding as contained by this one, so its rebinds run through this
        // binding's executeBindings instead of on their own.
        this.setContainedBinding(this.subBinding1);
        this.setContainedBinding(this.subBinding2);
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.subBinding1.hasPendingBindings()) {
            return true;
        }
        if (this.subBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.subBinding1.invalidateAll();
        this.subBinding2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSubBinding1((DiscountCardBinding) object, fieldId);
            case 1:
                return this.onChangeSubBinding2((DiscountCardBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSubBinding1(DiscountCardBinding subBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeSubBinding2(DiscountCardBinding subBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            this.setCount((Integer) variable);
        } else if (51 == variableId) {
            this.setOrder((Integer) variable);
        } else if (20 == variableId) {
            this.setHandler((RoomsAndGuestsAdapter.Guests) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCount(Integer Count) {
        this.count = Count;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public final void setOrder(Integer Order) {
        this.order = Order;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(51);
        this.requestRebind();
    }

    @Override
    public final void setHandler(RoomsAndGuestsAdapter.Guests Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer localCount = this.count;

        Integer localOrder = this.order;
        RoomsAndGuestsAdapter.Guests localHandler = this.handler;
        String label5AndroidStringRoomsAndGuestsRoomDLabel5GetResourcesGetStringRoomsAndGuestsRoomDLabel5CountJavaLangObjectNull = null;
        boolean orderInt1 = false;
        String label1AndroidStringRoomsAndGuestsAdultsLabel1GetResourcesGetStringRoomsAndGuestsAdultLabel1HandlerAdultsIntegerIconJavaLangStringHandlerAdultsInt1 = null;
        String handlerAdultsJavaLangString = null;
        boolean handlerAdultsInt1 = false;
        boolean iconEnabledHandlerAdultsJavaLangInteger4 = false;
        String label3AndroidStringRoomsAndGuestsChildrenLabel3GetResourcesGetStringRoomsAndGuestsChildLabel3HandlerChildrenIntegerIconJavaLangStringHandlerChildrenJavaLangInteger0 = null;
        List<Integer> handlerChildren = null;
        boolean handlerChildrenIntegerSize1 = false;
        boolean handlerChildrenIntegerSize0JavaLangInteger2 = false;
        boolean handlerChildrenIntegerSize0 = false;
        String handlerChildrenIntegerSize0Label4 = null;
        Integer handlerChildrenRoot = null;
        Integer handlerChildrenIntegerSize1RoomsAndGuestsChildAgeHandlerChildrenIntegerSize1RoomsAndGuestsChildAgeJavaLangInteger0RoomsAndGuestsChildAgeHandlerChildrenJavaLangInteger1HandlerChildren = null;
        Integer subBinding1Value = null;
        Integer subBinding2Value = null;

        if ((dirtyFlags & 36L) != 0L) {
            // read @string/rooms_and_guests_room_d formatted with count
            label5AndroidStringRoomsAndGuestsRoomDLabel5GetResourcesGetStringRoomsAndGuestsRoomDLabel5CountJavaLangObjectNull = String.format(
                    this.label5.getResources().getString(R.string.rooms_and_guests_room_d), new Object[]{localCount});
        }
        // safeUnbox turns a null order into 0, so icon5 stays hidden; an order of 2 shows it.
        if ((dirtyFlags & 40L) != 0L) {
            // read order > 1
            orderInt1 = ViewDataBinding.safeUnbox(localOrder) > 1;
        }
        // Example: adults 1 and children [5]. label2 becomes "1", label1 gets the singular adult
        // string, icon1 is off (1 > 1 fails) and icon2 is on (4 > 1). A size of 1 gives label4
        // "1", turns icon3 and icon4 on (2 > 1) and shows the container, and bit 512 is set so
        // get(0) reads 5.
        if ((dirtyFlags & 48L) != 0L) {
            int handlerAdultsInt0;
            // A null handler counts as 0 adults and no children, which gives a size of 0 below.
            if (localHandler != null) {
                // read handler.adults
                handlerAdultsInt0 = localHandler.getAdults();
                // read handler.children
                handlerChildren = localHandler.getChildren();
            } else {
                handlerAdultsInt0 = 0;
                handlerChildren = null;
            }
            // read String.valueOf(handler.adults)
            handlerAdultsJavaLangString = String.valueOf(handlerAdultsInt0);
            // read handler.adults > 1
            handlerAdultsInt1 = handlerAdultsInt0 > 1;
            // read 4 > handler.adults
            iconEnabledHandlerAdultsJavaLangInteger4 = 4 > handlerAdultsInt0;
            // read handler.adults > 1 ? @string/rooms_and_guests_adults : @string/rooms_and_guests_adult
            label1AndroidStringRoomsAndGuestsAdultsLabel1GetResourcesGetStringRoomsAndGuestsAdultLabel1HandlerAdultsIntegerIconJavaLangStringHandlerAdultsInt1 =
                    handlerAdultsInt1 ?
                            this.label1.getResources().getString(R.string.rooms_and_guests_adults) :
                            this.label1.getResources().getString(R.string.rooms_and_guests_adult);
            if ((dirtyFlags & 48L) != 0L) {
                if (handlerAdultsInt1) {
                    {
                        dirtyFlags |= 2048L;
                    }
                } else {
                    {
                        dirtyFlags |= 1024L;
                    }
                }
            }
            // read handler.children.size()
            int handlerChildrenSize = 0;
            if (handlerChildren != null) {
                handlerChildrenSize = handlerChildren.size();
            }
            // read String.valueOf(handler.children.size())
            handlerChildrenIntegerSize0Label4 = String.valueOf(handlerChildrenSize);
            // read handler.children.size() > 1
            handlerChildrenIntegerSize1 = handlerChildrenSize > 1;
            // read 2 > handler.children.size()
            handlerChildrenIntegerSize0JavaLangInteger2 = 2 > handlerChildrenSize;
            // read handler.children.size() > 0
            handlerChildrenIntegerSize0 = handlerChildrenSize > 0;
            // read handler.children.size() > 1 ? @string/rooms_and_guests_children : @string/rooms_and_guests_child
            label3AndroidStringRoomsAndGuestsChildrenLabel3GetResourcesGetStringRoomsAndGuestsChildLabel3HandlerChildrenIntegerIconJavaLangStringHandlerChildrenJavaLangInteger0 =
                    handlerChildrenIntegerSize1 ?
                            this.label3.getResources().getString(R.string.rooms_and_guests_children) :
                            this.label3.getResources().getString(R.string.rooms_and_guests_child);
            // Bit 8192 is set only when there are at least two children, so get(1) below never
            // runs on a shorter list.
            if ((dirtyFlags & 48L) != 0L) {
                if (handlerChildrenIntegerSize1) {
                    {
                        dirtyFlags |= 128L | 8192L;
                    }
                } else {
                    {
                        dirtyFlags |= 64L | 4096L;
                    }
                }
            }
            // Bit 512 is set only for a non-empty list, which guards get(0) below.
            if ((dirtyFlags & 48L) != 0L) {
                if (handlerChildrenIntegerSize0) {
                    {
                        dirtyFlags |= 512L;
                    }
                } else {
                    {
                        dirtyFlags |= 256L;
                    }
                }
            }
        }

        // read handler.children.get(1)
        if ((dirtyFlags & 8192L) != 0L && handlerChildren != null) {
            handlerChildrenIntegerSize1RoomsAndGuestsChildAgeHandlerChildrenIntegerSize1RoomsAndGuestsChildAgeJavaLangInteger0RoomsAndGuestsChildAgeHandlerChildrenJavaLangInteger1HandlerChildren = handlerChildren.get(1);
        }
        // read handler.children.get(0)
        if ((dirtyFlags & 512L) != 0L && handlerChildren != null) {
            handlerChildrenRoot = handlerChildren.get(0);
        }
        // An include without a child to read gets 0 instead of null; with children [5] the first
        // include gets 5 and the second gets 0.
        if ((dirtyFlags & 48L) != 0L) {
            subBinding1Value = handlerChildrenIntegerSize0 ? handlerChildrenRoot : 0;
            subBinding2Value = handlerChildrenIntegerSize1 ? handlerChildrenIntegerSize1RoomsAndGuestsChildAgeHandlerChildrenIntegerSize1RoomsAndGuestsChildAgeJavaLangInteger0RoomsAndGuestsChildAgeHandlerChildrenJavaLangInteger1HandlerChildren : 0;
        }


        // Enabled states follow the counts: icon1 while adults exceed 1, icon2 while adults are
        // under 4, icon3 while any child exists, and icon4 while there are fewer than 2 children.
        // Each include is shown only when its child exists.
        if ((dirtyFlags & 48L) != 0L) {

            this.icon1.setEnabled(handlerAdultsInt1);
            this.icon2.setEnabled(iconEnabledHandlerAdultsJavaLangInteger4);
            this.icon3.setEnabled(handlerChildrenIntegerSize0);
            this.icon4.setEnabled(handlerChildrenIntegerSize0JavaLangInteger2);
            VisibilityBindingAdapter.setVisible(this.container, handlerChildrenIntegerSize0);
            TextViewBindingAdapter.setText(this.label1, label1AndroidStringRoomsAndGuestsAdultsLabel1GetResourcesGetStringRoomsAndGuestsAdultLabel1HandlerAdultsIntegerIconJavaLangStringHandlerAdultsInt1);
            TextViewBindingAdapter.setText(this.label2, handlerAdultsJavaLangString);
            TextViewBindingAdapter.setText(this.label3, label3AndroidStringRoomsAndGuestsChildrenLabel3GetResourcesGetStringRoomsAndGuestsChildLabel3HandlerChildrenIntegerIconJavaLangStringHandlerChildrenJavaLangInteger0);
            TextViewBindingAdapter.setText(this.label4, handlerChildrenIntegerSize0Label4);
            this.subBinding1.setSecondValue(subBinding1Value);
            VisibilityBindingAdapter.setVisible(this.subBinding1.getRoot(), handlerChildrenIntegerSize0);
            this.subBinding2.setSecondValue(subBinding2Value);
            VisibilityBindingAdapter.setVisible(this.subBinding2.getRoot(), handlerChildrenIntegerSize1);
        }
        if ((dirtyFlags & 40L) != 0L) {

            VisibilityBindingAdapter.setVisible(this.icon5, orderInt1);
        }
        if ((dirtyFlags & 36L) != 0L) {

            TextViewBindingAdapter.setText(this.label5, label5AndroidStringRoomsAndGuestsRoomDLabel5GetResourcesGetStringRoomsAndGuestsRoomDLabel5CountJavaLangObjectNull);
        }
        // The values 0 and 1 never change, so they are pushed only on a full refresh.
        if ((dirtyFlags & 32L) != 0L) {

            this.subBinding1.setFirstValue(0);
            this.subBinding2.setFirstValue(1);
        }
        // Runs after the second values are set, so the includes draw them in this same pass
        // instead of waiting for their own rebind.
        executeBindingsOn(this.subBinding1);
        executeBindingsOn(this.subBinding2);
    }

}
