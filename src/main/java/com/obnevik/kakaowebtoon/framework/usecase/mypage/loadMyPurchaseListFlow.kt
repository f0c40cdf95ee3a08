/*
 * Wraps emitDataChanged in a cold flow. The three data-changed view states are emitted in order
 * only once a collector starts, and they are emitted again for each new collection.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun loadMyPurchaseListFlow(
    list: List<MyPurchasedContentViewData>,
    useAnimation: Boolean,
    useCase: MyPurchasedUseCase
): Flow<MyPurchasedViewState> = flow {
    emitDataChanged(list, useAnimation, useCase)
}
