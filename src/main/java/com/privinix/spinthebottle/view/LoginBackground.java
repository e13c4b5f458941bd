/*
 * Fills the view with a green radial gradient whose centre can be moved by setting a light
 * position. The shader is rebuilt on every size change, and each light setter triggers a redraw.
 */
package com.privinix.spinthebottle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

public class LoginBackground extends View {

    /**
     * Its shader is set only in onSizeChanged. Until the view has a non-zero size it paints a flat
     * default colour.
     */
    private final Paint gradPaint = new Paint();

    @Keep
    private float lightX;
    @Keep
    private float lightY;

    public LoginBackground(Context context) {
        super(context);
        // Dithering reduces visible banding in the smooth gradient.
        gradPaint.setDither(true);
    }

    public LoginBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradPaint.setDither(true);
    }

    public LoginBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gradPaint.setDither(true);
    }

    public LoginBackground(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        gradPaint.setDither(true);
    }

    @Keep
    public void setLightX(float lightX) {
        this.lightX = lightX;
        invalidate();
    }

    @Keep
    public void setLightY(float lightY) {
        this.lightY = lightY;
        invalidate();
    }

    public float getLightX() {
        return lightX;
    }

    public float getLightY() {
        return lightY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // A shader follows the canvas transform, so translating moves the gradient. The rectangle
        // is offset by the opposite amount, so it still covers exactly the view. With lightX = 50,
        // the glow's centre sits 50 px right of the middle.
        canvas.translate(lightX, lightY);
        canvas.drawRect(-lightX, -lightY, getWidth() - lightX, getHeight() - lightY, gradPaint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // RadialGradient rejects a non-positive radius, so zero-sized layouts keep the previous
        // shader.
        if (w > 0 && h > 0) {
            // The radius is half the shorter side. The first 20 % is flat light green, darkening
            // toward the edge, and CLAMP holds the edge colour beyond the radius.
            Shader gradient = new RadialGradient(w / 2f, h / 2f, Math.min(w, h) / 2f,
                                                 new int[]{0xff82AC51, 0xff82AC51, 0xff759951},
                                                 new float[]{0f, 0.2f, 1f},
                                                 Shader.TileMode.CLAMP);
            gradPaint.setShader(gradient);
        }
    }
}
