package com.privinix.spinthebottle.model.content

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Toast
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.HaremUser
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.request.HaremPurchaseRequest
import com.privinix.spinthebottle.api.data.response.GameJoinMessage
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.api.data.response.ProfileMessage
import com.privinix.spinthebottle.api.data.synthetic.OffTablePlayer
import com.privinix.spinthebottle.model.chat.ChatModel
import com.privinix.spinthebottle.model.content.ContentModel.Content
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.ReportPhotoModel
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.social.SocialManager.SocialName
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.ProfileUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.getBottle
import com.privinix.spinthebottle.utils.Zodiac
import java.util.Calendar
import javax.inject.Inject

/*
 * The inclusive range from 1 to 10, ten values, shared at top level.
 */
val TOP_RANGE: IntRange = 1..10

/*
 * Backs a data-bound profile screen for one user. It exposes fields of the latest profile message
 * through bindable getters and turns taps into navigation, chat, block, report and purchase
 * actions. The init block injects dependencies and then subscribes to game data streams. Profile
 * messages replace the stored message, leave and join messages for the shown user flip isOnTable,
 * and player or purchase events for that user trigger a refresh. Every getter reads profileMessage
 * at call time with empty, zero or false fallbacks, so a notifyChange is enough to refresh the
 * view.
 */
class ProfileModel : BaseObservable() {

    init {
        // Injection has to run first because every subscription below uses gameData, gameModel or
        // playerHolder.
        Bottle.component.inject(this)
        gameData.observeData<ProfileMessage>(7).subscribe { m ->
            profileMessage = m
            // Uses the stored message, which stays the previous one if the setter rejected m;
            // after this only leave and join messages change isOnTable.
            isOnTable = gameModel.players.any { it.isIdEquals(profileMessage?.user_id) }
            notifyChange()
        }
        gameData.observeDataNotEmpty<GameLeaveMessage>(8)
                .filter { m -> m?.user?.id == profileMessage?.user_id }
                .subscribe {
                    isOnTable = false
                    // Refreshes only the bindable with id 59 instead of re-binding the whole
                    // model.
                    notifyPropertyChanged(59)
                }
        gameData.observeDataNotEmpty<GameJoinMessage>(21)
                .filter { m -> m?.user?.id == profileMessage?.user_id }
                .subscribe {
                    isOnTable = true
                    notifyPropertyChanged(59)
                }

        // Re-binds everything whenever the holder publishes a player whose id equals the shown
        // user's id.
        playerHolder.observePlayer().filter { p: Player? -> p != null && p.id == profileMessage?.user_id }
                .subscribe { notifyChange() }
        // Copies a purchase of the shown user straight into the stored message, so price, rank and
        // owner update without waiting for a new profile message.
        gameData.observeDataNotEmpty<HaremPurchaseMessage>(47)
                .filter { m -> m?.target?.id == id }
                .subscribe { m ->
                    m ?: return@subscribe
                    profileMessage?.price = m.price
                    profileMessage?.price_rank = m.price_rank
                    profileMessage?.owner = m.new_owner
                    notifyChange()
                }
    }

    //region Inject

    @Inject lateinit var gameData: GameData
    @Inject lateinit var ownInfo: OwnUserInfo
    @Inject lateinit var profileUtils: ProfileUtils
    @Inject lateinit var utils: Utils
    @Inject lateinit var contentModel: ContentModel
    @Inject lateinit var chatModel: ChatModel
    @Inject lateinit var context: Context
    @Inject lateinit var assets: Assets
    @Inject lateinit var popupModel: PopupModel
    @Inject lateinit var api: ApiManager
    @Inject lateinit var playerHolder: PlayerHolder
    @Inject lateinit var socialManager: SocialManager
    @Inject internal lateinit var gameModel: GameModel

    //endregion

    //region Properties

    var profileMessage: ProfileMessage? = null
        set(value) {
            // Stores a message only for the player the holder currently points at. For example,
            // with holder id "42", a message for "17" is dropped and the old one is kept; null is
            // stored only if the holder id is null too.
            if (value?.user_id == playerHolder.id) {
                field = value
                notifyChange()
            }
        }

    @get:Bindable
    val id: String
        get() = profileMessage?.user_id ?: ""

    @get:Bindable
    val name: String
        get() {
            var name = profileMessage?.name ?: ""
            // The profile name is only the fallback; the result of gameModel.getUserName is what
            // the view shows.
            name = gameModel.getUserName(id, name)
            return name
        }

    @get:Bindable
    val photoUrl: String
        get() = profileMessage?.photo_url ?: ""

    @get:Bindable
    val city: String
        get() = profileMessage?.city ?: ""

    @get:Bindable
    val birthdayTs: Long
        get() = profileMessage?.birthday_ts ?: 0

    @get:Bindable
    val vip: Boolean
        get() = profileMessage?.vip ?: false

    @get:Bindable
    val status: String
        get() = profileMessage?.status ?: ""

    @get:Bindable
    val kisses: Int
        get() = profileMessage?.total_kisses ?: 0

    @get:Bindable
    val topRank: Int
        get() = profileMessage?.total_kisses_rank ?: 0

    @get:Bindable
    val djScore: Int
        get() = profileMessage?.dj_score ?: 0

    @get:Bindable
    val djRank: Int
        get() = profileMessage?.dj_score_rank ?: 0

    @get:Bindable
    val age: Int
        get() = profileMessage?.age ?: 0

    @get:Bindable
    val price: Int
        get() = profileMessage?.price ?: 0

    @get:Bindable
    val priceRank: Int
        get() = profileMessage?.price_rank ?: 0

    @get:Bindable
    val owner: HaremUser?
        get() = profileMessage?.owner

    /**
     * True only when the shown profile is the user's own and someone other than that user owns it.
     */
    @get:Bindable
    val selfHaremed: Boolean
        get() = ownInfo.isOwnId(id) && owner != null && owner?.id != id

    @get:Bindable
    var isOnTable: Boolean = false

    /**
     * A missing rank becomes Int.MAX_VALUE, so it counts only if TOP_RANGE contains that value;
     * either rank alone is enough.
     */
    val isTop: Boolean
        get() = TOP_RANGE.contains(profileMessage?.total_kisses_rank ?: Int.MAX_VALUE)
                || TOP_RANGE.contains(profileMessage?.dj_score_rank ?: Int.MAX_VALUE)

    @get:Bindable
    val socialButtonResource: Int
        get() {
            // Any other or unset network falls back to a transparent color resource, so no
            // background is drawn.
            return when (socialManager.socialNetworkName) {
                SocialName.VKONTAKTE -> R.drawable.profile_vk_bg
                SocialName.FACEBOOK -> R.drawable.profile_fb_bg
                SocialName.ODNOKLASSNIKI -> R.drawable.profile_ok_bg
                SocialName.MOY_MIR -> R.drawable.profile_mm_bg
                else -> android.R.color.transparent
            }
        }

    @get:Bindable
    val socialButtonIconResource: Int
        get() {
            return when (socialManager.socialNetworkName) {
                SocialName.VKONTAKTE -> R.drawable.social_vk_selector
                SocialName.FACEBOOK -> R.drawable.social_fb_selector
                SocialName.ODNOKLASSNIKI -> R.drawable.social_ok_selector
                SocialName.MOY_MIR -> R.drawable.social_mm_selector
                else -> android.R.color.transparent
            } }

    @get:Bindable
    val isBlocked: Boolean
        get() = ownInfo.blockedUsers.contains(profileMessage?.user_id)

    //endregion

    //region Methods

    fun openSocialPage(view: View) {
        profileUtils.openSocialProfile(socialManager.socialNetworkName, profileMessage?.user_id ?: "", name, view.context)
    }

    fun sendGift() {
        // Does nothing unless the user is at the table; the holder is set before switching content
        // so the gifts screen targets this player.
        gameModel.players.firstOrNull { it.isIdEquals(profileMessage?.user_id) }?.let {
            playerHolder.player = it.player
            contentModel.content = Content.GIFTS
        }
    }

    fun openAchievements() {
        contentModel.content = Content.ACHIEVEMENTS
    }

    fun sendMessage() {
        gameModel.players.firstOrNull { it.isIdEquals(profileMessage?.user_id) }?.let {
            // Clears the current content after setting the chat receiver; players off the table
            // are ignored, as in sendGift.
            chatModel.receiver = it.player as UserShort
            contentModel.content = null
        }
    }

    fun blockUnblock() {
        ownInfo.blockUnblockUser(id)
        popupModel.finishPopup()
        // The popup is closed before the bindable with id 47 is refreshed.
        notifyPropertyChanged(47)
    }

    fun reportPhoto() {
        profileMessage?.let { ReportPhotoModel(context.getBottle(), it).shiftPopup() }
    }

    @get:Bindable
    val zodiak: Zodiac?
        get() {
            // Missing birthdays give timestamp 0, which the default time zone turns into 1 January
            // 1970, or 31 December 1969 west of UTC. MONTH is zero-based, hence the +1.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = birthdayTs
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            return Zodiac.values()
                    .firstOrNull { z -> z.includes(day, month) }
        }

    fun onZodiacClick(view: View) {
        // Gravity.CENTER offsets are relative to the screen centre, so half the real screen size
        // is subtracted from the absolute coordinates. For example, a screen 1080 px wide with the
        // parent at x=100 and 400 px wide gives x = 100 - 540 + 200 = -240, centring the toast
        // over the parent.
        val coordinates = IntArray(2)
        view.getLocationOnScreen(coordinates)
        val bounds = utils.getRealMetrics(view.context).bounds

        val parent = view.parent as View
        val parentCoords = IntArray(2)
        parent.getLocationOnScreen(parentCoords)

        val toast = Toast.makeText(context, assets.getText(zodiak?.title), Toast.LENGTH_SHORT)
        toast.setMargin(0f, 0f)

        toast.view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        toast.setGravity(Gravity.CENTER, parentCoords[0] - bounds.width() / 2 + parent.width / 2,
                coordinates[1] - bounds.height() / 2 + view.height / 4)
        toast.show()
    }

    val isSelf: Boolean
        get() = ownInfo.isOwnId(profileMessage?.user_id)

    val isOwned: Boolean
        get() = isSelf && owner == null || ownInfo.isOwnId(owner?.id)

    fun goToOwner() {
        owner ?: return

        // An owner who is not at the table is wrapped in OffTablePlayer. Setting the holder first
        // lets a later profile message for the owner pass the setter's id check.
        val player = gameModel.players.findPlayer(owner?.id!!) ?: OffTablePlayer(owner as UserShort)
        playerHolder.player = player
        profileUtils.openGameProfile(owner?.id!!)
    }

    fun own() {
        if (isOwned) return

        // Local state does not change here; price and owner update only when a
        // HaremPurchaseMessage targeting this id arrives.
        api.send(HaremPurchaseRequest(id))
    }

    //endregion
}
