/*
 * Builds the gift screen's list rows by turning each item's MainGiftHolderType into its matching
 * view holder. The adapter's view type is used as an index into that enum's values. The header row
 * and the empty company-info row are enlarged by the status bar height at creation time, so their
 * content is laid out below it. The attached RecyclerView is kept only through a weak reference
 * that is set when the adapter is attached.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGiftCompanyInfoItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainGiftHeaderItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.main.gift.viewholder.GiftContentItemViewHolder
import com.obnevik.kakaowebtoon.app.main.gift.viewholder.GiftTextItemViewHolder
import com.obnevik.kakaowebtoon.app.main.gift.viewholder.GiftTicketContentItemViewHolder
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftEmptyCompanyInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues

import java.lang.ref.WeakReference

class MainGiftAdapter(val giftContentClickHolder: GiftContentClickHolder) : BaseAdapter() {

    var recyclerViewRef: WeakReference<RecyclerView>? = null

    /**
     * Returns null for an empty list, a negative position, a position at or beyond itemCount, or
     * an item that is not MainGiftViewData. For example, with itemCount 3, position 3 gives null.
     */
    fun getViewType(position: Int): MainGiftHolderType? {
        return if (itemCount <= 0 || itemCount <= position || position < 0) {
            null
        } else {
            val data = getItem(position) as? MainGiftViewData
            data?.viewHolderType
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A WeakReference holds the RecyclerView without keeping it reachable after the view is
        // released, so readers must expect get() to return null.
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType must be a valid index into MainGiftHolderType's values, because an out-of-range
        // value fails at this lookup.
        val holderType = getEnumValues<MainGiftHolderType>()[viewType]

        return when (holderType) {
            // Header height is extended by the status bar height
            MainGiftHolderType.HEADER -> GiftHeaderItemViewHolder(parent).apply {
                itemView.updateLayoutParams {
                    // Height is replaced, not added to. For example, a 56px header dimension and a
                    // 24px status bar give an 80px row.
                    height = AppContextHolder.context.resources.getDimensionPixelSize(dimen.main_header_height) + StatusBarManager.instance.statusBarHeight
                }
            }
            MainGiftHolderType.CONTENT -> GiftContentItemViewHolder(parent)
            MainGiftHolderType.TEXT -> GiftTextItemViewHolder(parent)
            MainGiftHolderType.TICKET_CONTENT -> GiftTicketContentItemViewHolder(parent)
            MainGiftHolderType.COMPANY_INFO -> GiftCompanyInfoItemViewHolder(parent.inflate(R.layout.company_item_view_holder))
            MainGiftHolderType.EMPTY_COMPANY_INFO -> GiftCompanyInfoEmptyItemViewHolder(parent).also {
                val v = it.itemView
                // The holder's init block has already set the bottom padding, so this step extends
                // the top padding as well. The row ends up padded by the status bar height at both
                // ends.
                val topPaddingFixed = it.itemView.paddingTop + StatusBarManager.instance.statusBarHeight
                v.setPadding(v.paddingLeft, topPaddingFixed, v.paddingRight, v.paddingBottom)
            }
        }
    }

    class GiftHeaderItemViewHolder(parent : ViewGroup) : BaseDataBindingViewHolder<MainGiftHeaderItemViewHolderBinding, MainGiftViewData>(parent, R.layout.main_gift_header_item_view_holder)

    class GiftCompanyInfoItemViewHolder(itemView: View) : BaseViewHolder<MainGiftViewData>(itemView)

    class GiftCompanyInfoEmptyItemViewHolder(parent : ViewGroup) : BaseDataBindingViewHolder<MainGiftCompanyInfoItemViewHolderBinding, MainGiftEmptyCompanyInfoViewData>(parent, R.layout.main_gift_company_info_item_view_holder) {
        init {
            val v = itemView
            // Bottom padding is overwritten by the gift header height plus the status bar height,
            // dropping whatever bottom padding the layout declared.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, v.resources.getDimensionPixelSize(dimen.gift_header_height) + StatusBarManager.instance.statusBarHeight)
        }
        override fun onBind(adapter: BaseAdapter, data: MainGiftEmptyCompanyInfoViewData, position: Int) {
            binding.giftText.text = data.text
        }
    }

}
