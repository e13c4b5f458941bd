/*
 * Backs the profile popup for one user. Most bindable getters read straight from a ProfileMessage;
 * others combine it with bottle state such as table seats, own user info and stored preferences.
 * onPrepareSuccess stores the view context and subscribes to join, leave, harem purchase and user
 * update messages for this user, writing updates back into the message and notifying bindings. It
 * then sets up the header, photos, cup and action row directly on the views, and clear releases
 * those subscriptions and the own-info callback. Styled-text getters need the context; before it
 * is set they record ContextAccessedBeforeInitialized and return empty text or false.
 */
package com.privinix.spinthebottle.model.content

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.Achievement
import com.privinix.spinthebottle.api.data.HaremUser
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.request.HaremPurchaseRequest
import com.privinix.spinthebottle.api.data.response.GameJoinMessage
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.api.data.response.ProfileMessage
import com.privinix.spinthebottle.api.data.response.UpdateUserMessage
import com.privinix.spinthebottle.api.data.synthetic.OffTablePlayer
import com.privinix.spinthebottle.api.data.synthetic.UserLadder
import com.privinix.spinthebottle.databinding.PopupProfileBinding
import com.privinix.spinthebottle.model.chat.ChatModel
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.game.PlayerModels
import com.privinix.spinthebottle.model.popup.BankPopupModel
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.LeagueLadderModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.ProfileComplaintsModel
import com.privinix.spinthebottle.model.popup.decor.DecorSelectionViewModel
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.social.SocialManager.SocialName.FACEBOOK
import com.privinix.spinthebottle.social.SocialManager.SocialName.GOOGLE
import com.privinix.spinthebottle.social.SocialManager.SocialName.MOY_MIR
import com.privinix.spinthebottle.social.SocialManager.SocialName.ODNOKLASSNIKI
import com.privinix.spinthebottle.social.SocialManager.SocialName.VKONTAKTE
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.ProfileUtils
import com.privinix.spinthebottle.utils.StoneNameSpan
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.Zodiac
import com.privinix.spinthebottle.utils.int
import com.privinix.spinthebottle.utils.safeToastWrap
import com.privinix.spinthebottle.utils.image.TagTransformation
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.squareup.picasso.Picasso
import java.util.Calendar
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import rx.Subscription

/**
 * Same value as the horizontal scale given to the spaces placed before rank labels below.
 */
private const val RANK_SPACE_SCALE = 1.7f

/**
 * Upper end of the 1..5000 rank range within which rank labels are shown in this file.
 */
const val LEADERS = 5000

class ProfileViewModel(
        private val bottle: Bottle,
        private val profileMessage: ProfileMessage,
        private val gameModel: GameModel = bottle.gameModel,
        private val playerHolder: PlayerHolder = bottle.playerHolder,
        private val socialManager: SocialManager = bottle.social,
        private val utils: Utils = bottle.utils,
        private val api: ApiManager = bottle.api,
        private val assets: Assets = bottle.assets,
        private val gameData: GameData = bottle.gameData,
        private val ownInfo: OwnUserInfo = bottle.ownInfo,
        private val chatModel: ChatModel = bottle.chatModel,
        private val profileUtils: ProfileUtils = bottle.profileUtils,
        private val contentModel: ContentModel = bottle.contentModel,
        popupModel: PopupModel = bottle.popupModel,
        private val achvHolder: AchvHolder = bottle.achvHolder,
        private val timeUtils: TimeUtils = bottle.timeUtils,
        private val playerModels: PlayerModels = bottle.playerModels
) : BindingPopupViewModel<PopupProfileBinding>(popupModel) {

    override val popup = PopupModel.Popup.PROFILE
    override val layoutRes = R.layout.popup_profile
    override val layoutId = R.id.profile_popup

    private val resources: Resources = bottle.resources
    /**
     * Read once at construction, so a league state change while the popup is open does not update
     * it; isKickoutEnabled below is cached the same way.
     */
    val leagueCupVisible: Boolean = ownInfo.leagueModel.leagueState != LeagueState.UNDEFINED
    private val isKickoutEnabled = ownInfo.isKickoutEnabled()

    /**
     * Null until onPrepareSuccess, and the styled getters fall back to empty results until then.
     */
    var context: Context? = null

    private val subs = mutableListOf<Subscription>()
    /**
     * Mirrors onPrepareSuccess by releasing every subscription it added and the own-info callback.
     */
    override fun clear() {
        subs.forEach { it.unsubscribe() }
        ownInfo.removeOnPropertyChangedCallback(ownCallback)
    }

    val age: Int
        get() = profileMessage.age
    val birthdayTs: Long
        get() = profileMessage.birthday_ts
    val city: String
        get() = profileMessage.city
    /**
     * Shows a heart icon on a placeholder space, then price + 1 in bold. When priceRank is within
     * 1..5000, it adds a space widened 1.7 times, then the rank and rank word in a lighter,
     * smaller font. Example: price 99 and rank 42 give the icon, a bold "100", a wide gap, then
     * "42 " and the rank text. start is taken before the gap, so the color and size spans cover
     * the gap too.
     */
    val courtshipPrice: CharSequence
        get() = context?.run {
            val size = utils.getRealMetrics(this).density * 2
            val scale = if (utils.isVerySmallSize(this)) 0.73f else 0.85f
            val coins = utils.createIconSpan(R.drawable.ui_store_heart, scale, 0F, 0F, size)
            val ans = SpannableStringBuilder(" ")
            ans.append((price + 1).toString())
            val start = ans.length
            ans.setSpan(coins, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ans.setSpan(StyleSpan(Typeface.BOLD), 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            if (priceRank in 1..5000) {
                ans.append(" ")
                val s = ans.length
                ans.setSpan(ScaleXSpan(1.7f), s - 1, s, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ans.append("$priceRank ").append(this@ProfileViewModel.assets.getText("dlg:profile:rank"))
                val c = ForegroundColorSpan(utils.getColor(R.color.profile_light_text))
                val f = this@ProfileViewModel.resources.getDimension(R.dimen.profile_harem_rank_font).toInt()
                val fs = AbsoluteSizeSpan(f)
                ans.setSpan(c, start, ans.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ans.setSpan(fs, start, ans.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            ans
        } ?: run {
            crashtracker.record(ContextAccessedBeforeInitialized())
            ""
        }
    val djRank: Int
        get() = profileMessage.dj_score_rank
    val djRankText: CharSequence
        get() = getRank(djRank)
    val djScore: Int
        get() = profileMessage.dj_score
    val djScoreText: CharSequence
        get() = getTopScore(djScore, djRank)
    val gestureScoreText: CharSequence
        get() = getTopScore(gestures, gesturesRank)
    val gestures: Int
        get() = profileMessage.gestures
    val gesturesRank: Int
        get() = profileMessage.gestures_rank
    val gesturesRankText: CharSequence
        get() = getRank(gesturesRank)
    val haremPrice: Int
        get() = profileMessage.harem_price
    val haremPriceRank: Int
        get() = profileMessage.harem_price_rank
    val haremRankText: CharSequence
        get() = getRank(haremPriceRank)
    val haremScoreText: CharSequence
        get() = getTopScore(haremPrice, haremPriceRank)
    val id: String
        get() = profileMessage.user_id
    val kickoutButtonResource: Int
        get() {
            // The plain icon is used when the user is not seated. A seated player with kickout_ts
            // set gets the save icon; otherwise the own profile keeps the plain icon and others
            // get the kick icon.
            var ans = R.drawable.ic_profile_kickout
            gameModel.players.find { it.isIdEquals(id) }?.player?.apply {
                ans = if (kickout_ts != null) {
                    R.drawable.ic_profile_kickout_save
                } else {
                    if (this@ProfileViewModel.isSelf()) R.drawable.ic_profile_kickout
                    else R.drawable.ic_profile_kickout_kick
                }
            }
            return ans
        }
    val kissRankText: CharSequence
        get() = getRank(topRank)
    val kissScoreText: CharSequence
        get() = getTopScore(kisses, topRank)
    val kisses: Int
        get() = profileMessage.total_kisses
    val league: Int
        get() = profileMessage.league
    val male: Boolean
        get() = profileMessage.male
    val name: String
        get() = gameModel.getUserName(id, profileMessage.name)
    val owner: HaremUser?
        get() = profileMessage.owner
    val photoUrl: String
        get() = profileMessage.photo_url
    val premium: Boolean
        get() = profileMessage.pass_premium == true
    val price: Int
        get() = profileMessage.price
    val priceRank: Int
        get() = profileMessage.price_rank
    val priceRankText: CharSequence
        get() = getRank(priceRank)
    val priceScoreText: CharSequence
        get() = getTopScore(price, priceRank)
    val profileMasterName: CharSequence
        get() {
            val owner = this.owner
            val id = this.id
            val ans = SpannableStringBuilder()
            // Shows the no-owner text, with newlines turned into spaces, when there is no owner,
            // the owner's name is empty or the user owns themselves. Otherwise it shows a gendered
            // owner label, then the bold name colored by userLinkUtils.
            if (owner == null || TextUtils.isEmpty(owner.name) || owner.id == id) {
                val text = assets.getText("dlg:profile:harem:no_owner")
                ans.append(text.replace("\n", " "))
            } else {
                // debugUserName, when set, replaces the owner's real name.
                val name = gameModel.debugUserName ?: owner.name
                ans.append(assets.getFormatString("dlg:profile:harem:owner_v2", owner.male)).append(": ")
                val start = ans.length
                ans.append(name)
                ans.setSpan(StyleSpan(Typeface.BOLD), start, ans.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val color = bottle.userLinkUtils.getNameColor(owner)
                ans.setSpan(ForegroundColorSpan(color), start, ans.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return ans
        }
    var ratingsExpanded: Boolean
        get() = bottle.preferences.profileRatingsExpanded
        set(value) {
            bottle.preferences.profileRatingsExpanded = value
        }
    val selfHaremed: Boolean
        get() = ownInfo.isOwnId(id) && owner != null && owner?.id != id
    val social: SocialManager.SocialName
        get() = profileMessage.social?.let { SocialManager.SocialName.from(it) } ?: socialManager.socialNetworkName
    val socialButtonIconResource: Int
        get() = when (social) {
            VKONTAKTE -> R.drawable.ic_vk_action
            FACEBOOK -> R.drawable.ic_fb_action
            ODNOKLASSNIKI -> R.drawable.ic_ok_action
            MOY_MIR -> R.drawable.ic_mm_action
            else -> android.R.color.transparent
        }
    val socialButtonResource: Drawable?
        get() = when (social) {
            VKONTAKTE -> ResourcesCompat.getDrawable(resources, R.drawable.action_social_vk_bg, null)
            FACEBOOK -> ResourcesCompat.getDrawable(resources, R.drawable.action_social_fb_bg, null)
            ODNOKLASSNIKI -> ResourcesCompat.getDrawable(resources, R.drawable.action_social_ok_bg, null)
            MOY_MIR -> ResourcesCompat.getDrawable(resources, R.drawable.action_social_mm_bg, null)
            GOOGLE -> ColorDrawable(resources.getColor(android.R.color.transparent, null))
            else -> ColorDrawable(resources.getColor(android.R.color.transparent, null))
        }
    val status: SpannedString
        get() = SpannableStringBuilder().apply {
            val start = length
            append(profileMessage.status)
            val span = StyleSpan(Typeface.ITALIC)
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }
    var statusExpanded: Boolean
        get() = bottle.preferences.profileStatusExpanded
        set(value) {
            bottle.preferences.profileStatusExpanded = value
        }
    val stone: String
        get() = profileMessage.stone ?: ""
    val top: Boolean
        get() = profileMessage.top
    val topRank: Int
        get() = profileMessage.total_kisses_rank
    val vip: Boolean
        get() = profileMessage.vip
    val zodiacImageId: Int?
        get() {
            // Calendar months start at 0, hence the +1, and the date is read in the default time
            // zone. Example: a timestamp on 21 March gives d = 21 and m = 3. The first Zodiac
            // entry whose includes(21, 3) is true supplies the picture, and null is returned if
            // none matches.
            val c = Calendar.getInstance()
            c.timeInMillis = birthdayTs
            val m = c[Calendar.MONTH] + 1
            val d = c[Calendar.DAY_OF_MONTH]
            for (zodiac in Zodiac.entries) {
                if (zodiac.includes(d, m)) {
                    return zodiac.pictureRes
                }
            }
            return null
        }

    private fun loadCupImage(imageView: ImageView, league: Int) {
        // An undefined league state clears the image. A league with no data leaves the image as it
        // was.
        if (ownInfo.leagueModel.leagueState == LeagueState.UNDEFINED) {
            imageView.setImageBitmap(null)
            return
        }
        AssetUtils.getLeagueData(assets, league)?.run {
            Picasso.get().load(AssetUtils.getDlgImageUrl(bottle, image))
                    .noFade().into(imageView)
        }
    }

    private val ownCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Only blocked-user changes that involve this user or their owner trigger
            // notifyChange, which refreshes every binding.
            if (propertyId == BR.blockedUsers) {
                if (ownInfo.blockedUsers.contains(id) ||
                    ownInfo.getUnblockedUsers().contains(id) ||
                    ownInfo.blockedUsers.contains(owner?.id) ||
                    ownInfo.getUnblockedUsers().contains(owner?.id)
                ) {
                    notifyChange()
                }
            }
        }
    }

    private fun loadOwnerPhoto(imageView: ImageView) {
        // The URL is empty when there is no owner or the owner is the user themselves, and
        // ic_empty_harem is passed for that case.
        val ownerPhotoUrl = if (owner != null && !TextUtils.equals(owner?.id, id))
            owner?.photo_url else ""
        profileUtils.loadPhoto(
                imageView, ownerPhotoUrl,
                owner?.id, R.drawable.profile_photo_placeholder, TagTransformation("profile"), R.drawable.ic_empty_harem)
    }

    private fun loadProfilePhoto(imageView: ImageView) {
        profileUtils.loadPhoto(imageView, photoUrl,
                id, R.drawable.profile_photo_placeholder, TagTransformation("profile"), null)
    }

    private fun setJustifyActions(flex: FlexboxLayout) {
        // The own profile without kickout gets start-aligned actions with middle dividers; every
        // other case spreads the actions apart without dividers.
        if (isSelf() && !isKickoutEnabled) {
            flex.justifyContent = JustifyContent.FLEX_START
            flex.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        } else {
            flex.justifyContent = JustifyContent.SPACE_BETWEEN
            flex.setShowDivider(FlexboxLayout.SHOW_DIVIDER_NONE)
        }
    }

    private fun setRatingsMoreRotation() {
        // Pointing up (0) when expanded and down (180) when collapsed.
        bind?.more?.rotation = if (ratingsExpanded) 0F else 180F
    }

    private fun setupProfileHeader(textView: TextView, name: String?, age: Int, stone: String, premium: Boolean?) {
        val emptyStone = TextUtils.isEmpty(stone)
        // Without a context the header is left untouched.
        val context = context ?: let {
            crashtracker.record(ContextAccessedBeforeInitialized())
            return
        }
        val density = context.resources.displayMetrics.density
        val paint = TextPaint()
        paint.set(textView.paint)
        paint.typeface = Typeface.create(null as Typeface?, Typeface.BOLD)
        // Reserves about 34 dp for the stone images when a stone is set.
        val stoneSize = if (emptyStone) 0f else 34 * density
        // At least 136 dp, so a view that has not been measured yet (width 0) still gets a usable
        // width.
        val availableSize = max(textView.width, (136 * resources.displayMetrics.density).int)
        val ans = SpannableStringBuilder()
        val text = StringBuilder()
        val length = name?.length ?: 0
        var fitted: String? = null
        // shorten the name one character at a time until the header fits
        for (cut in 0..length) {
            // Example: name "Alexander" with age 25 tries "Alexander, 25", then "Alexande…, 25",
            // and so on; if nothing fits, the last try is "…, 25". The age part is never
            // shortened.
            text.setLength(0)
            text.append(name!!.subSequence(0, length - cut))
            if (cut > 0) {
                text.append('\u2026')
            }
            if (!TextUtils.isEmpty(name) && age > 0) {
                text.append(",\u2009")
            }
            if (age > 0) {
                text.append(age)
            }
            fitted = text.toString()
            if (paint.measureText(fitted) + stoneSize <= availableSize) {
                break
            }
        }
        ans.append(fitted)
        if (premium == true && ownInfo.bottlePassModel.isRunningOrAnnounce) {
            // A vertical gradient over 20% to 80% of the text height, offset to where glyphs sit
            // inside the font metrics.
            val top = (paint.fontMetrics.descent - paint.fontMetrics.ascent - paint.textSize) / 2 + (paint.fontMetrics.ascent - paint.fontMetrics.top)
            val startColor = ResourcesCompat.getColor(resources, R.color.chat_premium_start, null)
            val endColor = ResourcesCompat.getColor(resources, R.color.chat_premium_end, null)
            val shader = LinearGradient(0f, top + paint.textSize * 0.2f, 0f, top + paint.textSize * 0.8f, startColor, endColor, Shader.TileMode.CLAMP)
            // The shader is set on the TextView's own paint, so it colors all its text; the else
            // branch resets it so a previous shader does not remain.
            textView.paint.shader = shader
        } else {
            textView.paint.shader = null
        }
        ans.setSpan(StyleSpan(Typeface.BOLD), 0, ans.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (!emptyStone) {
            // Placeholder spaces at both ends carry StoneNameSpans with their padding arguments
            // swapped, and Picasso loads the stone image into each. An unknown stone leaves only
            // the plain spaces.
            ans.insert(0, " ")
            ans.append(' ')
            (assets.stones[stone] as AssetsData.StoneData?)?.run {
                val url = AssetUtils.getDlgImageUrl(bottle, storeImage!!)
                val fontScale = density * 14
                val nameBorderPadding = density * 3
                val ds = StoneNameSpan(resources, textView, fontScale, 0f, nameBorderPadding)
                ans.setSpan(ds, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val ds1 = StoneNameSpan(resources, textView, fontScale, nameBorderPadding, 0f)
                ans.setSpan(ds1, ans.length - 1, ans.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                Picasso.get().load(url).into(ds)
                Picasso.get().load(url).into(ds1)
            }
        }
        textView.text = ans
    }

    private fun showProfileToast(body: View, text: String) {
        context?.apply {
            val location = IntArray(2)
            body.getLocationOnScreen(location)
            val metrics = utils.getRealMetrics(this)
            val toast = Toast.makeText(safeToastWrap, text, Toast.LENGTH_SHORT)
            toast.setMargin(0f, 0f)
            // Gravity.CENTER offsets are measured from the screen center, so this centers the
            // toast over the view. Example: screen 1080 wide, view at x 100 with width 200 gives
            // 100 - 540 + 100 = -340, a center at 200. Vertically it sits at the view's top plus a
            // quarter of the header height.
            toast.setGravity(Gravity.CENTER, location[0] - metrics.bounds.width() / 2 + body.width / 2,
                    location[1] - metrics.bounds.height() / 2 + resources.getDimensionPixelSize(R.dimen.dialog_header_height) / 4)
            toast.show()
        } ?: crashtracker.record(ContextAccessedBeforeInitialized())
    }

    /**
     * Plain rank number and rank word, with no context needed.
     */
    private fun getRank(rank: Int): CharSequence = StringBuilder(rank.toString()).append(' ').append(assets.getText("dlg:profile:rank"))

    /**
     * Bold score with thousands separators. For ranks in 1..5000 on screens that are not very
     * small, it adds a widened space and the rank in a smaller, lighter style.
     */
    private fun getTopScore(score: Int, rank: Int): CharSequence = context?.run {
        val ans = SpannableStringBuilder(utils.splitThousands(score))
        ans.setSpan(StyleSpan(Typeface.BOLD), 0, ans.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (rank in 1..5000 && !utils.isVerySmallSize(this)) {
            ans.append(" ")
            ans.setSpan(ScaleXSpan(1.7f), ans.length - 1, ans.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val s = ans.length
            val f = this@ProfileViewModel.resources.getDimensionPixelSize(R.dimen.profile_rank_font)
            val c = ColorStateList.valueOf(utils.getColor(R.color.profile_light_text))
            val span = TextAppearanceSpan(null, 0, f, c, null)
            ans.append("${rank} ").append(this@ProfileViewModel.assets.getText("dlg:profile:rank"))
            ans.setSpan(span, s, ans.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        ans
    } ?: run {
        crashtracker.record(ContextAccessedBeforeInitialized())
        ""
    }

    /**
     * Same date logic as zodiacImageId, but it returns the entry itself.
     */
    private fun getZodiak(): Zodiac? {
        val c = Calendar.getInstance()
        c.timeInMillis = birthdayTs
        val m = c[Calendar.MONTH] + 1
        val d = c[Calendar.DAY_OF_MONTH]
        return Zodiac.values().find { it.includes(d, m) }
    }

    //Actions

    fun goToOwner() = owner?.takeIf { it.id != id }?.also {
        // Returns the owner and opens their game profile only when the owner is someone else;
        // otherwise returns null and opens nothing.
        profileUtils.openGameProfile(it.id, true)
    }

    fun hasSocialPage(): Boolean = profileUtils.hasSocialProfile(social, id)

    fun isAlertVisible(): Boolean = !ownInfo.isOwnId(id)

    fun isCityVisible(): Boolean = city != ""

    fun isDecorSwitchVisible(): Boolean = ownInfo.isOwnId(id)

    fun isGiftsActionVisible(): Boolean = !ownInfo.isOwnId(id)

    fun isKickoutEnabled(): Boolean = isKickoutEnabled

    fun isMessageActionVisible(): Boolean = !ownInfo.isOwnId(id)

    fun isMusicActionVisible(): Boolean = ownInfo.isOwnId(id)

    fun isOnTable(): Boolean = gameModel.players.findPlayer(profileMessage.user_id) != null

    /**
     * True for the own profile with no owner, or when the own user owns this profile; && binds
     * before ||.
     */
    fun isOwned(): Boolean = isSelf() && owner == null ||
            ownInfo.isOwnId(owner?.id)

    /**
     * The complement of getTopScore's inline rank: true only on very small screens with a rank in
     * 1..5000, where the rank is shown separately.
     */
    fun isRankTextVisible(rank: Int): Boolean = context?.run {
        utils.isVerySmallSize(this) && rank > 0 && rank <= 5000
    } ?: run {
        crashtracker.record(ContextAccessedBeforeInitialized())
        false
    }

    fun isSelf(): Boolean = ownInfo.isOwnId(id)

    fun onAlert() {
        ProfileComplaintsModel(bottle, profileMessage).show()
    }

    fun onCupClick(body: View) {
        val user = UserLadder(id, male, name, photoUrl, league)
        LeagueLadderModel(bottle, user).show()
    }

    fun onDecor(body: View) {
        DecorSelectionViewModel(bottle).show()
    }

    fun onRatingsMoreClick() {
        // Saves the new state in preferences, so the next profile opens the same way.
        ratingsExpanded = !ratingsExpanded
        bind?.priceRatingItem?.root?.visibility = if (ratingsExpanded) View.VISIBLE else View.GONE
        bind?.haremRatingItem?.root?.visibility = if (ratingsExpanded) View.VISIBLE else View.GONE
        setRatingsMoreRotation()
    }

    fun onStatusClick() {
        statusExpanded = !statusExpanded
        // Collapsed status is limited to two lines.
        if (statusExpanded) {
            bind?.status?.maxLines = Int.MAX_VALUE
        } else {
            bind?.status?.maxLines = 2
        }
    }

    fun onZodiacClick(body: View) {
        val text = assets.getText(getZodiak()?.title)
        showProfileToast(body, text)
    }

    fun openAchievements() {
        // The own profile also gets every achievement valid at the current time; other profiles
        // get an empty array. The player comes from the table, or from an OffTablePlayer wrapper
        // around the message.
        val own = if (isSelf()) {
            val time = timeUtils.time
            AssetUtils.getAllAchievements(bottle, time)
        } else arrayOf<Achievement>()
        achvHolder.setAchievements(
                profileMessage.achievements,
                own,
                playerModels.findPlayer(id) ?: OffTablePlayer(profileMessage)
        )
        contentModel.content = ContentModel.Content.ACHIEVEMENTS
        popupModel.dropPopups(PopupModel.Popup.PROFILE, PopupModel.Popup.TOPS, PopupModel.Popup.LEAGUE)
    }

    fun openKickoutDialog(view: View) {
        ownInfo.kickoutModel?.showKickoutDialog(id, "profile")
    }

    fun openMusic() {
        // Does nothing unless the user is seated. Otherwise it makes them the single PlayerHolder
        // target, sets content and closes the profile, tops and league popups.
        val player = gameModel.players.find { it.isIdEquals(id) }
        player?.also {
            playerHolder.player = it.player
            contentModel.content = ContentModel.Content.GIFTS
            popupModel.dropPopups(PopupModel.Popup.PROFILE, PopupModel.Popup.TOPS, PopupModel.Popup.LEAGUE)
        }
    }

    fun openSocialPage(view: View) {
        profileUtils.openSocialProfile(social, id, name, view.context)
    }

    fun own() {
        // Proceeds only when processHarem(id) returns true. With too little gold it opens the bank
        // and releases the id with unprocessHarem; otherwise the purchase request is sent.
        if (!isOwned() && ownInfo.processHarem(id)) {
            if (ownInfo.gold >= profileMessage.price) {
                api.send(HaremPurchaseRequest(id))
            } else {
                BankPopupModel(bottle).showIfAvailable(true)
                ownInfo.unprocessHarem(id)
            }
        }
    }

    fun sendGift() {
        // Acts only for a seated user. Making them the PlayerHolder target also forces single mode
        // before gifts content opens.
        val player = gameModel.players.find { it.isIdEquals(id) }
        player?.also {
            playerHolder.player = it.player
            contentModel.content = ContentModel.Content.GIFTS
            popupModel.dropPopups(PopupModel.Popup.PROFILE, PopupModel.Popup.TOPS, PopupModel.Popup.LEAGUE)
        }
    }

    fun sendMessage() {
        // Acts only for a seated user, making them the chat receiver and closing any content.
        val player = gameModel.players.find { it.isIdEquals(id) }
        player?.also {
            chatModel.receiver = it.player
            contentModel.content = null
            popupModel.dropPopups(PopupModel.Popup.PROFILE, PopupModel.Popup.TOPS, PopupModel.Popup.LEAGUE)
        }
    }

    override fun onPrepareSuccess(bind: PopupProfileBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // Set before anything else, because the header and the styled getters read it.
        context = bind.root.context
        // the numbers passed to notifyPropertyChanged are data-binding property ids
        subs += gameData.observeDataNotEmpty<GameLeaveMessage>("game_leave")
                .filter { it.user?.id == id }.subscribe {
                    notifyPropertyChanged(BR.onTable)
                }
        subs += gameData.observeDataNotEmpty<GameJoinMessage>("game_join")
                .filter { it.user?.id == id }.subscribe {
                    notifyPropertyChanged(BR.onTable)
                }
        subs += gameData.observeDataNotEmpty<HaremPurchaseMessage>("harem_purchase")
                .filter { it.target?.id == id }.subscribe {
                    with(it) {
                        // Copies the new price, rank and owner into the message, then notifyChange
                        // refreshes every getter built from them.
                        profileMessage.price = price
                        profileMessage.price_rank = price_rank
                        profileMessage.owner = new_owner
                    }
                    notifyChange()
                }
        subs += gameData.observeDataNotEmpty<UpdateUserMessage>("update_user")
                .filter { it.user_id == id }.subscribe {
                    with(it) {
                        // Only non-null fields overwrite the message.
                        stone?.also { profileMessage.stone = it }
                        pass_premium?.also { profileMessage.pass_premium = it }
                    }
                    notifyPropertyChanged(BR.stone)
                    notifyPropertyChanged(BR.premium)
                }
        // Registered here and removed in clear.
        ownInfo.addOnPropertyChangedCallback(ownCallback)
        setupProfileHeader(bind.profileName, name, age, stone, premium)
        setJustifyActions(bind.actions)
        loadCupImage(bind.leagueCup, league)
        loadProfilePhoto(bind.photo)
        loadOwnerPhoto(bind.ownerPhoto)
        setRatingsMoreRotation()
    }

    /**
     * Recorded, not thrown, whenever context is read while still null.
     */
    class ContextAccessedBeforeInitialized : Exception()
}
