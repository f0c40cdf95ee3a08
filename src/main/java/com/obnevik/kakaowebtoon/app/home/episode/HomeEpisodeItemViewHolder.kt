/*
 * Binds one episode row of the home episode list, setting the thumbnail, reading-progress bar,
 * divider line, text, tags and download icon from an EpisodeInfo according to its read state, sale
 * status and use type. A full bind sets the thumbnail, bar and divider and calls the private
 * onBind, which the payload bind also calls, so a payload refresh redraws only the text, tags and
 * download icon. Taps on the row and on the download icon go to the HomeEpisodeClickHolder. While
 * a download runs, the private onBind leaves the icon alone and updateEpisodeDownloadProgress
 * moves it.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeListTypeViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeEpisodeClickHolder
import com.obnevik.kakaowebtoon.customview.setOutlineRadius
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.util.getColorFromId
import java.lang.ref.WeakReference
import com.obnevik.kakaowebtoon.env.R as EnvR

class HomeEpisodeItemViewHolder(
    parent: ViewGroup,
    val recyclerViewRef: WeakReference<RecyclerView>?,
    val bgColor: Int,
    private val episodeClickHolder: HomeEpisodeClickHolder
) : BaseDataBindingViewHolder<HomeEpisodeListTypeViewHolderBinding, HomeEpisodeViewData.EpisodeInfo>(
    parent,
    R.layout.home_episode_list_type_view_holder
) {

    /**
     * Supplies the seen-position setting that decides whether the reading-progress bar may show.
     */
    private val pref : ViewerPref by KoinHelper.inject(ViewerPref::class.java)

    override fun onBind(adapter: BaseAdapter, data: HomeEpisodeViewData.EpisodeInfo, position: Int) {
        // The cast throws ClassCastException under any other adapter; it is needed for
        // hasNextItemReadMask when the divider is coloured.
        adapter as HomeEpisodeAdapter

        // Example: read with readProgress 100f gives false, so a finished episode shows no bar
        // even with the setting on.
        val isSeenPosition: Boolean =
            (pref.isSeenPositionEnabled && data.read && data.readProgress < 100f) // progress는 100미만 일때만
        val isSelling: Boolean = data.status == EpisodeStatus.Selling
        val isStopSelling: Boolean = data.status == EpisodeStatus.StopSelling
        // Covers StopSelling and every other non-Selling status, so it is broader than
        // isStopSelling.
        val isNonSelling: Boolean = data.status != EpisodeStatus.Selling
        val isStopSelling_OwnOrRental: Boolean =
            isStopSelling && (data.useType == EpisodeUseType.POSSESSION || data.useType == EpisodeUseType.RENTAL)

        binding.episodeImageView.let {
            // Both branches set the outline, so a reused holder never keeps the clipping from an
            // earlier row: read rows lose the rounded clip, unread rows get radius 6.
            if (data.read) {
                it.outlineProvider = null
                it.clipToOutline = false
            } else {
                it.setOutlineRadius(6)
            }

            // Branch order matters: an unreadable non-selling row gets 0.08 even when read, and
            // only readable or selling read rows get 0.3.
            it.alpha = if (!data.readable && isNonSelling) {
                0.08f
            } else if (data.read) {
                0.3f
            } else {
                1.0f
            }

            ImageManager.getInstance().loadImageIntoImageView(
                data.episodeImageUrl,
                it,
                ImageManager.Type.WEBP,
                isCrossFade = false
            )
        }

        // Runs after the thumbnail setup and is the same routine the payload bind uses.
        onBind(binding, data)

        binding.progressEpisodeView.let {
            // Example: StopSelling with RENTAL and a seen position shows the bar, while
            // StopSelling with FREE hides it.
            it.visibility = if (isSeenPosition && (isSelling || isStopSelling_OwnOrRental))
                View.VISIBLE
            else
                View.GONE

            it.progress = data.readProgress
        }

        binding.root.setOnClickListener {
            episodeClickHolder.onEpisodeClick(data)
        }

        binding.episodeLine.let {
            it.alpha = if (isNonSelling) 0.08f else 1.0f
            // The divider is transparent after a read selling episode or when the adapter reports
            // a read mask on the next item, and white_alpha_10 otherwise.
            it.setBackgroundColor(it.resources.getColorFromId(if((!isNonSelling && data.read) || adapter.hasNextItemReadMask(position)) EnvR.color.alpha_0 else EnvR.color.white_alpha_10))
        }
    }

    /**
     * Ignores the payload contents and the adapter and rebinds only the text, tag and download
     * area.
     */
    override fun onBind(data: HomeEpisodeViewData.EpisodeInfo, position: Int, payloads: MutableList<Any>) {
        onBind(binding, data)
    }

    // 텍스트, 태그, 다운로드 영역 바인딩 (payload 갱신 시에도 호출)
    private fun onBind(binding : HomeEpisodeListTypeViewHolderBinding, data: HomeEpisodeViewData.EpisodeInfo) {
        val isFree: Boolean = (data.useType == EpisodeUseType.FREE)
        // A waiting gidamoo episode shows tagWaitingGidamuView instead, so the two gidamoo tags
        // are never visible together.
        val isGidamoo: Boolean = (data.useType == EpisodeUseType.GIDAMOO && !data.isWaitingGidamoo)

        // Text dims only when the episode is neither readable nor Selling, unlike the thumbnail,
        // which also fades for read rows.
        val alpha = if (data.readable || data.status == EpisodeStatus.Selling) 1.0f else 0.08f

        binding.let {
            it.episodeTitleTextView.let {
                it.text = data.episodeTitle
                it.alpha = alpha
            }

            it.serialStartRegDateTextView.let {
                it.text = data.serialStartRegDate
                it.alpha = alpha
            }

            it.regDateTextView.let {
                it.visibility =
                    if (data.regDate?.isNotEmpty() == true) View.VISIBLE else View.GONE
                it.text = data.regDate
                it.alpha = alpha
            }

            it.maskView.let {
                it.visibility =
                    if (data.read && data.status == EpisodeStatus.Selling) View.VISIBLE else View.GONE
            }

            it.tagFreeView.let {
                it.visibility = if (isFree) View.VISIBLE else View.GONE
            }

            it.tagGidamuView.let {
                it.visibility = if (isGidamoo) View.VISIBLE else View.GONE
            }

            it.tagWaitingGidamuView.let {
                it.visibility = if (data.isWaitingGidamoo) View.VISIBLE else View.GONE
            }

            // Must be set before tagLayout, which reads this view's visibility when deciding its
            // own.
            it.tagRedView.let {
                when (data.useType) {
                    EpisodeUseType.RENTAL -> {
                        it.visibility = View.VISIBLE
                        it.setText(EnvR.string.badge_rent)
                    }

                    EpisodeUseType.POSSESSION -> {
                        it.visibility = View.VISIBLE
                        it.setText(EnvR.string.badge_possess)
                    }

                    else ->
                        it.visibility = View.GONE
                }
            }

            it.downloadImageView.let {
                // The icon shows for any Selling episode and for any rental or possession whatever
                // its status.
                if (data.status == EpisodeStatus.Selling || data.useType == EpisodeUseType.RENTAL || data.useType == EpisodeUseType.POSSESSION) {
                    it.visibility = View.VISIBLE
                    // Statuses not listed leave the icon unchanged, so its drawn progress comes
                    // only from updateEpisodeDownloadProgress.
                    when (data.downloadStatus) {
                        EpisodeDownloadStatus.NOT_PURCHASED,
                        EpisodeDownloadStatus.DOWNLOADABLE,
                        EpisodeDownloadStatus.DOWNLOAD_FAILED,
                        EpisodeDownloadStatus.DOWNLOAD_STOP -> {
                            //다운로드 실패 / 중단 | 다운로드 가능 등.. 재시작 또는 새로 다운로드 받아야하는 기본상태들....
                            it.reset()
                        }

                        EpisodeDownloadStatus.AWAITING_DOWNLOAD -> {
                            //다운로드 대기중
                            it.awaitingDownload()
                        }

                        EpisodeDownloadStatus.DOWNLOAD_FINISHED -> {
                            //다운로드 완료
                            it.downloadFinish()
                        }

                        else -> {
                            //다운로드 중에는 progress에 따라. (updateEpisodeDownloadProgress 메서드에서.)
                        }
                    }
                } else {
                    it.visibility = View.GONE
                }

                // The listener is attached even when the icon is hidden.
                it.setOnClickListener {
                    episodeClickHolder.onEpisodeDownloadClick(data)
                }
            }

            // Shows only when the sale and use-type rule holds and at least one inner tag is
            // visible. Example: Selling with FREE shows it; StopSelling with FREE hides it.
            it.tagLayout.let {
                it.visibility =
                    if ((data.status == EpisodeStatus.Selling && data.useType != EpisodeUseType.NONE)
                        || (data.status == EpisodeStatus.StopSelling && (data.useType == EpisodeUseType.POSSESSION || data.useType == EpisodeUseType.RENTAL))
                    ) {
                        if (isFree || isGidamoo || data.isWaitingGidamoo || binding.tagRedView.visibility == View.VISIBLE
                        )
                            View.VISIBLE
                        else
                            View.GONE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * @param progress 0 ~ 100사이의 값이며 해당 값은 100으로 나눠서 사용해야 합니다.
     * */
    fun updateEpisodeDownloadProgress(progress: Int) {
        // Converting to Float before dividing keeps the fraction, so 45 becomes 0.45f rather than
        // 0.
        binding.downloadImageView.setDownloadProgress(progress.toFloat() / 100)
    }
}
