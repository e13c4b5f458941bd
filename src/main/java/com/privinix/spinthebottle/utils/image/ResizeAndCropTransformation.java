/*
 * A Picasso transformation that scales and crops a bitmap to a fixed output size. It draws a
 * chosen region of the source onto a new bitmap and recycles the source, as Picasso requires when
 * a new bitmap is returned.
 */
package com.privinix.spinthebottle.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.squareup.picasso.Transformation;

public class ResizeAndCropTransformation implements Transformation {

    private int width;
    private int height;

    /**
     * The float sizes are rounded to whole pixels once, so 99.6 becomes 100. The rounded values
     * drive both the output bitmap and the cache key.
     */
    public ResizeAndCropTransformation(float width, float height) {
        this.width = Math.round(width);
        this.height = Math.round(height);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int initialWidth = bitmap.getWidth();
        int initialHeight = bitmap.getHeight();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // Worked example for a 200x100 source into 100x100: scale is min(0.5, 1) = 0.5,
        // scaledWidth = 0.5*200*100/100 = 100, scaledHeight = 100, and left = 50. The source rect
        // (50,0,150,100) is stretched onto the output. A 100x200 source gives rect (0,0,100,100),
        // so the crop is centred horizontally and anchored at the top.
        float scale = Math.min(((float) width) / initialWidth, ((float) height) / initialHeight);
        int scaledWidth = Math.round(scale * initialWidth * initialHeight / height);
        int scaledHeight = Math.round(scale * initialHeight * initialWidth / width);
        int left = (initialWidth - scaledWidth) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, 0, left + scaledWidth, scaledHeight),
                new Rect(0, 0, width, height), paint);

        bitmap.recycle();
        return result;
    }

    /**
     * Picasso caches results per key. Two instances with the same rounded size, for example
     * "100x100", are therefore treated as identical.
     */
    @Override
    public String key() {
        return "" + width + "x" + height;
    }
}
