/*
 * Binds a search result pager. A pager container is shown only when the view model's page count is
 * above one, a top card and a bottom card move to the next and previous page, and each of seven
 * text views sends its current text to the view model when tapped. Nine ItemClickListeners each
 * carry an id, and onItemSelected() switches on that id. executeBindings() registers the page
 * count LiveData in slot 0, so an update reaches onFieldChange(), which sets bit 0x1.
 * setViewModel() sets 0x2 and invalidateAll() sets 0x4; listeners are attached only on 0x4, while
 * visibility follows any of the three bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.notifications.ItemClickListener;
import app.binding.VisibilityBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

public final class SearchResultPagingBinding extends SearchResultBinding2 implements ItemClickListener.ItemClickOwner {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // The previous and next icons are found by id in slots 11 and 12. Slots 1 to 10 come from
    // tagged views, and slot 0 is the root.
    viewIds.put(R.id.iv_prev, 11);
    viewIds.put(R.id.iv_next, 12);
  }

  /**
   * Slot 8 of the mapped views. Its visibility tracks whether there is more than one page.
   */
  public final LinearLayoutCompat pagerContainer;

  /**
   * keywordClickListener1 to 7 carry ids 1 to 7 and are attached to nameText, addressText,
   * priceText, ratingText, reviewCountText, distanceText and badgeText in that order. The numeric
   * suffix matches the id, not the field's position in this class.
   */
  public final ItemClickListener keywordClickListener6;

  public final ItemClickListener keywordClickListener4;

  public final ItemClickListener keywordClickListener2;

  /**
   * Id 8, attached to the bottom card.
   */
  public final ItemClickListener prevPageListener;

  public final ItemClickListener keywordClickListener7;

  public final ItemClickListener keywordClickListener5;

  public final ItemClickListener keywordClickListener3;

  public final ItemClickListener keywordClickListener1;

  /**
   * Id 9, attached to the top card.
   */
  public final ItemClickListener nextPageListener;

  /**
   * Starts with every bit set. The constructor's invalidateAll() call replaces it with 0x4.
   */
  public long dirtyFlags = -1L;

  public SearchResultPagingBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIds));
  }

  private SearchResultPagingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The slots are passed in the super constructor's order: the cards at 10 and 9, the icons at
    // 12 and 11, then the seven text views in slots 1 to 7.
    super(bindingComponent, view, (MaterialCardView) bindings[10], (MaterialCardView) bindings[9],
        (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[11],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[7]);
    this.topCard.setTag(null);
    this.bottomCard.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Slot 8 is the only view this class keeps itself. executeBindings() toggles its visibility.
    this.pagerContainer =
        (LinearLayoutCompat) bindings[8];
    this.pagerContainer.setTag(null);
    this.nameText.setTag(null);
    this.addressText.setTag(null);
    this.priceText.setTag(null);
    this.ratingText.setTag(null);
    this.reviewCountText.setTag(null);
    this.distanceText.setTag(null);
    this.badgeText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Ids 1 to 7 go to the text views, and ids 8 and 9 go to the previous and next page actions.
    // These ids are the cases onItemSelected() handles, so a new listener needs a matching case.
    keywordClickListener6 = new ItemClickListener(this, 6);
    keywordClickListener4 = new ItemClickListener(this, 4);
    keywordClickListener2 = new ItemClickListener(this, 2);
    prevPageListener = new ItemClickListener(this, 8);
    keywordClickListener7 = new ItemClickListener(this, 7);
    keywordClickListener5 = new ItemClickListener(this, 5);
    keywordClickListener3 = new ItemClickListener(this, 3);
    keywordClickListener1 = new ItemClickListener(this, 1);
    nextPageListener = new ItemClickListener(this, 9);
    invalidateAll();
  }

  @Override
  public final void onItemSelected(int courseItemId) {
    // viewModel
    final SearchResultViewModel viewModel = this.viewModel;
    // Each text case sends that view's current text, read at click time, to onPageSelected(). A
    // null view model, view or text turns the click into a no-op.
    switch (courseItemId) {
      case 6: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // distanceText.getText() != null
          boolean distanceTextGetTextJavaLangObjectNull = false;
          // distanceText.getText()
          java.lang.CharSequence distanceTextGetText = null;
          if (this.distanceText != null) {
            distanceTextGetText = this.distanceText.getText();
            distanceTextGetTextJavaLangObjectNull = (distanceTextGetText) != (null);
            if (distanceTextGetTextJavaLangObjectNull) {
              // distanceText.getText().toString()
              java.lang.String distanceTextGetTextToStringJavaLangString = distanceText.getText().toString();
              viewModel.onPageSelected(distanceTextGetTextToStringJavaLangString);
            }
          }
        }
        break;
      }
      case 4: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // ratingText.getText() != null
          boolean ratingTextGetTextJavaLangObjectNull = false;
          // ratingText.getText()
          java.lang.CharSequence ratingTextGetText = null;
          if (this.ratingText != null) {
            ratingTextGetText = this.ratingText.getText();
            ratingTextGetTextJavaLangObjectNull = (ratingTextGetText) != (null);
            if (ratingTextGetTextJavaLangObjectNull) {
              // ratingText.getText().toString()
              java.lang.String ratingTextGetTextToStringJavaLangString = ratingText.getText().toString();
              viewModel.onPageSelected(ratingTextGetTextToStringJavaLangString);
            }
          }
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // addressText.getText() != null
          boolean addressTextGetTextJavaLangObjectNull = false;
          // addressText.getText()
          java.lang.CharSequence addressTextGetText = null;
          if (this.addressText != null) {
            addressTextGetText = this.addressText.getText();
            addressTextGetTextJavaLangObjectNull = (addressTextGetText) != (null);
            if (addressTextGetTextJavaLangObjectNull) {
              // addressText.getText().toString()
              java.lang.String addressTextGetTextToStringJavaLangString = addressText.getText().toString();
              viewModel.onPageSelected(addressTextGetTextToStringJavaLangString);
            }
          }
        }
        break;
      }
      // Previous page: the current page minus one is pushed to pageSubject, so page 3 emits 2.
      // Nothing here clamps the value, so page 1 would emit 0.
      case 8: {
        // viewModel
        final SearchResultViewModel viewModel1 = viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel1 != null;
        if (viewModelJavaLangObjectNull) {
          // viewModel.currentPage.getValue()
          Integer currentPage = viewModel1.currentPage.getValue();
          // If currentPage holds no value yet, the click is dropped.
          if (currentPage != null) {
            // go to the previous page
            viewModel1.pageSubject.onNext(currentPage.intValue() - 1);
          }
        }
        break;
      }
      // Next page: current page 3 emits 4. No check against pageCount is made here.
      case 9: {
        // viewModel
        final SearchResultViewModel viewModel1 = viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel1 != null;
        if (viewModelJavaLangObjectNull) {
          // viewModel.currentPage.getValue()
          Integer currentPage = viewModel1.currentPage.getValue();
          if (currentPage != null) {
            // go to the next page
            viewModel1.pageSubject.onNext(currentPage.intValue() + 1);
          }
        }
        break;
      }
      case 7: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // badgeText.getText() != null
          boolean badgeTextGetTextJavaLangObjectNull = false;
          // badgeText.getText()
          java.lang.CharSequence badgeTextGetText = null;
          if (this.badgeText != null) {
            badgeTextGetText = this.badgeText.getText();
            badgeTextGetTextJavaLangObjectNull = (badgeTextGetText) != (null);
            if (badgeTextGetTextJavaLangObjectNull) {
              // badgeText.getText().toString()
              java.lang.String badgeTextGetTextToStringJavaLangString = badgeText.getText().toString();
              viewModel.onPageSelected(badgeTextGetTextToStringJavaLangString);
            }
          }
        }
        break;
      }
      case 5: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // reviewCountText.getText() != null
          boolean reviewCountTextGetTextJavaLangObjectNull = false;
          // reviewCountText.getText()
          java.lang.CharSequence reviewCountTextGetText = null;
          if (this.reviewCountText != null) {
            reviewCountTextGetText = this.reviewCountText.getText();
            reviewCountTextGetTextJavaLangObjectNull = (reviewCountTextGetText) != (null);
            if (reviewCountTextGetTextJavaLangObjectNull) {
              // reviewCountText.getText().toString()
              java.lang.String reviewCountTextGetTextToStringJavaLangString = reviewCountText.getText().toString();
              viewModel.onPageSelected(reviewCountTextGetTextToStringJavaLangString);
            }
          }
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // priceText.getText() != null
          boolean priceTextGetTextJavaLangObjectNull = false;
          // priceText.getText()
          java.lang.CharSequence priceTextGetText = null;
          if (this.priceText != null) {
            priceTextGetText = this.priceText.getText();
            priceTextGetTextJavaLangObjectNull = (priceTextGetText) != (null);
            if (priceTextGetTextJavaLangObjectNull) {
              // priceText.getText().toString()
              java.lang.String priceTextGetTextToStringJavaLangString = priceText.getText().toString();
              viewModel.onPageSelected(priceTextGetTextToStringJavaLangString);
            }
          }
        }
        break;
      }
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // nameText.getText() != null
          boolean nameTextGetTextJavaLangObjectNull = false;
          // nameText.getText()
          java.lang.CharSequence nameTextGetText = null;
          if (this.nameText != null) {
            nameTextGetText = this.nameText.getText();
            nameTextGetTextJavaLangObjectNull = (nameTextGetText) != (null);
            if (nameTextGetTextJavaLangObjectNull) {
              // nameText.getText().toString()
              java.lang.String nameTextGetTextToStringJavaLangString = nameText.getText().toString();
              viewModel.onPageSelected(nameTextGetTextToStringJavaLangString);
            }
          }
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that sets a bit during the rest
    // of this pass leaves it in place for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    final SearchResultViewModel viewModel = this.viewModel;
    // field values
    Integer pageCount = null;
    boolean pagerVisible = false;
    LiveData pageCount1 = null;

    // Mask 0x7 covers all three bits, so a page count update, a new view model or a full rebind
    // each recompute visibility.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.pageCount
        pageCount1 = viewModel.pageCount;
      }
      // This uses slot 0, the same local field id onFieldChange() checks before setting bit 0x1. It runs even
      // when pageCount1 is null.
      updateLiveDataRegistration(0, pageCount1);


      // A null view model or a LiveData without a value leaves pageCount null. safeUnbox then
      // turns null into 0, so null, 0 or 1 hides the pager and 2 shows it.
      if (pageCount1 != null) {
        // read viewModel.pageCount.getValue()
        pageCount = (Integer) pageCount1.getValue();
      }


      // the pager is shown only when there is more than one page
      pagerVisible = ViewDataBinding.safeUnbox(pageCount) > 1;
    }
    // The listeners are final and never change, so they are attached only on the full rebind from
    // invalidateAll().
    if ((dirtyFlags & 0x4L) != 0) {

      // The top card moves to the next page (id 9) and the bottom card to the previous page (id
      // 8).
      this.topCard.setOnClickListener(nextPageListener);
      this.bottomCard.setOnClickListener(prevPageListener);
      this.nameText.setOnClickListener(keywordClickListener1);
      this.addressText.setOnClickListener(keywordClickListener2);
      this.priceText.setOnClickListener(keywordClickListener3);
      this.ratingText.setOnClickListener(keywordClickListener4);
      this.reviewCountText.setOnClickListener(keywordClickListener5);
      this.distanceText.setOnClickListener(keywordClickListener6);
      this.badgeText.setOnClickListener(keywordClickListener7);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Visibility is written on every rebind that has any bit set, including a page count update
      // on its own.
      VisibilityBindingAdapter.setVisible(this.pagerContainer, pagerVisible);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit means the views still lag behind the last change.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is the only one that attaches the listeners, and it also falls inside the 0x7 mask
      // that recomputes visibility.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the page count LiveData, is observed. Any other slot reports no change.
    if (localFieldId != 0) {
      return false;
    }
    final LiveData viewModelPageCount = (LiveData) object;
    // Field id 0 stands for the whole observed object changing, which is how a LiveData update
    // arrives. It sets bit 0x1 so that the next rebind recomputes visibility.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(SearchResultViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 makes the next rebind read pageCount from the new view model and move the slot 0
      // registration to it.
      dirtyFlags |= 0x2L;
    }
    // 58 is the view model's variable id. setVariable() accepts the same id.
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (58 == variableId) {
      setViewModel((SearchResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
