/*
 * Remote contract for loading charge history rows as a Single, filtered by a type string and a
 * DataLoadType.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CashHistoryAddRemoteDataSourceInterface {
    @NotNull Single<List<CashHistoryAddViewData>> getCashHistoryAddList(@NotNull String type, @NotNull DataLoadType loadType);
}
