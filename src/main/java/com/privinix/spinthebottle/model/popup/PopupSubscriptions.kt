/*
 * Turns server game-data events into popup dialogs. subscribePopupsToGameDataEvents subscribes to
 * one key per event type on bottle.gameData and builds the matching model for each event. For ban,
 * inactivity, session expiry, queue and connection errors it first cancels the popups already
 * shown. Popups that need images wait until those images are fetched: the preload operator and the
 * inline Observable.create blocks count a failed download as done, so a bad image never holds a
 * popup back. The login message is observed several times, once each for scheduled gifts, the
 * birthday greeting, harem purchases and inbox messages, and league results link LeagueInfoModel's
 * close handler to prepareRewardDialog.
 */
package com.privinix.spinthebottle.model.popup

import android.content.res.Resources
import android.text.TextUtils

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.Scheduled
import com.privinix.spinthebottle.api.data.SocketError
import com.privinix.spinthebottle.api.data.response.AchievementBonusMessage
import com.privinix.spinthebottle.api.data.response.ContentUnlockedMessage
import com.privinix.spinthebottle.api.data.response.GoldBoughtMessage
import com.privinix.spinthebottle.api.data.response.GoldDailyMessage
import com.privinix.spinthebottle.api.data.response.GoldMusicRevertMessage
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.api.data.response.InboxDelete
import com.privinix.spinthebottle.api.data.response.InfoMessage
import com.privinix.spinthebottle.api.data.response.InfoV2Message
import com.privinix.spinthebottle.api.data.response.LeagueInfoMessage
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.api.data.response.UpdateVipMessage
import com.privinix.spinthebottle.api.data.response.WelcomeBonusMessage
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.infomodel.BanModel
import com.privinix.spinthebottle.model.popup.infomodel.ConnectionErrorModel
import com.privinix.spinthebottle.model.popup.infomodel.GoldMusicRevertModel
import com.privinix.spinthebottle.model.popup.infomodel.InactivityModel
import com.privinix.spinthebottle.model.popup.infomodel.QueueModel
import com.privinix.spinthebottle.model.popup.infomodel.SessionExpiredModel
import com.privinix.spinthebottle.model.popup.infomodel.VkSecurityMusicRevertModel
import com.privinix.spinthebottle.model.popup.itemsHolderTemplate.ScheduledGiftsViewModel
import com.privinix.spinthebottle.model.popup.rewarddialogs.LeagueRewardModel
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import kotlinx.coroutines.delay

import java.util.concurrent.atomic.AtomicInteger

import rx.Emitter
import rx.Observable
import rx.Subscriber

/**
 * Checks gifts, then bottles, then gestures and returns the first non-null storeImage, or null
 * when the name is in none of them.
 */
private fun getStoreImage(assets: Assets, it: String): String? {
    return assets.gifts[it]?.storeImage ?:
            assets.bottles[it]?.storeImage ?:
            assets.gestures[it]?.storeImage
}

/**
 * Operator that holds each element back until its dialog image has been fetched. An element with
 * no image name or no URL passes straight through. Elements are therefore emitted in the order
 * their fetches finish, not in source order.
 */
private fun <T: Any> Observable<T>.preload(bottle: Bottle, getImageName: (T) -> String?): Observable<T> {
    return lift(Observable.Operator<T, T> { t ->
        object : Subscriber<T>() {
            // One count for the source's completion plus one for each fetch still in flight.
            private val pending = AtomicInteger(1)

            override fun onCompleted() {
                // If the source emits two elements with images and then completes, pending goes
                // 1→2→3 and then drops to 2. It reaches 0 only after both fetch callbacks, so
                // completion is never sent before a held element.
                if (pending.decrementAndGet() == 0)
                    t.onCompleted()
            }

            override fun onError(e: Throwable) {
                // An error is forwarded at once, even while fetches are still pending.
                t.onError(e)
            }

            override fun onNext(event: T) {
                val name = getImageName(event)
                val imageUrl = name?.let { AssetUtils.getDlgImageUrl(bottle, it) }
                if (imageUrl != null) {
                    // The count goes up before the fetch starts, so a callback that fires
                    // synchronously cannot bring pending to zero too early.
                    pending.incrementAndGet()
                    bottle.resourcesManager.fetchStoreImage(Picasso.get(), imageUrl, object: Callback {
                        override fun onSuccess() {
                            t.onNext(event)
                            if (pending.decrementAndGet() == 0)
                                t.onCompleted()
                        }

                        override fun onError(e: Exception?) {
                            // A failed fetch takes the success path, so the event is still
                            // emitted, only without a cached image.
                            onSuccess()
                        }
                    }, Picasso.Priority.HIGH)
                } else
                    t.onNext(event)
            }
        }
    })
}

/**
 * The subscriptions returned here are discarded, so nothing in this function unsubscribes them.
 */
fun subscribePopupsToGameDataEvents(bottle: Bottle): Unit = with(bottle) {
    gameData.observeDataNotEmpty<GoldBoughtMessage>("gold_bought")
        .subscribe {
            HeartsBought(bottle, it.gold_diff, false, popupModel, storeHeart, assets, resources, utils).show()
        }
    gameData.observeDataUpdates("user_ban").subscribe {
        // The ban, inactivity, session-expired and queue popups each clear every open popup before
        // showing themselves, and they pass false to show.
        popupModel.cancelPopups()
        BanModel(bottle).show(false)
    }
    gameData.observeDataUpdates("inactivity_shutdown").subscribe {
        popupModel.cancelPopups()
        InactivityModel(bottle).show(false)
    }
    gameData.observeDataUpdates("session_expired").subscribe {
        popupModel.cancelPopups()
        SessionExpiredModel(bottle).show(false)
    }
    gameData.observeDataNotEmpty<GoldDailyMessage>("gold_daily").subscribe {
        DailyBonusModel(popupModel, resources, ownInfo, storeHeart, it, assets, utils, storeManager,
            ownInfo.bottlePassModel).show()
    }
    @Suppress("RemoveExplicitTypeArguments")
    gameData.observeDataUpdates("game_queue").subscribe {
        popupModel.cancelPopups()
        QueueModel(bottle).show(false)
    }
    // Achievement bonuses with the id "recorder", or for a user other than the owner, are dropped.
    // The rest wait for the achievement image, chosen by level and gender, before the dialog
    // opens.
    @Suppress("RemoveExplicitTypeArguments")
    gameData.observeDataNotEmpty<AchievementBonusMessage>("achievement_bonus")
        .filter { !TextUtils.equals(it.achievement_id, "recorder") && ownInfo.isOwnId(it.user.id)}
        .preload(bottle) { AssetUtils.getAchievementImage(assets, it.achievement_id, it.level, ownInfo.isMale) }
        .subscribe { bonus ->
            NewAchievementModel(bottle, bonus).show(false)
            // Gifts whose achievement_s matches both this bonus's id and its level are the ones it
            // unlocks. If there are any, a NewGiftModel opens after the achievement popup.
            val gifts = assets.giftStore.filter {
                it.achievement_s?.let { a ->
                    TextUtils.equals(a.id, bonus.achievement_id) && a.level == bonus.level
                } == true
            }.toTypedArray()
            if (gifts.isNotEmpty())
                NewGiftModel(bottle, null, gifts).show(false)
        }
    // Applies only to returning users. Each announced Scheduled that passes verifyScheduled is
    // emitted only after each of its gift images has been fetched or skipped.
    gameData.observeDataNotEmpty<LoginMessage>("login")
        .filter { !it.is_new && !it.scheduled.isNullOrEmpty() }
        .flatMap { Observable.from(it.scheduled) }
        .filter { it.announce && AssetUtils.verifyScheduled(this, it) }
        .flatMap { scheduled ->
            // emits once every gift image has been fetched or skipped
            Observable.create<Scheduled>({ emitter ->
                var loaded = 0
                scheduled.gifts.forEach { giftId ->
                    if (!AssetUtils.verifyGift(assets, giftId)) {
                        // A gift that fails verifyGift counts as loaded without a fetch. For
                        // example, with 3 gifts of which one is invalid, loaded reaches 3 after
                        // the skip plus the two fetch callbacks.
                        if (++loaded == scheduled.gifts.size) {
                            emitter.onNext(scheduled)
                            emitter.onCompleted()
                        }
                        return@forEach
                    }
                    // The !! depends on verifyGift having accepted this id just above.
                    resourcesManager.fetchStoreImage(
                        Picasso.get(),
                        AssetUtils.getStoreGood(assets, giftId)!!.storeImage,
                        object: Callback {
                            override fun onSuccess() {
                                if (++loaded == scheduled.gifts.size) {
                                    emitter.onNext(scheduled)
                                    emitter.onCompleted()
                                }
                            }

                            override fun onError(e: Exception?) {
                                // A failed fetch still moves the counter forward, so the
                                // announcement is never held back by one bad image.
                                onSuccess()
                            }
                        },
                        Picasso.Priority.HIGH)
                }
            }, Emitter.BackpressureMode.BUFFER)
        }
        .subscribe { scheduled ->
            ScheduledGiftsViewModel(bottle, scheduled).show()
        }
    // For a returning user inside the birthday window who has not yet logged in today, this builds
    // a Scheduled with id "birthday". Its gifts are every gift in the store flagged birthday or
    // birthday_s.
    gameData.observeDataNotEmpty<LoginMessage>("login")
        .filter { loginMessage -> !loginMessage.is_new
                && timeUtils.isBirthdayTime(loginMessage.user.birthday_ts)
                && !timeUtils.isToday(loginMessage.prev_login) }
        .subscribe { login ->
            Scheduled().apply {
                id = "birthday"
                announce = true
                gifts = assets.giftStore.filter { giftStoreData ->
                    giftStoreData.birthday || giftStoreData.birthday_s
                }.map { it.id }
                var loaded = 0
                gifts.forEach {
                    resourcesManager.fetchStoreImage(
                        Picasso.get(),
                        AssetUtils.getStoreGood(assets, it)!!.storeImage,
                        object: Callback {
                            override fun onSuccess() {
                                // The popup opens when the last image callback fires, whether that
                                // fetch succeeded or failed.
                                if (++loaded == gifts.size)
                                    ScheduledGiftsViewModel(bottle, this@apply).show()
                            }

                            override fun onError(e: Exception?) {
                                onSuccess()
                            }
                        },
                        Picasso.Priority.HIGH)
                }
            }
        }
    // Socket error 13 opens the connection-error popup unless ban or inactivity data is present,
    // so those popups are not replaced by it. The error is also logged to the crash tracker.
    @Suppress("RemoveExplicitTypeArguments")
    gameData.observeDataNotEmpty<SocketError>(13)
        .filter {
            !gameData.hasData("user_ban") &&
                    !gameData.hasData("inactivity_shutdown")
        }.subscribe { error ->
            crashtracker.log(error.toString())
            popupModel.cancelPopups()
            ConnectionErrorModel(bottle, error).show(false)
        }
    // Categories that have intervals contribute one key per interval, written
    // "apiName:intervalName". Other categories contribute only their bare apiName as ALL_TIME. An
    // update on any of these keys opens the tops popup when it is not already present.
    Observable.merge(
        TopsModel.Category.entries.flatMap { category ->
            if (category.hasIntervals())
                TopsModel.Interval.entries.map { category to it }
            else
                listOf(category to TopsModel.Interval.ALL_TIME)
        }.map { (category, interval) ->
            gameData.observeDataUpdates(
                when (interval) {
                    TopsModel.Interval.ALL_TIME -> category.apiName
                    else -> category.apiName + ":" + interval.apiName
                })
        })
        .subscribe {
            if (popupModel.popupNotPresent(PopupModel.Popup.TOPS))
                TopsViewModel(bottle).show(false)
        }
    gameData.observeDataUpdates("friend_games")
        .subscribe {
            // The games dialog opens only when it is not already open.
            if (!popupModel.isOpened(PopupModel.Popup.GAMES))
                GamesDialogModel(bottle).show(false)
        }
    @Suppress("RemoveExplicitTypeArguments")
    gameData.observeDataNotEmpty<WelcomeBonusMessage>("welcome_bonus")
        .subscribe {
            WelcomeViewModel(bottle).showIfAvailable(false)
        }
    // Harem purchases arrive live, paired with the own id, and from the login inbox, paired with
    // the login user's id. The two streams are merged and deduplicated by ts, so a purchase seen
    // in both places is handled once.
    Observable.merge(
        gameData.observeDataNotEmpty<HaremPurchaseMessage>("harem_purchase")
            .map { it to ownInfo.id },
        gameData.observeDataNotEmpty<LoginMessage>("login")
            .flatMap { loginMessage ->
                Observable.from(loginMessage?.inbox?.let { inbox -> inbox
                        .filterIsInstance<HaremPurchaseMessage>()
                        .map { it to loginMessage.user.id }
                    } ?: emptyList<Pair<HaremPurchaseMessage, String>>()) })
        .distinct { message -> message.first?.ts }
        .subscribe { (message, userId) ->
            when {
                // When the user is the new owner, the message is deleted from the inbox with no
                // popup. A null ts ends handling without sending.
                userId == message?.new_owner?.id ->
                    api.send(InboxDelete(message?.ts ?: return@subscribe))
                // A non-empty error opens the bank popup instead of the purchase popup.
                message?.error?.isNotEmpty() ?: false ->
                    BankPopupModel(bottle).showIfAvailable(false)
                // Only the target or the previous owner gets HaremPurchaseModel. Any other user is
                // ignored.
                !(userId == message?.target?.id || userId == message?.old_owner?.id ) -> return@subscribe
                else -> HaremPurchaseModel(bottle, message).show(false)
            }
        }
    // Each login's inbox is emitted as its InfoMessage entries followed by the entries that
    // InboxMessageModel.isSuitableMessage accepts.
    gameData.observeDataNotEmpty<LoginMessage>("login")
        .flatMap { loginMessage ->
            Observable.from(
                loginMessage?.inbox?.filterIsInstance<InfoMessage>()
                    .orEmpty() +
                        loginMessage?.inbox
                        ?.filter { inboxMessage ->
                            InboxMessageModel.isSuitableMessage(bottle, inboxMessage)
                        }.orEmpty()
            )
        }.subscribe { message ->
            when (message) {
                is InfoMessage -> SimpleInfoViewModel(popupModel, assets, utils,
                    message.title,
                    message.body,
                    {
                        // The callback passed to SimpleInfoViewModel sends InboxDelete for this
                        // message's ts.
                        api.send(InboxDelete(message.ts))
                    }).show()
                is InfoV2Message -> {
                    // Gold is processed as soon as the message arrives. The dialog itself opens
                    // 2000 ms later on the main dispatcher.
                    InboxMessageModel.preProcessGold(this, message)
                    launchMain {
                        delay(2000)
                        InboxMessageModel(this@with, message).show(false)
                    }
                }
            }
        }
    gameData.observeDataNotEmpty<GoldMusicRevertMessage>("gold_music_revert")
        .subscribe {
            // This reason string selects the VK-specific explanation. Every other reason gets the
            // generic revert popup.
            if (it.reason == "vk_audio_security_settings")
                VkSecurityMusicRevertModel(bottle).show(false)
            else
                GoldMusicRevertModel(bottle).show(false)
        }
    gameData.observeDataNotEmpty<UpdateVipMessage>("update_vip")
        .filter { ownInfo.isOwnId(it.user_id) && it.vip }.subscribe {
            VipBoughtViewModel(bottle).show()
        }
    @Suppress("RemoveExplicitTypeArguments")
    gameData.observeDataUpdates("league_start")
        .subscribe {
            // The league-started popup is shown with true, and the idle, welcome and help league
            // popups are dropped.
            LeagueStartedModel(bottle).show(true)
            popupModel.dropPopups(
                PopupModel.Popup.LEAGUE_IDLE,
                PopupModel.Popup.LEAGUE_WELCOME,
                PopupModel.Popup.LEAGUE_HELP,
            )
        }
    gameData.observeDataNotEmpty<LeagueInfoMessage>("league_info")
        .subscribe {
            if (it?.league_state == LeagueState.FINISHED) {
                // If the own user is not in the standings, no dialog is shown.
                val own = it.users.indexOfFirst { user -> ownInfo.isOwnId(user.id) }.also { i ->
                    if (i == -1) return@subscribe
                }
                // Gold is looked up by placement index and defaults to 0 when the index is outside
                // the gold list. For example, with own = 2 and two gold entries, gold = 0.
                val gold = own.takeIf { i -> i in it.gold.indices }?.let { i -> it.gold[i] } ?: 0
                // A prize means gold above 0, or a place above move_up when gifts exist. For
                // example, with move_up 3 and own 1, there is a prize only if gifts is non-empty.
                val isPrize = gold > 0 || (own < it.move_up && it.gifts.isNotEmpty())
                // When no league popup can be brought up, a new LeagueInfoModel opens. Otherwise
                // the existing one gets a replaced onClose. Either way, closing it leads to the
                // reward or win/lose dialog.
                when (val dialog = popupModel.bringUpPopup(PopupModel.Popup.LEAGUE)) {
                    null -> launchMain {
                        LeagueInfoModel(bottle).also { model ->
                            model.onClose = {
                                prepareRewardDialog(popupModel, ownInfo, storeHeart, assets, utils, resources, gameModel, bottle, isPrize)
                            }
                        }.show()
                    }
                    else -> launchMain {
                        (dialog as LeagueInfoModel).onClose = {
                            prepareRewardDialog(popupModel, ownInfo, storeHeart, assets, utils, resources, gameModel, bottle, isPrize)
                        }
                    }
                }
            }
        }
    // zip emits the message once for every item whose image has been preloaded or skipped.
    gameData.observeDataNotEmpty<ContentUnlockedMessage>("content_unlocked")
        .flatMap { message ->
            Observable.zip(message.items.map { item ->
                Observable.just(item).preload(bottle) { id -> getStoreImage(assets, id) }
            }) { _ -> message }
        }.subscribe {
            // Unlocks with an unknown filter are ignored entirely.
            if (it.filter is ContentUnlockedMessage.UnlockFilter.UnknownFilter) return@subscribe
            // If any item is a gesture, every item that resolves to a store good gets its own
            // GestureUnlockedModel, and gift handling is skipped.
            it.items.forEach { item ->
                if (assets.gestures.containsKey(item)) {
                    it.items.mapNotNull { gesture ->
                        AssetUtils.getStoreGood(assets, gesture)
                    }.forEach { good ->
                        GestureUnlockedModel(bottle, good).show(false)
                    }
                    return@subscribe
                }
            }
            // Otherwise the items are intersected with the gift store ids, in gift-store order.
            // NewGiftModel receives a new message that carries only those gifts, plus the original
            // filter and gold.
            val gifts = assets.giftStore.map { it.id }.intersect(it.items.toSet()).toTypedArray()
            if (gifts.isNotEmpty())
                NewGiftModel(bottle,
                    ContentUnlockedMessage(it.filter, gifts, it.gold), null).show(false)
        }
}

private fun prepareRewardDialog(
    popupModel: PopupModel,
    ownInfo: OwnUserInfo,
    storeHeart: StoreHeartModel,
    assets: Assets,
    utils: Utils,
    resources: Resources,
    gameModel: GameModel,
    bottle: Bottle,
    showReward: Boolean
) {
    // showReward is the isPrize computed from the league standings. A prize shows
    // LeagueRewardModel; anything else shows LeagueWinLoseModel.
    if (showReward)
        LeagueRewardModel(popupModel, ownInfo, storeHeart, assets, utils, resources, gameModel).show()
    else LeagueWinLoseModel(bottle).show()
}
