package com.privinix.spinthebottle.game

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetsManager
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool

/**
 * The table's particle effects (snow, hearts, confetti ...): libGDX particle files loaded through
 * the game's asset manager, started by EffectsHelper and drawn over the whole table.
 */
class ParticlesManager(private val assetManager: AssetsManager) {

    /**
     * An effect's particle file is particles/<name>.p and its sound the sfx of the same name.
     */
    enum class GdxEffect {
        SNOWBALL, HEARTS, PACIFIER, BALLOON, ROLL, HEART_BALLOON, FILM, BALLOON_SMILE, LEAF, GHOST,
        CONFETTI, SOCKS, FLOWER;

        /**
         * The name reported to the server with a started effect.
         */
        val id get() = name.lowercase()

        val path get() = "particles/$id.p"

        val soundId: String? get() = id
    }

    private val pools = HashMap<GdxEffect, ParticleEffectPool>()
    private val running = ArrayList<ParticleEffectPool.PooledEffect>()

    /**
     * Queues every effect whose file exists; a missing file is skipped, so that effect never counts
     * as loaded.
     */
    fun loadAllEffects() {
        GdxEffect.entries.filter { assetManager.fileHandleResolver.resolve(it.path).exists() }
            .forEach { assetManager.load(it.path, ParticleEffect::class.java) }
    }

    fun isEffectLoaded(effect: GdxEffect) = assetManager.isLoaded(effect.path, ParticleEffect::class.java)

    /**
     * Runs on the GL thread, where update and draw also run.
     */
    fun start(effect: GdxEffect) = Gdx.app.postRunnable {
        if (!isEffectLoaded(effect)) return@postRunnable
        val pool = pools.getOrPut(effect) { ParticleEffectPool(assetManager.get(effect.path, ParticleEffect::class.java), 1, 4) }
        running.add(pool.obtain().apply { start() })
    }

    fun update(delta: Float) {
        val iterator = running.iterator()
        while (iterator.hasNext()) {
            val effect = iterator.next()
            effect.update(delta)
            if (effect.isComplete) {
                effect.free()
                iterator.remove()
            }
        }
    }

    fun draw(batch: Batch) = running.forEach { it.draw(batch) }

    fun clear() {
        running.forEach { it.free() }
        running.clear()
    }
}
