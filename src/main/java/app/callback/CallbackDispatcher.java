/*
 * One class implements many callback interfaces: RxJava functions, consumers and actions, Play
 * services task continuations, Firebase deferred handlers, ExoPlayer listener-set events,
 * transport-runtime critical sections and activity-result callbacks. Each instance pairs a target
 * object with an integer kind. Whichever interface method fires casts target to the type its
 * branch expects and runs that branch. accept, apply, execute and invoke choose a branch by kind,
 * and any unmatched kind falls to their default branch. The other methods ignore kind, so any kind
 * works for them. A kind paired with the wrong target type surfaces only as a ClassCastException
 * when the callback runs.
 */
package app.callback;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.paging.PagingData;

import com.amplifyframework.core.Action;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.gson.JsonObject;
import com.valrevo.staypia.StaypiaApp;
import com.valrevo.staypia.data.network.model.ConfigModel;
import com.valrevo.staypia.data.network.model.FinderResultListResponse;
import com.valrevo.staypia.data.network.model.HotelsResponse;
import com.valrevo.staypia.data.network.model.InquiryListResponse;
import com.valrevo.staypia.data.network.model.InquiryModel;
import com.valrevo.staypia.data.network.model.FenmeFenModuleModel;
import com.valrevo.staypia.data.network.model.FenmeFenResponse;
import com.valrevo.staypia.data.network.model.PaxInfoModel;
import com.valrevo.staypia.data.network.model.PromotionModel;
import com.valrevo.staypia.data.network.model.ReservationModel;
import com.valrevo.staypia.data.network.model.ReservationResponse;
import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.data.network.model.VoucherResponse;
import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;
import com.valrevo.staypia.ui.account.email_signin.EmailSignInViewModel;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.main.MainViewModel;
import com.valrevo.staypia.ui.main.bucket_list.BucketListTutorialViewModel;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.api.ApiDataSource;

import app.main.bucketlist.UiEvent;

import citycountry.CardElevationListener;
import citycountry.CityOfCountryFragment;
import citycountry.PriceSelectListener;
import citycountry.ResetViewAnimatorListener;

import app.dao.NationInfoDao;

import app.databinding.ActivityFenmeFenBinding;
import app.databinding.ActivityWebViewBinding;

import app.entity.NationInfoEntity;

import app.finder.FenmeFenModuleMapper;

import app.mapping.NationInfoMapper;

import app.model.Config;
import app.model.CurrencyType;
import app.model.Hotel;
import app.model.Inquiry;
import app.model.NationInfo;
import app.model.PaxInfo;
import app.model.Promotion;
import app.model.Reservation;
import app.model.TicketStatus;
import app.model.Voucher;

import app.repository.FinderRepository;
import app.repository.FinderResultRepository;
import app.repository.ListCacheRepository;

import app.usecase.SearchUseCase;

import app.util.ClickHelper;

import app.voucher.VoucherRepository;

import app.wishlist.WishListState;

import s1.r_2;

import v7.ReservationOwner;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.collections.CollectionsKt;

/**
 * Raw interface types mean every argument arrives as Object and is cast inside the branch, so the
 * compiler cannot check that the caller's stream element type matches the cast used here.
 */
public final class CallbackDispatcher implements SynchronizationGuard.CriticalSection, ListenerSet.Event,
        MediaSource.MediaSourceCaller, Deferred.DeferredHandler, Continuation, Action, Function, Consumer, BiConsumer,
        ActivityResultCallback {

  // Selects which of the callback bodies below runs for this instance.
  public final int kind;
  /**
   * Whatever object the selected branch reads or mutates; its runtime type must match the cast in
   * that branch, for example kind 17 passed to accept needs a SearchUseCase and kind 19 passed to
   * apply needs a VoucherRepository.
   */
  public final Object target;

  /**
   * Stores both values without validation, so a wrong pairing goes unnoticed until the callback
   * actually fires.
   */
  public CallbackDispatcher(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Used as a BiConsumer, which RxJava calls with either a value and a null error or a null value
   * and an error; both outcomes hide the loading indicator the same way.
   */
  @Override
  public final void accept(Object activity, Object vlContainer) {
    SignInPolicyAgreementViewModel this$0 = (SignInPolicyAgreementViewModel) target;
    ResponseModel response = (ResponseModel) activity;
    Throwable throwable = (Throwable) vlContainer;

    this$0.hideLoading();
  }

  /**
   * Consumer entry point; kinds 17, 21, 22, 24, 26, 27 and 28 have their own branches, and every
   * other kind runs the city-selection animation in default.
   */
  @Override
  public final void accept(Object t) {
    switch (kind) {
      case 17: {
        SearchUseCase useCase = (SearchUseCase) target;
        NationInfo nationInfo = (NationInfo) t;

        // Caches the received nation info locally with today's date attached; the insert is
        // subscribed with no callbacks, so the consumer returns without waiting for it.
        NationInfoDao dao = (NationInfoDao) useCase.dao;
        NationInfoMapper mapper = (NationInfoMapper) useCase.mapper;
        Objects.requireNonNull(mapper);

        // LocalDate.now() reads the device's default time zone, so the stored date follows the
        // local calendar day.
        LocalDate today = LocalDate.now();
        dao.insert(new NationInfoEntity(nationInfo.id, nationInfo.name, nationInfo.region,
              nationInfo.order, nationInfo.imageUrl, today)).subscribe();
        break;
      }

      case 21: {
        ReservationsViewModel this$0 = (ReservationsViewModel) target;
        Disposable disposable = (Disposable) t;

        // The argument is a Disposable, the value RxJava hands to subscription hooks, so the
        // loading state is shown as the request is subscribed.
        this$0.showLoading();
        break;
      }

      case 22: {
        EmailSignInViewModel this$0 = (EmailSignInViewModel) target;
        Throwable throwable = (Throwable) t;

        // Receives the failure and clears the loading flag; LiveData's setValue must run on the
        // main thread.
        this$0.isLoading.setValue(false);
        break;
      }

      case 24: {
        WishListViewModel this$0 = (WishListViewModel) target;
        PagingData wishHotels = (PagingData) t;

        // The new page data is published first and the state is moved to Empty afterwards.
        this$0.wishListItems.setValue(wishHotels);
        this$0.updateState(WishListState.Empty.INSTANCE);
        break;
      }

      case 26: {
        FenmeFenActivity this$0 = (FenmeFenActivity) target;
        CharSequence text = (CharSequence) t;

        // Text is written to the keyword field only while the activity's disposable is still live,
        // so emissions after disposal leave the binding untouched.
        if (this$0.disposable != null && !this$0.disposable.isDisposed()) {
          ((ActivityFenmeFenBinding) this$0.getBinding()).keywordText.setText(text);
        }
        break;
      }

      case 27: {
        MainViewModel this$0 = (MainViewModel) target;
        Config config = (Config) t;

        // An empty minVersion skips everything below, so neither the update event nor the launch
        // event is posted.
        if (config.minVersion.length() > 0) {
          // Compares the numeric codes versionCode derives from both version strings; when the
          // required code is strictly greater, only the update event is posted and no promotion or
          // launch event follows.
          boolean showToUpdate = this$0.versionCode(config.minVersion)
                > this$0.versionCode(StaypiaApp.Companion.getVersionName());
          if (showToUpdate) {
            LiveDataUtil.postEmptyValue(this$0.updateRequiredEvent);

          } else {
            // The promotion is considered only under a Korean locale; otherwise it is null and
            // control goes straight to the launch event.
            Promotion promotion = StaypiaApp.Companion.isKoreanLocale() ? config.krOpenPromotion : null;
            if (promotion != null) {
              LocalDate today = LocalDate.now();
              // Both bounds are inclusive: a promotion starting and ending on the same day shows
              // on that day.
              boolean showEvent = !today.isBefore(promotion.startDate)
                    && !today.isAfter(promotion.endDate);
              boolean notDisabled;
              SharedPreferences preference = this$0.preferences;

              // A stored date equal to today suppresses the promotion, while any other stored
              // date, or none, allows it; a value saved yesterday no longer blocks today. A
              // malformed stored string makes LocalDate.parse throw.
              String str = preference.getString("prefs_key_promotion_disabled_date", null);
              if (str != null) {
                notDisabled = !LocalDate.parse(str).isEqual(today);
              } else {
                notDisabled = true;
              }

              if (showEvent && notDisabled) {
                // The promotion value is set before the launch event is posted, so observers of
                // both can receive it first.
                this$0.promotionEvent.setValue(promotion);
              }
            }

            LiveDataUtil.postEmptyValue(this$0.launchEvent);
          }
        }
        break;
      }

      case 28: {
        BucketListTutorialViewModel this$0 = (BucketListTutorialViewModel) target;
        UiEvent uiEvent = (UiEvent) t;

        // Two-step tutorial: Intro advances to Guide, and Guide records completion in preferences
        // and then finishes; any other event, including Finished, changes nothing.
        if (uiEvent instanceof UiEvent.Intro) {
          this$0.setState(UiEvent.Guide.INSTANCE);

        } else if (uiEvent instanceof UiEvent.Guide) {
          this$0.tutorialComplete = true;
          ClickHelper.putTrue(this$0.preferences, "prefs_key_bucket_list_tutorial_complete");

          this$0.setState(UiEvent.Finished.INSTANCE);
        }
        break;
      }

      default: {
        CityOfCountryFragment this$0 = (CityOfCountryFragment) target;
        // The integer is the selected city position, and it also indexes the hotels list below, so
        // that list must hold at least position + 1 entries.
        int position = (Integer) t;

        this$0.selectCity(position);

        Hotel hotelOnSelectedAtCity = this$0.cityOfCountry.hotels.get(position);

        // Caps the animation at four price views. More than four rates gives indices 3 down to 0.
        // Otherwise it runs from size - 1 down, so 2 rates give 1 and 0, and 0 rates give -1,
        // which makes the loop run zero times.
        int limit = hotelOnSelectedAtCity.rates.size() > 4 ? 3
              : hotelOnSelectedAtCity.rates.size() - 1;

        List<Animator> animators = new ArrayList<>();

        // Animators are collected from index limit down to 0, so the sequence plays the highest
        // index first and ends on index 0; priceViews must hold at least limit + 1 views.
        for (int i = limit; i > -1; i--) {
          View priceView = ((View[]) this$0.priceViews.getValue())[i];
          // Each view flips about the X axis, turning to -90 while fading out, then jumping to 90
          // edge-on and invisible, and settling at 0 fully opaque; the six keyframes are spread
          // evenly over the 400 ms.
          ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                priceView,
                PropertyValuesHolder.ofFloat("rotationX",
                    -30F, -60F, -90F, 90F, 45F, 0F),
                PropertyValuesHolder.ofFloat("alpha",
                    0.4F, 0.25F, 0F, 0F, 0.3F, 1.0F));
          animator.setDuration(400);
          // Three listeners per animator, added in this order; the price-select and elevation
          // listeners both receive the same index i.
          animator.addListener(new PriceSelectListener(this$0, i));
          animator.addListener(new ResetViewAnimatorListener(priceView));
          animator.addListener(new CardElevationListener(i, this$0));
          animators.add(animator);
        }

        // playSequentially runs the animators one after another, so four views take 1.6 seconds in
        // total; the set is stored on the fragment before it starts.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animators);
        this$0.priceAnimator = animatorSet;
        animatorSet.start();
      }
    }
  }

  /**
   * Function entry point used as a mapper; kinds 11 to 19 have their own branches except 17, which
   * belongs to accept, and every other kind runs the cache branch in default.
   */
  @Override
  public final Object apply(Object value) {
    switch (kind) {
      case 11: {
        androidx.appcompat.widget.j_2 this$0 = (androidx.appcompat.widget.j_2) target;
        ConfigModel model = (ConfigModel) value;

        Objects.requireNonNull(this$0.v);

        // Flattens the network config into a Config; getAppVersion() must be non-null here or the
        // call chain throws.
        int errorCode = model.getErrorCode();
        String errorDesc = model.getErrorDesc();
        String aosMinVersion = model.getAppVersion().getAosMinVersion();
        PromotionModel krOpenPromotion = model.getKrOpenPromotion();
        // A response without a promotion yields null, which the launch flow in accept then skips.
        Promotion promotion = krOpenPromotion != null
              ? new Promotion(krOpenPromotion.getStartDate(), krOpenPromotion.getEndDate(),
                  krOpenPromotion.getUrl()) : null;
        return new Config(errorCode, errorDesc, aosMinVersion, promotion);
      }

      case 12: {
        FinderRepository this$0 = (FinderRepository) target;
        FinderResultListResponse response = (FinderResultListResponse) value;

        // Both finder repositories delegate to their own resultMapper for the same response type.
        return this$0.resultMapper.mapResults(response);
      }

      case 13: {
        FinderResultRepository this$0 = (FinderResultRepository) target;
        FinderResultListResponse response = (FinderResultListResponse) value;

        return this$0.resultMapper.mapResults(response);
      }

      case 14: {
        SearchUseCase this$0 = (SearchUseCase) target;
        HotelsResponse response = (HotelsResponse) value;

        // The use case's mapper field is cast to ReservationOwner, whose mapHotels produces the
        // emitted result.
        return ((ReservationOwner) this$0.mapper).mapHotels(response);
      }

      case 15: {
        ApiDataSource this$0 = (ApiDataSource) target;
        InquiryListResponse response = (InquiryListResponse) value;

        Iterable requests = response.getRequests();
        // collectionSizeOrDefault pre-sizes the list to the request count when the iterable is a
        // Collection, and to 10 otherwise.
        ArrayList<Inquiry> inquiries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requests, 10));
        nextRequest:
        for (InquiryModel model : (Iterable<InquiryModel>) requests) {
          // Every inquiry carries the response-level sub rather than a per-request value.
          String sub = response.getSub();
          Objects.requireNonNull(this$0.inquiryMapper);

          String requestId = model.getRequestId();
          // Finds the TicketStatus whose status string equals the model's; the labelled continue
          // moves to the next request as soon as one matches.
          for (TicketStatus status : TicketStatus.values()) {
            if (Objects.equals(status.getStatus(), model.getStatus())) {
              String category = model.getCategory();
              String content = model.getContent();
              OffsetDateTime createdAt = model.getCreatedAt();
              OffsetDateTime updatedAt = model.getUpdatedAt();
              inquiries.add(new Inquiry(requestId, sub, status, category, content, createdAt, updatedAt));
              continue nextRequest;
            }
          }
          // Reached only when no TicketStatus matches, so a single unknown status fails the whole
          // mapping instead of dropping that one entry.
          throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        return inquiries;
      }

      case 16: {
        ApiDataSource this$0 = (ApiDataSource) target;
        FenmeFenResponse response = (FenmeFenResponse) value;

        Iterable fenmeFenModules = response.getFenmeFenModules();
        ArrayList<Object> modules = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fenmeFenModules, 10));
        for (FenmeFenModuleModel model : (Iterable<FenmeFenModuleModel>) fenmeFenModules) {
          // Modules are mapped one-to-one in response order through the data source's module
          // mapper.
          modules.add(((FenmeFenModuleMapper) this$0.garsatorMapper).map(model));
        }
        return modules;
      }

      case 18: {
        ReservationOwner this$0 = (ReservationOwner) target;
        ReservationResponse response = (ReservationResponse) value;

        Iterable reservationInfo = response.getReservationInfo();
        ArrayList<Reservation> reservations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reservationInfo, 10));
        for (ReservationModel model : (Iterable<ReservationModel>) reservationInfo) {
          r_2 reservationMapper = (r_2) this$0.reservationMapper;
          Objects.requireNonNull(reservationMapper);

          String bookingCode = model.getBookingCode();
          String status = model.getStatus();
          String statusCode = model.getStatusCode();
          // Flags arrive as strings, and only an exact "Y" counts as true; null, "N" or a
          // lowercase "y" all give false. The same rule applies to availableCancel and
          // includeMeal.
          boolean checkinPassed = Objects.equals(model.getHasCheckinPassed(), "Y");
          LocalDate checkin = model.getCheckin();
          LocalDate checkout = model.getCheckout();
          int duration = model.getDuration();
          String hotelid = model.getHotelid();
          String hotelName = model.getHotelName();
          String cityName = model.getCityName();
          // A missing city name falls back to the country name, so cityName can equal countryName.
          if (cityName == null) {
            cityName = model.getCountryName();
          }
          String countryCode = model.getCountryCode();
          String countryName = model.getCountryName();
          String imageUrl = model.getImageUrl();
          String totalRoomPaxCnt = model.getTotalRoomPaxCnt();
          LocalDate bookingDate = model.getBookingDate();
          // Builds the cancel deadline only when both the date and the time are present; if either
          // is null, the deadline is null.
          LocalDateTime cancelDeadline = model.getCancelDeadlineDate() != null
                && model.getCancelDeadlineTime() != null
                ? LocalDateTime.of(model.getCancelDeadlineDate(), model.getCancelDeadlineTime()) : null;
          boolean availableCancel = Objects.equals(model.isAvailableCancel(), "Y");

          Iterable paxInfo = model.getPaxInfo();
          ArrayList<PaxInfo> paxInfoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paxInfo, 10));
          // Guest entries are copied field by field in the model's order, producing one PaxInfo
          // per PaxInfoModel.
          for (PaxInfoModel paxModel : (Iterable<PaxInfoModel>) paxInfo) {
            Objects.requireNonNull(reservationMapper.u);
            paxInfoList.add(new PaxInfo(paxModel.getPaxRoomNo(), paxModel.getFirstName(),
                  paxModel.getLastName(), paxModel.getGender(), paxModel.getNationalityCode(),
                  paxModel.getNationality()));
          }

          List<String> roomName = model.getRoomName();
          boolean includeMeal = Objects.equals(model.getIncludeMeal(), "Y");
          List<String> specialRequest = model.getSpecialRequest();
          float sellingAct = model.getSellingAct();
          CurrencyType sellingCurrency = CurrencyType.Companion.from(model.getSellingCurrency());
          float sellingDiscount = model.getSellingDiscount();
          // The Reservation constructor takes 24 positional values, so this argument order must
          // stay aligned with its parameter list.
          reservations.add(new Reservation(bookingCode, status, statusCode, checkinPassed, checkin, checkout,
                duration, hotelid, hotelName, cityName, countryCode, countryName, imageUrl, totalRoomPaxCnt,
                bookingDate, cancelDeadline, availableCancel, paxInfoList, roomName, includeMeal,
                specialRequest, sellingAct, sellingCurrency, sellingDiscount));
        }
        return reservations;
      }

      case 19: {
        VoucherRepository this$0 = (VoucherRepository) target;
        VoucherResponse response = (VoucherResponse) value;

        Objects.requireNonNull(this$0.voucherMapper);

        // Copies the PDF download URL and file name straight from the response.
        return new Voucher(response.getPdfDownloadUrl(), response.getPdfFileName());
      }

      default: {
        ListCacheRepository this$0 = (ListCacheRepository) target;
        List list = (List) value;

        // Saves the incoming list and then returns what the cache loads back, so the value passed
        // downstream comes from the cache, not from the input list.
        this$0.cache.save(list);
        return this$0.cache.load();
      }
    }
  }

  /**
   * Only RESULT_OK with a data Intent reaches the page; a cancelled result or missing data leaves
   * the web view untouched.
   */
  @Override
  public final void onActivityResult(Object activityResult) {
    WebViewActivity this$0 = (WebViewActivity) target;
    ActivityResult result = (ActivityResult) activityResult;

    boolean responseSuccess = result.getResultCode() == Activity.RESULT_OK
          && result.getData() != null;
    if (responseSuccess) {
      Intent data = result.getData();

      JsonObject resultJson = new JsonObject();
      // If the rooms extra is absent, the JavaScript function is still called, with an empty
      // object {}.
      String roomSetting = data.getStringExtra("rooms");
      if (roomSetting != null) {
        resultJson.addProperty("rooms", roomSetting);
      }

      ((ActivityWebViewBinding) this$0.getBinding()).webView
              .loadUrl("javascript:updateRoomSelectView(" + resultJson.toString() + ")");
    }
  }

  /**
   * CriticalSection body run under the transport runtime's SynchronizationGuard. Kind 0 returns
   * the event store's cleanUp result, and every other kind reschedules work and returns null.
   */
  @Override
  public final Object execute() {
    switch (kind) {
      case 0: {
        EventStore this$0 = (EventStore) target;

        return this$0.cleanUp();
      }

      default: {
        WorkInitializer this$0 = (WorkInitializer) target;

        // Each active context loaded from the store is handed to the scheduler with 1 as its int
        // argument.
        for (TransportContext context : this$0.store.loadActiveContexts()) {
          this$0.scheduler.schedule(context, 1);
        }

        break;
      }
    }

    return null;
  }

  /**
   * Action that completes the emitter held as target; the isDisposed check keeps a disposed
   * downstream from being signalled.
   */
  @Override
  public final void call() {
    CompletableEmitter emitter = (CompletableEmitter) target;

    // The compiled code casts to CompletableCreate.Emitter, which is package-private in RxJava.
    CompletableEmitter createEmitter = emitter;

    if (!createEmitter.isDisposed()) {
      createEmitter.onComplete();
    }
  }

  /**
   * Runs when the deferred AnalyticsConnector becomes available. It registers the listener under
   * the "clx" origin and falls back to "crash". Only when one of these registrations succeeds does
   * it install the breadcrumb and event-logging receivers.
   */
  @Override
  public final void handle(Provider handleProvider) {
    AnalyticsDeferredProxy this$0 = (AnalyticsDeferredProxy) target;

    Objects.requireNonNull(this$0);

    Logger logger = Logger.getLogger();
    logger.d("AnalyticsConnector now available.");
    AnalyticsConnector analyticsConnector = (AnalyticsConnector) handleProvider.get();
    CrashlyticsOriginAnalyticsEventLogger eventLogger = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);
    CrashlyticsAnalyticsListener analyticsConnectorListener = new CrashlyticsAnalyticsListener();
    AnalyticsConnector.AnalyticsConnectorHandle analyticsConnectorHandle = analyticsConnector.registerAnalyticsConnectorListener("clx", analyticsConnectorListener);
    // A null handle means registration under "clx" failed; the "crash" origin is tried next, and
    // the warning is logged only when that fallback succeeds. Level 3 is Log.DEBUG.
    if (analyticsConnectorHandle == null) {
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                null);
      }

      analyticsConnectorHandle = analyticsConnector.registerAnalyticsConnectorListener("crash", analyticsConnectorListener);
      if (analyticsConnectorHandle != null) {
        Log.w("FirebaseCrashlytics",
                "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                null);
      }
    }

    if (analyticsConnectorHandle != null) {
      logger.d("Registered Firebase Analytics listener.");
      BreadcrumbAnalyticsEventReceiver breadcrumbReceiver = new BreadcrumbAnalyticsEventReceiver();
      TimeUnit timeUnit = TimeUnit.MILLISECONDS;
      // Wraps the origin event logger with a 500 millisecond timeout.
      BlockingAnalyticsEventLogger crashlyticsOriginEventListener = new BlockingAnalyticsEventLogger(eventLogger, 500, timeUnit);

      Object lock = this$0;
      // Handlers already stored in breadcrumbHandlerList are handed to the receiver before the receiver and listener
      // are published, all under the lock on this$0.
      synchronized (lock) {
        for (BreadcrumbHandler breadcrumbHandler : (ArrayList<BreadcrumbHandler>) this$0.breadcrumbHandlerList) {
          breadcrumbReceiver.registerBreadcrumbHandler(breadcrumbHandler);
        }

        analyticsConnectorListener.setBreadcrumbEventReceiver(breadcrumbReceiver);
        analyticsConnectorListener.setCrashlyticsOriginEventReceiver(crashlyticsOriginEventListener);
        this$0.breadcrumbSource = breadcrumbReceiver;
        this$0.analyticsEventLogger = crashlyticsOriginEventListener;
      }
      return;
    }

    // Reached only when both registrations returned null.
    logger.w(
            "Could not register Firebase Analytics listener; a listener is already registered.",
            null);
  }

  /**
   * Copies the task's outcome into the completion source, the result on success and the exception
   * otherwise. The unsuccessful branch requires a non-null exception, because requireNonNull
   * throws before setException is reached.
   */
  @Override
  public final Object then(Task task) {
    TaskCompletionSource source = (TaskCompletionSource) target;

    ExecutorService executor = Utils.TASK_CONTINUATION_EXECUTOR_SERVICE;
    if (task.isSuccessful()) {
      source.setResult(task.getResult());
    } else {
      Exception exception = task.getException();
      Objects.requireNonNull(exception);
      source.setException(exception);
    }

    return null;
  }

  /**
   * ListenerSet event. Kind 3 delivers the stored audio attributes and kind 4 the stored cues to
   * each player listener; any other kind calls j0 on each analytics listener.
   */
  @Override
  public final void invoke(Object p1) {
    switch (kind) {
      case 3: {
        AudioAttributes listener = (AudioAttributes) target;
        Player.Listener playerListener = (Player.Listener) p1;

        playerListener.onAudioAttributesChanged(listener);
        break;
      }

      case 4: {
        CueGroup listener = (CueGroup) target;
        Player.Listener playerListener = (Player.Listener) p1;

        playerListener.onCues(listener);
        break;
      }

      default: {
        AnalyticsListener analyticsListener = (AnalyticsListener) p1;

        analyticsListener.j0();
        break;
      }
    }
  }
}
