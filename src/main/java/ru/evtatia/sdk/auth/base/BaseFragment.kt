package ru.evtatia.sdk.auth.base

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions

/** The base of the fragments that host the auth screens. */
abstract class BaseFragment : Fragment() {

    companion object {
        /** How one auth screen opens another: a screen already on top is not opened twice. */
        val navOptions: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
    }
}
