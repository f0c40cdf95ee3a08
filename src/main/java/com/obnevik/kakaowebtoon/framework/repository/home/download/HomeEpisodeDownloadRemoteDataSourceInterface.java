/*
 * Remote contract for the download screen: download info per content id, and a device check by
 * token.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HomeEpisodeDownloadRemoteDataSourceInterface {
    @NotNull Single<List<DownloadInfo>> getDownloadData(long contentId);
    @NotNull Single<DownloadDeviceInfo> checkDevice(@NotNull String token);
}
