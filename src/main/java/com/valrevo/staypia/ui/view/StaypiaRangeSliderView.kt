/*
 * Draws a horizontal two-thumb range slider and turns touch drags into a selected min and max
 * inside [absoluteMinValue, absoluteMaxValue]. Thumb positions are kept as normalized doubles in
 * 0..1; normalizedToScreen and screenToNormalized map them to pixels inset by half a thumb width,
 * and normalizedToValue and valueToNormalized map them to the value domain. onTouchEvent picks a
 * thumb on ACTION_DOWN, trackTouchEvent moves it through setNormalizedMinValue or
 * setNormalizedMaxValue, which clamp it against the other thumb and minThumbInterval, and the
 * listener gets the range during moves and again on release. Property setters invalidate, so
 * onDraw repaints.
 */
package com.valrevo.staypia.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import extensions.dpToPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class StaypiaRangeSliderView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    enum class Thumb {
        MIN, MAX
    }

    /**
     * Besides the thumb size, half of this width becomes the horizontal padding, so a thumb
     * centered on either track end still fits inside the view.
     */
    var thumbWidth = 0f
        set(value) {
            field = value
            invalidate()
        }
    var thumbHeight = 0f
        set(value) {
            field = value
            invalidate()
        }
    var thumbRadius = 0f
        set(value) {
            field = value
            invalidate()
        }
    var pathHeight = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * drawThumb insets the inner shape by this amount on every side, which leaves a ring of
     * thumbPaint this wide around the white center.
     */
    private val thumbStrokeWidth = 2.dpToPx()

    /**
     * Spacing in value units for both the tick marks and the haptic steps; 0 turns both off.
     */
    var pathInterval = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Integer value that last triggered a vibration, so hovering on the same step does not buzz
     * again.
     */
    private var lastVibratedStep = 0
    private var listener: OnRangeSliderChangeListener? = null
    /**
     * The vibrator service is looked up only when vibrateOnStep first needs it.
     */
    private val vibratorLazy = lazy { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    private val trackPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_F5F5F5)
        style = Paint.Style.FILL
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    private val selectedTrackPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_E67C36)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val thumbPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_E67C36)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val thumbInnerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_FFFFFF)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val padding: Float
        get() = thumbWidth / 2

    private val thumbHalfHeight: Float
        get() = thumbHeight / 2

    private val thumbHalfWidth: Float
        get() = thumbWidth / 2

    private val vibrator by vibratorLazy

    /**
     * The double copy is what the conversions read; normalized positions stay as they are, so with
     * range 0..100 a min thumb at 0.25 reads 25, and after absoluteMaxValue becomes 200 the same
     * thumb reads 50.
     */
    var absoluteMinValue = 0F
        set(value) {
            field = value
            absoluteMinDouble = value.toDouble()
            invalidate()
        }

    var absoluteMaxValue = 100F
        set(value) {
            field = value
            absoluteMaxDouble = value.toDouble()
            invalidate()
        }

    /**
     * Minimum gap between thumbs in value units; the setters turn it into a normalized gap with
     * valueToNormalized(absoluteMinValue + gap).
     */
    var minThumbInterval = 0F

        set(value) {
            field = value
            invalidate()
        }

    /**
     * Recomputed from the normalized position on every read, so it follows any later change to the
     * absolute range.
     */
    val selectedMaxValue: Float
        get() = normalizedToValue(normalizedMaxValue)
    val selectedMinValue: Float
        get() = normalizedToValue(normalizedMinValue)


    /**
     * Placeholder pointer id held until the first ACTION_DOWN records a real one.
     */
    val INVALID_POINTER_ID = 255

    private var pressedThumb: Thumb? = null
    private var activePointerId = INVALID_POINTER_ID

    private var touchDownX = 0f
    /**
     * Only used when a thumb is pressed but dragging has not started; the x movement must pass
     * this many pixels before the thumb follows.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var isDragging = false

    private var absoluteMinDouble = 0.0

    private var absoluteMaxDouble = 0.0

    /**
     * Kept so that 0 <= normalizedMinValue <= normalizedMaxValue <= 1 by the setters below.
     */
    private var normalizedMinValue = 0.0
    private var normalizedMaxValue = 1.0

    /**
     * This block must follow the double fields above: their initializers set both to 0.0, and only
     * the setters called here copy the attribute range (default 0..100) into them.
     */
    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.StaypiaRangeSliderView).apply {
            absoluteMinValue = getFloat(R.styleable.StaypiaRangeSliderView_absoluteMinValue, 0f)
            absoluteMaxValue = getFloat(R.styleable.StaypiaRangeSliderView_absoluteMaxValue, 100f)
            minThumbInterval = getFloat(R.styleable.StaypiaRangeSliderView_minThumbInterval, 0f)
            pathInterval = getFloat(R.styleable.StaypiaRangeSliderView_pathInterval, 0f)
            thumbWidth = getDimension(R.styleable.StaypiaRangeSliderView_thumbWidth, 0f)
            thumbHeight = getDimension(R.styleable.StaypiaRangeSliderView_thumbHeight, 0f)
            thumbRadius = getDimension(R.styleable.StaypiaRangeSliderView_thumbRadius, 0f)
            pathHeight = getDimension(R.styleable.StaypiaRangeSliderView_pathHeight, 0f)
            recycle()
        }
        isFocusable = true
        isFocusableInTouchMode = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A disabled slider returns false, so the gesture is not consumed and no later events of
        // it arrive here.
        if (!isEnabled) return false

        // ACTION_MASK removes the pointer index bits, so multi-touch variants compare equal to the
        // plain actions.
        when (ev.action and MotionEvent.ACTION_MASK) {
            // 터치가 감지될 때
            MotionEvent.ACTION_DOWN -> {
                // 여러 포인터가 인식될 경우 마지막 포인터만 사용
                activePointerId = ev.getPointerId(ev.pointerCount - 1)
                val pointerIndex = ev.findPointerIndex(activePointerId)
                val x = ev.getX(pointerIndex)
                touchDownX = x

                // 어떤 thumb가 가까운지 체크
                val pressedMin = isPointerOverThumb(touchDownX, normalizedMinValue)
                // A thumb counts as hit when the touch x lies within half a thumb width of its
                // center; both can be hit when the thumbs overlap.
                val pressedMax = isPointerOverThumb(touchDownX, normalizedMaxValue)

                // 두개 다 눌려졌을 때
                if (pressedMin && pressedMax) {
                    // With both thumbs at 1.0, only MIN can move (MAX can neither pass 1 nor go
                    // below MIN), so a touch in the right half takes MIN; at 0.0 the left half
                    // takes MAX for the same reason.
                    pressedThumb = if (touchDownX / width > 0.5f) Thumb.MIN else Thumb.MAX
                }
                else if (pressedMin) pressedThumb = Thumb.MIN
                else if (pressedMax) pressedThumb = Thumb.MAX
                else pressedThumb = null
                // A touch that misses both thumbs goes to the default View handling and starts no
                // drag.
                pressedThumb ?: return super.onTouchEvent(ev)
                invalidate()
                isDragging = true
                // 드래그 시작하면 이벤트를 소비
                trackTouchEvent(ev)
                // Keeps a scrolling parent from taking over the gesture while a thumb is dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            // 움직이는지 확인
            MotionEvent.ACTION_MOVE -> {
                if (pressedThumb != null) {
                    if (isDragging) trackTouchEvent(ev)
                    else {
                        val pointerIndex: Int = ev.findPointerIndex(activePointerId)
                        val x: Float = ev.getX(pointerIndex)
                        if (abs(x - touchDownX) > touchSlop) {
                            invalidate()
                            isDragging = true
                            trackTouchEvent(ev)
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    // Called on every move while a thumb is held, even before the touch slop is
                    // passed.
                    listener?.onRangeChanged(selectedMinValue, selectedMaxValue)
                }
            }
            // The final pointer position is applied to the held thumb, then the listener gets both
            // the changed and the finished callback.
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    trackTouchEvent(ev)
                    isDragging = false
                } else {
                    isDragging = true
                    trackTouchEvent(ev)
                    isDragging = false
                }
                pressedThumb = null
                invalidate()
                listener?.onRangeChanged(selectedMinValue, selectedMaxValue)
                listener?.onRangeChangeFinished(selectedMinValue, selectedMaxValue)
            }
            // A cancel ends dragging without calling the listener.
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                }
                invalidate()
            }
        }
        // Every handled action is consumed so the rest of the gesture keeps arriving.
        return true
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw track
        drawTrack(canvas)

        // draw tick
        drawTicks(canvas)

        // The selected segment runs between the two thumb centers and covers the plain track and
        // the ticks.
        canvas.drawRect(
                normalizedToScreen(normalizedMinValue),
                (height - pathHeight) * 0.5f,
                normalizedToScreen(normalizedMaxValue),
                (height + pathHeight) * 0.5f,
                selectedTrackPaint
        )

        // The max thumb is drawn second, so it sits on top when the two overlap.
        drawThumb(normalizedToScreen(normalizedMinValue), canvas)
        drawThumb(normalizedToScreen(normalizedMaxValue), canvas)
    }

    /**
     * Ticks start one interval above the min and stop before the max, so range 0..100 with
     * interval 20 draws 3dp white bars at 20, 40, 60 and 80; the bounds and interval are truncated
     * to Int.
     */
    private fun drawTicks(canvas: Canvas) {
        pathInterval.takeIf { it != 0f }?.let {
            val range = absoluteMinValue.toInt() + it.toInt() until absoluteMaxValue.toInt() step it.toInt()
            for (tick in range) {
                canvas.drawRect(
                        normalizedToScreen(valueToNormalized(tick.toFloat())),
                        (height - pathHeight) * 0.5f,
                        normalizedToScreen(valueToNormalized(tick.toFloat())) + 3.dpToPx(),
                        (height + pathHeight) * 0.5f,
                        thumbInnerPaint
                )
            }
        }

    }

    /**
     * A rectangle from padding to width - padding plus a circle of radius pathHeight / 2 at each
     * end gives the track rounded ends.
     */
    private fun drawTrack(canvas: Canvas) {
        canvas.drawRect(
                padding,
                (height - pathHeight) * 0.5f,
                width - padding,
                (height + pathHeight) * 0.5f,
                trackPaint
        )
        canvas.drawCircle(padding, height / 2f, pathHeight / 2f, trackPaint)
        canvas.drawCircle(width - padding, height / 2f, pathHeight / 2f, trackPaint)
    }

    /**
     * The outer rounded rect is thumbWidth by thumbHeight, centered on screenCord and on the
     * view's vertical middle; the same rect shrunk by the stroke width, with a radius smaller by
     * the same amount, is filled white on top.
     */
    private fun drawThumb(screenCord: Float, canvas: Canvas) {
        RectF().apply {
            left = screenCord - thumbHalfWidth
            right = screenCord + thumbHalfWidth
            bottom = height * 0.5f + thumbHalfHeight
            top = height * 0.5f - thumbHalfHeight
            // 외곽선 그리기
            canvas.drawRoundRect(this, thumbRadius, thumbRadius, thumbPaint)

            // 안에 작은 원 그리기
            val radius = thumbRadius - thumbStrokeWidth
            left += thumbStrokeWidth
            top += thumbStrokeWidth
            bottom -= thumbStrokeWidth
            right -= thumbStrokeWidth
            canvas.drawRoundRect(this, radius, radius, thumbInnerPaint)
        }
    }

    /**
     * Inverse of normalizedToScreen: with width 300 and padding 10, x = 150 gives 140 / 280 = 0.5,
     * and points on the padding clamp to 0 or 1; a view no wider than two paddings, such as one
     * not yet laid out, gives 0.
     */
    private fun screenToNormalized(screenCord: Float): Double {
        val width = width.toFloat()
        return if (width <= 2 * padding) 0.0
        else {
            // (screenCord - padding) / (width - 2 * padding) 선형적으로 구한 thumb마다의 normalize된 값
            ((screenCord - padding) / (width - 2 * padding)).toDouble().coerceIn(0.0, 1.0)
        }
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= normalized max value <= 1. The View will get invalidated when calling this method.
     *
     * @param value The new normalized min value to set.
     */
    private fun setNormalizedMinValue(value: Double) {
        // With range 0..100, minThumbInterval 10 and max at 0.6, the gap is 0.1, so a requested
        // 0.55 becomes 0.5; with no interval the min may reach the max but not pass it.
        normalizedMinValue = minThumbInterval.takeIf { it != 0f }?.let {
            max(0.0, min(1.0, min(value, normalizedMaxValue - valueToNormalized(absoluteMinValue + it))))
        } ?: max(0.0, min(1.0, min(value, normalizedMaxValue - 0)))

        invalidate()
    }

    /**
     * Sets normalized max value to value so that 0 <= normalized min value <= value <= 1. The View will get invalidated when calling this method.
     *
     * @param value The new normalized max value to set.
     */
    fun setNormalizedMaxValue(value: Double) {
        // The mirror of the min setter: with range 0..100, gap 10 and min at 0.3, a requested 0.35
        // becomes 0.4, and the result is clamped to 0..1.
        normalizedMaxValue = minThumbInterval.takeIf { it != 0f }?.let {
            max(0.0, min(1.0, max(value, normalizedMinValue + valueToNormalized(absoluteMinValue + it))))
        } ?: max(0.0, min(1.0, max(value, normalizedMinValue + 0)))

        invalidate()
    }

    /**
     * Min is set first and clamped against the current max: with range 0..100 and max at 30, a
     * call with 50 and 80 leaves min at 30 and max at 80.
     */
    fun notifyRangeChanged(min: Float, max: Float) {
        setSelectedMinValue(min)
        setSelectedMaxValue(max)
        listener?.onRangeChanged(selectedMinValue, selectedMaxValue)
        listener?.onRangeChangeFinished(selectedMinValue, selectedMaxValue)
    }

    /**
     * Vibrates for 3 ms when the new integer value differs from the last buzzed one and is a
     * multiple of the interval; with interval 10, moving 19 → 20 buzzes once and staying at 20
     * does not. -1 is VibrationEffect.DEFAULT_AMPLITUDE.
     */
    private fun vibrateOnStep(step: Int) {
        pathInterval.takeIf { it != 0f }?.let { interval ->
            if (lastVibratedStep != step) {
                if (step % interval == 0f) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrator.vibrate(VibrationEffect.createOneShot(3, -1))
                    else vibrator.vibrate(3)
                    lastVibratedStep = step
                }
            }
        }
    }

    /**
     * Tracks the touch event.
     *
     * @param event The motion event to track.
     */
    private fun trackTouchEvent(event: MotionEvent) {
        // The active pointer's x is converted to a normalized position for the held thumb, and
        // that thumb's new value, truncated to Int, drives the haptic step.
        try {
            val x: Float = event.getX(event.findPointerIndex(activePointerId))
            if (Thumb.MIN == pressedThumb) {
                setNormalizedMinValue(screenToNormalized(x))
                vibrateOnStep(normalizedToValue(normalizedMinValue).toInt())
            } else if (Thumb.MAX == pressedThumb) {
                setNormalizedMaxValue(screenToNormalized(x))
                vibrateOnStep(normalizedToValue(normalizedMaxValue).toInt())
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Sets min value of selected values in domain range of widget.
     *
     * @param value The new selected min value.
     */
    fun setSelectedMinValue(value: Float) {
        // An empty range pins min to 0, because valueToNormalized would return 0 for any value.
        if (0.0 == absoluteMaxDouble - absoluteMinDouble) setNormalizedMinValue(0.0)
        else setNormalizedMinValue(valueToNormalized(value))
    }

    /**
     * Sets max value of selected values in domain range of widget.
     *
     * @param value The new selected max value.
     */
    fun setSelectedMaxValue(value: Float) {
        // An empty range pins max to 1, so the thumbs sit at opposite ends.
        if (0.0 == absoluteMaxDouble - absoluteMinDouble) setNormalizedMaxValue(1.0)
        else setNormalizedMaxValue(valueToNormalized(value))
    }

    /**
     * Returns true iff screen coordinate x is over the thumb.
     *
     * @param x The x coordinate of the touch.
     * @return Returns true iff the touch was over the thumb.
     */
    private fun isPointerOverThumb(x: Float, normalizedThumbValue: Double): Boolean {
        // The hit zone is the thumb's width centered on its screen x.
        return abs(x - normalizedToScreen(normalizedThumbValue)) <= thumbHalfWidth
    }

    /**
     * With width 300 and padding 10, normalized 0.5 maps to 10 + 0.5 * 280 = 150.
     */
    private fun normalizedToScreen(normalizedValue: Double): Float = (padding + normalizedValue * (width - 2 * padding)).toFloat()


    /**
     * Converts a normalized value to a Number object in the value space between absolute minimum and maximum.
     */
    private fun normalizedToValue(normalized: Double): Float = (absoluteMinDouble + normalized * (absoluteMaxDouble - absoluteMinDouble)).toFloat()


    /**
     * Converts the given Number value to a normalized double.
     *
     * @param value The Number value to normalize.
     * @return The normalized double.
     */
    private fun valueToNormalized(value: Float): Double {
        return if (0.0 == absoluteMaxDouble - absoluteMinDouble) 0.0 // prevent division by zero, simply return 0.
        else (value - absoluteMinDouble) / (absoluteMaxDouble - absoluteMinDouble)
    }


    fun setOnRangeSliderChangeListener(listener: OnRangeSliderChangeListener) {
        this.listener = listener
    }

    /**
     * Normalized positions are saved rather than values, so after restore the thumbs read against
     * whatever absolute range is set then.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER", super.onSaveInstanceState())
        bundle.putDouble("MIN", normalizedMinValue)
        bundle.putDouble("MAX", normalizedMaxValue)
        return bundle
    }

    /**
     * The unchecked cast expects the Bundle built by onSaveInstanceState, and the positions are
     * written directly without the clamping setters.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable) {
        val bundle: Bundle = parcelable as Bundle
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"))
        normalizedMinValue = bundle.getDouble("MIN")
        normalizedMaxValue = bundle.getDouble("MAX")
    }

    /**
     * onRangeChanged fires during drags and on release; onRangeChangeFinished fires on release and
     * from notifyRangeChanged.
     */
    interface OnRangeSliderChangeListener {
        fun onRangeChanged(min: Float, max: Float)
        fun onRangeChangeFinished(min: Float, max: Float)
    }


}
