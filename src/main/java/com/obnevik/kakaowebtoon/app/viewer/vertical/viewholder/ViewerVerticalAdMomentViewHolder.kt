/*
 * Renders one episode advertisement slot in the vertical viewer list. It either draws a house
 * banner from the item's own fields or shows an AdFit ad through AdfitManager, keyed by the
 * holder's layout position. onBind first registers a loader for that key, then bindView maps the
 * ad type to an AdvertisementData. On the ADFIT path, showAdFitAd loads or binds the ad and swaps
 * in the default banner through callbacks, which touch the views only once the lifecycle is
 * resumed. The key used is kept in adKey so that onRecycled can unbind the ad and cancel its load.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withResumed
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalAdMomentViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.customview.setOutlineRadius
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdfitManager
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.margin
import com.obnevik.kakaowebtoon.util.toUri
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 세로 뷰어 모멘트 광고 처리 뷰홀더
 */
class ViewerVerticalAdMomentViewHolder(
    parent: ViewGroup,
    holder: ViewerVerticalClickHolder?,
    val lifecycleRef: WeakReference<Lifecycle>,
) : BaseDataBindingViewHolder<ViewerVerticalAdMomentViewHolderBinding, ViewerWebtoonViewData.EpisodeAdvertisement>(
    parent,
    R.layout.viewer_vertical_ad_moment_view_holder
) {
    /**
     * Gates the Log.e calls; while false, nothing is logged.
     */
    private var DEBUG = false
    private val TAG = "ViewerVerticalAdMomentV"
    /**
     * Prefix of every AdfitManager key, which is built as "vertical.list." plus layoutPosition, so
     * position 3 gives "vertical.list.3". onBind and bindView build the same string, so the loader
     * and the load or bind call share one key.
     */
    private val AD_KEY = "vertical"

    /**
     * Held weakly; once the click holder is collected, impression and click reports are silently
     * skipped.
     */
    private val clickHolderRef = WeakReference(holder)
    val commonPref = KoinHelper.getObj(CommonPref::class.java)

    /**
     * Set only on the ADFIT path; while null, unbindView returns without touching AdfitManager.
     */
    private var adKey: String? = null

    /**
     * Tracked per holder instance, not per position. After the first bind it stays true, so a
     * reused holder bound at any new position goes through bind instead of loadAd.
     */
    private var isLoadedAd = false


    override fun onBind(
        adapter: BaseAdapter,
        data: ViewerWebtoonViewData.EpisodeAdvertisement, position: Int,
    ) {
        // Runs on every bind and for every ad type, before bindView. It requires the item view's
        // context to be a FragmentActivity, or the cast throws.
        createAdLoader(
            itemView.context as FragmentActivity,
            "ad.type.viewer",
            AD_KEY + ".list." + layoutPosition,
            data.contentId
        )
        if (!isLoadedAd) {
            isLoadedAd = true
            bindView(data, shouldLoad = true)
        } else {
            bindView(data, shouldLoad = false)
        }
    }

    /**
     * unbindView runs first, while adKey and contentAdLayout are still usable, and only then is
     * the data binding released.
     */
    override fun onRecycled() {
        unbindView()
        binding.unbind()
    }

    /**
     * A non-null requestData is shown at once as a house banner. The ADFIT branch returns null, so
     * its view only changes later, from AdfitManager callbacks or the load-failure check.
     */
    private fun bindView(
        data: ViewerWebtoonViewData.EpisodeAdvertisement,
        isReload: Boolean = false,
        shouldLoad: Boolean = true,
    ) {
        val requestData: AdvertisementData? = when (data.adType) {
            AdType.OPERATION -> {
                AdvertisementData(
                    operationType = data.adType,
                    textField1 = data.title,
                    textField2 = data.subtitle,
                    adBackgroundColor = data.backgroundColor,
                    adTitleColor = data.titleTextColor,
                    imageUrl = data.thumbnailImage,
                    linkUrl = data.url,
                    adKey = AD_KEY + ".list." + layoutPosition,
                    cardGroupId = data.cardGroupId,
                )
            }
            // Builds the default-ad fields as a fallback banner and passes them to showAdFitAd.
            // The fallback is displayed only if the AdFit ad fails or has already failed to load.
            AdType.ADFIT -> {
                AdvertisementData(
                    operationType = data.adType,
                    textField1 = data.defaultAdTitle,
                    textField2 = data.defaultAdSubtitle,
                    adBackgroundColor = data.defaultAdBackgroundColor,
                    adTitleColor = data.defaultAdTitleColor,
                    imageUrl = data.defaultAdThumbnailImage,
                    linkUrl = data.defaultAdUrl,
                    adKey = AD_KEY + ".list." + layoutPosition,
                    cardGroupId = data.cardGroupId,
                ).apply {
                    showAdFitAd(this, isReload, shouldLoad)
                }

                null
            }
            // Uses the same default-ad fields as the ADFIT fallback, but renders them directly
            // without involving AdfitManager.
            AdType.DEFAULT -> {
                AdvertisementData(
                    operationType = data.adType,
                    textField1 = data.defaultAdTitle,
                    textField2 = data.defaultAdSubtitle,
                    adBackgroundColor = data.defaultAdBackgroundColor,
                    adTitleColor = data.defaultAdTitleColor,
                    imageUrl = data.defaultAdThumbnailImage,
                    linkUrl = data.defaultAdUrl,
                    adKey = AD_KEY + ".list." + layoutPosition,
                    cardGroupId = data.cardGroupId,
                )
            }
            // Hides both layouts so the slot shows nothing. Any other ad type leaves visibility as
            // it was.
            AdType.NONE -> {
                binding.contentAdLayout.visibility = View.GONE
                binding.adDefaultLayout.visibility = View.GONE
                null
            }
            else -> null
        }

        if (requestData != null) {
            showOperationAd(requestData)
        }
    }

    private fun createAdLoader(activity: FragmentActivity, adType: String, key: String, contentId: Long) {
        if(DEBUG) Log.e(TAG, "createAdLoader key : $key")
        AdfitManager.getInstance()
            .createAdLoader(activity,  lifecycleRef.get(), adType, key, contentId)
    }

    /**
     * Of the three callbacks given to AdfitManager, the first shows the fallback banner and the
     * third reports the impression and switches to contentAdLayout. The second does nothing.
     */
    private fun showAdFitAd(
        advertisementData: AdvertisementData, isReload: Boolean,
        shouldLoad: Boolean,
    ) {
        if (DEBUG) Log.e(TAG, "bindView episodeAdvertisement : $advertisementData")
        if (DEBUG) Log.e(TAG, "showAdFitAd")
        val adKey = advertisementData.adKey
        // Remembered so that onRecycled can unbind and cancel this exact key.
        this.adKey = adKey
        val adfitManager = AdfitManager.getInstance()
        if (shouldLoad) {
            adfitManager.loadAd(adKey, binding.contentAdLayout, {
                // If the lifecycle has been collected, the callback does nothing. Otherwise
                // withResumed waits until the lifecycle is at least RESUMED before touching the
                // views.
                lifecycleRef.get()?.let { lifecycle ->
                    lifecycle.coroutineScope.launch {
                        lifecycle.withResumed {
                            launch {
                                showOperationAd(advertisementData)
                            }
                        }
                    }
                }
            }, {
            }, {
                lifecycleRef.get()?.let { lifecycle ->
                    lifecycle.coroutineScope.launch {
                        lifecycle.withResumed {
                            launch {
                                clickHolderRef.get()?.bannerImpression(advertisementData.cardGroupId, "big_banner")
                                binding.contentAdLayout.visibility = View.VISIBLE
                                binding.adDefaultLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            })
        } else {
            // A key whose load already failed gets the fallback banner straight away, without
            // asking AdfitManager to bind a view.
            if (adfitManager.isAdLoadFail(adKey)) {
                showOperationAd(advertisementData)
            } else {
                adfitManager.bind(adKey, binding.contentAdLayout,{
                    lifecycleRef.get()?.let { lifecycle ->
                        lifecycle.coroutineScope.launch {
                            lifecycle.withResumed {
                                launch {
                                    showOperationAd(advertisementData)
                                }
                            }
                        }
                    }
                }, {
                }, {
                    lifecycleRef.get()?.let { lifecycle ->
                        lifecycle.coroutineScope.launch {
                            lifecycle.withResumed {
                                launch {
                                    clickHolderRef.get()?.bannerImpression(advertisementData.cardGroupId, "big_banner")
                                    binding.contentAdLayout.visibility = View.VISIBLE
                                    binding.adDefaultLayout.visibility = View.GONE
                                }
                            }
                        }
                    }
                })
            }
        }

    }

    /**
     * Makes the house-banner layout visible and hides the AdFit container. It also styles the card
     * with a 12-unit outline radius and the ad's colours.
     */
    private fun showOperationAd(advertisementData: AdvertisementData) {
        binding.contentAdLayout.visibility = View.GONE
        binding.adDefaultLayout.visibility = View.VISIBLE
        binding.adLayout.run {
            setOutlineRadius(12)
            setBackgroundColor(advertisementData.adBackgroundColor)
        }

        binding.thumbnailImageView.apply {
            loadImageWebp(advertisementData.imageUrl)
        }

        binding.adTitleTextView.apply {
            text = advertisementData.textField1
            setTextColor(advertisementData.adTitleColor)
            // Korea gets -4dp of extra line spacing, which pulls title lines closer together;
            // other regions keep the default spacing.
            setLineSpacing(
                if (KWRegion.isKorea())
                    (-4f).dpToPxFloat()
                else 0f
                , 1f)
        }

        binding.descriptionTextView.apply {
            text = advertisementData.textField2
            val titleColor = advertisementData.adTitleColor
            setTextColor(titleColor)
            // The gap under the title is 5dp in Korea and 11dp elsewhere, probably matching the
            // tighter title spacing.
            margin(
                0,
                if (KWRegion.isKorea()) 5.dpToPx() else 11.dpToPx(),
                0,
                0
            )
            alpha = .8f
        }

        // Reported on every call, so each rebind that lands here counts another impression.
        clickHolderRef.get()?.bannerImpression(advertisementData.cardGroupId, "big_banner")
        binding.adDefaultLayout.setOnClickListener {
            advertisementData.linkUrl?.let { link ->
                val intent = Intent(Intent.ACTION_VIEW, link.replace("#".toRegex(), "%23").toUri())
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // NEW_TASK is set because the activity is started from the application context
                // below, not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                clickHolderRef.get()?.bannerClick(advertisementData.cardGroupId, "big_banner")
                // A null linkUrl skips this whole block, so the click is neither reported nor
                // opened.
                ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
            }
        }
    }

    /**
     * Does nothing for holders that never took the ADFIT path. Otherwise it unbinds the key and
     * cancels any pending load into contentAdLayout.
     */
    private fun unbindView() {
        val key = adKey ?: return
        if (DEBUG) Log.e(TAG, "unbindView key : $key")
        AdfitManager.getInstance().apply {
            unbind(key)
            cancelLoadAd(key, binding.contentAdLayout)
        }
    }
}
