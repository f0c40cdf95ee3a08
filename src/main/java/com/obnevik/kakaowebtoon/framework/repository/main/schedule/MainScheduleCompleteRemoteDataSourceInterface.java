/*
 * Declares the remote calls for completed schedules: one fetches the genre list, and one fetches
 * the entries for a given genre code, each as a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MainScheduleCompleteRemoteDataSourceInterface {
    @NotNull
    Single<List<MainScheduleCompleteGenreViewData>> getMainScheduleCompleteGenre();

    @NotNull
    Single<List<MainScheduleCompleteViewData>> getScheduleList(@NotNull String genreCode);
}
