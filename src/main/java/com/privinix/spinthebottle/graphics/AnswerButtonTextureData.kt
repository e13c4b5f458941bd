/*
 * Draws an answer button: the rectangle background and shadow from RectTextureData, with a bold
 * white label centred on it.
 */
package com.privinix.spinthebottle.graphics

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint

class AnswerButtonTextureData(
    scale: Float,
    color: Int,
    val text: String,
    borderColor: Int = 0
) : RectTextureData(
    scale = scale,
    color = color,
    borderColor = borderColor,
    shadowRadius = 8.4f,
    shadowYOffset = 1.05f
) {
    /**
     * Button size in pixels. At scale 2 this is 151.6 by 71.6.
     */
    override var _pixelWidth: Float = 75.8f * scale
    override var _pixelHeight: Float = 35.8f * scale

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Draw button label
        val textPaint = TextPaint().apply {
            color = Color.WHITE
            textSize = 10.0f * scale
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // drawText takes the baseline as y. Adding the text height before halving centres the
        // glyphs vertically: a 71.6-high button with 14-pixel text puts the baseline 42.8 below
        // shadowStartY.
        canvas.drawText(text, shadowStartX + pixelWidth / 2f, shadowStartY + (pixelHeight + textBounds.height()) / 2f, textPaint)
    }
}
