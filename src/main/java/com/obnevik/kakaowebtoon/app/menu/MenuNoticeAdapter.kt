/*
 * Creates holders for NOTICE rows and their header, reading the given int as an ordinal into the
 * MenuViewHolderType values cached in enumMap and handing both the same news click holder.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuNoticeHeaderViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuNoticeViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuViewHolderType
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.list.enumMap

class MenuNoticeAdapter(private val newsClickHolder: MenuNewsClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, position: Int): BaseViewHolder<*> {
        var array = enumMap[MenuViewHolderType::class.java]
        if (array == null) {
            enumMap[MenuViewHolderType::class.java] = MenuViewHolderType.values()
            array = enumMap[MenuViewHolderType::class.java]
        }
        // Only NOTICE and NOTICE_HEADER are mapped; any other in-range ordinal throws
        // WebtoonException, and an int outside the array throws an index exception first.
        return when (array!![position]) {
            MenuViewHolderType.NOTICE -> MenuNoticeViewHolder(parent, newsClickHolder)
            MenuViewHolderType.NOTICE_HEADER -> MenuNoticeHeaderViewHolder(parent, newsClickHolder)
            else -> throw WebtoonException()
        }
    }
}
