package com.privinix.spinthebottle.databinding

import android.app.Application
import android.graphics.Rect
import android.util.Size
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.fragment.ResizeManager
import com.privinix.spinthebottle.fragment.TutorialResizeHandler
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mapper = com.privinix.spinthebottle.DataBinderMapperImpl()

    /** Layout tags, including the orientation variant and the loading screen the mapper now registers. */
    @Test
    fun tagsMapBackToTheirLayouts() {
        assertEquals(R.layout.fragment_loading, mapper.getLayoutId("layout/fragment_loading_0"))
        assertEquals(R.layout.fragment_login, mapper.getLayoutId("layout-port/fragment_login_0"))
        assertEquals(0, mapper.getLayoutId("layout/no_such_layout_0"))
        assertEquals(0, mapper.getLayoutId(null))
    }

    /** A view of a known layout with another layout's tag is refused; an unknown layout is left to other mappers. */
    @Test
    fun aWrongTagIsRefusedAndAnUnknownLayoutIsNotBound() {
        val view = View(context).apply { tag = "layout/fragment_table_0" }
        val error = assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, view, R.layout.fragment_loading)
        }
        assertTrue(error.message!!.contains("fragment_loading"))
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1))
    }

    /** Variable ids are named as BR names them, so setVariable by BR id reaches the binding's setter. */
    @Test
    fun variableIdsAgreeWithBr() {
        assertEquals("status", mapper.convertBrIdToString(BR.status))
        assertEquals("playerModel", mapper.convertBrIdToString(BR.playerModel))
        assertEquals("win", mapper.convertBrIdToString(BR.win))
    }

    /** DataBindingUtil finds the app's mapper and builds the VIP page binding over its layout's views. */
    @Test
    fun dataBindingUtilInflatesTheVipPage() {
        val binding = DataBindingUtil.inflate<VipDescriptionItemBinding>(
            LayoutInflater.from(context), R.layout.vip_description_item, null, false
        )
        assertTrue(binding is VipDescriptionItemBindingImpl)
        assertNotNull(binding.image)
        assertNotNull(binding.description)
        assertEquals(binding, DataBindingUtil.getBinding<VipDescriptionItemBinding>(binding.root))
    }

    /** In landscape the tutorial's gift panel takes the window's width beside the table. */
    @Test
    @Config(application = Bottle::class, qualifiers = "land")
    fun theTutorialsGiftPanelFillsTheWidthBesideTheTable() {
        val bottle = context as Bottle
        val binding = FragmentTutorialBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)), FrameLayout(context), false)
        bottle.tutorialModel.step = 4f
        TutorialResizeHandler(context.resources, bottle.tutorialModel, bottle.gdxGame, binding)
            .refreshLayouts(ResizeManager.Companion.SafeArea(Rect(), Rect()), Size(2340, 1080))
        assertEquals(2340 - binding.table.layoutParams.width, binding.gifts.layoutParams.width)
    }

    /**
     * Every layout the mapper knows, in each folder the resources pick (land, port, sw350dp, sw350dp-port),
     * inflates through DataBindingUtil to that folder's binding class with every view it exposes found.
     */
    @Test
    @Config(application = Bottle::class)
    fun everyMappedLayoutInflatesToItsBinding() {
        val lookup = mapper.javaClass.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP").apply { isAccessible = true }.get(null) as SparseIntArray
        val camel = { s: String -> s.split('_', '-').joinToString("") { it.replaceFirstChar(Char::uppercase) } }
        val failures = mutableListOf<String>()
        for (qualifiers in listOf("land", "port", "sw360dp-land", "sw360dp-port")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
            for (i in 0 until lookup.size()) {
                // e.g. res/layout-sw350dp-port-v13/audio_player_layout.xml -> AudioPlayerLayoutBindingSw350dpPortImpl
                val (folder, file) = TypedValue().also { context.resources.getValue(lookup.keyAt(i), it, true) }.string.split('/').drop(1)
                val expected = camel(file.removeSuffix(".xml")) + "Binding" + camel(folder.replace(Regex("-v\\d+$"), "").removePrefix("layout")) + "Impl"
                runCatching {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, lookup.keyAt(i), null, false)
                    assertEquals(expected, binding.javaClass.simpleName)
                    // playerFullLayout (the side player) is only in the variants that include it
                    assertEquals(emptyList<String>(), binding.javaClass.fields.filter {
                        !Modifier.isStatic(it.modifiers) && it.get(binding) == null && it.name != "playerFullLayout"
                    }.map { it.name })
                }.onFailure { failures += "$qualifiers $file: $it" }
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
