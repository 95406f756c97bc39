/*
 * Bundles many unrelated callbacks into one class: each instance pairs a receiver object with an
 * integer kind, and the methods that serve several uses switch on that kind to choose how to cast
 * the receiver and the argument and what to run. The handled work includes RxJava error routing
 * for network failures, chaining an email sign-in, sign-up and wish-list state updates, a
 * home-tutorial state machine, a gzip JSON POST for a transport backend, grouping cursor rows into
 * a map, mapping network responses into models, passing activity-result dates into a web view,
 * player listener notifications and committing keyboard content into a view. Methods with no
 * switch ignore kind and cast the receiver directly. The only state is the two final fields, so
 * correctness depends on building each instance with a receiver whose runtime type matches the
 * branch that its interface method will reach; a mismatch surfaces as a ClassCastException when
 * the callback first fires.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import androidx.lifecycle.MutableLiveData;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.devmenu.DeveloperMenu;
import com.amplifyframework.devmenu.DeveloperMenuActivity;
import com.google.firebase.encoders.EncodingException;
import com.valrevo.staypia.StaypiaApp;
import com.valrevo.staypia.data.network.NetworkConnectionException;
import com.valrevo.staypia.data.network.model.HotelsResponse;
import com.valrevo.staypia.data.network.model.FenmeFenContentModel;
import com.valrevo.staypia.data.network.model.GarsatorMainResponse;
import com.valrevo.staypia.data.network.model.MainFeedDataModel;
import com.valrevo.staypia.data.network.model.MainFeedModel;
import com.valrevo.staypia.data.network.model.MainFeedResponse;
import com.valrevo.staypia.ui.account.bookings.cancelled_trips.CancelledTripsViewModel;
import com.valrevo.staypia.ui.account.email_signin.EmailSignInViewModel;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;
import com.valrevo.staypia.ui.finder.FenmeFenViewModel;
import com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel;
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel;
import com.valrevo.staypia.ui.main.home.HomeTutorialViewModel;

import app.callback.ArgCallback;
import app.callback.ArgConsumer;
import app.currency.CurrencyLiveDataConsumer;
import app.databinding.WebViewActivityBinding;
import app.handlers.CallbackHandler;
import app.util.ClickHelper;
import app.home.tutorial.HomeFragment;
import app.home.tutorial.LoadStateType;
import app.model.IxdeVo;
import app.model.IxdeVoResult;
import app.model.IxdeVoResultData;
import app.model.Garsator;
import app.model.FenmeFenContent;
import app.model.GarsatorMain;
import app.model.MainHotel;
import app.model.WishHotel2;
import app.task.CancelCallback;
import app.task.Task;
import app.tracking.TaskCallback;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.util2.AppUtils;
import app.webview.HotelLikeAction;
import app.wishlist.WishListState;

import auth.AuthRepository;
import auth.SessionCombiner;
import auth.SignInErrorMapper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import cct.TransportBackend;
import kotlin.collections.CollectionsKt;
import config.ConfigStore;
import contentmapping.GarsatorContentMapper;
import data.AppPreferences;
import disposable.AuthEvent;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import encoding.CursorLogger;
import eventstore.CursorMapper;
import executors.ExecutorHolder;
import extractor.OffsetSource;
import extractor.SeekHelper;
import feed.FeedLoader;
import feedmapping.Logger2;
import functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import holder.Holder;
import hotel.ReservationOwner;
import inputcontent.ContentInput;
import inputcontent.StateRestorer;
import kotlin.jvm.internal.Intrinsics;
import garsator.GarsatorLoader;
import keytalkmapping.GarsatorMainMapper;
import listeners.ListenerGroup;
import logging.Logger;
import logmodel.JsonParser;
import logmodel.ParsedResponse;
import mapping.KeytalkItemMapper;
import modules.ModuleMapper;
import notify.Notifier;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import playback.PlayerEventData;
import progress.ProgressListener;
import io.reactivex.rxjava3.core.Single;
import registry.Registry;
import runner.Defaults;
import app.callback.TaskRunner;
import app.misc.AppSchedulers;
import search.SearchUseCase;
import session.Styleable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;
import kotlin.Pair;
import ui.base.BaseViewModel;
import viewcompat.ContentPayload;
import viewcompat.ViewHelper;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback implementation; the behaviour is chosen by kind, the receiver is held in target.
public final class CallbackDispatcher implements StateRestorer, DeveloperMenu.HideAction, CursorMapper.RowSetExtractor,
        ListenerGroup.Listener, SeekHelper.OffsetProvider, Notifier.Listener2, ProgressListener, TaskCallback,
        CancelCallback, Consumer<Object>, Function, Action, ActivityResultCallback, Registry.Callback {
    /**
     * Selects the branch in accept, apply and invoke; a value with no matching case runs that
     * method's default branch and its default casts, so an unlisted kind does not fail early.
     */
    public final int kind;
    /**
     * Receiver for every branch; its runtime type must match the cast of the branch chosen by
     * kind, since nothing checks it at construction.
     */
    public final Object target;

    /**
     * Stores both values without validation, so a wrong pairing of target and kind is found only
     * when a callback runs.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Delegates the position unchanged to the target's offsetAt, so the offset comes entirely from
     * that source.
     */
    @Override
    public final long getOffset(long position) {
        return ((OffsetSource) target).offsetAt(position);
    }

    /**
     * Notifies the target listener that the work was cancelled; the Task argument plays no part in
     * the result.
     */
    @Override
    public final void onCancel(Task task) {
        TaskRunner.Listener listener = (TaskRunner.Listener) target;
        int flag = Defaults.FLAG;
        listener.onCancelled();
    }

    /**
     * Forwards the bundle as given, null included, to the holder's delegate, which does the actual
     * restore.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        ((Holder) target).delegate.restoreState(bundle);
    }

    /**
     * Counts the target latch down once and returns null; a latch created with a count of 1
     * releases its waiters on the first call, while a count of 2 needs two calls.
     */
    @Override
    public final Object await(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) target;
        ExecutorService executorService = ExecutorHolder.INSTANCE;
        countDownLatch.countDown();
        return null;
    }

    /**
     * Two-argument result/error callback: in both branches the loading indicator is hidden,
     * whether the first argument holds a result or the second holds a throwable.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 17: {
                CancelledTripsViewModel cancelledTripsViewModel = (CancelledTripsViewModel) this.target;
                List list = (List) obj;
                Throwable th = (Throwable) obj2;
                // checkNotNullParameter throws a NullPointerException when the target is null, so
                // hideLoading is reached only with a real view model.
                Intrinsics.checkNotNullParameter(cancelledTripsViewModel, "this$0");
                cancelledTripsViewModel.hideLoading();
                return;
            }
            default: {
                BucketListViewModel bucketListViewModel = (BucketListViewModel) this.target;
                IxdeVo ixdeVo = (IxdeVo) obj;
                Throwable th = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(bucketListViewModel, "this$0");
                bucketListViewModel.hideLoading();
                return;
            }
        }
    }

    /**
     * Single-argument consumer whose meaning depends on kind, from global error handling to
     * LiveData updates and state transitions.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Classifies an RxJava error: an UndeliverableException sends the network-error
            // broadcast only when its direct cause is a NetworkConnectionException; a
            // CompositeException sends one broadcast per network exception it contains, so two
            // network errors plus one other error send two broadcasts; any other throwable only
            // has its stack trace printed.
            case 12: {
                StaypiaApp staypiaApp = (StaypiaApp) this.target;
                Throwable th = (Throwable) obj;
                StaypiaApp.Companion companion = StaypiaApp.Companion;
                Intrinsics.checkNotNullParameter(staypiaApp, "this$0");
                if (!(th instanceof UndeliverableException)) {
                    if (!(th instanceof CompositeException)) {
                        th.printStackTrace();
                        return;
                    }
                    // Only the top level of the composite is scanned; a network exception nested
                    // deeper inside a member does not trigger a broadcast.
                    Iterable iterable = ((CompositeException) th).getExceptions();
                    Intrinsics.checkNotNullExpressionValue(iterable, "it.exceptions");
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Throwable th2 = (Throwable) it.next();
                        if (th2 instanceof NetworkConnectionException) {
                            // LocalBroadcastManager delivers the intent within the process only,
                            // to receivers registered for this action string.
                            LocalBroadcastManager.getInstance(staypiaApp.getApplicationContext()).sendBroadcast(new Intent("intent_filter_network_connection_error"));
                        }
                    }
                    return;
                } else if (!(th.getCause() instanceof NetworkConnectionException)) {
                    return;
                } else {
                    LocalBroadcastManager.getInstance(staypiaApp.getApplicationContext()).sendBroadcast(new Intent("intent_filter_network_connection_error"));
                    return;
                }
            }
            // Starts an email sign-in from an email/password pair, building the RxJava chain by
            // hand and subscribing to it immediately.
            case 18: {
                EmailSignInViewModel emailSignInViewModel = (EmailSignInViewModel) this.target;
                Pair credentials = (Pair) obj;
                CompositeDisposable disposables = emailSignInViewModel.getDisposables();
                AuthRepository authRepository = emailSignInViewModel.repository;
                String email = (String) credentials.getFirst();
                String password = (String) credentials.getSecond();
                Single signIn = authRepository.signIn(email, password);
                SignInErrorMapper errorMapper = SignInErrorMapper.INSTANCE;
                // The error mapper acts as the resume function, so a failed sign-in is replaced by
                // whatever Single the mapper returns for that error.
                Single resumed = new SingleResumeNext<>(signIn, errorMapper);
                AppSchedulers schedulers = AppSchedulers.INSTANCE;
                // Switching to the main scheduler here means the success, error and final
                // consumers below all run on the main thread, which LiveData.setValue requires.
                Single observeOn = resumed.observeOn(AppSchedulers.INSTANCE.getMainScheduler());
                ArgCallback successCallback = new ArgCallback(emailSignInViewModel, 14);
                SingleDoOnSuccess doOnSuccess = new SingleDoOnSuccess<>(observeOn, successCallback);
                CallbackHandler errorHandler = new CallbackHandler(emailSignInViewModel, 26);
                // Because the error hook wraps the success hook, an exception thrown by the
                // success callback also reaches this error handler before the observer sees it.
                Single doOnError = new SingleDoOnError<>(doOnSuccess, errorHandler);
                MutableLiveData<Boolean> loading = emailSignInViewModel.loading;
                CurrencyLiveDataConsumer loadingConsumer = new CurrencyLiveDataConsumer(loading, 1);
                ArgConsumer argConsumer = new ArgConsumer(emailSignInViewModel, 22);
                // The observer sends a success value to the consumer built on the loading LiveData
                // and an error to the view model's error consumer.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(loadingConsumer, argConsumer);
                doOnError.subscribe(observer);
                // Adding the observer to the view model's composite means disposing that composite
                // cancels an in-flight sign-in; without it the chain would keep running and
                // posting after the view model is gone.
                DisposableKt.plusAssign(disposables, observer);
                return;
            }
            // Receives the result of an email check: the confirm-error state always mirrors the
            // value, and only on false are the duplicate-email message and the email error flag
            // set as well.
            case 19: {
                EmailSignUpViewModel emailSignUpViewModel = (EmailSignUpViewModel) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(emailSignUpViewModel, "this$0");
                emailSignUpViewModel.confirmErrorState.setValue(bool);
                // A null Boolean is stored in confirmErrorState first and then throws a
                // NullPointerException on unboxing here, so the error states stay unchanged.
                if (!bool.booleanValue()) {
                    emailSignUpViewModel.errorCodeState.setValue(com.valrevo.staypia.R.string.email_register_user_with_email_already_exists);
                    emailSignUpViewModel.emailErrorState.setValue(Boolean.TRUE);
                    return;
                }
                return;
            }
            // The Boolean argument is not consulted; the action depends only on whether the
            // wishHotel LiveData currently holds a value, and with none nothing happens.
            case 21: {
                WebViewViewModel webViewViewModel = (WebViewViewModel) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(webViewViewModel, "this$0");
                WishHotel2 wishHotel = webViewViewModel.wishHotel.getValue();
                if (wishHotel != null) {
                    // The hotel request with its like action is issued before the hotel is added
                    // to the wish list.
                    webViewViewModel.requestHotel(wishHotel, new HotelLikeAction(wishHotel));
                    webViewViewModel.addWish(wishHotel);
                    return;
                }
                return;
            }
            // Any auth event, whatever its content, switches loading4 to true.
            case 23: {
                FenmeFenViewModel fenmeFenViewModel = (FenmeFenViewModel) this.target;
                AuthEvent authEvent = (AuthEvent) obj;
                Intrinsics.checkNotNullParameter(fenmeFenViewModel, "this$0");
                fenmeFenViewModel.loading4.setValue(Boolean.TRUE);
                return;
            }
            // Wraps the failure in a WishListState.Failure event for observers; a null throwable
            // is rejected by the expression check before posting.
            case 24: {
                BaseViewModel zaldeLorViewModel = (ZaldeLorViewModel) this.target;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(zaldeLorViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(th, "it");
                zaldeLorViewModel.postEvent(new WishListState.Failure(th));
                return;
            }
            // Any auth event starts the robot animation on the home fragment.
            case 27: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                AuthEvent authEvent = (AuthEvent) obj;
                HomeFragment.HomeFragmentCompanion homeFragmentCompanion = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.startRobotAnimation();
                return;
            }
            // Tutorial state machine: Started sets the state to Completed; Completed stores the
            // completion flag, posts Dismissed and resets to Idle; Loading posts Dismissed;
            // Dismissed posts Shown; Shown marks the tutorial as shown; Idle and any other type do
            // nothing.
            default: {
                HomeTutorialViewModel homeTutorialViewModel = (HomeTutorialViewModel) this.target;
                LoadStateType loadStateType = (LoadStateType) obj;
                Intrinsics.checkNotNullParameter(homeTutorialViewModel, "this$0");
                if (loadStateType instanceof LoadStateType.Started) {
                    homeTutorialViewModel.setState(LoadStateType.Completed.INSTANCE);
                    return;
                } else if (loadStateType instanceof LoadStateType.Completed) {
                    // After the flag is written, the field is read back from the same key with
                    // default false, so tutorialComplete reflects what the preferences actually
                    // return rather than a local assumption.
                    ClickHelper.putTrue(homeTutorialViewModel.preferences, "prefs_key_home_tutorial_complete");
                    SharedPreferences sharedPreferences = homeTutorialViewModel.preferences;
                    Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
                    homeTutorialViewModel.tutorialComplete = sharedPreferences.getBoolean("prefs_key_home_tutorial_complete", false);
                    homeTutorialViewModel.postEvent(LoadStateType.Dismissed.INSTANCE);
                    homeTutorialViewModel.setState(LoadStateType.Idle.INSTANCE);
                    return;
                } else if (loadStateType instanceof LoadStateType.Idle) {
                    return;
                } else {
                    if (loadStateType instanceof LoadStateType.Loading) {
                        homeTutorialViewModel.postEvent(LoadStateType.Dismissed.INSTANCE);
                        return;
                    } else if (loadStateType instanceof LoadStateType.Dismissed) {
                        homeTutorialViewModel.postEvent(LoadStateType.Shown.INSTANCE);
                        return;
                    } else if (!(loadStateType instanceof LoadStateType.Shown)) {
                        return;
                    } else {
                        homeTutorialViewModel.homeTutorialShown = true;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Function used in reactive map steps; kind chooses among a network request, cursor grouping,
     * sign-in zipping and several response-to-model mappings.
     */
    @Override
    public final Object apply(Object obj) {
        // Checked exceptions from the transport request are rethrown without being declared.
        try {
            switch (this.kind) {
                // Sends the request payload as gzip-compressed JSON in a POST and returns a
                // Response holding the status code, an optional redirect URL and the server's
                // requested wait before the next request.
                case 3: {
                    TransportBackend transportBackend = (TransportBackend) this.target;
                    TransportBackend.Request request = (TransportBackend.Request) obj;
                    Objects.requireNonNull(transportBackend);
                    Logger.debug("Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // Connect timeout is fixed at 30000 ms (30 seconds), while the read timeout
                    // comes from the backend's configured value.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(transportBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so 301, 302 and 307 reach the
                    // status check below and are returned with their Location for the caller to
                    // act on.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is added only when the request carries a key; with null
                    // the request goes out without it.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream is closed first and
                    // writes its trailer before the response code is requested; the body must be
                    // complete before the server can answer.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        transportBackend.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.Response(400, null, 0L);
                    }
                    // An IOException from here on is not caught locally and leaves through the
                    // outer rethrow instead of becoming a status Response.
                    int responseCode = httpURLConnection.getResponseCode();
                    Logger.debug("Status Code: %d", responseCode);
                    Logger.info("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logger.info("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        // A redirect with no Location header makes the URL constructor throw,
                        // which propagates out of apply instead of yielding a Response.
                        URL url = new URL(httpURLConnection.getHeaderField("Location"));
                        return new TransportBackend.Response(responseCode, url, 0L);
                    } else if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the response declares gzip encoding;
                    // otherwise the raw stream is parsed, and the wait time is taken from the
                    // parsed JSON.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        long nextRequestWaitMillis = ((ParsedResponse) JsonParser.parse(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                        return new TransportBackend.Response(responseCode, null, nextRequestWaitMillis);
                    }
                }
                // Groups cursor rows into the target map by the id in column 0, each id keeping a
                // set of (column 1, column 2) rows; rows (7,a,1), (7,b,2), (9,a,1) give 7 →
                // {(a,1),(b,2)} and 9 → {(a,1)}. The map is mutated in place and null is returned.
                case 4: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    CursorLogger defaultLogger = CursorMapper.DEFAULT_LOGGER;
                    // Reading starts from the cursor's current position and leaves it after the
                    // last row; the cursor is not closed here.
                    while (cursor.moveToNext()) {
                        long rowId = cursor.getLong(0);
                        // The long id is boxed to Long for both get and put, so the map's keys
                        // must be Long for later lookups to match.
                        Set set = (Set) map.get(rowId);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(rowId, set);
                        }
                        String key = cursor.getString(1);
                        String value = cursor.getString(2);
                        set.add(new CursorMapper.Row(key, value));
                    }
                    return null;
                }
                // Pairs the sign-in result with the first item of a newly created session source,
                // mapped through the preferences callback, and combines the two with
                // SessionCombiner.
                case 13: {
                    AppPreferences appPreferences = (AppPreferences) this.target;
                    AuthSignInResult authSignInResult = (AuthSignInResult) obj;
                    Intrinsics.checkNotNullParameter(appPreferences, "this$0");
                    Intrinsics.checkNotNullParameter(authSignInResult, "it");
                    Single resultSingle = Single.just(authSignInResult);
                    Styleable styleable = new Styleable();
                    ObservableCreate sessionSource = new ObservableCreate<>(styleable);
                    ArgCallback argCallback = new ArgCallback(appPreferences, 9);
                    // firstOrError makes the zipped Single fail with NoSuchElementException if the
                    // session source completes without emitting.
                    return Single.zip(resultSingle, new ObservableMap<>(sessionSource, argCallback).firstOrError(), SessionCombiner.INSTANCE);
                }
                // Mapping is delegated entirely to the use case's reservation owner; this branch
                // only casts and null-checks.
                case 14: {
                    SearchUseCase searchUseCase = (SearchUseCase) this.target;
                    HotelsResponse hotelsResponse = (HotelsResponse) obj;
                    Intrinsics.checkNotNullParameter(searchUseCase, "this$0");
                    Intrinsics.checkNotNullParameter(hotelsResponse, "it");
                    return ((ReservationOwner) searchUseCase.reservationOwner).map(hotelsResponse);
                }
                // Converts the main response into a GarsatorMain made of a top-level item list and
                // a list of finder contents.
                case 15: {
                    GarsatorLoader garsatorLoader = (GarsatorLoader) this.target;
                    GarsatorMainResponse garsatorMainResponse = (GarsatorMainResponse) obj;
                    Intrinsics.checkNotNullParameter(garsatorLoader, "this$0");
                    Intrinsics.checkNotNullParameter(garsatorMainResponse, "it");
                    GarsatorMainMapper garsatorMainMapper = (GarsatorMainMapper) garsatorLoader.mapper;
                    Objects.requireNonNull(garsatorMainMapper);
                    Iterable garsatorList = garsatorMainResponse.getGarsatorList();
                    // Garsator lists and finder contents keep the response order. Every finder
                    // content gets its own freshly mapped garsator list.
                    ArrayList<Garsator> keytalks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(garsatorList, 10));
                    for (JsonObject garsatorJson : (Iterable<JsonObject>) garsatorList) {
                        keytalks.add(((KeytalkItemMapper) garsatorMainMapper.itemMapper).map(garsatorJson));
                    }
                    Iterable fenmeFenContentList = garsatorMainResponse.getFenmeFenContentList();
                    ArrayList<FenmeFenContent> finderContents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fenmeFenContentList, 10));
                    for (FenmeFenContentModel model : (Iterable<FenmeFenContentModel>) fenmeFenContentList) {
                        GarsatorContentMapper contentMapper = (GarsatorContentMapper) garsatorMainMapper.contentMapper;
                        // requireNonNull on the content mapper runs once per content model, so an
                        // empty content list never reaches this check.
                        Objects.requireNonNull(contentMapper);
                        Intrinsics.checkNotNullParameter(model, "model");
                        String title = model.getTitle();
                        String garsatorCategory = model.getGarsatorCategory();
                        Iterable contentGarsatorList = model.getGarsatorList();
                        ArrayList contentKeytalks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentGarsatorList, 10));
                        for (JsonObject garsatorJson : (Iterable<JsonObject>) contentGarsatorList) {
                            contentKeytalks.add(contentMapper.itemMapper.map(garsatorJson));
                        }
                        finderContents.add(new FenmeFenContent(title, garsatorCategory, contentKeytalks));
                    }
                    return new GarsatorMain(keytalks, finderContents);
                }
                // Converts a feed response into an IxdeVo, flattening each module and its data
                // items into result objects.
                case 16: {
                    FeedLoader feedLoader = (FeedLoader) this.target;
                    MainFeedResponse mainFeedResponse = (MainFeedResponse) obj;
                    Intrinsics.checkNotNullParameter(feedLoader, "this$0");
                    Intrinsics.checkNotNullParameter(mainFeedResponse, "response");
                    Logger2 feedMapper = (Logger2) feedLoader.feedMapper;
                    Objects.requireNonNull(feedMapper);
                    String moreKey = mainFeedResponse.getMoreKey();
                    Iterable result = mainFeedResponse.getResult();
                    // Output lists are pre-sized from the input and keep the response order. An
                    // empty result gives a IxdeVo with an empty list and the response's
                    // moreKey.
                    ArrayList<IxdeVoResult> feedResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
                    Iterator it = result.iterator();
                    while (it.hasNext()) {
                        MainFeedModel mainFeedModel = (MainFeedModel) it.next();
                        ModuleMapper moduleMapper = (ModuleMapper) feedMapper.mapper;
                        Objects.requireNonNull(moduleMapper);
                        Intrinsics.checkNotNullParameter(mainFeedModel, "model");
                        String moduleType = mainFeedModel.getModuleType();
                        String title = mainFeedModel.getTitle();
                        // Every optional string on a module is replaced by "" when null, so the
                        // result objects never receive null for these fields.
                        String str = title == null ? "" : title;
                        String subTitle = mainFeedModel.getSubTitle();
                        String str2 = subTitle == null ? "" : subTitle;
                        String imageUrl = mainFeedModel.getImageUrl();
                        String str3 = imageUrl == null ? "" : imageUrl;
                        String videoUrl = mainFeedModel.getVideoUrl();
                        String str4 = videoUrl == null ? "" : videoUrl;
                        String mp4Url = mainFeedModel.getMp4Url();
                        String str5 = mp4Url == null ? "" : mp4Url;
                        String description = mainFeedModel.getDescription();
                        String str6 = description == null ? "" : description;
                        String destination = mainFeedModel.getDestination();
                        String str7 = destination == null ? "" : destination;
                        String destinationName = mainFeedModel.getDestinationName();
                        String str8 = destinationName == null ? "" : destinationName;
                        String profileUrl = mainFeedModel.getProfileUrl();
                        String str9 = profileUrl == null ? "" : profileUrl;
                        Iterable data = mainFeedModel.getData();
                        ArrayList<IxdeVoResultData> dataResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                        for (MainFeedDataModel mainFeedDataModel : (Iterable<MainFeedDataModel>) data) {
                            // Fails with a NullPointerException when the module mapper has no
                            // config store; the check runs once per data item, so an empty data
                            // list skips it.
                            Objects.requireNonNull((ConfigStore) moduleMapper.configStore);
                            Intrinsics.checkNotNullParameter(mainFeedDataModel, "model");
                            int ciCode = mainFeedDataModel.getCiCode();
                            int staypiaCiCode = mainFeedDataModel.getStaypiaCiCode();
                            String bdCategory = mainFeedDataModel.getBdCategory();
                            String str10 = bdCategory == null ? "" : bdCategory;
                            String cdNickname = mainFeedDataModel.getCdNickname();
                            String str11 = cdNickname == null ? "" : cdNickname;
                            int cdIdx = mainFeedDataModel.getCdIdx();
                            // countryName is passed on as received and may stay null, unlike the
                            // other string fields.
                            String countryName = mainFeedDataModel.getCountryName();
                            String bdCountryCode = mainFeedDataModel.getBdCountryCode();
                            // Country code falls back from the bd code to the cd code and then to
                            // "USA" when both are null.
                            if (bdCountryCode == null) {
                                bdCountryCode = mainFeedDataModel.getCdCountryCode();
                                if (bdCountryCode == null) {
                                    bdCountryCode = "USA";
                                }
                            }
                            // Upper-casing with Locale.ROOT gives the same result on every device
                            // locale, so "kr" becomes "KR" even where locale-specific casing rules
                            // differ.
                            String str12 = bdCountryCode.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(str12, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                            String title2 = mainFeedDataModel.getTitle();
                            String str13 = title2 == null ? "" : title2;
                            String subTitle2 = mainFeedDataModel.getSubTitle();
                            String str14 = subTitle2 == null ? "" : subTitle2;
                            String destination2 = mainFeedDataModel.getDestination();
                            String str15 = destination2 == null ? "" : destination2;
                            String staypiaCityName = mainFeedDataModel.getStaypiaCityName();
                            String str16 = staypiaCityName == null ? "" : staypiaCityName;
                            String iconUrl = mainFeedDataModel.getIconUrl();
                            String str17 = iconUrl == null ? "" : iconUrl;
                            String videoUrl2 = mainFeedDataModel.getVideoUrl();
                            String str18 = videoUrl2 == null ? "" : videoUrl2;
                            String imageUrl2 = mainFeedDataModel.getImageUrl();
                            dataResults.add(new IxdeVoResultData(ciCode, staypiaCiCode, str10, str11, cdIdx, countryName, str12, str13, str14, str15, str16, str17, str18, imageUrl2 == null ? "" : imageUrl2));
                        }
                        feedResults.add(new IxdeVoResult(moduleType, str, str2, str3, str4, str5, str6, str7, str8, str9, dataResults));
                    }
                    return new IxdeVo(moreKey, feedResults);
                }
                // Sets the target hotel's isWishHotel from whether the id list contains its id
                // (equals-based), then returns that same mutated object rather than a copy.
                case 22: {
                    WishHotel2 wishHotel = (WishHotel2) this.target;
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(wishHotel, "$wishHotel");
                    Intrinsics.checkNotNullParameter(list, "wishHotelIdList");
                    wishHotel.isWishHotel = list.contains(wishHotel.id);
                    return wishHotel;
                }
                // Returns whether the list contains the hotel's id, leaving the hotel itself
                // unchanged.
                default: {
                    MainHotel mainHotel = (MainHotel) this.target;
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(mainHotel, "$hotel");
                    Intrinsics.checkNotNullParameter(list, "it");
                    return Boolean.valueOf(list.contains(mainHotel.getId()));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the calendar screen's result and, only for RESULT_OK (-1) with data present, passes
     * the selected dates to the page loaded in the web view.
     */
    @Override
    public final void onActivityResult(Object obj) {
        WebViewActivity webViewActivity = (WebViewActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        WebViewActivity.WebViewLauncher webViewLauncher = WebViewActivity.Companion;
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                JsonObject jsonObject = new JsonObject();
                Serializable checkInExtra = intent.getSerializableExtra("check_in");
                LocalDate localDate = null;
                boolean isLocalDate = checkInExtra instanceof LocalDate;
                Object checkInValue = checkInExtra;
                // An extra that is absent or of another type is treated as missing, so no checkin
                // property is added.
                if (!isLocalDate) {
                    checkInValue = null;
                }
                LocalDate localDate2 = (LocalDate) checkInValue;
                if (localDate2 != null) {
                    // Dates are formatted with ISO_DATE, yielding the year-month-day form the page
                    // receives.
                    DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_DATE;
                    Intrinsics.checkNotNullExpressionValue(dateTimeFormatter, "ISO_DATE");
                    jsonObject.addProperty("checkin", AppUtils.formatDateWith(localDate2, dateTimeFormatter));
                }
                Serializable checkOutExtra = intent.getSerializableExtra("check_out");
                if (checkOutExtra instanceof LocalDate) {
                    localDate = (LocalDate) checkOutExtra;
                }
                LocalDate localDate3 = localDate;
                if (localDate3 != null) {
                    DateTimeFormatter dateTimeFormatter2 = DateTimeFormatter.ISO_DATE;
                    Intrinsics.checkNotNullExpressionValue(dateTimeFormatter2, "ISO_DATE");
                    jsonObject.addProperty("checkout", AppUtils.formatDateWith(localDate3, dateTimeFormatter2));
                }
                // With neither extra present the page still gets called, with an empty object
                // "{}".
                String jsonString = jsonObject.toString();
                ((WebViewActivityBinding) webViewActivity.getBinding()).wvWebviewContents.loadUrl("javascript:updateCalendarView(" + jsonString + ")");
            }
        }
    }

    /**
     * Notifies one Player.Listener; kind chooses between a media-metadata change and a stored
     * event.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 5: {
                // The metadata is read from the player at call time, so each listener gets the
                // current value rather than a copy taken at construction.
                com.google.android.exoplayer2.ExoPlayerImpl.ComponentListener eventSource = (com.google.android.exoplayer2.ExoPlayerImpl.ComponentListener) this.target;
                ((Player.Listener) obj).onMediaMetadataChanged(eventSource.this$0.mediaMetadata);
                return;
            }
            default: {
                // Every listener receives the same event data object that was captured in target.
                PlayerEventData eventData = (PlayerEventData) this.target;
                ((Player.Listener) obj).a(eventData);
                return;
            }
        }
    }

    /**
     * Handles content committed by an input method, turning it into a receive-content call on the
     * target view; true means the view consumed all of it.
     */
    @Override
    public final boolean onCommitContent(ContentInput contentInput, int flags, Bundle bundle) {
        View view = (View) this.target;
        // From API 25 on, flag bit 1 (INPUT_CONTENT_GRANT_READ_URI_PERMISSION) asks for read
        // access to be granted first; if requestPermission throws, the content is rejected with
        // false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                contentInput.info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInput.info.getInputContentInfo();
            // The caller's bundle is copied rather than modified, and a new one is created when
            // none was given, before the content info is attached under the extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(contentInput.info.getDescription(), new ClipData.Item(contentInput.info.getContentUri()));
        // API 31 and later use the API-backed builder; older versions use the legacy builder, both
        // given the same clip and source value.
        ContentPayload.Builder builder = Build.VERSION.SDK_INT >= 31 ? new ContentPayload.ApiBuilder(clipData, 2) : new ContentPayload.LegacyBuilder(clipData, 2);
        builder.setLinkUri(contentInput.info.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part that was not consumed, so null means everything
        // was taken and true is returned.
        return ViewHelper.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Closes the developer menu by finishing its activity.
     */
    @Override
    public final void hideDeveloperMenu() {
        ((DeveloperMenuActivity) this.target).finish();
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable,
     * checked ones included, is thrown unchanged; the RuntimeException return type only lets
     * callers write throw to end the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
