/*
 * Checks that resource ids written into the code as plain integers still name the resources their
 * call sites expect. Robolectric loads the app's merged resources under a plain Application, so
 * none of the game's own startup runs. Each map entry pairs one integer with a "type/entry"
 * string. The loop compares that string against what Resources reports for the integer. If
 * resource ids are reassigned, the affected entry's assertion fails and names the resource that
 * was expected.
 */
package com.privinix.spinthebottle.res

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    /**
     * These are the resources of that Application; getResourceTypeName and getResourceEntryName
     * below read the id table through it.
     */
    private val res = RuntimeEnvironment.getApplication().resources

    /** The resource ids that the game's code writes as numbers, and what each place expects there. */
    @Test
    fun idsWrittenAsNumbersResolveToTheResourcesTheirCodeExpects() {
        // Keys are the literal ids and values the expected "type/entry" strings, grouped under
        // comments naming the code that holds each number. mapOf keeps only the last pair for a
        // repeated key, so a duplicated id would silently drop a check.
        val literals = mapOf(
            // ContentModel.Content (layoutRes, layoutId)
            2131361837 to "layout/content_gifts_plain", 2131230907 to "id/gifts_content",
            2131361836 to "layout/content_generic", 2131231159 to "id/video_content",
            2131230974 to "id/music_content", 2131230773 to "id/bottles_content", 2131230896 to "id/friends_content",
            2131361838 to "layout/content_profile", 2131231031 to "id/profile_content",
            2131361835 to "layout/content_achievements", 2131230726 to "id/achievement_content",
            2131361839 to "layout/content_single_achv", 2131231089 to "id/single_achievement_content",
            // Lifecycle.kt
            2131099941 to "dimen/table_padding_left", 2131099942 to "dimen/table_padding_top",
            // ChatAdapter.java
            2131034183 to "color/chat_message_own", 2131034174 to "color/chat_achievement",
            2131361829 to "layout/chat_message", 2131361924 to "layout/system_message",
            2131361820 to "layout/action_message", 2131361854 to "layout/empty",
            2131165523 to "drawable/ui_chat_icon_bottle", 2131165524 to "drawable/ui_chat_icon_crown",
            2131165525 to "drawable/ui_chat_icon_gift", 2131165526 to "drawable/ui_chat_icon_harem_busy",
            2131165527 to "drawable/ui_chat_icon_harem_free", 2131165528 to "drawable/ui_chat_icon_kiss",
            2131165529 to "drawable/ui_chat_icon_lid", 2131165530 to "drawable/ui_chat_icon_music",
            2131165531 to "drawable/ui_chat_icon_question", 2131165589 to "drawable/ui_store_heart",
            // LoginFragment.java
            2131361859 to "layout/fragment_login", 2131558516 to "string/login_title",
            2131099860 to "dimen/login_logo_translate_y", 2131099857 to "dimen/login_buttons_translate_x",
            // ContentProfileBindingImpl
            2131230771 to "id/body_scroll", 2131230770 to "id/body", 2131230939 to "id/kiss_icon",
            2131230851 to "id/dj_icon", 2131230909 to "id/harem_border_bottom",
            2131165389 to "drawable/harem_buy_button_disabled", 2131165388 to "drawable/harem_buy_button",
            2131165289 to "drawable/action_gift_bg", 2131165290 to "drawable/action_message_bg",
            2131165288 to "drawable/action_disabled_bg",
            2131165574 to "drawable/ui_profile_ribbon_vip", 2131165573 to "drawable/ui_profile_ribbon_top",
            2131099991 to "dimen/profile_photo_top_margin_no_status", 2131099809 to "dimen/profile_top_margin",
            2131099901 to "dimen/profile_harem_top_margin_vip",
            2130968580 to "bool/profile_justify_actions", 2130968581 to "bool/profile_justify_actions_alt",
            // VideoItemBindingImpl, ContentAchievementsBinding(Impl), TableGiftBinding, AudioPlayerLayoutBindingSw350dpPortImpl
            2131165542 to "drawable/ui_video_star_active", 2131165540 to "drawable/ui_video_star",
            2131230830 to "id/counter", 2131361925 to "layout/table_gift", 2131361825 to "layout/audio_player_side_layout",
        )
        // The two names are joined with "/" to match the map's format, so the layout named
        // content_generic gives "layout/content_generic". An id that is absent from the table
        // makes the Resources calls throw instead of failing the assertion.
        literals.forEach { (id, expected) ->
            assertEquals(expected, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id))
        }
    }
}
