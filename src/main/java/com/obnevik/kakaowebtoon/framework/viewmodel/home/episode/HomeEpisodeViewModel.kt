/*
 * Turns episode-screen intents into use-case flows of view state and merges each new state into
 * the previous one. The current sort order is passed into most use-case calls. It is read from the
 * SavedStateHandle, or from the viewer-sort preference while nothing is stored. Episode-list loads
 * store the sort type carried in each result, and sortTypeToggle flips the stored value, so later
 * calls see that order.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.episode

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.usecase.home.episode.HomeEpisodeUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class HomeEpisodeViewModel(private val stateHandle: SavedStateHandle) : BaseFlowViewModel() {

  /**
   * Key under which the chosen SortType is kept in the SavedStateHandle, so the choice is restored
   * along with the handle's saved state.
   */
  private val stateKeySortType = "state.key.sort.type"

  private val useCase: HomeEpisodeUseCase by KoinHelper.inject(HomeEpisodeUseCase::class.java)

  enum class SortType(val value: String) {
    /** 빈 값 */
    DEFAULT(""),
    /** 기본 정순 */
    REGISTER("NO"),
    /** 최신 순 */
    NEWEST("-NO")
  }

  /**
   * Nothing is stored until the first write, so the preference decides the initial order:
   * viewerSort true gives NEWEST, false gives REGISTER; DEFAULT is returned only if it was stored.
   */
  private fun readSortType(): SortType {
    return stateHandle.get<SortType>(stateKeySortType)
      ?: (if (CommonPref.get().viewerSort) SortType.NEWEST else SortType.REGISTER)
  }

  private fun writeSortType(sortType: SortType) {
    stateHandle[stateKeySortType] = sortType
  }

  fun getSortType(): SortType {
    return readSortType()
  }

  /**
   * Casts the generic intent, so any ViewIntent that is not a HomeEpisodeIntent throws
   * ClassCastException here.
   */
  override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeEpisodeIntent)
  protected suspend fun processUseCase(action: HomeEpisodeIntent): Flow<HomeEpisodeViewState> {
    return when (action) {
      is HomeEpisodeIntent.LoadEpisodeListData -> {
        // The map emits each state unchanged; it only stores a non-null resultSortType as a side
        // effect, so a state without one leaves the stored order as it was.
        useCase.loadEpisodeList(action.forceLoad, action.contentId, getSortType()).map {
          // Remember the sort type the server answered with
          it.resultSortType?.apply {
            writeSortType(this)
          }
          it
        }
      }

      is HomeEpisodeIntent.LoadEpisodeListDataForSort -> {
        useCase.loadEpisodeListForSort(action.forceLoad, action.contentId, getSortType(), action.isClickSortButton)
      }

      is HomeEpisodeIntent.ChangeEpisodeShowType -> {
        useCase.changeEpisodeShowType(action.contentId, getSortType(), action.showType, action.isShowToast)
      }

      is HomeEpisodeIntent.AliveShow -> {
        useCase.aliveShow(action.aliveInfo)
      }

      is HomeEpisodeIntent.DownloadStart -> {
        useCase.startDownload(action.webtoonId, action.data, getSortType())
      }

      is HomeEpisodeIntent.DownloadReady -> {
        useCase.readyDownload(action.webtoonId, action.data, getSortType())
      }

      is HomeEpisodeIntent.DownloadStop -> {
        useCase.downloadStop(action.webtoonId, action.data, getSortType())
      }

      is HomeEpisodeIntent.DownloadReset -> {
        useCase.downloadReset(action.webtoonId, action.data, getSortType())
      }

      is HomeEpisodeIntent.DownloadFail -> {
        useCase.downloadFail(action.contentId, action.episodeInfo, getSortType())
      }

      is HomeEpisodeIntent.DownloadProgress -> {
        useCase.downloadProgress(action.contentId, action.dataSourceKey, action.progress)
      }

      is HomeEpisodeIntent.DownloadComplete -> {
        useCase.downloadComplete(action.contentId, action.dataSourceKey, action.episodeId, getSortType())
      }

      is HomeEpisodeIntent.RegisterDevice -> {
        useCase.registerDevice(action.deviceId, action.deviceName, action.os, action.data)
      }

      is HomeEpisodeIntent.DownloadClick -> {
        useCase.downloadClick(action.episodeInfo, getSortType())
      }
    }
  }

  /**
   * Anything other than REGISTER, including DEFAULT, becomes REGISTER; only REGISTER flips to
   * NEWEST.
   */
  fun sortTypeToggle() {
    val sortType = readSortType()
    writeSortType(if (sortType == SortType.REGISTER) SortType.NEWEST else SortType.REGISTER)
  }

  override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as HomeEpisodeViewState, next as HomeEpisodeViewState)
  /**
   * Only episodeList, webtoonInfo, aliveInfo and episodeInfo fall back to prev when next holds
   * null; every other listed field is taken from next even when null, so a state without progress
   * clears it. Fields not listed keep prev's values.
   */
  protected fun scanData(prev: HomeEpisodeViewState, next: HomeEpisodeViewState): HomeEpisodeViewState {
    return prev.copy(
      uiState = next.uiState,
      errorInfo = next.errorInfo,
      contentId = next.contentId,
      episodeId = next.episodeId,
      episodeList = next.episodeList ?: prev.episodeList,
      webtoonInfo = next.webtoonInfo ?: prev.webtoonInfo,
      aliveInfo = next.aliveInfo ?: prev.aliveInfo,
      episodeInfo = next.episodeInfo ?: prev.episodeInfo,
      progress = next.progress,
      resultSortType = next.resultSortType,
      passAction = next.passAction,
      passResult = next.passResult,
      isShowToast = next.isShowToast
    )
  }
}
