package com.obnevik.kakaowebtoon.app.main.recommend

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainRecommendItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData
import com.obnevik.kakaowebtoon.util.UiUtils

import java.lang.ref.WeakReference

/**
 * One recommend card: background, title image, decoration, one-line description and badges,
 * framed by the left and right background shapes that open when the card leads into its screen.
 */
class RecommendItemViewHolder(
    parent: ViewGroup,
    private val lifecycleRef: WeakReference<Lifecycle>,
    private val clickHolder: RecommendClickHolder?
) : BaseDataBindingViewHolder<MainRecommendItemViewHolderBinding, MainRecommendViewData>(parent, R.layout.main_recommend_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: MainRecommendViewData, position: Int, isExposed: Boolean) {
        val recommendData = data as? MainRecommendViewData.RecommendData ?: return
        binding.setData(recommendData)
        binding.setPosition(position)

        val imageManager = ImageManager.getInstance()
        binding.bgImageView.setBackgroundColor(recommendData.bgColor)
        imageManager.loadImageIntoImageView(recommendData.bgImageUrl, binding.bgImageView, ImageManager.Type.WEBP)
        imageManager.loadImageIntoImageView(recommendData.titleImageUrl, binding.titleImageView, ImageManager.Type.WEBP)
        binding.decoImageView.isVisible = !recommendData.decoImageUrl.isNullOrEmpty()
        if (!recommendData.decoImageUrl.isNullOrEmpty()) {
            imageManager.loadImageIntoImageView(recommendData.decoImageUrl, binding.decoImageView, ImageManager.Type.WEBP)
        }
        binding.descTextView.text = recommendData.description
        binding.badgeListView.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(binding.badgeListView.context, recommendData.badgeTypeList))
        binding.soundButton.isVisible = !recommendData.promotionVideoUrl.isNullOrEmpty()

        binding.root.setOnClickListener {
            if (UiUtils.checkDoubleClick()) return@setOnClickListener
            // Cards are not opened while the screen is not at least started.
            if (lifecycleRef.get()?.currentState?.isAtLeast(Lifecycle.State.STARTED) == false) return@setOnClickListener
            clickHolder?.onClick(this, recommendData)
        }
    }

    override fun onViewAttachedToWindow() {
        clickHolder?.onViewImp(this, binding.data)
    }

    override fun onRecycled() {
        val imageManager = ImageManager.getInstance()
        imageManager.clear(binding.bgImageView)
        imageManager.clear(binding.titleImageView)
        imageManager.clear(binding.decoImageView)
        binding.characterView.recycled()
    }

    /**
     * The card's entrance: at offset 1 the frame halves stand frameTransX apart and the content is
     * clear; at 0 the card is at rest.
     */
    fun contentShowTransition(offset: Float, frameTransX: Float) {
        binding.leftBgView.translationX = -offset * frameTransX
        binding.rightBgView.translationX = offset * frameTransX
        binding.recommendContainerLayout?.alpha = 1f - offset
    }

    /**
     * Opens the frame around the card while it turns into the next screen: value 0 is closed,
     * 1 fully open (each half moved by diameter and its outline gone).
     */
    fun openFrameForTransition(value: Float, diameter: Float) {
        binding.leftBgView.translationX = -value * diameter
        binding.rightBgView.translationX = value * diameter
        binding.leftOutlineView?.alpha = 1f - value
        binding.rightOutlineView?.alpha = 1f - value
    }

    /**
     * The four corners (x, y pairs: top-left, top-right, bottom-right, bottom-left) of the window
     * through which the card's image shows during the transition, in the image's coordinates. At
     * p 0 it is the card's frame (inset by frameTransX, from upPosition to downPosition); at p 1
     * the whole image.
     */
    fun getDiagonalPathNodes(p: Float, upPosition: Float, downPosition: Float, frameTransX: Float): FloatArray {
        val width = binding.bgImageView.width.toFloat()
        val height = binding.bgImageView.height.toFloat()
        val rest = 1f - p
        val left = frameTransX * rest
        val right = width - frameTransX * rest
        val top = upPosition * rest
        val bottom = height - (height - downPosition).coerceAtLeast(0f) * rest
        return floatArrayOf(left, top, right, top, right, bottom, left, bottom)
    }
}
