package com.obnevik.kakaowebtoon.framework.event

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Rx event bus: receivers get the events of their type posted after they subscribed, on the main
 * thread, until they dispose the returned Disposable.
 */
object RxBus {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T : Any> receive(eventType: Class<T>, consumer: Consumer<T>): Disposable =
        bus.ofType(eventType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer)
}
