package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import adapter.ApiResultAdapter;

import api.NationService;
import api.SearchService;
import api.UserService;
import api.WishListService;

import auth.AuthInterceptor;

import cache.WishListCache;
import cache.WishListCacheImpl;

import com.google.common.collect.k0_2;
import com.valrevo.staypia.StaypiaApp;
import com.valrevo.staypia.core.utils.ga.GATracker;
import com.valrevo.staypia.data.local.db.StaypiaDatabase;

import config.ConfigStore;

import convert.ModelConverter;

import app.db.search.BookingRepository;
import app.db.search.SignUpRepository;

import app.data.mapping.CurrencyRepository;
import data.ProfileOwner;
import app.data.mapping.SearchRepository3;
import app.data.mapping.WishHotelRepository;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;

import java.io.File;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import log.Logger2;

import mapper.SearchResultMapper;

import mapping.HotelItemMapper;

import app.misc.AssetsBundle;
import app.misc.FirebaseTokenFetcher;
import app.misc.StringResolver;
import app.misc.VoucherStorage;

import api.ApiClientFactory;
import modules.CacheDataSourceFactory;
import modules.ContextProvider;

import net.ConnectivityInterceptor;
import net.LocalDateAdapter;
import net.LocalTimeAdapter;
import net.OffsetDateTimeAdapter;
import net.TokenRefreshInterceptor;

import search.SearchSession;

import session.BookingSession;

import usecase.SearchUseCase;

/**
 * Application-wide component that holds the singleton providers and injects
 * the {@link StaypiaApp} instance.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * ComponentProvider.get() reads other provider fields such as databaseProvider only when
     * called, so every field must be assigned before any get() runs.
     */
    public AppComponent(
            kh.a_2 module
    ) {
        this.module = module;

        // Each provider is backed by ComponentProvider with the binding's index in ComponentProvider.get()
        this.preferencesProvider = mh.a_2.a(new ComponentProvider<>(this, 0));
        this.assetManagerProvider = mh.a_2.a(new ComponentProvider<>(this, 1));
        this.refreshInterceptorProvider = mh.a_2.a(new ComponentProvider<>(this, 2));
        this.networkInterceptorProvider = mh.a_2.a(new ComponentProvider<>(this, 3));
        this.localDataSourceProvider = mh.a_2.a(new ComponentProvider<>(this, 4));
        // Field order need not follow the ids: databaseProvider (6) is assigned before
        // cityDaoProvider (5), but each id must match its case in ComponentProvider.get().
        this.databaseProvider = mh.a_2.a(new ComponentProvider<>(this, 6));
        this.cityDaoProvider = mh.a_2.a(new ComponentProvider<>(this, 5));
        this.nationDaoProvider = mh.a_2.a(new ComponentProvider<>(this, 7));
        this.gaTrackerProvider = mh.a_2.a(new ComponentProvider<>(this, 8));
        this.assetRepositoryProvider = mh.a_2.a(new ComponentProvider<>(this, 10));
        this.userRepositoryProvider = mh.a_2.a(new ComponentProvider<>(this, 9));
        this.glideProvider = mh.a_2.a(new ComponentProvider<>(this, 11));
        this.simpleCacheProvider = mh.a_2.a(new ComponentProvider<>(this, 13));
        this.cacheDataSourceFactoryProvider = mh.a_2.a(new ComponentProvider<>(this, 12));
        this.storageRepositoryProvider = mh.a_2.a(new ComponentProvider<>(this, 14));
        this.settingsRepositoryProvider = mh.a_2.a(new ComponentProvider<>(this, 15));
    }

    /**
     * Passed to ContextProvider.provideContext whenever a binding needs a Context.
     */
    public final kh.a_2 module;

    /**
     * Handed to the service and view component builders in a() and d(), so child components reach
     * these providers.
     */
    public final AppComponent self = this;

    public li.a_2<SharedPreferences> preferencesProvider;

    public li.a_2<AssetManager> assetManagerProvider;

    public li.a_2<TokenRefreshInterceptor> refreshInterceptorProvider;

    public li.a_2<ConnectivityInterceptor> networkInterceptorProvider;

    public li.a_2<WishListCache> localDataSourceProvider;

    public li.a_2<StaypiaDatabase> databaseProvider;

    public li.a_2<SignUpRepository> cityDaoProvider;

    public li.a_2<BookingRepository> nationDaoProvider;

    public li.a_2<GATracker> gaTrackerProvider;

    public li.a_2<AssetsBundle> assetRepositoryProvider;

    public li.a_2<FirebaseTokenFetcher> userRepositoryProvider;

    public li.a_2<com.bumptech.glide.k_2> glideProvider;

    public li.a_2<com.google.android.exoplayer2.upstream.cache.c_2> simpleCacheProvider;

    public li.a_2<r6.i_2.a_2> cacheDataSourceFactoryProvider;

    public li.a_2<StringResolver> storageRepositoryProvider;

    public li.a_2<VoucherStorage> settingsRepositoryProvider;

    /**
     * Static so ComponentProvider case 9 can call it; each call builds a new Retrofit client for
     * UserService.
     */
    public static ProfileOwner createUserRepository(AppComponent instance) {
        AssetsBundle assetsBundle = instance.assetRepositoryProvider.get();
        UserService userService = (UserService) instance.createRetrofit().b(UserService.class);
        SharedPreferences preferences = instance.preferencesProvider.get();
        return new ProfileOwner(assetsBundle, userService, preferences);
    }

    @Override
    public final void inject(StaypiaApp staypiaApp) {
        staypiaApp.preferences = preferencesProvider.get();
        staypiaApp.wishHotelRepository = createWishListRepository();
        staypiaApp.searchRepository = createSearchRepository();
        staypiaApp.searchUseCase = createSearchUseCase();
        staypiaApp.wishListCache = localDataSourceProvider.get();
        staypiaApp.currencyRepository = createNationRepository();
        staypiaApp.gaTracker = gaTrackerProvider.get();
        staypiaApp.tokenFetcher = userRepositoryProvider.get();
    }

    @Override
    public final Set<Boolean> c() {
        return (Set<Boolean>) (Set) k0_2.D;
    }

    /**
     * A new converter and HTTP client are built on every call; the base URL is read from
     * ApiClientFactory.baseUrl each time and must be a String, or the cast throws.
     */
    public final fk.y_2 createRetrofit() {
        lb.j_2 gson = createJsonConverter();
        pj.w_2 client = createOkHttpClient();
        return ApiClientFactory.INSTANCE.provideRetrofit((String) ApiClientFactory.baseUrl.getValue(), gson, client);
    }

    /**
     * Registers adapters for the java.time date and time types; a new converter is built per call,
     * so an adapter added here reaches every later caller.
     */
    public final lb.j_2 createJsonConverter() {
        LocalDateAdapter localDateAdapter = new LocalDateAdapter();
        LocalTimeAdapter localTimeAdapter = new LocalTimeAdapter();
        OffsetDateTimeAdapter offsetDateTimeAdapter = new OffsetDateTimeAdapter();
        lb.k_2 builder = new lb.k_2();
        builder.b(LocalDate.class, localDateAdapter);
        builder.b(LocalTime.class, localTimeAdapter);
        builder.b(OffsetDateTime.class, offsetDateTimeAdapter);
        return builder.a();
    }

    /**
     * The two BookingSession arguments are separate instances, not one shared session.
     */
    public final SearchUseCase createSearchUseCase() {
        NationService nationService = (NationService) createRetrofit().b(NationService.class);
        BookingSession bookingSession = new BookingSession();
        BookingRepository nationDao = nationDaoProvider.get();
        BookingSession secondBookingSession = new BookingSession();
        return new SearchUseCase(nationService, bookingSession, nationDao, secondBookingSession);
    }

    /**
     * AuthInterceptor gets its own CurrencyRepository, built anew for every client.
     */
    public final pj.w_2 createOkHttpClient() {
        AuthInterceptor authInterceptor = new AuthInterceptor(preferencesProvider.get(), createNationRepository());
        TokenRefreshInterceptor refreshInterceptor = refreshInterceptorProvider.get();
        ConnectivityInterceptor networkInterceptor = networkInterceptorProvider.get();
        pj.w_2.a_2 builder = new pj.w_2.a_2();
        builder.t = qj.c_2.b();
        builder.s = qj.c_2.b();
        builder.r = qj.c_2.b();
        builder.a(networkInterceptor);
        builder.a(refreshInterceptor);
        // The logger is added to builder.d after the auth interceptor, so it runs after it on each
        // request.
        builder.d.add(authInterceptor);
        bk.a_2 loggingInterceptor = new bk.a_2(null, 1, null);
        // Only request lines and response codes are logged, so headers and bodies with tokens stay out of the log
        loggingInterceptor.b = bk.a_2.a_3.BASIC;
        builder.d.add(loggingInterceptor);
        return new pj.w_2(builder);
    }

    /**
     * Four ConfigStore instances are built and none is shared: the repository, the session and
     * each mapper get their own.
     */
    public final SearchRepository3 createSearchRepository() {
        SearchService searchService = (SearchService) createRetrofit().b(SearchService.class);
        ConfigStore configStore = new ConfigStore();
        ConfigStore sessionConfigStore = new ConfigStore();
        SearchSession searchSession = new SearchSession(sessionConfigStore);
        ConfigStore firstMapperConfigStore = new ConfigStore();
        ConfigStore secondMapperConfigStore = new ConfigStore();
        SearchResultMapper resultMapper = new SearchResultMapper(searchSession, firstMapperConfigStore, secondMapperConfigStore);
        ModelConverter converter = new ModelConverter();
        SignUpRepository cityDao = cityDaoProvider.get();
        BookingSession bookingSession = new BookingSession();
        return new SearchRepository3(searchService, configStore, resultMapper, converter, cityDao, bookingSession);
    }

    /**
     * Mapper chain, innermost first: defaultMapper, itemAdapter, itemMapper, logger,
     * resultAdapter. The cache comes from the same provider as StaypiaApp.wishListCache.
     */
    public final WishHotelRepository createWishListRepository() {
        WishListService wishListService = (WishListService) createRetrofit().b(WishListService.class);
        WishListCache wishListCache = localDataSourceProvider.get();
        ModelConverter converter = new ModelConverter();
        c2.b_2 defaultMapper = new c2.b_2();
        ApiResultAdapter itemAdapter = new ApiResultAdapter(defaultMapper);
        HotelItemMapper itemMapper = new HotelItemMapper(converter, itemAdapter);
        Logger2 logger = new Logger2(itemMapper);
        ApiResultAdapter resultAdapter = new ApiResultAdapter(logger, null);
        c2.b_2 repositoryMapper = new c2.b_2();
        return new WishHotelRepository(wishListService, wishListCache, resultAdapter, repositoryMapper);
    }

    @Override
    public final ih.d_2 a() {
        return new ServiceComponentBuilder(self);
    }

    @Override
    public final ih.b_2 d() {
        return new ViewComponentBuilder(self);
    }

    public final CurrencyRepository createNationRepository() {
        // New repository and converter on every call; createOkHttpClient also calls this, so each
        // HTTP client gets its own.
        return new CurrencyRepository(preferencesProvider.get(), assetManagerProvider.get(), createJsonConverter());
    }


    /**
     * Runs the code of binding number id on every get(); ids 0 to 15 are defined.
     */
    public static final class ComponentProvider<T> implements li.a_2<T> {
        public final AppComponent component;

        public final int id;

        public ComponentProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            Integer integer = 0;
            switch (id) {
                case 0 : {
                    Context context = ContextProvider.provideContext(component.module);
                    // The name packageName + "_preferences" is Android's default shared
                    // preferences file, and mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                            + "_preferences", 0);
                    return (T) sharedPreferences;
                }
                case 1 : {
                    AssetManager assets = ContextProvider.provideContext(component.module).getResources().getAssets();
                    return (T) assets;
                }
                case 2 :
                    // Shares the SharedPreferences binding (id 0).
                    return (T) new TokenRefreshInterceptor(component.preferencesProvider.get());

                case 3 :
                    return (T) new ConnectivityInterceptor(ContextProvider.provideContext(component.module));

                case 4 :
                    return (T) new WishListCacheImpl();

                case 5 : {
                    StaypiaDatabase database = component.databaseProvider.get();
                    SignUpRepository cityDao = database.cityDao();
                    // Throws NullPointerException with this message if the database returns no
                    // DAO.
                    Objects.requireNonNull(cityDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) cityDao;
                }
                case 6 : {
                    // Builds the Room database, then checks its auto migration specs and type converters
                    Context context = ContextProvider.provideContext(component.module);
                    // The configuration receives the mode resolved against the context, never
                    // AUTOMATIC itself.
                    k1.n_2.b_2 journalMode = k1.n_2.b_2.AUTOMATIC;
                    k1.n_2.c_2 migrationContainer = new k1.n_2.c_2();
                    Executor ioExecutor = m.a_2.y;
                    o1.c_2 openHelperFactory = new o1.c_2();
                    // The same executor fills both executor arguments. Renaming "Staypia.sqlite3"
                    // would open a different, empty database file.
                    k1.b_2 configuration = new k1.b_2(context, "Staypia.sqlite3", openHelperFactory, migrationContainer,
                            journalMode.resolve(context), ioExecutor, ioExecutor, true);
                    String packageName = StaypiaDatabase.class.getPackage().getName();
                    String canonicalName = StaypiaDatabase.class.getCanonicalName();
                    // For com.valrevo.staypia.data.local.db.StaypiaDatabase this gives
                    // StaypiaDatabase_Impl; a nested Outer.Inner would give Outer_Inner_Impl,
                    // loaded from the same package.
                    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                            .replace('.', '_') + "_Impl";
                    Object instance;
                    try {
                        // newInstance needs an accessible no-argument constructor; each failure is
                        // rethrown as RuntimeException naming the class.
                        instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                                StaypiaDatabase.class.getClassLoader()).newInstance();
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(android.support.v4.media.b_2.b("cannot find implementation for ")
                                .append(StaypiaDatabase.class.getCanonicalName()).append(". ").append(implName)
                                .append(" does not exist").toString());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(android.support.v4.media.b_2.b("Cannot access the constructor")
                                .append(StaypiaDatabase.class.getCanonicalName()).toString());
                    } catch (InstantiationException e) {
                        throw new RuntimeException(android.support.v4.media.b_2.b("Failed to create an instance of ")
                                .append(StaypiaDatabase.class.getCanonicalName()).toString());
                    }
                    k1.n_2 database = (k1.n_2) instance;
                    // Assigned first because the helper lookups and the write-ahead setting below
                    // read database.d.
                    database.d = database.e(configuration);
                    Set requiredSpecs = database.g();
                    BitSet usedSpecs = new BitSet();
                    Iterator iterator = requiredSpecs.iterator();
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        int foundIndex = -1;
                        if (!hasNext) {
                            break;
                        }
                        Class specClass = (Class) iterator.next();
                        // Searches supplied specs from the last one back, so when two match, the
                        // later-added one is used.
                        for (int index = configuration.f.size() - 1; index >= 0; index--) {
                            if (specClass.isAssignableFrom(configuration.f.get(index).getClass())) {
                                usedSpecs.set(index);
                                foundIndex = index;
                                break;
                            }
                        }
                        // Every required spec must be matched, otherwise startup fails here.
                        if (foundIndex < 0) {
                            throw new IllegalArgumentException(android.support.v4.media.b_2.b("A required auto migration spec (")
                                    .append(specClass.getCanonicalName())
                                    .append(") is missing in the database configuration.").toString());
                        }
                        database.h.put(specClass, (l1.a_2) configuration.f.get(foundIndex));
                    }
                    // Every supplied spec must have matched some required spec; an extra one fails
                    // startup.
                    for (int index = configuration.f.size() - 1; index >= 0; index--) {
                        if (!usedSpecs.get(index)) {
                            throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                        }
                    }
                    for (l1.b_2 migration : (List<l1.b_2>) database.f()) {
                        Map migrationMap = Collections.unmodifiableMap(configuration.d.a);
                        Objects.requireNonNull(migration);
                        if (!migrationMap.containsKey(integer)) {
                            k1.n_2.c_2 container = configuration.d;
                            l1.b_2[] migrations = {migration};
                            Objects.requireNonNull(container);
                            for (int index = 0; index < 1; index++) {
                                l1.b_2 added = migrations[index];
                                Objects.requireNonNull(added);
                                TreeMap<Integer, l1.b_2> targetMap = container.a.get(integer);
                                if (targetMap == null) {
                                    targetMap = new TreeMap<>();
                                    container.a.put(integer, targetMap);
                                }
                                l1.b_2 existing = targetMap.get(integer);
                                if (existing != null) {
                                    Log.w("ROOM", "Overriding migration " + existing + " with " + added);
                                }
                                targetMap.put(integer, added);
                            }
                        }
                    }
                    k1.t_2 copyOpenHelper = database.o(k1.t_2.class, database.d);
                    if (copyOpenHelper != null) {
                        copyOpenHelper.A = configuration;
                    }
                    if ((k1.a_2) database.o(k1.a_2.class, database.d) != null) {
                        Objects.requireNonNull(database.e);
                        throw null;
                    }
                    // Write-ahead logging is on only when the resolved mode is
                    // WRITE_AHEAD_LOGGING; otherwise it is explicitly turned off.
                    boolean writeAheadLogging = configuration.g == k1.n_2.b_2.WRITE_AHEAD_LOGGING;
                    database.d.setWriteAheadLoggingEnabled(writeAheadLogging);
                    database.g = null;
                    database.b = configuration.h;
                    database.c = new k1.v_2(configuration.i);
                    database.f = false;
                    Map converterMap = database.h();
                    BitSet usedConverters = new BitSet();
                    for (Map.Entry entry : (Set<Map.Entry>) converterMap.entrySet()) {
                        Class key = (Class) entry.getKey();
                        for (Class converterClass : (List<Class>) entry.getValue()) {
                            // As with the specs, converters are searched from the last supplied
                            // one back; the index ends at -1 when none matches.
                            int index = configuration.e.size() - 1;
                            while (true) {
                                if (index < 0) {
                                    index = -1;
                                    break;
                                }
                                if (converterClass.isAssignableFrom(configuration.e.get(index).getClass())) {
                                    usedConverters.set(index);
                                    break;
                                }
                                index--;
                            }
                            if (index < 0) {
                                throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                        + key.getCanonicalName() + " is missing in the database configuration.");
                            }
                            // One supplied converter may serve several entries of converterMap.
                            database.l.put(converterClass, configuration.e.get(index));
                        }
                    }
                    // Every supplied converter must be required by some entry; an unused one fails
                    // startup.
                    for (int index = configuration.e.size() - 1; index >= 0; index--) {
                        if (!usedConverters.get(index)) {
                            Object converter = configuration.e.get(index);
                            throw new IllegalArgumentException("Unexpected type converter " + converter
                                    + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                        }
                    }
                    return (T) database;
                }
                case 7 : {
                    StaypiaDatabase database = component.databaseProvider.get();
                    BookingRepository nationDao = database.nationDao();
                    Objects.requireNonNull(nationDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) nationDao;
                }
                case 8 :
                    return (T) new GATracker(ContextProvider.provideContext(component.module));

                case 9 :
                    // Each call builds a new ProfileOwner and with it a new Retrofit client.
                    return (T) new FirebaseTokenFetcher(ContextProvider.provideContext(component.module),
                            component.preferencesProvider.get(),
                            AppComponent.createUserRepository(component));

                case 10 : {
                    AssetManager manager = component.assetManagerProvider.get();
                    // AssetsBundle gets its own converter instance.
                    lb.j_2 gson = component.createJsonConverter();
                    return (T) new AssetsBundle(manager, gson);
                }
                case 11 : {
                    // PREFER_RGB_565 asks for 2-byte-per-pixel bitmaps instead of 4-byte ARGB_8888
                    // where the image allows, halving bitmap memory.
                    com.bumptech.glide.k_2 requestManager = com.bumptech.glide.c_2.f(ContextProvider.provideContext(component.module))
                            .a(((t2.g_2) new t2.g_2().j(b2.b_2.PREFER_RGB_565).A()).g(d2.l_2.a));
                    return (T) requestManager;
                }
                case 12 : {
                    Context context = ContextProvider.provideContext(component.module);
                    // Wraps the media cache from binding 13.
                    com.google.android.exoplayer2.upstream.cache.c_2 simpleCache = component.simpleCacheProvider.get();
                    return (T) new CacheDataSourceFactory(simpleCache, context);
                }
                case 13 : {
                    Context context = ContextProvider.provideContext(component.module);
                    // Media is cached in "media" under the app cache directory, which the system
                    // may clear.
                    return (T) new com.google.android.exoplayer2.upstream.cache.c_2(new File(context.getCacheDir(),
                            "media"), new s6.k_2(), new f5.b_2(context));
                }
                case 14 :
                    return (T) new StringResolver(ContextProvider.provideContext(component.module));

                case 15 :
                    return (T) new VoucherStorage(ContextProvider.provideContext(component.module));

                default:
                    // Thrown for any id without a case.
                    throw new AssertionError(id);
            }
        }
    }


}
