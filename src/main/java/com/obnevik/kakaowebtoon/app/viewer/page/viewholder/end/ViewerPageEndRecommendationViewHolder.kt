/*
 * Fills three fixed recommendation slots at the end of an episode, each with a cover, character
 * and title image loaded as WebP. The first three contents map to the slots in order; any extra
 * contents are ignored, and a null list leaves every slot unbound. Tapping a slot's cover passes
 * its content id to the click holder.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndRecommendationViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerPageEndRecommendationViewHolder(parent: ViewGroup,
                                            private val clickHolder: ViewerPageEndClickHolder)
    : BaseDataBindingViewHolder<ViewerPageEndRecommendationViewHolderBinding, ViewerWebtoonViewData.MostSimilarRecommendation>(parent, R.layout.viewer_page_end_recommendation_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.MostSimilarRecommendation, position: Int) {
        with(binding) {
            data.contents?.run {
                // getOrNull yields null past the list's end, for example for slots two and three
                // of a one-item list, and setImage then does nothing.
                this.getOrNull(0).run {
                    setImage(this, recommendFirstImageView, recommendFirstCharacterImageView, recommendFirstTitleImageView)
                }
                this.getOrNull(1).run {
                    setImage(this, recommendSecondImageView, recommendSecondCharacterImageView, recommendSecondTitleImageView)
                }
                this.getOrNull(2).run {
                    setImage(this, recommendThirdImageView, recommendThirdCharacterImageView, recommendThirdTitleImageView)
                }
            }

        }
    }

    private fun setImage(recommend: ViewerWebtoonViewData.MostSimilarRecommendation.Content?, imageView: ImageView,
                         characterImageView: ImageView, titleImageView: ImageView) {
        // A null entry leaves the slot's views untouched.
        if (recommend != null) {
            with(imageView) {
                // Only the cover image is clickable; the character and title images get no
                // listener.
                setOnClickListener(View.OnClickListener { v ->
                    clickHolder.recommendClick(recommend.contentId)
                })
                // Empty URLs are skipped, so the view keeps whatever it already shows.
                if (recommend.imageUrl.isNotEmpty()) {
                    loadImageWebp(imageView, recommend.imageUrl)
                }
            }
            with(characterImageView) {
                if (recommend.characterImageUrl.isNotEmpty()) {
                    loadImageWebp(this, recommend.characterImageUrl)
                }
            }
            with(titleImageView) {
                if (recommend.titleImageUrl.isNotEmpty()) {
                    loadImageWebp(this, recommend.titleImageUrl)
                }
            }
        }
    }
}
