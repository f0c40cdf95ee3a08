/*
 * Callbacks for taps on a purchased-content item, split between its cover image and its title.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased;

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData;

import org.jetbrains.annotations.NotNull;

public interface MyPurchasedClickHolder {
    void onContentImageClick(@NotNull MyPurchasedContentViewData item);
    void onContentTitleClick(@NotNull MyPurchasedContentViewData item);
}
