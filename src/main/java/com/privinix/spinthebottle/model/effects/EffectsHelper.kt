/*
 * Decides when table-wide particle effects fire, based on the drinks, hats and avatar gifts held
 * by seated players. Each EffectInfo pairs a GdxEffect with a requirement lambda that calls the
 * private checkRequirements extension with per-category thresholds. tryStartEffectsBy walks every
 * configured effect and skips any not loaded. For each one that passes, it stamps the run time,
 * starts the effect and queues its sound on the main thread. If the triggering player is the own
 * user, it also reports the effect to the server. lastRunTime is the mutable state per EffectInfo
 * that enforces the cooldown between runs.
 */
package com.privinix.spinthebottle.model.effects

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.ClientEventMessage
import com.privinix.spinthebottle.game.GdxGame
import com.privinix.spinthebottle.game.ParticlesManager.GdxEffect
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.PlayerModel
import com.privinix.spinthebottle.utils.TimeUtils

class EffectsHelper(bottle: Bottle) {
    /**
     * Dependencies are read from bottle on first access rather than at construction.
     */
    private val gameModel : GameModel by lazy { bottle.gameModel }
    private val gdxGame : GdxGame by lazy { bottle.gdxGame }
    private val timeUtils: TimeUtils by lazy { bottle.timeUtils }
    private val soundManager by lazy { bottle.soundManager }
    private val ownUserInfo by lazy { bottle.ownInfo }
    private val api by lazy { bottle.api }

    /**
     * cooldown is measured in the same units as timeUtils.time.
     */
    class EffectInfo(val gdxEffect: GdxEffect, val cooldown: Long = 24000,
        private val checkRequirements: EffectInfo.() -> Boolean) {

        /**
         * -1 marks "never run"; the first run is still blocked until time - (-1) exceeds cooldown,
         * e.g. time must be at least 24000 with the default.
         */
        var lastRunTime: Long = -1

        /**
         * Invokes the lambda with this as receiver, so the argument-taking checkRequirements call
         * inside it resolves to the EffectsHelper extension below.
         */
        fun checkRequirements() = checkRequirements.invoke(this)
    }

    //list of effects checks
    private val effectsConfig = listOf(
        EffectInfo(GdxEffect.SNOWBALL) {
            // A count of 0 with an empty list skips that category; here at least 6 players need a
            // listed drink and 6 a winterhat, while gifts are ignored.
            checkRequirements(6, listOf("snowman", "christmasball"),
                6, listOf("winterhat"),
                0, listOf())
        },
        EffectInfo(GdxEffect.HEARTS) {
            checkRequirements(9, listOf("romanticcandle"),
                0, listOf(),
                9, listOf("valentine"))
        },
        EffectInfo(GdxEffect.PACIFIER) {
            checkRequirements(0, listOf(),
                9, listOf("ololosh", "clownhat"),
                11, listOf("bomb"))
        },
        EffectInfo(GdxEffect.BALLOON) {
            checkRequirements(0, listOf(),
                9, listOf("lenincap"),
                10, listOf("leninbadge"))
        },
        EffectInfo(GdxEffect.ROLL) {
            checkRequirements(6, listOf("japaneseroll", "japanesesushi", "japaneseset"),
                0, listOf(),
                11, listOf("trout"))
        },
        EffectInfo(GdxEffect.HEART_BALLOON) {
            checkRequirements(8, listOf("romanticcandle", "lipstick"),
                0, listOf(),
                10, listOf("bikinitop", "bikinibottom", "swimmers"))
        },
        EffectInfo(GdxEffect.FILM) {
            checkRequirements(7, listOf("camera"),
                0, listOf(),
                11, listOf("polaroid"))
        },
        EffectInfo(GdxEffect.BALLOON_SMILE) {
            checkRequirements(10, listOf("smilecup"),
                0, listOf(),
                11, listOf("smile"))
        },
        EffectInfo(GdxEffect.LEAF) {
            checkRequirements(9, listOf("mushroomsbasket"),
                9, listOf("wreath"),
                11, listOf("leaf"))
        },
        EffectInfo(GdxEffect.GHOST) {
            checkRequirements(12, listOf("brainicecream", "tarantula", "candle"),
                12, listOf("witch"),
                12, listOf("pumpkin", "ghost"))
        },
        EffectInfo(GdxEffect.CONFETTI) {
            checkRequirements(9, listOf("birthdaycake"),
                9, listOf("partyhat"),
                0, listOf())
        },
        EffectInfo(GdxEffect.SOCKS) {
            checkRequirements(6, listOf("canteen"),
                9, listOf("hatservice", "helmet", "tankhelmet", "hatvdv", "budenovka"),
                11, listOf("goldstar"))
        },
        EffectInfo(GdxEffect.FLOWER) {
            checkRequirements(9, listOf("perfume", "springcocktail"),
                0, listOf(),
                11, listOf("rosew", "rosep", "roser"))
        }
    )

    /**
     * Counts are minimums, and each player adds at most one per category when their item is in the
     * list.
     */
    private fun EffectInfo.checkRequirements(drinksCount: Int, requiredDrinks: List<String>,
                                            hatsCount: Int, requiredHats: List<String>,
                                            avaGiftCount: Int, requiredAvaGifts: List<String>): Boolean {
        // The comparison is inclusive: with cooldown 24000, exactly 24000 elapsed still returns
        // false.
        if (timeUtils.time - lastRunTime <= cooldown)
            return false

        // Seats with no player are dropped before counting.
        val players = gameModel.players.mapNotNull { it.player }

        // effects only run at a full table
        if (players.size < 12)
            return false

        if (drinksCount > 0) {
            // E.g. for HEARTS, 9 of 12 players holding romanticcandle passes this step, while 8
            // fails.
            val counterDrinks = players.count { it.drink in requiredDrinks }
            if (counterDrinks < drinksCount)
                return false
        }

        if (hatsCount > 0) {
            val counterHats = players.count { it.hat in requiredHats }
            if (counterHats < hatsCount)
                return false
        }

        if (avaGiftCount > 0) {
            val counterAvaGifts = players.count { it.ava_gift in requiredAvaGifts }
            if (counterAvaGifts < avaGiftCount)
                return false
        }

        return true
    }

    private fun playSound(effectInfo: EffectInfo) {
        launchMain {
            // Effects without a soundId play nothing.
            effectInfo.gdxEffect.soundId?.let { soundId -> soundManager.playSound(soundId) }
        }
    }

    private fun startEffect(effectInfo: EffectInfo) {
        // Recording the time here is what makes the cooldown check reject this effect on later
        // calls.
        effectInfo.lastRunTime = timeUtils.time
        gdxGame.startEffect(effectInfo.gdxEffect)
    }

    /**
     * Must be declared after effectsConfig, since initializers run in order; associateBy keeps
     * config order and one entry per GdxEffect.
     */
    private val effectsMap = effectsConfig.associateBy { it.gdxEffect }

    /**
     * Several effects can start in one call; a null playerModel still starts them locally but
     * sends no report.
     */
    fun tryStartEffectsBy(playerModel: PlayerModel?) {
        for ((effect, info) in effectsMap) {
            // Unloaded effects are skipped before their requirements are checked, so their
            // lastRunTime stays unchanged.
            if (!gdxGame.isEffectLoaded(effect))
                continue

            if (info.checkRequirements()) {
                startEffect(info)
                playSound(info)

                playerModel?.let {
                    // Triggers by other players are not sent from this client.
                    if (ownUserInfo.isOwnId(it.id))
                        api.send(ClientEventMessage("game_effect", mapOf("product_id" to effect.id)))
                }
            }
        }
    }
}
