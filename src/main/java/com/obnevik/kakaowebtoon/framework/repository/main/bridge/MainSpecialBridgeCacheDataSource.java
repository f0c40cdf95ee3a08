/*
 * Caches MainSpecialBridgeViewData through TemporaryCacheDataSource. It gives the base class its
 * data class and a Gson that serializes that type with SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.bridge;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class MainSpecialBridgeCacheDataSource extends TemporaryCacheDataSource<MainSpecialBridgeViewData> {
    public MainSpecialBridgeCacheDataSource() {
        super(MainSpecialBridgeViewData.class);
    }

    /**
     * This class does not override getInitCacheDuration, unlike MainContentCacheDataSource, so the
     * base class decides how long entries live.
     */
    @Override
    protected Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>())
                .create();
    }
}
