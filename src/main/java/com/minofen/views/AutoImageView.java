/*
 * ImageView that, when adjust-view-bounds is on and exactly one dimension is measured EXACTLY,
 * computes the other dimension from the drawable's intrinsic aspect ratio. If some ancestor
 * ViewGroup delays pressed state, as scrolling containers report, the computed side is used
 * without limit. Otherwise it is capped at the size the parent offered. All other cases go to
 * ImageView's normal measuring.
 */
package com.minofen.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AutoImageView extends ImageView {

    /**
     * Copy of the flag kept for onMeasure, which reads this field rather than asking the
     * superclass.
     */
    private boolean adjustViewBounds;

    public AutoImageView(Context context) {
        super(context);
    }

    public AutoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // The flag is recorded before super is called, so any layout pass that call triggers
        // already sees the new value.
        this.adjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    private boolean isInScrollingView() {
        ViewParent p = getParent();
        // Walks up the ancestors and stops at the first non-ViewGroup parent; the first ancestor
        // that delays pressed state counts as scrolling.
        while (p != null && p instanceof ViewGroup) {
            if (((ViewGroup) p).shouldDelayChildPressedState()) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (adjustViewBounds) {
            int dwidth = d.getIntrinsicWidth();
            int dheight = d.getIntrinsicHeight();
            int max_h = MeasureSpec.getSize(heightMeasureSpec);
            int max_w = MeasureSpec.getSize(widthMeasureSpec);

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                // Multiplying before dividing limits integer truncation, e.g. max_h 200 with a
                // 400x100 drawable gives w = 200*400/100 = 800.
                int w = max_h * dwidth / dheight;
                if (isInScrollingView()) {
                    // fill
                    setMeasuredDimension(w, max_h);
                } else {
                    // fit
                    setMeasuredDimension(Math.min(w, max_w), Math.min(max_h, max_h));
                }
            } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                // E.g. max_w 300 with a 400x100 drawable gives h = 300*100/400 = 75.
                int h = max_w * dheight / dwidth;
                if (isInScrollingView()) {
                    setMeasuredDimension(max_w, h);
                } else {
                    setMeasuredDimension(Math.min(max_w, max_w), Math.min(h, max_h));
                }
            } else {
                // Both sides EXACTLY, or neither, leaves no single fixed side to scale from.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
