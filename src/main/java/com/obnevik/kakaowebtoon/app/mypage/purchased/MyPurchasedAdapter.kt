/*
 * Builds view holders for the purchased list by turning the viewType int back into a
 * MyPurchasedViewHolderType. CONTENT produces a content holder and SORT_INFO throws. clickHolder
 * is read when a holder is created, so holders created before it is set keep null.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.purchased.viewholder.MyPurchasedContentViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedViewHolderType
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.list.enumMap

import java.lang.ref.WeakReference

class MyPurchasedAdapter(
    recyclerView: RecyclerView
) :
    BaseAdapter() {
    /**
     * Held weakly, so the adapter does not keep the RecyclerView alive.
     */
    val recyclerViewRef = WeakReference(recyclerView)

    var isEditMode = false
    var clickHolder: MyPurchasedClickHolder? = null

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the enum's values() array, which is cached per class
        // in enumMap; a value outside the array throws.
        return when (enumMap.getOrPut(MyPurchasedViewHolderType::class.java) {
            MyPurchasedViewHolderType.values()
        }[viewType] as MyPurchasedViewHolderType) {
            MyPurchasedViewHolderType.CONTENT -> MyPurchasedContentViewHolder(parent, clickHolder)
            MyPurchasedViewHolderType.SORT_INFO -> throw WebtoonException("not support HolderType : SORT_INFO")
        }
    }
}
