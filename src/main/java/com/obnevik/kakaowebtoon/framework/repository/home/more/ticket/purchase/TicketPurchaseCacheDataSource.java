package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter;

/**
 * 유료회차 뷰 화면의 데이터 객체 변환을 위한 data source입니다.
 * <p>
 * TicketPurchaseViewData를 상속받는 구조를 지정해 data source를 생성합니다.
 *
 */

public final class TicketPurchaseCacheDataSource extends TemporaryCacheDataSource<TicketPurchaseViewData> {
    /**
     * */
    public TicketPurchaseCacheDataSource() {
        super(TicketPurchaseViewData.class);
    }

    /**
     * Gson applies this adapter only to the exact registered type. Subclasses that are declared
     * under their own type are not covered.
     */
    @Override
    protected Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(
                getCacheDataType().getType(),
                new SealedClassTypeAdapter()
        ).create();
    }
}
