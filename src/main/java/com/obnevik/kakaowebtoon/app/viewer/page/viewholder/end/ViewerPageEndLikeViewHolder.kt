/*
 * Shows the episode like control and forwards like toggles to the click holder. Each bind also
 * listens on the event bus for a like-click event. When one arrives, the holder rebinds itself
 * with autoClick set, which presses the control programmatically, and then clears its
 * subscriptions.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndLikeViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.addTo

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ViewerPageEndLikeViewHolder(parent: ViewGroup,
                                  val clickHolder: ViewerPageEndClickHolder)
    : BaseDataBindingViewHolder<ViewerPageEndLikeViewHolderBinding, ViewerWebtoonViewData.EpisodeThumbUp>(parent, R.layout.viewer_page_end_like_view_holder) {

    /**
     * Holds the bus subscriptions made in onBind. They are cleared when an event is handled and
     * when the holder is recycled.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * Set only by the event handler and reset right after the programmatic click, so ordinary
     * binds never click.
     */
    private var autoClick = false

    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.EpisodeThumbUp, position: Int) {

        RxBus.receive(RxEvent.ClickViewerLikeEvent::class.java, Consumer {
            autoClick = true
            onBind(adapter, data, position)
            mDisposable.clear()
        }).addTo(mDisposable)

        with(binding) {
            thumbUpView.run {
                setData(data.totalCount, data.myLikeCount, LoginManager.getInstance().isLogin())
                setCallBack { toUp ->
                    clickHolder.likeClick(toUp)
                }
            }

            if (autoClick) {
                thumbUpView.remoteClick()
                autoClick = false
            }
        }
    }

    override fun onRecycled() {
        super.onRecycled()

        // Stops a recycled holder from reacting to like events for data it no longer shows.
        mDisposable.clear()
    }
}
