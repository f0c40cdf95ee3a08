/*
 * Tracks whether an ad is still usable by comparing the local clock with an expiry time and an
 * optional retention end, both shifted from server-clock timestamps into local time. setState only
 * moves out of 0 or 3, so states 1 and 2 are final, and the state getter re-checks both clocks on
 * every read.
 */
package com.kakao.adfit.nativead

import com.kakao.adfit.common.TimeSource
import com.kakao.adfit.policy.AdEventTimestamps
import com.kakao.adfit.policy.AdPolicy

internal class ExpirationTracker(expiredTime: Long?, private val reservedTime: Long?, timestamps: AdEventTimestamps?) {

    constructor(options: AdPolicy?, timestamps: AdEventTimestamps) : this(
        options?.expiredTime,
        options?.reservedTime,
        timestamps
    )

    val expiresAt: Long

    /**
     * 0: 활성, 1: release 됨, 2: expiresAt 경과, 3: reservedUntil 경과
     */
    private var currentState = 0

    /**
     * 보관 종료 시각. 정해지지 않았다면 null.
     */
    private var reservedUntil: Long? = null

    init {
        val check = expiredTime?.coerceAtLeast(1000L) ?: 3600000L
        if (timestamps == null) {
            expiresAt = TimeSource.instance.localClock.millis + check
            reservedUntil = null
        } else {
            timestamps.viewableTime?.let {
                val serverDiff = TimeSource.instance.serverClock.millis - it
                // A null reservedTime becomes -1, so the retention end lies 1 ms before the
                // viewable moment in local time.
                reservedUntil = TimeSource.instance.localClock.millis - serverDiff + (reservedTime ?: -1L)
                if (TimeSource.instance.localClock.millis > reservedUntil!!) {
                    setState(3)
                }
            }

            // Maps server time to local time: if the server clock says the download was 5000 ms
            // ago and check is 3600000, expiresAt becomes local now plus 3595000.
            val serverDiff = TimeSource.instance.serverClock.millis - timestamps.downloadedTime
            expiresAt = TimeSource.instance.localClock.millis - serverDiff + check
            if (TimeSource.instance.localClock.millis > expiresAt) {
                setState(2)
            }
        }
    }

    val state: Int
        get() {
            if (currentState == 0 || currentState == 3) {
                if (hasReservedUntil() && currentState == 0
                    && (TimeSource.instance.localClock.millis > reservedUntil!!)) {
                    setState(3)
                }

                if (TimeSource.instance.localClock.millis > expiresAt) {
                    setState(2)
                }
            }

            return currentState
        }

    /**
     * Only changes from 0 or 3; for example, after release() sets 1, a later expiry check cannot
     * turn it into 2.
     */
    private fun setState(value: Int) {
        if (currentState == 0 || currentState == 3) {
            currentState = value
        }
    }

    fun isActive(): Boolean {
        val curState = state
        return curState == 0 || curState == 3
    }

    fun hasReservedUntil() = reservedUntil != null

    fun release() {
        if (isActive()) {
            setState(1)
        }
    }

    /**
     * 보관 종료 시각이 정해지지 않은 활성 상태라면,
     * 현재 시점부터 reservedTime 만큼 보관되도록 한다.
     */
    fun reserve() {
        // Starts retention from now only once, so a retention end set at construction or by an
        // earlier call is kept.
        if (!hasReservedUntil() && isActive()) {
            val now = TimeSource.instance.localClock.millis
            reservedUntil = now + (reservedTime ?: -1L)
        }
    }

    companion object
}
