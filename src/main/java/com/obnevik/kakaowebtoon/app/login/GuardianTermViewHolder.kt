/*
 * Binds one guardian consent term: a checkbox that shows whether the term is selected, and a text
 * line with the title followed by a link-styled show button. The full bind rebuilds the spannable
 * text. The payload bind refreshes only the checkbox and the row click, so partial updates keep
 * the text already shown. Row taps and title taps report the term through onClick, while the
 * button text reports the detail path and title through onLink.
 */
package com.obnevik.kakaowebtoon.app.login

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GuardianTermViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermViewData
import androidx.core.content.ContextCompat
import com.obnevik.kakaowebtoon.env.R as EnvR

class GuardianTermViewHolder(
    parent: ViewGroup,
    val clickHolder: GuardianTermClickHolder,
) : BaseDataBindingViewHolder<GuardianTermViewholderBinding, GuardianTermViewData.Term>(parent, R.layout.guardian_term_viewholder) {
    private fun onBindCommon(data: GuardianTermViewData.Term) {
        binding.apply {
            guardianTermCheckBox.isSelected = data.isSelected

            // The listener is set again on each bind, so it reports the term that is bound at that
            // moment.
            root.setOnClickListener {
                clickHolder.onClick(data)
            }
        }
    }

    override fun onBind(adapter: BaseAdapter, data: GuardianTermViewData.Term, position: Int) {
        super.onBind(adapter, data, position)

        onBindCommon(data)

        binding.apply {
            // ClickableSpan taps only reach their onClick handlers when the TextView uses
            // LinkMovementMethod.
            guardianTermTextView.movementMethod = LinkMovementMethod.getInstance()

            val termButtonText = guardianTermTextView.context.getString(EnvR.string.authentication_korea_show_button)

            // The title is followed by two spaces and the button text by one. Example: title
            // "Terms" and button "View" give "Terms  View " (length 12). The link span runs from
            // 12-4-1=7 to 11, covering "View". The title span runs from 0 to 12-4-3=5, covering
            // "Terms".
            val termText = data.title?.let {
                "$it  $termButtonText "
            }
            // A null title gives empty text with no spans, so the text line has nothing to tap;
            // the row listener still works.
            val spannableString = SpannableString(termText ?: "").apply {
                termText?.let {
                    // Link span covers the button text only, without the trailing space
                    setSpan(object : ClickableSpan() {
                        override fun onClick(v: View) {
                            clickHolder.onLink(data.detailPath, data.title)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(binding.guardianTermTextView.context, EnvR.color.grey11)
                            ds.isUnderlineText = true
                        }
                    }, it.length - termButtonText.length - 1, it.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    // Title span covers the title only, without the separating spaces
                    setSpan(object : ClickableSpan() {
                        override fun onClick(v: View) {
                            clickHolder.onClick(data)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(binding.guardianTermTextView.context, EnvR.color.title_text_color)
                            ds.isUnderlineText = false
                        }
                    }, 0, it.length - termButtonText.length - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            guardianTermTextView.text = spannableString
        }
    }

    override fun onBind(data: GuardianTermViewData.Term, position: Int, payloads: MutableList<Any>) {
        onBindCommon(data)
    }
}
