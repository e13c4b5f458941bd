/*
 * Builds the default bottle sprite from a fixed name, an empty text supplier and props whose only
 * nonzero value is a bounding rect scaled by scaleToGiftsScale. It loads its texture from a
 * drawable resource and sets its position, origin and size from that rect.
 */
package com.privinix.spinthebottle.game

import android.content.res.Resources
import android.graphics.RectF
import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.math.Vector3
import com.privinix.spinthebottle.graphics.DrawableTextureData

class GdxBottleDefault(val res: Resources, val size: Int, onClick: (Int, Int) -> Unit) :
        GdxBottle("b_standart_v2",
                { "" },
                BottleProps(
                        scaleToGiftsScale(RectF(-31.5f, -99f, 31.5f, 74f)),
                        0f, 0f, 0f,
                        Vector3(0f, 0f, 0f),
                        Vector3(0f, 0f, 0f),
                        0f,
                        RectF(0f, 0f, 0f, 0f)
                ), onClick) {

    // The only dependency is the shader descriptor.
    override val dependencies: List<AssetDescriptor<ShaderProgram>> = listOf(
            getShaderDescriptor()
    )

    override var texture = getTexture(R.drawable.b_standart_v2)

    fun getTexture(resId: Int): Texture {
        val data = DrawableTextureData(res, resId)
        // The rect scales to about (-19.63, -61.70, 19.63, 46.12), so position is (-19.63,
        // -61.70), origin offset is (19.63, 61.70) and size is about 39.26 by 107.82.
        setPosition(props.size.left, props.size.top)
        setOrigin(-props.size.left, -props.size.top)
        setSize(props.size.width(), props.size.height())

        return Texture(data)
    }
}
