/*
 * Caches ConfigViewData through the TemporaryCacheDataSource base class. It passes the data class
 * to the base constructor, builds a Gson that reads and writes the cached type with
 * SealedClassTypeAdapter, and sets the starting cache duration to permanent.
 */
package com.obnevik.kakaowebtoon.framework.repository.main;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.CacheDuration;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class MainContentCacheDataSource extends TemporaryCacheDataSource<ConfigViewData> {
    public MainContentCacheDataSource() {
        super(ConfigViewData.class);
    }

    @Override
    protected Gson createGson() {
        // The adapter is registered for the type reported by getCacheDataType, not for a fixed
        // class literal.
        return new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
                .create();
    }

    @Override
    protected CacheDuration getInitCacheDuration() {
        return CacheDuration.PERMANENT;
    }
}
