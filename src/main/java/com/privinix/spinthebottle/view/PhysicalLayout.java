/*
 * Frame layout that places and sizes children in a virtual coordinate space. It converts to pixels
 * through PhysicalModel. measureWithAssets sizes a child from an asset's bounds and sets its pivot
 * at the asset's origin. layoutVirtual then places that pivot at a virtual point, so it must run
 * after measuring.
 */
package com.privinix.spinthebottle.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.utils.Assets;

import javax.inject.Inject;

public class PhysicalLayout extends FrameLayout {
    /**
     * Filled by the members injector of the subclass (PlayerLayout).
     */
    @Inject PhysicalModel physicalModel;
    /**
     * Injected externally, like physicalModel.
     */
    @Inject Assets assets;

    public PhysicalLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PhysicalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PhysicalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public PhysicalLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * This empty hook is called by every constructor with the arguments it received.
     */
    void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    protected void layoutVirtual(View view, float x, float y) {
        final int w = view.getMeasuredWidth();
        final int h = view.getMeasuredHeight();
        // Subtracting the pivot makes the view's pivot, not its corner, land on the virtual point.
        int realX = Math.round(PhysicalModel.Companion.getRealCoordinate(x) - view.getPivotX());
        int realY = Math.round(PhysicalModel.Companion.getRealCoordinate(y) - view.getPivotY());
        view.layout(realX, realY, realX + w, realY + h);
    }

    protected void measureWithAssets(View view, RectF size) {
        measureWithAssets(view, size, 1f);
    }

    protected void measureWithAssets(View view, RectF size, float scale) {
        // Copying keeps the caller's rectangle, often a shared asset size, unmodified.
        size = new RectF(size);
        // Each edge is scaled about the virtual origin, so the origin's place inside the rectangle
        // is preserved.
        size.left *= scale;
        size.right *= scale;
        size.top *= scale;
        size.bottom *= scale;

        // The (int) cast truncates, so a fractional pixel size rounds down.
        view.measure(
                MeasureSpec.makeMeasureSpec((int) PhysicalModel.Companion.getRealSize(size.width()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) PhysicalModel.Companion.getRealSize(size.height()), MeasureSpec.EXACTLY)
        );

        // The pivot is the distance from the view's left and top edges to the virtual origin. For
        // example, left −10 and top −5 give pivots of real(10) and real(5), and width 40 (from
        // right 30) sizes the view at real(40).
        float pivotX = PhysicalModel.Companion.getRealSize(-size.left);
        float pivotY = PhysicalModel.Companion.getRealSize(-size.top);
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
    }
}
