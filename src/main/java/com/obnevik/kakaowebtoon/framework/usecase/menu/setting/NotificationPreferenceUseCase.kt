/*
 * Turns notification-preference repository calls into flows of view states. Each method converts
 * the repository result with toFlow and maps every emitted value to a success state that carries
 * it as data. It turns an upstream exception into a failure state and emits a loading state first
 * through onStart. Nothing emits until the returned flow is collected.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRequestViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceSleepRequestViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.NotificationPreferenceViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class NotificationPreferenceUseCase(private val repo : NotificationPreferenceRepository) : BaseUseCase() {

    /**
     * The repository key is fetched as soon as this method is called, not when the flow is
     * collected. It is passed with deviceId and isVerify to getNotificationList.
     */
    fun loadNotificationData(isVerify : Boolean, deviceId : String) : Flow<NotificationPreferenceViewState> {

        val repositoryKey = repo.getRepoKey()

        // catch covers only exceptions from upstream, meaning the repository flow or this map.
        // Those become UI_DATA_LOAD_FAILURE, while the loading emission added later by onStart is
        // outside its reach.
        return repo.getNotificationList(repositoryKey, deviceId, isVerify).toFlow().map {

            NotificationPreferenceViewState(
                NotificationPreferenceViewState.UiState.UI_DATA_CHANGED,
                data = it
            )

        }.catch { e ->

            emit(
                NotificationPreferenceViewState(
                    NotificationPreferenceViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = NotificationPreferenceViewState.ErrorInfo(
                        400,
                        e.message ?: "error"
                    )
                )
            )
        }.onStart{

            // onStart is last in the chain, so this loading state is emitted before upstream
            // collection begins and is always the first state a collector receives.
            emit(
                NotificationPreferenceViewState(
                    NotificationPreferenceViewState.UiState.UI_DATA_LOADING
                )
            )

        }
    }


    fun putNotification(requestViewData : NotificationPreferenceRequestViewData) : Flow<NotificationPreferenceViewState> {

        // On failure the code is always 400, whatever the exception. An exception with a null
        // message yields ErrorInfo(400, "error").
        return repo.putNotification(requestViewData).toFlow().map { param ->

            NotificationPreferenceViewState(
                NotificationPreferenceViewState.UiState.UI_PUT_SUCCESS,
                data = param
            )

        }.catch { e ->

            emit(
                NotificationPreferenceViewState(
                    NotificationPreferenceViewState.UiState.UI_PUT_FAIL,
                    errorInfo = NotificationPreferenceViewState.ErrorInfo(
                        400,
                        e.message ?: "error"
                    )
                )
            )
        }.onStart{

            // Puts reuse UI_DATA_LOADING as their in-progress state.
            emit(
                NotificationPreferenceViewState(
                    NotificationPreferenceViewState.UiState.UI_DATA_LOADING
                )
            )

        }
    }

    /**
     * It uses the same success and failure states as putNotification, so a collector cannot tell
     * the two updates apart by state alone.
     */
    fun putSleep(requestViewData: NotificationPreferenceSleepRequestViewData) : Flow<NotificationPreferenceViewState> {

        return repo.putSleep(requestViewData).toFlow().map { param ->

            NotificationPreferenceViewState(
                NotificationPreferenceViewState.UiState.UI_PUT_SUCCESS,
                data = param
            )

        }.catch { e ->

            emit(
                NotificationPreferenceViewState(
                    NotificationPreferenceViewState.UiState.UI_PUT_FAIL,
                    errorInfo = NotificationPreferenceViewState.ErrorInfo(
                        400,
                        e.message ?: "error"
                    )
                )
            )
        }.onStart{

            emit(
                NotificationPreferenceViewState(
                    NotificationPreferenceViewState.UiState.UI_DATA_LOADING
                )
            )

        }
    }
}
