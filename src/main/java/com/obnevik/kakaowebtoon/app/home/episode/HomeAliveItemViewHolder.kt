/*
 * Binds one AliveInfo row of the home episode list. It sizes the image area from its width, loads
 * gifImageUrl into gifImageView with the thumbnail URL as the preload, and sets the title. Taps
 * are reported through the owning HomeEpisodeAdapter's click holder.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeAliveItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

class HomeAliveItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_alive_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // The cast throws ClassCastException if the adapter hands this holder any other ViewData
        // type.
        onBind(adapter, (data as HomeEpisodeViewData.AliveInfo), position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeEpisodeViewData.AliveInfo, position: Int) {
        // This holder only works inside HomeEpisodeAdapter, because the click handler is taken
        // from it.
        val thisAdapter = adapter as HomeEpisodeAdapter
        (binding as HomeAliveItemViewHolderBinding).run {
            ConstraintSet().run {
                clone(aliveLayout)
                val rateW = 353
                val rateH = 76
                // The "H," prefix makes the height follow the width: a 706 px wide layout gets 706
                // × 76 / 353 = 152 px of height.
                setDimensionRatio(aliveImageLayout.id, "H,$rateW:$rateH")
                applyTo(aliveLayout)
            }

            ImageManager.getInstance().loadImageIntoImageView(
                imageUrl = data.gifImageUrl,
                imageView = gifImageView,
                type = ImageManager.Type.NONE,
                preloadImageUrl = data.thumbnailImageUrl,
            )

            aliveTitleTextView.text = data.title
            root.setOnClickListener {
                thisAdapter.episodeClickHolder.onAliveClick(data)
            }
        }
    }
}
