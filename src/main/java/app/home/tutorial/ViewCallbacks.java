/*
 * Gathers UI and view-model callbacks into one class: each instance holds a variant number and one
 * captured object. accept, apply and onActivityResult switch on the variant and cast the captured
 * object to the owner that branch needs, such as a view model, fragment, activity, repository or
 * hotel. As a Consumer it updates LiveData or views or starts a search-history call; as a Function
 * it clears history, cycles a hotel index, checks a hotel id or toggles a facility list. As an
 * ActivityResultCallback it reads picked reservations or a picked place, and as a Predicate,
 * ignoring the variant, it compares a tick with the captured text's length. Captured object and
 * variant must be chosen together, or a cast throws ClassCastException.
 */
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
import app.data.mapping.SearchSource;
import app.data.mapping.SearchRepository3;
import app.misc.ConsumableValue;
import app.misc.AppSchedulers;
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
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class ViewCallbacks implements Function, Consumer, ActivityResultCallback<ActivityResult>, Predicate {
    /**
     * Fixed at construction; it selects the branch in accept, apply and onActivityResult, and test
     * never reads it.
     */
    public final int variant;
    /**
     * The single owner a branch acts on; its expected type depends on the variant, e.g. a
     * YourpageViewModel for 3 or a Hotel for 5. A null value fails the branch's Intrinsics check
     * before any work.
     */
    public final Object captured;

    @Override // Consumer
    public final void accept(Object obj) {
        int variant = this.variant;
        // Starts true and is cleared only in variant 3, when both name parts are null or empty.
        boolean hasName = true;
        switch (variant) {
            case 2:
                // Publishes only the rankings part of the emitted GarsatorMain; LiveData.setValue
                // must run on the main thread.
                GarsatorMainViewModel garsatorViewModel = (GarsatorMainViewModel) this.captured;
                GarsatorMain it = (GarsatorMain) obj;
                Intrinsics.checkNotNullParameter(garsatorViewModel, "this$0");
                garsatorViewModel.rankings.setValue(it.getGarsatorRankings());
                return;
            case 3:
                YourpageViewModel yourpageViewModel = (YourpageViewModel) this.captured;
                UserAttributes it2 = (UserAttributes) obj;
                Intrinsics.checkNotNullParameter(yourpageViewModel, "this$0");
                MutableLiveData<String> profileName = yourpageViewModel.getTitle();
                String str = it2.firstName;
                // The condition reuses str, so when firstName is empty str is reassigned to
                // lastName. hasName ends false only when both parts are null or empty, e.g. first
                // null and last "" give the profile prompt instead.
                if ((str == null || str.length() == 0) && ((str = it2.lastName) == null || str.length() == 0)) {
                    hasName = false;
                }
                if (hasName) {
                    StringBuilder sb2 = new StringBuilder();
                    String str2 = it2.firstName;
                    if (str2 == null) {
                        str2 = "";
                    }
                    sb2.append(str2);
                    // The space is always appended, so first Ann with last null gives "Ann " and
                    // first null with last Lee gives " Lee"; only the leading space is removed
                    // below.
                    sb2.append(" ");
                    String str3 = it2.lastName;
                    sb2.append(str3 != null ? str3 : "");
                    CharSequence fullName = sb2.toString();
                    int length = fullName.length();
                    int index = 0;
                    // trim leading whitespace
                    while (true) {
                        // A name of only whitespace becomes the empty string; otherwise the text
                        // from the first non-whitespace character onward is kept.
                        if (index >= length) {
                            fullName = "";
                            break;
                        } else if (!CharsKt.isWhitespace(fullName.charAt(index))) {
                            fullName = fullName.subSequence(index, fullName.length());
                            break;
                        } else {
                            index++;
                        }
                    }
                    str = fullName.toString();
                } else {
                    // Used when no name part is set: the my_set_your_profile string from the
                    // resources provider.
                    str = yourpageViewModel.getResourcesProvider().getString(com.valrevo.staypia.R.string.my_set_your_profile);
                }
                profileName.setValue(str);
                return;
            case 6:
                KeywordSearchViewModel keywordViewModel = (KeywordSearchViewModel) this.captured;
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(keywordViewModel, "this$0");
                SearchSource searchRepository2 = keywordViewModel.getRepository();
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                // Only the SearchRepository3 implementation works here. Any other
                // SearchSource fails the cast.
                SearchRepository3 searchRepository3 = (SearchRepository3) searchRepository2;
                // Throws NullPointerException on a null repository before the DAO field is read.
                Objects.requireNonNull(searchRepository3);
                Completable insertion = searchRepository3.searchHistoryDao.checkEmail(it3);
                AppSchedulers schedulers = AppSchedulers.INSTANCE;
                // subscribe() with no callbacks ignores completion, and any error goes to RxJava's
                // global error handler; the work runs on the IO scheduler, not the caller's
                // thread.
                insertion.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler()).subscribe();
                return;
            case 7:
                BelvoVexFragment fragment = (BelvoVexFragment) this.captured;
                CharSequence it4 = (CharSequence) obj;
                BelvoVexFragment.Companion companion = BelvoVexFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The title changes only while refreshTimer is set and not disposed, so text that
                // arrives before the timer exists or after it is disposed is dropped.
                Disposable refreshTimer = fragment.refreshTimer;
                if (refreshTimer != null && !refreshTimer.isDisposed()) {
                    ((RecommendedCitiesBindingBase) fragment.getBinding()).titleText.setText(it4);
                }
                return;
            default:
                BelvoVexCitiesViewModel citiesViewModel = (BelvoVexCitiesViewModel) this.captured;
                Intrinsics.checkNotNullParameter(citiesViewModel, "this$0");
                // A Country emission toggles that country within the area held in selectedCity, a
                // City emission publishes a keyword, and any other type is ignored. Nothing
                // happens for a Country when there is no selectedCity or the cities list is
                // unloaded.
                if (obj instanceof Country) {
                    Area area = citiesViewModel.selectedCity;
                    if (area != null) {
                        List<Area> areas = citiesViewModel.cities.getValue();
                        if (areas != null) {
                            int indexOf = areas.indexOf(area);
                            // An already selected country goes to selectCity with the area's index
                            // in cities and the country's index in that area's countryList;
                            // indexOf gives -1 for either when it is not found.
                            if (((Country) obj).selected) {
                                citiesViewModel.selectCity(indexOf, area.countryList.indexOf(obj));
                            } else {
                                Intrinsics.checkNotNullExpressionValue(obj, "it");
                                // An unselected country rebuilds the area's country list so that
                                // only the country matching it by name is selected, then inserts
                                // that country's cities right after it.
                                Country country = (Country) obj;
                                int indexOf2 = area.countryList.indexOf(obj);
                                List<Area> selectedRegionCities = citiesViewModel.cities.getValue();
                                Area area2;
                                // The list is read again and indexed with the position found
                                // earlier; if selectedCity is not in the list that position is -1,
                                // and get throws IndexOutOfBoundsException.
                                if (selectedRegionCities != null && (area2 = selectedRegionCities.get(indexOf)) != null) {
                                    int indexOf3 = area2.countryList.indexOf(country);
                                    List<Country> countryList = area2.countryList;
                                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(countryList, 10));
                                    for (Country countryItem : countryList) {
                                        String name = countryItem.getName();
                                        List<City> cityList = countryItem.cityList;
                                        Intrinsics.checkNotNullParameter(name, "name");
                                        Intrinsics.checkNotNullParameter(cityList, "cityList");
                                        // Each country becomes a new object with a fresh selected
                                        // flag rather than being changed in place. Matching is by
                                        // name, so two countries sharing a name would both be
                                        // selected.
                                        Country copy = new Country(name, cityList);
                                        copy.selected = Intrinsics.areEqual(countryItem.getName(), country.getName());
                                        arrayList.add(copy);
                                    }
                                    // Example: countries [A, B, C] with B tapped give [A, B, B's
                                    // cities..., C] with only B selected. If B is not found,
                                    // indexOf3 is -1 and the cities go at the front.
                                    List items = CollectionsKt.toMutableList(arrayList);
                                    ((ArrayList) items).addAll(indexOf3 + 1, country.cityList);
                                    // Pairs the mixed list with indexOf2, the tapped country's
                                    // position in the selected area's countryList before the
                                    // cities were inserted.
                                    citiesViewModel.citiesWithPosition.setValue(new Pair<>(items, Integer.valueOf(indexOf2)));
                                } else {
                                    area2 = null;
                                }
                                // selectedCity becomes the area looked up again, or null when that
                                // lookup found nothing.
                                citiesViewModel.selectedCity = area2;
                            }
                        }
                    }
                } else if (obj instanceof City) {
                    City city = (City) obj;
                    // A City publishes its name, destination and the tag "place" wrapped in a
                    // ConsumableValue on keywords.
                    citiesViewModel.getKeywords().setValue(new ConsumableValue<>(new Triple<>(city.getName(), city.getDestination(), "place")));
                }
                return;
        }
    }

    @Override // Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // The emitted value is only null-checked; the result is whatever
                // clearSearchHistory returns, and the captured SearchSource must be a
                // SearchRepository3.
                SearchSource searchRepository = (SearchSource) this.captured;
                Intrinsics.checkNotNullParameter(searchRepository, "$searchRepository");
                Intrinsics.checkNotNullParameter(obj, "it");
                return ((SearchRepository3) searchRepository).clearSearchHistory();
            case 1:
                CityOfCountryFragment fragment = (CityOfCountryFragment) this.captured;
                Long it = (Long) obj;
                CityOfCountryFragment.Companion companion = CityOfCountryFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Narrowing the Long to int wraps values above Integer.MAX_VALUE, and a negative
                // tick gives a negative index, since Java's % keeps the sign of the dividend.
                int tick = (int) it.longValue();
                CityOfCountry cityOfCountry = fragment.cityOfCountry;
                if (cityOfCountry == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cityOfCountry");
                    throw null;
                }
                // Cycles an index over the city's hotels. Tick 7 with 5 hotels gives 2. An empty
                // hotels list makes the modulo throw ArithmeticException.
                return Integer.valueOf(tick % cityOfCountry.getHotels().size());
            case 5:
                Hotel hotel = (Hotel) this.captured;
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(hotel, "$hotel");
                Intrinsics.checkNotNullParameter(it2, "it");
                // contains uses equals, so the id types must match, e.g. an Integer never equals a
                // Long with the same value.
                return Boolean.valueOf(it2.contains(hotel.id));
            default:
                // Toggles a facility in a copy of facilitiesSubject's current value: an unselected
                // feature is appended as a selected copy, and a selected one is removed by equals.
                // The subject is not updated here; the caller receives the new list. A null
                // subject value makes checkNotNull throw.
                FilterViewModel filterViewModel = (FilterViewModel) this.captured;
                Facility feature = (Facility) obj;
                Intrinsics.checkNotNullParameter(filterViewModel, "this$0");
                Intrinsics.checkNotNullParameter(feature, "feature");
                if (!feature.isSelected()) {
                    Object facilities = filterViewModel.facilitiesSubject.getValue();
                    Intrinsics.checkNotNull(facilities);
                    List selected = CollectionsKt.toMutableList((Collection) facilities);
                    Facility copy = feature.copy(feature.getHotelCount(), feature.getId(), feature.getName(), !feature.isSelected());
                    ((ArrayList) selected).add(copy);
                    return selected;
                }
                Object facilities2 = filterViewModel.facilitiesSubject.getValue();
                Intrinsics.checkNotNull(facilities2);
                List remaining = CollectionsKt.toMutableList((Collection) facilities2);
                ((ArrayList) remaining).remove(feature);
                return remaining;
        }
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        switch (this.variant) {
            case 4:
                UserInquiryFragment fragment = (UserInquiryFragment) this.captured;
                ActivityResult result = (ActivityResult) obj;
                UserInquiryFragment.Companion companion = UserInquiryFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a result whose result code equals -1, the value of Activity.RESULT_OK, updates the
                // selection. Cancels and missing extras leave it unchanged.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // The extra key must match the one the launched screen writes. postValue
                        // passes the list to the main thread, so this update also works from other
                        // threads.
                        ArrayList reservations = intent.getParcelableArrayListExtra("selected_reservation_list");
                        if (reservations != null) {
                            fragment.getViewModel().cachedReservationsLiveData.postValue(reservations);
                        }
                    }
                }
                return;
            default:
                // On a result code of -1 it reads place_name and place_code, sets them on the view
                // model, then reports a search through aj_search with the current stay dates.
                SearchResultActivity activity = (SearchResultActivity) this.captured;
                ActivityResult result2 = (ActivityResult) obj;
                SearchResultActivity.Companion companion2 = SearchResultActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result2.getResultCode() != -1) {
                    return;
                }
                Intent intent2 = result2.getData();
                String placeCode = null;
                String placeName;
                if (intent2 != null) {
                    placeName = intent2.getStringExtra("place_name");
                } else {
                    placeName = null;
                }
                Intent intent3 = result2.getData();
                if (intent3 != null) {
                    placeCode = intent3.getStringExtra("place_code");
                }
                SearchResultViewModel viewModel = activity.getViewModel();
                // A missing intent or either missing extra makes checkNotNull throw
                // NullPointerException before setPlace runs.
                Intrinsics.checkNotNull(placeName);
                Intrinsics.checkNotNull(placeCode);
                viewModel.setPlace(placeName, placeCode);
                MyTrackerAdjust.Search search = MyTrackerAdjust.Search.INSTANCE;
                // A missing check-in or check-out falls back to today plus 15 or plus 16 days, one
                // night, only for the reported event; the view model's dates stay unset.
                LocalDate checkIn = activity.getViewModel().checkInDate.getValue();
                if (checkIn == null) {
                    checkIn = LocalDate.now().plusDays(15);
                }
                Intrinsics.checkNotNullExpressionValue(checkIn, "viewModel.checkIn.value …alDate.now().plusDays(15)");
                LocalDate checkOut = activity.getViewModel().checkOutDate.getValue();
                if (checkOut == null) {
                    checkOut = LocalDate.now().plusDays(16);
                }
                Intrinsics.checkNotNullExpressionValue(checkOut, "viewModel.checkOut.value…alDate.now().plusDays(16)");
                search.aj_search(placeName, checkIn, checkOut, MyTrackerAdjust.Path.HOTEL_RESULT);
                return;
        }
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        String text = (String) this.captured;
        Long it = (Long) obj;
        SearchResultActivity.Companion companion = SearchResultActivity.Companion;
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: with captured text Tokyo, ticks 5 and above pass and ticks 0 to 4 are dropped.
        return it.longValue() >= ((long) text.length());
    }

    public ViewCallbacks(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }
}
