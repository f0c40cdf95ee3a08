/*
 * Single-method callback passing the clicked MyDownloadedDetailViewData episode entry to the
 * implementer.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded;

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailViewData;

import org.jetbrains.annotations.NotNull;

public interface MyDownloadedEpisodeClickHolder {

    public void onClick(@NotNull MyDownloadedDetailViewData episodeViewData);

}
