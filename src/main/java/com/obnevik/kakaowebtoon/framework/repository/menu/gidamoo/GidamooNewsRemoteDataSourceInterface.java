/*
 * Declares remote access for news items: loading the list for a given load type, and deleting one
 * item identified by nid, which emits a string reply.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GidamooNewsRemoteDataSourceInterface {
    @NotNull
    Single<List<GidamooNewsListViewData>> getGidamooNewsList(@NotNull DataLoadType loadType);

    @NotNull
    Single<String> callApiDelete(@NotNull String nid);
}
