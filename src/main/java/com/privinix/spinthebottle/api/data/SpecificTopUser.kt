/*
 * Wraps one leaderboard entry for a single ranking category, where each subclass picks which
 * OverallTopUser field is the score and supplies its icon, color resource and icon scale. The
 * shared methods turn that choice into display text: getTopName builds a rank-prefixed name with
 * bold styling, and getTopsScore puts an icon span in front of the score split into thousands.
 * onClick makes the entry's user the current player and then opens that user's game profile.
 */
package com.privinix.spinthebottle.api.data

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.synthetic.OffTablePlayer
import com.privinix.spinthebottle.utils.pickColor

sealed class SpecificTopUser(
    val user: OverallTopUser,
    val rank: Int,
    val own: Boolean
) {
    class PriceTopUser(user: OverallTopUser, rank: Int, own: Boolean) :
        SpecificTopUser(user, rank, own) {
        override val score: Int = user.price
        override val icon: Int = R.drawable.ic_top_heart
        override val scoreColor: Int = R.color.price_top
    }

    class DjTopUser(user: OverallTopUser, rank: Int, own: Boolean) :
        SpecificTopUser(user, rank, own) {
        override val score: Int = user.dj_score
        override val icon: Int = R.drawable.ic_top_music
        override val scoreColor: Int = R.color.dj_top
    }

    class HaremPriceTopUser(user: OverallTopUser, rank: Int, own: Boolean) :
        SpecificTopUser(user, rank, own) {
        override val score: Int = user.harem_price
        override val icon: Int = R.drawable.ic_top_most_expensive
        override val scoreColor: Int = R.color.harem_top
    }

    class KissTopUser(user: OverallTopUser, rank: Int, own: Boolean) :
        SpecificTopUser(user, rank, own) {
        override val score: Int = user.total_kisses
        override val icon: Int = R.drawable.ic_top_kiss
        override val scoreColor: Int = R.color.kiss_top
    }

    class GesturesTopUser(user: OverallTopUser, rank: Int, own: Boolean) :
        SpecificTopUser(user, rank, own) {
        override val score: Int = user.gestures
        override val icon: Int = R.drawable.ic_token
        override val scoreColor: Int = R.color.gesture_top
        override val iconScale: Float = 1.28f
    }

    abstract val score: Int
    @get:DrawableRes
    abstract val icon: Int
    @get:ColorRes
    abstract val scoreColor: Int
    /**
     * Only GesturesTopUser overrides this, so every other category draws its icon at scale 1.
     */
    open val iconScale = 1f

    /**
     * Resolves the subclass's color resource through the view's context, so the result is a color
     * value, not a resource id.
     */
    fun getColor(view: View): Int {
        return view.context.pickColor(scoreColor)
    }

    fun getTopName(): CharSequence {
        val spb = SpannableStringBuilder()
        // A single span object is reused, and Android moves an already attached span instead of
        // adding a second one, so the second setSpan widens the same bold range.
        val boldAppearance = TextAppearanceSpan(null, Typeface.BOLD, -1, null, null)
        // Rank 0 or below gets no number prefix; rank 7 gives "7. " in bold with the name left
        // plain.
        if (rank > 0) {
            spb.append(rank.toString()).append(". ")
            spb.setSpan(boldAppearance, 0, spb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spb.append(user.name)
        // Ranks up to 3 bold the whole line, for example "2. Ann". Rank 0 also passes this test,
        // so a bare name ends up bold too.
        if (rank <= 3) spb.setSpan(
            boldAppearance,
            0,
            spb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spb
    }

    fun getTopsScore(view: View): CharSequence {
        // Needs the application context to be Bottle, or the cast throws ClassCastException.
        val app = view.context.applicationContext as Bottle
        val metrics = app.resources.displayMetrics

        // The last argument is 7dp in pixels, for example 14px at density 2.0.
        val icon = app.utils.createIconSpan(icon, iconScale, 0f, 0f, 7 * metrics.density)
        // The single space is only a carrier character for the icon span, which then sits in front
        // of the score text.
        val emptySpace = SpannableString(" ")
        emptySpace.setSpan(icon, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val res = SpannableStringBuilder(emptySpace).append(app.utils.splitThousands(score))
        return res
    }

    fun onClick(view: View) {
        val app = view.context.applicationContext as Bottle
        // A player already found by id is preferred; otherwise the top entry is wrapped as an
        // OffTablePlayer. It is assigned before the profile opens.
        app.playerHolder.player = app.playerModels.findPlayer(user.id) ?: OffTablePlayer(user)
        app.profileUtils.openGameProfile(user.id, true)
    }
}
