/*
 * Callback contract for four buttons; the add and receipt handlers receive the clicked View, while
 * the other two receive nothing.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface CashHistoryHeldCashClickHolder {

    public void onDescriptionButtonClick();

    public void onAddClick(@NotNull View view);

    public void onDaumWebtoonCashClick();

    public void onCashReceiptClick(@NotNull View view);

}
