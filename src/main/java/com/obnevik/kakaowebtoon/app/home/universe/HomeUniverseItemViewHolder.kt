/*
 * Binds one universe entry to a list card. It sets the title texts, fixed margins on phones, a
 * strip of images taken from the entry's content list, and click and impression callbacks to an
 * optional UniverseClickHolder. onBind fills the card only when the adapter is a
 * HomeUniverseAdapter. onViewAttachedToWindow reports an impression with whatever data the binding
 * last received. onRecycled stops the strip's loop animation and clears its load listener, undoing
 * what onBind set up.
 */
package com.obnevik.kakaowebtoon.app.home.universe

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeUniverseItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.customview.layout.RectImageListView
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin

class HomeUniverseItemViewHolder(
    parent: ViewGroup,
    val universeClickHolder: UniverseClickHolder? = null
) : BaseDataBindingViewHolder<HomeUniverseItemViewHolderBinding, HomeWebtoonViewData.UniverseInfo>(
    parent, R.layout.home_universe_item_view_holder
) {
    override fun onBind(adapter: BaseAdapter, data: HomeWebtoonViewData.UniverseInfo, position: Int) {
        super.onBind(adapter, data, position)
        // For any other adapter type, binding stops here, so the card keeps whatever data it was
        // bound with before.
        val universeAdapter = adapter as? HomeUniverseAdapter ?: return
        binding.data = data
        // Only phones get these fixed dp margins; on tablets the margins from the layout file stay
        // in place.
        if (!UiUtils.isTablet(AppContextHolder.context)) {
            val sideMargin = 20.dpToPx()// phone side margin
            binding.labelTextView.margin(sideMargin, 64.dpToPx(), 0, 0)
            binding.title1TextView.margin(sideMargin, 12.dpToPx(), sideMargin, 0)
            binding.title2TextView.margin(sideMargin, 2.dpToPx(), sideMargin, 0)
        }
        binding.title1TextView.setEllipsizeText(data.title1, data.titleReplaceForm, data.contentTitle)
        binding.title2TextView.apply {
            // An empty or null second title is hidden, so only title1 shows.
            visibility = if (data.title2.isNullOrEmpty()) View.GONE else View.VISIBLE
            setEllipsizeText(data.title2, data.titleReplaceForm, data.contentTitle)
        }
        // Only the card at list position 0 shows the explore text.
        binding.exploreTextView.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.imageListView.apply {
            setImageLoadListener(object : RectImageListView.ImageLoadListener {
                override fun onRequestLoadImage(imageView: ImageView, imageUrl: String) {
                    ImageManager.getInstance().loadImageIntoImageView(imageUrl, imageView, ImageManager.Type.WEBP)
                }
            })
            // Entries without a seoId are dropped before both lists are built, so image i and
            // colour i come from the same entry. A missing image URL becomes an empty string
            // instead of removing the entry.
            data.universeContentList.filter { !it.seoId.isNullOrEmpty() }.let { list ->
                val imageList: List<String>
                // only the first item shows every image; the others show at most 10
                if (position == 0) {
                    imageList = list.map { it.universeImageUrl ?: "" }
                } else {
                    val sourceList = list.map { it.universeImageUrl ?: "" }
                    // For example, 14 filtered entries at position 3 give the first 10 URLs, while
                    // 14 entries at position 0 give all 14.
                    imageList = if (sourceList.size <= 10) sourceList else sourceList.subList(0, 10)
                }
                val colorList: List<Int> = list.map { it.backgroundColor }
                setImageUrlList(imageList, colorList)
            }
            setOnClickListener { universeClickHolder?.onClick(this@HomeUniverseItemViewHolder, data) }
            // The loop animation starts only when the adapter's flag is set; onRecycled stops it
            // again.
            if (universeAdapter.isAnimationStartOnBind) {
                startLoopAnimation()
            }
        }
    }

    override fun onViewAttachedToWindow() {
        // binding.data stays null until onBind has assigned it, so no impression is reported for a
        // card that was never bound.
        binding.data?.also { universeClickHolder?.onViewImp(this, it) }
    }

    override fun onRecycled() {
        super.onRecycled()
        binding.imageListView.run {
            stopLoopAnimation()
            setImageLoadListener(null)
        }
    }

}
