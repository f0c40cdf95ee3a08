/*
 * Callback contract with two actions on one CashHistoryAddContentViewData entry: a payment-history
 * click and a cash-receipt click.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory;

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddContentViewData;

import org.jetbrains.annotations.NotNull;

public interface CashHistoryAddContentClickHolder {

    public void onPaymentHistoryClick(@NotNull CashHistoryAddContentViewData viewData);

    public void onCashReceiptClick(@NotNull CashHistoryAddContentViewData viewData);

}
