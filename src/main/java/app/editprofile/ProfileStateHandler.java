/*
 * Holds more edit-profile view model callbacks, the branch picked by kind. The BiConsumer hides
 * loading, and the save chain uses it once the request ends; the Consumer records name and
 * nickname validation results or rebinds a profile; the Function either tests whether the first
 * name changed validly or decides whether an action stays enabled given the error flags.
 */
package app.editprofile;

import ui.base.BaseViewModel;

import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;

import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.model.UserAttributes;

import kotlin.Pair;
import kotlin.Triple;

public final class ProfileStateHandler implements Consumer, Function, BiConsumer {
    public final int kind;

    public ProfileStateHandler(EditProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final EditProfileViewModel viewModel;

    @Override
    public final void accept(Object value, Object throwable) {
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
                Integer error = viewModel.nameError(pair);
                viewModel.getNameErrorLiveData().setValue(error);
                // The valid flag is set true when an error exists, so a name error makes it TRUE,
                // and the default apply branch reads it as a blocker.
                viewModel.getEmailValidLiveData().setValue(error != null);
                return;
            }
            case 1: {
                EditProfileViewModel viewModel = this.viewModel;
                // Kind 1 skips the null checks of kind 0 but otherwise mirrors it for the nickname
                // fields.
                Integer error = viewModel.nameError((Pair) value);
                viewModel.getNicknameErrorLiveData().setValue(error);
                viewModel.getNicknameValidLiveData().setValue(error != null);
                return;
            }
            default:
                // Kinds other than 0 and 1 rebind the value as a profile.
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
                String firstName = ((UserAttributes) triple.getFirst()).firstName;
                if (firstName == null) {
                    // A missing stored first name compares as empty, so a stored null with ""
                    // entered counts as unchanged.
                    firstName = "";
                }

                // Changed only when the name differs and has no validation error.
                return !Intrinsics.areEqual(firstName, triple.getSecond()) && viewModel.nameError((Pair) triple.getThird()) == null;
            }
            default: {
                EditProfileViewModel viewModel = this.viewModel;
                Boolean enabled = (Boolean) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(enabled, "it");
                boolean result = true;
                // The result is true only when the input is true and none of the four flags is
                // TRUE; a null flag counts as not set. Example: input true with nickname-valid
                // TRUE gives false.
                if (!enabled) {
                    result = false;
                } else {
                    Boolean isTrue = Boolean.TRUE;
                    if (Intrinsics.areEqual(viewModel.getEmailValidLiveData().getValue(), isTrue) || Intrinsics.areEqual(viewModel.getNicknameValidLiveData().getValue(), isTrue) || Intrinsics.areEqual(viewModel.getValidLiveData().getValue(), isTrue) || Intrinsics.areEqual(viewModel.enabledLiveData.getValue(), isTrue)) {
                        result = false;
                    }
                }

                return result;
            }
        }
    }
}
