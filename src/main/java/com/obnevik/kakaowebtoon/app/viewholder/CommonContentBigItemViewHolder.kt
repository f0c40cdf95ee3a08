/*
 * Renders a large content card from a CommonContentBigViewHolderData into a
 * CommonContentBigItemViewBinding that the caller passes in. It loads three WEBP images, paints
 * the background colour and a bottom-to-top gradient that fades that colour from opaque to
 * transparent, and shows or hides the top badges and the sub-info text. onBind here only throws,
 * so rendering goes through bindData. bindData records the layout it filled, and onRecycled uses
 * that record to empty and clear the same three image views.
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
import com.jalvania.kakaowebtoon.databinding.CommonContentBigItemViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentBigViewHolderData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

open class CommonContentBigItemViewHolder(parent: ViewGroup, @LayoutRes resId: Int = R.layout.common_content_big_item_view_holder) :
    BaseViewHolder<ViewData>(parent, resId) {
    /**
     * onRecycled 에서 간편한 binding recycle을 위한 변수
     */
    private var bindingLayout: CommonContentBigItemViewBinding? = null
    /**
     * The JvmName renames the generated getter, which would otherwise have the same JVM signature
     * as the getBinding() function below. The !! makes construction fail at once if binding the
     * item view yields null.
     */
    @get:JvmName("bindingValue")
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!

    // Callers read the binding both as a property and in getter form.
    fun getBinding(): ViewDataBinding = binding

    override fun onRecycled() {
        super.onRecycled()
        // Runs only once bindData has stored a layout. The stored layout is replaced on each
        // bindData call, so recycling clears the last layout that was filled.
        bindingLayout?.also { recycledImage(it) }
    }

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        throw WebtoonException("Need to override this function")
    }

    /**
     * Empties each image view and then asks the image manager to clear it, so a recycled holder
     * does not keep the previous card's images.
     */
    private fun recycledImage(binding: CommonContentBigItemViewBinding) {
        binding.run {
            titleImageView.setImageResource(0)
            thumbnailImageView.setImageResource(0)
            backgroundImageView.setImageResource(0)

            ImageManager.getInstance().clear(titleImageView)
            ImageManager.getInstance().clear(thumbnailImageView)
            ImageManager.getInstance().clear(backgroundImageView)
        }
    }

    fun bindData(
        layout: CommonContentBigItemViewBinding,
        pagerView: RecyclerView?,
        pagerPosition: Int,
        data: CommonContentBigViewHolderData,
        isSkipTopBadges: Boolean = false
    ) = with(layout) {
        this@CommonContentBigItemViewHolder.bindingLayout = layout

        // 타이틀 이미지 로드 후 썸네일, 배경 이미지 로드
        val loadImage: (Drawable?) -> Unit = {
            ImageManager.getInstance().loadImageIntoImageView(
                imageUrl = data.characterImageUrl,
                imageView = thumbnailImageView,
                type = ImageManager.Type.WEBP
            )
            ImageManager.getInstance().loadImageIntoImageView(
                imageUrl = data.bgImageUrl,
                imageView = backgroundImageView,
                type = ImageManager.Type.WEBP
            )
        }
        // The title image loads first. loadImage is passed as both the success and the failure
        // callback, so the thumbnail and background start loading once the title request ends
        // either way. The drawable argument is ignored.
        ImageManager.getInstance().loadImageIntoImageView(
            imageUrl = data.titleImageUrl,
            imageView = titleImageView,
            type = ImageManager.Type.WEBP,
            onResourceLoaded = loadImage,
            onLoadFailed = loadImage
        )

        // 배경 색상 및 스크롤 세팅
        with(backgroundImageView) {
            // The solid colour is the view's background, drawn behind the image, so it shows while
            // the background image is missing or still loading.
            setBackgroundColor(data.bgColor)
            resetScroll(pagerView, pagerPosition, 0.9F)
        }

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
        with(badgeTextListView) {
            // Hidden when there are no top badges or the caller asks to skip them. In both cases
            // the list keeps whatever badge types it held before.
            if (data.topBadgeTypeList.isNullOrEmpty() || isSkipTopBadges)
                visibility = View.GONE
            else {
                setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(context, data.topBadgeTypeList))
                visibility = View.VISIBLE
            }
        }

        // 하단 부가정보 세팅
        with(subInfoTextView) {
            // A null or empty sub-info hides the text view without clearing its old text. Any
            // other value shows it.
            if (data.subInfo.isNullOrEmpty()) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = data.subInfo
            }
        }
    }

}
