package com.obnevik.kakaowebtoon.framework.repository.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class LotteryCacheDataSource extends TemporaryCacheDataSource {
    public LotteryCacheDataSource() {
        // The raw Class cast is needed because Class<LotteryViewData> will not cast directly to
        // Class<ViewData>.
        super((Class<ViewData>) (Class) LotteryViewData.class);
    }

    @Override
    protected Gson createGson() {
        // The Gson built here routes the cached type through SealedClassTypeAdapter.
        return new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
                .create();
    }
}
