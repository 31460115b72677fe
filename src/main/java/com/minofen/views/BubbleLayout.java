/*
 * Paints a white chat-bubble shape behind its children. The shape is a rounded box that starts
 * arrowWidth pixels from the left edge, plus a triangle in that left strip whose tip touches x = 0
 * at the vertical middle. init converts the dp sizes to pixels once and shifts the children right
 * by the arrow width. onDraw rebuilds the shared path from the current size on every draw.
 */
package com.minofen.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container drawn as a chat bubble: a rounded box with a small arrow on its left side pointing at
 * whatever sits beside it. Children are padded to stay inside the box.
 */
public class BubbleLayout extends FrameLayout {

    /**
     * These sizes are in dp, and init multiplies them by the screen density, so at density 2 the
     * arrow is 16 px wide and 24 px tall.
     */
    private static final float ARROW_WIDTH_DP = 8f;
    private static final float ARROW_HEIGHT_DP = 12f;
    private static final float CORNER_DP = 8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private float arrowWidth;
    private float arrowHeight;
    private float corner;

    public BubbleLayout(Context context) {
        super(context);
        init();
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = ARROW_WIDTH_DP * density;
        arrowHeight = ARROW_HEIGHT_DP * density;
        corner = CORNER_DP * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // FrameLayout skips onDraw by default, so without this the bubble would never be painted.
        setWillNotDraw(false);
        // This adds to any left padding set from XML rather than replacing it; the int cast drops
        // the fraction, so 8 dp at density 1.5 gives 12 px.
        setPadding(getPaddingLeft() + (int) arrowWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box leaves the arrow's strip on the left free.
        box.set(arrowWidth, 0, getWidth(), getHeight());
        float midY = getHeight() / 2f;
        path.reset();
        path.addRoundRect(box, corner, corner, Path.Direction.CW);
        path.moveTo(arrowWidth, midY - arrowHeight / 2f);
        path.lineTo(0, midY);
        path.lineTo(arrowWidth, midY + arrowHeight / 2f);
        path.close();
        canvas.drawPath(path, paint);
        // This comes after the bubble is drawn, so anything the superclass draws lands on top of
        // it.
        super.onDraw(canvas);
    }
}
