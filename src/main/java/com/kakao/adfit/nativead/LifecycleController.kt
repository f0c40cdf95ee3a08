/*
 * A LifecycleOwner whose lifecycle follows a host lifecycle, taken from a Context or
 * LifecycleOwner when one is available. Explicit resume, stop and destroy calls gate that
 * lifecycle. While stopped, host START, RESUME and PAUSE events become ON_STOP, so this owner
 * stays at CREATED. resume catches up to the host's current state, and stop drops back to CREATED.
 * After destroy, host events and resume or stop calls no longer change the lifecycle. Without a
 * host, resume goes straight to RESUMED.
 */
package com.kakao.adfit.nativead

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.kakao.adfit.common.lifecycle.bindLifecycle
import com.kakao.adfit.util.AdError2
import com.kakao.adfit.util.LifecycleCallback

internal class LifecycleController(private val contextLifecycle: Lifecycle?) : LifecycleOwner {
    constructor(context: Context) : this(context as? LifecycleOwner)
    constructor(contextLifecycleOwner: LifecycleOwner?)  : this(contextLifecycleOwner?.lifecycle)

    private val lifecycleRegistry = LifecycleRegistry(this)

    private var stopped: Boolean = true
    private var destroyed: Boolean = false

    init {
        contextLifecycle?.also { contextLifecycle ->
            contextLifecycle.bindLifecycle(object : LifecycleCallback<Lifecycle.Event> {
                override fun onSubscribe(disposable: AdError2) {
                    super.onSubscribe(disposable)
                }

                override fun onNext(next: Lifecycle.Event) {
                    // Host events are ignored after destroy(), so the host cannot move a destroyed
                    // controller again.
                    if (!destroyed) {
                        if (stopped) {
                            when (next) {
                                // This falls through to the registry below even while stopped, so
                                // the host's destruction still destroys this owner.
                                Lifecycle.Event.ON_DESTROY -> {
                                    // do nothing
                                }

                                // Example: a host that resumes while this controller is stopped
                                // produces ON_STOP here, which leaves the registry at CREATED.
                                Lifecycle.Event.ON_START,
                                Lifecycle.Event.ON_RESUME,
                                Lifecycle.Event.ON_PAUSE -> {
                                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                                    return
                                }

                                else -> {
                                    // do nothing
                                }
                            }
                        }

                        lifecycleRegistry.handleLifecycleEvent(next)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
        }
    }

    fun resume() {
        if (stopped && !destroyed) {
            stopped = false

            // No host counts as RESUMED. Example: a STARTED host yields only ON_START, and a
            // CREATED host yields no event here. Later host events are mirrored because stopped is
            // now false.
            val currentState = contextLifecycle?.currentState ?: Lifecycle.State.RESUMED
            when {
                currentState.isAtLeast(Lifecycle.State.RESUMED) -> {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                }

                currentState.isAtLeast(Lifecycle.State.STARTED) -> {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                }
            }
        }
    }

    fun stop() {
        if (!stopped && !destroyed) {
            stopped = true

            // Skipped when the registry never reached STARTED, for example after resume while the
            // host was only CREATED.
            if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    fun destroy() {
        // Checks the registry rather than the destroyed flag, so the call does nothing once the
        // registry is DESTROYED by either path.
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            stopped = true
            destroyed = true

            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
}
