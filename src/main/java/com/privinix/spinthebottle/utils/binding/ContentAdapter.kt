/*
 * Creates, switches and refreshes the content panels shown inside one container view. showContent
 * inflates a panel the first time its Content is requested and runs the matching init method,
 * which attaches a layout manager, an adapter, the shared scroll listener and usually the shadow
 * decoration. The new panel is inserted before the container's last child, and later requests hide
 * the other panels and refresh the existing one. A null Content only tears down the gifts panel.
 * The achievements panel defers resetting its new-achievement marker until the content model's
 * content becomes null.
 */
package com.privinix.spinthebottle.utils.binding

import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.AchvAdapter
import com.privinix.spinthebottle.adapter.BottlesAdapter
import com.privinix.spinthebottle.adapter.GesturesAdapter
import com.privinix.spinthebottle.adapter.GiftsAdapter
import com.privinix.spinthebottle.adapter.MediaAdapter
import com.privinix.spinthebottle.adapter.VkFriendsAdapter
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration
import com.privinix.spinthebottle.api.data.Achievement
import com.privinix.spinthebottle.api.data.assets.GestureStoreData
import com.privinix.spinthebottle.api.data.assets.NotAvailableReason
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.api.data.request.GameGestureRequest
import com.privinix.spinthebottle.api.data.request.ResetAchievementsMsRequest
import com.privinix.spinthebottle.databinding.ContentAchievementsBinding
import com.privinix.spinthebottle.databinding.ContentGenericBinding
import com.privinix.spinthebottle.databinding.ContentGesturesBinding
import com.privinix.spinthebottle.databinding.ContentGiftsPlainBinding
import com.privinix.spinthebottle.databinding.ContentYoutubesBinding
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.content.ContentModel.Content
import com.privinix.spinthebottle.model.content.ContentModel.Content.ACHIEVEMENTS
import com.privinix.spinthebottle.model.content.ContentModel.Content.BOTTLES
import com.privinix.spinthebottle.model.content.ContentModel.Content.FRIENDS
import com.privinix.spinthebottle.model.content.ContentModel.Content.GESTURES
import com.privinix.spinthebottle.model.content.ContentModel.Content.GIFTS
import com.privinix.spinthebottle.model.content.ContentModel.Content.YOUTUBE
import com.privinix.spinthebottle.model.popup.AchievementInfoViewModel
import com.privinix.spinthebottle.model.popup.GestureLockedModel
import com.privinix.spinthebottle.model.popup.TokensStoreModel
import com.privinix.spinthebottle.model.popup.infomodel.YoutubeLegalModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.safeToastContext
import com.privinix.spinthebottle.utils.plus
import com.privinix.spinthebottle.loader.launchMain
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.requests.VKRequest

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.MainScope

import org.json.JSONObject

import rx.Observable

const val DRAWER_CONTROLS_COUNT = 1

class ContentAdapter(val bottle: Bottle) {
    /**
     * A single decoration instance is added to the lists, so the gestures panel can remove exactly
     * this object with removeItemDecoration.
     */
    private val scrolledTopShadow = ScrolledTopShadowDecoration(
        utils.getColor(R.color.dialog_header_delimiter_v2)
    )
    /**
     * Outer-edge margin for the video grid: both sides of the header item, and the outer side of
     * first- and last-column items.
     */
    private val sideMargin = res.getDimensionPixelSize(R.dimen.dialog_indent)
    private val songsLeftMargin = res.getDimensionPixelSize(R.dimen.songs_content_left_margin)
    private val videoSideMargin = res.getDimensionPixelSize(
        R.dimen.video_item_side_margin
    )
    /**
     * Bottom offset given to every video item except the header.
     */
    private val videoBottomMargin = res.getDimensionPixelSize(R.dimen.video_item_bottom_margin)

    private val profileLandscapeMinWidth: Int = res.getDimensionPixelSize(R.dimen.profile_landscape_min_width)

    /**
     * One listener serves every panel's list, so its accumulated scroll and direction carry over
     * between panels; showContent zeroes direction whenever a panel is shown.
     */
    private val contentFabScrollListener = ContentFabScrollListener()

    private val vkMusicSubtitleSpan =
        TextAppearanceSpan(null, -3, (10f * res.displayMetrics.density).roundToInt(), null, null)

    private val achvCounterBoldSpan = StyleSpan(Typeface.BOLD)

    /**
     * Set while a callback waiting for the content to close is registered, so repeated
     * updateAchievements calls register it only once; the callback clears it.
     */
    private var achvResetPending = false

    /**
     * Getters with no backing field: each access reads the current object from bottle.
     */
    private val achvHolder get() = bottle.achvHolder
    private val api get() = bottle.api
    private val assets get() = bottle.assets
    private val contentModel get() = bottle.contentModel
    private val gameData get() = bottle.gameData
    private val ownInfo get() = bottle.ownInfo
    private val playerHolder get() = bottle.playerHolder
    private val profileUtils get() = bottle.profileUtils
    private val res get() = bottle.resources
    private val timeUtils get() = bottle.timeUtils
    private val utils get() = bottle.utils
    private val videoSearch get() = bottle.videoSearch

    /**
     * Counts earned levels: an entry with level -1 adds 1, any other adds level + 1, and
     * 'recorder' is skipped, so levels 0, 2 and -1 give 5. The total comes from AssetUtils for the
     * current time, and in a result such as '5/40' only the part before the slash is bold.
     */
    private fun getAchievementsCounterText(): CharSequence {
        val goodAchvs = achvHolder.achievements.filter { it.achievement_id != "recorder" }
        val currentNum = goodAchvs.sumOf { if (it.level == -1) 1 else it.level + 1 }
        val allNum = AssetUtils.getAchievementsNumber(bottle, timeUtils.time)
        return SpannableString("$currentNum/$allNum").apply {
            // bold the earned count before the slash
            setSpan(achvCounterBoldSpan, 0, indexOf('/'), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Uses the own-achievements title when isOwnId accepts the selected player's id, otherwise the
     * title formatted with that player's name.
     */
    private fun getAchievementsTitle(): String {
        val priorWord = if (ownInfo.isOwnId(achvHolder.selectedPlayer?.id))
            assets.getText("dlg:finished_achievements:title")
        else
            assets.getFormatString("dlg:finished_achievements:other:title", achvHolder.selectedPlayer?.name)
        return priorWord
    }

    /**
     * gameSel and game100Sel both open AchievementInfoViewModel, with active true and false
     * respectively, and throw if no player is selected when invoked. The long-click handler shows
     * the achievement name as a toast over the item and returns true to consume the click.
     */
    private fun initAchievements(contentView: View): Unit = contentView.run {
        // showContent recognises already inflated panels by comparing child ids with
        // content.layoutId.
        id = R.id.achievement_content
        val binding = ContentAchievementsBinding.bind(this)
        val resources = resources
        binding.list.layoutManager = GridLayoutManager(
            context,
            resources.getInteger(R.integer.bottles_grid_columns)
        )
        val gameSel: (Achievement) -> Unit = {
            AchievementInfoViewModel(
                bottle,
                it,
                active = true,
                achvHolder.selectedPlayer ?: error("No selected player")
            ).show()
        }
        val game100Sel: (Achievement) -> Unit = {
            AchievementInfoViewModel(
                bottle,
                it,
                active = false,
                achvHolder.selectedPlayer ?: error("No selected player")
            ).show()
        }
        val gameLongClick: (View, Achievement) -> Boolean = { view, achievement ->
            val viewCoordinates = intArrayOf(0, 0)
            view.getLocationOnScreen(viewCoordinates)
            val configuration = view.resources.configuration
            val metrics = view.resources.displayMetrics
            val achvName = AssetUtils.getAchievementName(
                assets,
                achievement.achievement_id,
                achievement.level,
                achvHolder.selectedPlayer?.male ?: true
            )
            Toast.makeText(view.safeToastContext, achvName, Toast.LENGTH_SHORT).run {
                // With CENTER gravity the offsets are measured from the screen centre, so this is
                // the item's centre minus half the screen width. A 360dp screen at density 2
                // (720px) and an item at x=100 that is 200px wide give 100 - 360 + 100 = -160,
                // which puts the toast centre at 200, over the item.
                val x = (viewCoordinates[0] - 0.5f * configuration.screenWidthDp * metrics.density).toInt() + view.width / 2
                // Vertically this is the item's top minus half the screen height minus half the
                // item height, which centres the toast half an item height above the item's top
                // edge.
                val y = (viewCoordinates[1] - 0.5f * configuration.screenHeightDp * metrics.density).toInt() - view.height / 2
                setGravity(
                    Gravity.CENTER,
                    x,
                    y
                )
                // Zero margins, so only the gravity offsets decide the position.
                setMargin(0f, 0f)
                show()
            }
            true
        }

        // The adapter starts with the current new-achievements timestamp; updateAchievements
        // passes the fresh one on every refresh.
        binding.list.adapter =
            AchvAdapter(bottle, ownInfo.newAchievementsMs, gameSel, game100Sel, gameLongClick)
        binding.list.addOnScrollListener(contentFabScrollListener)
        binding.list.addItemDecoration(scrolledTopShadow)

        // Runs after ContentAchievementsBinding.bind above, so DataBindingUtil.getBinding in
        // updateAchievements finds the binding instead of returning early.
        updateAchievements(contentView)
    }

    /**
     * Bottle picker grid using the achievements grid's column count; its adapter receives a
     * MainScope combined with the panel view through the project's plus operator.
     */
    private fun initBottlesContent(contentView: View): Unit = contentView.run {
        id = R.id.bottles_content
        val binding = ContentGenericBinding.bind(this)
        val resources = resources
        binding.title.text = assets.getText("dlg:change_bottle:title")

        binding.list.layoutManager = GridLayoutManager(
            context,
            resources.getInteger(R.integer.bottles_grid_columns)
        )
        binding.list.adapter =
            BottlesAdapter(bottle, bottle.ownInfo, MainScope() + contentView)
        binding.list.addOnScrollListener(contentFabScrollListener)
        binding.list.addItemDecoration(scrolledTopShadow)
    }

    /**
     * Invite list from gameData slot 3, or an empty list when that slot is null. Tapping a friend
     * sends a VK 'apps.sendRequest' of type 'invite'. On success a toast appears and that friend
     * is removed from the list. A VKApiExecutionException that needs validation opens its
     * validation URL, other VK API errors show a toast with details, and any other exception is
     * only logged.
     */
    private fun initFriendsContent(contentView: View): Unit = contentView.run {
        id = R.id.friends_content
        val binding = ContentGenericBinding.bind(this)
        binding.title.setText(context.getText(R.string.invite_friends))

        binding.list.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.list.adapter = VkFriendsAdapter(gameData.getData(3) ?: listOf()) { vkFriend ->
            VK.execute(
                VKRequest<JSONObject>("apps.sendRequest").run {
                    addParam("user_id", vkFriend.id)
                    addParam("type", "invite")
                },
                object : VKApiCallback<JSONObject> {
                    override fun success(result: JSONObject) {
                        Log.d("VKontakte", "Invite success")
                        Toast.makeText(
                            contentView.safeToastContext,
                            "Приглашение отправлено",
                            Toast.LENGTH_SHORT
                        ).show()
                        this@VkFriendsAdapter.removeFriend(vkFriend)
                    }

                    override fun fail(error: Exception) {
                        Log.e("VKontakte", "Invite error", error)
                        (error as? VKApiExecutionException)?.let {
                            if (it.isValidationRequired) {
                                Log.e("VKontakte", "Invite validation required")
                                bottle.intentUtils.goByUrl(it.validationUrl)
                            } else {
                                Toast.makeText(
                                    contentView.safeToastContext,
                                    "Ошибка " + error + ", приглашение не отправлено. " + it.detailMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                })
        }
        binding.list.addOnScrollListener(contentFabScrollListener)
        binding.list.addItemDecoration(scrolledTopShadow)
    }

    /**
     * The grid's adapter is installed by updateGesturesContent, which relies on the binding
     * created here. The headline gets the shared player holder, profile utilities, content model
     * and own info, and its token button opens the token store.
     */
    private fun initGesturesContent(contentView: View): Unit = contentView.run {
        val binding = ContentGesturesBinding.bind(this)
        val resources = resources

        binding.gestures.layoutManager = GridLayoutManager(
            context,
            resources.getInteger(R.integer.bottles_grid_columns)
        )
        // Must follow bind so getBinding finds the binding; otherwise the grid would get no
        // adapter.
        updateGesturesContent(contentView)
        binding.gestures.addOnScrollListener(contentFabScrollListener)
        binding.gestures.addItemDecoration(scrolledTopShadow)

        with(binding.headline) {
            setPlayerHolder(this@ContentAdapter.playerHolder)
            profileUtils = this@ContentAdapter.profileUtils
            contentModel = this@ContentAdapter.contentModel
            own = ownInfo
            // On phones in portrait the headline is inactive and the shadow decoration is removed;
            // elsewhere it is kept, so the list has it only in the non-phone-portrait case.
            if (resources.getBoolean(R.bool.isPort) && resources.getBoolean(R.bool.isPhone)) {
                isActive = false
                binding.gestures.removeItemDecoration(scrolledTopShadow)
            } else {
                // The own name becomes bold at title size and sits on a second line under the send
                // caption.
                val titleSizeSpan = TextAppearanceSpan(null, Typeface.BOLD, resources.getDimensionPixelSize(R.dimen.title_size), null, null)
                val ownName = SpannableString(ownInfo.user.name).apply {
                    setSpan(titleSizeSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                title.text = TextUtils.concat(assets.getText("dlg:gesture:send"), "\n", ownName)
                isActive = true
            }
            tokens.setOnClickListener {
                TokensStoreModel(bottle).show(true)
            }
        }
    }

    /**
     * GiftsAdapter receives a flow of ownInfo changes for the vip, totalKisses, haremPrice, price,
     * league and achievements properties. Unlike the other grids this one uses
     * content_grid_columns. The shadow decoration is added only outside phone portrait, where the
     * headline is active.
     */
    private fun initGiftsContent(contentView: View): Unit = contentView.run {
        val binding = ContentGiftsPlainBinding.bind(this)
        val resources = resources

        with(binding.headline) {
            setPlayerHolder(this@ContentAdapter.playerHolder)
            profileUtils = this@ContentAdapter.profileUtils
            contentModel = this@ContentAdapter.contentModel
            own = ownInfo
        }

        binding.gifts.layoutManager = GridLayoutManager(
            context,
            resources.getInteger(R.integer.content_grid_columns)
        )
        binding.gifts.adapter = GiftsAdapter(
            bottle, ownInfo.asFlow(BR.vip, BR.totalKisses, BR.haremPrice, BR.price, BR.league, BR.achievements)
        )
        binding.gifts.addOnScrollListener(contentFabScrollListener)

        if (resources.getBoolean(R.bool.isPort) && resources.getBoolean(R.bool.isPhone)) {
            binding.headline.isActive = false
        } else {
            binding.headline.isActive = true
            binding.gifts.addItemDecoration(scrolledTopShadow)
        }
    }

    /**
     * Video grid with a full-width header at position 0 followed by one-column items. The progress
     * bar appears on 'video_search_progress' data and disappears on video lists in slot 4 or 5,
     * and MediaAdapter receives the same two observables. A second scroll listener appends popular
     * videos while no search text is set.
     */
    private fun initYoutubeContent(contentView: View): Unit = contentView.run {
        id = R.id.video_content
        val binding = ContentYoutubesBinding.bind(this)
        val columnNumber = resources.getInteger(R.integer.video_grid_columns)
        binding.title.text = assets.getText("dlg:music:title:search")

        val gridLayoutManager =
            GridLayoutManager(context, columnNumber)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 3 columns, position 0 takes all 3 spans and every later position takes 1,
                // so grid items start on the row after the header.
                return if (position == 0) columnNumber else 1
            }
        }

        binding.legal.text = assets.getText("dlg:music:legal_btn")
        binding.model = ContentYoutubesModel(bottle)

        binding.list.layoutManager = gridLayoutManager
        val loadStarted = gameData.observeDataNotEmpty<Any>("video_search_progress")
        val loadFinished = Observable.merge(
            gameData.observeDataNotEmpty<List<MediaInfo>>(4),
            gameData.observeDataNotEmpty<List<MediaInfo>>(5)
        )

        loadStarted.subscribe {
            binding.progress.visibility = View.VISIBLE
        }
        loadFinished.subscribe {
            binding.progress.visibility = View.GONE
        }

        val adapter = MediaAdapter(
            bottle.resources,
            R.layout.video_item,
            314,
            videoSearch,
            null,
            loadFinished,
            loadStarted
        )
        binding.list.adapter = adapter
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The indexed assignment calls Rect.set(left, top, right, bottom). A position of
                // -1 matches neither column test below, so it gets only the bottom offset.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == 0) {
                    outRect[sideMargin, 0, sideMargin] = 0
                } else {
                    // The header shifts items by one, so with 3 columns positions 1, 4, 7 sit in
                    // the first column and get the left margin, positions 3, 6, 9 sit in the last
                    // and get the right one, and every item gets the bottom margin. With 1 column
                    // only the right margin ever applies.
                    outRect[if (itemPosition % columnNumber == 1) sideMargin else 0, 0, if (itemPosition % columnNumber == 0) sideMargin else 0] =
                        videoBottomMargin
                }
            }
        })
        binding.list.addOnScrollListener(contentFabScrollListener)
        binding.list.addItemDecoration(scrolledTopShadow)

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var loading = false
            // Threshold of 14.4 items left below the last visible position.
            private val REMAINING_VIDEOS_THRESHOLD = 0.6 * 24

            // More is needed when no request is in flight, the search text is blank and fewer than
            // 14.4 items remain: 48 items with position 35 last visible leaves 13, so loading
            // starts.
            private fun isMoreNeeded(): Boolean =
                !loading && videoSearch.searchRequest.isBlank() && adapter.itemCount - gridLayoutManager.findLastVisibleItemPosition() < REMAINING_VIDEOS_THRESHOLD
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls trigger loading; loading is set before the coroutine
                // starts so further scroll events do not start another request.
                if (isMoreNeeded() && dy > 0) {
                    loading = true
                    launchMain {
                        val newVideos = bottle.videoHelperManager.getPopularVideos()
                        loading = false
                        val currentVideos: List<MediaInfo>? =
                            gameData.getData(4)
                        // Keeps the existing list and appends only videos whose id is not already
                        // in it; with slot 4 empty, all new videos are kept.
                        val resultVideos = (currentVideos ?: listOf()) +
                            newVideos.filter { newVideo -> currentVideos?.any { it.id == newVideo.id } != true }
                        gameData.setData(4, resultVideos)
                    }
                }
            }
        })
    }

    /**
     * Clears the gifts list adapter and removes the gifts panel from its parent, so the next GIFTS
     * request inflates and initialises it again; nothing happens when no view has the gifts layout
     * id.
     */
    private fun releaseGiftsContent(root: ViewGroup) {
        (root.findViewById<View>(Content.GIFTS.layoutId))?.let { contentView ->
            contentView.findViewById<RecyclerView>(R.id.gifts).adapter = null
            (contentView.parent as ViewGroup).removeView(contentView)
        }
    }

    /**
     * Refreshes the title, counter and adapter data, and returns at once if the view has no
     * achievements binding. When the user's own achievements with new entries are shown, it
     * scrolls to the first entry newer than newAchievementsMs and then, only if no callback is
     * pending, registers one on contentModel.
     */
    private fun updateAchievements(contentView: View) {
        val binding = DataBindingUtil.getBinding<ContentAchievementsBinding>(contentView) ?: return
        binding.title.text = getAchievementsTitle()
        binding.counter.text = getAchievementsCounterText()
        val adapter = binding.list.adapter as AchvAdapter
        adapter.update(
            achvHolder.achievements,
            achvHolder.allAchievements,
            ownInfo.newAchievementsMs
        )
        if (achvHolder.selectedPlayer?.id == ownInfo.id && ownInfo.hasNewAchievements) {
            val selectedPos = adapter.achievements.indexOfFirst { it.since_ms > ownInfo.newAchievementsMs }
            binding.list.scrollToPosition(selectedPos)
            if (achvResetPending) return
            achvResetPending = true
            contentModel.addOnPropertyChangedCallback(object :
                androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    // Once content changes to null, a ResetAchievementsMsRequest is sent and the
                    // local marker is set to 0. The callback then unregisters itself so this
                    // happens once.
                    if (propertyId == BR.content) {
                        if (contentModel.content == null) {
                            api.send(ResetAchievementsMsRequest())
                            ownInfo.newAchievementsMs = 0
                            contentModel.removeOnPropertyChangedCallback(this)
                            achvResetPending = false
                        }
                    }
                }
            })
        }
    }

    /**
     * Re-anchors the drawer container inside its ConstraintLayout parent for the current
     * orientation, reusing its ConstraintLayout params or creating wrap-content ones; a parent of
     * another type throws ClassCastException.
     */
    private fun updateDrawerLayoutParams(drawerGroup: View) {
        val parentLayout = drawerGroup.parent as ConstraintLayout
        val lp = drawerGroup.layoutParams as? ConstraintLayout.LayoutParams
            ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val resources = drawerGroup.resources

        // All eight edge constraints are cleared first so anchors from the other orientation do
        // not survive a rotation.
        lp.startToStart = ConstraintLayout.LayoutParams.UNSET
        lp.startToEnd = ConstraintLayout.LayoutParams.UNSET
        lp.endToStart = ConstraintLayout.LayoutParams.UNSET
        lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET
        lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
        lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

        when (resources.configuration.orientation) {
            // Portrait and undefined: pinned to the bottom and spanning the parent from start to
            // end.
            Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_UNDEFINED -> {
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Landscape and square: pinned to the end side and spanning the parent from top to
            // bottom.
            Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_SQUARE -> {
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        drawerGroup.layoutParams = lp
        parentLayout.requestLayout()
    }

    /**
     * Builds a new GesturesAdapter on every call, so each showContent of GESTURES replaces the
     * previous one. A tap sends a GameGestureRequest only when the gesture is available by kisses
     * and VIP and storePicker.check returns OK, and an unavailable gesture opens the locked popup.
     * The second handler forwards to storePicker.onLongClick.
     */
    private fun updateGesturesContent(contentView: View) {
        val gesturesBinding = DataBindingUtil.getBinding<ContentGesturesBinding>(contentView) ?: return
        val gameSel: (View, GestureStoreData) -> Unit = { _, gesture ->
            if (gesture.isAvailableByKisses && gesture.isAvailableByVip) {
                if (bottle.storePicker.check(gesture) == NotAvailableReason.OK) {
                    bottle.api.send(GameGestureRequest(gesture.id))
                }
            } else {
                GestureLockedModel(bottle, gesture).show(true)
            }
        }
        val game100Sel: (View, GestureStoreData) -> Unit = { view, gesture ->
            bottle.storePicker.onLongClick(view, gesture)
        }
        gesturesBinding.gestures.adapter = GesturesAdapter(assets, ownInfo, assets.gesturesStore, gameSel, game100Sel, ownInfo.asFlow(BR.totalKisses, BR.vip))
    }

    /**
     * Slides the panel along one axis: vertically in portrait or undefined orientation,
     * horizontally otherwise. A move of 0.5 on an 800px tall view gives translationY 400, and the
     * other axis is zeroed so no offset remains after a rotation.
     */
    fun setContentMove(view: View, move: Float) {
        val orientation = view.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_UNDEFINED) {
            view.translationX = 0f
            view.translationY = view.height * move
        } else {
            view.translationY = 0f
            view.translationX = view.width * move
        }
    }

    /**
     * Shifts the FAB down by move times the distance from its top to the parent's bottom: a 1000px
     * parent, a top of 900 and move 1 give 100, which puts its top on the parent's bottom edge.
     * The parent must be a View.
     */
    fun setFabMove(view: View, move: Float) {
        val root = view.parent as View
        view.translationY = (root.height - view.top) * move
    }

    /**
     * On phones in portrait, moves the headline up by move times its height; in any other
     * configuration its translation is left as it is.
     */
    fun setHeadlineMove(view: View, move: Float) {
        val resources = view.resources
        if (resources.getBoolean(R.bool.isPhone) && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            view.translationY = -view.height * move
        }
    }

    /**
     * A null Content only releases the gifts panel and leaves the other panels' visibility
     * unchanged.
     */
    fun showContent(viewGroup: ViewGroup, content: ContentModel.Content?) {
        if (content == null) {
            releaseGiftsContent(viewGroup)
            return
        }
        var found: View? = null
        // The last child is never hidden here, and new panels are inserted before it so it stays
        // last; with 3 children only indices 0 and 1 are checked.
        for (i in 0 until viewGroup.childCount - 1) {
            val v = viewGroup.getChildAt(i)
            v.visibility = if (v.id == content.layoutId) View.VISIBLE else View.GONE
            if (v.id == content.layoutId) found = v
        }
        if (found == null) {
            found = LayoutInflater.from(viewGroup.context)
                .inflate(content.layoutRes, viewGroup, false)
            // Content values without an init branch are inflated and added but left unbound.
            when (content) {
                GIFTS -> initGiftsContent(found)
                YOUTUBE -> initYoutubeContent(found)
                BOTTLES -> initBottlesContent(found)
                FRIENDS -> initFriendsContent(found)
                ACHIEVEMENTS -> initAchievements(found)
                GESTURES -> initGesturesContent(found)
                else -> Unit
            }
            viewGroup.addView(found, viewGroup.childCount - 1)
        } else {
            // content already inflated: refresh it
            when (content) {
                // Achievements and gestures rebuild their data, while other panels only
                // re-evaluate their binding expressions; a view without a binding is left as is.
                ACHIEVEMENTS -> updateAchievements(found)
                GESTURES -> updateGesturesContent(found)
                else -> DataBindingUtil.getBinding<ViewDataBinding>(found)?.invalidateAll()
            }
        }
        // Neutral direction, so the first downward scroll past the touch slop in the shown panel
        // hides the done FAB, while an upward one does not show it.
        contentFabScrollListener.direction = 0
        // Re-applies the orientation-specific anchors every time content is shown.
        updateDrawerLayoutParams(viewGroup)
    }

    /**
     * Bound as the model of the video panel; onLegalClick opens the legal popup.
     */
    class ContentYoutubesModel(val bottle: Bottle) {
        fun onLegalClick(): Unit = YoutubeLegalModel(bottle).show(false)
    }

    /**
     * Movement is summed until its magnitude exceeds the touch slop, so with a 16px slop two 10px
     * scrolls act on the second. A downward scroll then hides the FAB unless the last recorded
     * direction was already downward, and an upward one shows it only after a downward one. The
     * sum is then cleared and dy is stored as the new direction.
     */
    inner class ContentFabScrollListener : RecyclerView.OnScrollListener() {
        var accumulateDy = 0
        var direction = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            accumulateDy += dy

            val scrollTouchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
            if (abs(accumulateDy) <= scrollTouchSlop) {
                return
            }
            if (dy > 0 && direction <= 0) {
                contentModel.hideDoneFAB()
            } else if (dy < 0 && direction > 0) {
                contentModel.showDoneFAB()
            }
            accumulateDy = 0
            direction = dy
        }
    }
}
