/*
 * Binds one episode row of a collection. It exposes selection, edit mode, a click handler and
 * whether the episode has expired to the layout.
 */
package com.obnevik.kakaowebtoon.app.mypage.collection.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageCollectionEpisodeViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData

class MyPageCollectionEpisodeViewholder(parent: ViewGroup, private val clickHolder: MyPageEpisodeClickHolder) :
    BaseDataBindingViewHolder<MypageCollectionEpisodeViewholderBinding, MyPageEpisodeViewData>(parent, R.layout.mypage_collection_episode_viewholder) {

    override fun onBind(adapter: BaseAdapter, data: MyPageEpisodeViewData, position: Int) {
        binding.data = data
        binding.position = position
        binding.isSelected = data.isSelected
        binding.isEditMode = data.isEditMode
        binding.clickHolder = clickHolder
        // Expiry is worked out only on a full bind, using KWDate.isPastDay on the episode's expire
        // date.
        binding.isExpired = KWDate.isPastDay(data.expireDate)
    }

    /**
     * The payload rebind refreshes only selection, edit mode, data and position. The click holder
     * and expiry flag keep the values from the last full bind.
     */
    override fun onBind(data: MyPageEpisodeViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.isSelected = data.isSelected
        binding.isEditMode = data.isEditMode
        binding.position = position
    }
}
