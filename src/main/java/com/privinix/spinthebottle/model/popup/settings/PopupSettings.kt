/*
 * Open, empty base type that specific popup settings such as LeagueInfoSettings extend.
 */
package com.privinix.spinthebottle.model.popup.settings

open class PopupSettings
