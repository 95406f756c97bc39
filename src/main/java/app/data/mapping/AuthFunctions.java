package app.data.mapping;

import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.core.Amplify;

import java.util.List;

import app.model.AuthUserEmailCheckResult;
import app.model.Country;
import app.model.Reservation;
import app.search.SearchResultList;
import c2.b_2;
import h1.v1_2;
import hi.a_2;

/**
 * Ids select branches in apply, accept and test. The four-argument a method ignores the id
 * entirely.
 */
public final class AuthFunctions implements qh.e_2, qh.h_2, qh.j_2, qh.g_2 {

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

    public final int id;

    public AuthFunctions(int i) {
        this.id = i;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        b_2.m(obj, "<anonymous parameter 0>");
        b_2.m((mi.e_2) obj2, "loginInfo");
        b_2.m((mi.e_2) obj3, "termsAndCondition");
        b_2.m((Country) obj4, "country");
        return new mi.h_2<>((mi.e_2) obj2, (mi.e_2) obj3, (Country) obj4);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            // Wraps the list as given, without copying or filtering it.
            case 5:
                List list = (List) obj;
                b_2.m(list, "it");
                return new SearchResultList(list);
            case 7:
                Throwable th = (Throwable) obj;
                b_2.m(th, "it");
                return new v1_2.b_2.a_2<>(th);
            // True only when Amplify reports the sign-in as complete; an unfinished multi-step
            // sign-in gives false.
            case 14:
                AuthSignInResult authSignInResult = (AuthSignInResult) obj;
                b_2.m(authSignInResult, "it");
                return Boolean.valueOf(authSignInResult.isSignInComplete());
            // Every id without its own branch expects an email check result. Here success means
            // errorCode 200, unlike the password checks that compare against 0.
            default:
                AuthUserEmailCheckResult authUserEmailCheckResult = (AuthUserEmailCheckResult) obj;
                b_2.m(authUserEmailCheckResult, "it");
                return Boolean.valueOf(authUserEmailCheckResult.errorCode == 200);
        }
    }

    /**
     * Ids 0 to 4, 6, 8 and 9 hand the error to a_2.b. Id 12 takes an Integer. All remaining ids
     * print the stack trace.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                a_2.b((Throwable) obj);
                return;
            case 1:
                a_2.b((Throwable) obj);
                return;
            case 2:
                a_2.b((Throwable) obj);
                return;
            case 3:
                a_2.b((Throwable) obj);
                return;
            case 4:
                a_2.b((Throwable) obj);
                return;
            case 5:
                ((Throwable) obj).printStackTrace();
                return;
            case 6:
                a_2.b((Throwable) obj);
                return;
            case 7:
                ((Throwable) obj).printStackTrace();
                return;
            case 8:
                a_2.b((Throwable) obj);
                return;
            case 9:
                a_2.b((Throwable) obj);
                return;
            case 10:
                ((Throwable) obj).printStackTrace();
                return;
            case 11:
                ((Throwable) obj).printStackTrace();
                return;
            // The value is only cast, so a non-Integer input throws ClassCastException and an
            // Integer is otherwise ignored.
            case 12:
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
        switch (this.id) {
            // The reservation is not inspected. It passes only while Amplify reports a current
            // user.
            case 10:
                Reservation reservation = (Reservation) obj;
                b_2.m(reservation, "it");
                return Amplify.Auth.getCurrentUser() != null;
            // Passes only false values; true is filtered out.
            default:
                Boolean bool = (Boolean) obj;
                b_2.m(bool, "it");
                return !bool.booleanValue();
        }
    }
}
