/*
 * Local store contract for billing requests: inserting a CashRequestData yields a Long, and
 * updating the state for a uid yields an Integer.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface CashAddLocalDataSourceInterface {
    @NotNull Single<Long> insertBillingRequestData(@NotNull CashRequestData data);
    @NotNull Single<Integer> updateBillingState(long uid, @NotNull String state);
}
