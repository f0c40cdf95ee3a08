/*
 * Serves the cash-charge history list as view data for a list screen. getCashHistoryAddList passes
 * the remote source's result to getViewDatas. getMoreCashHistoryAddList appends a further page
 * through addViewDatas. Both it and toggleDescriptionState pass their Single list to
 * changeManyViewDatas, with a lambda that rewrites items.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class CashHistoryAddRepository(
    private val remoteDataSource: CashHistoryAddRemoteDataSourceInterface
) : ViewDataRepository<CashHistoryAddViewData>(
    CashHistoryAddCacheDataSource()) {

    override fun repoKeyPrefix(): String = "menu:cash:history:add"

    // 보유캐시 항목의 설명 펼침 상태를 반전시킨다
    fun toggleDescriptionState(
        repoKey: String,
        typeOffset: DataLoadType.TypeOffset
    ): Single<List<CashHistoryAddViewData>> {
        // This loads the list with isRefresh false. The lambda keeps only held-cash items and
        // flips each one's expanded flag, so its returned list holds no other item types.
        return changeManyViewDatas(getCashHistoryAddList(repoKey, false, typeOffset), repoKey) { listData ->
            listData.filterIsInstance<CashHistoryAddHeldCashViewData>().map {
                it.copy(isDescriptionExpanded = it.isDescriptionExpanded.not())
            }
        }.map { it }
    }

    fun getCashHistoryAddList(
        repoKey: String,
        isRefresh: Boolean,
        typeOffset: DataLoadType.TypeOffset
    ): Single<List<CashHistoryAddViewData>> {
        return getViewDatas(
            repoKey,
            isRefresh,
            remoteData = remoteDataSource.getCashHistoryAddList(repoKey, typeOffset)
        )
    }

    // 추가로 불러온 뒤 콘텐츠 항목의 처음/마지막 여부를 다시 계산한다
    fun getMoreCashHistoryAddList(
        repoKey: String,
        typeOffset: DataLoadType.TypeOffset
    ): Single<List<CashHistoryAddViewData>> {
        // cacheCheck names the four item classes. remoteData is the same remote call used for the
        // first load, with the given offset.
        return changeManyViewDatas(addViewDatas(
            repoKey,
            cacheCheck = {
                listOf(
                    CashHistoryAddHeldCashViewData::class.java,
                    CashHistoryAddContentViewData::class.java,
                    CashHistoryAddEmptyViewData::class.java,
                    CashHistoryAddBannerViewData::class.java
                )
            },
            remoteData = remoteDataSource.getCashHistoryAddList(repoKey, typeOffset)
        ), repoKey) { listData ->

            val firstContentIndex = listData.indexOfFirst { it is CashHistoryAddContentViewData }
            // Example: for [HeldCash, Content, Content, Banner], firstContentIndex is 1, so index
            // 1 gets isFirst. isLast is set only when the final element is a content item, so with
            // the banner last no item gets it.
            listData.mapIndexed { index, viewData ->

                if (viewData is CashHistoryAddContentViewData)
                    viewData.copy(isFirst = firstContentIndex == index, isLast = index == listData.size - 1)
                else viewData
            }
        }
    }
}
