/*
 * Abstract binding base exposing the layout's LoadingView, with zero observable local fields
 * registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.view.LoadingView;

public abstract class LoadingViewBinding extends ViewDataBinding {

  public final LoadingView loadingView;

  public LoadingViewBinding(Object _bindingComponent, View _root,
      LoadingView loadingView) {
    super(_bindingComponent, _root, 0);
    this.loadingView = loadingView;
  }

}
