/*
 * Callbacks raised by the ticket charge history header: a wait action with its item data, and
 * purchase.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket;

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryHeaderViewData;

import org.jetbrains.annotations.NotNull;

public interface HomeTicketHistoryHeaderClickHolder {
    void onWaitClick(@NotNull HomeTicketChargeHistoryHeaderViewData itemData);
    void onPurchaseClick();
}
