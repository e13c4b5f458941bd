/*
 * Image button that slides its icon sideways with a crossfade when moved to another position. The
 * drawable is rendered once into a cached bitmap, and onDraw paints that bitmap twice: one copy
 * centered and shifted left by translation, and another one view width to its right, with
 * complementary alpha. smoothScrollToPosition tweens translation and alpha and invalidates on each
 * step.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.getAttachedContext
import com.privinix.spinthebottle.utils.animation.FloatEvaluator
import com.privinix.spinthebottle.utils.animation.Timeline
import com.privinix.spinthebottle.utils.animation.Update
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

class TopsHelpButton @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyle: Int = R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyle) {
	/**
	 * Built on first access at the drawable's intrinsic size and then reused; onDraw returns early
	 * without a drawable, so that first access has one.
	 */
	val bitmap: Bitmap by lazy {
		val srcW = drawable.intrinsicWidth
		val srcH = drawable.intrinsicHeight

		val bmp = Bitmap.createBitmap(srcW, srcH, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bmp)

		drawable.setBounds(0, 0, bmp.width, bmp.height)
		drawable.draw(canvas)

		bmp
	}
	private val paint = Paint()
	private var translation: Float = 0f
	private var alpha = 1f
	private var animJob: Job? = null
	private var currentPos = 0

	override fun onDraw(canvas: Canvas) {
		val d = drawable ?: return

		val x = (width - d.intrinsicWidth) / 2f - translation
		val y = (height - d.intrinsicHeight) / 2f

		canvas.save().also { state ->
			canvas.translate(x, y)
			try {
				paint.alpha = (alpha * 255).roundToInt()
				canvas.drawBitmap(bitmap, 0f, 0f, paint)
			} finally {
				canvas.restoreToCount(state)
			}
		}

		val target = x + width
		canvas.save().also { state ->
			canvas.translate(target, y)
			try {
				// The second copy gets 255 minus the first copy's alpha, so one fades in as the
				// other fades out.
				paint.alpha = 255 - paint.alpha
				canvas.drawBitmap(bitmap, 0f, 0f, paint)
			} finally {
				canvas.restoreToCount(state)
			}
		}
	}

	fun smoothScrollToPosition(pos: Int) {
		if (pos == currentPos) {
			return
		}
		val goLeft = pos < currentPos
		// Cancelling the running job stops two tweens from writing translation and alpha at once.
		animJob?.cancel()

		val timeline = Timeline()
		// Moving forward tweens 0 to 1, so translation grows to the full width: the first copy
		// leaves to the left while the second arrives centered. Moving back runs 1 to 0.
		val start = if (goLeft) 1f else 0f
		val end = if (goLeft) 0f else 1f
		animJob = timeline.tween(0, 215, start, end, FloatEvaluator()) { u ->
			u.value.toFloat().let {
				translation = it * width
				alpha = 1 - it

				invalidate()
			}
		}.startAsJob(getAttachedContext())
		// Set before the tween finishes, so a repeat call for the same pos returns early.
		currentPos = pos
	}
}
