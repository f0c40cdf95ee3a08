/*
 * Supplies the recent-items list with view holders, building content rows only. It keeps the
 * RecyclerView weakly, so the adapter does not keep it alive. It also exposes a click holder and
 * an edit-mode flag for callers to set.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.recent.viewholder.MyRecentContentViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentViewHolderType
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class MyRecentAdapter(recyclerView: RecyclerView) : BaseAdapter() {
    val recyclerViewRef: WeakReference<RecyclerView> = WeakReference(recyclerView)
    /**
     * The current value is handed to each holder at creation. Assigning it later does not reach
     * holders that already exist.
     */
    var clickHolder: MyRecentClickHolder? = null
    var isEditMode = false

    /**
     * viewType is used as an index into the enum values and must be a valid index. SORT_INFO fails
     * with WebtoonException instead of producing a holder.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (getEnumValues<MyRecentViewHolderType>()[viewType]) {
        MyRecentViewHolderType.CONTENT -> MyRecentContentViewHolder(parent, clickHolder)
        MyRecentViewHolderType.SORT_INFO -> throw WebtoonException("not support HolderType : SORT_INFO")
    }
}
