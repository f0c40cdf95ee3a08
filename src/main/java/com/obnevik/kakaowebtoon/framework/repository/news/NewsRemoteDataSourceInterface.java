/*
 * Declares the remote source of red-dot news items, delivered as a list through one RxJava Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.news;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NewsRemoteDataSourceInterface {
    @NotNull
    Single<List<NewsViewData>> getRedDotDataList();
}
