/*
 * Bundles small RxJava callbacks into one class whose integer kind picks the behaviour, exposed as
 * shared static instances. As a Consumer, kinds 0 and 2 to 6 pass an error to ErrorReporter, kind
 * 26 logs its message, kind 10 records a cancel-reservation tracking event, and the rest print the
 * stack trace. As a Function, kinds 1, 7, 8, 12 and 17 map an inquiry, a wish-list count, a
 * reservation list and password strings, and every other kind checks the user's agreement flags.
 * As a Predicate, every instance passes only non-empty lists.
 */
package app.data.mapping;

import app.error.ErrorReporter;
import app.logging.AppLogger;
import app.model.CreateInquiryResult;
import app.model.Reservation;
import app.model.UserAttributes;
import app.observer.ReservationUiState;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.data.network.model.InquiryModel;
import com.valrevo.staypia.data.network.model.WishListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReactiveCallbacks implements Consumer, Function, Predicate {

    /**
     * Each constant differs only in kind, and the same value steers both accept and apply; for
     * example kind 7 prints a stack trace in accept but parses a count in apply.
     */
    public final static ReactiveCallbacks genericErrorHandler = new ReactiveCallbacks(0);

    public final static ReactiveCallbacks inquiryErrorMapper = new ReactiveCallbacks(1);

    public final static ReactiveCallbacks authErrorHandler = new ReactiveCallbacks(2);

    public final static ReactiveCallbacks signInErrorHandler = new ReactiveCallbacks(3);

    public final static ReactiveCallbacks signUpErrorHandler = new ReactiveCallbacks(4);

    public final static ReactiveCallbacks passwordErrorHandler = new ReactiveCallbacks(5);

    public final static ReactiveCallbacks networkErrorHandler = new ReactiveCallbacks(6);

    public final static ReactiveCallbacks wishListCountParser = new ReactiveCallbacks(7);

    public final static ReactiveCallbacks reservationListMapper = new ReactiveCallbacks(8);

    public final static ReactiveCallbacks stackTraceLogger = new ReactiveCallbacks(9);

    public final static ReactiveCallbacks bookingCancelTracker = new ReactiveCallbacks(10);

    public final static ReactiveCallbacks cancelErrorLogger = new ReactiveCallbacks(11);

    public final static ReactiveCallbacks passwordPatternMatcher = new ReactiveCallbacks(12);

    public final static ReactiveCallbacks destinationErrorLogger = new ReactiveCallbacks(13);

    public final static ReactiveCallbacks searchErrorLogger = new ReactiveCallbacks(14);

    public final static ReactiveCallbacks profileErrorLogger = new ReactiveCallbacks(15);

    public final static ReactiveCallbacks paymentErrorLogger = new ReactiveCallbacks(16);

    public final static ReactiveCallbacks passwordPatternValidator = new ReactiveCallbacks(17);

    public final static ReactiveCallbacks couponErrorLogger = new ReactiveCallbacks(18);

    public final static ReactiveCallbacks reviewErrorLogger = new ReactiveCallbacks(19);

    public final static ReactiveCallbacks notificationErrorLogger = new ReactiveCallbacks(20);

    public final static ReactiveCallbacks inboxErrorLogger = new ReactiveCallbacks(21);

    public final static ReactiveCallbacks miscErrorLogger = new ReactiveCallbacks(22);

    public final static ReactiveCallbacks defaultErrorLogger = new ReactiveCallbacks(23);

    public final static ReactiveCallbacks fallbackErrorLogger = new ReactiveCallbacks(24);

    public final static ReactiveCallbacks membershipErrorLogger = new ReactiveCallbacks(25);

    public final static ReactiveCallbacks signOutErrorLogger = new ReactiveCallbacks(26);

    public final static ReactiveCallbacks bannerErrorLogger = new ReactiveCallbacks(27);

    public final static ReactiveCallbacks eventErrorLogger = new ReactiveCallbacks(28);

    public final static ReactiveCallbacks fallbackErrorHandler = new ReactiveCallbacks(29);

    /**
     * Fixed at construction; values outside 0 to 29 take the default branch in accept and in
     * apply.
     */
    public final int kind;

    public ReactiveCallbacks(final int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(final Object value) {
        // Every branch except 10 casts value to Throwable, so these instances belong in error
        // callbacks; a value of another type throws ClassCastException.
        switch (kind) {
            case 0:
                ErrorReporter.report((Throwable) value);
                break;
            case 1:
                ((Throwable) value).printStackTrace();
                break;
            case 2:
                ErrorReporter.report((Throwable) value);
                break;
            case 3:
                ErrorReporter.report((Throwable) value);
                break;
            case 4:
                ErrorReporter.report((Throwable) value);
                break;
            case 5:
                ErrorReporter.report((Throwable) value);
                break;
            case 6:
                ErrorReporter.report((Throwable) value);
                break;
            case 7:
                ((Throwable) value).printStackTrace();
                break;
            case 8:
                ((Throwable) value).printStackTrace();
                break;
            case 9:
                ((Throwable) value).printStackTrace();
                break;
            case 10:
                // Ignores value entirely, so it can follow any emission; each call records one
                // click event.
                MyTracker.Booking.INSTANCE.click_cancel_reservation();
                break;
            case 11:
                ((Throwable) value).printStackTrace();
                break;
            case 12:
                ((Throwable) value).printStackTrace();
                break;
            case 13:
                ((Throwable) value).printStackTrace();
                break;
            case 14:
                ((Throwable) value).printStackTrace();
                break;
            case 15:
                ((Throwable) value).printStackTrace();
                break;
            case 16:
                ((Throwable) value).printStackTrace();
                break;
            case 17:
                ((Throwable) value).printStackTrace();
                break;
            case 18:
                ((Throwable) value).printStackTrace();
                break;
            case 19:
                ((Throwable) value).printStackTrace();
                break;
            case 20:
                ((Throwable) value).printStackTrace();
                break;
            case 21:
                ((Throwable) value).printStackTrace();
                break;
            case 22:
                ((Throwable) value).printStackTrace();
                break;
            case 23:
                ((Throwable) value).printStackTrace();
                break;
            case 24:
                ((Throwable) value).printStackTrace();
                break;
            case 25:
                ((Throwable) value).printStackTrace();
                break;
            case 26:
                // Only the message reaches the log, not the stack trace; a throwable without a
                // message is logged with the text null.
                final var e = (Throwable) value;
                final var message = e.getMessage();
                AppLogger.log.error("Sampledev signOut Error ( " + message + " )");
                break;
            case 27:
                ((Throwable) value).printStackTrace();
                break;
            case 28:
                ((Throwable) value).printStackTrace();
                break;
            default:
                ((Throwable) value).printStackTrace();
                break;
        }
    }

    @Override
    public boolean test(final Object value) {
        Intrinsics.checkNotNullParameter(value, "it");
        Collection collection = (List) value;
        return !collection.isEmpty();
    }

    @Override
    public Object apply(final Object value) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(value, "it");
                // Only the error description is carried into the result; other fields of the
                // InquiryModel are dropped.
                return new CreateInquiryResult(((InquiryModel) value).getErrorDesc());
            case 7:
                Intrinsics.checkNotNullParameter(value, "it");
                // Integer.parseInt throws NumberFormatException when the total count is null or
                // not a plain decimal integer (12 parses, 12.0 fails), and that exception errors
                // the stream.
                return Integer.parseInt(((WishListResponse) value).getTotalCount());
            case 8:
                Intrinsics.checkNotNullParameter(value, "list");
                final Iterable source = (List) value;
                var target = new ArrayList();
                // The Empty entry is inserted first, so the list always starts with it. Two
                // reservations give Empty, Contents r1, Contents r2, and an empty list gives just
                // Empty.
                target.add(0, ReservationUiState.Empty.INSTANCE);
                final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                final Iterator tmp_iterator = source.iterator();
                while (tmp_iterator.hasNext()) {
                    final Object item = tmp_iterator.next();
                    final var it = (Reservation) item;
                    // Every reservation is wrapped with its second flag set to false.
                    destination.add(new ReservationUiState.Contents(it, false));
                }
                target.addAll((Collection) destination);
                return target;
            case 12:
                Intrinsics.checkNotNullParameter(value, "it");
                // Lookaheads require the whole input to be 8 to 20 characters with at least one
                // digit, one ASCII letter and one of the listed symbols. Example: abcd123! passes,
                // abcd1234 fails for lack of a symbol, and a!1 fails on length. Dot excludes line
                // breaks, so a newline makes the match fail.
                final var pattern = "^.*(?=^.{8,20}$)(?=.*\\d)(?=.*[a-zA-Z])(?=.*[!@#$%^&*()\\-_=+\\[\\]{};:'\",<.>/?\\\\|~`]).*$";
                final var regex = java.util.regex.Pattern.compile(pattern);
                final var s = (String) value;
                final var matcher = regex.matcher(s);
                return matcher.matches();
            case 17:
                Intrinsics.checkNotNullParameter(value, "it");
                // Same pattern and outcome as kind 12; the pattern is compiled again on each call.
                final var pattern2 = "^.*(?=^.{8,20}$)(?=.*\\d)(?=.*[a-zA-Z])(?=.*[!@#$%^&*()\\-_=+\\[\\]{};:'\",<.>/?\\\\|~`]).*$";
                final var regex2 = java.util.regex.Pattern.compile(pattern2);
                final var s2 = (String) value;
                final var matcher2 = regex2.matcher(s2);
                return matcher2.matches();
            default:
                Intrinsics.checkNotNullParameter(value, "attribute");
                final var attribute = (UserAttributes) value;
                // True only when both agreeService and agreePrivacy equal true; a false or absent
                // value in either field gives false.
                return Intrinsics.areEqual(attribute.agreeService, true) && Intrinsics.areEqual(attribute.agreePrivacy, true);
        }
    }
}
