/*
 * started records whether the caller wants the animation, while animator exists only while it
 * actually runs. Window attach and detach start and cancel the animator around that flag. Each
 * animator frame stores progress and invalidates, and onDraw turns progress into the position of
 * the turning page.
 */
package com.minofen.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Small loading indicator: an open book whose page keeps turning from right to left while
 * started. It draws nothing but the book while stopped.
 */
public class BookLoading extends View {

    /**
     * Sizes used when the parent leaves the size open; they are converted to pixels with the
     * screen density.
     */
    private static final int DEFAULT_WIDTH_DP = 64;
    private static final int DEFAULT_HEIGHT_DP = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Turning page position, 0 (lying on the right) to 1 (lying on the left).
     */
    private float progress;
    private boolean started;

    public BookLoading(Context context) {
        super(context);
        init();
    }

    public BookLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        // 3 dp, so 6 px at density 2.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void start() {
        // Without this check, repeated calls would stack a second animator.
        if (started) {
            return;
        }
        started = true;
        startAnimator();
    }

    private void startAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        // One turn every 800 ms, repeated until cancelled, at constant speed.
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        started = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Reset so the next start begins with the page on the right.
        progress = 0f;
        invalidate();
    }

    public boolean isStart() {
        return started;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers a view started before it was attached, or one detached and attached again.
        if (started && animator == null) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation must not outlive the view. It resumes if the view is attached again
        // while still started.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps these defaults under an unspecified spec, caps them at an at-most
        // limit, and uses an exact size as given.
        setMeasuredDimension(resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (DEFAULT_HEIGHT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the full stroke width, since half of each stroke lies outside its line and
        // would be clipped at the view's edge.
        float inset = paint.getStrokeWidth();
        float left = getPaddingLeft() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float top = getPaddingTop() + inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        float spine = (left + right) / 2f;
        // The two open pages.
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.drawLine(spine, top, spine, bottom, paint);
        if (started) {
            // The turning page, seen edge-on as it swings over the spine.
            float edge = spine + (right - spine) * (float) Math.cos(Math.PI * progress);
            // The page rises by up to a fifth of the book's height at progress 0.5 and lies flat
            // at both ends.
            float lift = (bottom - top) * 0.2f * (float) Math.sin(Math.PI * progress);
            canvas.drawLine(spine, top, edge, top - lift, paint);
            canvas.drawLine(spine, bottom, edge, bottom - lift, paint);
            // The top, bottom and outer edges together outline the page as a parallelogram.
            canvas.drawLine(edge, top - lift, edge, bottom - lift, paint);
        }
    }
}
