/*
 * Fills the purchase notice with a title and one inflated policy row per line of the HTML
 * description. Each bind clears the container and rebuilds the rows, so binding again replaces the
 * list rather than adding to it.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashAddPurchaseItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddPurchaseViewData
import java.io.StringReader

class CashAddPurchaseItemViewHolder(parent: ViewGroup
) : BaseDataBindingViewHolder<CashAddPurchaseItemViewHolderBinding, CashAddPurchaseViewData>(parent, R.layout.cash_add_purchase_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashAddPurchaseViewData, position: Int) {
        binding.data = data
        binding.noticeTitleTextView.text = data.policyTitle

        val containerLayout = binding.containerLayout.apply {
            // Without this step, rows from earlier binds of this recycled holder would pile up.
            removeAllViews()
        }
        // One policy row per non-empty line, with list markers stripped
        data.policyDesc?.let { policyDesc ->
            val policyDescText = HtmlCompat.fromHtml(policyDesc, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            // HtmlCompat first turns the markup into plain text, and that text is then split on
            // its line breaks.
            StringReader(policyDescText).buffered().use { reader ->
                reader.lineSequence().forEach { text ->
                    val clearText = text.replace("-", "").replace("\u00b7", "").trim()
                    if (clearText.isNotEmpty()) {
                        val view = LayoutInflater.from(containerLayout.context)
                            .inflate(R.layout.cash_add_policy_item, null)
                        view.findViewById<TextView>(R.id.textView).text = clearText
                        containerLayout.addView(view)
                    }
                }
            }
        }

    }
}
