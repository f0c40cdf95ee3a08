/*
 * Binds one row of the favorites list. The base-typed onBind casts the data and passes it to the
 * typed overload. That overload reads edit mode from the owning MyFavoriteAdapter, writes data,
 * position, edit mode and click holder into the data binding, flushes it, then passes the content
 * container and the adapter's recycler view to bindData. The payload overload replaces only the
 * data, so position, edit mode and click holder keep their values from the last full bind.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemContentFavoriteViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteAdapter
import com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteClickHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData

class MyFavoriteContentViewHolder(
    parent: ViewGroup,
    private val clickHolder: MyFavoriteClickHolder?
) : CommonContentItemViewHolder(parent, R.layout.mypage_item_content_favorite_view),
    ItemAnimatorHelper.NoRemoveAnimationViewHolder {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as MyFavoriteContentViewData, position)
    }
    fun onBind(adapter: BaseAdapter, data: MyFavoriteContentViewData, position: Int) {
        (adapter as? MyFavoriteAdapter ?: return).let { myFavoriteAdapter ->
            val isEditMode = myFavoriteAdapter.isEditMode
            (binding as MypageItemContentFavoriteViewBinding).apply {
                this.data = data
                this.position = position
                this.isEditMode = isEditMode
                this.clickHolder = this@MyFavoriteContentViewHolder.clickHolder
                // Applies the binding changes now, so that bindData works on views that already
                // show the new values.
                executePendingBindings()
            }.also {
                bindData(
                    it.contentContainerLayout,
                    myFavoriteAdapter.recyclerViewRef.get(),
                    position,
                    data,
                    isEditMode
                )
            }
        }
    }

    override fun onBind(data: ViewData, position: Int, payloads: MutableList<Any>) {
        onBind(data as MyFavoriteContentViewData, position, payloads)
    }
    /**
     * Partial rebind: payloads are ignored and there is no executePendingBindings, so the new data
     * reaches the views on the binding's next scheduled pass.
     */
    fun onBind(data: MyFavoriteContentViewData, position: Int, payloads: MutableList<Any>) {
        (binding as MypageItemContentFavoriteViewBinding).apply {
            this.data = data
        }
    }
}
