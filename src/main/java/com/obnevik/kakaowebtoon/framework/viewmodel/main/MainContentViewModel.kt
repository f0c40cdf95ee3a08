/*
 * Turns each main-screen intent into a Flowable of MainContentViewState by passing the intent's
 * fields to the matching MainContentUseCase method. The use case is supplied through a KoinHelper
 * delegate. The generic processUseCase entry from BaseViewModel casts to MainContentIntent before
 * dispatch, so only that intent type may reach this view model.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainContentUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MainContentViewModel: BaseViewModel() {
    private val useCase: MainContentUseCase by KoinHelper.inject(MainContentUseCase::class.java)

    /**
     * The unchecked as-cast throws ClassCastException for any ViewIntent that is not a
     * MainContentIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainContentIntent)
    protected fun processUseCase(intent: MainContentIntent): Flowable<MainContentViewState> =
        intent.let {
            // This when is used as the return value over a sealed class, so a new intent case will
            // not compile until it gets a branch here.
            when (it) {
                is MainContentIntent.LoadConfig -> {
                    useCase.loadConfigData(it.forceLoad, it.applicationId)
                }
                is MainContentIntent.RefreshConfig -> {
                    useCase.refreshConfigData(it.applicationId)
                }
                is MainContentIntent.LoadMainStructure -> {
                    useCase.loadMainStructureData(it.forceLoad, it.applicationId)
                }
                // LoadRedDotData is an object, so it is matched by equality rather than an is
                // check and carries no arguments.
                MainContentIntent.LoadRedDotData -> {
                    useCase.loadRedDotData()
                }
                is MainContentIntent.LoadPopupData -> {
                    useCase.loadPopupData(it.applicationId)
                }
                is MainContentIntent.LoadNotificationData -> {
                    useCase.loadNotificationData(it.deviceId)
                }
                is MainContentIntent.ForceAppUpdateConfirm -> {
                    useCase.confirmForceAppUpdate(it.isOk)
                }
                is MainContentIntent.RecommendAppUpdateConfirm -> {
                    useCase.confirmRecommendAppUpdate(it.isOk)
                }
            }
        }
}
