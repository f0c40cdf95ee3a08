/*
 * Holds CommentReportViewData in a TemporaryCacheDataSource, with createGson returning a Gson that
 * reads and writes the cache type through SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.report;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class CommentReportCacheDataSource extends TemporaryCacheDataSource<CommentReportViewData> {

    public CommentReportCacheDataSource() {
        super(CommentReportViewData.class);
    }

    @Override
    protected Gson createGson() {
        // The type key comes from getCacheDataType().getType() rather than a class literal, so it
        // matches what the parent stores.
        return new GsonBuilder()
            .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
            .create();
    }
}
