/*
 * Asks the server whether this app's identifiers pass its tamper check and turns the answer into a
 * Boolean, where true means tampered.
 */
package com.obnevik.kakaowebtoon.framework.repository.antitamper

import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.ConfigurationsApi

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class AntiTamperRemoteDataSource : AntiTamperRemoteDataSourceInterface {
    override fun checkTampering(applicationId: String, signatureKey: String): Single<Boolean> {
        return ApiHelper.voidCheckResponse {
            // The API is looked up from Koin inside the block handed to ApiHelper rather than held
            // in a field.
            val api: ConfigurationsApi = KoinJavaComponent.get(ConfigurationsApi::class.java)
            api.getTamperResult(applicationId, signatureKey)
        }.flatMap {
            // Tampered only when the server rejects the signature key
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    Single.just(false)
                }
                is ApiResponse.ApiFailure -> {
                    // Any other failure code yields false.
                    Single.just(it.errorCode == ErrorConstants.INVALID_SIGNATURE_KEY.errorCode)
                }
            }
        }
    }
}
