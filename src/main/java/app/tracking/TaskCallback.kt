/*
 * One class implements many callback interfaces. Each instance captures an owner and an argument,
 * and kind picks the branch run by accept, apply, create and invoke, while the single-purpose
 * methods ignore kind. The branches cast owner, argument and the incoming value to the types that
 * branch expects. Pairing a kind with other types therefore fails with a ClassCastException. Work
 * goes to view models, repositories, ExoPlayer track selection, Play review, Crashlytics transport
 * and the codeless-events starter.
 */
package app.tracking

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnLifecycle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapPublisher
import android.content.Intent
import android.graphics.Point
import android.os.Handler
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import network.api.InquiryApi
import callbacks.TaskAction
import com.google.android.exoplayer2.PlaybackException
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Task
import com.google.common.collect.CollectPreconditions
import com.google.common.collect.ImmutableCollection
import com.google.common.collect.ImmutableList
import com.facebook.UserSettingManager
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.valrevo.staypia.R
import com.valrevo.staypia.data.network.model.FileUploadResponse
import com.valrevo.staypia.data.network.model.NationResponse
import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel
import app.misc.AppSchedulers
import common.Event
import entity.BucketListItem
import entity.BucketListPage
import data.entity.NationEntity
import app.model.Reservation
import entity.WishHotel
import inquiry.InquiryRepository
import logging.ErrorLogger
import mapper.NationMapper
import nation.NationRepository
import okhttp3.ResponseBody
import repository.ErrorConsumers
import repository.NextConsumers
import repository.WishRepositoryImpl
import app.observer.ReservationsFragment
import reservations.ShareFinallyAction
import reservations.ShareMapper
import reservations.ShareResultConsumer
import reservations.ShareStartAction
import webview.WishRemovedAction
import webview.WishUpdate
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.Arrays
import java.util.Objects
import timber.log.Timber
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.play.core.review.zzc
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId

/**
 * Shared callback whose behaviour is selected by [kind]; [owner] and [argument] are the captured values.
 */
class TaskCallback(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : EventHelper.Listener, FileDownloadTask.Callback, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>, TransportScheduleCallback,
    Function<Any?, Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    Consumer<Any?> {

    /**
     * Kind is not consulted. The view model is asked to refresh, and the spinner is shown right
     * away rather than waiting for data.
     */
    override fun onRefresh() {
        val fragment = owner as ReservationsFragment
        val refreshLayout = argument as SwipeRefreshLayout
        fragment.viewModel().refresh()
        refreshLayout.isRefreshing = true
    }

    /**
     * Kind 15 shares a reservation image, kind 17 toggles a wish, and every other kind appends a
     * bucket-list page.
     */
    override fun accept(value: Any?) {
        when (kind) {
            15 -> {
                val vm = owner as ReservationsViewModel
                val triple = argument as Triple<*, *, *>
                val reservation = value as Reservation
                val file = vm.imageCache.fileFor(reservation.imageUrl)
                // If the image is already in the cache, the share event is sent with that file and
                // the triple's second element, and no download starts.
                if (file.exists()) {
                    vm.shareEvent.setValue(Event(Pair(file, triple.second)))
                } else {
                    val text = triple.first as String
                    val position = (triple.third as Number).toInt()
                    val subject = Ref.ObjectRef<Any>()
                    val previous = vm.shareDisposable
                    // Disposes an earlier share pipeline that is still running, so only the newest
                    // request can post a result.
                    if (previous != null && !previous.isDisposed) {
                        previous.dispose()
                    }
                    // subject is one mutable holder handed to both the TaskAction (kind 10) and
                    // ShareResultConsumer, so both stages share the same reference.
                    val download = SingleFlatMapPublisher(vm.repository.loadImage(text), TaskAction(vm, subject, 10))
                        .c(AppSchedulers.ioScheduler)
                    val mapped = wh.e_2(download, ShareMapper(vm, position))
                    // Next items are ignored, errors are logged, and ShareResultConsumer runs as
                    // the completion action. The disposable stored here is the one the check above
                    // cancels on the next share.
                    vm.shareDisposable = FlowableDoOnLifecycle(mapped, Functions.emptyConsumer(), Functions.EMPTY_LONG_CONSUMER, ShareStartAction(vm, 0))
                        .b(ShareFinallyAction(vm, 2))
                        .subscribe(
                            NextConsumers.IGNORE,
                            ErrorConsumers.LOG,
                            ShareResultConsumer(subject, vm, triple)
                        )
                }
            }

            17 -> {
                val wishHotel = owner as WishHotel
                val vm = argument as WebViewViewModel
                // The wished state is read before the update and passed along with it. True means
                // the hotel was saved, so this tap removes it.
                val wished = wishHotel.isWished
                vm.updateWishHotel(wishHotel, WishUpdate(wishHotel, wished))

                if (wished) {
                    vm.message.setValue(R.string.wish_list_remove_from_saved_list)
                    val previous = vm.wishDisposable
                    if (previous != null && !previous.isDisposed) {
                        // A removal still in flight is disposed, so wishDisposable tracks only one
                        // removal.
                        DisposableHelper.dispose(previous)
                    }
                    val removal = (vm.wishRepository as WishRepositoryImpl).removeWish(wishHotel.hotelId)
                        .observeOn(AppSchedulers.ioScheduler)
                    // Errors go to the ErrorLogger and completion goes to WishRemovedAction. The
                    // observer is also the disposable stored below.
                    val observer = CallbackCompletableObserver(ErrorLogger(Timber.Forest, 3), WishRemovedAction.INSTANCE)
                    removal.subscribe(observer)
                    vm.wishDisposable = observer
                } else {
                    vm.addWish(wishHotel)
                }
            }

            else -> {
                val vm = owner as BucketListViewModel
                val moreKey = argument as String
                val page = value as BucketListPage

                // Appends the second "|"-separated segment of the page key to moreKey. For
                // example, moreKey "a" and key "x|y|z" give "a,y". A key without "|" throws
                // IndexOutOfBoundsException.
                vm.nextKey.setValue(
                    StringBuffer(moreKey).append(",").append(page.key.split("|")[1]).toString()
                )

                // A new list holds the existing items followed by the new page, so the list held
                // by the current value is not changed.
                val items = ArrayList<BucketListItem>()
                val current = vm.items.value
                if (current != null) {
                    items.addAll(current)
                }
                items.addAll(page.items)
                vm.items.setValue(items)

                // Only the ids of this page are published, not the ids of all accumulated items.
                vm.itemIds.setValue(page.items.map { it.id })
            }
        }
    }

    /**
     * Kind 11 creates an inquiry after a file upload, kind 12 maps a nation response to an entity,
     * and every other kind turns a response body into a Flowable.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        11 -> {
            val repository = owner as InquiryRepository
            val inquiryData = argument as Map<String, Any?>
            val response = value as FileUploadResponse
            val api = repository.api as InquiryApi
            // Works on a copy, so the captured map is left unchanged. Any existing file_tokens
            // entry is replaced by a one-element list holding the uploaded token.
            val data = inquiryData.toMutableMap()
            data["file_tokens"] = listOf(response.data.token)
            api.createInquiry(data)
        }
        12 -> {
            val repository = owner as NationRepository
            val hotelId = argument as String
            val response = value as NationResponse
            val mapper = repository.mapper as NationMapper
            // The nation info is combined with the captured hotel id and then copied field by
            // field into NationEntity. The mapper is only checked for null.
            val model = response.nationInfo.copy(hotelId)
            Objects.requireNonNull(mapper)
            NationEntity(
                model.hotelId,
                model.nationCode,
                model.nationName,
                model.cityCode,
                model.cityName
            )
        }
        else -> {
            val file = argument as File
            val body = value as ResponseBody
            // TaskAction kind 9 receives the body and the target file and acts as the emitter
            // source. LATEST keeps only the newest item that has not been consumed when downstream
            // is slower.
            val source = TaskAction(body, file, 9)
            val mode = BackpressureStrategy.LATEST
            Objects.requireNonNull(mode, "mode is null")
            FlowableCreate(source, mode)
        }
    }

    override fun onComplete(f: File) {
        val slave = owner as ModelManager.TaskHandler
        // The model may be null. It is stored together with the rule file before the optional
        // onPostExecute callback runs.
        val source = argument as Model?
        slave.model = source
        slave.ruleFile = f
        slave.onPostExecute?.run()
    }

    override fun create(rendererIndex: Int, group: TrackGroup, support: IntArray): List<Nothing> {
        // Kind 8 builds text track infos. Every other kind builds video track infos filtered by
        // viewport.
        when (kind) {
            8 -> {
                val parameters = owner as DefaultTrackSelector.Parameters
                val language = argument as String?
                CollectPreconditions.checkNonnegative(4, "initialCapacity")
                // Starting capacity is 4. When the array is full it grows by
                // ImmutableCollection.Builder.expandedCapacity, and the result wraps only the
                // first size entries.
                var items = arrayOfNulls<Any>(4)
                var size = 0
                var trackIndex = 0
                while (trackIndex < group.length) {
                    // Each track index gets one entry, built from that track's support flags and
                    // the captured preferred language, which may be null.
                    val info = DefaultTrackSelector.TextTrackInfo(rendererIndex, group, trackIndex, parameters, support[trackIndex], language)
                    val newSize = size + 1
                    if (items.size < newSize) {
                        items = Arrays.copyOf(items, ImmutableCollection.Builder.expandedCapacity(items.size, newSize))
                    }
                    items[size] = info
                    trackIndex++
                    size = newSize
                }
                return ImmutableList.asImmutableList(items, size)
            }

            else -> {
                val parameters = owner as DefaultTrackSelector.Parameters
                val adaptiveSupports = argument as IntArray
                // argument holds one adaptive-support value per renderer, indexed by
                // rendererIndex.
                val adaptiveSupport = adaptiveSupports[rendererIndex]
                val viewportMaxWidth = parameters.viewportWidth
                val viewportMaxHeight = parameters.viewportHeight
                val orientationMayChange = parameters.viewportOrientationMayChange

                // Smallest pixel count among the formats that still fill the viewport
                var maxVideoPixels = Int.MAX_VALUE
                // Int.MAX_VALUE in either viewport dimension means there is no limit.
                // maxVideoPixels then stays MAX_VALUE and every track counts as within the
                // viewport.
                if (viewportMaxWidth != Int.MAX_VALUE && viewportMaxHeight != Int.MAX_VALUE) {
                    for (i in 0 until group.length) {
                        val format = group.getFormat(i)
                        val formatWidth = format.width
                        // Formats with unknown or non-positive width or height are skipped here.
                        if (formatWidth > 0) {
                            val formatHeight = format.height
                            if (formatHeight > 0) {
                                val viewportWidth: Int
                                val viewportHeight: Int
                                // When the orientation may change and the format's
                                // landscape/portrait shape differs from the viewport's, the
                                // viewport's sides are swapped. For example, a 1080x1920 viewport
                                // with a 1920x1080 format is treated as 1920x1080.
                                if (orientationMayChange &&
                                    (formatWidth > formatHeight) != (viewportMaxWidth > viewportMaxHeight)
                                ) {
                                    viewportHeight = viewportMaxWidth
                                    viewportWidth = viewportMaxHeight
                                } else {
                                    viewportWidth = viewportMaxWidth
                                    viewportHeight = viewportMaxHeight
                                }
                                // Scales the format to fit inside the viewport while keeping its
                                // aspect ratio, rounding the computed side up. For example,
                                // 1280x720 in 1920x1080 gives 1382400 against 1382400, so the
                                // point is (1920, (1382400+1279)/1280) = (1920, 1080).
                                val scaledWidth = formatWidth * viewportHeight
                                val scaledHeight = formatHeight * viewportWidth
                                val point = if (scaledWidth >= scaledHeight) {
                                    Point(viewportWidth, (scaledHeight + formatWidth - 1) / formatWidth)
                                } else {
                                    Point((scaledWidth + formatHeight - 1) / formatHeight, viewportHeight)
                                }
                                val width = format.width
                                val height = format.height
                                val pixelCount = width * height
                                // Allows a 2% shortfall: a fitted width of 1920 gives a threshold
                                // of 1881. A 1280-wide format fails that test, and a 1920x1080
                                // format sets the limit to 2073600.
                                if (width >= (point.x * 0.98f).toInt() &&
                                    height >= (point.y * 0.98f).toInt() &&
                                    pixelCount < maxVideoPixels
                                ) {
                                    maxVideoPixels = pixelCount
                                }
                            }
                        }
                    }
                }

                CollectPreconditions.checkNonnegative(4, "initialCapacity")
                var items = arrayOfNulls<Any>(4)
                var size = 0
                var trackIndex = 0
                while (trackIndex < group.length) {
                    val format = group.getFormat(trackIndex)
                    // Width or height -1 makes the pixel count -1. Such a track is within the
                    // viewport only when no limit was found.
                    val pixelCount = if (format.width != -1 && format.height != -1) format.width * format.height else -1
                    val withinViewport =
                        maxVideoPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxVideoPixels
                    val info = DefaultTrackSelector.VideoTrackInfo(
                        rendererIndex,
                        group,
                        trackIndex,
                        parameters,
                        support[trackIndex],
                        adaptiveSupport,
                        withinViewport
                    )
                    val newSize = size + 1
                    if (items.size < newSize) {
                        items = Arrays.copyOf(items, ImmutableCollection.Builder.expandedCapacity(items.size, newSize))
                    }
                    items[size] = info
                    trackIndex++
                    size = newSize
                }
                return ImmutableList.asImmutableList(items, size)
            }
        }
    }

    /**
     * Completes the task with the exception if there is one. Otherwise it completes with the
     * captured report, which may be null.
     */
    override fun onSchedule(exception: Exception?) {
        val source = owner as TaskCompletionSource<Any?>
        val result = argument as CrashlyticsReportWithSessionId?

        if (exception != null) source.setException(exception) else source.setResult(result)
    }

    fun onReviewTaskComplete(task: Task<*>) {
        val manager = owner as androidx.appcompat.widget.j_2
        val activity = argument as WebViewActivity
        // A failed review task does nothing. On success the wrapper activity is started with
        // extras built from the review info, the activity's current system UI visibility, and a
        // receiver made from manager and a new TaskCompletionSource.
        if (task.isSuccessful) {
            val info = task.result as ReviewInfo
            val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            intent.putExtra("confirmation_intent", info.zza())
            intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
            val resultHolder = TaskCompletionSource<Void>()
            intent.putExtra("result_receiver", zzc(manager, manager.v as Handler, resultHolder))
            activity.startActivity(intent)
        }
    }

    fun startIfEnabled() {
        val settings = owner as FetchedAppSettings?
        if (CrashShieldHandler.isObjectCrashing(AppEventTracker::class.java)) return
        try {
            val appId = argument as String
            // Counting needs a non-null settings object with codelessEventsEnabled set and the
            // codeless setup flag. A failure while reading the flag leaves it false.
            val enabled = settings != null && settings.codelessEventsEnabled
            var featureEnabled = false
            if (!CrashShieldHandler.isObjectCrashing(UserSettingManager::class.java)) {
                try {
                    featureEnabled = UserSettingManager.getCodelessSetupEnabled()
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, UserSettingManager::class.java)
                }
            }
            if (enabled && featureEnabled) {
                // inc itself returns early while an earlier session request is still pending.
                AppEventTracker.inc(appId)
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, AppEventTracker::class.java)
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 3 to 6 each forward to one listener method. Kind 4 also passes the captured
            // error, which may be null.
            3 -> (value as AnalyticsListener).t0()
            4 -> {
                val error = argument as PlaybackException?
                (value as AnalyticsListener).j(error)
            }
            5 -> (value as AnalyticsListener).l0()
            6 -> (value as AnalyticsListener).B()
            else -> {
                val eventTime = owner as AnalyticsListener.EventTime
                val videoSize = argument as VideoSize
                val listener = value as AnalyticsListener
                // Both overloads are called with the same event time: one with the whole
                // VideoSize, and one with its width, height, rotation and pixel ratio given
                // separately.
                listener.onVideoSizeChanged(eventTime, videoSize)
                listener.onVideoSizeChanged(eventTime, videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio)
            }
        }
    }

    override fun execute(): Any? {
        val scheduler = owner as Uploader
        val work = argument as TransportContext?
        return scheduler.eventStore.hasPendingEventsFor(work)
    }
}
