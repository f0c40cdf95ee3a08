/*
 * Callback fired when a purchased episode item is tapped; it receives that item's view data.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased;

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData;

import org.jetbrains.annotations.NotNull;

public interface MyPurchasedEpisodeClickHolder {
    void onClick(@NotNull MyPurchasedEpisodeViewData item);
}
