/*
 * Caches CommentReplyViewData through TemporaryCacheDataSource: the constructor hands the parent
 * that class, and createGson builds a Gson that routes its type through SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.reply;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class CommentReplyCacheDataSource extends TemporaryCacheDataSource<CommentReplyViewData> {

    public CommentReplyCacheDataSource() {
        super(CommentReplyViewData.class);
    }

    @Override
    protected Gson createGson() {
        // A fresh GsonBuilder carries only this one adapter, so other types get Gson's default
        // handling.
        return new GsonBuilder()
            .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
            .create();
    }
}
