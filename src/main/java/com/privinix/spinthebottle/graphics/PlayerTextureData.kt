/*
 * Renders a player badge into a bitmap: a rounded square avatar over a soft shadow shifted
 * downward, with the name and age text centred on a line beneath it. Every size is a design unit
 * multiplied by scale, so the bitmap is 70 units wide and 64.5 units plus the font's height tall.
 * prepare builds the paints, allocates the bitmap, draws the shadow, then the avatar, then the
 * text, and stores the result in the inherited bitmap property.
 */
package com.privinix.spinthebottle.graphics

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import kotlin.math.roundToInt

class PlayerTextureData(
    val avatar: Bitmap,
    private val nameWithAge: String,
    val isDefault: Boolean,
    private val scale: Float
) : BitmapTextureData() {

    private fun getNamePaint(scale: Float): TextPaint {
        return TextPaint().apply {
            color = Color.WHITE
            textSize = scale * 9
            setShadowLayer(.5f * scale, 0f, 0f, Color.BLACK)
            isAntiAlias = true
        }
    }

    override fun prepare() {
        val paddingTop = 64f * scale
        val paddingSides = 64f * scale

        val boxPaint = Paint()
        val imagePaint = Paint()

        val namePaint = getNamePaint(scale)

        val shadowOffsetY = 2 * scale
        val shadowRadius = 2 * scale
        val corner = 5.6f * scale

        val offscreenWidth = 70f * scale
        val bitmapWidth = offscreenWidth
        val fontMetrics = namePaint.fontMetrics
        // Room for the avatar plus the name line below it
        val bitmapHeight =
            64.5f * scale - fontMetrics.top + fontMetrics.bottom

        boxPaint.color = 0x40000000
        boxPaint.maskFilter = BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL)
        boxPaint.isAntiAlias = true

        imagePaint.isAntiAlias = true
        // The shader places the avatar at its own pixel size from the translated origin, so only a
        // 64*scale square of it shows, and a smaller avatar has its edge pixels stretched by
        // CLAMP.
        imagePaint.shader = BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val bitmap = Bitmap.createBitmap(
            bitmapWidth.roundToInt(),
            bitmapHeight.roundToInt(),
            Bitmap.Config.ARGB_8888
        )

        // Centres the 64-unit avatar in the 70-unit width; for example, scale 2 gives (140 - 128)
        // / 2 = 6 pixels on each side.
        val offsetX = (bitmapWidth - paddingSides) / 2
        // Blurred shadow box behind the avatar, shifted down
        val offscreenBox = RectF(
            offsetX - shadowRadius / 2,
            shadowOffsetY,
            paddingSides + offsetX + shadowRadius / 2,
            paddingTop + shadowOffsetY
        )

        Canvas(bitmap).apply {
            drawRoundRect(offscreenBox, corner, corner, boxPaint)
            save()
            translate(offsetX, 0f)
            drawRoundRect(
                RectF(0f, 0f, paddingSides, paddingTop),
                corner,
                corner,
                imagePaint
            )
            restore()

            // fontMetrics.top is negative, so this baseline puts the top of the text at the
            // avatar's bottom edge.
            drawText(
                nameWithAge,
                (bitmapWidth - namePaint.measureText(nameWithAge)) / 2,
                64f * scale - fontMetrics.top,
                namePaint
            )
        }
        this.bitmap = bitmap
    }
}
