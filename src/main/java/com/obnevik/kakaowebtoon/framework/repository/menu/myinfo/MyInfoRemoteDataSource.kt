/*
 * Fetches the signed-in user's detail from the auth API and turns it into at most one
 * MyInfoViewData. When the server reports an error, the returned Single fails instead.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.myinfo

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse.ApiFailure
import com.obnevik.kakaowebtoon.serverapi.ApiResponse.ApiSuccess
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.serverapi.data.auth.AuthUserDetailApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.MenuApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

class MyInfoRemoteDataSource:
    ListDataSource<MyInfoViewData, Unit> {

    /**
     * Ignores repoKey, dataLoadType and extras: the signed-in user's detail from the auth server,
     * as one item (none when the server sends no user).
     */
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: Unit
    ): Single<List<MyInfoViewData>> {
        return ApiHelper.checkResponse {
            // The AuthApi instance is looked up through KoinHelper, and the token is read from
            // LoginManager's singleton inside this block.
            KoinHelper.getObj(AuthApi::class.java).getUserDetail(LoginManager.getInstance().getToken())
        }.flatMap {
            // On success, a null result gives an empty list, and a missing nick or csId becomes an
            // empty string. The email is taken from the first login method whose email is
            // non-empty, or is empty if there is none. On failure, the Single errors with a
            // WebtoonException holding the response code and error message.
            when (it) {
                is ApiSuccess -> Single.just(listOfNotNull((it.result as AuthUserDetailApiData?)?.let { user ->
                    MyInfoViewData(
                        nickName = user.userNick ?: "",
                        userId = user.csId ?: "",
                        email = user.loginMethodInfos?.firstOrNull { info -> !info.email.isNullOrEmpty() }?.email ?: ""
                    )
                }))
                is ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
            }
        }
    }

    fun convertApiDataToViewData(data: MenuApiData?): List<MyInfoViewData> {
        return emptyList()
    }
}
