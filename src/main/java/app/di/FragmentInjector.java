package app.di;

import bottomsheet.PromotionBottomSheetFragment;
import ui.bucketlist.BucketListFragment;
import ui.wishlist2.WishListFragment;

import app.changepassword.ChangePasswordComponent;
import app.inquiry.InquiryDetailFragmentInjector;
import app.main.bucketlist.BucketListInjector;
import app.ui.wiring.ReadyListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's fragment component. FragmentComponentManager hands it to the fragment bases, which cast it
 * to their injector interface; DefaultViewModelFactories asks it for the view model factory.
 * BucketListFragment, WishListFragment and PromotionBottomSheetFragment have fields to inject; the
 * other injectors have nothing to do.
 */
public abstract class FragmentInjector implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        app.editprofile.FragmentInjector, app.search.FragmentInjector,
        app.home.tutorial.Injectable, app.guests.Injectable,
        BucketListInjector, ChangePasswordComponent, InquiryDetailFragmentInjector, ReadyListener {

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract void injectBucketListFragment(BucketListFragment fragment);

    public abstract void injectWishListFragment(WishListFragment fragment);

    public abstract void injectPromotionBottomSheetFragment(PromotionBottomSheetFragment fragment);

    // The injectors of the fragments without injected fields (their bases call one each). The
    // BucketListFragment base calls inject() too, without the fragment, so its field stays empty
    // until BucketListInjector passes the fragment.

    @Override
    public final void inject() {
    }

    @Override
    public final void injectFragment() {
    }

    @Override
    public final void injectMembers() {
    }

    @Override
    public final void injectChangePassword() {
    }

    @Override
    public final void onReady() {
    }

    // The same no-op injectors under the names of the merged component (ActivityInjectorImpl)

    public abstract void b();
    public abstract void d();
    public abstract void e();
    public abstract void g();
    public abstract void h();
    public abstract void i();
    public abstract void j();
    public abstract void k();
    public abstract void l();
    public abstract void n();
    public abstract void o();
    public abstract void p();
    public abstract void q();
    public abstract void r();
    public abstract void s();
    public abstract void t();
    public abstract void u();
    public abstract void v();
    public abstract void w();
}
