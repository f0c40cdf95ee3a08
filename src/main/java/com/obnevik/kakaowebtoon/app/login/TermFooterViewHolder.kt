/*
 * Binds the terms list footer. It turns the privacy detail string into a spannable whose links are
 * coloured grey08, and hands a tap on the link tagged "link_privacy" to the TermClickHolder.
 */
package com.obnevik.kakaowebtoon.app.login

import android.text.method.LinkMovementMethod
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.AgreeTermFooterViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder

class TermFooterViewHolder(parent: ViewGroup, val clickHolder: TermClickHolder)
    : BaseDataBindingViewHolder<AgreeTermFooterViewholderBinding, TermViewData.TermFooter>(parent, R.layout.agree_term_footer_viewholder) {

    override fun onBind(adapter: BaseAdapter, data: TermViewData.TermFooter, position: Int) {
        super.onBind(adapter, data, position)
        binding.footerPrivacyTextView.apply {
            text = KWString.getAppliedSpannableString(AppContextHolder.getContext()
              , EnvR.string.login_global_signup_privacy_detail
              , emptyArray(), linkColor = ContextCompat.getColor(this@TermFooterViewHolder.itemView.context
                , EnvR.color.grey08)) {
                // Taps on links with any other tag in the string are ignored.
                if (it == "link_privacy") {
                    clickHolder.onClickPrivacy()
                }
            }
            // Without LinkMovementMethod, the clickable spans in the text would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
