/*
 * Turns search-screen network responses into app models as RxJava map functions, with kind
 * choosing the conversion. Kind 0 takes a destination response and builds one BelvoVexContent from
 * three lists: recommended cities grouped per continent entry, nearby cities from the country-city
 * data and trend cities from the popular-city data. Any other kind takes an autocomplete result
 * list, converts each entry to a SearchResultData and keeps only the searchable ones. Both
 * branches read a mapper field from owner, so owner must be set before apply runs.
 */
package app.data.mapping;

import config.ConfigStore;
import app.model.NearbyCity;
import app.model.PlaceType;
import app.model.RecommendedContinentCities;
import app.model.RecommendedContinentCity;
import app.model.BelvoVexContent;
import app.model.SearchResultData;
import app.model.TrendCity;
import search.SearchSession;
import com.valrevo.staypia.data.network.model.AutoCompleteModel;
import com.valrevo.staypia.data.network.model.CountryCityModel;
import com.valrevo.staypia.data.network.model.PopularCityModel;
import com.valrevo.staypia.data.network.model.RecommendedCitiesModel;
import com.valrevo.staypia.data.network.model.RecommendedCityModel;
import com.valrevo.staypia.data.network.model.SearchDestinationResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind is fixed at construction and apply dispatches on it: 0 means the destination response and
 * every other value means the autocomplete list.
 */
public final class DestinationMapper implements Function {

    public final int kind;

    /**
     * Repository whose mapper fields are read on every apply call; apply fails at once when it is
     * null.
     */
    public final SearchRepository3 owner;

    public DestinationMapper(final SearchRepository3 owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(final Object value) {
        switch (kind) {
            case 0: {
                final var owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(value, "response");
                final var response = (SearchDestinationResponse) value;
                // The requireNonNull calls on this mapper and its getters throw
                // NullPointerException when any is null, which stops the whole mapping before a
                // result is returned.
                final var mapper = owner.destinationMapper;
                Objects.requireNonNull(mapper);
                final Iterable source = response.getDestination();
                // collectionSizeOrDefault presizes the list to the source size when the source is
                // a Collection, otherwise to 10; the same pattern recurs for every list built
                // below.
                final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                final Iterator tmp_iterator = source.iterator();
                while (tmp_iterator.hasNext()) {
                    final Object item = tmp_iterator.next();
                    final var it = (RecommendedCitiesModel) item;
                    final var model = it;
                    // The client is read and cast to SearchSession once per outer entry; a client
                    // of another type throws ClassCastException.
                    final var searchSession = (SearchSession) mapper.getClient();
                    Objects.requireNonNull(searchSession);
                    Intrinsics.checkNotNullParameter(model, "model");
                    // Each continent entry's own destination list becomes its
                    // RecommendedContinentCity children in source order; an entry with an empty
                    // list yields an empty child list.
                    final Iterable source2 = model.getDestination();
                    final Collection destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(source2, 10));
                    final Iterator tmp_iterator2 = source2.iterator();
                    while (tmp_iterator2.hasNext()) {
                        final Object item2 = tmp_iterator2.next();
                        final var it2 = (RecommendedCityModel) item2;
                        final var model2 = it2;
                        Objects.requireNonNull((ConfigStore) searchSession.configStore);
                        Intrinsics.checkNotNullParameter(model2, "model");
                        destination2.add(new RecommendedContinentCity(model2.getCountryCode(), model2.getName(), model2.getPlaceKey()));
                    }
                    final List target2 = (List) destination2;
                    // Title, image and hotel count are copied as they are, and the children built
                    // above become the fourth argument.
                    destination.add(new RecommendedContinentCities(model.getTitle(), model.getImageUrl(), model.getHotelNum(), target2));
                }
                final List target = (List) destination;
                // getCountryCities and getPopularCities are dereferenced directly, so a response
                // whose section is null fails with NullPointerException here.
                final Iterable source3 = response.getCountryCities().getData();
                final Collection destination3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(source3, 10));
                final Iterator tmp_iterator3 = source3.iterator();
                while (tmp_iterator3.hasNext()) {
                    final Object item3 = tmp_iterator3.next();
                    final var it3 = (CountryCityModel) item3;
                    final var model3 = it3;
                    Objects.requireNonNull((ConfigStore) mapper.getExtractorOrListener());
                    Intrinsics.checkNotNullParameter(model3, "model");
                    destination3.add(new NearbyCity(model3.getCountryCode(), model3.getPlaceKey(), model3.getCityName(), model3.getCityCode(), model3.getImageUrl()));
                }
                final List target3 = (List) destination3;
                final Iterable source4 = response.getPopularCities().getData();
                final Collection destination4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(source4, 10));
                final Iterator tmp_iterator4 = source4.iterator();
                while (tmp_iterator4.hasNext()) {
                    final Object item4 = tmp_iterator4.next();
                    final var it4 = (PopularCityModel) item4;
                    final var model4 = it4;
                    Objects.requireNonNull((ConfigStore) mapper.getFallbackSource());
                    Intrinsics.checkNotNullParameter(model4, "model");
                    // The new flag is true only for the exact string Y; for example Y gives true,
                    // while y, N or null give false.
                    destination4.add(new TrendCity(model4.getCountryCode(), model4.getPlaceKey(), model4.getCityName(), Intrinsics.areEqual(model4.getNew(), "Y")));
                }
                final List target4 = (List) destination4;
                // Argument order is recommended, nearby, trend; reordering it would hand
                // BelvoVexContent the lists in the wrong slots.
                return new BelvoVexContent(target, target3, target4);
            }
            default: {
                final var owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(value, "list");
                // The value must be a List of AutoCompleteModel; any other element type throws
                // ClassCastException in the loop.
                final Iterable source2 = (List) value;
                final Collection destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(source2, 10));
                final Iterator tmp_iterator2 = source2.iterator();
                while (tmp_iterator2.hasNext()) {
                    final Object item2 = tmp_iterator2.next();
                    final var it2 = (AutoCompleteModel) item2;
                    final var model2 = it2;
                    Objects.requireNonNull(owner.autoCompleteMapper);
                    Intrinsics.checkNotNullParameter(model2, "model");
                    final var countryCode = model2.getCountryCode();
                    final var placeName = model2.getPlaceName();
                    final var placeKey = model2.getPlaceKey();
                    final var hotelCount = model2.getHotelCount();
                    final var hotelCountStr = model2.getHotelCountStr();
                    // A missing hotel count label becomes an empty string, so SearchResultData
                    // never receives null in that slot.
                    final var hotelCountStr2 = (hotelCountStr == null) ? "" : hotelCountStr;
                    // Only the integer 1 marks an entry searchable; 0, 2 or any other value cause
                    // the entry to be dropped by the filter below.
                    final var searchable = model2.getSearchable() == 1;
                    // Joins the hierarchy parts with ", "
                    final String geographicalHierarchy;
                    // Example: parts Gangnam, Seoul and Korea become Gangnam, Seoul, Korea; a
                    // single part is kept alone, and an empty list gives an empty string.
                    if (!model2.getGeographicalHierarchy().isEmpty()) {
                        final Iterator<String> hierarchyIterator = model2.getGeographicalHierarchy().iterator();
                        if (!hierarchyIterator.hasNext())
                            throw new UnsupportedOperationException("Empty collection can't be reduced.");
                        String joined = hierarchyIterator.next();
                        while (hierarchyIterator.hasNext()) {
                            final String part = hierarchyIterator.next();
                            joined = joined + ", " + part;
                        }
                        geographicalHierarchy = joined;
                    } else {
                        geographicalHierarchy = "";
                    }
                    final var resultNumber = model2.getResultNumber();
                    final var searchId = model2.getSearchId();
                    PlaceType placeType = null;
                    // Linear search for the first PlaceType whose key equals the model type; when
                    // none matches, the entry gets UNKNOWN instead of failing.
                    for (PlaceType candidate : PlaceType.values()) {
                        if (Intrinsics.areEqual(candidate.getKey(), model2.getType())) {
                            placeType = candidate;
                            break;
                        }
                    }
                    if (placeType == null)
                        placeType = PlaceType.UNKNOWN;
                    final var type = placeType;
                    final var prettyPrintType = model2.getPrettyPrintType();
                    destination2.add(new SearchResultData(countryCode, placeName, placeKey, hotelCount, hotelCountStr2, searchable, geographicalHierarchy, resultNumber, searchId, type, prettyPrintType));
                }
                final List target2 = (List) destination2;
                // Second pass keeps only searchable results in their original order; when none are
                // searchable, the returned list is empty.
                final var destination_2 = new ArrayList();
                final Iterator tmp_iterator2_2 = target2.iterator();
                while (tmp_iterator2_2.hasNext()) {
                    final Object element = tmp_iterator2_2.next();
                    if (((SearchResultData) element).getSearchable())
                        destination_2.add(element);
                }
                final var result_2_2 = (List) destination_2;
                return (Object) result_2_2;
            }
        }
    }
}
