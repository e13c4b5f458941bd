package com.privinix.spinthebottle.view

import android.content.Context
import android.util.AttributeSet

/**
 * Body of the profile popup (popup_profile's popup_body); rounded like the other popup bodies.
 */
class ProfilePopupLayout(context: Context, attrs: AttributeSet) : RoundedLayout(context, attrs)
