/*
 * Computes each frame of a gift flight from a sender PlayerModel to a receiver PlayerModel. Each
 * frame is returned as a float array of x, y, scale and rotation angle.
 */
package com.privinix.spinthebottle.model.game

import android.animation.TypeEvaluator
import android.graphics.PointF

class PlayerEvaluator(
        private val offset: PointF,
        private val targetAngle: Float
) : TypeEvaluator<Any> {

    private var senderX: Float = 0f
    private var senderY: Float = 0f
    private var senderScale: Float = 0f

    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
        // The sender's values are read once and cached, with all-zero fields marking the first
        // call.
        if (senderX == 0f && senderY == 0f && senderScale == 0f) {
            val senderModel = startValue as PlayerModel
            senderX = senderModel.virtualX
            senderY = senderModel.virtualY
            senderScale = senderModel.scale
        }
        val receiverModel = endValue as PlayerModel? ?: throw Exception("Null endValue PlayerModel")
        val reverseFraction = 1 - fraction
        val receiverScale = receiverModel.scale
        var scale = 1.25f
        // Scale grows from the sender's value to 1.25 over the first tenth, holds there, then
        // shrinks to the receiver's value over the last tenth. For example, fraction 0.05 with
        // sender scale 1 gives 1.125.
        if (fraction < GIFT_SCALE_RELATIVE_DURATION)
            scale = senderScale + (1.25f - senderScale) * fraction / GIFT_SCALE_RELATIVE_DURATION
        else if (reverseFraction < GIFT_SCALE_RELATIVE_DURATION) scale = receiverScale + (1.25f - receiverScale) * reverseFraction / GIFT_SCALE_RELATIVE_DURATION
        // The target point is shifted from the receiver by the offset, scaled to the receiver's
        // size.
        val x = receiverModel.virtualX + offset.x * receiverScale
        val y = receiverModel.virtualY + offset.y * receiverScale
        // interpolate from the sender position to the offset receiver position
        val moveX = x - reverseFraction * (x - senderX)
        val moveY = y - reverseFraction * (y - senderY)
        // The rotation turns linearly from zero to targetAngle.
        return floatArrayOf(moveX, moveY, scale, targetAngle * fraction)
    }
    companion object {
        private const val GIFT_SCALE_RELATIVE_DURATION = 0.1f
    }
}
