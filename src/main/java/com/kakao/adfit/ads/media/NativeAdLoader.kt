/*
 * Loads native ads for one client ID and hands them to a listener as NativeAdBinder objects, tied
 * to the lifecycle of the Activity, Fragment or LifecycleOwner the loader was built with. load
 * either serves an entry found in NativeAdCache, posted to the main thread, or starts a request
 * built from AdRequestClient. A response becomes NativeAdModel items, which are cached when the
 * policy gives a positive expiry. Both paths meet in prepareBinders, which waits for every
 * binder's image preparation before reporting success or NO_AD. Only one load runs at a time: load
 * sets the loading flag, finishLoading clears it, and cancelLoading stops a running load without
 * calling the listener.
 */
package com.kakao.adfit.ads.media

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.kakao.adfit.ads.AdError
import com.kakao.adfit.common.volley.e
import com.kakao.adfit.nativead.AdRequestClient
import com.kakao.adfit.nativead.ImageLoader
import com.kakao.adfit.nativead.NativeAd
import com.kakao.adfit.nativead.NativeAdCache
import com.kakao.adfit.nativead.NativeAdModel
import com.kakao.adfit.nativead.NativeAdRegistry
import com.kakao.adfit.policy.AdRequest
import com.kakao.adfit.util.AdFitSdk
import com.kakao.adfit.util.AdLogger
import com.kakao.adfit.util.Disposer
import com.kakao.adfit.util.Keep
import org.json.JSONArray
import org.json.JSONObject

/**
 * Native 광고를 불러오는데 사용되는 Loader 입니다.
 */
@Keep
class NativeAdLoader(
    context: Context,
    private val lifecycle: Lifecycle,
    private val clientId: String,
) {
    /**
     * Log prefix built from the client ID and this instance's hash code, so two loaders for the
     * same client ID can be told apart in the logs.
     */
    internal val name: String
    private val adClient: AdRequestClient
    private val mainHandler: Handler
    private val nativeAdRegistry = NativeAdRegistry()
    /**
     * Set at each load start and read by elapsedSinceLoadStart for the timings in log lines.
     */
    private var loadStartTime = 0L
    /**
     * Guards against overlapping loads: true from the start of load until finishLoading runs.
     */
    private var loading = false
    /**
     * Set by the first callback of the request and cleared in finishLoading. cancelLoading uses it
     * while a request is in flight.
     */
    private var currentRequest: AdRequest<NativeAd>? = null
    /**
     * Points at the disposer list of the current prepareBinders call, so cancelLoading can cancel
     * image work that is still pending.
     */
    private var preparingDisposers: List<Disposer> = emptyList()

    /**
     * Uses the owner's Lifecycle both for the request state check and for the destroyed checks in
     * every callback.
     */
    public constructor(context: Context, lifecycleOwner: LifecycleOwner, clientId: String) :
            this(context, lifecycleOwner.lifecycle, clientId)

    /**
     * Passes the application context and the fragment itself as the LifecycleOwner. Throws
     * IllegalStateException if the fragment has no activity.
     */
    public constructor(fragment: Fragment, clientId: String) :
            this(fragment.requireFragmentActivity().requireApplication(), fragment, clientId)

    public constructor(activity: FragmentActivity, clientId: String) :
            this(activity.requireApplication(), activity, clientId)

    init {
        AdFitSdk.initialize(context)
        name = "NativeAdLoader(\"$clientId\")@${hashCode()}"
        adClient = AdRequestClient(context)
        // A blank ID throws IllegalArgumentException. This check runs after the SDK is initialized
        // and the client is created.
        require(clientId.isNotBlank()) { "Client ID is blank" }
        adClient.setClientId(clientId)
        // Registers a check on the client that reports whether the owner is at least STARTED.
        adClient.addStateChecker { lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
        mainHandler = Handler(Looper.getMainLooper())
        AdLogger.info("$name is created.")
    }

    /**
     * 네이티브 광고를 불러오고 있는 경우 true를, 그렇지 않은 경우 false를 반환합니다.
     */
    public fun isLoading(): Boolean = loading

    /**
     * 네이티브 광고 획득 중단하고 리소스를 해제합니다.
     */
    public fun cancelLoading() {
        // Does nothing when no load is running. The listener is never called for a canceled load.
        if (loading) {
            currentRequest?.a()
            // Drops every pending post on this handler, including a deliverCachedAds call queued
            // by a cache hit.
            mainHandler.removeCallbacksAndMessages(null)
            // Cancels the image-preparation work collected through addPreparingDisposer for the
            // current binders.
            preparingDisposers.forEach { it.cancel() }
            finishLoading("Request canceled.")
        }
    }

    /**
     * 광고 요청에 사용할 매개변수를 설정합니다.
     * @param name 매개변수의 이름
     * @param value 매개변수의 값(null인 경우 해당 매개변수는 삭제됨)
     */
    public fun putExtra(name: String, value: String?) {
        // A null value removes the parameter instead of storing it.
        adClient.putExtra(name, value)
    }

    /**
     * 광고 요청에 설정된 매개변수를 반환합니다.
     */
    public fun getExtras(): Bundle? = adClient.getExtras()

    public fun setTag(key: Int, tag: Any?) {
        adClient.setTag(key, tag)
    }

    public fun getTag(key: Int): Any? = adClient.getTag(key)

    /**
     * 테스트 Native 광고를 요청하도록 설정합니다.
     */
    public fun setTestMode(enabled: Boolean) {
        adClient.setTestMode(enabled)
    }

    /**
     * Native 광고를 불러옵니다.
     * [adCount]가 1이상이어야 합니다. 또한, 진행 중인 요청를 완료시키지 못한 상태에서 호출할 수 없습니다.
     *
     * @param adCount 요청할 광고 갯수
     * @param listener 광고 결과 수신하기 위한 리스너
     * @return 요청을 시작했으면 true를, 그렇지 않은 경우는 false를 반환
     */
    public fun load(adCount: Int, listener: AdLoadListener): Boolean {
        // Validation comes before the loading check, so a bad count throws even while another load
        // is running.
        if (adCount <= 0) {
            throw IllegalArgumentException("Invalid Count: $adCount")
        }
        if (loading) {
            AdLogger.error("$name loading is already started.")
            return false
        }
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            AdLogger.warning("$name owner is destroyed.")
            return false
        }

        loading = true
        // elapsedRealtime is monotonic, so the logged durations are not affected by wall-clock
        // changes.
        loadStartTime = SystemClock.elapsedRealtime()

        // On a cache hit adCount is not used: every ad stored in the entry is prepared and
        // delivered.
        val ad = NativeAdCache.Entry.find(clientId)
        if (ad != null) {
            AdLogger.info("${ad.clientId} is cached.")
            // Posting defers delivery until after load has returned true, so the listener is never
            // called from inside load.
            mainHandler.post { deliverCachedAds(ad, listener) }
            return true
        }

        AdLogger.info("$name loading is started.")
        e.a(
            adClient,
            adCount,
            { request ->
                AdLogger.debug("$name request native ads. [url = ${request.url}]")
                // The request handed to this callback is kept so cancelLoading can act on it.
                currentRequest = request
            },
            { response ->
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    // When the owner is destroyed, loading ends silently: the listener gets
                    // neither success nor error.
                    finishLoading("$name owner is destroyed.")
                } else {
                    val adId = response.responseId
                    val adInfoList = response.ads
                    val policy = response.policy
                    // Each ad keeps its position in the response as its index, for example 0, 1
                    // and 2 for a three-ad response.
                    val nativeAds = ArrayList<NativeAdModel>(adInfoList.size).apply {
                        adInfoList.forEachIndexed { index, adInfo ->
                            val nativeAd = NativeAdModel.createNativeAd(
                                context = adClient.context,
                                adUnitId = clientId,
                                responseId = adId,
                                index = index,
                                nativeAd = adInfo,
                                options = policy,
                                isTestAd = adClient.isTestMode()
                            )
                            add(nativeAd)
                        }
                    }

                    val expiredTime = policy?.expiredTime
                    // A missing, zero or negative expiry means the response is not cached at all.
                    if (expiredTime != null && expiredTime > 0L) {
                        NativeAdCache.Entry.put(
                            clientId,
                            adId,
                            nativeAds,
                            expiredTime
                        )
                        // Once any ad of this response fires its viewable or hide trigger, the
                        // whole cached response is removed, so later loads stop receiving it from
                        // the cache.
                        nativeAds.forEach { ad ->
                            ad.tracker.viewable.setTrigger {
                                NativeAdCache.Entry.remove(clientId, adId)
                            }
                            ad.tracker.hide.setTrigger {
                                NativeAdCache.Entry.remove(clientId, adId)
                            }
                        }
                    }

                    AdLogger.debug("$name receive native ad. [count = ${nativeAds.size}/${adCount}] [elapsed = ${elapsedSinceLoadStart()}ms]")
                    prepareBinders(adId, nativeAds, listener)
                }
            },
            { errorCode, message, _ ->
                finishLoading("Request failed. [error = $errorCode, $message]")
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    listener.onAdLoadError(this, errorCode)
                }
            }
        )
        return true
    }

    /**
     * 매개변수를 사용해 네이티브 광고를 불러옵니다.
     * [NativeAdRequest.getAdCount]가 1이상이어야 합니다. 또한, 진행 중인 요청를 완료시키지 못한 상태에서 호출할 수 없습니다.
     *
     * @param request 요청 매개변수
     * @param listener 광고 결과 수신하기 위한 리스너
     * @return 요청을 시작했으면 true를, 그렇지 않은 경우는 false를 반환
     */
    public fun load(request: NativeAdRequest, listener: AdLoadWithRequestListener): Boolean {
        val adCount = request.adCount
        if (adCount <= 0) {
            throw IllegalArgumentException("Invalid AD Count: $adCount")
        }
        // These checks repeat those in the inner load so that keywords and headers are not added
        // when that load would refuse to start.
        if (loading) {
            AdLogger.error("$name loading is already started.")
            return false
        }
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            AdLogger.warning("$name owner is destroyed.")
            return false
        }

        val keyword = request.keyword
        // Only non-blank keywords are sent. The same condition guards their removal after the
        // load completes.
        if (!keyword.isNullOrBlank()) {
            adClient.putExtra("ukeyword", keyword)
        }
        val excludeKeyword = request.excludeKeyword
        if (!excludeKeyword.isNullOrBlank()) {
            adClient.putExtra("exckeywords", excludeKeyword)
        }
        request.content?.let { content ->
            val json = JSONObject()
                .putOptionalString("id", content.id)
                .putOptionalString("url", content.url)
                .putOptionalString("title", content.title)
                .putOptionalString("search", content.searchKeyword)
                .putOptionalStringList("kwarray", content.keywords)
                .putOptionalInt("cattax", content.categoryTaxonomies)
                .putOptionalStringList("cat", content.categories)
                .putOptionalStringList("sectioncat", content.sectionCategories)
                .toString()
            // NO_WRAP keeps the Base64 text on one line, which an HTTP header value requires.
            val header = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
            adClient.headers.put("X-KAKAO-CONTENT", header)
        }
        request.user?.let { user ->
            val json = JSONObject()
                .putOptionalStringList("kwarray", user.keywords)
                .toString()
            val header = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
            adClient.headers.put("X-KAKAO-USER", header)
        }

        // Wraps the caller's listener so the request-specific extras and headers are removed on
        // both success and error.
        return load(
            adCount,
            object : AdLoadListener {
                // Only removes the keyword extras this request set, so a caller's own ukeyword or
                // exckeywords stays when the request left them blank.
                fun clearRequestExtras() {
                    if (!keyword.isNullOrBlank()) {
                        adClient.putExtra("ukeyword", null)
                    }
                    if (!excludeKeyword.isNullOrBlank()) {
                        adClient.putExtra("exckeywords", null)
                    }
                    // Clears every header on the client, not only the two content and user headers
                    // set above.
                    adClient.headers.clear()
                }

                override fun onAdLoaded(loader: NativeAdLoader, binders: List<NativeAdBinder>) {
                    clearRequestExtras()
                    listener.onAdLoaded(loader, request, binders)
                }

                override fun onAdLoadError(loader: NativeAdLoader, errorCode: Int) {
                    clearRequestExtras()
                    listener.onAdLoadError(loader, request, errorCode)
                }
            }
        )
    }

    /**
     * Creates one binder per model and shares one countdown across their image callbacks. The
     * outcome is decided once the prepared and failed callbacks together reach the number of
     * binders.
     */
    private fun prepareBinders(
        responseId: String,
        items: List<NativeAdModel>,
        listener: AdLoadListener
    ) {
        val binders = ArrayList<NativeAdBinder>(items.size).apply {
            items.forEach { item ->
                add(NativeAdBinder(adClient.context, lifecycle, item))
            }
        }
        // Remaining callbacks before a result. For example, with 3 binders, 1 success and 2
        // failures, count goes 3, 2, 1, 0, and the third callback delivers all 3 binders because
        // one image is ready.
        var count = binders.size
        var completed = false
        val disposers = ArrayList<Disposer>(count).also {
            // Shares this list with cancelLoading, so disposers added later are still reachable
            // through the field.
            preparingDisposers = it
        }
        val events = object : ImageLoader.CarouselEvents {
            override fun cancel() {
                // Marking completed makes any later prepared or failed callbacks and new disposers
                // be ignored.
                completed = true
            }

            override fun addPreparingDisposer(disposer: Disposer) {
                if (!completed) {
                    disposers.add(disposer)
                }
            }

            override fun onImagePrepared() {
                checkAllPrepared()
            }

            override fun onImagePrepareFailed() {
                checkAllPrepared()
            }

            private fun checkAllPrepared() {
                if (!completed) {
                    count -= 1
                    if (count == 0) {
                        completed = true

                        // 이미지 준비에 성공한 광고가 있으면 전체 목록을 전달
                        // 모든 이미지 준비에 실패한 경우는 NO_AD 에러를 전달
                        val nativeBinders = binders.filter { binder -> binder.isMediaImagePrepared }
                        if (nativeBinders.isNotEmpty()) { // 이미지 준비에 성공한 Native 광고 있음
                            finishLoading("Native ad is prepared. [count=${nativeBinders.size}]")
                            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                // The full binders list is passed, including binders whose media
                                // image failed. Only the emptiness of the filtered list picks
                                // success or NO_AD.
                                listener.onAdLoaded(this@NativeAdLoader, binders)
                            }
                        } else {
                            // 캐시된 해당 응답의 광고 전체 삭제
                            NativeAdCache.Entry.remove(clientId, responseId)
                            // Loading is cleared before the error is reported, for the same reason
                            // as on the success path.
                            finishLoading("Preparing failed.")
                            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                listener.onAdLoadError(this@NativeAdLoader, AdError.NO_AD.errorCode)
                            }
                        }
                    }
                }
            }
        }
        binders.forEach { binder ->
            binder.prepareImage(events)
        }
    }

    /**
     * Runs from the main-thread post, so the owner may have been destroyed since load returned. In
     * that case loading ends without a listener call.
     */
    private fun deliverCachedAds(entry: NativeAdCache.Entry, listener: AdLoadListener) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            finishLoading("$name owner is destroyed.")
        } else {
            // Cached ads go through the same image preparation as fresh ones, under the cached
            // response ID.
            prepareBinders(entry.responseId, entry.ads, listener)
        }
    }

    /**
     * Resets the per-load state so a new load can start. It never calls the listener; each caller
     * decides whether to report a result.
     */
    private fun finishLoading(resultMessage: String) {
        loading = false
        currentRequest = null
        preparingDisposers = emptyList()
        val elapsed = elapsedSinceLoadStart()
        AdLogger.info("$name loading is finished. $resultMessage [elapsed = ${elapsed}ms]")
    }

    private fun elapsedSinceLoadStart(): Long {
        return SystemClock.elapsedRealtime() - loadStartTime
    }

    /**
     * Native 광고 로드 결과를 수신하기 위한 리스너
     */
    @Keep
    public interface AdLoadListener {
        /**
         * 불러온 광고의 [NativeAdBinder] 목록을 전달받음
         */
        public fun onAdLoaded(loader: NativeAdLoader, binders: List<NativeAdBinder>)

        /**
         * 오류가 발생했음을 전달받음
         */
        public fun onAdLoadError(loader: NativeAdLoader, errorCode: Int)
    }

    /**
     * Native 광고 로드 결과를 수신하기 위한 리스너
     */
    @Keep
    public interface AdLoadWithRequestListener {

        /**
         * 불러온 광고의 [NativeAdBinder] 목록을 전달받음
         * @param request 요청에 사용한 파라미터
         * @param binders 불러온 광고의 [NativeAdBinder] 목록
         */
        public fun onAdLoaded(
            loader: NativeAdLoader,
            request: NativeAdRequest,
            binders: List<NativeAdBinder>
        )

        /**
         * 오류가 발생했음을 전달받음
         * @param request 요청에 사용한 파라미터
         * @param errorCode 에러 코드
         */
        public fun onAdLoadError(loader: NativeAdLoader, request: NativeAdRequest, errorCode: Int)
    }

    public companion object {
        private fun Fragment.requireFragmentActivity(): Activity {
            // A detached fragment has no activity, so creation fails with IllegalStateException.
            return activity ?: error("Can't create NativeAdLoader for detached fragment.")
        }

        private fun Activity.requireApplication(): Application {
            // A null application fails creation with IllegalStateException.
            return application ?: error("Can't create NativeAdLoader before onCreate call.")
        }

        /**
         * A null value leaves the key absent rather than writing a JSON null. Returning the object
         * allows the chained calls in load.
         */
        private fun JSONObject.putOptionalString(key: String, value: String?): JSONObject {
            if (value != null) {
                this.put(key, value)
            }
            return this
        }

        /**
         * Same rule as putOptionalString: a null category taxonomy is simply left out.
         */
        private fun JSONObject.putOptionalInt(key: String, value: Int?): JSONObject {
            if (value != null) {
                this.put(key, value)
            }
            return this
        }

        private fun JSONObject.putOptionalStringList(
            key: String,
            value: List<String>?
        ): JSONObject {
            // Only null is skipped. An empty list still writes an empty array, and ["a", "b"]
            // becomes a two-element JSON array under the key.
            if (value != null) {
                this.put(
                    key,
                    JSONArray().also {
                        value.forEach { item ->
                            it.put(item)
                        }
                    }
                )
            }
            return this
        }
    }
}
