/*
 * Binds one term row of the terms list. The check box follows the data, and a tap on the row or on
 * the term's title goes through onClickTerm, which sends age-check terms without a birth date to
 * the birth-date request and every other term to the plain click. When the term has a detail path,
 * the text gets a second clickable span that opens the link. A payload bind refreshes only the
 * check box and the click and keeps the text from the last full bind.
 */
package com.obnevik.kakaowebtoon.app.login

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.AgreeTermViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.env.R as EnvR

/**
 * One term row of the sign-up terms: its check box, and its title with a link to the term's page.
 * An age-check term asks for the birth date before it is checked.
 */
class TermViewHolder(
    parent: ViewGroup,
    val clickHolder: TermClickHolder,
) : BaseDataBindingViewHolder<AgreeTermViewholderBinding, TermViewData.Term>(parent, R.layout.agree_term_viewholder) {

    private fun onBindCommon(data: TermViewData.Term) {
        binding.apply {
            termCheckBox.isChecked = data.isSelected
            root.setOnClickListener { onClickTerm(data) }
        }
    }

    private fun onClickTerm(data: TermViewData.Term) {
        // An age-check term whose birth date is already set is toggled like any other term.
        if (data.ageCheck && data.birthDate == null) {
            clickHolder.onClickBirthDate(data)
        } else {
            clickHolder.onClick(data)
        }
    }

    override fun onBind(adapter: BaseAdapter, data: TermViewData.Term, position: Int) {
        super.onBind(adapter, data, position)
        onBindCommon(data)

        binding.termTextView.apply {
            // LinkMovementMethod lets the ClickableSpans react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            val need = context.getString(if (data.required) EnvR.string.login_term_required else EnvR.string.login_term_optional)
            // A null title leaves only the required or optional prefix and a space.
            val title = "$need ${data.title.orEmpty()}"
            val button = context.getString(EnvR.string.authentication_korea_show_button)
            // Without a detail path the plain title is shown with no spans; otherwise two spaces
            // separate the title from the button text.
            text = if (data.detailPath.isNullOrEmpty()) title else SpannableString("$title  $button").apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(v: View) = onClickTerm(data)

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(context, EnvR.color.title_text_color)
                        ds.isUnderlineText = false
                    }
                }, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(object : ClickableSpan() {
                    // The link's page title falls back to the term's title when detailTitle is
                    // null.
                    override fun onClick(v: View) = clickHolder.onLink(data.detailPath, data.detailTitle ?: data.title)

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(context, EnvR.color.grey11)
                        ds.isUnderlineText = true
                    }
                }, length - button.length, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun onBind(data: TermViewData.Term, position: Int, payloads: MutableList<Any>) {
        onBindCommon(data)
    }
}
