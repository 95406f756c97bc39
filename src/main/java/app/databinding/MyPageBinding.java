/*
 * Binds the account page. The header and content panes switch on whether an authUser is set. Three
 * fixed buttons route through ItemClickListener ids to onItemSelected(). Seven menu rows get
 * per-destination click listeners tied to the current fragment. A count text follows the view
 * model's title LiveData. Each setter stores its value, sets a dirty bit, notifies the property
 * and requests a rebind. executeBindings() then applies a mask per view group, so only the groups
 * whose bits are set are rebound. Each tap handler starts an activity or web page from the
 * fragment's context, and most also log a tracker event first.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.amplifyframework.auth.AuthUser;
import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import com.valrevo.staypia.ui.account.bookings.MyReservationActivity;
import com.valrevo.staypia.ui.account.signin.SignInActivity;
import com.valrevo.staypia.ui.account.wish_list.WishListActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.main.MainActivity;
import com.valrevo.staypia.ui.main.yourpage.YourpageViewModel;
import com.valrevo.staypia.ui.main.yourpage.account.AccountActivity;
import com.valrevo.staypia.ui.main.yourpage.inquiry.InquiryActivity;
import com.valrevo.staypia.ui.settings.SettingsActivity;
import app.ui.notifications.ItemClickListener;
import app.util.ClickHelper;
import links.WebUrl;
import app.binding.VisibilityBindingAdapter;
import yourpage.YourpageFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the account page. Bits of mDirtyFlags: 1 means the title LiveData changed, 2
 * userProfile set, 4 viewModel set, 8 authUser set, 16 full rebind requested by invalidateAll(). executeBindings() rebinds a
 * group of views only when one of that group's bits is set.
 */
public final class MyPageBinding extends YourPageBinding implements ItemClickListener.ItemClickOwner {

    /**
     * Maps view ids that carry no binding tag to fixed slots 14 to 19 of the array built by
     * mapBindings.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Bound to actionButton on a full rebind, and routes taps to case 2 of onItemSelected().
     */
    public final ItemClickListener accountEditListener;

    /**
     * Created lazily in executeBindings() and reused on every later rebind. Only its fragment
     * field is replaced. The other five menu listener fields below work the same way.
     */
    public AboutServiceClickListener aboutServiceListener;

    /**
     * Bound to avatarImage on a full rebind, and routes taps to case 3 of onItemSelected().
     */
    public final ItemClickListener companyInfoListener;

    public FaqClickListener faqListener;

    public InquiryClickListener inquiryListener;

    /**
     * Slot-2 button that has no superclass field, so it is kept here to receive signInListener.
     */
    public final MaterialButton mboundView1;

    /**
     * Bound to mboundView1, and routes taps to case 1 of onItemSelected().
     */
    public final ItemClickListener signInListener;

    public ReservationClickListener reservationListener;

    public SettingsClickListener settingsListener;

    public WishListClickListener wishListListener;

    public long mDirtyFlags;

    /**
     * textMenuFirst to textMenuSeventh come from slots 10, 11, 12, 6, 7, 8 and 9 in that order, so
     * the slot numbers do not follow the field order.
     */
    public final AppCompatTextView textMenuFirst;

    public final AppCompatTextView textMenuSecond;

    public final AppCompatTextView textMenuThird;

    public final AppCompatTextView textMenuFourth;

    public final AppCompatTextView textMenuFifth;

    public final AppCompatTextView textMenuSixth;

    public final AppCompatTextView textMenuSeventh;

    static {
        // These views are found by id rather than by binding tag. Slots 16 and 19 are also passed
        // to the superclass, while 14, 15, 17 and 18 are only filled in the array.
        viewIdIndexes.put(R.id.tv_signin_or_register, 14);
        viewIdIndexes.put(R.id.tv_sign_in_desc, 15);
        viewIdIndexes.put(R.id.tv_sign_in_with, 16);
        viewIdIndexes.put(R.id.barrier_headers, 17);
        viewIdIndexes.put(R.id.ll_menu_container, 18);
        viewIdIndexes.put(R.id.touch_area, 19);
    }

    public MyPageBinding(DataBindingComponent component, View view) {
        // 20 is the slot count, so os holds indices 0 to 19; it must grow if a view is added to
        // viewIdIndexes or given a higher slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, viewIdIndexes));
    }

    private MyPageBinding(DataBindingComponent component, View view, Object[] os) {
        // Seven views are handed to the superclass, which owns the fields whose tags are cleared
        // below. Slots 16 and 19 come from viewIdIndexes.
        super(component, view, (ConstraintLayout) os[1], (ConstraintLayout) os[3], (MaterialButton) os[5], (AppCompatImageView) os[13], (AppCompatTextView) os[16], (AppCompatTextView) os[4], (View) os[19]);
        // Starts with every bit set; invalidateAll() at the end narrows this to 16 before the first executeBindings().
        this.mDirtyFlags = -1L;
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        ((FrameLayout) os[0]).setTag(null);
        this.textMenuFirst = (AppCompatTextView) os[10];
        this.textMenuFirst.setTag(null);
        this.textMenuSecond = (AppCompatTextView) os[11];
        this.textMenuSecond.setTag(null);
        this.textMenuThird = (AppCompatTextView) os[12];
        this.textMenuThird.setTag(null);
        this.mboundView1 = (MaterialButton) os[2];
        this.mboundView1.setTag(null);
        this.textMenuFourth = (AppCompatTextView) os[6];
        this.textMenuFourth.setTag(null);
        this.textMenuFifth = (AppCompatTextView) os[7];
        this.textMenuFifth.setTag(null);
        this.textMenuSixth = (AppCompatTextView) os[8];
        this.textMenuSixth.setTag(null);
        this.textMenuSeventh = (AppCompatTextView) os[9];
        this.textMenuSeventh.setTag(null);
        this.countText.setTag(null);
        // Tagging the root with this binding lets later binding lookups on that view return this
        // instance.
        view.setTag(R.id.dataBinding, this);
        // Ids 1, 2 and 3 select the sign-in, account-edit and company-page cases in
        // onItemSelected. These final listeners must exist before invalidateAll(), because executeBindings() binds them
        // under bit 16.
        this.accountEditListener = new ItemClickListener(this, 2);
        this.companyInfoListener = new ItemClickListener(this, 3);
        this.signInListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setAuthUser(AuthUser authUser) {
        this.authUser = authUser;
        // Flag writes share the lock executeBindings() uses to read and clear mDirtyFlags, so a change made
        // during a rebind is not lost.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 53 is also the id that setVariable() routes to setAuthUser().
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void setViewModel(YourpageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 reruns only the title and count group, whose mask is 21.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void onItemSelected(int itemId) {
        // test only records whether userProfile is non-null, so each case does nothing until a
        // fragment has been set.
        boolean test = false;
        switch (itemId) {
            case 1:
                {
                    if (this.userProfile != null)
                        test = true;
                    if (test) {
                        Objects.requireNonNull(this.userProfile);
                        MyTracker.Login login = MyTracker.Login.INSTANCE;
                        // Logs the sign-in tap, then starts sign-in with MainActivity, the sign-in
                        // intent type and the page path from the fragment's context.
                        login.click_login_sign_in_now();
                        SignInActivity.Launcher launcher = SignInActivity.LAUNCHER;
                        Context context = this.userProfile.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        launcher.start(context, MainActivity.class, "new_intent_type_sign_in", MyTrackerAdjust.Path.YOURPAGE);
                    }
                    break;
                }
            case 2:
                {
                    if (this.userProfile != null)
                        test = true;
                    if (test) {
                        Objects.requireNonNull(this.userProfile);
                        MyTracker.MyPage mypage = MyTracker.MyPage.INSTANCE;
                        // Logs the edit tap, then opens AccountActivity with an explicit intent.
                        mypage.click_mypage_edit();
                        AccountActivity.Companion ac = AccountActivity.Companion;
                        Context context = this.userProfile.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        context.startActivity(new Intent(context, AccountActivity.class));
                    }
                    break;
                }
            case 3:
                {
                    if (this.userProfile != null)
                        test = true;
                    if (test) {
                        Objects.requireNonNull(this.userProfile);
                        WebViewActivity.WebViewLauncher launcher = WebViewActivity.LAUNCHER;
                        Context context = this.userProfile.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Opens the company page URL in WebViewActivity. Unlike cases 1 and 2,
                        // this case logs no tracker event.
                        WebViewActivity.WebViewLauncher.start(context, WebUrl.COMPANY.getUrl());
                    }
                }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every group below works from the same values.
        YourpageFragment fragment = this.userProfile;
        LiveData title = null;
        YourpageViewModel view = this.viewModel;
        AuthUser user = this.authUser;
        // Mask 18 is userProfile (2) plus full rebind (16). For example, setUserProfile() leaves
        // 2, and 2 & 18 = 2, so the menu listeners are refreshed while the visibility group (mask
        // 24) and the count text (mask 21) are skipped.
        long isMenu = dirtyFlags & 18;
        SettingsClickListener setting = null;
        FaqClickListener faq = null;
        ReservationClickListener reservation = null;
        AboutServiceClickListener about = null;
        WishListClickListener wish = null;
        InquiryClickListener inquiry = null;
        // With no fragment, the six listener locals stay null, and the menu rows below are bound
        // with null listeners.
        if (isMenu != 0 && fragment != null) {
            AboutServiceClickListener aboutServiceClickListener = this.aboutServiceListener;
            if (aboutServiceClickListener == null) {
                // Building each listener once and then only re-pointing its fragment means a
                // rebind never replaces the listener object a row already holds.
                aboutServiceClickListener = (this.aboutServiceListener = new AboutServiceClickListener());
            }
            aboutServiceClickListener.fragment = fragment;
            about = aboutServiceClickListener;
            WishListClickListener wishListClickListener = this.wishListListener;
            if (wishListClickListener == null) {
                wishListClickListener = (this.wishListListener = new WishListClickListener());
            }
            wishListClickListener.fragment = fragment;
            wish = wishListClickListener;
            SettingsClickListener settingsClickListener = this.settingsListener;
            if (settingsClickListener == null) {
                settingsClickListener = (this.settingsListener = new SettingsClickListener());
            }
            settingsClickListener.fragment = fragment;
            setting = settingsClickListener;
            FaqClickListener faqClickListener = this.faqListener;
            if (faqClickListener == null) {
                faqClickListener = (this.faqListener = new FaqClickListener());
            }
            faqClickListener.fragment = fragment;
            faq = faqClickListener;
            ReservationClickListener reservationClickListener = this.reservationListener;
            if (reservationClickListener == null) {
                reservationClickListener = (this.reservationListener = new ReservationClickListener());
            }
            reservationClickListener.fragment = fragment;
            reservation = reservationClickListener;
            InquiryClickListener inquiryClickListener = this.inquiryListener;
            if (inquiryClickListener == null) {
                inquiryClickListener = (this.inquiryListener = new InquiryClickListener());
            }
            inquiryClickListener.fragment = fragment;
            inquiry = inquiryClickListener;
        }
        String str = null;
        // Mask 21 is title change (1) plus viewModel (4) plus full rebind (16). A new viewModel
        // calls getTitle() again and moves the registration to that LiveData. A title change alone
        // just reads the new value from the LiveData already registered.
        long isCounting = dirtyFlags & 21;
        if (isCounting != 0) {
            if (view != null) {
                title = view.getTitle();
            }
            // Registers title as local field 0 so its changes reach onFieldChange() and set bit 1; a null
            // title, as with no viewModel, drops any earlier registration.
            updateLiveDataRegistration(0, title);
            if (title != null) {
                // A LiveData that has no value yet returns null, and null is what countText then
                // receives.
                str = (String) title.getValue();
            }
        }
        boolean isCounts = false;
        // Mask 24 is authUser (8) plus full rebind (16). isCounts is true only when this group is
        // dirty and authUser is null. For example, a full rebind before any setAuthUser() gives 16
        // & 24 = 16 with a null user, so isCounts is true.
        long isExist = dirtyFlags & 24;
        if (isExist != 0 && user == null)
            isCounts = true;
        long j = dirtyFlags & 24;
        if (j != 0) {
            // The header and textMenuSecond take isCounts through setVisible, while contentLayout
            // and rows four to six take it through setGone, so both groups switch together on the
            // same flag.
            VisibilityBindingAdapter.setVisible(this.headerLayout, isCounts);
            VisibilityBindingAdapter.setGone(this.contentLayout, isCounts);
            VisibilityBindingAdapter.setVisible(this.textMenuSecond, isCounts);
            VisibilityBindingAdapter.setGone(this.textMenuFourth, isCounts);
            VisibilityBindingAdapter.setGone(this.textMenuFifth, isCounts);
            VisibilityBindingAdapter.setGone(this.textMenuSixth, isCounts);
        }
        long isClick = dirtyFlags & 16;
        // Bit 16 alone: these three listeners are final and never change, so they only need
        // binding on a full rebind.
        if (isClick != 0) {
            ClickHelper.setClickListener(this.actionButton, 0, this.accountEditListener);
            ClickHelper.setClickListener(this.avatarImage, 0, this.companyInfoListener);
            ClickHelper.setClickListener(this.mboundView1, 0, this.signInListener);
        }
        // These rows are rebound together with the listeners built under mask 18 above, so each
        // row receives the instance that now points at the current fragment.
        if (isMenu != 0) {
            ClickHelper.setClickListener(this.textMenuFirst, 0, faq);
            ClickHelper.setClickListener(this.textMenuSecond, 0, inquiry);
            ClickHelper.setClickListener(this.textMenuThird, 0, setting);
            ClickHelper.setClickListener(this.textMenuFourth, 0, reservation);
            ClickHelper.setClickListener(this.textMenuFifth, 0, wish);
            ClickHelper.setClickListener(this.textMenuSixth, 0, inquiry);
            ClickHelper.setClickListener(this.textMenuSeventh, 0, about);
        }
        if (isCounting != 0) {
            TextViewBindingAdapter.setText(this.countText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is no setter's bit, yet every mask (18, 21, 24 and 16) includes it, so one full
            // rebind refreshes every group.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title LiveData registered in executeBindings(), is observed
        // here. Field id 0 is the only one that sets bit 1 and asks for a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variable = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
        // false.
        if (19 == variableId) {
            setUserProfile((YourpageFragment) value);
        } else if (58 == variableId) {
            setViewModel((YourpageViewModel) value);
        } else if (53 == variableId) {
            setAuthUser((AuthUser) value);
        } else {
            variable = false;
        }
        return variable;
    }

    @Override
    public final void setUserProfile(YourpageFragment userProfile) {
        this.userProfile = userProfile;
        synchronized (this) {
            // Bit 2 selects only the menu-listener group, whose mask is 18.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Menu row listeners. fragment is assigned in executeBindings() before binding, and onClick throws
     * NullPointerException while it is still null.
     */
    public static final class AboutServiceClickListener implements View.OnClickListener {

        public YourpageFragment fragment;

        @Override
        public final void onClick(View view) {
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(view, "v");
            // The cast requires the tapped view to be a TextView, and its text becomes the label
            // logged by click_mypage_menu. All six listeners here do this.
            TextView textView = (TextView) view;
            MyTracker.MyPage.INSTANCE.click_mypage_menu(textView.getText().toString());
            WebViewActivity.WebViewLauncher launcher = WebViewActivity.LAUNCHER;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Opens the about-service URL through WebViewActivity's static start method.
            WebViewActivity.WebViewLauncher.start(context, WebUrl.ABOUT_SERVICE.getUrl());
        }
    }

    /**
     * Same flow as AboutServiceClickListener, but opens the FAQ URL in WebViewActivity.
     */
    public static final class FaqClickListener implements View.OnClickListener {

        public YourpageFragment fragment;

        @Override
        public final void onClick(View view) {
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(view, "v");
            TextView textView = (TextView) view;
            MyTracker.MyPage.INSTANCE.click_mypage_menu(textView.getText().toString());
            WebViewActivity.WebViewLauncher launcher = WebViewActivity.LAUNCHER;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            WebViewActivity.WebViewLauncher.start(context, WebUrl.FAQ.getUrl());
        }
    }

    /**
     * Logs the row label, then starts InquiryActivity with an explicit intent from the fragment's
     * context.
     */
    public static final class InquiryClickListener implements View.OnClickListener {

        public YourpageFragment fragment;

        @Override
        public final void onClick(View view) {
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(view, "v");
            TextView textView = (TextView) view;
            MyTracker.MyPage.INSTANCE.click_mypage_menu(textView.getText().toString());
            InquiryActivity.Companion ac = InquiryActivity.Companion;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            context.startActivity(new Intent(context, InquiryActivity.class));
        }
    }

    /**
     * Same flow as InquiryClickListener, but starts MyReservationActivity.
     */
    public static final class ReservationClickListener implements View.OnClickListener {

        public YourpageFragment fragment;

        @Override
        public final void onClick(View view) {
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(view, "v");
            TextView textView = (TextView) view;
            MyTracker.MyPage.INSTANCE.click_mypage_menu(textView.getText().toString());
            MyReservationActivity.Companion ac = MyReservationActivity.Companion;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            context.startActivity(new Intent(context, MyReservationActivity.class));
        }
    }

    /**
     * Same flow as InquiryClickListener, but starts SettingsActivity.
     */
    public static final class SettingsClickListener implements View.OnClickListener {

        public YourpageFragment fragment;

        @Override
        public final void onClick(View view) {
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(view, "v");
            TextView textView = (TextView) view;
            MyTracker.MyPage.INSTANCE.click_mypage_menu(textView.getText().toString());
            SettingsActivity.Companion ac = SettingsActivity.Companion;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            context.startActivity(new Intent(context, SettingsActivity.class));
        }
    }

    /**
     * Same flow as InquiryClickListener, but starts WishListActivity.
     */
    public static final class WishListClickListener implements View.OnClickListener {

        public YourpageFragment fragment;

        @Override
        public final void onClick(View view) {
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(view, "v");
            TextView textView = (TextView) view;
            MyTracker.MyPage.INSTANCE.click_mypage_menu(textView.getText().toString());
            WishListActivity.Companion ac = WishListActivity.Companion;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            context.startActivity(new Intent(context, WishListActivity.class));
        }
    }
}
