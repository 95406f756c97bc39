/*
 * Backs two RxJava steps for the edit-profile view model. As a Consumer it handles the outcome of
 * a profile save: error code 0 marks saving done and rebinds the returned profile, and anything
 * else raises a one-shot result event. As a Function it decides whether the entered last name
 * differs from the stored one and passes name validation.
 */
package app.editprofile;

import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;

import app.misc.ConsumableValue;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.model.UserAttributes;

import kotlin.Pair;
import kotlin.Triple;

public final class ProfileCheckHandler implements Function, Consumer {
    public final EditProfileViewModel viewModel;

    public ProfileCheckHandler(EditProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        EditProfileViewModel viewModel = this.viewModel;
        Pair result = (Pair) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Integer errorCode = ((ResponseModel) result.getSecond()).getErrorCode();
        // A null error code counts as failure, the same as any non-zero code.
        if (errorCode != null && errorCode.intValue() == 0) {
            viewModel.savingLiveData.setValue(Boolean.TRUE);
            Object profile = result.getFirst();
            Intrinsics.checkNotNullExpressionValue(profile, "it.first");
            viewModel.bindProfile((UserAttributes) profile);
        } else {
            viewModel.resultLiveData.setValue(new ConsumableValue<>(new Object()));
        }
    }

    @Override
    public final Object apply(Object value) {
        EditProfileViewModel viewModel = this.viewModel;
        Triple triple = (Triple) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(triple, "it");
        String lastName = ((UserAttributes) triple.getFirst()).lastName;
        // A missing stored last name compares as empty, so a stored null against an empty input
        // gives false.
        if (lastName == null) {
            lastName = "";
        }

        // Changed only when the name differs and has no validation error.
        return !Intrinsics.areEqual(lastName, triple.getSecond()) && viewModel.nameError((Pair) triple.getThird()) == null;
    }
}
