/*
 * Serves the used-cash history list through ViewDataRepository, pairing a remote data source with
 * a CashHistoryUsedCacheDataSource. A first or refreshed load goes through getViewDatas. A further
 * page goes through addViewDatas, and its content rows then get their position flags recomputed.
 * The description toggle reloads the list without refresh and then flips a flag on held-cash rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class CashHistoryUsedRepository (
    private val remoteDataSource: CashHistoryUsedRemoteDataSourceInterface
) : ViewDataRepository<CashHistoryUsedViewData>(
    CashHistoryUsedCacheDataSource()
) {

    override fun repoKeyPrefix(): String = "menu:cash:history:used"

    /**
     * Builds the remote Single on each call and leaves the choice between it and cached data to
     * getViewDatas, with refresh passed through as given.
     */
    fun getCashHistoryUsedList(repoKey: String, refresh: Boolean, typeOffset: DataLoadType.TypeOffset): Single<List<CashHistoryUsedViewData>> {
        return getViewDatas(
            repoKey,
            refresh,
            remoteData = remoteDataSource.getCashHistoryUsedList(repoKey, typeOffset)
        )
    }

    // 추가로 불러온 뒤 콘텐츠 항목의 isFirst / isLast 를 다시 계산한다.
    fun getMoreCashHistoryUsedList(repoKey: String, typeOffset: DataLoadType.TypeOffset): Single<List<CashHistoryUsedViewData>> {
        return changeManyViewDatas(
            source = addViewDatas(
                repoKey,
                cacheCheck = {
                    listOf(
                        CashHistoryUsedHeldCashViewData::class.java,
                        CashHistoryUsedContentViewData::class.java,
                        CashHistoryUsedEmptyViewData::class.java,
                        CashHistoryUsedBannerViewData::class.java
                    )
                },
                remoteData =  remoteDataSource.getCashHistoryUsedList(repoKey, typeOffset)
            ),
            repoKey = repoKey,
            transform = { listData ->
                val firstIdx = listData.indexOfFirst { it is CashHistoryUsedContentViewData }
                listData.mapIndexed { idx, data ->
                    if(data is CashHistoryUsedContentViewData) {
                        // Only content rows are rewritten: for [held cash, content, content,
                        // banner] firstIdx is 1, so index 1 gets isFirst, while isLast needs index
                        // 3, the banner, so no row is marked last.
                        data.copy(isFirst = (firstIdx == idx), isLast = (idx == listData.size - 1))
                    } else {
                        data
                    }
                }
            }
        )
    }

    // 보유 캐시 description 을 토글한다
    fun toggleDescriptionState(repoKey: String, typeOffset: DataLoadType.TypeOffset): Single<List<CashHistoryUsedViewData>> {
        // The transform returns only the held-cash rows with isDescriptionExpanded inverted, so
        // other rows are left out of the list it hands to changeManyViewDatas.
        return changeManyViewDatas(
            source = getCashHistoryUsedList(repoKey, false, typeOffset),
            repoKey = repoKey,
            transform = { listData ->
                listData.filterIsInstance<CashHistoryUsedHeldCashViewData>().map {
                    it.copy(
                        isDescriptionExpanded = !it.isDescriptionExpanded
                    )
                }

            }
        ).map {
            it
        }
    }
}
