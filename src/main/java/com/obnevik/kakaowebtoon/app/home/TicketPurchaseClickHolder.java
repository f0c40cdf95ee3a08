/*
 * Single callback fired when a ticket purchase item is tapped.
 */
package com.obnevik.kakaowebtoon.app.home;

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData;

import org.jetbrains.annotations.NotNull;

public interface TicketPurchaseClickHolder {
    void onPurchaseClick(@NotNull TicketPurchaseContentViewData contentViewData);
}
