/*
 * Bridges an androidx Lifecycle to a LifecycleCallback. Each lifecycle event goes to onNext, and
 * ON_DESTROY also ends the subscription with onComplete. The observer hands itself to the callback
 * through onSubscribe before registering, so the callback can dispose it right away. Disposal
 * clears the callback and unregisters from the lifecycle, which is held only through a weak
 * reference. If the lifecycle is already destroyed when the observer is built, it delivers
 * ON_DESTROY itself instead of registering.
 */
package com.kakao.adfit.common.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.kakao.adfit.util.AdError2
import com.kakao.adfit.util.LifecycleCallback
import java.lang.ref.WeakReference

internal class AdFitLifecycleObserver(
    lifecycle: Lifecycle,
    observer: LifecycleCallback<Lifecycle.Event>
) : LifecycleObserver, AdError2 {
    private val lifecycleRef = WeakReference(lifecycle)
    private var observer: LifecycleCallback<Lifecycle.Event>? = observer

    init {
        observer.onSubscribe(this)

        // onSubscribe may already have called dispose; in that case nothing is registered or
        // delivered.
        if (!isDisposed) {
            // 이미 LifecycleOwner가 Destroyed 상태일 때, 명시적 전파
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                observer.onNext(Lifecycle.Event.ON_DESTROY)
                dispatchDestroy()
            } else {
                lifecycle.addObserver(this)
            }
        }
    }

    private fun dispatchDestroy() {
        // Disposing before onComplete means any event that arrives later finds observer null and
        // is not forwarded.
        observer?.also { callback ->
            dispose()
            callback.onComplete()
        }
    }

    override fun dispose() {
        // The null check makes repeated dispose calls do nothing.
        if (observer != null) {
            observer = null

            lifecycleRef.get()?.also {
                it.removeObserver(this)
            }
        }
    }

    val isDisposed: Boolean
        get() = observer == null

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // `also` returns the callback, so the elvis branch runs only after disposal; it
        // unregisters from the event's source lifecycle.
        observer
            ?.also {
                it.onNext(event)

                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispatchDestroy()
                }
            }
            ?: source.lifecycle.removeObserver(this)
    }
}
