/*
 * Caches HomeTicketViewData through TemporaryCacheDataSource, replacing the inherited Gson with
 * one that has SealedClassTypeAdapter registered for the cached type.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.ticket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

/**
 * 이용권 화면의 데이터 객체 변환을 위한 data source입니다.
 * <p>
 * HomeTicketViewData를 상속받는 구조를 지정해 data source를 생성합니다.
 *
 */
public final class HomeTicketCacheDataSource extends TemporaryCacheDataSource<HomeTicketViewData> {

    /**
     * */
    public HomeTicketCacheDataSource() {
        super(HomeTicketViewData.class);
    }
    @Override
    protected Gson createGson() {
        // The adapter is registered for the exact type from getCacheDataType, not for a type
        // hierarchy, so Gson uses it only when asked for that type.
        return new GsonBuilder().registerTypeAdapter(
                getCacheDataType().getType(),
                new SealedClassTypeAdapter()
        ).create();
    }
}
