/*
 * Builds the flow that starts an episode download. It fetches download info for the episode from
 * the use case's download repository and converts that result to a Flow. It then hands each item
 * to a StartDownloadStateChange built from the same episode, use case, content id and sort type.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassResultData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

@ExperimentalCoroutinesApi
internal class StartDownloadInfoFlow(private val useCase: HomeEpisodeUseCase,
                                     private val episodeInfo: HomeEpisodeViewData.EpisodeInfo,
                                     private val contentId: String,
                                     private val sortType: HomeEpisodeViewModel.SortType) {
    suspend operator fun invoke(passResult: PassResultData): Flow<HomeEpisodeViewState> {
        // flatMapConcat runs one inner flow at a time and finishes it before taking the next item.
        return useCase.homeEpisodeDownloadRepo.getDownloadInfo(episodeInfo).toFlow()
            .flatMapConcat(StartDownloadStateChange(episodeInfo, useCase, contentId, sortType))
    }
}
