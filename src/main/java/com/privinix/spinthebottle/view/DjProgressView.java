/*
 * Draws a ring behind the image: a background circle always, then either a clockwise arc for
 * positive progress or an overlay circle whose opacity follows loading. onSizeChanged computes the
 * geometry that onDraw uses; the setters only store values, so callers must invalidate.
 */
package com.privinix.spinthebottle.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.Utils;

import javax.inject.Inject;

public class DjProgressView extends AppCompatImageView {

    @Inject
    Utils utils;

    @Inject
    Resources res;

    private Paint paint;
    private RectF progressRect;
    /**
     * Fraction of a full turn, so 0.25 draws a 90-degree arc; zero or less shows the loading
     * overlay instead.
     */
    private float progress;
    /**
     * Mapped to alpha by rounding loading times 255, so 0.5 gives alpha 128.
     */
    private float loading;
    private float strokeIndent;
    private float cx, cy, radius;

    public DjProgressView(Context context) {
        super(context);
        Bottle.component.inject(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Half the gap between outer and inner thickness plus one density unit; for example 12 px
        // and 8 px at density 2 give (12 - 8) / 2 + 2 = 4.
        paint.setStrokeWidth((res.getDimension(R.dimen.progressThickness) -
                res.getDimension(R.dimen.progressInnerThickness)) / 2
                + res.getDisplayMetrics().density);
    }

    public DjProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Bottle.component.inject(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((res.getDimension(R.dimen.progressThickness) -
                res.getDimension(R.dimen.progressInnerThickness)) / 2
                + res.getDisplayMetrics().density);
    }

    public DjProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Bottle.component.inject(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((res.getDimension(R.dimen.progressThickness) -
                res.getDimension(R.dimen.progressInnerThickness)) / 2
                + res.getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is centred on its path, so insetting by half its width keeps it inside the
        // view.
        strokeIndent = paint.getStrokeWidth() / 2;
        progressRect = new RectF(0 + strokeIndent, 0 + strokeIndent,
                w - strokeIndent, h - strokeIndent);

        cx = w / 2.f;
        cy = h / 2.f;
        // The radius fits the shorter side: a 100 x 60 view with a 4 px stroke gives cx 50, cy 30
        // and radius 28.
        radius = (cx < cy ? cx : cy) - strokeIndent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(utils.getColor(R.color.dj_progress_back));
        canvas.drawCircle(cx, cy, radius, paint);

        if (progress > 0) {
            paint.setColor(utils.getColor(R.color.dj_progress_scored));
            // A start angle of 270 is the top of the circle and the sweep runs clockwise; progress
            // 1 closes the ring.
            canvas.drawArc(progressRect, 270, progress * 360, false, paint);
        } else {
            int lightColor = utils.getColor(R.color.dj_progress_still);
            paint.setColor(Color.argb(Math.round(loading * 255),
                    Color.red(lightColor), Color.green(lightColor), Color.blue(lightColor)));
            canvas.drawCircle(cx, cy, radius, paint);
        }
        // super draws the image after the ring, so the image sits on top.
        super.onDraw(canvas);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setLoading(float loading) {
        this.loading = loading;
    }
}
