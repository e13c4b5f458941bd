/*
 * Shows the info models one after another on a timer. Each tick closes the current popup, shows
 * the model at index i and advances i. When the timer finishes, i goes back to zero and the last
 * popup is closed.
 */
package com.privinix.spinthebottle.adapter

import android.os.CountDownTimer

import com.privinix.spinthebottle.model.popup.infomodel.InfoModel

import kotlin.jvm.internal.Ref

class InfoDialogsTestTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val owner: OptionsAdapter.Options.INFO_DIALOGS_TEST,
    private val infoModels: List<InfoModel>,
    private val i: Ref.IntRef,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        owner.popupModel.finishPopup()
        infoModels[i.element].show(false)
        i.element++
    }

    override fun onFinish() {
        i.element = 0
        owner.popupModel.finishPopup()
    }
}
