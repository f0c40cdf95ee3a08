/*
 * Creates the collection page's view holders by reading the integer argument as a
 * MyPageViewHolderType ordinal and picking a holder class for that type. Four content-like types
 * share one content holder. The content and more holders receive the adapter's clickHolder, while
 * the title and company-info holders get none. The adapter also acts as a ScrollHelperRecyclerView
 * listener, but both scroll callbacks do nothing.
 */
package com.obnevik.kakaowebtoon.app.mypage.collection

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperRecyclerView

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder
import com.obnevik.kakaowebtoon.app.mypage.collection.viewholder.MyCollectionContentViewholder
import com.obnevik.kakaowebtoon.app.mypage.collection.viewholder.MyCollectionTitleViewholder
import com.obnevik.kakaowebtoon.app.mypage.viewholder.MyPageCompanyInfoViewholder
import com.obnevik.kakaowebtoon.app.mypage.viewholder.MyPageMoreViewholder
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumMap

class MyCollectionAdapter: BaseAdapter(), ScrollHelperRecyclerView.ScrollHelperListener {

    /**
     * Read only when holders are created, so it must be set before the list inflates. Holders
     * built while it is null keep a null handler.
     */
    var clickHolder: MyPageClickHolder? = null

    override fun onCreateVH(parent: ViewGroup, position: Int): BaseViewHolder<*> {
        // Fill the shared enum cache on first use
        if (getEnumMap()[MyPageViewHolderType::class.java] == null) {
            getEnumMap()[MyPageViewHolderType::class.java] = MyPageViewHolderType.values()
        }
        // A position outside the enum's range throws ArrayIndexOutOfBoundsException.
        return when((getEnumMap()[MyPageViewHolderType::class.java] as Array<MyPageViewHolderType>)[position]) {
            MyPageViewHolderType.TITLE -> MyCollectionTitleViewholder(parent)
            // CONTENT, CONTENT_RECOMMEND, EPISODE and ALIVE all use the same content holder and
            // click handler.
            MyPageViewHolderType.CONTENT, MyPageViewHolderType.CONTENT_RECOMMEND, MyPageViewHolderType.EPISODE, MyPageViewHolderType.ALIVE -> MyCollectionContentViewholder(parent, clickHolder)
            MyPageViewHolderType.MORE -> MyPageMoreViewholder(parent, clickHolder)
            MyPageViewHolderType.COMPANY_INFO -> MyPageCompanyInfoViewholder(parent)
        }
    }

    /**
     * Scroll events for visible and invisible holders are accepted and ignored.
     */
    override fun onVisibleScrolled(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        delta_x: Int,
        delta_y: Int
    ) {}

    override fun onInVisibleScrolled(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        delta_x: Int,
        delta_y: Int
    ) {
    }

}
