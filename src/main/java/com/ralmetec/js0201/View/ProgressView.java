/*
 * Draws eight dots on a circle inside the padding and advances step on each draw. While the view
 * is visible, every onDraw schedules another draw 100 ms later, so the ring keeps turning without
 * an animator. Each dot borrows the paint's alpha, and the original alpha is restored afterwards.
 */
package com.ralmetec.js0201.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// Small spinning indicator: a ring of dots whose bright dot steps round while the view is drawn.
public class ProgressView extends View {

    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorId;
    private int step = 0;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    // Kept for the callers; there is one indicator style.
    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 30 dp square plus padding, and resolveSize lets an exact or tighter parent
        // spec override it.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        // The dot radius is a tenth of the shorter side, and the ring keeps one dot radius inside
        // the edge. For example, 90 px gives 9 px dots on a 36 px ring.
        float dot = Math.min(w, h) / 10;
        float radius = Math.min(w, h) / 2 - dot;
        int alpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            // Dot i sits i eighths of a turn round, starting at three o'clock and going clockwise
            // because canvas y grows downward.
            double angle = 2 * Math.PI * i / DOTS;
            // The dots fade behind the leading one.
            paint.setAlpha(255 * (1 + (i - step + DOTS) % DOTS) / DOTS);
            // With the alpha formula above, dot step gets 255*1/8 = 31 and dot step-1 gets 255.
            // Raising step by one each frame therefore moves the bright dot round one place.
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    dot, paint);
        }
        // Restores the alpha the paint had before the loop.
        paint.setAlpha(alpha);
        step = (step + 1) % DOTS;
        // Only a visible view reschedules itself, so a hidden view stops redrawing until it is
        // drawn again.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(100);
        }
    }
}
