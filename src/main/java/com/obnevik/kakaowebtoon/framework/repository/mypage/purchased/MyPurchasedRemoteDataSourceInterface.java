/*
 * Declares remote calls for the purchased list: loading it with a next value and load type, and
 * hiding or showing one content, each resolving to a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MyPurchasedRemoteDataSourceInterface {
    @NotNull
    Single<List<MyPurchasedViewData>> getMyPurchasedContentList(String next, @NotNull DataLoadType loadType);

    @NotNull
    Single<Long> hideMyPurchased(long contentId);

    @NotNull
    Single<Long> showMyPurchased(long contentId);
}
