/*
 * Adapter for the guardian term list that ignores the view type and builds a
 * GuardianTermViewHolder for every row, all sharing one click holder.
 */
package com.obnevik.kakaowebtoon.app.login

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder

class GuardianTermAdapter(
    private val clickHolder: GuardianTermClickHolder
) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return GuardianTermViewHolder(parent, clickHolder)
    }
}
