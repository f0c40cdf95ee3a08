/*
 * Turns each home-webtoon intent into a call on the injected HomeWebtoonUseCase, which returns a
 * Flow of HomeWebtoonViewState. The untyped ViewIntent and ViewState overrides cast down and
 * forward to typed overloads. scanData folds each new state into the previous one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.HomeWebtoonUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class HomeWebtoonViewModel : BaseFlowViewModel() {

	private val useCase: HomeWebtoonUseCase by KoinHelper.inject(HomeWebtoonUseCase::class.java)

	override fun onCleared() {
		super.onCleared()
		// The use case has its own onCleared, called here after the base class's, and nothing else
		// in this class calls it.
		useCase.onCleared()
	}

	/**
	 * Any intent that is not a HomeWebtoonIntent fails the cast with a ClassCastException.
	 */
	override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeWebtoonIntent)
	protected suspend fun processUseCase(intent: HomeWebtoonIntent): Flow<HomeWebtoonViewState> {
		// This when is used as a value and has no else, so every HomeWebtoonIntent subtype needs a
		// branch here or the code will not compile.
		return when (intent) {
			is HomeWebtoonIntent.LoadWebtoonInfoData -> {
				useCase.loadWebtoonInfo(intent.forceLoad, intent.contentId)
			}
			is HomeWebtoonIntent.RefreshWebtoonInfoData -> {
				useCase.refreshWebtoonInfo(intent.forceLoad, intent.contentId)
			}
			is HomeWebtoonIntent.LoadCharacterVideo -> {
				useCase.loadCharacterVideo(intent.contentId)
			}
			is HomeWebtoonIntent.CheckAvailableGift -> {
				useCase.checkAvailableGift(intent.contentId)
			}
			is HomeWebtoonIntent.LoadLocalHistoryData -> {
				useCase.loadLocalHistoryData(intent.contentId)
			}
			is HomeWebtoonIntent.CheckFirstHistoryData -> {
				useCase.checkFirstHistoryData(intent.contentId)
			}
			is HomeWebtoonIntent.CheckLoginForTicketHistory -> {
				useCase.checkLoginForTicketHistory(intent.ticketCount)
			}
			is HomeWebtoonIntent.CheckLoginForTicketPurchase -> {
				useCase.checkLoginForTicketPurchase()
			}
			is HomeWebtoonIntent.ChangeLikeStatus -> {
				useCase.updateLikeStatus(intent.contentId, intent.isSelected)
			}
			is HomeWebtoonIntent.CheckLikeStatus -> {
				useCase.checkLikeStatus(intent.contentId)
			}
			is HomeWebtoonIntent.LoadTicketInfo -> {
				useCase.getTicketInfo(intent.contentId)
			}
			is HomeWebtoonIntent.ReceiveHelixGift -> {
				useCase.receiveHelixGift(intent.contentId,intent.helixId)
			}
		}
	}

	/**
	 * As with processUseCase, both states must be HomeWebtoonViewState or the cast throws.
	 */
	override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as HomeWebtoonViewState, next as HomeWebtoonViewState)
	protected fun scanData(prev: HomeWebtoonViewState, next: HomeWebtoonViewState): HomeWebtoonViewState {
		// Fields joined with ?: keep the earlier value when next has null, so a state carrying
		// only ticketInfo still keeps the loaded webtoonInfo. The rest, such as progress, hasGift
		// and helixGiftData, take next's value outright, and fields not listed stay as they were
		// in prev.
		return prev.copy(
			uiState = next.uiState,
			errorInfo = next.errorInfo,
			contentId = next.contentId ?: prev.contentId,
			webtoonInfo = next.webtoonInfo ?: prev.webtoonInfo,
			ticketInfo = next.ticketInfo ?: prev.ticketInfo,
			episodeList = next.episodeList ?: prev.episodeList,
			aliveInfo = next.aliveInfo ?: prev.aliveInfo,
			episodeInfo = next.episodeInfo ?: prev.episodeInfo,
			needStorageSize = next.needStorageSize ?: prev.needStorageSize,
			progress = next.progress,
			ticketCount = next.ticketCount,
			passResult = next.passResult,
			passAction = next.passAction,
			episodeId = next.episodeId,
			subscriptionData = next.subscriptionData,
			hasGift = next.hasGift,
			historyData = next.historyData ?: prev.historyData,
			helixGiftData = next.helixGiftData,
		)
	}
}
