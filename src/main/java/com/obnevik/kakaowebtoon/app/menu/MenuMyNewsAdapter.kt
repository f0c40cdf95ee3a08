/*
 * Creates holders for MY_NEWS rows and their header, resolving the given int as an ordinal of
 * MenuViewHolderType through the values array cached in enumMap.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuMyNewsHeaderViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuMyNewsViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuViewHolderType
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.list.enumMap

class MenuMyNewsAdapter(private val newsClickHolder: MenuNewsClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, position: Int): BaseViewHolder<*> {
        // This cache is shared with the other menu adapters, so whichever adapter runs first fills
        // it.
        var array = enumMap[MenuViewHolderType::class.java]
        if (array == null) {
            enumMap[MenuViewHolderType::class.java] = MenuViewHolderType.values()
            array = enumMap[MenuViewHolderType::class.java]
        }
        // Both holders share one click holder; an ordinal of any other type throws
        // WebtoonException.
        return when (array!![position]) {
            MenuViewHolderType.MY_NEWS -> {
                MenuMyNewsViewHolder(parent, newsClickHolder)
            }
            MenuViewHolderType.MY_NEWS_HEADER -> {
                MenuMyNewsHeaderViewHolder(parent, newsClickHolder)
            }
            else -> throw WebtoonException()
        }
    }
}
