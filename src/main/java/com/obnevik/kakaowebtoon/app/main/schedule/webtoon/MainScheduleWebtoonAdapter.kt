/*
 * Adapter for the webtoon schedule list shown in a staggered grid. onCreateVH turns each view-type
 * ordinal back into a MainScheduleWebtoonViewHolderType and builds the matching nested holder. Ad,
 * no-ad, global-ad, day-header and next-day-title rows span every column. Image, alive and video
 * holders bind ScheduleWebtoonData, load the title image and badges, and fade parts of the row as
 * it passes under the header guide line during scroll callbacks. Alive and video holders download
 * clips and guard each callback with a bind-generation counter. The ad holder picks an operation,
 * AdFit, default or empty layout and shares the isLoadAd flag with the adapter; initAD resets that
 * flag so the next ad bind forces a fresh load.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManagerCopy

import com.kakao.adfit.ads.media.NativeAdLayout
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.AdItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonAliveItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonDayHeaderItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonEmptyItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonGlobalAdItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonLongImageItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonNextDayTitleItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonNoAdItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonNormalImageItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonVideoItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.ext.setVisibility
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdfitManager
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.image.ImageManager.Type
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewHolderType
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.toUri
import com.obnevik.kakaowebtoon.util.list.getEnumMap

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * The list and lifecycle are only held weakly (see the fields below), and spanCount is handed to
 * each background image's resetScroll so the scroll offset can account for the column count.
 */
class MainScheduleWebtoonAdapter(
        recyclerView : ScrollHelperStaggeredRecyclerView,
        lifecycle: Lifecycle,
        private val spanCount : Int,
): BaseAdapter(), StaggeredGridLayoutManagerCopy.LoopAdapterListener {


    companion object {
        /**
         * Holds the same text as the "MainScheduleWebtoon" prefix that the ad holder puts in front
         * of ".list.<position>" when it builds each per-row ad key.
         */
        const val AD_KEY = "MainScheduleWebtoon"
    }

    val section = "timetable_webtoon"
    /**
     * Formats to "timetable_webtoon_day", the page name that is logged together with section.
     */
    var page = String.format("%s_day", section)


    /**
     * Read only when a next-day-title holder is created, so a row keeps the value that was current
     * at its creation. A later assignment only reaches holders made after it. It starts at 0 until
     * someone sets it.
     */
    var itemHeight = 0

    /**
     * Copied into each ad holder at bind time. While it is true, banner impressions are logged
     * only through calls that pass isCallFromPageChanged.
     */
    var isBlockedBannerViewImp = false

    /**
     * Adapter-wide flag shared by all ad holders. The first ad row bound while it is false sets it
     * and forces a new ad load, and later ad rows only bind to the loaded ad. initAD clears it
     * again.
     */
    private var isLoadAd = false

    /**
     * Weak references keep the adapter from holding the lifecycle or list alive. get() can return
     * null once they are collected, and that null is passed on unchanged to createAdLoader and
     * resetScroll.
     */
    private val lifecycleRef: WeakReference<Lifecycle> = WeakReference(lifecycle)
    private val recyclerViewRef : WeakReference<RecyclerView> = WeakReference(recyclerView)

    /**
     * Receives taps on normal image rows. The call is skipped when no holder is set.
     */
    var clickHolder: MainScheduleWebtoonClickHolder? = null

    /**
     * Distance from the top in pixels at which holders begin fading their badges and titles. Each
     * scroll-aware holder reads its own private copy of the same dimension.
     */
    val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)
    /**
     * Header height used to size the full-span day header row, with the status bar height added on
     * top.
     */
    private val headerGuideLine = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_height)


    /**
     * viewType is treated as an ordinal into the enum's values() array. The array is cached in the
     * shared enum map, so values() is not rebuilt on every call. An ordinal outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Example: viewType 3 picks values()[3], the fourth declared constant, and the when below
        // picks its holder.
        val type = getEnumMap().getOrPut(MainScheduleWebtoonViewHolderType::class.java) {
            MainScheduleWebtoonViewHolderType.values()
        }[viewType]

        return when (type) {
            MainScheduleWebtoonViewHolderType.Header -> {
                ScheduleHeaderItemViewHolder(parent.inflate(R.layout.header_item_view_holder))
            }

            MainScheduleWebtoonViewHolderType.LongImage -> {
                ScheduleLongImageItemViewHolder(parent)
            }

            MainScheduleWebtoonViewHolderType.NormalImage -> {
                ScheduleNormalImageItemViewHolder(parent)
            }

            MainScheduleWebtoonViewHolderType.Alive -> {
                ScheduleAliveItemViewHolder(parent)
            }

            MainScheduleWebtoonViewHolderType.Video -> {
                // Video and ad holders get the weak lifecycle reference, not the Lifecycle itself,
                // so a holder never keeps it alive.
                ScheduleVideoItemViewHolder(parent, lifecycleRef)
            }

            MainScheduleWebtoonViewHolderType.AD -> {
                // Ad rows span all columns. The cast assumes the inflated layout params are
                // StaggeredGridLayoutManagerCopy.LayoutParams and throws ClassCastException when
                // they are not.
                ScheduleAdItemViewHolder(parent, lifecycleRef).apply {
                    (this.itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).isFullSpan = true
                }
            }

            MainScheduleWebtoonViewHolderType.NoAD -> {
                ScheduleNoAdItemViewHolder(parent).apply {
                    (this.itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).isFullSpan = true
                }
            }
            // Reached outside Korea because getItemViewType rewrites the AD ordinal to GlobalAD.
            MainScheduleWebtoonViewHolderType.GlobalAD -> {
                ScheduleGlobalAdItemViewHolder(parent).apply {
                    (this.itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).isFullSpan = true
                }
            }

            MainScheduleWebtoonViewHolderType.Empty -> {
                ScheduleEmptyItemViewHolder(parent)
            }

            MainScheduleWebtoonViewHolderType.DayHeader -> {
                ScheduleDayHeaderItemViewHolder(parent).apply {
                    (this.itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).apply {
                        isFullSpan = true
                        // Example: a 56 px header plus a 24 px status bar gives an 80 px tall day
                        // header.
                        height = headerGuideLine + StatusBarManager.getInstance().statusBarHeight

                    }
                }
            }

            MainScheduleWebtoonViewHolderType.NextDayTitle -> {
                // itemHeight is passed by value, so the holder keeps whatever the adapter held at
                // this moment, and 0 if it was never set.
                ScheduleNextDayTitleItemViewHolder(parent, itemHeight).apply {
                    (this.itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).apply {
                        isFullSpan = true
                    }
                }
            }


            else -> {
                // default
                ScheduleNormalImageItemViewHolder(parent).apply {
                    (this.itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).apply {
                    }
                }
            }
        }
    }

    /**
     * Reports orgCount from BaseAdapter as the count used by the loop listener.
     */
    override fun getActualCount(): Int {
        return orgCount
    }

    /**
     * Outside Korea an AD row is reported as GlobalAD, so onCreateVH builds the global ad holder
     * and not the AdFit holder. Every other type passes through unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        var type = super.getItemViewType(position)
        if(!KWRegion.isKorea() && type == MainScheduleWebtoonViewHolderType.AD.ordinal) {
            type = MainScheduleWebtoonViewHolderType.GlobalAD.ordinal
        }
        return type
    }

    /**
     * Returns the data's own type without the region rewrite, so for a non-Korea ad row it still
     * reports AD while getItemViewType reports GlobalAD.
     */
    fun getViewType(position: Int): MainScheduleWebtoonViewHolderType {
        return getItem(position).viewHolderType
    }

    /**
     * Narrows the declared return type so the adapter and holders get MainScheduleWebtoonViewData
     * without casting.
     */
    override fun getItem(position: Int): MainScheduleWebtoonViewData {
        return super.getItem(position)
    }

    // Makes the next bound ad item force a fresh ad load.
    fun initAD(){
        isLoadAd = false
    }

    /**
     * Plain header row inflated from header_item_view_holder. It binds nothing and has nothing to
     * release.
     */
    class ScheduleHeaderItemViewHolder(itemView: View) : BaseViewHolder<MainScheduleWebtoonViewData>(itemView)
    {
        override fun onBind(adapter: BaseAdapter, data: MainScheduleWebtoonViewData, position: Int) {
        }

        override fun onRecycled() {
        }

    }

    /**
     * Row for long-image artwork. It binds the webtoon data, loads the title image, sets badges
     * and a click handler, and fades badges and title while scrolling under the header.
     */
    class ScheduleLongImageItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleWebtoonLongImageItemViewHolderBinding,  MainScheduleWebtoonViewData>(
            parent,
            R.layout.main_schedule_webtoon_long_image_item_view_holder
        ), ScrollHelperStaggeredRecyclerView.HolderScrollListener
    {
        // Fade distance for this holder, read from the same dimension as the adapter's
        // alphaGuideLineTop.
        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)
        override fun onBind(adapter: BaseAdapter, data: MainScheduleWebtoonViewData, position: Int) {
            // Returns without binding when the adapter is not a MainScheduleWebtoonAdapter,
            // because the holder needs its list reference and span count.
            val webtoonAdapter = adapter as? MainScheduleWebtoonAdapter ?: return
            // This holder accepts only ScheduleWebtoonData. Any other subtype throws
            // ClassCastException here.
            binding.data = (data as MainScheduleWebtoonViewData.ScheduleWebtoonData)
            // Applies the data binding at once so the layout reflects the new item before the
            // image loads start.
            binding.executePendingBindings()

            ImageManager.getInstance()?.run {
                // The success and fail callbacks get this holder, so they can update this row once
                // the title image finishes.
                loadImageIntoImageView(
                    data.titleImageUrl,
                    binding.titleImageView,
                    Type.WEBP,
                    success = longTitleImageLoaded(data, this@ScheduleLongImageItemViewHolder),
                    fail = longTitleImageFailed(data, this@ScheduleLongImageItemViewHolder)
                )
            }

            binding.backgroundImageView.run {
                setBackgroundColor(data.backgroundColor)
                // Resets the background's scroll from the list, the position, the 0.9 factor and
                // the span count. The list reference may be null once it has been collected.
                resetScroll(
                    webtoonAdapter.recyclerViewRef.get(),
                    position,
                    0.9f,
                    webtoonAdapter.spanCount
                )
            }

            binding.badgeListView.let {
                it.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(it.context, data.badgeTypeList))
            }

            binding.adultBadgeListView.let {
                it.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(it.context, data.adultBadgeTypeList))
            }

            // Builds the click listener from the adapter, the data and the position captured at
            // bind time.
            binding.root.setOnClickListener(longImageClickListener(webtoonAdapter, data, position))
        }

        // Clears the image resources first and then releases the loads held by ImageManager, so a
        // recycled row shows no stale artwork.
        override fun onRecycled() {
            binding.titleImageView.setImageResource(0)
            binding.thumbnailImageView.setImageResource(0)
            binding.backgroundImageView.setImageResource(0)
            ImageManager.getInstance()?.clear(binding.titleImageView)
            ImageManager.getInstance()?.clear(binding.thumbnailImageView)
            ImageManager.getInstance()?.clear(binding.backgroundImageView)
        }

        override fun onScrolled(
            dy: Int, top: Int, bottom: Int, position: Int,
            isScrollUp: Boolean
        ) {
            // Badges fade as the row's top goes above the guide line. With a guide line of 100 and
            // top = 50, alpha is 0.5. At top = 0 it is 0. A negative top gives a negative alpha.
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = (top.toFloat() / alphaGuideLineTop)
            } else {
                binding.badgeListView.alpha = 1.0f
            }

            // The title fades by where a point one quarter of the row height above the bottom
            // sits. With height 400, bottom 180 and a guide line of 100: 180 - 100 = 80, so alpha
            // is 0.8.
            if (bottom - (binding.root.height * 0.25) <= alphaGuideLineTop) {
                binding.titleImageView.alpha = ((bottom - (binding.root.height * 0.25)) / alphaGuideLineTop.toFloat()).toFloat()
                binding.adultBadgeListView.alpha = ((bottom - (binding.root.height * 0.25)) / alphaGuideLineTop.toFloat()).toFloat()
            } else {
                binding.titleImageView.alpha = 1.0f
                binding.adultBadgeListView.alpha = 1.0f
            }
        }

    }

    /**
     * Row for normal-size artwork. It adds a long-press flip animation built from cut preview
     * bitmaps, and blocks taps while the animation runs.
     */
    class ScheduleNormalImageItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleWebtoonNormalImageItemViewHolderBinding, MainScheduleWebtoonViewData>(
            parent,
            R.layout.main_schedule_webtoon_normal_image_item_view_holder
        ), ScrollHelperStaggeredRecyclerView.HolderScrollListener
    {
        // Flip frames for this row. A long press reuses them when present, recycle clears them,
        // and they are set outside this class.
        var tempBitmapList : ArrayList<Bitmap>? = null
        // Set when a flip starts and cleared on recycle. While it is true, taps are ignored, and
        // lifting or cancelling a touch cancels the flip.
        var isAnimating = false
        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

        override fun onBind(
            adapter: BaseAdapter, data: MainScheduleWebtoonViewData,
            position: Int
        ) {
            // -1 is RecyclerView's NO_POSITION, so a holder without an adapter position is not
            // bound.
            if (position == -1) return
            val webtoonAdapter = adapter as? MainScheduleWebtoonAdapter ?: return
            binding.data = (data as MainScheduleWebtoonViewData.ScheduleWebtoonData)
            binding.executePendingBindings()

            ImageManager.getInstance()?.loadImageIntoImageView(
                data.titleImageUrl,
                binding.titleImageView,
                Type.WEBP,
                success = normalTitleImageLoaded(data, this),
                fail = normalTitleImageFailed(data, this),
            )

            binding.backgroundImageView.let {
                it.setBackgroundColor(data.backgroundColor)
                it.resetScroll(
                    webtoonAdapter.recyclerViewRef.get(),
                    position,
                    0.9f,
                    webtoonAdapter.spanCount
                )
            }

            binding.badgeListView.let {
                it.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(it.context, data.badgeTypeList))
            }

            binding.adultBadgeListView.let {
                it.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(it.context, data.adultBadgeTypeList))
            }

            // A long press hides the flip view, then plays the cached frames or requests cut
            // preview bitmaps for this holder. It returns false, so the press is not consumed,
            // when the item has no preview image.
            binding.root.setOnLongClickListener {
                binding.flipView.visibility = View.INVISIBLE

                tempBitmapList?.let {
                    startFlipAnimation(it)
                } ?: kotlin.run {
                    // Leaving the lambda with false skips the event log below for items without a
                    // preview.
                    val previewImage = data.previewImage ?: return@setOnLongClickListener false
                    ImageManager.getInstance()?.loadBitmapCutting(
                        previewImage, Type.WEBP, itemView.context,
                        success = normalPreviewCutting(this)
                    )
                }

                // Logs the long press using the literal section and page strings, equal to the
                // adapter's section and page, with the series and volume both set to itemId.
                UserEventLog.event(
                    "timetable_webtoon", String.format("%s_day", "timetable_webtoon"), "content",
                    UserEventMeta(
                        contentId = data.contentId.toString(),
                        series_id = data.itemId,
                        volume_id = data.itemId,
                        list_order = position.toString(),
                        serviceSection1 = "section"
                    ),
                    eventType = "longpress"
                )
                // Returning true consumes the long press, so no regular click follows it.
                true
            }

            // Returns false so the click and long-click listeners still receive the same touch
            // events. This listener only cancels a running flip when the finger lifts or the
            // gesture is cancelled.
            binding.root.setOnTouchListener { view, motionEvent ->
                if (  MotionEvent.ACTION_UP == motionEvent.action || MotionEvent.ACTION_CANCEL == motionEvent.action){
                    if (isAnimating)
                        binding.flipView.cancelFlip()
                }
                false
            }

            binding.root.setOnClickListener {
                // Taps that come too quickly after another, or that land during a flip, are
                // dropped.
                if (UiUtils.checkDoubleClick() || isAnimating) return@setOnClickListener
                webtoonAdapter
                    .clickHolder?.onClick(data, position)
            }
        }



        // Cancels and destroys the flip before clearing the images, and resets isAnimating so the
        // reused holder accepts taps again.
        override fun onRecycled() {
            tempBitmapList = null
            binding.flipView.let {
                it.cancelFlip()
                it.destroy()
            }
            isAnimating = false
            binding.titleImageView.setImageResource(0)
            binding.thumbnailImageView.setImageResource(0)
            binding.backgroundImageView.setImageResource(0)
            ImageManager.getInstance()?.clear(binding.titleImageView)
            ImageManager.getInstance()?.clear(binding.thumbnailImageView)
            ImageManager.getInstance()?.clear(binding.backgroundImageView)
        }

        override fun onScrolled(
            dy: Int, top: Int, bottom: Int, position: Int,
            isScrollUp: Boolean
        ) {
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = (top.toFloat() / alphaGuideLineTop)
            } else {
                binding.badgeListView.alpha = 1.0f
            }

            // Normal rows fade the title by the point height / 1.7 above the bottom. With height
            // 340, that offset is 200. At bottom 260, (260 - 200) / 100 gives alpha 0.6.
            if (bottom - (binding.root.height / 1.7).toFloat() <= alphaGuideLineTop) {
                binding.titleImageView.alpha = (bottom - (binding.root.height / 1.7).toFloat()) / alphaGuideLineTop
                binding.adultBadgeListView.alpha = (bottom - (binding.root.height / 1.7).toFloat()) / alphaGuideLineTop
            } else {
                binding.titleImageView.alpha = 1.0f
                binding.adultBadgeListView.alpha = 1.0f
            }
        }

        // Does nothing while a flip is already running, so repeated long presses never stack
        // animations. The end callback gets the flip view and this holder.
        fun startFlipAnimation(bitmapList : ArrayList<Bitmap>){
            if(!isAnimating){
                isAnimating = true
                binding.let {
                    it.flipView.run {
                        visibility = View.VISIBLE
                        addBitmapList(bitmapList)
                        flip(flipAnimationEnded(this, this@ScheduleNormalImageItemViewHolder))
                    }
                }
            }
        }
    }

    /**
     * Row that plays a looping clip in aliveView. The clip URL is built by adding ".mp4", and the
     * downloaded result is handed to the view for this position.
     */
    class ScheduleAliveItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleWebtoonAliveItemViewHolderBinding, MainScheduleWebtoonViewData>(
            parent,
            R.layout.main_schedule_webtoon_alive_item_view_holder
        ), ScrollHelperStaggeredRecyclerView.HolderScrollListener
    {
        private var DEBUG = false
        // Raised on every bind and every recycle. Each download callback compares it with the
        // value it captured, so late results for an earlier item are dropped.
        private var bindGeneration = 0
        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

        override fun onBind(
            adapter: BaseAdapter, data: MainScheduleWebtoonViewData,
            position: Int
        ) {
            val webtoonAdapter = adapter as? MainScheduleWebtoonAdapter ?: return
            binding.data = (data as MainScheduleWebtoonViewData.ScheduleWebtoonData)
            // Unlike the other rows, this binding also receives the adapter position.
            binding.position = position
            binding.executePendingBindings()

            ImageManager.getInstance()?.loadImageIntoImageView(
                data.titleImageUrl,
                binding.titleImageView,
                Type.WEBP,
                success = aliveTitleImageLoaded(data, this),
                fail = aliveTitleImageFailed(data, this)
            )

            // A null or empty clipUrl becomes "", and the download is still requested with that
            // empty string. Example: "clip/123" becomes "clip/123.mp4".
            val clipUrl = if ((data.clipUrl?.isNotEmpty() == true)) "${data.clipUrl}.mp4" else ""

            // Example: bind captures 1, recycle raises it to 2, and a new bind captures 3. The
            // first download's callback then sees 1 != 3 and returns without touching the view.
            val generation = ++bindGeneration
            WebtoonDownloadManager.getInstance()?.requestDownload(clipUrl) { s, downloadException ->
                if (generation != bindGeneration) return@requestDownload
                if (DEBUG) Log.e("preLoad","processDownloadComplete, $s / $downloadException")
                // A failed download leaves aliveView without video data. Only a non-null path
                // reaches setVideoData.
                if(downloadException != null) return@requestDownload

                s?.let { videoUrl ->
                    binding.aliveView.setVideoData(videoUrl, webtoonAdapter.recyclerViewRef.get(), position)
                }
            }

            binding.backgroundImageView.setBackgroundColor(data.backgroundColor)

            binding.badgeListView.let {
                it.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(it.context, data.badgeTypeList))
            }

            binding.adultBadgeListView.let {
                it.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(it.context, data.adultBadgeTypeList))
            }

            binding.root.setOnClickListener(aliveClickListener(webtoonAdapter, data, position))
        }

        // Raising the generation before destroying the view makes any download still in flight
        // drop its result, so the clip is not set on a recycled row.
        override fun onRecycled() {
            bindGeneration++
            binding.aliveView.destroy()
            binding.titleImageView.setImageResource(0)
            binding.backgroundImageView.setImageResource(0)
            ImageManager.getInstance()?.clear(binding.titleImageView)
            ImageManager.getInstance()?.clear(binding.backgroundImageView)
        }

        override fun onScrolled(
            dy: Int, top: Int, bottom: Int, position: Int,
            isScrollUp: Boolean
        ) {
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = (top.toFloat() / alphaGuideLineTop)
            } else {
                binding.badgeListView.alpha = 1.0f
            }

            if (bottom - (binding.root.height * 0.25) <= alphaGuideLineTop) {
                binding.titleImageView.alpha = ((bottom - (binding.root.height * 0.25)) / alphaGuideLineTop.toFloat()).toFloat()
                binding.adultBadgeListView.alpha = ((bottom - (binding.root.height * 0.25)) / alphaGuideLineTop.toFloat()).toFloat()
            } else {
                binding.titleImageView.alpha = 1.0f
                binding.adultBadgeListView.alpha = 1.0f
            }
        }
    }

    /**
     * Row with a side-by-side character video. It shows the clip's first frame, downloads the
     * clip, and turns playback on when scrolling stops and off while scrolling.
     */
    class ScheduleVideoItemViewHolder (
        parent: ViewGroup,
        private val lifecycleRef: WeakReference<Lifecycle>
    ) : BaseDataBindingViewHolder<MainScheduleWebtoonVideoItemViewHolderBinding, MainScheduleWebtoonViewData>(
        parent, R.layout.main_schedule_webtoon_video_item_view_holder
    ), ScrollHelperStaggeredRecyclerView.HolderScrollListener,
        ScrollHelperStaggeredRecyclerView.ScrollStateListener {
        private val TAG = "ScheduleVideoHolder"
        private var DEBUG = false
        /**
         * Local result of the last download for the current bind. videoPlay reads it, and recycle
         * clears it.
         */
        private var videoUrl: String? = null
        /**
         * Same stale-callback guard as the alive row: it goes up on bind and on recycle, and
         * download callbacks check it.
         */
        private var bindGeneration = 0
        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

        override fun onBind(
            adapter: BaseAdapter, data: MainScheduleWebtoonViewData,
            position: Int
        ) {
            val webtoonAdapter = adapter as? MainScheduleWebtoonAdapter ?: return
            binding.data = (data as MainScheduleWebtoonViewData.ScheduleWebtoonData)
            binding.executePendingBindings()
            ImageManager.getInstance()?.loadImageIntoImageView(
                data.titleImageUrl,
                binding.titleImageView,
                Type.WEBP,
                success = videoTitleImageLoaded(data, this),
                fail = videoTitleImageFailed(data, this)
            )

            binding.backgroundImageView.run {
                setBackgroundColor(data.backgroundColor)
                resetScroll(
                    webtoonAdapter.recyclerViewRef.get(),
                    position,
                    0.9f,
                    webtoonAdapter.spanCount
                )
            }

            binding.badgeListView.let {
                it.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(it.context, data.badgeTypeList))
            }

            binding.adultBadgeListView.let {
                it.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(it.context, data.adultBadgeTypeList))
            }

            // The clip's first frame goes into the character view's image, so the row has a
            // picture before any video plays.
            ImageManager.getInstance()?.loadImageIntoImageView(
                data.clipFirstImageUrl,
                binding.characterView.imageView,
                Type.WEBP
            )
            binding.characterView.run {
                // The listener only logs when DEBUG is set, which it never is here, so the
                // callbacks drive no behaviour.
                setVideoControlListener(object : SideBySideView.VideoControlListener {
                    override fun onVideoPreStart() {
                        if (DEBUG) Log.e("test", "onVideoPreStart")
                    }

                    override fun onVideoStarted() {
                        if (DEBUG) Log.e("test", "onVideoStarted")
                    }

                    override fun onVideoEnded() {
                        if (DEBUG) Log.e("test", "onVideoEnded")
                    }

                    override fun onVideoStopped() {
                        if (DEBUG) Log.e("test", "onVideoStopped")
                    }
                })

                // The view is initialised, and its video set up, on every bind before the download
                // runs, so the isInit checks below see the new state.
                initView()
                initVideo(true)
            }

            // Unlike the alive row, the clip URL is used without an added extension. A null or
            // empty value becomes "".
            val clipUrl = if ((data.clipUrl?.isNotEmpty() == true)) data.clipUrl else ""

            val generation = ++bindGeneration
            WebtoonDownloadManager.getInstance()?.requestDownload(clipUrl) { s, downloadException ->
                if (generation != bindGeneration) return@requestDownload
                if (DEBUG) Log.e("preLoad","processDownloadComplete, $s / $downloadException")
                if(downloadException != null) return@requestDownload
                // The result is stored even when it is null. Playback is switched on only when
                // both a path and an initialised view exist.
                videoUrl = s

                videoUrl?.let {
                    binding.characterView.run {
                        if (isInit) {
                            setPlayable(true)
                        }
                    }
                }
            }

            binding.root.setOnClickListener(videoClickListener(webtoonAdapter, data, position))
        }

        /**
         * Bumps the generation so pending downloads are ignored, clears the stored path, and
         * disables playback before recycling the character view.
         */
        override fun onRecycled() {
            bindGeneration++
            videoUrl = null
            binding.characterView.run {
                setPlayable(false)
                recycled()
            }
            binding.titleImageView.setImageResource(0)
            binding.backgroundImageView.setImageResource(0)
            ImageManager.getInstance()?.clear(binding.titleImageView)
            ImageManager.getInstance()?.clear(binding.backgroundImageView)
        }

        override fun onScrolled(
            dy: Int, top: Int, bottom: Int, position: Int,
            isScrollUp: Boolean
        ) {
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = (top.toFloat() / alphaGuideLineTop)
            } else {
                binding.badgeListView.alpha = 1.0f
            }

            if (bottom - (binding.root.height * 0.25) <= alphaGuideLineTop) {
                binding.titleImageView.alpha = ((bottom - (binding.root.height * 0.25)) / alphaGuideLineTop.toFloat()).toFloat()
                binding.adultBadgeListView.alpha = ((bottom - (binding.root.height * 0.25)) / alphaGuideLineTop.toFloat()).toFloat()
            } else {
                binding.titleImageView.alpha = 1.0f
                binding.adultBadgeListView.alpha = 1.0f
            }
        }

        /**
         * Attaches and plays only when nothing is playing, so repeated calls do not restart the
         * clip. It plays the stored videoUrl, which can still be null before the download
         * completes.
         */
        fun videoPlay(){
            binding.characterView.run {
                if (!isPlaying) {
                    attachVideoView()
                    playVideo(videoUrl)
                }
            }
        }

        /**
         * Detaches the video view and leaves the stored URL unchanged, so videoPlay can attach it
         * again later.
         */
        fun videoStop(){
            binding.characterView.detachVideoView()
        }

        /**
         * Called when scrolling settles. Data of another type, a null clipUrl, or a view that is
         * not initialised all leave playback as it was.
         */
        override fun onStateIdle(data: Any) {
            if (data !is MainScheduleWebtoonViewData.ScheduleWebtoonData)
                return
            val characterView = binding.characterView
            data.clipUrl?.let {
                characterView.run {
                    if(isInit){
                        setPlayable(true)
                        // Requests the raw clipUrl again and plays it once the download reports no
                        // error. This callback does not check bindGeneration.
                        WebtoonDownloadManager.getInstance()?.requestDownload(it) { s, downloadException ->
                            if(DEBUG)Logger.debug("processDownloadComplete : ${(data as MainScheduleWebtoonViewData.ScheduleWebtoonData).contentId}, $s / $downloadException")
                            if(downloadException == null)
                                playVideo(s)
                        }
                    }
                }
            }
        }

        /**
         * Any scroll disables playback. onStateIdle enables it again once the list stops.
         */
        override fun onStateScrolled() {
            binding.characterView.setPlayable(false)
        }
    }

    /**
     * Full-span row shown in place of an ad. It binds nothing in this class.
     */
    class ScheduleNoAdItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleWebtoonNoAdItemViewHolderBinding, MainScheduleWebtoonViewData>(
            parent,
            R.layout.main_schedule_webtoon_no_ad_item_view_holder
        )

    /**
     * Full-span day header. Its height is set in onCreateVH to the header height plus the status
     * bar height.
     */
    class ScheduleDayHeaderItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleWebtoonDayHeaderItemViewHolderBinding, MainScheduleWebtoonViewData>(
            parent,
            R.layout.main_schedule_webtoon_day_header_item_view_holder
        )

    /**
     * Full-span row that switches between the current day's title and the next day's title
     * depending on where its center sits relative to the visible list.
     */
    class ScheduleNextDayTitleItemViewHolder(parent: ViewGroup, parentHeight : Int) :
        BaseDataBindingViewHolder<MainScheduleWebtoonNextDayTitleItemViewHolderBinding, MainScheduleWebtoonViewData>(
            parent,
            R.layout.main_schedule_webtoon_next_day_title_item_view_holder
        ), ScrollHelperStaggeredRecyclerView.HolderScrollListener
    {
        // Height hidden behind the header: the header height plus the status bar height.
        private var topViewHeight = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_height) + StatusBarManager.getInstance().statusBarHeight

        // Center of the area below the header. With parentHeight 2000 and topViewHeight 200, that
        // is 1000 + 100 = 1100. With parentHeight 0, it is only half the header height.
        private val parentCenter = parentHeight / 2 + topViewHeight / 2

        override fun onBind(
            adapter: BaseAdapter, data: MainScheduleWebtoonViewData,
            position: Int
        ) {
            if (position == -1) return
            // The click listener is set even for data that is not ScheduleWebtoonData. Only the
            // title texts depend on the cast succeeding.
            val  webtoonData : MainScheduleWebtoonViewData.ScheduleWebtoonData? = data as? MainScheduleWebtoonViewData.ScheduleWebtoonData
            val webtoonAdapter = adapter as? MainScheduleWebtoonAdapter ?: return
            binding.root.setOnClickListener(nextDayClickListener(webtoonAdapter))

            webtoonData?.let {
                binding.currentDayTitleTextView.text = it.getWeekdayStr()
                binding.nextDayTitleTextView.text = it.nextWeekdayStr
            }

        }

        override fun onScrolled(
            dy: Int, top: Int, bottom: Int, position: Int,
            isScrollUp: Boolean
        ) {

            // With parentCenter 1100, top 900 and bottom 1100, the row center is 1000. The
            // distance is 100, which is positive, so the current day's title is shown. A distance
            // of 0 or less shows the next day's.
            val currentCenterDistance = parentCenter - (top + bottom) / 2

            // Item center above the list center shows the current day title, otherwise the next day title
            if (currentCenterDistance > 0) {
                binding.run {
                    currentDayTitleArrowImageView.alpha = 1f
                    currentDayTitleTextView.alpha = 1f
                    nextDayTitleArrowImageView.alpha = 0f
                    nextDayTitleTextView.alpha = 0f
                }
            } else {
                binding.run {
                    currentDayTitleArrowImageView.alpha = 0f
                    currentDayTitleTextView.alpha = 0f
                    nextDayTitleArrowImageView.alpha = 1f
                    nextDayTitleTextView.alpha = 1f
                }
            }

        }
    }

    /**
     * Full-span ad row used outside Korea. It binds nothing in this class.
     */
    class ScheduleGlobalAdItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<MainScheduleWebtoonGlobalAdItemViewHolderBinding, MainScheduleWebtoonViewData>(
        parent,
        R.layout.main_schedule_webtoon_global_ad_item_view_holder)

    /**
     * AdFit-enabled ad row. It chooses a layout from the item's adType, loads or binds the AdFit
     * native ad, and logs banner impressions and clicks.
     */
    class ScheduleAdItemViewHolder (
        parent: ViewGroup,
        val lifecycleRef: WeakReference<Lifecycle>
    ) : BaseDataBindingViewHolder<AdItemViewHolderBinding, MainScheduleWebtoonViewData>(
        parent, R.layout.ad_item_view_holder
    ){

        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

        private val section = "timetable_webtoon"
        /**
         * Formats to "timetable_webtoon_day", the same page name the adapter uses.
         */
        private val page = String.format("%s_day", section)

        /**
         * Set only when an AdFit ad is shown. unbindView uses it to release the ad and then clears
         * it.
         */
        private var adKey : String? = null


        private var DEBUG = false
        /**
         * Views are cached from the binding once, at construction, and reused on every bind.
         */
        private val adView = binding.idAdView
        private val contentAdLayout = binding.idAdContent
        private val mediaAdView = binding.idAdfitMedia
        private val adIconImageView = binding.adInfoIconView
        private val bgColorView= binding.idBgColor
        private val defaultAdLayout = binding.idAdDefault
        private val defaultTitleTextView = binding.idTitleText
        private val defaultDescriptionTextView = binding.idDescriptionText
        private val defaultImageView = binding.idDefaultAdImage
        /**
         * Group id attached to impression and click logs. Each shown ad replaces it.
         */
        private var cardGroupId : String? = null

        private var nativeAdLayout: NativeAdLayout?  = null
        private var isNoAd = false
        /**
         * Copy of the adapter flag, taken on each bind.
         */
        private var isBlockedBannerViewImp = false

        /**
         * adType NONE shows the empty layout. Any other type creates a loader keyed by layout
         * position, and then either forces a load, if this is the first ad bound since the flag
         * was last cleared, or binds to the ad already loaded.
         */
        override fun onBind(
            adapter: BaseAdapter, data: MainScheduleWebtoonViewData,
            position: Int
        ) {
            val webtoonAdapter = adapter as? MainScheduleWebtoonAdapter ?: return
            val adInfo = data as MainScheduleWebtoonViewData.ScheduleWebtoonData
            isBlockedBannerViewImp = webtoonAdapter.isBlockedBannerViewImp
            isNoAd = adInfo.adType == AdType.NONE
            if (isNoAd) {
                showNoAdView()
            } else {
                // Example key: an ad at layout position 12 gets "MainScheduleWebtoon.list.12".
                // Each position gets its own loader key.
                createAdLoader(itemView.context as FragmentActivity , "ad.type.webtoon.schedule" , "MainScheduleWebtoon" + ".list." + layoutPosition)
                if (webtoonAdapter.isLoadAd) {
                    bindView(adInfo)
                } else {
                    // Setting the flag before bindView means only this row forces the load. Ad
                    // rows bound later take the bind path.
                    webtoonAdapter.isLoadAd = true
                    bindView(adInfo, true)
                }
            }

        }

        /**
         * Hides every ad part and paints only the background colour, leaving an empty full-span
         * row.
         */
        private fun showNoAdView() {
            contentAdLayout.setVisibility(View.GONE)
            mediaAdView.setVisibility(View.GONE)
            defaultAdLayout.setVisibility(View.GONE)
            defaultTitleTextView.setVisibility(View.GONE)
            defaultDescriptionTextView.setVisibility(View.GONE)
            defaultImageView.setVisibility(View.GONE)
            bgColorView.setBackgroundColor(ContextCompat.getColor(AppContextHolder.context, R.color.background))
        }

        /**
         * Rows shown as no-ad skip unbinding. Other rows call unbindView, which returns early when
         * no AdFit key was set.
         */
        override fun onRecycled() {
            if (!isNoAd) {
                unbindView()
            }
        }

        /**
         * Passes the weak lifecycle's current value to the loader, and that value may be null.
         */
        private fun createAdLoader(activity: FragmentActivity, type:String, key : String) {
            if (DEBUG) Log.e("ScheduleAdHolder", "createAdLoader key : $key")
            AdfitManager.getInstance().createAdLoader(activity, lifecycleRef.get() , type, key)
        }


        /**
         * OPERATION builds its card from the ad fields. ADFIT passes the default fields as a
         * fallback card to showAdFitAd. DEFAULT builds its card from the default fields. Any other
         * type shows the empty layout.
         */
        private fun bindView(
            daInfo: MainScheduleWebtoonViewData.ScheduleWebtoonData,
            isForceLoad: Boolean = false
        ) {
            if (daInfo.adType === AdType.OPERATION) {
                val advertisementData = AdvertisementData()
                advertisementData.adType = daInfo.adType
                advertisementData.textField1 = daInfo.adTitle
                advertisementData.textField2 = daInfo.adSubTitle
                advertisementData.imageUrl = daInfo.adThumbnailImage
                advertisementData.linkUrl = daInfo.adUrl
                advertisementData.adKey = "MainScheduleWebtoon" + ".list." + layoutPosition
                advertisementData.adBackgroundColor = daInfo.adBackgroundColor
                advertisementData.adTitleColor = daInfo.adTitleColor
                advertisementData.isSingleLineType = !(daInfo.adSubTitle == null || daInfo.adSubTitle!!.isEmpty())
                advertisementData.cardGroupId = daInfo.cardGroupId
                showOperationAd(advertisementData)
            } else if (daInfo.adType === AdType.ADFIT) {
                showAdFitAd(AdvertisementData().apply {
                    adType = daInfo.adType
                    textField1 = daInfo.defaultAdTitle
                    textField2 = daInfo.defaultAdSubtitle
                    imageUrl = daInfo.defaultAdThumbnailImage
                    linkUrl = daInfo.defaultAdUrl
                    adKey = "MainScheduleWebtoon" + ".list." + layoutPosition
                    adBackgroundColor = daInfo.defaultAdBackgroundColor
                    isSingleLineType = true
                    cardGroupId = daInfo.cardGroupId
                }, isForceLoad)
            } else if (daInfo.adType === AdType.DEFAULT) {
                val advertisementData = AdvertisementData()
                advertisementData.adType = daInfo.adType
                advertisementData.textField1 = daInfo.defaultAdTitle
                advertisementData.textField2 = daInfo.defaultAdSubtitle
                advertisementData.imageUrl = daInfo.defaultAdThumbnailImage
                advertisementData.linkUrl = daInfo.defaultAdUrl
                advertisementData.adKey = "MainScheduleWebtoon" + ".list." + layoutPosition
                advertisementData.adBackgroundColor = daInfo.defaultAdBackgroundColor
                advertisementData.adTitleColor = daInfo.defaultAdTitleColor
                advertisementData.isSingleLineType = !(daInfo.defaultAdSubtitle == null || daInfo.defaultAdSubtitle!!.isEmpty())
                advertisementData.cardGroupId = daInfo.cardGroupId
                showOperationAd(advertisementData)
            } else {
                showNoAdView()
            }
        }

        /**
         * Switches to the native ad layout on a grey background and creates the layout for this
         * key. When the key has already failed to load, it shows the fallback card at once instead
         * of binding.
         */
        private fun showAdFitAd(advertisementData: AdvertisementData, isForceLoad: Boolean) {
            if (DEBUG) Log.e("ScheduleAdHolder", "showAdFitAd")
            adKey = advertisementData.adKey
            cardGroupId = advertisementData.cardGroupId
            bgColorView.setBackgroundColor(Color.parseColor("#FFF3F3F3"))
            defaultAdLayout.setVisibility(View.GONE)
            contentAdLayout.setVisibility(View.VISIBLE)
            nativeAdLayout = AdfitManager.getInstance()!!.createAdLayout(adKey!!, contentAdLayout, mediaAdView, adIconImageView)
            if (isForceLoad) {
                // A forced load starts a new request for this key. Its handlers show the fallback
                // card, handle a load failure, and log an impression.
                AdfitManager.getInstance()!!.loadAd( adKey!!, nativeAdLayout!!,
                    { showOperationAd(advertisementData) },
                    { onAdFailedToLoad -> adFitLoadFailHandler() },
                    { bannerViewImp() }
                )
            } else {
                if (AdfitManager.getInstance()!!.isAdLoadFail(adKey!!)) {
                    showOperationAd(advertisementData)
                    return
                }
                // When no load is forced, the row binds to an ad already requested under its key.
                AdfitManager.getInstance()!!.bind( adKey!!, nativeAdLayout,
                    { showOperationAd(advertisementData) },
                    { adFitBindFailHandler() },
                    { bannerViewImp() }
                )
            }
        }

        private fun unbindView() {
            // adKey is set only in showAdFitAd, so operation and default ads skip the AdFit
            // unbind. The key is cleared after the unbind, so it is released only once.
            if (adKey == null) return
            if (DEBUG) Log.e("ScheduleAdHolder", "unbindView key : $adKey")
            AdfitManager.getInstance()!!.run {
                unbind(adKey!!)
                cancelLoadAd(adKey!!, nativeAdLayout)
            }
            nativeAdLayout = null
            adKey = null
        }

        /**
         * Shows a card built from the given data in the default layout: title, optional
         * description, a 600 by 314 image, and a click that opens the link. An impression is
         * logged at the end.
         */
        @UiThread
        private fun showOperationAd(advertisementData: AdvertisementData) {
            if (DEBUG) Log.e("ScheduleAdHolder", "showOperationAd advertisementData : $advertisementData")
            bgColorView.setBackgroundColor(advertisementData.adBackgroundColor)
            defaultAdLayout.setVisibility(View.VISIBLE)
            contentAdLayout.setVisibility(View.GONE)
            val url = advertisementData.imageUrl
            defaultTitleTextView.run {
                setVisibility(View.VISIBLE)
                text = advertisementData.textField1
                setTextColor(advertisementData.adTitleColor)
                // A single-line card limits the title to 1 line. Otherwise it may take 2.
                maxLines = if (advertisementData.isSingleLineType) 1 else 2
            }
            defaultDescriptionTextView.run {
                text = advertisementData.textField2
                // Description text uses the title colour at 80 percent alpha: 255 * 0.8 = 204.
                setTextColor(ColorUtils.setAlphaComponent(advertisementData.adTitleColor, (255 * 0.8).toInt()))
                // The description is hidden when its text is null or empty.
                setVisibility(!(advertisementData.textField2 == null || advertisementData.textField2!!.isEmpty()))
            }
            defaultImageView.run {
                setVisibility(View.VISIBLE)
            }
            ImageManager.getInstance()?.loadImageIntoImageView(url, defaultImageView, Type.WEBP, width = 600, height = 314, isFit = true)
            adView.setOnClickListener {
                // A second tap in quick succession does not open the link twice.
                if (UiUtils.checkDoubleClick()) return@setOnClickListener
                defaultAdLink(advertisementData)
            }
            cardGroupId = advertisementData.cardGroupId
            bannerViewImp()
        }

        /**
         * Logs a banner impression with the last card group id. While impressions are blocked,
         * only calls that pass isCallFromPageChanged = true get through.
         */
        fun bannerViewImp(isCallFromPageChanged: Boolean = false) {
            if (isBlockedBannerViewImp && !isCallFromPageChanged) return
            UserEventLog.viewImp(
                section,
                page,
                UserEventMeta(cardGroupId = cardGroupId, serviceSection1 = "banner")
            )
        }

        /**
         * Opens the ad link in an external view. A null link does nothing and logs no click.
         */
        private fun defaultAdLink(advertisementData: AdvertisementData)
        {
            val adUrl = advertisementData.linkUrl ?: return
            // '#' is encoded as "%23" so it stays in the URL instead of being parsed as a
            // fragment. Example: "a#b" becomes "a%23b".
            val intent = Intent(Intent.ACTION_VIEW, toUri(adUrl.replace("#", "%23")))
            UserEventLog.event(
                section,
                page,
                "banner",
                UserEventMeta(cardGroupId = advertisementData.cardGroupId, serviceSection1 = "banner")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context and not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
        }
    }

    /**
     * Filler row that binds nothing and has nothing to release.
     */
    class ScheduleEmptyItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<MainScheduleWebtoonEmptyItemViewHolderBinding, MainScheduleWebtoonViewData>(
        parent,
        R.layout.main_schedule_webtoon_empty_item_view_holder
    ){
        override fun onBind(
            adapter: BaseAdapter, data: MainScheduleWebtoonViewData,
            position: Int
        ) { }

        override fun onRecycled() { }

    }
}
