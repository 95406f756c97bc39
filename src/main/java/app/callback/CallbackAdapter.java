/*
 * Bundles many small callbacks into one class. Each instance captures two objects and an integer
 * kind, and whichever interface method the caller uses casts those objects to the types its branch
 * expects. The branches cover loading a transport event batch and counting dropped events, storing
 * a push token, clearing a pending token request, forwarding ExoPlayer analytics events to a
 * listener, parsing a filter from JSON, and falling back to a second hotel search when a result
 * list is empty. They also publish finder modules to LiveData, copy a profile attribute into
 * preferences and handle a wish toggle. The three fields are final and set once, so the captured
 * objects must match the kind and the interface the instance is used through, or the casts fail
 * with ClassCastException.
 */
package app.callback;

import androidx.lifecycle.MutableLiveData;

import com.adjust.sdk.Adjust;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RequestDeduplicator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.finder.FenmeFenViewModel;
import com.valrevo.staypia.ui.map.PrireBexViewModel;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.model.Destination;
import app.model.Filter;
import app.model.Hotel;
import app.model.HotelList;
import app.model.Garsator;
import app.model.FenmeFenModule;
import app.model.Price;
import app.model.UserRating;

import app.prirebex.SearchParams;
import app.prirebex.SearchParams.DetailedSearchParams;

import app.garsator.main.DispatchCallback;
import app.misc.AppSchedulers;
import app.misc.FirebaseTokenFetcher;
import app.search.SearchUseCase;
import app.sort.SortOption;
import app.user.ProfileOwner;
import app.util.ClickHelper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Shared callback implementation; {@code kind} selects which body runs for the
 * captured {@code first} and {@code second} values.
 */
public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, ListenerSet.Event, Continuation, Function, OnSuccessListener, Consumer {
    /**
     * Chooses the branch run by execute, invoke, apply and accept. The methods onSuccess and then ignore it and
     * always read first and second the same way.
     */
    public final int kind;
    /**
     * Captured receiver for the branch, cast on each use; in most branches it is the enclosing
     * object whose members the branch reads, while kind 10 captures the attribute map here
     * instead.
     */
    public final Object first;
    /**
     * Second captured value, such as a request key, a callback, a payload or search parameters;
     * kinds 2 and 3 and the invoke default never read it, and kind 5 reads only this field.
     */
    public final Object second;

    @Override
    public final Object execute() {
        // Runs as the body of a SynchronizationGuard critical section; kind 0 loads a batch for
        // one transport context, and every other kind takes the default branch and returns null.
        switch (this.kind) {
        case 0: {
            final TaskDispatcher dispatcher = (TaskDispatcher) this.first;
            final TransportContext request = (TransportContext) this.second;
            // Whatever loadBatch yields for this context is returned unchanged as the critical
            // section's result.
            return dispatcher.database.loadBatch(request);
        }
        default: {
            final TaskDispatcher dispatcher = (TaskDispatcher) this.first;
            final Map errors = (Map) this.second;
            // With no dispatcher captured this throws NullPointerException before any entry is
            // recorded.
            Objects.requireNonNull(dispatcher);
            // Keys are log source names and values are dropped-event counts, so a map holding
            // "src" mapped to 3 makes one call that records 3 drops for "src" as an invalid
            // payload; an empty map records nothing, and a non-Integer value fails the cast.
            for (final Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
                dispatcher.cache.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
            }
            return null;
        }
        }
    }
    
    @Override
    public final void onSuccess(final Object o) {
        // Ignores kind; within this method first is read as the token fetcher and second as an
        // optional callback that takes the token string.
        final FirebaseTokenFetcher firebaseTokenFetcher = (FirebaseTokenFetcher)this.first;
        final Function1 callback = (Function1)this.second;
        final String s = (String)o;
        Intrinsics.checkNotNullParameter(firebaseTokenFetcher, "this$0");
        Intrinsics.checkNotNullExpressionValue(s, "it");
        // The token is written to preferences before the Adjust call, so it is kept even when that
        // call throws.
        ClickHelper.putString(firebaseTokenFetcher.sharedPreferences, "prefs_key_firebase_token", s);
        // Any exception from handing the token to Adjust is logged and swallowed, so the callback
        // below still runs.
        try {
            Adjust.setPushToken(s, firebaseTokenFetcher.context);
            Timber.d("---------- FirebaseMessaging Token received");
        }
        catch (Exception ex) {
            Timber.e(ex);
        }
        // The callback may be absent; when present it receives the same token string that was
        // stored.
        if (callback != null) {
            callback.invoke(s);
        }
    }
    
    @Override
    public final Object then(final Task task) {
        // Ignores kind; the pending token request stored under the captured key is removed once
        // the task completes.
        final RequestDeduplicator registry = (RequestDeduplicator)this.first;
        final String s = (String)this.second;
        // Locking the registry instance orders this removal with any other code that synchronizes
        // on the same object; the task itself is returned as this continuation's result.
        synchronized (registry) {
            registry.getTokenRequests.remove(s);
            return task;
        }
    }
    
    @Override
    public final void invoke(final Object o) {
        // ListenerSet calls this once per listener, and the listener arrives as the argument
        // rather than in the captured fields.
        switch (this.kind) {
        // Kind 5 calls b with the payload and then I (AnalyticsListener members, unresolved), in that order. Kinds outside 2 to 5 fall
        // through to T.
        case 5: {
            final DecoderCounters payload = (DecoderCounters)this.second;
            final AnalyticsListener listener = (AnalyticsListener)o;
            listener.b(payload);
            listener.I();
            return;
        }
        case 4: {
            // Kind 4 forwards both captured values to the listener, the event time first and then
            // the load data.
            final AnalyticsListener.EventTime event = (AnalyticsListener.EventTime)this.first;
            final MediaLoadData payload = (MediaLoadData)this.second;
            ((AnalyticsListener)o).E0(event, payload);
            return;
        }
        // Kinds 2 and 3 pass no arguments, so their captured fields go unread.
        case 3: {
            ((AnalyticsListener)o).G0();
            return;
        }
        case 2: {
            ((AnalyticsListener)o).X();
            return;
        }
        default: {
            ((AnalyticsListener)o).T();
        }
        }
    }
    
    @Override
    public final Object apply(final Object o) {
        // Kind 8 builds a Filter from a JSON object; every other kind takes the default hotel
        // search branch.
        switch (this.kind) {
        case 8: {
            final androidx.appcompat.widget.j_2 owner = (androidx.appcompat.widget.j_2)this.first;
            final String currencyCode = (String)this.second;
            final JsonObject json = (JsonObject)o;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(currencyCode, "$currencyCode");
            Intrinsics.checkNotNullParameter(json, "it");
            // The filter and the price come from the same object: the filter from its "en" member,
            // and the price from the member named by the currency code. For currencyCode "EUR" the
            // price is read from json.EUR.pricePerNight.
            final Filter filter = ((Gson)owner.v).fromJson(json.get("en"), Filter.class);
            // The currency member must exist and be a JSON object, because getAsJsonObject is
            // called on it directly.
            final Object parsedPrice = ((Gson)owner.v).fromJson(json.get(currencyCode).getAsJsonObject().get("pricePerNight"), Price.class);
            Intrinsics.checkNotNullExpressionValue(parsedPrice, "gson.fromJson(it.get(cur…ght\"), Price::class.java)");
            // Gson returns null when the "en" member is absent, and the check stops here with
            // NullPointerException.
            Objects.requireNonNull(filter);
            // The separately parsed price replaces any pricePerNight read from "en", and the
            // rating is then set to a UserRating built from constants.
            filter.pricePerNight = (Price)parsedPrice;
            filter.userRating = new UserRating(5.0f, 10.0f, 5.0f, 10.0f);
            return filter;
        }
        default: {
            // Receives a pair of hotel lists. The second list is used as it is when it has hotels;
            // otherwise a new search is run, limited to the ids of the first list.
            final PrireBexViewModel prireBexViewModel = (PrireBexViewModel)this.first;
            final SearchParams detailedSearchParams = (SearchParams)this.second;
            final Pair zipper = (Pair)o;
            Intrinsics.checkNotNullParameter(prireBexViewModel, "this$0");
            Intrinsics.checkNotNullParameter(detailedSearchParams, "$mapInputValue");
            Intrinsics.checkNotNullParameter(zipper, "pair");
            final Object u = zipper.getFirst();
            Intrinsics.checkNotNullExpressionValue(u, "pair.first");
            final HotelList list = (HotelList)u;
            final Object v = zipper.getSecond();
            Intrinsics.checkNotNullExpressionValue(v, "pair.second");
            final HotelList list2 = (HotelList)v;
            final Single single;
            // A non-empty second list wins outright and no request is made.
            if (!list2.hotels.isEmpty()) {
                single = Single.just(list2);
            } else {
                // Collects the first list's hotel ids in order: ids a, b and c join below into
                // "a,b,c", and the limit of -1 means nothing is truncated.
                final Iterable hotels = list.hotels;
                final ArrayList collection = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(hotels, 10));
                final Iterator iterator = hotels.iterator();
                while (iterator.hasNext()) {
                    collection.add(((Hotel)iterator.next()).id);
                }
                final SearchUseCase searchRepository = prireBexViewModel.searchRepository;
                // Each cast to DetailedSearchParams requires that subtype, so any other
                // SearchParams fails here with ClassCastException.
                final String placeKey = ((DetailedSearchParams)detailedSearchParams).placeKey;
                final LocalDate checkIn = detailedSearchParams.getCheckIn();
                final LocalDate checkOut = detailedSearchParams.getCheckOut();
                final String rooms = detailedSearchParams.getRooms();
                final String hotelIds = CollectionsKt.joinToString(collection, ",", "", "", -1, "...", null);
                final SortOption sortOption = ((DetailedSearchParams)detailedSearchParams).sortOption;
                // Without a sort option, all three sort arguments are passed as null.
                final Single request = searchRepository.searchHotels(placeKey, checkIn, checkOut, rooms, hotelIds, 0,
                        sortOption != null ? sortOption.sortBy : null,
                        sortOption != null ? sortOption.sortOrder : null,
                        sortOption != null ? sortOption.sortField : null,
                        ((DetailedSearchParams)detailedSearchParams).staypiaMode, ((DetailedSearchParams)detailedSearchParams).filter);
                final AppSchedulers instance = AppSchedulers.INSTANCE;
                // The request is subscribed on the IO scheduler rather than on the caller's
                // thread.
                final Single scheduledRequest = request.subscribeOn(AppSchedulers.INSTANCE.getIoScheduler());
                // Any error from the search is replaced by this empty list with blank destination
                // fields, so the returned Single emits an empty result instead of failing.
                final HotelList fallback = new HotelList(new Destination("", "", "", "", 0.0, 0.0), 0, 0, EmptyList.INSTANCE);
                single = new SingleOnErrorReturn<>(scheduledRequest, null, fallback);
            }
            // Both paths end in the same mapping step, which also captures the first list.
            final DispatchCallback dispatchCallback = new DispatchCallback(list, 5);
            return new SingleMap<>(single, dispatchCallback);
        }
        }
    }
    
    /**
     * Stores the values as given, with no checks; the kind stays fixed for the instance's
     * lifetime.
     */
    public CallbackAdapter(final Object o, final Object o2, final int kind) {
        super();
        this.kind = kind;
        this.first = o;
        this.second = o2;
    }
    
    @Override
    public final void accept(final Object o) {
        // Kind 11 publishes finder modules, kind 10 copies a profile attribute into preferences,
        // and every other kind handles a wish toggle.
        switch (this.kind) {
        case 11: {
            final FenmeFenViewModel fenmeFenViewModel = (FenmeFenViewModel)this.first;
            final FenmeFenActivity.FinderType finderType = (FenmeFenActivity.FinderType)this.second;
            final List list = (List)o;
            Intrinsics.checkNotNullParameter(fenmeFenViewModel, "this$0");
            Intrinsics.checkNotNullParameter(finderType, "$type");
            ((MutableLiveData)fenmeFenViewModel.garsatorModules).setValue(list);
            final MutableLiveData g = fenmeFenViewModel.moduleTitles;
            Intrinsics.checkNotNullExpressionValue(list, "garsatorModules");
            // Titles keep the module order, so modules titled "A" and "B" give ["A", "B"].
            final ArrayList collection = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault((Iterable)list, 10));
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                collection.add(((FenmeFenModule)iterator.next()).title);
            }
            g.setValue(collection);
            LiveDataUtil.postEmptyValue(fenmeFenViewModel.refreshSignal);
            // Only a Reselect finder type selects its garsators again, one at a time in list
            // order, after the lists are published.
            if (finderType instanceof FenmeFenActivity.FinderType.Reselect) {
                final Iterator<Garsator> iterator2 = ((FenmeFenActivity.FinderType.Reselect)finderType).keytalks.iterator();
                while (iterator2.hasNext()) {
                    // Each garsator is selected through a copy, not the instance held by the finder
                    // type.
                    fenmeFenViewModel.selectGarsator(Garsator.copy$default(iterator2.next(), false, 1));
                }
            }
            return;
        }
        case 10: {
            final Map map = (Map)this.first;
            final ProfileOwner profileOwner = (ProfileOwner)this.second;
            final ResponseModel responseModel = (ResponseModel)o;
            Intrinsics.checkNotNullParameter(map, "$attributes");
            Intrinsics.checkNotNullParameter(profileOwner, "this$0");
            // Only the nationality attribute is copied, and it must be a String; when it is absent
            // nothing is written and any stored value stays.
            final Object nationality = map.get("custom:nationality");
            if (nationality != null) {
                ClickHelper.putString(profileOwner.sharedPreferences, "prefs_key_nationality", (String)nationality);
            }
            return;
        }
        default: {
            final SearchResultViewModel searchResultViewModel = (SearchResultViewModel)this.first;
            final Hotel hotel = (Hotel)this.second;
            final Boolean b = (Boolean)o;
            Intrinsics.checkNotNullParameter(searchResultViewModel, "this$0");
            Intrinsics.checkNotNullParameter(hotel, "$hotel");
            // onWishClicked runs only when the flag is false; true does nothing.
            if (!b) {
                searchResultViewModel.onWishClicked(hotel);
                return;
            }
            return;
        }
        }
    }
}
