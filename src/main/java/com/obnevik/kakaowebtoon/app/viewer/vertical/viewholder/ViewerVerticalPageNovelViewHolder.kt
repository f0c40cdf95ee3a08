/*
 * Binds a page-novel promotion card. It hands the item to the layout binding, paints a fade from
 * the item's backgroundColor, toggles the service and connect badges, and forwards taps with
 * linkUrl. Each attach to the window reports an impression to the click holder, so impressions
 * follow attaches, not binds.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalPageNovelViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerVerticalPageNovelViewHolder(parent: ViewGroup, private val clickHolder: ViewerVerticalClickHolder?) :
    BaseDataBindingViewHolder<ViewerVerticalPageNovelViewHolderBinding, ViewerWebtoonViewData.PageNovel>(parent, R.layout.viewer_vertical_page_novel_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.PageNovel, id: Int) {
        binding.let {
            val viewerVerticalPageNovelViewHolderBinding = it
            viewerVerticalPageNovelViewHolderBinding.data = data

            viewerVerticalPageNovelViewHolderBinding.productContentLayout.setOnClickListener {
                // A null linkUrl is sent as an empty string, so pageNovelClick always gets a
                // non-null argument.
                clickHolder?.pageNovelClick(data.linkUrl?:"")
            }

            // With BOTTOM_TOP, the first color sits at the bottom. Only alpha is replaced, keeping
            // the RGB: 255, 230, then (255f*0.5f)=127.5 truncated to 127, then 0. The result is
            // opaque at the bottom fading to transparent at the top.
            viewerVerticalPageNovelViewHolderBinding.gradientView.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    ColorUtils.setAlphaComponent(data.backgroundColor, 255),
                    ColorUtils.setAlphaComponent(data.backgroundColor, 230),
                    ColorUtils.setAlphaComponent(data.backgroundColor, (255f * 0.5f).toInt()),
                    ColorUtils.setAlphaComponent(data.backgroundColor, 0)
                )
            )

            viewerVerticalPageNovelViewHolderBinding.serviceImageView.visibility = if (data.isServiceVisible) View.VISIBLE else View.GONE
            viewerVerticalPageNovelViewHolderBinding.connectBadgeView.visibility = if (data.isConnectVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * This runs on every attach, so scrolling the card away and back reports the impression again.
     */
    override fun onViewAttachedToWindow() {
        clickHolder?.let {
            it.onPageNovelViewImp()
        }
    }
}
