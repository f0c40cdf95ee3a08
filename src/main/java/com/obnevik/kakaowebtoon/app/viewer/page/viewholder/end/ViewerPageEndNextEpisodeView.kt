/*
 * Fills the next-episode card: a tap sends both the current and the next episode ids to the click
 * holder, and the title and WEBP thumbnail are set. A tag row shows free, gidamoo,
 * waiting-gidamoo, rent or possess, and date tags. The row is visible when at least one flag is
 * set, and its child tags are updated only then, so a rebind with no flags hides the row and
 * leaves its children as they were.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.jalvania.kakaowebtoon.databinding.ViewerPageEndNextEpisodeViewBinding
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerPageEndNextEpisodeView(parent: ViewGroup, val clickHolder: ViewerPageEndClickHolder) : FrameLayout(parent.context), ViewerPageEndView {
    val binding = ViewerPageEndNextEpisodeViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun onBind(nextEp: ViewerWebtoonViewData.NextEpisode) {
        binding.run {
            nextEpisodeLayout.setOnClickListener {
                clickHolder.onNextEpisodeClick(nextEp.episodeId, nextEp.nextEpisodeId)
            }
            moreEpisodeTitleTextView.text = root.context.getString(R.string.viewer_end_next_button_v4, nextEp.nextEpTitle)
            // The thumbnail may be served from the memory cache, since skipMemoryCache is false.
            ImageManager.getInstance()
                .loadImageIntoImageView(
                    imageUrl = nextEp.nextEpThumbnailImageUrl,
                    imageView = moreEpisodeImageView,
                    type = ImageManager.Type.WEBP,
                    skipMemoryCache = false
                )
        }
        binding.tagFlow.apply {
            visibility = if (nextEp.isFree || nextEp.isGidamoo || nextEp.isWaitingGidamoo ||
                nextEp.isRental || nextEp.isPossession || nextEp.hasRegDate) View.VISIBLE else View.GONE
        }

        binding.tagFlow.run {
            // This reads the visibility set just above, so the block runs exactly when one of the
            // six flags is true.
            if (visibility == View.VISIBLE) {
                binding.tagFreeView.visibility = if (nextEp.isFree) View.VISIBLE else View.GONE
                binding.tagGidamuView.visibility = if (nextEp.isGidamoo) View.VISIBLE else View.GONE
                binding.tagWaitingGidamuView.visibility = if (nextEp.isWaitingGidamoo) View.VISIBLE else View.GONE
                binding.tagRedView.run {
                    visibility = if (nextEp.isRental || nextEp.isPossession) View.VISIBLE else View.GONE
                    // A rental takes the rent label even when possession is also set. With neither
                    // flag, the text is cleared while the tag is GONE.
                    when {
                        nextEp.isRental -> setText(R.string.badge_rent)
                        nextEp.isPossession -> setText(R.string.badge_possess)
                        else -> text = null
                    }

                }
                binding.regDateTextView.run {
                    text = nextEp.regDate
                    visibility = if(nextEp.hasRegDate) View.VISIBLE else View.GONE
                }
            }

        }

    }

    override fun onDestroyView() {
        binding.unbind()
    }

}
