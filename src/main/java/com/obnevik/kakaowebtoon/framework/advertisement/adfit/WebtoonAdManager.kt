/*
 * Keeps one AdFit native ad manager per caller-chosen string key. A manager is created when
 * setAdViews first sees its key, and is destroyed by key, by key prefix, all at once, or when a
 * watched lifecycle ends. bindView, unbindView, loadAd and the doOn callbacks act only on a key
 * that setAdViews has already created. Lifecycle observers, kept in a second map under the same
 * keys, forward resume and pause to the matching manager.
 */
package com.obnevik.kakaowebtoon.framework.advertisement.adfit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.kakao.adfit.ads.AdListener
import com.kakao.adfit.ads.media.MediaAdView
import com.kakao.adfit.ads.media.NativeAdManager
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SingletonHolder
import org.koin.java.KoinJavaComponent

class WebtoonAdManager private constructor() {

    companion object : SingletonHolder<WebtoonAdManager>(::WebtoonAdManager) {
        const val DEBUG = false
        const val TAG = "WebtoonAdManager"

        /**
         * 구분자 정의
         */
        const val AD_TYPE_LIST = 0

        const val AD_TYPE_VIEWER = 1
    }

    /**
     * The autoplay setting is read each time a manager is created, so a change affects only
     * managers created afterwards.
     */
    val pref: CommonPref = KoinJavaComponent.get(CommonPref::class.java)

    /**
     * 필요한 시점에 Key를 가지고 WebtoonAdManager 내부에서 libraryAdManagerMap(NativeAdManager) 생성 처리함.
     * delete관련해서는 destroy로 완전히 제거하는 시점과 exit 화면이동만으로 unbind처리 해야되는 경우가 있음.
     */
    private val libraryAdManagerMap:HashMap<String, AdModel> = hashMapOf()
    /**
     * Maps each key to its observer so removeLifecycle can find the observer to detach; calling
     * addLifecycle again with an existing key replaces the entry, and only the newest observer
     * stays reachable.
     */
    private val lifecycleObserverMap:HashMap<String,AdLifecycleObserver> = hashMapOf()

    private fun newAdInstance(context: Context, adType:Int): NativeAdManager {
        return NativeAdManager(context).apply {
            setClientId("YOUR_ADFIT_CLIENT_ID")
            setTag(R.id.adfit_dev_arg1, "https://display-test.ad.daum.net/sdk/native")
            setTag(R.id.adfit_dev_arg2, "net.daum.android.webtoon")

            if(pref.isUseAutoPlay){
                // autoplay flag
                setFlag(2)
            }
        }
    }

    /**
     * Destroys every model and empties both maps; observers still attached to lifecycles are not
     * removed from them, but their callbacks then find no model and do nothing.
     */
    fun clearAll(){
        libraryAdManagerMap.forEach {
            it.value.clear()
        }
        libraryAdManagerMap.clear()
        lifecycleObserverMap.clear()
    }

    fun addLifecycle(lifecycle: Lifecycle, key:String){
        AdLifecycleObserver(key).apply {
            lifecycleObserverMap[key] = this
            lifecycle.addObserver(this)
        }
    }

    fun removeLifecycle(lifecycle: Lifecycle, key:String){
        lifecycleObserverMap[key]?.let {
            lifecycle.removeObserver(it)
            lifecycleObserverMap.remove(key)
        }
    }

    fun bindView(key:String) {
        libraryAdManagerMap[key]?.adManager?.bind()
    }

    fun unbindView(key:String) {
        libraryAdManagerMap[key]?.adManager?.unbind()
    }

    /**
     * Unlike unbindView, this destroys the manager and drops the model, so the next setAdViews for
     * the key builds a new one.
     */
    fun resetAdManager(key:String) {
        libraryAdManagerMap[key]?.let {
            it.clear()
            libraryAdManagerMap.remove(key)
        }
    }

    fun rangeResetAdManager(prefixKey:String){
        // Matching entries are copied out first because resetAdManager removes from the map, and
        // removing from a HashMap while iterating over it throws ConcurrentModificationException.
        // Example: prefix "ep1_" resets "ep1_a" and "ep1_b" but not "ep2_a".
        LinkedHashMap<String,AdModel>().apply {
            for (entry in libraryAdManagerMap) {
                if (entry.key.startsWith(prefixKey)) put(entry.key, entry.value)
            }
        }.apply {
            for(entry in this){
                resetAdManager(entry.key)
            }
        }
    }

    fun rangeRemoveLifecycleObserver(lifecycle: Lifecycle, prefixKey:String) {
        // Uses the same copy-then-remove pattern, since removeLifecycle deletes from
        // lifecycleObserverMap.
        LinkedHashMap<String,AdLifecycleObserver>().apply {
            for (entry in lifecycleObserverMap) {
                if (entry.key.startsWith(prefixKey)) put(entry.key, entry.value)
            }
        }.apply {
            for(entry in this){
                removeLifecycle(lifecycle, entry.key)
            }
        }
    }

    fun setAdViews(
        key:String,
        containerView: View,
        profileNameView: TextView?=null,
        profileIconView: ImageView?=null,
        mediaAdView: MediaAdView?=null,
        titleView: TextView?=null,
        callToAction: Button?=null,
        adType:Int = AD_TYPE_VIEWER
    ) {
        // An existing model for the key is reused, so calling this again only swaps the views on
        // the same manager.
        var adModel = libraryAdManagerMap[key]
        if(adModel==null) {
            adModel =
                AdModel(
                    newAdInstance(
                        AppContextHolder.getContext(),
                        adType
                    )
                ).apply {
                    libraryAdManagerMap[key] = this
                }
        }
        adModel.adManager.apply {
            // A container that is not a ViewGroup is skipped, and any container set earlier stays
            // in place.
            if (containerView is ViewGroup) {
                setContainerView(containerView)
            }
            setProfileNameView(profileNameView) //빈값이어도 set해줌.
            setMediaAdView(mediaAdView)
            setTitleView(titleView)
            setCallToAction(callToAction)
            setProfileIconView(profileIconView)
        }
    }


    fun loadAd(key:String){
        libraryAdManagerMap[key]?.adManager?.loadAd()
    }

    fun doOnAdFailed(key:String, errorCode: (errorCode: Int) -> Unit){
        setAdListener(key, onAdFailed = errorCode)
    }

    fun doOnAdClicked(key:String, clicked:()->Unit) {
        setAdListener(key, onAdClicked = clicked)
    }

    fun doOnAdLoaded(key:String, loaded:()->Unit) {
        setAdListener(key, onAdLoaded = loaded)
    }

    private fun setAdListener(key:String,
                              onAdFailed: ((errorCode: Int) -> Unit)?=null,
                              onAdClicked:(()->Unit)?=null,
                              onAdLoaded:(()->Unit)?=null ){
        // Only non-null callbacks overwrite the model's fields, so separate doOn calls add up:
        // doOnAdLoaded followed by doOnAdFailed keeps both. Each call installs a fresh AdListener
        // that reads the model fields and replaces the previous listener.
        libraryAdManagerMap[key]?.let { model->
            onAdFailed?.let { model.onAdFailed = it }
            onAdClicked?.let { model.onAdClicked = it }
            onAdLoaded?.let { model.onAdLoaded = it }
            object: AdListener {
                override fun onAdFailed(errorCode: Int) {
                    (model.onAdFailed)?.invoke(errorCode)
                }
                override fun onAdClicked() {
                    (model.onAdClicked)?.invoke()
                }

                override fun onAdLoaded() {
                    (model.onAdLoaded)?.invoke()
                }
            }.apply {
                model.adManager.setAdListener(this)
            }
        }
    }

    /**
     * Registered by addLifecycle; it forwards resume and pause to the key's current manager,
     * looked up at event time so it follows resets.
     */
    private inner class AdLifecycleObserver(val key:String): DefaultLifecycleObserver{
        override fun onResume(owner: LifecycleOwner) {
            libraryAdManagerMap[key]?.adManager?.onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            libraryAdManagerMap[key]?.adManager?.onPause()
        }

        /**
         * On destroy, it tears down the key's model and observer entry and detaches itself, so no
         * further events reach a removed key.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            libraryAdManagerMap[key]?.clear()
            libraryAdManagerMap.remove(key)
            lifecycleObserverMap.remove(key)
            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * Holds the callbacks beside the manager so setAdListener can rebuild the listener without
     * losing earlier ones.
     */
    inner class AdModel(val adManager: NativeAdManager) {
        var onAdFailed: ((errorCode: Int) -> Unit)? = null
        var onAdClicked:(()->Unit)? = null
        var onAdLoaded:(()->Unit)? = null

        /**
         * After clear the manager is destroyed, so every caller also removes the model from
         * libraryAdManagerMap.
         */
        fun clear() {
            this.adManager.onDestroy()
            adManager.setAdListener(null)
            onAdFailed = null
            onAdClicked = null
            onAdLoaded = null
        }
    }
}
