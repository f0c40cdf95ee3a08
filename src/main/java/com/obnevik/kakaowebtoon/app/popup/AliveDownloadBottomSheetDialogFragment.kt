/*
 * Shows a download prompt whose listener travels in the arguments bundle and is read back in
 * onCreate; onViewCreated fills the texts and wires the two buttons. Once the view exists, the
 * host pushes updates through passEpisodeDownloadProgress and passAliveDownloadStatus.
 * isDownloading is set either by the download button or by the first non-final status, and either
 * way the download button is disabled.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeAliveDownloadBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus

/**
 * Asks whether to download an episode's Alive file and then shows its progress. The answer goes
 * to the listener: RESULT_OK starts the download, RESULT_CANCELED stops it (also for a cancel
 * while the file is downloading).
 */
class AliveDownloadBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<HomeAliveDownloadBottomSheetDialogFragmentBinding>() {
    companion object {
        private const val ARGS_CONTENT_ID = "args.content.id"
        private const val ARGS_EPISODE_ID = "args.episode.id"
        private const val ARGS_FILE_SIZE = "args.file.size"
        private const val ARGS_LISTENER = "args.listener"

        fun newInstance(
            contentId: String,
            episodeId: String,
            fileSize: String?,
            listener: ResultReceiver
        ): AliveDownloadBottomSheetDialogFragment = AliveDownloadBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_CONTENT_ID, contentId)
                putString(ARGS_EPISODE_ID, episodeId)
                putString(ARGS_FILE_SIZE, fileSize)
                // ResultReceiver is Parcelable, so the listener can be stored with the other
                // arguments instead of only in a field.
                putParcelable(ARGS_LISTENER, listener)
            }
        }
    }

    /**
     * Null when the arguments lack a receiver; every send goes through ?. and is then skipped.
     */
    private var listener: ResultReceiver? = null
    private var isDownloading = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HomeAliveDownloadBottomSheetDialogFragmentBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = arguments?.let { BundleCompat.getParcelable(it, ARGS_LISTENER, ResultReceiver::class.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            aliveDownloadTitleTextView.setText(R.string.alive_download_popup_title)
            // A null file size becomes an empty string in the formatted text.
            aliveGuideFileSizeTextView.text = getString(R.string.alive_download_popup_file_size, arguments?.getString(ARGS_FILE_SIZE).orEmpty())
            aliveDownloadDescTextView.setText(R.string.alive_download_popup_desc)
            downloadButton.setText(R.string.alive_download_popup_download)
            cancelButton.setText(R.string.common_cancel)
            downloadButton.setOnClickListener {
                // The sheet stays open and shows the progress from here on.
                isDownloading = true
                downloadButton.isEnabled = false
                // Shows 0% right away, before the host reports any progress.
                passEpisodeDownloadProgress(0)
                listener?.send(Activity.RESULT_OK, null)
            }
            cancelButton.setOnClickListener {
                // Sent whether or not a download has started, so the host can stop one in
                // progress.
                listener?.send(Activity.RESULT_CANCELED, null)
                dismissAllowingStateLoss()
            }
        }
    }

    fun passEpisodeDownloadProgress(progress: Int) {
        // Clamped to 0..100: 120 shows 100, -5 shows 0. Does nothing once the binding is gone.
        binding?.aliveDownloadDescTextView?.text = getString(R.string.alive_download_popup_progress, progress.coerceIn(0, 100))
    }

    /**
     * A finished, failed or cancelled download closes the sheet; any other status is progress.
     */
    fun passAliveDownloadStatus(status: AliveDownloadStatus) {
        when (status) {
            AliveDownloadStatus.COMPLETED,
            AliveDownloadStatus.FAILED,
            AliveDownloadStatus.CANCELED -> if (isAdded) dismissAllowingStateLoss()
            else -> if (!isDownloading) {
                isDownloading = true
                binding?.downloadButton?.isEnabled = false
            }
        }
    }
}
