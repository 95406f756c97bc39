package app.task

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.RecyclerView
import animator.ListItemAnimator
import appevents.TextInputTracker
import app.garsator.BucketListProfileFragment
import cache.CacheManager
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.ExoPlayerImplInternal
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity
import app.crash.CrashGuard
import decoder.DecoderStats
import app.analytics.EventLogger
import http.CrashConfig
import app.ui.wiring.UserInquiryFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.garsator.main.GarsatorMainFragment
import app.garsator.main.RankingAnimationState
import listeners.Event
import listeners.EventListener
import logging.AppLog
import app.model.WishHotel2
import settings.CurrencySettings
import tracking.EventSender
import tracking.IndexingScheduler
import app.util2.AppUtils
import video.VideoEventListener
import java.util.Collections
import java.util.Objects
import java.util.Timer
import java.util.TimerTask

/**
 * Runs one of several deferred actions; [type] selects the action and
 * [first] and [second] carry its captured values.
 */
public class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val policyName = this.first as String?
                val violation = this.second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + policyName, violation)
                throw violation
            }
            1 -> {
                val callback = (this.second as CurrencySettings).callback
                Collections.emptyList<Any>()
                callback.onResult()
            }
            2 -> {
                val category = this.first as Category<*>
                val context = this.second as Context
                category.initialize(context)
            }
            3 -> {
                val view = this.first as View
                val tracker = this.second as TextInputTracker
                if (!CrashGuard.isTracked(TextInputTracker::class.java)) {
                    try {
                        if (view is EditText) {
                            tracker.trackInput(view)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.report(t, TextInputTracker::class.java)
                    }
                }
            }
            4 -> {
                val eventName = this.first as String
                val parameters = this.second as Bundle
                if (!CrashGuard.isTracked(EventSender::class.java)) {
                    try {
                        val context = CrashConfig.getApplicationContext()
                        EventLogger(context, null).logEvent(eventName, parameters)
                    } catch (t: Throwable) {
                        CrashGuard.report(t, EventSender::class.java)
                    }
                }
            }
            5 -> {
                val scheduler = this.first as IndexingScheduler
                val indexingTask = this.second as TimerTask
                if (!CrashGuard.isTracked(IndexingScheduler::class.java)) {
                    try {
                        try {
                            // Replace any running timer with a fresh one for the indexing task
                            scheduler.timer?.cancel()
                            scheduler.lastResult = null
                            val timer = Timer()
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            scheduler.timer = timer
                        } catch (e2: Exception) {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e2)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.report(t, IndexingScheduler::class.java)
                    }
                }
            }
            6 -> {
                val callback = this.first as CacheManager.Callback
                callback.onSuccess()
            }
            7 -> {
                val player = this.first as ExoPlayerImplInternal
                val message = this.second as PlayerMessage
                try {
                    player.deliverMessage(message)
                } catch (e: ExoPlaybackException) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            8 -> {
                val dispatcher = this.first as AudioRendererEventListener.EventDispatcher
                val error = this.second as Exception
                val listener = dispatcher.listener
                listener.l(error)
            }
            9 -> {
                val reference = this.first as DefaultDrmSessionManager.PreacquiredSessionReference
                val format = this.second as Format
                val defaultDrmSessionManager = reference.`this$0`
                if (defaultDrmSessionManager.prepareCallsCount != 0 && !reference.isReleased) {
                    val looper = defaultDrmSessionManager.playbackLooper
                    Objects.requireNonNull(looper)
                    reference.session = defaultDrmSessionManager.acquireSession(looper, reference.eventDispatcher, format, false)
                    reference.`this$0`.preacquiredSessionReferences.add(reference)
                }
            }
            10 -> {
                val dispatcher = this.first as VideoEventListener.Dispatcher
                val counters = this.second as DecoderStats
                val listener = dispatcher.listener
                listener.onDecoderStats(counters)
            }
            11 -> {
                val entry = this.first as Map.Entry<*, *>
                val event = this.second as Event
                (entry.key as EventListener).onEvent(event)
            }
            12 -> {
                val jsonObject = this.first as JsonObject
                val activity = this.second as WebBucketListProfileActivity
                try {
                    val placeName = jsonObject.get("displayName").asString
                    val placeKey = jsonObject.get("place").asString
                    MyTrackerAdjust.Search.aj_search(placeName, path = MyTrackerAdjust.Path.PROFILE)
                    SearchResultActivity.start(activity, placeName, placeKey)
                } catch (ex: Exception) {
                    AppLog.error(ex)
                }
            }
            13 -> {
                val activity = this.first as HistoryWebViewActivity
                val jsonObject = this.second as JsonObject
                try {
                    val checkIn = LocalDate.parse(jsonObject.get("checkin").asString, DateTimeFormatter.ISO_DATE)
                    val checkOut = LocalDate.parse(jsonObject.get("checkout").asString, DateTimeFormatter.ISO_DATE)
                    activity.firstResultLauncher.launch(SearchResultTravelDateActivity.createIntent(activity, checkIn, checkOut))
                } catch (ex2: Exception) {
                    AppLog.error(ex2)
                }
            }
            14 -> {
                val activity = this.first as WebViewActivity
                val jsonObject = this.second as JsonObject
                try {
                    val url = jsonObject.get("url").asString
                    activity.openUrl(url)
                } catch (ex3: Exception) {
                    AppLog.error(ex3)
                }
            }
            15 -> {
                val activity = this.first as MainActivity
                val state = this.second as RankingAnimationState
                activity.applyRankingState(state)
            }
            16 -> {
                val jsonObject = this.first as JsonObject
                val fragment = this.second as BucketListProfileFragment
                try {
                    val wishHotel = Gson().fromJson(jsonObject, WishHotel2::class.java)
                    WebViewActivity.Companion.startHotelProfile(fragment.requireContext(), AppUtils.toViewModel(wishHotel))
                    fragment.getViewModel().updateWishHotel(wishHotel)
                } catch (ex4: Exception) {
                    AppLog.error(ex4)
                }
            }
            17 -> {
                val fragment = this.first as GarsatorMainFragment
                val state = this.second as RankingAnimationState
                fragment.getViewModel().applyRankingState(state)
            }
            18 -> {
                val fragment = this.first as UserInquiryFragment
                val editText = this.second as AppCompatEditText
                val activity = fragment.activity
                // Focus the field and show the keyboard only while the host activity is alive
                if (activity != null && !activity.isFinishing) {
                    if (!editText.hasFocus()) {
                        editText.requestFocus()
                    }
                    val systemService = editText.context.getSystemService("input_method")
                    val inputMethodManager = systemService as? InputMethodManager
                    if (inputMethodManager != null && inputMethodManager.isActive) {
                        inputMethodManager.showSoftInput(editText, 1)
                    }
                }
            }
            else -> {
                val holder = this.first as RecyclerView.ViewHolder
                val animator = this.second as ListItemAnimator
                holder.itemView.animate().setListener(null)
                animator.finishRemoval(holder)
                animator.removeAnimations.remove(holder)
                animator.dispatchIfFinished()
            }
        }
    }
}
