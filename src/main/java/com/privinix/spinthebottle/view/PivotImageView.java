/*
 * Draws an ImageView's content, then adds a red outline of the view and two lines that cross at
 * its pivot point, the centre of rotation and scaling. All four constructors set up the same
 * stroke paint.
 */
package com.privinix.spinthebottle.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PivotImageView extends ImageView {
    /**
     * Reused for every frame, so onDraw allocates nothing.
     */
    private Rect selfRect;
    private Paint redPaint;

    public PivotImageView(Context context) {
        super(context);
        selfRect = new Rect();
        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke: on a density-3 screen the line is 6 px wide.
        redPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        redPaint.setAntiAlias(true);
    }

    public PivotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selfRect = new Rect();
        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        redPaint.setAntiAlias(true);
    }

    public PivotImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selfRect = new Rect();
        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        redPaint.setAntiAlias(true);
    }

    @TargetApi(21)
    public PivotImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        selfRect = new Rect();
        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        redPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getDrawingRect includes the scroll offsets, so the lines below are placed relative to
        // its left and top edges.
        getDrawingRect(selfRect);
        canvas.drawRect(selfRect, redPaint);
        // A horizontal line at pivot Y and a vertical line at pivot X, with the pivot in
        // view-local coordinates. A pivot of (50, 20) in an unscrolled 100x40 view marks its
        // centre.
        canvas.drawLine(selfRect.left, selfRect.top + getPivotY(), selfRect.right, selfRect.top + getPivotY(), redPaint);
        canvas.drawLine(selfRect.left + getPivotX(), selfRect.top, selfRect.left + getPivotX(), selfRect.bottom, redPaint);
    }
}
