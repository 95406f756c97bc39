/*
 * Holds a fragment container, a tab layout and a toolbar for a subclass binding, and the
 * constructor only stores them. It reserves zero observed-field slots, so no observable change
 * reaches onFieldChange. bindHost is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedFragmentBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  public TabbedFragmentBinding(Object _bindingComponent, View _root,
      FragmentContainerView fragmentContainer, TabLayout tabLayout, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void bindHost();
}
