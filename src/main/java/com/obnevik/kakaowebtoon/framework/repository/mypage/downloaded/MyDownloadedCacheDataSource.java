/*
 * Gives the downloaded-content screen a temporary cache source for MyDownloadedViewData, passing
 * that class to the base constructor and overriding createGson so the cache data type is handled
 * by a SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

public final class MyDownloadedCacheDataSource extends TemporaryCacheDataSource<MyDownloadedViewData> {
    public MyDownloadedCacheDataSource() {
        super(MyDownloadedViewData.class);
    }

    @Override
    protected Gson createGson() {
        // Registered for the exact type from getCacheDataType(); Gson's registerTypeAdapter does
        // not match subclasses, so subtypes go through this adapter.
        return new GsonBuilder().registerTypeAdapter(getCacheDataType().getType(), new SealedClassTypeAdapter<>()).create();
    }
}
