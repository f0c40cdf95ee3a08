package com.obnevik.kakaowebtoon.framework.repository.home.more.chrage;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryViewData;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 이용권 충전 내역의 remote data source를 외부로 노출시키는 interface입니다.
 * <p>
 * HomeTicketChargeHistoryRemoteDataSourceInterface를 상속받는 객체를 외부에서 주입받아 remote data source를 결정합니다.
 *
 */

public interface HomeTicketChargeHistoryRemoteDataSourceInterface {

    /**
     * 이용권 충전 내역 리스트를 추가적으로 받아오는 interface입니다.
     * <p>
     * 이용권 충전 내역 데이터를 remote 외부 데이터 소스에서 가져옵니다.
     *
     * @param accessToken 토큰 값
     * @param loadType    데이터 추가 요청을 위한 정보를
     *                    다루는 <code>DataLoadType.TypeCursor</code>입니다.
     * @param lastId      데이터 추가 요청을 위한 정보를
     *                    다루는 <code>lastId</code>값 입니다.
     * @return 이용권 충전 내역을 담고있는 <code>Single<List<HomeTicketChargeHistoryViewData>></code>를 반환합니다.
     */
    @NotNull
    Single<List<HomeTicketChargeHistoryViewData>> getTicketHistoryAddList(@NotNull String accessToken, @NotNull DataLoadType.TypeCursor loadType, @NotNull String lastId);
}
