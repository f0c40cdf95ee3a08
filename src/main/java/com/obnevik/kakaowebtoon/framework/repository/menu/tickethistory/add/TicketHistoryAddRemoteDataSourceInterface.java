/*
 * Declares the remote fetch of ticket history entries, filtered by a type string and a load type,
 * emitted as a Single list.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TicketHistoryAddRemoteDataSourceInterface {
    @NotNull
    Single<List<TicketHistoryAddViewData>> getTicketHistoryAddList(@NotNull String type, @NotNull DataLoadType loadType);
}
