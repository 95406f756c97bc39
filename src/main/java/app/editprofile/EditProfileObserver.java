/*
 * Reacts to LiveData changes for the edit-profile fragment, choosing its behaviour by kind: kind 0
 * treats the value as a loading flag and shows or hides the account view model's loading state,
 * while every other kind shows the edit-completed toast.
 */
package app.editprofile;

import app.account.AccountStateViewModel;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;

import app.analytics.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileObserver implements Observer {
    public final int kind;

    public EditProfileObserver(EditProfileFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    public final EditProfileFragment owner;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                EditProfileFragment fragment = this.owner;
                Boolean isLoading = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Boolean fails here with an exception before the unboxing below.
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                if (isLoading) {
                    ((AccountStateViewModel) fragment.accountViewModel.getValue()).showLoading();
                } else {
                    ((AccountStateViewModel) fragment.accountViewModel.getValue()).hideLoading();
                }

                return;
            }
            default: {
                Fragment fragment = this.owner;
                Boolean completed = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws when the fragment is not attached, so the toast only
                // appears while attached; in this branch the emitted value itself is not read.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String message = fragment.getString(R.string.edit_profile_edit_completed);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.edit_profile_edit_completed)");
                ViewUtils.showToast(context, message);
                return;
            }
        }
    }
}
