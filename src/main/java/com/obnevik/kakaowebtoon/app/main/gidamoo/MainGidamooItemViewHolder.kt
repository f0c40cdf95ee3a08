/*
 * Binds one wait-free title row from MainGidamooViewData.GidamooData. It sets the data-binding
 * variable, loads both images as WebP through the shared ImageManager, and fills in the text,
 * badges and adult mark. Taps reach the click holder of the owning MainGidamooAdapter, while
 * impressions on attach go to the holder passed to the constructor. onRecycled clears the two
 * image loads that onBind starts.
 */
package com.obnevik.kakaowebtoon.app.main.gidamoo

import android.view.ViewGroup

import androidx.core.view.isVisible

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGidamooItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * One wait-free title in the list form: background, character, title image, one-line description
 * and artists. A tap goes through the adapter's click holder.
 */
class MainGidamooItemViewHolder(
    parent: ViewGroup,
    val clickHolder: MainGidamooClickHolder?
) : BaseDataBindingViewHolder<MainGidamooItemViewHolderBinding, ViewData>(parent, R.layout.main_gidamoo_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int, isExposed: Boolean) {
        // Any other ViewData leaves the row showing whatever it showed before.
        if (data !is MainGidamooViewData.GidamooData) {
            return
        }

        binding.setData(data)

        // The adapter must be a MainGidamooAdapter; any other adapter makes this cast throw.
        val gidamooAdapter = adapter as MainGidamooAdapter
        val imageManager = ImageManager.getInstance()

        imageManager.loadImageIntoImageView(data.backgroundImageUrl, binding.backgroundImageView, ImageManager.Type.WEBP)
        imageManager.loadImageIntoImageView(data.titleImageUrl, binding.titleImageView, ImageManager.Type.WEBP)
        // The color shows behind the background image, for instance while the image is still
        // loading.
        binding.backgroundImageView.setBackgroundColor(data.backgroundColor)
        binding.descriptionTextView.text = data.description
        binding.artistTextView.text = data.artistsName
        binding.badgeListView.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(binding.badgeListView.context, data.badgeTypeList))
        binding.adultBadgeView.isVisible = data.isAdultBadgeVisible

        // The listener is set again on each bind so that it captures this bind's data.
        binding.root.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                gidamooAdapter.clickHolder?.onClick(this, data)
            }
        }
    }

    override fun onRecycled() {
        val imageManager = ImageManager.getInstance()
        imageManager.clear(binding.titleImageView)
        imageManager.clear(binding.backgroundImageView)
    }

    /**
     * Reports binding.data, so after a skipped bind this is the last GidamooData set, or null if
     * none was set.
     */
    override fun onViewAttachedToWindow() {
        clickHolder?.onViewImp(this, binding.data)
    }
}
