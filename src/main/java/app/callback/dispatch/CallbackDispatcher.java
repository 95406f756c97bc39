/*
 * Routes many unrelated library and app callbacks through one object that pairs a target with an
 * integer kind, so a single class can stand in for ExoPlayer, Firebase, RxJava, Gson, AndroidX
 * activity-result and app mapping callbacks. The constructor stores both values; when a library
 * invokes one of the implemented interface methods, that method casts the target to the type it
 * expects and acts on it. Methods that serve several uses (accept, apply, call, invoke) switch on
 * kind, while the rest ignore kind and read only the target. The caller must pair the kind and the
 * target type with the interface the instance is handed to; a mismatch surfaces as a
 * ClassCastException at callback time, not at construction. The heaviest work is in apply, which
 * turns network responses and stored entities into app model objects.
 */
package app.callback.dispatch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.amplifyframework.core.Action;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.SubtitleExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valrevo.staypia.data.network.model.CityOfCountryModel;
import com.valrevo.staypia.data.network.model.HotelModel;
import com.valrevo.staypia.data.network.model.HotelOfCountryModel;
import com.valrevo.staypia.data.network.model.HotelsResponse;
import com.valrevo.staypia.data.network.model.ImageModel;
import com.valrevo.staypia.data.network.model.InfluencerFeedModel;
import com.valrevo.staypia.data.network.model.InquiryAnswerResponse;
import com.valrevo.staypia.data.network.model.InquiryContentsModel;
import com.valrevo.staypia.data.network.model.MainContentsResponse;
import com.valrevo.staypia.data.network.model.MainHotelModel;
import com.valrevo.staypia.data.network.model.MainHotelPlaceModel;
import com.valrevo.staypia.data.network.model.RecommendCityModel;
import com.valrevo.staypia.data.network.model.ReviewsModel;
import com.valrevo.staypia.data.network.model.WishHotelCodeListResponse;
import com.valrevo.staypia.data.network.model.WishHotelImageModel;
import com.valrevo.staypia.data.network.model.WishHotelModel;
import com.valrevo.staypia.data.network.model.WishHotelPlaceModel;
import com.valrevo.staypia.data.network.model.WishListModel;
import com.valrevo.staypia.data.network.model.WishListResponse;
import com.valrevo.staypia.data.network.model.WishSpriteModel;
import com.valrevo.staypia.ui.account.bookings.cancelled_trips.CancelledTripsViewModel;
import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;
import com.valrevo.staypia.ui.account.email_signin.EmailSignInViewModel;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;

import java.time.LocalDate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import convert.ModelMapper;
import data.AppPreferences;
import data.CityOfCountryMapper;
import databinding.ActivityHistoryWebViewBinding;
import data.entity.SearchHistoryEntity;
import holder.MapperHolder;
import image.ImageMapper;
import inquiry.InquiryRepository;
import main.MainContentsMapper;
import app.hotel.mapper.HotelMapper;
import app.model.CityOfCountry;
import app.model.CurrencyCode;
import app.model.Hotel;
import app.model.HotelOfCountry;
import app.model.Image;
import app.model.InfluencerFeed;
import model.InquiryAnswer;
import app.model.InquiryContents;
import app.model.KakaoAuthResult;
import app.model.MainContents;
import app.model.MainHotel;
import app.model.Place;
import app.place.PlaceMapper;
import app.model.RecommendCity;
import model.SearchHistory;
import app.model.Sprite;
import app.model.Wish;
import model.WishHotelInfo;
import app.model.WishList;
import app.locale.CurrencyPrefs;
import provider.ProviderMapper;
import app.data.mapping.CurrencyRepository;
import search.SearchUseCase;
import transform.MappingSource;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableError;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableJust;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

/**
 * Both fields are final and set once in the constructor, so an instance is immutable and can be
 * handed to any of these interfaces; each interface method decides for itself whether kind
 * matters.
 */
public final class CallbackDispatcher implements x3.r_2.c_2, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, ListenerSet.Event, Consumer, ExtractorsFactory,
        VideoFrameReleaseHelper.DisplayHelper.Listener, BreadcrumbSource, Deferred.DeferredHandler, OnSuccessListener, Continuation, Action, Function, io.reactivex.rxjava3.functions.Consumer, BiConsumer,
        ActivityResultCallback {
    // Selects which callback body runs for the shared target.
    public final int kind;
    /**
     * The object every callback acts on; its runtime type must match the cast in whichever method
     * runs, for example a CurrencyRepository for kind 17 of the single-argument accept or an
     * SQLiteEventStore for kind 2 of apply.
     */
    public final Object target;

    @Override
    public final void accept(Object result, Object error) {
        // Both arguments and kind are ignored, so the loading indicator is hidden the same way
        // whether the preceding step produced a result or an error.
        EmailSignInViewModel viewModel = (EmailSignInViewModel) this.target;
        viewModel.hideLoading();
    }

    @Override
    public final void accept(Object object) {
        // Only kinds 7, 17, 24, 25 and 27 have their own bodies; every other kind falls to the
        // default and casts target to WishListViewModel, which throws ClassCastException if the
        // target is anything else.
        switch (this.kind) {
            case 7: {
                // Here the argument is the per-listener event dispatcher and the stored exception
                // is forwarded to it, so one instance reports the same error to each dispatcher it
                // is applied to.
                Exception exception = (Exception) this.target;
                ((DrmSessionEventListener.EventDispatcher) object).drmSessionManagerError(exception);
                return;
            }
            case 17: {
                CurrencyRepository currencyRepository = (CurrencyRepository) this.target;
                CurrencyCode currencyCode = (CurrencyCode) object;
                SharedPreferences sharedPreferences = currencyRepository.preferences;
                // The emitted code is written only when no currency key is stored yet: with the
                // key absent the code from getCode() is saved, and once it exists later emissions
                // leave the stored choice untouched.
                if (!sharedPreferences.contains(CurrencyPrefs.CURRENCY_CODE_KEY)) {
                    currencyRepository.setCurrencyCode(currencyCode.getCode());
                }
                return;
            }
            case 24: {
                CancelledTripsViewModel viewModel = (CancelledTripsViewModel) this.target;
                viewModel.showLoading();
                return;
            }
            case 25: {
                ReservationsViewModel viewModel = (ReservationsViewModel) this.target;
                // Kind 25 turns loading on with postValue, while kind 27 below turns it off with
                // setValue; the two view models are unrelated and each kind touches only its own.
                viewModel.loading.postValue(Boolean.TRUE);
                return;
            }
            case 27: {
                SignInPolicyAgreementViewModel viewModel = (SignInPolicyAgreementViewModel) this.target;
                viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            default: {
                WishListViewModel viewModel = (WishListViewModel) this.target;
                viewModel.showLoading();
                return;
            }
        }
    }

    /**
     * The argument order is target first and kind second, which is the reverse of the field
     * declaration order.
     */
    public CallbackDispatcher(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object apply(Object object) {
        // Kinds 2, 16 and 18 through 22 have their own bodies; any other kind is treated as a
        // wish-hotel code list response. Kinds 21 and 22 and the default never read target.
        switch (this.kind) {
            case 2: {
                SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
                Cursor cursor = (Cursor) object;
                // Rows are read from the cursor's current position to the end, with column 0 as an
                // int id and column 1 as a name; each row is recorded as dropped for being too
                // old, and null is returned because the caller only needs the side effect.
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String name = cursor.getString(1);
                    eventStore.recordLogEventDropped(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, name);
                }
                return null;
            }
            case 16: {
                AppPreferences appPreferences = (AppPreferences) this.target;
                KakaoAuthResult kakaoAuthResult = (KakaoAuthResult) object;
                String id = kakaoAuthResult.id;
                // The key is the fixed prefix followed by the id and the value is the id itself,
                // so an id of 42 is stored as the value 42 under a key ending in 42; the return
                // value is whatever save yields.
                return appPreferences.save("kakao_" + id, id);
            }
            case 18: {
                SearchUseCase searchUseCase = (SearchUseCase) this.target;
                JsonObject jsonObject = (JsonObject) object;
                Flowable single;
                // Both keys must be present for the object to be treated as a hotel search result.
                // Otherwise the stream fails with an Exception whose message is the whole JSON
                // text, so an object holding only isComplete ends as an error carrying that
                // object's JSON.
                if (jsonObject.has("isComplete") && jsonObject.has("results")) {
                    Object hotelsResponse = ((Gson) searchUseCase.gson).fromJson(jsonObject, HotelsResponse.class);
                    // FlowableJust cannot carry null, so a null result from Gson stops here with a
                    // NullPointerException instead of reaching subscribers.
                    Objects.requireNonNull(hotelsResponse, "item is null");
                    single = new FlowableJust<>(hotelsResponse);
                } else {
                    String json = jsonObject.toString();
                    Exception error = new Exception(json);
                    // Functions.JustValue is package-private; justSupplier builds the same value.
                    Supplier errorSupplier = Functions.justSupplier(error);
                    single = new FlowableError<>(errorSupplier);
                }
                return single;
            }
            case 19: {
                InquiryRepository repository = (InquiryRepository) this.target;
                InquiryAnswerResponse response = (InquiryAnswerResponse) object;
                MapperHolder mapperHolder = (MapperHolder) repository.mapper;
                String requestId = response.getRequestId();
                InquiryContents contents = ((ModelMapper) mapperHolder.mapper).toInquiryContents(response.getContents());
                // Only the first comment becomes the answer: an empty comment list yields a null
                // answer, and any comments after the first are dropped.
                InquiryContentsModel comment = CollectionsKt.firstOrNull(response.getComments());
                InquiryContents answer = comment != null
                        ? ((ModelMapper) mapperHolder.mapper).toInquiryContents(comment) : null;
                return new InquiryAnswer(requestId, contents, answer);
            }
            case 20: {
                MappingSource source = (MappingSource) this.target;
                MainContentsResponse response = (MainContentsResponse) object;
                MainContentsMapper contentsMapper = (MainContentsMapper) source.mapper;
                Iterable cityData = response.getCityOfCountry().getData();
                // collectionSizeOrDefault returns the real size when the Iterable is a Collection
                // and 10 otherwise, so it only pre-sizes the list; the same pattern recurs for
                // every list built below.
                int citySize = CollectionsKt.collectionSizeOrDefault(cityData, 10);
                ArrayList<CityOfCountry> cities = new ArrayList<>(citySize);
                for (CityOfCountryModel model : (Iterable<CityOfCountryModel>) cityData) {
                    CityOfCountryMapper cityMapper = (CityOfCountryMapper) contentsMapper.cityMapper;
                    List providers = model.getResult().getProviders();
                    // A city without providers gets an empty list, so HotelMapper always receives
                    // a list.
                    if (providers == null) {
                        providers = EmptyList.INSTANCE;
                    }
                    ProviderMapper providerMapper = (ProviderMapper) cityMapper.providerMapper;
                    PlaceMapper valueMapper = (PlaceMapper) cityMapper.valueMapper;
                    ImageMapper imageMapper = (ImageMapper) cityMapper.imageMapper;
                    String currencyCode = model.getResult().getCurrencyCode();
                    // A new HotelMapper is built for each city because providers and currency code
                    // are read per city; every hotel of that city is mapped with the same
                    // instance, with an empty string passed as the first argument.
                    HotelMapper hotelMapper = new HotelMapper("", providers, providerMapper, valueMapper, imageMapper,
                            currencyCode);
                    String placeCode = model.getPlaceCode();
                    String cityName = model.getCityName();
                    String imageUrl = model.getImageUrl();
                    Iterable results = model.getResult().getResults();
                    int hotelSize = CollectionsKt.collectionSizeOrDefault(results, 10);
                    ArrayList<Hotel> hotels = new ArrayList<>(hotelSize);
                    for (HotelModel hotelModel : (Iterable<HotelModel>) results) {
                        hotels.add(hotelMapper.toHotel(hotelModel));
                    }
                    cities.add(new CityOfCountry(placeCode, cityName, imageUrl, hotels));
                }
                Iterable recommendData = response.getRecommendCity().getData();
                int recommendSize = CollectionsKt.collectionSizeOrDefault(recommendData, 10);
                ArrayList recommendCities = new ArrayList<>(recommendSize);
                for (RecommendCityModel model : (Iterable<RecommendCityModel>) recommendData) {
                    String countryCode = model.getCountryCode();
                    // The place is prefixed with "place:", so a place of abc becomes place:abc;
                    // influencer feed city slugs get the same prefix below.
                    String place = "place:" + model.getPlace();
                    String cityName = model.getCityName();
                    String imageUrl = model.getImageUrl();
                    int hotelCount = model.getHotelCount();
                    recommendCities.add(new RecommendCity(countryCode, place, cityName, imageUrl, hotelCount));
                }
                // Only the first four recommended cities are kept, in response order; with fewer
                // than four, all of them are kept.
                List topRecommendCities = CollectionsKt.take(recommendCities, 4);
                MapperHolder hotelOfCountryMapper = (MapperHolder) contentsMapper.hotelOfCountryMapper;
                HotelOfCountryModel hotelOfCountry = response.getHotelOfCountry();
                String countryName = hotelOfCountry.getCountryName();
                String countryCode = hotelOfCountry.getCountryCode();
                Iterable hotelData = hotelOfCountry.getData();
                int mainHotelSize = CollectionsKt.collectionSizeOrDefault(hotelData, 10);
                ArrayList<MainHotel> mainHotels = new ArrayList<>(mainHotelSize);
                for (MainHotelModel model : (Iterable<MainHotelModel>) hotelData) {
                    androidx.appcompat.widget.j_2 mainHotelMapper =
                            (androidx.appcompat.widget.j_2) hotelOfCountryMapper.mapper;
                    String id = model.getId();
                    String key = model.getKey();
                    String name = model.getName();
                    String address = model.getAddress();
                    MainHotelPlaceModel placeModel = model.getPlace();
                    String placeKey = placeModel.getKey();
                    String placeName = placeModel.getName();
                    Place place = new Place(placeKey, placeName);
                    Iterable imageModels = model.getImages();
                    int imageSize = CollectionsKt.collectionSizeOrDefault(imageModels, 10);
                    ArrayList<Image> images = new ArrayList<>(imageSize);
                    for (ImageModel imageModel : (Iterable<ImageModel>) imageModels) {
                        images.add(((ImageMapper) mainHotelMapper.v).toImage(imageModel));
                    }
                    Integer starRating = model.getStarRating();
                    ReviewsModel reviews = model.getReviews();
                    String sentiment;
                    String trimmed;
                    Float rating;
                    // trim(...).toString() never yields null, so the rating is null exactly when
                    // reviews or its sentiment is missing. Otherwise the rating starts at 0 and is
                    // replaced only by a parsable second part.
                    if (reviews != null && (sentiment = reviews.getSentiment()) != null
                            && (trimmed = StringsKt.trim(sentiment).toString()) != null) {
                        // The second comma-separated part of the sentiment is parsed as the rating.
                        List parts = StringsKt.split(trimmed, new String[]{","}, false, 0);
                        // Split uses limit 0, so every comma splits: a sentiment of good,4.5,x
                        // gives three parts and 4.5 is taken, while one without a comma has a
                        // single part and leaves the rating at 0.
                        int partCount = parts.size();
                        float score = 0.0F;
                        if (partCount > 1) {
                            String value = (String) parts.get(1);
                            Float parsed;
                            try {
                                // The value must match the float pattern before parseFloat runs,
                                // and a NumberFormatException is also mapped to null, so any
                                // unparsable second part leaves the score at 0 and does not fail
                                // the whole mapping.
                                if (kotlin.text.ScreenFloatValueRegEx.value.matches(value)) {
                                    parsed = Float.parseFloat(value);
                                } else {
                                    parsed = null;
                                }
                            } catch (NumberFormatException e) {
                                parsed = null;
                            }
                            if (parsed != null) {
                                score = parsed;
                            }
                        }
                        rating = score;
                    } else {
                        rating = null;
                    }
                    ReviewsModel reviewsForCount = model.getReviews();
                    // The review count depends only on reviews being present, not on the
                    // sentiment, so a hotel can have a count with a null rating.
                    Integer reviewCount = reviewsForCount != null
                            ? Integer.valueOf(reviewsForCount.getNumberOfReviews()) : null;
                    String profileUrl = model.getProfileUrl();
                    // The currency code is resolved per hotel from the model's own code string.
                    CurrencyCode currencyCode = CurrencyCode.Companion.fromCode(model.getCurrencyCode());
                    String fullName = model.getPlace().getFullName();
                    // A constant false is passed in this position for every main hotel, whereas
                    // the wish-list mapping passes true in its corresponding flags.
                    mainHotels.add(new MainHotel(id, key, name, address, place, images, starRating, rating,
                            reviewCount, profileUrl, false, fullName, currencyCode));
                }
                HotelOfCountry countryHotels = new HotelOfCountry(countryName, countryCode, mainHotels);
                Iterable influencerFeeds = response.getInfluencerFeeds();
                int feedSize = CollectionsKt.collectionSizeOrDefault(influencerFeeds, 10);
                ArrayList<InfluencerFeed> feeds = new ArrayList<>(feedSize);
                // Feeds are copied field by field in response order; only the city slug is
                // changed, gaining the same place: prefix used for recommended cities.
                for (InfluencerFeedModel model : (Iterable<InfluencerFeedModel>) influencerFeeds) {
                    int feedPk = model.getFeedPk();
                    String feedType = model.getFeedType();
                    String influencerId = model.getInfluencerId();
                    String influencerPageUrl = model.getInfluencerPageUrl();
                    int followersRaw = model.getFollowersRaw();
                    String followers = model.getFollowers();
                    int likesRaw = model.getLikesRaw();
                    String likes = model.getLikes();
                    String feedContent = model.getFeedContent();
                    String feedImageUrl = model.getFeedImageUrl();
                    int hotelId = model.getHotelId();
                    int cityId = model.getCityId();
                    String city = model.getCity();
                    String citySlug = "place:" + model.getCityUrlSlug();
                    String feedCountryCode = model.getCountryCode();
                    feeds.add(new InfluencerFeed(feedPk, feedType, influencerId, influencerPageUrl, followersRaw,
                            followers, likesRaw, likes, feedContent, feedImageUrl, hotelId, cityId, city, citySlug,
                            feedCountryCode));
                }
                // The result gathers the per-city hotel lists, the trimmed recommendation list,
                // the country hotel block and the influencer feeds, each built independently from
                // its own part of the response.
                return new MainContents(cities, topRecommendCities, countryHotels, feeds);
            }
            case 21: {
                // Each stored search entity is copied into a SearchHistory with the same nine
                // fields in the same order; the list keeps the input order and an empty input
                // gives an empty list.
                Iterable searchHistories = (List) object;
                int historySize = CollectionsKt.collectionSizeOrDefault(searchHistories, 10);
                ArrayList histories = new ArrayList<>(historySize);
                for (SearchHistoryEntity entity : (Iterable<SearchHistoryEntity>) searchHistories) {
                    String id = entity.id;
                    String key = entity.key;
                    String name = entity.name;
                    String type = entity.type;
                    String image = entity.image;
                    LocalDate checkIn = entity.checkIn;
                    LocalDate checkOut = entity.checkOut;
                    String rooms = entity.rooms;
                    String countryCode = entity.countryCode;
                    histories.add(new SearchHistory(id, key, name, type, image, checkIn, checkOut, rooms,
                            countryCode));
                }
                return histories;
            }
            case 22: {
                // The total count is passed on as the response's string, not recomputed from the
                // list size.
                WishListResponse response = (WishListResponse) object;
                String totalCount = response.getTotalCount();
                Iterable wishList = response.getWishList();
                int wishSize = CollectionsKt.collectionSizeOrDefault(wishList, 10);
                ArrayList<Wish> wishHotels = new ArrayList<>(wishSize);
                for (WishListModel model : (Iterable<WishListModel>) wishList) {
                    int pk = model.getPk();
                    String hotelCode = model.getHotelCode();
                    String htlUseYn = model.getHtlUseYn();
                    // The nested hotel object and its place are read without null checks, so every
                    // wish list item must carry both.
                    WishHotelModel withHotel = model.getWith_hotel();
                    LocalDate checkin = withHotel.getCheckin();
                    LocalDate checkout = withHotel.getCheckout();
                    String rooms = withHotel.getRooms();
                    int starRating = withHotel.getStarRating();
                    String id = withHotel.getId();
                    WishHotelPlaceModel placeModel = withHotel.getPlace();
                    String placeKey = placeModel.getKey();
                    String placeName = placeModel.getName();
                    Place place = new Place(placeKey, placeName);
                    Iterable imageModels = withHotel.getImages();
                    int imageSize = CollectionsKt.collectionSizeOrDefault(imageModels, 10);
                    ArrayList images = new ArrayList<>(imageSize);
                    // Each wish image is rebuilt from its small and large URLs plus its sprites,
                    // rather than going through an image mapper.
                    for (WishHotelImageModel imageModel : (Iterable<WishHotelImageModel>) imageModels) {
                        String small = imageModel.getSmall();
                        String large = imageModel.getLarge();
                        Iterable spriteModels = imageModel.getSprites();
                        List sprites;
                        // Null sprites become an empty list, so Image never receives a null list.
                        if (spriteModels != null) {
                            int spriteSize = CollectionsKt.collectionSizeOrDefault(spriteModels, 10);
                            ArrayList spriteList = new ArrayList<>(spriteSize);
                            sprites = spriteList;
                            for (WishSpriteModel spriteModel : (Iterable<WishSpriteModel>) spriteModels) {
                                int height = spriteModel.getHeight();
                                int width = spriteModel.getWidth();
                                int x = spriteModel.getX();
                                int classification = spriteModel.getClassification();
                                spriteList.add(new Sprite(height, width, x, classification));
                            }
                        } else {
                            sprites = EmptyList.INSTANCE;
                        }
                        images.add(new Image(small, large, sprites));
                    }
                    List<String> reviewQuotes = withHotel.getReviewQuotes();
                    float guestRating = withHotel.getGuestRating();
                    double longitude = withHotel.getLongitude();
                    double latitude = withHotel.getLatitude();
                    String name = withHotel.getName();
                    String key = withHotel.getKey();
                    String countryCode = withHotel.getCountryCode();
                    String countryName = withHotel.getCountryName();
                    String profileUrl = withHotel.getProfileUrl();
                    // The trailing true marks every hotel built here, and the Wish wrapping it
                    // gets true as well, unlike the false used for main hotels.
                    WishHotelInfo hotelInfo = new WishHotelInfo(checkin, checkout, rooms, starRating, id, place,
                            images, reviewQuotes, guestRating, longitude, latitude, name, key, countryCode,
                            countryName, profileUrl, true);
                    wishHotels.add(new Wish(pk, hotelCode, htlUseYn, hotelInfo, true));
                }
                return new WishList(totalCount, wishHotels);
            }
            default: {
                // The default returns the hotel code list from the response as is.
                WishHotelCodeListResponse response = (WishHotelCodeListResponse) object;
                return response.getWishHotelCodeList();
            }
        }
    }

    @Override
    public final void onActivityResult(Object object) {
        // Only a result code of -1, the platform's RESULT_OK, with non-null data updates the page;
        // cancelled results and results without data are ignored.
        HistoryWebViewActivity activity = (HistoryWebViewActivity) this.target;
        ActivityResult result = (ActivityResult) object;
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                // The JSON object gets a rooms property only when the extra is present, so with
                // rooms of 2 the page runs updateRoomSelectView({"rooms":"2"}), and without it the
                // function still runs, with an empty object.
                JsonObject jsonObject = new JsonObject();
                String rooms = data.getStringExtra("rooms");
                if (rooms != null) {
                    jsonObject.addProperty("rooms", rooms);
                }
                String json = jsonObject.toString();
                ((ActivityHistoryWebViewBinding) activity.getBinding()).webView
                        .loadUrl("javascript:updateRoomSelectView(" + json + ")");
            }
        }
    }

    @Override
    public final void call() {
        // Kind 14 signals success with Unit on a SingleEmitter; every other kind completes a
        // CompletableEmitter. The isDisposed check skips the signal once the subscriber has gone.
        switch (this.kind) {
            case 14: {
                SingleEmitter emitter = (SingleEmitter) this.target;
                // SingleCreate.Emitter is package-private in RxJava, so the interface is used.
                SingleEmitter createEmitter = emitter;
                if (!createEmitter.isDisposed()) {
                    createEmitter.onSuccess(Unit.INSTANCE);
                }
                return;
            }
            default: {
                CompletableEmitter emitter = (CompletableEmitter) this.target;
                CompletableEmitter createEmitter = emitter;
                if (!createEmitter.isDisposed()) {
                    createEmitter.onComplete();
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        TopicsSubscriber subscriber = (TopicsSubscriber) object;
        // A topic sync is started immediately only when auto-init is enabled and the subscriber's
        // store has a pending topic operation; otherwise nothing happens.
        if (messaging.autoInit.isEnabled() && subscriber.store.getNextTopicOperation() != null) {
            boolean scheduled;
            // The flag is read under the subscriber's monitor. syncWithDelaySecondsInternal(0L) runs only when it was false,
            // outside the lock.
            synchronized (subscriber) {
                scheduled = subscriber.syncScheduledOrRunning;
            }
            if (!scheduled) {
                // A delay of 0 asks for the sync to start without waiting.
                subscriber.syncWithDelaySecondsInternal(0L);
            }
        }
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler listener) {
        AnalyticsDeferredProxy registry = (AnalyticsDeferredProxy) this.target;
        // The check and both registrations happen under the registry's lock. A listener added
        // while breadcrumbSource is a DisabledBreadcrumbSource is also kept in breadcrumbHandlerList.
        synchronized (registry) {
            if (registry.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                registry.breadcrumbHandlerList.add(listener);
            }
            registry.breadcrumbSource.registerBreadcrumbHandler(listener);
        }
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy component = (CrashlyticsNativeComponentDeferredProxy) this.target;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Calling provider.get() here obtains the component at the moment it becomes available,
        // and storing it in availableNativeComponent lets other code read it from that reference.
        component.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    /**
     * Always returns a one-element array: a SubtitleExtractor built from the default decoder
     * factory when that factory supports the stored Format, and an UnknownSubtitlesExtractor for
     * the same format otherwise. Each call builds new extractor instances.
     */
    public final Extractor[] createExtractors() {
        Format format = (Format) this.target;
        Extractor[] extractors = new Extractor[1];
        SubtitleDecoderFactory factory = SubtitleDecoderFactory.DEFAULT;
        extractors[0] = factory.supportsFormat(format) ? new SubtitleExtractor(factory.createDecoder(format), format)
                : new DefaultMediaSourceFactory.UnknownSubtitlesExtractor(format);
        return extractors;
    }

    @Override
    public final Object then(Task task) {
        try {
            BaseBundle bundle = (Bundle) task.getResult(IOException.class);
            // A missing bundle is reported the same way as a bundle with no token and no error.
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String token = bundle.getString("registration_id");
            if (token == null) {
                token = bundle.getString("unregistered");
                if (token == null) {
                    String error = bundle.getString("error");
                    // RST is checked before the generic error branch so it gets its own message
                    // instead of the raw code.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return token;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached. It only lets the
            // compiler accept the catch block. The IOException from task.getResult leaves then undeclared and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void onDefaultDisplayChanged(Display display) {
        // Writes both timing fields of the stored helper from the display's current refresh rate
        // each time the default display changes.
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.target;
        if (display != null) {
            // Frame period in nanoseconds, with vsyncOffsetNs set to 80% of it; multiplying before dividing
            // keeps precision. At 60 Hz, the period is 16666666 and the offset 1333333280 / 100 = 13333332.
            helper.vsyncOffsetNs = (helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display both fields are set to the same fixed value, Long.MIN_VALUE plus
            // one, instead of a computed period.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final void invoke(Object object) {
        // Kinds 3, 4 and 5 forward the stored playback state, metadata or device info to each
        // Player.Listener; every other kind treats the listener as an AnalyticsListener and does
        // not read target.
        switch (this.kind) {
            case 3: {
                // isPlaying() is read from the stored PlaybackInfo each time a listener is
                // invoked, so every listener sees the same value.
                PlaybackInfo state = (PlaybackInfo) this.target;
                ((Player.Listener) object).onIsPlayingChanged(state.isPlaying());
                return;
            }
            case 4: {
                MediaMetadata update = (MediaMetadata) this.target;
                Player.Listener listener = (Player.Listener) object;
                listener.onMediaMetadataChanged(update);
                return;
            }
            case 5: {
                DeviceInfo info = (DeviceInfo) this.target;
                ((Player.Listener) object).onDeviceInfoChanged(info);
                return;
            }
            default:
                ((AnalyticsListener) object).x0();
                return;
        }
    }

    @Override
    public final Object execute() {
        ((Uploader) this.target).clientHealthMetricsStore.resetClientMetrics();
        return null;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // The uri and response headers are ignored; this overload returns the same
        // single-extractor array the no-argument version builds.
        return createExtractors();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
