/*
 * One LiveData observer class that serves many screens: the constructor pairs a target screen or
 * view holder with a caseId, and onChanged casts the target to the type that caseId expects and
 * reacts to the emitted value. The cases cover network-error dialogs, fragment navigation, toasts,
 * sign-in prompts, tutorial visibility, returning results, plural hotel counts, one-shot event
 * handling and sign-out. Every branch casts the target without checking, so the caller must supply
 * a target of the matching type or a ClassCastException follows.
 */
package app.signin.policy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity;
import com.valrevo.staypia.ui.account.signup.EmailSignUpActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.main.MainActivity;
import com.valrevo.staypia.ui.main.bucket_list.BucketListTutorialViewModel;
import com.valrevo.staypia.ui.main.yourpage.inquiry.InquiryActivity;
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListActivity;
import com.valrevo.staypia.ui.map.PrireBexActivity;
import com.valrevo.staypia.ui.search.SearchActivity;
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity;
import com.valrevo.staypia.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import app.misc.ConsumableValue;
import app.misc.KeyboardUtils;
import app.databinding.BucketListBinding2;
import app.databinding.FrameBinding2;
import app.databinding.PrireBexBinding;
import app.databinding.SearchResultItemBinding;
import app.home.tutorial.DismissPopupListener;
import app.home.tutorial.HomeFragment;
import app.home.tutorial.WishLoginDialogListener;
import app.garsator.main.GarsatorMainFragment;
import app.garsator.main.ScrollStateHandler;
import app.model.MainHotel;
import app.changepassword.ChangePasswordFragment;
import app.changepassword.DialogDismissKeyListener;
import app.search.BelvoVexFragment;
import app.search.SearchClickListener;
import app.searchresult.LocationPermissionRequester;
import app.ui.search.ShowKeywordSearchAction;
import app.ui.search2.ClearSearchHistoryAction;
import app.ui.search2.KeywordSearchFragment;
import dialog.DismissDialog;
import app.webview.DismissDialogAction2;
import app.webview.SignInPromptAction;
import searchresult.SearchResultHeaderViewHolder;
import ui.bucketlist.BucketListFragment;
import ui.signup.email.EmailSignUpBackFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util.ClickHelper;
import kotlin.Pair;
import app.text.PluralsFormatter;
import app.analytics.ViewUtils;
import signout.SignOutIntentConfigurer;

public final class TaggedObserver implements Observer {
    /**
     * 0 through 15 select explicit branches; any other value falls into the settings sign-out
     * branch.
     */
    public final int caseId;
    /**
     * Activity, fragment or view holder that the branch acts on; its expected type depends on
     * caseId.
     */
    public final Object target;

    public TaggedObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0:
                {
                    Context context = (SignInPolicyAgreementActivity) target;
                    ConsumableValue event = (ConsumableValue) value;
                    // The dialog is shown only when consume() returns non-null; the payload itself
                    // is not used.
                    if (event.consume() != null) {
                        ClickHelper.showAlertDialog(context, context.getString(R.string.dialog_network_error_title),
                                context.getString(R.string.dialog_network_error_message), DismissHandler.INSTANCE, null, null);
                    }
                    return;
                }
            case 1:
                {
                    EmailSignUpActivity activity = (EmailSignUpActivity) target;
                    // TRUE replaces the container with an EmailSignUpBackFragment, FALSE shows the
                    // email-already-exists alert, and null throws when unboxed.
                    Boolean isNotDuplicated = (Boolean) value;
                    if (isNotDuplicated) {
                        // The keyboard is hidden first so that it does not stay over the incoming
                        // fragment.
                        KeyboardUtils.hideKeyboardFromView(activity.getWindow().getDecorView());
                        EmailSignUpBackFragment fragment = new EmailSignUpBackFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // The four animations are enter and exit for this replace, followed by the
                        // enter and exit played when the back stack pops it.
                        transaction.setCustomAnimations(R.anim.slide_enter_right, R.anim.slide_exit_left, R.anim.slide_enter_left,
                                R.anim.slide_exit_right);
                        // The new fragment takes over the binding's container view, identified by
                        // its id.
                        transaction.replace(((FrameBinding2) activity.getBinding()).container.getId(), fragment, null);
                        // Adding the transaction to the back stack lets Back return to the
                        // previous fragment instead of leaving the activity.
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        // The alert has no title, and DismissDialog.INSTANCE handles its button.
                        ClickHelper.showAlertDialog(activity, null,
                                activity.getResources().getString(R.string.email_register_user_with_email_already_exists),
                                DismissDialog.INSTANCE, null, null);
                    }
                    return;
                }
            case 2:
                {
                    HistoryWebViewActivity activity = (HistoryWebViewActivity) target;
                    Integer messageRes = (Integer) value;
                    // The value is a string resource id; 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, messageRes.intValue(), 0).show();
                    return;
                }
            case 3:
                {
                    WebViewActivity activity = (WebViewActivity) target;
                    // Cases 3 and 5 build the same confirm dialog; here the activity itself is the
                    // context, while case 5 uses the fragment's context.
                    MyTrackerAdjust.Path path = MyTrackerAdjust.Path.LIKE_POP_UP;
                    String message = activity.getString(R.string.wish_please_sign_in_to_add_this_hotel_to_your_saved);
                    String signIn = activity.getString(R.string.wish_sign_in);
                    SignInPromptAction prompt = new SignInPromptAction(activity, path);
                    Pair positive = new Pair<>(signIn, prompt);
                    String cancel = activity.getString(R.string.dialog_cancel);
                    DismissDialogAction2 dismiss = DismissDialogAction2.INSTANCE;
                    // The positive button runs SignInPromptAction with
                    // MyTrackerAdjust.Path.LIKE_POP_UP, and cancel only dismisses.
                    ClickHelper.showConfirmDialog(activity, null, message, positive, new Pair<>(cancel, dismiss), null);
                    return;
                }
            case 4:
                {
                    BucketListFragment fragment = (BucketListFragment) target;
                    Boolean visible = (Boolean) value;
                    // Nothing happens once the tutorial is complete, including the delay update
                    // below.
                    if (!((BucketListTutorialViewModel) fragment.getTutorialViewModelOwner()).tutorialComplete) {
                        BucketListBinding2 binding = (BucketListBinding2) fragment.getBinding();
                        if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
                            // The views are hidden first so that the delayed posts below start
                            // from a hidden state.
                            binding.firstImage.setVisibility(View.GONE); binding.needsButton.setVisibility(View.GONE); binding.wantsButton.setVisibility(View.GONE);
                            // Both runnables use the delay current at this call, so the first
                            // image and the buttons reappear at about the same time.
                            binding.secondImage.postDelayed(() -> binding.firstImage.setVisibility(View.VISIBLE), fragment.autoScrollDelay);
                            binding.firstImage.postDelayed(() -> { binding.needsButton.setVisibility(View.VISIBLE); binding.wantsButton.setVisibility(View.VISIBLE); }, fragment.autoScrollDelay);
                        } else if (Intrinsics.areEqual(visible, Boolean.FALSE)) {
                            // FALSE only hides the views; a null value leaves visibility unchanged
                            // but still updates the delay.
                            binding.firstImage.setVisibility(View.GONE); binding.needsButton.setVisibility(View.GONE); binding.wantsButton.setVisibility(View.GONE);
                        }
                        // Later emissions wait 3000 ms, while the first one used whatever delay
                        // the fragment started with.
                        fragment.autoScrollDelay = 3000L;
                    }
                    return;
                }
            case 5:
                {
                    HomeFragment fragment = (HomeFragment) target;
                    Pair pair = (Pair) value;
                    MainHotel hotel = (MainHotel) pair.getFirst();
                    // The value is a (hotel, position) pair whose second element must be a Number;
                    // both are handed to WishLoginDialogListener for the sign-in button.
                    int position = ((Number) pair.getSecond()).intValue();
                    Context context = fragment.requireContext();
                    String message = fragment.getString(R.string.wish_please_sign_in_to_add_this_hotel_to_your_saved);
                    String signIn = fragment.getString(R.string.wish_sign_in);
                    WishLoginDialogListener listener = new WishLoginDialogListener(fragment, hotel, position);
                    Pair positive = new Pair<>(signIn, listener);
                    String cancel = fragment.getString(R.string.dialog_cancel);
                    DismissPopupListener dismiss = DismissPopupListener.INSTANCE;
                    ClickHelper.showConfirmDialog(context, null, message, positive, new Pair<>(cancel, dismiss), null);
                    return;
                }
            case 6:
                {
                    GarsatorMainFragment fragment = (GarsatorMainFragment) target;
                    ConsumableValue event = (ConsumableValue) value;
                    // While the fragment is hidden, the event is not consumed here.
                    if (!fragment.isHidden()) {
                        event.consumeWith(new ScrollStateHandler(fragment));
                    }
                    return;
                }
            case 7:
                {
                    // ChangePasswordFragment is used here only through its Fragment methods.
                    Fragment fragment = (ChangePasswordFragment) target;
                    Context context = fragment.requireContext();
                    // The emitted value is ignored; every change shows the network error dialog.
                    ClickHelper.showAlertDialog(context, fragment.getString(R.string.dialog_network_error_title),
                            fragment.getString(R.string.dialog_network_error_message), DialogDismissKeyListener.INSTANCE, null, null);
                    return;
                }
            case 8:
                {
                    Activity activity = (InquiryActivity) target;
                    // Any emission closes this activity.
                    activity.finish();
                    return;
                }
            case 9:
                {
                    Activity activity = (SyleTorListActivity) target;
                    List list = (List) value;
                    // The activity's own launch intent is reused as the result intent, so its
                    // existing extras go back too.
                    Intent intent = activity.getIntent();
                    // The list is copied into an ArrayList because putParcelableArrayListExtra
                    // requires one; its elements must be Parcelable.
                    intent.putParcelableArrayListExtra("selected_reservation_list", new ArrayList<>(list));
                    // -1 is Activity.RESULT_OK, which returns the changed launch intent to the
                    // caller.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
            case 10:
                {
                    PrireBexActivity activity = (PrireBexActivity) target;
                    Integer count = (Integer) value;
                    TextView countText = ((PrireBexBinding) activity.getBinding()).countText;
                    Resources resources = activity.getResources();
                    // The count is formatted with singular and plural string resources through
                    // PluralsFormatter; a null count throws on intValue().
                    countText.setText(PluralsFormatter.format(resources, R.string.plurals_d_hotel, R.string.plurals_d_hotels,
                            count.intValue()));
                    return;
                }
            case 11:
                {
                    SearchActivity activity = (SearchActivity) target;
                    ConsumableValue event = (ConsumableValue) value;
                    // Each one-shot event is handed to ShowKeywordSearchAction with this activity;
                    // the next three cases follow the same pattern with their own handlers.
                    event.consumeWith(new ShowKeywordSearchAction(activity));
                    return;
                }
            case 12:
                {
                    KeywordSearchFragment fragment = (KeywordSearchFragment) target;
                    ConsumableValue event = (ConsumableValue) value;
                    event.consumeWith(new ClearSearchHistoryAction(fragment));
                    return;
                }
            case 13:
                {
                    BelvoVexFragment fragment = (BelvoVexFragment) target;
                    ConsumableValue event = (ConsumableValue) value;
                    event.consumeWith(new SearchClickListener(fragment));
                    return;
                }
            case 14:
                {
                    SearchResultKeywordSearchActivity activity = (SearchResultKeywordSearchActivity) target;
                    ConsumableValue event = (ConsumableValue) value;
                    event.consumeWith(new LocationPermissionRequester(activity));
                    return;
                }
            case 15:
                {
                    SearchResultHeaderViewHolder holder = (SearchResultHeaderViewHolder) target;
                    Integer count = (Integer) value;
                    SearchResultItemBinding binding = holder.binding;
                    TextView countText = binding.hotelCountText;
                    // Resources come from the bound root view, because a view holder has no
                    // context of its own.
                    Resources resources = binding.getRoot().getResources();
                    countText.setText(PluralsFormatter.format(resources, R.string.plurals_d_hotel, R.string.plurals_d_hotels,
                            count.intValue()));
                    return;
                }
            default:
                {
                    Context context = (SettingsActivity) target;
                    SignOutIntentConfigurer configurer = SignOutIntentConfigurer.INSTANCE;
                    Intent intent = new Intent(context, MainActivity.class);
                    // When the configurer is present, it adjusts the intent before launch.
                    if (configurer != null) {
                        configurer.invoke(intent);
                    }
                    // MainActivity is started first, and then a sign-out confirmation toast is
                    // shown from this activity's context.
                    context.startActivity(intent);
                    String message = context.getString(R.string.settings_sign_out_complete);
                    ViewUtils.showToast(context, message);
                    return;
                }
        }
    }
}
