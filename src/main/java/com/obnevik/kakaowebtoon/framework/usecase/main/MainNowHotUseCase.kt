/*
 * Builds the state stream for the now-hot list. The repository list is fetched with a key derived
 * from the tag, turned into a Flow and mapped to a changed state that also counts its content
 * rows. A loading state is emitted before the repository flow starts, and any upstream failure
 * becomes a single failure state with no error details.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotRepository
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData.NowHotCategory
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData.NowHotCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData.NowHotHeader
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot.MainNowHotViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot.MainNowHotViewState.UiState.UI_DATA_CHANGED
import com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot.MainNowHotViewState.UiState.UI_DATA_LOADING
import com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot.MainNowHotViewState.UiState.UI_DATA_LOAD_FAILURE
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MainNowHotUseCase(private val repo: MainNowHotRepository) : BaseUseCase() {
    fun loadNowHotDatas(forceLoad: Boolean, tag: String): Flow<MainNowHotViewState> {
        val key = repo.getRepoKey(tag)
        return repo.getNowHotDataList(key, forceLoad, tag)
            .toFlow()
            .map { list ->
                val size = list.filter {
                    // Header, category and company-info rows are left out of totalCount, so
                    // [header, category, a, b] gives four uiData items but totalCount 2.
                    it !is NowHotHeader && it !is NowHotCategory && it !is NowHotCompanyInfo
                }.size
                MainNowHotViewState(UI_DATA_CHANGED, uiData = list, totalCount = size)
            }
            .catch {
                // catch handles exceptions from the repository flow and the map step above it, and
                // the stream ends after this state.
                emit(MainNowHotViewState(UI_DATA_LOAD_FAILURE))
            }
            .onStart {
                emit(MainNowHotViewState(UI_DATA_LOADING))
            }
    }
}
