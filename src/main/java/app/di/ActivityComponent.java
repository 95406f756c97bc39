/*
 * Gathers every screen's injector and entry-point interface onto one activity-level Hilt
 * component, so any activity base can cast the same object to the interface it expects. Injection
 * with real work is left abstract for a subclass to implement, and the final inject overload
 * forwards to it. Every other injector is a final empty method, so calling it, calling it twice,
 * or calling it in any order changes nothing.
 */
package app.di;

import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity;
import com.valrevo.staypia.ui.main.MainActivity;

import account.delete.handlers.DeleteAccountActivityInjector;
import app.account.AccountComponent;
import app.account.signin.SignInInjector;
import app.currency.CurrencyEntryPoint;
import app.finder.FinderEntryPoint;
import app.main.MainActivityInjector;
import app.myreservation.MyReservationComponent;
import app.notifications.NotificationsComponent;
import app.prirebex.PrireBexUpdater;
import app.search_result.SearchResultComponent;
import app.searchresult.SearchResultKeywordComponent;
import app.searchresult.SearchResultRoomGuestComponent;
import app.searchresult.SearchResultTravelDateComponent;
import app.webview.HistoryWebViewEntryPoint;
import app.webview.WebViewEntryPoint;
import app.wishlist.WishListInjector;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import zaldelor.ResultShownCallback;

/**
 * Hilt's activity component. ActivityComponentManager hands it to the activity bases, which cast it
 * to their injector interface; DefaultViewModelFactories and FragmentComponentManager ask it for
 * the view model factory and the fragment component builder. Only MainActivity and
 * WebBucketListProfileActivity have fields to inject; the other injectors have nothing to do.
 */
public abstract class ActivityComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivityInjector, ui.webview.bucketlist.ActivityInjector,
        app.findpassword.ActivityInjector, app.signin.policy.ActivityInjector,
        AccountComponent, CurrencyEntryPoint, DeleteAccountActivityInjector, FinderEntryPoint,
        HistoryWebViewEntryPoint, MyReservationComponent, NotificationsComponent, PrireBexUpdater,
        ResultShownCallback, SearchResultComponent, SearchResultKeywordComponent,
        SearchResultRoomGuestComponent, SearchResultTravelDateComponent, SignInInjector,
        WebViewEntryPoint, WishListInjector {

    /**
     * Supplies the factory that DefaultViewModelFactories puts in front of the activity's default
     * factory.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * FragmentComponentManager asks for this builder to create each fragment's component under
     * this activity's.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Left abstract: the subclass sets MainActivity's injected fields.
     */
    @Override
    public abstract void injectMainActivity(MainActivity activity);

    /**
     * The real injection sits under its own name. The final inject overload below forwards to it,
     * and the no-argument inject() stays a separate method.
     */
    public abstract void injectWebBucketListProfileActivity(WebBucketListProfileActivity activity);

    @Override
    public final void inject(WebBucketListProfileActivity activity) {
        // Only forwards, so all of this activity's injection lives in the subclass's
        // implementation.
        injectWebBucketListProfileActivity(activity);
    }

    // The injectors of the activities without injected fields (their bases call one each)

    @Override
    public final void inject() {
    }

    /**
     * Final with an empty body: a subclass can't attach injection here, and a call has no effect.
     */
    @Override
    public final void injectMyReservation() {
    }

    @Override
    public final void onInjected() {
    }

    /**
     * Empty like the others, so a call through PrireBexUpdater returns at once without any effect.
     */
    @Override
    public final void updateMap() {
    }

    /**
     * A call through ResultShownCallback returns at once without any effect.
     */
    @Override
    public final void showResult() {
    }

    @Override
    public final void showResults() {
    }

    @Override
    public final void injectKeywordSearch() {
    }

    @Override
    public final void injectRoomAndGuest() {
    }

    @Override
    public final void injectTravelDate() {
    }

    /**
     * The last of the empty injectors; each one is final, so this class fixes their behaviour.
     */
    @Override
    public final void injectComponent() {
    }

    // The same no-op injectors under the names of the merged component (ActivityComponentImpl)

    public abstract void b();
    public abstract void c();
    public abstract void d();
    public abstract void e();
    public abstract void f();
    public abstract void g();
    public abstract void h();
    public abstract void i();
    public abstract void j();
    public abstract void k();
    public abstract void l();
    public abstract void m();
    public abstract void n();
    public abstract void o();
    public abstract void p();
    public abstract void r();
    public abstract void s();
    public abstract void t();
    public abstract void u();
    public abstract void v();
    public abstract void w();
    public abstract void x();
    public abstract void z();
    public abstract void B();
    public abstract void C();
}
