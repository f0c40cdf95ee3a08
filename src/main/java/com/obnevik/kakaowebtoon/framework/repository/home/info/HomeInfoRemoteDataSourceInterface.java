/*
 * Remote contract that fetches the info screen's rows for one content id as one list.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HomeInfoRemoteDataSourceInterface {
    @NotNull Single<List<HomeInfoViewData>> getHomeInfoList(@NotNull String contentId);
}
