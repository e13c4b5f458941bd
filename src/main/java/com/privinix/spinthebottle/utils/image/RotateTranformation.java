/*
 * Rotates an image by a fixed angle for Picasso. The source is drawn centred on a square canvas
 * whose side is the longer source edge, and it is rotated about that square's centre.
 */
package com.privinix.spinthebottle.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.squareup.picasso.Transformation;

public class RotateTranformation implements Transformation {

    private float angle;

    public RotateTranformation(float angle) {
        this.angle = angle;
    }

    @Override
    public Bitmap transform(Bitmap sourceBitmap) {
        final int sourceWidth = sourceBitmap.getWidth();
        final int sourceHeight = sourceBitmap.getHeight();

        // The square output leaves room for a quarter turn. For example, a 200x100 source gets a
        // 200x200 output and is drawn at offset (0, 50).
        int size = Math.max(sourceWidth, sourceHeight);

        Bitmap outputBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        canvas.rotate(angle, size / 2f, size / 2f);
        canvas.drawBitmap(sourceBitmap, (size - sourceWidth) / 2f, (size - sourceHeight) / 2, null);

        // Picasso expects a transformation that returns a new bitmap to recycle its input, so the
        // source must not be used after this.
        sourceBitmap.recycle();

        return outputBitmap;
    }

    @Override
    public String key() {
        // The angle is part of the key, so Picasso caches each rotation separately.
        return "rotate:" + angle;
    }
}
