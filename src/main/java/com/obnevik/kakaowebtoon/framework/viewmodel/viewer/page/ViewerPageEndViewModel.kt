/*
 * Turns page-end intents into a stream of view states exposed as LiveData. Callers push intents
 * through sendIntentForLike into a subject, and the stream debounces them. Each surviving intent
 * is routed by processUseCase to one use case call returning a Flowable of states. Those states
 * are merged, repeated equal states are dropped, and the result is published through
 * viewStateForLike.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page

import androidx.lifecycle.LiveData
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerPageEndUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.toKeepValueLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ViewerPageEndViewModel : BaseViewModel() {
    private val useCase: ViewerPageEndUseCase by KoinHelper.inject(ViewerPageEndUseCase::class.java)

    /**
     * A PublishSubject keeps no history, so intents sent before anything subscribes to the stream
     * below are lost.
     */
    private val intentsSubjectForLike: PublishSubject<ViewerPageEndIntent> = PublishSubject.create()

    /**
     *  좋아요 상태값을 위한 ViewState
     */
    val viewStateForLike: LiveData<ViewerPageEndViewState> =
        intentsSubjectForLike.toFlowable(BackpressureStrategy.BUFFER)
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose { intentFlowable ->
                intentFlowable.flatMap {
                    // The debounce above keeps only the last intent of a burst, for example sends
                    // at 0 ms and 200 ms yield only the second, processed at about 500 ms. flatMap
                    // runs each use case Flowable concurrently, and a later request does not
                    // cancel an earlier one.
                    processUseCase(it)
                }
            }
            .distinctUntilChanged()
            .toKeepValueLiveData()

    /**
     * Generic entry point from the base class. The cast throws if given any intent outside this
     * sealed hierarchy.
     */
    override fun processUseCase(intent: ViewIntent): Flowable<*> {
        return processUseCase(intent as ViewerPageEndIntent)
    }

    protected fun processUseCase(intent: ViewerPageEndIntent): Flowable<ViewerPageEndViewState> {
        // The when is exhaustive over the sealed class, so a new intent subclass will not compile
        // until it gets a branch here.
        return when (intent) {
            is ViewerPageEndIntent.DataLoad -> useCase.dataLoad(intent.episodeId)
            is ViewerPageEndIntent.AdDataLoad -> useCase.advertisementAndGiadmooBannerDataLoad(
                intent.episodeId,
                intent.contentId
            )
            is ViewerPageEndIntent.PutMyReviews -> useCase.updateMyReviews(
                intent.contentId,
                intent.episodeId,
                intent.likeCount
            )
            is ViewerPageEndIntent.GetMyReviews -> useCase.getMyReviews(intent.episodeId)
        }
    }

    /**
     * 전달받은 intent를 [intentsSubjectForLike]로 전달
     */
    fun sendIntentForLike(intent: ViewerPageEndIntent) {
        // Every intent type, not only likes, goes through the same debounced stream.
        intentsSubjectForLike.onNext(intent)
    }

}
