/*
 * Turns repository results into view states for the Gidamoo screen. Each method returns a Flowable
 * that emits a loading state first, then one result state, with any error mapped to a load-failure
 * state. loadGidamooList decides between empty and changed data from the injected repository;
 * loadTitle takes the title from the Gidamoo content entry.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentRepository
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentType
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooRepository
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gidamoo.MainGidamooViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import io.reactivex.Flowable

class MainGidamooUseCase(private val repo: MainGidamooRepository) : BaseUseCase() {

    fun loadGidamooList(fromRefresh: Boolean, subTabType: MainSubTabType): Flowable<MainGidamooViewState> {
        return repo.getGidamooDataList(repo.getRepoKey(), fromRefresh, subTabType)
            .map{ it ->
                val gidamooItems = it.filterIsInstance<MainGidamooViewData.GidamooData>()
                // Only GidamooData entries count here, so a list holding other view data but no
                // GidamooData still reports UI_DATA_EMPTY.
                if (gidamooItems.isEmpty()) {
                    MainGidamooViewState(MainGidamooViewState.UiState.UI_DATA_EMPTY)
                } else {
                    // The whole list is emitted, not the filtered items: for one other entry plus
                    // one GidamooData, both reach the state.
                    MainGidamooViewState(MainGidamooViewState.UiState.UI_DATA_CHANGED, data = it)
                }
            }
            .toFlowable()
            .onErrorReturn {
                // Every failure maps to a load-failure state carrying its error code and message, so
                // subscribers never receive onError.
                MainGidamooViewState(MainGidamooViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = MainGidamooViewState.ErrorInfo(
                    getErrorCode(it), it.message ?: "error"))
            }
            .startWith(MainGidamooViewState(MainGidamooViewState.UiState.UI_DATA_LOADING))
    }


    fun loadTitle(subTabType: MainSubTabType, applicationId: String): Flowable<MainGidamooViewState> {
        // The repository is fetched from Koin on each call, and this local name shadows the
        // injected field; its key uses the current region.
        return KoinHelper.getObj(MainContentRepository::class.java).let { repo ->
            repo.getMainStructureData(
                repo.getRepoKey(KWRegion.getRegion()),
                false,
                applicationId
            )
                .map {
                    // If no entry has the Gidamoo content type, first throws inside map, and
                    // onErrorReturn below turns that into a failure state.
                    it.filterIsInstance<ConfigViewData.MainContentViewData>().first { option ->
                        option.contentType == MainContentType.Gidamoo
                    }.let {
                        MainGidamooViewState(MainGidamooViewState.UiState.UI_DATA_LOAD_TITLE, title = it.title)
                    }
                }
                .onErrorReturn {
                    MainGidamooViewState(MainGidamooViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = MainGidamooViewState.ErrorInfo(
                        getErrorCode(it), it.message ?: "error"))
                }
                .toFlowable()
                .startWith(MainGidamooViewState(MainGidamooViewState.UiState.UI_DATA_LOADING))
        }
    }
}
