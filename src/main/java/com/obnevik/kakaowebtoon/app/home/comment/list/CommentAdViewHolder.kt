/*
 * Binds one comment list ad slot to WebtoonAdManager under the adKey given at construction. Each
 * bind registers this row's frame as a list ad view, ties the key to the host lifecycle while it
 * still exists, sets load and failure callbacks that switch the row's visibility, and only then
 * asks for the ad. Recycling the row unbinds the key from the manager.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.WebtoonAdManager
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import java.lang.ref.WeakReference

/**
 * The comment list ad row. It stays hidden until the ad network fills it, and stays hidden when no ad
 * comes back.
 */
class CommentAdViewHolder(
    parent: ViewGroup,
    private val lifecycleRef: WeakReference<Lifecycle>,
    private val adKey: String
) : BaseViewHolder<CommentListViewData.CommentAdvertisement>(
    FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Starting at GONE means an empty slot takes no height in the list before the loaded
         * callback runs.
         */
        visibility = View.GONE
    }
) {
    override fun onBind(adapter: BaseAdapter, data: CommentListViewData.CommentAdvertisement, position: Int) {
        val adManager = WebtoonAdManager.getInstance()
        adManager.setAdViews(adKey, itemView, adType = WebtoonAdManager.AD_TYPE_LIST)
        // The lifecycle is held weakly, so once the host is gone no lifecycle is registered for
        // the key.
        lifecycleRef.get()?.let { adManager.addLifecycle(it, adKey) }
        adManager.doOnAdLoaded(adKey) { itemView.visibility = View.VISIBLE }
        adManager.doOnAdFailed(adKey) { itemView.visibility = View.GONE }
        // The request is sent last, after the view and both callbacks are registered for the key.
        adManager.loadAd(adKey)
    }

    override fun onRecycled() {
        // Only the key is handed to the manager here; the next onBind registers the view again.
        WebtoonAdManager.getInstance().unbindView(adKey)
    }
}
