/*
 * Runs a timed sequence of bottle pass reward dialogs. On each tick it changes the shared reward
 * data or item map according to the counter in i, shows the dialog through reward, and then
 * advances the counter.
 */
package com.privinix.spinthebottle.adapter

import android.os.CountDownTimer

import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassRewardData

import kotlin.jvm.internal.Ref

class BottlePassClaimPendingRewardTimer(
    private val i: Ref.IntRef,
    private val data: Ref.ObjectRef<BottlePassRewardData>,
    private val items: MutableMap<String, Int>,
    private val reward: OptionsAdapter.Options.BOTTLE_PASS_CLAIM_PENDING_REWARD,
) : CountDownTimer(16000, 2000) {

    override fun onTick(millisUntilFinished: Long) {
        when (i.element) {
            1 -> {
                // Replaces the value held by the shared data reference and passes it the same
                // items map that later ticks keep filling.
                data.element = BottlePassRewardData(32, 22, items, false)
            }
            2 -> {
                items[Booster.LEAGUE5.toString()] = 5
            }
            3 -> {
                items[Booster.LEAGUE_KISS2X.toString()] = 20
            }
            4 -> {
                items[Booster.LEAGUE_KISS_LIM10.toString()] = 12
            }
            5 -> {
                items[Booster.KISS_FIRE.toString()] = 12
            }
            6 -> {
                items[Booster.REFUSE_SLAP.toString()] = 2
            }
            7 -> {
                items["demon"] = 1
            }
            else ->{

            }
        }
        reward.onClickShowDialog(data = data, items = items)
        // The counter is shared by reference, so the caller can see how far the sequence got. A
        // value outside one to seven only shows the dialog again.
        i.element++
    }

    override fun onFinish() {

    }
}
