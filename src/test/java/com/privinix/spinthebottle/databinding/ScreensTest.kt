package com.privinix.spinthebottle.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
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
}
