/*
 * Callback that reacts to a value by updating the deletion view model's LiveData, with caseId
 * picking the update. As a Function, it instead decides whether the password field is empty while
 * submission is off. The request chains in the handler classes build instances with the case
 * number for the step they need.
 */
package account.delete.handlers;

import app.misc.ConsumableValue;
import kotlin.text.StringsKt;
import com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import ui.base.BaseViewModel;

public final class DeleteAccountCallback implements Consumer, Function {
   public final int caseId;
   public final DeleteAccountViewModel viewModel;

   @Override
   public final void accept(Object value) {
      // Cases 2 and 3 act as subscribe hooks that show loading. Any other id, such as 4 (used as
      // an error callback), posts a fresh error event.
      switch(this.caseId) {
         case 0: {
            DeleteAccountViewModel viewModel = this.viewModel;
            viewModel.onDeleteCompleted();
            return;
         }
         case 2: {
            DeleteAccountViewModel viewModel = this.viewModel;
            viewModel.isLoading.setValue(Boolean.TRUE);
            return;
         }
         case 3: {
            BaseViewModel viewModel = this.viewModel;
            viewModel.showLoading();
            return;
         }
         default: {
            DeleteAccountViewModel viewModel = this.viewModel;
            viewModel.errorEvent.setValue(new ConsumableValue<>(new Object()));
            return;
         }
      }
   }

   // True when not processing and the input is null or blank.
   @Override
   public final Object apply(Object value) {
      DeleteAccountViewModel viewModel = this.viewModel;
      boolean notProcessing = Intrinsics.areEqual(viewModel.isSubmitEnabled.getValue(), Boolean.FALSE);
      boolean result = true;
      if (notProcessing) {
         CharSequence sequence = viewModel.passwordText.getValue();
         // Example: isSubmitEnabled is FALSE and the password is "  ". isBlank makes the
         // expression 1, not 0, so result stays true.
         if ((sequence != null && !StringsKt.isBlank(sequence) ? 0 : 1) == 0) {
            result = false;
         }
      } else {
         result = false;
      }
      return result;
   }

   public DeleteAccountCallback(DeleteAccountViewModel model, int caseId) {
      this.caseId = caseId;
      this.viewModel = model;
   }
}
