/*
 * Binds one row of the recent-content list. The generic onBind casts the data and hands it to the
 * typed overload. That overload pushes the data, position, the adapter's edit-mode flag and the
 * click holder into the data-binding layout, flushes them, and then passes the container to the
 * shared bindData. The holder also implements ItemAnimatorHelper.NoRemoveAnimationViewHolder.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemContentRecentViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentAdapter
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData

class MyRecentContentViewHolder(parent: ViewGroup, private val clickHolder: MyRecentClickHolder?)
    : CommonContentItemViewHolder(parent, R.layout.mypage_item_content_recent_view)
    , ItemAnimatorHelper.NoRemoveAnimationViewHolder {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // The cast throws ClassCastException if any other ViewData reaches this holder, so the
        // adapter must route only MyRecentContentViewData here.
        onBind(adapter, data as MyRecentContentViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MyRecentContentViewData, position: Int) {
        // If the adapter is not a MyRecentAdapter, the row is left unbound and keeps whatever it
        // showed before.
        val adt = adapter as? MyRecentAdapter ?: return
        val editMode = adt.isEditMode
        (binding as MypageItemContentRecentViewBinding).setData(data)
        (binding as MypageItemContentRecentViewBinding).setPosition(position)
        (binding as MypageItemContentRecentViewBinding).setIsEditMode(editMode)
        (binding as MypageItemContentRecentViewBinding).setClickHolder(clickHolder)
        (binding as MypageItemContentRecentViewBinding).executePendingBindings()
        // Runs after the bindings are flushed, using the same edit-mode value that was bound
        // above.
        bindData((binding as MypageItemContentRecentViewBinding).contentContainerLayout, adt.recyclerViewRef.get(), position, data, editMode)
    }
}
