/*
 * Stand-in for chrisbanes PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView that
 * zooms with a pinch (1x to 3x, around the focus point) and pans while zoomed. The image viewer's
 * layout (viewholder_image_viewer) and PhotoViewerBinding use it as a plain zoomable ImageView.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private ScaleType baseScaleType = ScaleType.FIT_CENTER;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                zoom.postTranslate(-dx, -dy);
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) baseScaleType = scaleType;
        super.setScaleType(scaleType);
    }

    /** Current zoom factor, 1 when not zoomed. */
    public float getScale() {
        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = panDetector.onTouchEvent(event) || handled;
        // the pager may take the swipe while the photo isn't zoomed
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return handled || super.onTouchEvent(event);
    }

    private void applyZoom() {
        if (scale <= 1f) {
            zoom.reset();
            super.setScaleType(baseScaleType);
            return;
        }
        if (getDrawable() == null) return;
        // start from the base fit, then apply the pinch matrix on top of it
        Matrix m = new Matrix();
        float dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (dw > 0 && dh > 0 && vw > 0 && vh > 0) {
            float fit = Math.min(vw / dw, vh / dh);
            m.setScale(fit, fit);
            m.postTranslate((vw - dw * fit) / 2f, (vh - dh * fit) / 2f);
        }
        m.postConcat(zoom);
        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }
}
