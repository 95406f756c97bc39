package app.callback;

import androidx.lifecycle.t_2;

import com.adjust.sdk.Adjust;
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

/**
 * Shared callback implementation; {@code kind} selects which body runs for the
 * captured {@code first} and {@code second} values.
 */
public final class CallbackAdapter implements z4.a_2.a_3, t6.o_2.a_2, i8.a_2, qh.h_2, i8.e_2, qh.e_2 {
    /**
     * Chooses the branch run by c, invoke, apply and accept. The methods d and h ignore it and
     * always read first and second the same way.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object c() {
        // Kind 0 reads from the dispatcher's database. Any other kind reports each map entry as an
        // INVALID_PAYLOD failure and returns null.
        switch (this.kind) {
        case 0: {
            final TaskDispatcher dispatcher = (TaskDispatcher) this.first;
            final q4.r_2 request = (q4.r_2) this.second;
            return dispatcher.database.g0(request);
        }
        default: {
            final TaskDispatcher dispatcher = (TaskDispatcher) this.first;
            final Map errors = (Map) this.second;
            Objects.requireNonNull(dispatcher);
            // Each entry gives one call, with the Integer value first and the String key last. A
            // value of another type throws ClassCastException.
            for (final Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
                dispatcher.cache.c(((Integer) entry.getValue()).intValue(), u4.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
            }
            return null;
        }
        }
    }
    
    @Override
    public final void d(final Object o) {
        final FirebaseTokenFetcher firebaseTokenFetcher = (FirebaseTokenFetcher)this.first;
        final wi.l_2 callback = (wi.l_2)this.second;
        final String s = (String)o;
        c2.b_2.m(firebaseTokenFetcher, "this$0");
        c2.b_2.l(s, "it");
        // The token is stored before Adjust sees it, so it stays saved even if setPushToken
        // throws.
        ClickHelper.putString(firebaseTokenFetcher.sharedPreferences, "prefs_key_firebase_token", s);
        try {
            Adjust.setPushToken(s, firebaseTokenFetcher.context);
            jk.a_2.a.a("---------- FirebaseMessaging Token received");
        }
        catch (Exception ex) {
            jk.a_2.a.c(ex);
        }
        // The callback is optional. When it is null, the token is only stored.
        if (callback != null) {
            callback.invoke(s);
        }
    }
    
    @Override
    public final Object h(final i8.g_2 task) {
        final hb.y_2 registry = (hb.y_2)this.first;
        final String s = (String)this.second;
        // Removal of s is done under the registry's lock. The task itself is returned unchanged.
        synchronized (registry) {
            registry.b.remove(s);
            return task;
        }
    }
    
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
        // Kind 5 calls b with the payload and then I, in that order. Kinds outside 2 to 5 fall
        // through to T.
        case 5: {
            final g5.e_2 payload = (g5.e_2)this.second;
            final d5.b_2 listener = (d5.b_2)o;
            listener.b(payload);
            listener.I();
            return;
        }
        case 4: {
            final d5.b_2.a_2 event = (d5.b_2.a_2)this.first;
            final e6.g_2 payload = (e6.g_2)this.second;
            ((d5.b_2)o).E0(event, payload);
            return;
        }
        case 3: {
            ((d5.b_2)o).G0();
            return;
        }
        case 2: {
            ((d5.b_2)o).X();
            return;
        }
        default: {
            ((d5.b_2)o).T();
        }
        }
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
        // Kind 8 builds a Filter from the "en" member and takes pricePerNight from the member
        // named by the currency code. For example, code "KRW" reads json["KRW"]["pricePerNight"].
        case 8: {
            final androidx.appcompat.widget.j_2 owner = (androidx.appcompat.widget.j_2)this.first;
            final String currencyCode = (String)this.second;
            final lb.r_2 json = (lb.r_2)o;
            c2.b_2.m(owner, "this$0");
            c2.b_2.m(currencyCode, "$currencyCode");
            c2.b_2.m(json, "it");
            final Filter filter = ((lb.j_2)owner.v).d(json.q("en"), Filter.class);
            final Object parsedPrice = ((lb.j_2)owner.v).d(json.q(currencyCode).h().q("pricePerNight"), Price.class);
            c2.b_2.l(parsedPrice, "gson.fromJson(it.get(cur…ght\"), Price::class.java)");
            Objects.requireNonNull(filter);
            filter.pricePerNight = (Price)parsedPrice;
            // This always overwrites any user rating parsed from the JSON with these fixed values.
            filter.userRating = new UserRating(5.0f, 10.0f, 5.0f, 10.0f);
            return filter;
        }
        default: {
            final PrireBexViewModel prireBexViewModel = (PrireBexViewModel)this.first;
            final SearchParams detailedSearchParams = (SearchParams)this.second;
            final mi.e_2 zipper = (mi.e_2)o;
            c2.b_2.m(prireBexViewModel, "this$0");
            c2.b_2.m(detailedSearchParams, "$mapInputValue");
            c2.b_2.m(zipper, "pair");
            final Object u = zipper.u;
            c2.b_2.l(u, "pair.first");
            final HotelList list = (HotelList)u;
            final Object v = zipper.v;
            c2.b_2.l(v, "pair.second");
            final HotelList list2 = (HotelList)v;
            final nh.u_2 single;
            // A non-empty second list is used as it is. Otherwise the ids of the first list's
            // hotels are sent to searchHotels.
            if (!list2.hotels.isEmpty()) {
                single = nh.u_2.k(list2);
            } else {
                final Iterable hotels = list.hotels;
                final ArrayList collection = new ArrayList<String>(ni.h_2.R(hotels));
                final Iterator iterator = hotels.iterator();
                while (iterator.hasNext()) {
                    collection.add(((Hotel)iterator.next()).id);
                }
                final SearchUseCase searchRepository = prireBexViewModel.searchRepository;
                // These casts assume second is a DetailedSearchParams. Any other SearchParams
                // throws ClassCastException.
                final String placeKey = ((DetailedSearchParams)detailedSearchParams).placeKey;
                final LocalDate checkIn = detailedSearchParams.getCheckIn();
                final LocalDate checkOut = detailedSearchParams.getCheckOut();
                final String rooms = detailedSearchParams.getRooms();
                // Ids are joined with commas, so "a", "b", "c" gives "a,b,c". An empty first list
                // gives "".
                final String hotelIds = ni.l_2.b0(collection, ",", null, null, null, 62);
                final SortOption sortOption = ((DetailedSearchParams)detailedSearchParams).sortOption;
                final nh.u_2 request = searchRepository.searchHotels(placeKey, checkIn, checkOut, rooms, hotelIds, 0,
                        sortOption != null ? sortOption.sortKey : null,
                        sortOption != null ? sortOption.sortOrder : null,
                        sortOption != null ? sortOption.sortLabel : null,
                        ((DetailedSearchParams)detailedSearchParams).staypiaMode, ((DetailedSearchParams)detailedSearchParams).filter);
                final AppSchedulers instance = AppSchedulers.INSTANCE;
                final nh.u_2 scheduledRequest = request.p(AppSchedulers.ioScheduler);
                final HotelList fallback = new HotelList(new Destination("", "", "", "", 0.0, 0.0), 0, 0, ni.n_2.u);
                single = new ai.o_2<>(scheduledRequest, null, fallback);
            }
            // The first list goes to DispatchCallback in both branches.
            final DispatchCallback dispatchCallback = new DispatchCallback(list, 5);
            return new ai.m_2<>(single, dispatchCallback);
        }
        }
    }
    
    /**
     * Argument order is first, second, kind, which differs from the field order.
     */
    public CallbackAdapter(final Object o, final Object o2, final int kind) {
        super();
        this.kind = kind;
        this.first = o;
        this.second = o2;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
        // Kind 11 publishes the modules, then their titles in the same order, then a refresh
        // signal. Reselected keytalks are applied only after the modules are set.
        case 11: {
            final FenmeFenViewModel fenmeFenViewModel = (FenmeFenViewModel)this.first;
            final FenmeFenActivity.FinderType finderType = (FenmeFenActivity.FinderType)this.second;
            final List list = (List)o;
            c2.b_2.m(fenmeFenViewModel, "this$0");
            c2.b_2.m(finderType, "$type");
            ((t_2)fenmeFenViewModel.garsatorModules).j(list);
            final t_2 g = fenmeFenViewModel.moduleTitles;
            c2.b_2.l(list, "garsatorModules");
            final ArrayList collection = new ArrayList<String>(ni.h_2.R((Iterable)list));
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                collection.add(((FenmeFenModule)iterator.next()).title);
            }
            g.j(collection);
            LiveDataUtil.postEmptyValue(fenmeFenViewModel.refreshSignal);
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
            c2.b_2.m(map, "$attributes");
            c2.b_2.m(profileOwner, "this$0");
            // Only a non-null nationality attribute is stored. The response itself is never read.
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
            c2.b_2.m(searchResultViewModel, "this$0");
            c2.b_2.m(hotel, "$hotel");
            // Unboxing throws NullPointerException on a null Boolean. The click is forwarded only
            // when the value is false.
            if (!b) {
                searchResultViewModel.onHotelClicked(hotel);
                return;
            }
            return;
        }
        }
    }
}
