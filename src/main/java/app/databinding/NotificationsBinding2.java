/*
 * Binds three switches and a text view to a NotificationsViewModel's LiveData values and to an
 * AuthUser. Each setter records a dirty bit and requests a rebind. executeBindings reads every
 * LiveData whose bit is set and registers it in a numbered slot, so its later changes arrive
 * through onFieldChange. It then pushes the values into the views. Checked-change listeners are
 * attached only on a full pass, and the email and marketing switches are disabled while no user is
 * set.
 */
package app.databinding;

import app.binding.EnabledBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.notifications.NotificationSwitchListener;
import com.amplifyframework.auth.AuthUser;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.settings.notifications.NotificationsActivity;
import com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel;

public final class NotificationsBinding2 extends NotificationsBinding implements NotificationSwitchListener.NotificationSwitchOwner {

  /**
   * Maps four view ids to indices 5 to 8, so mapBindings finds these views by id; only index 5,
   * the toolbar, is passed on to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bits 0x1 to 0x8 track one LiveData each (system notification, push, version, marketing), 0x10
   * the view model, 0x20 the user, 0x40 the activity and 0x80 a full invalidation. The starting
   * value -1 is replaced by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  /**
   * The three listeners are built with ids 3, 1 and 2 and attached to the push, email and
   * marketing switches.
   */
  public final NotificationSwitchListener mCallback3;

  public final NotificationSwitchListener mCallback1;

  public final NotificationSwitchListener mCallback2;

  static {
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.tv_notifications_description, 6);
    sViewsWithIds.put(R.id.ll_switch_container, 7);
    sViewsWithIds.put(R.id.tv_version_label, 8);
  }

  public NotificationsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private NotificationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings returns nine entries; the root CoordinatorLayout at index 0 only has its tag
    // cleared and is not kept in a field.
    super(bindingComponent, root,
        (SwitchMaterial) bindings[3],
        (SwitchMaterial) bindings[1],
        (SwitchMaterial) bindings[2],
        (MaterialToolbar) bindings[5],
        (AppCompatTextView) bindings[4]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.pushSwitch.setTag(null);
    this.emailSwitch.setTag(null);
    this.marketingSwitch.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback3 = new NotificationSwitchListener(this, 3);
    mCallback1 = new NotificationSwitchListener(this, 1);
    mCallback2 = new NotificationSwitchListener(this, 2);
    // Sets bit 0x80, so the first executeBindings reads all four LiveData values, attaches the
    // listeners and applies the user state.
    invalidateAll();
  }

  @Override
  public final void setUser(AuthUser User) {
      this.user = User;
      synchronized(this) {
            // Bit 0x20 lies outside mask 0x9f, so a new user only updates the switches' disabled
            // state and no LiveData is read again.
            mDirtyFlags |= 0x20L;
        }
      notifyPropertyChanged(53);
      requestRebind();
  }

  @Override
  public final void setViewModel(NotificationsViewModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
            // Bit 0x10 is in every LiveData mask (0x91, 0x92, 0x94, 0x98), so a new view model
            // re-reads and re-registers all four values.
            mDirtyFlags |= 0x10L;
        }
      notifyPropertyChanged(58);
      requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    NotificationsViewModel viewModel = this.viewModel;
    AuthUser user = this.user;
    boolean systemNotificationChecked;
    boolean pushChecked;
    String version;
    boolean marketingChecked;

    // 0x9f covers the four LiveData bits, the view model and a full pass; if only setUser ran
    // (0x20), every value keeps its default and no switch is set.
    if ((dirtyFlags & 0x9fL) != 0L) {
        if ((dirtyFlags & 0x91L) != 0L) {
                LiveData<?> viewModelSystemNotificationEnabled = viewModel != null ? viewModel.systemNotificationEnabled : null;
                // Registering in slot 0 replaces any LiveData observed there before, so swapping
                // view models stops updates from the old one; a null argument just empties the
                // slot.
                updateLiveDataRegistration(0, viewModelSystemNotificationEnabled);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                systemNotificationChecked = ViewDataBinding.safeUnbox(viewModelSystemNotificationEnabled != null
                        ? (Boolean) viewModelSystemNotificationEnabled.getValue() : null);
        } else {
                systemNotificationChecked = false;
        }
        if ((dirtyFlags & 0x92L) != 0L) {
                LiveData<?> viewModelPushEnabled = viewModel != null ? viewModel.pushEnabled : null;
                updateLiveDataRegistration(1, viewModelPushEnabled);
                pushChecked = ViewDataBinding.safeUnbox(viewModelPushEnabled != null
                        ? (Boolean) viewModelPushEnabled.getValue() : null);
        } else {
                pushChecked = false;
        }
        if ((dirtyFlags & 0x94L) != 0L) {
                LiveData<?> viewModelVersion = viewModel != null ? viewModel.version : null;
                updateLiveDataRegistration(2, viewModelVersion);
                if (viewModelVersion != null) {
                    version = (String) viewModelVersion.getValue();
                } else {
                    version = null;
                }
        } else {
                version = null;
        }
        if ((dirtyFlags & 0x98L) != 0L) {
                LiveData<?> viewModelMarketingEnabled = viewModel != null ? viewModel.getMarketingEnabled() : null;
                updateLiveDataRegistration(3, viewModelMarketingEnabled);
                marketingChecked = ViewDataBinding.safeUnbox(viewModelMarketingEnabled != null
                        ? (Boolean) viewModelMarketingEnabled.getValue() : null);
        } else {
                marketingChecked = false;
        }
    } else {
        marketingChecked = false;
        systemNotificationChecked = false;
        version = null;
        pushChecked = false;
    }
    // userJavaLangObjectNull is true only when bit 0x20 or 0x80 is set and user is null; for
    // example, the first pass before any setUser call gives true.
    long userDirtyFlags = dirtyFlags & 0xa0L;
    boolean userJavaLangObjectNull = userDirtyFlags != 0L && user == null;
    // pushSwitch shows the value read from systemNotificationEnabled.
    if ((dirtyFlags & 0x91L) != 0L) {
        this.pushSwitch.setChecked(systemNotificationChecked);
    }
    // Listeners are attached only on a full pass (0x80), not each time a variable or LiveData
    // changes.
    if ((dirtyFlags & 0x80L) != 0L) {
        this.pushSwitch.setOnCheckedChangeListener(mCallback3);
        this.emailSwitch.setOnCheckedChangeListener(mCallback1);
        this.marketingSwitch.setOnCheckedChangeListener(mCallback2);
    }
    if ((dirtyFlags & 0x92L) != 0L) {
        this.emailSwitch.setChecked(pushChecked);
    }
    if (userDirtyFlags != 0L) {
        // Both switches are disabled while the user is null.
        EnabledBindingAdapter.setDisabled(this.emailSwitch, userJavaLangObjectNull);
        EnabledBindingAdapter.setDisabled(this.marketingSwitch, userJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x98L) != 0L) {
        this.marketingSwitch.setChecked(marketingChecked);
    }
    if ((dirtyFlags & 0x94L) != 0L) {
        TextViewBindingAdapter.setText(this.titleText, version);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true;
          }
          return false;
      }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids match the updateLiveDataRegistration calls; returning true makes
    // ViewDataBinding schedule a rebind, and an unknown slot returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelSystemNotificationEnabled((LiveData<?>) object, fieldId);
        case 1 :
            return onChangeViewModelPushEnabled((LiveData<?>) object, fieldId);
        case 2 :
            return onChangeViewModelVersion((LiveData<?>) object, fieldId);
        case 3 :
            return onChangeViewModelMarketingEnabled((LiveData<?>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSystemNotificationEnabled(LiveData<?> ViewModelSystemNotificationEnabled, int fieldId) {
    // Only fieldId 0 marks bit 0x1 and returns true; any other id leaves the flags unchanged.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    return false;
  }
  private boolean onChangeViewModelPushEnabled(LiveData<?> ViewModelPushEnabled, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    return false;
  }
  private boolean onChangeViewModelVersion(LiveData<?> ViewModelVersion, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    return false;
  }
  private boolean onChangeViewModelMarketingEnabled(LiveData<?> ViewModelMarketingEnabled, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Ids 58, 53 and 1 route to the view model, user and activity setters; any other id returns
    // false so the caller knows it went unhandled.
    boolean variableSet = true;
      if (58 == variableId) {
            setViewModel((NotificationsViewModel) variable);
      }
      else if (53 == variableId) {
            setUser((AuthUser) variable);
      }
      else if (1 == variableId) {
            setActivity((NotificationsActivity) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public final void setActivity(NotificationsActivity Activity) {
      this.activity = Activity;
      synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
      notifyPropertyChanged(1);
      requestRebind();
  }
}
