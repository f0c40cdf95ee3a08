/*
 * Binds one purchased-content row on top of the shared big-content item holder and marks it with
 * the no-remove-animation holder interface. A full bind needs a MyPurchasedAdapter: it reads the
 * adapter's edit mode, pushes data, click holder and edit mode into the data binding, flushes
 * them, then passes the container layout, RecyclerView, position and edit mode to bindData. A
 * payload bind only swaps the data variable.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemContentPurchasedViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedAdapter
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedClickHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentBigItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData

class MyPurchasedContentViewHolder(
    parent: ViewGroup,
    private val clickHolder: MyPurchasedClickHolder?
) : CommonContentBigItemViewHolder(parent, R.layout.mypage_item_content_purchased_view), ItemAnimatorHelper.NoRemoveAnimationViewHolder {

    /**
     * The cast throws ClassCastException if this holder is ever given any other ViewData type.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData, i: Int) = onBind(adapter, data as MyPurchasedContentViewData, i)

    fun onBind(adapter: BaseAdapter, data: MyPurchasedContentViewData, i: Int) {
        // With any other adapter nothing is bound, so the row keeps whatever it showed for its
        // previous item.
        val myPurchasedAdapter = (adapter as? MyPurchasedAdapter) ?: return
        val isEditMode = myPurchasedAdapter.isEditMode
        with(binding as MypageItemContentPurchasedViewBinding) {
            this.data = data
            this.clickHolder = this@MyPurchasedContentViewHolder.clickHolder
            this.isEditMode = isEditMode
            // Flushing here applies the binding variables now instead of on the next frame, so the
            // views reflect the new item before bindData works on the container.
            this.executePendingBindings()
            // The weak reference can already be cleared, in which case bindData receives a null
            // RecyclerView.
            bindData(this.contentContainerLayout, myPurchasedAdapter.recyclerViewRef.get(), i, data, isEditMode)
        }
    }

    override fun onBind(data: ViewData, i: Int, payloads: MutableList<Any>) = onBind(data as MyPurchasedContentViewData, i, payloads)

    /**
     * Payload contents are ignored: click holder and edit mode are not reapplied, bindData is
     * skipped, and no flush is forced, so the update lands on the next frame.
     */
    fun onBind(data: MyPurchasedContentViewData, i: Int, payloads: MutableList<Any>) {
        with(binding as MypageItemContentPurchasedViewBinding) {
            // partial binding
            this.data = data
        }
    }
}
