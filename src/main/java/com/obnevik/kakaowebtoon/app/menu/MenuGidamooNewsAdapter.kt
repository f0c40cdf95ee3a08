/*
 * Creates the news rows and their header for the menu, mapping the given int to a
 * MenuViewHolderType ordinal and passing the same news click holder to both.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuGidamooNewsHeaderViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuGidamooNewsViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuViewHolderType
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.list.enumMap
import java.lang.ref.WeakReference

class MenuGidamooNewsAdapter(
    recyclerView: RecyclerView,
    private val newsClickHolder: MenuNewsClickHolder
) : BaseAdapter() {
    /**
     * A weak reference keeps this adapter from holding the list view in memory once nothing else
     * refers to it, so get() can return null.
     */
    val recyclerViewRef = WeakReference(recyclerView)
    override fun onCreateVH(parent: ViewGroup, position: Int): BaseViewHolder<*> {
        var array = enumMap[MenuViewHolderType::class.java]
        if (array == null) {
            enumMap[MenuViewHolderType::class.java] = MenuViewHolderType.values()
            array = enumMap[MenuViewHolderType::class.java]
        }
        // Only the two news types are accepted; any other ordinal throws WebtoonException.
        return when (array!![position]) {
            MenuViewHolderType.GIDAMOO_NEWS -> MenuGidamooNewsViewHolder(parent, newsClickHolder)
            MenuViewHolderType.GIDAMOO_NEWS_HEADER -> MenuGidamooNewsHeaderViewHolder(parent, newsClickHolder)
            else -> throw WebtoonException()
        }
    }
}
