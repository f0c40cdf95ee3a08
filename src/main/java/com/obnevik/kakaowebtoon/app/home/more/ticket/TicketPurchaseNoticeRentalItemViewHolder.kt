/*
 * Shows a rental notice row. It overrides nothing and takes plain ViewData, so its content comes
 * from its layout and the base view holder.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseNoticeRentalItemViewHolderBinding

class TicketPurchaseNoticeRentalItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<TicketPurchaseNoticeRentalItemViewHolderBinding, ViewData>(parent, R.layout.ticket_purchase_notice_rental_item_view_holder)
