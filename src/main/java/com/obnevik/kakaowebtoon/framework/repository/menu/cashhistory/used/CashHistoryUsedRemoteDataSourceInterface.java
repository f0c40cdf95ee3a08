/*
 * Remote contract for loading used cash history rows as a Single, filtered by a type string and a
 * DataLoadType.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CashHistoryUsedRemoteDataSourceInterface {
    @NotNull Single<List<CashHistoryUsedViewData>> getCashHistoryUsedList(@NotNull String type, @NotNull DataLoadType loadType);
}
