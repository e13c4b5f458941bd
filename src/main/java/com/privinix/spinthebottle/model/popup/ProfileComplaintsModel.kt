/*
 * Shows a popup for someone's profile message with buttons to block or unblock its author, report
 * the photo, report the user, or close. The block button's label is chosen once, when the view is
 * prepared, from whether the author's user_id is in ownInfo.blockedUsers. Because
 * removeOnLeavingScreen is true for GAME, PopupModel drops this popup whenever navigation leaves
 * the game screen.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.response.ProfileMessage
import com.privinix.spinthebottle.databinding.PopupComplaintsBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.IntentUtils
import com.privinix.spinthebottle.utils.TimeUtils

import kotlinx.coroutines.CoroutineScope

class ProfileComplaintsModel(
        val bottle: Bottle,
        private val profileMessage: ProfileMessage
) : BindingPopupViewModel<PopupComplaintsBinding>(bottle.popupModel) {
    override val layoutRes: Int = R.layout.popup_complaints
    override val layoutId: Int = R.id.profile_complaints_popup
    override val popup: PopupModel.Popup = PopupModel.Popup.PROFILE_COMPLAINTS

    /**
     * These are read from bottle once at construction and handed to ReportUserViewModel below.
     */
    private val ownInfo: OwnUserInfo = bottle.ownInfo
    private val intentUtils: IntentUtils = bottle.intentUtils
    private val social: SocialManager = bottle.social
    private val gameModel: GameModel = bottle.gameModel
    private val timeUtils: TimeUtils = bottle.timeUtils
    private val assets: Assets = bottle.assets

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.GAME
    }

    override fun onPrepareSuccess(bind: PopupComplaintsBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        val userIgnored = profileMessage.user_id in ownInfo.blockedUsers
        // An already blocked author gets the unblock title; anyone else gets the block label.
        bind.ignore.text = assets.getText(if (userIgnored) "dlg:unblock:title" else "dlg:block:block")
        bind.ignore.setOnClickListener {
            //check that block operation won't proceed twice
            bind.ignore.setOnClickListener(null)
            ownInfo.blockUnblockUser(profileMessage.user_id)
            // With no arguments finishPopup removes whatever is topmost, which is this popup while
            // it is on top.
            popupModel.finishPopup()
        }

        bind.closeButton.setOnClickListener { popupModel.finishPopup() }
        bind.report.setOnClickListener {
            // The photo report is built from the same profile message as this popup.
            ReportPhotoModel(bottle, profileMessage).shiftPopup()
        }
        bind.reportUser.setOnClickListener {
            // ReportUserViewModel takes its dependencies one by one rather than the Bottle, so
            // they come from the fields above.
            ReportUserViewModel(
                    popupModel,
                    intentUtils,
                    social.socialNetworkName,
                    assets,
                    profileMessage,
                    ownInfo,
                    gameModel,
                    timeUtils
            ).show(true)
        }

        // Re-evaluates the layout's binding expressions after the text and listeners above are
        // set.
        bind.invalidateAll()
    }
}
