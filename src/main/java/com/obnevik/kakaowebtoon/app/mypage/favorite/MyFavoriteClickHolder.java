/*
 * Callback contract for title and image clicks on favorite content; only the image click also
 * receives the current item index.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite;

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData;

import org.jetbrains.annotations.NotNull;

public interface MyFavoriteClickHolder {

    void onContentTitleClick(@NotNull MyFavoriteContentViewData contentViewData);

    void onContentImageClick(@NotNull MyFavoriteContentViewData contentViewData, int currentItem);

}
