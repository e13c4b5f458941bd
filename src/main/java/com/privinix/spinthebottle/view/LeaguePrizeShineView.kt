/*
 * Spins a shine image one full turn per LAP_TIME_MS milliseconds. The image is scaled so its
 * larger side matches the view's larger side and shifted to the horizontal centre. Each onDraw
 * advances the angle by the elapsed wall time and invalidates itself to schedule the next frame.
 * Becoming visible resets the timer.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.privinix.spinthebottle.R
import kotlin.math.max

private const val LAP_TIME_MS = 4_333

class LeaguePrizeShineView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

	private var lastTime = 0L
	private var spinTime = 0L

	private val transformMatrix = Matrix()

	init {
		scaleType = ImageView.ScaleType.MATRIX
		setImageResource(R.drawable.league_prize_shine)
	}

	override fun onDraw(canvas: Canvas) {
		val time = System.currentTimeMillis()
		// On the first frame after a reset, lastTime is 0 and the angle stays 0. The modulo keeps
		// spinTime below one lap.
		if (lastTime > 0) spinTime = (spinTime + time - lastTime) % LAP_TIME_MS
		lastTime = System.currentTimeMillis()

		val matrix = transformMatrix
		matrix.reset()
		// A spinTime of 2166 ms gives about 180 degrees of rotation around the drawable's centre.
		matrix.setRotate(spinTime * 360f / LAP_TIME_MS, drawable.intrinsicWidth / 2f, drawable.intrinsicHeight / 2f)
		val scale = max(width, height).toFloat() / max(drawable.intrinsicWidth, drawable.intrinsicHeight)
		matrix.postScale(scale, scale, drawable.intrinsicWidth / 2f, drawable.intrinsicHeight / 2f)
		matrix.postTranslate((width - drawable.intrinsicWidth) / 2f, 0f)
		imageMatrix = matrix
		super.onDraw(canvas)
		invalidate()
	}

	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)
		if (visibility == View.VISIBLE) {
			spinTime = 0L
			lastTime = 0L
		}
	}

}
