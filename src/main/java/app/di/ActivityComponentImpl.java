/*
 * Injects activity-level fields and builds the view model factory that Hilt's default factories
 * use. Two activities get their fields filled from the app-wide component. The component keeps the
 * app-wide and retained components it was built with. It passes both, plus itself, to each
 * fragment builder it creates, so fragment injectors reach the same providers and this component's
 * view model factory. getHiltInternalFactoryFactory redoes all of its work on every call and keeps
 * nothing between calls.
 */
package app.di;

import android.app.Application;

import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity;
import com.valrevo.staypia.ui.main.MainActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import java.util.Objects;

import com.google.common.collect.ImmutableSet;

public final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Shared app-wide component; every injection and the application lookup here read from it.
     */
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    /**
     * Holds this same object and is handed to fragment builders as their activity component.
     */
    public final ActivityComponentImpl selfRef = this;

    public ActivityComponentImpl(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Collects three things and hands them to Hilt's InternalFactoryFactory: the Application from
     * the app-wide module, the full list of view model class names, and a ViewModelFactory.
     * Fragment injectors built here call back into this method, so an activity and its fragments
     * see the same key set.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.module);
        // A null application fails here with a NullPointerException carrying this message, before
        // any names are built.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        // Fully qualified view model class names, 34 in all, which become part of the key set
        // passed to Hilt's factory below.
        String[] viewModelNames = {"com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel"
                , "com.valrevo.staypia.ui.account.email_signin.EmailSignInViewModel"
                , "com.valrevo.staypia.ui.account.signup.fragments.EmailSignUpPolicyAgreementViewModel"
                , "com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel"
                , "com.valrevo.staypia.ui.search_result.filter.FilterViewModel"
                , "com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel"
                , "com.valrevo.staypia.ui.main.home.HomeTutorialViewModel"
                , "com.valrevo.staypia.ui.main.home.HomeViewModel"
                , "com.valrevo.staypia.ui.map.PrireBexViewModel"
                , "com.valrevo.staypia.ui.common.image_viewer.ImageViewerViewModel"
                , "com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail.InquiryDetailViewModel"
                , "com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel"
                , "com.valrevo.staypia.ui.finder.FenmeFenTutorialViewModel"
                , "com.valrevo.staypia.ui.finder.FenmeFenViewModel"
                , "com.valrevo.staypia.ui.main.keytalks.GarsatorMainTutorialViewModel"
                , "com.valrevo.staypia.ui.main.keytalks.GarsatorMainViewModel"
                , "com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel"
                , "com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel"
                , "com.valrevo.staypia.ui.main.MainViewModel"
                , "com.valrevo.staypia.ui.account.bookings.MyReservationViewModel"
                , "com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel"
                , "com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel"
                , "com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel"
                , "com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel"
                , "com.valrevo.staypia.ui.search_result.SearchResultViewModel"
                , "com.valrevo.staypia.ui.search.SearchViewModel"
                , "com.valrevo.staypia.ui.settings.SettingsViewModel"
                , "com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel"
                , "com.valrevo.staypia.ui.account.signin.SignInViewModel"
                , "com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel"
                , "com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel"
                , "com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel"
                , "com.valrevo.staypia.ui.account.wish_list.WishListViewModel"
                , "com.valrevo.staypia.ui.main.yourpage.YourpageViewModel"};
        // Sized for 6 names written directly plus 34 copied in (6 + 34 = 40). Adding a name means
        // changing this length and the copy count together.
        String[] allViewModelNames = new String[40];
        // The first six slots are filled directly. The arraycopy below starts at index 6, so these
        // writes and its offset must agree, or names would be overwritten.
        allViewModelNames[0] = "com.valrevo.staypia.ui.main.bucket_list.BucketListTutorialViewModel";
        allViewModelNames[1] = "com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel";
        allViewModelNames[2] = "com.valrevo.staypia.ui.account.bookings.cancelled_trips.CancelledTripsViewModel";
        allViewModelNames[3] = "com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel";
        allViewModelNames[4] = "com.valrevo.staypia.ui.account.currency.CurrencyViewModel";
        allViewModelNames[5] = "com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel";
        // Copies all 34 entries of viewModelNames into slots 6 to 39. A count above the source
        // length, or an offset plus count above 40, throws ArrayIndexOutOfBoundsException.
        System.arraycopy(viewModelNames, 0, allViewModelNames, 6, 34);
        // ImmutableSet.copyOf keeps first-seen order and drops duplicates, so a name listed twice
        // counts once. Any slot left null would make it throw a NullPointerException.
        ImmutableSet<String> viewModelKeys = ImmutableSet.copyOf(allViewModelNames);
        // Every call builds a new config and a new ViewModelFactory from the singleton and
        // retained components.
        ViewModelFactory viewModelComponentBuilder = new ViewModelFactory(singletonComponent, retainedComponent);
        // The returned factory wraps the application, the 40-name key set and the
        // ViewModelFactory; none of it is cached on this component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
    }

    /**
     * Each field takes whatever the app-wide component's provider returns at injection time.
     * Whether repeated injections share an instance depends on those providers.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
        activity.requestManager = singletonComponent.glideProvider.get();
        activity.sharedPreferences = singletonComponent.preferencesProvider.get();
    }

    /**
     * Calls createSearchUseCase anew on each injection, so the nationRepository field holds the
     * result of that one call.
     */
    @Override
    public void injectWebBucketListProfileActivity(WebBucketListProfileActivity activity) {
        activity.nationRepository = singletonComponent.createSearchUseCase();
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public void k() {
    }

    @Override
    public void l() {
    }

    @Override
    public void m() {
    }

    @Override
    public void n() {
    }

    @Override
    public void o() {
    }

    @Override
    public void p() {
    }

    @Override
    public void r() {
    }

    @Override
    public void s() {
    }

    @Override
    public void t() {
    }

    @Override
    public void u() {
    }

    @Override
    public void v() {
    }

    @Override
    public void w() {
    }

    @Override
    public void x() {
    }

    @Override
    public void z() {
    }

    /**
     * Each call returns a new fragment builder tied to this activity component through selfRef.
     * Its injector later forwards view model factory requests back here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentImpl(singletonComponent, retainedComponent, selfRef);
    }

    @Override
    public void B() {
    }

    @Override
    public void C() {
    }
}
