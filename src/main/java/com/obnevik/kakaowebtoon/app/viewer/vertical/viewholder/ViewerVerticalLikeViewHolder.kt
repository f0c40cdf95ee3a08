/*
 * Binds the episode thumb-up row in the vertical viewer. It pushes the total count, the user's own
 * like count, the episode id and the current login state into thumbUpView, and routes the view's
 * callback to the click holder. The click holder is held only weakly, so once it is collected,
 * like clicks are silently dropped. clickLikeView lets outside code trigger the same path as a
 * tap, refreshing the login state first.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalLikeViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import java.lang.ref.WeakReference

class ViewerVerticalLikeViewHolder(parent: ViewGroup, holder: ViewerVerticalClickHolder?) :
    BaseDataBindingViewHolder<ViewerVerticalLikeViewHolderBinding, ViewerWebtoonViewData.EpisodeThumbUp>(parent, R.layout.viewer_vertical_like_view_holder) {

    /**
     * get() may return null after the holder is collected; every use below goes through ?. so a
     * cleared reference turns a like into a no-op.
     */
    private val clickHolderRef: WeakReference<ViewerVerticalClickHolder?> = WeakReference<ViewerVerticalClickHolder?>(holder)

    fun clickLikeView() {
        binding.let {
            it.thumbUpView.let {
                // Login state is re-read at click time, because it may have changed since the last
                // bind.
                it.setIsLogin(LoginManager.getInstance().isLogin)
                it.remoteClick()
            }
        }
    }

    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.EpisodeThumbUp, id: Int) {
        binding.let {
            it.thumbUpView.let {
                it.setData(data.totalCount, data.myLikeCount, data.episodeId)
                it.setIsLogin(LoginManager.getInstance().isLogin)
                // The lambda's id shadows onBind's id, so likeClick gets whatever thumbUpView
                // passes and not the adapter id.
                it.callBack = { id -> clickHolderRef.get()?.likeClick(id) }
            }
        }
    }

    /**
     * The payload path calls super and then repeats the full bind, so partial updates still
     * refresh every field and the callback.
     */
    override fun onBind(data: ViewerWebtoonViewData.EpisodeThumbUp, id: Int, payloads: MutableList<Any>) {
        super.onBind(data, id, payloads)
        binding.let {
            it.thumbUpView.let {
                it.setData(data.totalCount, data.myLikeCount, data.episodeId)
                it.setIsLogin(LoginManager.getInstance().isLogin)
                it.callBack = { id -> clickHolderRef.get()?.likeClick(id) }
            }
        }
    }
}
