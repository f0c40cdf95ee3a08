/*
 * Launches the operation ad display only when the lifecycle is at least RESUMED, and suspends the
 * caller until that child coroutine completes. If the main immediate dispatcher needs no dispatch,
 * DESTROYED throws and RESUMED launches directly. Any other case goes through withResumed, which
 * waits for RESUMED before ShowOperationAdLambda launches the nested body.
 */
package com.obnevik.kakaowebtoon.app.main.top

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.withResumed

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun MainTopAdapter.TopAdItemViewHolder.showOperationAdWhenResumedOnLifecycle(lifecycle: Lifecycle, advertisementData: AdvertisementData) {
    return coroutineScope {
        val immediate = Dispatchers.Main.immediate
        // The fast path applies only when the current context can run on the main immediate
        // dispatcher without a dispatch.
        if (!immediate.isDispatchNeeded(this.coroutineContext)) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                throw LifecycleDestroyedException()
            }
            // Already resumed, so the display is launched as a child and the call returns without
            // suspending on withResumed.
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                launch { showOperationAdLaunchBody(advertisementData) }
                return@coroutineScope Unit
            }
        }
        // Suspends until the lifecycle is resumed, then launches the ad display in this scope
        lifecycle.withResumed {
            ShowOperationAdLambda(this, this@showOperationAdWhenResumedOnLifecycle, advertisementData).invoke()
        }
        return@coroutineScope Unit
    }
}
