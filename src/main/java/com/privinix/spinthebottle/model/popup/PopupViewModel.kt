/*
 * Base view model for a popup: a subclass supplies the popup and prepares its view, and showAsync
 * hands it to popupModel, forced or queued, or runs a fallback when checkRequirements fails. One
 * deferred, showJob, records how the showing ended: close completes it, a prepare failure fails it
 * with IllegalStateException, and cancel cancels it.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.model.NavigationModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class PopupViewModel(val popupModel: PopupModel) : BaseObservable() {

    protected val scope: CoroutineScope = MainScope()
    /**
     * A deferred completes only once, so a later showAsync on the same instance returns an already
     * finished deferred.
     */
    private val showJob = CompletableDeferred<Unit>()

    abstract val popup: PopupModel.Popup

    abstract fun prepare(view: View)

    open val screen: Array<NavigationModel.Screen>
        get() = popup.screen

    open fun isModal() = popup.modal

    open fun close() {
        scope.cancel()
        popupModel.finishPopup(popup, this)
        showJob.complete(Unit)
    }

    protected fun onPrepareFailure(view: View) {
        view.visibility = View.GONE
        popupModel.finishPopup(popup, this)
        showJob.completeExceptionally(IllegalStateException())
    }

    open fun cancel() {
        scope.cancel()
        showJob.cancel()
    }

    protected open fun checkRequirements() = true

    fun show(force: Boolean = true) {
        showAsync(force)
    }

    fun showAsync(force: Boolean = true): Deferred<Unit> {
        // The fallback's deferred is returned instead of showJob; however it ends, the scope is
        // cancelled and showJob completes normally.
        if (!checkRequirements()) return showFallbackAsync().also {
            it.invokeOnCompletion {
                scope.cancel()
                showJob.complete(Unit)
            }
        }

        if (force) {
            popupModel.forcePopup(popup, this)
        } else {
            popupModel.enqueuePopup(popup, this)
        }

        return showJob
    }

    suspend fun await() = showJob.await()

    protected open fun showFallbackAsync(): Deferred<Unit> {
        return CompletableDeferred(Unit)
    }
}
