/*
 * Declares the remote call for schedule lists, filtered by an int day of the week and a genre
 * code, and returned as a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MainScheduleRemoteDataSourceInterface {
    @NotNull
    Single<List<MainScheduleViewData>> getScheduleList(int dayOfTheWeek, @NotNull String genreCode);
}
