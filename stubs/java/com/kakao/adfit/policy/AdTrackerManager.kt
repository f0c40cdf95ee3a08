// Stand-in for the ad SDK's event tracker manager (com.kakao.adfit.policy.AdTrackerManager), written from
// NativeAdModel and NativeAdLoader: the viewable and hide events, each running the action set on it once.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.policy

import android.content.Context

internal class AdTrackerManager(context: Context, provider: TrackerProvider) {

    val viewable = Event()

    val hide = Event()

    class Event {
        private var trigger: (() -> Unit)? = null
        private var fired = false

        fun setTrigger(action: () -> Unit) {
            trigger = action
        }

        /** Runs the trigger the first time the event happens. */
        fun fire() {
            if (fired) return
            fired = true
            trigger?.invoke()
        }
    }
}
