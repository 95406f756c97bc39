/*
 * Turns an inflated data-binding root view into the generated ViewDataBinding subclass for its
 * layout, and turns a root's tag string back into a layout resource id. Each supported layout has
 * an integer code from 1 to 176. layoutIdToCode maps resource ids to those codes. getDataBinder
 * splits the codes into groups of fifty: it switches over the first two groups inline and passes
 * the last two to getDataBinderGroup2 and getDataBinderGroup3. Every path requires the root's tag
 * to equal that layout's exact tag string before it builds anything. Eleven layouts are built from
 * a View[] of roots, so they also have cases in the array overload.
 */
package com.valrevo.staypia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.AboutContentBinding;
import app.databinding.AccountBinding;
import app.databinding.AddRoomBinding;
import app.databinding.AgeSelectorBinding;
import app.databinding.AiGarsatorBinding;
import app.databinding.BucketGoHotelsBinding;
import app.databinding.BucketListBinding;
import app.databinding.BucketListBinding3;
import app.databinding.BucketListCityBinding;
import app.databinding.BucketListTutorialBinding;
import app.databinding.BucketListTutorialBinding2;
import app.databinding.BucketListWebBinding;
import app.databinding.CalendarDayBinding;
import app.databinding.CardCoachMarkBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.CheckableCardBinding;
import app.databinding.CheckableLabelBinding;
import app.databinding.ChipBinding;
import app.databinding.CoachMarkSwipeBinding;
import app.databinding.ContainerBinding;
import app.databinding.CurrencyBinding;
import app.databinding.DeleteAccountActivityBinding;
import app.databinding.DialogBinding;
import app.databinding.EditProfileBinding;
import app.databinding.EditProfileBinding3;
import app.databinding.EmailSignInBinding2;
import app.databinding.EmailSignUpBinding2;
import app.databinding.EmailSignUpBinding4;
import app.databinding.EmailSignUpBinding5;
import app.databinding.EmailSignUpBinding7;
import app.databinding.EmptyFrameBinding;
import app.databinding.EmptySearchBinding;
import app.databinding.ExclamationMessageBinding;
import app.databinding.FeatureCheckBinding;
import app.databinding.FeatureListBinding;
import app.databinding.FilterActivityBindingImpl;
import app.databinding.FilterHotelRatingsBinding;
import app.databinding.FilterItemBinding;
import app.databinding.FilterPriceBinding;
import app.databinding.FilterRatingBinding;
import app.databinding.FindPasswordBinding2;
import app.databinding.FindPasswordBinding4;
import app.databinding.FindPasswordBinding6;
import app.databinding.FindingPricesBinding;
import app.databinding.FinderTutorialBinding;
import app.databinding.FragmentCancelledTripsBinding;
import app.databinding.FragmentContainerBinding2;
import app.databinding.FragmentBelvoVexBinding;
import app.databinding.FrameBinding;
import app.databinding.GuestInfoBinding;
import app.databinding.GuestInformationBinding;
import app.databinding.HighlightTextBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeCardBinding;
import app.databinding.HomeFragmentBinding2;
import app.databinding.HomeRecentSearchesBinding;
import app.databinding.HomeRecommendBinding;
import app.databinding.HomeTrendingHotelsBinding;
import app.databinding.HotelCountBinding;
import app.databinding.HotelItemBinding;
import app.databinding.HotelItemBinding2;
import app.databinding.HotelItemBinding3;
import app.databinding.HotelMarkerBinding;
import app.databinding.HotelRatingItemBinding;
import app.databinding.PrireBexBindingImpl;
import app.databinding.ImageBindingImpl;
import app.databinding.ImageViewerBinding;
import app.databinding.IndicatorBindingImpl;
import app.databinding.IndicatorPagerBinding2;
import app.databinding.InfluencerReviewsBinding;
import app.databinding.InquiryBinding;
import app.databinding.InquiryDetailBinding2;
import app.databinding.InquiryItemBinding;
import app.databinding.SyleTorListBinding;
import app.databinding.InquiryTabsBinding;
import app.databinding.KeywordHistoryBinding;
import app.databinding.KeywordSearchBinding;
import app.databinding.KeywordSearchBinding3;
import app.databinding.KeywordSearchBinding5;
import app.databinding.KeywordSearchItemBinding;
import app.databinding.KeywordSearchItemBinding3;
import app.databinding.GarsatorBinding;
import app.databinding.FenmeFenActivityBinding;
import app.databinding.FenmeFenBinding;
import app.databinding.FenmeFenBinding2;
import app.databinding.FenmeFenBinding3;
import app.databinding.GarsatorImageBinding;
import app.databinding.GarsatorItemBinding;
import app.databinding.GarsatorMainBinding2;
import app.databinding.GarsatorQuoteBinding;
import app.databinding.ZaldeLorActivityBinding;
import app.databinding.KeytalksBinding;
import app.databinding.LinearItemBinding;
import app.databinding.LoadingButtonBinding;
import app.databinding.LoadingViewBinding2;
import app.databinding.MapMarkerBinding;
import app.databinding.MapMarkerBinding2;
import app.databinding.MasCharacterBinding;
import app.databinding.MyPageBinding;
import app.databinding.MyReservationBinding;
import app.databinding.NetworkErrorBinding;
import app.databinding.NoticeDialogBinding;
import app.databinding.NotificationsBinding2;
import app.databinding.PartialBucketlistTutorialScrollLeftBinding;
import app.databinding.PhotoViewerBinding;
import app.databinding.PlainLayoutBinding;
import app.databinding.PlayerBinding;
import app.databinding.PromotionBannerBinding;
import app.databinding.QnaItemBinding;
import app.databinding.RateItemBindingImpl;
import app.databinding.RecommendedCityBinding;
import app.databinding.RecommendedCityItemBinding;
import app.databinding.RecommendedCityItemBinding2;
import app.databinding.BelvoVexCitiesBinding;
import app.databinding.BelvoVexItemBinding;
import app.databinding.BelvoVexItemBinding2;
import app.databinding.BelvoVexItemBinding3;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerListBinding;
import app.databinding.ReservationCardBinding;
import app.databinding.ReservationDetailBinding;
import app.databinding.ReservationDetailsBinding;
import app.databinding.ReservationInfoBinding;
import app.databinding.ReservationInfoBinding2;
import app.databinding.ReservationItemBinding;
import app.databinding.ReservationsFragmentBinding;
import app.databinding.RoomsAndGuestsBinding;
import app.databinding.SearchResultActivityBinding2;
import app.databinding.SearchResultHotelBinding;
import app.databinding.SearchResultHotelItemBinding;
import app.databinding.SearchResultMembershipPriceBinding;
import app.databinding.SearchResultPagingBinding;
import app.databinding.SearchResultRoomAndGuestBinding;
import app.databinding.SearchRoomsAndGuestsBinding;
import app.databinding.SelectableCardBinding2;
import app.databinding.SelectableCardBinding3;
import app.databinding.SelectableCardBinding4;
import app.databinding.SettingsBinding;
import app.databinding.ShimmerSearchBinding;
import app.databinding.SignInActivityBinding;
import app.databinding.SignInPolicyAgreementBinding;
import app.databinding.SignInPromptBinding;
import app.databinding.SingleImageBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SingleTextBinding4;
import app.databinding.SkeletonBinding;
import app.databinding.SkeletonBinding2;
import app.databinding.SkeletonCardsBinding;
import app.databinding.StayCardBinding;
import app.databinding.TabStyleBinding;
import app.databinding.ThreeImageBinding;
import app.databinding.ThreeImageBindingImpl;
import app.databinding.ThumbnailItemBinding;
import app.databinding.TitleRecyclerBinding;
import app.databinding.TitledListBinding;
import app.databinding.TravelDateBinding3;
import app.databinding.TravelDateFragmentBinding;
import app.databinding.TutorialBinding;
import app.databinding.TutorialDragBinding;
import app.databinding.TutorialKeytalksBindingImpl;
import app.databinding.UserInquiryFragmentBinding;
import app.databinding.ViewMetaGarsatorBinding;
import app.databinding.ViewholderFilterAccommodationTypeBinding;
import app.databinding.ViewholderSyleTorHeaderBinding;
import app.databinding.ViewholderKeywordSearchNoResultBinding;
import app.databinding.ViewholderReservationHeaderBinding;
import app.databinding.ViewholderSelectedGarsatorBinding;
import app.databinding.WebPageBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewBinding4;
import app.databinding.WebViewBinding6;
import app.databinding.WishItemBinding;
import app.databinding.WishListBinding;
import app.databinding.WishListBinding3;
import app.databinding.WishlistEmptyBinding;

/**
 * A layout works only when four places agree: its code constant, its resource-id entry in
 * layoutIdToCode, its tag entry in InnerLayoutIdLookup, and its case in the switch for its code's
 * group. If only some of them have it, nothing fails loudly. getDataBinder returns null when the
 * code or the case is missing, and getLayoutId returns 0 when the tag entry is missing. A new
 * layout takes the next free code, 177, which still lands in group 3 because (177 - 1) / 50 = 3.
 * Codes from 201 up would reach group 4, and no branch handles group 4.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1, not 0, because SparseIntArray.get returns 0 for a resource id it does not
   * hold. getDataBinder treats a result of 0 as an unknown layout, so a layout given code 0 could
   * never be bound. Codes 1 to 50 form group 0, which the first inline switch handles. The
   * constants are private, so the static block and the switch cases are the only places that read
   * them.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYCURRENCY = 2;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYEMAILSIGNIN = 4;

  private static final int LAYOUT_ACTIVITYEMAILSIGNUP = 5;

  private static final int LAYOUT_ACTIVITYFILTER = 6;

  private static final int LAYOUT_ACTIVITYFINDPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYHISTORYWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYHOTELSMAP = 9;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 10;

  private static final int LAYOUT_ACTIVITYINQUIRY = 11;

  private static final int LAYOUT_ACTIVITYINQUIRYRESERVATIONLIST = 12;

  /**
   * The constant's name and its resource differ. The static block pairs this code with
   * R.layout.activity_garsator_finder, and the dispatch case checks that resource's tag. When
   * tracing this layout, search by the resource name rather than the constant name. The same holds
   * for every KEYTALK-named constant below.
   */
  private static final int LAYOUT_ACTIVITYKEYTALKFINDER = 13;

  /**
   * Paired with R.layout.activity_garsator_result. This and code 13 are the two activity codes
   * whose names differ from their resources. Both bind in group 0, each from a single root view.
   */
  private static final int LAYOUT_ACTIVITYKEYTALKRESULT = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMYRESERVATION = 16;

  private static final int LAYOUT_ACTIVITYNETWORKERROR = 17;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 18;

  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 20;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTKEYWORDSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTROOMANDGUEST = 22;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTTRAVELDATE = 23;

  private static final int LAYOUT_ACTIVITYSETTINGS = 24;

  private static final int LAYOUT_ACTIVITYSIGNIN = 25;

  private static final int LAYOUT_ACTIVITYSIGNINPOLICYAGREEMENT = 26;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYWEBBUCKETLISTPROFILE = 28;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 29;

  /**
   * Code 30 is the last activity layout. Codes 31 to 34 are the dialog layouts and 35 onward the
   * fragment layouts. The static block, InnerLayoutIdLookup and the switches all list the codes in
   * this same order, which makes a missing entry easy to spot when comparing them side by side.
   */
  private static final int LAYOUT_ACTIVITYWISHLIST = 30;

  private static final int LAYOUT_DIALOGGUESTINFORMATION = 31;

  private static final int LAYOUT_DIALOGLOADING = 32;

  private static final int LAYOUT_DIALOGSTAYPIA = 33;

  private static final int LAYOUT_DIALOGSTAYPIACLOASABLE = 34;

  private static final int LAYOUT_FRAGMENTABOUTDIALOG = 35;

  private static final int LAYOUT_FRAGMENTBUCKETLIST = 36;

  private static final int LAYOUT_FRAGMENTBUCKETLISTHOME = 37;

  private static final int LAYOUT_FRAGMENTBUCKETLISTPROFILE = 38;

  private static final int LAYOUT_FRAGMENTCANCELLEDTRIPS = 39;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 40;

  private static final int LAYOUT_FRAGMENTCITYOFCOUNTRY = 41;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 42;

  private static final int LAYOUT_FRAGMENTEMAILREGISTER = 43;

  private static final int LAYOUT_FRAGMENTEMAILSIGNUPPOLICYAGREEMENT = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTINQUIRYDETAIL = 46;

  /**
   * Paired with R.layout.fragment_garsator_main, not with a resource spelled like the constant.
   * Code 47 binds in group 0 to GarsatorMainBinding2.
   */
  private static final int LAYOUT_FRAGMENTKEYTALKMAIN = 47;

  private static final int LAYOUT_FRAGMENTKEYWORDSEARCH = 48;

  private static final int LAYOUT_FRAGMENTLISTPICKERBOTTOMSHEETDIALOG = 49;

  /**
   * Code 50 is the last code of group 0, because (50 - 1) / 50 = 0. Without the minus one in the
   * group formula, 50 / 50 = 1 would send it to the group-1 switch. That switch has no case for
   * code 50, so getDataBinder would return null for a perfectly valid layout.
   */
  private static final int LAYOUT_FRAGMENTPASSWORDREGISTER = 50;

  /**
   * Code 51 opens group 1, since (51 - 1) / 50 = 1. Group 1 runs through code 100 and is also
   * switched inline in getDataBinder. Seven of its layouts are built from an array of roots.
   */
  private static final int LAYOUT_FRAGMENTPROMOTIONBOTTOMSHEETDIALOG = 51;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDSEARCH = 52;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDSEARCHCITIES = 53;

  private static final int LAYOUT_FRAGMENTRESERVATIONS = 54;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 55;

  private static final int LAYOUT_FRAGMENTROOMSANDGUESTS = 56;

  private static final int LAYOUT_FRAGMENTSENDCODE = 57;

  private static final int LAYOUT_FRAGMENTTRAVELDATE = 58;

  private static final int LAYOUT_FRAGMENTUSERINQUIRY = 59;

  private static final int LAYOUT_FRAGMENTWEBVIEWDIALOG = 60;

  private static final int LAYOUT_FRAGMENTWISHLISTEMPTY = 61;

  private static final int LAYOUT_FRAGMENTWISHLISTHOME = 62;

  private static final int LAYOUT_FRAGMENTYOURPAGE = 63;

  /**
   * Code 64 is one of the eleven layouts built from a View[]. The single-view path wraps the root
   * in a one-element array. The View[] overload passes the caller's own array to the same class.
   */
  private static final int LAYOUT_PARTIALBUCKETLISTCOACHMARK = 64;

  private static final int LAYOUT_PARTIALBUCKETLISTTUTORIALSCROLLLEFT = 65;

  private static final int LAYOUT_PARTIALBUCKETLISTTUTORIALSCROLLRIGHT = 66;

  private static final int LAYOUT_PARTIALBUCKETLISTTUTORIALSCROLLUP = 67;

  private static final int LAYOUT_PARTIALBUCKETLISTTUTORIALTOUCHMOTION = 68;

  private static final int LAYOUT_PARTIALCHILDAGE = 69;

  private static final int LAYOUT_PARTIALCITYOFCOUNTRY = 70;

  private static final int LAYOUT_PARTIALFILTERHOTELRATINGS = 71;

  private static final int LAYOUT_PARTIALHOMECOACHMARKSWIPE = 72;

  private static final int LAYOUT_PARTIALHOMECOACHMARKTOUCH = 73;

  private static final int LAYOUT_PARTIALHOMESKELETON = 74;

  private static final int LAYOUT_PARTIALHOTELSOFCOUNTRY = 75;

  /**
   * Code 76 is paired with R.layout.partial_keytals_main_coach_mark. It is another array-built
   * layout, reachable from both getDataBinder overloads, and both create
   * TutorialKeytalksBindingImpl.
   */
  private static final int LAYOUT_PARTIALKEYTALSMAINCOACHMARK = 76;

  private static final int LAYOUT_PARTIALMAINHOTELSCOMBINED = 77;

  private static final int LAYOUT_PARTIALRECENTSEARCHES = 78;

  private static final int LAYOUT_PARTIALRECOMMENDCITY = 79;

  private static final int LAYOUT_PARTIALRECOMMENDEDSEARCHCITIESSKELETON = 80;

  private static final int LAYOUT_PARTIALRECOMMENDEDSEARCHSKELETON = 81;

  private static final int LAYOUT_PARTIALREVIEWSFROMINFLUENCERS = 82;

  /**
   * Paired with R.layout.partial_tutorial_garsator_finder. Code 83 is also an array-built layout:
   * either overload binds it to FinderTutorialBinding.
   */
  private static final int LAYOUT_PARTIALTUTORIALKEYTALKFINDER = 83;

  private static final int LAYOUT_PARTIALVIEWHOLDERINQUIRYBODY = 84;

  private static final int LAYOUT_PARTIALVIEWHOLDERINQUIRYHEADER = 85;

  private static final int LAYOUT_PARTIALVIEWHOLDERRESERVATIONCONTENTS = 86;

  private static final int LAYOUT_PARTIALVIEWHOLDERRESERVATIONDETAILS = 87;

  /**
   * Codes 88 and 89 are the two bucket-list swipe tutorials. Both are array-built: 88 binds to
   * SingleImageBinding and 89 to ImageBindingImpl, from either overload.
   */
  private static final int LAYOUT_VIEWBUCKETLISTSWIPELEFTTUTORIAL = 88;

  private static final int LAYOUT_VIEWBUCKETLISTSWIPEUPTUTORIAL = 89;

  private static final int LAYOUT_VIEWCALENDARDAY = 90;

  private static final int LAYOUT_VIEWCALENDARMONTH = 91;

  private static final int LAYOUT_VIEWCOMMONEMPTY = 92;

  private static final int LAYOUT_VIEWCOMMONEMPTY2 = 93;

  /**
   * Paired with R.layout.view_double_quote_garsator_finder. Unlike the array-built tutorial codes
   * around it, this layout is built from a single view.
   */
  private static final int LAYOUT_VIEWDOUBLEQUOTEKEYTALKFINDER = 94;

  private static final int LAYOUT_VIEWFINDERDISCOVERRESULTTUTORIAL = 95;

  private static final int LAYOUT_VIEWFINDERPICKYOURTASTETUTORIAL = 96;

  private static final int LAYOUT_VIEWINDICATORVIEWPAGER = 97;

  /**
   * Codes 98, 99 and 100 pair with view_garsator_finder, view_garsator_finder_closable and
   * view_garsator_finder_gray. Each is built from a single root view.
   */
  private static final int LAYOUT_VIEWKEYTALKFINDER = 98;

  private static final int LAYOUT_VIEWKEYTALKFINDERCLOSABLE = 99;

  /**
   * Code 100 is the last code of group 1, since (100 - 1) / 50 = 1. It is the last case
   * getDataBinder handles inline before it starts delegating to the group methods.
   */
  private static final int LAYOUT_VIEWKEYTALKFINDERGRAY = 100;

  /**
   * Code 101 opens group 2, which getDataBinderGroup2 handles. It is paired with
   * view_garsator_main_discover_your_taste_tutorial and is built from an array, like codes 102 and
   * 103 right after it.
   */
  private static final int LAYOUT_VIEWKEYTALKMAINDISCOVERYOURTASTETUTORIAL = 101;

  private static final int LAYOUT_VIEWKEYTALKMAINSCROLLUPTUTORIAL = 102;

  private static final int LAYOUT_VIEWKEYTALKREALTIMERANKINGTUTORIAL = 103;

  private static final int LAYOUT_VIEWLOADINGBUTTON = 104;

  private static final int LAYOUT_VIEWMAPMARKERSELECTED = 105;

  private static final int LAYOUT_VIEWMAPMARKERUNSELECTED = 106;

  /**
   * Paired with R.layout.view_meta_garsator. It binds in group 2 to ViewMetaGarsatorBinding from a
   * single root view.
   */
  private static final int LAYOUT_VIEWMETAKEYTALK = 107;

  private static final int LAYOUT_VIEWMOBILENUMBERINPUT = 108;

  private static final int LAYOUT_VIEWMYPROFILEGENDERSELECTORVIEW = 109;

  /**
   * Code 110 is the only array-built layout in group 2 after code 103, and the highest array-built
   * code overall. Both overloads build CheckableCardBinding for it.
   */
  private static final int LAYOUT_VIEWTABSTYLERADIOBUTTON = 110;

  /**
   * Codes 111 to 176 are the viewholder layouts. Every one of them is built from a single root
   * view, and they span the end of group 2 and all of group 3.
   */
  private static final int LAYOUT_VIEWHOLDERABOUT = 111;

  private static final int LAYOUT_VIEWHOLDERAREA = 112;

  private static final int LAYOUT_VIEWHOLDERBUCKETLISTBUCKET = 113;

  private static final int LAYOUT_VIEWHOLDERBUCKETLISTCITY = 114;

  private static final int LAYOUT_VIEWHOLDERCANCELLEDTRIP = 115;

  private static final int LAYOUT_VIEWHOLDERCITIESNEARBY = 116;

  private static final int LAYOUT_VIEWHOLDERCITIESNEARBYITEM = 117;

  private static final int LAYOUT_VIEWHOLDERCOMPANY = 118;

  private static final int LAYOUT_VIEWHOLDERCURRENCY = 119;

  private static final int LAYOUT_VIEWHOLDERFILTERACCOMMODATIONTYPE = 120;

  private static final int LAYOUT_VIEWHOLDERFILTERACCOMMODATIONTYPEITEM = 121;

  private static final int LAYOUT_VIEWHOLDERFILTERHOTELRATINGS = 122;

  private static final int LAYOUT_VIEWHOLDERFILTEROTHERFEATURES = 123;

  private static final int LAYOUT_VIEWHOLDERFILTEROTHERSFEATUREITEM = 124;

  private static final int LAYOUT_VIEWHOLDERFILTERPRICEPERNIGHT = 125;

  private static final int LAYOUT_VIEWHOLDERFILTERUSERRATINGS = 126;

  private static final int LAYOUT_VIEWHOLDERFINDHOTEL = 127;

  private static final int LAYOUT_VIEWHOLDERGUESTINFORMATION = 128;

  private static final int LAYOUT_VIEWHOLDERHOTELSOFCOUNTRYCHILD = 129;

  private static final int LAYOUT_VIEWHOLDERIMAGEVIEWER = 130;

  private static final int LAYOUT_VIEWHOLDERINQUIRY = 131;

  private static final int LAYOUT_VIEWHOLDERINQUIRYRESERVATION = 132;

  private static final int LAYOUT_VIEWHOLDERINQUIRYRESERVATIONHEADER = 133;

  /**
   * Codes 134 to 143 pair with viewholder_garsator_* resources even though their constants read
   * KEYTALK. Each is built from a single view in getDataBinderGroup2.
   */
  private static final int LAYOUT_VIEWHOLDERKEYTALKFINDERCONTAINER = 134;

  private static final int LAYOUT_VIEWHOLDERKEYTALKFINDERMODULE = 135;

  private static final int LAYOUT_VIEWHOLDERKEYTALKFINDERSELECT = 136;

  private static final int LAYOUT_VIEWHOLDERKEYTALKLIVEAIITEM = 137;

  private static final int LAYOUT_VIEWHOLDERKEYTALKLIVEAILIST = 138;

  private static final int LAYOUT_VIEWHOLDERKEYTALKMAINFINDERCONTENT = 139;

  private static final int LAYOUT_VIEWHOLDERKEYTALKMAINFINDERCONTENTITEM = 140;

  private static final int LAYOUT_VIEWHOLDERKEYTALKMAINFINDERTITLE = 141;

  private static final int LAYOUT_VIEWHOLDERKEYTALKMAINHEADER = 142;

  private static final int LAYOUT_VIEWHOLDERKEYTALKRESULT = 143;

  private static final int LAYOUT_VIEWHOLDERKEYWORDSEARCHHISTORYITEM = 144;

  private static final int LAYOUT_VIEWHOLDERKEYWORDSEARCHHISTORYLIST = 145;

  private static final int LAYOUT_VIEWHOLDERKEYWORDSEARCHNORESULT = 146;

  private static final int LAYOUT_VIEWHOLDERKEYWORDSEARCHRESULTITEM = 147;

  private static final int LAYOUT_VIEWHOLDERKEYWORDSEARCHRESULTLIST = 148;

  private static final int LAYOUT_VIEWHOLDERLISTPICKER = 149;

  /**
   * Code 150 is the last code of group 2, since (150 - 1) / 50 = 2, and it is the last case of
   * getDataBinderGroup2.
   */
  private static final int LAYOUT_VIEWHOLDERMAPHOTEL = 150;

  /**
   * Code 151 opens group 3, because (151 - 1) / 50 = 3. Group 3 holds codes 151 to 176, which
   * getDataBinderGroup3 handles.
   */
  private static final int LAYOUT_VIEWHOLDERPOPULARCITYITEM = 151;

  private static final int LAYOUT_VIEWHOLDERPOPULARCITYLIST = 152;

  private static final int LAYOUT_VIEWHOLDERRECENTSEARCHESCHILD = 153;

  private static final int LAYOUT_VIEWHOLDERRECOMMENDCITYCHILD = 154;

  private static final int LAYOUT_VIEWHOLDERRECOMMENDEDCONFINENTCITY = 155;

  private static final int LAYOUT_VIEWHOLDERRECOMMENDEDSEARCHCITIESCITY = 156;

  private static final int LAYOUT_VIEWHOLDERRECOMMENDEDSEARCHCITIESCOUNTRY = 157;

  private static final int LAYOUT_VIEWHOLDERRESERVATION = 158;

  private static final int LAYOUT_VIEWHOLDERRESERVATIONHEADER = 159;

  private static final int LAYOUT_VIEWHOLDERRESERVATIONREQUEST = 160;

  private static final int LAYOUT_VIEWHOLDERREVIEWSFROMINFLUENCERSCHILD = 161;

  private static final int LAYOUT_VIEWHOLDERROOMSANDGUESTS = 162;

  private static final int LAYOUT_VIEWHOLDERROOMSANDQUESTSFOOTER = 163;

  private static final int LAYOUT_VIEWHOLDERSEARCHRESULT = 164;

  private static final int LAYOUT_VIEWHOLDERSEARCHRESULTEMPTY = 165;

  private static final int LAYOUT_VIEWHOLDERSEARCHRESULTFOOTER = 166;

  private static final int LAYOUT_VIEWHOLDERSEARCHRESULTHEADER = 167;

  private static final int LAYOUT_VIEWHOLDERSEARCHRESULTPRICEITEM = 168;

  private static final int LAYOUT_VIEWHOLDERSEARCHRESULTPRICELOADING = 169;

  private static final int LAYOUT_VIEWHOLDERSEARCHRESULTPRICEVIEWALLPRICE = 170;

  private static final int LAYOUT_VIEWHOLDERSEARCHRESULTSPACE = 171;

  /**
   * Paired with R.layout.viewholder_selected_garsator. It binds in group 3 to
   * ViewholderSelectedGarsatorBinding.
   */
  private static final int LAYOUT_VIEWHOLDERSELECTEDKEYTALK = 172;

  private static final int LAYOUT_VIEWHOLDERTOPTRANDINGCITIES = 173;

  private static final int LAYOUT_VIEWHOLDERTOPTRENDINGCITIESITEM = 174;

  private static final int LAYOUT_VIEWHOLDERWISH = 175;

  /**
   * Code 176 is the highest code and equals the number of layouts. The codes run from 1 to 176
   * with no gaps, and 176 is also the capacity given to layoutIdToCode and to the tag map.
   */
  private static final int LAYOUT_VIEWHOLDERWISHLISTLOADING = 176;

  // Maps layout resource ids to the internal layout codes above.
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(176);

  static {
    // Each put pairs a layout resource id with its code. Keys must be distinct, because
    // SparseIntArray.put replaces an existing value: a repeated resource id would keep only the
    // last code and silently lose the earlier layout. The block runs once, during class
    // initialization, which completes before any instance exists. getDataBinder is therefore never
    // called on a partly filled array.
    layoutIdToCode.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    layoutIdToCode.put(R.layout.activity_currency, LAYOUT_ACTIVITYCURRENCY);
    layoutIdToCode.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    layoutIdToCode.put(R.layout.activity_email_sign_in, LAYOUT_ACTIVITYEMAILSIGNIN);
    layoutIdToCode.put(R.layout.activity_email_sign_up, LAYOUT_ACTIVITYEMAILSIGNUP);
    layoutIdToCode.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    layoutIdToCode.put(R.layout.activity_find_password, LAYOUT_ACTIVITYFINDPASSWORD);
    layoutIdToCode.put(R.layout.activity_history_web_view, LAYOUT_ACTIVITYHISTORYWEBVIEW);
    layoutIdToCode.put(R.layout.activity_hotels_map, LAYOUT_ACTIVITYHOTELSMAP);
    layoutIdToCode.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    layoutIdToCode.put(R.layout.activity_inquiry, LAYOUT_ACTIVITYINQUIRY);
    layoutIdToCode.put(R.layout.activity_inquiry_reservation_list, LAYOUT_ACTIVITYINQUIRYRESERVATIONLIST);
    // The KEYTALK-named codes meet their garsator resources here. This line and the matching tag
    // in InnerLayoutIdLookup are the only links between the two names, so a rename must update
    // both.
    layoutIdToCode.put(R.layout.activity_garsator_finder, LAYOUT_ACTIVITYKEYTALKFINDER);
    layoutIdToCode.put(R.layout.activity_garsator_result, LAYOUT_ACTIVITYKEYTALKRESULT);
    layoutIdToCode.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToCode.put(R.layout.activity_my_reservation, LAYOUT_ACTIVITYMYRESERVATION);
    layoutIdToCode.put(R.layout.activity_network_error, LAYOUT_ACTIVITYNETWORKERROR);
    layoutIdToCode.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    layoutIdToCode.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIdToCode.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    layoutIdToCode.put(R.layout.activity_search_result_keyword_search, LAYOUT_ACTIVITYSEARCHRESULTKEYWORDSEARCH);
    layoutIdToCode.put(R.layout.activity_search_result_room_and_guest, LAYOUT_ACTIVITYSEARCHRESULTROOMANDGUEST);
    layoutIdToCode.put(R.layout.activity_search_result_travel_date, LAYOUT_ACTIVITYSEARCHRESULTTRAVELDATE);
    layoutIdToCode.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIdToCode.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    layoutIdToCode.put(R.layout.activity_sign_in_policy_agreement, LAYOUT_ACTIVITYSIGNINPOLICYAGREEMENT);
    layoutIdToCode.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdToCode.put(R.layout.activity_web_bucket_list_profile, LAYOUT_ACTIVITYWEBBUCKETLISTPROFILE);
    layoutIdToCode.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutIdToCode.put(R.layout.activity_wish_list, LAYOUT_ACTIVITYWISHLIST);
    layoutIdToCode.put(R.layout.dialog_guest_information, LAYOUT_DIALOGGUESTINFORMATION);
    layoutIdToCode.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIdToCode.put(R.layout.dialog_staypia, LAYOUT_DIALOGSTAYPIA);
    layoutIdToCode.put(R.layout.dialog_staypia_cloasable, LAYOUT_DIALOGSTAYPIACLOASABLE);
    layoutIdToCode.put(R.layout.fragment_about_dialog, LAYOUT_FRAGMENTABOUTDIALOG);
    layoutIdToCode.put(R.layout.fragment_bucket_list, LAYOUT_FRAGMENTBUCKETLIST);
    layoutIdToCode.put(R.layout.fragment_bucket_list_home, LAYOUT_FRAGMENTBUCKETLISTHOME);
    layoutIdToCode.put(R.layout.fragment_bucket_list_profile, LAYOUT_FRAGMENTBUCKETLISTPROFILE);
    layoutIdToCode.put(R.layout.fragment_cancelled_trips, LAYOUT_FRAGMENTCANCELLEDTRIPS);
    layoutIdToCode.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIdToCode.put(R.layout.fragment_city_of_country, LAYOUT_FRAGMENTCITYOFCOUNTRY);
    layoutIdToCode.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    layoutIdToCode.put(R.layout.fragment_email_register, LAYOUT_FRAGMENTEMAILREGISTER);
    layoutIdToCode.put(R.layout.fragment_email_sign_up_policy_agreement, LAYOUT_FRAGMENTEMAILSIGNUPPOLICYAGREEMENT);
    layoutIdToCode.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdToCode.put(R.layout.fragment_inquiry_detail, LAYOUT_FRAGMENTINQUIRYDETAIL);
    layoutIdToCode.put(R.layout.fragment_garsator_main, LAYOUT_FRAGMENTKEYTALKMAIN);
    layoutIdToCode.put(R.layout.fragment_keyword_search, LAYOUT_FRAGMENTKEYWORDSEARCH);
    layoutIdToCode.put(R.layout.fragment_list_picker_bottom_sheet_dialog, LAYOUT_FRAGMENTLISTPICKERBOTTOMSHEETDIALOG);
    layoutIdToCode.put(R.layout.fragment_password_register, LAYOUT_FRAGMENTPASSWORDREGISTER);
    layoutIdToCode.put(R.layout.fragment_promotion_bottom_sheet_dialog, LAYOUT_FRAGMENTPROMOTIONBOTTOMSHEETDIALOG);
    layoutIdToCode.put(R.layout.fragment_recommended_search, LAYOUT_FRAGMENTRECOMMENDEDSEARCH);
    layoutIdToCode.put(R.layout.fragment_recommended_search_cities, LAYOUT_FRAGMENTRECOMMENDEDSEARCHCITIES);
    layoutIdToCode.put(R.layout.fragment_reservations, LAYOUT_FRAGMENTRESERVATIONS);
    layoutIdToCode.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIdToCode.put(R.layout.fragment_rooms_and_guests, LAYOUT_FRAGMENTROOMSANDGUESTS);
    layoutIdToCode.put(R.layout.fragment_send_code, LAYOUT_FRAGMENTSENDCODE);
    layoutIdToCode.put(R.layout.fragment_travel_date, LAYOUT_FRAGMENTTRAVELDATE);
    layoutIdToCode.put(R.layout.fragment_user_inquiry, LAYOUT_FRAGMENTUSERINQUIRY);
    layoutIdToCode.put(R.layout.fragment_web_view_dialog, LAYOUT_FRAGMENTWEBVIEWDIALOG);
    layoutIdToCode.put(R.layout.fragment_wish_list_empty, LAYOUT_FRAGMENTWISHLISTEMPTY);
    layoutIdToCode.put(R.layout.fragment_wish_list_home, LAYOUT_FRAGMENTWISHLISTHOME);
    layoutIdToCode.put(R.layout.fragment_yourpage, LAYOUT_FRAGMENTYOURPAGE);
    layoutIdToCode.put(R.layout.partial_bucket_list_coach_mark, LAYOUT_PARTIALBUCKETLISTCOACHMARK);
    layoutIdToCode.put(R.layout.partial_bucketlist_tutorial_scroll_left, LAYOUT_PARTIALBUCKETLISTTUTORIALSCROLLLEFT);
    layoutIdToCode.put(R.layout.partial_bucketlist_tutorial_scroll_right, LAYOUT_PARTIALBUCKETLISTTUTORIALSCROLLRIGHT);
    layoutIdToCode.put(R.layout.partial_bucketlist_tutorial_scroll_up, LAYOUT_PARTIALBUCKETLISTTUTORIALSCROLLUP);
    layoutIdToCode.put(R.layout.partial_bucketlist_tutorial_touch_motion, LAYOUT_PARTIALBUCKETLISTTUTORIALTOUCHMOTION);
    layoutIdToCode.put(R.layout.partial_child_age, LAYOUT_PARTIALCHILDAGE);
    layoutIdToCode.put(R.layout.partial_city_of_country, LAYOUT_PARTIALCITYOFCOUNTRY);
    layoutIdToCode.put(R.layout.partial_filter_hotel_ratings, LAYOUT_PARTIALFILTERHOTELRATINGS);
    layoutIdToCode.put(R.layout.partial_home_coach_mark_swipe, LAYOUT_PARTIALHOMECOACHMARKSWIPE);
    layoutIdToCode.put(R.layout.partial_home_coach_mark_touch, LAYOUT_PARTIALHOMECOACHMARKTOUCH);
    layoutIdToCode.put(R.layout.partial_home_skeleton, LAYOUT_PARTIALHOMESKELETON);
    layoutIdToCode.put(R.layout.partial_hotels_of_country, LAYOUT_PARTIALHOTELSOFCOUNTRY);
    layoutIdToCode.put(R.layout.partial_keytals_main_coach_mark, LAYOUT_PARTIALKEYTALSMAINCOACHMARK);
    layoutIdToCode.put(R.layout.partial_main_hotels_combined, LAYOUT_PARTIALMAINHOTELSCOMBINED);
    layoutIdToCode.put(R.layout.partial_recent_searches, LAYOUT_PARTIALRECENTSEARCHES);
    layoutIdToCode.put(R.layout.partial_recommend_city, LAYOUT_PARTIALRECOMMENDCITY);
    layoutIdToCode.put(R.layout.partial_recommended_search_cities_skeleton, LAYOUT_PARTIALRECOMMENDEDSEARCHCITIESSKELETON);
    layoutIdToCode.put(R.layout.partial_recommended_search_skeleton, LAYOUT_PARTIALRECOMMENDEDSEARCHSKELETON);
    layoutIdToCode.put(R.layout.partial_reviews_from_influencers, LAYOUT_PARTIALREVIEWSFROMINFLUENCERS);
    layoutIdToCode.put(R.layout.partial_tutorial_garsator_finder, LAYOUT_PARTIALTUTORIALKEYTALKFINDER);
    layoutIdToCode.put(R.layout.partial_viewholder_inquiry_body, LAYOUT_PARTIALVIEWHOLDERINQUIRYBODY);
    layoutIdToCode.put(R.layout.partial_viewholder_inquiry_header, LAYOUT_PARTIALVIEWHOLDERINQUIRYHEADER);
    layoutIdToCode.put(R.layout.partial_viewholder_reservation_contents, LAYOUT_PARTIALVIEWHOLDERRESERVATIONCONTENTS);
    layoutIdToCode.put(R.layout.partial_viewholder_reservation_details, LAYOUT_PARTIALVIEWHOLDERRESERVATIONDETAILS);
    layoutIdToCode.put(R.layout.view_bucket_list_swipe_left_tutorial, LAYOUT_VIEWBUCKETLISTSWIPELEFTTUTORIAL);
    layoutIdToCode.put(R.layout.view_bucket_list_swipe_up_tutorial, LAYOUT_VIEWBUCKETLISTSWIPEUPTUTORIAL);
    layoutIdToCode.put(R.layout.view_calendar_day, LAYOUT_VIEWCALENDARDAY);
    layoutIdToCode.put(R.layout.view_calendar_month, LAYOUT_VIEWCALENDARMONTH);
    layoutIdToCode.put(R.layout.view_common_empty, LAYOUT_VIEWCOMMONEMPTY);
    layoutIdToCode.put(R.layout.view_common_empty2, LAYOUT_VIEWCOMMONEMPTY2);
    layoutIdToCode.put(R.layout.view_double_quote_garsator_finder, LAYOUT_VIEWDOUBLEQUOTEKEYTALKFINDER);
    layoutIdToCode.put(R.layout.view_finder_discover_result_tutorial, LAYOUT_VIEWFINDERDISCOVERRESULTTUTORIAL);
    layoutIdToCode.put(R.layout.view_finder_pick_your_taste_tutorial, LAYOUT_VIEWFINDERPICKYOURTASTETUTORIAL);
    layoutIdToCode.put(R.layout.view_indicator_viewpager, LAYOUT_VIEWINDICATORVIEWPAGER);
    layoutIdToCode.put(R.layout.view_garsator_finder, LAYOUT_VIEWKEYTALKFINDER);
    layoutIdToCode.put(R.layout.view_garsator_finder_closable, LAYOUT_VIEWKEYTALKFINDERCLOSABLE);
    layoutIdToCode.put(R.layout.view_garsator_finder_gray, LAYOUT_VIEWKEYTALKFINDERGRAY);
    layoutIdToCode.put(R.layout.view_garsator_main_discover_your_taste_tutorial, LAYOUT_VIEWKEYTALKMAINDISCOVERYOURTASTETUTORIAL);
    layoutIdToCode.put(R.layout.view_garsator_main_scroll_up_tutorial, LAYOUT_VIEWKEYTALKMAINSCROLLUPTUTORIAL);
    layoutIdToCode.put(R.layout.view_garsator_real_time_ranking_tutorial, LAYOUT_VIEWKEYTALKREALTIMERANKINGTUTORIAL);
    layoutIdToCode.put(R.layout.view_loading_button, LAYOUT_VIEWLOADINGBUTTON);
    layoutIdToCode.put(R.layout.view_map_marker_selected, LAYOUT_VIEWMAPMARKERSELECTED);
    layoutIdToCode.put(R.layout.view_map_marker_unselected, LAYOUT_VIEWMAPMARKERUNSELECTED);
    layoutIdToCode.put(R.layout.view_meta_garsator, LAYOUT_VIEWMETAKEYTALK);
    layoutIdToCode.put(R.layout.view_mobile_number_input, LAYOUT_VIEWMOBILENUMBERINPUT);
    layoutIdToCode.put(R.layout.view_my_profile_gender_selector_view, LAYOUT_VIEWMYPROFILEGENDERSELECTORVIEW);
    layoutIdToCode.put(R.layout.view_tab_style_radio_button, LAYOUT_VIEWTABSTYLERADIOBUTTON);
    layoutIdToCode.put(R.layout.viewholder_about, LAYOUT_VIEWHOLDERABOUT);
    layoutIdToCode.put(R.layout.viewholder_area, LAYOUT_VIEWHOLDERAREA);
    layoutIdToCode.put(R.layout.viewholder_bucket_list_bucket, LAYOUT_VIEWHOLDERBUCKETLISTBUCKET);
    layoutIdToCode.put(R.layout.viewholder_bucket_list_city, LAYOUT_VIEWHOLDERBUCKETLISTCITY);
    layoutIdToCode.put(R.layout.viewholder_cancelled_trip, LAYOUT_VIEWHOLDERCANCELLEDTRIP);
    layoutIdToCode.put(R.layout.viewholder_cities_nearby, LAYOUT_VIEWHOLDERCITIESNEARBY);
    layoutIdToCode.put(R.layout.viewholder_cities_nearby_item, LAYOUT_VIEWHOLDERCITIESNEARBYITEM);
    layoutIdToCode.put(R.layout.viewholder_company, LAYOUT_VIEWHOLDERCOMPANY);
    layoutIdToCode.put(R.layout.viewholder_currency, LAYOUT_VIEWHOLDERCURRENCY);
    layoutIdToCode.put(R.layout.viewholder_filter_accommodation_type, LAYOUT_VIEWHOLDERFILTERACCOMMODATIONTYPE);
    layoutIdToCode.put(R.layout.viewholder_filter_accommodation_type_item, LAYOUT_VIEWHOLDERFILTERACCOMMODATIONTYPEITEM);
    layoutIdToCode.put(R.layout.viewholder_filter_hotel_ratings, LAYOUT_VIEWHOLDERFILTERHOTELRATINGS);
    layoutIdToCode.put(R.layout.viewholder_filter_other_features, LAYOUT_VIEWHOLDERFILTEROTHERFEATURES);
    layoutIdToCode.put(R.layout.viewholder_filter_others_feature_item, LAYOUT_VIEWHOLDERFILTEROTHERSFEATUREITEM);
    layoutIdToCode.put(R.layout.viewholder_filter_price_per_night, LAYOUT_VIEWHOLDERFILTERPRICEPERNIGHT);
    layoutIdToCode.put(R.layout.viewholder_filter_user_ratings, LAYOUT_VIEWHOLDERFILTERUSERRATINGS);
    layoutIdToCode.put(R.layout.viewholder_find_hotel, LAYOUT_VIEWHOLDERFINDHOTEL);
    layoutIdToCode.put(R.layout.viewholder_guest_information, LAYOUT_VIEWHOLDERGUESTINFORMATION);
    layoutIdToCode.put(R.layout.viewholder_hotels_of_country_child, LAYOUT_VIEWHOLDERHOTELSOFCOUNTRYCHILD);
    layoutIdToCode.put(R.layout.viewholder_image_viewer, LAYOUT_VIEWHOLDERIMAGEVIEWER);
    layoutIdToCode.put(R.layout.viewholder_inquiry, LAYOUT_VIEWHOLDERINQUIRY);
    layoutIdToCode.put(R.layout.viewholder_inquiry_reservation, LAYOUT_VIEWHOLDERINQUIRYRESERVATION);
    layoutIdToCode.put(R.layout.viewholder_inquiry_reservation_header, LAYOUT_VIEWHOLDERINQUIRYRESERVATIONHEADER);
    layoutIdToCode.put(R.layout.viewholder_garsator_finder_container, LAYOUT_VIEWHOLDERKEYTALKFINDERCONTAINER);
    layoutIdToCode.put(R.layout.viewholder_garsator_finder_module, LAYOUT_VIEWHOLDERKEYTALKFINDERMODULE);
    layoutIdToCode.put(R.layout.viewholder_garsator_finder_select, LAYOUT_VIEWHOLDERKEYTALKFINDERSELECT);
    layoutIdToCode.put(R.layout.viewholder_garsator_live_ai_item, LAYOUT_VIEWHOLDERKEYTALKLIVEAIITEM);
    layoutIdToCode.put(R.layout.viewholder_garsator_live_ai_list, LAYOUT_VIEWHOLDERKEYTALKLIVEAILIST);
    layoutIdToCode.put(R.layout.viewholder_garsator_main_finder_content, LAYOUT_VIEWHOLDERKEYTALKMAINFINDERCONTENT);
    layoutIdToCode.put(R.layout.viewholder_garsator_main_finder_content_item, LAYOUT_VIEWHOLDERKEYTALKMAINFINDERCONTENTITEM);
    layoutIdToCode.put(R.layout.viewholder_garsator_main_finder_title, LAYOUT_VIEWHOLDERKEYTALKMAINFINDERTITLE);
    layoutIdToCode.put(R.layout.viewholder_garsator_main_header, LAYOUT_VIEWHOLDERKEYTALKMAINHEADER);
    layoutIdToCode.put(R.layout.viewholder_garsator_result, LAYOUT_VIEWHOLDERKEYTALKRESULT);
    layoutIdToCode.put(R.layout.viewholder_keyword_search_history_item, LAYOUT_VIEWHOLDERKEYWORDSEARCHHISTORYITEM);
    layoutIdToCode.put(R.layout.viewholder_keyword_search_history_list, LAYOUT_VIEWHOLDERKEYWORDSEARCHHISTORYLIST);
    layoutIdToCode.put(R.layout.viewholder_keyword_search_no_result, LAYOUT_VIEWHOLDERKEYWORDSEARCHNORESULT);
    layoutIdToCode.put(R.layout.viewholder_keyword_search_result_item, LAYOUT_VIEWHOLDERKEYWORDSEARCHRESULTITEM);
    layoutIdToCode.put(R.layout.viewholder_keyword_search_result_list, LAYOUT_VIEWHOLDERKEYWORDSEARCHRESULTLIST);
    layoutIdToCode.put(R.layout.viewholder_list_picker, LAYOUT_VIEWHOLDERLISTPICKER);
    layoutIdToCode.put(R.layout.viewholder_map_hotel, LAYOUT_VIEWHOLDERMAPHOTEL);
    layoutIdToCode.put(R.layout.viewholder_popular_city_item, LAYOUT_VIEWHOLDERPOPULARCITYITEM);
    layoutIdToCode.put(R.layout.viewholder_popular_city_list, LAYOUT_VIEWHOLDERPOPULARCITYLIST);
    layoutIdToCode.put(R.layout.viewholder_recent_searches_child, LAYOUT_VIEWHOLDERRECENTSEARCHESCHILD);
    layoutIdToCode.put(R.layout.viewholder_recommend_city_child, LAYOUT_VIEWHOLDERRECOMMENDCITYCHILD);
    layoutIdToCode.put(R.layout.viewholder_recommended_confinent_city, LAYOUT_VIEWHOLDERRECOMMENDEDCONFINENTCITY);
    layoutIdToCode.put(R.layout.viewholder_recommended_search_cities_city, LAYOUT_VIEWHOLDERRECOMMENDEDSEARCHCITIESCITY);
    layoutIdToCode.put(R.layout.viewholder_recommended_search_cities_country, LAYOUT_VIEWHOLDERRECOMMENDEDSEARCHCITIESCOUNTRY);
    layoutIdToCode.put(R.layout.viewholder_reservation, LAYOUT_VIEWHOLDERRESERVATION);
    layoutIdToCode.put(R.layout.viewholder_reservation_header, LAYOUT_VIEWHOLDERRESERVATIONHEADER);
    layoutIdToCode.put(R.layout.viewholder_reservation_request, LAYOUT_VIEWHOLDERRESERVATIONREQUEST);
    layoutIdToCode.put(R.layout.viewholder_reviews_from_influencers_child, LAYOUT_VIEWHOLDERREVIEWSFROMINFLUENCERSCHILD);
    layoutIdToCode.put(R.layout.viewholder_rooms_and_guests, LAYOUT_VIEWHOLDERROOMSANDGUESTS);
    layoutIdToCode.put(R.layout.viewholder_rooms_and_quests_footer, LAYOUT_VIEWHOLDERROOMSANDQUESTSFOOTER);
    layoutIdToCode.put(R.layout.viewholder_search_result, LAYOUT_VIEWHOLDERSEARCHRESULT);
    layoutIdToCode.put(R.layout.viewholder_search_result_empty, LAYOUT_VIEWHOLDERSEARCHRESULTEMPTY);
    layoutIdToCode.put(R.layout.viewholder_search_result_footer, LAYOUT_VIEWHOLDERSEARCHRESULTFOOTER);
    layoutIdToCode.put(R.layout.viewholder_search_result_header, LAYOUT_VIEWHOLDERSEARCHRESULTHEADER);
    layoutIdToCode.put(R.layout.viewholder_search_result_price_item, LAYOUT_VIEWHOLDERSEARCHRESULTPRICEITEM);
    layoutIdToCode.put(R.layout.viewholder_search_result_price_loading, LAYOUT_VIEWHOLDERSEARCHRESULTPRICELOADING);
    layoutIdToCode.put(R.layout.viewholder_search_result_price_view_all_price, LAYOUT_VIEWHOLDERSEARCHRESULTPRICEVIEWALLPRICE);
    layoutIdToCode.put(R.layout.viewholder_search_result_space, LAYOUT_VIEWHOLDERSEARCHRESULTSPACE);
    layoutIdToCode.put(R.layout.viewholder_selected_garsator, LAYOUT_VIEWHOLDERSELECTEDKEYTALK);
    layoutIdToCode.put(R.layout.viewholder_top_tranding_cities, LAYOUT_VIEWHOLDERTOPTRANDINGCITIES);
    layoutIdToCode.put(R.layout.viewholder_top_trending_cities_item, LAYOUT_VIEWHOLDERTOPTRENDINGCITIESITEM);
    layoutIdToCode.put(R.layout.viewholder_wish, LAYOUT_VIEWHOLDERWISH);
    // The last pair holds code 176. After the block the array holds 176 entries, matching the
    // capacity it was created with.
    layoutIdToCode.put(R.layout.viewholder_wishlist_loading, LAYOUT_VIEWHOLDERWISHLISTLOADING);
  }

  /**
   * Recovers a layout resource id from a root's tag by looking the tag up in InnerLayoutIdLookup.
   * It returns 0 when the tag is null or unknown. For example, "layout/viewholder_wish_0" yields
   * R.layout.viewholder_wish, while "layout/viewholder_wish_1" or a bare "viewholder_wish" yields
   * 0, since only the exact stored strings match. The first non-null call initializes the nested
   * class, which fills its map.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is answered before the map is touched. HashMap.get(null) would also find nothing
    // here, because no null key is stored, but this early return also avoids initializing the
    // lookup class for nothing.
    if (tag == null) {
      return 0;
    }
    // The tag of a bound layout root, "layout/<name>_0", gives back the layout resource.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. Unboxing a missing entry directly would throw
    // NullPointerException, so an unknown tag becomes 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. Only id 0 has a name. SparseArray.get returns null for any other
   * id, so callers get null rather than an exception for ids this mapper does not know.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the only variable name this mapper reports. As a nested static class it is initialized
   * on its first use, so building the array waits until convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    // Only BR._all (always 0) is known by name: the bindings pass their variable ids as plain
    // numbers.
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The array was sized for this single entry. Any id other than 0, including negative ids,
      // finds nothing.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each root tag string to its layout resource id for getLayoutId. It mirrors the static
   * block above entry for entry, keyed by tag instead of by resource id. Because it sits in a
   * nested class, the map is built only on the first tag lookup, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 176 up to a 256-bucket table. At the default 0.75 load factor
     * that table resizes only after 192 entries, so all 176 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(176);

    static {
      // Each key is the same string that the matching dispatch case compares against. Changing one
      // without the other makes getLayoutId and getDataBinder disagree about which tag belongs to
      // the layout.
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_currency_0", R.layout.activity_currency);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_email_sign_in_0", R.layout.activity_email_sign_in);
      sKeys.put("layout/activity_email_sign_up_0", R.layout.activity_email_sign_up);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_find_password_0", R.layout.activity_find_password);
      sKeys.put("layout/activity_history_web_view_0", R.layout.activity_history_web_view);
      sKeys.put("layout/activity_hotels_map_0", R.layout.activity_hotels_map);
      sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      sKeys.put("layout/activity_inquiry_0", R.layout.activity_inquiry);
      sKeys.put("layout/activity_inquiry_reservation_list_0", R.layout.activity_inquiry_reservation_list);
      // The garsator resource names appear here unchanged. This is how a tag from a KEYTALK-coded
      // layout resolves back to its resource id.
      sKeys.put("layout/activity_garsator_finder_0", R.layout.activity_garsator_finder);
      sKeys.put("layout/activity_garsator_result_0", R.layout.activity_garsator_result);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_reservation_0", R.layout.activity_my_reservation);
      sKeys.put("layout/activity_network_error_0", R.layout.activity_network_error);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_search_result_keyword_search_0", R.layout.activity_search_result_keyword_search);
      sKeys.put("layout/activity_search_result_room_and_guest_0", R.layout.activity_search_result_room_and_guest);
      sKeys.put("layout/activity_search_result_travel_date_0", R.layout.activity_search_result_travel_date);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_in_policy_agreement_0", R.layout.activity_sign_in_policy_agreement);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_bucket_list_profile_0", R.layout.activity_web_bucket_list_profile);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_wish_list_0", R.layout.activity_wish_list);
      sKeys.put("layout/dialog_guest_information_0", R.layout.dialog_guest_information);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_staypia_0", R.layout.dialog_staypia);
      sKeys.put("layout/dialog_staypia_cloasable_0", R.layout.dialog_staypia_cloasable);
      sKeys.put("layout/fragment_about_dialog_0", R.layout.fragment_about_dialog);
      sKeys.put("layout/fragment_bucket_list_0", R.layout.fragment_bucket_list);
      sKeys.put("layout/fragment_bucket_list_home_0", R.layout.fragment_bucket_list_home);
      sKeys.put("layout/fragment_bucket_list_profile_0", R.layout.fragment_bucket_list_profile);
      sKeys.put("layout/fragment_cancelled_trips_0", R.layout.fragment_cancelled_trips);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_city_of_country_0", R.layout.fragment_city_of_country);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_email_register_0", R.layout.fragment_email_register);
      sKeys.put("layout/fragment_email_sign_up_policy_agreement_0", R.layout.fragment_email_sign_up_policy_agreement);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_inquiry_detail_0", R.layout.fragment_inquiry_detail);
      sKeys.put("layout/fragment_garsator_main_0", R.layout.fragment_garsator_main);
      sKeys.put("layout/fragment_keyword_search_0", R.layout.fragment_keyword_search);
      sKeys.put("layout/fragment_list_picker_bottom_sheet_dialog_0", R.layout.fragment_list_picker_bottom_sheet_dialog);
      sKeys.put("layout/fragment_password_register_0", R.layout.fragment_password_register);
      sKeys.put("layout/fragment_promotion_bottom_sheet_dialog_0", R.layout.fragment_promotion_bottom_sheet_dialog);
      sKeys.put("layout/fragment_recommended_search_0", R.layout.fragment_recommended_search);
      sKeys.put("layout/fragment_recommended_search_cities_0", R.layout.fragment_recommended_search_cities);
      sKeys.put("layout/fragment_reservations_0", R.layout.fragment_reservations);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_rooms_and_guests_0", R.layout.fragment_rooms_and_guests);
      sKeys.put("layout/fragment_send_code_0", R.layout.fragment_send_code);
      sKeys.put("layout/fragment_travel_date_0", R.layout.fragment_travel_date);
      sKeys.put("layout/fragment_user_inquiry_0", R.layout.fragment_user_inquiry);
      sKeys.put("layout/fragment_web_view_dialog_0", R.layout.fragment_web_view_dialog);
      sKeys.put("layout/fragment_wish_list_empty_0", R.layout.fragment_wish_list_empty);
      sKeys.put("layout/fragment_wish_list_home_0", R.layout.fragment_wish_list_home);
      sKeys.put("layout/fragment_yourpage_0", R.layout.fragment_yourpage);
      sKeys.put("layout/partial_bucket_list_coach_mark_0", R.layout.partial_bucket_list_coach_mark);
      sKeys.put("layout/partial_bucketlist_tutorial_scroll_left_0", R.layout.partial_bucketlist_tutorial_scroll_left);
      sKeys.put("layout/partial_bucketlist_tutorial_scroll_right_0", R.layout.partial_bucketlist_tutorial_scroll_right);
      sKeys.put("layout/partial_bucketlist_tutorial_scroll_up_0", R.layout.partial_bucketlist_tutorial_scroll_up);
      sKeys.put("layout/partial_bucketlist_tutorial_touch_motion_0", R.layout.partial_bucketlist_tutorial_touch_motion);
      sKeys.put("layout/partial_child_age_0", R.layout.partial_child_age);
      sKeys.put("layout/partial_city_of_country_0", R.layout.partial_city_of_country);
      sKeys.put("layout/partial_filter_hotel_ratings_0", R.layout.partial_filter_hotel_ratings);
      sKeys.put("layout/partial_home_coach_mark_swipe_0", R.layout.partial_home_coach_mark_swipe);
      sKeys.put("layout/partial_home_coach_mark_touch_0", R.layout.partial_home_coach_mark_touch);
      sKeys.put("layout/partial_home_skeleton_0", R.layout.partial_home_skeleton);
      sKeys.put("layout/partial_hotels_of_country_0", R.layout.partial_hotels_of_country);
      sKeys.put("layout/partial_keytals_main_coach_mark_0", R.layout.partial_keytals_main_coach_mark);
      sKeys.put("layout/partial_main_hotels_combined_0", R.layout.partial_main_hotels_combined);
      sKeys.put("layout/partial_recent_searches_0", R.layout.partial_recent_searches);
      sKeys.put("layout/partial_recommend_city_0", R.layout.partial_recommend_city);
      sKeys.put("layout/partial_recommended_search_cities_skeleton_0", R.layout.partial_recommended_search_cities_skeleton);
      sKeys.put("layout/partial_recommended_search_skeleton_0", R.layout.partial_recommended_search_skeleton);
      sKeys.put("layout/partial_reviews_from_influencers_0", R.layout.partial_reviews_from_influencers);
      sKeys.put("layout/partial_tutorial_garsator_finder_0", R.layout.partial_tutorial_garsator_finder);
      sKeys.put("layout/partial_viewholder_inquiry_body_0", R.layout.partial_viewholder_inquiry_body);
      sKeys.put("layout/partial_viewholder_inquiry_header_0", R.layout.partial_viewholder_inquiry_header);
      sKeys.put("layout/partial_viewholder_reservation_contents_0", R.layout.partial_viewholder_reservation_contents);
      sKeys.put("layout/partial_viewholder_reservation_details_0", R.layout.partial_viewholder_reservation_details);
      sKeys.put("layout/view_bucket_list_swipe_left_tutorial_0", R.layout.view_bucket_list_swipe_left_tutorial);
      sKeys.put("layout/view_bucket_list_swipe_up_tutorial_0", R.layout.view_bucket_list_swipe_up_tutorial);
      sKeys.put("layout/view_calendar_day_0", R.layout.view_calendar_day);
      sKeys.put("layout/view_calendar_month_0", R.layout.view_calendar_month);
      sKeys.put("layout/view_common_empty_0", R.layout.view_common_empty);
      sKeys.put("layout/view_common_empty2_0", R.layout.view_common_empty2);
      sKeys.put("layout/view_double_quote_garsator_finder_0", R.layout.view_double_quote_garsator_finder);
      sKeys.put("layout/view_finder_discover_result_tutorial_0", R.layout.view_finder_discover_result_tutorial);
      sKeys.put("layout/view_finder_pick_your_taste_tutorial_0", R.layout.view_finder_pick_your_taste_tutorial);
      sKeys.put("layout/view_indicator_viewpager_0", R.layout.view_indicator_viewpager);
      sKeys.put("layout/view_garsator_finder_0", R.layout.view_garsator_finder);
      sKeys.put("layout/view_garsator_finder_closable_0", R.layout.view_garsator_finder_closable);
      sKeys.put("layout/view_garsator_finder_gray_0", R.layout.view_garsator_finder_gray);
      sKeys.put("layout/view_garsator_main_discover_your_taste_tutorial_0", R.layout.view_garsator_main_discover_your_taste_tutorial);
      sKeys.put("layout/view_garsator_main_scroll_up_tutorial_0", R.layout.view_garsator_main_scroll_up_tutorial);
      sKeys.put("layout/view_garsator_real_time_ranking_tutorial_0", R.layout.view_garsator_real_time_ranking_tutorial);
      sKeys.put("layout/view_loading_button_0", R.layout.view_loading_button);
      sKeys.put("layout/view_map_marker_selected_0", R.layout.view_map_marker_selected);
      sKeys.put("layout/view_map_marker_unselected_0", R.layout.view_map_marker_unselected);
      sKeys.put("layout/view_meta_garsator_0", R.layout.view_meta_garsator);
      sKeys.put("layout/view_mobile_number_input_0", R.layout.view_mobile_number_input);
      sKeys.put("layout/view_my_profile_gender_selector_view_0", R.layout.view_my_profile_gender_selector_view);
      sKeys.put("layout/view_tab_style_radio_button_0", R.layout.view_tab_style_radio_button);
      sKeys.put("layout/viewholder_about_0", R.layout.viewholder_about);
      sKeys.put("layout/viewholder_area_0", R.layout.viewholder_area);
      sKeys.put("layout/viewholder_bucket_list_bucket_0", R.layout.viewholder_bucket_list_bucket);
      sKeys.put("layout/viewholder_bucket_list_city_0", R.layout.viewholder_bucket_list_city);
      sKeys.put("layout/viewholder_cancelled_trip_0", R.layout.viewholder_cancelled_trip);
      sKeys.put("layout/viewholder_cities_nearby_0", R.layout.viewholder_cities_nearby);
      sKeys.put("layout/viewholder_cities_nearby_item_0", R.layout.viewholder_cities_nearby_item);
      sKeys.put("layout/viewholder_company_0", R.layout.viewholder_company);
      sKeys.put("layout/viewholder_currency_0", R.layout.viewholder_currency);
      sKeys.put("layout/viewholder_filter_accommodation_type_0", R.layout.viewholder_filter_accommodation_type);
      sKeys.put("layout/viewholder_filter_accommodation_type_item_0", R.layout.viewholder_filter_accommodation_type_item);
      sKeys.put("layout/viewholder_filter_hotel_ratings_0", R.layout.viewholder_filter_hotel_ratings);
      sKeys.put("layout/viewholder_filter_other_features_0", R.layout.viewholder_filter_other_features);
      sKeys.put("layout/viewholder_filter_others_feature_item_0", R.layout.viewholder_filter_others_feature_item);
      sKeys.put("layout/viewholder_filter_price_per_night_0", R.layout.viewholder_filter_price_per_night);
      sKeys.put("layout/viewholder_filter_user_ratings_0", R.layout.viewholder_filter_user_ratings);
      sKeys.put("layout/viewholder_find_hotel_0", R.layout.viewholder_find_hotel);
      sKeys.put("layout/viewholder_guest_information_0", R.layout.viewholder_guest_information);
      sKeys.put("layout/viewholder_hotels_of_country_child_0", R.layout.viewholder_hotels_of_country_child);
      sKeys.put("layout/viewholder_image_viewer_0", R.layout.viewholder_image_viewer);
      sKeys.put("layout/viewholder_inquiry_0", R.layout.viewholder_inquiry);
      sKeys.put("layout/viewholder_inquiry_reservation_0", R.layout.viewholder_inquiry_reservation);
      sKeys.put("layout/viewholder_inquiry_reservation_header_0", R.layout.viewholder_inquiry_reservation_header);
      sKeys.put("layout/viewholder_garsator_finder_container_0", R.layout.viewholder_garsator_finder_container);
      sKeys.put("layout/viewholder_garsator_finder_module_0", R.layout.viewholder_garsator_finder_module);
      sKeys.put("layout/viewholder_garsator_finder_select_0", R.layout.viewholder_garsator_finder_select);
      sKeys.put("layout/viewholder_garsator_live_ai_item_0", R.layout.viewholder_garsator_live_ai_item);
      sKeys.put("layout/viewholder_garsator_live_ai_list_0", R.layout.viewholder_garsator_live_ai_list);
      sKeys.put("layout/viewholder_garsator_main_finder_content_0", R.layout.viewholder_garsator_main_finder_content);
      sKeys.put("layout/viewholder_garsator_main_finder_content_item_0", R.layout.viewholder_garsator_main_finder_content_item);
      sKeys.put("layout/viewholder_garsator_main_finder_title_0", R.layout.viewholder_garsator_main_finder_title);
      sKeys.put("layout/viewholder_garsator_main_header_0", R.layout.viewholder_garsator_main_header);
      sKeys.put("layout/viewholder_garsator_result_0", R.layout.viewholder_garsator_result);
      sKeys.put("layout/viewholder_keyword_search_history_item_0", R.layout.viewholder_keyword_search_history_item);
      sKeys.put("layout/viewholder_keyword_search_history_list_0", R.layout.viewholder_keyword_search_history_list);
      sKeys.put("layout/viewholder_keyword_search_no_result_0", R.layout.viewholder_keyword_search_no_result);
      sKeys.put("layout/viewholder_keyword_search_result_item_0", R.layout.viewholder_keyword_search_result_item);
      sKeys.put("layout/viewholder_keyword_search_result_list_0", R.layout.viewholder_keyword_search_result_list);
      sKeys.put("layout/viewholder_list_picker_0", R.layout.viewholder_list_picker);
      sKeys.put("layout/viewholder_map_hotel_0", R.layout.viewholder_map_hotel);
      sKeys.put("layout/viewholder_popular_city_item_0", R.layout.viewholder_popular_city_item);
      sKeys.put("layout/viewholder_popular_city_list_0", R.layout.viewholder_popular_city_list);
      sKeys.put("layout/viewholder_recent_searches_child_0", R.layout.viewholder_recent_searches_child);
      sKeys.put("layout/viewholder_recommend_city_child_0", R.layout.viewholder_recommend_city_child);
      sKeys.put("layout/viewholder_recommended_confinent_city_0", R.layout.viewholder_recommended_confinent_city);
      sKeys.put("layout/viewholder_recommended_search_cities_city_0", R.layout.viewholder_recommended_search_cities_city);
      sKeys.put("layout/viewholder_recommended_search_cities_country_0", R.layout.viewholder_recommended_search_cities_country);
      sKeys.put("layout/viewholder_reservation_0", R.layout.viewholder_reservation);
      sKeys.put("layout/viewholder_reservation_header_0", R.layout.viewholder_reservation_header);
      sKeys.put("layout/viewholder_reservation_request_0", R.layout.viewholder_reservation_request);
      sKeys.put("layout/viewholder_reviews_from_influencers_child_0", R.layout.viewholder_reviews_from_influencers_child);
      sKeys.put("layout/viewholder_rooms_and_guests_0", R.layout.viewholder_rooms_and_guests);
      sKeys.put("layout/viewholder_rooms_and_quests_footer_0", R.layout.viewholder_rooms_and_quests_footer);
      sKeys.put("layout/viewholder_search_result_0", R.layout.viewholder_search_result);
      sKeys.put("layout/viewholder_search_result_empty_0", R.layout.viewholder_search_result_empty);
      sKeys.put("layout/viewholder_search_result_footer_0", R.layout.viewholder_search_result_footer);
      sKeys.put("layout/viewholder_search_result_header_0", R.layout.viewholder_search_result_header);
      sKeys.put("layout/viewholder_search_result_price_item_0", R.layout.viewholder_search_result_price_item);
      sKeys.put("layout/viewholder_search_result_price_loading_0", R.layout.viewholder_search_result_price_loading);
      sKeys.put("layout/viewholder_search_result_price_view_all_price_0", R.layout.viewholder_search_result_price_view_all_price);
      sKeys.put("layout/viewholder_search_result_space_0", R.layout.viewholder_search_result_space);
      sKeys.put("layout/viewholder_selected_garsator_0", R.layout.viewholder_selected_garsator);
      sKeys.put("layout/viewholder_top_tranding_cities_0", R.layout.viewholder_top_tranding_cities);
      sKeys.put("layout/viewholder_top_trending_cities_item_0", R.layout.viewholder_top_trending_cities_item);
      sKeys.put("layout/viewholder_wish_0", R.layout.viewholder_wish);
      // This is the last of the 176 tag entries. A new layout needs its tag added here, as well as
      // its code in the static block and its case in its group's switch.
      sKeys.put("layout/viewholder_wishlist_loading_0", R.layout.viewholder_wishlist_loading);
    }
  }

  /**
   * Returns the other mappers this one depends on: a new list holding one fresh androidx
   * base-adapters DataBinderMapperImpl. A new list and a new instance are made on every call, so a
   * caller can keep or change the result without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It maps the resource id to a code, requires a tag
   * on the view, works out the group as (code - 1) / 50 and runs that group's switch. For a known
   * layout it either returns a new binding or throws IllegalArgumentException naming the layout
   * and the tag it received. Layouts this mapper does not know return null. bindingComponent is
   * never read here; it is only passed on to the constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, so an unknown layout gives
    // 0 here. Every real code is at least 1, so 0 can only mean the layout is not handled by this
    // mapper.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Unknown layouts skip straight to the final return null without reading the view's tag, so an
    // untagged root from a foreign layout does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared with String.equals in each case. A tag that is not a
      // String never equals the expected text, so it ends in IllegalArgumentException rather than
      // ClassCastException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails with a plain RuntimeException before any
        // group is chosen. A tag that is present but wrong fails later, inside its case, with
        // IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are dispatched in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Worked boundaries: code 1 gives 0 / 50 = 0, code 50 gives 49 / 50 = 0, code 51 gives 50 /
      // 50 = 1, code 101 gives 2, and code 176 gives 175 / 50 = 3. Integer division truncates, so
      // each group spans exactly fifty consecutive codes.
      if (group == 0) {
        // Group 0 covers codes 1 to 50, the activity, dialog and fragment layouts up to
        // fragment_password_register. Every case here builds its binding from the single root
        // view.
        switch(localizedLayoutId) {
          // Each case checks the tag before constructing anything. A view inflated from a
          // different layout but passed with this layout's id therefore fails here instead of
          // being bound with the wrong class.
          case  LAYOUT_ACTIVITYACCOUNT: {
            if ("layout/activity_account_0".equals(tag)) {
              return new AccountBinding(bindingComponent, view);
            }
            // The message names the layout and echoes the tag it received, which shows at once
            // which layout's root was actually passed. Every case in all four switches closes with
            // this same throw.
            throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCURRENCY: {
            if ("layout/activity_currency_0".equals(tag)) {
              return new CurrencyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_currency is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDELETEACCOUNT: {
            if ("layout/activity_delete_account_0".equals(tag)) {
              return new DeleteAccountActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEMAILSIGNIN: {
            if ("layout/activity_email_sign_in_0".equals(tag)) {
              return new EmailSignInBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_email_sign_in is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEMAILSIGNUP: {
            if ("layout/activity_email_sign_up_0".equals(tag)) {
              // activity_email_sign_up uses EmailSignUpBinding5. The other suffixes of that family
              // belong to fragment_email_register (2), fragment_email_sign_up_policy_agreement (4)
              // and fragment_password_register (7). Each suffix is a separate class for a separate
              // layout, so swapping two suffixes would bind a root with a class made for another
              // layout.
              return new EmailSignUpBinding5(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_email_sign_up is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFILTER: {
            if ("layout/activity_filter_0".equals(tag)) {
              return new FilterActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFINDPASSWORD: {
            if ("layout/activity_find_password_0".equals(tag)) {
              // FindPasswordBinding6 serves activity_find_password. Suffix 2 goes with
              // fragment_reset_password and suffix 4 with fragment_send_code, both in group 1.
              return new FindPasswordBinding6(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHISTORYWEBVIEW: {
            if ("layout/activity_history_web_view_0".equals(tag)) {
              // The web-view classes split by suffix: 6 for activity_history_web_view, 2 for
              // activity_web_bucket_list_profile, and 4 for activity_web_view. Each one is checked
              // against its own tag.
              return new WebViewBinding6(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_history_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHOTELSMAP: {
            if ("layout/activity_hotels_map_0".equals(tag)) {
              return new PrireBexBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_hotels_map is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYIMAGEVIEWER: {
            if ("layout/activity_image_viewer_0".equals(tag)) {
              return new ImageViewerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINQUIRY: {
            if ("layout/activity_inquiry_0".equals(tag)) {
              return new InquiryTabsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_inquiry is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINQUIRYRESERVATIONLIST: {
            if ("layout/activity_inquiry_reservation_list_0".equals(tag)) {
              // activity_inquiry_reservation_list uses SyleTorListBinding.
              // viewholder_inquiry_reservation_header, in group 2, uses the separate
              // ViewholderSyleTorHeaderBinding.
              return new SyleTorListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_inquiry_reservation_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYKEYTALKFINDER: {
            if ("layout/activity_garsator_finder_0".equals(tag)) {
              // Codes 13 and 14 are checked against garsator tags. FenmeFenActivityBinding here is
              // built from a single view and is a different class from the FenmeFenBinding,
              // FenmeFenBinding2 and FenmeFenBinding3 used in later groups.
              return new FenmeFenActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_garsator_finder is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYKEYTALKRESULT: {
            if ("layout/activity_garsator_result_0".equals(tag)) {
              return new ZaldeLorActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_garsator_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              // activity_main binds to HomeBinding, while fragment_home uses HomeFragmentBinding2.
              // Binding class names often do not follow resource names in this mapper, so trace a
              // layout by its tag string, not by its class.
              return new HomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYRESERVATION: {
            if ("layout/activity_my_reservation_0".equals(tag)) {
              return new MyReservationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_reservation is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNETWORKERROR: {
            if ("layout/activity_network_error_0".equals(tag)) {
              return new NetworkErrorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_network_error is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTIFICATIONS: {
            if ("layout/activity_notifications_0".equals(tag)) {
              return new NotificationsBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCH: {
            if ("layout/activity_search_0".equals(tag)) {
              return new FragmentContainerBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHRESULT: {
            if ("layout/activity_search_result_0".equals(tag)) {
              return new SearchResultActivityBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHRESULTKEYWORDSEARCH: {
            if ("layout/activity_search_result_keyword_search_0".equals(tag)) {
              // KeywordSearchBinding3 belongs to activity_search_result_keyword_search.
              // KeywordSearchBinding5 serves fragment_keyword_search, and the unsuffixed
              // KeywordSearchBinding serves viewholder_keyword_search_result_item in group 2.
              return new KeywordSearchBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_result_keyword_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHRESULTROOMANDGUEST: {
            if ("layout/activity_search_result_room_and_guest_0".equals(tag)) {
              return new SearchResultRoomAndGuestBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_result_room_and_guest is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHRESULTTRAVELDATE: {
            if ("layout/activity_search_result_travel_date_0".equals(tag)) {
              // activity_search_result_travel_date uses TravelDateBinding3, while
              // fragment_travel_date in group 1 uses TravelDateFragmentBinding.
              return new TravelDateBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_result_travel_date is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTINGS: {
            if ("layout/activity_settings_0".equals(tag)) {
              return new SettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSIGNIN: {
            if ("layout/activity_sign_in_0".equals(tag)) {
              return new SignInActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSIGNINPOLICYAGREEMENT: {
            if ("layout/activity_sign_in_policy_agreement_0".equals(tag)) {
              return new SignInPolicyAgreementBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_sign_in_policy_agreement is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new PlayerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBBUCKETLISTPROFILE: {
            if ("layout/activity_web_bucket_list_profile_0".equals(tag)) {
              return new WebViewBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_bucket_list_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBVIEW: {
            if ("layout/activity_web_view_0".equals(tag)) {
              return new WebViewBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWISHLIST: {
            if ("layout/activity_wish_list_0".equals(tag)) {
              // WishListBinding serves activity_wish_list. WishListBinding3 serves
              // fragment_wish_list_home and WishlistEmptyBinding serves fragment_wish_list_empty,
              // both in group 1.
              return new WishListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_wish_list is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGGUESTINFORMATION: {
            if ("layout/dialog_guest_information_0".equals(tag)) {
              return new GuestInformationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_guest_information is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGLOADING: {
            if ("layout/dialog_loading_0".equals(tag)) {
              return new LoadingViewBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSTAYPIA: {
            if ("layout/dialog_staypia_0".equals(tag)) {
              return new DialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_staypia is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSTAYPIACLOASABLE: {
            if ("layout/dialog_staypia_cloasable_0".equals(tag)) {
              // dialog_staypia and dialog_staypia_cloasable bind to different classes,
              // DialogBinding and NoticeDialogBinding. The two tags differ only in their suffix,
              // so each must match its own case exactly.
              return new NoticeDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_staypia_cloasable is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTABOUTDIALOG: {
            if ("layout/fragment_about_dialog_0".equals(tag)) {
              return new AboutContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_about_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBUCKETLIST: {
            if ("layout/fragment_bucket_list_0".equals(tag)) {
              // BucketListBinding serves fragment_bucket_list, and BucketListBinding3 serves the
              // next code, fragment_bucket_list_home. BucketListWebBinding takes code 38.
              return new BucketListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bucket_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBUCKETLISTHOME: {
            if ("layout/fragment_bucket_list_home_0".equals(tag)) {
              return new BucketListBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bucket_list_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBUCKETLISTPROFILE: {
            if ("layout/fragment_bucket_list_profile_0".equals(tag)) {
              return new BucketListWebBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bucket_list_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCANCELLEDTRIPS: {
            if ("layout/fragment_cancelled_trips_0".equals(tag)) {
              return new FragmentCancelledTripsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cancelled_trips is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
            if ("layout/fragment_change_password_0".equals(tag)) {
              return new ChangePasswordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCITYOFCOUNTRY: {
            if ("layout/fragment_city_of_country_0".equals(tag)) {
              // fragment_city_of_country uses HotelItemBinding. Suffix 2 serves
              // viewholder_recent_searches_child and suffix 3 serves
              // viewholder_hotels_of_country_child, both in later groups.
              return new HotelItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_city_of_country is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITPROFILE: {
            if ("layout/fragment_edit_profile_0".equals(tag)) {
              // EditProfileBinding3 serves fragment_edit_profile. The unsuffixed
              // EditProfileBinding serves view_mobile_number_input in group 2.
              return new EditProfileBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEMAILREGISTER: {
            if ("layout/fragment_email_register_0".equals(tag)) {
              return new EmailSignUpBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_email_register is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEMAILSIGNUPPOLICYAGREEMENT: {
            if ("layout/fragment_email_sign_up_policy_agreement_0".equals(tag)) {
              return new EmailSignUpBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_email_sign_up_policy_agreement is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new HomeFragmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINQUIRYDETAIL: {
            if ("layout/fragment_inquiry_detail_0".equals(tag)) {
              return new InquiryDetailBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_inquiry_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTKEYTALKMAIN: {
            if ("layout/fragment_garsator_main_0".equals(tag)) {
              return new GarsatorMainBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_garsator_main is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTKEYWORDSEARCH: {
            if ("layout/fragment_keyword_search_0".equals(tag)) {
              return new KeywordSearchBinding5(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_keyword_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLISTPICKERBOTTOMSHEETDIALOG: {
            if ("layout/fragment_list_picker_bottom_sheet_dialog_0".equals(tag)) {
              return new RecyclerListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_list_picker_bottom_sheet_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPASSWORDREGISTER: {
            if ("layout/fragment_password_register_0".equals(tag)) {
              // Code 50 is the final case of group 0. The switch has no default, so a group-0 code
              // without a case falls out of the switch to the return below.
              return new EmailSignUpBinding7(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_password_register is invalid. Received: " + tag);
          }
        }
        // Reached only for a group-0 code that has no case. Every code from 1 to 50 has one, so
        // this return matters only if a code is added without its case.
        return null;
      }
      // Group 1 covers codes 51 to 100 and is switched inline, like group 0. Seven of its cases
      // (64, 76, 83, 88, 89, 95 and 96) wrap the root in a one-element View[], because those
      // constructors take an array.
      if (group == 1) {
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTPROMOTIONBOTTOMSHEETDIALOG: {
            if ("layout/fragment_promotion_bottom_sheet_dialog_0".equals(tag)) {
              return new PromotionBannerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_promotion_bottom_sheet_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECOMMENDEDSEARCH: {
            if ("layout/fragment_recommended_search_0".equals(tag)) {
              return new FragmentBelvoVexBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommended_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECOMMENDEDSEARCHCITIES: {
            if ("layout/fragment_recommended_search_cities_0".equals(tag)) {
              return new BelvoVexCitiesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommended_search_cities is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRESERVATIONS: {
            if ("layout/fragment_reservations_0".equals(tag)) {
              return new ReservationsFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reservations is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRESETPASSWORD: {
            if ("layout/fragment_reset_password_0".equals(tag)) {
              // fragment_reset_password and fragment_send_code use FindPasswordBinding2 and
              // FindPasswordBinding4. These are the group-1 members of the family whose suffix 6
              // serves activity_find_password.
              return new FindPasswordBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTROOMSANDGUESTS: {
            if ("layout/fragment_rooms_and_guests_0".equals(tag)) {
              return new SearchRoomsAndGuestsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rooms_and_guests is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSENDCODE: {
            if ("layout/fragment_send_code_0".equals(tag)) {
              return new FindPasswordBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_send_code is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRAVELDATE: {
            if ("layout/fragment_travel_date_0".equals(tag)) {
              return new TravelDateFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_travel_date is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSERINQUIRY: {
            if ("layout/fragment_user_inquiry_0".equals(tag)) {
              return new UserInquiryFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_inquiry is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWEBVIEWDIALOG: {
            if ("layout/fragment_web_view_dialog_0".equals(tag)) {
              return new WebPageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_web_view_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWISHLISTEMPTY: {
            if ("layout/fragment_wish_list_empty_0".equals(tag)) {
              return new WishlistEmptyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_wish_list_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWISHLISTHOME: {
            if ("layout/fragment_wish_list_home_0".equals(tag)) {
              return new WishListBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_wish_list_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTYOURPAGE: {
            if ("layout/fragment_yourpage_0".equals(tag)) {
              return new MyPageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yourpage is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALBUCKETLISTCOACHMARK: {
            if ("layout/partial_bucket_list_coach_mark_0".equals(tag)) {
              // The single root is wrapped in a new one-element array because
              // BucketListTutorialBinding2 is built from a View[]. The array overload reaches the
              // same class with the caller's array, whose first element carries the tag.
              return new BucketListTutorialBinding2(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for partial_bucket_list_coach_mark is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALBUCKETLISTTUTORIALSCROLLLEFT: {
            if ("layout/partial_bucketlist_tutorial_scroll_left_0".equals(tag)) {
              return new PartialBucketlistTutorialScrollLeftBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_bucketlist_tutorial_scroll_left is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALBUCKETLISTTUTORIALSCROLLRIGHT: {
            if ("layout/partial_bucketlist_tutorial_scroll_right_0".equals(tag)) {
              // The right and up scroll tutorials use TutorialBinding and TutorialDragBinding, and
              // the left one at code 65 uses PartialBucketlistTutorialScrollLeftBinding. All three
              // are built from a single view, unlike the bucket-list coach mark at code 64.
              return new TutorialBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_bucketlist_tutorial_scroll_right is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALBUCKETLISTTUTORIALSCROLLUP: {
            if ("layout/partial_bucketlist_tutorial_scroll_up_0".equals(tag)) {
              return new TutorialDragBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_bucketlist_tutorial_scroll_up is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALBUCKETLISTTUTORIALTOUCHMOTION: {
            if ("layout/partial_bucketlist_tutorial_touch_motion_0".equals(tag)) {
              // BucketListTutorialBinding serves partial_bucketlist_tutorial_touch_motion from a
              // single view. BucketListTutorialBinding2, at code 64, takes an array instead.
              return new BucketListTutorialBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_bucketlist_tutorial_touch_motion is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALCHILDAGE: {
            if ("layout/partial_child_age_0".equals(tag)) {
              return new AgeSelectorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_child_age is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALCITYOFCOUNTRY: {
            if ("layout/partial_city_of_country_0".equals(tag)) {
              // partial_city_of_country uses FindingPricesBinding, a different class from the
              // HotelItemBinding used by fragment_city_of_country at code 41.
              return new FindingPricesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_city_of_country is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALFILTERHOTELRATINGS: {
            if ("layout/partial_filter_hotel_ratings_0".equals(tag)) {
              // partial_filter_hotel_ratings uses HotelRatingItemBinding, while
              // viewholder_filter_hotel_ratings in group 2 uses FilterHotelRatingsBinding.
              return new HotelRatingItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_filter_hotel_ratings is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALHOMECOACHMARKSWIPE: {
            if ("layout/partial_home_coach_mark_swipe_0".equals(tag)) {
              // The two home coach marks bind to CoachMarkSwipeBinding and CardCoachMarkBinding
              // from single views. The bucket-list and keytals coach marks, at codes 64 and 76,
              // take arrays instead.
              return new CoachMarkSwipeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_home_coach_mark_swipe is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALHOMECOACHMARKTOUCH: {
            if ("layout/partial_home_coach_mark_touch_0".equals(tag)) {
              return new CardCoachMarkBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_home_coach_mark_touch is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALHOMESKELETON: {
            if ("layout/partial_home_skeleton_0".equals(tag)) {
              return new SkeletonCardsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_home_skeleton is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALHOTELSOFCOUNTRY: {
            if ("layout/partial_hotels_of_country_0".equals(tag)) {
              return new HomeTrendingHotelsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_hotels_of_country is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALKEYTALSMAINCOACHMARK: {
            if ("layout/partial_keytals_main_coach_mark_0".equals(tag)) {
              // Wrapped in a one-element array, like the array overload's case for code 76. Both
              // paths create TutorialKeytalksBindingImpl.
              return new TutorialKeytalksBindingImpl(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for partial_keytals_main_coach_mark is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALMAINHOTELSCOMBINED: {
            if ("layout/partial_main_hotels_combined_0".equals(tag)) {
              return new SignInPromptBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_main_hotels_combined is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALRECENTSEARCHES: {
            if ("layout/partial_recent_searches_0".equals(tag)) {
              return new HomeRecentSearchesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_recent_searches is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALRECOMMENDCITY: {
            if ("layout/partial_recommend_city_0".equals(tag)) {
              return new HomeRecommendBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_recommend_city is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALRECOMMENDEDSEARCHCITIESSKELETON: {
            if ("layout/partial_recommended_search_cities_skeleton_0".equals(tag)) {
              // The two recommended-search skeletons bind to SkeletonBinding (code 80) and
              // SkeletonBinding2 (code 81). partial_home_skeleton at code 74 uses
              // SkeletonCardsBinding instead.
              return new SkeletonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_recommended_search_cities_skeleton is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALRECOMMENDEDSEARCHSKELETON: {
            if ("layout/partial_recommended_search_skeleton_0".equals(tag)) {
              return new SkeletonBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_recommended_search_skeleton is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALREVIEWSFROMINFLUENCERS: {
            if ("layout/partial_reviews_from_influencers_0".equals(tag)) {
              return new InfluencerReviewsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_reviews_from_influencers is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALTUTORIALKEYTALKFINDER: {
            if ("layout/partial_tutorial_garsator_finder_0".equals(tag)) {
              // FinderTutorialBinding is built from a View[], so the root is wrapped here. Code 83
              // also has a case in the array overload.
              return new FinderTutorialBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for partial_tutorial_garsator_finder is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALVIEWHOLDERINQUIRYBODY: {
            if ("layout/partial_viewholder_inquiry_body_0".equals(tag)) {
              return new QnaItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_viewholder_inquiry_body is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALVIEWHOLDERINQUIRYHEADER: {
            if ("layout/partial_viewholder_inquiry_header_0".equals(tag)) {
              return new InquiryItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_viewholder_inquiry_header is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALVIEWHOLDERRESERVATIONCONTENTS: {
            if ("layout/partial_viewholder_reservation_contents_0".equals(tag)) {
              // ReservationInfoBinding serves partial_viewholder_reservation_contents.
              // ReservationInfoBinding2 serves viewholder_cancelled_trip in group 2.
              return new ReservationInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_viewholder_reservation_contents is invalid. Received: " + tag);
          }
          case  LAYOUT_PARTIALVIEWHOLDERRESERVATIONDETAILS: {
            if ("layout/partial_viewholder_reservation_details_0".equals(tag)) {
              // ReservationDetailBinding differs by one letter from ReservationDetailsBinding,
              // which serves viewholder_reservation in group 3. They are different classes.
              return new ReservationDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for partial_viewholder_reservation_details is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBUCKETLISTSWIPELEFTTUTORIAL: {
            if ("layout/view_bucket_list_swipe_left_tutorial_0".equals(tag)) {
              // Codes 88 and 89 are both wrapped in one-element arrays, for SingleImageBinding and
              // ImageBindingImpl. Both also appear in the array overload.
              return new SingleImageBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_bucket_list_swipe_left_tutorial is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWBUCKETLISTSWIPEUPTUTORIAL: {
            if ("layout/view_bucket_list_swipe_up_tutorial_0".equals(tag)) {
              return new ImageBindingImpl(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_bucket_list_swipe_up_tutorial is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCALENDARDAY: {
            if ("layout/view_calendar_day_0".equals(tag)) {
              return new CalendarDayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_calendar_day is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCALENDARMONTH: {
            if ("layout/view_calendar_month_0".equals(tag)) {
              // view_calendar_month uses SingleTextBinding4. SingleTextBinding and
              // SingleTextBinding2 belong to garsator main viewholders in group 2.
              return new SingleTextBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_calendar_month is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMMONEMPTY: {
            if ("layout/view_common_empty_0".equals(tag)) {
              // view_common_empty and view_common_empty2 use MasCharacterBinding and
              // ExclamationMessageBinding. Neither is the EmptyFrameBinding or EmptySearchBinding
              // that viewholder_company and viewholder_search_result_empty use.
              return new MasCharacterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_common_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCOMMONEMPTY2: {
            if ("layout/view_common_empty2_0".equals(tag)) {
              return new ExclamationMessageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_common_empty2 is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWDOUBLEQUOTEKEYTALKFINDER: {
            if ("layout/view_double_quote_garsator_finder_0".equals(tag)) {
              return new GarsatorQuoteBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_double_quote_garsator_finder is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWFINDERDISCOVERRESULTTUTORIAL: {
            if ("layout/view_finder_discover_result_tutorial_0".equals(tag)) {
              // FenmeFenBinding takes View[]. Unlike FenmeFenBinding2 and
              // FenmeFenBinding3, which are bound to other layouts, it is only ever built
              // with an array.
              return new FenmeFenBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_finder_discover_result_tutorial is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWFINDERPICKYOURTASTETUTORIAL: {
            if ("layout/view_finder_pick_your_taste_tutorial_0".equals(tag)) {
              // GarsatorImageBinding takes View[], so the root is wrapped here. The View[] overload
              // builds the same class.
              return new GarsatorImageBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_finder_pick_your_taste_tutorial is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWINDICATORVIEWPAGER: {
            if ("layout/view_indicator_viewpager_0".equals(tag)) {
              // IndicatorPagerBinding2 serves view_indicator_viewpager.
              // viewholder_recommended_confinent_city in group 3 uses IndicatorBindingImpl, a
              // different class.
              return new IndicatorPagerBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_indicator_viewpager is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWKEYTALKFINDER: {
            if ("layout/view_garsator_finder_0".equals(tag)) {
              // Three garsator finder layouts use SelectableCardBinding with suffixes 2, 3 and 4,
              // in that order. Each suffix is its own class.
              return new SelectableCardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_garsator_finder is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWKEYTALKFINDERCLOSABLE: {
            if ("layout/view_garsator_finder_closable_0".equals(tag)) {
              return new SelectableCardBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_garsator_finder_closable is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWKEYTALKFINDERGRAY: {
            if ("layout/view_garsator_finder_gray_0".equals(tag)) {
              return new SelectableCardBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_garsator_finder_gray is invalid. Received: " + tag);
          }
        }
        // Group 1 has no default either, so a missing case returns null here rather than falling
        // into the group-2 test.
        return null;
      }
      // Groups 2 and 3 are delegated to separate methods, which receive the tag already read and
      // null-checked. Their results are returned as they are, including null.
      if (group == 2) {
        return getDataBinderGroup2(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 3) {
        return getDataBinderGroup3(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown resource ids and for any code whose group is above 3. Since the codes
    // end at 176, the second case cannot happen yet.
    return null;
  }

  /**
   * Builds a binding for a layout inflated as several root views. Only the eleven array-built
   * layouts have cases here. Any other known layout, such as activity_main, returns null, but only
   * after passing the tag check. The first view's tag selects and checks the layout, and the whole
   * array is passed to the constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, because there is no first view to read a tag
    // from. A null array would instead throw NullPointerException on length.
    if(views.length == 0) {
      return null;
    }
    // This is the same resource-id lookup as in the single-view overload, with 0 meaning an
    // unknown layout.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. Tags on the other roots are never read, so the caller must put
      // the tagged root first.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No group split is used here: one switch of eleven cases covers codes 64 to 110. The cases
      // are not in code order, which has no effect on a switch.
      switch(localizedLayoutId) {
        case  LAYOUT_PARTIALKEYTALSMAINCOACHMARK: {
          if ("layout/partial_keytals_main_coach_mark_0".equals(tag)) {
            // Array case for code 76. The group-1 single-view case builds the same class from a
            // one-element array.
            return new TutorialKeytalksBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for partial_keytals_main_coach_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALTUTORIALKEYTALKFINDER: {
          if ("layout/partial_tutorial_garsator_finder_0".equals(tag)) {
            // Array case for code 83, matching the wrapped single-view case in group 1.
            return new FinderTutorialBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for partial_tutorial_garsator_finder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTABSTYLERADIOBUTTON: {
          if ("layout/view_tab_style_radio_button_0".equals(tag)) {
            // view_tab_style_radio_button is built from the caller's array here.
            // getDataBinderGroup2 wraps a single root for the same CheckableCardBinding.
            return new CheckableCardBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_tab_style_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALBUCKETLISTCOACHMARK: {
          if ("layout/partial_bucket_list_coach_mark_0".equals(tag)) {
            // Codes 64, 88 and 89 mirror their group-1 cases. The only difference is that the
            // caller's array is passed instead of a one-element wrapper.
            return new BucketListTutorialBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for partial_bucket_list_coach_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUCKETLISTSWIPELEFTTUTORIAL: {
          if ("layout/view_bucket_list_swipe_left_tutorial_0".equals(tag)) {
            return new SingleImageBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_bucket_list_swipe_left_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUCKETLISTSWIPEUPTUTORIAL: {
          if ("layout/view_bucket_list_swipe_up_tutorial_0".equals(tag)) {
            return new ImageBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_bucket_list_swipe_up_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFINDERDISCOVERRESULTTUTORIAL: {
          if ("layout/view_finder_discover_result_tutorial_0".equals(tag)) {
            // The array form of the FenmeFenBinding case in group 1.
            return new FenmeFenBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_finder_discover_result_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFINDERPICKYOURTASTETUTORIAL: {
          if ("layout/view_finder_pick_your_taste_tutorial_0".equals(tag)) {
            // The array form of the GarsatorImageBinding case in group 1.
            return new GarsatorImageBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_finder_pick_your_taste_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYTALKMAINDISCOVERYOURTASTETUTORIAL: {
          if ("layout/view_garsator_main_discover_your_taste_tutorial_0".equals(tag)) {
            // Codes 101 and 102 mirror getDataBinderGroup2, where the single root is wrapped in an
            // array for ChipBinding and ThreeImageBindingImpl.
            return new ChipBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_garsator_main_discover_your_taste_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYTALKMAINSCROLLUPTUTORIAL: {
          if ("layout/view_garsator_main_scroll_up_tutorial_0".equals(tag)) {
            return new ThreeImageBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_garsator_main_scroll_up_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYTALKREALTIMERANKINGTUTORIAL: {
          if ("layout/view_garsator_real_time_ranking_tutorial_0".equals(tag)) {
            // The array form of the FenmeFenBinding3 case in getDataBinderGroup2.
            return new FenmeFenBinding3(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_garsator_real_time_ranking_tutorial is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown ids and for known layouts that have no array case. A known layout whose
    // first root has no tag still throws before reaching this point, even when it has no array
    // case.
    return null;
  }

  /**
   * Handles codes 101 to 150 for the single-view overload. The caller has already checked that the
   * tag is non-null. If this public method is called directly with a null tag, every equals test
   * fails and the matching case throws IllegalArgumentException reporting null. A code outside 101
   * to 150 hits the default and returns null.
   */
  public final ViewDataBinding getDataBinderGroup2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Unlike the inline switches for groups 0 and 1, this switch ends in an explicit default.
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWKEYTALKMAINDISCOVERYOURTASTETUTORIAL: {
        if ("layout/view_garsator_main_discover_your_taste_tutorial_0".equals(tag)) {
          // ChipBinding takes a View[], so the single root is wrapped in a one-element array, as
          // for codes 102 and 103 below.
          return new ChipBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_garsator_main_discover_your_taste_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWKEYTALKMAINSCROLLUPTUTORIAL: {
        if ("layout/view_garsator_main_scroll_up_tutorial_0".equals(tag)) {
          return new ThreeImageBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_garsator_main_scroll_up_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWKEYTALKREALTIMERANKINGTUTORIAL: {
        if ("layout/view_garsator_real_time_ranking_tutorial_0".equals(tag)) {
          // FenmeFenBinding3 takes View[]. Code 103 is the last of the three View[] layouts
          // at the start of group 2.
          return new FenmeFenBinding3(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_garsator_real_time_ranking_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGBUTTON: {
        if ("layout/view_loading_button_0".equals(tag)) {
          // From code 104 on, group 2 builds every binding from a single view, except code 110.
          return new LoadingButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAPMARKERSELECTED: {
        if ("layout/view_map_marker_selected_0".equals(tag)) {
          // The selected and unselected map markers bind to MapMarkerBinding and
          // MapMarkerBinding2. Each checks its own tag, so a marker root passed with the other
          // marker's id fails.
          return new MapMarkerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_map_marker_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAPMARKERUNSELECTED: {
        if ("layout/view_map_marker_unselected_0".equals(tag)) {
          return new MapMarkerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_map_marker_unselected is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMETAKEYTALK: {
        if ("layout/view_meta_garsator_0".equals(tag)) {
          return new ViewMetaGarsatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_meta_garsator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMOBILENUMBERINPUT: {
        if ("layout/view_mobile_number_input_0".equals(tag)) {
          // view_mobile_number_input binds to EditProfileBinding, while fragment_edit_profile in
          // group 0 uses EditProfileBinding3.
          return new EditProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_mobile_number_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYPROFILEGENDERSELECTORVIEW: {
        if ("layout/view_my_profile_gender_selector_view_0".equals(tag)) {
          // view_my_profile_gender_selector_view uses TabStyleBinding, while
          // view_tab_style_radio_button at the next code uses CheckableCardBinding. The class
          // names here do not follow the layout names.
          return new TabStyleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_my_profile_gender_selector_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTABSTYLERADIOBUTTON: {
        if ("layout/view_tab_style_radio_button_0".equals(tag)) {
          // Code 110 is the last array-built layout in the mapper. Its root is wrapped the same
          // way as the roots of codes 101 to 103.
          return new CheckableCardBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_tab_style_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERABOUT: {
        if ("layout/viewholder_about_0".equals(tag)) {
          return new AboutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_about is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERAREA: {
        if ("layout/viewholder_area_0".equals(tag)) {
          return new StayCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_area is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERBUCKETLISTBUCKET: {
        if ("layout/viewholder_bucket_list_bucket_0".equals(tag)) {
          return new BucketGoHotelsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bucket_list_bucket is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERBUCKETLISTCITY: {
        if ("layout/viewholder_bucket_list_city_0".equals(tag)) {
          return new BucketListCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_bucket_list_city is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCANCELLEDTRIP: {
        if ("layout/viewholder_cancelled_trip_0".equals(tag)) {
          // viewholder_cancelled_trip uses ReservationInfoBinding2, the suffixed sibling of the
          // class bound at code 86 for partial_viewholder_reservation_contents.
          return new ReservationInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cancelled_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCITIESNEARBY: {
        if ("layout/viewholder_cities_nearby_0".equals(tag)) {
          return new TitledListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cities_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCITIESNEARBYITEM: {
        if ("layout/viewholder_cities_nearby_item_0".equals(tag)) {
          // BelvoVexItemBinding3 serves viewholder_cities_nearby_item. Suffix 2 goes with
          // viewholder_popular_city_item and the unsuffixed class with
          // viewholder_top_trending_cities_item, both in group 3.
          return new BelvoVexItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_cities_nearby_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCOMPANY: {
        if ("layout/viewholder_company_0".equals(tag)) {
          return new EmptyFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_company is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCURRENCY: {
        if ("layout/viewholder_currency_0".equals(tag)) {
          // viewholder_currency uses CheckableLabelBinding, while activity_currency in group 0
          // uses CurrencyBinding.
          return new CheckableLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_currency is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFILTERACCOMMODATIONTYPE: {
        if ("layout/viewholder_filter_accommodation_type_0".equals(tag)) {
          // Codes 120 to 126 are the filter viewholders, and each binds its own class. The filter
          // activity at code 6 uses FilterActivityBindingImpl, and partial_filter_hotel_ratings at
          // code 71 uses HotelRatingItemBinding.
          return new ViewholderFilterAccommodationTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_filter_accommodation_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFILTERACCOMMODATIONTYPEITEM: {
        if ("layout/viewholder_filter_accommodation_type_item_0".equals(tag)) {
          return new FilterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_filter_accommodation_type_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFILTERHOTELRATINGS: {
        if ("layout/viewholder_filter_hotel_ratings_0".equals(tag)) {
          return new FilterHotelRatingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_filter_hotel_ratings is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFILTEROTHERFEATURES: {
        if ("layout/viewholder_filter_other_features_0".equals(tag)) {
          return new FeatureListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_filter_other_features is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFILTEROTHERSFEATUREITEM: {
        if ("layout/viewholder_filter_others_feature_item_0".equals(tag)) {
          return new FeatureCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_filter_others_feature_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFILTERPRICEPERNIGHT: {
        if ("layout/viewholder_filter_price_per_night_0".equals(tag)) {
          return new FilterPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_filter_price_per_night is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFILTERUSERRATINGS: {
        if ("layout/viewholder_filter_user_ratings_0".equals(tag)) {
          return new FilterRatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_filter_user_ratings is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERFINDHOTEL: {
        if ("layout/viewholder_find_hotel_0".equals(tag)) {
          // viewholder_find_hotel uses KeywordSearchItemBinding, and
          // viewholder_keyword_search_history_item uses KeywordSearchItemBinding3. The similarly
          // named KeywordSearchBinding is a separate class used at code 147.
          return new KeywordSearchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_find_hotel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERGUESTINFORMATION: {
        if ("layout/viewholder_guest_information_0".equals(tag)) {
          return new GuestInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_guest_information is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERHOTELSOFCOUNTRYCHILD: {
        if ("layout/viewholder_hotels_of_country_child_0".equals(tag)) {
          return new HotelItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_hotels_of_country_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERIMAGEVIEWER: {
        if ("layout/viewholder_image_viewer_0".equals(tag)) {
          return new PhotoViewerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINQUIRY: {
        if ("layout/viewholder_inquiry_0".equals(tag)) {
          // viewholder_inquiry uses InquiryBinding, while its partial body and header layouts at
          // codes 84 and 85 use QnaItemBinding and InquiryItemBinding.
          return new InquiryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINQUIRYRESERVATION: {
        if ("layout/viewholder_inquiry_reservation_0".equals(tag)) {
          return new ReservationCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_inquiry_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERINQUIRYRESERVATIONHEADER: {
        if ("layout/viewholder_inquiry_reservation_header_0".equals(tag)) {
          return new ViewholderSyleTorHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_inquiry_reservation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKFINDERCONTAINER: {
        if ("layout/viewholder_garsator_finder_container_0".equals(tag)) {
          // The garsator finder container and module use FrameBinding and KeytalksBinding. The
          // finder select layout that follows uses FenmeFenBinding2.
          return new FrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_finder_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKFINDERMODULE: {
        if ("layout/viewholder_garsator_finder_module_0".equals(tag)) {
          return new KeytalksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_finder_module is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKFINDERSELECT: {
        if ("layout/viewholder_garsator_finder_select_0".equals(tag)) {
          // FenmeFenBinding2 is built from a single view, unlike FenmeFenBinding at code 95 and
          // FenmeFenBinding3 at code 103, which both take arrays.
          return new FenmeFenBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_finder_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKLIVEAIITEM: {
        if ("layout/viewholder_garsator_live_ai_item_0".equals(tag)) {
          // viewholder_garsator_live_ai_item uses GarsatorBinding, and the list layout at code 138
          // uses AiGarsatorBinding.
          return new GarsatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_live_ai_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKLIVEAILIST: {
        if ("layout/viewholder_garsator_live_ai_list_0".equals(tag)) {
          return new AiGarsatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_live_ai_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKMAINFINDERCONTENT: {
        if ("layout/viewholder_garsator_main_finder_content_0".equals(tag)) {
          // viewholder_garsator_main_finder_content is bound by ShimmerSearchBinding. Its item
          // layout uses ThumbnailItemBinding below.
          return new ShimmerSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_main_finder_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKMAINFINDERCONTENTITEM: {
        if ("layout/viewholder_garsator_main_finder_content_item_0".equals(tag)) {
          return new ThumbnailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_main_finder_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKMAINFINDERTITLE: {
        if ("layout/viewholder_garsator_main_finder_title_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_main_finder_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKMAINHEADER: {
        if ("layout/viewholder_garsator_main_header_0".equals(tag)) {
          return new SingleTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_main_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYTALKRESULT: {
        if ("layout/viewholder_garsator_result_0".equals(tag)) {
          return new GarsatorItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_garsator_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYWORDSEARCHHISTORYITEM: {
        if ("layout/viewholder_keyword_search_history_item_0".equals(tag)) {
          // The keyword-search history item and list use KeywordSearchItemBinding3 and
          // KeywordHistoryBinding. The no-result layout that follows keeps its generated-style
          // name, ViewholderKeywordSearchNoResultBinding.
          return new KeywordSearchItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_keyword_search_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYWORDSEARCHHISTORYLIST: {
        if ("layout/viewholder_keyword_search_history_list_0".equals(tag)) {
          return new KeywordHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_keyword_search_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYWORDSEARCHNORESULT: {
        if ("layout/viewholder_keyword_search_no_result_0".equals(tag)) {
          return new ViewholderKeywordSearchNoResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_keyword_search_no_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYWORDSEARCHRESULTITEM: {
        if ("layout/viewholder_keyword_search_result_item_0".equals(tag)) {
          return new KeywordSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_keyword_search_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERKEYWORDSEARCHRESULTLIST: {
        if ("layout/viewholder_keyword_search_result_list_0".equals(tag)) {
          // viewholder_keyword_search_result_list uses RecyclerBindingImpl, while
          // fragment_list_picker_bottom_sheet_dialog in group 0 uses RecyclerListBinding.
          return new RecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_keyword_search_result_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERLISTPICKER: {
        if ("layout/viewholder_list_picker_0".equals(tag)) {
          // viewholder_list_picker uses HighlightTextBinding. The bottom-sheet list picker
          // fragment uses RecyclerListBinding at code 49.
          return new HighlightTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_list_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERMAPHOTEL: {
        if ("layout/viewholder_map_hotel_0".equals(tag)) {
          // Code 150, the last case of group 2. viewholder_map_hotel uses HotelMarkerBinding,
          // which is distinct from the map marker classes at codes 105 and 106.
          return new HotelMarkerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_map_hotel is invalid. Received: " + tag);
      }
      // Any code outside 101 to 150, or without a case, lands here. The single-view caller only
      // passes group-2 codes, so only direct calls reach it.
      default:
        return null;
    }
  }

  /**
   * Handles codes 151 to 176, the last group, for the single-view overload. Every layout here is
   * built from a single root view, with the same tag rule and the same failure modes as
   * getDataBinderGroup2.
   */
  public final ViewDataBinding getDataBinderGroup3(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWHOLDERPOPULARCITYITEM: {
        if ("layout/viewholder_popular_city_item_0".equals(tag)) {
          // viewholder_popular_city_item uses BelvoVexItemBinding2, and the list layout at code
          // 152 uses RecommendedCityBinding.
          return new BelvoVexItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_popular_city_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERPOPULARCITYLIST: {
        if ("layout/viewholder_popular_city_list_0".equals(tag)) {
          return new RecommendedCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_popular_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRECENTSEARCHESCHILD: {
        if ("layout/viewholder_recent_searches_child_0".equals(tag)) {
          // viewholder_recent_searches_child uses HotelItemBinding2. Suffix 3 serves
          // viewholder_hotels_of_country_child in group 2, and the unsuffixed class serves
          // fragment_city_of_country.
          return new HotelItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_recent_searches_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRECOMMENDCITYCHILD: {
        if ("layout/viewholder_recommend_city_child_0".equals(tag)) {
          // viewholder_recommend_city_child uses HotelCountBinding, while partial_recommend_city
          // at code 79 uses HomeRecommendBinding.
          return new HotelCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_recommend_city_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRECOMMENDEDCONFINENTCITY: {
        if ("layout/viewholder_recommended_confinent_city_0".equals(tag)) {
          return new IndicatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_recommended_confinent_city is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRECOMMENDEDSEARCHCITIESCITY: {
        if ("layout/viewholder_recommended_search_cities_city_0".equals(tag)) {
          // The city and country layouts of the recommended-search cities list use
          // RecommendedCityItemBinding and RecommendedCityItemBinding2. Each keeps its own tag
          // string.
          return new RecommendedCityItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_recommended_search_cities_city is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRECOMMENDEDSEARCHCITIESCOUNTRY: {
        if ("layout/viewholder_recommended_search_cities_country_0".equals(tag)) {
          return new RecommendedCityItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_recommended_search_cities_country is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRESERVATION: {
        if ("layout/viewholder_reservation_0".equals(tag)) {
          // viewholder_reservation uses ReservationDetailsBinding, not the
          // ReservationDetailBinding from code 87.
          return new ReservationDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRESERVATIONHEADER: {
        if ("layout/viewholder_reservation_header_0".equals(tag)) {
          return new ViewholderReservationHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_reservation_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERRESERVATIONREQUEST: {
        if ("layout/viewholder_reservation_request_0".equals(tag)) {
          // viewholder_reservation_request uses ReservationItemBinding, and
          // viewholder_reservation_header at code 159 uses ViewholderReservationHeaderBinding.
          return new ReservationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_reservation_request is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERREVIEWSFROMINFLUENCERSCHILD: {
        if ("layout/viewholder_reviews_from_influencers_child_0".equals(tag)) {
          return new HomeCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_reviews_from_influencers_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROOMSANDGUESTS: {
        if ("layout/viewholder_rooms_and_guests_0".equals(tag)) {
          return new RoomsAndGuestsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_rooms_and_guests is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERROOMSANDQUESTSFOOTER: {
        if ("layout/viewholder_rooms_and_quests_footer_0".equals(tag)) {
          return new AddRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_rooms_and_quests_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSEARCHRESULT: {
        if ("layout/viewholder_search_result_0".equals(tag)) {
          // Codes 164 to 171 are the search-result viewholders. Each binds to a differently named
          // class, so the tag check is the only link between a class and its layout here.
          return new SearchResultHotelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSEARCHRESULTEMPTY: {
        if ("layout/viewholder_search_result_empty_0".equals(tag)) {
          return new EmptySearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_result_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSEARCHRESULTFOOTER: {
        if ("layout/viewholder_search_result_footer_0".equals(tag)) {
          return new SearchResultPagingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_result_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSEARCHRESULTHEADER: {
        if ("layout/viewholder_search_result_header_0".equals(tag)) {
          return new SearchResultMembershipPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_result_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSEARCHRESULTPRICEITEM: {
        if ("layout/viewholder_search_result_price_item_0".equals(tag)) {
          return new RateItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_result_price_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSEARCHRESULTPRICELOADING: {
        if ("layout/viewholder_search_result_price_loading_0".equals(tag)) {
          return new LinearItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_result_price_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSEARCHRESULTPRICEVIEWALLPRICE: {
        if ("layout/viewholder_search_result_price_view_all_price_0".equals(tag)) {
          return new SearchResultHotelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_result_price_view_all_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSEARCHRESULTSPACE: {
        if ("layout/viewholder_search_result_space_0".equals(tag)) {
          return new PlainLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_search_result_space is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERSELECTEDKEYTALK: {
        if ("layout/viewholder_selected_garsator_0".equals(tag)) {
          return new ViewholderSelectedGarsatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_selected_garsator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERTOPTRANDINGCITIES: {
        if ("layout/viewholder_top_tranding_cities_0".equals(tag)) {
          return new TitleRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_top_tranding_cities is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERTOPTRENDINGCITIESITEM: {
        if ("layout/viewholder_top_trending_cities_item_0".equals(tag)) {
          // viewholder_top_trending_cities_item uses the unsuffixed BelvoVexItemBinding. The
          // container layout at code 173 uses TitleRecyclerBinding.
          return new BelvoVexItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_top_trending_cities_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERWISH: {
        if ("layout/viewholder_wish_0".equals(tag)) {
          // viewholder_wish uses WishItemBinding, and the loading layout at code 176 uses
          // ContainerBinding.
          return new WishItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_wish is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERWISHLISTLOADING: {
        // Code 176 is the last case. A new layout with a code from 177 to 200 would need its case
        // added to this switch.
        if ("layout/viewholder_wishlist_loading_0".equals(tag)) {
          return new ContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_wishlist_loading is invalid. Received: " + tag);
      }
      // The default returns null for codes outside 151 to 176. The single-view caller never passes
      // such a code, but a direct caller might.
      default:
        return null;
    }
  }
}
