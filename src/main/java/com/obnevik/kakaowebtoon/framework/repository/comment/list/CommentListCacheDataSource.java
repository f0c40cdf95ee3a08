/*
 * Extends TemporaryCacheDataSource for CommentListViewData, passing that class to the parent and
 * overriding createGson so the cached value is serialized through SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.list;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class CommentListCacheDataSource extends TemporaryCacheDataSource<CommentListViewData> {

    public CommentListCacheDataSource() {
        super(CommentListViewData.class);
    }

    @Override
    protected Gson createGson() {
        // Keyed by getCacheDataType().getType(), so the adapter follows whatever type the parent
        // reports.
        return new GsonBuilder()
            .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
            .create();
    }
}
