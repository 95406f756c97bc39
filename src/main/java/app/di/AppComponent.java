/*
 * Hand-built dependency graph for the app. Singleton bindings live in DoubleCheck-wrapped
 * providers that delegate to ComponentProvider, whose integer id selects the construction code.
 * The create methods build fresh, unscoped objects on every call. Network repositories all come
 * from createRetrofit(), which assembles a new Gson and OkHttpClient each time but reuses the
 * singleton interceptors and preferences. inject() fills StaypiaApp's fields from both kinds. The
 * service and retained-component builders receive this component, so their graphs share its
 * singletons.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import network.api.NationApi;
import network.api.DestinationApi;
import app.search.SearchMapper;
import app.mapper.WishMapper;
import network.api.UserSettingApi;
import network.api.WishListApi;

import auth.AuthInterceptor;

import cache.WishListCache;
import cache.WishListCacheImpl;

import com.google.common.collect.ImmutableSet;
import com.valrevo.staypia.StaypiaApp;
import com.valrevo.staypia.core.utils.ga.GATracker;
import com.valrevo.staypia.data.local.db.StaypiaDatabase;

import config.ConfigStore;

import convert.ModelConverter;

import app.db.search.BookingRepository;
import app.db.search.SignUpRepository;

import app.data.mapping.CurrencyRepository;
import app.data.mapping.HotelCountryRepository;
import app.data.mapping.SearchRepository3;
import app.data.mapping.WishHotelRepository;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;

import java.io.File;
import java.util.Objects;
import java.util.Set;

import app.media.ImageUploadSource;

import app.misc.AssetsBundle;
import app.misc.FirebaseTokenFetcher;
import app.misc.StringResolver;
import app.misc.VoucherStorage;

import api.ApiClientFactory;
import modules.CacheDataSourceFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import net.ConnectivityInterceptor;
import net.LocalDateAdapter;
import net.LocalTimeAdapter;
import net.OffsetDateTimeAdapter;
import com.valrevo.staypia.data.network.model.ErrorHandleInterceptor;

import search.SearchSession;

import session.BookingSession;

import usecase.SearchUseCase;

/**
 * Application-wide component that holds the singleton providers and injects
 * the {@link StaypiaApp} instance.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Only creates lazy wrappers: DoubleCheck runs ComponentProvider.get() on the first get() and
     * caches the result. Statement order therefore does not matter for dependencies between ids,
     * but no provider may be read before this constructor returns.
     */
    public AppComponent(
            ApplicationContextModule module
    ) {
        this.module = module;

        // Each provider is backed by ComponentProvider with the binding's index in ComponentProvider.get()
        this.preferencesProvider = DoubleCheck.provider(new ComponentProvider<>(this, 0));
        this.assetManagerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 1));
        this.refreshInterceptorProvider = DoubleCheck.provider(new ComponentProvider<>(this, 2));
        this.networkInterceptorProvider = DoubleCheck.provider(new ComponentProvider<>(this, 3));
        this.localDataSourceProvider = DoubleCheck.provider(new ComponentProvider<>(this, 4));
        this.databaseProvider = DoubleCheck.provider(new ComponentProvider<>(this, 6));
        this.cityDaoProvider = DoubleCheck.provider(new ComponentProvider<>(this, 5));
        this.nationDaoProvider = DoubleCheck.provider(new ComponentProvider<>(this, 7));
        this.gaTrackerProvider = DoubleCheck.provider(new ComponentProvider<>(this, 8));
        this.assetRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 10));
        this.userRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 9));
        this.glideProvider = DoubleCheck.provider(new ComponentProvider<>(this, 11));
        this.simpleCacheProvider = DoubleCheck.provider(new ComponentProvider<>(this, 13));
        this.cacheDataSourceFactoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 12));
        this.storageRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 14));
        this.settingsRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(this, 15));
    }

    /**
     * Passed to ApplicationContextModule_ProvideContextFactory.provideContext whenever a binding needs a Context.
     */
    public final ApplicationContextModule module;

    /**
     * Same object as this; it is handed to the service and retained-component builders.
     */
    public final AppComponent self = this;

    /**
     * Id 0: the package's private default preferences file, shared by inject(), the auth and error
     * interceptors, FirebaseTokenFetcher and every CurrencyRepository.
     */
    public Provider<SharedPreferences> preferencesProvider;

    public Provider<AssetManager> assetManagerProvider;

    public Provider<ErrorHandleInterceptor> refreshInterceptorProvider;

    public Provider<ConnectivityInterceptor> networkInterceptorProvider;

    public Provider<WishListCache> localDataSourceProvider;

    /**
     * Id 6: one Room database. Ids 5 and 7 read their DAOs from it, so it is built on the first
     * DAO request.
     */
    public Provider<StaypiaDatabase> databaseProvider;

    public Provider<SignUpRepository> cityDaoProvider;

    public Provider<BookingRepository> nationDaoProvider;

    public Provider<GATracker> gaTrackerProvider;

    public Provider<AssetsBundle> assetRepositoryProvider;

    public Provider<FirebaseTokenFetcher> userRepositoryProvider;

    public Provider<RequestManager> glideProvider;

    /**
     * Id 13: the media cache that id 12's data source factory wraps.
     */
    public Provider<SimpleCache> simpleCacheProvider;

    public Provider<DataSource.Factory> cacheDataSourceFactoryProvider;

    public Provider<StringResolver> storageRepositoryProvider;

    public Provider<VoucherStorage> settingsRepositoryProvider;

    /**
     * Static so ComponentProvider case 9 can call it; each call builds a new Retrofit client for
     * UserSettingApi.
     */
    public static HotelCountryRepository createUserRepository(AppComponent instance) {
        AssetsBundle assetsBundle = instance.assetRepositoryProvider.get();
        // createRetrofit() builds a new CurrencyRepository and AuthInterceptor, so building id 9
        // can also build the interceptor singletons 2 and 3 if they are not made yet.
        UserSettingApi userService = (UserSettingApi) instance.createRetrofit().create(UserSettingApi.class);
        SharedPreferences preferences = instance.preferencesProvider.get();
        return new HotelCountryRepository(assetsBundle, userService, preferences);
    }

    @Override
    public final void inject(StaypiaApp staypiaApp) {
        // Preferences are assigned first. Each create call that follows builds its own Retrofit,
        // so injection makes three clients here: wish list, search and search use case.
        staypiaApp.preferences = preferencesProvider.get();
        staypiaApp.wishHotelRepository = createWishListRepository();
        staypiaApp.searchRepository = createSearchRepository();
        staypiaApp.searchUseCase = createSearchUseCase();
        staypiaApp.wishListCache = localDataSourceProvider.get();
        // A fresh CurrencyRepository, distinct from the ones inside each client's AuthInterceptor.
        staypiaApp.currencyRepository = createNationRepository();
        staypiaApp.gaTracker = gaTrackerProvider.get();
        // If id 9 has not run yet, reading it builds one more Retrofit client through
        // createUserRepository.
        staypiaApp.tokenFetcher = userRepositoryProvider.get();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty set, so no value is contributed; the raw Set cast only bridges the
        // generic type of ImmutableSet.of().
        return (Set<Boolean>) (Set) ImmutableSet.of();
    }

    /**
     * Each call builds a new Gson and OkHttpClient and passes them, with ApiClientFactory's base
     * URL, to buildRetrofit. Nothing is cached, so repositories made by separate calls hold
     * separate clients.
     */
    public final Retrofit createRetrofit() {
        Gson gson = createJsonConverter();
        OkHttpClient client = createOkHttpClient();
        return ApiClientFactory.INSTANCE.buildRetrofit((String) ApiClientFactory.baseUrl.getValue(), gson, client);
    }

    /**
     * Registers adapters for the java.time date and time types; a new converter is built per call,
     * so an adapter added here reaches every later caller.
     */
    public final Gson createJsonConverter() {
        LocalDateAdapter localDateAdapter = new LocalDateAdapter();
        LocalTimeAdapter localTimeAdapter = new LocalTimeAdapter();
        OffsetDateTimeAdapter offsetDateTimeAdapter = new OffsetDateTimeAdapter();
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(LocalDate.class, localDateAdapter);
        builder.registerTypeAdapter(LocalTime.class, localTimeAdapter);
        builder.registerTypeAdapter(OffsetDateTime.class, offsetDateTimeAdapter);
        return builder.create();
    }

    public final SearchUseCase createSearchUseCase() {
        // BookingSession is built twice and the two instances are not shared; nationDaoProvider
        // supplies id 7's DAO from the singleton database.
        NationApi nationService = (NationApi) createRetrofit().create(NationApi.class);
        BookingSession bookingSession = new BookingSession();
        BookingRepository nationDao = nationDaoProvider.get();
        BookingSession secondBookingSession = new BookingSession();
        return new SearchUseCase(nationService, bookingSession, nationDao, secondBookingSession);
    }

    /**
     * Interceptors run in the order added: connectivity, then error handling, then auth, then
     * logging. Each request passes the first two before the auth one, and responses return through
     * them in reverse order.
     */
    public final OkHttpClient createOkHttpClient() {
        // A new AuthInterceptor and CurrencyRepository per client; only the preferences and the
        // two interceptors below are shared singletons.
        AuthInterceptor authInterceptor = new AuthInterceptor(preferencesProvider.get(), createNationRepository());
        ErrorHandleInterceptor refreshInterceptor = refreshInterceptorProvider.get();
        ConnectivityInterceptor networkInterceptor = networkInterceptorProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each of the three timeouts is 30 seconds and applies separately to write, read and
        // connect.
        builder.writeTimeout(30, java.util.concurrent.TimeUnit.SECONDS);
        builder.readTimeout(30, java.util.concurrent.TimeUnit.SECONDS);
        builder.connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS);
        builder.addInterceptor(networkInterceptor);
        builder.addInterceptor(refreshInterceptor);
        // The logger is added to builder.interceptors() after the auth interceptor, so it runs after it on each
        // request.
        builder.interceptors().add(authInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Only request lines and response codes are logged, so headers and bodies with tokens stay out of the log
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.interceptors().add(loggingInterceptor);
        return new OkHttpClient(builder);
    }

    /**
     * Three ConfigStore instances are built and none is shared: the session and each mapper get
     * their own.
     */
    public final SearchRepository3 createSearchRepository() {
        // New per call: the DestinationApi Retrofit, SearchMapper, SearchSession,
        // ImageUploadSource and ModelConverter. Only cityDao is the shared id 5 singleton.
        DestinationApi searchService = (DestinationApi) createRetrofit().create(DestinationApi.class);
        SearchMapper configStore = new SearchMapper();
        ConfigStore sessionConfigStore = new ConfigStore();
        SearchSession searchSession = new SearchSession(sessionConfigStore);
        ConfigStore firstMapperConfigStore = new ConfigStore();
        ConfigStore secondMapperConfigStore = new ConfigStore();
        ImageUploadSource resultMapper = new ImageUploadSource(searchSession, firstMapperConfigStore, secondMapperConfigStore);
        ModelConverter converter = new ModelConverter();
        SignUpRepository cityDao = cityDaoProvider.get();
        return new SearchRepository3(searchService, configStore, resultMapper, converter, cityDao);
    }

    /**
     * The cache comes from the same provider as StaypiaApp.wishListCache.
     */
    public final WishHotelRepository createWishListRepository() {
        WishListApi wishListService = (WishListApi) createRetrofit().create(WishListApi.class);
        WishListCache wishListCache = localDataSourceProvider.get();
        // A new WishMapper per call.
        return new WishHotelRepository(wishListService, wishListCache, new WishMapper());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new builder, and passing self lets the child component reach this
        // component's providers.
        return new ServiceComponentBuilder(self);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ViewComponentBuilder(self);
    }

    public final CurrencyRepository createNationRepository() {
        // Each call builds a new CurrencyRepository with its own Gson; the preferences and the
        // asset manager are the id 0 and id 1 singletons.
        return new CurrencyRepository(preferencesProvider.get(), assetManagerProvider.get(), createJsonConverter());
    }


    /**
     * Runs the construction code for one binding, chosen by id. It does not cache, so the
     * constructor always wraps it in DoubleCheck, which calls get() once per id.
     */
    public static final class ComponentProvider<T> implements Provider<T> {
        public final AppComponent component;

        public final int id;

        public ComponentProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Each id returns a new object cast to T. The provider field's type fixes T, so a
            // mismatched id would surface only as a ClassCastException where the value is used.
            switch (id) {
                case 0 : {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
                    // Mode 0 is Context.MODE_PRIVATE. For a package named a.b the file is
                    // a.b_preferences, the name Android uses for default preferences.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                            + "_preferences", 0);
                    return (T) sharedPreferences;
                }
                case 1 : {
                    AssetManager assets = ApplicationContextModule_ProvideContextFactory.provideContext(component.module).getResources().getAssets();
                    return (T) assets;
                }
                case 2 :
                    // The interceptor gets its own Gson from createJsonConverter plus the shared
                    // id 0 preferences.
                    return (T) new ErrorHandleInterceptor(component.createJsonConverter(), ApplicationContextModule_ProvideContextFactory.provideContext(component.module), component.preferencesProvider.get());

                case 3 :
                    return (T) new ConnectivityInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));

                case 4 :
                    return (T) new WishListCacheImpl();

                case 5 : {
                    // Reading id 6 here builds the database once, and id 7 receives the same
                    // instance.
                    StaypiaDatabase database = component.databaseProvider.get();
                    SignUpRepository cityDao = database.cityDao();
                    // A null DAO throws NullPointerException with this message instead of being
                    // cached by DoubleCheck.
                    Objects.requireNonNull(cityDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) cityDao;
                }
                case 6 : {
                    // Builds the Room database; build() checks its auto migration specs and type converters.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
                    // Renaming "Staypia.sqlite3" would open a different, empty database file.
                    return (T) Room.databaseBuilder(context, StaypiaDatabase.class, "Staypia.sqlite3").build();
                }
                case 7 : {
                    StaypiaDatabase database = component.databaseProvider.get();
                    BookingRepository nationDao = database.nationDao();
                    Objects.requireNonNull(nationDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) nationDao;
                }
                case 8 :
                    return (T) new GATracker(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));

                case 9 :
                    return (T) new FirebaseTokenFetcher(ApplicationContextModule_ProvideContextFactory.provideContext(component.module),
                            component.preferencesProvider.get(),
                            AppComponent.createUserRepository(component));

                case 10 : {
                    AssetManager manager = component.assetManagerProvider.get();
                    // AssetsBundle gets its own Gson, not shared with other bindings.
                    Gson gson = component.createJsonConverter();
                    return (T) new AssetsBundle(manager, gson);
                }
                case 11 : {
                    RequestManager requestManager = Glide.with(ApplicationContextModule_ProvideContextFactory.provideContext(component.module))
                            .applyDefaultRequestOptions(((RequestOptions) new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig()).diskCacheStrategy(DiskCacheStrategy.ALL));
                    return (T) requestManager;
                }
                case 12 : {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
                    // The factory wraps the id 13 singleton, so all its data sources read and
                    // write the same media cache.
                    SimpleCache simpleCache = component.simpleCacheProvider.get();
                    return (T) new CacheDataSourceFactory(simpleCache, context);
                }
                case 13 : {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
                    // Stores under cacheDir/media with NoOpCacheEvictor, so entries stay until
                    // removed elsewhere or the system clears the cache directory. ExoPlayer locks
                    // the folder, so a second SimpleCache on it would fail; DoubleCheck keeps this
                    // to one instance per component.
                    return (T) new SimpleCache(new File(context.getCacheDir(),
                            "media"), new NoOpCacheEvictor(), new StandaloneDatabaseProvider(context));
                }
                case 14 :
                    return (T) new StringResolver(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));

                case 15 :
                    return (T) new VoucherStorage(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));

                default:
                    // Reached only for an id outside 0 to 15, and the constructor passes none.
                    throw new AssertionError(id);
            }
        }
    }


}
