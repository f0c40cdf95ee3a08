/*
 * Drives loading, refresh and display of one native ad for a host view. load() checks its
 * preconditions, then serves a cached ad from AdCache or asks AdLoader; success, an error default
 * ad and a timeout default ad all end in onAdLoaded, which builds a binder and gives it to the
 * host once the lifecycle is started. A main-looper Handler carries two messages: the first-load
 * timeout and the refresh trigger, which calls load() again. Size, attach, visibility and focus
 * flags from the host feed SizeTracker and ViewStateTracker, which resume or stop the
 * LifecycleController whose events drive onResume, onPause and destroy.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.kakao.adfit.ads.AdError
import com.kakao.adfit.ads.OnPrivateAdEventListener
import com.kakao.adfit.ads.R
import com.kakao.adfit.ads.talk.TalkNativeAdBinder
import com.kakao.adfit.common.lifecycle.bindLifecycle
import com.kakao.adfit.util.AdLogger
import com.kakao.adfit.util.DebugSettings
import com.kakao.adfit.util.LifecycleCallback
import com.kakao.adfit.util.SizeTracker
import com.kakao.adfit.util.TimeSource
import com.kakao.adfit.policy.AdPolicy

internal class NativeAdController(
	private val name: String,
	private val view: AdViewHost
) {

    private val context: Context
        get() = view.context

    private val adRequest: AdRequestClient = AdRequestClient(view.context)
    private val loader: AdLoader

    private var adUnitId: String? = null

    val extras: Bundle?
        get() = adRequest.extras

    private var binder: TalkNativeAdBinder? = null

    val feedbackUrl: String?
        get() = binder?.feedbackUrl

    private var adClickHandler: (() -> Unit)? = null
    private var privateAdListener: OnPrivateAdEventListener? = null

    /**
     * Created in load() when the ad unit ID changes, and read by requestInterval and loadDelay;
     * onPause and onResume guard on adRequest.adUnitId, which is set together with it.
     */
    private lateinit var requestCondition: LoadCondition
    private var loadStartTime = 0L
    /**
     * Nonzero only while a first load's timeout is pending, so whichever of the load result and
     * onTimeout comes first builds the binder and the later one is dropped by shouldLoad.
     */
    private var retryStartTime = 0L
    /**
     * TimeSource time at which the next refresh is due; 0 means no refresh is scheduled.
     */
    private var nextRefreshTime = 0L

    private val elapsedTime: Long
        get() = SystemClock.elapsedRealtime() - loadStartTime

    private val requestInterval: Long
        get() = requestCondition.requestInterval

    private val loadDelay: Long
        get() = requestCondition.loadDelay

    init {
        adRequest.testModeCheck = AdTestModeCheck
        loader = AdLoader(name, adRequest)
    }

    fun block() {
        binder?.block()
    }

    /**
     * Returns true so every message counts as handled; the timeout message ends a first load and
     * the refresh message starts a reload.
     */
    private val handler = Handler(Looper.getMainLooper()) { message ->
        when (message.what) {
            AD_HANDLER_TIMEOUT -> onTimeout()
            AD_HANDLER_REFRESH -> load()
        }
        true
    }

    private val sizeTracker = SizeTracker {
        updateVisibility()
    }
    private val lifecycleState = ViewStateTracker {
        updateVisibility()
    }
    private val displayController = LifecycleController(
        view.context
    )
    private val lifecycle = displayController.lifecycle

    init {
        lifecycle.bindLifecycle(object : LifecycleCallback<Lifecycle.Event> {
            override fun onChanged(next: Lifecycle.Event) {
                when (next) {
                    Lifecycle.Event.ON_START -> onResume()
                    Lifecycle.Event.ON_STOP -> onPause()
                    Lifecycle.Event.ON_DESTROY -> destroy()
                    else -> Unit
                }
            }
        })
    }

    fun onSizeChanged(width: Int, height: Int) {
        // Counts as sized only when both dimensions are positive.
        sizeTracker.isSized = width > 0 && height > 0
    }

    fun setTag(key: Int, tag: Any?) {
        // Only the adfit_private key is handled, and a tag of any other type leaves the current
        // listener unchanged.
        if (key == R.id.adfit_private && (tag == null || tag is OnPrivateAdEventListener)) {
            privateAdListener = tag as? OnPrivateAdEventListener
            binder?.privateAdEventListener = privateAdListener
        }
    }

    fun setAdUnitId(adUnitId: String?) {
        this.adUnitId = adUnitId
    }

    fun setRequestParameter(key: String?, value: String?) {
        adRequest.setParameter(key, value)
    }

    fun setAdClickListener(block: (() -> Unit)?) {
        // Stored so that a binder created later gets the same handler; a null block clears the
        // current binder's listener.
        adClickHandler = block
        binder?.setAdClickListener(block?.let {
            object : TalkNativeAdBinder.AdClickListener {
                override fun onAdClicked(binder: TalkNativeAdBinder) {
                    block()
                }
            }
        })
    }

    fun setAttached(attached: Boolean) {
        sizeTracker.isAttached = attached
    }

    fun destroy() {
        // The flag is set before displayController.destroy(), so if that leads to ON_DESTROY the
        // re-entrant call returns here.
        if (lifecycleState.isDestroyed) {
            return
        }
        lifecycleState.isDestroyed = true

        displayController.destroy()
        binder?.unbind()
        binder = null

        AdLogger.debug("$name is destroyed.")
    }

    fun setVisible(visible: Boolean) {
        sizeTracker.isVisible = visible
    }

    fun setWindowFocus(hasFocus: Boolean) {
        sizeTracker.isWindowFocus = hasFocus
    }

    fun setScreenVisible(visible: Boolean) {
        sizeTracker.isScreenVisible = visible
    }

    fun isBound(): Boolean {
        return binder?.isBound ?: false
    }

    fun load() {
        val adUnitId = adUnitId
        if (adUnitId.isNullOrBlank()) {
            AdLogger.warn("adUnitId is null, Please provide your adUnitId.")
            return
        }

        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            AdLogger.warn("$name owner is destroyed.")
            return
        }

        if (loader.isLoading) {
            AdLogger.error("$name loading is already started.")
            return
        }

        // A new unit ID gets a fresh LoadCondition, which drops any policy applied for the
        // previous unit.
        if (adRequest.adUnitId != adUnitId) {
            adRequest.adUnitId = adUnitId
            requestCondition = LoadCondition(context, adUnitId)
        }

        val isFirstLoading = binder == null
        if (!isFirstLoading) {
            // With an ad already shown, a reload goes ahead only when a refresh is due, the
            // lifecycle is started and the due time has passed; for example, nextRefreshTime 30000
            // with now at 25000 reschedules the refresh message in 5000 ms and returns.
            if (isRefreshDue()) {
                if (isStarted()) {
                    val remaining = nextRefreshTime - TimeSource.current().millis()
                    if (remaining > 0) {
                        scheduleTimeout(remaining)
                        return
                    }
                } else {
                    return
                }
            } else {
                return
            }
        }

        AdLogger.info("$name loading is started.")
        loadStartTime = SystemClock.elapsedRealtime()

        adRequest.requestCount += 1
        adRequest.requestInterval = requestInterval

        // A first load arms the timeout; a refresh clears nextRefreshTime and any pending refresh
        // message so no second refresh fires while this one is loading.
        if (isFirstLoading) {
            scheduleLoadTimeout()
        } else {
            cancelRefresh()
        }

        // A cached ad is posted rather than delivered inline, so onAdLoaded runs after load()
        // returns, and destruction in between is checked again.
        val ad = AdCache.getCached(adUnitId)
        if (ad != null) {
            handler.post {
                if (lifecycleState.isDestroyed) {
                    return@post
                }
                onAdLoaded(ad.ad, lifecycle, isFirstLoading, ad.name + " is cached." )
            }
            return
        }

        loader.request(object : AdLoader.Callback {

            override fun onStart() = Unit

            override fun onError(adError: Int, message: String, policy: AdPolicy?) {
                // An error still results in a default ad being shown; a NO_AD error that comes
                // with a policy also updates the load condition.
                val defaultAd = BizBoardDefaultAd(
                    context, adUnitId
                )
                if (adError == AdError.NO_AD.errorCode && policy != null) {
                    requestCondition.applyPolicy(policy)
                }
                onAdLoaded(defaultAd, lifecycle, isFirstLoading, message)
            }

            override fun onSuccess(response: AdLoader.Response, message: String) {
                val id = response.responseId
                val ad = BizBoardNativeAd(context, adUnitId, id, response.displayName, response.policy, response.clickUrl, adRequest.requestInfo)

                val expiredTime = response.policy?.expiredTime
                // Cached only when the policy gives a positive lifetime; firing either tracker
                // list removes the entry, but only while the cache still holds this response's id.
                if (expiredTime != null && expiredTime > 0) {
                    AdCache.put(adUnitId, id, ad, expiredTime)
                    val tracker = ad.tracker
                    tracker.viewableTrackers.addCallback {
                        AdCache.removeIfIdMatches(adUnitId, id)
                    }
                    tracker.hideTrackers.addCallback {
                        AdCache.removeIfIdMatches(adUnitId, id)
                    }
                }

                // The policy may change requestInterval, which scheduleRefresh reads later.
                requestCondition.applyPolicy(response.policy)
                onAdLoaded(ad, lifecycle, isFirstLoading, message)
            }
        })
    }

    fun suspendLoading() {
        lifecycleState.isPaused = true
    }

    fun resumeLoading() {
        lifecycleState.isPaused = false
    }

    private fun onAdLoaded(ad: NativeAd, lifecycle: Lifecycle, isFirstLoading: Boolean, message: String) {
        if (lifecycleState.isDestroyed) {
            return
        }
        AdLogger.info("$name loading is finished. $message [elapsed = ${elapsedTime}ms]")
        // For a first load, a result arriving after a binder exists or after the timeout has been
        // cancelled is dropped; otherwise the pending timeout is stopped here.
        if (isFirstLoading) {
            if (!shouldLoad()) {
                return
            }

            cancelLoadTimeout()
        }

        // The binder's callback is what schedules the next refresh, so refresh timing starts from
        // that callback, not from when loading completes.
        val binder = NativeAdBinderImpl(context, ad) {
            scheduleRefresh()
        }
        adClickHandler?.let {
            binder.setAdClickListener(object : TalkNativeAdBinder.AdClickListener {
                override fun onAdClicked(binder: TalkNativeAdBinder) {
                    it()
                }
            })
        }
        binder.privateAdEventListener = privateAdListener

        this.binder = binder

        // When not started, onResume attaches the binder later, as long as it is not already
        // bound.
        if (isStarted()) {
            view.attachBinder(binder, lifecycle)
        }
    }

    private fun isStarted() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    private fun shouldLoad() = binder == null && retryStartTime > 0

    private fun isRefreshDue() = nextRefreshTime > 0 && requestInterval > 0

    private fun onPause() {
        AdLogger.debug("$name is paused.")
        // Before the first accepted load() there is no request condition to read, so nothing else
        // is done.
        adRequest.adUnitId ?: return
        if (isRefreshDue()) {
            stopRefreshTimer()
        }
    }

    private fun onResume() {
        AdLogger.debug("$name is resumed.")
        adRequest.adUnitId ?: return
        if (isRefreshDue()) {
            val remaining = nextRefreshTime - TimeSource.current().millis()
            if (remaining > 0) {
                scheduleTimeout(remaining)
            } else {
                load()
            }
        }
        val currentBinder = binder
        if (currentBinder != null && !currentBinder.isBound) {
            view.attachBinder(currentBinder, lifecycle)
        }
    }

    private fun updateVisibility() {
        // Stopping the controller leads to onPause through ON_STOP, which halts the refresh timer
        // while the ad cannot be shown.
        if (sizeTracker.isSized && lifecycleState.isAvailable) {
            displayController.resume()
        } else {
            displayController.stop()
        }
    }

    private fun onTimeout() {
        if (!shouldLoad()) {
            return
        }

        // The unit ID is set in load() before the timeout can be armed, which is why the non-null
        // assertion holds.
        onAdLoaded(BizBoardDefaultAd(context, adRequest.adUnitId!!), lifecycle, true, "Timeout!")
    }

    private fun stopRefreshTimer() {
        handler.removeMessages(AD_HANDLER_REFRESH)
    }

    /**
     * Clearing the pending refresh message first keeps at most one refresh queued.
     */
    private fun scheduleTimeout(remaining: Long) {
        handler.removeMessages(AD_HANDLER_REFRESH)
        handler.sendEmptyMessageDelayed(AD_HANDLER_REFRESH, remaining)
    }

    private fun cancelLoadTimeout() {
        retryStartTime = 0
        handler.removeMessages(AD_HANDLER_TIMEOUT)
    }

    private fun cancelRefresh() {
        nextRefreshTime = 0
        handler.removeMessages(AD_HANDLER_REFRESH)
    }

    private fun scheduleLoadTimeout() {
        retryStartTime = TimeSource.current().millis()
        handler.removeMessages(AD_HANDLER_TIMEOUT)
        handler.sendEmptyMessageDelayed(AD_HANDLER_TIMEOUT, loadDelay)
    }

    private fun scheduleRefresh() {
        val interval = requestInterval
        // An interval of zero or less disables refresh, leaving nextRefreshTime unchanged.
        if (interval <= 0) {
            return
        }
        nextRefreshTime = TimeSource.current().millis() + interval
        scheduleTimeout(interval)
    }

    internal companion object {
        private const val AD_HANDLER_TIMEOUT = 100
        private const val AD_HANDLER_REFRESH = 200

        /**
         * Test mode is on in debug mode or on a test device.
         */
        private val AdTestModeCheck = {
            DebugSettings.isDebugMode() || DebugSettings.isTestDevice()
        }
    }

    /**
     * The host supplies the context and receives each new binder together with the controller's
     * lifecycle.
     */
    internal interface AdViewHost {
        val context: Context

        fun attachBinder(binder: TalkNativeAdBinder, lifecycle: Lifecycle)
    }
}
