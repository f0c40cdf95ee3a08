/*
 * Builds the stream of view states for the "my info" menu screen from the login state. It checks
 * login once, when the method is called. Logged-out users get a loading state and then a
 * need-login state. Logged-in users get a loading state, then one data state for each user list
 * the login manager emits. Any error turns into a failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.myinfo.MyInfoViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo.MyInfoViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MyInfoUseCase : BaseUseCase() {
    fun loadMyInfoData(): Flow<MyInfoViewState> {
        // A flow built while logged out keeps reporting UI_NEED_LOGIN, even if the user logs in
        // before it is collected.
        return if (!LoginManager.getInstance().isLogin()) {
            flowOf(
                MyInfoViewState(MyInfoViewState.UiState.UI_NEED_LOGIN)
            ).onStart {
                emit(MyInfoViewState(MyInfoViewState.UiState.UI_DATA_LOADING))
            }
        } else {
            // Each emitted list is mapped on its own, and only its first entry is shown.
            LoginManager.getInstance().loginUser.toFlow().map { list ->
                val data = list.firstOrNull()
                if (data != null) {
                    with(data) {
                        MyInfoViewData(
                            nickName = userNick,
                            userId = csId,
                            // Without an e-mail, show the login provider together with the nickname
                            email = if (email.isNotEmpty()) {
                                email
                            } else {
                                LoginManager.getInstance().findLoginMethod(loginMethod).provider + " • " + userNick
                            }
                        )
                    }.let { data ->
                        return@map MyInfoViewState(
                            MyInfoViewState.UiState.UI_DATA_CHANGED,
                            data = data
                        )
                    }
                }
                // An empty list ends here; the catch below emits UI_DATA_LOAD_FAILURE with code
                // 400 and this message, then the flow completes.
                throw WebtoonException("login data is empty")
            }.catch { e ->
                emit(
                    MyInfoViewState(
                        uiState = MyInfoViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = MyInfoViewState.ErrorInfo(400, e.message?:"error")
                    )
                )
            }.onStart {
                // This sits after catch, so UI_DATA_LOADING is emitted before the user flow is
                // collected.
                emit(MyInfoViewState(MyInfoViewState.UiState.UI_DATA_LOADING))
            }

        }
    }

}
