/*
 * Stores cash purchase requests and their state changes through the LocalDBManager singleton,
 * returning each database operation as an RxJava Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbBillingRequest
import io.reactivex.Single

class CashAddLocalDataSource: CashAddLocalDataSourceInterface {

    override fun insertBillingRequestData(requestData: CashRequestData): Single<Long> {
        // A null price or quantity falls back to 0.0 or 0, so the entity always receives numbers;
        // the other fields are copied unchanged.
        val request = DbBillingRequest(
            id = requestData.id,
            skuId = requestData.productId,
            price = requestData.price ?: 0.0,
            quantity = requestData.quantity ?: 0,
            siteCode = requestData.siteCode,
            userId = requestData.userId,
            paymentId = requestData.paymentId,
            amount = requestData.amount
        )

        // The manager is fetched on each call rather than kept in a field.
        val localDBManager = LocalDBManager.getInstance()
        return localDBManager.insertBillingRequestData(request)
    }

    /**
     * Rows are addressed by the same id used when the request was inserted.
     */
    override fun updateBillingState(id: Long, state: String): Single<Int> {
        val localDBManager = LocalDBManager.getInstance()
        return localDBManager.updateBillingState(id, state)
    }
}
