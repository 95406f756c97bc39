/*
 * Binds a dialog card layout with a title, a message and two buttons, none of which have bound
 * expressions. The constructor maps six view slots and passes four of them to the
 * DualActionBinding base. The single dirty flag only lets the rebind cycle run once and then
 * report no pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

public final class DialogBinding extends DualActionBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1l;

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_message, 2);
    // The button container at slot 3 is located but passed nowhere, so only the card root and
    // slots 1, 2, 4 and 5 are used.
    sViewsWithIds.put(R.id.ll_btn_container, 3);
    sViewsWithIds.put(R.id.btn_negative, 4);
    sViewsWithIds.put(R.id.btn_positive, 5);
  }

  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is negative, positive, title, message. The base constructor fixes it, not the
    // slot order.
    super(bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
    ((MaterialCardView) bindings[0]).setTag(null);
    // Tagging the root with this binding lets the binding be looked up again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * There is nothing to bind, so executeBindings() only clears the flag.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        // No observable is registered, so every change id is rejected and no rebind is queued.
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
