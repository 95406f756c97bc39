/*
 * Bundles small RxJava callbacks for sign-in, search paging and reservation flows into one class,
 * whose integer id, fixed at construction, picks the branch each callback method runs. Callers
 * reuse the static INSTANCE_n objects, one per id from 0 to 29, and pass them to operators as a
 * Consumer, Function, Predicate or Function4. Every branch casts its input to the type that branch
 * expects, so an input of another type fails with ClassCastException. The apply and test branches
 * also reject null through Intrinsics.checkNotNullParameter.
 */
package app.data.mapping;

import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.core.Amplify;

import java.util.List;

import app.model.AuthUserEmailCheckResult;
import app.model.Country;
import app.model.Reservation;
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData;
import androidx.paging.PagingSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ids select branches in apply, accept and test. The four-argument apply method ignores the id
 * entirely.
 */
public final class AuthFunctions implements Consumer, Function, Predicate, Function4 {

    /**
     * Shared instances with no state beyond the id. Few ids have their own branch, so many
     * instances act alike in apply and test but may differ in accept: INSTANCE_3 and INSTANCE_20
     * both take the default apply and test branches, yet INSTANCE_3 forwards errors to onError
     * while INSTANCE_20 prints them.
     */
    public static final AuthFunctions INSTANCE_0 = new AuthFunctions(0);

    public static final AuthFunctions INSTANCE_1 = new AuthFunctions(1);

    public static final AuthFunctions INSTANCE_10 = new AuthFunctions(10);

    public static final AuthFunctions INSTANCE_11 = new AuthFunctions(11);

    public static final AuthFunctions INSTANCE_12 = new AuthFunctions(12);

    public static final AuthFunctions INSTANCE_13 = new AuthFunctions(13);

    public static final AuthFunctions INSTANCE_14 = new AuthFunctions(14);

    public static final AuthFunctions INSTANCE_15 = new AuthFunctions(15);

    public static final AuthFunctions INSTANCE_16 = new AuthFunctions(16);

    public static final AuthFunctions INSTANCE_17 = new AuthFunctions(17);

    public static final AuthFunctions INSTANCE_18 = new AuthFunctions(18);

    public static final AuthFunctions INSTANCE_19 = new AuthFunctions(19);

    public static final AuthFunctions INSTANCE_2 = new AuthFunctions(2);

    public static final AuthFunctions INSTANCE_20 = new AuthFunctions(20);

    public static final AuthFunctions INSTANCE_21 = new AuthFunctions(21);

    public static final AuthFunctions INSTANCE_22 = new AuthFunctions(22);

    public static final AuthFunctions INSTANCE_23 = new AuthFunctions(23);

    public static final AuthFunctions INSTANCE_24 = new AuthFunctions(24);

    public static final AuthFunctions INSTANCE_25 = new AuthFunctions(25);

    public static final AuthFunctions INSTANCE_26 = new AuthFunctions(26);

    public static final AuthFunctions INSTANCE_27 = new AuthFunctions(27);

    public static final AuthFunctions INSTANCE_28 = new AuthFunctions(28);

    public static final AuthFunctions INSTANCE_29 = new AuthFunctions(29);

    public static final AuthFunctions INSTANCE_3 = new AuthFunctions(3);

    public static final AuthFunctions INSTANCE_4 = new AuthFunctions(4);

    public static final AuthFunctions INSTANCE_5 = new AuthFunctions(5);

    public static final AuthFunctions INSTANCE_6 = new AuthFunctions(6);

    public static final AuthFunctions INSTANCE_7 = new AuthFunctions(7);

    public static final AuthFunctions INSTANCE_8 = new AuthFunctions(8);

    public static final AuthFunctions INSTANCE_9 = new AuthFunctions(9);

    /**
     * Branch selector read by apply, accept and test; it cannot change after construction.
     */
    public final int id;

    public AuthFunctions(int i) {
        this.id = i;
    }

    /**
     * Combines login info, terms-and-conditions state and country into one Triple, in that order.
     * The first argument only passes a null check and is then dropped. A null in any of the four
     * positions throws before the Triple is built.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Pair) obj2, "loginInfo");
        Intrinsics.checkNotNullParameter((Pair) obj3, "termsAndCondition");
        Intrinsics.checkNotNullParameter((Country) obj4, "country");
        return new Triple<>((Pair) obj2, (Pair) obj3, (Country) obj4);
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 5, 7 and 14 have their own branch; every other id, including 0, expects an
        // AuthUserEmailCheckResult.
        switch (this.id) {
            case 5:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return new SearchData.SearchResultList(list);
            case 7:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // Converts a Throwable into a PagingSource error result that carries it.
                return new PagingSource.LoadResult.Error<>(th);
            case 14:
                AuthSignInResult authSignInResult = (AuthSignInResult) obj;
                Intrinsics.checkNotNullParameter(authSignInResult, "it");
                // Reduces the sign-in result to its completion flag, boxed as a Boolean.
                return Boolean.valueOf(authSignInResult.isSignInComplete());
            default:
                AuthUserEmailCheckResult authUserEmailCheckResult = (AuthUserEmailCheckResult) obj;
                Intrinsics.checkNotNullParameter(authUserEmailCheckResult, "it");
                // True only for error code 200: a result with code 200 maps to true, and one with
                // code 404 maps to false.
                return Boolean.valueOf(authUserEmailCheckResult.getErrorCode() == 200);
        }
    }

    /**
     * Ids 0 to 4, 6, 8 and 9 hand the error to RxJavaPlugins.onError. Id 12 takes an Integer. All remaining ids
     * print the stack trace.
     */
    @Override
    public final void accept(Object obj) {
        // No branch null-checks its input. A non-Throwable input throws ClassCastException in
        // every branch except 12.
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
                ((Throwable) obj).printStackTrace();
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
                ((Throwable) obj).printStackTrace();
                return;
            case 11:
                ((Throwable) obj).printStackTrace();
                return;
            case 12:
                // Only the cast happens, so a non-Integer input throws ClassCastException and an
                // Integer is simply dropped.
                Integer value = (Integer) obj;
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
        // Only id 10 has its own branch; every other id expects a Boolean.
        switch (this.id) {
            case 10:
                Reservation reservation = (Reservation) obj;
                Intrinsics.checkNotNullParameter(reservation, "it");
                // The reservation is not inspected beyond its null check; the result depends only
                // on whether Amplify reports a current user.
                return Amplify.Auth.getCurrentUser() != null;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bool, "it");
                // Inverts the flag, so used as a filter it lets false through and drops true.
                return !bool.booleanValue();
        }
    }
}
