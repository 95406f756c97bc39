/*
 * Binding for a tab layout that has no variables or expressions. It maps a card and a radio group
 * from fixed ids into the superclass. After construction there is nothing to compute:
 * executeBindings only clears the dirty flag. setVariable accepts any id and reports it as set
 * while storing nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.view.TabStyleRadioGroup;

public final class TabStyleBinding extends TabRadioBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Slots 1 and 2 of the three-slot array come from ids; slot 0 is the root layout.
      sViewsWithIds.put(R.id.cv_bg, 1);
      sViewsWithIds.put(R.id.ct_radio_group, 2);
   }

   public TabStyleBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private TabStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TabStyleRadioGroup) bindings[2], (MaterialCardView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Clearing the flag is the whole pass, since no view depends on any variable.
         mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // A single bit marks a pending pass, so hasPendingBindings stays true until
         // executeBindings runs.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No fields are observed, so every change notification is ignored.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true whatever the id or value, without storing anything.
      return true;
   }
}
