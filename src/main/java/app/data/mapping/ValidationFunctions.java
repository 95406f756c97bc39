/*
 * Holds RxJava mapping and error callbacks for validation and list shaping, with an id fixed at
 * construction selecting the branch that apply and accept run. apply reverses lists, builds a
 * header-plus-items list of cancelled reservations, runs password, email and six-digit code
 * checks, and maps a password check result or a Boolean. accept routes errors either to
 * RxJavaPlugins.onError or to printStackTrace. The shared INSTANCE_n fields cover ids 0 to 29, and
 * a mismatched input type throws ClassCastException.
 */
package app.data.mapping;

import com.valrevo.staypia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.list.ListItems.HeaderItem;
import app.list.ListItems.ItemWrapper;
import app.model.AuthUserPasswordCheckResult;
import app.model.CancelledReservation;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationFunctions implements Consumer<Object>, Function<Object, Object> {

    /**
     * Shared instances with no state beyond the id. INSTANCE_0 and INSTANCE_20 both take the
     * default apply branch, yet in accept the first forwards errors to onError and the second
     * prints them.
     */
    public static final ValidationFunctions INSTANCE_0 = new ValidationFunctions(0);

    public static final ValidationFunctions INSTANCE_1 = new ValidationFunctions(1);

    public static final ValidationFunctions INSTANCE_10 = new ValidationFunctions(10);

    public static final ValidationFunctions INSTANCE_11 = new ValidationFunctions(11);

    public static final ValidationFunctions INSTANCE_12 = new ValidationFunctions(12);

    public static final ValidationFunctions INSTANCE_13 = new ValidationFunctions(13);

    public static final ValidationFunctions INSTANCE_14 = new ValidationFunctions(14);

    public static final ValidationFunctions INSTANCE_15 = new ValidationFunctions(15);

    public static final ValidationFunctions INSTANCE_16 = new ValidationFunctions(16);

    public static final ValidationFunctions INSTANCE_17 = new ValidationFunctions(17);

    public static final ValidationFunctions INSTANCE_18 = new ValidationFunctions(18);

    public static final ValidationFunctions INSTANCE_19 = new ValidationFunctions(19);

    public static final ValidationFunctions INSTANCE_2 = new ValidationFunctions(2);

    public static final ValidationFunctions INSTANCE_20 = new ValidationFunctions(20);

    public static final ValidationFunctions INSTANCE_21 = new ValidationFunctions(21);

    public static final ValidationFunctions INSTANCE_22 = new ValidationFunctions(22);

    public static final ValidationFunctions INSTANCE_23 = new ValidationFunctions(23);

    public static final ValidationFunctions INSTANCE_24 = new ValidationFunctions(24);

    public static final ValidationFunctions INSTANCE_25 = new ValidationFunctions(25);

    public static final ValidationFunctions INSTANCE_26 = new ValidationFunctions(26);

    public static final ValidationFunctions INSTANCE_27 = new ValidationFunctions(27);

    public static final ValidationFunctions INSTANCE_28 = new ValidationFunctions(28);

    public static final ValidationFunctions INSTANCE_29 = new ValidationFunctions(29);

    public static final ValidationFunctions INSTANCE_3 = new ValidationFunctions(3);

    public static final ValidationFunctions INSTANCE_4 = new ValidationFunctions(4);

    public static final ValidationFunctions INSTANCE_5 = new ValidationFunctions(5);

    public static final ValidationFunctions INSTANCE_6 = new ValidationFunctions(6);

    public static final ValidationFunctions INSTANCE_7 = new ValidationFunctions(7);

    public static final ValidationFunctions INSTANCE_8 = new ValidationFunctions(8);

    public static final ValidationFunctions INSTANCE_9 = new ValidationFunctions(9);

    /**
     * Branch selector, fixed after construction.
     */
    public final int id;

    public ValidationFunctions(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 7, 13, 17, 18, 19 and 23 have their own branches; every other id expects a Boolean.
        switch (this.id) {
            case 7:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // Reverses element order, so [a, b, c] becomes [c, b, a].
                return CollectionsKt.reversed(list);
            case 13:
                Iterable iterable2 = (List) obj;
                Intrinsics.checkNotNullParameter(iterable2, "list");
                ArrayList arrayList = new ArrayList();
                // The header always comes first, followed by one wrapper per entry.
                arrayList.add(0, HeaderItem.INSTANCE);
                // collectionSizeOrDefault sizes this from the input when the input is a
                // Collection, and uses 10 otherwise.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    // Each element must be a CancelledReservation. Three reservations give four
                    // items in total, the header plus three wrappers, and an empty list gives only
                    // the header.
                    arrayList2.add(new ItemWrapper((CancelledReservation) it.next()));
                }
                arrayList.addAll(arrayList2);
                return arrayList;
            case 17:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                // Whole-string password check of 8 to 20 characters that must include a digit, an
                // ASCII letter and one listed symbol. "Passw0rd!" passes, "Password1" fails for
                // lack of a symbol, and any 21-character string fails on length.
                Pattern compile3 = Pattern.compile("^.*(?=^.{8,20}$)(?=.*\\d)(?=.*[a-zA-Z])(?=.*[!@#$%^&*()\\-_=+\\[\\]{};:'\",<.>/?\\\\|~`]).*$");
                Matcher matcher3 = compile3.matcher(str4);
                return Boolean.valueOf(matcher3.matches());
            case 18:
                AuthUserPasswordCheckResult authUserPasswordCheckResult = (AuthUserPasswordCheckResult) obj;
                Intrinsics.checkNotNullParameter(authUserPasswordCheckResult, "it");
                // Error code 0 maps to true; any other code maps to false.
                return Boolean.valueOf(authUserPasswordCheckResult.getErrorCode() == 0);
            case 19:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                Pattern compile = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}");
                Matcher matcher = compile.matcher(str);
                return Boolean.valueOf(matcher.matches());
            case 23:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                // Exactly six ASCII digits: "012345" passes, while "12345", "1234567" and "12a456"
                // fail.
                Pattern compile2 = Pattern.compile("^[0-9]{6}$");
                Matcher matcher2 = compile2.matcher(str3);
                return Boolean.valueOf(matcher2.matches());
            default:
                Intrinsics.checkNotNullParameter((Boolean) obj, "it");
                // The flag's value is ignored, so true and false both map to the same string
                // resource id.
                return Integer.valueOf(R.string.email_register_please_enter_a_valid_email_address);
        }
    }

    /**
     * Ids 0 to 6 and 8 to 12 hand the error to RxJavaPlugins.onError. Id 7 and ids from 13 upward print the stack
     * trace. The input must be a Throwable for every id.
     */
    @Override
    public final void accept(Object obj) {
        // A non-Throwable input throws ClassCastException in every branch.
        switch (this.id) {
            case 0:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 1:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 2:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 3:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 4:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 5:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 6:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 7:
                ((Throwable) obj).printStackTrace();
                return;
            case 8:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 9:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 10:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 11:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 12:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 13:
                ((Throwable) obj).printStackTrace();
                return;
            case 14:
                ((Throwable) obj).printStackTrace();
                return;
            case 15:
                ((Throwable) obj).printStackTrace();
                return;
            case 16:
                ((Throwable) obj).printStackTrace();
                return;
            case 17:
                ((Throwable) obj).printStackTrace();
                return;
            case 18:
                ((Throwable) obj).printStackTrace();
                return;
            case 19:
                ((Throwable) obj).printStackTrace();
                return;
            case 20:
                ((Throwable) obj).printStackTrace();
                return;
            case 21:
                ((Throwable) obj).printStackTrace();
                return;
            case 22:
                ((Throwable) obj).printStackTrace();
                return;
            case 23:
                ((Throwable) obj).printStackTrace();
                return;
            case 24:
                ((Throwable) obj).printStackTrace();
                return;
            case 25:
                ((Throwable) obj).printStackTrace();
                return;
            case 26:
                ((Throwable) obj).printStackTrace();
                return;
            case 27:
                ((Throwable) obj).printStackTrace();
                return;
            case 28:
                ((Throwable) obj).printStackTrace();
                return;
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
