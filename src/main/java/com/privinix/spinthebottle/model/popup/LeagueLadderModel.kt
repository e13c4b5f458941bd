/*
 * Shows the league ladder popup, with every league from the assets listed by LeaguesAdapter and
 * marked either for a given user or for the player. Tapping a league opens a reward preview for
 * that league. After layout, the list scrolls so that the marked league sits in the middle, unless
 * it is already in the top half of the screen.
 */
package com.privinix.spinthebottle.model.popup

import android.content.res.Resources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.LeaguesAdapter
import com.privinix.spinthebottle.adapter.decoration.BottomSpaceDecoration
import com.privinix.spinthebottle.adapter.decoration.TopSpaceDecoration
import com.privinix.spinthebottle.api.data.synthetic.UserLadder
import com.privinix.spinthebottle.databinding.PopupLeagueLadderBinding
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.rewarddialogs.LeagueRewardPreviewModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.assertEq
import com.privinix.spinthebottle.utils.resetDecorations
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

class LeagueLadderModel(
    val bottle: Bottle,
    private val selectedUser: UserLadder?
) : BindingPopupViewModel<PopupLeagueLadderBinding>(bottle.popupModel) {
    override val layoutRes: Int
        get() = R.layout.popup_league_ladder
    override val layoutId: Int
        get() = R.id.league_ladder_popup
    override val popup: PopupModel.Popup
        get() = PopupModel.Popup.LEAGUE_LADDER

    private val assets: Assets = bottle.assets
    private val ownInfo: OwnUserInfo = bottle.ownInfo
    private val res: Resources = bottle.resources
    private val utils: Utils = bottle.utils

    override fun onPrepareSuccess(bind: PopupLeagueLadderBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // The large header appears only for the player's own ladder, either when no user was
        // passed in or when the passed user is the player.
        bind.headerBig.isVisible = selectedUser == null || selectedUser.id == ownInfo.id
        val manager = LinearLayoutManager(bottle)
        bind.list.layoutManager = manager
        bind.list.adapter = LeaguesAdapter(
            assets.leagues,
            ownInfo,
            { league ->
                assertEq(league > 0, "League 0 has no available items and should not be clicked for info")
                // League data is looked up at index league - 1, so league 3 reads entry 2. If no
                // data is found, no preview opens.
                AssetUtils.getLeagueData(assets, league - 1)?.let { LeagueRewardPreviewModel(bottle, league, RewardData(it)) }?.show(true)
            },
            selectedUser
        )
        bind.list.resetDecorations()
        bind.list.addItemDecoration(BottomSpaceDecoration())
        // The top gap is 3dp turned into pixels: at density 2.0 it is 6 px, and at density 2.75 it
        // is 8.25, which rounds to 8 px.
        bind.list.addItemDecoration(TopSpaceDecoration((3 * res.displayMetrics.density).roundToInt()))
        // Center the selected (or own) league in the list once it is laid out
        bind.list.post {
            // Leagues are listed in reverse, so league 0 is the last row. With 10 rows, league 3
            // maps to position 10 - 1 - 3 = 6.
            bind.list.adapter?.itemCount?.also { count ->
                val position = count - 1 - (selectedUser?.league ?: ownInfo.leagueModel.league)
                // If the last fully visible row is 8, rows 0 to 3 are already in the upper half,
                // so the list does not scroll.
                if (position < manager.findLastCompletelyVisibleItemPosition() / 2) {
                    return@post
                }

                // The last visible row's height stands in for the row height. Offsetting by half
                // the list height minus that height centres the row. If no view is found, the list
                // does not scroll.
                manager.findViewByPosition(manager.findLastVisibleItemPosition())?.also { view ->
                    manager.scrollToPositionWithOffset(position, (bind.list.height - view.height) / 2)
                }
            }
        }
        bind.closeButton.setOnClickListener { close() }
        bind.invalidateAll()
    }
}
