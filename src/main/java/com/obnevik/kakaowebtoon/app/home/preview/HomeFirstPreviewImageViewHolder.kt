/*
 * Shows one episode image of the first preview, reserving its width and height on the view before
 * loading. It copies the image's fields into the viewer's image data type so the shared viewer
 * image loader can load it into the image view. If a load fails, a reload button appears; tapping
 * it hides the button and retries with the same data. The holder also takes padding changes from
 * the scrolling list.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ScrollHelperRecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewImageViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.image.ImageRequestListener
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin

class HomeFirstPreviewImageViewHolder(parent: ViewGroup, val bgColor: Int) :
    BaseDataBindingViewHolder<HomeFirstPreviewImageViewHolderBinding, HomeFirstPreviewViewData.EpisodeImage>(
        parent,
        R.layout.home_first_preview_image_view_holder
    ), ScrollHelperRecyclerView.HolderScrollChangePaddingListener {
    override fun onBind(adapter: BaseAdapter, data: HomeFirstPreviewViewData.EpisodeImage, position: Int) {
        binding.isFirst = data.isFirst
        binding.isLast = data.isLast
        // Only the first image gets an 8 dp top margin. The else branch resets the margin because
        // a recycled holder may still carry it from an earlier first row.
        if (data.isFirst)  binding.root.margin(0, 8.dpToPx(), 0, 0)
        else binding.root.margin(0, 0, 0, 0)

        val viewerImageData = ViewerWebtoonViewData.EpisodeImage(
            episodeId = data.episodeId,
            contentId = data.contentId,
            imageId = data.imageId,
            imageWidth = data.imageWidth,
            imageHeight = data.imageHeight,
            aid = data.aid,
            zid = data.zid,
            url = data.url
        )
        binding.homePreviewImageView.setImageInfo(data.imageWidth, data.imageHeight)
        // Hidden on every bind so a recycled holder does not keep showing the reload button left
        // by another image's failed load.
        binding.homePreviewReloadImageView.visibility = View.GONE
        // The listener is replaced on every bind and captures this bind's data, so a retry always
        // reloads the image bound last.
        binding.homePreviewReloadImageView.setOnClickListener {
            it.visibility = View.GONE
            loadImage(viewerImageData)
        }

        loadImage(viewerImageData)
    }

    /**
     * setPadding takes pixels, so the value is used as given for both start and end, with no dp
     * conversion here.
     */
    override fun onPaddingChanged(paddingStartDp: Int) {
        binding.homePreviewImageLayout.setPadding(paddingStartDp, 0, paddingStartDp, 0)
    }

    private fun loadImage(image: ViewerWebtoonViewData.EpisodeImage) {
        ImageManager.getInstance().loadViewerImage(
            binding.homePreviewImageView.context,
            image,
            binding.homePreviewImageView,
            object : ImageRequestListener {
                override fun onResourceReady(resource: Drawable) {
                }

                // A failure only reveals the reload button; the error itself is not inspected, and
                // a successful load needs no action.
                override fun onLoadFailed(error: Exception?) {
                    binding.homePreviewReloadImageView.visibility = View.VISIBLE
                }

            }
        )
    }

}
