/*
 * Drives the bottle pass popup: it mirrors the player's bottle pass model into bindable score,
 * level and bonus-heart fields, shows the levels in a RecyclerView and handles reward claims. The
 * init block collects a flow of changed property ids from the model and recomputes the matching
 * mirrored fields, whose observers then fire binding notifications. onPrepareSuccess wires the
 * list, a scroll listener that picks targets for the up and down jump buttons, and a posted first
 * scroll to the current level; resetScrollButtons stays null until that call. Claims animate
 * hearts or tokens locally and send a claim request through the API.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Bindable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.BottlePassLevelsAdapter
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.api.data.BottlePassState
import com.privinix.spinthebottle.api.data.request.BottlePassClaimChestRewardRequest
import com.privinix.spinthebottle.api.data.request.BottlePassClaimLevelRewardRequest
import com.privinix.spinthebottle.api.data.response.BottlePassRewardLine
import com.privinix.spinthebottle.databinding.PopupBottlePassBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.game.BottlePassModel
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.BottlePassInfoViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel
import com.privinix.spinthebottle.model.popup.decor.SeasonDecorItem
import com.privinix.spinthebottle.model.popup.rewarddialogs.BottlePassRewardInfoModel
import com.privinix.spinthebottle.model.popup.rewarddialogs.BottlePassRewardModel
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.bold
import com.privinix.spinthebottle.utils.safeToastContext
import com.privinix.spinthebottle.utils.str
import com.privinix.spinthebottle.utils.notifyPropertiesChanged
import com.privinix.spinthebottle.utils.plus
import com.privinix.spinthebottle.utils.statistics.crashtracker
import kotlin.math.min
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every dependency defaults to a member of bottle, so passing bottle alone is enough, while each
 * one can still be replaced on its own.
 */
class BottlePassViewModel(
    val bottle: Bottle,
    val context: Context = bottle,
    val assets: Assets = bottle.assets,
    val own: OwnUserInfo = bottle.ownInfo,
    val timeUtils: TimeUtils = bottle.timeUtils,
    val utils: Utils = bottle.utils,
    val res: Resources = bottle.resources,
    val storeManager: IStoreManager = bottle.storeManager,
    val api: ApiManager = bottle.api,
    val storeHeartModel: StoreHeartModel = bottle.storeHeart,
    val gameModel: GameModel = bottle.gameModel,
) : BindingPopupViewModel<PopupBottlePassBinding>(bottle.popupModel) {

    /**
     * Tells the layout what a jump button points at: an unclaimed reward (COLLECTABLE) or the
     * current or first locked level (ACHIEVED_OR_LOCKED).
     */
    enum class ScrollType {
        COLLECTABLE,
        ACHIEVED_OR_LOCKED
    }

    override val layoutRes: Int = R.layout.popup_bottle_pass
    override val layoutId: Int = R.id.bottle_pass_popup
    override val popup: PopupModel.Popup = PopupModel.Popup.BOTTLE_PASS

    val title = assets.getText("dlg:bottle_pass:title")
    val premiumPass = assets.getText("dlg:bottle_pass:premium_pass")

    /**
     * Score thresholds indexed by level index, the source for maxScore and prevMaxScore.
     */
    private val scores = own.bottlePassModel.levels.map { it.score }

    /**
     * Equals the level count; since level is the model level plus one, level == maxLevel means the
     * model sits on the last index.
     */
    private val maxLevel = own.bottlePassModel.levels.size
    val maxBonusHearts = own.bottlePassModel.chest.gold_max

    /**
     * Threshold of the next level, clamped to the last entry: with 5 levels and model level 2 it
     * is scores[3], and with model level 4 the index 5 clamps to scores[4].
     */
    var maxScore: Int by Delegates.observable<Int>(
        scores[(own.bottlePassModel.level + 1).coerceAtMost(scores.size - 1)]
    ) { _, _, _ ->
        notifyPropertiesChanged(BR.maxScore)
    }

    /**
     * Threshold of the current level, clamped to size - 2 so that at the top level it stays one
     * step below maxScore: with 5 levels and model level 4 it is scores[3] against maxScore
     * scores[4].
     */
    var prevMaxScore: Int by Delegates.observable<Int>(
        scores[own.bottlePassModel.level.coerceAtMost(scores.size - 2)]
    ) { _, _, _ ->
        notifyPropertiesChanged(BR.prevMaxScore)
    }

    /**
     * Capped at maxScore, so the in-level bar never exceeds its span; it is declared after
     * maxScore because its initial value reads it.
     */
    var score: Int by Delegates.observable<Int>(
        own.bottlePassModel.score.coerceAtMost(maxScore)
    ) { _, old, new ->
        if (new == maxScore && level == maxLevel) notifyPropertyChanged(BR.levelsPassed)
        notifyPropertiesChanged(BR.score, BR.scoreText, BR.levelsPassed, BR.allPassed, BR.bonusHearts)
    }

    /**
     * One-based counterpart of the model level; the observer also notifies maxScore and
     * nextLvlText, which depend on it.
     */
    var level: Int by Delegates.observable<Int>(own.bottlePassModel.level + 1) { _, _, _ ->
        notifyPropertiesChanged(BR.level, BR.maxScore, BR.levelsPassed, BR.allPassed, BR.nextLvlText)
    }

    /**
     * Chest gold capped at gold_max; reaching the cap notifies allPassed because isAllPassed
     * compares against it.
     */
    var bonusHearts: Int by Delegates.observable<Int>(
        own.bottlePassModel.chest.gold.coerceAtMost(maxBonusHearts)
    ) { _, old, new ->
        if (new == maxBonusHearts) notifyPropertyChanged(BR.allPassed)
        notifyPropertiesChanged(BR.bonusHearts, BR.scoreText)
    }

    // Emits the bottle pass model together with the id of the property that changed
    private val bottlePassFlow: Flow<Pair<BottlePassModel, Int>> =
        own.bottlePassModel.asFlow(BR.score, BR.level, BR.premium, BR.finishMs, BR.bottlePassState)

    /**
     * onEach runs in the context of scope; flowOn only moves the upstream emissions onto
     * Dispatchers.Default.
     */
    init {
        bottlePassFlow.flowOn(Dispatchers.Default).onEach {
            when (it.second) {
                // Chest gold is not in the observed ids, so it is re-read here on every score
                // change.
                BR.score -> {
                    score = own.bottlePassModel.score.coerceAtMost(maxScore)
                    notifyPropertyChanged(BR.score)
                    bonusHearts = own.bottlePassModel.chest.gold
                        .coerceAtMost(own.bottlePassModel.chest.gold_max)
                    notifyPropertyChanged(BR.bonusHearts)
                }
                BR.level -> {
                    // Both thresholds are updated before level, so observers fired by the level
                    // setter already see the new span.
                    maxScore =
                        scores[(own.bottlePassModel.level + 1).coerceAtMost(scores.size - 1)]
                    prevMaxScore = scores[own.bottlePassModel.level.coerceAtMost(scores.size - 2)]
                    level = own.bottlePassModel.level + 1
                    // Null until onPrepareSuccess has run, so a level change before the view
                    // exists only updates fields.
                    resetScrollButtons?.invoke()
                }
                BR.finishMs -> {
                    notifyPropertyChanged(BR.allUnlocked)
                    notifyPropertyChanged(BR.scoreText)
                }
                BR.premium -> {
                    notifyPropertyChanged(BR.scoreText)
                    resetScrollButtons?.invoke()
                }
                BR.bottlePassState -> {
                    // The popup closes when the pass is UNDEFINED or ANNOUNCE; finished is
                    // notified in every case since isFinished reads this state.
                    if (own.bottlePassModel.bottlePassState == BottlePassState.UNDEFINED ||
                        own.bottlePassModel.bottlePassState == BottlePassState.ANNOUNCE
                    ) {
                        close()
                    }
                    notifyPropertyChanged(BR.finished)
                }
            }
        }.launchIn(scope)
    }

    /**
     * Kept between scroll callbacks and changed only when a button becomes visible, so a hidden
     * button keeps its last type.
     */
    var upScroller = ScrollType.ACHIEVED_OR_LOCKED
    var downScroller = ScrollType.ACHIEVED_OR_LOCKED

    /**
     * Adapter positions the jump buttons scroll to; the scroll listener resets both to -1 before
     * recomputing.
     */
    var bottomTarget = 0
    var topTarget = 0
    var resetScrollButtons: (() -> Unit)? = null

    /**
     * True only when the last level is reached and the chest holds gold_max hearts.
     */
    fun isAllPassed(): Boolean {
        return level == maxLevel && bonusHearts == maxBonusHearts
    }

    /**
     * All levels count as unlocked once the last level's start_ms is at or before the current
     * time.
     */
    fun isAllUnlocked(): Boolean {
        return own.bottlePassModel.levels.last().start_ms <= timeUtils.time
    }

    /**
     * UNDEFINED counts as finished, like FINISHED.
     */
    fun isFinished(): Boolean {
        return own.bottlePassModel.bottlePassState == BottlePassState.FINISHED || own.bottlePassModel.bottlePassState == BottlePassState.UNDEFINED
    }

    /**
     * Percent from 0 to 100. After the last level with premium, it cycles over overscore2gold
     * using the uncapped model score: overscore2gold 50 and a model score 120 above maxScore give
     * 20, then 20*100/50 = 40. Otherwise it is linear between thresholds: prev 100, max 300, score
     * 250 give 150*100/200 = 75. Equal thresholds or a zero overscore2gold yield 0 instead of
     * dividing by zero.
     */
    @get:Bindable
    val progress: Int
        get() {
            if (isLevelsPassed() && own.bottlePassPremium) {
                val overscore2gold = own.bottlePassModel.chest.overscore2gold
                if (overscore2gold == 0) return 0
                return (own.bottlePassModel.score - maxScore) % overscore2gold * 100 / overscore2gold
            }
            return if (maxScore == prevMaxScore) 0 else (score - prevMaxScore) * 100 / (maxScore - prevMaxScore)
        }

    /**
     * Mirrors progress as text, with a bold numerator: the premium overflow case reads "20/50" for
     * the example above, and an empty string comes back when overscore2gold is 0 or the pass is
     * not active and ready.
     */
    @get:Bindable
    val scoreText: CharSequence
        get() {
            val model = own.bottlePassModel
            if (isLevelsPassed() && own.bottlePassPremium) {
                val overscore2gold = model.chest.overscore2gold
                return if (overscore2gold == 0) "" else
                    bold(((model.score - maxScore) % overscore2gold).str) + "/$overscore2gold"
            }
            if (!model.isActiveAndReady()) {
                return ""
            }
            // Computed straight from the model, not the mirrored fields: with scores [0, 100,
            // 300], model level 1 and score 250, nextLevel is 2 and the text is "150/200"; at the
            // last level the index clamps and the full last span is shown.
            val nextLevel =
                (model.level + 1).coerceAtMost(model.levels.size - 1)
            val nextLevelScore = model.levels[nextLevel].score
            val prevLevelScore =
                if (nextLevel - 1 < 0) 0 else model.levels[nextLevel - 1].score
            val score = min(model.score, nextLevelScore)
            return bold((score - prevLevelScore).str) + "/${nextLevelScore - prevLevelScore}"
        }

    /**
     * True when the last level is reached and the capped score hit its threshold.
     */
    fun isLevelsPassed(): Boolean {
        return level == maxLevel && score == maxScore
    }

    /**
     * Number of the following level, clamped so the last level shows the level count.
     */
    val nextLvlText: CharSequence
        get() = (level + 1).coerceAtMost(own.bottlePassModel.levels.size).toString()

    /**
     * The popup is dropped when the GAME screen is left.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME

    /**
     * Opens the premium purchase popup when the store knows the pass product; otherwise it shows
     * an error toast, if the view is bound, and records an error.
     */
    fun onPurchasePremiumPass(): Any {
        val pass = storeManager.assetsHelper.bottlePassProduct
        if (pass != null) {
            BottlePassPremium(
                popupModel, own,
                res, assets, utils, storeManager, pass
            ).showIfAvailable(true)
        } else {
            bind?.root?.let {
                Toast.makeText(it.safeToastContext, "Error: BottlePassViewModel", Toast.LENGTH_SHORT).show()
            }
            crashtracker.record(Error("Unknown bottle pass for social"))
        }
        return Unit
    }

    /**
     * Launches the incoming-heart animation from the view's centre, capped at maxBonusHearts, then
     * sends the chest claim, which carries no arguments.
     */
    fun onClaimChest(view: View, gold: Int) {
        val pos = IntArray(2)
        view.getLocationOnScreen(pos)
        storeHeartModel.createIncomingHeart(
            gold.coerceAtMost(maxBonusHearts),
            pos[0] + view.width / 2f, pos[1] + view.height / 2f
        )
        api.send(BottlePassClaimChestRewardRequest())
    }

    /**
     * Picks the paid or free reward of the level. A reward with several items opens a confirmation
     * popup, and the claim is sent only from that popup's callback. Otherwise the first matching
     * case wins, in this order: gold, tokens, a single decor item, a single booster, and a bare
     * claim.
     */
    fun onClaimLevel(view: View, level: Int, rewardLine: BottlePassRewardLine) {
        val item = when (rewardLine) {
            BottlePassRewardLine.PAID -> own.bottlePassModel.levels[level].paid
            else -> own.bottlePassModel.levels[level].free
        }
        val items = item.items
        if (items != null && items.size > 1) {
            BottlePassRewardModel(
                popupModel, own, assets, utils, res,
                item
            ) {
                api.send(
                    BottlePassClaimLevelRewardRequest(
                        level,
                        rewardLine
                    )
                )
            }.show()
            return
        }

        // Gold is checked before items, so a reward with gold and one item plays only the heart
        // animation locally.
        if (item.gold > 0) {
            val pos = IntArray(2)
            view.getLocationOnScreen(pos)
            storeHeartModel.createIncomingHeart(
                item.gold,
                pos[0] + view.width / 2f, pos[1] + view.height / 2f
            )
            api.send(BottlePassClaimLevelRewardRequest(level, rewardLine))
            Toast.makeText(
                view.safeToastContext, assets.getText("dlg:bottle_pass:reward:achieved"), Toast.LENGTH_SHORT
            ).show()
        } else if (item.tokens > 0) {
            val pos = IntArray(2)
            view.getLocationOnScreen(pos)
            gameModel.animateIncomingTokens(item.tokens)
            api.send(BottlePassClaimLevelRewardRequest(level, rewardLine))
            Toast.makeText(
                view.safeToastContext, assets.getText("dlg:bottle_pass:reward:achieved"), Toast.LENGTH_SHORT
            ).show()
        } else if (items != null && items.size == 1 && items.keys.filter { !Booster.isBooster(it) }
                .isNotEmpty()) {
            // A single non-booster item is added to the local inventory at once, and decor
            // selection opens with that item tried on.
            api.send(BottlePassClaimLevelRewardRequest(level, rewardLine))
            own.inventory.putDecor(items.keys.first())
            DecorSelectionViewModel(bottle).also {
                it.show()
                it.tryOn(SeasonDecorItem(items.keys.first(), 0))
            }
        } else if (items != null && items.size == 1 && items.keys.filter { Booster.isBooster(it) }
                .isNotEmpty()) {
            api.send(BottlePassClaimLevelRewardRequest(level, rewardLine))
            // A single booster goes into the local inventory together with the claim request.
            own.inventory.putBoosters(item.items)
            Toast.makeText(
                view.safeToastContext, assets.getText("dlg:bottle_pass:reward:achieved"), Toast.LENGTH_SHORT
            ).show()
        } else {
            // Nothing matched locally, so only the request is sent.
            api.send(BottlePassClaimLevelRewardRequest(level, rewardLine))
        }
    }

    /**
     * Opens the bottle pass info popup.
     */
    fun onHelp() {
        BottlePassInfoViewModel(popupModel, assets).show()
    }

    /**
     * Detaches the listeners that onPrepareSuccess attached, after the base cleanup.
     */
    override fun clear() {
        super.clear()
        bind?.scrollUp?.setOnClickListener(null)
        bind?.levels?.clearOnScrollListeners()
    }

    override fun onPrepareSuccess(bind: PopupBottlePassBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        val manager = LinearLayoutManager(context)
        bind.levels.layoutManager = manager
        // The adapter gets the purchase and claim handlers plus a callback that opens reward
        // details for a tapped claim.
        val adapter = BottlePassLevelsAdapter(
            own.bottlePassModel, { onPurchasePremiumPass() },
            ::onClaimChest, ::onClaimLevel, { claim ->
                BottlePassRewardInfoModel(
                    popupModel,
                    utils,
                    res,
                    assets,
                    claim
                ).show()
            }, scope, context, assets, res, timeUtils, utils, own
        )
        bind.levels.adapter = adapter
        bind.levels.addItemDecoration(
            ScrolledTopShadowDecoration(
                ResourcesCompat.getColor(res, R.color.dialog_header_delimiter_v2, null)
            )
        )
        // Recomputes both jump buttons from the visible range: the achieved target comes first,
        // and a collectable target replaces it where both apply. All targets are adapter positions
        // converted from level indices.
        val onScroll = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val adapter = recyclerView.adapter as BottlePassLevelsAdapter

                val firstVisible = manager.findFirstVisibleItemPosition()
                val lastVisible = manager.findLastVisibleItemPosition()

                // -1 means no level is locked, or firstLocked is past the last level.
                var locked = if (adapter.firstLocked == -1 ||
                    adapter.firstLocked >= own.bottlePassModel.levels.size
                ) {
                    -1
                } else {
                    adapter.levelToItemsPosition(adapter.firstLocked)
                }
                var achieved = adapter.levelToItemsPosition(own.bottlePassModel.level)
                // With a locked level, the target moves at least to the item after it: locked
                // position 7 and achieved 4 give 8.
                if (locked != -1) achieved = (locked + 1).coerceAtLeast(achieved)

                // First levels whose free / paid reward is not claimed yet
                var freeCollectable = own.bottlePassModel.levels.indexOfFirst {
                    it.free.claimed != true
                }.let { if (it == -1) -1 else adapter.levelToItemsPosition(it) }

                val paidCollectable = own.bottlePassModel.levels.indexOfFirst {
                    it.paid.claimed != true
                }.let { if (it == -1) -1 else adapter.levelToItemsPosition(it) }
                // Premium with no unclaimed free reward uses the paid one; premium with both uses
                // the later one (free 3, paid 6 gives 6); without premium, paid rewards are
                // ignored.
                if (paidCollectable != -1) {
                    freeCollectable = if (freeCollectable == -1 &&
                        own.bottlePassPremium
                    ) {
                        paidCollectable
                    } else if (own.bottlePassPremium) {
                        freeCollectable.coerceAtLeast(paidCollectable)
                    } else {
                        freeCollectable
                    }
                }

                // -1 marks a hidden button.
                topTarget = -1
                bottomTarget = -1

                var downVisibility = View.GONE
                var upVisibility = View.GONE

                // A button appears only when its target lies outside the visible range, above it
                // for up and below it for down.
                if (achieved != -1) {
                    if (achieved < firstVisible) {
                        upScroller = ScrollType.ACHIEVED_OR_LOCKED
                        topTarget = achieved
                        upVisibility = View.VISIBLE
                    }
                    if (achieved > lastVisible) {
                        downScroller = ScrollType.ACHIEVED_OR_LOCKED
                        bottomTarget = achieved
                        downVisibility = View.VISIBLE
                    }
                }

                // A collectable reward at or after the achieved level takes over the scroll buttons
                if (freeCollectable != -1 && (freeCollectable >= achieved || achieved == -1)) {
                    if (freeCollectable < firstVisible) {
                        upScroller = ScrollType.COLLECTABLE
                        topTarget = freeCollectable
                        upVisibility = View.VISIBLE
                    }
                    if (freeCollectable > lastVisible) {
                        downScroller = ScrollType.COLLECTABLE
                        bottomTarget = freeCollectable
                        downVisibility = View.VISIBLE
                    }
                }

                // The button types are notified for the layout; visibility is set on the views
                // directly.
                notifyPropertyChanged(BR.downScroller)
                notifyPropertyChanged(BR.upScroller)

                bind.scrollDown.visibility = downVisibility
                bind.scrollUp.visibility = upVisibility
            }

        }
        // Scrolls with an offset of (list height - one level row) / 2, so the target row lands
        // near the middle.
        bind.scrollDown.setOnClickListener {
            (bind.levels.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                bottomTarget, (bind.levels.height - res.getDimensionPixelSize(R.dimen.bottle_pass_level_height)) / 2
            )
            bind.levels.onScrolled(0, 0)
        }
        bind.scrollUp.setOnClickListener {
            (bind.levels.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                topTarget, (bind.levels.height - res.getDimensionPixelSize(R.dimen.bottle_pass_level_height)) / 2
            )
            bind.levels.onScrolled(0, 0)
        }
        // Evaluates the buttons once before any scroll; resetScrollButtons lets the flow's level
        // and premium branches re-run this after the data changes.
        onScroll.onScrolled(bind.levels, 0, 0)
        resetScrollButtons = {
            onScroll.onScrolled(bind.levels, 0, 0)
        }
        // Posted so it runs after layout, when the list height used for centring is known; it
        // repeats the listener's achieved computation and centres that position.
        bind.root.post {
            val manager = bind.levels.layoutManager as LinearLayoutManager

            val locked = if (adapter.firstLocked == -1 ||  adapter.firstLocked >= own.bottlePassModel.levels.size) {
                -1
            } else {
                adapter.levelToItemsPosition(adapter.firstLocked)
            }
            var achieved = adapter.levelToItemsPosition(own.bottlePassModel.level)
            if (locked != -1) achieved = (locked + 1).coerceAtLeast(achieved)
            manager.scrollToPositionWithOffset(achieved, (bind.levels.height - res.getDimensionPixelSize(R.dimen.bottle_pass_level_height)) / 2)
        }

        // Added after the first manual evaluation, so later user scrolls keep the buttons current.
        bind.levels.addOnScrollListener(onScroll)
    }

    /**
     * Shows the info popup on the first showing only and stores the flag so it does not show
     * again.
     */
    override fun onShow() {
        if (!bottle.preferences.isBottlePassPresented) {
            BottlePassInfoViewModel(popupModel, assets).show()
            bottle.preferences.isBottlePassPresented = true
        }
    }

}
