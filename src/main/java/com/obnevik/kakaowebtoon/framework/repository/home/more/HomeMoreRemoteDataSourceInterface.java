/*
 * Remote contract fetching the notice-dot view data for one content id as a list.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HomeMoreRemoteDataSourceInterface {
    @NotNull Single<List<HomeMoreViewData>> getHomeContentNoticeDot(@NotNull String contentId);
}
