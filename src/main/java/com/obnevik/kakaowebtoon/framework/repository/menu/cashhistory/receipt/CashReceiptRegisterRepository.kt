/*
 * Repository for cash receipt registration that combines the registration file cache with the
 * given remote source. registerCashReceipt is passed straight to the remote source.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt

import com.obnevik.kakaowebtoon.framework.repository.ListRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptRegisterApiExtra

import io.reactivex.Single

class CashReceiptRegisterRepository(remoteDataSource: CashReceiptRegisterRemoteDataSource) :
    ListRepository<CashReceiptRegisterViewData, CashReceiptRegisterApiExtra>(
        CashReceiptRegisterLocalDataSource(),
        remoteDataSource
    ) {

    /**
     * This repository key is separate from the info repository's "menu:receipt:Info".
     */
    override fun repoKey(): String = "menu:receipt:register"

    /**
     * 현금영수증을 등록한다
     */
    fun registerCashReceipt(number: String): Single<CashReceiptRegisterViewData> {
        // Registration skips the local cache; the number is passed unchanged to the remote source.
        return (getRemoteDataSource() as CashReceiptRegisterRemoteDataSource)
            .registerCashReceipt(number)
    }

}
