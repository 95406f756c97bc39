/*
 * Builds the app's view models on demand for a lookup keyed by class name. The constructor creates
 * one ViewModelProvider per view model, each tagged with a fixed index from 0 to 39.
 * getViewModelProviders() puts those providers into an immutable map under each view model's fully
 * qualified class name. A provider's get() switches on its index and constructs the view model,
 * taking dependencies from the AppComponent either directly or through the static create* helpers,
 * which wrap an API interface obtained from a Retrofit instance. Each get() call constructs a new
 * view model and new helper-built dependencies.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import network.api.AuthApi;
import network.api.BookingApi;
import network.api.CityFinderApi;
import network.api.ConfigApi;
import network.api.HotelApi;
import network.api.InquiryApi;
import network.api.GarsatorApi;
import network.api.MainContentsApi;
import network.api.MainFeedApi;
import network.api.VoucherApi;
import auth.AuthProvider;
import app.media.ImageUploadSource;
import repository.CountryRepository;
import repository.ReservationRepository;
import api.ApiClientFactory;
import auth.AuthRepository;
import converter.ValueMapper;
import main.MainContentsRepository;
import feed.ServiceRepository;
import app.usecase.SearchUseCase;
import javax.inject.Provider;
import app.data.mapping.FinderRepositoryImpl;
import app.finder.FinderResultMapper;
import datasource.KeytalkDataSource;
import wrapper.MapperAdapter;

import com.valrevo.staypia.ui.account.bookings.MyReservationViewModel;
import com.valrevo.staypia.ui.account.bookings.cancelled_trips.CancelledTripsViewModel;
import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;
import com.valrevo.staypia.ui.account.currency.CurrencyViewModel;
import com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel;
import com.valrevo.staypia.ui.account.email_signin.EmailSignInViewModel;
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;
import com.valrevo.staypia.ui.account.signin.SignInViewModel;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;
import com.valrevo.staypia.ui.account.signup.fragments.EmailSignUpPolicyAgreementViewModel;
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;
import com.valrevo.staypia.ui.common.image_viewer.ImageViewerViewModel;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;
import com.valrevo.staypia.ui.finder.FenmeFenTutorialViewModel;
import com.valrevo.staypia.ui.finder.FenmeFenViewModel;
import com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel;
import com.valrevo.staypia.ui.main.MainViewModel;
import com.valrevo.staypia.ui.main.bucket_list.BucketListTutorialViewModel;
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;
import com.valrevo.staypia.ui.main.home.HomeTutorialViewModel;
import com.valrevo.staypia.ui.main.home.HomeViewModel;
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainTutorialViewModel;
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainViewModel;
import com.valrevo.staypia.ui.main.yourpage.YourpageViewModel;
import com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;
import com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail.InquiryDetailViewModel;
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import com.valrevo.staypia.ui.map.PrireBexViewModel;
import com.valrevo.staypia.ui.search.SearchViewModel;
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel;
import com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel;
import com.valrevo.staypia.ui.settings.SettingsViewModel;
import com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel;

import java.util.Map;

/**
 * Adding a view model takes matching edits in four places: a provider field, a constructor line
 * giving it the next unused index, a case with that index in ViewModelProvider.get(), and a map
 * entry under its class name. The size hint in getViewModelProviders() must also be raised.
 */
public final class ViewModelFactories extends ViewModelFactoryBase {

    /**
     * Source of every dependency. The constructor hands this same component to each
     * ViewModelProvider, so a provider's own component field and factories.component refer to one
     * object.
     */
    public final AppComponent component;
    /**
     * Each provider field is paired with an index set in the constructor. Its type parameter must
     * name the class built by the matching case in ViewModelProvider.get(), because the cast there
     * is unchecked and cannot catch a mismatch.
     */
    public ViewModelProvider<BucketListTutorialViewModel> bucketListTutorialVm;
    public ViewModelProvider<BucketListViewModel> bucketListVm;
    public ViewModelProvider<CancelledTripsViewModel> cancelledTripsVm;
    public ViewModelProvider<ChangePasswordViewModel> changePasswordVm;
    public ViewModelProvider<CurrencyViewModel> currencyVm;
    public ViewModelProvider<DeleteAccountViewModel> deleteAccountVm;
    public ViewModelProvider<EditProfileViewModel> editProfileVm;
    public ViewModelProvider<EmailSignInViewModel> emailSignInVm;
    public ViewModelProvider<EmailSignUpPolicyAgreementViewModel> emailSignUpPolicyAgreementVm;
    public ViewModelProvider<EmailSignUpViewModel> emailSignUpVm;
    public ViewModelProvider<FilterViewModel> filterVm;
    public ViewModelProvider<FindPasswordViewModel> findPasswordVm;
    public ViewModelProvider<HomeTutorialViewModel> homeTutorialVm;
    public ViewModelProvider<HomeViewModel> homeVm;
    public ViewModelProvider<PrireBexViewModel> prireBexVm;
    public ViewModelProvider<ImageViewerViewModel> imageViewerVm;
    public ViewModelProvider<InquiryDetailViewModel> inquiryDetailVm;
    public ViewModelProvider<SyleTorListViewModel> syleTorListVm;
    public ViewModelProvider<FenmeFenTutorialViewModel> fenmeFenTutorialVm;
    public ViewModelProvider<FenmeFenViewModel> fenmeFenVm;
    public ViewModelProvider<GarsatorMainTutorialViewModel> garsatorMainTutorialVm;
    public ViewModelProvider<GarsatorMainViewModel> garsatorMainVm;
    public ViewModelProvider<ZaldeLorViewModel> zaldeLorVm;
    public ViewModelProvider<KeywordSearchViewModel> keywordSearchVm;
    public ViewModelProvider<MainViewModel> mainVm;
    public ViewModelProvider<MyReservationViewModel> myReservationVm;
    public ViewModelProvider<NotificationsViewModel> notificationsVm;
    public ViewModelProvider<BelvoVexCitiesViewModel> belvoVexCitiesVm;
    public ViewModelProvider<BelvoVexViewModel> belvoVexVm;
    public ViewModelProvider<ReservationsViewModel> reservationsVm;
    /**
     * One owner is fixed per factory and passed unchanged to every view model that takes one
     * (filter, hotels map, image viewer, garsator finder and others), so all view models built
     * through this factory share it.
     */
    public final SavedStateHandle savedStateOwner;
    public ViewModelProvider<SearchResultViewModel> searchResultVm;
    public ViewModelProvider<SearchViewModel> searchVm;
    public ViewModelProvider<SettingsViewModel> settingsVm;
    public ViewModelProvider<SignInPolicyAgreementViewModel> signInPolicyAgreementVm;
    public ViewModelProvider<SignInViewModel> signInVm;
    public ViewModelProvider<TravelDateViewModel> travelDateVm;
    public ViewModelProvider<UserInquiryViewModel> userInquiryVm;
    public ViewModelProvider<WebViewViewModel> webViewVm;
    public ViewModelProvider<WishListViewModel> wishListVm;
    public ViewModelProvider<YourpageViewModel> yourpageVm;

    /**
     * The second parameter is neither stored nor read. The providers are created eagerly but build
     * nothing until get() runs, so construction only assigns fields. Passing this before the
     * constructor finishes is fine because a provider reads the factory's fields only inside
     * get().
     */
    public ViewModelFactories(AppComponent appComponent, ActivityRetainedComponentImpl appModule, SavedStateHandle savedStateOwner) {
        this.component = appComponent;
        this.savedStateOwner = savedStateOwner;
        // Indices run 0 to 39 with no gaps and no repeats. For example, filterVm gets 10, and case
        // 10 in get() builds FilterViewModel. Giving two fields the same index would make both
        // build the same class, and the map would then hand out the wrong view model for one of
        // the two names.
        this.bucketListTutorialVm = new ViewModelProvider<>(appComponent, this, 0);
        this.bucketListVm = new ViewModelProvider<>(appComponent, this, 1);
        this.cancelledTripsVm = new ViewModelProvider<>(appComponent, this, 2);
        this.changePasswordVm = new ViewModelProvider<>(appComponent, this, 3);
        this.currencyVm = new ViewModelProvider<>(appComponent, this, 4);
        this.deleteAccountVm = new ViewModelProvider<>(appComponent, this, 5);
        this.editProfileVm = new ViewModelProvider<>(appComponent, this, 6);
        this.emailSignInVm = new ViewModelProvider<>(appComponent, this, 7);
        this.emailSignUpPolicyAgreementVm = new ViewModelProvider<>(appComponent, this, 8);
        this.emailSignUpVm = new ViewModelProvider<>(appComponent, this, 9);
        this.filterVm = new ViewModelProvider<>(appComponent, this, 10);
        this.findPasswordVm = new ViewModelProvider<>(appComponent, this, 11);
        this.homeTutorialVm = new ViewModelProvider<>(appComponent, this, 12);
        this.homeVm = new ViewModelProvider<>(appComponent, this, 13);
        this.prireBexVm = new ViewModelProvider<>(appComponent, this, 14);
        this.imageViewerVm = new ViewModelProvider<>(appComponent, this, 15);
        this.inquiryDetailVm = new ViewModelProvider<>(appComponent, this, 16);
        this.syleTorListVm = new ViewModelProvider<>(appComponent, this, 17);
        this.fenmeFenTutorialVm = new ViewModelProvider<>(appComponent, this, 18);
        this.fenmeFenVm = new ViewModelProvider<>(appComponent, this, 19);
        this.garsatorMainTutorialVm = new ViewModelProvider<>(appComponent, this, 20);
        this.garsatorMainVm = new ViewModelProvider<>(appComponent, this, 21);
        this.zaldeLorVm = new ViewModelProvider<>(appComponent, this, 22);
        this.keywordSearchVm = new ViewModelProvider<>(appComponent, this, 23);
        this.mainVm = new ViewModelProvider<>(appComponent, this, 24);
        this.myReservationVm = new ViewModelProvider<>(appComponent, this, 25);
        this.notificationsVm = new ViewModelProvider<>(appComponent, this, 26);
        this.belvoVexCitiesVm = new ViewModelProvider<>(appComponent, this, 27);
        this.belvoVexVm = new ViewModelProvider<>(appComponent, this, 28);
        this.reservationsVm = new ViewModelProvider<>(appComponent, this, 29);
        this.searchResultVm = new ViewModelProvider<>(appComponent, this, 30);
        this.searchVm = new ViewModelProvider<>(appComponent, this, 31);
        this.settingsVm = new ViewModelProvider<>(appComponent, this, 32);
        this.signInPolicyAgreementVm = new ViewModelProvider<>(appComponent, this, 33);
        this.signInVm = new ViewModelProvider<>(appComponent, this, 34);
        this.travelDateVm = new ViewModelProvider<>(appComponent, this, 35);
        this.userInquiryVm = new ViewModelProvider<>(appComponent, this, 36);
        this.webViewVm = new ViewModelProvider<>(appComponent, this, 37);
        this.wishListVm = new ViewModelProvider<>(appComponent, this, 38);
        this.yourpageVm = new ViewModelProvider<>(appComponent, this, 39);
    }

    /**
     * Builds a new AuthRepository over the AuthApi from createRetrofit() and the component's
     * preferences. Cases 3, 5, 7, 9, 11, 24, 32, 33 and 34 each call this, so each of those view
     * models gets its own instance rather than a shared one.
     */
    public static AuthRepository createAuthRepository(ViewModelFactories factories) {
        return new AuthRepository((AuthApi) factories.component.createRetrofit().create(AuthApi.class), factories.component.preferencesProvider.get());
    }

    /**
     * Unlike the other repositories here, this one does not go through createRetrofit(). It builds
     * a client from the component's JSON converter and HTTP client against the finder base URL. A
     * new client is built on every call, and the garsator finder, garsator main and garsator result
     * view models each make that call.
     */
    public static FinderRepositoryImpl createFinderRepository(ViewModelFactories factories) {
        // Read once and used for both the JSON converter and the HTTP client passed to the client
        // builder below.
        AppComponent component = factories.component;
        // The finder service lives behind its own base URL, so it gets a dedicated client.
        CityFinderApi finderApi = (CityFinderApi) ApiClientFactory.INSTANCE.buildRetrofit(System.getProperty("staypia.finder.baseUrl", "https://finder-api.example/prod/finder/"), component.createJsonConverter(), component.createOkHttpClient()).create(CityFinderApi.class);
        // A new FinderResultMapper is created here on every call, so no two finder repositories
        // share a mapper.
        return new FinderRepositoryImpl(finderApi, new FinderResultMapper());
    }

    /**
     * Returns a SearchUseCase over the component's JSON converter, the preferences and the
     * HotelApi from createRetrofit(). Only cases 14 and 30 call it. Both of those cases also pass
     * component.createSearchUseCase(), so each of those view models holds two separate
     * SearchUseCase objects.
     */
    public static SearchUseCase createHotelRepository(ViewModelFactories factories) {
        AppComponent component = factories.component;
        return new SearchUseCase(component.createJsonConverter(), component.preferencesProvider.get(), (HotelApi) component.createRetrofit().create(HotelApi.class));
    }

    /**
     * Returns a new ImageUploadSource over the InquiryApi. Cases 16 and 36 each get their own.
     */
    public static ImageUploadSource createInquiryRepository(ViewModelFactories factories) {
        return new ImageUploadSource((InquiryApi) factories.component.createRetrofit().create(InquiryApi.class), null, null);
    }

    /**
     * The keytalk data source over GarsatorApi; the garsator finder and garsator main view models
     * each get a new one.
     */
    public static KeytalkDataSource createGarsatorRepository(ViewModelFactories factories) {
        return new KeytalkDataSource((GarsatorApi) factories.component.createRetrofit().create(GarsatorApi.class));
    }

    /**
     * Builds a new ReservationRepository over the BookingApi. Cases 2, 29 and 36 each call it, so
     * no reservation repository is shared between view models.
     */
    public static ReservationRepository createReservationRepository(ViewModelFactories factories) {
        return new ReservationRepository((BookingApi) factories.component.createRetrofit().create(BookingApi.class));
    }

    /** Keys are the fully qualified class names of the view models. */
    @Override
    public final Map<String, Provider<ViewModel>> getViewModelProviders() {
        // 40 is the number of entries added below; the builder is sized with it.
        // The map is rebuilt on every call, but its values are the same provider objects created
        // once in the constructor.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(40);
        // A key must match its view model's class name exactly, since lookups go by that string; a
        // misspelt key simply leaves that view model without a provider. Entry order has no effect
        // on lookup. A repeated key would make build() throw IllegalArgumentException.
        builder.put("com.valrevo.staypia.ui.main.bucket_list.BucketListTutorialViewModel", this.bucketListTutorialVm);
        builder.put("com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel", this.bucketListVm);
        builder.put("com.valrevo.staypia.ui.account.bookings.cancelled_trips.CancelledTripsViewModel", this.cancelledTripsVm);
        builder.put("com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel", this.changePasswordVm);
        builder.put("com.valrevo.staypia.ui.account.currency.CurrencyViewModel", this.currencyVm);
        builder.put("com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel", this.deleteAccountVm);
        builder.put("com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel", this.editProfileVm);
        builder.put("com.valrevo.staypia.ui.account.email_signin.EmailSignInViewModel", this.emailSignInVm);
        builder.put("com.valrevo.staypia.ui.account.signup.fragments.EmailSignUpPolicyAgreementViewModel", this.emailSignUpPolicyAgreementVm);
        builder.put("com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel", this.emailSignUpVm);
        builder.put("com.valrevo.staypia.ui.search_result.filter.FilterViewModel", this.filterVm);
        builder.put("com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel", this.findPasswordVm);
        builder.put("com.valrevo.staypia.ui.main.home.HomeTutorialViewModel", this.homeTutorialVm);
        builder.put("com.valrevo.staypia.ui.main.home.HomeViewModel", this.homeVm);
        builder.put("com.valrevo.staypia.ui.map.PrireBexViewModel", this.prireBexVm);
        builder.put("com.valrevo.staypia.ui.common.image_viewer.ImageViewerViewModel", this.imageViewerVm);
        builder.put("com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail.InquiryDetailViewModel", this.inquiryDetailVm);
        builder.put("com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel", this.syleTorListVm);
        builder.put("com.valrevo.staypia.ui.finder.FenmeFenTutorialViewModel", this.fenmeFenTutorialVm);
        builder.put("com.valrevo.staypia.ui.finder.FenmeFenViewModel", this.fenmeFenVm);
        builder.put("com.valrevo.staypia.ui.main.keytalks.GarsatorMainTutorialViewModel", this.garsatorMainTutorialVm);
        builder.put("com.valrevo.staypia.ui.main.keytalks.GarsatorMainViewModel", this.garsatorMainVm);
        builder.put("com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel", this.zaldeLorVm);
        builder.put("com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel", this.keywordSearchVm);
        builder.put("com.valrevo.staypia.ui.main.MainViewModel", this.mainVm);
        builder.put("com.valrevo.staypia.ui.account.bookings.MyReservationViewModel", this.myReservationVm);
        builder.put("com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel", this.notificationsVm);
        builder.put("com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel", this.belvoVexCitiesVm);
        builder.put("com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel", this.belvoVexVm);
        builder.put("com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel", this.reservationsVm);
        builder.put("com.valrevo.staypia.ui.search_result.SearchResultViewModel", this.searchResultVm);
        builder.put("com.valrevo.staypia.ui.search.SearchViewModel", this.searchVm);
        builder.put("com.valrevo.staypia.ui.settings.SettingsViewModel", this.settingsVm);
        builder.put("com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel", this.signInPolicyAgreementVm);
        builder.put("com.valrevo.staypia.ui.account.signin.SignInViewModel", this.signInVm);
        builder.put("com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel", this.travelDateVm);
        builder.put("com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel", this.userInquiryVm);
        builder.put("com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel", this.webViewVm);
        builder.put("com.valrevo.staypia.ui.account.wish_list.WishListViewModel", this.wishListVm);
        builder.put("com.valrevo.staypia.ui.main.yourpage.YourpageViewModel", this.yourpageVm);
        // The result is a Guava ImmutableMap, so put or remove on it throws
        // UnsupportedOperationException.
        return builder.build();
    }

    /**
     * Built over the component's asset bundle (the country list). It is a different object from
     * AppComponent.createUserRepository, and some view models take both.
     */
    public static CountryRepository createUserRepository(ViewModelFactories factories) {
        // Called by cases 6, 9 and 33, each of which gets a new CountryRepository over the
        // component's asset repository.
        return new CountryRepository(factories.component.assetRepositoryProvider.get());
    }

    /**
     * Returns a new MapperAdapter wrapping a new ValueMapper on each call. Unlike the static
     * helpers, it is an instance method and reads no component or factory state.
     */
    public final MapperAdapter createMapperAdapter() {
        return new MapperAdapter(new ValueMapper());
    }

    /**
     * Defers construction of a view model. It holds only an index and two references, and the
     * index alone selects what get() builds. The index is fixed, so one provider always yields the
     * same view model class.
     */
    public static final class ViewModelProvider<T> implements Provider<T> {

        /**
         * When a provider is created by the factory constructor, this is the same object as
         * factories.component, and the cases below use the two interchangeably.
         */
        public final AppComponent component;
        public final ViewModelFactories factories;
        /**
         * Fixed at construction. It must be in 0 to 39 for get() to return rather than throw.
         */
        public final int id;

        public ViewModelProvider(AppComponent appComponent, ViewModelFactories viewModelFactories, int i) {
            this.component = appComponent;
            this.factories = viewModelFactories;
            this.id = i;
        }

        /** Builds the view model registered under this provider's index. */
        @Override
        public final T get() {
            // Nothing is cached: each call constructs a fresh view model plus fresh helper-built
            // dependencies, so any reuse has to come from whoever calls get(). The (T) casts are
            // unchecked, and correctness rests on each index matching its field's type parameter.
            switch (this.id) {
                case 0:
                    // The tutorial view models in cases 0, 12, 18 and 20 take only the preferences
                    // from the component's provider.
                    return (T) new BucketListTutorialViewModel(this.component.preferencesProvider.get());
                case 1:
                    // The ServiceRepository over MainFeedApi is built inline here rather than
                    // through a static helper. The search use case comes from the component.
                    return (T) new BucketListViewModel(new ServiceRepository((MainFeedApi) this.factories.component.createRetrofit().create(MainFeedApi.class)), this.component.createSearchUseCase());
                case 2:
                    return (T) new CancelledTripsViewModel(ViewModelFactories.createReservationRepository(this.factories));
                case 3:
                    return (T) new ChangePasswordViewModel(ViewModelFactories.createAuthRepository(this.factories));
                case 4:
                    return (T) new CurrencyViewModel(this.component.createNationRepository());
                case 5:
                    return (T) new DeleteAccountViewModel(ViewModelFactories.createAuthRepository(this.factories));
                case 6:
                    // Argument order matters here: first comes this factory's CountryRepository
                    // helper, then the component's createUserRepository.
                    return (T) new EditProfileViewModel(ViewModelFactories.createUserRepository(this.factories), AppComponent.createUserRepository(this.component));
                case 7:
                    return (T) new EmailSignInViewModel(ViewModelFactories.createAuthRepository(this.factories));
                case 8:
                    // Cases 8, 25, 31 and 35 take no dependencies and construct with empty
                    // argument lists.
                    return (T) new EmailSignUpPolicyAgreementViewModel();
                case 9:
                    return (T) new EmailSignUpViewModel(ViewModelFactories.createAuthRepository(this.factories), ViewModelFactories.createUserRepository(this.factories));
                case 10:
                    // An AssetsBundle is built inline from the component's asset manager and a new
                    // JSON converter. The saved-state handle comes first, as in every saved-state
                    // case except 23 and 28, where it is last.
                    return (T) new FilterViewModel(this.factories.savedStateOwner, new app.misc.AssetsBundle(this.factories.component.assetManagerProvider.get(), this.factories.component.createJsonConverter()), this.component.createNationRepository());
                case 11:
                    return (T) new FindPasswordViewModel(ViewModelFactories.createAuthRepository(this.factories));
                case 12:
                    return (T) new HomeTutorialViewModel(this.component.preferencesProvider.get());
                case 13:
                    // HomeViewModel gets a MainContentsRepository built inline over
                    // MainContentsApi, followed by four component-built dependencies in this fixed
                    // order.
                    return (T) new HomeViewModel(new MainContentsRepository((MainContentsApi) this.factories.component.createRetrofit().create(MainContentsApi.class)), this.component.createSearchRepository(), this.component.createNationRepository(), this.component.createWishListRepository(), this.component.createSearchUseCase());
                case 14:
                    // Gets a SearchUseCase from createHotelRepository and a second one from
                    // component.createSearchUseCase(). These cannot be the same object, because
                    // the helper always constructs a new one.
                    return (T) new PrireBexViewModel(this.factories.savedStateOwner, ViewModelFactories.createHotelRepository(this.factories), this.component.storageRepositoryProvider.get(), this.component.createWishListRepository(), this.component.createSearchUseCase(), this.component.createNationRepository());
                case 15:
                    return (T) new ImageViewerViewModel(this.factories.savedStateOwner);
                case 16:
                    return (T) new InquiryDetailViewModel(ViewModelFactories.createInquiryRepository(this.factories));
                case 17:
                    return (T) new SyleTorListViewModel(this.factories.savedStateOwner);
                case 18:
                    return (T) new FenmeFenTutorialViewModel(this.component.preferencesProvider.get());
                case 19:
                    // Cases 19 and 21 both take a keytalk data source followed by a finder
                    // repository. Case 19 also puts the saved-state handle first.
                    return (T) new FenmeFenViewModel(this.factories.savedStateOwner, ViewModelFactories.createGarsatorRepository(this.factories), ViewModelFactories.createFinderRepository(this.factories));
                case 20:
                    return (T) new GarsatorMainTutorialViewModel(this.component.preferencesProvider.get());
                case 21:
                    return (T) new GarsatorMainViewModel(ViewModelFactories.createGarsatorRepository(this.factories), ViewModelFactories.createFinderRepository(this.factories));
                case 22:
                    // Takes only the finder repository, not the garsator repository that the
                    // garsator finder and garsator main view models also receive.
                    return (T) new ZaldeLorViewModel(this.factories.savedStateOwner, ViewModelFactories.createFinderRepository(this.factories));
                case 23:
                    // Here the saved-state handle is the second argument, after the search
                    // repository, unlike most saved-state cases.
                    return (T) new KeywordSearchViewModel(this.component.createSearchRepository(), this.factories.savedStateOwner);
                case 24:
                    // The config mapper is stateless (its mapping runs in MainViewModel.toConfig), so v only marks it as present.
                    return (T) new MainViewModel(this.component.preferencesProvider.get(), ViewModelFactories.createAuthRepository(this.factories), AppComponent.createUserRepository(this.component), new androidx.appcompat.widget.j_2((ConfigApi) this.factories.component.createRetrofit().create(ConfigApi.class), new Object()));
                case 25:
                    return (T) new MyReservationViewModel();
                case 26:
                    return (T) new NotificationsViewModel(AppComponent.createUserRepository(this.component));
                case 27:
                    return (T) new BelvoVexCitiesViewModel(this.component.createSearchRepository());
                case 28:
                    return (T) new BelvoVexViewModel(this.component.createSearchRepository(), this.factories.savedStateOwner);
                case 29:
                    // AuthProvider is built inline over VoucherApi. The settings come from the
                    // component's provider rather than from a static helper.
                    return (T) new ReservationsViewModel(ViewModelFactories.createReservationRepository(this.factories), new AuthProvider((VoucherApi) this.factories.component.createRetrofit().create(VoucherApi.class)), this.component.settingsRepositoryProvider.get());
                case 30:
                    // Takes seven dependencies in this order. Like case 14, it receives both the
                    // helper's SearchUseCase and component.createSearchUseCase().
                    return (T) new SearchResultViewModel(this.factories.savedStateOwner, ViewModelFactories.createHotelRepository(this.factories), this.component.createWishListRepository(), this.component.createSearchRepository(), this.component.createSearchUseCase(), this.component.storageRepositoryProvider.get(), this.component.createNationRepository());
                case 31:
                    return (T) new SearchViewModel();
                case 32:
                    return (T) new SettingsViewModel(ViewModelFactories.createAuthRepository(this.factories), this.component.createNationRepository());
                case 33:
                    // Combines the component's createUserRepository with two helper-built objects,
                    // a new AuthRepository and a new CountryRepository, in that order.
                    return (T) new SignInPolicyAgreementViewModel(AppComponent.createUserRepository(this.component), ViewModelFactories.createAuthRepository(this.factories), ViewModelFactories.createUserRepository(this.factories));
                case 34:
                    return (T) new SignInViewModel(AppComponent.createUserRepository(this.component), ViewModelFactories.createAuthRepository(this.factories));
                case 35:
                    return (T) new TravelDateViewModel();
                case 36:
                    // Needs both an inquiry source and a reservation repository, each freshly
                    // built, plus storage and settings taken from the component's providers.
                    return (T) new UserInquiryViewModel(this.component.storageRepositoryProvider.get(), ViewModelFactories.createInquiryRepository(this.factories), ViewModelFactories.createReservationRepository(this.factories), this.component.settingsRepositoryProvider.get());
                case 37:
                    return (T) new WebViewViewModel(this.factories.savedStateOwner, this.component.createWishListRepository(), this.component.createSearchUseCase());
                case 38:
                    return (T) new WishListViewModel(this.component.createWishListRepository(), this.component.createSearchUseCase());
                case 39:
                    return (T) new YourpageViewModel(AppComponent.createUserRepository(this.component), this.component.storageRepositoryProvider.get());
                default:
                    // Reached only for an index outside 0 to 39. The AssertionError carries that
                    // index as its message, which identifies the provider that was built with it.
                    throw new AssertionError(this.id);
            }
        }
    }
}
