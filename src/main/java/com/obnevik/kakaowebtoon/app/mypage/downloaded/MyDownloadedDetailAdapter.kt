/*
 * Supplies the downloaded-episode grid adapter, which creates one of two episode row kinds.
 * Regular episode rows get a thumbnail height derived once from the grid width and the span count,
 * so every thumbnail in the grid shares one height.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder.MyDownloadedEpisodeAliveViewHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder.MyDownloadedEpisodeViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class MyDownloadedDetailAdapter(private val clickHolder: MyDownloadedEpisodeClickHolder, private val spanCount: Int) : BaseAdapter() {

    private var imageHeight = 0
    var isEditMode = false

    override fun onCreateVH(parent: ViewGroup, type: Int): BaseViewHolder<*> {
        val holder = if (getEnumValues<MyDownloadedDetailViewHolderType>()[type] == MyDownloadedDetailViewHolderType.ALIVE) {
            MyDownloadedEpisodeAliveViewHolder(parent, clickHolder = clickHolder)
        } else {
            MyDownloadedEpisodeViewHolder(parent, clickHolder = clickHolder).apply {
                if (imageHeight == 0) {
                    // Integer division happens before scaling. For example, width 1080, padding 16
                    // and 16, span 3 gives 1048 / 3 = 349, times 0.64 = 223. If the parent is
                    // still unmeasured, the result is 0 and is computed again for the next holder.
                    imageHeight = ((parent.measuredWidth - parent.paddingStart - parent.paddingEnd) / spanCount * 0.64).toInt()
                }
                this.binding.contentImageView.layoutParams.height = imageHeight
            }
        }
        return holder
    }
}
