package app.list;

import app.model.CancelledReservation;

/**
 * Rows of the cancelled-reservations list: one header row first, then one row per cancelled
 * reservation (see ValidationFunctions id 13, which builds that list).
 */
public abstract class ListItems {

    private ListItems() {
    }

    /** The single header row at the top of the list. */
    public static final class HeaderItem extends ListItems {
        public static final HeaderItem INSTANCE = new HeaderItem();

        private HeaderItem() {
        }
    }

    /** A row showing one cancelled reservation. */
    public static final class ItemWrapper extends ListItems {
        public final CancelledReservation reservation;

        public ItemWrapper(CancelledReservation reservation) {
            this.reservation = reservation;
        }
    }
}
