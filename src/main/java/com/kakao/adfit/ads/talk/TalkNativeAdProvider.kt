/*
 * Loads talk native ads for a single ad unit and delivers each result to a listener as a binder,
 * choosing between a memory-cached ad, an ad restored from disk, a fresh network response, a
 * backup house ad and a built-in default ad. A public load call starts a wait timer on the main
 * thread and then a request. Request paths end in finishLoading, which hands off to deliverResult;
 * the timer ends in onWaitExpired, which also calls deliverResult. Results pass to the listener
 * only while a wait is active, and notifyLoadFinished cancels the wait, so each wait yields at
 * most one callback. The loading flag and the wait timestamp are separate state, so a second
 * request is refused while one is in flight, but the wait can still be restarted.
 */
package com.kakao.adfit.ads.talk

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.kakao.adfit.actionlog.ActionLogWorker
import com.kakao.adfit.ads.AdError
import com.kakao.adfit.common.AdFitSdk2
import com.kakao.adfit.common.AdLogger
import com.kakao.adfit.common.Keep2
import com.kakao.adfit.common.TimeSource
import com.kakao.adfit.nativead.AdDiskCache
import com.kakao.adfit.nativead.AdDiskCache.CachedAd
import com.kakao.adfit.nativead.AdLoader
import com.kakao.adfit.nativead.AdRequestClient
import com.kakao.adfit.nativead.CustomImageAsset
import com.kakao.adfit.nativead.DelayPolicy
import com.kakao.adfit.nativead.ExpirationTracker
import com.kakao.adfit.nativead.ImageLoader
import com.kakao.adfit.nativead.MainImageAsset
import com.kakao.adfit.nativead.MotionImageAsset
import com.kakao.adfit.nativead.NativeAd
import com.kakao.adfit.nativead.NativeAd2
import com.kakao.adfit.nativead.NativeAd2.ImageAsset
import com.kakao.adfit.nativead.NativeAdCache2
import com.kakao.adfit.nativead.NativeImageAsset
import com.kakao.adfit.nativead.TalkDefaultAd
import com.kakao.adfit.nativead.TalkNativeAdBinderImpl
import com.kakao.adfit.nativead.TalkNativeAdImpl
import com.kakao.adfit.policy.AdPolicy

/**
 * Instances come only from create, which checks the context, lifecycle and ad unit ID before the
 * private constructor runs.
 */
@Keep2
class TalkNativeAdProvider private constructor(
    private val appContext: Context,
    private val lifecycle: Lifecycle,
    private val adUnitId: String
) {

    @Keep2
    companion object {
        /**
         * The only message kind the main-thread handler acts on; it marks the end of the wait
         * timer started by startWaiting.
         */
        private const val MSG_WAIT = 100

        /**
         * Request kinds choose which action-log codes are written and which reqType extra goes
         * with the network request.
         */
        private const val REQUEST_NORMAL = 0
        private const val REQUEST_FIRST = 1
        private const val REQUEST_AUTO = 2

        /**
         * Result codes passed from finishLoading and onWaitExpired to deliverResult; only
         * RESULT_BLOCKED turns off the animated flag.
         */
        private const val RESULT_AD = 0
        private const val RESULT_WAIT_EXPIRED = 1
        private const val RESULT_BLOCKED = 2
        private const val RESULT_ERROR = 3

        /**
         * 86,400,000 ms, that is 24 hours; expired ads are logged as expired only while they are
         * less than this far past their expiry time.
         */
        private const val FINAL_EXPIRE_TIME = 86400000L

        /**
         * TalkNativeAdProvider 를 생성합니다.
         *
         * @param context TalkNativeAdProvider 생성 시 필요한 Context.
         * application context 를 얻을 수 없으면 [IllegalStateException]을 throw 합니다.
         *
         * @param lifecycle 광고 로드 여부를 판단할 [Lifecycle].
         * 이미 [Lifecycle.State.DESTROYED] 상태이면 [IllegalStateException]을 throw 합니다.
         *
         * @param adUnitId 광고 단위 ID. 빈 값이거나 공백일 경우 [IllegalArgumentException]을 throw 합니다.
         */
        fun create(context: Context, lifecycle: Lifecycle, adUnitId: String): TalkNativeAdProvider {
            // A null application context makes create throw before any SDK initialisation runs.
            val appContext = context.applicationContext
                ?: throw IllegalStateException("Can't create TalkNativeAdProvider before onCreate call.")

            // An already destroyed lifecycle is rejected here, because tryRequest silently drops
            // every request once the state is DESTROYED.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                throw IllegalStateException("Can't create TalkNativeAdProvider after lifecycle destroyed.")
            }
            if (adUnitId.isBlank()) {
                throw IllegalArgumentException("Can't create TalkNativeAdProvider with blank adUnitId")
            }

            // SDK and action-log initialisation happen only after every argument check has passed,
            // so a rejected call leaves them untouched.
            AdFitSdk2.init(context)
            ActionLogWorker.init(context)
            return TalkNativeAdProvider(appContext, lifecycle, adUnitId)
        }
    }

    @Keep2
    interface AdLoadListener {
        /**
         * Called on the main thread when the wait ends; isAnimated is false for cached ads
         * returned at once and for blocked requests.
         */
        fun onAdLoadingFinished(provider: TalkNativeAdProvider, binder: TalkNativeAdBinder, isAnimated: Boolean)
    }

    /**
     * The tag includes the ad unit ID and the identity hash, so log lines from several providers
     * for the same unit can be told apart.
     */
    private val logTag = "TalkNativeAdProvider(\"$adUnitId\")@${hashCode()}"
    /**
     * Property initialisers and init blocks run in declaration order, so this client is configured
     * in the next init block before adLoader is built from it.
     */
    private val adRequest: AdRequestClient = AdRequestClient(appContext)

    init {
        adRequest.setAdUnitId(adUnitId)
        // Gives the client a check that is true only while the lifecycle is STARTED or RESUMED.
        adRequest.setStartedCheck { lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
    }

    /**
     * Built after logTag and the configured adRequest exist, since both are passed in here.
     */
    private val adLoader: AdLoader = AdLoader(logTag, adRequest, true)
    private val delayPolicy: DelayPolicy = DelayPolicy(appContext, adUnitId)

    private var adLoadListener: AdLoadListener? = null

    /**
     * Bound to the main looper, so onWaitExpired, and the listener calls that can follow from it,
     * run on the main thread.
     */
    private val handler: Handler =
        Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                MSG_WAIT -> onWaitExpired()
            }
            true
        }
    /**
     * True from markLoadingStarted until finishLoading; while it is set, tryRequest and
     * loadStoredAd refuse to start another load.
     */
    private var loading = false
    /**
     * Uptime base for the elapsed time that finishLoading logs.
     */
    private var loadStartTime = 0L
    /**
     * Zero means no wait is active; any positive value is the clock time at which startWaiting
     * ran.
     */
    private var waitStartTime = 0L

    val isLoading: Boolean
        get() {
            return loading
        }

    init {
        AdLogger.info("$logTag is created.")
    }

    fun cancelLoading() {
    }

    fun setAdLoadedListener(listener: AdLoadListener?) {
        adLoadListener = listener
    }

    fun getAdLoadedListener(): AdLoadListener? {
        return adLoadListener
    }

    fun getExtras(): Bundle? {
        return adRequest.extras
    }

    fun setTestMode(enabled: Boolean) {
        adRequest.setTestMode(enabled)
    }

    fun putExtra(name: String, value: String?) {
        adRequest.putExtra(name, value)
    }

    /**
     * Load new Native Ad. The result is delivered to the listener set by [setAdLoadedListener].
     *
     * @See setAdLoadedListener
     */
    fun load() {
        // The wait starts before the request, so even a request that is refused because another
        // load is running still ends with a callback, from the in-flight load or from the timer.
        startWaiting()
        startRequest(REQUEST_NORMAL)
    }

    /**
     * Load Native Ad, restoring the stored ad first.
     */
    fun firstLoad() {
        // No wait is started here, so the results of a first load only fill the caches unless a
        // wait started by load is still active.
        startRequest(REQUEST_FIRST)
    }

    fun clear() {
    }

    fun getTag(key: Int): Any? {
        return adRequest.getTag(key)
    }

    fun setTag(key: Int, tag: Any?) {
        return adRequest.setTag(key, tag)
    }

    /**
     * Clearing the timestamp makes isWaiting false, so any later deliverResult or
     * notifyLoadFinished returns without calling the listener.
     */
    private fun cancelWaiting() {
        waitStartTime = 0L
        handler.removeMessages(MSG_WAIT)
    }

    /**
     * Checks the memory cache first, returns a usable cached ad without any network call, and
     * otherwise discards stale entries before restoring or requesting.
     */
    private fun startRequest(requestType: Int) {
        val factory = ActionLogWorker.factory
        when (requestType) {
            REQUEST_NORMAL -> factory.log(adUnitId, "AP001")
            REQUEST_FIRST -> factory.log(adUnitId, "APF001")
            REQUEST_AUTO -> factory.log(adUnitId, "APA001")
        }

        // A cached ad that is pending and reserved matches neither branch below, so it stays
        // cached and a new request is still made.
        val cachedAd = NativeAdCache2.getNativeAd(adUnitId)
        if (cachedAd != null) {
            if (cachedAd.isPending && !cachedAd.isReserved) {
                // 대기 중이며 예약되지 않은 광고는 바로 노출
                AdLogger.info("${cachedAd.name} is cached.")

                when (requestType) {
                    REQUEST_NORMAL -> factory.log(adUnitId, "AC002")
                    REQUEST_FIRST -> factory.log(adUnitId, "ACF002")
                    REQUEST_AUTO -> factory.log(adUnitId, "ACA002")
                }

                // Only normal requests record the extra log that tells apart timestamp flag and
                // loaded state.
                if (requestType == REQUEST_NORMAL) {
                    if (!cachedAd.hasTimestampsFlag) {
                        if (!cachedAd.isLoaded) {
                            factory.log(adUnitId, "AC003")
                        } else {
                            factory.log(adUnitId, "AC004")
                        }
                    } else {
                        if (!cachedAd.isLoaded) {
                            factory.log(adUnitId, "AC008")
                        } else {
                            factory.log(adUnitId, "AC009")
                        }
                    }
                }

                // Delivered without animation; for a first load with no active wait this returns
                // without calling the listener, yet the early return still skips disk restore and
                // prefetch.
                notifyLoadFinished(cachedAd, false, "[result = cached ad]")
                return
            } else if (!cachedAd.isPending) {
                // 대기 중이 아닌 광고는 캐시에서 제거하고 새로 요청
                if (cachedAd.isExpired
                    && !cachedAd.isLoaded
                    && TimeSource.clock()
                        .now() - cachedAd.expireTime < FINAL_EXPIRE_TIME
                ) {
                    // Reached only for ads that expired, were never loaded and expired less than
                    // FINAL_EXPIRE_TIME ago; an ad that expired 1 hour ago is logged, one that
                    // expired 25 hours ago is not.
                    if (!cachedAd.hasTimestampsFlag) {
                        factory.log(adUnitId, "AC001")
                    } else {
                        factory.log(adUnitId, "AC007")
                    }
                }

                // The ad is dropped from memory by ID, and the disk copy is removed only when its
                // stored ID matches, so a newer saved ad survives.
                NativeAdCache2.clearNativeAd(adUnitId, cachedAd.adId)
                AdDiskCache.create(appContext, adUnitId).clearIfIdMatches(cachedAd.adId)
            }
        }

        // A first load also tries the disk copy and the prefetch path; other kinds go straight to
        // the network.
        if (requestType == REQUEST_FIRST) {
            loadStoredAd()
            prefetchAd()
        } else {
            tryRequest(requestType)
        }
    }

    /**
     * Restores the ad saved on disk and either shows it now (when not a house ad and state is 0)
     * or keeps it only as a cache fallback while a network request runs.
     */
    private fun loadStoredAd() {
        val cachedAd = AdDiskCache.create(appContext, adUnitId).load()
        // With nothing saved on disk, this falls back to a normal first request.
        if (cachedAd == null) {
            tryRequest(REQUEST_FIRST)
            return
        }

        // Checked after the disk read so that a second restore does not start while a load is
        // running.
        if (loading) {
            AdLogger.warn("$logTag loading is already started.")
            ActionLogWorker.factory.log(adUnitId, "APF005")
            return
        }

        val adId = cachedAd.adId

        // 영구 만료 시간이 초과하여 복원할 수 없는 광고는 서버에 신규 광고 요청
        val expirationTracker = ExpirationTracker(cachedAd.options, cachedAd.timestamps)
        // Only state 2 and state 0 are tested here; any other state keeps the ad but, through
        // showNow, also sends a network request.
        val state = expirationTracker.getState()
        if (state == 2) {
            val now = TimeSource.clock().now()
            val overExpired = now - expirationTracker.getExpiresAt()

            // Logged only when there is no reserved-until time and expiry was 0 to 24 hours ago,
            // the same window startRequest uses for memory-cached ads.
            if (!expirationTracker.hasReservedUntil() && overExpired >= 0 && overExpired < FINAL_EXPIRE_TIME) {
                ActionLogWorker.factory.log(adUnitId, "AC007")
            }

            // The outdated disk entry is removed by matching ID before a fresh request is made.
            val sharedPrefs = AdDiskCache.create(appContext, adUnitId)
            sharedPrefs.clearIfIdMatches(adId)

            tryRequest(REQUEST_FIRST)
            return
        }

        val nativeAd = cachedAd.nativeAd
        val mainImage = nativeAd.mainImage
        if (mainImage == null) {
            // 이미지 광고가 아닌 경우 복원하지 않고 신규 광고 요청
            val sharedPrefs = AdDiskCache.create(appContext, adUnitId)
            sharedPrefs.clearIfIdMatches(adId)

            tryRequest(REQUEST_FIRST)
            return
        }

        // 하우스 광고가 아니고 만료되지 않은 광고만 바로 노출
        val showNow = !nativeAd.isHouseAd && state == 0
        if (showNow) {
            ActionLogWorker.factory.log(adUnitId, "ACF002")
            markLoadingStarted()
        } else {
            tryRequest(REQUEST_FIRST)
        }

        // Exactly one image path runs: motion is checked first, then custom biz board, then the
        // plain main image.
        val motion = nativeAd.motion
        if (motion != null) {
            prepareMotionAd(cachedAd, motion, showNow)
            return
        }
        val customBizBoard = nativeAd.customBizBoard
        if (customBizBoard != null) {
            prepareCustomAd(cachedAd, customBizBoard, showNow)
            return
        }

        prepareMainImageAd(cachedAd, mainImage, showNow)
    }

    /**
     * Loads every motion image and builds a MotionImageAsset only when all of them arrived; now
     * tells whether this restore owns the loading flag.
     */
    private fun prepareMotionAd(cachedAd: CachedAd, motion: NativeAd2.Motion, now: Boolean) {
        val imageList = mutableListOf<String>()

        val video = motion.video
        val videoThumbImage = video.image!!
        val videoThumbImageUrl = videoThumbImage.url

        val backgroundImageUrl = motion.backgroundImage.url
        val textImageUrl = motion.textImage.url

        val objectImageUrls = motion.objectImages.map { it.url }

        // One count per URL: thumbnail, background, text and each object image, so two object
        // images give 5.
        var requestCount = 3 + objectImageUrls.size
        imageList.add(videoThumbImageUrl)
        imageList.add(backgroundImageUrl)
        imageList.add(textImageUrl)
        imageList.addAll(objectImageUrls)

        val imageLoader = ImageLoader(
            adRequest.context,
            imageList
        )

        // The shared count lets the last successful load assemble the asset, while the first
        // failure zeroes the count so that later callbacks go below zero and are ignored.
        val listener = object : ImageLoader.ImageLoadListener {
            override fun onLoaded(url: String, image: Bitmap) {
                requestCount--
                if (requestCount != 0) {
                    return
                }

                val videoThumbBitmap = imageLoader.getBitmap(videoThumbImageUrl)
                val backgroundBitmap = imageLoader.getBitmap(backgroundImageUrl)
                val textImageBitmap = imageLoader.getBitmap(textImageUrl)
                val objectImageBitmaps = objectImageUrls.mapNotNull {
                    imageLoader.getBitmap(it)
                }
                // The asset is built only if every bitmap is still available from the loader; one
                // missing object bitmap fails the whole motion ad.
                if (videoThumbBitmap != null && backgroundBitmap != null && textImageBitmap != null && objectImageBitmaps.size == objectImageUrls.size) {
                    prepareImageAd(
                        cachedAd,
                        MotionImageAsset(
                            motion,
                            videoThumbBitmap,
                            backgroundBitmap,
                            textImageBitmap,
                            objectImageBitmaps
                        ),
                        now
                    )
                    return
                }

                // Without now, a failure is dropped, because the loading flag belongs to the
                // parallel network request.
                if (now) finishLoading(RESULT_ERROR, "Preparing failed. [id = ${cachedAd.adId}]")
            }

            override fun onFailed(url: String, e: Exception) {
                requestCount--
                if (requestCount < 0) {
                    return
                }
                // With 4 images, a failure on the second callback moves the count 4, 3, 2 and then
                // sets it to 0; the next success makes it -1 and returns, the next failure makes
                // it -2 and returns.
                requestCount = 0
                if (!now) return

                finishLoading(RESULT_ERROR, "Preparing failed. [id = ${cachedAd.adId}]")
            }

        }
        // Every load starts only after the listener exists, so callbacks share one count.
        for (imageUrl in imageList) {
            imageLoader.load(imageUrl, listener)
        }
    }

    /**
     * Same counting scheme as prepareMotionAd for background, text and an optional object image.
     */
    private fun prepareCustomAd(cachedAd: CachedAd, customResource: NativeAd2.ImageSet, now: Boolean) {
        // Starts at 2 for background and text, and becomes 3 when an object image is present.
        var requestCount = 2
        val imageList = mutableListOf<String>().apply {
            add(customResource.backgroundImage.url)
            add(customResource.textImage.url)
        }

        customResource.objectImage?.let {
            requestCount++
            imageList.add(it.url)
        }

        val imageLoader = ImageLoader(
            adRequest.context,
            imageList
        )

        val listener = object : ImageLoader.ImageLoadListener {
            override fun onLoaded(url: String, image: Bitmap) {
                requestCount--
                if (requestCount != 0) {
                    return
                }

                val backgroundBitmap = imageLoader.getBitmap(customResource.backgroundImage.url)
                val textImageBitmap = imageLoader.getBitmap(customResource.textImage.url)
                val objectImageBitmap = customResource.objectImage?.let { imageLoader.getBitmap(it.url) }
                // When there is no object image, its bitmap may stay null; when there is one, it
                // must have loaded.
                if (backgroundBitmap != null && textImageBitmap != null && (customResource.objectImage == null || objectImageBitmap != null)) {
                    prepareImageAd(
                        cachedAd,
                        CustomImageAsset(
                            customResource,
                            backgroundBitmap,
                            textImageBitmap,
                            objectImageBitmap
                        ),
                        now
                    )
                    return
                }

                if (now) finishLoading(RESULT_ERROR, "Preparing failed. [id = ${cachedAd.adId}]")
            }

            override fun onFailed(url: String, e: Exception) {
                requestCount--
                if (requestCount < 0) {
                    return
                }
                requestCount = 0
                if (!now) return

                finishLoading(RESULT_ERROR, "Preparing failed. [id = ${cachedAd.adId}]")
            }
        }

        for (imageUrl in imageList) {
            imageLoader.load(imageUrl, listener)
        }
    }

    /**
     * Single-image case, so no counter is needed: one success builds the asset and one failure
     * ends the restore.
     */
    private fun prepareMainImageAd(cachedAd: CachedAd, mainImage: ImageAsset, now: Boolean) {
        val imageUrl = mainImage.url

        val imageLoader = ImageLoader(
            appContext,
            imageUrl
        )
        imageLoader.load(imageUrl, object : ImageLoader.ImageLoadListener {

            override fun onLoaded(url: String, image: Bitmap) {
                // The extra log is written only when the restored ad is being shown now.
                if (now) {
                    ActionLogWorker.factory.log(adUnitId, "AC006")
                }
                prepareImageAd(cachedAd, MainImageAsset(mainImage, image), now)
            }

            override fun onFailed(url: String, e: Exception) {
                if (!now) return

                finishLoading(RESULT_ERROR, "Preparing failed. [id = ${cachedAd.adId}]")
            }

        })
    }

    /**
     * Wraps a restored ad and its bitmaps into a TalkNativeAdImpl; in async mode it becomes the
     * result and ends loading, otherwise it is only stored where it does not replace fresher data.
     */
    private fun prepareImageAd(cachedAd: CachedAd, imageAsset: NativeImageAsset, asyncMode: Boolean) {
        val adId = cachedAd.adId
        val impl = TalkNativeAdImpl(
            appContext,
            adUnitId,
            adId,
            cachedAd.nativeAd,
            cachedAd.options,
            cachedAd.isAdInspectionHeader,
            imageAsset,
            cachedAd.timestamps,
            cachedAd.expandableTimestamps,
            adRequest.expandable
        )

        // House ads go to the backup slot and ordinary ads to the main slot, the same split
        // onResponse uses for network results.
        if (impl.isHouseAd) {
            if (asyncMode) {
                // 하우스 광고를 메모리 캐시에 저장하고 로딩 완료
                NativeAdCache2.putBackupNativeAd(adUnitId, impl)

                val msg = "House ad is prepared. [id = $adId]"
                finishLoading(RESULT_AD, msg)
            } else {
                // 백업 광고가 없는 경우에만 저장
                val cachedBackupAd = NativeAdCache2.getBackupNativeAd(adUnitId)
                if (cachedBackupAd == null) {
                    NativeAdCache2.putBackupNativeAd(adUnitId, impl)
                }
            }
        } else {
            if (asyncMode) {
                // 메모리 캐시를 갱신하고 로딩 완료
                NativeAdCache2.putNativeAd(adUnitId, impl)

                val msg = "Native ad is prepared. [id = $adId]"
                finishLoading(RESULT_AD, msg)
            } else {
                // 대기 중인 광고가 없을 경우에만 저장
                val cachedBackupNativeAd = NativeAdCache2.getNativeAd(adUnitId)
                // A pending ad, such as one from a network response that finished first, is never
                // overwritten by the restored copy.
                if (cachedBackupNativeAd == null || !cachedBackupNativeAd.isPending) {
                    NativeAdCache2.putNativeAd(adUnitId, impl)
                }
            }
        }
    }

    /**
     * The prefetcher runs only when no backup ad is held in memory.
     */
    private fun prefetchAd() {
        val cachedAd = NativeAdCache2.getBackupNativeAd(adUnitId)
        if (cachedAd != null) {
            // 백업 광고가 없는 경우에만 프리페치
            return
        }

        val sharedPrefs = AdDiskCache.prefetcher(appContext, adUnitId)
        sharedPrefs.prefetch()
    }

    /**
     * Common network path: checks lifecycle, the loading flag and the delay policy, then sends one
     * request through adLoader.
     */
    private fun tryRequest(requestType: Int) {
        // Returns without finishLoading or a log code, so an active wait can end only through its
        // timer.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            AdLogger.debug("$logTag owner is destroyed.")
            return
        }

        val factory = ActionLogWorker.factory
        if (loading) {
            AdLogger.warn("$logTag loading is already started.")
            when (requestType) {
                REQUEST_NORMAL -> factory.log(adUnitId, "AP005")
                REQUEST_FIRST -> factory.log(adUnitId, "APF005")
                REQUEST_AUTO -> factory.log(adUnitId, "APA005")
            }

            return
        }

        // Marked before the blocked check so that finishLoading with RESULT_BLOCKED has a started
        // load to finish and clears the flag.
        markLoadingStarted()

        // 요청 제한 정책에 따라 차단된 경우 요청하지 않는다.
        if (delayPolicy.isBlocked()) {
            when (requestType) {
                REQUEST_NORMAL -> factory.log(adUnitId, "AP004")
                REQUEST_FIRST -> factory.log(adUnitId, "APF004")
                REQUEST_AUTO -> factory.log(adUnitId, "APA004")
            }

            finishLoading(RESULT_BLOCKED, "Request is blocked.")
            return
        }

        // The extra is written on every request because one adRequest serves all request kinds.
        when (requestType) {
            REQUEST_FIRST -> {
                adRequest.putExtra("reqType", "first")
            }

            REQUEST_AUTO -> {
                adRequest.putExtra("reqType", "auto")
            }

            REQUEST_NORMAL -> {
                adRequest.putExtra("reqType", null)
            }

            else -> {
                adRequest.putExtra("reqType", "unknown")
            }
        }

        // Every path in this callback except onLoaded ends in finishLoading, which clears the
        // loading flag and lets deliverResult pick what is now in the caches.
        adLoader.load(object : AdLoader.Callback {
            override fun onLoaded() {
                val factory = ActionLogWorker.factory
                when (requestType) {
                    REQUEST_NORMAL -> {
                        factory.log(adUnitId, "SR001")
                        factory.log(adUnitId, "AR001")
                    }

                    REQUEST_FIRST -> {
                        factory.log(adUnitId, "SRF001")
                        factory.log(adUnitId, "ARF001")
                    }

                    REQUEST_AUTO -> {
                        factory.log(adUnitId, "SRA001")
                        factory.log(adUnitId, "ARA001")
                    }
                }

                // The delay policy records each request whose load step reports success.
                delayPolicy.recordRequest()
            }

            override fun onError(errorCode: Int, message: String, options: AdPolicy?) {
                val factory = ActionLogWorker.factory
                // Only a no-ad error applies the policy options sent with it; invalid-ad and other
                // errors leave the policy unchanged.
                if (errorCode == AdError.NO_AD.errorCode) {
                    factory.log(adUnitId, "SR003")
                    if (options != null) delayPolicy.applyPolicy(options)
                } else if (errorCode == AdError.INVALID_AD.errorCode) {
                    factory.log(adUnitId, "SR004")
                } else {
                    factory.log(adUnitId, "SR005")
                }

                finishLoading(RESULT_ERROR, message)
            }

            override fun onResponse(response: AdLoader.Response, message: String) {
                val impl = TalkNativeAdImpl(
                    appContext,
                    adUnitId,
                    response.adId,
                    response.nativeAd,
                    response.options,
                    response.isAdInspectionHeader,
                    response.imageAsset,
                    expandable = adRequest.expandable
                )

                val factory = ActionLogWorker.factory
                factory.log(adUnitId, "SR002")
                delayPolicy.applyPolicy(response.options)

                // House ads are kept only in memory as backup, while ordinary ads are also saved
                // to disk so that firstLoad can restore them later.
                if (impl.isHouseAd) {
                    factory.log(adUnitId, "AR012")
                    NativeAdCache2.putBackupNativeAd(adUnitId, impl)
                } else {
                    factory.log(adUnitId, "AR002")
                    NativeAdCache2.putNativeAd(adUnitId, impl)

                    AdDiskCache
                        .create(appContext, adUnitId)
                        .save(
                            impl.adId,
                            response.timestamps,
                            response.isAdInspectionHeader
                        )
                }

                // deliverResult then reads the ad from the cache; a house ad appears as the
                // house-ad result only if no pending ordinary ad is cached.
                finishLoading(RESULT_AD, message)
            }

        })
    }

    /**
     * Restarts the timer on every call, so repeated load calls extend the wait instead of stacking
     * messages.
     */
    private fun startWaiting() {
        waitStartTime = TimeSource.clock().now()
        handler.removeMessages(MSG_WAIT)
        handler.sendEmptyMessageDelayed(MSG_WAIT, delayPolicy.waitingTime)
    }

    private fun isWaiting(): Boolean {
        return waitStartTime > 0L
    }

    /**
     * Ignores messages that arrive after the wait was cancelled, and re-arms the timer if it fires
     * before the full waiting time has passed.
     */
    private fun onWaitExpired() {
        if (!isWaiting()) {
            return
        }

        val now = TimeSource.clock().now()
        // With start 1000, waiting time 500 and now 1400, next is 100 and the message is sent
        // again; at now 1500 or later the wait ends.
        val next = waitStartTime + delayPolicy.waitingTime - now
        if (next > 0) {
            handler.removeMessages(MSG_WAIT)
            handler.sendEmptyMessageDelayed(MSG_WAIT, next)
            return
        }

        deliverResult(RESULT_WAIT_EXPIRED)
    }

    /**
     * Chooses the ad to deliver: a pending cached ad first, then the backup house ad, then a new
     * TalkDefaultAd, so a callback always carries an ad.
     */
    private fun deliverResult(resultCode: Int) {
        if (!isWaiting()) {
            return
        }

        val factory = ActionLogWorker.factory
        when (resultCode) {
            RESULT_AD -> factory.log(adUnitId, "AP006")
            RESULT_WAIT_EXPIRED -> factory.log(adUnitId, "AP007")
            RESULT_BLOCKED, RESULT_ERROR -> factory.log(adUnitId, "AP008")
        }

        // Timer expiry, errors and ads all animate; only a blocked request yields a non-animated
        // result.
        val animated = resultCode != RESULT_BLOCKED
        // A request that failed still shows an ad that is pending in the cache, even one that was
        // cached before this load.
        val newAd = NativeAdCache2.getNativeAd(adUnitId)
        if (newAd != null && newAd.isPending) {
            val msg = if (!newAd.isReserved) "[result = new ad]" else "[result = reserved ad]"
            notifyLoadFinished(newAd, animated, msg)
        } else {
            val backup = NativeAdCache2.getBackupNativeAd(adUnitId)
            val ad: NativeAd = backup ?: TalkDefaultAd(appContext, adUnitId)

            val msg = if (backup != null) "[result = house ad]" else "[result = default ad]"
            notifyLoadFinished(ad, animated, msg)
        }
    }

    /**
     * Also resets the elapsed-time base used by finishLoading's log line.
     */
    private fun markLoadingStarted() {
        loading = true
        loadStartTime = SystemClock.elapsedRealtime()
        AdLogger.info("$logTag loading is started.")
    }

    /**
     * Clears the flag before delivering, so the listener callback can start a new load at once.
     */
    private fun finishLoading(code: Int, msg: String) {
        loading = false

        AdLogger.info("$logTag loading is finished. $msg [elapsed = ${elapsedMillis}ms]")
        deliverResult(code)
    }

    /**
     * Sends the listener a binder for the chosen ad only while a wait is active, and ends the wait
     * first so no second result follows for it.
     */
    private fun notifyLoadFinished(ad: NativeAd, animated: Boolean, msg: String) {
        if (!isWaiting()) {
            return
        }

        val now = TimeSource.clock().now()
        val elapsedTime = now - waitStartTime

        AdLogger.info("$logTag waiting is finished. $msg [elapsed = ${elapsedTime}ms]")
        // Cancelled before the listener call, so a load started from inside the callback gets a
        // wait of its own that this one cannot cancel.
        cancelWaiting()

        adLoadListener?.onAdLoadingFinished(this, TalkNativeAdBinderImpl(appContext, ad), animated)
    }

    /**
     * Measured on the uptime clock from markLoadingStarted, unlike the wait, which uses
     * TimeSource.
     */
    private val elapsedMillis: Long
        get() {
            return SystemClock.elapsedRealtime() - loadStartTime
        }
}
