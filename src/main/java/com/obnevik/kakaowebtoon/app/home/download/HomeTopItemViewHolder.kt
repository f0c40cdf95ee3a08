/*
 * Holds the header cell of the download list, inflating its own layout and typed to TopInfo.
 */
package com.obnevik.kakaowebtoon.app.home.download

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeDownloadTopItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData

class HomeTopItemViewHolder(
    parent: ViewGroup
) : BaseDataBindingViewHolder<HomeDownloadTopItemViewHolderBinding, HomeEpisodeDownloadViewData.TopInfo>(
    parent, R.layout.home_download_top_item_view_holder,
) {
    /**
     * Binds nothing from TopInfo; the cell shows only what its layout declares.
     */
    override fun onBind(
        adapter: BaseAdapter,
        data: HomeEpisodeDownloadViewData.TopInfo,
        position: Int
    ) {
    }
}
