/*
 * Manages AdFit native ads under string keys chosen by the caller. createAdLoader builds one
 * NativeAdLoader per key and ties it to a lifecycle. loadAd fetches a single ad into a
 * NativeAdLayout or NativeAdTemplateLayout. bind reuses the cached binder for a key when there is
 * one and loads only when there isn't. All state sits in four hash maps: loader, binder and
 * failure flag per key, and an in-flight flag per layout hash. createAdLoader must run first,
 * since loadAd and bind quietly do nothing for a key without a loader, and the lifecycle observer
 * drops that key's loader and binder on destroy.
 */
package com.obnevik.kakaowebtoon.framework.advertisement.adfit

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.kakao.adfit.ads.R
import com.kakao.adfit.ads.media.MediaAdView
import com.kakao.adfit.ads.media.NativeAdBinder
import com.kakao.adfit.ads.media.NativeAdLayout
import com.kakao.adfit.ads.media.NativeAdLoader
import com.kakao.adfit.ads.media.NativeAdTemplateLayout
import com.obnevik.kakaowebtoon.env.common.HostVariantType
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

/**
 * The shared instance comes from getInstance, which hands back the object created in Holder.
 */
class AdfitManager {

    companion object {
        const val AD_TYPE_HOME = "ad.type.home"
        const val AD_TYPE_SCHEDULE = "ad.type.webtoon.schedule"
        const val AD_TYPE_GIFT = "ad.type.gift"
        const val AD_TYPE_RANKING = "ad.type.ranking"
        const val AD_TYPE_VIEWER = "ad.type.viewer"

        fun getInstance(): AdfitManager = Holder.INSTANCE
    }

    /**
     * getAdLoaderKey recomputes this on every call, and createAdLoader reads it right afterwards,
     * so the value always matches the host type at that moment.
     */
    private var isTestMode = false

    private val adLoaderMap = HashMap<String, NativeAdLoader>()
    private val adBinderMap = HashMap<String, NativeAdBinder>()
    /**
     * Per key: set to false when a load starts and to true only in the error callback.
     */
    private val adLoadFailMap = HashMap<String, Boolean>()
    /**
     * Keyed by the layout's hashCode in hex, not by ad key, so several layouts can be tracked
     * under one loader.
     */
    private val adLoadingMap = HashMap<String, Boolean>()

    val commonPref = KoinHelper.getObj(CommonPref::class.java)


    private fun getAdLoaderKey(adType: String): String {
        // Test mode applies to every host type other than RELEASE and CBT.
        isTestMode = (HostVariantType.RELEASE != KWHostInfo.hostType &&
                HostVariantType.CBT != KWHostInfo.hostType)
        return if (isTestMode) {
            // 테스트
            when (adType) {
                AD_TYPE_HOME -> "YOUR_ADFIT_TEST_HOME_UNIT_ID"
                AD_TYPE_SCHEDULE -> "YOUR_ADFIT_TEST_SCHEDULE_UNIT_ID"
                AD_TYPE_GIFT -> "YOUR_ADFIT_TEST_GIFT_UNIT_ID"
                AD_TYPE_RANKING -> "YOUR_ADFIT_TEST_RANKING_UNIT_ID"
                AD_TYPE_VIEWER -> "YOUR_ADFIT_TEST_VIEWER_UNIT_ID"
                else -> throw WebtoonException("not supported adType")
            }
        } else {
            when (adType) {
                AD_TYPE_HOME -> "YOUR_ADFIT_HOME_UNIT_ID"
                AD_TYPE_SCHEDULE -> "YOUR_ADFIT_SCHEDULE_UNIT_ID"
                AD_TYPE_GIFT -> "YOUR_ADFIT_GIFT_UNIT_ID"
                AD_TYPE_RANKING -> "YOUR_ADFIT_RANKING_UNIT_ID"
                AD_TYPE_VIEWER -> "YOUR_ADFIT_VIEWER_UNIT_ID"
                else -> throw WebtoonException("not supported adType")
            }
        }
    }


    fun createAdLoader(activity: FragmentActivity, lifecycle: Lifecycle?, adType: String, key: String, cp: Long = 0L) {
        // This runs before the existing-loader check, so an unsupported adType throws
        // WebtoonException even when the key already has a loader, and isTestMode is refreshed
        // before the branch below.
        val adLoaderKey = getAdLoaderKey(adType)

        // 이미 loader 가 있으면 새로 만들지 않는다.
        if (adLoaderMap[key] != null) return

        // Loaders are stored under the caller's key, not the adType, so two keys with the same
        // adType get separate loaders.
        val adLoader = NativeAdLoader(activity, adLoaderKey)
        if (isTestMode) {
            adLoader.setTag(R.id.adfit_dev_arg2, "com.example.viewerapp")
        } else {
            adLoader.setTestMode(false)
        }

        // Viewer 광고에만 channel / cp 값을 추가로 전달한다.
        if (adType == AD_TYPE_VIEWER) {
            adLoader.putExtra("channel", "examplechannel")
            // cp is sent as decimal text, so the default 0L goes out as "0".
            adLoader.putExtra("cp", cp.toString())
        }

        // The observer is attached to the given lifecycle, or to the activity's when it is null,
        // and its onDestroy clears this key's entries.
        adLoaderMap[key] = adLoader

        (lifecycle ?: activity.lifecycle).addObserver(AdLifecycleObserver(key))
    }


    fun loadAd(
        key: String,
        adLayout: NativeAdLayout,
        onAdLoadError: () -> Unit,
        onVideoAdLoadComplete: () -> Unit,
        onAdLoadComplete: (() -> Unit)? = null
    ) {
        val adLoader = adLoaderMap[key] ?: return
        adLoadFailMap[key] = false
        // The hex key must be built the same way as in cancelLoadAd. For example, a hashCode of
        // 255 becomes "ff".
        adLoadingMap[adLayout.hashCode().toString(16)] = true
        // Asks for one ad; only the first binder in the result list is used.
        adLoader.load(1, object : NativeAdLoader.AdLoadListener {
            override fun onAdLoaded(adfitLoader: NativeAdLoader, adDataList: List<NativeAdBinder>) {
                adLoadingMap[adLayout.hashCode().toString(16)] = false
                adDataList.first().let { binder ->
                    // mediaType 2 = video
                    if (binder.mediaType == 2) {
                        // Order is video callback, then the optional completion callback, then
                        // binding into the layout.
                        onVideoAdLoadComplete()
                    }
                    onAdLoadComplete?.invoke()
                    onAdLoaded(binder, key, adLayout)
                }
            }

            override fun onAdLoadError(adfitLoader: NativeAdLoader, errorCode: Int) {
                adLoadingMap[adLayout.hashCode().toString(16)] = false
                // isAdLoadFail reports this flag until the next loadAd for the key resets it.
                adLoadFailMap[key] = true
                onAdLoadError()
            }
        })
    }

    /**
     * Same flow as the NativeAdLayout overload, but binding goes through the template overload of
     * onAdLoaded, which leaves media view visibility alone.
     */
    fun loadAd(
        key: String,
        adLayout: NativeAdTemplateLayout,
        onAdLoadError: () -> Unit,
        onVideoAdLoadComplete: () -> Unit,
        onAdLoadComplete: (() -> Unit)? = null
    ) {
        val adLoader = adLoaderMap[key] ?: return
        adLoadFailMap[key] = false
        adLoadingMap[adLayout.hashCode().toString(16)] = true
        adLoader.load(1, object : NativeAdLoader.AdLoadListener {
            override fun onAdLoaded(adfitLoader: NativeAdLoader, adDataList: List<NativeAdBinder>) {
                adLoadingMap[adLayout.hashCode().toString(16)] = false
                adDataList.first().let { binder ->
                    // mediaType 2 = video
                    if (binder.mediaType == 2) {
                        onVideoAdLoadComplete()
                    }
                    onAdLoadComplete?.invoke()
                    onAdLoaded(binder, key, adLayout)
                }
            }

            override fun onAdLoadError(adfitLoader: NativeAdLoader, errorCode: Int) {
                adLoadingMap[adLayout.hashCode().toString(16)] = false
                adLoadFailMap[key] = true
                onAdLoadError()
            }
        })
    }

    fun cancelLoadAd(key: String, layout: NativeAdLayout?) {
        // A null layout maps to key "0". The loader is cancelled only while a load started for
        // this exact layout is still flagged in progress.
        val adLayoutKey = (layout?.hashCode() ?: 0).toString(16)
        if (adLoadingMap[adLayoutKey] == true) {
            adLoaderMap[key]?.cancelLoading()
        }
    }

    fun cancelLoadAd(key: String, layout: NativeAdTemplateLayout?) {
        val adLayoutKey = (layout?.hashCode() ?: 0).toString(16)
        if (adLoadingMap[adLayoutKey] == true) {
            adLoaderMap[key]?.cancelLoading()
        }
    }

    private fun onAdLoaded(binder: NativeAdBinder, key: String, layout: NativeAdLayout) {
        // Both the new binder and any binder cached for this key are unbound before binding, so
        // the earlier ad is detached before it is replaced in adBinderMap.
        binder.unbind()
        adBinderMap[key]?.unbind()
        if (binder.mediaType == 2) {
            binder.videoPlayPolicy?.apply {
                // General and Wi-Fi autoplay both follow the same user preference; only video ads
                // (mediaType 2) are adjusted.
                autoPlayEnabled = commonPref.isUseAutoPlay
                wifiAutoPlayEnabled = commonPref.isUseAutoPlay
            }
        }
        binder.bind(layout)
        // Shows the media view that createAdLayout hid.
        layout.mediaAdView?.visibility = View.VISIBLE
        adBinderMap[key] = binder
    }

    private fun onAdLoaded(binder: NativeAdBinder, key: String, layout: NativeAdTemplateLayout) {
        binder.unbind()
        adBinderMap[key]?.unbind()
        if (binder.mediaType == 2) {
            binder.videoPlayPolicy?.apply {
                autoPlayEnabled = commonPref.isUseAutoPlay
                wifiAutoPlayEnabled = commonPref.isUseAutoPlay
            }
        }
        binder.bind(layout)
        adBinderMap[key] = binder
    }


    fun bind(
        key: String,
        nativeAdLayout: NativeAdLayout,
        onAdLoadError: () -> Unit,
        onVideoAdLoadComplete: () -> Unit,
        function: (() -> Unit)? = null
    ) {
        // A cached binder is rebound with no network request, and then neither onAdLoadError nor
        // onVideoAdLoadComplete fires; only the optional callback runs, before binding.
        adBinderMap[key].let {
            if (it == null) {
                loadAd(key, nativeAdLayout, onAdLoadError, onVideoAdLoadComplete, function)
            } else {
                it.unbind()
                function?.invoke()
                it.bind(nativeAdLayout)
                nativeAdLayout.mediaAdView?.visibility = View.VISIBLE
            }
        }
    }

    fun bind(
        key: String,
        nativeAdTemplateLayout: NativeAdTemplateLayout,
        onAdLoadError: () -> Unit,
        onVideoAdLoadComplete: () -> Unit,
        function: (() -> Unit)? = null
    ) {
        // Template counterpart of bind: it reloads when no binder is cached and otherwise rebinds
        // the cached one without changing any visibility.
        adBinderMap[key].let {
            if (it == null) {
                loadAd(key, nativeAdTemplateLayout, onAdLoadError, onVideoAdLoadComplete, function)
            } else {
                it.unbind()
                function?.invoke()
                it.bind(nativeAdTemplateLayout)
            }
        }
    }


    fun unbind(key: String) {
    }

    fun createAdLayout(
        key: String,
        containerView: ViewGroup,
        mediaView: MediaAdView? = null,
        adInfoIconView: ImageView? = null
    ) : NativeAdLayout =  NativeAdLayout.Builder(containerView)
        .setMediaAdView(mediaView)
        .setAdInfoIconView(adInfoIconView)
        .build().apply {
            // The media view stays invisible until an ad is bound to this layout.
            mediaAdView?.visibility = View.INVISIBLE
        }


    /**
     * Keys that never loaded, or whose last load has not failed, report false.
     */
    fun isAdLoadFail(key: String): Boolean = adLoadFailMap[key] ?: false


    // ----------------------------------
    // 광고 관련 Lifecycle Observer
    // ----------------------------------
    private inner class AdLifecycleObserver(val key: String) : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Removing the observer first avoids further callbacks. Afterwards a createAdLoader
            // call with the same key builds a fresh loader, while the failure and loading flags
            // stay in their maps.
            owner.lifecycle.removeObserver(this)
            adLoaderMap.remove(key)?.cancelLoading()
            adBinderMap.remove(key)?.unbind()
        }
    }



    // ------------------------------
    // Instance 관련 코드
    // ------------------------------
    private object Holder {
        /**
         * Built on first access to Holder, which happens when getInstance is first called.
         */
        val INSTANCE = AdfitManager()
    }

}
