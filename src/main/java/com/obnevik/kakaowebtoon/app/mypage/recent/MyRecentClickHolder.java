/*
 * Callbacks for taps on a recently viewed item's image or title; each gets the item and its list
 * position.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent;

import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData;

import org.jetbrains.annotations.NotNull;

public interface MyRecentClickHolder {
    void onContentImageClick(@NotNull MyRecentContentViewData item, int index);
    void onContentTitleClick(@NotNull MyRecentContentViewData item, int index);
}
