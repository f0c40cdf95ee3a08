/*
 * Binds one user-terms row: a switch showing whether the term is accepted, a title, and an
 * optional subtitle, with a tap on the whole row reported to a SettingsUserTermsClickHolder. Both
 * onBind overloads run the same steps, so a full bind and a payload bind leave the row in the same
 * state.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SettingItemUserTermsBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsViewData

import java.lang.ref.WeakReference

class SettingsUserTermsContentViewHolder(parent: ViewGroup,
                                         clickHolder: SettingsUserTermsClickHolder)
    : BaseDataBindingViewHolder<SettingItemUserTermsBinding, SettingsUserTermsViewData.SettingsUserTermsContentViewData>(parent, R.layout.setting_item_user_terms) {

    /**
     * Held weakly, so once the click holder has been collected get() returns null and taps are
     * ignored.
     */
    private val clickHolderRef = WeakReference(clickHolder)

    override fun onBind(adapter: BaseAdapter, data: SettingsUserTermsViewData.SettingsUserTermsContentViewData, position: Int) {
        binding.itemLayout.setOnClickListener {
            // Sends the opposite of the bound state as the requested value, so a row bound with
            // accepted = true reports false. The lambda captures this bind's data, and each rebind
            // replaces it.
            clickHolderRef.get()?.let { holder ->
                holder.onClick(data.termOfUseId, data.termVersion, !data.accepted)
            }
        }
        binding.switchWidget.isChecked = data.accepted
        binding.titleTextView.text = data.title
        binding.summeryTextView.run {
            // A null subtitle hides the view and also clears its text.
            isVisible = data.subTitle != null
            text = data.subTitle
        }
    }

    override fun onBind(data: SettingsUserTermsViewData.SettingsUserTermsContentViewData, position: Int, payloads: MutableList<Any>) {
        binding.itemLayout.setOnClickListener {
            clickHolderRef.get()?.let { holder ->
                holder.onClick(data.termOfUseId, data.termVersion, !data.accepted)
            }
        }
        binding.switchWidget.isChecked = data.accepted
        binding.titleTextView.text = data.title
        binding.summeryTextView.run {
            isVisible = data.subTitle != null
            text = data.subTitle
        }
    }
}
