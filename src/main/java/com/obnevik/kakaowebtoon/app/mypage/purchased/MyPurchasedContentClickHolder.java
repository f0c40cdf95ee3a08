package com.obnevik.kakaowebtoon.app.mypage.purchased;

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for a tap on a purchased content row of the edit list.
 */
public interface MyPurchasedContentClickHolder {
    void onClick(@Nullable MyPurchasedContentViewData data);
}
