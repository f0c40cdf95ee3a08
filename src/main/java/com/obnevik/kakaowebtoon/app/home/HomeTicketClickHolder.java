/*
 * Callbacks raised by the ticket screen: history and gift buttons (which receive the button text),
 * the per-user info button, purchase, refund, and cancelling a ticket at a list position.
 */
package com.obnevik.kakaowebtoon.app.home;

import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData;

import org.jetbrains.annotations.NotNull;

public interface HomeTicketClickHolder {
    void onTicketHistoryClick(@NotNull String btnText);
    void onTicketGiftClick(@NotNull String btnText);
    void onGidamooButtonClick(@NotNull HomeTicketViewData.HomeTicketMyInfoViewData view);
    void onPurchaseButtonClick(boolean isItem, int ticketCount);
    void onRefundButtonClick();
    void onTicketCancelClick(int position);
}
