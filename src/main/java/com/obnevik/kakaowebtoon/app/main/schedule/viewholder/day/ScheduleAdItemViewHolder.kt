package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleAdapter
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.WebtoonAdManager
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import java.lang.ref.WeakReference

/**
 * The weekday list's ad row. It stays hidden until the ad network fills it, and stays hidden when
 * no ad comes back.
 */
class ScheduleAdItemViewHolder(
    parent: ViewGroup,
    private val lifecycleRef: WeakReference<Lifecycle>
) : BaseViewHolder<ViewData>(
    FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        visibility = View.GONE
    }
) {
    private val adKey = MainScheduleAdapter.AD_KEY

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        val adManager = WebtoonAdManager.getInstance()
        adManager.setAdViews(adKey, itemView, adType = WebtoonAdManager.AD_TYPE_LIST)
        lifecycleRef.get()?.let { adManager.addLifecycle(it, adKey) }
        adManager.doOnAdLoaded(adKey) { itemView.visibility = View.VISIBLE }
        adManager.doOnAdFailed(adKey) { itemView.visibility = View.GONE }
        adManager.loadAd(adKey)
    }

    /**
     * Logs the banner impression when the list asks for it and the row shows an ad.
     */
    fun bannerViewImp(isVisibleToUser: Boolean) {
        if (!isVisibleToUser || !itemView.isVisible) return
        UserEventLog.viewImp("timetable", "timetable", UserEventMeta(component = "banner"))
    }

    override fun onRecycled() {
        WebtoonAdManager.getInstance().unbindView(adKey)
    }
}
