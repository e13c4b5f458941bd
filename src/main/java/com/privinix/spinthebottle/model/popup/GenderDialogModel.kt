package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupGenderBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.game.TutorialData

class GenderDialogModel(val bottle: Bottle) : BindingPopupViewModel<PopupGenderBinding>(bottle.popupModel) {
    override val layoutRes: Int = R.layout.popup_gender
    override val layoutId: Int = R.id.popup_gender_root
    /**
     * Clicking outside does not close it, so a gender must be picked before the tutorial.
     */
    override val closeOnClickOutside: Boolean = false
    override val popup: PopupModel.Popup = PopupModel.Popup.GENDER

    /**
     * Closes the dialog, builds the offline tutorial users for the picked gender and language,
     * makes the first of them the own user, and then starts the tutorial, which asks for a login
     * at its end.
     */
    private fun startTutorial(male: Boolean) {
        close()

        val lang = bottle.utils.currentLocale.language
        val users = TutorialData.createUsers(male, lang)
        users.first().also {
            bottle.ownInfo.initForOfflineTutorial(it)
        }

        bottle.tutorialModel.startTutorial(users.toTypedArray(), autoLoginOnFinish = true)
    }

    fun onFemaleBtnClick() {
        startTutorial(false)
    }

    fun onMaleBtnClick() {
        startTutorial(true)
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.LOGIN
    }

    override fun hasDarkerBackground(screen: NavigationModel.Screen): Boolean {
        return false
    }
}
