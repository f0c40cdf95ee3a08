/*
 * Supplies the top menu header: every call returns a new MenuHeaderViewHolder wired to the header
 * click holder, whatever int is passed.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuHeaderViewHolder

class MenuHeaderAdapter(private val headerClickHolder: MenuHeaderClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, position: Int): BaseViewHolder<*> {
        return MenuHeaderViewHolder(parent, headerClickHolder)
    }
}
