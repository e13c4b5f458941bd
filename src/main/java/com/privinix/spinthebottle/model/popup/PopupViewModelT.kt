/*
 * Base for popups that produce a result of type T. showAsync hands the popup to popupModel and
 * returns a deferred that close completes, onPrepareFailure fails and cancel cancels. If
 * checkRequirements fails, showFallbackAsync's deferred is returned instead, and its completion
 * cancels the scope and the show job. Both close and cancel cancel the instance's MainScope, but
 * only close and prepare failure tell popupModel the popup is finished.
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

abstract class PopupViewModelT<T>(
    val popupModel: PopupModel,
    val defaultResult: T,
) : BaseObservable() {

    abstract val popup: PopupModel.Popup

    protected val scope: CoroutineScope = MainScope()

    open val screen: Array<NavigationModel.Screen>
        get() = popup.screen

    open val isModal: Boolean
        get() = popup.modal

    abstract fun prepare(view: View)

    /**
     * Completes once. Later complete or cancel calls on a finished deferred have no effect.
     */
    private val showJob = CompletableDeferred<T>()

    protected open fun checkRequirements() = true

    protected fun onPrepareFailure(view: View) {
        view.visibility = View.GONE
        popupModel.finishPopup(popup, this)
        showJob.completeExceptionally(IllegalStateException())
    }

    /**
     * Drops the deferred and only triggers display.
     */
    fun show(force: Boolean = true) {
        showAsync(force)
    }

    fun showAsync(force: Boolean = true): Deferred<T> {
        if (!checkRequirements()) {
            val result = showFallbackAsync()
            result.invokeOnCompletion {
                scope.cancel()
                showJob.cancel()
            }
            return result
        }

        // force selects forcePopup, otherwise the popup joins the queue.
        if (force) popupModel.forcePopup(popup, this)
        else popupModel.enqueuePopup(popup, this)

        return showJob
    }

    protected open fun showFallbackAsync(): Deferred<T> {
        // The default fallback completes at once with the default result, so the cleanup attached
        // in showAsync runs for it.
        return CompletableDeferred(defaultResult)
    }

    /**
     * Throws if the show job was cancelled or failed. The result is discarded.
     */
    suspend fun await() {
        showJob.await()
    }

    open fun cancel() {
        scope.cancel()
        showJob.cancel()
    }

    open fun close(result: T) {
        scope.cancel()
        popupModel.finishPopup(popup, this)
        showJob.complete(result)
    }

    /**
     * Closes with defaultResult.
     */
    open fun close() {
        close(defaultResult)
    }
}
