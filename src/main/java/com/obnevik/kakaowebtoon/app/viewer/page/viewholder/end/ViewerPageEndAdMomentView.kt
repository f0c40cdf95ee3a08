/*
 * Shows one end-of-page banner ad, either a native ad loaded through AdfitManager or a locally
 * drawn banner built from the advertisement's own text, image and colors. onBind registers an ad
 * loader under a position-based key. bindView then turns the episode advertisement into
 * AdvertisementData and sends it to showAdFitAd or showOperationAd. The AdFit callbacks fall back
 * to the local banner on failure and swap layouts on success. They run through
 * withResumedCoroutine on a weakly held lifecycle and are skipped once that lifecycle is
 * collected. adKey links showAdFitAd to unbindView, which recycling and destruction call to
 * release the slot.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndAdMomentViewHolderBinding
import com.obnevik.kakaowebtoon.app.util.withResumedCoroutine
import com.obnevik.kakaowebtoon.customview.setOutlineRadius
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdfitManager
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.margin
import com.obnevik.kakaowebtoon.util.toUri
import java.lang.ref.WeakReference

/**
 * clickHolder receives the impression and click reports for the banner. The lifecycle is kept only
 * through lifecycleRef.
 */
class ViewerPageEndAdMomentView(
        parent: ViewGroup,
        lifecycle: Lifecycle,
        private val itemWidth: Int,
        val clickHolder: ViewerPageEndClickHolder
) : FrameLayout(parent.context), ViewerPageEndView {

    /**
     * While false, every Log.e call in this class is skipped.
     */
    private var DEBUG = false
    /**
     * Set only by showAdFitAd and cleared by unbindView. While it is null, unbindView returns
     * early, so views that only showed a local banner release nothing.
     */
    private var adKey: String? = null
    private val TAG = "ViewerPageEndAdMoment"
    /**
     * For position 3, both createAdLoader in onBind and the AdvertisementData built in bindView
     * use "page.list.3", so the loader and the ad refer to the same slot.
     */
    private val AD_KEY: String = "page"
    /**
     * The ad callbacks use lifecycleRef.get()?. and do nothing if the lifecycle has already been
     * collected.
     */
    private val lifecycleRef = WeakReference(lifecycle)
    val binding = ViewerPageEndAdMomentViewHolderBinding.inflate(LayoutInflater.from(context), this, true)
    val commonPref = KoinHelper.getObj(CommonPref::class.java)

    private var viewWidth = itemWidth
    /**
     * Turns true on the first onBind, so only that bind requests a fresh AdFit load. Later binds
     * of the same view reuse the manager's stored result through bind or isAdLoadFail.
     */
    private var isLoadedAd = false

    /**
     * OPERATION uses the episode's own title, image, link and colors. ADFIT and DEFAULT use the
     * default-ad fields instead. NONE hides both layouts, and any other type leaves the views
     * unchanged.
     */
    private fun bindView(episodeAdvertisement: ViewerWebtoonViewData.EpisodeAdvertisement, forceAdFit: Boolean = false, isAdNew: Boolean = true, position: Int) {
        if (episodeAdvertisement.adType == AdType.OPERATION) {
            val advertisementData = AdvertisementData(
                    episodeAdvertisement.adType,
                    episodeAdvertisement.title,
                    episodeAdvertisement.subtitle,
                    episodeAdvertisement.thumbnailImage,
                    episodeAdvertisement.url,
                    null,
                    "$AD_KEY.list.$position",
                    episodeAdvertisement.backgroundColor,
                    episodeAdvertisement.titleTextColor,
                    true,
                    episodeAdvertisement.id)
            showOperationAd(advertisementData)
        } else if (episodeAdvertisement.adType == AdType.ADFIT) {
            // The default-ad fields are what the local banner shows if the AdFit load fails. Both
            // colors are 0, which as an Android color int is fully transparent.
            val advertisementData = AdvertisementData(
                    episodeAdvertisement.adType,
                    episodeAdvertisement.defaultAdTitle,
                    episodeAdvertisement.defaultAdSubtitle,
                    episodeAdvertisement.defaultAdThumbnailImage,
                    episodeAdvertisement.defaultAdUrl,
                    null,
                    "$AD_KEY.list.$position",
                    0,
                    0,
                    true,
                    episodeAdvertisement.id)
            showAdFitAd(advertisementData, forceAdFit, isAdNew)
        } else if (episodeAdvertisement.adType == AdType.DEFAULT) {
            val advertisementData = AdvertisementData(
                    episodeAdvertisement.adType,
                    episodeAdvertisement.defaultAdTitle,
                    episodeAdvertisement.defaultAdSubtitle,
                    episodeAdvertisement.defaultAdThumbnailImage,
                    episodeAdvertisement.defaultAdUrl,
                    null,
                    "$AD_KEY.list.$position",
                    episodeAdvertisement.defaultAdBackgroundColor,
                    episodeAdvertisement.defaultAdTitleColor,
                    true,
                    episodeAdvertisement.id)
            showOperationAd(advertisementData)
        } else if (episodeAdvertisement.adType == AdType.NONE) {
            binding.contentAdLayout.visibility = View.GONE
            binding.adDefaultLayout.visibility = View.GONE
        }
    }
    /**
     * The lifecycle passed on can be null if it was already collected.
     */
    private fun createAdLoader(activity: FragmentActivity, type: String, key: String, contentId: Long) {
        if (DEBUG) Log.e(TAG, "createAdLoader key : $key")
        AdfitManager.getInstance().createAdLoader(activity, lifecycleRef.get(), type, key, contentId)
    }

    /**
     * The first lambda falls back to the local banner. The second does nothing. The third reports
     * the impression and shows contentAdLayout in place of adDefaultLayout.
     */
    private fun showAdFitAd(episodeAdvertisement: AdvertisementData, forceAdFit: Boolean, isAdNew: Boolean) {
        if (DEBUG) Log.e(TAG, "bindView episodeAdvertisement : $episodeAdvertisement")
        if (DEBUG) Log.e(TAG, "showAdFitAd")
        val key = episodeAdvertisement.adKey
        adKey = key
        val adfitManager = AdfitManager.getInstance()
        if (isAdNew) {
            adfitManager.loadAd(
                    key,
                    binding.contentAdLayout,
                    {
                        lifecycleRef.get()?.withResumedCoroutine {
                            showOperationAd(episodeAdvertisement)
                        }
                    },
                    {},
                    {
                        lifecycleRef.get()?.withResumedCoroutine {
                            clickHolder.bannerImpression(episodeAdvertisement.bannerId, "big_banner")
                            binding.contentAdLayout.visibility = View.VISIBLE
                            binding.adDefaultLayout.visibility = View.GONE
                        }
                    }
            )
        } else {
            // On a rebind, a key whose earlier load failed goes straight to the local banner
            // without calling the manager again.
            if (adfitManager.isAdLoadFail(key)) showOperationAd(episodeAdvertisement)
            else {
                adfitManager.bind(
                        key,
                        binding.contentAdLayout,
                        {
                            lifecycleRef.get()?.withResumedCoroutine {
                                showOperationAd(episodeAdvertisement)
                            }
                        },
                        {},
                        {
                            lifecycleRef.get()?.withResumedCoroutine {
                                clickHolder.bannerImpression(episodeAdvertisement.bannerId, "big_banner")
                                binding.contentAdLayout.visibility = View.VISIBLE
                                binding.adDefaultLayout.visibility = View.GONE
                            }
                        }
                )
            }
        }
    }

    /**
     * The impression is reported as soon as the banner is filled, not when it actually scrolls
     * into view.
     */
    private fun showOperationAd(episodeAdvertisement: AdvertisementData) {
        binding.apply {
            contentAdLayout.visibility = View.GONE
            adDefaultLayout.visibility = View.VISIBLE

            adLayout.setOutlineRadius(12)
            adLayout.setBackgroundColor(episodeAdvertisement.adBackgroundColor)

            val imageView = binding.thumbnailImageView
            ImageManager.getInstance().loadImageIntoImageView(episodeAdvertisement.imageUrl, imageView, ImageManager.Type.WEBP)

            adTitleTextView.apply {
                this.text = episodeAdvertisement.textField1
                this.setTextColor(episodeAdvertisement.adTitleColor)
                // The Korea region gets -4dp extra line spacing and a 5dp gap above the
                // description. Other regions get 0 and 11dp.
                this.setLineSpacing(if (KWRegion.isKorea()) (-4f).dpToPxFloat() else 0f, 1f)
            }
            descriptionTextView.apply {
                text = episodeAdvertisement.textField2
                setTextColor(episodeAdvertisement.adTitleColor)
                margin(0, (if (KWRegion.isKorea()) 5 else 11).dpToPx(), 0, 0)
                alpha = 0.8f
            }
            clickHolder.bannerImpression(episodeAdvertisement.bannerId, "big_banner")
            adDefaultLayout.setOnClickListener {
                // When linkUrl is null, a tap does nothing and no click is reported.
                episodeAdvertisement.linkUrl?.let { url ->
                    val intent = Intent(Intent.ACTION_VIEW, url.replace("#".toRegex(), "%23").toUri())
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
                    clickHolder.bannerClick(episodeAdvertisement.bannerId, "big_banner")
                    ActivityUtils.startActivitySafe(AppContextHolder.getContext(), intent)
                }
            }
        }
    }

    private fun unbindView() {
        // Both calls below need the key of the slot that was actually bound.
        val key = adKey ?: return
        if (DEBUG) Log.e(TAG, "unbindView key : $key")
        val adfitManager = AdfitManager.getInstance()
        adfitManager.unbind(key)
        // Cancels any load still pending for this key, so a late result is not delivered into this
        // reused container.
        adfitManager.cancelLoadAd(key, binding.contentAdLayout)
        // Clearing the key makes a second call, such as recycle followed by destroy, a no-op.
        adKey = null
    }

    /**
     * The cast throws if the view's context is not a FragmentActivity. A loader is created on
     * every bind, even when the advertisement is not an AdFit type.
     */
    fun onBind(data: ViewerWebtoonViewData.EpisodeAdvertisement, position: Int) {
        createAdLoader(context as FragmentActivity, "ad.type.viewer", "$AD_KEY.list.$position", data.contentId)
        var isNew = false
        if (!isLoadedAd) {
            isLoadedAd = true
            isNew = true
        }
        bindView(data, false, isNew, position)
    }

    /**
     * Releases the ad slot first, while the binding is still valid, then unbinds the views.
     */
    override fun onDestroyView() {
        unbindView()
        binding.unbind()
    }

    /**
     * Releases only the ad slot and keeps the binding, so the view can be bound again.
     */
    fun onRecycled() {
        unbindView()
    }

    /**
     * Stores the new width and asks for a new layout pass.
     */
    fun setWidth(viewWidth: Int) {
        this.viewWidth = viewWidth
        requestLayout()
    }
}
