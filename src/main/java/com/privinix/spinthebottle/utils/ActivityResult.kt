package com.privinix.spinthebottle.utils

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * An activity result kept until a fragment can take it.
 */
class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) {
    @Suppress("DEPRECATION")
    fun applyToFragment(fragment: Fragment) = fragment.onActivityResult(requestCode, resultCode, data)
}
