/*
 * Binds one episode cell of a download grid: title, thumbnail, a divider line, a download
 * indicator and a status label with its color. The full bind sets every one of these, while the
 * payload bind only reassigns the binding variables and reruns updateProgress, so a progress tick
 * leaves the image and divider alone. updateProgress maps the episode's EpisodeDownloadStatus
 * twice, once to a state of downloadLoadingView and once to label text and color. Whether the
 * divider shows depends on the span index reported by the RecyclerView's GridLayoutManager,
 * reached through a reference taken once at construction.
 */
package com.obnevik.kakaowebtoon.app.home.download

import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeDownloadItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData
import java.lang.ref.WeakReference

class HomeEpisodeItemViewHolder(
    parent: ViewGroup,
    val clickHolder: HomeEpisodeDownloadClickHolder,
    private val spanCount: Int,
    recyclerViewRef: WeakReference<RecyclerView>?,
) : BaseDataBindingViewHolder<HomeEpisodeDownloadItemViewHolderBinding, HomeEpisodeDownloadViewData.EpisodeInfo>(
    parent, R.layout.home_episode_download_item_view_holder,
) {
    /**
     * Dereferenced once when the holder is built; if the reference is null or already cleared,
     * this stays null for the holder's life and isFirstColumn then always reports false.
     */
    private val recyclerView = recyclerViewRef?.get()

    /**
     * Payload rebind: title, thumbnail, divider and tag keep whatever the last full bind set.
     */
    override fun onBind(
        data: HomeEpisodeDownloadViewData.EpisodeInfo,
        position: Int,
        payloads: MutableList<Any>
    ) {
        binding.data = data
        binding.clickHolder = clickHolder
        updateProgress(data)
    }

    override fun onBind(
        adapter: BaseAdapter,
        data: HomeEpisodeDownloadViewData.EpisodeInfo,
        position: Int
    ) {
        binding.data = data
        binding.clickHolder = clickHolder
        binding.episodeTitleTextView.text = data.episodeTitle
        // The divider is hidden only for cells whose span index is 0.
        binding.episodeLine.isVisible = !isFirstColumn(position, spanCount)
        // With a null or empty URL no load is started, and the image view is cleared.
        if (!data.episodeImageUrl.isNullOrEmpty()) {
            ImageManager.instance.loadImageIntoImageView(data.episodeImageUrl, binding.episodeImageView, ImageManager.Type.WEBP)
        } else {
            binding.episodeImageView.setImageDrawable(null)
        }

        binding.tagTextView.isVisible = false
        updateProgress(data)
    }

    private fun updateProgress(data: HomeEpisodeDownloadViewData.EpisodeInfo) {

        binding.downloadLoadingView.apply {
            // FILE_PROCESSING and FILE_EXTRACT_ERROR fall into the empty else, so the indicator
            // keeps whatever state an earlier bind of this recycled view left.
            when (data.downloadStatus) {
                EpisodeDownloadStatus.NOT_PURCHASED -> setDisable()
                EpisodeDownloadStatus.DOWNLOADABLE -> reset()
                EpisodeDownloadStatus.AWAITING_DOWNLOAD -> awaitingDownload()
                EpisodeDownloadStatus.NOW_DOWNLOADING -> {
                    setDownloadProgress(data.downloadProgress)
                }
                EpisodeDownloadStatus.DOWNLOAD_FINISHED -> downloadFinish()
                EpisodeDownloadStatus.DOWNLOAD_FAILED -> reset()
                EpisodeDownloadStatus.DOWNLOAD_STOP -> reset()
                else -> {
                }
            }
        }
        binding.regDateTextView.apply {
            // Because this when yields a value, it must name every status; a new status value
            // needs a branch here before the code compiles.
            @ColorInt val color = when (data.downloadStatus) {
                EpisodeDownloadStatus.NOT_PURCHASED -> {
                    setText(R.string.contenthome_sidemenu_download_purchase)
                    ContextCompat.getColor(context, R.color.grey03)
                }
                EpisodeDownloadStatus.DOWNLOADABLE, EpisodeDownloadStatus.DOWNLOAD_STOP -> {
                    setText(R.string.contenthome_sidemenu_download_available)
                    ContextCompat.getColor(context, R.color.grey03)
                }
                EpisodeDownloadStatus.AWAITING_DOWNLOAD -> {
                    setText(R.string.contenthome_sidemenu_download_waiting)
                    ContextCompat.getColor(context, R.color.grey03)
                }
                EpisodeDownloadStatus.NOW_DOWNLOADING -> {
                    // downloadProgress is read as a fraction: 0.457 becomes 45.7, truncated by
                    // toInt to "45%".
                    text = "${(data.downloadProgress * 100).toInt()}%"
                    ContextCompat.getColor(context, R.color.red)
                }
                EpisodeDownloadStatus.DOWNLOAD_FINISHED, EpisodeDownloadStatus.FILE_PROCESSING -> {
                    setText(com.jalvania.kakaowebtoon.R.string.contenthome_sidemenu_download_complete)
                    ContextCompat.getColor(context, com.jalvania.kakaowebtoon.R.color.red)
                }
                EpisodeDownloadStatus.DOWNLOAD_FAILED, EpisodeDownloadStatus.FILE_EXTRACT_ERROR -> {
                    setText(R.string.contenthome_sidemenu_download_fail)
                    ContextCompat.getColor(context, R.color.grey03)
                }
            }
            setTextColor(color)
        }
    }

    /**
     * Asks the grid's span lookup for the column of position; with two spans and every item one
     * span wide, position 4 gets index 0. Without a GridLayoutManager the null result is unequal
     * to 0, so the answer is false.
     */
    private fun isFirstColumn(position: Int, columnCount: Int): Boolean {
        val layoutManager = recyclerView?.layoutManager as? GridLayoutManager
        val spanLookup = layoutManager?.spanSizeLookup
        return spanLookup?.getSpanIndex(position, columnCount) == 0
    }
}
