/*
 * Renders a horizontal content card from a CommonContentViewHolderData into a
 * CommonContentItemViewBinding. It loads three WEBP images, paints the background colour and a
 * bottom-to-top gradient that fades that colour from opaque to transparent, and fills the top and
 * bottom badge lists. bindData is a member extension on the binding, so it can be called only
 * where this holder is in scope, such as inside a subclass. It records the binding it filled, and
 * onRecycled uses that record to empty and clear the three image views.
 */
package com.obnevik.kakaowebtoon.app.viewholder

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

open class CommonContentHorizontalItemViewHolder(parent: ViewGroup, @LayoutRes resId: Int = R.layout.common_content_horizontal_item_view_holder) :
    BaseViewHolder<ViewData>(parent, resId) {
    /**
     * onRecycled 에서 간편한 binding recycle을 위한 변수
     */
    private var bindingLayout: CommonContentItemViewBinding? = null
    /**
     * The !! makes construction fail at once if binding the item view yields null.
     */
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!

    override fun onRecycled() {
        super.onRecycled()
        // Skipped until bindData has run at least once.
        bindingLayout?.also { recycledImage(it) }
    }

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        throw WebtoonException("Need to override this function")
    }

    private fun recycledImage(binding: CommonContentItemViewBinding) {
        binding.run {
            titleImageView.setImageResource(0)
            thumbnailImageView.setImageResource(0)
            backgroundImageView.setImageResource(0)

            // Inside with(ImageManager), instance is ImageManager.instance, the same object
            // bindData loads images through.
            with(ImageManager) {
                instance.clear(titleImageView)
                instance.clear(thumbnailImageView)
                instance.clear(backgroundImageView)
            }
        }
    }

    fun CommonContentItemViewBinding.bindData(
        pagerView: RecyclerView?,
        pagerPosition: Int,
        data: CommonContentViewHolderData,
        isPreview: Boolean = false,
    ) {
        // Stored first so that a later onRecycled clears these same image views.
        this@CommonContentHorizontalItemViewHolder.bindingLayout = this

        // 타이틀 이미지 로드 후 썸네일, 배경 이미지 로드
        val loadImage: (Drawable?) -> Unit = {
            ImageManager.instance.loadImageIntoImageView(
                imageUrl = data.characterImageUrl,
                imageView = thumbnailImageView,
                type = ImageManager.Type.WEBP
            )
            ImageManager.instance.loadImageIntoImageView(
                imageUrl = data.bgImageUrl,
                imageView = backgroundImageView,
                type = ImageManager.Type.WEBP
            )
        }
        // The thumbnail and background load only after the title request ends, through loadImage
        // given as both the success and the failure callback.
        ImageManager.instance.loadImageIntoImageView(
            imageUrl = data.titleImageUrl,
            imageView = titleImageView,
            type = ImageManager.Type.WEBP,
            onResourceLoaded = loadImage,
            onLoadFailed = loadImage
        )

        // 배경 색상 세팅
        backgroundImageView.setBackgroundColor(data.bgColor)

        // 그라디언트 세팅
        gradientView.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                ColorUtils.setAlphaComponent(data.bgColor, 0xFF),
                ColorUtils.setAlphaComponent(data.bgColor, 0xE6),
                ColorUtils.setAlphaComponent(data.bgColor, 0x7F),
                ColorUtils.setAlphaComponent(data.bgColor, 0x00)
            )
        )

        // 상단 뱃지 세팅
        topBadgeTextListView.apply {
            // In preview mode the top badge list is left as it was. Its visibility is never
            // changed here, unlike the bottom list.
            if (!isPreview) setBadgeTypeList(
                BadgeUtils.convertViewDataToBadgeType(context, data.topBadgeTypeList)
            )
        }

        // 하단 뱃지 세팅
        bottomBadgeTextListView.apply {
            // Hidden when the bottom list is null or empty or in preview mode, without clearing
            // badge types set by an earlier bind.
            if (data.bottomBadgeTypeList.isNullOrEmpty() || isPreview)
                visibility = View.GONE
            else {
                setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(context, data.bottomBadgeTypeList))
                visibility = View.VISIBLE
            }
        }
    }

}
