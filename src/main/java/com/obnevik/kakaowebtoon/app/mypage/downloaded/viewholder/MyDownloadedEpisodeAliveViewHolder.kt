/*
 * Binds an "alive" row in the downloaded-episode detail list, and makes it span every column when
 * the list uses a staggered grid. Each full bind derives the edit mode from the adapter and the
 * expired flag from the expiry date. A payload bind refreshes only the data and the selection.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEpisodeAliveViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedDetailAdapter
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEpisodeClickHolder
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedAliveViewData

class MyDownloadedEpisodeAliveViewHolder(parent: ViewGroup, private val clickHolder: MyDownloadedEpisodeClickHolder
) : BaseDataBindingViewHolder<MyDownloadedEpisodeAliveViewHolderBinding, MyDownloadedAliveViewData>(parent, R.layout.my_downloaded_episode_alive_view_holder){

    /**
     * The layout params are cast with as?, so the full-span setting applies only when they are
     * already StaggeredGridLayoutManager params at construction. Otherwise nothing changes.
     */
    init {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            isFullSpan = true
        }
    }

    override fun onBind(adapter : BaseAdapter, data: MyDownloadedAliveViewData, position: Int) {
        // A soft cast: with any other adapter, isEditMode below comes out false.
        val downloadedAdapter = adapter as? MyDownloadedDetailAdapter
        val isEditMode = downloadedAdapter?.isEditMode == true

        binding.data = data
        binding.position = position
        binding.isSelected = data.isSelected
        binding.isEditMode = isEditMode
        binding.clickHolder = clickHolder
        // Recomputed on every full bind from the expiry date. A row can turn expired on its next
        // full rebind without any change to its data.
        binding.isExpired = KWDate.isPastDay(data.expireDate)

        // The layout must provide selectView, because the !! throws if the binding has none.
        binding.selectView!!.visibility = if (isEditMode) View.VISIBLE else View.GONE
    }

    /**
     * The edit mode and the expired flag are not recomputed here, so they stay as the last full
     * bind set them.
     */
    override fun onBind(data: MyDownloadedAliveViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.isSelected = data.isSelected
    }
}
