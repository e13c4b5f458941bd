/*
 * Shows the league popup: a list of league members whose header changes color as the user scrolls
 * between the top, middle and bottom zones, plus handlers that open the ladder, help, booster,
 * reward and profile popups. prepare loads the league asset data and creates the layout manager
 * before calling the base prepare. onPrepareSuccess then attaches the adapter, the decorations and
 * the scroll listener to the binding. The league state comes from ownInfo.leagueModel, which the
 * scroll coloring and the prize handler both read. close runs the onClose callback and drops
 * scroll listeners before the base close.
 */
package com.privinix.spinthebottle.model.popup

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageButton

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.LeaguersAdapter
import com.privinix.spinthebottle.adapter.decoration.BottomSpaceDecoration
import com.privinix.spinthebottle.adapter.decoration.LeagueGroupsDecoration
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.LeagueUser
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.response.LeagueInfoMessage
import com.privinix.spinthebottle.api.data.synthetic.OffTablePlayer
import com.privinix.spinthebottle.databinding.PopupLeagueBinding
import com.privinix.spinthebottle.model.content.PlayerHolder
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.game.PlayerModels
import com.privinix.spinthebottle.model.popup.boosters.League5BoosterInfoModel
import com.privinix.spinthebottle.model.popup.boosters.LeagueKissLim10BoosterInfoModel
import com.privinix.spinthebottle.model.popup.boosters.LeagueKissx2BoosterInfoModel
import com.privinix.spinthebottle.model.popup.rewarddialogs.LeagueRewardData
import com.privinix.spinthebottle.model.popup.rewarddialogs.LeagueRewardInfoModel
import com.privinix.spinthebottle.model.popup.settings.LeagueInfoSettings
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.ProfileUtils
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.statistics.crashtracker

import kotlinx.coroutines.CoroutineScope

class LeagueInfoModel(
    val context: Context, popupModel: PopupModel, val ownInfo: OwnUserInfo,
    val assets: Assets, val res: Resources, val utils: Utils, val timeUtils: TimeUtils,
    val playerHolder: PlayerHolder, val playerModels: PlayerModels,
    val profileUtils: ProfileUtils, val gameData: GameData, val gameModel: GameModel
) : BindingPopupViewModel<PopupLeagueBinding>(popupModel) {

    companion object {
        /**
         * Held in the companion, so every LeagueInfoModel instance passes the same settings object
         * to its adapter.
         */
        private val settings = LeagueInfoSettings()
    }

    /**
     * Takes every dependency from the Bottle activity.
     */
    constructor(bottle: Bottle) : this(bottle, bottle.popupModel, bottle.ownInfo,
        bottle.assets, bottle.resources, bottle.utils, bottle.timeUtils, bottle.playerHolder,
        bottle.playerModels, bottle.profileUtils, bottle.gameData, bottle.gameModel)

    @IdRes
    override val layoutId = R.id.league_popup
    @LayoutRes
    override val layoutRes = R.layout.popup_league
    override val popup = PopupModel.Popup.LEAGUE
    /**
     * Assigned in prepare and read in onPrepareSuccess and the scroll listener, so prepare must
     * complete first.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private val leagueModel = ownInfo.leagueModel
    /**
     * Set only when the assets hold data for the current league; prizeClickListener reads its
     * stone and frame.
     */
    private lateinit var leagueData: AssetsData.LeagueData
    /**
     * Invoked at the start of close, before listeners are removed.
     */
    var onClose: () -> Unit = {}

    /**
     * Built once per model and added again in each onPrepareSuccess after the list's old
     * decorations are cleared.
     */
    private val decorations = listOf<RecyclerView.ItemDecoration>(
        LeagueGroupsDecoration(ownInfo, utils),
        ScrolledTopShadowDecoration(utils.getColor(R.color.dialog_header_delimiter_v2)),
        BottomSpaceDecoration()
    )

    override fun close() {
        onClose()
        // Removes the listener added in onPrepareSuccess so that a later prepare does not stack a
        // second one.
        bind?.list?.clearOnScrollListeners()
        super.close()
    }

    fun infoClickListener() {
        // The ladder opens only while the league is RUNNING; clicks in any other state do nothing.
        if (leagueModel.leagueState != LeagueState.RUNNING) return

        LeagueLadderModel(context as Bottle, null).show()
    }

    fun onHelp(view: View) {
        LeagueHelpModel(context as Bottle).show()
    }

    fun openBooster(booster: Booster) {
        // Only the three league boosters map to an info model; any other booster throws
        // IllegalStateException through error.
        BoosterInfoViewModel(context as Bottle,
            when (booster) {
                Booster.LEAGUE_KISS2X ->
                    LeagueKissx2BoosterInfoModel(context, popupModel, gameModel, assets, utils, ownInfo, timeUtils)
                Booster.LEAGUE_KISS_LIM10 ->
                    LeagueKissLim10BoosterInfoModel(context, popupModel, gameModel, assets, utils, ownInfo, timeUtils)
                Booster.LEAGUE5 ->
                    League5BoosterInfoModel(context, popupModel, gameModel, assets, utils, ownInfo, timeUtils)
                else -> error("wrong booster")
            }
        ).show(true)
    }

    override fun prepare(view: View) {
        // With no league data this returns before creating the layout manager and before
        // super.prepare, so the popup is left unprepared.
        leagueData = AssetUtils.getLeagueData(assets, leagueModel.league) ?: return

        layoutManager = LinearLayoutManager(view.context)
        super.prepare(view)
    }

    fun prizeClickListener(pos: Int) {
        try {
            // pos indexes the parallel gold, tokens and per-item lists; a missing entry becomes 0.
            // For example, pos 3 with a two-entry gold list gives prize 0.
            val leagueInfoMessage = gameData.getData<Any>("league_info") as LeagueInfoMessage
            val prize = leagueInfoMessage.gold.getOrNull(pos) ?: 0
            val items = leagueInfoMessage.items.mapValues { it.value.getOrNull(pos) ?: 0 }
            val avatar = leagueInfoMessage.tokens.getOrNull(pos) ?: 0
            // Indexing leagueUsers directly throws when pos is out of range; the catch below
            // handles that case.
            val isMyself = ownInfo.leagueModel.leagueUsers[pos].id == ownInfo.id
            // Only positions below standoffTop carry gifts, stone and frame. With standoffTop 3,
            // pos 2 gets them and pos 3 gets nulls; standoffTop 0 gives them to nobody.
            val rewardData = if (leagueModel.standoffTop > 0 && pos < leagueModel.standoffTop) {
                LeagueRewardData(
                    leagueInfoMessage.league,
                    pos,
                    prize,
                    avatar,
                    leagueInfoMessage.gifts,
                    items,
                    leagueData.stone,
                    leagueData.frame,
                    leagueInfoMessage.league_state == LeagueState.FINISHED,
                    isMyself
                )
            } else {
                LeagueRewardData(
                    leagueInfoMessage.league,
                    pos,
                    prize,
                    avatar,
                    null,
                    items,
                    null,
                    null,
                    leagueInfoMessage.league_state == LeagueState.FINISHED,
                    isMyself
                )
            }
            LeagueRewardInfoModel(popupModel, utils, res, assets, rewardData).show(true)
        } catch (e: Throwable) {
            // On any failure the user list and pos are logged, the error is recorded, and no
            // reward popup is shown.
            crashtracker.log("leagueUsers: ${ownInfo.leagueModel.leagueUsers}")
            crashtracker.log("pos: $pos")
            crashtracker.record(e)
        }
    }

    fun shiftPopup() {
        popupModel.shiftPopup(this)
    }

    fun userClickListener(user: LeagueUser) {
        // Uses the player model from the table when one exists, otherwise wraps the league user in
        // an OffTablePlayer, before opening the profile.
        playerHolder.player = playerModels.findPlayer(user.id) ?: OffTablePlayer(user)
        profileUtils.openGameProfile(user.id, true)
    }

    override fun onPrepareSuccess(bind: PopupLeagueBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bind.leagueModel = leagueModel
        bind.title.text = assets.getText("dlg:league:" + leagueModel.league)
        bind.list.layoutManager = layoutManager

        bind.list.adapter = LeaguersAdapter(
            context, timeUtils, utils, ownInfo, assets, popupModel, this, scope, settings
        )

        bind.list.run {
            // Removing index 0 itemDecorationCount times clears every existing decoration, so a
            // repeated prepare does not duplicate them.
            for (i in 0 until itemDecorationCount) removeItemDecorationAt(0)
            decorations.forEach { addItemDecoration(it) }
        }

        // These casts assume the title background is a GradientDrawable and the close button an
        // ImageButton; the listener tints both in place.
        val background = bind.title.background as GradientDrawable

        val closeDrawable = bind.closeButton as ImageButton

        val onScrollListener =
            object : RecyclerView.OnScrollListener() {
                private val topColor =
                    ResourcesCompat.getColor(res, R.color.league_top, null)
                private val stayColor = ResourcesCompat.getColor(res, R.color.dialog_header_delimiter, null)
                private val bottomColor =
                    ResourcesCompat.getColor(res, R.color.league_bottom, null)
                private val closeStayColor = ResourcesCompat.getColor(res, R.color.colorAccent, null)

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The color zone depends only on the first visible adapter position, not on
                    // the scroll delta.
                    val firstItem = layoutManager.findFirstVisibleItemPosition()

                    // headers counts the header rows before the bottom group: 2 for winners or 1
                    // without, plus 2 when middle players exist. Winners and middle players give
                    // 4; neither gives 1.
                    val standoffs = if (leagueModel.hasWinners) 2 else 1

                    val headers = standoffs + if (leagueModel.hasMiders) 2 else 0

                    when {
                        // Top zone: the list is at its start, or winners exist and the first row
                        // is at most standoffTop + 1. With standoffTop 3, rows 0 to 4 keep the top
                        // color.
                        firstItem == 0 || (leagueModel.hasWinners && firstItem <= leagueModel.standoffTop + 1) -> {
                            background.setColor(topColor)
                            closeDrawable.setColorFilter(topColor)

                            bind.title.setTextColor(Color.WHITE)

                            bind.help.setTextColor(Color.WHITE)
                        }
                        // Bottom zone only when losers exist and the first row is past
                        // standoffBottom + headers. With standoffBottom 10 and headers 4, it
                        // starts at row 15.
                        leagueModel.hasLosers && firstItem > leagueModel.standoffBottom + headers -> {
                            background.setColor(bottomColor)
                            closeDrawable.setColorFilter(bottomColor)

                            bind.title.setTextColor(Color.WHITE)

                            bind.help.setTextColor(Color.WHITE)
                        }
                        else -> {
                            // Middle zone: white header, accent-tinted close button and the
                            // delimiter color for the texts.
                            background.setColor(Color.WHITE)
                            closeDrawable.setColorFilter(closeStayColor)

                            bind.title.setTextColor(stayColor)

                            bind.help.setTextColor(stayColor)
                        }
                    }
                }
            }
        // One manual call with zero deltas colors the header for the initial position before any
        // scroll happens.
        onScrollListener.onScrolled(bind.list, 0, 0)
        bind.list.addOnScrollListener(onScrollListener)

        bind.leagueModel = leagueModel

    }
}
