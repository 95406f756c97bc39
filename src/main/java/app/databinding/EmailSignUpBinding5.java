/*
 * Binds a layout whose only mapped view is a FrameLayout container and which accepts one variable
 * id, 58, typed as EmailSignUpViewModel. The rebind cycle tracks a single dirty bit: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;

public final class EmailSignUpBinding5 extends FrameBinding2 {

  public long mDirtyFlags = -1L;

  public EmailSignUpBinding5(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns a one-slot array, and slot 0 is the container handed to FrameBinding2.
    super(bindingComponent, root, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (58 == variableId) {
      // The cast throws ClassCastException if a value of another type is bound under id 58. Every
      // other id returns false.
      EmailSignUpViewModel handler = (EmailSignUpViewModel) variable;
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setHandler() {}
}
