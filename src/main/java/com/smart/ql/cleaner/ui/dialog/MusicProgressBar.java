/*
 * Draws a ring that fills clockwise with progress. setProgress stores the value and invalidates,
 * and onDraw repaints both arcs from it. The stroke settings are fixed in the constructor.
 */
package com.smart.ql.cleaner.ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring gauge: a faint full circle with an arc over progress percent of it, starting at the top.
 */
public class MusicProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public MusicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // In pixels. onDraw also uses it as the inset.
        mPaint.setStrokeWidth(12);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth();
        // Insetting by the full stroke width keeps the stroke, which straddles the oval's edge,
        // inside the view.
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setColor(0x55FFFFFF);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.WHITE);
        // -90 degrees is the top. The sweep is progress out of 100: for example 25 gives 25 * 360
        // / 100f = 90 degrees, ending at the right side.
        canvas.drawArc(mOval, -90, mProgress * 360 / 100f, false, mPaint);
    }
}
