/*
 * Binds the go-to-top row, which makes its whole root view clickable. onBind runs the superclass
 * bind first and then sets a listener that calls goToTopClick through a weak reference, so a tap
 * does nothing once the click holder has been collected. The listener is replaced on each bind.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalGoToTopViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

import java.lang.ref.WeakReference

/**********************************************************
 * 맨 위로 이동 ViewHolder
 ***********************************************************/
class ViewerVerticalGoToTopViewHolder(parent: ViewGroup, holder: ViewerVerticalClickHolder?) :
    BaseDataBindingViewHolder<ViewerVerticalGoToTopViewHolderBinding, ViewerWebtoonViewData.GoToTop>(
        parent,
        R.layout.viewer_vertical_go_to_top_view_holder
    ) {

    private val clickHolderRef = WeakReference(holder)

    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.GoToTop, position: Int) {
        super.onBind(adapter, data, position)
        binding.root.apply {
            setOnClickListener {
                clickHolderRef.get()?.goToTopClick()
            }
        }
    }
}
