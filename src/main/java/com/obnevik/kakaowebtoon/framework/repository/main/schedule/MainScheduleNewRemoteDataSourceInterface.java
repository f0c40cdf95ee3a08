package com.obnevik.kakaowebtoon.framework.repository.main.schedule;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Declares one remote call that returns, as a Single, the list of new-schedule webtoon entries.
 */
public interface MainScheduleNewRemoteDataSourceInterface {
    @NotNull
    Single<List<MainScheduleNewViewData>> getScheduleWebtoonList();
}
