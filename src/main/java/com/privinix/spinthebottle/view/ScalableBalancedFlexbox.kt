/*
 * Wraps each non-null added child in a centered FrameLayout cell of fixed item size and lays those
 * cells out in rows whose lengths are balanced. addView measures the child against the item size,
 * wraps it and passes the wrapper to FlexboxLayout with itemWidth by itemHeight params. onMeasure
 * measures once to learn its own width, works out how many cells fit per line and how many go on
 * each row, rewrites the wrap flags and margins on every wrapper, then measures again so those
 * values take effect.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.privinix.spinthebottle.R
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.ceil

@Suppress("MemberVisibilityCanPrivate")
class ScalableBalancedFlexbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * NONE is the only value; it keeps the child's scale at 1 and gives every cell exactly the
     * item size.
     */
    enum class ScaleType { NONE }

    var itemWidth: Int = 100
    var itemHeight: Int = 100
    var horizontalIndent: Int = 5
    var verticalIndent: Int = 5
    var scaleType: ScaleType = ScaleType.NONE;

    init {
        // Attribute values replace the property initializers, so without attributes cells are 64
        // px square with zero indents.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ScalableBalancedFlexbox, 0, 0).apply {
            try {
                itemWidth = getDimensionPixelSize(R.styleable.ScalableBalancedFlexbox_item_width, 64)
                itemHeight = getDimensionPixelSize(R.styleable.ScalableBalancedFlexbox_item_height, 64)
                horizontalIndent = getDimensionPixelSize(R.styleable.ScalableBalancedFlexbox_horizontal_indent, 0)
                verticalIndent = getDimensionPixelSize(R.styleable.ScalableBalancedFlexbox_vertical_indent, 0)
                // A stored index outside the enum throws from the array access and falls back to
                // NONE.
                scaleType = try {
                    ScaleType.values()[getInt(R.styleable.ScalableBalancedFlexbox_scale_type, 0)]
                } catch (ex: Exception) {
                    ScaleType.NONE
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Copies the child's own margins onto the given params, using 0 for each side when the child's
     * params carry no margins.
     */
    private fun fixMargins(child: View, layoutParams: LayoutParams) {
        val start = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        val end = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        val top = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val bottom = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        layoutParams.setMargins(start, top, end, bottom)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == null) return super.addView(child, index, params)

        val container = FrameLayout(context)

        // The AT_MOST specs let the child be smaller than a cell but cap its measured size at one
        // cell.
        child.measure(
                View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.AT_MOST))

        val w = child.measuredWidth
        val h = child.measuredHeight

        val lParams = when (scaleType) {
            ScaleType.NONE -> {
                child.scaleX = 1f
                child.scaleY = 1f
                FlexboxLayout.LayoutParams(itemWidth, itemHeight)
            }
        }

        container.clipChildren = false
        container.clipToPadding = false
        val childLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        // A fresh container has no children, so the index is -1, which appends the child.
        container.addView(child, container.children.count() - 1, childLp)

        super.addView(container, index, lParams)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = measuredWidth
        // Indents sit only between cells, so one extra indent is added to the width: width 340,
        // item 100 and indent 20 give (340+20)/(100+20) = 3 columns.
        val columns = (widthSize + horizontalIndent)/ (itemWidth + horizontalIndent)
        val totalItems = children.toList()

        val rowCount = ceil(totalItems.size * 1.0f / columns).toInt()
        // Spreads items evenly over the rows: 4 items in 3 columns need 2 rows, then 2 per row
        // instead of 3 and 1.
        val itemsOnRow = ceil(totalItems.size * 1.0f / rowCount).toInt()

        totalItems.forEachIndexed { i, v ->
            val n = i + 1
            val isFirstOnTheRow = i % itemsOnRow == 0
            val isLastOnTheRow = n % itemsOnRow == 0
            // Items after the last complete multiple of itemsOnRow form the final short row: 5
            // items at 3 per row give 5/3*3-1 = 2, so indices 3 and 4.
            val isLastRow = i > totalItems.size/itemsOnRow*itemsOnRow - 1
            val isSingleRow = totalItems.size <= itemsOnRow
            val lp = v.layoutParams as FlexboxLayout.LayoutParams
            // Forcing a break before every row start except the first makes each row hold
            // itemsOnRow cells, whatever width is left over.
            lp.isWrapBefore = i != 0 && isFirstOnTheRow
            val marginRight = if (!isLastOnTheRow) horizontalIndent else 0
            val marginBottom = if (!isLastRow && !isSingleRow) verticalIndent else 0
            // Only the first cell of that final short row gets a left indent.
            val marginLeft = if (isFirstOnTheRow && isLastRow) horizontalIndent else 0
            val marginTop = 0

            lp.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        }

        // The second pass lays out again using the new wrap flags and margins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }
}
