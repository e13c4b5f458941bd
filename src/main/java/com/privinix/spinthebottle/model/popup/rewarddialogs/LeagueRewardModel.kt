/*
 * Drives the end-of-league reward popup for the current user. It finds the user's rank in the
 * league user list and reads that rank's gold, tokens and booster counts. From these it builds the
 * LeagueRewardData for the prize view and chooses the chest images. Collecting the reward passes
 * the gold to createIncomingHeart with the screen centre, animates tokens only when there are
 * some, adds the boosters to the inventory and then shifts a LeagueWinLoseModel popup.
 */
package com.privinix.spinthebottle.model.popup.rewarddialogs

import android.content.res.Resources
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.RewardPrizeModel
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.LeagueWinLoseModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

class LeagueRewardModel(
    popupModel: PopupModel,
    ownInfo: OwnUserInfo,
    val storeHeart: StoreHeartModel,
    assets: Assets,
    utils: Utils,
    res: Resources,
    val gameModel: GameModel
) : RewardModel(popupModel, ownInfo, assets, utils, res) {

    private val leagueInfo = ownInfo.leagueModel.leagueInfo
    /**
     * Construction throws IllegalStateException with "Bad league" when no league data exists for
     * the league number.
     */
    private val leagueData =
        checkNotNull(AssetUtils.getLeagueData(assets, leagueInfo.league)) { "Bad league" }

    // our rank, from 0
    private val selfRank = leagueInfo.users.indexOfFirst { ownInfo.isOwnId(it.id) }
    /**
     * selfRank is -1 when no own id is found. getOrElse then yields 0, just as it does for an
     * index past the end, and a null entry also becomes 0.
     */
    private val gold = leagueInfo.gold.getOrElse(selfRank) { 0 } ?: 0
    /**
     * Each booster id keeps only the count at selfRank, or 0 when that entry is missing or null.
     */
    private val items = leagueInfo.items.mapValues { it.value.getOrNull(selfRank) ?: 0 }
    private val tokens = leagueInfo.tokens.getOrElse(selfRank) { 0 } ?: 0

    override val description = assets.getText("dlg:league_reward:desc")
    override val prizeTitle =
        assets.getFormatString("dlg:league:desc:prize", selfRank + 1)
    /**
     * Property initializers run in order, and the rewardData getter reads the fields above. Those
     * fields must therefore stay declared before this line.
     */
    override val rewardPrizeModel = RewardPrizeModel(assets, res, rewardData)

    override fun collectReward() {
        // Screen dp times density gives pixels, and halving gives the centre. For example, 360dp
        // at density 2.0 is 720px, so x is 360.
        storeHeart.createIncomingHeart(
            gold,
            res.configuration.screenWidthDp * res.displayMetrics.density / 2,
            res.configuration.screenHeightDp * res.displayMetrics.density / 2
        )
        if (tokens > 0) gameModel.animateIncomingTokens(tokens)
        ownInfo.inventory.putBoosters(items)
        LeagueWinLoseModel(ownInfo.bottle).shiftPopup()
    }

    /**
     * Each rank's closed chest is paired with its open form. Ranks past 2, and -1, use the gift
     * pair.
     */
    override val chests: Pair<Int, Int>
        get() = when (selfRank) {
            0 -> R.drawable.league_prize_chest_gold to R.drawable.league_prize_chest_open_gold
            1 -> R.drawable.league_prize_chest_blue to R.drawable.league_prize_chest_open_blue
            2 -> R.drawable.league_prize_chest_wood to R.drawable.league_prize_chest_open_wood
            else -> R.drawable.league_prize_gift to R.drawable.league_prize_gift_open
        }

    override val rewardData: LeagueRewardData
        get() {
            // Only ranks below standoffTop get gifts, stone and frame. For example, with
            // standoffTop 3, rank 2 qualifies, while rank 3 gets only gold, tokens and boosters.
            val validPrize = selfRank < ownInfo.leagueModel.standoffTop
            return LeagueRewardData(
                leagueInfo.league, selfRank, gold, tokens,
                if (validPrize) leagueInfo.gifts else null,
                items,
                if (validPrize) leagueData.stone else null,
                if (validPrize) leagueData.frame else null,
                true,
            )
        }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean = screen == NavigationModel.Screen.GAME
}
