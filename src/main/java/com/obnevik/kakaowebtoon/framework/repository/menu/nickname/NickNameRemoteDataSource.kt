/*
 * Sends a nickname change to the server through the AuthApi resolved from Koin, using the current
 * login token, and turns the wrapped response into a Single of the result string.
 * ApiHelper.checkResponse wraps the call, and the outcome is handled on the computation scheduler.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.nickname

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class NickNameRemoteDataSource : NickNameRemoteDataSourceInterface {
    override fun modifyNickName(nickName: String): Single<String> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<AuthApi>(AuthApi::class.java).updateNickName(
                HashMap<String, String>().apply {
                    put("access_token", LoginManager.getInstance().token)
                    put("user_nick", nickName)
                }
            )
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        // The success result is cast to String; a result of any other type fails
                        // the cast inside flatMap and ends the Single with an error.
                        Single.just(it.result as String)
                    }
                    is ApiResponse.ApiFailure -> {
                        // A failure's code, type and message go into a WebtoonException, so
                        // callers receive them as the Single's error instead of a value.
                        Single.error(
                            WebtoonException(
                                errorCode = it.errorCode,
                                errorType = it.errorType,
                                message = it.errorMessage
                            )
                        )
                    }
                }
            }
    }
}
