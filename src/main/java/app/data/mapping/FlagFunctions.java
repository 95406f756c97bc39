/*
 * Gathers RxJava callbacks for hotel search, email and password validation, and selection toggling
 * into one class. An id fixed at construction chooses the branch that apply, accept and test run,
 * and the shared INSTANCE_n fields cover ids 0 to 29. apply maps values (paging errors, pairs,
 * check results, email and password strings, Garsator items), accept disposes of errors, and test
 * filters responses and flags. Each branch casts its input to its expected type, so a mismatched
 * input throws ClassCastException.
 */
package app.data.mapping;

import com.amplifyframework.core.Amplify;
import com.valrevo.staypia.data.network.model.HotelsResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.misc.ConsumableValue;
import app.model.AuthUserPasswordCheckResult;
import app.model.Garsator;
import androidx.paging.PagingSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

/**
 * The id picks a branch across apply, accept and test. Ids without their own apply branch fall to
 * the Garsator toggle, so they need a Garsator input there.
 */
public final class FlagFunctions implements Consumer, Function, Predicate {

    /**
     * Shared instances with no state beyond the id. Ids without a dedicated branch act alike
     * within a method: INSTANCE_4 and INSTANCE_5 both toggle a Garsator in apply and both call
     * onError in accept. INSTANCE_3 differs from them in test, where it checks a HotelsResponse.
     */
    public static final FlagFunctions INSTANCE_0 = new FlagFunctions(0);

    public static final FlagFunctions INSTANCE_1 = new FlagFunctions(1);

    public static final FlagFunctions INSTANCE_10 = new FlagFunctions(10);

    public static final FlagFunctions INSTANCE_11 = new FlagFunctions(11);

    public static final FlagFunctions INSTANCE_12 = new FlagFunctions(12);

    public static final FlagFunctions INSTANCE_13 = new FlagFunctions(13);

    public static final FlagFunctions INSTANCE_14 = new FlagFunctions(14);

    public static final FlagFunctions INSTANCE_15 = new FlagFunctions(15);

    public static final FlagFunctions INSTANCE_16 = new FlagFunctions(16);

    public static final FlagFunctions INSTANCE_17 = new FlagFunctions(17);

    public static final FlagFunctions INSTANCE_18 = new FlagFunctions(18);

    public static final FlagFunctions INSTANCE_19 = new FlagFunctions(19);

    public static final FlagFunctions INSTANCE_2 = new FlagFunctions(2);

    public static final FlagFunctions INSTANCE_20 = new FlagFunctions(20);

    public static final FlagFunctions INSTANCE_21 = new FlagFunctions(21);

    public static final FlagFunctions INSTANCE_22 = new FlagFunctions(22);

    public static final FlagFunctions INSTANCE_23 = new FlagFunctions(23);

    public static final FlagFunctions INSTANCE_24 = new FlagFunctions(24);

    public static final FlagFunctions INSTANCE_25 = new FlagFunctions(25);

    public static final FlagFunctions INSTANCE_26 = new FlagFunctions(26);

    public static final FlagFunctions INSTANCE_27 = new FlagFunctions(27);

    public static final FlagFunctions INSTANCE_28 = new FlagFunctions(28);

    public static final FlagFunctions INSTANCE_29 = new FlagFunctions(29);

    public static final FlagFunctions INSTANCE_3 = new FlagFunctions(3);

    public static final FlagFunctions INSTANCE_4 = new FlagFunctions(4);

    public static final FlagFunctions INSTANCE_5 = new FlagFunctions(5);

    public static final FlagFunctions INSTANCE_6 = new FlagFunctions(6);

    public static final FlagFunctions INSTANCE_7 = new FlagFunctions(7);

    public static final FlagFunctions INSTANCE_8 = new FlagFunctions(8);

    public static final FlagFunctions INSTANCE_9 = new FlagFunctions(9);

    /**
     * Branch selector for all three methods, fixed for the instance's lifetime.
     */
    public final int id;

    public FlagFunctions(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 2, 8, 10, 12, 16 and 21 have their own branches, and 12 and 21 run the same email
        // check.
        switch (this.id) {
            case 2:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                return new PagingSource.LoadResult.Error<>(th);
            case 8:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                return new ConsumableValue(pair);
            case 10:
                AuthUserPasswordCheckResult authUserPasswordCheckResult = (AuthUserPasswordCheckResult) obj;
                Intrinsics.checkNotNullParameter(authUserPasswordCheckResult, "it");
                // True only when the password check reports error code 0; any nonzero code, such
                // as 1, maps to false.
                return Boolean.valueOf(authUserPasswordCheckResult.getErrorCode() == 0);
            case 12:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                Pattern compile = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}");
                Matcher matcher = compile.matcher(str);
                return Boolean.valueOf(matcher.matches());
            case 16:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                // Whole-string password check. The lookahead (?=^.{8,20}$) limits the length to 8
                // to 20 characters, and the other lookaheads require at least one digit, one ASCII
                // letter and one listed symbol. "abc12345!" passes, "abcdefgh1" fails for lack of
                // a symbol, and "a1!" fails as too short.
                Pattern compile2 = Pattern.compile("^.*(?=^.{8,20}$)(?=.*\\d)(?=.*[a-zA-Z])(?=.*[!@#$%^&*()\\-_=+\\[\\]{};:'\",<.>/?\\\\|~`]).*$");
                Matcher matcher2 = compile2.matcher(str2);
                return Boolean.valueOf(matcher2.matches());
            case 21:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                // Same pattern as id 12, so both ids accept and reject exactly the same strings.
                Pattern compile3 = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}");
                Matcher matcher3 = compile3.matcher(str3);
                return Boolean.valueOf(matcher3.matches());
            default:
                Garsator garsator = (Garsator) obj;
                Intrinsics.checkNotNullParameter(garsator, "it");
                // Flips the item's select flag in place and returns the same object, so every
                // holder of that Garsator sees the change. Applying it twice restores the original
                // state.
                garsator.setSelect(!garsator.getSelect());
                return garsator;
        }
    }

    /**
     * Ids 0, 1 and 4 to 7 hand the error to RxJavaPlugins.onError; all other ids print the stack trace.
     */
    @Override
    public final void accept(Object obj) {
        // Every branch casts to Throwable, including the printing ones, so a non-Throwable input
        // throws ClassCastException.
        switch (this.id) {
            case 0:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 1:
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 2:
                ((Throwable) obj).printStackTrace();
                return;
            case 3:
                ((Throwable) obj).printStackTrace();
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
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 8:
                ((Throwable) obj).printStackTrace();
                return;
            case 9:
                ((Throwable) obj).printStackTrace();
                return;
            case 10:
                ((Throwable) obj).printStackTrace();
                return;
            case 11:
                ((Throwable) obj).printStackTrace();
                return;
            case 12:
                ((Throwable) obj).printStackTrace();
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

    @Override
    public final boolean test(Object obj) {
        // Only ids 3 and 9 have their own branches; the rest expect a Boolean.
        switch (this.id) {
            case 3:
                HotelsResponse hotelsResponse = (HotelsResponse) obj;
                Intrinsics.checkNotNullParameter(hotelsResponse, "it");
                // Passes a response that is complete or still has results. Only an incomplete
                // response with an empty result list is filtered out.
                return hotelsResponse.isComplete() || !hotelsResponse.getResults().isEmpty();
            case 9:
                Triple triple = (Triple) obj;
                Intrinsics.checkNotNullParameter(triple, "it");
                // The triple is only null-checked; the outcome depends on whether Amplify reports
                // a current user.
                return Amplify.Auth.getCurrentUser() != null;
            default:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bool2, "isWishedHotel");
                // Negates the flag: true yields false, so as a filter it keeps only false values.
                return !bool2.booleanValue();
        }
    }
}
