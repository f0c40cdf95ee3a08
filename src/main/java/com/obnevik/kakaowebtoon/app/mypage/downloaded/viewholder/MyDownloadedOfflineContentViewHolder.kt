/*
 * Binds one offline downloaded item in a grid and shifts it while the list scrolls. A full bind
 * reads edit mode from the owning MyDownloadedOfflineAdapter and treats any other adapter as not
 * editing. The adult badge shows only in Korea. Edit mode removes the 56dp extra height of a
 * ScrollableConstraintLayout root. Scroll callbacks stagger items by grid column.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedItemContentOfflineViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedOfflineAdapter
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.util.dpToPxFloat

import kotlin.math.max
import kotlin.math.min

class MyDownloadedOfflineContentViewHolder(parent: ViewGroup,
                                           private val clickHolder: MyDownloadedClickHolder?
) : BaseDataBindingViewHolder<MyDownloadedItemContentOfflineViewBinding, MyDownloadedContentViewData>(
    parent, R.layout.my_downloaded_item_content_offline_view
), MyPageGridLayoutRecyclerView.HolderScrollListener {

    /**
     * Upper limit of the per-column offset step, 56dp in pixels.
     */
    private val maxDistance: Float = 56f.dpToPxFloat()

    override fun onBind(adapter: BaseAdapter, data: MyDownloadedContentViewData, position: Int) {
        val isEditMode = (adapter as? MyDownloadedOfflineAdapter)?.isEditMode == true
        binding.isAdult = data.isAdult && KWRegion.isKorea()
        binding.data = data
        binding.position = position
        binding.isSelected = data.isSelected
        binding.isEditMode = isEditMode
        binding.clickHolder = clickHolder
        setEditMode(isEditMode)
    }

    /**
     * Payload bind refreshes only data and selection; position, adult flag and edit mode keep
     * their last full-bind values.
     */
    override fun onBind(data: MyDownloadedContentViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.isSelected = data.isSelected
    }

    private fun setEditMode(isEditMode: Boolean) {
        (itemView as? ScrollableConstraintLayout)?.apply {
            if (isEditMode) {
                setExtraHeight(0f)
            } else {
                setExtraHeight(56.dpToPxFloat())
            }
        }
    }

    /**
     * The offset grows with the column. A distance of 60px gives a step of 40px, so column 2 moves
     * 80px. The step is clamped to 0..maxDistance, so a negative distance gives 0. Columns past 3
     * keep their current translation.
     */
    override fun onScrolled(position: Int, dy: Int, distance: Float) {
        // Assumes a GridLayoutManager; any other layout params make this cast throw.
        val layoutParams = itemView.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        val translationValue = max(0f, min(distance / 1.5f, maxDistance))
        when (spanIndex) {
            0 -> itemView.translationY = 0f
            1 -> itemView.translationY = translationValue
            2 -> itemView.translationY = translationValue * 2f
            3 -> itemView.translationY = translationValue * 3f
        }
    }
}
