/*
 * Binds a notice row of the home episode list, showing the notice title, or an empty string when
 * it is null. A tap on the notice layout passes the notice's contentId to the
 * HomeEpisodeClickHolder.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeNoticeInfoViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeEpisodeClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

class HomeEpisodeNoticeInfoViewHolder(parent: ViewGroup, private val episodeClickHolder: HomeEpisodeClickHolder) :
    BaseDataBindingViewHolder<HomeEpisodeNoticeInfoViewHolderBinding, HomeEpisodeViewData.NoticeInfo>(parent, R.layout.home_episode_notice_info_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: HomeEpisodeViewData.NoticeInfo, position: Int) {
        binding.noticeTitleTextView.let {
            it.text = data.title ?: ""
        }

        // The listener is replaced on every bind, so a reused holder reports the contentId of the
        // row it currently shows.
        binding.noticeLayout.setOnClickListener {
            episodeClickHolder.onEpisodeNoticeClick(data.contentId)
        }
    }
}
