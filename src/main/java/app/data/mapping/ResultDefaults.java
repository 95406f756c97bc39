/*
 * Combines two values into one result as a BiFunction for RxJava operators, with an id fixed at
 * construction choosing how. Some ids join both inputs into a kotlin Pair in argument order, and
 * others keep one input and discard the other after a null check. Each branch casts its arguments
 * to the types it expects and rejects nulls through Intrinsics.checkNotNullParameter, so
 * mismatched or null inputs throw before any result is built.
 */
package app.data.mapping;

import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.valrevo.staypia.data.network.model.ResponseModel;

import java.util.List;

import app.model.HotelList;
import app.model.UserAttributes;
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData;
import io.reactivex.rxjava3.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ten two-argument functions share one class. The id chosen at construction picks the branch that
 * apply runs, and any id above 8 takes the default branch.
 */
public final class ResultDefaults implements BiFunction {

    /**
     * Shared instances with no state beyond the id, one per id from 0 to 9; INSTANCE_9 runs the
     * default branch.
     */
    public static final ResultDefaults INSTANCE_0 = new ResultDefaults(0);

    public static final ResultDefaults INSTANCE_1 = new ResultDefaults(1);

    public static final ResultDefaults INSTANCE_2 = new ResultDefaults(2);

    public static final ResultDefaults INSTANCE_3 = new ResultDefaults(3);

    public static final ResultDefaults INSTANCE_4 = new ResultDefaults(4);

    public static final ResultDefaults INSTANCE_5 = new ResultDefaults(5);

    public static final ResultDefaults INSTANCE_6 = new ResultDefaults(6);

    public static final ResultDefaults INSTANCE_7 = new ResultDefaults(7);

    public static final ResultDefaults INSTANCE_8 = new ResultDefaults(8);

    public static final ResultDefaults INSTANCE_9 = new ResultDefaults(9);

    /**
     * Selects the apply branch and stays fixed for the instance's lifetime.
     */
    public final int id;

    public ResultDefaults(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.id) {
            // Returns the sign-in result unchanged; the list argument is only passed to checkNotNullParameter.
            case 0:
                AuthSignInResult authSignInResult = (AuthSignInResult) obj;
                Intrinsics.checkNotNullParameter(authSignInResult, "signInResult");
                Intrinsics.checkNotNullParameter((List) obj2, "<anonymous parameter 1>");
                return authSignInResult;
            // Keeps just the user id and username; the first argument is only passed to checkNotNullParameter.
            case 1:
                Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 0>");
                AuthUser authUser = (AuthUser) obj2;
                Intrinsics.checkNotNullParameter(authUser, "user");
                String userId = authUser.getUserId();
                String username = authUser.getUsername();
                return new Pair<>(userId, username);
            // Keeps only the email string from the second argument; the first argument is only
            // null-checked.
            case 2:
                Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 0>");
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(str, "email");
                return str;
            // Pairs the user attributes with the response model, keeping the first argument first.
            case 3:
                UserAttributes userAttributes = (UserAttributes) obj;
                ResponseModel responseModel = (ResponseModel) obj2;
                Intrinsics.checkNotNullParameter(userAttributes, "a");
                Intrinsics.checkNotNullParameter(responseModel, "b");
                return new Pair<>(userAttributes, responseModel);
            // Passes the login-user flag through and discards the first argument after its null
            // check.
            case 4:
                Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 0>");
                Boolean bool = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(bool, "isLoginUser");
                return bool;
            // Passes the selected reservations list through, discarding the first argument after
            // its null check.
            case 5:
                Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 0>");
                List list = (List) obj2;
                Intrinsics.checkNotNullParameter(list, "selectedReservations");
                return list;
            // Pairs the wish hotel id list with the hotel list, in argument order.
            case 6:
                List list2 = (List) obj;
                List list3 = (List) obj2;
                Intrinsics.checkNotNullParameter(list2, "wishHotelIdList");
                Intrinsics.checkNotNullParameter(list3, "hotels");
                return new Pair<>(list2, list3);
            // Pairs the hotel list with its availability list. The default branch does exactly the
            // same, so ids 7 and 9 give identical results.
            case 7:
                HotelList hotelList = (HotelList) obj;
                HotelList hotelList2 = (HotelList) obj2;
                Intrinsics.checkNotNullParameter(hotelList, "hotelList");
                Intrinsics.checkNotNullParameter(hotelList2, "hotelListAvailability");
                return new Pair<>(hotelList, hotelList2);
            // Pairs the search string with the recent-search history.
            case 8:
                String str2 = (String) obj;
                SearchData.RecentSearches recentSearches = (SearchData.RecentSearches) obj2;
                Intrinsics.checkNotNullParameter(str2, "search");
                Intrinsics.checkNotNullParameter(recentSearches, "historyList");
                return new Pair<>(str2, recentSearches);
            default:
                HotelList hotelList3 = (HotelList) obj;
                HotelList hotelList4 = (HotelList) obj2;
                Intrinsics.checkNotNullParameter(hotelList3, "hotelList");
                Intrinsics.checkNotNullParameter(hotelList4, "hotelListAvailability");
                return new Pair<>(hotelList3, hotelList4);
        }
    }
}
