/*
 * Binds one episode row of a list to its data: the title, the dates, the thumbnail, the badge
 * tags, the download indicator, the reading progress, the read mask and the divider. A full bind
 * runs every step, and a payload bind refreshes only the parts that change with download or sale
 * state. Both binds set the tag views first and then decide whether the tag row is shown, because
 * that decision reads the visibility those steps leave behind. Dimming keys off the episode's
 * readable flag, its sale status and whether it has been read.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeListTypeViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.util.getColorFromId
import java.lang.ref.WeakReference

class HomeEpisodeListTypeViewHolder(
    parent: ViewGroup,
    val recyclerViewRef: WeakReference<RecyclerView>?,
    val bgColor: Int,
    private val episodeDownloadClickHolder: HomeEpisodeDownloadClickHolder?
)
    : BaseDataBindingViewHolder<HomeEpisodeListTypeViewHolderBinding, HomeEpisodeViewData.EpisodeInfo>(
    parent, R.layout.home_episode_list_type_view_holder) {

    /**
     * Resolved through KoinHelper's delegate; only bindingProgress reads it, checking the
     * seen-position setting on each full bind.
     */
    private val pref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)

    /**
     * Needs a HomeEpisodeAdapter: the cast fails for any other adapter, and the click holder and
     * the divider check come from that adapter.
     */
    override fun onBind(adapter: BaseAdapter, data: HomeEpisodeViewData.EpisodeInfo, position: Int) {
        adapter as HomeEpisodeAdapter
        binding.data = data
        binding.clickHolder = episodeDownloadClickHolder
        // Tags and the download indicator must be bound before shouldShowTagLayout below, since it
        // tests their visibility, including tagDownloadImageView set by updateProgress.
        bindingTitle(data)
        bindingSubtitle(data)
        bindingEpisodeImage(data)
        bindingTags(data)
        bindingDownloadImage(data)

        if (shouldShowTagLayout(data)) {
            binding.tagLayout.visibility = View.VISIBLE
        } else {
            binding.tagLayout.visibility = View.GONE
        }

        bindingProgress(data)
        bindingRead(data)

        // Each bind replaces the listener, so a recycled row reports the episode it now holds.
        binding.root.setOnClickListener {
            adapter.episodeClickHolder?.onClick(data)
        }
        bindingDivider(adapter, data, position)
    }

    /**
     * Payload bind skips the progress bar, the read mask, the click listener and the divider, so
     * those keep the state from the last full bind.
     */
    override fun onBind(data: HomeEpisodeViewData.EpisodeInfo, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.clickHolder = episodeDownloadClickHolder
        bindingTitle(data)
        bindingSubtitle(data)
        bindingEpisodeImage(data)
        bindingTags(data)
        bindingDownloadImage(data)
        if (shouldShowTagLayout(data)) {
            binding.tagLayout.visibility = View.VISIBLE
        } else {
            binding.tagLayout.visibility = View.GONE
        }
    }

    private fun bindingTitle(data: HomeEpisodeViewData.EpisodeInfo) {
        binding.episodeTitleTextView.text = data.episodeTitle
        // Unreadable episodes that are not on sale fade to 0.08 alpha; a readable one, or any
        // Selling one, stays fully opaque.
        binding.episodeTitleTextView.alpha =
            if (data.readable || data.status == EpisodeStatus.Selling) 1.0f else 0.08f
    }

    private fun bindingSubtitle(data: HomeEpisodeViewData.EpisodeInfo) {
        binding.serialStartRegDateTextView.apply {
            // The serial start date and its separator bar appear only for rental episodes; the
            // visibility is returned from the branch after the bar is set.
            visibility = if (data.useType == EpisodeUseType.RENTAL) {
                binding.dateBarView.visibility = View.VISIBLE
                View.VISIBLE
            } else {
                binding.dateBarView.visibility = View.GONE
                View.GONE
            }
            text = data.serialStartRegDate
            alpha = if (data.readable || data.status == EpisodeStatus.Selling) 1.0f else 0.08f
        }

        binding.regDateTextView.apply {
            text = data.regDate
            alpha = if (data.readable || data.status == EpisodeStatus.Selling) 1.0f else 0.08f
        }
    }

    private fun bindingEpisodeImage(data: HomeEpisodeViewData.EpisodeInfo) {
        binding.episodeImageView.apply {
            // Read wins over everything, so a read episode is shown at 0.3 even when it is
            // readable or on sale.
            alpha = when {
                data.read -> 0.3f
                data.readable || data.status == EpisodeStatus.Selling -> 1.0f
                else -> 0.08f
            }
            ImageManager.getInstance().loadImageIntoImageView(
                    data.episodeImageUrl, this, ImageManager.Type.WEBP
            )
        }
    }

    private fun bindingTags(data: HomeEpisodeViewData.EpisodeInfo) {
        binding.tagFreeView.visibility = if (data.useType == EpisodeUseType.FREE) View.VISIBLE else View.GONE

        // When the episode is waiting for gidamoo, the waiting tag replaces the plain gidamoo tag,
        // and it shows whatever the useType is.
        binding.tagGidamuView.visibility =
            if (data.useType == EpisodeUseType.GIDAMOO && !data.isWaitingGidamoo) View.VISIBLE else View.GONE

        binding.tagWaitingGidamuView.visibility = if (data.isWaitingGidamoo) View.VISIBLE else View.GONE

        // One red badge view serves both rental and possession, swapping only its text.
        binding.tagRedView.apply {
            when (data.useType) {
                EpisodeUseType.RENTAL -> {
                    visibility = View.VISIBLE
                    setText(R.string.badge_rent)
                }
                EpisodeUseType.POSSESSION -> {
                    visibility = View.VISIBLE
                    setText(R.string.badge_possess)
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun bindingDownloadImage(data: HomeEpisodeViewData.EpisodeInfo) {
        // The indicator shows for any Selling episode or any rental or possession episode; only
        // then is the download state applied to it.
        if (data.status == EpisodeStatus.Selling ||
            data.useType == EpisodeUseType.RENTAL || data.useType == EpisodeUseType.POSSESSION) {

            binding.downloadImageView.visibility = View.VISIBLE
            updateProgress(data)
        } else {
            binding.downloadImageView.visibility = View.GONE
        }
    }

    private fun bindingProgress(data: HomeEpisodeViewData.EpisodeInfo) {
        binding.progressEpisodeView.apply {
            // All four conditions must hold: the setting is on, the episode has been read,
            // progress is below 1 and the status is not None. For example, readProgress 0.4 shows
            // the bar at 0.4, while 1.0 hides it.
            if (pref.isSeenPositionEnabled && data.read && data.readProgress < 1f && data.status != EpisodeStatus.None) {
                visibility = View.VISIBLE
                setProgressOffset(data.readProgress)
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun bindingRead(data: HomeEpisodeViewData.EpisodeInfo) {
        binding.readMaskView.visibility = if (data.read) View.VISIBLE else View.GONE
    }

    /**
     * The line goes transparent under a read row, or when the adapter reports true for
     * getNextReadItem at this position; otherwise it is drawn in white_alpha_15.
     */
    private fun bindingDivider(adapter: HomeEpisodeAdapter, data: HomeEpisodeViewData.EpisodeInfo, position: Int) {
        binding.episodeLine.apply {
            when {
                data.read -> { setBackgroundColor(resources.getColorFromId(R.color.alpha_0)) }
                adapter.getNextReadItem(position) -> { setBackgroundColor(resources.getColorFromId(R.color.alpha_0)) }
                else -> { setBackgroundColor(resources.getColorFromId(R.color.white_alpha_15)) }
            }
        }
    }

    // The tag row is shown only for purchasable episodes that have at least one visible tag
    private fun shouldShowTagLayout(data: HomeEpisodeViewData.EpisodeInfo): Boolean {
        // Example: a StopSelling FREE episode returns false even though its free tag is visible,
        // while a StopSelling RENTAL one with its red badge returns true.
        return ((data.status == EpisodeStatus.Selling && data.useType != EpisodeUseType.NONE) ||
                (data.status == EpisodeStatus.StopSelling
                        && (data.useType == EpisodeUseType.POSSESSION
                        || data.useType == EpisodeUseType.RENTAL)))
                && (binding.tagFreeView.visibility == View.VISIBLE
                || binding.tagGidamuView.visibility == View.VISIBLE
                || binding.tagWaitingGidamuView.visibility == View.VISIBLE
                || binding.tagRedView.visibility == View.VISIBLE
                || binding.tagDownloadImageView.visibility == View.VISIBLE)
    }

    /**
     * Of all the states, only DOWNLOAD_FINISHED shows the small download tag; every other listed
     * state hides it.
     */
    private fun updateProgress(data: HomeEpisodeViewData.EpisodeInfo) {
        when (data.downloadStatus) {
            EpisodeDownloadStatus.NOT_PURCHASED -> {
                binding.downloadImageView.reset()
                binding.tagDownloadImageView.visibility = View.GONE
            }
            EpisodeDownloadStatus.DOWNLOADABLE -> {
                binding.downloadImageView.reset()
                binding.tagDownloadImageView.visibility = View.GONE
            }
            EpisodeDownloadStatus.AWAITING_DOWNLOAD -> {
                binding.downloadImageView.awaitingDownload()
                binding.tagDownloadImageView.visibility = View.GONE
            }
            // No call is made on downloadImageView here, so it keeps whatever it last showed while
            // the download runs.
            EpisodeDownloadStatus.NOW_DOWNLOADING -> {
                binding.tagDownloadImageView.visibility = View.GONE
            }
            EpisodeDownloadStatus.DOWNLOAD_FINISHED -> {
                binding.downloadImageView.downloadFinish()
                binding.tagDownloadImageView.visibility = View.VISIBLE
            }
            // Failed and stopped downloads reset the indicator, the same as not purchased and
            // downloadable, so a new download can start from a clean state.
            EpisodeDownloadStatus.DOWNLOAD_FAILED -> {
                binding.downloadImageView.reset()
                binding.tagDownloadImageView.visibility = View.GONE
            }
            EpisodeDownloadStatus.DOWNLOAD_STOP -> {
                binding.downloadImageView.reset()
                binding.tagDownloadImageView.visibility = View.GONE
            }
            else -> {}
        }
    }
}
