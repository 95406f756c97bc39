/*
 * Counterpart of DecrementGuestsListener for the same guests row: type 0 raises the count shown in
 * label2 by one and reports the updated guests with the adapter position, and any other type
 * reports a child-age selection with index 1.
 */
package app.guests;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IncrementGuestsListener implements View.OnClickListener {
    public final RoomsAndGuestsAdapter.GuestsViewHolder owner;
    public final int type;

    public IncrementGuestsListener(RoomsAndGuestsAdapter.GuestsViewHolder guestsViewHolder, int i) {
        this.type = i;
        this.owner = guestsViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                RoomsAndGuestsAdapter.GuestsViewHolder holder = this.owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                RoomsAndGuestsAdapter.Guests guests = holder.guests;
                if (guests == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("guests");
                    // throwUninitializedPropertyAccessException always throws for an unset Kotlin
                    // lateinit property; throw null just ends the branch for Java.
                    throw null;
                }
                // A label of "2" gives copy(3, children), keeping the current children; parseInt
                // throws NumberFormatException on non-numeric text.
                holder.guests = guests.copy(
                        Integer.parseInt(holder.getBinding().label2.getText().toString()) + 1, guests.getChildren());
                RoomsAndGuestsAdapter.GuestsViewHolder.OnGuestsChangedListener listener = holder.getGuestsChangedListener();
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onChangeGuestsListener");
                    throw null;
                }
                int adapterPosition = holder.getBindingAdapterPosition();
                // The position is checked only after holder.guests has been replaced, so at -1 the
                // holder keeps the raised count while the listener is not called.
                if (adapterPosition == -1) {
                    return;
                }
                RoomsAndGuestsAdapter.Guests updatedGuests = holder.guests;
                if (updatedGuests == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("guests");
                    throw null;
                }
                listener.onGuestsChanged(adapterPosition, updatedGuests);
                return;
            }
            default:
                RoomsAndGuestsAdapter.GuestsViewHolder holder = this.owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Integer position = holder.getBindingAdapterPosition();
                // Maps -1 to null so a row without a position is ignored; at position 3 this calls
                // onChildAgeSelected(3, 1).
                if ((position.intValue() != -1 ? 1 : 0) == 0) {
                    position = null;
                }
                if (position != null) {
                    int adapterPosition = position.intValue();
                    RoomsAndGuestsAdapter.GuestsViewHolder.OnChildAgeSelectedListener listener = holder.getChildAgeListener();
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onChildAgeClickListener");
                        throw null;
                    } else {
                        listener.onChildAgeSelected(adapterPosition, 1);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
