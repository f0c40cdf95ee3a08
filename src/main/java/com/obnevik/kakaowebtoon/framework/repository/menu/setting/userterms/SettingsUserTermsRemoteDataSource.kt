/*
 * Fetches the user's terms-of-use agreements and sends agreement changes through AuthApi, which is
 * taken from Koin on every call. ApiHelper.checkResponse wraps each request. Its success branch is
 * turned into view data or the result string. Its failure branch becomes a WebtoonException error
 * on the Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms

import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.serverapi.data.menu.setting.SettingsUserTermsApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class SettingsUserTermsRemoteDataSource {
    /**
     * The header row always comes first, so a null or empty list still yields one item. Each term
     * adds one content row whose accepted flag is true only for the exact string "Y", so "y" or
     * "N" both give false.
     */
    fun convertApiDataToViewData(apiDatas : List<SettingsUserTermsApiData>?) : List<SettingsUserTermsViewData> {
        val viewDatas =  mutableListOf<SettingsUserTermsViewData>()

        viewDatas.add(SettingsUserTermsViewData.SettingsUserTermsHeaderViewData())

        apiDatas?.forEach { apiData ->
            viewDatas.add(SettingsUserTermsViewData.SettingsUserTermsContentViewData(
                apiData.termOfUseId,
                apiData.termVersion,
                apiData.userInteractionTitle,
                apiData.subTitle,
                apiData.accepted == "Y"
            ))
        }

        return viewDatas
    }

    fun getUserTerms(accessToken : String) : Single<List<SettingsUserTermsViewData>> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<AuthApi>(AuthApi::class.java).getUserTerms(accessToken)
        }.flatMap { apiResponse ->
            when (apiResponse) {
                is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((apiResponse.result as List<SettingsUserTermsApiData>?)))
                is ApiResponse.ApiFailure -> Single.error(
                    WebtoonException(
                        apiResponse.responseCode,
                        apiResponse.errorMessage
                    )
                )
            }
        }
    }

    /**
     * Emits the success result cast to a String. A failure becomes a WebtoonException built from
     * the response's errorCode and errorMessage.
     */
    fun changeUserTerm(accessToken : String, termOfUseId : Int, termVersion : String?, accepted : Boolean) : Single<String> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<AuthApi>(AuthApi::class.java).changeUserTerm(accessToken, termOfUseId, termVersion, accepted)
        }.flatMap { apiResponse ->
            when(apiResponse) {
                is ApiResponse.ApiSuccess -> Single.just( apiResponse.result as String )
                is ApiResponse.ApiFailure -> Single.error( WebtoonException(apiResponse.errorCode, apiResponse.errorMessage) )
            }
        }
    }
}
