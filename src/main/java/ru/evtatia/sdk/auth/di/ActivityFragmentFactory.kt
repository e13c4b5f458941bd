package ru.evtatia.sdk.auth.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

/**
 * Creates the fragments of an auth activity from their injected [fragments] providers. A fragment
 * without a provider is created the plain way; unless it is one of [skipInterceptFragments] (such
 * as the navigation host) that is logged as a warning, since it will miss its dependencies.
 */
class ActivityFragmentFactory(
    private val fragments: Map<Class<*>, Provider<Fragment>>,
    private val skipInterceptFragments: Set<Class<*>>,
    private val logWarning: (tag: String, message: String, error: Throwable?) -> Unit,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        fragments[fragmentClass]?.let { return it.get() }
        if (fragmentClass !in skipInterceptFragments) {
            logWarning(TAG, "No provider for $className, created without its dependencies", null)
        }
        return super.instantiate(classLoader, className)
    }

    private companion object {
        const val TAG = "ActivityFragmentFactory"
    }
}
