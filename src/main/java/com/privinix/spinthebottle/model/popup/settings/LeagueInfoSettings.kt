/*
 * Popup settings that add one mutable flag, boostersClosed, starting true.
 */
package com.privinix.spinthebottle.model.popup.settings

class LeagueInfoSettings : PopupSettings() {
    var boostersClosed = true
}
