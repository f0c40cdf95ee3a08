/*
 * Derives isAvailable from isPaused and isDestroyed. Any change to either flag recomputes it, and
 * isAvailable's own onChange hook invokes the constructor callback.
 */
package com.kakao.adfit.nativead

import com.kakao.adfit.util.ObservableFlag

internal class ViewStateTracker(private val onAvailableStateChanged: () -> Unit) {
    var isAvailable: Boolean by ObservableFlag(true, onChange = { onAvailableStateChanged() })
        private set

    var isPaused: Boolean by ObservableFlag(false, onChange = { updateAvailable() })

    var isDestroyed: Boolean by ObservableFlag(false, onChange = { updateAvailable() })

    private fun updateAvailable() {
        // Example: setting isPaused to true makes isAvailable false. It becomes true again only
        // when both flags are false.
        isAvailable = !isPaused && !isDestroyed
    }
}
