/*
 * Shows a sign-in prompt whose look depends on whether an AuthUser is present. With no user, the
 * sign-in button is visible and the first artwork is shown; otherwise the button is hidden and the
 * second artwork is shown. setAuthUser marks bit 0x1, setAuthState marks 0x2 and invalidateAll
 * marks 0x4. executeBindings updates the image and button visibility on 0x1 or 0x4, and attaches
 * the click listener on 0x4. The stored HomeFragment is used only on click, to log a tracking
 * event and launch SignInActivity from its context.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.tutorial.HomeFragment;
import app.ui.notifications.ItemClickListener;
import app.util.ClickHelper;
import com.amplifyframework.auth.AuthUser;
import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust;
import com.valrevo.staypia.ui.account.signin.SignInActivity;
import com.valrevo.staypia.ui.main.MainActivity;
import androidx.appcompat.content.res.AppCompatResources;

public final class SignInPromptBinding extends AuthUserBaseBinding implements ItemClickListener.ItemClickOwner {

    // listeners
    public final ItemClickListener mCallback4;

    public SignInPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private SignInPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 come from binding tags, since no id map is passed; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root
            , (MaterialButton) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        this.signInButton.setTag(null);
        this.profileImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1. onItemSelected does not switch on it because the sign-in button is the only
        // click source.
        mCallback4 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 53 routes to setAuthUser and id 19 to setAuthState; other ids return false.
        if (53 == variableId) {
            setAuthUser((AuthUser) variable);
        }
        else if (19 == variableId) {
            setAuthState((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAuthUser(@Nullable AuthUser AuthUser) {
        this.authUser = AuthUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void setAuthState(@Nullable HomeFragment AuthState) {
        this.authState = AuthState;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so a new HomeFragment updates no
            // view; it is read only when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field authUser
        AuthUser authUser = this.authUser;
        Drawable profileImageDrawable = null;
        // read authUser == null
        boolean authUserNull = false;

        // Mask 0x5 is the user bit 0x1 plus the invalidation bit 0x4. For example, after
        // setAuthUser(null) the flags are 0x1 and authUserNull is true, so the button is shown and
        // the first drawable is loaded.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read authUser == null
                    authUserNull = (authUser) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(authUserNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // signed-out users see the first artwork, signed-in users the second
                    profileImageDrawable = AppCompatResources.getDrawable(this.profileImage.getContext(), authUserNull ? R.drawable.ma_00_signintxt_01 : R.drawable.ma_00_signintxt_02);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility follows authUserNull directly, so the button shows only while authUser is
            // null.
            app.binding.VisibilityBindingAdapter.setVisible(this.signInButton, authUserNull);
            this.profileImage.setImageDrawable(profileImageDrawable);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation. The listener reads authState at click time, so
            // later setAuthState calls need no re-attach.
            ClickHelper.setClickListener(this.signInButton, 0L, mCallback4);
        }
    }

    @Override
    public final void onItemSelected(int sourceId) {
        // authState
        HomeFragment authState = this.authState;

        // With no HomeFragment set, a click does nothing, not even the tracking call.
        if (authState != null) {
            // The click is logged before the launch, so the event is recorded even if
            // requireContext then throws.
            MyTracker.Main.INSTANCE.click_main_sign_in_now();
            SignInActivity.Launcher companion = SignInActivity.LAUNCHER;
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // click arrives.
            Context context = authState.requireContext();
            companion.start(context, MainActivity.class, "new_intent_type_sign_in", MyTrackerAdjust.Path.MAIN);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
