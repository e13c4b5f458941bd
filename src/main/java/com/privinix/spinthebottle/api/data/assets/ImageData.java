/*
 * Holds an image's size as a RectF, and the empty constructor leaves that size null.
 */
package com.privinix.spinthebottle.api.data.assets;

import android.graphics.RectF;

@SuppressWarnings("unused")
public class ImageData {
    public RectF size;

    public ImageData(RectF size) {
        this.size = size;
    }

    public ImageData() {
    }
}
