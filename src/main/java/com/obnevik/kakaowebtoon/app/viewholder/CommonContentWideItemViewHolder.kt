/*
 * Serves as the base row for the wide content layout: it binds the item view once and leaves
 * onBind to subclasses. Its bindData loads the title and background images, applies the background
 * colour and scroll, and sets the top badges. bindData also remembers the layout it was given, and
 * onRecycled uses that layout to clear the images and the character view before the row is reused.
 */
package com.obnevik.kakaowebtoon.app.viewholder

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import java.lang.ref.WeakReference

/**
 * The wide content row (common_content_wide_item_view): background, character, title image and
 * badges across the full width. Subclasses bind their own data through bindData.
 */
open class CommonContentWideItemViewHolder(
    parent: ViewGroup,
    protected val lifecycleRef: WeakReference<Lifecycle>,
    layoutId: Int = R.layout.common_content_wide_item_view_holder
) : BaseViewHolder<ViewData>(parent, layoutId) {

    // Callers read the binding both as a property and in getter form.
    @get:JvmName("bindingValue")
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!

    /**
     * Returns the same binding that DataBindingUtil.bind made from itemView; the !! there throws
     * when the item view's layout is not a data binding layout.
     */
    fun getBinding(): ViewDataBinding = binding

    /**
     * Null until bindData runs, so onRecycled does nothing for a row that was never bound.
     */
    private var bindingLayout: CommonContentWideItemViewBinding? = null

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Every subclass must override onBind; calling this one throws.
        throw WebtoonException("Need to override this function")
    }

    override fun onRecycled() {
        super.onRecycled()
        // Setting resource 0 removes the images shown. The views are then also cleared in
        // ImageManager, and the character view is recycled.
        bindingLayout?.let { layout ->
            layout.titleImageView.setImageResource(0)
            layout.backgroundImageView.setImageResource(0)
            ImageManager.getInstance().clear(layout.titleImageView)
            ImageManager.getInstance().clear(layout.backgroundImageView)
            layout.characterView.recycled()
        }
    }

    fun bindData(layout: CommonContentWideItemViewBinding, parent: RecyclerView?, position: Int, data: CommonContentViewHolderData) {
        // Kept so onRecycled can clear its images.
        bindingLayout = layout
        val imageManager = ImageManager.getInstance()
        imageManager.loadImageIntoImageView(data.titleImageUrl, layout.titleImageView, ImageManager.Type.WEBP)
        imageManager.loadImageIntoImageView(data.bgImageUrl, layout.backgroundImageView, ImageManager.Type.WEBP)

        with(layout.backgroundImageView) {
            // The colour is set as the view's background, so it shows behind the image when the
            // image is missing or not yet loaded.
            setBackgroundColor(data.bgColor)
            resetScroll(parent, position, 0.9f, 2)
        }

        with(layout.topBadgeTextListView) {
            // The badge types are converted with the view's context before being set.
            setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(context, data.topBadgeTypeList))
        }
    }
}
