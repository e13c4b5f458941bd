/*
 * Wraps a MetaEmitter in a shared Observable that buffers by default and releases the emitter on
 * unsubscribe.
 */
@file:JvmName("MetaEmitterKt")

package com.privinix.spinthebottle.utils

import rx.Emitter
import rx.Observable

fun <T> MetaEmitter<T>.emittable(backpressure: Emitter.BackpressureMode = Emitter.BackpressureMode.BUFFER) =
        Observable.create(this, backpressure)
                .doOnUnsubscribe {
                    release()
                }.share()
