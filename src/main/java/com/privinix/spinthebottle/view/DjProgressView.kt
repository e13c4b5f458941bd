/*
 * Draws a round photo inside a ring. The ring is a base circle plus either a clockwise progress
 * arc starting at the top or, while progress is zero, a second circle whose alpha follows the
 * loading value. The image drawable is not drawn in place: after setImageDrawable it is rendered
 * once into an offscreen bitmap, and a BitmapShader paints that bitmap into an oval inset by the
 * ring width. onSizeChanged must run before onDraw because it creates the bitmap, its canvas and
 * paint, and the circle geometry. setProgress and setLoading only store values and do not
 * invalidate.
 */
package com.privinix.spinthebottle.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.getBottle
import kotlin.math.roundToInt

class DjProgressView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	@AttrRes defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

	private val bottle = context.getBottle()
	private val utils by lazy { bottle.utils }
	private val res by lazy { bottle.resources }

	private val paint = Paint()

	private val photoRect = RectF()
	private lateinit var photoBitmap: Bitmap
	private lateinit var photoCanvas: Canvas
	private lateinit var photoPaint: Paint
	private val progressDiameter by lazy { res.getDimension(R.dimen.song_progress_diameter) }
	private val photoSize by lazy { res.getDimension(R.dimen.dj_photo_size) }

	/**
	 * The stroke width is the gap between the progress diameter and the photo on each side, plus
	 * one dp. For example, a diameter of 60 px, a photo of 50 px and density 2 give (60 - 50) / 2
	 * + 2 = 7 px.
	 */
	private val progressWidth = (progressDiameter - photoSize) / 2 + res.displayMetrics.density

	private var strokeIndent = 0f

	private var progressRect: RectF? = null

	private var radius = 0f
	private var cx = 0f
	private var cy = 0f

	private var progress = 0f

	private var isNewDrawable = false

	private var loading = 0f

	init {
		paint.isAntiAlias = true
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = progressWidth
	}

	@SuppressLint("CanvasSize")
	override fun onDraw(canvas: Canvas) {
		paint.color = utils.getColor(R.color.song_base)
		canvas.drawCircle(cx, cy, radius, paint)

		if (progress > 0f) {
			paint.color = utils.getColor(R.color.song_progress)
			// progress is a fraction of a full turn swept from 270 degrees (twelve o'clock), so
			// 0.25 draws a 90 degree arc.
			canvas.drawArc(progressRect!!, 270f, 360 * progress, false, paint)
		} else {
			val color = utils.getColor(R.color.song_loading)
			// loading scales full opacity, so 0.5 gives an alpha of 128 (127.5 rounded).
			paint.color = Color.argb((ALPHA * loading).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
			canvas.drawCircle(cx, cy, radius, paint)
		}

		if (isNewDrawable) {
			photoBitmap.eraseColor(Color.TRANSPARENT)
			// The drawable is drawn onto photoCanvas, not the view canvas, so it lands in
			// photoBitmap, which the shader reads; this happens only once per new drawable.
			super.onDraw(photoCanvas)
			isNewDrawable = false
		}
		canvas.drawOval(photoRect, photoPaint)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)

		strokeIndent = paint.strokeWidth / 2
		// The stroke is centred on its path, so insetting by half the width keeps the whole ring
		// inside the view.
		progressRect = RectF(strokeIndent, strokeIndent, w - strokeIndent, h - strokeIndent)
		cx = w / 2f
		cy = h / 2f
		radius = (if (cx < cy) cx else cy) - strokeIndent

		photoBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
		photoCanvas = Canvas(photoBitmap)
		photoPaint = Paint()
		photoPaint.isAntiAlias = true
		photoPaint.shader = BitmapShader(photoBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
		photoRect.set(progressWidth, progressWidth, w - progressWidth, h - progressWidth)
		isNewDrawable = true
	}

	override fun setImageDrawable(drawable: Drawable?) {
		super.setImageDrawable(drawable)
		isNewDrawable = true
	}

	fun setLoading(loading: Float) {
		this.loading = loading
	}

	fun setProgress(progress: Float) {
		this.progress = progress
	}

	companion object {
		private const val ALPHA = 255
	}
}
