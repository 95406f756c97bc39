package app.home.tutorial;

import android.content.Intent;

import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainViewModel;
import com.valrevo.staypia.ui.main.yourpage.YourpageViewModel;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel;
import com.valrevo.staypia.ui.search_result.SearchResultActivity;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.databinding.RecommendedCitiesBindingBase;
import app.data.mapping.SearchRepository2;
import app.data.mapping.SearchRepository3;
import app.misc.ConsumableValue;
import app.misc.Schedulers;
import app.model.CityOfCountry;
import app.model.Facility;
import app.model.Hotel;
import app.model.GarsatorMain;
import app.model.Region.Area;
import app.model.Region.City;
import app.model.Region.Country;
import app.model.UserAttributes;
import app.ui.wiring.UserInquiryFragment;
import citycountry.CityOfCountryFragment;
import belvovex.BelvoVexFragment;

/**
 * Each instance holds one captured object plus a variant. The object's type must match what the
 * variant's branch casts it to, or the callback throws ClassCastException.
 */
public final class ViewCallbacks implements qh.h_2, qh.e_2, androidx.activity.result.b_2, qh.j_2 {
    public final int variant;
    public final Object captured;

    @Override // qh.e_2
    public final void accept(Object obj) {
        int variant = this.variant;
        // hasName becomes false only when first and last name are both null or empty.
        boolean hasName = true;
        switch (variant) {
            case 2:
                GarsatorMainViewModel garsatorViewModel = (GarsatorMainViewModel) this.captured;
                GarsatorMain it = (GarsatorMain) obj;
                c2.b_2.m(garsatorViewModel, "this$0");
                garsatorViewModel.rankings.j(it.garsatorRankings);
                return;
            case 3:
                YourpageViewModel yourpageViewModel = (YourpageViewModel) this.captured;
                UserAttributes it2 = (UserAttributes) obj;
                c2.b_2.m(yourpageViewModel, "this$0");
                androidx.lifecycle.t_2<String> profileName = yourpageViewModel.profileName;
                String str = it2.firstName;
                if ((str == null || str.length() == 0) && ((str = it2.lastName) == null || str.length() == 0)) {
                    hasName = false;
                }
                if (hasName) {
                    // Null parts become "". For example, first null and last "Kim" give " Kim"
                    // before leading characters are stripped.
                    StringBuilder sb2 = new StringBuilder();
                    String str2 = it2.firstName;
                    if (str2 == null) {
                        str2 = "";
                    }
                    sb2.append(str2);
                    sb2.append(" ");
                    String str3 = it2.lastName;
                    sb2.append(str3 != null ? str3 : "");
                    CharSequence fullName = sb2.toString();
                    int length = fullName.length();
                    int index = 0;
                    // trim leading whitespace
                    while (true) {
                        // Only leading characters are removed, so a trailing space stays: first
                        // "Ana" with no last name gives "Ana ". If every character is stripped,
                        // the name becomes "".
                        if (index >= length) {
                            fullName = "";
                            break;
                        } else if (!de.i_2.s(fullName.charAt(index))) {
                            fullName = fullName.subSequence(index, fullName.length());
                            break;
                        } else {
                            index++;
                        }
                    }
                    str = fullName.toString();
                } else {
                    str = yourpageViewModel.resourceProvider.getString(com.valrevo.staypia.R.string.my_set_your_profile);
                }
                profileName.j(str);
                return;
            case 6:
                KeywordSearchViewModel keywordViewModel = (KeywordSearchViewModel) this.captured;
                String it3 = (String) obj;
                c2.b_2.m(keywordViewModel, "this$0");
                SearchRepository2 searchRepository2 = keywordViewModel.searchRepository;
                c2.b_2.l(it3, "it");
                // Only the SearchRepository3 implementation works here. Any other
                // SearchRepository2 fails the cast.
                SearchRepository3 searchRepository3 = (SearchRepository3) searchRepository2;
                Objects.requireNonNull(searchRepository3);
                nh.b_2 insertion = searchRepository3.searchHistoryDao.insert(it3);
                Schedulers schedulers = Schedulers.INSTANCE;
                insertion.k(Schedulers.background).h();
                return;
            case 7:
                BelvoVexFragment fragment = (BelvoVexFragment) this.captured;
                CharSequence it4 = (CharSequence) obj;
                BelvoVexFragment.Companion companion = BelvoVexFragment.Companion;
                c2.b_2.m(fragment, "this$0");
                uh.i_2 refreshTimer = fragment.refreshTimer;
                // The hint changes only while refreshTimer exists and is not disposed, so
                // emissions arriving after disposal leave the binding alone.
                if (refreshTimer != null && !refreshTimer.isDisposed()) {
                    ((RecommendedCitiesBindingBase) fragment.getBinding()).hintText.setText(it4);
                }
                return;
            // Handles taps in the recommended city list. Countries expand or select, cities emit a
            // keyword, and any other item is ignored.
            default:
                BelvoVexCitiesViewModel citiesViewModel = (BelvoVexCitiesViewModel) this.captured;
                c2.b_2.m(citiesViewModel, "this$0");
                if (obj instanceof Country) {
                    Area area = citiesViewModel.selectedCity;
                    if (area != null) {
                        List<Area> areas = citiesViewModel.cities.d();
                        if (areas != null) {
                            int indexOf = areas.indexOf(area);
                            // A country already marked selected goes through selectCity instead of
                            // being expanded.
                            if (((Country) obj).selected) {
                                citiesViewModel.selectCity(indexOf, area.countryList.indexOf(obj));
                            } else {
                                c2.b_2.l(obj, "it");
                                Country country = (Country) obj;
                                int indexOf2 = area.countryList.indexOf(obj);
                                List<Area> selectedRegionCities = citiesViewModel.cities.d();
                                Area area2;
                                // If the list is null, selectedCity is cleared below and nothing
                                // is published.
                                if (selectedRegionCities != null && (area2 = selectedRegionCities.get(indexOf)) != null) {
                                    int indexOf3 = area2.countryList.indexOf(country);
                                    List<Country> countryList = area2.countryList;
                                    ArrayList arrayList = new ArrayList(ni.h_2.R(countryList));
                                    for (Country countryItem : countryList) {
                                        String name = countryItem.name;
                                        List<City> cityList = countryItem.cityList;
                                        c2.b_2.m(name, "name");
                                        c2.b_2.m(cityList, "cityList");
                                        Country copy = new Country(name, cityList);
                                        // Only the country whose name matches the tapped one is
                                        // marked selected. Every other copy is unselected.
                                        copy.selected = c2.b_2.b(countryItem.name, country.name);
                                        arrayList.add(copy);
                                    }
                                    List items = ni.l_2.m0(arrayList);
                                    ((ArrayList) items).addAll(indexOf3 + 1, country.cityList);
                                    citiesViewModel.citiesWithPosition.j(new mi.e_2<>(items, Integer.valueOf(indexOf2)));
                                } else {
                                    area2 = null;
                                }
                                // Points at the entry currently at that index, not at the earlier
                                // selectedCity object.
                                citiesViewModel.selectedCity = area2;
                            }
                        }
                    }
                } else if (obj instanceof City) {
                    City city = (City) obj;
                    // The third value is always the literal "place" for city taps.
                    citiesViewModel.keywords.j(new ConsumableValue<>(new mi.h_2<>(city.name, city.destination, "place")));
                }
                return;
        }
    }

    @Override // qh.h_2
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                SearchRepository2 searchRepository = (SearchRepository2) this.captured;
                c2.b_2.m(searchRepository, "$searchRepository");
                c2.b_2.m(obj, "it");
                // The emitted value is only checked, so every emission triggers a clear.
                return ((SearchRepository3) searchRepository).clearSearchHistory();
            case 1:
                CityOfCountryFragment fragment = (CityOfCountryFragment) this.captured;
                Long it = (Long) obj;
                CityOfCountryFragment.Companion companion = CityOfCountryFragment.Companion;
                c2.b_2.m(fragment, "this$0");
                c2.b_2.m(it, "it");
                int tick = (int) it.longValue();
                CityOfCountry cityOfCountry = fragment.cityOfCountry;
                if (cityOfCountry == null) {
                    c2.b_2.A("cityOfCountry");
                    throw null;
                }
                // Cycles an index over the top cities. Tick 7 with 5 cities gives 2. An empty
                // topCities list makes the modulo throw ArithmeticException.
                return Integer.valueOf(tick % cityOfCountry.topCities.size());
            case 5:
                Hotel hotel = (Hotel) this.captured;
                List it2 = (List) obj;
                c2.b_2.m(hotel, "$hotel");
                c2.b_2.m(it2, "it");
                return Boolean.valueOf(it2.contains(hotel.id));
            default:
                FilterViewModel filterViewModel = (FilterViewModel) this.captured;
                Facility feature = (Facility) obj;
                c2.b_2.m(filterViewModel, "this$0");
                c2.b_2.m(feature, "feature");
                // An unselected feature is added as a copy with the flag flipped. A selected one
                // is removed by equality with the tapped instance.
                if (!feature.isSelected) {
                    Object facilities = filterViewModel.facilitiesSubject.x();
                    c2.b_2.j(facilities);
                    List selected = ni.l_2.m0((Collection) facilities);
                    Facility copy = Facility.copy$default(feature, !feature.isSelected, 7);
                    ((ArrayList) selected).add(copy);
                    return selected;
                }
                Object facilities2 = filterViewModel.facilitiesSubject.x();
                c2.b_2.j(facilities2);
                List remaining = ni.l_2.m0((Collection) facilities2);
                ((ArrayList) remaining).remove(feature);
                return remaining;
        }
    }

    @Override // androidx.activity.result.b_2
    public final void b(Object obj) {
        switch (this.variant) {
            case 4:
                UserInquiryFragment fragment = (UserInquiryFragment) this.captured;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                UserInquiryFragment.Companion companion = UserInquiryFragment.companion;
                c2.b_2.m(fragment, "this$0");
                // Only a result whose u equals -1, the value of Activity.RESULT_OK, updates the
                // selection. Cancels and missing extras leave it unchanged.
                if (result.u == -1) {
                    Intent intent = result.v;
                    if (intent != null) {
                        ArrayList reservations = intent.getParcelableArrayListExtra("selected_reservation_list");
                        if (reservations != null) {
                            fragment.getViewModel().selectedReservations.e(reservations);
                        }
                    }
                }
                return;
            default:
                SearchResultActivity activity = (SearchResultActivity) this.captured;
                androidx.activity.result.a_2 result2 = (androidx.activity.result.a_2) obj;
                SearchResultActivity.Companion companion2 = SearchResultActivity.Companion;
                c2.b_2.m(activity, "this$0");
                // Anything other than -1, the value of Activity.RESULT_OK, is ignored.
                if (result2.u != -1) {
                    return;
                }
                Intent intent2 = result2.v;
                String placeCode = null;
                String placeName;
                if (intent2 != null) {
                    placeName = intent2.getStringExtra("place_name");
                } else {
                    placeName = null;
                }
                Intent intent3 = result2.v;
                if (intent3 != null) {
                    placeCode = intent3.getStringExtra("place_code");
                }
                SearchResultViewModel viewModel = activity.getViewModel();
                c2.b_2.j(placeName);
                c2.b_2.j(placeCode);
                viewModel.setPlace(placeName, placeCode);
                MyTrackerAdjust.Search search = MyTrackerAdjust.Search.INSTANCE;
                // These defaults feed only the tracking event, and the view model's dates are not
                // changed. With no dates set, the event uses check-in today+15 and check-out
                // today+16, one night.
                LocalDate checkIn = activity.getViewModel().checkInDate.d();
                if (checkIn == null) {
                    checkIn = LocalDate.now().plusDays(15);
                }
                c2.b_2.l(checkIn, "viewModel.checkIn.value …alDate.now().plusDays(15)");
                LocalDate checkOut = activity.getViewModel().checkOutDate.d();
                if (checkOut == null) {
                    checkOut = LocalDate.now().plusDays(16);
                }
                c2.b_2.l(checkOut, "viewModel.checkOut.value…alDate.now().plusDays(16)");
                search.aj_search(placeName, checkIn, checkOut, MyTrackerAdjust.Path.HOTEL_RESULT);
                return;
        }
    }

    /**
     * True once the tick count reaches the text length. With "Seoul" that happens from tick 5 on,
     * and an empty text passes at tick 0.
     */
    @Override // qh.j_2
    public final boolean test(Object obj) {
        String text = (String) this.captured;
        Long it = (Long) obj;
        SearchResultActivity.Companion companion = SearchResultActivity.Companion;
        c2.b_2.m(text, "$text");
        c2.b_2.m(it, "it");
        return it.longValue() >= ((long) text.length());
    }

    /**
     * Argument order is (captured, variant), the reverse of reading the fields.
     */
    public ViewCallbacks(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }
}
