/*
 * Shows one episode image. onBind puts the data and position into the binding, records episodeId,
 * hides the reload button, passes the image's width and height to the image view, and then asks
 * ImageManager to load. A failed load shows the reload button; tapping it hides the button and
 * requests the same data again. A successful load turns the root background white, and onRecycled
 * sets it back to transparent.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalImageViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.image.ImageRequestListener
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class ViewerVerticalImageViewHolder(
    parent: ViewGroup
) : BaseDataBindingViewHolder<ViewerVerticalImageViewHolderBinding, ViewerWebtoonViewData.EpisodeImage>(
    parent,
    R.layout.viewer_vertical_image_view_holder
) {

    /**
     * Readable from outside but set only in onBind. It is 0 until the first bind.
     */
    var episodeId: Long = 0L
        private set

    private fun loadImage(data: ViewerWebtoonViewData.EpisodeImage) {
        ImageManager.getInstance().loadViewerImage(
            binding.viewerVerticalVhImageView.context,
            data,
            binding.viewerVerticalVhImageView,
            object :
                ImageRequestListener {
                override fun onLoadFailed(e: Exception) {
                    with(binding) {
                        viewerReloadImageView.visibility = View.VISIBLE
                    }
                }

                override fun onResourceReady(resource: Drawable) {
                    with(binding.root) {
                        setBackgroundColor(resources.getColorFromId(color.white))
                    }
                }
            })
    }

    override fun onBind(
        adapter: BaseAdapter,
        data: ViewerWebtoonViewData.EpisodeImage,
        position: Int
    ) {
        with(binding) {
            setData(data)
            setPosition(position)

            episodeId = data.episodeId
            // Reset on every bind, because a recycled holder may still show the button from an
            // earlier failed load.
            viewerReloadImageView.visibility = View.GONE

            viewerVerticalVhImageView.setImageInfo(data.imageWidth, data.imageHeight)

            // The listener captures this bind's data, so a retry reloads the same image.
            viewerReloadImageView.setOnClickListener {
                it.visibility = View.GONE
                loadImage(data)
            }
        }
        loadImage(data)
    }

    override fun onRecycled() {
        super.onRecycled()
        // Undoes the white background set after a successful load, so a reused holder starts
        // transparent until its new image is ready.
        binding.root.setBackgroundColor(Color.TRANSPARENT)
    }
}
