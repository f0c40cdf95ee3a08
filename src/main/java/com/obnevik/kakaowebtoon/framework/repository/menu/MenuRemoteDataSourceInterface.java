/*
 * Contract for loading menu items remotely as RxJava Singles: notice items take a DataLoadType,
 * while cash items take no argument.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MenuRemoteDataSourceInterface {

    @NotNull Single<List<MenuViewData>> getNoticeData(@NotNull DataLoadType dataLoadType);
    @NotNull Single<List<MenuViewData>> getCashData();
}
