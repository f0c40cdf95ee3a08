/*
 * Declares the remote call that loads used-ticket history as an RxJava Single of a view-data list.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TicketHistoryUsedRemoteDataSourceInterface {
    /**
     * Both arguments are non-null; the Single emits one whole list or an error, never several
     * pages.
     */
    @NotNull
    Single<List<TicketHistoryUsedViewData>> getTicketHistoryUsedList(@NotNull String next, @NotNull DataLoadType requestType);
}
