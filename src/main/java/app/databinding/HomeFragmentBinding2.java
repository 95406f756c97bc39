/*
 * Binds the home screen layout to a HomeFragment state, an AuthUser and a HomeViewModel, and
 * passes them on to a skeleton placeholder and six nested section bindings. Each setter and each
 * observed LiveData change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, re-reads only the LiveData whose bits are set, and shows or hides
 * each section depending on whether its list is non-empty. It runs every child binding last.
 * Clicks on the bottom card and the icon come back through onItemSelected, which reads the current
 * state at click time to open search or a web page.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.amplifyframework.auth.AuthUser;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.main.home.HomeViewModel;
import com.valrevo.staypia.ui.search.SearchActivity;
import com.valrevo.staypia.ui.view.StaypiaNestedScrollView;

import app.util.ClickHelper;
import app.home.tutorial.HomeFragment;
import links.WebUrl;
import app.ui.notifications.ItemClickListener;
import app.model.HotelOfCountry;
import app.model.MainContents;
import app.model.MainHotel;

import java.util.List;

/**
 * Implements ItemClickOwner so the two ItemClickListener instances built in the constructor can
 * call back into onItemSelected with their own ids.
 */
public final class HomeFragmentBinding2 extends HomeBinding2 implements ItemClickListener.ItemClickOwner {

  /**
   * Fourteen binding slots in all. The skeleton is included inside the view at slot 3 and bound at
   * slot 6. The six section layouts are included inside the view at slot 5 and bound at slots 7 to
   * 12. Names, slot numbers and layout ids must line up position by position in each setIncludes
   * call.
   */
  public static final IncludedLayouts INCLUDES;

  /**
   * Views located by resource id rather than by binding tag; here only the logo image, which lands
   * in slot 13.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    INCLUDES = new IncludedLayouts(14);
    INCLUDES.setIncludes(3, new String[] {"partial_home_skeleton"}, new int[] {6}, new int[] { R.layout.partial_home_skeleton});
    INCLUDES.setIncludes(5, new String[] {"partial_city_of_country", "partial_main_hotels_combined", "partial_recent_searches", "partial_hotels_of_country", "partial_recommend_city", "partial_reviews_from_influencers"}, new int[] {7, 8, 9, 10, 11, 12}, new int[] {R.layout.partial_city_of_country, R.layout.partial_main_hotels_combined, R.layout.partial_recent_searches, R.layout.partial_hotels_of_country, R.layout.partial_recommend_city, R.layout.partial_reviews_from_influencers});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_logo_staypia, 13);
  }

  public final PlainDataBinding partialHomeSkeleton;

  public final StaypiaNestedScrollView nestedScrollView;

  /**
   * Built with id 1, so a click on the bottom card reaches case 1 of onItemSelected.
   */
  public final ItemClickListener searchCallback;

  /**
   * Built with id 2, so a click on the icon image reaches case 2 of onItemSelected.
   */
  public final ItemClickListener companyCallback;

  /**
   * Pending-change bits, read and written only under this object's monitor. The field starts as
   * -1, and the constructor's call to invalidateAll replaces that with 0x8000.
   */
  public long mDirtyFlags = -1L;

  public HomeFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated view tree and fills the 14 slots using INCLUDES and
    // sViewsWithIds. The private constructor then casts each slot to its expected type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, sViewsWithIds));
  }

  private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot numbers passed here must agree with INCLUDES. The two cards and the image are plain
    // views at slots 1 to 3, and the six section bindings are the includes at slots 7 to 12.
    super(bindingComponent, root
        , (MaterialCardView) bindings[3], (MaterialCardView) bindings[1]
        , (AppCompatImageView) bindings[2], (HomeTabBinding) bindings[7]
        , (HomeBinding3) bindings[10], (AuthUserBaseBinding) bindings[8]
        , (HomeBinding4) bindings[9], (HomeBinding5) bindings[11]
        , (HomeFragmentBinding) bindings[12]);
    // The tags that mapBindings used to find these views are cleared, so the views carry no
    // leftover binding tag.
    this.topCard.setTag(null);
    this.bottomCard.setTag(null);
    this.iconImage.setTag(null);
    MotionLayout _viewTemp = (MotionLayout) bindings[0];
    _viewTemp.setTag(null);
    this.partialHomeSkeleton = (PlainDataBinding) bindings[6];
    // Registering each child as a contained binding ties its rebind requests to this binding. Each
    // child is then executed from executeBindings through executeBindingsOn.
    setContainedBinding(this.partialHomeSkeleton);
    this.nestedScrollView = (StaypiaNestedScrollView) bindings[4];
    this.nestedScrollView.setTag(null);
    LinearLayoutCompat sectionsLayout = (LinearLayoutCompat) bindings[5];
    sectionsLayout.setTag(null);
    setContainedBinding(this.sectionA);
    setContainedBinding(this.sectionB);
    setContainedBinding(this.sectionC);
    setContainedBinding(this.sectionD);
    setContainedBinding(this.sectionE);
    setContainedBinding(this.sectionF);
    // Storing this binding on the root view lets a later lookup of that root return this same
    // binding.
    root.setTag(R.id.dataBinding, this);
    // listeners
    searchCallback = new ItemClickListener(this, 1);
    companyCallback = new ItemClickListener(this, 2);
    // Runs last, after the callbacks exist, because the first pass attaches them to the views when
    // bit 0x8000 is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the bits rather than OR-ing them in. 0x8000 alone is enough because every mask
      // tested in executeBindings includes it, so the next pass recomputes everything.
      mDirtyFlags = 32768L;
    }
    // The children are invalidated as well, so their own full pass runs when executeBindingsOn
    // reaches them.
    partialHomeSkeleton.invalidateAll();
    sectionA.invalidateAll();
    sectionC.invalidateAll();
    sectionD.invalidateAll();
    sectionB.invalidateAll();
    sectionE.invalidateAll();
    sectionF.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks its own bits first, then each child in turn; the first one with pending work makes
      // the answer true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (partialHomeSkeleton.hasPendingBindings()) {
        return true;
    }
    if (sectionA.hasPendingBindings()) {
        return true;
    }
    if (sectionC.hasPendingBindings()) {
        return true;
    }
    if (sectionD.hasPendingBindings()) {
        return true;
    }
    if (sectionB.hasPendingBindings()) {
        return true;
    }
    if (sectionE.hasPendingBindings()) {
        return true;
    }
    if (sectionF.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a numeric variable id to its typed setter. An unknown id returns false, so the caller
    // knows this layout has no such variable. A value of the wrong type fails at the cast.
    if (19 == variableId) {
      setState((HomeFragment) variable);
    }
    else if (53 == variableId) {
      setUser((AuthUser) variable);
    }
    else if (56 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable HomeFragment state) {
    // The field is written before the bit is set, so the pass that requestRebind schedules reads
    // the new state. Bit 0x1000 selects the 0x9000 block, which pushes the state into sections A,
    // C and D.
    this.state = state;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable AuthUser user) {
    // Bit 0x2000 is tested only by the 0xa000 block, which hands the user to sectionC alone.
    this.user = user;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel viewModel) {
    // Bit 0x4000 is part of all six LiveData masks as well as 0xc000. A new view model therefore
    // re-reads and re-registers every LiveData source and is pushed into five sections.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number used when the object was registered, for example the first
    // argument of updateLiveDataRegistration. Each case turns a change at that slot into its dirty
    // bit, and an unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeSectionCUser((AuthUserBaseBinding) object, fieldId);
      case 1 :
        return onChangeViewModelHotelsLiveData((LiveData<List<?>>) object, fieldId);
      case 2 :
        return onChangeSectionFInfluencerReviews((HomeFragmentBinding) object, fieldId);
      case 3 :
        return onChangeSectionDViewModel((HomeBinding4) object, fieldId);
      case 4 :
        return onChangeViewModelRecentSearches((LiveData<List<?>>) object, fieldId);
      case 5 :
        return onChangeSectionAViewModel((HomeTabBinding) object, fieldId);
      case 6 :
        return onChangeViewModelRecentSearchesSubject((LiveData<MainContents>) object, fieldId);
      case 7 :
        return onChangeViewModelRecommendedCities((LiveData<List<?>>) object, fieldId);
      case 8 :
        return onChangeSectionEViewModel((HomeBinding5) object, fieldId);
      case 9 :
        return onChangeSectionBViewModel((HomeBinding3) object, fieldId);
      case 10 :
        return onChangeViewModelInfluencers((LiveData<HotelOfCountry>) object, fieldId);
      case 11 :
        return onChangeViewModelInfluencerReviews((LiveData<List<?>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSectionCUser(AuthUserBaseBinding SectionCUser, int fieldId) {
    // Only fieldId 0, meaning the observed object as a whole changed, counts. Any other property
    // id returns false and schedules nothing; every handler below follows the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHotelsLiveData(LiveData<List<?>> ViewModelHotelsLiveData,
      int fieldId) {
    // Bit 0x2 is covered by the 0xc002 mask. That block reads getRecommendations and sets
    // sectionE's visibility.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSectionFInfluencerReviews(
      HomeFragmentBinding SectionFInfluencerReviews, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSectionDViewModel(HomeBinding4 SectionDViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRecentSearches(
      LiveData<List<?>> ViewModelRecentSearches, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x10 is covered by the 0xc010 mask. That block reads getCityOfCountry and sets
        // sectionA's visibility.
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSectionAViewModel(HomeTabBinding SectionAViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRecentSearchesSubject(
      LiveData<MainContents> ViewModelRecentSearchesSubject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x40 is covered by the 0xc040 mask. That block reads getMainContents and switches
        // between the skeleton and the scroll view.
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRecommendedCities(
      LiveData<List<?>> ViewModelRecommendedCities, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x80 is covered by the 0xc080 mask. That block reads getRecentSearches and sets
        // sectionD's visibility.
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSectionEViewModel(HomeBinding5 SectionEViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSectionBViewModel(HomeBinding3 SectionBViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelInfluencers(LiveData<HotelOfCountry> ViewModelInfluencers,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x400 is covered by the 0xc400 mask. That block reads trendingHotels and sets
        // sectionB's visibility.
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelInfluencerReviews(
      LiveData<List<?>> ViewModelInfluencerReviews, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x800 is covered by the 0xc800 mask. That block reads getReviews and sets sectionF's
        // visibility.
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The same owner is handed to the skeleton and all six sections, so LiveData bound inside the
    // children is observed with the same lifecycle as this binding's own.
    super.setLifecycleOwner(lifecycleOwner);
    partialHomeSkeleton.setLifecycleOwner(lifecycleOwner);
    sectionA.setLifecycleOwner(lifecycleOwner);
    sectionC.setLifecycleOwner(lifecycleOwner);
    sectionD.setLifecycleOwner(lifecycleOwner);
    sectionB.setLifecycleOwner(lifecycleOwner);
    sectionE.setLifecycleOwner(lifecycleOwner);
    sectionF.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock. A change that arrives while views are being
    // updated therefore sets a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so the whole pass works from a single snapshot of
    // state, user and view model.
    HomeFragment state = this.state;
    AuthUser user = this.user;
    HomeViewModel viewModel = this.viewModel;
    LiveData<? extends List<?>> viewModelHotelsLiveData = null;
    LiveData<? extends List<?>> viewModelRecentSearches = null;
    LiveData<MainContents> viewModelRecentSearchesSubject = null;
    LiveData<? extends List<?>> viewModelRecommendedCities = null;
    LiveData<HotelOfCountry> viewModelInfluencers = null;
    HotelOfCountry viewModelInfluencers1 = null;
    LiveData<? extends List<?>> viewModelInfluencerReviews = null;
    boolean viewModelHotelsIsNullSize = false;
    boolean viewModelRecentSearchesIsNullSize = false;
    boolean viewModelRecentSearchesSubjectIsNull = false;
    boolean viewModelRecentSearchesSubjectIsNull0 = false;
    boolean viewModelRecommendedCitiesIsNullSize0 = false;
    boolean viewModelInfluencersIsNullSize = false;
    boolean viewModelInfluencerReviewsIsNullSize = false;

    // 0xccd2 is the union of the six LiveData masks, so a pass caused only by state, user or a
    // child skips every LiveData read. For example, with only 0x10 set this block and the 0xc010
    // block run, the other five are skipped, and only sectionA's visibility changes.
    if ((dirtyFlags & 0xccd2L) != 0) {

        if ((dirtyFlags & 0xc002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hotelsLiveData
                    viewModelHotelsLiveData = viewModel.getRecommendations();
                }
            // Called even when the LiveData is null. The slot-1 observer moves to the current
            // instance, or is removed, so LiveData from a replaced view model stops triggering
            // rebinds.
            updateLiveDataRegistration(1, viewModelHotelsLiveData);

                // A null LiveData, a null list or an empty list all leave the flag false, which
                // hides sectionE; a list of three items gives true.
                if (viewModelHotelsLiveData != null) {
                    // read viewModel.hotelsLiveData.getValue()
                    List<?> viewModelHotelsLiveDataGetValue = viewModelHotelsLiveData.getValue();

                    if (viewModelHotelsLiveDataGetValue != null) {
                        // read viewModel.hotelsLiveData.getValue().size()
                        viewModelHotelsIsNullSize = (viewModelHotelsLiveDataGetValue.size()) > 0;
                    }
                }
        }
        if ((dirtyFlags & 0xc010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recentSearches
                    viewModelRecentSearches = viewModel.getCityOfCountry();
                }
            updateLiveDataRegistration(4, viewModelRecentSearches);

                if (viewModelRecentSearches != null) {
                    // read viewModel.recentSearches.getValue()
                    List<?> viewModelRecentSearchesGetValue = viewModelRecentSearches.getValue();

                    if (viewModelRecentSearchesGetValue != null) {
                        // read viewModel.recentSearches.getValue().size()
                        viewModelRecentSearchesIsNullSize = (viewModelRecentSearchesGetValue.size()) > 0;
                    }
                }
        }
        if ((dirtyFlags & 0xc040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recentSearchesSubject
                    viewModelRecentSearchesSubject = viewModel.getMainContents();
                }
            updateLiveDataRegistration(6, viewModelRecentSearchesSubject);

                // Both booleans come from the same value, so exactly one of the skeleton and the
                // scroll view is visible. With no view model the value stays null and the skeleton
                // shows.
                MainContents viewModelRecentSearchesSubjectGetValue = null;
                if (viewModelRecentSearchesSubject != null) {
                    // read viewModel.recentSearchesSubject.getValue()
                    viewModelRecentSearchesSubjectGetValue = viewModelRecentSearchesSubject.getValue();
                }

                // read viewModel.recentSearchesSubject.getValue() == null
                viewModelRecentSearchesSubjectIsNull = (viewModelRecentSearchesSubjectGetValue) == (null);
                // read viewModel.recentSearchesSubject.getValue() != null
                viewModelRecentSearchesSubjectIsNull0 = (viewModelRecentSearchesSubjectGetValue) != (null);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recommendedCities
                    viewModelRecommendedCities = viewModel.getRecentSearches();
                }
            updateLiveDataRegistration(7, viewModelRecommendedCities);

                if (viewModelRecommendedCities != null) {
                    // read viewModel.recommendedCities.getValue()
                    List<?> viewModelRecommendedCitiesGetValue = viewModelRecommendedCities.getValue();

                    if (viewModelRecommendedCitiesGetValue != null) {
                        // read viewModel.recommendedCities.getValue().size()
                        viewModelRecommendedCitiesIsNullSize0 = (viewModelRecommendedCitiesGetValue.size()) > 0;
                    }
                }
        }
        if ((dirtyFlags & 0xc400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.influencers
                    viewModelInfluencers = viewModel.trendingHotels;
                }
            updateLiveDataRegistration(10, viewModelInfluencers);

            if (viewModelInfluencers != null) {
                // read viewModel.influencers.getValue()
                viewModelInfluencers1 = viewModelInfluencers.getValue();
            }

            if (viewModelInfluencers1 != null) {
                // read viewModel.influencers.getValue().data
                List<MainHotel> viewModelInfluencersData = viewModelInfluencers1.getData();
                if (viewModelInfluencersData != null) {
                    // read viewModel.influencers.getValue().data.size()
                    viewModelInfluencersIsNullSize = (viewModelInfluencersData.size()) > 0;
                }
            }
        }
        if ((dirtyFlags & 0xc800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.influencerReviews
                    viewModelInfluencerReviews = viewModel.getReviews();
                }
            updateLiveDataRegistration(11, viewModelInfluencerReviews);

                if (viewModelInfluencerReviews != null) {
                    // read viewModel.influencerReviews.getValue()
                    List<?> viewModelInfluencerReviewsGetValue = viewModelInfluencerReviews.getValue();

                    if (viewModelInfluencerReviewsGetValue != null) {
                        // read viewModel.influencerReviews.getValue().size()
                        viewModelInfluencerReviewsIsNullSize = (viewModelInfluencerReviewsGetValue.size()) > 0;
                    }
                }
        }
    }
    // Only a full invalidate attaches the click listeners. Both callbacks are final fields, so one
    // attachment lasts for the life of the binding.
    if ((dirtyFlags & 0x8000L) != 0) {
        ClickHelper.setClickListener(this.bottomCard, 0L, searchCallback);
        ClickHelper.setClickListener(this.iconImage, 0L, companyCallback);
    }
    if ((dirtyFlags & 0xc040L) != 0) {
        // the skeleton is shown until the main contents arrive
        VisibilityBindingAdapter.setVisible(this.partialHomeSkeleton.getRoot(), viewModelRecentSearchesSubjectIsNull);
        VisibilityBindingAdapter.setVisible(this.nestedScrollView, viewModelRecentSearchesSubjectIsNull0);
    }
    if ((dirtyFlags & 0xc010L) != 0) {
        VisibilityBindingAdapter.setVisible(this.sectionA.getRoot(), viewModelRecentSearchesIsNullSize);
    }
    // Runs when the state changes or on a full invalidate. The same HomeFragment object is handed
    // to three sections under three different setter names.
    if ((dirtyFlags & 0x9000L) != 0) {
        sectionA.setPresenter(state);
        sectionC.setAuthState(state);
        this.sectionD.setItem(state);
    }
    if ((dirtyFlags & 0xc000L) != 0) {
        sectionA.setViewModel(viewModel);
        this.sectionB.setViewModel(viewModel);
        this.sectionD.setViewModel(viewModel);
        this.sectionE.setViewModel(viewModel);
        sectionF.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xc400L) != 0) {
        VisibilityBindingAdapter.setVisible(this.sectionB.getRoot(), viewModelInfluencersIsNullSize);
    }
    // Only sectionC receives the user, and only when bit 0x2000 or 0x8000 is set.
    if ((dirtyFlags & 0xa000L) != 0) {
        sectionC.setAuthUser(user);
    }
    if ((dirtyFlags & 0xc080L) != 0) {
        VisibilityBindingAdapter.setVisible(this.sectionD.getRoot(), viewModelRecommendedCitiesIsNullSize0);
    }
    if ((dirtyFlags & 0xc002L) != 0) {
        VisibilityBindingAdapter.setVisible(this.sectionE.getRoot(), viewModelHotelsIsNullSize);
    }
    if ((dirtyFlags & 0xc800L) != 0) {
        VisibilityBindingAdapter.setVisible(sectionF.getRoot(), viewModelInfluencerReviewsIsNullSize);
    }
    // The children run after this binding has pushed state, view model, user and visibility into
    // them, so their pass sees this pass's values.
    executeBindingsOn(partialHomeSkeleton);
    executeBindingsOn(sectionA);
    executeBindingsOn(sectionC);
    executeBindingsOn(sectionD);
    executeBindingsOn(sectionB);
    executeBindingsOn(sectionE);
    executeBindingsOn(sectionF);
  }

  @Override
  public void onItemSelected(int status) {
    // status is the id each ItemClickListener was built with. The state field is read at click
    // time, and if it is null the click does nothing.
    switch(status) {
    case 1: {
      // state != null
      boolean stateJavaLangObjectNull = false;
      // state
      HomeFragment state = this.state;

      stateJavaLangObjectNull = (state) != (null);
      if (stateJavaLangObjectNull) {

        SearchActivity.Companion.start(state.requireContext());
      }
      break;
    }
    case 2: {
      // state != null
      boolean stateJavaLangObjectNull1 = false;
      // state
      HomeFragment state1 = this.state;

      stateJavaLangObjectNull1 = (state1) != (null);
      if (stateJavaLangObjectNull1) {

        WebViewActivity.WebViewLauncher.start(state1.requireContext(), WebUrl.COMPANY.getUrl());
      }
      break;
    }
    }
  }
  /* flag mapping
      flag 0 (0x1L): sectionC
      flag 1 (0x2L): viewModel.hotelsLiveData
      flag 2 (0x4L): sectionF
      flag 3 (0x8L): sectionD
      flag 4 (0x10L): viewModel.recentSearches
      flag 5 (0x20L): sectionA
      flag 6 (0x40L): viewModel.recentSearchesSubject
      flag 7 (0x80L): viewModel.recommendedCities
      flag 8 (0x100L): sectionE
      flag 9 (0x200L): sectionB
      flag 10 (0x400L): viewModel.influencers
      flag 11 (0x800L): viewModel.influencerReviews
      flag 12 (0x1000L): state
      flag 13 (0x2000L): user
      flag 14 (0x4000L): viewModel
      flag 15 (0x8000L): invalidateAll
  flag mapping end*/
}
