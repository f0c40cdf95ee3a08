/*
 * Fronts the cash top-up screen, and most calls go straight to the remote source. A purchase
 * request's remote result is stored locally before the caller sees it. Later billing-state changes
 * are written to that local store in the background.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

/**
 * Provides data for the Cash Add screen.
 */
class CashAddRepository(
    private val remoteDataSource: CashAddRemoteDataSource
) : ViewDataRepository<CashAddViewData>(CashAddCacheDataSource()) {

    private val dbDataSource = CashAddLocalDataSource()

    fun loadBalances() = remoteDataSource.callApiBalances()
    /**
     * The remote result is emitted only after the local insert succeeds, so an insert error fails
     * the whole chain even though the remote request went through.
     */
    fun purchaseCash(iapProductId: String, amount: Long, price: Double, quantity: Int, fee: Double) =
        remoteDataSource.callApiRequest(iapProductId, amount, price, quantity, fee).flatMap { data ->
            dbDataSource.insertBillingRequestData(data)
                .map { data }
        }

    fun billingModeUpdate(applicationId: String) =
        remoteDataSource.billingModeUpdate(applicationId)

    /**
     * Fire-and-forget: callers cannot wait for the update, and failures are only reported to
     * Crashlytics.
     */
    fun updateBillingState(id: Long, state: String) {
        dbDataSource.updateBillingState(id, state)
            .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
            .subscribe()
    }

    fun purchaseComplete(requestData: RequestData) =
        remoteDataSource.callApiComplete(requestData)

    fun getCashAddList() = remoteDataSource.getCashAddList()

    /**
     * Because && binds tighter than ||, an entry matches when it is an item or a first-cash entry
     * with the given iapProductId. The result holds the first match or is empty.
     */
    fun getItem(iapProductId: String) = remoteDataSource.getCashAddList().map { list ->
        list.find { it is CashAddItemViewData && it.iapProductId == iapProductId ||
                    it is CashAddFirstCashViewData && it.iapProductId == iapProductId
        }?.let {
            listOf(it)
        }?: emptyList()
    }

    override fun repoKeyPrefix() = "menu:cashadd"
}
