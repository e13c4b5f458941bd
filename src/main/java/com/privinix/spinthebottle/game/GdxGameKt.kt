package com.privinix.spinthebottle.game

import com.privinix.spinthebottle.loader.launchMain
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Delegate that wraps an assigned callback so that it is always invoked on the main coroutine dispatcher. */
fun mainWrapped(f: ((Int, Int) -> Unit)? = null): ReadWriteProperty<GdxGame, ((Int, Int) -> Unit)?> =
    object : ReadWriteProperty<GdxGame, ((Int, Int) -> Unit)?> {
        // The initial callback is stored unwrapped, so it runs on the caller's thread until a new
        // value is assigned.
        private var value = f

        override fun getValue(
            thisRef: GdxGame,
            property: KProperty<*>
        ): ((Int, Int) -> Unit)? = value

        override fun setValue(
            thisRef: GdxGame,
            property: KProperty<*>,
            value: ((Int, Int) -> Unit)?
        ) {
            // Null stays null. Otherwise the getter returns the main-dispatching wrapper, not the
            // assigned lambda.
            this.value = value?.let { { a, b -> launchMain { it.invoke(a, b) } } }
        }
    }
