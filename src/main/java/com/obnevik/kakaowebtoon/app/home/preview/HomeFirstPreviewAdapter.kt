/*
 * Creates the first-preview list's view holders, picking one of five kinds from the view type
 * index: ad, header, episode image, episode message and footer. The header and message holders
 * share one click holder. Image holders get the background color, and ad holders get the lifecycle
 * through a weak reference. The adapter also carries a flag that initAD resets.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeFirstPreviewClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class HomeFirstPreviewAdapter(
    private val homeFirstPreviewClickHolder: HomeFirstPreviewClickHolder,
    private val bgColor: Int,
    lifecycle: Lifecycle
) : BaseAdapter() {
    /**
     * Held weakly so the adapter itself keeps no strong reference to the lifecycle; this same
     * reference object goes to every ad holder created.
     */
    private val lifecycleRef = WeakReference(lifecycle)
    /**
     * The safe cast returns null when the row at that position is not an episode image, for
     * example a header, message or ad row.
     */
    fun getEpisode(position: Int): HomeFirstPreviewViewData.EpisodeImage? {
        return getItem(position) as? HomeFirstPreviewViewData.EpisodeImage
    }

    companion object {
        /**
         * Key passed to every ad holder this adapter creates.
         */
        const val AD_KEY = "HomeFirstPreview"
    }

    override fun onCreateVH(parent: ViewGroup, type: Int): BaseViewHolder<*> {
        return when (getEnumValues<HomeFirstPreviewViewHolderType>()[type]) {
            HomeFirstPreviewViewHolderType.FirstPreviewAdvertisement -> HomeFirstPreviewAdViewHolder(
                parent,
                lifecycleRef,
                AD_KEY
            )
            HomeFirstPreviewViewHolderType.FirstPreviewHeaderInfo -> HomeFirstPreviewHeaderViewHolder(
                parent,
                homeFirstPreviewClickHolder
            )
            HomeFirstPreviewViewHolderType.FirstPreviewEpisodeImage -> HomeFirstPreviewImageViewHolder(
                parent, bgColor
            )
            HomeFirstPreviewViewHolderType.FirstPreviewEpisodeMessage -> HomeFirstPreviewMessageViewHolder(
                parent,
                homeFirstPreviewClickHolder
            )
            HomeFirstPreviewViewHolderType.FirstPreviewFooterInfo -> HomeFirstPreviewBottomViewHolder(parent)
        }
    }

    /**
     * initAD sets this back to false; nothing else in this class changes it.
     */
    internal var isLoadAd = false

    fun initAD() {
        isLoadAd = false
    }

}
