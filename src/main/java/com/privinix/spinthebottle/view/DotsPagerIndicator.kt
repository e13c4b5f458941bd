/*
 * Draws one outlined dot per ViewPager page and a filled dot that slides between them as the pager
 * scrolls. It must be added to the pager as both a page-change and an adapter-change listener. The
 * adapter callback sets the page count, the scroll and selection callbacks update position and
 * offset, and every callback redraws. Height is forced to one dot plus its stroke.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.pickColor
import kotlin.math.roundToInt

class DotsPagerIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs),
		ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

	override fun onPageScrollStateChanged(state: Int) {
	}

	private val paint: Paint
	private var pages = 0

	private var position = 0
	private var positionOffset = 0f

	private var dotSize: Float
	private var spaceSize: Float

	init {
		val density = context.resources.displayMetrics.density

		paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
		paint.color = context.pickColor(R.color.buy_button_color)
		paint.strokeWidth = density
		dotSize = 5 * density
		spaceSize = 2.5f * density

		// Styleable indices 0 and 1 override the density-based defaults for dot size and spacing.
		val array = context.theme?.obtainStyledAttributes(attrs, R.styleable.DotsPagerIndicator, 0, 0)
		array?.let {
			dotSize = it.getDimension(0, dotSize)
			spaceSize = it.getDimension(1, spaceSize)
			it.recycle()
		}

	}

	override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
		pages = newAdapter?.count ?: 0
		invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		if (pages == 0) return

		// pages / 2 and (pages - 1) / 2 use integer division. With 4 pages, a width of 100,
		// dotSize 10 and spaceSize 5, this gives 50 - 2 * 10 - 1 * 5 = 25.
		val paddingLeft = width / 2f - pages / 2 * dotSize - (pages - 1) / 2 * spaceSize
		val cy = height / 2f

		paint.style = Paint.Style.STROKE
		for (i in 0 until pages) {
			canvas.drawCircle(paddingLeft + i * dotSize + i * spaceSize, cy, dotSize / 2, paint)
		}
		paint.style = Paint.Style.FILL_AND_STROKE
		// Position 1 with offset 0.5 puts the filled dot halfway between dots 1 and 2.
		canvas.drawCircle(paddingLeft + (position + positionOffset) * dotSize + (position + positionOffset) * spaceSize, cy, dotSize / 2, paint)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The width spec is passed through unchanged.
		setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec((dotSize + paint.strokeWidth * 2).roundToInt(), MeasureSpec.EXACTLY))
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		this.position = position
		this.positionOffset = positionOffset
		invalidate()
	}

	override fun onPageSelected(position: Int) {
		this.position = position
		invalidate()
	}

}
