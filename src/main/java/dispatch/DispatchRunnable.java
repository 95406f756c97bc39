package dispatch;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FenmeFenBinding4;
import app.garsator.BucketListProfileFragment;
import app.garsator.main.RankingAnimationState;
import app.webview.WebViewBridge;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.PlaylistTimeline;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.gson.JsonObject;
import com.valrevo.staypia.data.network.model.ErrorHandleInterceptor;
import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;
import com.valrevo.staypia.ui.main.MainActivity;
import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity;

import itemanimation.FadeTranslateItemAnimator;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import fenmefen.FenmeFenSelectAdapter;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventCollection;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on the two captured arguments.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind comes last here but selects how run() casts first and second. Each case casts to fixed
     * types, so a mismatched pair fails with ClassCastException only when run.
     */
    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                androidx.constraintlayout.motion.widget.ViewTransition tagOwner = (androidx.constraintlayout.motion.widget.ViewTransition) this.first;
                View[] list = (View[]) this.second;
                // -1 marks a tag key as unused. Key mSetsTag gets the current nanoTime on every
                // view, and key mClearsTag is cleared to null.
                if (tagOwner.mSetsTag != -1) {
                    for (View view : list) {
                        view.setTag(tagOwner.mSetsTag, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagOwner.mClearsTag != -1) {
                    int length = list.length;
                    for (int i = 0; i < length; i++) {
                        list[i].setTag(tagOwner.mClearsTag, null);
                    }
                }
                return;
            }
            case 1: {
                androidx.fragment.app.strictmode.FragmentStrictMode.Policy policy = (androidx.fragment.app.strictmode.FragmentStrictMode.Policy) this.first;
                Violation violation = (Violation) this.second;
                androidx.fragment.app.strictmode.FragmentStrictMode strictMode = androidx.fragment.app.strictmode.FragmentStrictMode.INSTANCE;
                policy.getListener$fragment_release().onViolation(violation);
                return;
            }
            case 2: {
                ArrayList<Pair> callbacks = (ArrayList<Pair>) this.first;
                GraphRequestBatch requests = (GraphRequestBatch) this.second;
                // Every pair callback runs before the callbacks registered on requests.getCallbacks().
                for (Pair pair : callbacks) {
                    GraphRequest.Callback callback = (GraphRequest.Callback) pair.first;
                    callback.onCompleted((GraphResponse) pair.second);
                }
                for (GraphRequestBatch.Callback requestCallback : (ArrayList<GraphRequestBatch.Callback>) requests.getCallbacks()) {
                    requestCallback.onBatchCompleted(requests);
                }
                return;
            }
            case 3: {
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) this.first;
                AppEvent appEvent = (AppEvent) this.second;
                AppEventQueue eventQueue = AppEventQueue.INSTANCE;
                // When CrashShieldHandler.isObjectCrashing is true for this class, the case does
                // nothing. Any throwable below goes to CrashShieldHandler.handleThrowable instead of
                // escaping run(). Cases 4 and 6 use the same guard.
                if (CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    return;
                }
                try {
                    AppEventCollection collection = AppEventQueue.appEventCollection;
                    // The lookup and the add share the collection's monitor. When no state exists
                    // for the id, a new one is created for the event.
                    synchronized (collection) {
                        collection.addEvent(accessTokenAppId, appEvent);
                    }
                    // Over 100 queued entries triggers an immediate flushAndWait with
                    // EVENT_THRESHOLD, unless the mode is EXPLICIT_ONLY. Otherwise a single run of
                    // flushRunnable is scheduled 15 seconds out, and only while scheduledFuture is
                    // null, so repeated events never stack timers.
                    if (AppEventsLoggerImpl.Companion.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && AppEventQueue.appEventCollection.getEventCount() > 100) {
                        AppEventQueue.flushAndWait(FlushReason.EVENT_THRESHOLD);
                        return;
                    } else if (AppEventQueue.scheduledFuture == null) {
                        AppEventQueue.scheduledFuture = AppEventQueue.singleThreadExecutor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS);
                        return;
                    } else {
                        return;
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, AppEventQueue.class);
                    return;
                }
            }
            case 4: {
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) this.first;
                SessionEventsState appEvents = (SessionEventsState) this.second;
                AppEventQueue eventQueue = AppEventQueue.INSTANCE;
                if (CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    return;
                }
                try {
                    AppEventStore eventStore = AppEventStore.INSTANCE;
                    AppEventStore.persistEvents(accessTokenAppId, appEvents);
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, AppEventQueue.class);
                    return;
                }
            }
            case 5: {
                Integer appId = (Integer) this.first;
                List processedEvents = (List) this.second;
                // Proceeds only when appId is in RETRY_EVENTS_HTTP_RESPONSE and not in
                // ACCEPTABLE_HTTP_RESPONSE.
                if (CollectionsKt.contains(AppEventsConversionsAPITransformerWebRequests.ACCEPTABLE_HTTP_RESPONSE, appId) || !CollectionsKt.contains(AppEventsConversionsAPITransformerWebRequests.RETRY_EVENTS_HTTP_RESPONSE, appId)) {
                    return;
                }
                // After five re-insertions the list is cleared and the counter reset. Calls with
                // currentRetryCount at 0 through 4 add, and the sixth call clears instead.
                if (AppEventsConversionsAPITransformerWebRequests.currentRetryCount >= 5) {
                    AppEventsConversionsAPITransformerWebRequests.INSTANCE.getTransformedEvents().clear();
                    AppEventsConversionsAPITransformerWebRequests.currentRetryCount = 0;
                    return;
                }
                // Events go back in at the front, ahead of anything queued since.
                AppEventsConversionsAPITransformerWebRequests.INSTANCE.getTransformedEvents().addAll(0, processedEvents);
                AppEventsConversionsAPITransformerWebRequests.currentRetryCount++;
                return;
            }
            case 6: {
                InAppPurchaseBillingClientWrapper manager = (InAppPurchaseBillingClientWrapper) this.first;
                Runnable queryPurchaseHistoryRunnable = (Runnable) this.second;
                InAppPurchaseBillingClientWrapper.Companion companion = InAppPurchaseBillingClientWrapper.Companion;
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapper.class)) {
                    return;
                }
                try {
                    Set<String> pending = manager.historyPurchaseSet;
                    // querySkuDetailsAsync receives a copied list, so later changes to
                    // historyPurchaseSet do not alter what it was given.
                    manager.querySkuDetailsAsync("inapp", new ArrayList<>(pending), queryPurchaseHistoryRunnable);
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, InAppPurchaseBillingClientWrapper.class);
                    return;
                }
            }
            case 7: {
                String queriedEvent = (String) this.first;
                String buttonText = (String) this.second;
                ViewOnClickListener.Companion.processPredictedResult(queriedEvent, buttonText, new float[0]);
                return;
            }
            case 8: {
                ExoPlayerImpl player = (ExoPlayerImpl) this.first;
                ExoPlayerImplInternal.PlaybackInfoUpdate update = (ExoPlayerImplInternal.PlaybackInfoUpdate) this.second;
                // Subtracts the operations this update acknowledges. The rest of the block runs
                // only when pendingOperationAcks reaches zero, so updates that arrive while others
                // are pending only carry their pending* values forward into player fields.
                player.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (player.pendingOperationAcks == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // Going from a non-empty timeline to an empty one resets maskingWindowIndex to
                    // -1 and maskingWindowPositionMs to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The update must carry exactly one timeline per entry of
                        // player.mediaSourceHolderSnapshots, because they are copied across by index.
                        Assertions.checkState(timelines.size() == player.mediaSourceHolderSnapshots.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((ExoPlayerImpl.MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    // Stays at this sentinel unless a discontinuity is found below.
                    long positionDiscontinuityPositionUs = -9223372036854775807L;
                    boolean positionDiscontinuity = false;
                    if (player.pendingDiscontinuity) {
                        // A discontinuity means the update's period id or position differs from
                        // the current playback info. It is checked only when some update in the
                        // batch set pendingDiscontinuity.
                        positionDiscontinuity = !update.playbackInfo.periodId.equals(player.playbackInfo.periodId) || update.playbackInfo.discontinuityStartPositionUs != player.playbackInfo.positionUs;
                        if (positionDiscontinuity) {
                            // An empty timeline, or an ad period, uses the update's position as
                            // is. Otherwise the position is converted through
                            // periodPositionUsToWindowPositionUs for that timeline and period.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                positionDiscontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            } else {
                                PlaybackInfo playbackInfo = update.playbackInfo;
                                positionDiscontinuityPositionUs = player.periodPositionUsToWindowPositionUs(timeline, playbackInfo.periodId, playbackInfo.discontinuityStartPositionUs);
                            }
                        }
                    }
                    // pendingDiscontinuity is cleared before updatePlaybackInfo is called, so the
                    // next batch of updates starts without a pending discontinuity flag.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity, player.pendingDiscontinuityReason, positionDiscontinuityPositionUs, -1);
                    return;
                }
                return;
            }
            case 9: {
                DrmSessionEventListener.EventDispatcher drmEventDispatcher = (DrmSessionEventListener.EventDispatcher) this.first;
                DrmSessionEventListener drm = (DrmSessionEventListener) this.second;
                drm.K(drmEventDispatcher.windowIndex, drmEventDispatcher.mediaPeriodId);
                return;
            }
            case 10:
                Objects.requireNonNull((AdsMediaSource.AdPrepareListener) this.first);
                throw null;
            case 11: {
                VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) this.first;
                DecoderCounters counters = (DecoderCounters) this.second;
                Objects.requireNonNull(dispatcher);
                // Empty block acquires the counters' monitor to see their latest values.
                synchronized (counters) {
                }
                VideoRendererEventListener listener = dispatcher.listener;
                int value = Util.SDK_INT;
                listener.onVideoDisabled(counters);
                return;
            }
            case 12:
                ErrorHandleInterceptor.showErrorDescToast((ErrorHandleInterceptor) this.first, (ResponseModel) this.second);
                return;
            case 13: {
                WebBucketListProfileActivity activity = (WebBucketListProfileActivity) this.first;
                JsonObject jsonObject = (JsonObject) this.second;
                try {
                    // Any failure reading the url is logged through Timber, and share is not
                    // called.
                    String url = jsonObject.get("url").getAsString();
                    WebBucketListProfileActivity.share(activity, url);
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
            }
            case 14: {
                WebViewBridge bridge = (WebViewBridge) this.first;
                JsonObject jsonObject = (JsonObject) this.second;
                try {
                    bridge.trackAdjustEvent(jsonObject);
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
            }
            case 15: {
                WebViewActivity activity = (WebViewActivity) this.first;
                JsonObject jsonObject = (JsonObject) this.second;
                try {
                    // Both dates must be in ISO_DATE form. A parse failure is caught below, and
                    // nothing is launched.
                    Intent intent = SearchResultTravelDateActivity.INTENT_FACTORY.newIntent(activity,
                            LocalDate.parse(jsonObject.get("checkin").getAsString(), DateTimeFormatter.ISO_DATE),
                            LocalDate.parse(jsonObject.get("checkout").getAsString(), DateTimeFormatter.ISO_DATE));
                    activity.launcherOne.launch(intent);
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
            }
            case 16: {
                FenmeFenActivity activity = (FenmeFenActivity) this.first;
                FenmeFenSelectAdapter adapter = (FenmeFenSelectAdapter) this.second;
                FenmeFenActivity.Launcher launcher = FenmeFenActivity.launcher;
                ((FenmeFenBinding4) activity.getBinding()).recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                return;
            }
            case 17: {
                MainActivity activity = (MainActivity) this.first;
                RankingAnimationState state = (RankingAnimationState) this.second;
                MainActivity.MainActivityCompanion mainActivityCompanion = MainActivity.companion;
                activity.getViewModel().updateState(state);
                return;
            }
            case 18: {
                Fragment fragment = (BucketListProfileFragment) this.first;
                JsonObject jsonObject = (JsonObject) this.second;
                try {
                    FenmeFenActivity.Launcher launcher = FenmeFenActivity.launcher;
                    Context context = fragment.requireContext();
                    // imageurl is optional and checked with has first, becoming null when absent.
                    // The other three keys are read without a check, and any exception is logged
                    // below with the launch skipped.
                    String imageUrl = jsonObject.has("imageurl") ? jsonObject.get("imageurl").getAsString() : null;
                    String cityId = jsonObject.get("cityId").getAsString();
                    String nickName = jsonObject.get("nick_name").getAsString();
                    String cityName = jsonObject.get("city_name").getAsString();
                    launcher.launch(context, new FenmeFenActivity.LaunchArgs.BucketListProfile(imageUrl, cityId, nickName, cityName));
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
            }
            default: {
                FadeTranslateItemAnimator animator = (FadeTranslateItemAnimator) this.first;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.second;
                return;
            }
        }
    }
}
