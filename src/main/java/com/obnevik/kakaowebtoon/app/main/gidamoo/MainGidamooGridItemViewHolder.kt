/*
 * Binds one grid item of the gidamoo list, loading its title, thumbnail and background images and
 * setting its badges and click handling. It then fades parts of the item as the list scrolls.
 * Binding relies on the adapter being a MainGidamooAdapter, whose recycler view reference and
 * click holder it reads. Impressions go to the constructor's click holder when the view is
 * attached.
 */
package com.obnevik.kakaowebtoon.app.main.gidamoo

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ScrollHelperRecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainNowhotNormalItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class MainGidamooGridItemViewHolder(
    parent: ViewGroup,
    val clickHolder: MainGidamooClickHolder?
) : BaseDataBindingViewHolder<MainNowhotNormalItemViewHolderBinding, ViewData>(parent, R.layout.main_nowhot_normal_item_view_holder), ScrollHelperRecyclerView.HolderScrollListener {

    /**
     * Pixel distance used as the denominator of every alpha ramp in onScrolled.
     */
    val alphaGuideLineTop = parent.context.resources.getDimensionPixelSize(EnvR.dimen.main_header_alpha_guide_line)

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int, isExposed: Boolean) {
        // Other view data types leave the holder unbound, with no images, badges or click listener
        // set.
        if (data !is MainGidamooViewData.GidamooData) {
            return
        }

        binding.setData(data)

        // Precondition: only a MainGidamooAdapter binds this holder, since its recycler view
        // reference and click holder are used below.
        val gidamooAdapter = adapter as MainGidamooAdapter
        val imageManager = ImageManager.getInstance()

        // Thumbnail and background loads start only once the title image finishes, whether it
        // loaded or failed, so the title is always requested first.
        imageManager.loadImageIntoImageView(data.titleImageGridTypeUrl, binding.titleImageView, ImageManager.Type.WEBP,
            onLoadFailed = {
                imageManager.loadImageIntoImageView(data.featuredCharacterImageB, binding.thumbnailImageView, ImageManager.Type.WEBP)
                imageManager.loadImageIntoImageView(data.backgroundImageUrl, binding.backgroundImageView, ImageManager.Type.WEBP)
            },
            onResourceLoaded = {
                imageManager.loadImageIntoImageView(data.featuredCharacterImageB, binding.thumbnailImageView, ImageManager.Type.WEBP)
                imageManager.loadImageIntoImageView(data.backgroundImageUrl, binding.backgroundImageView, ImageManager.Type.WEBP)
            }
        )
        binding.badgeListView.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(binding.badgeListView.context, data.badgeTypeList))
        binding.adultBadgeView.isVisible = data.isAdultBadgeVisible
        // The rank label stays hidden in this grid, though onScrolled still sets its alpha.
        binding.rankTextView.isVisible = false
        binding.gradientView.setBackgroundResource(R.drawable.bg_main_ranking_normal_gradient)

        binding.backgroundImageView.apply {
            // The background color shows while the background image is loading or if it never
            // loads.
            setBackgroundColor(data.backgroundColor)
            resetScroll(gidamooAdapter.recyclerViewRef.get(), position, 0.9f, 3)
        }

        binding.root.setOnClickListener {
            // Clicks that UiUtils reports as a double click are dropped. Single clicks go to the
            // adapter's click holder, not the constructor's.
            if (!UiUtils.checkDoubleClick()) {
                gidamooAdapter.clickHolder?.onClick(this, data)
            }
        }
    }

    override fun onRecycled() {
        val imageManager = ImageManager.getInstance()
        // Only the title and background image loads are cleared here.
        imageManager.clear(binding.titleImageView)
        imageManager.clear(binding.backgroundImageView)
    }

    // Fades the badges and title in while the item is within the header guide line area.
    override fun onScrolled(dx: Int, dy: Int, scrollY: Int, maxScrollY: Int, isRound: Boolean) {
        // With a 100 px guide line and a dy of 40, the badge alpha is 0.4. Past the guide line it
        // stays fully opaque.
        if (dy <= alphaGuideLineTop) {
            binding.badgeListView.alpha = dy.toFloat() / alphaGuideLineTop
        } else {
            binding.badgeListView.alpha = 1f
        }

        // Measures from the item's vertical center: a scrollY of 250 with a 400 px tall root gives
        // a headerScrollY of 50, so alpha is 0.5 for a 100 px guide line.
        val headerScrollY = scrollY - binding.root.height / 2

        if (headerScrollY <= alphaGuideLineTop) {
            val alpha = headerScrollY.toFloat() / alphaGuideLineTop
            binding.titleImageView.alpha = alpha
            binding.adultBadgeView.alpha = alpha
            binding.rankTextView.alpha = alpha
        } else {
            binding.titleImageView.alpha = 1f
            binding.adultBadgeView.alpha = 1f
            binding.rankTextView.alpha = 1f
        }
    }

    override fun onViewAttachedToWindow() {
        // Reports an impression on attach, passing null if the bound data is not GidamooData.
        clickHolder?.onViewImp(this, binding.data as? MainGidamooViewData.GidamooData)
    }
}
