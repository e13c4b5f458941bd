/*
 * Draws a pill-shaped horizontal progress bar: a rounded background, a fill clipped to the same
 * shape, and an optional marker at the fill's leading edge. The marker is painted from a drawable
 * or from a horizontal gradient. init reads colours, marker width, maximum and initial progress
 * from attributes. onSizeChanged builds the background rect and clip path that onDraw depends on.
 * Setting progress clamps it and posts a redraw.
 */
package com.privinix.spinthebottle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.dpToPx

class KickoutLinearProgressBar @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private val backgroundProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

	private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val gradientMatrix = Matrix()
	private val backgroundRect = RectF()
	private val markerRect = RectF()

	var progress: Float = 0f
		set(value) {
			if (value == field) return
			field = value.coerceIn(0f, maxProgress)
			// The marker is hidden only when the value passed in is exactly 0 or maxProgress.
			showMarker = value != maxProgress && value != 0f
			// postInvalidate lets progress be set from any thread.
			postInvalidate()
		}
	private var markerStartColor: Int = Color.WHITE
	private var markerEndColor: Int = Color.WHITE
	private var backgroundProgressColor: Int = Color.WHITE
	private var progressColor: Int = Color.WHITE

	private var progressClipPath: Path = Path()

	private var markerDrawable: Drawable? = null
	private var markerGradient: LinearGradient? = null
	private var showMarker: Boolean = false

	private var markerWidth = 0f
	var maxProgress = 0f

	init {
		markerWidth = 1.dpToPx(context).toFloat()
		maxProgress = 100f

		context.theme.obtainStyledAttributes(attrs,
				R.styleable.KickoutLinearProgressBar, 0, 0).run {
			try {
				markerStartColor = getColor(R.styleable.KickoutLinearProgressBar_progressMarkerStartColor, markerStartColor)
				markerEndColor = getColor(R.styleable.KickoutLinearProgressBar_progressMarkerEndColor, markerEndColor)
				markerDrawable = getDrawable(R.styleable.KickoutLinearProgressBar_progressMarkerDrawable)
				backgroundProgressColor = getColor(R.styleable.KickoutLinearProgressBar_backgroundProgressColor, backgroundProgressColor)
				// The marker width falls back to the drawable's intrinsic width when there is a
				// drawable, otherwise to 1 dp. An explicit markerWidth attribute overrides both.
				val drawableWidth = markerDrawable?.intrinsicWidth?.toFloat() ?: markerWidth
				markerWidth = getDimension(R.styleable.KickoutLinearProgressBar_markerWidth, drawableWidth)
				progressColor = getColor(R.styleable.KickoutLinearProgressBar_progressColor, progressColor)
				// maxProgress is read before progress so that the progress setter clamps against
				// the configured maximum.
				maxProgress = getFloat(R.styleable.KickoutLinearProgressBar_maxProgress, maxProgress)
				progress = getFloat(R.styleable.KickoutLinearProgressBar_progress, progress)
			} finally {
				recycle()
			}
		}
		backgroundProgressPaint.color = backgroundProgressColor
		progressPaint.color = progressColor

		// A gradient is built only when there is no drawable and neither colour is the white
		// default, so white marker colours never produce one.
		if (markerDrawable == null && markerStartColor != Color.WHITE && markerEndColor != Color.WHITE) {
			// The gradient spans 0 to markerWidth in local space, and onDraw translates it to the
			// marker's left edge on every frame.
			markerGradient = LinearGradient(0f, 0f, markerWidth, 0f, markerStartColor, markerEndColor, Shader.TileMode.CLAMP)
			markerPaint.shader = markerGradient
		}
	}

	override fun onDraw(canvas: Canvas) {

		val viewWidth = width.toFloat()
		val viewHeight = height.toFloat()
		// For example, progress 25 of 100 on a 200 px view gives a 50 px fill.
		val progressWidth = progress / maxProgress * viewWidth

		canvas.drawRoundRect(backgroundRect, viewHeight / 2, viewHeight / 2, backgroundProgressPaint)

		val path = progressClipPath
		val count = canvas.save()
		// Clipping to the rounded path trims the square fill ends and the marker to the pill
		// shape.
		canvas.clipPath(path)
		try {
			// Draw the progress
			canvas.drawRect(0f, 0f, progressWidth, viewHeight, progressPaint)

			// Draw the marker
			if (showMarker) {
				// The marker is centred on the fill's edge, so a 4 px marker at 50 px spans 48 to
				// 52.
				val markerLeft = progressWidth - markerWidth / 2f
				markerRect.set(markerLeft, 0f, progressWidth + markerWidth / 2f, viewHeight)

				markerDrawable?.run {
					val rect = Rect()
					markerRect.roundOut(rect)
					bounds = rect
					draw(canvas)
				}
				if (markerGradient != null) {
					gradientMatrix.setTranslate(markerLeft, 0f)
					markerPaint.shader.setLocalMatrix(gradientMatrix)
					canvas.drawRect(markerRect, markerPaint)
				}
			}

		} finally {
			// restoreToCount removes the clip even if drawing throws.
			canvas.restoreToCount(count)
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		backgroundRect.set(0f, 0f, w.toFloat(), h.toFloat())
		progressClipPath = Path().apply {
			// A corner radius of half the height gives the path semicircular ends.
			addRoundRect(backgroundRect, h/2f, h/2f, Path.Direction.CW)
		}
	}
}
