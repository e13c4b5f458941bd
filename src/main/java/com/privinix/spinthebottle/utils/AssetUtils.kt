/*
 * Turns server-provided asset data into display text, media URLs, local cache paths and
 * availability checks. Most URL helpers take a template from assets.serverData and replace its
 * literal ${name} placeholder, and the path helpers then map that URL onto a file under a given
 * directory. Scheduled-event texts come first from the event's per-language map, matched
 * case-insensitively to the asset locale, and otherwise from asset text keys. The verify functions
 * decide whether gifts, bottles, gestures, goods, scheduled events and achievement notices can be
 * used, mostly by requiring non-empty localized strings.
 */
package com.privinix.spinthebottle.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.Achievement
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.Scheduled
import com.privinix.spinthebottle.api.data.User
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.assets.StoreGoods
import com.privinix.spinthebottle.api.data.response.AchievementMessage
import com.privinix.spinthebottle.api.data.response.AvaGiftMessage
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.utils.statistics.crashtracker
import java.io.File
import java.net.URLEncoder
import java.util.Locale

private const val IMAGE_EXT = ".webp"
private const val ACHIEVEMENT_NAME_FORMAT = "achievement:%s:name"
private const val ACHIEVEMENT_NAME_LEVEL_FORMAT = "achievement:%s:name:%d"
private const val ACHIEVEMENT_TERMS_FORMAT = "achievement:%s:terms"

/**
 * Kotlin's escaped dollar makes this the literal text ${name}, the placeholder that the URL
 * templates below replace.
 */
const val TEMPLATE_NAME_FORMAT = "\${name}"
private const val SCHEDULED_TEXT_FORMAT = "scheduled:%s:text"
private const val SCHEDULED_TITLE_FORMAT = "scheduled:%s:title"

object AssetUtils {
    enum class MediaSize {
        SMALL, MEDIUM, LARGE,
    }

    /**
     * Returns the banner of the language entry that matches the asset locale. It returns null when
     * there is no such entry or its banner is empty; unlike title and text, there is no asset-key
     * fallback.
     */
    fun getScheduledBanner(bottle: Bottle, scheduled: Scheduled): String? {
        val locale = getAssetLocale(bottle)

        if (scheduled.langs != null && containsIgnoreCase(scheduled.langs!!.keys, locale)
            && !TextUtils.isEmpty(getIgnoreCase(scheduled.langs, locale)?.banner)
        ) {
            return getIgnoreCase(scheduled.langs, locale)?.banner
        }
        return null
    }

    /**
     * Prefers a non-empty title from the language entry; otherwise it reads the asset text
     * "scheduled:<id>:title", which for id 7 is "scheduled:7:title".
     */
    fun getScheduledTitle(bottle: Bottle, scheduled: Scheduled): String? {
        val locale = getAssetLocale(bottle)

        if (scheduled.langs != null && containsIgnoreCase(scheduled.langs!!.keys, locale)
            && !TextUtils.isEmpty(getIgnoreCase(scheduled.langs, locale)?.title)
        ) {
            return getIgnoreCase(scheduled.langs, locale)?.title
        }

        val assets: Assets = bottle.assets
        val key: String = String.format(Locale.ENGLISH, "scheduled:%s:title", scheduled.id)
        return assets.getText(key)
    }

    /**
     * Same lookup as the title, using the entry's body and the key "scheduled:<id>:text".
     */
    fun getScheduledText(bottle: Bottle, scheduled: Scheduled): String? {
        val locale = getAssetLocale(bottle)
        if (scheduled.langs != null && containsIgnoreCase(scheduled.langs!!.keys, locale)
            && !TextUtils.isEmpty(getIgnoreCase(scheduled.langs, locale)?.body)
        ) {
            return getIgnoreCase(scheduled.langs, locale)?.body
        }

        val assets: Assets = bottle.assets
        val key: String = String.format(Locale.ENGLISH, "scheduled:%s:text", scheduled.id)
        return assets.getText(key)
    }

    /**
     * True only when both texts and gifts check out. Texts pass if the language entry has both a
     * title and a body, or if both asset keys give non-empty text; a title from one source and a
     * body from the other does not count. At least one gift must pass as a gift, a bottle or a
     * gesture, so an empty gift list fails.
     */
    fun verifyScheduled(bottle: Bottle, scheduled: Scheduled): Boolean {
        val assets: Assets = bottle.assets
        val titleKey: String = String.format(Locale.ENGLISH, "scheduled:%s:title", scheduled.id)
        val textKey: String = String.format(Locale.ENGLISH, "scheduled:%s:text", scheduled.id)

        var textIsValid: Boolean
        run {
            val lang = getAssetLocale(bottle)
            val langs = scheduled.langs
            if (langs != null && containsIgnoreCase(langs.keys, lang)) {
                val localeScheduled = getIgnoreCase(langs, lang)
                if (!TextUtils.isEmpty(localeScheduled?.title)
                    && !TextUtils.isEmpty(localeScheduled?.body)
                ) {
                    textIsValid = true
                } else {
                    textIsValid = false
                }
            } else {
                textIsValid = false
            }
        }

        val textIsValid2 =
            !TextUtils.isEmpty(assets.getText(titleKey)) && !TextUtils.isEmpty(assets.getText(textKey))
        textIsValid =
            textIsValid || textIsValid2

        var giftValid = false
        val gifts = scheduled.gifts
        for (gift in gifts) {
            val gestureValid =
                verifyGift(assets, gift) || verifyBottle(assets, gift) || verifyGesture(
                    assets,
                    gift
                )
            giftValid = giftValid or gestureValid
        }

        return textIsValid && giftValid
    }

    /**
     * Returns an image name, not a URL, or "" for an unknown id or when there are no images. A
     * shared image list wins over the gendered one. Level -1 reads index 0, and levels past the
     * end clamp to the last entry, so level 5 over 3 images gives index 2.
     */
    fun getAchievementImage(
        assets: Assets,
        id: String?,
        level: Int,
        isMale: Boolean,
    ): String {
        val achievementData = assets.achievements[id]
        if (achievementData == null) {
            return ""
        }

        val media = achievementData.image
        val mediaGender = if (isMale) achievementData.image_male else achievementData.image_female

        val l = if (level == -1) 0 else level

        return if (media != null) {
            media[if (l >= media.size) media.size - 1 else l]
        } else if (mediaGender != null) {
            mediaGender[if (l >= mediaGender.size) mediaGender.size - 1 else l]
        } else {
            ""
        }
    }

    /**
     * Builds the dialog image url of an achievement image for the given level.
     * The shown player's gender is used, or the own gender when there is no player or [isNew] is set.
     */
    fun getAchievementImageUrl(
        bottle: Bottle,
        achievementId: String?,
        level: Int,
        isNew: Boolean,
    ): String {
        val info: OwnUserInfo = bottle.ownInfo
        val assets = bottle.assets
        val shared = bottle.playerHolder.player

        val imageName =
            getAchievementImage(assets, achievementId, level, if (shared == null || isNew) info.isMale else shared.male)
        // The Bottle is passed as the Context, so the dialog bundle is chosen by screen density.
        return getDlgImageUrl(bottle, assets, imageName)
    }

    /**
     * Same selection as getAchievementImage, applied to the vkMedia lists: the shared list first,
     * then the gendered one, with level -1 read as 0 and levels clamped to the last index.
     */
    fun getAchievementVkMedia(
        assets: Assets,
        id: String?,
        level: Int,
        isMale: Boolean,
    ): String {
        val achievementData = assets.achievements[id]
        if (achievementData == null) {
            return ""
        }
        val mediaUrl = achievementData.vkMedia
        val mediaUrlGender =
            if (isMale) achievementData.vkMediaMale else achievementData.vkMediaFemale

        val l = if (level == -1) 0 else level
        return if (mediaUrl != null) {
            mediaUrl[if (l >= mediaUrl.size) mediaUrl.size - 1 else l]
        } else if (mediaUrlGender != null) {
            mediaUrlGender[if (l >= mediaUrlGender.size) mediaUrlGender.size - 1 else l]
        } else {
            ""
        }
    }

    /**
     * Unknown ids throw IllegalArgumentException with the id as the message. Leveled names use a
     * per-level key, so id "x" at level 2 reads "achievement:x:name:2"; Locale.ROOT keeps the
     * digits ASCII. The text is then formatted for the given gender.
     */
    fun getAchievementName(assets: Assets, id: String?, level: Int, isMale: Boolean): String {
        val achievementData = assets.achievements[id]
            ?: throw IllegalArgumentException(id)

        val key = if (achievementData.name_depends_on_level) String.format(
            Locale.ROOT,
            "achievement:%s:name:%d",
            id,
            level
        ) else String.format(Locale.ROOT, "achievement:%s:name", id)
        return assets.getFormatString(key, isMale)
    }

    /**
     * Achievements without counters use the nolevel text. Others get the 0-based level shown as
     * level + 1, so level 0 appears as 1. An unknown id throws inside getAchievementName.
     */
    fun getAchievementShareText(assets: Assets, id: String?, level: Int, isMale: Boolean): String {
        val levels = getAchievementLevels(assets, id)

        val achievementName = getAchievementName(assets, id, level, isMale)

        val key = if (levels == -1) "achievement:share:nolevel" else "achievement:share:level"
        return assets.getFormatString(key, isMale, achievementName, level + 1)
    }

    /**
     * Fills the terms text with the counter for the given level. It uses the counter's translated
     * textual key when translate_counters is set, and its numeric value otherwise. A level outside
     * the counters, or an achievement with no counters, yields the unformatted text. Unknown ids
     * throw.
     */
    fun getAchievementTerm(assets: Assets, id: String?, level: Int): String {
        val achievementData = assets.achievements[id]
            ?: throw IllegalArgumentException(id)

        val key = String.format(Locale.ENGLISH, "achievement:%s:terms", id)

        val counters = achievementData.counters
        return if (counters != null && level in counters.indices && achievementData.translate_counters) {
            assets.getFormatString(key, assets.getText(counters[level]!!.textual))
        } else if (counters != null && level in counters.indices) {
            assets.getFormatString(key, counters[level]!!.numeric)
        } else {
            assets.getText(key)
        }
    }

    /**
     * Number of counter levels, or -1 when the id is unknown or the achievement has no counters.
     */
    fun getAchievementLevels(assets: Assets, id: String?): Int {
        val achievementData = assets.achievements[id] ?: return -1

        val counters = achievementData.counters
        if (counters != null) {
            return counters.size
        }
        return -1
    }

    /**
     * Lists the achievements visible at the given time on the current social network, skipping
     * "recorder" and entries without an id. Each carries its level count (-1 if unleveled) and its
     * since_ms.
     */
    fun getAllAchievements(bottle: Bottle, timestamp: Long): Array<Achievement> {
        val achievements: MutableList<Achievement> = ArrayList()

        val networkType: String = bottle.social.socialNetworkName.shorthand
        for (achievementData in bottle.assets.achievements.values) {
            if (TextUtils.equals(achievementData.id, "recorder")) continue

            if (achievementData.since_ms > timestamp) continue  // skip achievements added after the given timestamp

            val id = achievementData.id ?: continue

            if (achievementData.social != null && !achievementData.social!!.contains(
                    networkType
                )
            ) continue  // skip achievements that aren't supported by the current social network

            achievements.add(
                Achievement(
                    id,
                    getAchievementLevels(bottle.assets, achievementData.id),
                    achievementData.since_ms
                )
            )
        }

        return achievements.toTypedArray()
    }

    /**
     * Counts obtainable achievement steps using the same filters as getAllAchievements, except the
     * id check. An achievement with 3 counters adds 3 and one without counters adds 1, so together
     * they give 4.
     */
    fun getAchievementsNumber(bottle: Bottle, timestamp: Long): Int {
        val network = bottle.social.socialNetworkName
        var counter = 0
        for (achievementData in bottle.assets.achievements.values) {
            if (TextUtils.equals(achievementData.id, "recorder")) continue

            if (achievementData.since_ms > timestamp) continue  // skip achievements added after the given timestamp

            if (achievementData.social != null && !achievementData.social!!.contains(network.shorthand)) continue

            var counters: Int = getAchievementLevels(bottle.assets, achievementData.id)
            if (counters == -1) counters = 1 // for non-leveled achievements

            counter += counters
        }
        return counter
    }

    fun getAchievementMedia(
        assets: Assets,
        size: MediaSize,
        achievementId: String,
        lvl: Int?,
        isMale: Boolean,
    ): String {
        // Only "recorder" puts the level into its base name, so lvl 2 gives "recorder2". The final
        // URL is "achievements/<size>/<name>.png" with the name URL-encoded.
        val key: String = if ("recorder" == achievementId) {
            "recorder" + lvl
        } else {
            achievementId
        }
        val achievementData = assets.achievements[achievementId]

        // Unknown ids still get a URL built from the raw id. They are reported to the crash
        // tracker unless the id starts with "cup_".
        if (achievementData == null) {
            if (!achievementId.startsWith("cup_")) {
                crashtracker.log("achievementId: " + achievementId)
                crashtracker.record(Error("Unknown achievement"))
            }

            val url = Uri.parse(
                getMediaUrl(
                    assets,
                    String.format(
                        "achievements/%s/%s.png",
                        sizeToString(size),
                        URLEncoder.encode(achievementId, Charsets.UTF_8.name())
                    )
                )
            )
            return url.toString()
        }

        // genders
        var mediaName: String
        // Gendered names need both image variants: id "x" becomes "x_m" or "x_f".
        if (achievementData.image_male != null && achievementData.image_female != null) {
            mediaName = achievementId + "_" + (if (isMale) "m" else "f")
        } else {
            mediaName = key
        }

        // leveled images
        if (achievementData.image != null && achievementData.image!!.size > 1) {
            // More than one shared image means leveled media, which overrides the gendered name:
            // "x" at lvl 1 becomes "x1".
            mediaName = achievementId + lvl
        }

        val url = Uri.parse(
            getMediaUrl(
                assets,
                String.format(
                    "achievements/%s/%s.png",
                    sizeToString(size),
                    URLEncoder.encode(mediaName, Charsets.UTF_8.name())
                )
            )
        )
        return url.toString()
    }

    fun getTableImagePath(
        asset: Assets, size: Int, name: String, filesDir: File,
    ): File {
        return resolveResourcePath(filesDir, getTableImageUrl(asset, size, name))
    }

    /**
     * Image names get ".webp" appended; spine names in getTableSpineUrl are inserted unchanged.
     */
    fun getTableImageUrl(assets: Assets, size: Int, name: String): String {
        return getTableBundleUrlTemplate(assets, size).replace(
            "\${name}",
            "$name.webp"
        )
    }

    fun getTableSpinePath(
        asset: Assets,
        size: Int,
        name: String,
        filesDir: File,
    ): File {
        return resolveResourcePath(filesDir, getTableSpineUrl(asset, size, name))
    }

    fun getTableSpineUrl(assets: Assets, size: Int, spine: String): String {
        return getTableBundleUrlTemplate(assets, size).replace(
            "\${name}",
            spine
        )
    }

    /**
     * Picks the first table bundle whose size is at least the requested one, falling back to the
     * last bundle. With sizes 256, 512 and 1024, a request of 300 gives 512 and a request of 2000
     * gives 1024. The list order decides the pick. The list must not be empty, since the fallback
     * reads its last element.
     */
    fun getTableBundleUrlTemplate(assets: Assets, size: Int): String {
        val bundles = assets.serverData.assets.bundlesV2.table.toTypedArray()
        var result = bundles[bundles.size - 1]
        for (e in bundles) {
            if (size <= e.size) {
                result = e
                break
            }
        }
        return result.url
    }

    /**
     * The bottle serves as the Context for the density-based bundle choice.
     */
    fun getDlgImageUrl(bottle: Bottle, name: String): String {
        return getDlgBundleUrlTemplate(bottle, bottle.assets).replace(
            "\${name}",
            "$name.webp"
        )
    }

    fun getDlgImageUrl(context: Context, assets: Assets, name: String): String {
        return getDlgBundleUrlTemplate(context, assets).replace("\${name}", "$name.webp")
    }

    fun getSfxPath(asset: Assets, name: String, filesDir: File): File {
        return resolveResourcePath(filesDir, getSfxUrl(asset, name))
    }

    /**
     * Sound names go into the template as given, with no extension added.
     */
    fun getSfxUrl(assets: Assets, name: String): String {
        return getSfxTemplate(assets).replace("\${name}", name)
    }

    fun getSfxTemplate(assets: Assets): String {
        return assets.serverData.assets.sfxUrlV2
    }

    fun getAssetsJsonPath(assets: Assets, filesDir: File): File {
        val url = getAssetsJsonUrl(assets)
        return resolveResourcePath(filesDir, url)
    }

    /**
     * The lookahead replaces assets.json only where it is not already followed by .gz. A plain
     * assets.json URL therefore requests the compressed file, and a URL that already ends in .gz
     * is left alone.
     */
    fun getAssetsJsonUrl(assets: Assets): String {
        val url = getAssetsJsonTemplate(assets)
        return url.replace("assets.json(?!\\.gz)".toRegex(), "assets.json.gz")
    }

    fun getAssetsJsonTemplate(assets: Assets): String {
        return assets.serverData.assets.url
    }
    private fun getAssetLocale(bottle: Bottle): String {
        return bottle.assets.getSuitableLocale(bottle.social.locale)
    }
    /**
     * A null collection gives false, null items are skipped, and a null value matches nothing.
     */
    private fun containsIgnoreCase(collection: Collection<String?>?, value: String?): Boolean {
        if (collection == null) {
            return false
        }
        for (item in collection) {
            if (item != null && item.equals(value, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Tries the lower-cased key, then the upper-cased key, then a linear case-insensitive scan. A
     * query of "EN" finds an "en" entry on the first try, while a stored "En" is found only by the
     * scan. A null map or key returns null.
     */
    private fun <T> getIgnoreCase(map: Map<String, T>?, key: String?): T? {
        if (map == null || key == null) return null
        var result = map[key.lowercase(Locale.getDefault())]
        if (result == null) {
            result = map[key.uppercase(Locale.getDefault())]
        }
        if (result == null) {
            result = map.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value
        }
        return result
    }

    /**
     * Searches gifts, then gestures, then bottles; an id present in more than one map resolves to
     * the first match.
     */
    fun getStoreGood(assets: Assets, id: String?): StoreGoods? {
        val good = assets.gifts[id]

        if (good != null) {
            return good
        }

        val gestureGood = assets.gestures[id]
        if (gestureGood != null) {
            return gestureGood
        }

        val bottleGood = assets.bottles[id]
        if (bottleGood != null) {
            return bottleGood
        }
        return null
    }

    /**
     * URL of "gifts/<size>/<id>.png" in the media template, with the id URL-encoded.
     */
    fun getGiftMedia(assets: Assets, size: MediaSize, giftId: String?): String {
        val url = Uri.parse(
            getMediaUrl(
                assets,
                String.format(
                    "gifts/%s/%s.png",
                    sizeToString(size),
                    URLEncoder.encode(giftId, Charsets.UTF_8.name())
                )
            )
        )
        return url.toString()
    }

    /**
     * Returns null instead of throwing for a negative or out-of-range league index.
     */
    fun getLeagueData(assets: Assets, league: Int): AssetsData.LeagueData? {
        return if (league >= 0 && assets.leagues.size > league) assets.leagues[league] else null
    }

    /**
     * Every check is combined with `and`, which does not short-circuit, so all checks run even
     * after one fails. Without a player, the player's birthday is 0 and its VIP flag is false.
     * Rules tied to the other player then fail, except the birthday, vip and user rules, which the
     * own user can also meet.
     */
    fun verifyGoods(bottle: Bottle, goods: StoreGoods, player: User?, ownInfo: OwnUserInfo): Boolean {
        val assets: Assets = bottle.assets
        val owner: User = ownInfo.user

        val uB: Long
        val oB = owner.birthday_ts

        val pVip: Boolean
        if (player != null) {
            uB = player.birthday_ts
            pVip = player.vip
        } else {
            uB = 0L
            pVip = false
        }

        var result = true

        // check localized string
        result = result and (!TextUtils.isEmpty(assets.getText(goods.storeName))
                and !TextUtils.isEmpty(assets.getText(goods.chatMessage)))

        // check birthday
        result = result and (!goods.birthday || (bottle.timeUtils.isBirthdayTime(oB) || bottle.timeUtils.isBirthdayTime(
            uB
        )))
        result = result and (!goods.birthday_s || bottle.timeUtils.isBirthdayTime(oB))
        result =
            result and (!goods.birthday_r || player != null && bottle.timeUtils.isBirthdayTime(uB))

        // check vip products
        if (bottle.storeManager.assetsHelper.vipProducts.isEmpty()) {
            val oVip = owner.vip

            result = result and (!goods.vip || oVip || pVip)
            result = result and (!goods.vip_s || oVip)
        }
        result = result and (!goods.vip_r || (player != null && pVip))

        // check user id
        result = result and (goods.user == null || goods.user!!.contains(owner.id) || (player != null && goods.user!!.contains(
            player.id
        )))
        result = result and (goods.user_s == null || goods.user_s!!.contains(owner.id))
        result = result and (goods.user_r == null || (player != null && goods.user_r!!.contains(
            player.id
        )))

        // check social
        result =
            result and (goods.social == null || goods.social!!.contains(bottle.social.socialNetworkName.shorthand))

        // check platform
        result = result and (goods.platform == null || goods.platform!!.contains("android"))

        // check price
        val realPrice: Int = goods.realPrice
        // Only positive real prices are checked, against the own real gold; a price of 0 or less
        // passes.
        if (realPrice > 0) {
            result = result and (realPrice <= ownInfo.goldReal)
        }

        // check league_s
        val league_s = goods.league_s
        val myLeagueState = ownInfo.leagueModel.leagueState
        val maxLeague = ownInfo.maxLeague

        // A league_s of 0 means no league requirement. Otherwise the own league state must be
        // known, and league_s must be at most maxLeague and a valid league index. With league_s 2,
        // maxLeague 3 and 5 leagues it passes; with maxLeague 1 it fails.
        result =
            result and (league_s == 0 || (myLeagueState != LeagueState.UNDEFINED && league_s <= maxLeague && league_s < assets.leagues.size))

        return result
    }

    /**
     * A bottle needs an entry plus non-empty "bottle:<type>:chat" and store-name texts.
     */
    fun verifyBottle(assets: Assets, bottleType: String?): Boolean {
        val bottle = assets.bottles[bottleType]
        return bottle != null && !TextUtils.isEmpty(
            assets.getText(
                String.format(
                    "bottle:%s:chat",
                    bottleType
                )
            )
        ) && !TextUtils.isEmpty(assets.getText(bottle.storeName))
    }

    fun verifyGesture(assets: Assets, gestureType: String?): Boolean {
        val gesture = assets.gestures[gestureType]
        return gesture != null && !TextUtils.isEmpty(assets.getText(gesture.storeName))
    }

    fun verifyGift(assets: Assets, giftType: String): Boolean {
        val gift = assets.gifts[giftType]
        return gift != null && verifyGift(assets, gift)
    }

    /**
     * Besides non-empty store-name and chat texts, the gift's stick point must not be in
     * AvaGiftMessage.NOT_SUPPORTED_STICK_POINTS.
     */
    fun verifyGift(assets: Assets, giftStoreData: GiftStoreData): Boolean {
        return (!TextUtils.isEmpty(assets.getText(giftStoreData.storeName))
                && !TextUtils.isEmpty(assets.getText(giftStoreData.chatMessage))
                && !AvaGiftMessage.NOT_SUPPORTED_STICK_POINTS.contains(giftStoreData.stickPoint))
    }

    /**
     * Checks that the name text exists, using the level key when the name depends on the level.
     * The text is formatted only with true as the gender flag.
     */
    fun verifyAchievement(assets: Assets, msg: AchievementMessage): Boolean {
        val data = assets.achievements[msg.achievement_id] ?: return false

        var key = String.format(Locale.ROOT, "achievement:%s:name", msg.achievement_id)
        if (data.name_depends_on_level) {
            key = String.format(Locale.ROOT, "achievement:%s:name:%d", msg.achievement_id, msg.level)
        }
        val achievementName = assets.getFormatString(key, true)
        return !TextUtils.isEmpty(achievementName)
    }

    /**
     * Inserts the relative media path into the ${name} placeholder of the media template.
     */
    private fun getMediaUrl(assets: Assets, name: String): String {
        return assets.serverData.assets.mediaUrlV2.replace("\${name}", name)
    }

    /**
     * Picks the first dialog bundle whose dpr is at least the screen density, else the last
     * bundle. At density 2.0 with dprs 1, 2 and 3 it picks dpr 2; at 3.5 it picks the last. The
     * list must not be empty.
     */
    private fun getDlgBundleUrlTemplate(context: Context, assets: Assets): String {
        val dpr = context.resources.displayMetrics.density
        val bundles = assets.serverData.assets.bundlesV2.dlg.toTypedArray()
        var result = bundles[bundles.size - 1]
        for (bundle in bundles) {
            if (dpr <= bundle.dpr) {
                result = bundle
                break
            }
        }
        return result.url
    }

    /**
     * Maps each size to the folder name used in media paths.
     */
    private fun sizeToString(size: MediaSize): String {
        val result = when (size) {
            MediaSize.SMALL -> "128x128"
            MediaSize.MEDIUM -> "492x364"
            MediaSize.LARGE -> "512x512"
        }
        return result
    }

    /**
     * Keeps only the URL path, dropping scheme, host and query, and replaces every ".webp" with
     * ".png". A URL whose path is /a/b/c.webp therefore maps to rootDirectory/a/b/c.png.
     */
    private fun resolveResourcePath(rootDirectory: File, url: String): File {
        val uri = Uri.parse(url)
        val path = uri.pathSegments.joinToString("/").replace(".webp", ".png")
        return rootDirectory.resolve(path)
    }
}
