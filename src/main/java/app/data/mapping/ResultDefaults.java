package app.data.mapping;

import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.valrevo.staypia.data.network.model.ResponseModel;

import java.util.List;

import app.model.HotelList;
import app.model.UserAttributes;
import app.search.RecentSearches;
import c2.b_2;
import mi.e_2;
import qh.c_2;

/**
 * Ten two-argument functions share one class. The id chosen at construction picks the branch that
 * e runs, and any id above 8 takes the default branch.
 */
public final class ResultDefaults implements c_2 {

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

    public final int id;

    public ResultDefaults(int i) {
        this.id = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.id) {
            // Returns the sign-in result unchanged; the list argument is only passed to b_2.m.
            case 0:
                AuthSignInResult authSignInResult = (AuthSignInResult) obj;
                b_2.m(authSignInResult, "signInResult");
                b_2.m((List) obj2, "<anonymous parameter 1>");
                return authSignInResult;
            // Keeps just the user id and username; the first argument is only passed to b_2.m.
            case 1:
                b_2.m(obj, "<anonymous parameter 0>");
                AuthUser authUser = (AuthUser) obj2;
                b_2.m(authUser, "user");
                String userId = authUser.getUserId();
                String username = authUser.getUsername();
                return new e_2<>(userId, username);
            // Cases 2, 4 and 5 return the second argument unchanged and drop the first.
            case 2:
                b_2.m(obj, "<anonymous parameter 0>");
                String str = (String) obj2;
                b_2.m(str, "email");
                return str;
            // Argument order is kept in the result: attributes first, response second.
            case 3:
                UserAttributes userAttributes = (UserAttributes) obj;
                ResponseModel responseModel = (ResponseModel) obj2;
                b_2.m(userAttributes, "a");
                b_2.m(responseModel, "b");
                return new e_2<>(userAttributes, responseModel);
            case 4:
                b_2.m(obj, "<anonymous parameter 0>");
                Boolean bool = (Boolean) obj2;
                b_2.m(bool, "isLoginUser");
                return bool;
            case 5:
                b_2.m(obj, "<anonymous parameter 0>");
                List list = (List) obj2;
                b_2.m(list, "selectedReservations");
                return list;
            case 6:
                List list2 = (List) obj;
                List list3 = (List) obj2;
                b_2.m(list2, "wishHotelIdList");
                b_2.m(list3, "hotels");
                return new e_2<>(list2, list3);
            // Id 7 and the default branch build the same result from two HotelList values, list
            // first and availability second.
            case 7:
                HotelList hotelList = (HotelList) obj;
                HotelList hotelList2 = (HotelList) obj2;
                b_2.m(hotelList, "hotelList");
                b_2.m(hotelList2, "hotelListAvailability");
                return new e_2<>(hotelList, hotelList2);
            case 8:
                String str2 = (String) obj;
                RecentSearches recentSearches = (RecentSearches) obj2;
                b_2.m(str2, "search");
                b_2.m(recentSearches, "historyList");
                return new e_2<>(str2, recentSearches);
            // The casts throw ClassCastException when an id is paired with arguments of other
            // types.
            default:
                HotelList hotelList3 = (HotelList) obj;
                HotelList hotelList4 = (HotelList) obj2;
                b_2.m(hotelList3, "hotelList");
                b_2.m(hotelList4, "hotelListAvailability");
                return new e_2<>(hotelList3, hotelList4);
        }
    }
}
