/*
 * Builds the auth entry's dependencies: a new router and process mapper on each call, a resource
 * mapper over the given context, and a fragment factory fed from a class-keyed map of fragment
 * providers.
 */
package ru.evtatia.sdk.auth.di.auth

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Provider
import ru.evtatia.sdk.auth.di.ActivityFragmentFactory
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.router.auth.AuthProcessMapperImpl
import ru.evtatia.sdk.auth.router.auth.AuthRouterImpl
import ru.evtatia.sdk.auth.utils.ResourceMapper

class AuthEntryModule {

    fun provideRouter(): Router = AuthRouterImpl()

    fun provideProcessMapper(): ProcessMapper = AuthProcessMapperImpl()

    fun provideFailureMapper(context: Context) = ResourceMapper(context)

    fun providesAuthEntryActivityFragmentFactory(fragments: @JvmSuppressWildcards Map<Class<*>, Provider<Fragment>>) =
        ActivityFragmentFactory(
            fragments = fragments,
            skipInterceptFragments = setOf(NavHostFragment::class.java),
            logWarning = WarningLogger
        )
}
