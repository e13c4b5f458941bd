/*
 * Supplies the router, process mapper, resource mapper and fragment factory for the account entry.
 * Each call builds a new object.
 */
package ru.evtatia.sdk.auth.di.account

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Provider
import ru.evtatia.sdk.auth.di.ActivityFragmentFactory
import ru.evtatia.sdk.auth.di.auth.WarningLogger
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.router.auth.AuthProcessMapperImpl
import ru.evtatia.sdk.auth.router.auth.AuthRouterImpl
import ru.evtatia.sdk.auth.utils.ResourceMapper

/** What the account entry (the passport screens) is built with; the same parts as the auth entry. */
class AccountEntryModule {

    fun provideRouter(): Router = AuthRouterImpl()

    fun provideProcessMapper(): ProcessMapper = AuthProcessMapperImpl()

    /**
     * Each ResourceMapper is bound to the Context passed in.
     */
    fun provideFailureMapper(context: Context) = ResourceMapper(context)

    fun providesAuthEntryActivityFragmentFactory(fragments: @JvmSuppressWildcards Map<Class<*>, Provider<Fragment>>) =
        ActivityFragmentFactory(
            fragments = fragments,
            skipInterceptFragments = setOf(NavHostFragment::class.java),
            logWarning = WarningLogger,
        )
}
