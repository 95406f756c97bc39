/*
 * Abstract binding base for the home screen. It holds two cards, an icon and six nested section
 * bindings, all passed in by the concrete subclass's constructor. It exposes the user, state and
 * view model through getters. Subclasses implement the three abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.amplifyframework.auth.AuthUser;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.main.home.HomeViewModel;

import app.home.tutorial.HomeFragment;

public abstract class HomeBinding2 extends ViewDataBinding {

  /**
   * Protected so that subclasses can store the values given to setUser, setState and setViewModel.
   * Each getter returns its field as it is.
   */
  protected AuthUser user;

  public AuthUser getUser() {

      return user;

  }

  protected HomeFragment state;

  public HomeFragment getState() {

      return state;

  }

  protected HomeViewModel viewModel;

  public HomeViewModel getViewModel() {

      return viewModel;

  }

  public final MaterialCardView bottomCard;

  public final MaterialCardView topCard;

  public final AppCompatImageView iconImage;

  public final HomeTabBinding sectionA;

  public final HomeBinding3 sectionB;

  public final AuthUserBaseBinding sectionC;

  public final HomeBinding4 sectionD;

  public final HomeBinding5 sectionE;

  public final HomeFragmentBinding sectionF;

  public HomeBinding2(Object _bindingComponent, View _root,
      MaterialCardView bottomCard, MaterialCardView topCard,
      AppCompatImageView iconImage, HomeTabBinding sectionA, HomeBinding3 sectionB,
      AuthUserBaseBinding sectionC, HomeBinding4 sectionD, HomeBinding5 sectionE,
      HomeFragmentBinding sectionF) {
    // Passes 12 as the number of observable local fields for which ViewDataBinding sets up
    // listener slots.
    super(_bindingComponent, _root, 12);
    this.bottomCard = bottomCard;
    this.topCard = topCard;
    this.iconImage = iconImage;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.sectionC = sectionC;
    this.sectionD = sectionD;
    this.sectionE = sectionE;
    this.sectionF = sectionF;
  }

  public abstract void setUser(AuthUser user);

  public abstract void setViewModel(HomeViewModel viewModel);

  public abstract void setState(HomeFragment state);

}
