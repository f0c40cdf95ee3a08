/*
 * A list adapter for the pages of a special bridge screen. It builds one of three view holder
 * types from a view type index, and all three share the same weak lifecycle reference and click
 * holder. It can also warm up media ahead of time. For the item at position 1 it queues video
 * downloads and image preloads so that the page's front and back resources are ready before it is
 * shown.
 */
package com.obnevik.kakaowebtoon.app.main.spacial.bridge

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.viewholder.SpecialBridgeFirstPageItemViewHolder
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.viewholder.SpecialBridgeLastPageItemViewHolder
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.viewholder.SpecialBridgeNPageItemViewHolder
import com.obnevik.kakaowebtoon.framework.constants.ResourceType
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeNPageViewData
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class MainSpecialBridgePagerAdapter(
    lifecycle: Lifecycle,
    val clickHolder: SpecialBridgeClickHolder
) : BaseAdapter() {

    /**
     * Held weakly, so the view holders built below do not keep the lifecycle alive after its owner
     * is gone.
     */
    val lifecycleRef = WeakReference<Lifecycle>(lifecycle)

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the MainSpecialBridgeHolderType values array, so it
        // must be a valid position in that array.
        return when (getEnumValues<MainSpecialBridgeHolderType>()[viewType]) {
            MainSpecialBridgeHolderType.FIRST_PAGE -> {
                SpecialBridgeFirstPageItemViewHolder(
                    parent,
                    lifecycleRef,
                    clickHolder
                )
            }

            MainSpecialBridgeHolderType.N_PAGE -> {
                SpecialBridgeNPageItemViewHolder(
                    parent,
                    lifecycleRef,
                    clickHolder
                )
            }

            MainSpecialBridgeHolderType.LAST_PAGE -> {
                SpecialBridgeLastPageItemViewHolder(
                    parent,
                    lifecycleRef,
                    clickHolder
                )
            }
        }
    }

    /**
     * Only position 1 triggers any work; every other position falls to the empty else branch and
     * does nothing.
     */
    fun preDownloadVideo(position: Int) {
        when (position) {
            1 -> {
                // The safe cast leaves item null when position 1 does not hold
                // MainSpecialBridgeNPageViewData, and nothing is preloaded.
                val item = getItem(position) as? MainSpecialBridgeNPageViewData
                item?.let {
                    item.run {
                        // For video or alpha-video, the video file is queued for download and its
                        // first-frame image is preloaded. A plain image is only preloaded, and any
                        // other resource type is left alone.
                        if (frontResourceType == ResourceType.ALPHA_VIDEO || frontResourceType == ResourceType.VIDEO) {
                            WebtoonDownloadManager.getInstance().requestDownload(
                                frontVideo
                            )
                            ImageManager.getInstance().preLoadImage(frontVideoFirstFrame)
                        } else if (frontResourceType == ResourceType.IMAGE) {
                            ImageManager.getInstance().preLoadImage(frontImage)
                        }

                        // The back resource goes through the same choice as the front, on its own,
                        // so for example a front image with a back video preloads one image and
                        // queues one download.
                        if (backResourceType == ResourceType.ALPHA_VIDEO || backResourceType == ResourceType.VIDEO) {
                            WebtoonDownloadManager.getInstance().requestDownload(
                                backVideo
                            )
                            ImageManager.getInstance().preLoadImage(backVideoFirstFrame)
                        } else if (backResourceType == ResourceType.IMAGE) {
                            ImageManager.getInstance().preLoadImage(backImage)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
