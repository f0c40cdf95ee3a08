/*
 * Hosts the thumb-up control on the episode end page. It feeds the control the episode's total and
 * own like counts plus the current login state, and passes each new like count the control reports
 * to the click holder.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.jalvania.kakaowebtoon.databinding.ViewerPageEndLikeViewHolderBinding
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerPageEndLikeView(parent: ViewGroup, val clickHolder: ViewerPageEndClickHolder) : FrameLayout(parent.context), ViewerPageEndView {
    private val binding = ViewerPageEndLikeViewHolderBinding.inflate(LayoutInflater.from(context), this, true)

    fun onBind(data: ViewerWebtoonViewData.EpisodeThumbUp) {
        binding.thumbUpView.run {
            setData(data.totalCount, data.myLikeCount, data.episodeId)
            setIsLogin(LoginManager.getInstance().isLogin())
            // Assigning here replaces any callback from an earlier bind, so only this bind's
            // holder is notified.
            callBack = { newLikeCount -> clickHolder.likeClick(newLikeCount) }
        }
    }

    override fun onDestroyView() {
        binding.unbind()
    }
}
