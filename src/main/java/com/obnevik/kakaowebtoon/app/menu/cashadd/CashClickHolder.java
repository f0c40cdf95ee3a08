/*
 * Single-method callback handing the implementer the CashAddViewData of the clicked entry.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd;

import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddViewData;

import org.jetbrains.annotations.NotNull;

public interface CashClickHolder {

    public void onCashClick(@NotNull CashAddViewData cashAddViewData);

}
