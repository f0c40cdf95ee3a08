/*
 * Binds the rules and footer section at the bottom of the purchase list. Region and the
 * noPossession flag decide what it shows. The Korea-only notice and company info blocks are shown
 * or hidden by KWRegion.isKorea, and the title's top margin depends on whether possession is sold.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseRegulationViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseRegulationItemViewHolderBinding

class TicketPurchaseRegulationItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<TicketPurchaseRegulationItemViewHolderBinding, TicketPurchaseRegulationViewData>(parent, R.layout.ticket_purchase_regulation_item_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: TicketPurchaseRegulationViewData, position: Int) {
        this.binding.notice11.isVisible = KWRegion.isKorea
        // Only the top margin changes: 40 when noPossession, else 27. Start, end and bottom keep
        // their current values, and bottom falls back to 0 if the params carry no margins.
        this.binding.titleText.margin(
            this.binding.titleText.marginStart,
            (if (data.noPossession) 40 else 27).dpToPx(),
            this.binding.titleText.marginEnd,
            (this.binding.titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )

        this.binding.companyInfo.companyInfoBody.apply {
            isVisible = KWRegion.isKorea
            findViewById<AppCompatTextView>(R.id.bottomTextView).text = (this.resources.getString(EnvR.string.footer_copyright_korea))
        }
    }

}
