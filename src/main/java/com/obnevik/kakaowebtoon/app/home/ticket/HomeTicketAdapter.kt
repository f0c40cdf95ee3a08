/*
 * Turns each view type in the ticket home list into its view holder. Holders reach the click
 * handler through this adapter's homeTicketClickHolder property. Only the advertisement holder
 * also gets the lifecycle reference and AD_KEY.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeTicketClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

import java.lang.ref.WeakReference

class HomeTicketAdapter(
    val homeTicketClickHolder: HomeTicketClickHolder,
    lifecycle: Lifecycle
) : BaseAdapter() {
    companion object {
        const val AD_KEY = "HomeTicket"
    }

    /**
     * Held weakly so the adapter does not keep the lifecycle alive. The ad holder receives this
     * same reference.
     */
    private val lifecycleRef: WeakReference<Lifecycle> = WeakReference(lifecycle)
    internal var isLoadAd: Boolean = false

    /**
     * Only clears isLoadAd. Nothing in this class sets it back to true.
     */
    fun initAD() {
        isLoadAd = false
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the enum's values, so it must be an ordinal, and an
        // index outside them throws. Because this when is an expression, every enum constant needs
        // a branch.
        return when (getEnumValues<HomeTicketHolderType>()[viewType]) {
            HomeTicketHolderType.TicketAdvertisement -> HomeTicketAdViewHolder(
                parent,
                lifecycleRef,
                AD_KEY
            )
            HomeTicketHolderType.TicketMyInfo -> HomeTicketMyInfoItemViewHolder(
                parent
            )
            HomeTicketHolderType.TicketGiftInfo -> HomeTicketGiftInfoItemViewHolder(
                parent
            )
            HomeTicketHolderType.TicketListTop -> HomeTicketListTopItemViewHolder(
                parent
            )
            HomeTicketHolderType.TicketListCharge -> HomeTicketChargeItemViewHolder(
                parent
            )
            HomeTicketHolderType.TicketListUse -> HomeTicketUseItemViewHolder(
                parent
            )
            HomeTicketHolderType.ReceiveTicketInfo -> HomeTicketEmptyItemViewHolder(
                parent
            )
        }
    }
}
