/*
 * Turns login and repository data into flows of NickNameViewState for the nickname screen. Each
 * method converts its source with toFlow, maps every value to a success state, and turns any
 * failure into a failure state that carries error info. onStart puts a loading state first, so a
 * collector sees loading, then success or failure.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.LoginUserViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.nickname.NickNameRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.nickname.NickNameViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname.NickNameViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class NickNameUseCase(
    private val repo: NickNameRepository
): BaseUseCase() {

    fun loadUserData(): Flow<NickNameViewState>{
        return LoginManager.getInstance().loginUser.toFlow()
            .map {
                // firstOrNull gives null for an empty list, and this throw is then turned by the
                // catch below into a failure state with message "user data is null".
                val user: LoginUserViewData = it.firstOrNull() ?: run {
                    throw IllegalStateException("user data is null")
                }
                NickNameViewState(
                    uiState = NickNameViewState.UiState.UI_DATA_CHANGED,
                    data = NickNameViewData(
                        nickName = user.userNick
                    )
                )
            }.catch {
                // catch sits after map, so it receives both source errors and the throw above;
                // after emitting this one state the flow completes.
                emit(
                    NickNameViewState(
                        uiState = NickNameViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = NickNameViewState.ErrorInfo(
                            errorCode = it.getErrorCode(),
                            errorMessage = it.message ?: "error"
                        )
                    )
                )
            }.onStart {
                emit(
                    NickNameViewState(uiState = NickNameViewState.UiState.UI_DATA_LOADING)
                )
            }
    }


    /**
     * Every value from the repository maps to a bare success state, and the value itself is
     * dropped; unlike loadUserData, the failure here also carries errorType.
     */
    fun modifyNickName(nickName: String): Flow<NickNameViewState>{
        return repo.modifyNickName(nickName).toFlow()
            .map {
                NickNameViewState(
                    uiState = NickNameViewState.UiState.UI_NICKNAME_MODIFY_SUCCESS
                )
            }.catch {
                emit(
                    NickNameViewState(
                        uiState = NickNameViewState.UiState.UI_NICKNAME_MODIFY_FAIL,
                        errorInfo = NickNameViewState.ErrorInfo(
                            errorCode = it.getErrorCode(),
                            errorType = it.getErrorType(),
                            errorMessage = it.message ?: "error"
                        )
                    )
                )
            }.onStart {
                // onStart is the last operator, so UI_DATA_LOADING is emitted before any success
                // or failure state.
                emit(
                    NickNameViewState(uiState = NickNameViewState.UiState.UI_DATA_LOADING)
                )
            }
    }

}
