/*
 * Holds the image's whole transform in one Matrix that every gesture edits in place. fitImage sets
 * it to fit-and-centre with zoom 1. Pinches and double taps post scales around the touch point,
 * while saveScale tracks the zoom within 1 to 3, and one-finger moves post translations. After
 * each change, fixTranslation maps the image bounds through the matrix and shifts the image back
 * so it is centred along any axis where it is smaller than the view, or otherwise keeps its edges
 * outside the view. Setting an image through the overridden setters, or resizing the view, refits
 * it and drops the zoom.
 */
package com.minofen.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose image is fitted to the view and can then be zoomed with a pinch (1x to 3x),
 * dragged while zoomed, and toggled between fitted and 3x with a double tap.
 */
public class TouchImageView extends ImageView {

    /**
     * These bound saveScale, not the matrix's own scale: 1 is the fitted size and 3 is three times
     * that.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    /**
     * Null while the super constructor runs, which may already set an image from XML.
     */
    private Matrix matrix;
    /**
     * Zoom relative to the fitted image.
     */
    private float saveScale = MIN_SCALE;
    /**
     * The previous touch point in view pixels; each drag step translates by the difference from
     * it.
     */
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * This runs after the super constructor, so an image set from XML arrived while matrix was
     * null; the final fitImage call catches up, and onSizeChanged fits it again once the view has
     * a size.
     */
    private void init(Context context) {
        matrix = new Matrix();
        setClickable(true);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float origScale = saveScale;
                // The zoom is clamped, so at 2.5 a pinch factor of 1.6 gives 3, not 4.
                saveScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, saveScale * detector.getScaleFactor()));
                // The matrix gets only the ratio of new to old zoom, so going from 2.5 to 3 posts
                // a scale of 1.2; at a limit the factor is 1 and the size stays put.
                float factor = saveScale / origScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above fitted goes back to the fit; at exactly 1 the image jumps to 3x
                // around the tapped point.
                if (saveScale > MIN_SCALE) {
                    fitImage();
                } else {
                    float factor = MAX_SCALE / saveScale;
                    saveScale = MAX_SCALE;
                    matrix.postScale(factor, factor, e.getX(), e.getY());
                    fixTranslation();
                }
                return true;
            }
        });
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit inside the view, centred, and resets the zoom.
     */
    private void fitImage() {
        // This is null only while the super constructor runs, and init calls fitImage itself
        // afterwards.
        if (matrix == null) {
            return;
        }
        saveScale = MIN_SCALE;
        Drawable d = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // With no image, an unsized view or a drawable with no intrinsic size, there is nothing to
        // fit, so the identity matrix is used.
        if (d == null || viewWidth == 0 || viewHeight == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            matrix.reset();
            setImageMatrix(matrix);
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // The smaller ratio makes both sides fit: a 400x200 image in a 200x200 view gets 0.5,
        // giving 200x100, which is then moved down 50 to centre it.
        float scale = Math.min(viewWidth / dw, viewHeight / dh);
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - dw * scale) / 2f, (viewHeight - dh * scale) / 2f);
        setImageMatrix(matrix);
    }

    /**
     * Keeps the image centred along a side where it is smaller than the view, and otherwise stops
     * its edges from being dragged inside the view.
     */
    private void fixTranslation() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // The intrinsic bounds mapped through the current matrix give where the image sits now, in
        // view pixels.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        matrix.postTranslate(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float correction(float start, float end, float viewSize) {
        float size = end - start;
        // If the image is 100 px wide in a 200 px view and starts at 30, the shift is 50 - 30 =
        // 20, which places it at 50..150.
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        // The image is larger than the view, so a gap at the start is closed first (start 10 gives
        // -10); the wider image cannot have gaps on both sides at once.
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see each event before the drag logic, so isInProgress below already
        // reflects this event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    fixTranslation();
                }
                // last is updated even when no drag happened, so the first one-finger move after a
                // pinch does not jump.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue the drag from the finger that stays down.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                // This takes whichever of the first two pointers was not lifted.
                last.set(event.getX(index), event.getY(index));
                break;
            default:
                break;
        }
        // The event is always consumed, so the rest of each gesture keeps arriving here.
        return true;
    }
}
