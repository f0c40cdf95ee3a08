/*
 * Turns viewer alive intents into a Flowable of ViewerAliveViewState by delegating to a
 * ViewerAliveUseCase injected through KoinUtils. The generic processUseCase override casts the
 * ViewIntent and hands it to the typed overload, whose when branch maps LoadData to loadData.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.alive

import com.obnevik.kakaowebtoon.framework.repository.viewer.alive.ViewerAliveViewData
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerAliveUseCase
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class ViewerAliveViewModel : BaseViewModel() {

    private val useCase by KoinUtils.inject(ViewerAliveUseCase::class.java)

    var episodeId: Long = 0L
    var webtoonId: Long = 0L

    /**
     * Any intent that is not a ViewerAliveIntent throws ClassCastException at this cast.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as ViewerAliveIntent)
    protected fun processUseCase(intent: ViewerAliveIntent): Flowable<ViewerAliveViewState> {
        // LoadData's forceLoad becomes the use case's isReload argument.
        return when (intent) {
            is ViewerAliveIntent.LoadData -> useCase.loadData(isReload = intent.forceLoad)
        }
    }

}
