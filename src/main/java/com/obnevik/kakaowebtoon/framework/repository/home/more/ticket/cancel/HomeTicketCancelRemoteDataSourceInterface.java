package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 이용권 구매취소의 remote data source를 외부로 노출시키는 interface입니다.
 * <p>
 * HomeTicketCancelRemoteDataSourceInterface를 상속받는 객체를 외부에서 주입받아 remote data source를 결정합니다.
 *
 */

public interface HomeTicketCancelRemoteDataSourceInterface {

    /**
     * Order ids are int in both methods, so values above Integer.MAX_VALUE cannot be passed.
     */
    @NotNull
    Single<Integer> postCancelTicket(int orderId);

    @NotNull
    Single<List<HomeTicketCancelViewData>> getPurchasesInfo(int orderId);
}
