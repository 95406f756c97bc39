/*
 * Abstract binding base that holds the layout's FragmentContainerView and registers zero
 * observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

  public final FragmentContainerView fragmentContainer;

  public FragmentContainerBinding(Object _bindingComponent, View _root,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, 0);
    this.fragmentContainer = fragmentContainer;
  }

}
