/*
 * Binds one episode cell from a HomeEpisodeViewData.EpisodeInfo, working out its look from status,
 * use type, read state and download state. A few flags computed at the top of onBind (selling,
 * stopped selling but still possessed or rented, not selling) decide the alpha levels, the badges,
 * the read progress bar and the read mask. Clicks go to the episodeClickHolder of the
 * HomeEpisodeAdapter that binds the cell. The nested GoTop holder shows or hides a scroll-to-top
 * row and reports its clicks to the click holder it was given.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import androidx.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeGoTopViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeEpisodeClickHolder
import com.obnevik.kakaowebtoon.customview.setOutlineRadius
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import java.lang.ref.WeakReference

class HomeEpisodeGirdViewHolder(parent: ViewGroup, val recyclerViewRef:WeakReference<RecyclerView>?, val bgColor:Int) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_episode_item_view_holder) {

    /**
     * Resolved through the KoinHelper delegate, and only its isSeenPositionEnabled flag is read
     * when binding.
     */
    private val pref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)

    override fun onBind(
        adapter: BaseAdapter,
        data: ViewData,
        position: Int
    ) = onBind(adapter, data as HomeEpisodeViewData.EpisodeInfo, position)

    fun onBind(
        adapter: BaseAdapter,
        data:HomeEpisodeViewData.EpisodeInfo,
        position: Int
    ){
        // This cast smart-casts adapter so the click listener can reach episodeClickHolder, and
        // any other adapter type throws here.
        adapter as HomeEpisodeAdapter

        // The bar shows only for a read episode that is less than 100 percent read, so a progress
        // of exactly 100f hides it.
        val showProgress = (pref.isSeenPositionEnabled && data.read && data.readProgress < 100f)
        val isSelling = data.status == EpisodeStatus.Selling
        val isStopSelling = data.status == EpisodeStatus.StopSelling
        // True for every status except Selling, StopSelling included.
        val isForegroundSelling = data.status != EpisodeStatus.Selling
        // A stopped episode that the user owns or rents is still treated as usable for the tags,
        // download badge and progress bar.
        val isHadCachePermitUseType = isStopSelling && (data.useType == EpisodeUseType.POSSESSION || data.useType == EpisodeUseType.RENTAL)
        // Title and date dim to 0.08 only when the episode is unreadable and not Selling, so an
        // unreadable Selling episode stays fully opaque.
        val alpha = if(!data.readable && isForegroundSelling) 0.08f else 1f

        (binding as HomeEpisodeItemViewHolderBinding).episodeTitleTextView.run {
            text = data.episodeTitle
            setAlpha(alpha)
        }

        binding.regDateTextView.run {
            // Falls back to the serial start date when regDate is null or empty.
            text = if(data.regDate.isNullOrEmpty()) data.serialStartRegDate else data.regDate
            setAlpha(alpha)
        }

        binding.episodeImageView.run {
            // A readable or Selling episode gets 0.3 if read and 1 otherwise, while an unreadable
            // one that is not Selling gets 0.08.
            setAlpha(if(data.readable || !isForegroundSelling) if(data.read) 0.3f else 1f else 0.08f)
            // Both branches set the outline because recycled views would otherwise keep the
            // clipping from a previous episode.
            if (data.read) {
                outlineProvider = null
                clipToOutline = false
            } else {
                setOutlineRadius(6)
            }

            ImageManager.getInstance().loadImageIntoImageView(data.episodeImageUrl, this, ImageManager.Type.WEBP)
        }

        binding.tagLayout.run {
            // Because && binds tighter than ||, this reads (isSelling and use type is not NONE) or
            // the stopped-but-owned case.
            visibility = if (isSelling && data.useType != EpisodeUseType.NONE || isHadCachePermitUseType) View.VISIBLE else View.GONE
        }
        binding.tagFreeView.run {
            visibility = if(data.useType == EpisodeUseType.FREE) View.VISIBLE else View.GONE
        }
        binding.tagGidamuView.run {
            // While a Gidamoo wait is active, the waiting tag below replaces this tag, and the
            // waiting tag shows whatever the use type is.
            visibility = if(data.useType == EpisodeUseType.GIDAMOO && !data.isWaitingGidamoo) View.VISIBLE else View.GONE
        }
        binding.tagWaitingGidamuView.run {
            visibility = if(data.isWaitingGidamoo) View.VISIBLE else View.GONE
        }

        binding.tagRedView.run {
            when (data.useType) {
                EpisodeUseType.RENTAL -> {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.badge_rent)
                }
                EpisodeUseType.POSSESSION -> {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.badge_possess)
                }
                else -> visibility = View.GONE
            }
        }

        binding.tagDownloadedView.run {
            visibility = when (data.downloadStatus) {
                // Needs a finished download and also the same usability test as tagLayout, so a
                // downloaded episode that is no longer sold and not owned or rented shows no
                // badge.
                EpisodeDownloadStatus.DOWNLOAD_FINISHED -> if((isSelling && data.useType != EpisodeUseType.NONE) || isHadCachePermitUseType) View.VISIBLE else View.GONE
                else -> View.GONE
            }
        }

        binding.progressEpisodeView.run {
            // For example, a read Selling episode at 40f, with the setting on, shows the bar at
            // 40.
            if (showProgress && (isSelling || isHadCachePermitUseType)) {
                setProgress(data.readProgress)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        binding.readMaskView.run {
            // The mask covers only read Selling episodes, while a read episode in any other state
            // relies on the image alpha alone.
            visibility = if (data.read && data.status == EpisodeStatus.Selling) View.VISIBLE else View.GONE
        }

        binding.root.setOnClickListener {
            // Every click is forwarded with the full data whatever the episode's readability, so
            // the click holder decides what happens.
            adapter.episodeClickHolder.onEpisodeClick(data)
        }
    }

    /**
     * Clicks go to the click holder passed to this constructor rather than to one taken from the
     * adapter.
     */
    class HomeEpisodeGoTopViewHolder(parent: ViewGroup, private val episodeClickHolder: HomeEpisodeClickHolder) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_episode_go_top_view_holder) {
        override fun onBind(
            adapter: BaseAdapter,
            data: ViewData,
            position: Int
        ) = onBind(adapter, data as HomeEpisodeViewData.GoTop, position)

        fun onBind(
            adapter: BaseAdapter,
            data: HomeEpisodeViewData.GoTop,
            position: Int){
            (binding as HomeEpisodeGoTopViewHolderBinding).root.run {
                // GONE rather than INVISIBLE, so a hidden row takes up no space.
                visibility = if(data.isVisible) View.VISIBLE else View.GONE
                setOnClickListener {
                    episodeClickHolder.onEpisodeGoTopClick()
                }
            }
        }
    }
}
