/*
 * Binds a settings screen: it shows the version from the view-model, disables the sign-out and
 * delete-account rows when no user is set, and turns clicks on six rows into navigation, a
 * sign-out confirmation and tracking calls. Setters and the version LiveData only OR bits into
 * mDirtyFlags and request a rebind; executeBindings takes and clears them under the lock and
 * updates the views whose masks match. Click handling goes through onItemSelected, which reads the
 * activity variable at click time.
 */
package app.databinding;

import app.binding.EnabledBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import links.WebUrl;
import dialog.DismissDialog;
import app.ui.dialog.SignOutAction;
import app.util.ClickHelper;
import app.util.ConfirmDialogKt;
import app.ui.notifications.ItemClickListener;

import com.amplifyframework.auth.AuthUser;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.account.currency.CurrencyActivity;
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.settings.SettingsActivity;
import com.valrevo.staypia.ui.settings.SettingsViewModel;
import com.valrevo.staypia.ui.settings.notifications.NotificationsActivity;

public final class SettingsBinding extends SettingsBindingBase implements ItemClickListener.ItemClickOwner {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.tv_currency_value, 9);
    sViewsWithIds.put(R.id.tv_version_label, 10);
  }
  @NonNull
  public final ItemClickListener mCallback2;
  @NonNull
  public final ItemClickListener mCallback6;
  @NonNull
  public final ItemClickListener mCallback4;
  @NonNull
  public final ItemClickListener mCallback3;
  @NonNull
  public final ItemClickListener mCallback1;
  @NonNull
  public final ItemClickListener mCallback5;

  public SettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // 11 slots cover views 0 to 10: the root, seven bound rows and texts at 1 to 7, and the three
    // views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialToolbar) bindings[8] , (AppCompatTextView) bindings[4] , (AppCompatTextView) bindings[9] , (AppCompatTextView) bindings[6] , (AppCompatTextView) bindings[1] , (AppCompatTextView) bindings[3] , (AppCompatTextView) bindings[5] , (AppCompatTextView) bindings[2] , (AppCompatTextView) bindings[7] );
    this.currencyRow.setTag(null);
    this.deleteAccountRow.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.notificationsRow.setTag(null);
    this.openSourceRow.setTag(null);
    this.signOutRow.setTag(null);
    this.termsRow.setTag(null);
    this.versionText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ItemClickListener(this, 2);
    mCallback6 = new ItemClickListener(this, 6);
    mCallback4 = new ItemClickListener(this, 4);
    mCallback3 = new ItemClickListener(this, 3);
    mCallback1 = new ItemClickListener(this, 1);
    mCallback5 = new ItemClickListener(this, 5);
    // Runs last so the six callbacks exist before the first full bind attaches them.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask tested in executeBindings, so one full invalidate runs all
        // blocks.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 58, 53 and 1 are the same ids the three setters pass to notifyPropertyChanged; other ids
    // return false.
    if (58 == variableId) {
        setViewModel((SettingsViewModel) variable);
    }
    else if (53 == variableId) {
        setUser((AuthUser) variable);
    }
    else if (1 == variableId) {
        setActivity((SettingsActivity) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable SettingsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public final void setUser(@Nullable AuthUser user) {
    this.mUser = user;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public final void setActivity(@Nullable SettingsActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
        // No block in executeBindings tests 0x8; the activity is only read from mActivity when a
        // row is clicked.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelVersion((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVersion(LiveData ViewModelVersion, int fieldId) {
    // fieldId 0 is how LiveData changes arrive; true makes the library schedule a rebind, which
    // re-reads version under mask 0x13.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String viewModelVersionValue = null;
    SettingsViewModel viewModel = mViewModel;
    LiveData viewModelVersion = null;
    // Fields are copied into locals once so every block in this pass sees the same values.
    AuthUser user = mUser;
    boolean userIsNullUser0 = false;

    // 0x13 is version, view-model and invalidate-all. A null view-model or an unset version
    // reaches setText as null.
    if ((dirtyFlags & 0x13L) != 0) {

            if (viewModel != null) {
                // read viewModel.version
                viewModelVersion = viewModel.version;
            }
        updateLiveDataRegistration(0, viewModelVersion);

        if (viewModelVersion != null) {
            // read viewModel.version.getValue()
            viewModelVersionValue = (String) viewModelVersion.getValue();
        }
    }
    // Example: setUser(null) sets 0x4, so userIsNullUser0 becomes true and the two rows below are
    // disabled; the version block does not run since 0x4 & 0x13 is 0.
    if ((dirtyFlags & 0x14L) != 0) {

            // read user == null
            userIsNullUser0 = (user) == (null);
    }
    // Row to callback id: notifications 1, terms 2, open-source 3, currency 4, sign-out 5, delete
    // account 6; onItemSelected switches on these ids.
    if ((dirtyFlags & 0x10L) != 0) {

        ClickHelper.setClickListener(this.currencyRow, 0L, mCallback4);
        ClickHelper.setClickListener(this.deleteAccountRow, 0L, mCallback6);
        ClickHelper.setClickListener(this.notificationsRow, 0L, mCallback1);
        ClickHelper.setClickListener(this.openSourceRow, 0L, mCallback3);
        ClickHelper.setClickListener(this.signOutRow, 0L, mCallback5);
        ClickHelper.setClickListener(this.termsRow, 0L, mCallback2);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        EnabledBindingAdapter.setDisabled(this.deleteAccountRow, userIsNullUser0);
        EnabledBindingAdapter.setDisabled(this.signOutRow, userIsNullUser0);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        TextViewBindingAdapter.setText(this.versionText, viewModelVersionValue);
    }
  }

  @Override
  public final void onItemSelected(int position) {
        // Each case does nothing while mActivity is null; the activity serves as the Context for
        // starting screens and for the dialog.
        switch(position) {
            case 1: {
                Context context = mActivity;
                if (context != null) {
                    MyTracker.MyPage.Setting.INSTANCE.click_setting_menu("notifications");
                    context.startActivity(new Intent(context, NotificationsActivity.class));
                }
                break;
            }
            case 2: {
                Context context = mActivity;
                if (context != null) {
                    MyTracker.MyPage.Setting.INSTANCE.click_setting_menu("terms");
                    // Terms and the open-source licence open WebViewActivity with the page URL
                    // under "url" and a null "title" extra.
                    String url = WebUrl.TERMS.getUrl();
                    Intent intent = new Intent(context, WebViewActivity.class).putExtra("url", url)
                            .putExtra("title", (String) null);
                    context.startActivity(intent);
                }
                break;
            }
            case 3: {
                Context context = mActivity;
                if (context != null) {
                    MyTracker.MyPage.Setting.INSTANCE.click_setting_menu("open-source_license");
                    String url = WebUrl.OPEN_SOURCE_LICENSE.getUrl();
                    Intent intent = new Intent(context, WebViewActivity.class).putExtra("url", url)
                            .putExtra("title", (String) null);
                    context.startActivity(intent);
                }
                break;
            }
            case 4: {
                Context context = mActivity;
                if (context != null) {
                    // Currency is the only row that opens a screen without a tracking call.
                    context.startActivity(new Intent(context, CurrencyActivity.class));
                }
                break;
            }
            case 5: {
                // Kept as SettingsActivity since showConfirmDialog and SignOutAction are given the
                // activity itself; the dialog call gets a null second argument, the sign-out
                // question as text, a SignOutAction and DismissDialog.INSTANCE.
                SettingsActivity activity = mActivity;
                if (activity != null) {
                    MyTracker.MyPage.Setting.INSTANCE.click_setting_menu("sign_out");
                    ConfirmDialogKt.showConfirmDialog(activity, null,
                            activity.getString(R.string.settings_would_you_like_to_sign_out),
                            new SignOutAction(activity), DismissDialog.INSTANCE);
                }
                break;
            }
            case 6: {
                Context context = mActivity;
                if (context != null) {
                    MyTracker.MyPage.Setting.INSTANCE.click_setting_menu("delete_account");
                    context.startActivity(new Intent(context, DeleteAccountActivity.class));
                }
                break;
            }
            // Any other position is ignored.
            default:
                break;
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.version
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): user
      flag 3 (0x8L): activity
      flag 4 (0x10L): invalidate all
  flag mapping end*/
}
