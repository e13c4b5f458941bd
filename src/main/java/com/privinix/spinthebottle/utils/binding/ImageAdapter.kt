/*
 * Binding helpers that load and adjust images. Asset art goes through loadImage, a Picasso request
 * for the dialog image URL that AssetUtils builds. User photos go through loadPhoto to the profile
 * utilities of the Bottle context, each with one of the TagTransformation instances this adapter
 * holds. Missing asset entries fall back to placeholders or leave the view unchanged, and the
 * remaining methods set layout params, filters, resources or progress values directly.
 */
package com.privinix.spinthebottle.utils.binding

import android.content.Context
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.ChangeGameItem
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.image.RotateTranformation
import com.privinix.spinthebottle.utils.image.TagTransformation
import com.privinix.spinthebottle.utils.inflate
import com.privinix.spinthebottle.view.DjProgressView
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import kotlin.math.roundToInt

class ImageAdapter(
        private val context: Context,
        private val assets: Assets,
        private val utils: Utils
) {
    private val res: Resources = context.resources

    /**
     * Callers add placeholders, transforms and the target; fading is disabled for all of them.
     */
    @Suppress("SameParameterValue")
    private fun loadImage(imageName: String) = Picasso.get()
            .load(AssetUtils.getDlgImageUrl(context, assets, imageName))
            .noFade()

    /**
     * The context must be a Bottle, otherwise the cast throws ClassCastException.
     */
    private fun loadPhoto(
            view: ImageView, url: String?, userId: String?, @DrawableRes placeholderId: Int,
            tagTransformation: TagTransformation
    ) {
        (context as Bottle).profileUtils.loadPhoto(view, url, userId, placeholderId, tagTransformation)
    }

    /**
     * DJ and VJ avatars share the default photo placeholder and the dj tag.
     */
    private fun setMediaAvatar(imageView: ImageView, photoUrl: String?, userId: String?) {
        loadPhoto(imageView, photoUrl, userId, R.drawable.ui_default_photo, djTag)
    }

    /**
     * Created once per adapter and reused for every photo or preview load.
     */
    private val friendTag = TagTransformation(FRIEND_TAG)
    private val djTag = TagTransformation(DJ_TAG)
    private val profileTag = TagTransformation(PROFILE_TAG)
    private val videoPreviewTag = TagTransformation(VIDEO_PREVIEW_TAG)

    /**
     * Rebuilds the row from scratch. any stops at the first true result, so the first id missing
     * from assets.gifts ends the loop: ids a, missing, b add only a's item. Each added item gets
     * wrap-content width, new_gift_size height, an optional lock and a click toast.
     */
    fun giftListInitializer(layout: FlexboxLayout, gifts: Array<String>, withLock: Boolean) {
        layout.removeAllViewsInLayout()
        val itemSize = res.getDimensionPixelSize(R.dimen.new_gift_size)
        // Stops at the first gift that is missing from the assets
        gifts.any { itemId ->
            val itemView = layout.context.inflate(R.layout.league_prize_gift, layout)
            itemView.setOnClickListener { v -> Toast.makeText(v.context, assets.getText("dlg:level_up:content5"), Toast.LENGTH_LONG).show() }
            val gift = assets.gifts[itemId] ?: return@any true
            setGiftStoreImage(itemView.findViewById(R.id.image), gift.storeImage)
            itemView.findViewById<View>(R.id.lock).visibility = if (withLock) View.VISIBLE else View.GONE
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemSize)
            layout.addView(itemView, -1)
            false
        }
    }

    /**
     * A null side keeps its margin; a given value is written to both the relative and the absolute
     * field. Params that are not MarginLayoutParams throw ClassCastException.
     */
    fun marginer(imageView: ImageView, customLeft: Int?, customRight: Int?) {
        val layoutParams: ViewGroup.MarginLayoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        if (customLeft != null) {
            layoutParams.marginStart = customLeft
            layoutParams.leftMargin = customLeft
        }
        if (customRight != null) {
            layoutParams.marginEnd = customRight
            layoutParams.rightMargin = customRight
        }
        imageView.layoutParams = layoutParams
    }

    /**
     * Sizes are in pixels; reassigning the params makes the view re-measure.
     */
    fun resizer(imageView: ImageView, newWidth: Int, newHeight: Int) {
        val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
        layoutParams.height = newHeight
        layoutParams.width = newWidth
        imageView.layoutParams = layoutParams
    }

    fun setDjAvatar(imageView: ImageView, photoUrl: String?, userId: String?) {
        setMediaAvatar(imageView, photoUrl, userId)
    }

    fun setDownloadUrl(view: ImageView, downloadUrl: String) {
        Picasso.get().load(downloadUrl).noFade().into(view)
    }

    /**
     * An unknown frame name shows the placeholder. A preview loads the frame image scaled to 0.64
     * of its size times density, so 100x50 at density 2 becomes 128x64; otherwise storeImage_v2 is
     * loaded without a resize.
     */
    fun setFrameStoreImage(imageView: ImageView, name: String?, placeholder: Drawable?, isPreview: Boolean = false) {
        val frame = assets.frames[name] ?: return imageView.setImageDrawable(placeholder)
        if (isPreview) {
            // An unknown image size loads the image without a resize.
            val realSize = utils.getImageSize(frame.image)
                    ?: return loadImage(frame.image).into(imageView)
            val density = res.displayMetrics.density
            loadImage(frame.image).resize(
                    (realSize.width() * density * 0.64f).toInt(),
                    (realSize.height() * density * 0.64f).toInt()
            ).into(imageView)
        } else {
            loadImage(frame.storeImage_v2).into(imageView)
        }
    }

    /**
     * Without a photo URL, shows the bottle on the table background, padded by 4dp plus 2px on the
     * left and top, e.g. 8px and 10px at density 2. With a photo it clears that background and
     * padding, since the same view may have shown the bottle, and loads the photo with the friend
     * tag.
     */
    fun setGameAvatar(imageView: ImageView, gameItem: ChangeGameItem) {
        val photoUrl: String? = gameItem.getUserPhoto()
        val bottle = gameItem.getBottle()

        if (photoUrl == null) {
            imageView.setBackgroundResource(R.drawable.ic_table_icon)

            // Falls back to the standard bottle when no matching drawable exists
            val identifier = imageView.resources.getIdentifier("b_$bottle", "drawable", context.packageName)

            if (identifier != 0)
                imageView.setImageResource(identifier)
            else
                imageView.setImageResource(R.drawable.b_standart)

            val padding = (imageView.resources.displayMetrics.density * 4).roundToInt()

            imageView.setPadding(padding + 2, padding + 2, padding, padding)
            return
        }

        imageView.background = null
        imageView.setPadding(0, 0, 0, 0)
        setGameAvatar(imageView, photoUrl, null)
    }

    /**
     * A null or empty name leaves the view unchanged. The prefix picks the placeholder and error
     * drawables, and bottles are also rotated 45 degrees. A name with none of the three prefixes
     * loads nothing, and the chosen request gets noFade and the target after the when.
     */
    fun setGiftStoreImage(imageView: ImageView?, giftImage: String?) {
        if (giftImage.isNullOrEmpty()) return
        when {
            giftImage.startsWith(GIFT_PREFIX) -> {
                loadImage(giftImage)
                        .placeholder(R.drawable.ui_store_loadgift)
                        .error(R.drawable.ui_store_loadgift)
            }
            giftImage.startsWith(BOTTLE_PREFIX) -> {
                loadImage(giftImage)
                        .transform(RotateTranformation(45f))
                        .placeholder(R.drawable.ui_store_loadbottle)
                        .error(R.drawable.ui_store_loadbottle)
            }
            giftImage.startsWith(GESTURE_PREFIX) -> {
                loadImage(giftImage)
                        .placeholder(R.drawable.ui_store_loadgesture)
                        .error(R.drawable.ui_store_loadgesture)
            }
            else -> return
        }.noFade()
                .into(imageView)
    }

    /**
     * true applies the Utils.GRAYSCALE colour matrix; false removes any filter.
     */
    fun setGrayFilter(imageView: ImageView, grayFilter: Boolean) {
        imageView.colorFilter = if (grayFilter) ColorMatrixColorFilter(ColorMatrix(Utils.GRAYSCALE)) else null
    }

    fun setImageResource(imageView: ImageView, @DrawableRes src: Int) {
        imageView.setImageResource(src)
    }

    /**
     * A null league, or one without league data, leaves the view unchanged.
     */
    fun setLeagueCupImage(imageView: ImageView?, league: Int?) {
        league ?: return
        val leagueData = AssetUtils.getLeagueData(assets, league)
        if (leagueData != null) loadImage(leagueData.image).into(imageView)
    }

    fun setLeaguesCupImage(imageView: ImageView?, league: Int) {
        val leagueData = AssetUtils.getLeagueData(assets, league) ?: return
        loadImage(leagueData.image).into(imageView)
    }

    /**
     * djLvl is clamped to -1..6 and shifted to an index 0..7, and the drawable number is index +
     * 1: djLvl 3 gives ui_music_player_5, 10 gives _8 and -5 gives _1. A missing drawable yields
     * identifier 0 and the image stays as it was.
     */
    fun setPlayerSkin(imageView: ImageView, djLvl: Int) {
        val index = djLvl.coerceAtLeast(-1).coerceAtMost(6) - (-1) // convert to indices (coerced in range 0..7)
        val identifier = res.getIdentifier("$PLAYER_SKIN_PREFIX${index + 1}", "drawable", imageView.context.packageName)
        if (identifier > 0) imageView.setImageResource(identifier)
    }

    fun setProfilePhoto(imageView: ImageView, photoUrl: String?, userId: String?) {
        loadPhoto(imageView, photoUrl, userId, R.drawable.profile_photo_placeholder, profileTag)
    }

    /**
     * Same loading path as the profile photo, but with the friend tag.
     */
    fun setGameAvatar(imageView: ImageView, photoUrl: String?, userId: String?) {
        loadPhoto(imageView, photoUrl, userId, R.drawable.profile_photo_placeholder, friendTag)
    }

    /**
     * A redraw is requested after each value change.
     */
    fun setSongLoading(djView: DjProgressView, loading: Float) {
        djView.setLoading(loading)
        djView.invalidate()
    }

    fun setSongProgress(djView: DjProgressView, progress: Float) {
        djView.setProgress(progress)
        djView.invalidate()
    }

    fun setStoneStoreImage(imageView: ImageView, name: String?, placeholder: Drawable?, isPreview: Boolean = false) {
        val stone = assets.stones[name] ?: return imageView.setImageDrawable(placeholder)
        val url = if (isPreview) stone.image else stone.storeImage
        loadImage(url).into(imageView)
    }

    fun setVideoPreview(imageView: ImageView, previewUrl: String?) {
        Picasso.get().load(previewUrl).transform(videoPreviewTag).into(imageView)
    }

    fun setVjAvatar(imageView: ImageView, photoUrl: String?, userId: String?) {
        setMediaAvatar(imageView, photoUrl, userId)
    }

    /**
     * The prefixes choose the loading branch in setGiftStoreImage; the public tag strings are the
     * values passed to TagTransformation.
     */
    companion object {
        private const val BOTTLE_PREFIX = "b_"
        private const val GIFT_PREFIX = "g_"
        private const val GESTURE_PREFIX = "ges_"
        private const val PLAYER_SKIN_PREFIX = "ui_music_player_"

        const val DJ_TAG = "dj"
        const val FRIEND_TAG = "friend"
        const val PLAYER_TAG = "player"
        const val KICKOUT_TAG = "kickout"
        const val KICKOUT_INFO_TAG = "kickout_info"
        const val PROFILE_TAG = "profile"
        const val VIDEO_PREVIEW_TAG = "videoPreview"
    }
}
