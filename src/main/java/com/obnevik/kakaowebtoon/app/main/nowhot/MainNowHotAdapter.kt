/*
 * Builds the rows of a scrolling feed from view data: a status-bar-padded header, category and
 * empty rows, normal cards (phone and tablet variants), wide video cards, and a company info row,
 * each chosen by the ordinal of MainNowHotViewHolderType. Normal cards log an impression on attach
 * and fade their overlays as they scroll past a guide line near the list top. Wide cards run a
 * small state machine: when the list goes idle with the card as the top child, they download a
 * character clip and a promotional video, open a "frame", fade their content out once the
 * promotional video starts, and fade it back when it ends. Pause, detach and recycle all put a
 * wide card back to its resting state. The adapter shares two things with its holders: a
 * frame-open delay that any scroll resets to zero, and weak references to the RecyclerView and
 * Lifecycle.
 */
package com.obnevik.kakaowebtoon.app.main.nowhot

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperRecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainNowHotCategoryItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainNowhotNormalItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainNowhotWideItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainRankingEmptyItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.customview.media.MediaPlayerManager
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData
import com.obnevik.kakaowebtoon.util.AnimationUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.toYN
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

/**
 * The RecyclerView and Lifecycle are held only through weak references, so readers must expect
 * null: the wide holder skips observer registration when the lifecycle is gone, and resetScroll
 * then receives a null list.
 */
class MainNowHotAdapter(recyclerView: RecyclerView, lifecycle: Lifecycle) : BaseAdapter() {
    /**
     * Each card's background image gets this list in resetScroll, along with the card's position.
     */
    private val recyclerViewRef = WeakReference(recyclerView)
    /**
     * This reference is handed to every wide holder at creation, so all wide holders observe the
     * same lifecycle.
     */
    private val lifecycleRef = WeakReference(lifecycle)

    /**
     * Start delay in milliseconds for the wide card's frame-open animator. The first open waits
     * 2000 + 400 ms of duration, so 2.4 s. onStateScrolled in any wide holder sets it to 0, and no
     * code here raises it again.
     */
    var promotionDelay = 2000L
    var clickHolder: MainNowHotClickHolder? = null

    /**
     * viewType is used as an index into the enum values, so it must be a valid ordinal; an
     * out-of-range value throws from the indexing before the when is reached. Enum entries not
     * listed fall to the else branch and get a plain header view.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when(getEnumValues<MainNowHotViewHolderType>()[viewType]){
            // Header
            MainNowHotViewHolderType.Header -> HeaderViewHolder(parent.inflate(R.layout.view_header)).apply {
                // The header height grows by the status bar height, so the header also covers the
                // status bar strip. For example, a 200 px layout with a 60 px bar becomes 260 px.
                // This only makes sense when the layout height is a fixed pixel value.
                val layoutParams = itemView.layoutParams
                layoutParams.height = layoutParams.height + StatusBarManager.instance.statusBarHeight
                // Assigning layoutParams back is what requests a new layout; changing the fields
                // of the same object alone would not.
                itemView.layoutParams = layoutParams
            }

            // Category
            MainNowHotViewHolderType.Category -> CategoryViewHolder(parent)

            // Empty
            MainNowHotViewHolderType.Empty -> NowHotEmptyItemViewHolder(parent)
            // Tablet-only rows are still created on phones, but they are set GONE there so they
            // take no space in the list.
            MainNowHotViewHolderType.EmptyForTablet -> NowHotEmptyItemForTabletViewHolder(parent).apply {
                if(UiUtils.isTablet(itemView.context).not()){
                    itemView.visibility = View.GONE
                }
            }

            //Show2Vertical
            MainNowHotViewHolderType.Show2Vertical -> NowHotLongWideViewHolder(parent, lifecycleRef)

            //Show6
            MainNowHotViewHolderType.Show6 -> NowHotItemViewHolder(parent)
            // The same phone hiding rule as the tablet empty row applies to this tablet card.
            MainNowHotViewHolderType.Show6ForTablet -> NowHotItemForTabletViewHolder(parent).apply {
                if(UiUtils.isTablet(itemView.context).not()){
                    itemView.visibility = View.GONE
                }
            }

            // The company info row inflates a fixed layout, and its holder binds nothing.
            MainNowHotViewHolderType.CompanyInfo -> CompanyInfoItemViewHolder(parent.inflate(R.layout.company_item_view_holder))
            else -> HeaderViewHolder(parent.inflate(R.layout.view_header))
        }
    }

    /**
     * The header declares no bind logic of its own; it only reserves the padded space.
     */
    class HeaderViewHolder(itemView: View) : BaseViewHolder<MainNowHotViewData>(itemView)

    /**
     * Both empty holders reuse the ranking empty binding with the schedule empty layout and add no
     * bind code.
     */
    class NowHotEmptyItemViewHolder(parent: ViewGroup) :
            BaseDataBindingViewHolder<MainRankingEmptyItemViewHolderBinding, MainRankingViewData>(parent, R.layout.main_schedule_webtoon_complete_empty_item_view_holder)

    class NowHotEmptyItemForTabletViewHolder(parent: ViewGroup) :
            BaseDataBindingViewHolder<MainRankingEmptyItemViewHolderBinding, MainRankingViewData>(parent, R.layout.main_schedule_webtoon_complete_empty_item_view_holder)

    class CategoryViewHolder(parent: ViewGroup) :
            BaseDataBindingViewHolder<MainNowHotCategoryItemViewHolderBinding, MainNowHotViewData>(parent, R.layout.main_now_hot_category_item_view_holder) {

        /**
         * Only NowHotCategory data is bound; any other type leaves the previous binding untouched.
         */
        override fun onBind(adapter: BaseAdapter, data: MainNowHotViewData, position: Int) {
            (data as? MainNowHotViewData.NowHotCategory)?.let { _data ->
                binding.data = _data
            }
        }
    }

    /**
     * This is the phone card. It listens to per-holder scroll callbacks from
     * ScrollHelperRecyclerView to fade its overlays near the top of the list.
     */
    open class NowHotItemViewHolder(parent: ViewGroup) :
            BaseDataBindingViewHolder<MainNowhotNormalItemViewHolderBinding, ViewData>(parent, R.layout.main_nowhot_normal_item_view_holder)
            , ScrollHelperRecyclerView.HolderScrollListener{
        /**
         * This is the pixel distance from the list top at which fading starts; at or below it,
         * alpha becomes a ratio of the distance.
         */
        val alphaGuideLineTop = parent.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)
        /**
         * Data that is not NowHotNormal is ignored, so a mismatched item keeps the old content.
         * The adapter cast is unchecked, so binding through another BaseAdapter throws
         * ClassCastException.
         */
        override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
            (data as? MainNowHotViewData.NowHotNormal)?.let { _data ->
                binding.data = _data
                (adapter as MainNowHotAdapter).let { _adapter ->
                    //image call back
                    val widthHeightRatio = 0.903f
                    // The offsets are fractions of the screen size in pixels. On a 1080 x 2340
                    // screen they are 0.615 x 1080 = 664 and 0.767 x 2340 = 1794 after toInt
                    // truncation. Together with the 0.903 ratio, they size the gradient view.
                    val widthOffset = 0.615f * (itemView.resources.displayMetrics.widthPixels)
                    val heightOffset = 0.767f * (itemView.resources.displayMetrics.heightPixels)
                    // The same lambda fills both callback slots of loadImageIntoImageView, so both
                    // outcomes resize the gradient the same way. Its width and height can arrive
                    // as null.
                    val itemLoadImageCallback = { width: Int?, height: Int? ->
                        ScaleUtils.scaleToFitHeightWithRatio(binding.gradientView, widthOffset.toInt(), heightOffset.toInt(), widthHeightRatio, width, height)
                    }

                    // load image
                    ImageManager.instance.loadImageIntoImageView(_data.titleImageUrl, binding.titleImageView, ImageManager.Type.WEBP, itemLoadImageCallback , itemLoadImageCallback)

                    // Badge List
                    binding.badgeListView.badgeTypeList = BadgeUtils.convertViewDataToBadgeType(binding.badgeListView.context, _data.badgeTypeList)
                    // GONE rather than INVISIBLE, so a hidden adult badge frees its space in the
                    // layout.
                    binding.adultBadgeView.visibility = if (_data.isAdultBadge) View.VISIBLE else View.GONE

                    // ranking
                    binding.rankTextView.let {
                        // A null rank hides the rank view entirely, so rankUpDown is only set when
                        // there is a rank to show.
                        if (_data.rank != null) {
                            it.visibility = View.VISIBLE
                            it.text = _data.rank
                            it.rankUpDown = _data.rankUpDown
                        } else {
                            it.visibility = View.GONE
                        }
                    }

                    //background color
                    binding.gradientView.let {
                        if (_data.isTop) {
                            // The five stops run from bottom to top, because BOTTOM_TOP places the
                            // first entry at the bottom. Their alphas are 255, 255, 153 (about
                            // 60%), 76 (about 30%) and 0. The lower part is solid bgColor, fading
                            // to fully transparent at the top.
                            val gradientColors = intArrayOf(
                                    ColorUtils.setAlphaComponent(_data.bgColor, 255),
                                    ColorUtils.setAlphaComponent(_data.bgColor, 255),
                                    ColorUtils.setAlphaComponent(_data.bgColor, 153),
                                    ColorUtils.setAlphaComponent(_data.bgColor, 76),
                                    ColorUtils.setAlphaComponent(_data.bgColor, 0)
                            )
                            it.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors)
                        } else {
                            // Non-top cards use a fixed drawable and ignore bgColor for the
                            // gradient.
                            it.setBackgroundResource(R.drawable.bg_main_ranking_normal_gradient)
                        }
                    }

                    // background image scroll
                    binding.backgroundImageView.let {
                        // bgColor also fills the background image view, so the tint shows before
                        // or around the image.
                        it.setBackgroundColor(_data.bgColor)
                        // The constants 0.9f and 3 are passed as they are; the wide card passes
                        // 0.2f and 1 for the same parameters.
                        it.resetScroll(_adapter.recyclerViewRef.get(), position, 0.9f, 3)
                    }

                    // A new listener is built on each bind, capturing the data and the position of
                    // that bind.
                    binding.root.setOnClickListener(itemClickListener(_data, _adapter, position))
                }
            }
        }

        /**
         * The impression is logged on every attach, using whatever onBind last stored, and nothing
         * is logged before the first bind. Top cards add operationId and landingType. A contentId
         * of 0 is sent as null rather than "0".
         */
        override fun onViewAttachedToWindow() {
            val data = binding.data as? MainNowHotViewData.NowHotNormal ?: return
            if(data.isTop){
                UserEventLog.viewImp(
                        section = "top",
                        page = "top_hot",
                        eventMeta = UserEventMeta(
                                operationId = data.operationId,
                                placement = data.placement,
                                landingType = data.landingType,
                                contentId = if(data.contentId != 0L) data.contentId.toString() else null,
                                sectionIndex = data.sectionIndex.toString(),
                                pickType = "section"
                        ),
                        impMeta = UserEventImpMeta(
                                size = "card"
                        )
                )
            }else{
                UserEventLog.viewImp(
                        section = "top",
                        page = "top_hot",
                        eventMeta = UserEventMeta(
                                placement = data.placement,
                                contentId = if(data.contentId != 0L) data.contentId.toString() else null,
                                sectionIndex = data.sectionIndex.toString(),
                                pickType = "section"
                        ),
                        impMeta = UserEventImpMeta(
                                size = "card"
                        )
                )
            }
        }

        /**
         * Clearing all three image views keeps a reused holder from briefly showing the previous
         * card's images.
         */
        override fun onRecycled() {
            ImageManager.instance.let {
                it.clear(binding.titleImageView)
                it.clear(binding.thumbnailImageView)
                it.clear(binding.backgroundImageView)
            }
        }

        /**
         * The badge list fades by the card's top edge. With a 200 px guide and top = 100, alpha is
         * 0.5. The ratio is not clamped here, so a top above the list edge gives a negative value.
         */
        override fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean) {
            // alpha apply
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = top.toFloat() / alphaGuideLineTop
            } else {
                binding.badgeListView.alpha = 1f
            }

            // The title, adult badge and rank fade by the card's vertical midpoint. With height
            // 600 and bottom 500, the midpoint is 200, so with a 200 px guide they are fully
            // opaque exactly as the midpoint reaches the line.
            val itemHalfBottom = bottom - (binding.root.height / 2)
            if (itemHalfBottom <= alphaGuideLineTop) {
                val alpha = itemHalfBottom.toFloat() / alphaGuideLineTop
                binding.titleImageView.alpha = alpha
                binding.adultBadgeView.alpha = alpha
                binding.rankTextView.alpha = alpha
            } else {
                binding.titleImageView.alpha = 1f
                binding.adultBadgeView.alpha = 1f
                binding.rankTextView.alpha = 1f
            }
        }
    }

    /**
     * The tablet card repeats the phone card's bind and scroll logic but does not extend it. It
     * accepts only NowHotNormalForTablet and uses tabletItemClickListener, so a change to one card
     * must be copied to the other.
     */
    class NowHotItemForTabletViewHolder(parent: ViewGroup) :
            BaseDataBindingViewHolder<MainNowhotNormalItemViewHolderBinding, ViewData>(parent, R.layout.main_nowhot_normal_item_view_holder)
            , ScrollHelperRecyclerView.HolderScrollListener{
        val alphaGuideLineTop = parent.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)
        override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
            (data as? MainNowHotViewData.NowHotNormalForTablet)?.let { _data ->
                binding.data = _data
                (adapter as MainNowHotAdapter).let { _adapter ->
                    //image call back
                    val widthHeightRatio = 0.903f
                    // The offsets use the same fractions as the phone card, so on the same screen
                    // the gradient is sized identically.
                    val widthOffset = 0.615f * (itemView.resources.displayMetrics.widthPixels)
                    val heightOffset = 0.767f * (itemView.resources.displayMetrics.heightPixels)
                    val itemLoadImageCallback = { width: Int?, height: Int? ->
                        ScaleUtils.scaleToFitHeightWithRatio(binding.gradientView, widthOffset.toInt(), heightOffset.toInt(), widthHeightRatio, width, height)
                    }

                    // load image
                    ImageManager.instance.loadImageIntoImageView(_data.titleImageUrl, binding.titleImageView, ImageManager.Type.WEBP, itemLoadImageCallback , itemLoadImageCallback)

                    // Badge List
                    binding.badgeListView.badgeTypeList = BadgeUtils.convertViewDataToBadgeType(binding.badgeListView.context, _data.badgeTypeList)
                    binding.adultBadgeView.visibility = if (_data.isAdultBadge) View.VISIBLE else View.GONE

                    // ranking
                    binding.rankTextView.let {
                        if (_data.rank != null) {
                            it.visibility = View.VISIBLE
                            it.text = _data.rank
                            it.rankUpDown = _data.rankUpDown
                        } else {
                            it.visibility = View.GONE
                        }
                    }

                    //background color
                    binding.gradientView.let {
                        if (_data.isTop) {
                            // The gradient stops match the phone card: solid bgColor at the bottom
                            // fading to transparent at the top.
                            val gradientColors = intArrayOf(
                                    ColorUtils.setAlphaComponent(_data.bgColor, 255),
                                    ColorUtils.setAlphaComponent(_data.bgColor, 255),
                                    ColorUtils.setAlphaComponent(_data.bgColor, 153),
                                    ColorUtils.setAlphaComponent(_data.bgColor, 76),
                                    ColorUtils.setAlphaComponent(_data.bgColor, 0)
                            )
                            it.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors)
                        } else {
                            it.setBackgroundResource(R.drawable.bg_main_ranking_normal_gradient)
                        }
                    }

                    // background image scroll
                    binding.backgroundImageView.let {
                        it.setBackgroundColor(_data.bgColor)
                        it.resetScroll(_adapter.recyclerViewRef.get(), position, 0.9f, 3)
                    }

                    // Clicks go through the tablet-specific listener builder rather than
                    // itemClickListener.
                    binding.root.setOnClickListener(tabletItemClickListener(_data, _adapter, position))
                }
            }
        }

        override fun onViewAttachedToWindow() {
            val data = binding.data as? MainNowHotViewData.NowHotNormalForTablet ?: return
            // Phones keep this row GONE, so this check stops impressions for rows that cannot be
            // seen.
            if(binding.root.visibility == View.VISIBLE) {
                if(data.isTop){
                    UserEventLog.viewImp(
                            section = "top",
                            page = "top_hot",
                            eventMeta = UserEventMeta(
                                    operationId = data.operationId,
                                    placement = data.placement,
                                    landingType = data.landingType,
                                    contentId = if(data.contentId != 0L) data.contentId.toString() else null,
                                    sectionIndex = data.sectionIndex.toString(),
                                    pickType = "section"
                            ),
                            impMeta = UserEventImpMeta(
                                    size = "card"
                            )
                    )
                }else{
                    UserEventLog.viewImp(
                            section = "top",
                            page = "top_hot",
                            eventMeta = UserEventMeta(
                                    placement = data.placement,
                                    contentId = if(data.contentId != 0L) data.contentId.toString() else null,
                                    sectionIndex = data.sectionIndex.toString(),
                                    pickType = "section"
                            ),
                            impMeta = UserEventImpMeta(
                                    size = "card"
                            )
                    )
                }
            }
        }

        override fun onRecycled() {
            ImageManager.instance.let {
                it.clear(binding.titleImageView)
                it.clear(binding.thumbnailImageView)
                it.clear(binding.backgroundImageView)
            }
        }

        /**
         * The fade math is identical to the phone card's onScrolled.
         */
        override fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean) {
            // alpha apply
            if (top <= alphaGuideLineTop) {
                binding.badgeListView.alpha = top.toFloat() / alphaGuideLineTop
            } else {
                binding.badgeListView.alpha = 1f
            }

            val itemHalfBottom = bottom - (binding.root.height / 2)
            if (itemHalfBottom <= alphaGuideLineTop) {
                val alpha = itemHalfBottom.toFloat() / alphaGuideLineTop
                binding.titleImageView.alpha = alpha
                binding.adultBadgeView.alpha = alpha
                binding.rankTextView.alpha = alpha
            } else {
                binding.titleImageView.alpha = 1f
                binding.adultBadgeView.alpha = 1f
                binding.rankTextView.alpha = 1f
            }
        }
    }

    /**
     * This is the wide card. Three state enums coordinate a character clip, a promotional video
     * and a frame animation, and each gates the others. It listens to both per-holder scroll
     * updates and list scroll-state changes.
     */
    class NowHotLongWideViewHolder(parent: ViewGroup, private val lifecycleRef: WeakReference<Lifecycle> ) :
            BaseDataBindingViewHolder<MainNowhotWideItemViewHolderBinding, ViewData>(parent, R.layout.main_nowhot_wide_item_view_holder)
            , ScrollHelperRecyclerView.HolderScrollListener
            , ScrollHelperRecyclerView.ScrollStateListener{
        // ALPHA_DELTA is the fraction of card height used for the scroll fade. DURATION is the
        // length of all three animators. DURATION_FOR_DELAY_FRAME is the wait after the frame
        // opens before the promotion plays on cards without a character clip.
        companion object {
            private const val ALPHA_DELTA = 0.3f
            private const val DURATION = 400L
            private const val DURATION_FOR_DELAY_FRAME = 1000L
        }

        // This tracks the character clip. NoVideoResource survives pause and recycle, while pause
        // sets other values back to Init; playPromotionVideo refuses to start while the value is
        // CharacterPlaying or CharacterPlayError.
        enum class ViewHolderState {
            Init, CharacterPlaying, CharacterPlayEnd, CharacterPlayError, NoVideoResource
        }

        // This tracks the promotional video. PromotionPlayError, PromotionPlayEnd and
        // NoVideoResource block a new download in onVisibleFirstChildAtStateIdle. Pause, detach
        // and recycle turn PromotionPlayEnd back into Init, so the promotion can play again later.
        enum class PromotionState {
            Init, PromotionPlaying, PromotionPlayEnd, PromotionPlayError, NoVideoResource
        }

        // The frame state has two transitional values, so openFrame and closeFrame can ignore a
        // call while the frame is already at, or moving toward, their target.
        enum class FrameState {
            FrameOpened, FrameClosed, FrameOpening, FrameClosing
        }

        // This flag is set when a download hands over a file path. It is cleared by
        // stopPromotionVideo and by showPromotionVideoView, so each prepared file allows at most
        // one fade-in.
        private var isPromotionVideoPrepared = false

        private var promotionState = PromotionState.Init
        var viewHolderState = ViewHolderState.Init
        private var frameState = FrameState.FrameClosed

        private val alphaGuideLineTop = parent.context.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

        // The observer is registered on each bind and removed in onRecycled or in onDestroy.
        private val lifecycleObserver = object : DefaultLifecycleObserver {
            // Destroy releases the player and hides the promotion text and sound button, then
            // unregisters this observer so the lifecycle does not keep the holder alive.
            override fun onDestroy(owner: LifecycleOwner) {
                binding.promotionVideoView.release()
                applyPromotionStubAlphaVisibility(-1f)

                owner.lifecycle.removeObserver(this)
            }

            // Pause returns the card to its pre-play look without animation: the frame is marked
            // closed directly, content and background alpha go back to 1, and the promotion
            // overlay is hidden.
            override fun onPause(owner: LifecycleOwner) {
                binding.characterView.detachVideoView()

                // NoVideoResource is kept because a missing URL cannot change until the next bind.
                if (viewHolderState != ViewHolderState.NoVideoResource) {
                    viewHolderState = ViewHolderState.Init
                }

                stopPromotionVideo()

                frameState = FrameState.FrameClosed

                if (promotionState != PromotionState.NoVideoResource) {
                    promotionState = PromotionState.Init
                }

                applyContentAlpha(1f)
                binding.backgroundImageView.alpha = 1f
                applyPromotionStubAlphaVisibility(-1f)
            }

            override fun onResume(owner: LifecycleOwner) {
                // Resume only reattaches the character video view; none of the states are changed
                // here.
                binding.characterView.attachVideoView()
            }
        }

        override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
            (data as? MainNowHotViewData.NowHotWide)?.let { _data ->
                binding.data = _data

                (adapter as MainNowHotAdapter).let { _adapter ->
                    (lifecycleRef.get())?.let {
                        it.addObserver(lifecycleObserver)
                    }

                    // These resets come first; the character and promotion blocks below may then
                    // override them, for example to NoVideoResource.
                    viewHolderState = ViewHolderState.Init
                    frameState = FrameState.FrameClosed

                    // 프로모션이 재생되면서 바뀐 alpha 값을 다시 초기화한다
                    applyContentAlpha(1f)
                    binding.backgroundImageView.alpha = 1f


                    // -1 hides the promotion title, description and sound button; see
                    // applyPromotionStubAlphaVisibility.
                    applyPromotionStubAlphaVisibility(-1f)

                    // title image
                    ImageManager.instance.loadImageIntoImageView(_data.titleImageUrl, binding.titleImageView, ImageManager.Type.WEBP,
                            itemImageLoadCallback(data, this), itemImageLoadFailCallback(data, this))

                    // ranking view
                    binding.rankTextView.let { rankTextView ->
                        val rank = _data.rank
                        // The rank is read once into a local so the null check and the assignment
                        // use the same value.
                        if (rank != null) {
                            rankTextView.visibility = View.VISIBLE
                            rankTextView.text = rank
                            rankTextView.rankUpDown = _data.rankUpDown
                        } else {
                            rankTextView.visibility = View.GONE
                        }
                    }

                    // title gradient
                    binding.gradientView.let { gradientView ->
                        if (_data.isTop) {
                            // Top cards use two color resources, with the first at the bottom;
                            // other cards get a fixed drawable.
                            val gradientColors = intArrayOf(
                                    gradientView.resources.getColorFromId(com.jalvania.kakaowebtoon.R.color.black_alpha_80),
                                    gradientView.resources.getColorFromId(com.jalvania.kakaowebtoon.R.color.alpha_0)
                            )
                            gradientView.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors)
                        } else {
                            gradientView.setBackgroundResource(com.jalvania.kakaowebtoon.R.drawable.bg_main_ranking_wide_gradient)
                        }
                    }

                    // background image scroll
                    binding.backgroundImageView.resetScroll(_adapter.recyclerViewRef.get(), position, 0.2f, 1)

                    // contents views
                    binding.badgeListView.badgeTypeList = BadgeUtils.convertViewDataToBadgeType(binding.badgeListView.context, _data.badgeTypeList)
                    // The adult badge is hidden with GONE, the same rule as on the normal cards.
                    binding.adultBadgeView.visibility = if(_data.isAdultBadge) View.VISIBLE else View.GONE
                    binding.descriptionTextView.text = _data.description

                    // character video view
                    binding.characterView.let {
                        // initView runs before either branch, so both the still-image path and the
                        // video path start from a freshly initialized view.
                        it.initView()
                        val movieUrl = _data.characterMovieUrl

                        // A null or empty URL marks NoVideoResource and shows a still image. That
                        // state also lets openFrame start the promotion by itself once the frame
                        // has opened.
                        if (movieUrl.isNullOrEmpty()) {
                            viewHolderState = ViewHolderState.NoVideoResource
                            ImageManager.instance.loadImageIntoImageView(_data.characterImageUrl, it.imageView, ImageManager.Type.WEBP)
                        } else {
                            viewHolderState = ViewHolderState.Init

                            // The clip's first frame is shown as a still until the clip itself
                            // plays.
                            ImageManager.instance.loadImageIntoImageView(_data.characterMovieFirstFrame, it.imageView, ImageManager.Type.WEBP)

                            // The control listener is set before initVideo, so it is in place when
                            // initialization begins.
                            it.setVideoControlListener(itemCharacterVideoControlListener(data, it, this))
                            it.initVideo()
                        }
                    }

                    // 프로모션 글씨 데이터 세팅
                    binding.promotionVideoTitle.text = _data.promotionVideoTitle
                    binding.promotionVideoDescription.text = _data.promotionVideoDescription

                    // 프로모션 비디오
                    val promotionVideoView = binding.promotionVideoView
                    val promotionVideoUrl = _data.promotionVideoUrl
                    // A null or empty URL counts as no promotion. INVISIBLE keeps the player's
                    // space in the layout, while GONE would not.
                    val hasPromotionVideo = !promotionVideoUrl.isNullOrEmpty()
                    promotionVideoView.visibility = if (hasPromotionVideo) View.VISIBLE else View.INVISIBLE

                    if (!hasPromotionVideo) {
                        // With NoVideoResource set, onVisibleFirstChildAtStateIdle never requests
                        // a promotion download for this card.
                        promotionState = PromotionState.NoVideoResource
                    } else {
                        promotionState = PromotionState.Init

                        promotionVideoView.scaleType = 1

                        // Posting to the main looper makes the fade animator and view changes run
                        // on the main thread, whatever thread reports the start. The sound button
                        // is then synced with the saved preference.
                        promotionVideoView.setOnVideoStartedListener {
                            Handler(Looper.getMainLooper()).post {
                                showPromotionVideoView()

                                binding.soundImageButton.isSelected = CommonPref.get().promotionSoundOnOff
                            }
                        }
                        // PromotionPlayEnd is set before anything else so that later idle
                        // callbacks do not download and play the same promotion again. closeFrame
                        // starts fading the content back, and stopPromotionVideo then clears the
                        // prepared flag and hides the sound button.
                        promotionVideoView.setOnVideoEndedListener {
                            promotionState = PromotionState.PromotionPlayEnd
                            closeFrame()
                            stopPromotionVideo()

                        }
                    }

                    // The button's selected state mirrors the saved sound preference on each bind.
                    binding.soundImageButton.let {
                        it.isSelected = CommonPref.get().promotionSoundOnOff
                        // The new value is the inverse of the current selection. It is saved to
                        // CommonPref, shown on the button, applied to MediaPlayerManager, and
                        // logged with soundYn as the Y/N form.
                        it.setOnClickListener { view ->
                            val soundOnOff = !it.isSelected
                            CommonPref.get().promotionSoundOnOff = soundOnOff
                            it.isSelected = soundOnOff

                            MediaPlayerManager.getInstance().soundOnOff = soundOnOff
                            UserEventLog.event(
                                    section = "top",
                                    page = "top_hot",
                                    name = "video_sound",
                                    eventMeta = UserEventMeta(
                                            operationId = _data.operationId,
                                            placement = _data.placement,
                                            landingType = _data.landingType,
                                            contentId = if (_data.contentId != 0L) _data.contentId.toString() else null,
                                            sectionIndex = _data.sectionIndex.toString(),
                                            pickType = "section",
                                            soundYn = soundOnOff.toYN()
                                    )
                            )
                        }
                    }

                    // click
                    binding.root.setOnClickListener(itemWideClickListener(data, _adapter, position))
                }
            }
        }

        // The impression mirrors the normal cards but also sends mediaType.
        override fun onViewAttachedToWindow() {
            val data = binding.data ?: return
            if(data.isTop){
                UserEventLog.viewImp(
                        section = "top",
                        page = "top_hot",
                        eventMeta = UserEventMeta(
                                operationId = data.operationId,
                                placement = data.placement,
                                landingType = data.landingType,
                                contentId = if(data.contentId != 0L) data.contentId.toString() else null,
                                sectionIndex = data.sectionIndex.toString(),
                                pickType = "section",
                                mediaType = data.mediaType
                        ),
                        impMeta = UserEventImpMeta(
                                size = "card"
                        )
                )
            }else{
                UserEventLog.viewImp(
                        section = "top",
                        page = "top_hot",
                        eventMeta = UserEventMeta(
                                placement = data.placement,
                                contentId = if(data.contentId != 0L) data.contentId.toString() else null,
                                sectionIndex = data.sectionIndex.toString(),
                                pickType = "section",
                                mediaType = data.mediaType
                        ),
                        impMeta = UserEventImpMeta(
                                size = "card"
                        )
                )
            }
        }

        // This runs when the list is idle and this card is its first visible child. It does
        // nothing unless the child is at the top, and ignores data that is not NowHotWide.
        override fun onVisibleFirstChildAtStateIdle(data: Any, isChildTop: Boolean) {
            val _data = data as? MainNowHotViewData.NowHotWide ?: return

            if (isChildTop.not()) return

            val promotionVideoView = binding.promotionVideoView
            val promotionVideoUrl = _data.promotionVideoUrl
            // A null URL skips the promotion. An empty URL was already marked NoVideoResource in
            // onBind, so the state check below rejects it.
            promotionVideoUrl?.let {
                // Only the Init and PromotionPlaying states may request a download and open the
                // frame.
                if (promotionState != PromotionState.PromotionPlayError && promotionState != PromotionState.PromotionPlayEnd && promotionState != PromotionState.NoVideoResource) {
                    // On error the state becomes PromotionPlayError, which makes the end of
                    // openFrame close the frame again. A result that arrives while the promotion
                    // is already playing is dropped, so playback is not restarted.
                    WebtoonDownloadManager.getInstance().requestDownload(promotionVideoUrl) { fileName, t ->
                        if (t != null) {
                            promotionState = PromotionState.PromotionPlayError
                        } else {
                            if (promotionState == PromotionState.PromotionPlaying) return@requestDownload
                            fileName?.let {
                                isPromotionVideoPrepared = true
                                promotionVideoView.setVideoFilePath(it)
                            }
                        }
                    }

                    // The frame opens right after the request, without waiting for the download.
                    // Playback still needs isPromotionVideoPrepared, so a slow download simply
                    // starts later.
                    openFrame()
                }
            }

            val characterView = binding.characterView
            val characterMovieUrl = _data.characterMovieUrl
            characterMovieUrl?.let {
                // The character clip is downloaded only once the view reports isInit and the state
                // is neither an error nor NoVideoResource.
                if (viewHolderState != ViewHolderState.CharacterPlayError && viewHolderState != ViewHolderState.NoVideoResource && characterView.isInit) {
                    // The playable flag is switched off again by onStateScrolled as soon as the
                    // list scrolls.
                    characterView.isPlayable = true

                    WebtoonDownloadManager.getInstance().requestDownload(characterMovieUrl, itemCharacterMovieCallback(data, this, characterView))
                }
            }
        }

        // Any scroll blocks character playback, and it sets the adapter-wide frame delay to 0 so
        // that later frame openings start without delay.
        override fun onStateScrolled() {
            binding.characterView.isPlayable = false
            (bindingAdapter as? MainNowHotAdapter)?.promotionDelay = 0L
        }

        override fun onScrolled(dy: Int, top: Int, bottom: Int, position: Int, isScrollUp: Boolean) {
            // Scroll fading is skipped while either clip plays, so it does not fight the fade-out
            // started by showPromotionVideoView.
            if (viewHolderState != ViewHolderState.CharacterPlaying && promotionState != PromotionState.PromotionPlaying) {
                // The fade uses 30% of the height. With height 1000 and bottom 500, the value is
                // 500 - 300 = 200; with a 200 px guide, alpha is exactly 1, and it falls toward 0
                // as the card scrolls further up.
                val itemHalfBottom = bottom.toFloat() - (binding.root.height * ALPHA_DELTA)
                if (itemHalfBottom <= alphaGuideLineTop) {
                    val alpha = itemHalfBottom / alphaGuideLineTop.toFloat()
                    binding.adultBadgeView.alpha = alpha
                    binding.badgeListView.alpha = alpha
                    binding.titleImageView.alpha = alpha
                    binding.descriptionTextView.alpha = alpha
                    binding.rankTextView.alpha = alpha
                } else {
                    binding.adultBadgeView.alpha = 1f
                    binding.badgeListView.alpha = 1f
                    binding.titleImageView.alpha = 1f
                    binding.descriptionTextView.alpha = 1f
                    binding.rankTextView.alpha = 1f
                }
            }
        }

        // The observer is removed first so that lifecycle callbacks cannot touch a holder that is
        // being reused. The promotion state resets unless it is NoVideoResource, but
        // viewHolderState is left for the next onBind to reset.
        override fun onRecycled() {
            lifecycleRef.get()?.removeObserver(lifecycleObserver)

            binding.characterView.recycled()

            stopPromotionVideo()
            binding.promotionVideoView.release()

            if (promotionState != PromotionState.NoVideoResource) {
                promotionState = PromotionState.Init
            }

            frameState = FrameState.FrameClosed


            // The character image view is cleared here, rather than the thumbnail view that the
            // normal cards clear.
            ImageManager.instance.let {
                it.clear(binding.titleImageView)
                it.clear(binding.characterView.imageView)
                it.clear(binding.backgroundImageView)
            }
        }

        // Unlike onPause, detaching leaves viewHolderState and the promotion overlay's visibility
        // as they are; it only stops the promotion, restores alpha and marks the frame closed.
        override fun onViewDetachedFromWindow() {
            stopPromotionVideo()

            if (promotionState != PromotionState.NoVideoResource) {
                promotionState = PromotionState.Init
            }

            applyContentAlpha(1f)
            binding.backgroundImageView.alpha = 1f

            frameState = FrameState.FrameClosed
        }

        // This covers the gradient and character views as well, which onScrolled leaves alone, so
        // the promotion fade hides the whole card face.
        fun applyContentAlpha(alpha: Float) {
            binding.adultBadgeView.alpha = alpha
            binding.badgeListView.alpha = alpha
            binding.titleImageView.alpha = alpha
            binding.gradientView.alpha = alpha
            binding.characterView.alpha = alpha
            binding.descriptionTextView.alpha = alpha
            binding.rankTextView.alpha = alpha
        }

        // The single argument encodes three actions. Values above 1 make the overlay VISIBLE,
        // values below 0 make it GONE, and values from 0 to 1 only set alpha, leaving visibility
        // unchanged. Callers pass 2f to show and -1f to hide.
        fun applyPromotionStubAlphaVisibility(alpha: Float) {
            if (alpha > 1f) {
                binding.promotionVideoTitle.visibility = View.VISIBLE
                binding.promotionVideoDescription.visibility = View.VISIBLE
                binding.soundImageButton.visibility = View.VISIBLE
            } else if (alpha < 0f) {
                binding.promotionVideoTitle.visibility = View.GONE
                binding.promotionVideoDescription.visibility = View.GONE
                binding.soundImageButton.visibility = View.GONE
            } else {
                binding.promotionVideoTitle.alpha = alpha
                binding.promotionVideoDescription.alpha = alpha
                binding.soundImageButton.alpha = alpha
            }
        }

        // Without a prepared file this returns at once. The only shown caller passes no path.
        private fun playPromotionVideo(filePath: String? = null) {
            if (isPromotionVideoPrepared == false) return

            // Playback needs a fully opened frame and a character clip that is idle, finished or
            // absent. With CharacterPlaying or CharacterPlayError it silently does nothing.
            if (frameState == FrameState.FrameOpened && (viewHolderState == ViewHolderState.Init || viewHolderState == ViewHolderState.CharacterPlayEnd || viewHolderState == ViewHolderState.NoVideoResource)) {
                promotionState = PromotionState.PromotionPlaying

                binding.soundImageButton.visibility = View.VISIBLE

                binding.promotionVideoView.playVideo(filePath, CommonPref.get().promotionSoundOnOff)

                binding.data?.let{data ->
                    UserEventLog.event(
                            section = "top",
                            page = "top_hot",
                            name = "video",
                            eventMeta = UserEventMeta(
                                    operationId = data.operationId,
                                    placement = data.placement,
                                    landingType = data.landingType,
                                    contentId = if (data.contentId != 0L) data.contentId.toString() else null,
                                    sectionIndex = data.sectionIndex.toString(),
                                    pickType = "section"
                            )
                    )
                }
            }
        }

        // Clearing the prepared flag first means neither a late start event nor a later play can
        // use the stopped file; a new download result is needed.
        private fun stopPromotionVideo() {
            isPromotionVideoPrepared = false
            binding.promotionVideoView.stop()
            binding.soundImageButton.visibility = View.GONE
        }

        // This returns if the frame is already closing or closed, so repeated end or error events
        // start only one animator.
        private fun closeFrame() {
            if (frameState == FrameState.FrameClosing || frameState == FrameState.FrameClosed) return

            frameState = FrameState.FrameClosing

            // 만약에 프로모션 전인데 이미지가 가려져 있을 경우에도 프레임을 닫아서 이미지를 보여준다.
            val backgroundImageViewAlpha = binding.backgroundImageView.alpha

            // The current background alpha is captured as a floor. For example, with a floor of
            // 0.4, when value is 0.8, 1 - 0.8 = 0.2 is raised to 0.4. If no promotion was shown,
            // the floor is 1 and the content never dims.
            ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener {
                    val value = (it.animatedValue as Float)

                    applyContentAlpha((1f - value).coerceAtLeast(backgroundImageViewAlpha))

                    binding.backgroundImageView.alpha = (1 - value).coerceAtLeast(backgroundImageViewAlpha)

                    // The overlay alpha goes from 1 to 0 while its visibility stays as it was,
                    // until onAnimationEnd hides it.
                    applyPromotionStubAlphaVisibility(value)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}

                    // Only here does the frame count as closed, so openFrame refuses to reopen
                    // while the fade-back is still running.
                    override fun onAnimationEnd(animation: Animator) {
                        frameState = FrameState.FrameClosed

                        applyPromotionStubAlphaVisibility(-1f)
                    }
                })

                duration = DURATION
                interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR
                start()
            }
        }

        private fun openFrame() {
            // With auto play off, the frame never opens, so playPromotionVideo always fails its
            // frame check.
            if (KoinHelper.getObj(CommonPref::class.java).isUseAutoPlay.not()) return

            if (frameState == FrameState.FrameOpening || frameState == FrameState.FrameOpened) return

            frameState = FrameState.FrameOpening

            // This animator changes no views; it serves as a timer of startDelay plus 400 ms that
            // moves the frame to FrameOpened.
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    val value = (it.animatedValue as Float)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}

                    // A download error reported before this point closes the frame right away. A
                    // card without a character clip starts the promotion after a further 1000 ms,
                    // and playPromotionVideo then re-checks every condition itself.
                    override fun onAnimationEnd(animation: Animator) {
                        frameState = FrameState.FrameOpened

                        if (promotionState == PromotionState.PromotionPlayError) closeFrame()
                        else if (viewHolderState == ViewHolderState.NoVideoResource) {
                            Handler(Looper.getMainLooper()).postDelayed({ playPromotionVideo() }, DURATION_FOR_DELAY_FRAME)
                        }
                    }
                })

                duration = DURATION
                interpolator = AnimationUtils.DECELERATE_INTERPOLATOR
                (bindingAdapter as? MainNowHotAdapter)?.let {
                    // For example, the first open after the screen appears waits 2000 ms before
                    // running; after any scroll it starts at once.
                    startDelay = it.promotionDelay
                }
                start()
            }
        }

        // This fades in only when a file is prepared, the frame is opening or open, and the
        // promotion has not ended or failed.
        private fun showPromotionVideoView() {
            if (isPromotionVideoPrepared == false) return
            if (frameState != FrameState.FrameOpening && frameState != FrameState.FrameOpened) return
            if (promotionState != PromotionState.Init && promotionState != PromotionState.PromotionPlaying) return

            // The flag is cleared before animating so that a second start event for the same file
            // cannot run the fade twice.
            isPromotionVideoPrepared = false

            // The content and background fade from 1 to 0 while the overlay fades from 0 to 1.
            ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener {
                    val value = (it.animatedValue as Float)

                    applyContentAlpha(value)

                    binding.backgroundImageView.alpha = value

                    applyPromotionStubAlphaVisibility(1 - value)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        // 비디오 애니메이션이 시작되기 전에는 모두 보여주고 비디오가 등장할 때 안보이게 되는데
                        // 시작할 때 잠깐 화면이 보이기 때문에 미리 가려준다
                        applyPromotionStubAlphaVisibility(2f)
                    }

                    // If the frame closed during this fade, the content is restored to full alpha;
                    // otherwise it stays hidden behind the video.
                    override fun onAnimationEnd(animation: Animator) {
                        // 애니메이션에 시작할 때랑 끝날때랑 alpha 값이 다르기 때문에 오동작할 수 있어서 alpha 값을 보정해준다.
                        if (frameState != FrameState.FrameOpening && frameState != FrameState.FrameOpened) {
                            applyContentAlpha(1f)

                            binding.backgroundImageView.alpha = 1f
                        }
                    }
                })

                duration = DURATION
                interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR
                start()
            }
        }
    }

    /**
     * This holder shows only its inflated layout; both overrides are empty.
     */
    class CompanyInfoItemViewHolder(itemView: View) : BaseViewHolder<ViewData>(itemView) {
        override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {}

        override fun onRecycled() {}
    }
}
