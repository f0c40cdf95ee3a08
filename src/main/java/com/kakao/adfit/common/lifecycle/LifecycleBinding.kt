/*
 * Subscribes the callback to this Lifecycle and returns the observer as its disposer. If the
 * observer was disposed during construction, it returns AdError2.Default.empty() instead.
 */
package com.kakao.adfit.common.lifecycle

import androidx.lifecycle.Lifecycle
import com.kakao.adfit.util.AdError2
import com.kakao.adfit.util.LifecycleCallback

internal fun Lifecycle.bindLifecycle(
    observer: LifecycleCallback<Lifecycle.Event>
): AdError2 {
    return AdFitLifecycleObserver(this, observer)
        .takeIf { !it.isDisposed }
        ?: AdError2.Default.empty()
}
