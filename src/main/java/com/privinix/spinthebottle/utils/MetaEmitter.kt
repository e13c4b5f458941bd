/*
 * Turns imperative pushes into an Rx stream: call stores the subscriber's emitter, emit records
 * and forwards each value, and release completes and detaches it.
 */
package com.privinix.spinthebottle.utils

import rx.Emitter
import rx.functions.Action1

class MetaEmitter<T>: Action1<Emitter<T>> {

    var data: T? = null

    private var emitter: Emitter<T>? = null

    fun emit(data: T) {
        this.data = data
        emitter?.onNext(data)
    }

    fun release() {
        emitter?.onCompleted()
        emitter = null
    }

    /**
     * Observable.create invokes this when a subscription starts, and each call replaces the stored
     * emitter.
     */
    override fun call(emitter: Emitter<T>) {
        this.emitter = emitter
    }

}
