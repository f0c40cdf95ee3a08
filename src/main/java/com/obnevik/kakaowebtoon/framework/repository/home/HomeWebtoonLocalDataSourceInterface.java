/*
 * Contract for reading a series' locally stored history, emitted once as preview data.
 */
package com.obnevik.kakaowebtoon.framework.repository.home;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface HomeWebtoonLocalDataSourceInterface {
    @NotNull Single<HomeWebtoonViewData.PreviewViewData> getLocalHistoryData(long seriesId);
}
