/*
 * Callback contract separating title clicks from image clicks on a downloaded content entry, both
 * given the item and its position.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded;

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData;

import org.jetbrains.annotations.NotNull;

public interface MyDownloadedClickHolder {

    void onContentTitleClick(@NotNull MyDownloadedContentViewData contentViewData, int position);

    void onContentImageClick(@NotNull MyDownloadedContentViewData contentViewData, int position);

}
