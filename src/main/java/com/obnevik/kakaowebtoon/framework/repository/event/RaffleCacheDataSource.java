/*
 * Binds TemporaryCacheDataSource to RaffleViewData and gives it a Gson whose adapter for the cache
 * data type is SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class RaffleCacheDataSource extends TemporaryCacheDataSource<RaffleViewData> {
    public RaffleCacheDataSource() {
        super(RaffleViewData.class);
    }

    @Override
    protected Gson createGson() {
        // Registered under getCacheDataType().getType(), so the adapter tracks the parent's
        // reported type.
        return new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
                .create();
    }
}
