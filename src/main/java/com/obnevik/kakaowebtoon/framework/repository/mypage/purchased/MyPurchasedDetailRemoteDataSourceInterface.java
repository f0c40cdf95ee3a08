/*
 * Declares the remote call that loads the purchased episodes of one content, keyed by contentId,
 * as an RxJava Single of a list.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MyPurchasedDetailRemoteDataSourceInterface {
    @NotNull
    Single<List<MyPurchasedDetailViewData>> getPurchasedEpisodeList(long contentId);
}
