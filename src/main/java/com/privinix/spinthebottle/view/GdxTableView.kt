/*
 * Hosts the table layout and asks the gdxApp graphics to render after every layout pass, skipping
 * the request when graphics is null. isTutorial comes from the first styleable attribute and
 * defaults to false.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.getBottle

class GdxTableView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

	private val bottle = context.getBottle()

	private val isTutorial: Boolean

	var tutorialStep = 0f
		set(value) {
			field = value
			// Only the exact step 3.5 forces a relayout, which then triggers a render through
			// onLayout.
			if (value == 3.5f) {
				requestLayout()
				invalidate()
			}
		}

	init {
		val array = context.theme?.obtainStyledAttributes(attrs, R.styleable.GdxTableView, 0, 0)
		isTutorial = array?.run {
			try {
				getBoolean(0, false)
			} finally {
				recycle()
			}
		} ?: false
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		bottle.gdxApp.graphics?.requestRendering()
	}


	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}
}
