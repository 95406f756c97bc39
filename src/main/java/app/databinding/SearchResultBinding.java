/*
 * Abstract binding for a search-result layout. It keeps its views in final fields: a container,
 * three cards, five icons, three rows, a RecyclerView and eight labels. It also holds five
 * variables: a SearchResultViewModel, a Hotel filter, a Float rating and two Boolean switches.
 * Each variable is assigned only through an abstract setter that a concrete subclass implements.
 * The constructor reserves no observed-field slots, so none of these values is watched for changes
 * by this class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Hotel;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

public abstract class SearchResultBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final MaterialCardView thirdCard;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final AppCompatImageView fourthIcon;

  public final AppCompatImageView fifthIcon;

  public final LinearLayoutCompat firstRow;

  public final LinearLayoutCompat secondRow;

  public final LinearLayoutCompat thirdRow;

  public final RecyclerView recyclerView;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final AppCompatTextView label5;

  public final AppCompatTextView label6;

  public final AppCompatTextView label7;

  public final AppCompatTextView label8;

  /**
   * Null until setViewModel is called on the concrete subclass.
   */
  public SearchResultViewModel mViewModel;

  /**
   * Holds a Hotel even though the member is named filter; it is null until setFilter is called.
   */
  public Hotel mFilter;

  /**
   * Boxed, so null is possible before setRating runs or when null is passed.
   */
  public Float mRating;

  /**
   * Boxed Boolean, so it can be null as well as true or false; code that unboxes it must handle
   * null.
   */
  public Boolean mShowDivider;

  /**
   * Like mShowDivider, this is a boxed Boolean that is null until its setter runs.
   */
  public Boolean mShowBadge;

  public SearchResultBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, MaterialCardView firstCard, MaterialCardView secondCard,
      MaterialCardView thirdCard, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      AppCompatImageView thirdIcon, AppCompatImageView fourthIcon,
      AppCompatImageView fifthIcon, LinearLayoutCompat firstRow,
      LinearLayoutCompat secondRow, LinearLayoutCompat thirdRow, RecyclerView recyclerView,
      AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6,
      AppCompatTextView label7, AppCompatTextView label8) {
    // Zero observed-field slots are reserved; every view passed in is stored as given, in the same
    // order as the parameters.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.recyclerView = recyclerView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
  }

  /**
   * Each abstract setter is expected to store its argument in the matching field and request a
   * rebind, as the concrete bindings here do.
   */
  public abstract void setViewModel(SearchResultViewModel viewModel);

  public abstract void setFilter(Hotel filter);

  public abstract void setRating(Float rating);

  public abstract void setShowDivider(Boolean showDivider);

  public abstract void setShowBadge(Boolean showBadge);
}
