/*
 * Creates the view holders for the home info screen: each integer view type is turned back into a
 * HomeInfoHolderType through the enum value list, and a matching holder is built for it. The click
 * holder, the home background color and a weak lifecycle reference are taken once at construction
 * and handed to the holders that need them. Any holder type without its own branch gets an empty
 * placeholder holder. initAD only clears the isLoadAd flag.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R.layout
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoSynopsisClickHolder
import com.obnevik.kakaowebtoon.app.home.info.viewholder.HomeInfoSynopsisItemViewHolder
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoHolderType
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference
import kotlin.math.min

class HomeInfoAdapter(
    homeInfoRecyclerview: RecyclerView,
    private val homeInfoClickHolder: HomeInfoClickHolder,
    @ColorInt private val homeBgColor: Int,
    lifecycle: Lifecycle,
) : BaseAdapter() {

    /**
     * Held weakly so the adapter does not keep the lifecycle alive; the same reference is given to
     * the video and advertisement holders.
     */
    private val lifecycleRef: WeakReference<Lifecycle> = WeakReference(lifecycle)

    /**
     * Visible within the module; inside this class only initAD writes it, setting it to false.
     */
    internal var isLoadAd = false
    /**
     * Public weak reference to the RecyclerView given at construction; nothing in this class reads
     * it.
     */
    val homeInfoRecyclerviewRef: WeakReference<RecyclerView> = WeakReference(homeInfoRecyclerview)


    companion object {
        // Key handed to every HomeInfoAdViewHolder this adapter creates.
        const val AD_KEY = "HomeInfo"
    }

    fun initAD() {
        isLoadAd = false
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val context = parent.context
        // Usable width is the parent's measured width capped at max_width, minus 40 dp; for
        // example, a 1080 px parent under the cap, with 40 dp giving 120 px, yields 960.
        val maxWidth = context.resources.getDimensionPixelSize(dimen.max_width)
        val width = min(parent.measuredWidth, maxWidth) - 40.dpToPx()
        // Cache the enum values so the view type can be mapped back to its holder type
        val holderType = getEnumValues<HomeInfoHolderType>()[viewType]
        return when (holderType) {
            HomeInfoHolderType.HEADER -> {
                val maxAreaWidth =
                    if (KWRegion.isFrance || KWRegion.isIndonesia) {
                        61.dpToPx()
                    } else {
                        54.dpToPx()
                    }
                HomeInfoHeaderItemViewHolder(
                    parent,
                    maxAreaWidth
                )
            }

            HomeInfoHolderType.SYNOPSIS -> {
                HomeInfoSynopsisItemViewHolder(parent, object : HomeInfoSynopsisClickHolder {
                    override fun onSynopsisClick(view: View) = homeInfoClickHolder.onSynopsisClick()
                })
            }

            HomeInfoHolderType.KEYWORD -> {
                HomeInfoKeywordItemViewHolder(parent, homeInfoClickHolder)
            }

            // Video height is width times 0.5625, a 16:9 ratio, so the 960 px example above gives
            // 540 px.
            HomeInfoHolderType.VIDEO ->
                HomeInfoVideoRecyclerViewHolder(
                    parent,
                    lifecycleRef,
                    width.times(0.5625f),
                    homeInfoClickHolder
                )

            HomeInfoHolderType.RECOMMEND_RECYCLERVIEW -> {
                HomeInfoRecommendRecyclerViewHolder(parent,homeInfoClickHolder)
            }

            HomeInfoHolderType.REC_AUTHOR_RECYCLERVIEW -> {
                HomeInfoRecAuthorRecyclerViewHolder(parent,homeInfoClickHolder)
            }

            HomeInfoHolderType.ORIGINAL_PRODUCT -> {
                HomeInfoOriginalProductItemViewHolder(parent, homeBgColor, homeInfoClickHolder)
            }

            HomeInfoHolderType.PROMOTION_VIDEO -> {
                HomeInfoPromotionVideoViewHolder(parent, homeInfoClickHolder)
            }

            HomeInfoHolderType.SPECIAL_CONTENT -> {
                HomeInfoSpecialContentViewHolder(parent, homeInfoClickHolder)
            }

            HomeInfoHolderType.ADVERTISEMENT -> {
                HomeInfoAdViewHolder(parent, lifecycleRef, AD_KEY)
            }

            else -> {
                HomeInfoEmptyItemViewHolder(parent.inflate(layout.home_info_empty_item_view_holder))
            }
        }
    }
}
