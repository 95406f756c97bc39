/*
 * Fills fields of three fragment types from the app-wide component. It also answers view model
 * factory requests by delegating to the activity component that created it. Through that
 * delegation, fragments use the same view model key set as their activity. Instances come from
 * FragmentComponentImpl.build.
 */
package app.di;

import ui.bucketlist.BucketListFragment;
import bottomsheet.PromotionBottomSheetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.wishlist2.WishListFragment;

public final class ActivityInjectorImpl extends FragmentInjector {
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public ActivityInjectorImpl(
            AppComponent singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // No factory is built here; each call makes the activity component build a fresh one.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectBucketListFragment(BucketListFragment fragment) {
        // Reads the app-wide cache data source factory provider once per injection.
        fragment.dataSourceFactory = singletonComponent.cacheDataSourceFactoryProvider.get();
    }

    @Override
    public void injectWishListFragment(WishListFragment fragment) {
        fragment.nationRepository = singletonComponent.createSearchUseCase();
    }

    @Override
    public void injectPromotionBottomSheetFragment(PromotionBottomSheetFragment fragment) {
        // Unlike the other injections, this one goes through a setter rather than a direct field
        // write.
        fragment.setSharedPreferences(singletonComponent.preferencesProvider.get());
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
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
    public void n() {
    }

    @Override
    public void o() {
    }

    @Override
    public void p() {
    }

    @Override
    public void q() {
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
}
