/*
 * Creates the view holders for the favorites grid. The integer view type is used as an index into
 * the MyFavoriteViewHolderType constants. A CONTENT type gets a MyFavoriteContentViewHolder, which
 * receives the click holder that is set at the moment it is created.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.favorite.viewholder.MyFavoriteContentViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

import java.lang.ref.WeakReference

class MyFavoriteAdapter(
    recyclerView: RecyclerView
) : BaseAdapter() {
    val recyclerViewRef = WeakReference(recyclerView)

    var isEditMode: Boolean = false


    /**
     * This is read only when a holder is created, so it has to be set before any items are bound.
     */
    var clickHolder: MyFavoriteClickHolder? = null

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        val viewHolderType = getEnumValues<MyFavoriteViewHolderType>()[viewType]

        return when (viewHolderType) {
            MyFavoriteViewHolderType.CONTENT -> MyFavoriteContentViewHolder(parent, clickHolder)
        }
    }
}
