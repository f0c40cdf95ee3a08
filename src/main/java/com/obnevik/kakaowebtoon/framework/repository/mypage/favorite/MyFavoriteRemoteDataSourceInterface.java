/*
 * Declares the remote calls behind the favorites list: checking a subscription, adding and
 * deleting favorites, loading the list in a sort order, and toggling notification for one content,
 * each answered through an RxJava Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.favorite;

import com.obnevik.kakaowebtoon.framework.constants.MyFavoriteSortType;
import com.obnevik.kakaowebtoon.framework.viewmodel.home.SubscriptionViewData;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MyFavoriteRemoteDataSourceInterface {
    @NotNull
    Single<SubscriptionViewData> checkSubscription(long contentId);

    /**
     * Takes a non-null list of content ids and resolves to an Integer.
     */
    @NotNull
    Single<Integer> deleteMyFavorite(@NotNull List<Long> contentIds);

    @NotNull
    Single<List<MyFavoriteViewData>> getMyFavoriteList(@NotNull MyFavoriteSortType sortType);

    @NotNull
    Single<Integer> postMyFavorite(long contentId);

    /**
     * Unlike postMyFavorite, this resolves to a whole list of MyFavoriteViewData rather than an
     * Integer.
     */
    @NotNull
    Single<List<MyFavoriteViewData>> updateMyFavoriteNotification(long contentId, boolean isNotify);
}
