package app.editprofile;

import ui.base.BaseViewModel;

import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;

import functions.BiConsumer;
import functions.Consumer2;
import functions.Function;

import intrinsics.Intrinsics;

import java.util.Objects;

import app.model.UserAttributes;

import tuples.Pair;
import tuples.Triple;

/**
 * kind selects the behaviour of the one-argument accept and of apply. The two-argument accept
 * ignores kind.
 */
public final class ProfileStateHandler implements Consumer2, Function, BiConsumer {
    public final int kind;

    public ProfileStateHandler(EditProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final EditProfileViewModel viewModel;

    @Override
    public final void accept(Object value, Object throwable) {
        // Both arguments are ignored, so loading is hidden whether the request succeeded or
        // failed.
        BaseViewModel viewModel = this.viewModel;
        Pair result = (Pair) value;
        Throwable error = (Throwable) throwable;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.hideLoading();
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                EditProfileViewModel viewModel = this.viewModel;
                Pair pair = (Pair) value;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(pair, "pair");
                // A null result means no name error. The flag stores whether an error exists, and
                // apply's default branch treats a true flag as blocking.
                Integer error = viewModel.nameError(pair);
                viewModel.nameErrorLiveData.j(error);
                viewModel.emailValidLiveData.j(error != null);
                return;
            }
            case 1: {
                EditProfileViewModel viewModel = this.viewModel;
                Integer error = viewModel.nameError((Pair) value);
                viewModel.nicknameErrorLiveData.j(error);
                viewModel.nicknameValidLiveData.j(error != null);
                return;
            }
            default:
                this.viewModel.bindProfile((UserAttributes) value);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 2: {
                EditProfileViewModel viewModel = this.viewModel;
                Triple triple = (Triple) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(triple, "it");
                String firstName = ((UserAttributes) triple.first).firstName;
                // A missing stored first name compares as empty, so an empty edit against a null
                // name counts as unchanged.
                if (firstName == null) {
                    firstName = "";
                }

                // Changed only when the name differs and has no validation error.
                return !Intrinsics.areEqual(firstName, triple.second) && viewModel.nameError((Pair) triple.third) == null;
            }
            default: {
                EditProfileViewModel viewModel = this.viewModel;
                Boolean enabled = (Boolean) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(enabled, "it");
                boolean result = true;
                // Returns true only when enabled and none of the four flags is exactly TRUE. A
                // null flag does not block.
                if (!enabled) {
                    result = false;
                } else {
                    Boolean isTrue = Boolean.TRUE;
                    if (Intrinsics.areEqual(viewModel.emailValidLiveData.d(), isTrue) || Intrinsics.areEqual(viewModel.nicknameValidLiveData.d(), isTrue) || Intrinsics.areEqual(viewModel.validLiveData.d(), isTrue) || Intrinsics.areEqual(viewModel.enabledLiveData.d(), isTrue)) {
                        result = false;
                    }
                }

                return result;
            }
        }
    }
}
