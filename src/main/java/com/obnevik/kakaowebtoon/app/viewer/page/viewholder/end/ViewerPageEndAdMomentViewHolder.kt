/*
 * Shows one end-of-episode advertisement in a list item. The ad is either an operation banner
 * built from the item's own fields or an AdFit native ad driven by WebtoonAdManager. onBind first
 * registers a per-item key with the ad manager against the given lifecycle, then bindView picks
 * the rendering path from adType. onRecycled removes that registration and unbinds the ad views.
 * The key in adKey is shared state: setLifecycle must run before showAdFitAd or removeLifecycle,
 * both of which throw WebtoonException while it is null.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.kakao.adfit.ads.media.MediaAdView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndAdMomentViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.util.SpanSizeHelper
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.WebtoonAdManager
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.pxToDp
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.toUri
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

/**
 * 광고 담당 ViewHolder
 * @property lifecycle Lifecycle?
 * @property clickHolder ViewerPageEndClickHolder
 */
class ViewerPageEndAdMomentViewHolder(parent: ViewGroup, viewType: Int, private val lifecycle: Lifecycle?, val clickHolder: ViewerPageEndClickHolder) :
        BaseDataBindingViewHolder<ViewerPageEndAdMomentViewHolderBinding,ViewerWebtoonViewData.EpisodeAdvertisement>(parent, R.layout.viewer_page_end_ad_moment_view_holder){

    /**
     * Used only as the tag of the debug log calls.
     */
    private val TAG = ViewerPageEndAdMomentViewHolder::class.simpleName

    //개별 배너의 key값을 관리 해야함
    private var adKey:String? = null

    /**
     * Filled by setLifecycle, so prefix "page" and id "123" give the key "page.viewer.123".
     */
    private val keyformat = "%s.viewer.%s"
    private val AD_KEY = "page"

    /**
     * Gates every Log.e call here; while false, nothing is logged.
     */
    private var DEBUG = false

    //광고 로딩 완료 했는지 체크
    private var isLoadedAd = false
    /**
     * Observer created by setLifecycle; it detaches itself when the lifecycle is destroyed, and
     * removeLifecycle also detaches it on recycle.
     */
    private var lifecycleObserver: LifecycleObserver? = null

    //광고 로드를 했는데도 실패한적이 있는지
    private var isAdLoadFail = false

    /**
     * Root of the AdFit views; it is toggled against adDefaultLayout so that only one of the two
     * layouts shows.
     */
    private val adView: ViewGroup = binding.adAdfitLayout

    /**
     * Handed to the ad manager as its adView; the fields below are also passed to setAdViews.
     */
    private val adContainer: ViewGroup = binding.idAdfitContainer

    private val profileName: TextView = binding.idAdfitProfileName

    private val mediaAdView: MediaAdView = binding.idAdfitMedia

    private val titleView: TextView = binding.idAdfitTitle

    private val callBtn: Button = binding.idAdfitCallToAction

    private val adIcon: View = binding.idAdfitAdInfoIcon

    /**
     * Hidden on the AdFit path and not shown again anywhere in this class.
     */
    private val adImageView: ImageView = binding.adImageView

    /**
     * 자체광고 표시
     * @param advertisementData AdvertisementData
     */
    private fun showOperationAd(advertisementData: AdvertisementData) {

        // Hiding the AdFit layout lets this method also serve as the fallback after an AdFit load
        // fails.
        adView.isGone = true
        binding.adDefaultLayout.isVisible = true
        binding.adDefaultLayout.setBackgroundColor(stringColorToInt(advertisementData.adBackgroundColor))
        binding.titleTextView.text = advertisementData.textField1
        //TextView의 text color 입히기
        binding.titleTextView.setTextColor(stringColorToInt(advertisementData.adTitleColor))
        binding.descriptionTextView.text = advertisementData.textField2
        //TextView의 text color 입히기
        binding.descriptionTextView.setTextColor(stringColorToInt(advertisementData.adTitleColor))
        // Loads the thumbnail through ImageManager as the WEBP type.
        ImageManager.getInstance().loadImageIntoImageView(advertisementData.imageUrl, binding.thumbnailImageView, ImageManager.Type.WEBP)

        // Narrow items get a compact layout: an item 360 dp wide takes this branch, while one 375
        // dp or wider takes the else branch.
        if (pxToDp(SpanSizeHelper.getItemWidth()) < 375) {
            // Clones the current constraints, frees the title's end edge, pins its top and start
            // (20 dp margin) to the parent and its bottom to the description, then writes the set
            // back.
            ConstraintSet().run {
                this.clone(binding.adDefaultLayout)
                clear(binding.titleTextView.id, ConstraintSet.END)
                connect(binding.titleTextView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                connect(binding.titleTextView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(20))
                connect(binding.titleTextView.id, ConstraintSet.BOTTOM, binding.descriptionTextView.id, ConstraintSet.TOP, 0)
                this.applyTo(binding.adDefaultLayout)
            }
            // Reassigning layoutParams is what makes the view re-measure with the new width.
            binding.titleTextView.layoutParams.apply {
                this.width = dpToPx(129)
                binding.titleTextView.layoutParams = this
            }

            binding.titleTextView.setLineSpacing(dpToPxFloat(0), 1f)
            binding.titleTextView.textSize = 20f
            binding.descriptionTextView.textSize = 13f

            // Second pass for the thumbnail: drops both horizontal anchors, then pins it to the
            // parent's top and end with a 20 dp margin.
            ConstraintSet().run {
                this.clone(binding.adDefaultLayout)
                clear(binding.thumbnailImageView.id, ConstraintSet.END)
                clear(binding.thumbnailImageView.id, ConstraintSet.START)
                connect(binding.thumbnailImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                connect(binding.thumbnailImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpToPx(20))
                this.applyTo(binding.adDefaultLayout)
            }
            binding.thumbnailImageView.layoutParams.apply {
                this.height = dpToPx(160)
                this.width = dpToPx(137)
                binding.thumbnailImageView.layoutParams = this
            }
        } else {
            binding.titleTextView.layoutParams.apply {
                this.width = dpToPx(160)
                binding.titleTextView.layoutParams = this
            }

            binding.titleTextView.textSize = 24f
            // Negative extra spacing tightens the lines of the larger 24 sp title.
            binding.titleTextView.setLineSpacing(dpToPxFloat(-5), 1f)
            binding.descriptionTextView.textSize = 15f

            binding.thumbnailImageView.layoutParams.apply {
                this.height = dpToPx(188)
                this.width = dpToPx(160)
                binding.thumbnailImageView.layoutParams = this
            }
        }

        // A tap does nothing when linkUrl is null.
        binding.adDefaultLayout.setOnClickListener {
            advertisementData.linkUrl?.also {
                // Encoding every "#" as "%23" keeps the character inside the URI instead of
                // letting it start a fragment.
                val intent = Intent(Intent.ACTION_VIEW, it.replace(Regex("#"), "%23").toUri()).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                }

                // The click is reported under the "big_banner" type before the link is opened.
                clickHolder.bannerClick(advertisementData.bannerId, "big_banner")

                ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
            }
        }
    }

    /**
     * Binds the data; without a lifecycle, no ad work is done at all.
     */
    override fun onBind(
        adapter: BaseAdapter,
        data: ViewerWebtoonViewData.EpisodeAdvertisement,
        position: Int
    ) {
        binding.data = data

        lifecycle?.also {
            setLifecycle(it, AD_KEY, data.id)
            // isLoadedAd belongs to the holder, not the item, so every later bind of this holder,
            // even for another id, passes isNeedAdLoad as false.
            if (!isLoadedAd) {
                isLoadedAd = true
                bindView(data)
            } else {
                bindView(data, false, false)
            }
        }
    }

    /**
     * Calls removeLifecycle before unbindView; removeLifecycle throws if no key was set, for
     * example when onBind never ran with a lifecycle.
     */
    override fun onRecycled() {
        lifecycle?.also {
            removeLifecycle(it)
            unbindView()
        }
    }

    /**
     * Builds the item key, registers it with WebtoonAdManager and stores it in adKey for the later
     * AdFit and cleanup calls.
     */
    private fun setLifecycle(
        lifecycle: Lifecycle,
        keyPrefix:String,
        id: String) {
        //개별 배너의 key값을 관리 해야함
        val key = String.format(keyformat, keyPrefix, id)
        if (DEBUG) Log.e(TAG,"addLifecycle key=$key")
        WebtoonAdManager.getInstance().addLifecycle(lifecycle, key)
        this.adKey = key
        // A new observer replaces the field's value on each bind.
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }
        }
        lifecycle.addObserver(lifecycleObserver!!)
    }

    /**
     * Undoes setLifecycle: it releases the key's registration in the manager and detaches the
     * observer.
     */
    private fun removeLifecycle(lifecycle: Lifecycle) {
        if (DEBUG) Log.e(TAG, "removeLifecycle key=$adKey")
        val key = this.adKey ?: throw WebtoonException("AdKey is null")
        WebtoonAdManager.getInstance().removeLifecycle(lifecycle, key)
        lifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
    }

    /**
     * OPERATION uses the item's own title, subtitle, thumbnail and url, while ADFIT and DEFAULT
     * use the default-ad fields; any other adType renders nothing. The tracking tag appends
     * layoutPosition, so position 3 gives "MainScheduleWebtoon.list.3".
     */
    private fun bindView(episodeAdvertisement: ViewerWebtoonViewData.EpisodeAdvertisement, isCheckReset: Boolean = false, isNeedAdLoad: Boolean = true) {
        if(episodeAdvertisement.adType == AdType.OPERATION) {
            showOperationAd(
                AdvertisementData(
                    adType = episodeAdvertisement.adType,
                    textField1 = episodeAdvertisement.title,
                    textField2 = episodeAdvertisement.subtitle,
                    imageUrl = episodeAdvertisement.thumbnailImage,
                    linkUrl = episodeAdvertisement.url,
                    trackingEffectTag =  "MainScheduleWebtoon.list." + layoutPosition,
                    isBannerWhiteType = true,
                    bannerId = episodeAdvertisement.id
                )
            )
        } else if(episodeAdvertisement.adType == AdType.ADFIT) {
            // The default-ad fields travel with the AdFit request so the failure callback can draw
            // them as a fallback.
            showAdFitAd(
                AdvertisementData(
                    adType = episodeAdvertisement.adType,
                    textField1 = episodeAdvertisement.defaultAdTitle,
                    textField2 = episodeAdvertisement.defaultAdSubtitle,
                    imageUrl = episodeAdvertisement.defaultAdThumbnailImage,
                    linkUrl = episodeAdvertisement.defaultAdUrl,
                    trackingEffectTag =  "MainScheduleWebtoon.list." + layoutPosition,
                    isBannerWhiteType = true,
                    bannerId = episodeAdvertisement.id
                ), isCheckReset, isNeedAdLoad)
        } else if(episodeAdvertisement.adType == AdType.DEFAULT) {
            showOperationAd(
                AdvertisementData(
                    adType = episodeAdvertisement.adType,
                    textField1 = episodeAdvertisement.defaultAdTitle,
                    textField2 = episodeAdvertisement.defaultAdSubtitle,
                    imageUrl = episodeAdvertisement.defaultAdThumbnailImage,
                    linkUrl = episodeAdvertisement.defaultAdUrl,
                    trackingEffectTag =  "MainScheduleWebtoon.list." + layoutPosition,
                    isBannerWhiteType = true,
                    bannerId = episodeAdvertisement.id
                )
            )
        }
    }

    /**
     * Requests a new ad when asked to or when the last load failed; otherwise it re-attaches the
     * views to the ad the manager already holds for the key.
     */
    private fun showAdFitAd(episodeAdvertisement: AdvertisementData, isCheckReset: Boolean, isNeedAdLoad: Boolean) {
        if(DEBUG) Log.e(TAG, "bindView episodeAdvertisement : $episodeAdvertisement")
        val key = this.adKey ?: throw WebtoonException("AdKey is null")

        // Only the top padding is cleared; the other sides are kept.
        if(isCheckReset) this.adView.setPadding(adView.paddingLeft, 0, adView.paddingRight, adView.paddingBottom)

        adImageView.isGone = true
        adView.isVisible = true
        binding.adDefaultLayout.isGone = true

        with(WebtoonAdManager.getInstance()) {
            if (DEBUG) Log.e(TAG, "bindView key : $key, isNeedAdLoad : $isNeedAdLoad, isAdLoadFail : $isAdLoadFail")
            // A failed earlier load forces a reload even when the caller asked for none.
            if (isNeedAdLoad || isAdLoadFail) {
                callBtn.isGone = true
                // Invisible rather than gone, so the media area keeps its space until the ad
                // arrives.
                mediaAdView.isInvisible = true

                // Clears the manager's state for the key before the views and callbacks are wired
                // again.
                this@with.resetAdManager(key)
                this@with.setAdViews(
                    key = key,
                    adView = adContainer,
                    profileView = profileName,
                    mediaAdView = mediaAdView,
                    titleView = titleView,
                    callToActionButton = callBtn
                )
                // Both callbacks are registered before loadAd(key) starts the request.
                this@with.doOnAdLoaded(key) {
                    isAdLoadFail = false

                    mediaAdView.isVisible = true
                    callBtn.isVisible = true
                }
                // On failure, the flag makes the next bind reload, and the operation layout is
                // shown with the default fields.
                this@with.doOnAdFailed(key) {
                    isAdLoadFail = true
                    if (DEBUG) Log.e(TAG, "doOnAdFailed key : $key")
                    this@ViewerPageEndAdMomentViewHolder.showOperationAd(episodeAdvertisement)
                }
                WebtoonAdManager.getInstance().loadAd(key)
            } else {
                this@with.setAdViews(
                    key = key,
                    adView = adContainer,
                    profileView = profileName,
                    mediaAdView = mediaAdView,
                    titleView = titleView,
                    callToActionButton = callBtn
                )
                // Re-displays the ad already held for this key without a new request.
                this@with.bindView(key)
            }
        }
    }

    /**
     * Does nothing while adKey is null.
     */
    private fun unbindView() {
        adKey?.also {
            WebtoonAdManager.getInstance().unbindView(it)
            if (DEBUG) Log.e(TAG, "unbindView key : $adKey")
        }
    }
}
