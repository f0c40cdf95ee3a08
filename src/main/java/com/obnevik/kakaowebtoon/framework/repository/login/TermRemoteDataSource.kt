/*
 * Fetches sign-up terms, sends term acceptance and deletes pending sign-up data through AuthApi,
 * which is looked up from Koin on every call. Each method wraps its request in
 * ApiHelper.checkResponse and then flatMaps the ApiResponse. A success casts the untyped result to
 * the type the caller expects, and a failure becomes a Single.error carrying a WebtoonException or
 * a subclass. getTermData passes its list through convertApiDataToViewData to build the rows for
 * the terms screen. No state is kept between calls.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.serverapi.data.auth.TermApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.OauthAppApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.toMap
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import java.util.HashMap

class TermRemoteDataSource : TermRemoteDataSourceInterface {

    override fun callAcceptTerm(map : HashMap<String, String>): Single<HashMap<String, String>> {
        return ApiHelper.checkResponse { KoinHelper.getObj(AuthApi::class.java).acceptTerm(map) }
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess -> {
                        // The cast allows null, so toMap is called on a nullable receiver.
                        Single.just<HashMap<String, String>>((result.result as OauthAppApiData?).toMap())
                    }
                    is ApiResponse.ApiFailure -> {
                        when(result.errorCode){
                            // invalid birth date
                            8002 ->{
                                // Only this case takes its code from errorCode. The else branch
                                // builds its exception from responseCode.
                                return@flatMap Single.error(InvalidBirthDateException(result.errorCode, result.errorMessage))
                            }
                            else ->{
                                Single.error(WebtoonException(result.responseCode, result.errorMessage))
                            }
                        }

                    }
                }
            }
    }

    @VisibleForTesting
    fun convertApiDataToViewData(list : List<TermApiData>?) : List<TermViewData>{
        val newList = mutableListOf<TermViewData>()
        newList.add(TermViewData.TermTitle(false))

        list?.forEachIndexed { index, apiData ->
            newList.add(
                TermViewData.Term(
                    id = apiData.id,
                    title = apiData.title,
                    detailTitle = apiData.detailTitle,
                    detailPath = apiData.detailPath,
                    messageKey = apiData.messageKey,
                    version = apiData.version,
                    appOnly = apiData.appOnly,
                    ageCheck = apiData.ageCheck,
                    minAge = apiData.minAge,
                    required = apiData.required,
                    isLast = index == list.size - 1
                )
            )

        }
        if (KWRegion.isFrance()) {
            newList.add(TermViewData.TermFooter())
        }
        return newList
    }

    override fun getTermData(sessionId: String): Single<List<TermViewData>> {
        return ApiHelper.checkResponse { KoinHelper.getObj(AuthApi::class.java).getTermData(sessionId = sessionId) }
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess -> {
                        // Both the cast and the conversion run inside flatMap. If either one
                        // throws, the Single fails instead of crashing the caller.
                        Single.just<List<TermViewData>>(
                            convertApiDataToViewData(result.result as List<TermApiData>?))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException(result.responseCode, result.errorMessage))
                    }
                }
            }
    }

    override fun deleteSignupData(signupSessionId: String): Single<String> {
        return ApiHelper.checkResponse { KoinHelper.getObj(AuthApi::class.java).deleteSignUpData(signupSessionId) }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(result.result as String)
                    }
                    is ApiResponse.ApiFailure -> {
                        // Unlike the other methods, this error also carries errorType.
                        Single.error(WebtoonException(result.errorCode, result.errorType, result.errorMessage))
                    }
                }
            }

    }
}
