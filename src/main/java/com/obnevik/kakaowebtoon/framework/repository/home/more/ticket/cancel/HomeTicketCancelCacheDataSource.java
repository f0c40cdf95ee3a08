package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

/**
 * 이용권 구매취소 화면의 데이터 객체 변환을 위한 data source입니다.
 * <p>
 * ViewData를 상속받는 구조를 지정해 data source를 생성합니다.
 *
 */
public final class HomeTicketCancelCacheDataSource extends TemporaryCacheDataSource<HomeTicketCancelViewData> {
    /**
     * * There is no createGson override, so the inherited Gson is used.
     */
    public HomeTicketCancelCacheDataSource() {
        super(HomeTicketCancelViewData.class);
    }
}
