package com.obnevik.kakaowebtoon.framework.repository.home.ticket;

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 이용권 화면 기능의 remote data source를 외부로 노출시키는 interface입니다.
 * <p>
 * HomeTicketRemoteDataSourceInterface를 상속받는 객체를 외부에서 주입받아 remote data source를 결정합니다.
 * <p>
 * 이용권 관련 가공하지않은 서비스 데이터를 받기위한 interfcae입니다.
 * 이용권 사용내역 서비스 데이터를 받기위한 interface입니다.
 * 이용권 충전내역 서비스 데이터를 받기위한 interface입니다.
 * 이용권 그리고 인증권에 대한 사용 가능한 count 서비스 데이터를 받기위한 interface입니다.
 * 이용권 수령에 대한 서비스 데이터를 받기위한 interface입니다.
 * <p>
 * 추가적으로 제공하는 기능이 있을 경우 interface를 구현한 객체를 만들고
 * 이 객체를 외부에서 주입받아 remote data source가 결정되도록 하여 확장성을 확보합니다.
 *
 */


public interface HomeTicketRemoteDataSourceInterface {
    /**
     * Use history pages by offset and charge history by cursor. Here the loader comes before the
     * token, the reverse of getTicketHistoryAddList.
     */
    @NotNull Single<List<HomeTicketViewData>> getTicketUseInfo(@NotNull DataLoadType.TypeOffset offset, @NotNull String accessToken);
    @NotNull Single<List<HomeTicketViewData>> getTicketChargeInfo(@NotNull DataLoadType.TypeCursor cursor, @NotNull String accessToken);
    /**
     * This takes a tree log object rather than an access token.
     */
    @NotNull Single<HomeTicketViewData.HomeTicketGiftViewData> getAvailableTicketCount(@NotNull String treeLogObject);
    @NotNull Single<HomeTicketViewData.ReceiveTicketInfo> receiveTicket(@NotNull String accessToken);
}
