package app.tracking

import app.main.v_2
import ai.j_2
import android.content.Intent
import android.graphics.Point
import android.os.Handler
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import network.api.InquiryApi
import callbacks.TaskAction
import com.google.android.exoplayer2.PlaybackException
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.common.collect.s_2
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
import pj.e0_2
import repository.ErrorConsumers
import repository.NextConsumers
import repository.WishRepositoryImpl
import app.observer.ReservationsFragment
import reservations.ShareFinallyAction
import reservations.ShareMapper
import reservations.ShareResultConsumer
import reservations.ShareStartAction
import t6.o_2
import webview.WishRemovedAction
import webview.WishUpdate
import wh.m_2
import x9.i_2
import xi.r_2
import java.io.File
import java.util.Arrays
import java.util.Objects

/**
 * Shared callback whose behaviour is selected by [kind]; [owner] and [argument] are the captured values.
 */
class TaskCallback(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : EventHelper.Listener, i3.h_2.a_2, z4.a_2.a_3, o_2.a_2<Any?>, p6.f_2.g_2.a_2, n4.h_2,
    qh.h_2<Any?, Any?>,
    SwipeRefreshLayout.h_2,
    qh.e_2<Any?> {

    override fun a() {
        val fragment = owner as ReservationsFragment
        val refreshLayout = argument as SwipeRefreshLayout
        fragment.viewModel().refresh()
        refreshLayout.isRefreshing = true
    }

    override fun accept(value: Any?) {
        when (kind) {
            15 -> {
                val vm = owner as ReservationsViewModel
                val triple = argument as mi.h_2<*, *, *>
                val reservation = value as Reservation
                val file = vm.imageCache.fileFor(reservation.imageUrl)
                // A cached image is shared at once. Only a missing file leads to a download.
                if (file.exists()) {
                    vm.shareEvent.j(Event(mi.e_2(file, triple.v)))
                } else {
                    val text = triple.u as String
                    val position = (triple.w as Number).toInt()
                    val subject = r_2<Any>()
                    val previous = vm.shareDisposable
                    // Any share still running is disposed before a new one is started and stored,
                    // so only the latest request's download stays subscribed.
                    if (previous != null && !previous.isDisposed) {
                        previous.dispose()
                    }
                    val download = j_2(vm.repository.loadImage(text), TaskAction(vm, subject, 10))
                        .c(AppSchedulers.background)
                    val mapped = wh.e_2(download, ShareMapper(vm, position))
                    vm.shareDisposable = wh.d_2(mapped, sh.a_2.d, sh.a_2.d, ShareStartAction(vm, 0))
                        .b(ShareFinallyAction(vm, 2))
                        .e(
                            NextConsumers.IGNORE,
                            ErrorConsumers.LOG,
                            ShareResultConsumer(subject, vm, triple),
                            m_2.INSTANCE
                        )
                }
            }

            17 -> {
                val wishHotel = owner as WishHotel
                val vm = argument as WebViewViewModel
                // The wish state is read before updateWishHotel runs, so it decides the direction:
                // a wished hotel is removed and any other is added.
                val wished = wishHotel.isWished
                vm.updateWishHotel(wishHotel, WishUpdate(wishHotel, wished))

                if (wished) {
                    vm.message.j(R.string.wish_list_remove_from_saved_list)
                    val previous = vm.wishDisposable
                    if (previous != null && !previous.isDisposed) {
                        rh.b_2.dispose(previous)
                    }
                    val removal = (vm.wishRepository as WishRepositoryImpl).removeWish(wishHotel.hotelId)
                        .g(AppSchedulers.background)
                    val observer = uh.d_2(ErrorLogger(jk.a_2.a, 3), WishRemovedAction.INSTANCE)
                    removal.a(observer)
                    vm.wishDisposable = observer
                } else {
                    vm.addWish(wishHotel)
                }
            }

            else -> {
                val vm = owner as BucketListViewModel
                val moreKey = argument as String
                val page = value as BucketListPage

                // This appends the second "|"-separated part of the page key to moreKey, so "a"
                // and "p|q" give "a,q". A key without "|" throws IndexOutOfBoundsException.
                vm.nextKey.j(
                    StringBuffer(moreKey).append(",").append(page.key.split("|")[1]).toString()
                )

                // A new list with the old items followed by this page is posted. itemIds below
                // gets only this page's ids.
                val items = ArrayList<BucketListItem>()
                val current = vm.items.d()
                if (current != null) {
                    items.addAll(current)
                }
                items.addAll(page.items)
                vm.items.j(items)

                vm.itemIds.j(page.items.map { it.id })
            }
        }
    }

    override fun apply(value: Any?): Any? = when (kind) {
        11 -> {
            val repository = owner as InquiryRepository
            val inquiryData = argument as Map<String, Any?>
            val response = value as FileUploadResponse
            val api = repository.api as InquiryApi
            // The copy leaves the caller's map unchanged, and file_tokens is added or overwritten
            // only in the request.
            val data = inquiryData.toMutableMap()
            data["file_tokens"] = v_2.w(response.data.token)
            api.sendInquiry(data)
        }
        12 -> {
            val repository = owner as NationRepository
            val hotelId = argument as String
            val response = value as NationResponse
            val mapper = repository.mapper as NationMapper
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
            val body = value as e0_2
            val source = TaskAction(body, file, 9)
            val mode = nh.a_2.LATEST
            Objects.requireNonNull(mode, "mode is null")
            wh.c_2(source, mode)
        }
    }

    override fun b(f: File) {
        val slave = owner as j3.c_2.b_2
        val source = argument as j3.b_2?
        slave.g = source
        slave.f = f
        slave.h?.run()
    }

    override fun d(rendererIndex: Int, group: e6.o_2, support: IntArray): List<*> {
        when (kind) {
            8 -> {
                val parameters = owner as p6.f_2.c_2
                val language = argument as String?
                e8.x_2.j(4, "initialCapacity")
                var items = arrayOfNulls<Any>(4)
                var size = 0
                var trackIndex = 0
                while (trackIndex < group.u) {
                    val info = p6.f_2.f_3(rendererIndex, group, trackIndex, parameters, support[trackIndex], language)
                    val newSize = size + 1
                    // The array starts at capacity 4 and grows when full, so a group of any size
                    // fits. Only the first size slots are passed on.
                    if (items.size < newSize) {
                        items = Arrays.copyOf(items, com.google.common.collect.q.b_2.a(items.size, newSize))
                    }
                    items[size] = info
                    trackIndex++
                    size = newSize
                }
                return s_2.m(items, size)
            }

            else -> {
                val parameters = owner as p6.f_2.c_2
                val adaptiveSupports = argument as IntArray
                val adaptiveSupport = adaptiveSupports[rendererIndex]
                val viewportMaxWidth = parameters.C
                val viewportMaxHeight = parameters.D
                val orientationMayChange = parameters.E

                // Smallest pixel count among the formats that still fill the viewport
                var maxVideoPixels = Int.MAX_VALUE
                // The cap applies only when both viewport bounds are set. Example: a 1920x1080
                // viewport gives a 1920x1080 target, and a 1920x1080 format passes the 98% check
                // (1920 >= 1881, 1080 >= 1058) and sets the cap to 2,073,600, while 1280x720 fails
                // it.
                if (viewportMaxWidth != Int.MAX_VALUE && viewportMaxHeight != Int.MAX_VALUE) {
                    for (i in 0 until group.u) {
                        val format = group.x[i]
                        val formatWidth = format.K
                        if (formatWidth > 0) {
                            val formatHeight = format.L
                            if (formatHeight > 0) {
                                val viewportWidth: Int
                                val viewportHeight: Int
                                // When orientation may change and the format and viewport point
                                // different ways, the bounds swap so a portrait format is fitted
                                // to a portrait viewport.
                                if (orientationMayChange &&
                                    (formatWidth > formatHeight) != (viewportMaxWidth > viewportMaxHeight)
                                ) {
                                    viewportHeight = viewportMaxWidth
                                    viewportWidth = viewportMaxHeight
                                } else {
                                    viewportWidth = viewportMaxWidth
                                    viewportHeight = viewportMaxHeight
                                }
                                // Cross-multiplying compares aspect ratios without division, and
                                // the limiting side is held at the viewport size.
                                val scaledWidth = formatWidth * viewportHeight
                                val scaledHeight = formatHeight * viewportWidth
                                val point = if (scaledWidth >= scaledHeight) {
                                    // (a + b - 1) / b rounds up, so 1,382,401 / 1280 gives 1081
                                    // rather than 1080.
                                    Point(viewportWidth, (scaledHeight + formatWidth - 1) / formatWidth)
                                } else {
                                    Point((scaledWidth + formatHeight - 1) / formatHeight, viewportHeight)
                                }
                                val width = format.K
                                val height = format.L
                                val pixelCount = width * height
                                // The 0.98 factor lets a format up to 2% smaller than the target
                                // count as filling it, and the smallest such pixel count wins.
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

                e8.x_2.j(4, "initialCapacity")
                var items = arrayOfNulls<Any>(4)
                var size = 0
                var trackIndex = 0
                while (trackIndex < group.u) {
                    val format = group.x[trackIndex]
                    // -1 marks an unknown dimension. With no cap every track is within the
                    // viewport. With a cap, tracks of unknown size are not.
                    val pixelCount = if (format.K != -1 && format.L != -1) format.K * format.L else -1
                    val withinViewport =
                        maxVideoPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxVideoPixels
                    val info = p6.f_2.h_2(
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
                        items = Arrays.copyOf(items, com.google.common.collect.q.b_2.a(items.size, newSize))
                    }
                    items[size] = info
                    trackIndex++
                    size = newSize
                }
                return s_2.m(items, size)
            }
        }
    }

    override fun e(exception: Exception?) {
        val source = owner as i8.h_2
        val result = argument as ja.x_2?

        if (exception != null) source.c(exception) else source.d(result)
    }

    fun onReviewTaskComplete(task: i_2<*>) {
        val manager = owner as androidx.appcompat.widget.j_2
        val activity = argument as WebViewActivity
        // Only a successful task launches the review dialog. A failed one does nothing.
        if (task.e()) {
            val info = task.d() as ReviewInfo
            val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            intent.putExtra("confirmation_intent", info.a())
            // This passes the activity's current system UI visibility on with the dialog intent.
            intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
            val resultHolder = i7.b_2()
            intent.putExtra("result_receiver", v9.b_2(manager.v as Handler, resultHolder))
            activity.startActivity(intent)
        }
    }

    fun startIfEnabled() {
        val settings = owner as o3.o_2?
        if (t3.a_2.b(AppEventTracker::class.java)) return
        try {
            val appId = argument as String
            // Counting needs a non-null settings object with h set and the z2.l0_2 flag. A failure
            // while reading the flag leaves it false.
            val enabled = settings != null && settings.h
            var featureEnabled = false
            if (!t3.a_2.b(z2.l0_2::class.java)) {
                try {
                    z2.l0_2.a.d()
                    featureEnabled = z2.l0_2.g.a()
                } catch (th: Throwable) {
                    t3.a_2.a(th, z2.l0_2::class.java)
                }
            }
            if (enabled && featureEnabled) {
                AppEventTracker.inc(appId)
            }
        } catch (th: Throwable) {
            t3.a_2.a(th, AppEventTracker::class.java)
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            3 -> (value as d5.b_2).t0()
            4 -> {
                val error = argument as PlaybackException?
                (value as d5.b_2).j(error)
            }
            5 -> (value as d5.b_2).l0()
            6 -> (value as d5.b_2).B()
            else -> {
                val videoSize = argument as u6.o_2
                val listener = value as d5.b_2
                listener.a(videoSize)
                listener.C0()
            }
        }
    }

    override fun c(): Any? {
        val scheduler = owner as x4.m_2
        val work = argument as q4.r_2?
        return scheduler.c.G(work)
    }
}
