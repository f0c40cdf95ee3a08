/*
 * Maps each MainTopViewHolderType to a view holder and binds the top list's view data into it.
 * Category and no-data rows only fill in text. The wide and normal cards send taps through one
 * double-click-guarded path to the holder set by setClickHolder. WebtoonAdManager drives the ad
 * row under AD_KEY. Every ad holder re-registers its views and callbacks on each bind, but the
 * adapter-wide isLoadAd flag lets only the first bind after construction or initAD start a load.
 * The page set through setPage labels the ad impression.
 */
package com.obnevik.kakaowebtoon.app.main.top

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommonContentLongWideItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainTopCategoryItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainTopNoDataItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentItemViewHolder
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentWideItemViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.WebtoonAdManager
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewData
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewHolderType
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

/**
 * The top (free today / hot) lists: a header, category titles, wide and normal title cards, an ad
 * row, empty cells, a no-data row and the company info.
 */
class MainTopAdapter(recyclerView: RecyclerView, lifecycle: Lifecycle) : BaseAdapter() {

    companion object {
        /**
         * Every WebtoonAdManager call from this adapter's ad row uses this one key.
         */
        const val AD_KEY = "MainTop"
    }

    /**
     * Held weakly so the adapter does not keep a detached RecyclerView or its Lifecycle alive.
     */
    val recyclerViewRef = WeakReference(recyclerView)
    /**
     * Shared by the wide cards and the ad row; addLifecycle is skipped once the Lifecycle has been
     * collected.
     */
    private val lifecycleRef = WeakReference(lifecycle)

    /**
     * Set through setClickHolder; while it is null, card taps are dropped.
     */
    private var clickHolder: MainTopClickHolder? = null
    /**
     * Read only when an ad impression is logged, so it must be set before the ad loads to label
     * that event.
     */
    private var page: String = ""
    /**
     * One flag for the whole adapter, so rebinding or recreating the ad row does not fetch a new
     * ad until initAD clears it.
     */
    private var isLoadAd = false

    fun setPage(page: String) {
        this.page = page
    }

    fun setClickHolder(clickHolder: MainTopClickHolder?) {
        this.clickHolder = clickHolder
    }

    /**
     * Only clears isLoadAd, so the next bind of the ad row loads it again.
     */
    fun initAD() {
        isLoadAd = false
    }

    /**
     * Null for any position outside the list.
     */
    fun getViewType(position: Int): MainTopViewHolderType? =
        if (position < 0 || position >= itemCount) null else (getItem(position) as? MainTopViewData)?.viewHolderType

    /**
     * viewType indexes the array from getEnumValues, so it must be an ordinal of
     * MainTopViewHolderType; anything out of range throws.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (getEnumValues<MainTopViewHolderType>()[viewType]) {
            MainTopViewHolderType.Header -> TopHeaderViewHolder(parent)
            MainTopViewHolderType.Category -> TopCategoryViewHolder(parent)
            MainTopViewHolderType.LongWide -> TopLongWideViewHolder(parent)
            MainTopViewHolderType.Normal -> TopItemViewHolder(parent)
            MainTopViewHolderType.Empty -> TopEmptyViewHolder(parent)
            MainTopViewHolderType.NoData -> TopNoDataViewHolder(parent)
            MainTopViewHolderType.TopAD -> TopAdItemViewHolder(parent)
            MainTopViewHolderType.CompanyInfo -> TopCompanyInfoViewHolder(parent.inflate(R.layout.company_item_view_holder))
        }
    }

    /**
     * The single tap path for wide and normal cards; the double-click check can drop a tap.
     */
    private fun onItemClick(data: MainTopViewData, position: Int) {
        if (UiUtils.checkDoubleClick()) return
        clickHolder?.onClick(data, position)
    }

    /**
     * The space under the main header and the sub tab menu.
     */
    inner class TopHeaderViewHolder(parent: ViewGroup) : BaseViewHolder<ViewData>(parent, R.layout.header_item_view_holder) {
        init {
            itemView.updateLayoutParams {
                // E.g. a 120 px header dimension with a 63 px status bar gives a 183 px spacer.
                height = itemView.resources.getDimensionPixelSize(EnvR.dimen.main_header_height_and_subtab_menu_height) +
                    StatusBarManager.getInstance().statusBarHeight
            }
        }
    }

    inner class TopCategoryViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainTopCategoryItemViewHolderBinding, ViewData>(parent, R.layout.main_top_category_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
            // Non-category data leaves the row untouched.
            val category = data as? MainTopViewData.TopCategory ?: return
            binding.setData(category)
            binding.categoryTextView.text = category.categoryTitle
        }
    }

    /**
     * The long wide card: the shared wide row with the long wide layout, whose binding MainTopFragment
     * and MainRankingFragment read as CommonContentLongWideItemViewHolderBinding.
     */
    inner class TopLongWideViewHolder(parent: ViewGroup) :
        CommonContentWideItemViewHolder(parent, lifecycleRef, R.layout.common_content_long_wide_item_view_holder) {

        override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
            // A bind with other data keeps whatever the card showed last.
            val wideData = data as? MainTopViewData.TopLongWide ?: return
            with(getBinding() as CommonContentLongWideItemViewHolderBinding) {
                setData(wideData)
                val imageManager = ImageManager.getInstance()
                // The color stays visible under the background image while it loads.
                backgroundImageView.setBackgroundColor(wideData.bgColor)
                imageManager.loadImageIntoImageView(wideData.bgImageUrl, backgroundImageView, ImageManager.Type.WEBP)
                imageManager.loadImageIntoImageView(wideData.titleImageUrl, titleImageView, ImageManager.Type.WEBP)
                titleTextView.text = wideData.title
                descriptionTextView.text = wideData.subInfo
                bottomBadgeTextListView.setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(bottomBadgeTextListView.context, wideData.bottomBadgeTypeList)
                )
                // The position is taken at tap time; after the item is removed it is
                // RecyclerView.NO_POSITION (-1).
                root.setOnClickListener { onItemClick(wideData, bindingAdapterPosition) }
            }
        }

        override fun onRecycled() {
            // Base cleanup runs first, then this card releases the two image loads and the
            // character view it started.
            super.onRecycled()
            with(getBinding() as CommonContentLongWideItemViewHolderBinding) {
                ImageManager.getInstance().clear(backgroundImageView)
                ImageManager.getInstance().clear(titleImageView)
                characterView.recycled()
            }
        }
    }

    inner class TopItemViewHolder(parent: ViewGroup) : CommonContentItemViewHolder(parent) {

        override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
            val normalData = data as? MainTopViewData.TopNormal ?: return
            with(getBinding() as CommonContentItemViewHolderBinding) {
                // recyclerViewRef may be empty by now, and then null is passed.
                bindData(contentContainerLayout, recyclerViewRef.get(), position, normalData, false)
                root.setOnClickListener { onItemClick(normalData, bindingAdapterPosition) }
            }
        }
    }

    /**
     * An empty grid cell that keeps the last row aligned.
     */
    inner class TopEmptyViewHolder(parent: ViewGroup) : BaseViewHolder<ViewData>(
        View(parent.context).apply {
            /**
             * Has no content; it only occupies a grid cell.
             */
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    inner class TopNoDataViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<MainTopNoDataItemViewHolderBinding, ViewData>(parent, R.layout.main_top_no_data_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
            val noData = data as? MainTopViewData.TopNoData ?: return
            // With a null noDataText, the layout's text, or the text from an earlier bind, stays.
            noData.noDataText?.let { binding.noDataTextView.text = it }
        }
    }

    /**
     * The ad row stays hidden until the ad network fills it, and stays hidden when no ad comes
     * back.
     */
    inner class TopAdItemViewHolder(parent: ViewGroup) : BaseViewHolder<ViewData>(
        FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            visibility = View.GONE
        }
    ) {
        override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
            // Data of another type returns before the ad manager is touched, so the row stays as
            // it was.
            val adData = data as? MainTopViewData.TopAdData ?: return
            val adManager = WebtoonAdManager.getInstance()
            // Views and callbacks are registered on every bind so they point at this holder; only
            // loadAd is limited to one call.
            adManager.setAdViews(AD_KEY, itemView, adType = WebtoonAdManager.AD_TYPE_LIST)
            lifecycleRef.get()?.let { adManager.addLifecycle(it, AD_KEY) }
            adManager.doOnAdLoaded(AD_KEY) {
                itemView.visibility = View.VISIBLE
                // Showing the row and logging both happen only after an ad arrives; adIndex is
                // sent as text.
                bannerViewImp(adData.cardGroupId, adData.adIndex.toString())
            }
            // A failed load sets the row to GONE, so it takes no space in the list.
            adManager.doOnAdFailed(AD_KEY) { itemView.visibility = View.GONE }
            if (!isLoadAd) {
                isLoadAd = true
                adManager.loadAd(AD_KEY)
            }
        }

        fun bannerViewImp(cardGroupId: String?, adIndex: String) {
            // Logs under section top with the page from setPage, read at the moment the ad loads.
            UserEventLog.viewImp("top", page, UserEventMeta(cardGroupId = cardGroupId, index = adIndex, component = "banner"))
        }

        override fun onRecycled() {
            WebtoonAdManager.getInstance().unbindView(AD_KEY)
        }
    }

    /**
     * Nested, not inner: it uses nothing from the adapter, and onCreateVH inflates its layout.
     */
    class TopCompanyInfoViewHolder(itemView: View) : BaseViewHolder<ViewData>(itemView)
}
