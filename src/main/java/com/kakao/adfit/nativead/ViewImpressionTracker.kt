/*
 * Tracks how much of a view is on screen for an ad and fires the expose and viewable trackers at
 * most once each. Lifecycle start and stop, window attach, window focus and a pre-draw visibility
 * check each set one flag. updateTracking combines the four flags and passes the result to the
 * ImpressionTracker. That tracker reports visible fractions to two observers: one fires the expose
 * trackers on any nonzero fraction, the other times how long the fraction stays at or above the
 * required area. Attaching subscribes the focus and pre-draw listeners, detaching disposes them,
 * and release disposes every subscription and forces visibility off.
 */
package com.kakao.adfit.nativead

import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import com.kakao.adfit.common.lifecycle.bindLifecycle
import com.kakao.adfit.policy.AdTrackerManager
import com.kakao.adfit.policy.ViewabilityRule
import com.kakao.adfit.util.AdError2
import com.kakao.adfit.util.ImpressionTracker
import com.kakao.adfit.util.LifecycleCallback
import com.kakao.adfit.util.subscribe

internal class ViewImpressionTracker(
    private val view: View,
    name: String,
    lifecycle: Lifecycle,
    event: AdTrackerManager,
    viewableTime: Long?,
    viewableArea: Float?,
    isTestAd: Boolean,
) : TextBaseView(),
    View.OnAttachStateChangeListener,
    ViewTreeObserver.OnWindowFocusChangeListener,
    ViewTreeObserver.OnPreDrawListener {
    private val viewableTimeMillis: Long

    /**
     * A null rule leaves both values null, so the defaults of 50% area and 1000 ms apply.
     */
    constructor(
        view: View,
        name: String,
        lifecycle: Lifecycle,
        event: AdTrackerManager,
        condition: ViewabilityRule?,
        isTestAd: Boolean,
    ) : this(
        view, name, lifecycle, event,
        condition?.time, condition?.area, isTestAd
    )

    /**
     * The area is a fraction, so 0.5 means half of the view must be shown.
     */
    val impressionTracker =
        ImpressionTracker(
            name = name,
            view = view,
            area = viewableArea ?: PERCENT_50
        )

    /**
     * These are disposable subscription handles, null when not held, so disposing them is guarded
     * and release can run twice without disposing a handle twice.
     */
    private var areaSubscription: AdError2? = null
    private var timerSubscription: AdError2? = null
    private var lifecycleSubscription: AdError2? = null
    private var attachSubscription: AdError2? = null
    private var windowFocusSubscription: AdError2? = null
    private var preDrawSubscription: AdError2? = null

    /** 필요 비율 이상으로 보이기 시작한 시각 (elapsedRealtime, ms). 0 이면 측정 전 */
    private var visibleSinceMillis = 0L

    /** Activity/Fragment 의 생명주기에 따른 추적 가능 상태 (ON_START~ON_STOP) */
    private var started = false

    /** View 의 windowAttach/Detach 에 따른 추적 가능 상태 */
    private var attached = false

    /**
     * View 와 모든 상위 View 가 VISIBLE 이고 alpha 가 0 보다 큰지 여부
     */
    private var visible = false

    /**
     * View 가 속한 윈도우의 포커스 여부
     */
    private var hasWindowFocus = false

    init {
        if (event.exposeTrackers.isNotEmpty()) {
            // Fires once: the first callback with any visible fraction disposes this observer
            // before tracking.
            areaSubscription = impressionTracker.observe { percent ->
                if (percent > 0f) {   // 조금이라도 보이면(onScreen) 호출됨
                    // 더 이상 관찰할 필요가 없음
                    areaSubscription?.dispose()
                    areaSubscription = null

                    event.exposeTrackers.track()
                }
            }
        }

        // viewable 트래커가 있으면 노출 시간을 측정
        if (event.viewableTrackers.isNotEmpty()) {
            // Example with the defaults: a callback at 5000 ms with 0.6 visible records the start,
            // one at 5800 ms sees 800 ms and waits, and one at 6000 ms sees 1000 ms and fires.
            // Elapsed time is checked only when a callback arrives.
            timerSubscription = impressionTracker.observe { percent ->

                // 필요 % 가 아니면 리셋
                if (percent < impressionTracker.area) {
                    // Any drop below the required area restarts the measurement from zero.
                    visibleSinceMillis = 0L
                    return@observe
                }

                val now: Long = SystemClock.elapsedRealtime()
                // Zero marks that no qualifying callback has been seen since the last reset.
                if (visibleSinceMillis <= 0L) {
                    visibleSinceMillis = now
                } else {
                    val elapsedMillis = now - visibleSinceMillis

                    if (elapsedMillis >= viewableTimeMillis) {
                        // 더 이상 관찰할 필요가 없음
                        timerSubscription?.dispose()
                        timerSubscription = null

                        event.viewableTrackers.track()
                    }
                }
            }
        }

        // 라이프사이클을 추적한다. ON_START/ON_STOP 에 따라
        // 추적을 진행하거나 중지한다.
        lifecycleSubscription = lifecycle.bindLifecycle(object : LifecycleCallback<Lifecycle.Event> {
            // Only ON_START and ON_STOP change state; other events return without recomputing
            // tracking.
            override fun onEvent(next: Lifecycle.Event) {
                when (next) {
                    Lifecycle.Event.ON_START -> {
                        started = true
                    }

                    Lifecycle.Event.ON_STOP -> {
                        started = false
                    }

                    else -> return
                }
                updateTracking()
            }
        })

        // The listener only reports future changes, so a view that is already attached is handled
        // by calling the attach handler directly. A redraw is then requested to trigger the first
        // pre-draw check.
        attachSubscription = view.subscribe(this as View.OnAttachStateChangeListener)
        if (view.isAttachedToWindow) {
            onViewAttachedToWindow(view)
            if (view.visibility == View.VISIBLE) {
                // onPreDraw() 가 호출되도록 다시 그리기를 요청
                view.invalidate()
            }
        }
    }


    /**
     * 생명주기, attach, 가시성, 윈도우 포커스 상태가 모두 만족될 때만
     * 노출 추적을 활성화한다.
     */
    private fun updateTracking() {
        if (isActive()) {
            // All four conditions must hold; if any one is false, the tracker is told the view is
            // not visible.
            impressionTracker.setVisible(started && attached && visible && hasWindowFocus)
        }
    }

    /** View 부터 최상위 View 까지 모두 VISIBLE 이고 투명하지 않은지 확인한다. */
    private fun View.isViewVisible(): Boolean {
        // Climbs the parents until it reaches a parent that is not a View, such as the window
        // root, and then returns true. Any ancestor that is not VISIBLE or has alpha at or below
        // zero returns false.
        var current: View = this
        while (current.visibility == View.VISIBLE && !(current.alpha <= 0f)) {
            current = current.parent as? View ?: return true
        }
        return false
    }

    override fun release() {
        areaSubscription?.dispose()
        areaSubscription = null

        timerSubscription?.dispose()
        timerSubscription = null

        lifecycleSubscription?.dispose()
        lifecycleSubscription = null

        attachSubscription?.dispose()
        attachSubscription = null

        windowFocusSubscription?.dispose()
        windowFocusSubscription = null

        preDrawSubscription?.dispose()
        preDrawSubscription = null

        // This is called directly, without the isActive check in updateTracking, so visibility is
        // switched off in every case.
        impressionTracker.setVisible(false)
    }

    override fun onPreDraw(): Boolean {
        if (attached) {
            // Only a change in the computed visibility triggers an update.
            val visible = view.isViewVisible()
            if (visible != this.visible) {
                this.visible = visible
                if (visible) {
                    // 가려졌다가 보여지는 경우 실제 가시성을 추출해야 한다
                    view.post { updateTracking() }
                } else {
                    // 보여지다 가려지는 경우 가시성을 떨어 뜨린다
                    updateTracking()
                }
            }
        }
        return true
    }

    override fun onViewAttachedToWindow(v: View) {
        attached = true
        // Visibility is reset so that the next pre-draw recomputes it and reports the change.
        visible = false
        hasWindowFocus = v.hasWindowFocus()
        // Previous listener handles are disposed first, so a second attach does not register the
        // listeners twice.
        windowFocusSubscription?.dispose()
        windowFocusSubscription = v.subscribe(this as ViewTreeObserver.OnWindowFocusChangeListener)
        preDrawSubscription?.dispose()
        preDrawSubscription = v.subscribe(this as ViewTreeObserver.OnPreDrawListener)
        updateTracking()
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        visible = false
        hasWindowFocus = false
        windowFocusSubscription?.dispose()
        windowFocusSubscription = null
        preDrawSubscription?.dispose()
        preDrawSubscription = null
        updateTracking()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Focus changes while detached are ignored, because detaching already cleared the flag.
        if (attached && hasWindowFocus != hasFocus) {
            hasWindowFocus = hasFocus
            updateTracking()
        }
    }

    companion object {
        private const val PERCENT_50 = 0.5f

        private const val DURATION_1000 = 1000L
    }

    init {
        // Falls back to 1000 ms when no time is supplied.
        viewableTimeMillis = viewableTime ?: DURATION_1000
    }
}
