/*
 * Repository that pairs the cash receipt info file cache with the given remote source and passes
 * receipt deletion to that remote source.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

import io.reactivex.Single

class CashReceiptInfoRepository(remoteDataSource: CashReceiptInfoRemoteDataSource) :
    ListRepository<CashReceiptInfoViewData, Unit>(
        CashReceiptInfoLocalDataSource(),
        remoteDataSource
    ) {

    override fun repoKey(): String = "menu:receipt:Info"

    /**
     * 현금영수증 번호를 삭제한다
     */
    fun deleteReceiptNumber(): Single<CashReceiptInfoViewData> {
        // Deletion goes straight to the remote source and does not touch the local cache.
        return (getRemoteDataSource() as CashReceiptInfoRemoteDataSource).deleteReceiptNumber()
    }

}
