/*
 * A LinearLayoutManager that caps the height it reports after measuring, so a list using it grows
 * with its content only up to maxHeight and no further.
 */
package com.privinix.spinthebottle.adapter.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * Максимальная высота лэйаута
 */
public class MaxHeightLinearLayoutManager extends LinearLayoutManager {
    /**
     * Upper bound applied to every measured height; it is fixed by whichever constructor was used.
     */
    private int maxHeight;

    public MaxHeightLinearLayoutManager(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    public MaxHeightLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int maxHeight) {
        super(context, orientation, reverseLayout);
        this.maxHeight = maxHeight;
    }

    public MaxHeightLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int maxHeight) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.maxHeight = maxHeight;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        // Only the height is clamped and the width passes through unchanged. With maxHeight 400, a
        // measured 650 becomes 400 while 300 stays 300.
        super.setMeasuredDimension(widthSize, heightSize > maxHeight
                ? maxHeight : heightSize);
    }
}
