/*
 * Runs a ten-second countdown that bound views observe. Dependencies are injected in init.
 * startCountdown sets the value to 10 and schedules a decrement every second on the shared
 * executor. stopCountDown cancels that task and zeroes the value. Each start cancels the previous
 * task, so only one countdown runs at a time.
 */
package com.privinix.spinthebottle.model.game

import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.notification.NotificationControl
import com.privinix.spinthebottle.utils.Assets
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class KissModel : BaseObservable() {
    val choiceTitle by lazy { assets.getText("game:choose:title") }

    @Inject
    lateinit var notificationControl: NotificationControl
    @Inject
    lateinit var assets: Assets
    @Inject
    lateinit var executorService: ScheduledExecutorService

    private var countdownTask: ScheduledFuture<*>? = null

    var countdown: Int = 0
        set(value) {
            // Equal values are skipped so bound views are not notified for no change.
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.countdown)
        }

    init {
        Bottle.component.inject(this)
    }

    fun startCountdown() {
        countdown = 10
        countdownTask?.cancel(false)
        countdownTask = executorService.scheduleAtFixedRate({
            countdown -= 1
            notifyPropertyChanged(BR.countdown)
            // The repeating task cancels itself once the count reaches zero.
            if (countdown <= 0) stopCountDown()
        }, 1000, 1000, TimeUnit.MILLISECONDS)
    }

    fun stopCountDown() {
        countdownTask?.cancel(false)
        countdownTask = null
        countdown = 0
    }
}
