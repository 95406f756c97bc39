/*
 * Binds a layout whose only mapped view is a FrameLayout container, handed to
 * FindPasswordBinding5, and registers itself on the root view. The dirty-flag cycle is the usual
 * one: invalidateAll() sets bit 0x2 and requests a rebind, executeBindings() copies and clears the
 * flags under the lock, and hasPendingBindings() reports any bit still set. No view is written
 * during a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;

public final class FindPasswordBinding6 extends FindPasswordBinding5 {

  public long dirtyFlags = -1L;

  public FindPasswordBinding6(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view,
        (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
    this.container.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setViewModel(FindPasswordViewModel viewModel) {
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (58 == variableId) {
      setViewModel((FindPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
