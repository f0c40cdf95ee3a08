/*
 * Calls the auth API for three guardian-consent operations and returns each as an RxJava Single:
 * accepting terms, deleting verification data and fetching the term list. Each method resolves
 * AuthApi from Koin and passes the call to ApiHelper.checkResponse. It then switches to the
 * computation scheduler and maps an ApiSuccess to its result, or an ApiFailure to a
 * WebtoonException error carrying the failure's code, type and message. The term list is also
 * converted into Term view data by convertApiDataToViewDta.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.serverapi.data.auth.GuardianTermApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class GuardianTermRemoteDataSource : GuardianTermRemoteDataSourceInterface {
    override fun callAcceptGuardianTerm(query: Map<String, String>): Single<String> {
        // AuthApi is looked up from Koin inside the lambda on every call rather than kept in a
        // field; observeOn makes the flatMap below run on the computation scheduler.
        return ApiHelper.checkResponse { KoinJavaComponent.get<AuthApi>(AuthApi::class.java).acceptGuardianTerm(query) }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // Success passes the result on as a String; failure becomes an error Single, so
                // subscribers get a WebtoonException in onError instead of a value.
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(it.result as String)
                    }
                    is ApiResponse.ApiFailure -> Single.error<String>(
                        WebtoonException(it.errorCode, it.errorType, it.errorMessage)
                    )
                }
            }
    }

    override fun deleteVerifyData(verificationSessionId: String): Single<String> {
        // Same flow as the accept call, with the session id as the only argument.
        return ApiHelper.checkResponse { KoinJavaComponent.get<AuthApi>(AuthApi::class.java).deleteVerifyData(verificationSessionId) }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(it.result as String)
                    }
                    is ApiResponse.ApiFailure -> Single.error<String>(
                        WebtoonException(it.errorCode, it.errorType, it.errorMessage)
                    )
                }
            }
    }

    override fun getGuardianTermList(verificationSessionId: String): Single<List<GuardianTermViewData>> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<AuthApi>(AuthApi::class.java).getGuardianTermData(verificationSessionId = verificationSessionId)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        // The raw result is treated as a nullable list of API data, so a null
                        // result still reaches the converter and yields an empty list.
                        Single.just(convertApiDataToViewDta((response.result as List<GuardianTermApiData>?)))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error<List<GuardianTermViewData>>(
                            WebtoonException(
                                response.errorCode,
                                response.errorType,
                                response.errorMessage
                            )
                        )
                    }
                }
            }
    }

    @VisibleForTesting
    fun convertApiDataToViewDta(list: List<GuardianTermApiData>?): List<GuardianTermViewData> {
        // Copies each API item, in order, into a Term with the same id, title, detailPath,
        // messageKey, version, appOnly and required values; isSelected is not passed, so it takes
        // the Term's default. For example, two items give two Terms, and a null or empty input
        // gives an empty list.
        val viewDataList = mutableListOf<GuardianTermViewData>()
        list?.forEach {
            it.run {
                viewDataList.add(
                    GuardianTermViewData.Term(
                        id = id,
                        title = title,
                        detailPath = detailPath,
                        messageKey = messageKey,
                        version = version,
                        appOnly = appOnly,
                        required = required
                    )
                )
            }
        }
        return viewDataList
    }
}
