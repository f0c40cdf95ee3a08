/*
 * Declares the remote source for Gidamoo lists: given a sub-tab, it returns a Single that emits
 * that tab's list of MainGidamooViewData.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gidamoo;

import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MainGidamooRemoteDataSourceInterface {
    @NotNull
    Single<List<MainGidamooViewData>> getGidamooList(@NotNull MainSubTabType tabType);
}
