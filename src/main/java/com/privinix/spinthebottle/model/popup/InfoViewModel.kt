/*
 * Sealed base for the big info popups that share one layout. Subclasses supply the title,
 * description, button texts and main act. The second action closes the popup by default, and both
 * the darker background and removal apply on the game screen only.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupInfoBigBinding
import com.privinix.spinthebottle.model.NavigationModel

sealed class InfoViewModel(popupModel: PopupModel) : BindingPopupViewModel<PopupInfoBigBinding>(popupModel) {
  override val layoutRes: Int
    get() = R.layout.popup_info_big

  override val layoutId: Int
    get() = R.id.info_big_popup

  abstract val title: CharSequence

  abstract val description: CharSequence

  abstract val actionText: CharSequence

  abstract fun act()

  open fun act2() {
    close()
  }

  /**
   * GREEN (0) by default; subclasses can return BLUE (1) instead.
   */
  open val actionType: Int
    get() = GREEN

  abstract val action2Text: CharSequence?

  open val hasSecondAction
    get() = false

  open val isCloseHidden: Boolean
    get() = false

  override fun hasDarkerBackground(screen: NavigationModel.Screen): Boolean = screen == NavigationModel.Screen.GAME

  override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean = screen == NavigationModel.Screen.GAME

  companion object {
    const val BLUE: Int = 1
    const val GREEN: Int = 0
  }
}
