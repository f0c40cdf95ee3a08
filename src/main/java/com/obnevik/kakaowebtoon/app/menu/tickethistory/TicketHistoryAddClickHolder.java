/*
 * Single-method callback passing the clicked TicketHistoryAddViewData content entry to the
 * implementer.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory;

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddViewData;

import org.jetbrains.annotations.NotNull;

public interface TicketHistoryAddClickHolder {

    public void onContentClick(@NotNull TicketHistoryAddViewData ticketHistoryAddViewData);

}
