/*
 * Binds the agree-to-all row of the terms list. A full bind sets the check box, the click and the
 * title text, chosen by isReAcceptance; a payload bind refreshes only the check box and the click.
 * Both go through onBindCommon, so the click always reflects the selection of the latest bound
 * data.
 */
package com.obnevik.kakaowebtoon.app.login

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.AgreeTermTitleViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.env.R as EnvR

/**
 * The "agree to all" row at the top of the sign-up terms; on re-acceptance it says the terms changed.
 */
class TermTitleViewHolder(
    parent: ViewGroup,
    private val isReAcceptance: Boolean,
    val clickHolder: TermClickHolder,
) : BaseDataBindingViewHolder<AgreeTermTitleViewholderBinding, TermViewData.TermTitle>(parent, R.layout.agree_term_title_viewholder) {

    private fun onBindCommon(data: TermViewData.TermTitle) {
        binding.apply {
            termTitleCheckBox.isChecked = data.isSelectedAll
            // The click sends the opposite of the bound state, e.g. false when all are selected;
            // the box changes only when new data is bound.
            root.setOnClickListener { clickHolder.onClickAllSelected(!data.isSelectedAll) }
        }
    }

    override fun onBind(adapter: BaseAdapter, data: TermViewData.TermTitle, position: Int) {
        super.onBind(adapter, data, position)
        onBindCommon(data)
        binding.termTitleTextView.setText(if (isReAcceptance) EnvR.string.login_term_reagree_all else EnvR.string.login_term_agree_all)
    }

    /**
     * The title is skipped because it depends only on isReAcceptance, which is fixed for this
     * holder.
     */
    override fun onBind(data: TermViewData.TermTitle, position: Int, payloads: MutableList<Any>) {
        onBindCommon(data)
    }
}
