/*
 * Draws a decorative field of icons and dots that shift with device tilt. Item positions come from
 * fixed arrays in virtual units, scaled to the view's size in onSizeChanged. A gravity listener,
 * registered while the view is attached, turns tilt into parallax offsets and triggers a redraw.
 * Icons and dots use different parallax factors, so the two layers move by different amounts.
 */
package com.privinix.spinthebottle.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.ExtensionsKt;

public class LoadingPattern extends View {

    private static final int VIRTUAL_WIDTH = 1600;
    private static final int VIRTUAL_HEIGHT = 1500;
    /**
     * Orientation is read once in the constructor. A change without recreating the view keeps the
     * old axis mapping.
     */
    private int orientation;

    private float scale = 1f;
    /**
     * These hold the tilt offsets relative to the first sensor reading. They are multiplied by a
     * layer factor when drawing.
     */
    private float parallaxX, parallaxY;
    private float iconParallaxFactor, dotParallaxFactor;
    private float iconScale = 1f;
    /**
     * Drawables are cached by resource id, so items that share an image share one Drawable.
     */
    private SparseArray<Drawable> drawables = new SparseArray<>();

    private SensorEventListener gravityListener = new SensorEventListener() {
        private float[] defaultGravity = {3f, 3f};
        // The first event sets the baseline, so however the device is held at start, the pattern
        // begins unshifted.
        private boolean noDefaultGravity = true;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // In landscape the sensor's x and y axes are swapped relative to the screen, so the
            // readings are crossed.
            boolean mix = orientation == Configuration.ORIENTATION_LANDSCAPE;

            if (noDefaultGravity) {
                defaultGravity[0] = event.values[0];
                defaultGravity[1] = event.values[1];
                noDefaultGravity = false;
            }

            if (mix) {
                parallaxX = event.values[1] - defaultGravity[1];
                parallaxY = event.values[0] - defaultGravity[0];
            } else {
                parallaxX = event.values[0] - defaultGravity[0];
                // The y axis is negated in portrait. For example, with baseline (0, 9.8) and a
                // reading (1, 9.5), this gives parallaxX = 1 and parallaxY = 0.3.
                parallaxY = -event.values[1] + defaultGravity[1];
            }
            invalidate();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public LoadingPattern(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = context.getResources();
        // Dimension resources make the parallax strength density-dependent. Icons and dots get
        // separate strengths.
        iconParallaxFactor = resources.getDimension(R.dimen.parallax_icons_factor);
        dotParallaxFactor = resources.getDimension(R.dimen.parallax_dots_factor);
        orientation = getResources().getConfiguration().orientation;

        // All drawables are loaded up front, because drawItem looks them up by id without a
        // fallback.
        initDrawables(LoadingPatternItemKt.getICONS());
        initDrawables(LoadingPatternItemKt.getDOTS());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The catch covers a missing sensor service. A device without a gravity sensor simply gets
        // no parallax.
        try {
            SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
            Sensor gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (gravitySensor != null) {
                sensorManager.registerListener(gravityListener, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
            }
        } catch (NullPointerException e) {
            // there might be no sensors
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (gravitySensor != null) {
            // Unregistering on detach stops sensor delivery while the view is off screen.
            sensorManager.unregisterListener(gravityListener);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        LoadingPatternItem[] icons = LoadingPatternItemKt.getICONS();
        LoadingPatternItem[] dots = LoadingPatternItemKt.getDOTS();
        // Icons are drawn before dots, so dots appear on top.
        for (LoadingPatternItem item : icons) {
            drawItem(canvas, item, iconParallaxFactor);
        }
        for (LoadingPatternItem item : dots) {
            drawItem(canvas, item, dotParallaxFactor);
        }
    }

    private void drawItem(Canvas canvas, LoadingPatternItem item, float parallaxFactor) {
        Drawable drawable = drawables.get(item.getResId());
        canvas.save();
        // The item's virtual point is scaled to pixels. It is shifted back by half the scaled
        // drawable so the image centres on it, then moved against the tilt. For example, with
        // scale 1.68, x = 100, a 90 px icon at iconScale 0.56, parallaxX 1 and factor 10, the
        // result is 168 − 25.2 − 10 = 132.8.
        canvas.translate(
                item.getX() * scale - drawable.getIntrinsicWidth() * iconScale / 2 - parallaxX * parallaxFactor,
                item.getY() * scale - drawable.getIntrinsicHeight() * iconScale / 2 - parallaxY * parallaxFactor
        );
        // Scaling after translating keeps the drawable's top-left at the translated point.
        canvas.scale(iconScale, iconScale);
        drawable.draw(canvas);
        canvas.restore();
    }

    private void initDrawables(LoadingPatternItem[] array) {
        for (LoadingPatternItem item : array) {
            int resId = item.getResId();
            // Ids already loaded are skipped, so duplicates across both arrays load once.
            if (drawables.indexOfKey(resId) < 0) {
                Drawable drawable = ExtensionsKt.pickDrawable(getContext(), resId);
                // A Drawable paints only within its bounds, so each one is given its full
                // intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawables.append(resId, drawable);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float max = Math.max(w, h);
        // The longer side sets the scale, so the pattern covers the view in either orientation.
        // For example, at 1080x1920, 1920 / 1600 × 1.4 = 1.68.
        float baseScale = max / VIRTUAL_WIDTH * 1.4f;
        this.scale = baseScale;
        // Dividing by density gives the factor applied to drawables' intrinsic pixel sizes. At
        // density 3, 1.68 becomes 0.56.
        this.iconScale = baseScale / getResources().getDisplayMetrics().density;
    }
}
