/*
 * Caches TermViewData for the terms-consent screen, replacing the inherited Gson with one that
 * routes the cached type through SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.login;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

/**
 * 약관동의 데이터를 위한 cache data source입니다.
 * <p>
 * TermViewData를 상속받는 구조를 지정해 data source를 생성합니다.
 *
 */
public final class TermCacheDataSource extends TemporaryCacheDataSource<TermViewData> {

    /**
     * */
    public TermCacheDataSource() {
        super(TermViewData.class);
    }

    @Override
    protected Gson createGson() {
        // Registered against the exact type from getCacheDataType, not a type hierarchy, so Gson
        // applies the adapter only where that type is requested.
        return new GsonBuilder().registerTypeAdapter(
                getCacheDataType().getType(),
                new SealedClassTypeAdapter()
        ).create();
    }
}
