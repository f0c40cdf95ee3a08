/*
 * Remote contract for the cash charge flow: loading the product list, updating the billing mode
 * from a URL, reading balances with or without details, and creating and then completing a
 * purchase request.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd;

import com.obnevik.kakaowebtoon.framework.billing.RequestData;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CashAddRemoteDataSourceInterface {
    @NotNull Single<List<CashAddViewData>> getCashAddList();
    @NotNull Single<BillingModeData> billingModeUpdate(@NotNull String url);
    @NotNull Single<CashBalancesData> callApiBalances();
    @NotNull Single<CashBalancesData> callApiBalancesDetails();
    /**
     * productCash is a long count, while price and currency are doubles.
     */
    @NotNull Single<CashRequestData> callApiRequest(@NotNull String productId, long productCash, double price, int amount, double currency);
    @NotNull Single<CashCompleteData> callApiComplete(@NotNull RequestData data);
}
