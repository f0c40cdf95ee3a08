/*
 * Binds the filter row at the top of the episode list: it shows the total episode count, a
 * view-type button and a sort button, all read from a HomeEpisodeViewData.FilterInfo. Both buttons
 * only report clicks to the injected HomeEpisodeClickHolder and never change the row themselves,
 * so new labels appear only when the row is bound again with new FilterInfo data. The bottom
 * divider is hidden when KWRegion reports Korea.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import androidx.core.view.isGone
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeFilterInfoViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeEpisodeClickHolder
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel

class HomeEpisodeFilterInfoViewHolder(parent: ViewGroup, private val episodeClickHolder:HomeEpisodeClickHolder) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_episode_filter_info_view_holder) {
    /**
     * Any ViewData that is not a FilterInfo fails the cast with a ClassCastException before
     * binding starts.
     */
    override fun onBind(
        adapter: BaseAdapter,
        data: ViewData,
        position: Int
    ) = onBind(adapter, data as HomeEpisodeViewData.FilterInfo, position)

    fun onBind(
        adapter: BaseAdapter,
        data:HomeEpisodeViewData.FilterInfo,
        position: Int
    ){
        (binding as HomeEpisodeFilterInfoViewHolderBinding).run {
            // The count is appended after a space, so a total of 42 reads as the localized total
            // label, a space, then 42.
            totalCountTextView.text = root.context.getString(R.string.contenthome_total) + " " + data.episodeTotalCount

            // The button shows the layout the user would switch to: in Grid it offers the list
            // type, and in any other type it offers thumbnails.
            when(data.showType){
                HomeEpisodeShowType.Grid -> {
                    typeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_type, 0,
                        0, 0)
                    typeButton.setText(R.string.contenthome_ep_tab_type_list)
                }
                else -> {
                    typeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_grid_type, 0,
                        0, 0)
                    typeButton.setText(R.string.contenthome_ep_tab_type_thumbnail)
                }
            }

            typeButton.setOnClickListener {
                // Passes the opposite type, so Grid gives Linear and every other type gives Grid.
                episodeClickHolder.onFilterTypeClick(
                        if (data.showType == HomeEpisodeShowType.Grid ) HomeEpisodeShowType.Linear else HomeEpisodeShowType.Grid
                )
            }

            when {
                // NEWEST and DEFAULT share the "latest" label and icon, and every other sort type
                // gets the chronological label.
                data.sortType != HomeEpisodeViewModel.SortType.NEWEST && data.sortType != HomeEpisodeViewModel.SortType.DEFAULT -> {
                    sortButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_down_up, 0,
                        0, 0)
                    sortButton.setText(R.string.contenthome_ep_tab_order_chronological)
                }
                else -> {
                    sortButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_up_down, 0,
                        0, 0)
                    sortButton.setText(R.string.contenthome_ep_tab_order_latest)
                }
            }

            sortButton.setOnClickListener {
                // Unlike the type button, this passes the current sort type rather than the next
                // one, so the holder decides what the next order is.
                episodeClickHolder.onFilterSortClick(
                       data.sortType
                )
            }

            filterBottomLineView.isGone = KWRegion.isKorea()
        }
    }
}
