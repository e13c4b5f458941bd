/*
 * Renders one player's tile: a square rounded photo over a pre-blurred drop shadow, a name strip
 * directly below, a kiss counter and a heart-income view, with every size converted from design
 * units by physicalModel.getRealSize. Each constructor injects dependencies, turns the design
 * sizes into pixels and paints the shadow into a bitmap once. onFinishInflate must run before the
 * first measure, because onMeasure, onLayout, onDraw and drawChild all reach the children through
 * holder. The receivable and marked flags, set from outside, pick the overlay that drawChild
 * paints over the photo. The shadow bitmap is recycled on the first stop-subscription event, after
 * which onDraw skips it.
 */
package com.privinix.spinthebottle.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.utils.Utils;

import javax.inject.Inject;

/**
 * physicalModel and assets are not declared here; they are inherited, and
 * PlayerLayout_MembersInjector fills them together with utils and bottleState.
 */
public class PlayerLayout extends PhysicalLayout  {

    /**
     * Null until Bottle.component.inject runs, so no constructor step that reads colours or
     * drawables may come before that call.
     */
    @Inject Utils utils;
    /**
     * Assigned only in onFinishInflate, so the view has to be inflated from XML with the four
     * child ids; measuring or drawing before that dereferences null.
     */
    private Holder holder;
    /**
     * All in pixels. The photo is square at 121.5 design units, the name strip is 17 units tall
     * and sits under it, and corners is shared by the photo, the shadow and the selection overlay.
     */
    private float nameHeight, photoHeight, photoWidth, corners, selectionBorderWidth;
    /**
     * The blur also moves the photo right by half its value, in both shadowRect and onLayout, so
     * the shadow lines up under the photo horizontally while photoShadowShift pushes it down.
     */
    private float photoShadowShift, photoShadowBlur;
    private int selectedColor, unselectedColor;
    private Paint selectionPaint = new Paint(), photoShadowPaint = new Paint();
    private RectF shadowRect = new RectF(), selectionRect = new RectF();
    /**
     * Null when drawing into it failed, and recycled but not nulled after the stop event, so
     * readers check both.
     */
    private Bitmap photoShadowBitmap;
    private Drawable checkmarkDrawable, plusDrawable;
    /**
     * Overlay state read in drawChild. When receivable is false no overlay is drawn, whatever
     * marked holds.
     */
    private boolean receivable, marked;

    /**
     * Source of the one stop event that frees the shadow bitmap.
     */
    @Inject BottleState bottleState;

    /**
     * All four constructors repeat the same setup, so a change to one has to be copied to the
     * others. The order matters: inject first, then the sizes and paint, and then
     * prepareShadowBitmap, which reads shadowRect, corners and photoShadowPaint.
     */
    public PlayerLayout(Context context) {
        super(context);

        Bottle.component.inject(this);

        nameHeight = PhysicalModel.Companion.getRealSize(17);
        photoHeight = PhysicalModel.Companion.getRealSize(121.5f);
        photoWidth = PhysicalModel.Companion.getRealSize(121.5f);
        photoShadowShift = PhysicalModel.Companion.getRealSize(3.8f);
        photoShadowBlur = PhysicalModel.Companion.getRealSize(3.8f);
        corners = PhysicalModel.Companion.getRealSize(10.6f);
        selectionBorderWidth = PhysicalModel.Companion.getRealSize(3.9f);
        selectedColor = utils.getColor(R.color.selector_checked);
        unselectedColor = utils.getColor(R.color.selector_prepare);
        // A ViewGroup skips onDraw by default, and without this call the shadow in onDraw would
        // never be painted.
        setWillNotDraw(false);

        photoShadowPaint.setColor(utils.getColor(R.color.selection_shadow));
        photoShadowPaint.setMaskFilter(new BlurMaskFilter(photoShadowBlur, BlurMaskFilter.Blur.NORMAL));
        photoShadowPaint.setAntiAlias(true);
        // The left edge starts at blur/2, as the photo does in onLayout, and everything is moved
        // down by the shift. If getRealSize returned design units unchanged, the rect would be
        // (1.9, 3.8, 123.4, 125.3).
        shadowRect.set(photoShadowBlur / 2, photoShadowShift, photoWidth + photoShadowBlur / 2, photoHeight + photoShadowShift);
        prepareShadowBitmap();
        // Free the shadow bitmap once subscriptions are stopped
        bottleState.getStopSubscriptionObservable().take(1).subscribe(o -> {
            // Because of take(1) only the first stop event is handled. The field keeps its
            // reference, which is why onDraw also tests isRecycled.
            if (photoShadowBitmap != null) photoShadowBitmap.recycle();
        });

        selectionPaint.setAntiAlias(true);
        checkmarkDrawable = utils.getDrawable(R.drawable.ico_check);
        plusDrawable = utils.getDrawable(R.drawable.ico_plus);
    }

    public PlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        Bottle.component.inject(this);

        nameHeight = PhysicalModel.Companion.getRealSize(17);
        photoHeight = PhysicalModel.Companion.getRealSize(121.5f);
        photoWidth = PhysicalModel.Companion.getRealSize(121.5f);
        photoShadowShift = PhysicalModel.Companion.getRealSize(3.8f);
        photoShadowBlur = PhysicalModel.Companion.getRealSize(3.8f);
        corners = PhysicalModel.Companion.getRealSize(10.6f);
        selectionBorderWidth = PhysicalModel.Companion.getRealSize(3.9f);
        selectedColor = utils.getColor(R.color.selector_checked);
        unselectedColor = utils.getColor(R.color.selector_prepare);
        setWillNotDraw(false);

        photoShadowPaint.setColor(utils.getColor(R.color.selection_shadow));
        photoShadowPaint.setMaskFilter(new BlurMaskFilter(photoShadowBlur, BlurMaskFilter.Blur.NORMAL));
        photoShadowPaint.setAntiAlias(true);
        shadowRect.set(photoShadowBlur / 2, photoShadowShift, photoWidth + photoShadowBlur / 2, photoHeight + photoShadowShift);
        prepareShadowBitmap();
        bottleState.getStopSubscriptionObservable().take(1).subscribe(o -> {
            if (photoShadowBitmap != null) photoShadowBitmap.recycle();
        });

        selectionPaint.setAntiAlias(true);
        checkmarkDrawable = utils.getDrawable(R.drawable.ico_check);
        plusDrawable = utils.getDrawable(R.drawable.ico_plus);
    }

    public PlayerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Bottle.component.inject(this);

        nameHeight = PhysicalModel.Companion.getRealSize(17);
        photoHeight = PhysicalModel.Companion.getRealSize(121.5f);
        photoWidth = PhysicalModel.Companion.getRealSize(121.5f);
        photoShadowShift = PhysicalModel.Companion.getRealSize(3.8f);
        photoShadowBlur = PhysicalModel.Companion.getRealSize(3.8f);
        corners = PhysicalModel.Companion.getRealSize(10.6f);
        selectionBorderWidth = PhysicalModel.Companion.getRealSize(3.9f);
        selectedColor = utils.getColor(R.color.selector_checked);
        unselectedColor = utils.getColor(R.color.selector_prepare);
        setWillNotDraw(false);

        photoShadowPaint.setColor(utils.getColor(R.color.selection_shadow));
        photoShadowPaint.setMaskFilter(new BlurMaskFilter(photoShadowBlur, BlurMaskFilter.Blur.NORMAL));
        photoShadowPaint.setAntiAlias(true);
        shadowRect.set(photoShadowBlur / 2, photoShadowShift, photoWidth + photoShadowBlur / 2, photoHeight + photoShadowShift);
        prepareShadowBitmap();
        bottleState.getStopSubscriptionObservable().take(1).subscribe(o -> {
            if (photoShadowBitmap != null) photoShadowBitmap.recycle();
        });

        selectionPaint.setAntiAlias(true);
        checkmarkDrawable = utils.getDrawable(R.drawable.ico_check);
        plusDrawable = utils.getDrawable(R.drawable.ico_plus);
    }

    /**
     * The four-argument View constructor exists only from API 21, so this overload may be called
     * only on such devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        Bottle.component.inject(this);

        nameHeight = PhysicalModel.Companion.getRealSize(17);
        photoHeight = PhysicalModel.Companion.getRealSize(121.5f);
        photoWidth = PhysicalModel.Companion.getRealSize(121.5f);
        photoShadowShift = PhysicalModel.Companion.getRealSize(3.8f);
        photoShadowBlur = PhysicalModel.Companion.getRealSize(3.8f);
        corners = PhysicalModel.Companion.getRealSize(10.6f);
        selectionBorderWidth = PhysicalModel.Companion.getRealSize(3.9f);
        selectedColor = utils.getColor(R.color.selector_checked);
        unselectedColor = utils.getColor(R.color.selector_prepare);
        setWillNotDraw(false);

        photoShadowPaint.setColor(utils.getColor(R.color.selection_shadow));
        photoShadowPaint.setMaskFilter(new BlurMaskFilter(photoShadowBlur, BlurMaskFilter.Blur.NORMAL));
        photoShadowPaint.setAntiAlias(true);
        shadowRect.set(photoShadowBlur / 2, photoShadowShift, photoWidth + photoShadowBlur / 2, photoHeight + photoShadowShift);
        prepareShadowBitmap();
        bottleState.getStopSubscriptionObservable().take(1).subscribe(o -> {
            if (photoShadowBitmap != null) photoShadowBitmap.recycle();
        });

        selectionPaint.setAntiAlias(true);
        checkmarkDrawable = utils.getDrawable(R.drawable.ico_check);
        plusDrawable = utils.getDrawable(R.drawable.ico_plus);
    }

    /**
     * Sizes the bitmap at 125.3 × 136.7 design units. 125.3 is 121.5 + 3.8, the photo width plus
     * half the blur on each side, and 136.7 leaves 15.2 units below the photo height for the shift
     * and the blur spread.
     */
    private void prepareShadowBitmap() {
        photoShadowBitmap = Bitmap.createBitmap(Math.round(PhysicalModel.Companion.getRealSize(125.3f)),
                Math.round(PhysicalModel.Companion.getRealSize(136.7f)), Bitmap.Config.ARGB_8888);
        try {
            new Canvas(photoShadowBitmap)
                    .drawRoundRect(shadowRect, corners, corners, photoShadowPaint);
        } catch (NullPointerException e) {
            if (photoShadowBitmap != null) {
                photoShadowBitmap.recycle();
                photoShadowBitmap = null;
            }
        }
    }

    /**
     * Non-static, so each Holder is tied to its PlayerLayout; it only caches the children found by
     * id.
     */
    public class Holder {

        public RoundedImageView photo;
        public TextView name;
        public TextView kisses;
        public View heartIncome;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        holder = new Holder();
        // The cast fails unless player_photo is a RoundedImageView.
        holder.photo = (RoundedImageView) findViewById(R.id.player_photo);
        holder.name = (TextView) findViewById(R.id.player_name);
        holder.kisses = (TextView) findViewById(R.id.player_kisses);
        holder.heartIncome = findViewById(R.id.player_heart_income);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
        holder.photo.measure(MeasureSpec.makeMeasureSpec(Math.round(photoWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.round(photoHeight), MeasureSpec.EXACTLY));
        holder.photo.setCorners(corners);
        // The name gets the full measured width of this view and exactly nameHeight in height.
        holder.name.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.round(nameHeight), MeasureSpec.EXACTLY));
        holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, PhysicalModel.Companion.getNameFontSize());
        float nameShadowSpread = PhysicalModel.Companion.getRealSize(1);
        holder.name.setShadowLayer(nameShadowSpread, 0, 0, utils.getColor(R.color.name_shadow));

        // measureWithAssets sizes the counter from the "ui_profile_kiss" image. The text is 55% of
        // that image's height in design units before conversion, so a height of 40 gives 22 units,
        // rounded after getRealSize.
        measureWithAssets(holder.kisses, utils.getImageSize("ui_profile_kiss"));
        holder.kisses.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(PhysicalModel.Companion.getRealSize(
                utils.getImageSize("ui_profile_kiss").height() * 0.55f)));

        // UNSPECIFIED lets the heart view take its natural size, and onLayout then pins it at the
        // top-left corner.
        holder.heartIncome.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Its left edge is blur/2, the same offset shadowRect uses. With a 3.8 px blur it rounds
        // to 2, and the right edge becomes round(121.5 + 1.9).
        holder.photo.layout(Math.round(photoShadowBlur / 2), 0, Math.round(photoWidth + photoShadowBlur / 2), Math.round(photoHeight));
        holder.name.layout(0, Math.round(photoHeight), getMeasuredWidth(), Math.round(photoHeight + nameHeight));
        // Places the counter so that its pivot lands on design point (119.6, 18.2).
        layoutVirtual(holder.kisses, 119.6f, 18.2f);
        holder.heartIncome.layout(0, 0, holder.heartIncome.getMeasuredWidth(), holder.heartIncome.getMeasuredHeight());
    }

    @Override
    protected void layoutVirtual(View view, float x, float y) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        int l = (int) (PhysicalModel.Companion.getRealSize(x) - view.getPivotX());
        int t = (int) (PhysicalModel.Companion.getRealSize(y) - view.getPivotY());

        view.layout(l, t, l + width, t + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painted before super.onDraw, and so before any child, which keeps the shadow under the
        // photo. Drawing a recycled bitmap throws, hence the isRecycled test.
        if (holder.photo.getDrawable() != null && photoShadowBitmap != null && !photoShadowBitmap.isRecycled()) {
            canvas.drawBitmap(photoShadowBitmap, 0, 0, null);
        }
        super.onDraw(canvas);
    }

    @Override
    protected boolean drawChild(@NonNull Canvas canvas, View child, long drawingTime) {
        boolean r = super.drawChild(canvas, child, drawingTime);
        if (child == holder.photo) {
            // receivable and marked gives a filled selected box with a checkmark. receivable alone
            // gives a filled unselected box with a white border and a plus sign. Otherwise nothing
            // is drawn.
            if (receivable && marked) {
                selectionPaint.setStyle(Paint.Style.FILL);
                selectionPaint.setColor(selectedColor);
                selectionRect.set(holder.photo.getLeft(), holder.photo.getTop(), holder.photo.getRight(),
                        holder.photo.getBottom());
                canvas.drawRoundRect(selectionRect, corners, corners, selectionPaint);
                // save and restore keep the translation from moving the children drawn after the
                // photo.
                canvas.save();
                // Centres the icon across the whole canvas width and across photoHeight. For
                // example, a 130 px wide canvas with a 40 px icon gives x = 45.
                canvas.translate((canvas.getWidth() - checkmarkDrawable.getIntrinsicWidth()) / 2f,
                        (photoHeight - checkmarkDrawable.getIntrinsicHeight()) / 2);
                checkmarkDrawable.setBounds(0, 0, checkmarkDrawable.getIntrinsicWidth(),
                        checkmarkDrawable.getIntrinsicHeight());
                checkmarkDrawable.draw(canvas);
                canvas.restore();
            } else if (receivable) {
                selectionPaint.setStyle(Paint.Style.FILL);
                selectionPaint.setColor(unselectedColor);
                selectionRect.set(holder.photo.getLeft(), holder.photo.getTop(), holder.photo.getRight(),
                        holder.photo.getBottom());
                canvas.drawRoundRect(selectionRect, corners, corners, selectionPaint);
                // A stroke is centred on the rect edge, so half of selectionBorderWidth falls
                // outside the photo bounds.
                selectionPaint.setStyle(Paint.Style.STROKE);
                selectionPaint.setColor(Color.WHITE);
                selectionPaint.setStrokeWidth(selectionBorderWidth);
                canvas.drawRoundRect(selectionRect, corners, corners, selectionPaint);
                canvas.save();
                canvas.translate((canvas.getWidth() - plusDrawable.getIntrinsicWidth()) / 2f,
                        (photoHeight - plusDrawable.getIntrinsicHeight()) / 2);
                plusDrawable.setBounds(0, 0, plusDrawable.getIntrinsicWidth(),
                        plusDrawable.getIntrinsicHeight());
                plusDrawable.draw(canvas);
                canvas.restore();
            }
        }
        return r;
    }

    /**
     * Neither setter requests a redraw; the new state shows on the next draw pass.
     */
    public void setReceivable(boolean receivable) {
        this.receivable = receivable;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
