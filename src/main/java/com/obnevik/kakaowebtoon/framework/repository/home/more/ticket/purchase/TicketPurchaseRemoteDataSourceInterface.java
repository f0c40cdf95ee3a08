package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 유료회차 뷰의 remote data source를 외부로 노출시키는 interface입니다.
 * <p>
 * TicketPurchaseRemoteDataSourceInterface를 상속받는 객체를 외부에서 주입받아 remote data source를 결정합니다.
 *
 */

public interface TicketPurchaseRemoteDataSourceInterface {
    /**
     * episodeIds and couponIds are both List<Long>, so a swapped call still compiles. Keep the
     * argument order.
     */
    @NotNull Single<TicketPurchaseResponseViewData> postTicketPurchase(
            @NotNull String accessToken, int productId, @NotNull List<Long> episodeIds,
            @NotNull List<Long> couponIds, long price, @NotNull TicketType ticketType
    );

    @NotNull Single<List<TicketPurchaseViewData>> getPurchasedTicketList(@NotNull String accessToken);
}
