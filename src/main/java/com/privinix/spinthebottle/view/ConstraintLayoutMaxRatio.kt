package com.privinix.spinthebottle.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.privinix.spinthebottle.R
import kotlin.math.roundToInt

/**
 * ConstraintLayout whose width can be capped to a share of an ancestor's width and whose height to
 * a fixed pixel limit.
 */
open class ConstraintLayoutMaxRatio : ConstraintLayout {
    //максимальная пропорция относительно указанно клиента
    private var maxWidthRatio = 0.0f
    /**
     * будем это вычитать
     *
     */
    private var considerPaddings = true

    /**
     * если нам нужно подняться вверх на чутка.
     */
    private var parentsSkipCount = 0

    /**
     * на вход количество пикселей задается
     */
    private var maxLayoutHeight = 0


    /**
     * All four values are read from XML here, so they only take effect when the view is inflated
     * with attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val theme = context.theme
        val a = theme?.obtainStyledAttributes(
                attrs,
                R.styleable.ConstraintLayoutMaxRatio, 0, 0
        )

        // With no theme the view keeps the defaults: no width ratio, paddings considered, no
        // skipped parents and no height cap.
        if (a != null) {
            maxWidthRatio = a.getFloat(R.styleable.ConstraintLayoutMaxRatio_maxWidthRatio, 0f)

            //да по умолчанию должны убирать
            considerPaddings = a.getBoolean(R.styleable.ConstraintLayoutMaxRatio_considerPaddings, true)

            parentsSkipCount = a.getInt(R.styleable.ConstraintLayoutMaxRatio_parentSkipCount, 0)

            maxLayoutHeight = a.getDimensionPixelSize(
                    R.styleable.ConstraintLayoutMaxRatio_maxLayoutHeight,
                    0
            )

            // The typed array is recycled only once every attribute has been read from it.
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec

        //родитель поднимается на количество отступов в верх, который мы хотим игнорировать
        var parent = parent
        // The range 0 until parentsSkipCount climbs parentsSkipCount levels, so the default 0 uses
        // the direct parent.
        for (i in 0 until parentsSkipCount) {
            parent = parent.parent
        }

        // The ancestor's width is only usable once it has been measured; the width checks below
        // skip it while it is still 0.
        val clientView = parent as View

        // A ratio of 0 means no width cap at all.
        if (maxWidthRatio != 0.0f) {
            // если ширина задана точно
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY && clientView.measuredWidth > 0) {
                //то ограничиваем её долей от ширины клиента
                val calcWidth = (clientView.measuredWidth * maxWidthRatio).roundToInt()

                // When considerPaddings is true, the paddings are not added, so the ratio alone
                // sets the width; for example 1000 * 0.8 gives 800.
                val targetSize = if (considerPaddings) {
                    calcWidth
                } else {
                    // Otherwise paddings are added to the ratio width, so 800 with 16 + 16 of
                    // padding gives 832.
                    calcWidth + paddingLeft + paddingRight
                }

                // The result never exceeds the width the parent offered in its EXACTLY spec.
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        targetSize.coerceAtMost(View.MeasureSpec.getSize(widthMeasureSpec)),
                        View.MeasureSpec.EXACTLY
                )
            } else {
                // иначе если это определяется нашим содержимым ширина должна быть ограничена
                if (clientView.measuredWidth > 0) {

                    // For a non-exact spec the width is set as AT_MOST, capped here by the width
                    // the parent offered when it gives one.
                    val calcWidth = (clientView.measuredWidth * maxWidthRatio).roundToInt()

                    val targetSize = if (considerPaddings) {
                        calcWidth
                    } else {
                        calcWidth + paddingLeft + paddingRight
                    }

                    // The content decides the width up to this limit.
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST)
                                targetSize.coerceAtMost(View.MeasureSpec.getSize(widthMeasureSpec))
                            else targetSize,
                            View.MeasureSpec.AT_MOST
                    )
                }
            }
        }

        // A maxLayoutHeight of 0 leaves the height spec as the parent gave it.
        if (maxLayoutHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {

            // Caps the height at maxLayoutHeight or the parent's size, whichever is smaller, for
            // example min(400, 350) = 350; it stays exact only when the parent's spec is exact.
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    if (heightMode == View.MeasureSpec.UNSPECIFIED) maxLayoutHeight
                    else maxLayoutHeight.coerceAtMost(View.MeasureSpec.getSize(heightMeasureSpec)),
                    if (heightMode == View.MeasureSpec.EXACTLY) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
            )

            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }


}
