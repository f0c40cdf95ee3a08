/*
 * Binds the episode tab's top link button, giving it its texts and a white_alpha_50 color and
 * turning clicks into a callback with the bound item. The bgColor constructor value is not read in
 * this file.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeTopViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

class HomeEpisodeTopViewHolder(parent: ViewGroup, val bgColor: Int) : BaseDataBindingViewHolder<HomeEpisodeTopViewHolderBinding, HomeEpisodeViewData.EpisodeTop>(parent, R.layout.home_episode_top_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: HomeEpisodeViewData.EpisodeTop, position: Int) {
        // The cast throws if this holder is bound through any adapter other than
        // HomeEpisodeAdapter, so it must only be created by that adapter.
        val episodeAdapter = adapter as HomeEpisodeAdapter
        binding.episodeLinkButton.run {
            val fixedText = data.fixedText
            val replaceText = data.replaceText
            val ellipsizeText = data.ellipsizeText
            // Despite its name, this holds a string resource, not a color; the actual color is the
            // last argument below.
            val ellipsizeTextColor = context.resources.getString(R.string.contenthome_ep_tab_continue_without_episode_button)
            setEllipsizeColorText(fixedText, replaceText, ellipsizeText, ellipsizeTextColor, ContextCompat.getColor(context, R.color.white_alpha_50))
            // The listener is replaced on every bind so a recycled holder reports its current
            // item; if episodeLinkClickHolder is null the click does nothing.
            setOnClickListener {
                episodeAdapter.episodeLinkClickHolder?.onClick(data)
            }
        }
    }
}
