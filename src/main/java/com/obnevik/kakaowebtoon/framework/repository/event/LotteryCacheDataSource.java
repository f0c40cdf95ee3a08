/*
 * Caches LotteryViewData through TemporaryCacheDataSource, overriding createGson so that type is
 * serialized with SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class LotteryCacheDataSource extends TemporaryCacheDataSource<LotteryViewData> {
    public LotteryCacheDataSource() {
        super(LotteryViewData.class);
    }

    @Override
    protected Gson createGson() {
        // Each call builds a new Gson holding only this adapter; every other type keeps Gson's
        // default handling.
        return new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
                .create();
    }
}
