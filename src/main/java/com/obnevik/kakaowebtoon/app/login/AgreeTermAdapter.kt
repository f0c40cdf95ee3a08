/*
 * Builds the view holders for a term-agreement list, picking the holder class from the view type
 * index. The re-acceptance flag goes only to the title holder, while the one click holder is
 * shared by every row kind.
 */
package com.obnevik.kakaowebtoon.app.login

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class AgreeTermAdapter(
        private val isReAcceptance: Boolean,
        private val clickHolder: TermClickHolder,
) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the TermViewHolderType values, so the adapter's view
        // types must follow that enum's order; an index past the last value fails.
        return getEnumValues<TermViewHolderType>()[viewType].let { type ->
            val holder: BaseDataBindingViewHolder<*, *> = when (type) {
                TermViewHolderType.TERM -> TermViewHolder(parent, clickHolder)
                TermViewHolderType.TITLE -> TermTitleViewHolder(parent, isReAcceptance, clickHolder)
                TermViewHolderType.FOOTER -> TermFooterViewHolder(parent, clickHolder)
            }
            holder
        }
    }
}
