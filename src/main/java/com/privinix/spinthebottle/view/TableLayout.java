/*
 * Lays out the game table's overlay labels at fixed virtual positions, with the game layout
 * filling the whole view. Child views are found after inflation. The game layout and the
 * asset-sized labels are measured in onSizeChanged, which the framework runs before onLayout when
 * the size changes. Label sizing needs a helper taken from the application, which is only
 * available when the context is a NavigationActivity.
 */
package com.privinix.spinthebottle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.activity.NavigationActivity;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.utils.Utils;

public class TableLayout extends PhysicalLayout {

    /**
     * The fields are filled in onFinishInflate and read during measuring and layout.
     */
    public class Holder {
        TextView kissTimer, kissQuestion;
        View bigRollText, bigRollArrow;
        View gameLayout;
    }

    private final Holder holder = new Holder();
    /**
     * This stays null for other contexts, such as the layout editor. Asset-based sizing is then
     * skipped.
     */
    private Utils utils;

    /**
     * The paint is used only for the editor preview warning.
     */
    Paint paint = new Paint();

    public TableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof NavigationActivity) {
            utils = ((Bottle) ((NavigationActivity) context).getApplication()).utils;
        }
    }

    public Holder getHolder() {
        return holder;
    }

    @Override
    protected void layoutVirtual(View view, float x, float y) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        // Unlike the base class, this centres the child on the point using its measured size,
        // ignoring the pivot, and then adds padding. A real coordinate of 500 with a 100 px-wide
        // child gives left 450 + paddingLeft.
        int realX = Math.round(PhysicalModel.Companion.getRealCoordinate(x) - view.getMeasuredWidth() / 2f);
        realX += getPaddingLeft();
        int realY = Math.round(PhysicalModel.Companion.getRealCoordinate(y) - view.getMeasuredHeight() / 2f);
        realY += getPaddingTop();
        view.layout(realX, realY, realX + w, realY + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            paint.setColor(0xffff0000);
            paint.setTextSize(60);
            canvas.drawText("Preview != Actual table view", 0f, getHeight() - paint.getTextSize(), paint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        holder.bigRollArrow = findViewById(R.id.big_roll_arrow);
        holder.bigRollText = findViewById(R.id.big_roll_txt);
        holder.kissQuestion = findViewById(R.id.kiss_question);
        holder.kissTimer = findViewById(R.id.kiss_timer);
        holder.gameLayout = findViewById(R.id.game_layout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken as given, whatever the spec mode. Children are not measured
        // here.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        if (isInEditMode()) {

            int s = Math.min(w, h);
            // In the editor the preview is forced to a square of the shorter side plus a fixed
            // extra height.
            setMeasuredDimension(s, s + 137);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The virtual coordinates are fixed offsets from the virtual origin for each label.
        layoutVirtual(holder.bigRollArrow, 43, -24);
        layoutVirtual(holder.bigRollText, 77.5f, -1);
        layoutVirtual(holder.kissQuestion, 0, -84);
        layoutVirtual(holder.kissTimer, 0, -3);
        // The game layout fills the view's full bounds.
        holder.gameLayout.layout(0, 0, r - l, b - t);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The game layout is measured here rather than in onMeasure. A new size is thus applied
        // before the next onLayout.
        holder.gameLayout.measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY)
        );

        if (utils == null) {
            // Without the helper, the labels are left unmeasured and keep whatever size they last
            // had.
            return;
        }

        // The label sizes come from the named images' bounds. Their pivots then place them in
        // layoutVirtual.
        measureWithAssets(holder.bigRollArrow, utils.getImageSize("ui_big_roll_arrow"));
        measureWithAssets(holder.bigRollText, utils.getImageSize("ui_big_roll_txt_ru"));

        measureWithAssets(holder.kissQuestion, utils.getImageSize("ui_willtheykiss_ru"));
        // The text size is converted from virtual units to pixels, so the text scales with the
        // table.
        holder.kissQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, PhysicalModel.Companion.getRealSize(15.8f));
        // The shadow has no offset and a blur of one virtual unit, giving a glow around the text.
        holder.kissQuestion.setShadowLayer(PhysicalModel.Companion.getRealSize(1), 0, 0, utils.getColor(R.color.kiss_question_shadow));

        measureWithAssets(holder.kissTimer, utils.getImageSize("ui_timer_10"));
        holder.kissTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, PhysicalModel.Companion.getRealSize(23.7f));
        holder.kissTimer.setShadowLayer(PhysicalModel.Companion.getRealSize(1), 0, 0, utils.getColor(R.color.kiss_question_shadow));
    }
}
