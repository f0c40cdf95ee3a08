/*
 * Runs the login-related server calls and turns each response into view data or a string wrapped
 * in an RxJava Single. Every call gets its API object from KoinHelper, wraps the request in
 * ApiHelper.checkResponse, and then flatMaps the resulting ApiSuccess or ApiFailure into the
 * Single it returns. Failures are handled unevenly: auth finish, OAuth, delete, detail and
 * birthday calls emit an error, while logout, device update and token refresh fold the failure
 * into the emitted string. The class holds no state of its own; the auth token is read from the
 * LoginManager singleton on each call that needs it. Both conversion helpers feed the auth finish
 * and user detail flows.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse.ApiFailure
import com.obnevik.kakaowebtoon.serverapi.ApiResponse.ApiSuccess
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.serverapi.api.NotificationApi
import com.obnevik.kakaowebtoon.serverapi.data.auth.AuthFinishApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.AuthUserDetailApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.OauthAppApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.toMap
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.exception.UnauthorizedException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

class LoginRemoteDataSource: LoginRemoteDataSourceInterface {
    /**
     * Emits an empty list when the success result is null, and a one-element list otherwise.
     */
    override fun callApiAuthFinish(map: HashMap<String, String>): Single<List<LoginViewData>> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(AuthApi::class.java)
                .apply {
                    // This writes into the caller's map, not a copy, so the map passed in also
                    // carries "invalidate"="true" after the call.
                    map["invalidate"] = "true"
                }
                .authFinish(map)
        }.flatMap { apiResponse ->
            return@flatMap when (apiResponse) {
                is ApiSuccess -> {
                    // The cast is to the nullable type, so a null result converts to an empty list
                    // instead of throwing.
                    Single.just(convertApiDataToViewData((apiResponse.result as AuthFinishApiData?)))
                }
                is ApiFailure -> {
                    // Any server-reported failure surfaces as an UnauthorizedException carrying
                    // the code, type and message.
                    Single.error(UnauthorizedException(apiResponse.errorCode, apiResponse.errorType, apiResponse.errorMessage))
                }
            }
        }
    }

    /**
     * A failure never becomes a Single error here: the ApiFailure's own toString is emitted as the
     * result string, so callers cannot tell success from failure by error handling alone.
     */
    override fun callApiLogout(token: String): Single<String> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(AuthApi::class.java)
                .logout(token)
        }.flatMap { apiResponse ->
            Single.just(
                when (apiResponse) {
                    is ApiSuccess -> apiResponse.result.toString()
                    is ApiFailure -> apiResponse
                }.toString()
            )
        }
    }

    /**
     * Builds the whole request body from device, region and app values, so only the login method
     * and token come from the caller.
     */
    override fun callApiOauthApp(loginMethod: String, oauthToken: String?): Single<HashMap<String, String>> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(AuthApi::class.java)
                .oauthApp(HashMap<String, String>().apply {
                    // Google and Apple logins send the token as an authorization code; every other
                    // method sends it as an OAuth token.
                    if (loginMethod == LoginManager.LoginMethod.OAUTH_GOOGLE.value || loginMethod == LoginManager.LoginMethod.OAUTH_APPLE.value) {
                        // A null oauthToken becomes the text "null" through Kotlin's nullable
                        // toString.
                        this["authorization_code"] = oauthToken.toString()
                    } else {
                        this["oauth_token"] = oauthToken.toString()
                    }
                    // The login method is always sent alongside whichever token key was chosen
                    // above.
                    this["login_method"] = loginMethod
                    // Region and locale are read from KWRegion at call time, so they reflect the
                    // current app setting.
                    this["region"] = KWRegion.getRegion()
                    this["locale"] = KWRegion.getMainLanguage()
                    this["device_name"] = DeviceInfoUtil.getDeviceModelName()
                    this["os"] = DeviceInfoUtil.getOsName()
                    this["client_type"] = "AA"
                    this["session_type"] = "AA"
                    // The app id from KWAppVersion is sent as the device id.
                    this["device_id"] = KWAppVersion.appId
                })
        }.flatMap { apiResponse ->
            return@flatMap when (apiResponse) {
                is ApiSuccess -> Single.just((apiResponse.result as OauthAppApiData?).toMap())
                is ApiFailure -> Single.error(UnauthorizedException(apiResponse.errorCode, apiResponse.errorType, apiResponse.errorMessage))
            }
        }
    }

    /**
     * Refreshes with the stored token plus the app id and device details.
     */
    override fun callApiRefreshToken(): Single<String> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(AuthApi::class.java)
                .refreshToken(
                    LoginManager.getInstance().getToken(),
                    KWAppVersion.appId,
                    DeviceInfoUtil.getDeviceModelName(),
                    DeviceInfoUtil.getOsName()
                )
        }.flatMap { apiResponse ->
            Single.just(
                when (apiResponse) {
                    is ApiSuccess -> {
                        // A null result and an ApiFailure both emit an empty string, so an empty
                        // value is the only failure signal callers get from this method.
                        apiResponse.result as String? ?: ""
                    }

                    is ApiFailure -> {
                        ""
                    }
                }
            )
        }
    }

    /**
     * Follows the same pattern as logout: a failure is emitted as its toString text, never as an
     * error.
     */
    override fun callApiUpdateDevice(): Single<String> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(NotificationApi::class.java)
                .updateUserDevices()
        }.flatMap { apiResponse ->
            Single.just(
                when (apiResponse) {
                    is ApiSuccess -> apiResponse.result.toString()
                    is ApiFailure -> apiResponse
                }.toString()
            )
        }
    }

    /**
     * Deletes the account tied to the token stored in LoginManager.
     */
    override fun callApiUserDelete(): Single<String> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(AuthApi::class.java)
                .userDelete(
                    LoginManager.getInstance().getToken()
                )
        }.flatMap { apiResponse ->
            return@flatMap when (apiResponse) {
                is ApiSuccess -> Single.just(apiResponse.result.toString())
                is ApiFailure -> Single.error(WebtoonException(apiResponse.errorCode, apiResponse.errorType))
            }
        }
    }

    /**
     * Fetches the current user's details using the stored token.
     */
    override fun callApiUserDetail(): Single<List<LoginViewData>> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(AuthApi::class.java)
                .getUserDetail(
                    LoginManager.getInstance().getToken()
                )
        }.flatMap { apiResponse ->
            return@flatMap when (apiResponse) {
                is ApiSuccess -> {
                    // The token is read from LoginManager again here, so the view data carries the
                    // token as it stands when the response arrives. A null result yields an empty
                    // list through listOfNotNull.
                    Single.just(
                        listOfNotNull(
                            convertAuthUserDetailApiData(
                                LoginManager.getInstance().getToken(),
                                (apiResponse.result as AuthUserDetailApiData?)
                            )
                        )
                    )
                }
                is ApiFailure -> {
                    // Unlike the other calls, this error is built from responseCode and
                    // errorMessage rather than errorCode and errorType.
                    Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorMessage))
                }
            }
        }
    }

    /**
     * Returns an empty list for null input and a one-item list otherwise, carrying the signup flag
     * through. A null access token becomes the text "null".
     */
    @VisibleForTesting
    fun convertApiDataToViewData(apiData: AuthFinishApiData?): List<LoginViewData> {
        return listOfNotNull(
            apiData?.let {
                convertAuthUserDetailApiData(
                    it.accessToken.toString(),
                    it.userResponse,
                    it.isSignUp
                )
            }
        )
    }

    /**
     * Returns null only when apiData is null. isSignUp defaults to false, so only the auth finish
     * path can mark a user as newly signed up.
     */
    @VisibleForTesting
    fun convertAuthUserDetailApiData(
        accessToken: String,
        apiData: AuthUserDetailApiData?,
        isSignUp: Boolean = false
    ): LoginUserViewData? {
        return apiData?.let {
            // The toString calls on userId, csId, created, userNick and userStatus turn null
            // values into the text "null" rather than an empty string. Nested lists are copied
            // into new ArrayLists.
            LoginUserViewData(
                uid = it.userId.toString(),
                csId = it.csId.toString(),
                accessToken = accessToken,
                email = it.loginMethodInfos?.firstOrNull { info -> info.loginMethod == it.loginMethod }?.email ?: "",
                created = it.created.toString(),
                currentDeviceId = it.currentDeviceId,
                currentDeviceName = it.currentDeviceName,
                currentOs = it.currentOs,
                deviceRegisterLimit = it.deviceRegisterLimit,
                deviceRemoveLimitPerMonth = it.deviceRemoveLimitPerMonth,
                deviceData = it.deviceData?.let { deviceData ->
                    DeviceData(
                        deviceRemoveDate = deviceData.deviceRemoveDate,
                        deviceRemoveCount = deviceData.deviceRemoveCount,
                        registeredDateList = deviceData.registeredDateList,
                        registeredDeviceIdList = deviceData.registeredDeviceIdList,
                        registeredDeviceNameList = deviceData.registeredDeviceNameList,
                        registeredOsList = deviceData.registeredOsList
                    )
                },
                joinMethod = it.joinMethod,
                language = it.language,
                loginMethod = it.loginMethod,
                providerId = it.providerId,
                loginMethodInfos = ArrayList<LoginMethodInfo>().apply {
                    // A null loginMethodInfos list produces an empty list, not null.
                    it.loginMethodInfos?.forEach { loginMethodInfo ->
                        add(
                            LoginMethodInfo(
                                created = loginMethodInfo.created,
                                accountId = loginMethodInfo.accountId,
                                appUserId = loginMethodInfo.appUserId,
                                email = loginMethodInfo.email,
                                imageUrl = loginMethodInfo.imageUrl,
                                loginMethod = loginMethodInfo.loginMethod,
                                name = loginMethodInfo.name
                            )
                        )
                    }
                },
                phoneChangeAllowed = it.phoneChangeAllowed,
                redeemCode = it.redeemCode,
                region = it.region,
                sessions = ArrayList<Session>().apply {
                    // A null sessions list likewise produces an empty list. The lambda parameter
                    // named sessions holds one session per iteration.
                    it.sessions?.forEach { sessions ->
                        add(
                            Session(
                                clientType = sessions.clientType,
                                created = sessions.created,
                                deviceId = sessions.deviceId,
                                deviceName = sessions.deviceName,
                                expired = sessions.expired,
                                loginMethod = sessions.loginMethod,
                                os = sessions.os,
                                sessionType = sessions.sessionType
                            )
                        )
                    }
                },
                termVersion = it.termVersion,
                userNick = it.userNick.toString(),
                userProfileUrl = it.userProfileUrl,
                userStatus = it.userStatus.toString(),
                isAdult = it.isAdult,
                isChild = it.isChild,
                identityVerified = it.identityVerified,
                acceptedOptionalTerms = ArrayList<AcceptedOptionalTerms>().apply {
                    // A null acceptedOptionalTerms list yields an empty list, and each entry is
                    // copied field by field.
                    it.acceptedOptionalTerms?.forEach { acceptedOptionalTerms ->
                        add(
                            AcceptedOptionalTerms(
                                termVersion = acceptedOptionalTerms.termVersion,
                                termTitle = acceptedOptionalTerms.termTitle,
                                accepted = acceptedOptionalTerms.accepted
                            )
                        )
                    }
                },
                isSignUp = isSignUp
            )
        }
    }

    /**
     * Sends the caller's map as it is. Success emits the result's text, and failure emits a
     * WebtoonException built from the code and type.
     */
    override fun postBirthday(map: HashMap<String, String>): Single<String> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(AuthApi::class.java)
                .postBirthday(map)
        }.flatMap { apiResponse ->
            return@flatMap when (apiResponse) {
                is ApiSuccess -> Single.just(apiResponse.result.toString())
                is ApiFailure -> Single.error(WebtoonException(apiResponse.errorCode, apiResponse.errorType))
            }
        }
    }
}
