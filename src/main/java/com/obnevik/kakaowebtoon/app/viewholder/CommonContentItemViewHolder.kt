/*
 * Binds a content card from a CommonContentViewHolderData: a title image, then character and
 * background images loaded after it, a background colour, a fading gradient and two badge rows.
 * Subclasses must override onBind and call bindData with their own layout binding. bindData stores
 * that layout so onRecycled can blank its three images and clear them in ImageManager. The
 * isRecycled flag skips rebuilding the badge lists.
 */
package com.obnevik.kakaowebtoon.app.viewholder

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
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

open class CommonContentItemViewHolder(
    parent: ViewGroup,
    layoutId: Int = R.layout.common_content_item_view_holder
) : BaseViewHolder<ViewData>(parent, layoutId) {
    // Callers read the binding both as a property and in getter form.
    @get:JvmName("bindingValue")
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!

    fun getBinding(): ViewDataBinding = binding
    /**
     * Set only by bindData and null until then, in which case onRecycled clears no images.
     */
    private var bindingLayout: CommonContentItemViewBinding? = null

    open override fun onBind(
        adapter: BaseAdapter,
        data: ViewData,
        position: Int
    ) {
        // The base onBind always throws, so every subclass that gets bound must override it.
        throw WebtoonException("Need to override this function")
    }

    override fun onRecycled() {
        super.onRecycled()
        bindingLayout?.let {
            recycledImage(it)
        }
    }

    fun bindData(layout: CommonContentItemViewBinding, parent: RecyclerView?, position: Int, data: CommonContentViewHolderData, isRecycled: Boolean = false) = with(layout) {
        bindingLayout = layout

        // Character and background images load once the title image has loaded or failed
        val loading = { _: Drawable? ->
            ImageManager.getInstance().loadImageIntoImageView(
                data.characterImageUrl,
                thumbnailImageView,
                ImageManager.Type.WEBP
            )

            ImageManager.getInstance().loadImageIntoImageView(
                data.bgImageUrl,
                backgroundImageView,
                ImageManager.Type.WEBP
            )

            Unit
        }

        // The same loading lambda handles both success and failure, so the character and
        // background images start loading once the title request ends either way.
        ImageManager.getInstance().loadImageIntoImageView(
            data.titleImageUrl,
            titleImageView,
            ImageManager.Type.WEBP,
            onResourceLoaded = loading,
            onLoadFailed = loading
        )

        with(backgroundImageView) {
            setBackgroundColor(data.bgColor)
            resetScroll(parent, position, 0.9f, 2)
        }

        // The gradient keeps the background colour's RGB and changes only its alpha, from opaque
        // at the bottom (255) through 230 and 127 to transparent (0) at the top. For example,
        // 0xFF336699 becomes 0x7F336699 at the third stop.
        gradientView.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                ColorUtils.setAlphaComponent(data.bgColor, 255),
                ColorUtils.setAlphaComponent(data.bgColor, 230),
                ColorUtils.setAlphaComponent(data.bgColor, 127),
                ColorUtils.setAlphaComponent(data.bgColor, 0)
            )
        )

        with(topBadgeTextListView) {
            // On a recycled bind the top badge list keeps its earlier contents, and its visibility
            // is never changed here.
            if (!isRecycled) {
                setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        context,
                        data.topBadgeTypeList
                    )
                )
            }
        }

        with(bottomBadgeTextListView) {
            // A recycled bind takes the else branch and hides the bottom row even when badges
            // exist.
            if (!data.bottomBadgeTypeList.isNullOrEmpty() && !isRecycled) {
                setBadgeTypeList(
                    BadgeUtils.convertViewDataToBadgeType(
                        context,
                        data.bottomBadgeTypeList
                    )
                )

                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun recycledImage(binding: CommonContentItemViewBinding) {
        with(binding) {
            // Each view is emptied before ImageManager clears it.
            titleImageView.setImageResource(0)
            thumbnailImageView.setImageResource(0)
            backgroundImageView.setImageResource(0)

            ImageManager.getInstance().clear(titleImageView)
            ImageManager.getInstance().clear(thumbnailImageView)
            ImageManager.getInstance().clear(backgroundImageView)
        }
    }
}
