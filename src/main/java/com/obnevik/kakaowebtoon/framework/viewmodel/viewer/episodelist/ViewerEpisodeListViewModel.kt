/*
 * Turns episode-list intents into a Flowable of view states by handing each load request to an
 * injected use case, with the generic ViewIntent override forwarding to the typed overload.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerEpisodeListUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * 뷰어 에피소드 목록에 대한 이벤트를 처리하기 위한 ViewModel 클래스
 */
class ViewerEpisodeListViewModel : BaseViewModel() {
    private val useCase: ViewerEpisodeListUseCase by KoinHelper.inject(ViewerEpisodeListUseCase::class.java)

    /**
     * The unchecked cast throws ClassCastException for any other ViewIntent type.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as ViewerEpisodeListIntent)
    protected fun processUseCase(intent: ViewerEpisodeListIntent): Flowable<ViewerEpisodeListViewState> {
        // The when is exhaustive over the sealed class, so a new intent subtype needs its own
        // branch here.
        return when (intent) {
            is ViewerEpisodeListIntent.LoadData -> useCase.loadEpisodeList(intent.forceUpdate, intent.contentId, intent.episodeId)
        }
    }
}
