/*
 * A Flow that wraps an upstream flow. Each upstream value goes to a PurchaseCompleteCollector,
 * built around the downstream collector along with the repository, request data and completion
 * data. Nothing runs until collect is called, and each collect runs the upstream flow again.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashCompleteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseCompleteMapFlow(
    private val flow: Flow<Any>,
    private val cashAddRepository: CashAddRepository,
    private val requestData: RequestData,
    private val cashCompleteData: CashCompleteData
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A new PurchaseCompleteCollector is made for every collection, so no collector state
        // carries over between runs.
        flow.collect(PurchaseCompleteCollector(collector, cashAddRepository, requestData, cashCompleteData))
    }
}
