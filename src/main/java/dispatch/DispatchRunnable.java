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

import c5.c0;

import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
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
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import fenmefen.FenmeFenSelectAdapter;

import http.x_2;
import http.y_2;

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
                androidx.constraintlayout.motion.widget.c_2 tagOwner = (androidx.constraintlayout.motion.widget.c_2) this.first;
                View[] list = (View[]) this.second;
                // -1 marks a tag key as unused. Key p gets the current nanoTime on every view, and
                // key q is cleared to null.
                if (tagOwner.p != -1) {
                    for (View view : list) {
                        view.setTag(tagOwner.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagOwner.q != -1) {
                    int length = list.length;
                    for (int i = 0; i < length; i++) {
                        list[i].setTag(tagOwner.q, null);
                    }
                }
                return;
            }
            case 1: {
                a1.b_2.c_2 policy = (a1.b_2.c_2) this.first;
                Violation violation = (Violation) this.second;
                a1.b_2 strictMode = a1.b_2.a;
                policy.b.a();
                return;
            }
            case 2: {
                ArrayList<Pair> callbacks = (ArrayList<Pair>) this.first;
                x_2 requests = (x_2) this.second;
                // Every pair callback runs before the callbacks registered on requests.x.
                for (Pair pair : callbacks) {
                    z2.u_2.b_2 callback = (z2.u_2.b_2) pair.first;
                    callback.a((y_2) pair.second);
                }
                for (x_2.a_2 requestCallback : (ArrayList<x_2.a_2>) requests.x) {
                    requestCallback.b(requests);
                }
                return;
            }
            case 3: {
                a3.a_2 accessTokenAppId = (a3.a_2) this.first;
                a3.d_2 appEvent = (a3.d_2) this.second;
                a3.g_2 eventQueue = a3.g_2.a;
                // When t3.a_2.b is true for this class, the case does nothing. Any throwable below
                // goes to t3.a_2.a instead of escaping run(). Cases 4 and 6 use the same guard.
                if (t3.a_2.b(a3.g_2.class)) {
                    return;
                }
                try {
                    f.n_2 collection = a3.g_2.b;
                    // The lookup and the add share the collection's monitor. When no state exists
                    // for the id, the event is dropped.
                    synchronized (collection) {
                        a3.r_2 eventsState = collection.e(accessTokenAppId);
                        if (eventsState != null) {
                            eventsState.a(appEvent);
                        }
                    }
                    // Over 100 queued entries triggers an immediate d with EVENT_THRESHOLD, unless
                    // the mode is EXPLICIT_ONLY. Otherwise a single run of e is scheduled 15
                    // seconds out, and only while d is null, so repeated events never stack
                    // timers.
                    if (a3.j_2.c.b() != a3.i_2.b_2.EXPLICIT_ONLY && a3.g_2.b.d() > 100) {
                        a3.g_2.d(a3.m_2.EVENT_THRESHOLD);
                        return;
                    } else if (a3.g_2.d == null) {
                        a3.g_2.d = a3.g_2.c.schedule(a3.g_2.e, 15L, TimeUnit.SECONDS);
                        return;
                    } else {
                        return;
                    }
                } catch (Throwable th) {
                    t3.a_2.a(th, a3.g_2.class);
                    return;
                }
            }
            case 4: {
                a3.a_2 accessTokenAppId = (a3.a_2) this.first;
                a3.r_2 appEvents = (a3.r_2) this.second;
                a3.g_2 eventQueue = a3.g_2.a;
                if (t3.a_2.b(a3.g_2.class)) {
                    return;
                }
                try {
                    a3.h_2 eventStore = a3.h_2.a;
                    a3.h_2.a(accessTokenAppId, appEvents);
                    return;
                } catch (Throwable th) {
                    t3.a_2.a(th, a3.g_2.class);
                    return;
                }
            }
            case 5: {
                Integer appId = (Integer) this.first;
                List processedEvents = (List) this.second;
                // Proceeds only when appId is in c3.f_2.c and not in c3.f_2.b.
                if (ni.l_2.W(c3.f_2.b, appId) || !ni.l_2.W(c3.f_2.c, appId)) {
                    return;
                }
                // After five re-insertions the list is cleared and the counter reset. Calls with f
                // at 0 through 4 add, and the sixth call clears instead.
                if (c3.f_2.f >= 5) {
                    c3.f_2.a.c().clear();
                    c3.f_2.f = 0;
                    return;
                }
                // Events go back in at the front, ahead of anything queued since.
                c3.f_2.a.c().addAll(0, processedEvents);
                c3.f_2.f++;
                return;
            }
            case 6: {
                g3.f_2 manager = (g3.f_2) this.first;
                Runnable queryPurchaseHistoryRunnable = (Runnable) this.second;
                g3.f_2.b_2 companion = g3.f_2.s;
                if (t3.a_2.b(g3.f_2.class)) {
                    return;
                }
                try {
                    CopyOnWriteArraySet pending = manager.r;
                    // d receives a copied list, so later changes to r do not alter what it was
                    // given.
                    manager.d(new ArrayList<>(pending), queryPurchaseHistoryRunnable);
                    return;
                } catch (Throwable th) {
                    t3.a_2.a(th, g3.f_2.class);
                    return;
                }
            }
            case 7: {
                String queriedEvent = (String) this.first;
                String buttonText = (String) this.second;
                m3.g_2.y.c(queriedEvent, buttonText, new float[0]);
                return;
            }
            case 8: {
                com.google.android.exoplayer2.k_2 player = (com.google.android.exoplayer2.k_2) this.first;
                com.google.android.exoplayer2.m_2.d_2 update = (com.google.android.exoplayer2.m_2.d_2) this.second;
                // Subtracts the operations this update acknowledges. The rest of the block runs
                // only when H reaches zero, so updates that arrive while others are pending only
                // carry their I, J and K values forward into player fields.
                player.H -= update.c;
                if (update.d) {
                    player.I = update.e;
                    player.J = true;
                }
                if (update.f) {
                    player.K = update.g;
                }
                if (player.H == 0) {
                    d0_2 timeline = update.b.a;
                    // Going from a non-empty timeline to an empty one resets k0 to -1 and l0 to 0.
                    if (!player.j0.a.s() && timeline.s()) {
                        player.k0 = -1;
                        player.l0 = 0L;
                    }
                    if (!timeline.s()) {
                        List timelines = Arrays.asList(((c5.d0_2) timeline).C);
                        // The update must carry exactly one timeline per entry of player.o,
                        // because they are copied across by index.
                        t6.a_2.e(timelines.size() == player.o.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((com.google.android.exoplayer2.k_2.d_2) player.o.get(index)).b = (d0_2) timelines.get(index);
                        }
                    }
                    // Stays at this sentinel unless a discontinuity is found below.
                    long positionDiscontinuityPositionUs = -9223372036854775807L;
                    boolean positionDiscontinuity = false;
                    if (player.J) {
                        // A discontinuity means the update's period id or position differs from
                        // the current j0 playback info. It is checked only when some update in the
                        // batch set J.
                        positionDiscontinuity = !update.b.b.equals(player.j0.b) || update.b.d != player.j0.s;
                        if (positionDiscontinuity) {
                            // An empty timeline, or update.b.b.a() being true, uses the update's
                            // position as is. Otherwise the position is converted through
                            // player.k0 for that timeline and period.
                            if (timeline.s() || update.b.b.a()) {
                                positionDiscontinuityPositionUs = update.b.d;
                            } else {
                                c0 playbackInfo = update.b;
                                positionDiscontinuityPositionUs = player.k0(timeline, playbackInfo.b, playbackInfo.d);
                            }
                        }
                    }
                    // J is cleared before v0 is called, so the next batch of updates starts
                    // without a pending discontinuity flag.
                    player.J = false;
                    player.v0(update.b, 1, player.K, false, positionDiscontinuity, player.I, positionDiscontinuityPositionUs, -1);
                    return;
                }
                return;
            }
            case 9: {
                com.google.android.exoplayer2.drm.c_2.a_2 drmEventDispatcher = (com.google.android.exoplayer2.drm.c_2.a_2) this.first;
                com.google.android.exoplayer2.drm.c_2 drm = (com.google.android.exoplayer2.drm.c_2) this.second;
                drm.K(drmEventDispatcher.a, drmEventDispatcher.b);
                return;
            }
            case 10:
                Objects.requireNonNull((AdsMediaSource.a_2) this.first);
                throw null;
            case 11: {
                u6.n_2.a_2 dispatcher = (u6.n_2.a_2) this.first;
                g5.e_2 counters = (g5.e_2) this.second;
                Objects.requireNonNull(dispatcher);
                // Empty block acquires the counters' monitor to see their latest values.
                synchronized (counters) {
                }
                u6.n_2 listener = dispatcher.b;
                int value = t6.c0.a;
                listener.b(counters);
                return;
            }
            case 12:
                ErrorHandleInterceptor.showErrorDescToast((ErrorHandleInterceptor) this.first, (ResponseModel) this.second);
                return;
            case 13: {
                WebBucketListProfileActivity activity = (WebBucketListProfileActivity) this.first;
                lb.r_2 jsonObject = (lb.r_2) this.second;
                try {
                    // Any failure reading the url is logged through jk.a_2.a, and share is not
                    // called.
                    String url = jsonObject.q("url").l();
                    WebBucketListProfileActivity.share(activity, url);
                    return;
                } catch (Exception e) {
                    jk.a_2.a.c(e);
                    return;
                }
            }
            case 14: {
                WebViewBridge bridge = (WebViewBridge) this.first;
                lb.r_2 jsonObject = (lb.r_2) this.second;
                try {
                    bridge.trackAdjustEvent(jsonObject);
                    return;
                } catch (Exception e) {
                    jk.a_2.a.c(e);
                    return;
                }
            }
            case 15: {
                WebViewActivity activity = (WebViewActivity) this.first;
                lb.r_2 jsonObject = (lb.r_2) this.second;
                try {
                    // Both dates must be in ISO_DATE form. A parse failure is caught below, and
                    // nothing is launched.
                    Intent intent = SearchResultTravelDateActivity.INTENT_FACTORY.newIntent(activity,
                            LocalDate.parse(jsonObject.q("checkin").l(), DateTimeFormatter.ISO_DATE),
                            LocalDate.parse(jsonObject.q("checkout").l(), DateTimeFormatter.ISO_DATE));
                    activity.launcherOne.a(intent);
                    return;
                } catch (Exception e) {
                    jk.a_2.a.c(e);
                    return;
                }
            }
            case 16: {
                FenmeFenActivity activity = (FenmeFenActivity) this.first;
                FenmeFenSelectAdapter adapter = (FenmeFenSelectAdapter) this.second;
                FenmeFenActivity.Launcher launcher = FenmeFenActivity.launcher;
                ((FenmeFenBinding4) activity.getBinding()).recyclerView.j0(adapter.f() - 1);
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
                lb.r_2 jsonObject = (lb.r_2) this.second;
                try {
                    FenmeFenActivity.Launcher launcher = FenmeFenActivity.launcher;
                    Context context = fragment.requireContext();
                    // imageurl is optional and checked with s first, becoming null when absent.
                    // The other three keys are read without a check, and any exception is logged
                    // below with the launch skipped.
                    String imageUrl = jsonObject.s("imageurl") ? jsonObject.q("imageurl").l() : null;
                    String cityId = jsonObject.q("cityId").l();
                    String nickName = jsonObject.q("nick_name").l();
                    String cityName = jsonObject.q("city_name").l();
                    launcher.launch(context, new FenmeFenActivity.LaunchArgs.BucketListProfile(imageUrl, cityId, nickName, cityName));
                    return;
                } catch (Exception e) {
                    jk.a_2.a.c(e);
                    return;
                }
            }
            default: {
                FadeTranslateItemAnimator animator = (FadeTranslateItemAnimator) this.first;
                RecyclerView.d0_2 holder = (RecyclerView.d0_2) this.second;
                return;
            }
        }
    }
}
