/*
 * Plays a Spine skeleton inside a scene2d actor. Each act() advances the animation state, copies
 * the actor's scale, position, colour and rotation onto the skeleton, and asks for another render
 * while the first track is still playing. onDraw and drawDebug then draw that skeleton. Nothing is
 * updated or drawn until setSkeletonData has built the skeleton and state; it also replays any
 * time that passed before then.
 */
package com.privinix.spinthebottle.game.scene

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.privinix.spinthebottle.game.ActorRequestingRendering
import com.esotericsoftware.spine.AnimationState
import com.esotericsoftware.spine.AnimationStateData
import com.esotericsoftware.spine.Skeleton
import com.esotericsoftware.spine.SkeletonData
import com.esotericsoftware.spine.SkeletonRenderer
import com.esotericsoftware.spine.SkeletonRendererDebug

abstract class GdxSpineActor(private val skeletonRenderer: SkeletonRenderer) : ActorRequestingRendering() {
    protected var state: AnimationState? = null
    protected var skeleton: Skeleton? = null
    var debugRenderer: SkeletonRendererDebug? = null

    abstract val assetsScale: Float
    protected open fun onAnimationComplete(animationName: String) {}

    override fun drawDebug(shapes: ShapeRenderer) {
        skeleton?.let {
            debugRenderer?.let {
                // SkeletonRendererDebug.draw begins its own batch on this shape renderer, so the
                // open batch is ended first and reopened with its old shape type afterwards.
                val shapeType = it.shapeRenderer.currentType
                it.shapeRenderer.end()
                it.draw(skeleton)
                it.shapeRenderer.begin(shapeType)
            }
        }
    }

    /**
     * Time seen by act before any skeleton exists; setSkeletonData replays it.
     */
    protected var deltaAcc = 0f
    override fun act(delta: Float) {
        super.act(delta)
        deltaAcc += delta
        state?.update(delta)
        state?.apply(skeleton)
        skeleton?.run {
            // The Y scale is negated, so the skeleton is mirrored vertically against the actor.
            // Mirroring reverses the direction of rotation, which is why the root bone gets the
            // negated actor rotation.
            setScale(assetsScale * this@GdxSpineActor.scaleX, -assetsScale * this@GdxSpineActor.scaleY)
            setPosition(this@GdxSpineActor.x, this@GdxSpineActor.y)
            color = this@GdxSpineActor.color
            rootBone?.rotation = -this@GdxSpineActor.rotation
            updateWorldTransform()
        }
        // Only the first track is checked; if there are no tracks, no render is requested and no
        // completion is reported.
        val currentEntry = state?.tracks?.takeIf { it.notEmpty() }?.first()
        // && binds tighter than ||, so rendering continues while the entry is unfinished or loops
        // at all. A finished non-looping entry calls onAnimationComplete on every act for as long
        // as it stays on the track.
        if (currentEntry != null && !currentEntry.isComplete || currentEntry?.loop == true) {
            Gdx.graphics?.requestRendering()
        } else if (currentEntry?.isComplete == true) {
            onAnimationComplete(currentEntry.animation.name)
        }
    }

    override fun onDraw(batch: Batch, parentAlpha: Float) {
        skeleton?.let {
            skeletonRenderer.draw(batch, it)
        }
    }

    fun setSkeletonData(skeletonData: SkeletonData) {
        val stateData = AnimationStateData(skeletonData)
        skeleton = try {
            Skeleton(skeletonData)
        } catch (e: Exception) {
            // Rethrown with the skeleton data's name so the failing asset can be identified.
            throw Exception("Skeleton failure on ${skeletonData.name}", e)
        }
        state = AnimationState(stateData).apply {
            timeScale = 1f
        }
        // Subclasses set their initial pose or animation here, before the accumulated time is
        // applied.
        setupSkeleton(skeletonData)
        val acc = deltaAcc
        // deltaAcc is cleared before act adds acc back, so it is not counted twice. If 0.5s passed
        // before loading, the first animation starts 0.5s in.
        deltaAcc = 0f
        // Apply initial animation
        act(acc)
    }

    protected open fun setupSkeleton(skeletonData: SkeletonData) {
        skeleton?.setBonesToSetupPose()
    }
}
