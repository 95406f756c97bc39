/*
 * Maps reservation-cancellation network responses to app models as RxJava functions, with kind
 * choosing the conversion. Kind 0 turns the cancelled-reservation list into CancelledReservation
 * items in source order. Any other kind reduces a cancel response to one CancelResult. Both
 * branches require the matching collaborator on owner and throw NullPointerException when it is
 * null.
 */
package app.data.mapping;

import session.BookingSession;
import config.ConfigStore;
import app.model.CancelResult;
import app.model.CancelledReservation;
import app.model.CurrencyCode;
import repository.ReservationRepository;
import com.valrevo.staypia.data.network.model.CancelReservationResponse;
import com.valrevo.staypia.data.network.model.CancelledReservationModel;
import com.valrevo.staypia.data.network.model.CancelledReservationResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationCancelMapper implements Function {

    public final int kind;

    public final ReservationRepository owner;

    public ReservationCancelMapper(final ReservationRepository owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(final Object value) {
        switch (kind) {
            case 0:
                final var owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(value, "response");
                final var response = (CancelledReservationResponse) value;
                final Iterable source = response.getReservationInfo();
                final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                final Iterator tmp_iterator = source.iterator();
                while (tmp_iterator.hasNext()) {
                    final Object item = tmp_iterator.next();
                    final var it = (CancelledReservationModel) item;
                    final var model = it;
                    // Checked once per item, so an empty reservation list skips the check and
                    // returns an empty list.
                    Objects.requireNonNull((BookingSession) owner.bookingSession);
                    Intrinsics.checkNotNullParameter(model, "model");
                    final var cityName = model.getCityName();
                    // Falls back to the country name when no city is given
                    final var cityOrCountry = cityName == null ? model.getCountryName() : cityName;
                    // The country name fills both the city slot, when no city is given, and its
                    // own slot. The currency code string is resolved through
                    // CurrencyCode.Companion.fromCode.
                    destination.add(new CancelledReservation(model.getBookingCode(), model.getStatus(), model.getStatusCode(), model.getCheckin(), model.getCheckout(), model.getDuration(), model.getHotelName(), cityOrCountry, model.getCountryName(), model.getTotalRoomPaxCnt(), model.getCancelReason(), model.getBookingCancelDate(), model.getSellingAct(), CurrencyCode.Companion.fromCode(model.getSellingCurrency()), model.getCancelPrice()));
                }
                final var result = (List) destination;
                return result;
            default:
                final var owner_2 = this.owner;
                Intrinsics.checkNotNullParameter(owner_2, "this$0");
                Intrinsics.checkNotNullParameter(value, "response");
                final var response_2 = (CancelReservationResponse) value;
                final var isRefundable = response_2.isCancelAbility();
                Objects.requireNonNull((ConfigStore) owner_2.configStore);
                // An errorCode of 0 gives SUCCESS whatever the cancel ability says. Otherwise the
                // exact string non-refundable gives CANCELLATION_PERIOD_EXPIRED, and anything
                // else, including null, gives FAILURE. Example: errorCode 3 with non-refundable
                // gives CANCELLATION_PERIOD_EXPIRED.
                return (response_2.getErrorCode() == 0) ? CancelResult.SUCCESS :
                        (Intrinsics.areEqual(isRefundable, "non-refundable") ? CancelResult.CANCELLATION_PERIOD_EXPIRED : CancelResult.FAILURE);
        }
    }
}
