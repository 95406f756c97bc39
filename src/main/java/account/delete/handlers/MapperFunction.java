/*
 * Combines two values into one through the BiFunction2 interface. Its behaviour is picked by a
 * branch number, fixed in each of six shared instances. Most branches wrap their two inputs in a
 * Pair2 in argument order. Branch 0 derives a second name from an AuthUser, branch 1 returns only
 * its second argument, and the last branch rebuilds a Pair2 inside a ConsumableValue. Every branch
 * checks both arguments for null through Kotlin intrinsics, even when it ignores the first one.
 */
package account.delete.handlers;

import com.amplifyframework.auth.AuthUser;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import app.model.HotelList;
import app.misc.ConsumableValue;
import app.text.lines.StringStartsWith;
import common.Pair2;
import functions.BiFunction2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MapperFunction implements BiFunction2 {
    /**
     * Each static instance fixes one branch from 0 to 5. Branch 5, and any number outside that
     * range, reaches the default case.
     */
    public static final MapperFunction authUserMapper = new MapperFunction(0);
    public static final MapperFunction emailMapper = new MapperFunction(1);
    public static final MapperFunction listPairMapper = new MapperFunction(2);
    public static final MapperFunction inquiryPairMapper = new MapperFunction(3);
    public static final MapperFunction hotelListPairMapper = new MapperFunction(4);
    public static final MapperFunction dateEventMapper = new MapperFunction(5);
    public final int branch;

    public MapperFunction(int i10) {
        this.branch = i10;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        String removePrefix;
        switch (this.branch) {
            case 0:
                Object obj3 = obj;
                AuthUser authUser = (AuthUser) obj2;
                // The first argument is only checked for null and then ignored.
                Intrinsics.checkNotNullParameter(obj3, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(authUser, "user");
                String username = authUser.getUsername();
                String username2 = authUser.getUsername();
                Intrinsics.checkNotNullExpressionValue(username2, "user.username");
                // removePrefix is called with the prefix kakao_ and an empty string. The Pair2
                // holds the original username first and that result second.
                removePrefix = StringStartsWith.removePrefix(username2, "kakao_", "");
                return new Pair2(username, removePrefix);
            case 1:
                Object obj4 = obj;
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(obj4, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(str, "email");
                // The email passes through unchanged as the whole result.
                return str;
            case 2:
                List selectList = (List) obj;
                List areaList = (List) obj2;
                Intrinsics.checkNotNullParameter(selectList, "selectGarsatorList");
                Intrinsics.checkNotNullParameter(areaList, "areaList");
                return new Pair2(selectList, areaList);
            case 3:
                String str2 = (String) obj;
                Boolean bool = (Boolean) obj2;
                List<Integer> list = UserInquiryViewModel.garsatorIds;
                Intrinsics.checkNotNullParameter(str2, "email");
                Intrinsics.checkNotNullParameter(bool, "isLoginUser");
                // The pair keeps the email first and the login flag second.
                return new Pair2(str2, bool);
            case 4:
                HotelList hotelList = (HotelList) obj;
                HotelList hotelList2 = (HotelList) obj2;
                Intrinsics.checkNotNullParameter(hotelList, "hotelList");
                Intrinsics.checkNotNullParameter(hotelList2, "hotelListAvailability");
                // The plain hotel list comes first and the availability list second, matching the
                // argument order.
                return new Pair2(hotelList, hotelList2);
            default:
                Object obj7 = obj;
                Pair2 pair2 = (Pair2) obj2;
                Intrinsics.checkNotNullParameter(obj7, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(pair2, "date");
                Object obj8 = pair2.first;
                // Both elements of the incoming date pair must be non-null, or checkNotNull throws
                // before anything is returned.
                Intrinsics.checkNotNull(obj8);
                Object obj9 = pair2.second;
                Intrinsics.checkNotNull(obj9);
                // The result is a new Pair2 of the same two elements, wrapped in a
                // ConsumableValue.
                return new ConsumableValue(new Pair2(obj8, obj9));
        }
    }
}
