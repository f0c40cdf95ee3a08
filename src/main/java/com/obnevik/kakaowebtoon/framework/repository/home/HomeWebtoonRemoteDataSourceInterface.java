/*
 * Remote calls behind the home webtoon screen. Each returns an RxJava Single that emits one result
 * or an error, and every call is keyed by the user id.
 */
package com.obnevik.kakaowebtoon.framework.repository.home;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HomeWebtoonRemoteDataSourceInterface {
    @NotNull Single<List<HomeWebtoonViewData>> getWebtoonInfoData(@NotNull String userId, boolean isLoggedIn);
    @NotNull Single<HomeWebtoonViewData.PreviewViewData> checkFirstHistoryData(@NotNull String userId);
    @NotNull Single<HomeWebtoonViewData.HelixGiftData> receiveHelixGift(@NotNull String userId, String giftId);
    @NotNull Single<List<HomeWebtoonViewData>> getTicketInfo(@NotNull String userId, boolean isFirmOn);
    @NotNull Single<List<HomeWebtoonViewData>> getAdvertisement(@NotNull String userId);
}
