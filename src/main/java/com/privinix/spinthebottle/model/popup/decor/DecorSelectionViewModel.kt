/*
 * Drives the decor selection popup: it builds the offered decors from the store assets, previews a
 * chosen one through tryOn, and applies it by buying it or by setting it through the API. The item
 * list and the adapter are built once in init, and two flows then keep the tiles and the preview
 * in step as the inventory, the worn frame and stone, and the league change. tryOn fills decor,
 * the preview strings, the texts and the usable and purchasable flags that accept reads, so accept
 * acts only on the last item tried on. Grid layout and spacing are attached when the popup view is
 * prepared.
 */
package com.privinix.spinthebottle.model.popup.decor

import androidx.databinding.Bindable
import androidx.recyclerview.widget.GridLayoutManager
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.decor.DecorAdapter
import com.privinix.spinthebottle.adapter.decoration.GridSpacingDecoration
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.request.ItemPurchaseRequest
import com.privinix.spinthebottle.api.data.request.SetDecorationsRequest
import com.privinix.spinthebottle.databinding.PopupDecorSelectionBinding
import com.privinix.spinthebottle.game.assets.getNameWithAge
import com.privinix.spinthebottle.game.assets.getNamePaint
import com.privinix.spinthebottle.model.chat.ChatModel
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BankPopupModel
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.notifiable
import com.privinix.spinthebottle.utils.resetDecorations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Season items hold their id in both slots, so this finds them by id; an empty id matches the
 * leading NoDecorItem first.
 */
internal fun List<DecorItem>.findById(id: String) = find { it.isSame(id) }

internal fun List<DecorItemViewModel>.findViewModelById(id: String) = find { it.decorItem.isSame(id) }

class DecorSelectionViewModel(
    val bottle: Bottle,
    val own: OwnUserInfo = bottle.ownInfo,
    val assets: Assets = bottle.assets,
    val api: ApiManager = bottle.api,
    val gameModel: GameModel = bottle.gameModel,
    val chatModel: ChatModel = bottle.chatModel,
    val utils: Utils = bottle.utils,
    val social: SocialManager = bottle.social
) : BindingPopupViewModel<PopupDecorSelectionBinding>(bottle.popupModel) {

    /**
     * Starts with NoDecorItem, followed by the store decors that pass the filter in init, in store
     * order.
     */
    val decors: List<DecorItem>
    /**
     * Item currently previewed; buy and use both act on it.
     */
    var decor: DecorItem = NoDecorItem()
        private set

    // region Data

    @get:Bindable
    var frame: String? by notifiable(null, BR.frame)

    @get:Bindable
    var stone: String? by notifiable(null, BR.stone)

    @get:Bindable
    var title: String by notifiable("", BR.title)

    val photoUrl: String? = own.photoUrl
    val nameAge: String = getNameWithAge(own.user.name, 0, own.age, getNamePaint(1f), 70f)

    @get:Bindable
    var description: String by notifiable("", BR.description)

    @get:Bindable
    var actionText: String by notifiable("", BR.actionText)

    /**
     * Shares BR.actionable with isPurchasable, so bindings on that id refresh when either flag
     * changes.
     */
    @get:Bindable
    var isUsable: Boolean by notifiable(false, BR.actionable)

    @get:Bindable
    var isPurchasable: Boolean by notifiable(false, BR.actionable)

    // endregion

    // region Adapter

    private val decorAdapter: DecorAdapter

    // endregion

    init {
        // Keeps league decors up to the best league reached (with maxLeague 3, league_s 3 stays
        // and 4 is dropped) and only decors whose social list names the current platform.
        decors = listOf(NoDecorItem()) +
                assets.decorStore
                    .filter {
                        (it.league_s <= 0 || it.league_s < own.maxLeague + 1) &&
                                it.social != null &&
                                it.social.contains(social.socialShorthand)
                    }
                    .map {
                        // The season flag wins over a league value; a league_s of n maps to
                        // leagues index n - 1, and a decor that is neither throws and fails
                        // construction.
                        when {
                            it.season == true -> SeasonDecorItem(it.id, it.storePrice)
                            it.league_s > 0 -> {
                                val index = it.league_s - 1
                                val level = assets.leagues[index]
                                    ?: error("League index $index above maximum")
                                LeagueDecorItem(index, level)
                            }
                            else -> error("Unknown decor id ${it.id}")
                        }
                    }
        // Preview starts on what the user already wears; without a match, decor stays NoDecorItem
        // and every text stays empty.
        decors.find { it.isSame(own.stone, own.frame) }?.let(::tryOn)

        // Built in the same order as decors, so the NoDecorItem tile comes first; all used and
        // selected flags start false.
        val decorItems = decors.map { DecorItemViewModel(own, it) }
        decorAdapter = DecorAdapter(this, decorItems, own)

        // Copied snapshot, so each later emission is compared with the counts from the previous
        // one.
        var previousInventory = own.inventory.decors.toMap()
        var previousLeague = own.league
        // For every id that is new or has a changed count, the tile is refreshed and that item is
        // tried on again, so the preview moves to it with fresh flags.
        own.inventory.asFlow(BR.decors)
            .flowOn(Dispatchers.Default)
            .onEach { (inventory) ->
                inventory.decors.entries.forEach { (id, quantity) ->
                    if (!previousInventory.keys.contains(id) || quantity != previousInventory[id]) {
                        // Decor count changed, refresh the items with this ID
                        decorItems.findViewModelById(id)?.notifyChange()
                        decors.findById(id)?.let(::tryOn)
                    }
                }
                // Only ids present in the new inventory are compared, so an id that vanishes
                // triggers nothing.
                previousInventory = inventory.decors.toMap()
            }
            .launchIn(scope)
        own.asFlow(BR.frame, BR.stone, BR.league)
            .flowOn(Dispatchers.Default)
            .onEach {
                // The second value of each emission names the field that changed.
                when (it.second) {
                    BR.frame, BR.stone -> {
                        // Clears every used flag before marking the one worn, so at most one tile
                        // shows as used.
                        decorItems.filter { decorItem -> decorItem.isCurrentlyUsed }
                            .forEach { decorItem -> decorItem.isCurrentlyUsed = false }
                        // Frame wins over stone: frame "" with stone "x" gives "x", and both empty
                        // gives "", which marks the NoDecorItem tile.
                        val id = own.frame.takeIf { frame -> frame.isNotEmpty() }
                            ?: own.stone
                        decorItems.findViewModelById(id)?.isCurrentlyUsed = true

                    }
                    BR.league -> {
                        // Uses the larger of the new and previous league, so the same entry is
                        // looked at whether the league rose or fell.
                        val leagueItem = assets.leagues[maxOf(own.league, previousLeague)]
                        val itemId = leagueItem.frame ?: leagueItem.stone
                        if (!itemId.isNullOrEmpty()) {
                            decorItems.findViewModelById(itemId)?.notifyChange()
                        }
                        previousLeague = own.league
                    }
                }
            }
            .launchIn(scope)
    }

    // region Methods

    private fun buy() {
        // Only season items can be bought; any other preview makes this a no-op.
        val decor = decor as? SeasonDecorItem ?: return
        // When payment fails, the bank popup is offered and isPurchasable stays true.
        if (own.payFor(decor) == OwnUserInfo.PaymentStatus.PAYMENT_OK) {
            api.send(ItemPurchaseRequest(decor.decorId))
            isPurchasable = false
        } else {
            BankPopupModel(bottle).showIfAvailable(true)
        }
    }

    private fun use() {
        // Sends the request, then updates local state and both views; clearing isUsable makes a
        // second accept do nothing until another tryOn.
        api.send(SetDecorationsRequest(decor.frame, decor.stone))
        own.setStone(decor.stone)
        own.setFrame(decor.frame)
        gameModel.updateSelfDecor()
        chatModel.updateSelfDecor()
        isUsable = false
    }

    fun accept() {
        // Purchase is checked first; if neither flag is set, nothing happens.
        when {
            isPurchasable -> buy()
            isUsable -> use()
        }
    }

    override fun clear() {
        // Removes the item decorations that onPrepareSuccess added.
        bind?.items?.resetDecorations()
    }

    fun isActionable() = isUsable || isPurchasable

    // endregion

    fun tryOn(decorItem: DecorItem) {
        decor = decorItem
        stone = decorItem.stone
        frame = decorItem.frame
        when (decorItem) {
            is NoDecorItem -> {
                title = assets.getText("dlg:decor_selection:title:empty")
                description = assets.getText("dlg:decor_selection:desc:empty")
                // The empty choice can be applied only while the user still wears something.
                isUsable = !decorItem.isSame(own.stone, own.frame)
                isPurchasable = false
                actionText = assets.getText("dlg:decor_selection:btn:apply")
            }
            is LeagueDecorItem -> {
                // Index of the league entry whose parts match this item (decor was set above); a
                // miss gives -1, so the label key becomes league 0.
                val initial =
                    assets.leagues.indexOfFirst { decor.isSame(it.stone, it.frame) }
                // "item" when one part is empty, "set" when both stone and frame are present.
                val status = if (stone.isNullOrEmpty() || frame.isNullOrEmpty()) {
                    "item"
                } else {
                    "set"
                }
                title = assets.getFormatString(
                    "dlg:decor_selection:title:" + status,
                    assets.getText("dlg:league:${initial + 1}")
                )
                description = assets.getText("dlg:decor_selection:desc:league_$status")
                // Usable once the league is reached, and only if the item is not already worn.
                isUsable = decorItem.isAvailable(own.league) &&
                        !decorItem.isSame(own.stone, own.frame)
                isPurchasable = false
                actionText = assets.getText("dlg:decor_selection:btn:apply")
            }
            is SeasonDecorItem -> {
                val nameId = assets.getText("decor:${decorItem.decorId}")
                val isOwned = decorItem.isAvailable(own.inventory)
                title = assets.getFormatString("dlg:decor_selection:title:set", nameId)
                description = assets.getText(
                    if (decorItem.price > 0) "dlg:decor_selection:desc:pass_buy"
                    else "dlg:decor_selection:desc:pass"
                )
                // Owned and not worn gives apply; unowned and priced gives buy; unowned and free
                // gives neither, which matches the locked tile.
                isUsable = isOwned && !decorItem.isSame(own.stone, own.frame)
                isPurchasable = !isOwned && decorItem.price > 0
                actionText =
                    if (!isOwned && decorItem.price > 0)
                        assets.getText("dlg:decor_selection:btn:buy")
                    else
                        assets.getText("dlg:decor_selection:btn:apply")
            }
        }
    }

    override val popup = PopupModel.Popup.DECOR_SELECTION

    override val layoutRes = R.layout.popup_decor_selection

    override val layoutId = R.id.decor_selection_popup

    /**
     * Old decorations are removed before the spacing is added, so preparing the view again does
     * not stack the margins.
     */
    override fun onPrepareSuccess(bind: PopupDecorSelectionBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        val context = bind.root
        val grid = context.resources.getInteger(R.integer.decor_spans)

        bind.items.layoutManager = GridLayoutManager(context.context, grid)
        bind.items.adapter = decorAdapter

        val margin = context.resources.getDimensionPixelSize(R.dimen.decor_item_margin)
        val padding = context.resources.getDimensionPixelSize(R.dimen.decor_grid_padding)
        val gridDecor = GridSpacingDecoration(grid, margin, padding)
        bind.items.resetDecorations()
        bind.items.addItemDecoration(gridDecor)
    }
}
