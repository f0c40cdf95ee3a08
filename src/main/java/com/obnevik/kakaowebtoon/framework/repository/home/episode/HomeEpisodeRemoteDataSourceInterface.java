/*
 * Remote contract for the episode screen's notices and episode list. Both methods take the content
 * id as a String.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HomeEpisodeRemoteDataSourceInterface {
    @NotNull Single<List<HomeEpisodeViewData>> getContentNotice(@NotNull String contentId);
    @NotNull Single<List<HomeEpisodeViewData>> getEpisodeList(@NotNull String contentId);
}
