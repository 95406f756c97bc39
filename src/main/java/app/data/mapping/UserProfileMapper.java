/*
 * Combines the signed-in user's auth attributes with a country list into one UserAttributes
 * profile, as an RxJava BiFunction. It first finds the nationality code, then copies each
 * recognised attribute key into the profile, then looks the code up among the countries. As side
 * effects it saves the matched country code and the membership level to owner's shared
 * preferences, so producing a profile also updates those stored values.
 */
package app.data.mapping;

import app.model.Country;
import app.model.UserAttributes;
import app.util.ClickHelper;
import com.amplifyframework.auth.AuthUserAttribute;

import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileMapper implements BiFunction<Object, Object, Object> {

    public final HotelCountryRepository owner;

    public UserProfileMapper(final HotelCountryRepository owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(final Object value, final Object value2) {
        final var owner = this.owner;
        final var attributes = (List) value;
        final var countries = (List) value2;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(countries, "countries");
        // Takes the first custom:nationality attribute; any later attribute with the same key is
        // ignored by this search.
        Object nationalityAttribute = null;
        final Iterator tmp_iterator = attributes.iterator();
        while (tmp_iterator.hasNext()) {
            final Object element = tmp_iterator.next();
            final var it = (AuthUserAttribute) element;
            if (Intrinsics.areEqual(it.getKey().getKeyString(), "custom:nationality")) {
                nationalityAttribute = element;
                break;
            }
        }
        final var attribute = (AuthUserAttribute) nationalityAttribute;
        // With no such attribute the code stays null, and areEqual then matches only a country
        // whose code is also null.
        final var nationalityCode = (attribute == null) ? null : attribute.getValue();
        final var profile = new UserAttributes();
        final Iterator tmp_iterator2 = attributes.iterator();
        while (tmp_iterator2.hasNext()) {
            final Object it2 = tmp_iterator2.next();
            final var entry = (AuthUserAttribute) it2;
            final var value_2 = entry.getValue();
            // Keys not listed are skipped. If a key repeats, the last occurrence wins, because
            // each case overwrites its field.
            switch (entry.getKey().getKeyString()) {
                case "Username":
                    profile.userName = value_2;
                    break;
                case "email":
                    profile.email = value_2;
                    break;
                case "sub":
                    profile.sub = value_2;
                    break;
                case "custom:membership_level":
                    // parseInt throws NumberFormatException for a non-numeric or null level, which
                    // fails the whole mapping; without this attribute, memberShipLevel is not set
                    // here.
                    profile.memberShipLevel = Integer.parseInt(value_2);
                    break;
                case "custom:name":
                    profile.name = value_2;
                    break;
                case "custom:first_ename":
                    profile.firstName = value_2;
                    break;
                case "custom:last_ename":
                    profile.lastName = value_2;
                    break;
                case "custom:birth":
                    profile.birth = value_2;
                    break;
                case "custom:gender":
                    profile.gender = value_2;
                    break;
                case "custom:phone":
                    profile.phone = value_2;
                    break;
                case "custom:phone_country_code":
                    profile.phoneNumberCountryCode = value_2;
                    break;
                case "custom:agree_service":
                    // Agreement flags are true only for the exact lowercase string true; True, 1
                    // or null give false.
                    profile.agreeService = Intrinsics.areEqual(value_2, "true");
                    break;
                case "custom:agree_privacy":
                    profile.agreePrivacy = Intrinsics.areEqual(value_2, "true");
                    break;
                case "custom:agree_sms":
                    profile.agreeSMS = Intrinsics.areEqual(value_2, "true");
                    break;
                case "custom:agree_email":
                    profile.agreeEmail = Intrinsics.areEqual(value_2, "true");
                    break;
                case "custom:agree_push":
                    profile.agreePush = Intrinsics.areEqual(value_2, "true");
                    break;
                case "custom:agree_youth":
                    profile.agreeYouth = Intrinsics.areEqual(value_2, "true");
                    break;
                case "custom:welcome_mail":
                    profile.agreeWelcomeMail = Intrinsics.areEqual(value_2, "true");
                    break;
            }
        }
        Object matchedCountry = null;
        final Iterator tmp_iterator3 = countries.iterator();
        while (tmp_iterator3.hasNext()) {
            final Object element2 = tmp_iterator3.next();
            final var it2 = (Country) element2;
            if (Intrinsics.areEqual(it2.getCode(), nationalityCode)) {
                matchedCountry = element2;
                break;
            }
        }
        final var nationality = (Country) matchedCountry;
        profile.nationality = nationality;
        // The nationality preference is written only when a country matched; an unmatched code
        // leaves the stored value unchanged and profile.nationality null.
        if (nationality != null)
            ClickHelper.putString(owner.sharedPreferences, "prefs_key_nationality", nationality.getCode());
        final var memberShipLevel = profile.memberShipLevel;
        // Membership level is stored only when the attribute was present and parsed; for example,
        // level 2 is written as the int 2.
        if (memberShipLevel != null) {
            int level = memberShipLevel;
            ClickHelper.putMembershipLevel(owner.sharedPreferences, (int) (level));
        }
        return profile;
    }
}
