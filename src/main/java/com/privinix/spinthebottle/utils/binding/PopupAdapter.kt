/*
 * Keeps a container's child views in step with a list of popup view models. setPopups shows or
 * hides existing children, rebinds the popups that need it, toggles a dimming screen and raises
 * the topmost visible popup. Views are matched to models through two tags, one holding the model
 * and one its popup kind; setSinglePopup writes them, and findPopupView and setPopups read them.
 * lastPopups carries the previous list between calls. Profile popups share one layout id, so they
 * are matched by profile id instead.
 */
package com.privinix.spinthebottle.utils.binding

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.content.ProfileViewModel
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.children
import com.privinix.spinthebottle.utils.inflate

class PopupAdapter(val bottle: Bottle) {

    private val popupModel = bottle.popupModel
    private val navigation: NavigationModel = bottle.navigationModel
    /**
     * Previous list from setPopups, compared by equality to decide which popups to rebind.
     */
    private var lastPopups: List<BindingPopupViewModel<*>> = emptyList()

    private fun findPopupView(
        viewGroup: ViewGroup,
        popup: BindingPopupViewModel<*>,
    ): View? {
        return if (popup.popup == PopupModel.Popup.PROFILE) {
            // A profile view whose tagged id is missing from these models is free to be reused for
            // another profile.
            val popups = popupModel.popups.filterIsInstance<ProfileViewModel>()
            val popupIds = popups.map { it.id }
            // Prefer the view already bound to this profile, otherwise reuse one whose profile is no longer shown
            val view = viewGroup.children().firstOrNull {
                it.id == popup.layoutId &&
                        (it.getTag(R.id.popup_tag) as? ProfileViewModel)?.id ==
                        (popup as? ProfileViewModel)?.id
            } ?: viewGroup.children().firstOrNull {
                it.id == popup.layoutId &&
                        !popupIds.contains((it.getTag(R.id.popup_tag) as? ProfileViewModel)?.id)
            }?.apply { visibility = VISIBLE }
            view
        } else {
            viewGroup.children().firstOrNull {
                it.id == popup.layoutId &&
                        it.getTag(R.id.popup_hack_tag) == popup.popup
            }
        }
    }

    private fun setSinglePopup(viewGroup: ViewGroup, popup: BindingPopupViewModel<*>) {
        // An existing view is raised; otherwise a new one is inflated unattached and then added
        // last, which puts it on top.
        val view = findPopupView(viewGroup, popup)?.apply { bringToFront() } ?: run {
            viewGroup.context.inflate(popup.layoutRes, viewGroup, attachToRoot = false).also {
                viewGroup.addView(it, viewGroup.childCount)
            }
        }
        view.apply {
            // The view stays transparent while prepare rebinds it, and the posted block restores
            // it on a later main-thread pass.
            alpha = 0f
            setTag(R.id.popup_tag, popup)
            setTag(R.id.popup_hack_tag, popup.popup)
            popup.prepare(this)
            post {
                alpha = 1f
            }
        }
    }

    fun setPopups(viewGroup: ViewGroup, popups: List<BindingPopupViewModel<*>>) {
        // Returns before lastPopups is updated, so the list from the previous call is kept.
        if (popups.isEmpty()) {
            viewGroup.children().forEach { it.visibility = GONE }
            return
        }
        // The popup_screen id is added so that it takes part in the tag comparison below.
        val shownPopups = popups.map { it.popup } + R.id.popup_screen
        val hiddenPopups = lastPopups.minus(popups)
        val visuallyHiddenPopups = hiddenPopups.map { it.popup }

        viewGroup.children().forEach { child ->
            val tag = child.getTag(R.id.popup_tag)
            // A profile view stays visible only if its tagged profile id belongs to one of the new
            // PROFILE popups.
            val isPopupActive = if (child.id == R.id.profile_popup && tag is ProfileViewModel) {
                popups.filter { it.popup == PopupModel.Popup.PROFILE }
                    .map { (it as ProfileViewModel).id }
                    .contains(tag.id)
            } else {
                shownPopups.contains(child.getTag(R.id.popup_hack_tag))
            }
            child.visibility = if (isPopupActive) VISIBLE else GONE
        }
        // With the same elements and size, every popup is rebound; for example, [A,B] followed by
        // [B,A] rebinds both.
        val popupsToReDraw = if (lastPopups.containsAll(popups) && lastPopups.size == popups.size) {
            popups
        } else {
            popups.filter { viewModel ->
                !((lastPopups.contains(viewModel) &&
                        (viewModel.popup !in visuallyHiddenPopups || viewModel.popup !in shownPopups)))
            }
        }
        popupsToReDraw.forEach {
            setSinglePopup(viewGroup, it)
        }
        // The screen is needed when any popup asks for a darker background on the current screen.
        val isScreenNeeded = popups.any { it.hasDarkerBackground(navigation.screen) }

        val popupScreen = viewGroup.findViewById<FrameLayout>(R.id.popup_screen)
        popupScreen.visibility = if (isScreenNeeded) VISIBLE else GONE
        popupScreen.bringToFront()

        // The last visible non-screen child is raised above the screen that was just brought to
        // front.
        viewGroup
            .children()
            .reversed()
            .firstOrNull {
                it.id != R.id.popup_screen && it.visibility == VISIBLE
            }?.bringToFront()
        lastPopups = popups.toList()
    }
}
