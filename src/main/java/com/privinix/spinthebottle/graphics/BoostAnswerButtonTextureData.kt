/*
 * Draws a boost answer button: the text background from TextTextureData, with a drawable icon on
 * top. The icon is centred at (iconPosX, iconPosY) in unscaled button units and sized from
 * iconSize.
 */
package com.privinix.spinthebottle.graphics

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.DrawableRes

import com.badlogic.gdx.math.Vector2
import com.privinix.spinthebottle.game.R
import com.privinix.spinthebottle.kotlinx.color
import com.privinix.spinthebottle.kotlinx.drawable

class BoostAnswerButtonTextureData(
    val resources: Resources,
    @DrawableRes val iconResId: Int,
    val iconPosX: Int,
    val iconPosY: Int,
    val iconSize: Vector2,
    scale: Float,
    color: Int,
    text: String
) : TextTextureData(
    text = text,
    minHeight = 35.8f,
    minWidth = 34f,
    shadowYOffset = 8.4f,
    shadowRadius = 8.4f,
    lineSpacingMultiplier = 1f,
    textSize = 10f,
    color = color,
    scale = scale,
    textAlign = Paint.Align.CENTER,
    textShadowDy = 4f,
    textColor = resources.color(R.color.answer_boost_shadow),
    textStrokeColor = resources.color(R.color.answer_btn_outline)
) {
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // If the drawable cannot be loaded, the button is drawn without the icon.
        val icon = resources.drawable(iconResId) ?: return

        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        // save and restore keep the translate and scale from reaching later drawing on this
        // canvas.
        canvas.save()
        // Moves to the icon's top-left corner: its centre point minus half the scaled icon size,
        // offset by the shadow origin.
        canvas.translate(
            shadowStartX + iconPosX * scale - iconSize.x * scale / 2f,
            shadowStartY + iconPosY * scale + -iconSize.y * scale / 2f
        )
        // The same factor is used on both axes, so the icon keeps its aspect ratio and iconSize.y
        // only affects vertical centring. With iconSize.x 20, scale 2 and an intrinsic width of
        // 40, the factor is 1.
        val iconScale = iconSize.x / icon.intrinsicWidth * scale
        canvas.scale(iconScale, iconScale)
        icon.draw(canvas)
        canvas.restore()
    }
}
