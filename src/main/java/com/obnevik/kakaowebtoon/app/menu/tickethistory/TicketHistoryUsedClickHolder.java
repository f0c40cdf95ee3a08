/*
 * Single-method callback passing the clicked TicketHistoryUsedViewData content entry to the
 * implementer.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory;

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedViewData;

import org.jetbrains.annotations.NotNull;

public interface TicketHistoryUsedClickHolder {

    public void onContentClick(@NotNull TicketHistoryUsedViewData ticketHistoryUsedViewData);

}
