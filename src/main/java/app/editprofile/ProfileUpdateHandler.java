/*
 * Edit-profile view model callbacks picked by kind: kind 0 forwards a one-shot value to
 * pairsLiveData, other kinds show loading as a subscribe callback, and apply turns a save response
 * into a follow-up Single. In the save chain apply runs as the flat-map step, so what is passed on
 * comes from this zip rather than the raw response.
 */
package app.editprofile;

import ui.base.BaseViewModel;

import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel;

import app.misc.ConsumableValue;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.data.mapping.HotelCountryRepository;
import app.data.mapping.ResultDefaults;

import io.reactivex.rxjava3.core.Single;

public final class ProfileUpdateHandler implements Consumer, Function {
    public final int kind;

    public ProfileUpdateHandler(EditProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final EditProfileViewModel viewModel;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                EditProfileViewModel viewModel = this.viewModel;
                ConsumableValue event = (ConsumableValue) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.pairsLiveData.setValue(event);
                return;
            }
            // Any kind other than 0 lands here; the disposable is not read.
            default: {
                BaseViewModel viewModel = this.viewModel;
                Disposable disposable = (Disposable) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.showLoading();
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        EditProfileViewModel viewModel = this.viewModel;
        ResponseModel response = (ResponseModel) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(response, "it");
        // Pairs the refreshed user data with the update response.
        return Single.zip(viewModel.userRepository.signIn(), Single.just(response), ResultDefaults.INSTANCE_3);
    }
}
