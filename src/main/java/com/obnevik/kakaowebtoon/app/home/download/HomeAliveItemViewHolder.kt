/*
 * Binds one download row for an "alive" item: it fills the binding, loads the thumbnail and turns
 * the item's download status into the state of the loading view and the text and colour of the
 * size label. Both bind paths end in updateProgress, so the status display is refreshed whether
 * the row is fully bound or only updated with payloads. The click holder is handed to the binding,
 * which reports clicks with the row's data.
 */
package com.obnevik.kakaowebtoon.app.home.download

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeAliveDownloadItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData

class HomeAliveItemViewHolder(
    parent: ViewGroup,
    val clickHolder: HomeEpisodeDownloadClickHolder
) : BaseDataBindingViewHolder<HomeAliveDownloadItemViewHolderBinding, HomeEpisodeDownloadViewData.AliveInfo>(
    parent,
    R.layout.home_alive_download_item_view_holder
) {
    /**
     * Payload bind used for partial updates: it sets only the data, the click holder and the
     * progress state, and skips reloading the thumbnail and resetting the title.
     */
    override fun onBind(data: HomeEpisodeDownloadViewData.AliveInfo, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.clickHolder = clickHolder

        updateProgress(data)
    }

    /**
     * Full bind: it loads the thumbnail with ImageManager and sets the title and file size before
     * applying the status.
     */
    override fun onBind(adapter: BaseAdapter, data: HomeEpisodeDownloadViewData.AliveInfo, position: Int) {
        binding.data = data
        binding.clickHolder = clickHolder

        val thumbnailImageView = binding.thumbnailImageView
        ImageManager.getInstance().loadImageIntoImageView(data.thumbnailImageUrl, thumbnailImageView, ImageManager.Type.NONE)

        binding.aliveTextView.text = data.title
        binding.fileSizeTextView.text = data.displayFileSize

        updateProgress(data)
    }

    /**
     * Applies the status in two passes: the first sets the loading view's state, and the second
     * sets the size label's text and colour.
     */
    private fun updateProgress(data: HomeEpisodeDownloadViewData.AliveInfo) {
        val downloadLoadingView = binding.downloadLoadingView
        val status = data.downloadStatus
        // Failed, extract-error and stopped downloads all reset the loading view, so they look the
        // same as DOWNLOADABLE here; the size label is what tells them apart.
        when(data.downloadStatus) {
            EpisodeDownloadStatus.NOT_PURCHASED -> {
                downloadLoadingView.setDisable()
            }
            EpisodeDownloadStatus.DOWNLOADABLE -> {
                downloadLoadingView.reset()
            }
            EpisodeDownloadStatus.AWAITING_DOWNLOAD -> {
                downloadLoadingView.awaitingDownload()
            }
            EpisodeDownloadStatus.NOW_DOWNLOADING -> {
                downloadLoadingView.setDownloadProgress(data.downloadProgress)
            }
            EpisodeDownloadStatus.FILE_PROCESSING -> {
                downloadLoadingView.fileProcessing()
            }
            EpisodeDownloadStatus.DOWNLOAD_FINISHED -> {
                downloadLoadingView.downloadFinish(true)
            }
            EpisodeDownloadStatus.DOWNLOAD_FAILED,
            EpisodeDownloadStatus.FILE_EXTRACT_ERROR -> {
                downloadLoadingView.reset()
            }
            EpisodeDownloadStatus.DOWNLOAD_STOP -> {
                downloadLoadingView.reset()
            }
            else -> {}
        }

        val fileSizeTextView = binding.fileSizeTextView
        // Used as an expression with no else branch, so it must cover every EpisodeDownloadStatus
        // value. Adding a status means adding a branch here that returns a colour. Every branch
        // replaces the label text, so the file size set during the full bind is always
        // overwritten.
        val textColor = when(status) {
            EpisodeDownloadStatus.NOT_PURCHASED -> {
                fileSizeTextView.setText(R.string.contenthome_sidemenu_download_purchase)
                ContextCompat.getColor(fileSizeTextView.context, R.color.grey03)
            }
            EpisodeDownloadStatus.DOWNLOADABLE,
            EpisodeDownloadStatus.DOWNLOAD_STOP -> {
                fileSizeTextView.setText(R.string.contenthome_sidemenu_download_available)
                ContextCompat.getColor(fileSizeTextView.context, R.color.grey03)
            }
            EpisodeDownloadStatus.AWAITING_DOWNLOAD -> {
                fileSizeTextView.setText(R.string.contenthome_sidemenu_download_waiting)
                ContextCompat.getColor(fileSizeTextView.context, R.color.grey03)
            }
            EpisodeDownloadStatus.NOW_DOWNLOADING -> {
                // Shows a whole-number percentage. For example, a progress of 0.457 gives 45.7,
                // which toInt truncates to "45%".
                fileSizeTextView.text = "${(data.downloadProgress * 100).toInt()}%"
                ContextCompat.getColor(fileSizeTextView.context, R.color.red)
            }
            EpisodeDownloadStatus.FILE_PROCESSING -> {
                fileSizeTextView.setText(R.string.contenthome_alive_unzipping)
                ContextCompat.getColor(fileSizeTextView.context, R.color.grey03)
            }
            EpisodeDownloadStatus.DOWNLOAD_FINISHED -> {
                fileSizeTextView.setText(R.string.contenthome_sidemenu_download_complete)
                ContextCompat.getColor(fileSizeTextView.context, R.color.red)
            }
            EpisodeDownloadStatus.DOWNLOAD_FAILED,
            EpisodeDownloadStatus.FILE_EXTRACT_ERROR -> {
                fileSizeTextView.setText(R.string.contenthome_sidemenu_download_fail)
                ContextCompat.getColor(fileSizeTextView.context, R.color.red)
            }
        }
        // Red marks active, finished and failed downloads; the other states use grey03.
        fileSizeTextView.setTextColor(textColor)
    }

}
