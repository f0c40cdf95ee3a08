/*
 * Feeds a staggered grid of novel schedule cells. onCreateVH turns each view type ordinal into one
 * of the nested holders, and each holder's onBind reads a ScheduleNovelData item, loads images,
 * wires clicks and, for the alive and video cells, requests a clip download. The image, alive and
 * video holders fade their badges and titles from the top and bottom values passed to onScrolled,
 * and the next-day holder swaps its titles the same way. The ad holders read adapter state through
 * isLoadAd and isBlockedBannerViewImp. isLoadAd starts false and initAD resets it, so the next ad
 * holder to bind forces a fresh ad load.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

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
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView.HolderScrollListener
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView.ScrollStateListener
import androidx.recyclerview.widget.StaggeredGridLayoutManagerCopy
import androidx.recyclerview.widget.StaggeredGridLayoutManagerCopy.LoopAdapterListener
import com.kakao.adfit.ads.media.NativeAdLayout
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.AdItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelAliveItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelDayHeaderItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelEmptyItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelGlobalAdItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelLongImageItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelNextDayTitleItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelNoAdItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelNormalImageItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelVideoItemViewHolderBinding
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData.ScheduleNovelData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewHolderType
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import com.obnevik.kakaowebtoon.util.toUri
import java.lang.ref.WeakReference

/**
 * The adapter holds the RecyclerView and Lifecycle only through weak references, so holders must
 * tolerate a null from either get(). spanCount is passed on to each background view's resetScroll.
 * It also acts as LoopAdapterListener, answering getActualCount from orgCount.
 */
class MainScheduleNovelAdapter(recyclerView: ScrollHelperStaggeredRecyclerView,
                               lifecycle: Lifecycle,
                               private val spanCount: Int) : BaseAdapter(), LoopAdapterListener {
    /**
     * Backs the Header view type with a plain inflated view; binding and recycling do nothing, so
     * the row only takes up space.
     */
    class ScheduleNovelHeaderItemViewHolder(itemView: View) : BaseViewHolder<MainScheduleNovelViewData>(itemView) {
        override fun onBind(adapter: BaseAdapter, data: MainScheduleNovelViewData, position: Int) {

        }

        override fun onRecycled() {
        }
    }

    /**
     * The pixel height of the main header. DayHeader rows are sized to this value plus the status
     * bar height.
     */
    private val headerGuideLine = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_height)

    /**
     * Normal-image cell. A long press plays a flip animation built from preview bitmaps, and
     * onScrolled fades the badges and the title as the cell passes under the header.
     */
    class ScheduleNovelNormalImageItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleNovelNormalImageItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.main_schedule_novel_normal_image_item_view_holder
        ), HolderScrollListener {
        // The distance from the top, in pixels, at which fading begins. Above this line alpha
        // scales linearly with the distance.
        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)
        // True while the flip preview runs. While it is true, taps are ignored and a touch release
        // cancels the flip. onRecycled resets it.
        var isAnimating = false
        // Preview frames kept after the first load so later long presses can skip reloading.
        // onRecycled drops them so a reused holder never shows another item's frames.
        var tempBitmapList: ArrayList<Bitmap>? = null

        override fun onBind(adapter: BaseAdapter, data: MainScheduleNovelViewData, position: Int) {
            // -1 is RecyclerView's NO_POSITION value; binding is skipped so no listener captures
            // an invalid position.
            if (position == -1) return
            // A safe cast, so binding from any other adapter type silently returns.
            val novelAdapter = adapter as? MainScheduleNovelAdapter ?: return
            // A hard cast: a non-ScheduleNovelData item for this view type throws
            // ClassCastException.
            val novelData = data as ScheduleNovelData
            with(binding) {
                setData(novelData)
                // Evaluates the binding expressions right away, so layout values exist before the
                // image loads and scroll reset below.
                executePendingBindings()
                ImageManager.getInstance().loadImageIntoImageView(novelData.titleImageUrl,
                    titleImageView,
                    ImageManager.Type.WEBP,
                    titleLoadSuccess = titleLoadSuccess(data, this@ScheduleNovelNormalImageItemViewHolder),
                    titleLoadFailure = titleLoadFailure(data, this@ScheduleNovelNormalImageItemViewHolder))

                backgroundImageView.setBackgroundColor(novelData.backgroundColor)
                // Uses the adapter's weakly held RecyclerView, which can be null. The position and
                // spanCount let the view place its background for this cell.
                backgroundImageView.resetScroll(
                    novelAdapter.recyclerViewRef.get(),
                    position,
                    0.9f, novelAdapter.spanCount)


                badgeListView.setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        badgeListView.context,
                        novelData.badgeTypeList
                    )
                )
                adultBadgeListView.setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        adultBadgeListView.context,
                        novelData.bottomBadgeTypeList
                    )
                )

                // Long press plays the preview flip animation, loading the preview frames on first use
                root.setOnLongClickListener {
                    // Hidden first so an old frame never shows while new frames load.
                    flipView.visibility = View.INVISIBLE
                    if (tempBitmapList == null) {
                        // With no preview image, the long press returns false and is not consumed,
                        // so normal touch handling continues.
                        val previewImage = novelData.previewImage ?: return@setOnLongClickListener false
                        // The first long press only starts the frame load. What happens after
                        // loading is left to previewCallback.
                        ImageManager.getInstance().loadBitmapCutting(previewImage, ImageManager.Type.WEBP, context = itemView.context, callback = previewCallback(this@ScheduleNovelNormalImageItemViewHolder))
                    } else {
                        // Later presses reuse the cached frames; startFlipAnimation ignores the
                        // call if a flip is already running.
                        startFlipAnimation(tempBitmapList!!)
                    }

                    UserEventLog.event("timetable_novel", "%s_day".format("timetable_novel"), "content", UserEventMeta(itemId =  novelData.itemId,
                        itemId1 =  novelData.itemId,itemId2 = novelData.contentId.toString(), itemOrder = position.toString(),
                        clickArea = "section"),
                        action = "longpress")
                    // Consuming the long press stops Android from also firing the click listener
                    // for this gesture.
                    true
                }
                // Returns false so the event still reaches the click and long-click handling.
                // Lifting or cancelling the touch stops a running flip, so the preview lasts only
                // while the finger is held.
                root.setOnTouchListener { _, motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            if (isAnimating) {
                                flipView.cancelFlip()
                            }
                        }
                    }
                    false
                }
                root.setOnClickListener {
                    // Taps that UiUtils.checkDoubleClick() flags are dropped, and taps during a
                    // flip are dropped too. A null clickHolder makes the tap a no-op.
                    if (!UiUtils.checkDoubleClick()) {
                        if (!isAnimating) {
                            novelAdapter.clickHolder?.onClick(novelData, position)
                        }
                    }
                }
            }
        }

        // Guarded by isAnimating so overlapping presses cannot stack frames. The view is made
        // visible before frames are added, and flipFinished receives the finish callback.
        fun startFlipAnimation(bitmapList: ArrayList<Bitmap>) {
            if (isAnimating) return
            isAnimating = true
            with(binding.flipView) {
                visibility = View.VISIBLE
                addBitmapList(bitmapList)
                flip(flipFinished(this, this@ScheduleNovelNormalImageItemViewHolder))
            }
        }

        // Cancels and destroys the flip before resetting isAnimating, so a recycled holder starts
        // idle with no frames. setImageResource(0) removes each drawable before ImageManager.clear
        // runs on the same view.
        override fun onRecycled() {
            tempBitmapList = null
            binding.flipView.cancelFlip()
            binding.flipView.destroy()
            isAnimating = false
            binding.titleImageView.setImageResource(0)
            binding.thumbnailImageView.setImageResource(0)
            binding.backgroundImageView.setImageResource(0)
            ImageManager.getInstance().clear(binding.titleImageView)
            ImageManager.getInstance().clear(binding.thumbnailImageView)
            ImageManager.getInstance().clear(binding.backgroundImageView)
        }

        // Fades the badges and the title as the item scrolls under the header
        override fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean) {
            // Example: with alphaGuideLineTop of 100 px and top at 40, badge alpha is 0.4. At 100
            // or more it stays 1.
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = (top.toFloat() / alphaGuideLineTop)
            } else {
                binding.badgeListView.alpha = 1f
            }

            // Estimates where the title area sits as the bottom minus the height divided by 1.7.
            // Example: height 340 and bottom 250 give 250 - 200 = 50, so with a 100 px guide line
            // the title and bottom badges get alpha 0.5.
            val thumbnailTop = bottom - (binding.root.height / 1.7)
            if (thumbnailTop <= alphaGuideLineTop) {
                val alpha = (thumbnailTop / alphaGuideLineTop).toFloat()
                binding.titleImageView.alpha = alpha
                binding.adultBadgeListView.alpha = alpha
            } else {
                binding.titleImageView.alpha = 1f
                binding.adultBadgeListView.alpha = 1f
            }
        }
    }

    /**
     * Long-image cell. It has the same binding and fading as the normal cell but no long-press
     * preview; taps go through clickListener.
     */
    class ScheduleNovelLongImageItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleNovelLongImageItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.main_schedule_novel_long_image_item_view_holder
        ),
        HolderScrollListener {
        /**
         * The fade start distance in pixels, read once per holder from resources.
         */
        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

        override fun onBind(
            adapter: BaseAdapter,
            data: MainScheduleNovelViewData,
            position: Int
        ) {
            // A safe cast for the adapter, then a hard cast for the item, which throws if the item
            // type does not match.
            val novelAdapter = adapter as? MainScheduleNovelAdapter ?: return
            val novelData = data as ScheduleNovelData
            with(binding) {
                setData(novelData)
                executePendingBindings()
                ImageManager.getInstance().loadImageIntoImageView(novelData.titleImageUrl, titleImageView, ImageManager.Type.WEBP,
                    titleLoadSuccess = titleLoadSuccess(data, this@ScheduleNovelLongImageItemViewHolder),
                    titleLoadFailure = titleLoadFailure(data, this@ScheduleNovelLongImageItemViewHolder))
                backgroundImageView.setBackgroundColor(novelData.backgroundColor)

                // Repositions the background for this position; the RecyclerView reference may
                // already be null.
                backgroundImageView.resetScroll(
                    novelAdapter.recyclerViewRef.get(),
                    position,
                    0.9f, novelAdapter.spanCount)
                badgeListView.setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        badgeListView.context,
                        novelData.badgeTypeList
                    )
                )
                adultBadgeListView.setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        adultBadgeListView.context,
                        novelData.bottomBadgeTypeList
                    )
                )
            }
            // Set after the with block, so each rebind replaces the listener with one that
            // captures the current data and position.
            binding.root.setOnClickListener(clickListener(novelAdapter, data, position))
        }

        /**
         * Drops the three drawables and their pending ImageManager work, so a reused holder cannot
         * show the previous item's images.
         */
        override fun onRecycled() {
            binding.titleImageView.setImageResource(0)
            binding.thumbnailImageView.setImageResource(0)
            binding.backgroundImageView.setImageResource(0)
            ImageManager.getInstance().clear(binding.titleImageView)
            ImageManager.getInstance().clear(binding.thumbnailImageView)
            ImageManager.getInstance().clear(binding.backgroundImageView)
        }

        override fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean) {
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = (top.toFloat() / alphaGuideLineTop).toFloat()
            } else {
                binding.badgeListView.alpha = 1f
            }

            // Here the title line sits a quarter of the height above the bottom. Example: height
            // 400 and bottom 150 give 150 - 100 = 50, or alpha 0.5 with a 100 px guide line.
            val titleImageViewTop = bottom - (binding.root.height * 0.25)
            if (titleImageViewTop <= alphaGuideLineTop) {
                val alpha = (titleImageViewTop / alphaGuideLineTop).toFloat()
                binding.titleImageView.alpha = alpha
                binding.adultBadgeListView.alpha = alpha
            } else {
                binding.titleImageView.alpha = 1f
                binding.adultBadgeListView.alpha = 1f
            }
        }
    }

    /**
     * Alive cell: it downloads a clip and hands the local result to aliveView. Unlike the image
     * cells, it does not reset the background scroll.
     */
    class ScheduleNovelAliveItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleNovelAliveItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.main_schedule_novel_alive_item_view_holder
        ),
        HolderScrollListener {
        /**
         * Turns on the download log below when set.
         */
        private var DEBUG = false
        /**
         * Counts binds and recycles. A download callback acts only if this count has not moved
         * since its request.
         */
        private var bindGeneration = 0

        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)
        override fun onBind(
            adapter: BaseAdapter,
            data: MainScheduleNovelViewData,
            position: Int
        ) {
            val novelAdapter = adapter as? MainScheduleNovelAdapter ?: return
            val novelData = data as ScheduleNovelData
            with(binding) {
                setData(novelData)
                executePendingBindings()
                ImageManager.getInstance().loadImageIntoImageView(novelData.titleImageUrl, titleImageView, ImageManager.Type.WEBP,
                    titleLoadSuccess = titleLoadSuccess(data, this@ScheduleNovelAliveItemViewHolder),
                    titleLoadFailure = titleLoadFailure(data, this@ScheduleNovelAliveItemViewHolder))

                // A non-empty clipUrl gets ".mp4" appended. Example: "a/b" becomes "a/b.mp4". A
                // null or empty value becomes "", and that is still passed to requestDownload.
                var url = novelData.clipUrl
                url = if (url != null && url.isNotEmpty()) {
                    "$url.mp4"
                } else {
                    ""
                }
                // Captures this bind's number. A download that finishes after a rebind or recycle
                // sees a higher bindGeneration and is ignored.
                val generation = ++bindGeneration
                WebtoonDownloadManager.getInstance().requestDownload(url) { url, e ->
                    if (generation != bindGeneration) return@requestDownload
                    if (DEBUG) Log.e("preLoad", "processDownloadComplete, $url / $e")
                    // Only a successful download with a non-null result reaches aliveView; errors
                    // leave the view as it is.
                    if (e == null) {
                        url?.let {
                            aliveView.setVideoData(it, novelAdapter.recyclerViewRef.get(), position)
                        }
                    }
                }

                // Only a background colour is set here; this holder does not call resetScroll.
                backgroundImageView.setBackgroundColor(novelData.backgroundColor)

                badgeListView.setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        badgeListView.context,
                        novelData.badgeTypeList
                    )
                )
                adultBadgeListView.setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        adultBadgeListView.context,
                        novelData.bottomBadgeTypeList
                    )
                )
            }
            binding.root.setOnClickListener(clickListener(novelAdapter, data, position))
        }

        /**
         * Bumping the counter first makes any download still in flight drop its result before the
         * view is destroyed and cleared.
         */
        override fun onRecycled() {
            bindGeneration++
            binding.aliveView.destroy()
            binding.titleImageView.setImageResource(0)
            binding.backgroundImageView.setImageResource(0)
            ImageManager.getInstance().clear(binding.titleImageView)
            ImageManager.getInstance().clear(binding.backgroundImageView)
        }

        override fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean) {
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = (top.toFloat() / alphaGuideLineTop).toFloat()
            } else {
                binding.badgeListView.alpha = 1f
            }

            // Uses the same quarter-height title line as the long-image cell.
            val titleImageViewTop = bottom - (binding.root.height * 0.25)
            if (titleImageViewTop <= alphaGuideLineTop) {
                val alpha = (titleImageViewTop / alphaGuideLineTop).toFloat()
                binding.titleImageView.alpha = alpha
                binding.adultBadgeListView.alpha = alpha
            } else {
                binding.titleImageView.alpha = 1f
                binding.adultBadgeListView.alpha = 1f
            }
        }
    }

    /**
     * Video cell: a side-by-side character view shows the clip's first frame and plays the
     * downloaded clip. Playback is enabled after a download or an idle scroll and disabled while
     * scrolling.
     */
    class ScheduleNovelVideoItemViewHolder(parent: ViewGroup, private val lifecycleRef: WeakReference<Lifecycle>) :
        BaseDataBindingViewHolder<MainScheduleNovelVideoItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.main_schedule_novel_video_item_view_holder
        ),
        HolderScrollListener, ScrollStateListener {
        private val TAG = "NovelVideoHolder"
        private var DEBUG = false

        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)
        /**
         * The local clip path from the last successful bind-time download; videoPlay plays it.
         * Recycling resets it to null.
         */
        private var videoUrl: String? = null
        /**
         * Bind and recycle counter, used as in the alive cell so late download results are
         * ignored.
         */
        private var bindGeneration = 0
        override fun onBind(
            adapter: BaseAdapter,
            data: MainScheduleNovelViewData,
            position: Int
        ) {
            val novelAdapter = adapter as? MainScheduleNovelAdapter ?: return
            val novelData = data as ScheduleNovelData
            with(binding) {
                setData(novelData)
                executePendingBindings()

                ImageManager.getInstance()
                    .loadImageIntoImageView(novelData.titleImageUrl, titleImageView, ImageManager.Type.WEBP,
                        titleLoadSuccess = titleLoadSuccess(data, this@ScheduleNovelVideoItemViewHolder),
                        titleLoadFailure = titleLoadFailure(data, this@ScheduleNovelVideoItemViewHolder))
                backgroundImageView.setBackgroundColor(novelData.backgroundColor)
                backgroundImageView.resetScroll(
                    novelAdapter.recyclerViewRef.get(),
                    position, 0.9f, novelAdapter.spanCount)
                badgeListView.setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        badgeListView.context,
                        novelData.badgeTypeList
                    )
                )
                adultBadgeListView.setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        adultBadgeListView.context,
                        novelData.bottomBadgeTypeList
                    )
                )

                // Loads the clip's first frame into the character view's image so something shows
                // before playback.
                ImageManager.getInstance()
                    .loadImageIntoImageView(novelData.clipFirstImageUrl, characterView.getImageView(), ImageManager.Type.WEBP)

                // The listener only writes debug logs; it changes no state.
                characterView.setVideoControlListener(object : SideBySideView.VideoControlListener {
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
                // The view is initialised, and initVideo(true) is called, before the download is
                // requested, so the isInit() check in the callback can pass.
                characterView.initView()
                characterView.initVideo(true)

                // Unlike the alive cell, the clip URL is passed without a suffix; null or empty
                // becomes "".
                val url = if (novelData.clipUrl?.isNotEmpty() == true) {
                    novelData.clipUrl
                } else {
                    ""
                }
                val generation = ++bindGeneration
                // When the download succeeds and the view is initialised, its path is kept and
                // playback is allowed. A stale generation leaves everything unchanged.
                WebtoonDownloadManager.getInstance().requestDownload(url) { path, e ->
                    if (generation != bindGeneration) return@requestDownload
                    if (DEBUG) Log.e("preLoad", "processDownloadComplete, $url / $e")
                    if (e == null) {
                        videoUrl = path
                        if (videoUrl != null) {
                            if (characterView.isInit()) {
                                characterView.setPlayable(true)
                            }
                        }
                    }

                }
            }
            binding.root.setOnClickListener(clickListener(novelAdapter, data, position))
        }

        /**
         * Invalidates pending downloads, forgets the path and disables playback before recycled()
         * and the image clears.
         */
        override fun onRecycled() {
            bindGeneration++
            videoUrl = null
            binding.characterView.setPlayable(false)
            binding.characterView.recycled()
            binding.titleImageView.setImageResource(0)
            binding.backgroundImageView.setImageResource(0)
            ImageManager.getInstance().clear(binding.titleImageView)
            ImageManager.getInstance().clear(binding.backgroundImageView)
        }

        override fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean) {
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = (top.toFloat() / alphaGuideLineTop).toFloat()
            } else {
                binding.badgeListView.alpha = 1f
            }

            val titleImageViewTop = bottom - (binding.root.height * 0.25)
            if (titleImageViewTop <= alphaGuideLineTop) {
                val alpha = (titleImageViewTop / alphaGuideLineTop).toFloat()
                binding.titleImageView.alpha = alpha
                binding.adultBadgeListView.alpha = alpha
            } else {
                binding.titleImageView.alpha = 1f
                binding.adultBadgeListView.alpha = 1f
            }
        }

        /**
         * Starts playback of the stored path only when nothing is playing, so repeated calls do
         * not restart the clip. videoUrl can still be null here.
         */
        fun videoPlay() {
            if (binding.characterView.isPlaying().not()) {
                binding.characterView.attachVideoView()
                binding.characterView.playVideo(videoUrl)
            }
        }

        /**
         * Only detaches the video view; playable state is left unchanged.
         */
        fun videoStop() {
            binding.characterView.detachVideoView()
        }

        // Once scrolling stops, downloads the clip and starts playback
        override fun onStateIdle(data: Any) {
            // Ignores items of any other type.
            if (data !is ScheduleNovelData) return
            var url = data.clipUrl
            var characterView = binding.characterView
            // Acts only when a clip URL exists and the view has been initialised. Playback is
            // allowed before the download is requested, and the clip plays on success.
            if (url != null && characterView?.isInit() == true) {
                characterView.setPlayable(true)
                WebtoonDownloadManager.getInstance().requestDownload(url) { url, e ->
                    if (DEBUG) Logger.debug("processDownloadComplete : ${data.contentId}, $url / $e")
                    if (e == null) {
                        characterView?.playVideo(url)
                    }
                }
            }
        }

        /**
         * Called when scrolling starts again; it disables playback until the next idle state.
         */
        override fun onStateScrolled() {
            binding.characterView.setPlayable(false)
        }
    }

    /**
     * Empty filler cell: it binds nothing and keeps no state.
     */
    class ScheduleNovelEmptyItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleNovelEmptyItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.main_schedule_novel_empty_item_view_holder
        ) {
        override fun onBind(
            adapter: BaseAdapter,
            data: MainScheduleNovelViewData,
            position: Int
        ) {
        }

        override fun onRecycled() {
        }
    }

    /**
     * Day header. onCreateVH makes it span all columns and sets its height to the header height
     * plus the status bar height.
     */
    class ScheduleNovelDayHeaderItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleNovelDayHeaderItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.main_schedule_novel_day_header_item_view_holder
        )

    /**
     * Full-width cell between days that switches between the current and next weekday titles
     * depending on where its centre sits relative to parentCenter. parentHeight is the adapter's
     * itemHeight at creation time, so later changes to itemHeight do not reach existing holders.
     */
    class ScheduleNextDayTitleItemViewHolder(parent: ViewGroup, parentHeight: Int) :
        BaseDataBindingViewHolder<MainScheduleNovelNextDayTitleItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.main_schedule_novel_next_day_title_item_view_holder
        ),
        HolderScrollListener {
        /**
         * Header height plus status bar height: the part of the screen covered at the top.
         */
        private var topViewHeight =
            AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_height) + StatusBarManager.getInstance().statusBarHeight
        /**
         * The midpoint of the parent, shifted down by half the covered top area, using integer
         * division. Example: parentHeight 2000 and topViewHeight 300 give 1000 + 150 = 1150.
         */
        private val parentCenter = parentHeight / 2 + (topViewHeight / 2)

        override fun onBind(adapter: BaseAdapter, data: MainScheduleNovelViewData, position: Int) {
            if (position == -1) return
            val novelAdapter = adapter as? MainScheduleNovelAdapter ?: return
            // A safe cast here: a non-ScheduleNovelData item still gets the click listener but
            // keeps its old titles.
            val novelData = data as? ScheduleNovelData
            with(binding) {
                root.setOnClickListener(clickListener(novelAdapter))
                if (novelData != null) {
                    currentDayTitleTextView.text = novelData.getWeekdayStr()
                    nextDayTitleTextView.text = novelData.getNextWeekdayStr()
                }
            }
        }

        // Shows the current day title above the center line and the next day title below it
        override fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean) {
            // Example: with top 800 and bottom 1200, centerY is 1000. With parentCenter 1150 the
            // diff is 150, which is positive, so the current-day arrow and title show. A diff of 0
            // or less shows the next-day pair instead.
            val centerY = (top + bottom) / 2
            val diff = parentCenter - centerY

            with(binding) {
                currentDayTitleArrowImageView.alpha = if (diff > 0) 1F else 0F
                currentDayTitleTextView.alpha = if (diff > 0) 1F else 0F
                nextDayTitleArrowImageView.alpha = if (diff > 0) 0F else 1F
                nextDayTitleTextView.alpha = if (diff > 0) 0F else 1F
            }
        }
    }

    /**
     * Full-width global ad cell with no binding logic. getItemViewType routes AD rows to it
     * outside Korea.
     */
    class ScheduleNovelGlobalAdItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleNovelGlobalAdItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.main_schedule_novel_global_ad_item_view_holder
        )

    /**
     * Full-width no-ad cell with no binding logic.
     */
    class ScheduleNovelNoAdItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainScheduleNovelNoAdItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.main_schedule_novel_no_ad_item_view_holder
        )

    /**
     * Full-width ad cell. NONE shows an empty background. OPERATION and DEFAULT show a self-drawn
     * banner. ADFIT shows a native ad through AdfitManager, keyed by layout position, and it falls
     * back to the banner.
     */
    class ScheduleNovelAdItemViewHolder(parent: ViewGroup, val lifecycleRef: WeakReference<Lifecycle>) :
        BaseDataBindingViewHolder<AdItemViewHolderBinding, MainScheduleNovelViewData>(
            parent,
            R.layout.ad_item_view_holder
        ) {
        private var DEBUG = false

        private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

        /**
         * Set only by showAdFitAd. Banner binds leave it null, so unbindView does nothing for
         * them.
         */
        private var adKey: String? = null

        private val adView = binding.idAdView
        private val contentAdLayout = binding.idAdContent
        private val mediaAdView = binding.idAdfitMedia
        private val adIconImageView = binding.adInfoIconView
        private val bgColorView = binding.idBgColor
        private val defaultAdLayout = binding.idAdDefault
        private val defaultTitleTextView = binding.idTitleText
        private val defaultDescriptionTextView = binding.idDescriptionText
        private val defaultImageView = binding.idDefaultAdImage

        /**
         * The native ad layout from AdfitManager for the current key; unbindView passes it to
         * cancelLoadAd and then clears it.
         */
        private var nativeAdLayout: NativeAdLayout? = null

        /**
         * Set on every bind; onRecycled skips unbinding for no-ad items.
         */
        private var isNoAd = false

        /**
         * Read by bannerViewImp, so it must be set before the impression is logged.
         */
        private var cardGroupId: String? = null

        /**
         * The section and page names used in impression and click logs; the adapter has the same
         * values.
         */
        private val section = "timetable_novel"
        private val page = "${section}_day"

        /**
         * A per-holder copy of the adapter flag taken at bind time. While it is true,
         * bannerViewImp logs only when isCallFromPageChanged is true.
         */
        private var isBlockedBannerViewImp = false

        @UiThread
        private fun showOperationAd(advertisementData: AdvertisementData) {
            if (DEBUG) Log.e("AdvertisementHolder", "showDefaultAd advertisementData : $advertisementData")
            bgColorView.setBackgroundColor(advertisementData.adBackgroundColor)
            defaultAdLayout.visibility = View.VISIBLE
            contentAdLayout.visibility = View.GONE

            val imgUrl = advertisementData.imageUrl

            defaultTitleTextView.run {
                visibility = View.VISIBLE
                text = advertisementData.textField1
                setTextColor(advertisementData.adTitleColor)
                // isSingleLineType is true when a subtitle exists, so the title gets one line
                // beside a description and two lines when there is none.
                maxLines = if (advertisementData.isSingleLineType) 1 else 2
            }

            defaultDescriptionTextView.run {
                text = advertisementData.textField2
                setTextColor(ColorUtils.setAlphaComponent(advertisementData.adTitleColor, 204))
                // The description is hidden when textField2 is null or empty.
                setVisibility(!advertisementData.textField2.isNullOrEmpty())
            }

            defaultImageView.run {
                visibility = View.VISIBLE
                ImageManager.getInstance()
                    .loadImageIntoImageView(imgUrl, this, ImageManager.Type.WEBP, forceResetMaxSize = true, maxWidth = 600, maxHeight = 314)
            }

            // Replaced on every call. Double taps are ignored, and a null linkUrl makes the tap do
            // nothing.
            adView.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener
                defaultAdLink(advertisementData)
            }
            // cardGroupId is stored before the impression call so the log carries this ad's group.
            cardGroupId = advertisementData.cardGroupId
            bannerViewImp()
        }


        override fun onBind(adapter: BaseAdapter, data: MainScheduleNovelViewData, position: Int) {
            val novelAdapter = adapter as? MainScheduleNovelAdapter ?: return
            val novelData = data as ScheduleNovelData
            // Copies the adapter's impression block state as it is at this bind.
            isBlockedBannerViewImp = novelAdapter.isBlockedBannerViewImp
            isNoAd = (novelData.adType == AdType.NONE)

            if (isNoAd) {
                showNoAdView()
            } else {
                // Casts the item view's context to FragmentActivity, which throws for any other
                // context. Example key at layout position 5: "MainScheduleNovel.list.5".
                createAdLoader(itemView.context as FragmentActivity, "ad.type.webtoon.schedule", "$AD_KEY.list.${layoutPosition}")
                // Only the first ad holder bound after initAD() forces a new ad load
                if (novelAdapter.isLoadAd) {
                    bindView(novelData)
                } else {
                    // The flag is set before bindView, so nested or later binds in this pass take
                    // the normal path.
                    novelAdapter.isLoadAd = true
                    bindView(novelData, isForceLoad = true)
                }
            }
        }

        /**
         * Hides every ad view and resets the background to the app background colour, so a reused
         * holder shows no old ad.
         */
        private fun showNoAdView() {
            contentAdLayout.visibility = View.GONE
            mediaAdView.visibility = View.GONE

            defaultAdLayout.visibility = View.GONE
            defaultTitleTextView.visibility = View.GONE
            defaultDescriptionTextView.visibility = View.GONE
            defaultImageView.visibility = View.GONE
            bgColorView.setBackgroundColor(ContextCompat.getColor(AppContextHolder.context, R.color.background))
        }

        /**
         * No-ad items never created an ad binding, so nothing is released for them.
         */
        override fun onRecycled() {
            if (isNoAd.not()) unbindView()
        }

        /**
         * Hands creation of the loader for this key to AdfitManager with the weakly held
         * lifecycle, which may be null.
         */
        private fun createAdLoader(activity: FragmentActivity, adType: String, adKey: String) {
            if (DEBUG) Log.e("AdvertisementHolder", "createAdLoader key : $adKey")
            AdfitManager.getInstance().createAdLoader(activity, lifecycleRef.get(), adType, adKey)
        }

        /**
         * Chooses by adType. OPERATION uses the ad* fields. ADFIT and DEFAULT use the default*
         * fields. Any other type, NONE included, falls to showNoAdView. All three data objects
         * carry the same position-based adKey.
         */
        private fun bindView(daInfo: ScheduleNovelData, isForceLoad: Boolean = false) {
            if (daInfo.adType == AdType.OPERATION) {
                val advertisementData = AdvertisementData(
                    daInfo.adType,
                    daInfo.adTitle,
                    daInfo.adSubTitle,
                    daInfo.adThumbnailImage,
                    daInfo.adUrl,
                    adKey = "$AD_KEY.list.${layoutPosition}",
                    adBackgroundColor = daInfo.adBackgroundColor,
                    adTitleColor = daInfo.adTitleColor,
                    isSingleLineType = !daInfo.adSubTitle.isNullOrEmpty(),
                    cardGroupId = daInfo.cardGroupId
                )
                showOperationAd(advertisementData)
            }
            else if (daInfo.adType == AdType.ADFIT) {
                // For ADFIT, isSingleLineType is always true and no title colour is passed, so
                // AdvertisementData's default applies if the banner is shown.
                val advertisementData = AdvertisementData(
                    daInfo.adType,
                    daInfo.defaultAdTitle,
                    daInfo.defaultAdSubtitle,
                    daInfo.defaultAdThumbnailImage,
                    daInfo.defaultAdUrl,
                    adKey = "$AD_KEY.list.${layoutPosition}",
                    adBackgroundColor = daInfo.defaultAdBackgroundColor,
                    isSingleLineType = true,
                    cardGroupId = daInfo.cardGroupId
                )
                showAdFitAd(advertisementData, isForceLoad)
            }
            else if (daInfo.adType == AdType.DEFAULT) {
                val advertisementData = AdvertisementData(
                    daInfo.adType,
                    daInfo.defaultAdTitle,
                    daInfo.defaultAdSubtitle,
                    daInfo.defaultAdThumbnailImage,
                    daInfo.defaultAdUrl,
                    adKey = "$AD_KEY.list.${layoutPosition}",
                    adBackgroundColor = daInfo.defaultAdBackgroundColor,
                    adTitleColor = daInfo.defaultAdTitleColor,
                    isSingleLineType = !daInfo.defaultAdSubtitle.isNullOrEmpty(),
                    cardGroupId = daInfo.cardGroupId
                )
                showOperationAd(advertisementData)
            }
            else {
                showNoAdView()
            }
        }

        /**
         * Records the key and card group, shows the native layout on a fixed grey, and builds a
         * new native layout for the key. A forced bind loads a new ad. Otherwise a key whose
         * earlier load failed shows the banner at once, and any other key binds to what
         * AdfitManager already has.
         */
        private fun showAdFitAd(advertisementData: AdvertisementData, isForceLoad: Boolean) {
            if (DEBUG) Log.e("ScheduleAdHolder", "showAdFitAd")
            val key = advertisementData.adKey
            adKey = key
            cardGroupId = advertisementData.cardGroupId

            bgColorView.setBackgroundColor(Color.parseColor("#FFF3F3F3"))
            defaultAdLayout.visibility = View.GONE
            contentAdLayout.visibility = View.VISIBLE


            val adManager = AdfitManager.getInstance()
            val tmpNativeAdLayout = adManager.createAdLayout(key, contentAdLayout, mediaAdView, adIconImageView)
            nativeAdLayout = tmpNativeAdLayout

            // Falls back to the operation ad when the AdFit ad cannot be shown
            if (isForceLoad) {
                // The trailing lambda logs a banner impression; AdfitManager decides when to call
                // it.
                adManager.loadAd(key, tmpNativeAdLayout,
                    adLoadSuccessCallback = { showOperationAd(advertisementData) },
                    adLoadErrorCallback = adLoadErrorCallback(),
                    { bannerViewImp() })
            } else {
                if (adManager.isAdLoadFail(key)) {
                    showOperationAd(advertisementData)
                } else {
                    adManager.bind(key, tmpNativeAdLayout,
                        adBindSuccessCallback = { showOperationAd(advertisementData) },
                        adBindErrorCallback = adBindErrorCallback(),
                        { bannerViewImp() })
                }
            }
        }

        /**
         * Releases the native ad for this key: it unbinds, cancels any load in progress and clears
         * both fields. A second call returns at once because adKey is null.
         */
        private fun unbindView() {
            val key = adKey ?: return
            if (DEBUG) Log.e("AdvertisementHolder", "unbindView key : $key")
            val adManager = AdfitManager.getInstance()
            adManager.unbind(key)
            adManager.cancelLoadAd(key, nativeAdLayout)
            nativeAdLayout = null
            adKey = null
        }

        /**
         * Public so outside code can force an impression with isCallFromPageChanged = true even
         * while impressions are blocked.
         */
        fun bannerViewImp(isCallFromPageChanged: Boolean = false) {
            if (isBlockedBannerViewImp && !isCallFromPageChanged) return
            UserEventLog.viewImp(section, page,
                UserEventMeta(
                    cardGroupId = cardGroupId,
                    clickArea = "banner"
                )
            )
        }

        private fun defaultAdLink(item: AdvertisementData) {
            val referrer = item.linkUrl ?: return
            // Every "#" becomes "%23" before parsing. Example: "x#y" becomes "x%23y", so the hash
            // stays part of the path and is not read as a fragment.
            val intent = Intent(Intent.ACTION_VIEW, referrer.replace("#".toRegex(), "%23").toUri())

            // The click is logged before the launch, so it is recorded even if no activity handles
            // the intent.
            UserEventLog.event(section, page, "banner", UserEventMeta(cardGroupId = item.cardGroupId, clickArea = "banner"))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
        }
    }

    companion object {
        /**
         * The prefix for ad keys; keys take the form "MainScheduleNovel.list.<layoutPosition>".
         */
        const val AD_KEY = "MainScheduleNovel"
    }

    val section = "timetable_novel"
    var page = "${section}_day"

    /**
     * Shared by all ad holders: false means the next ad bind forces a load and then sets it to
     * true. initAD sets it back to false.
     */
    private var isLoadAd = false
    /**
     * Read by each ad holder at bind time, so a change here affects only holders bound afterwards.
     */
    var isBlockedBannerViewImp = false

    /**
     * Weak references keep the adapter from holding the lifecycle or the RecyclerView alive.
     * Holders receive these references or read them, and must handle null.
     */
    private val lifecycleRef = WeakReference(lifecycle)
    private val recyclerViewRef = WeakReference<RecyclerView>(recyclerView)

    /**
     * Receives taps from normal-image cells; when it is null, those taps do nothing.
     */
    var clickHolder: MainScheduleNovelClickHolder? = null

    /**
     * The parent height given to NextDayTitle holders when they are created; set it before those
     * rows are first created.
     */
    var itemHeight = 0

    var isVisible = false

    /**
     * viewType is used as an index into the enum values, so it must be an ordinal produced by
     * getItemViewType. The full-span rows cast the layout params to the copied
     * StaggeredGridLayoutManager params, so their layouts must be measured by that manager.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (getEnumValues<MainScheduleNovelViewHolderType>()[viewType]) {
            MainScheduleNovelViewHolderType.Header -> {
                ScheduleNovelHeaderItemViewHolder(parent.inflate(R.layout.header_item_view_holder))
            }
            MainScheduleNovelViewHolderType.NormalImage -> {
                ScheduleNovelNormalImageItemViewHolder(parent)
            }
            MainScheduleNovelViewHolderType.LongImage -> {
                ScheduleNovelLongImageItemViewHolder(parent)
            }
            MainScheduleNovelViewHolderType.Alive -> {
                ScheduleNovelAliveItemViewHolder(parent)
            }
            MainScheduleNovelViewHolderType.Video -> {
                ScheduleNovelVideoItemViewHolder(parent, lifecycleRef)
            }
            MainScheduleNovelViewHolderType.Empty -> {
                ScheduleNovelEmptyItemViewHolder(parent)
            }
            MainScheduleNovelViewHolderType.DayHeader -> {
                ScheduleNovelDayHeaderItemViewHolder(parent).apply {
                    val layoutParams = itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams
                    layoutParams.isFullSpan = true
                    // The row height is the header height plus the status bar height.
                    layoutParams.height = headerGuideLine + StatusBarManager.getInstance().statusBarHeight
                }
            }
            MainScheduleNovelViewHolderType.NextDayTitle -> {
                ScheduleNextDayTitleItemViewHolder(parent, itemHeight).apply {
                    (itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).run { isFullSpan = true }
                }
            }
            MainScheduleNovelViewHolderType.AD -> {
                ScheduleNovelAdItemViewHolder(parent, lifecycleRef).apply {
                    (itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).run { isFullSpan = true }
                }
            }
            MainScheduleNovelViewHolderType.NoAD -> {
                ScheduleNovelNoAdItemViewHolder(parent).apply {
                    (itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).run { isFullSpan = true }
                }
            }
            MainScheduleNovelViewHolderType.GlobalAD -> {
                ScheduleNovelGlobalAdItemViewHolder(parent).apply {
                    (itemView.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams).run { isFullSpan = true }
                }

            }
            else -> {
                // Any other type falls back to a normal-image cell.
                ScheduleNovelNormalImageItemViewHolder(parent)
            }
        }
    }

    /**
     * Returns the type stored on the item, before the region remap that getItemViewType applies.
     */
    fun getViewType(position: Int): MainScheduleNovelViewHolderType {
        return getItem(position).viewHolderType
    }

    override fun getActualCount(): Int {
        return orgCount
    }

    // Outside Korea the ad cell is replaced by the global ad cell
    override fun getItemViewType(position: Int): Int {
        val viewType = super.getItemViewType(position)
        // Example: in Korea an AD row keeps the AD ordinal and gets ScheduleNovelAdItemViewHolder.
        // Elsewhere it becomes GlobalAD, so the AdFit path is never created there.
        return if (!KWRegion.isKorea && viewType == MainScheduleNovelViewHolderType.AD.ordinal) {
            return MainScheduleNovelViewHolderType.GlobalAD.ordinal
        } else viewType
    }

    /**
     * Narrows the return type to MainScheduleNovelViewData so holders and callers need no cast.
     */
    override fun getItem(position: Int): MainScheduleNovelViewData {
        return super.getItem(position)
    }

    /**
     * Call before new data is shown so the first ad holder bound afterwards loads a fresh ad
     * instead of reusing an earlier one.
     */
    fun initAD() {
        isLoadAd = false
    }
}
