/*
 * Draws three concentric rings and a rotating sweep-gradient disc. The sweep runnable advances
 * degrees, invalidates and reposts itself on the view's queue. setRun(true) starts that loop, and
 * setRun(false) or detaching stops it. The shader is built in onSizeChanged because it needs the
 * view's centre.
 */
package com.evsator.zhushou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/** A radar face: three rings and a sweep that turns while {@link #setRun} is on. */
public class RadarSweepView extends View {

    public static final int COLOR = 0xFF2E9BFF;

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float degrees;

    public final Runnable sweep = new Runnable() {
        @Override
        public void run() {
            // Turning 4 degrees per 16 ms gives a full turn in 90 frames. The modulo keeps the
            // angle in 0 to 356.
            degrees = (degrees + 4) % 360;
            invalidate();
            postDelayed(this, 16);
        }
    };

    public RadarSweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(COLOR);
    }

    public void setRun(boolean run) {
        // Removing first stops repeated setRun(true) calls from queuing a second loop that would
        // double the speed.
        removeCallbacks(sweep);
        if (run) {
            post(sweep);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        sweepPaint.setShader(new SweepGradient(w / 2f, h / 2f, COLOR & 0x00FFFFFF, COLOR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius leaves a 2-pixel margin for the ring stroke. A 200 by 100 view gives r = 48
        // and rings at 16, 32 and 48.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 2;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, r * i / 3, ringPaint);
        }
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        canvas.drawCircle(cx, cy, r, sweepPaint);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(sweep);
        super.onDetachedFromWindow();
    }
}
