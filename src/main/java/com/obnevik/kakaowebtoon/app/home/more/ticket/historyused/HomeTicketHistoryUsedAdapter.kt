/*
 * Builds the view holders for the used-ticket history list by turning a RecyclerView view type
 * back into a HomeTicketHistoryUsedHolderType. The view type is used as an index into that enum's
 * values array. The array is kept in the shared map from getEnumMap(), keyed by the enum's class,
 * so later calls skip values(). Each type currently produces a content holder.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyused

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedHolderType
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedViewData
import com.obnevik.kakaowebtoon.util.list.getEnumMap

internal class HomeTicketHistoryUsedAdapter : BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return getEnumMap()[HomeTicketHistoryUsedHolderType::class.java]?.let {
            // The view type must be a valid index into the array. The enum has a single constant,
            // CONTENT, so only 0 works and any other value throws.
            when ((it as Array<*>)[viewType] as HomeTicketHistoryUsedHolderType) {
                HomeTicketHistoryUsedHolderType.CONTENT -> HomeTicketHistoryUsedContentItemViewHolder(parent)
            }
        } ?: run {
            // Cache the enum values on first use
            HomeTicketHistoryUsedHolderType.values().let {
                getEnumMap()[HomeTicketHistoryUsedHolderType::class.java] = it
                when (it[viewType]) {
                    HomeTicketHistoryUsedHolderType.CONTENT -> HomeTicketHistoryUsedContentItemViewHolder(parent)
                }
            }
        }
    }
}
