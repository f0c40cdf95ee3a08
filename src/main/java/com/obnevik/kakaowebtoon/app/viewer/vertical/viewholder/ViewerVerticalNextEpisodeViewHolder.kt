/*
 * Fills the next-episode teaser: a title string, a WebP thumbnail, click handling and a row of
 * status tags. A tap forwards both the current and the next episode id to the optional click
 * holder. The tag row is shown only when at least one of six flags is set. Individual tags are
 * updated only while the row is visible.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalNextEpisodeViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerVerticalNextEpisodeViewHolder(parent: ViewGroup, private val clickHolder: ViewerVerticalClickHolder?) :
    BaseDataBindingViewHolder<ViewerVerticalNextEpisodeViewHolderBinding, ViewerWebtoonViewData.NextEpisode>(parent, R.layout.viewer_vertical_next_episode_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.NextEpisode, id: Int) {
        binding.let {
            val viewerVerticalNextEpisodeViewHolderBinding = it
            // The listener captures this bind's data, and rebinding replaces it with fresh ids;
            // with a null clickHolder the tap does nothing.
            viewerVerticalNextEpisodeViewHolderBinding.nextEpisodeLayout.setOnClickListener {
                clickHolder?.onNextEpisodeClick(data.episodeId,data.nextEpisodeId)
            }

            viewerVerticalNextEpisodeViewHolderBinding.moreEpisodeTitleTextView.text = viewerVerticalNextEpisodeViewHolderBinding.root.context.getString(
                string.viewer_end_next_button_v4 ,data.nextEpTitle)

            ImageManager.getInstance().loadImageIntoImageView(data.nextEpThumbnailImageUrl, viewerVerticalNextEpisodeViewHolderBinding.moreEpisodeImageView, ImageManager.Type.WEBP, isCrossFade = false)

            // VISIBLE if any of isFree, isGidamoo, isWaitingGidamoo, isRental, isPossession or
            // hasRegDate is true; GONE only when all six are false.
            viewerVerticalNextEpisodeViewHolderBinding.tagFlow.visibility = when {
                data.isFree || data.isGidamoo || data.isWaitingGidamoo || data.isRental || data.isPossession || data.hasRegDate ->{
                    View.VISIBLE
                }
                else ->{
                    View.GONE
                }
            }

            // When the row is GONE, the child tags keep their old state. They stay hidden under
            // the gone parent and are reset on the next bind that shows the row.
            if(viewerVerticalNextEpisodeViewHolderBinding.tagFlow.visibility == View.VISIBLE){
                viewerVerticalNextEpisodeViewHolderBinding.tagFreeView.visibility =
                    if(data.isFree) View.VISIBLE else View.GONE

                viewerVerticalNextEpisodeViewHolderBinding.tagGidamuView.visibility =
                    if(data.isGidamoo) View.VISIBLE else View.GONE

                viewerVerticalNextEpisodeViewHolderBinding.tagWaitingGidamuView.visibility =
                    if(data.isWaitingGidamoo) View.VISIBLE else View.GONE

                // A single red tag serves both rental and possession, and rental takes precedence:
                // with isRental=true and isPossession=true, it shows badge_rent.
                viewerVerticalNextEpisodeViewHolderBinding.tagRedView.visibility =
                    if(data.isRental || data.isPossession) View.VISIBLE else View.GONE
                if (data.isRental) viewerVerticalNextEpisodeViewHolderBinding.tagRedView.setText(string.badge_rent)
                else if (data.isPossession) viewerVerticalNextEpisodeViewHolderBinding.tagRedView.setText(string.badge_possess)
                else viewerVerticalNextEpisodeViewHolderBinding.tagRedView.text = null

                // regDate is assigned even when hasRegDate is false; in that case the view is
                // GONE, so the text is not seen.
                viewerVerticalNextEpisodeViewHolderBinding.regDateTextView.text = data.regDate
                viewerVerticalNextEpisodeViewHolderBinding.regDateTextView.visibility =
                        when{
                            data.hasRegDate ->{
                                View.VISIBLE
                            }
                            else ->{
                                View.GONE
                            }
                        }
            }


        }
    }

}
