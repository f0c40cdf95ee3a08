/*
 * Local contract that deletes all of one user's read history and emits an Integer result.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface HomeMoreLocalDataSourceInterface {
    @NotNull Single<Integer> deleteAllReadHistoryFromDB(@NotNull String userId);
}
