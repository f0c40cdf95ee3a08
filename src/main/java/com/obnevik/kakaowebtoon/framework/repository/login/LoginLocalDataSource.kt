/*
 * Keeps the logged-in user in the local database and converts between LoginUserViewData and the
 * DbUser row. Saving flattens the view data into a row at id 1, turning the login-method and
 * session lists into JSON strings. Reading turns each row back into view data and parses those
 * strings back into lists. Writes for the user and the access token run fire-and-forget and send
 * errors to Crashlytics. The adult-check time calls hand the database's Single straight to the
 * caller.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbUser
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.util.exception.AppDBException
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Type

/**
 * 로그인된 유저 정보를 관리하는 DB와 관련된 data source
 */
class LoginLocalDataSource : LoginLocalDataSourceInterface {

    // local db 연관 method
    private fun loginMethodInfoListToString(loginMethodInfos: List<LoginMethodInfo>?): String {
        // The TypeToken keeps the generic element type so Gson writes each element as a
        // LoginMethodInfo; a null list becomes the text null.
        val listType: Type = object : TypeToken<List<LoginMethodInfo>>() {}.type
        return KoinHelper.gson.toJson(loginMethodInfos, listType)
    }


    /**
     * Always writes row id 1, the same id that updateAccessToken targets.
     */
    private fun saveLoginUserDate(data: LoginUserViewData) = LocalDBManager.getInstance().updateLoginUser(
            DbUser(
                    1, data.uid, data.csId, data.accessToken,
                    data.email, data.created, data.deviceRegisterLimit,
                    data.deviceRemoveLimitPerMonth, data.joinMethod, data.language,
                    data.loginMethod, data.providerId, loginMethodInfoListToString(data.loginMethodInfos),
                    data.phoneChangeAllowed, data.redeemCode, data.region,
                    sessionToString(data.sessions), data.termVersion, data.userNick,
                    data.userProfileUrl, data.userStatus,
                    isAdult = data.isAdult, isChild = data.isChild, identityVerified = data.identityVerified
            )
    )

    private fun sessionToString(sessions: List<Session>?): String {
        val listType: Type = object : TypeToken<List<Session>>() {}.type
        return KoinHelper.gson.toJson(sessions, listType)
    }


    /**
     * A null column gives a null list; otherwise the JSON text is parsed back into LoginMethodInfo
     * elements.
     */
    private fun toLoginMethodInfoList(str: String?): List<LoginMethodInfo>? = if (str == null) null else {
        val listType: Type = object : TypeToken<List<LoginMethodInfo>>() {}.type
        Gson().fromJson(str, listType)
    }

    /**
     * Uses the same null handling as toLoginMethodInfoList, but for the session JSON.
     */
    private fun toSessionList(str: String?): List<Session>? = if (str == null) null else {
        val listType: Type = object : TypeToken<List<Session>>() {}.type
        KoinHelper.gson.fromJson(str, listType)
    }

    /**
     * local db에서 로그인된 유저 정보를 가져온다.
     */
    override fun getLoginUserData(): Single<List<LoginViewData>> {
        // Each stored row is rebuilt field by field, and the row id is not carried into the view
        // data.
        return LocalDBManager.getInstance().getLoginUser()
                .map { user ->
                    user.map {
                        LoginUserViewData(
                                uid = it.uid,
                                csId = it.csId,
                                accessToken = it.accessToken,
                                email = it.email,
                                created = it.created,
                                deviceRegisterLimit = it.deviceRegisterLimit,
                                deviceRemoveLimitPerMonth = it.deviceRemoveLimitPerMonth,
                                joinMethod = it.joinMethod,
                                language = it.language,
                                loginMethod = it.loginMethod,
                                providerId = it.providerId,
                                loginMethodInfos = toLoginMethodInfoList(it.loginMethodInfos),
                                phoneChangeAllowed = it.phoneChangeAllowed,
                                redeemCode = it.redeemCode,
                                region = it.region,
                                sessions = toSessionList(it.sessions),
                                termVersion = it.termVersion,
                                userNick = it.userNick,
                                userProfileUrl = it.userProfileUrl,
                                userStatus = it.userStatus,
                                isAdult = it.isAdult,
                                isChild = it.isChild,
                                identityVerified = it.identityVerified
                        )
                    }
                }
    }

    /**
     * local DB에서 로그인된 유저 리스트를 삭제한다.
     */
    override fun removeLocalUserData() = LocalDBManager.getInstance().userLogout()

    /**
     * local db에 로그인된 유저를 저장한다.
     */
    override fun saveLoginUserData(dataList: List<LoginViewData>): Completable {
        // Only the first LoginUserViewData in the list is saved; other types are skipped, and an
        // empty list saves nothing. The write is subscribed here with an empty error handler after
        // Crashlytics records the failure, so errors never reach the caller.
        dataList.filterIsInstance<LoginUserViewData>().firstOrNull()?.let { data ->
            saveLoginUserDate(data = data)
                    .doOnError { FirebaseCrashlytics.getInstance().recordException(AppDBException("saveLoginUserDate", it)) }
                    .subscribe({}, {})
        }
        // Completes at once, before the database write has finished and whether or not it
        // succeeds.
        return Completable.complete()
    }

    override fun selectAdultCheckDateTime(userId: Long): Single<Long> {
        // The lookup uses the region's main language, while updateAdultCheckDateTime takes region
        // and language from the caller.
        return LocalDBManager.getInstance().selectAdultCheckDateTime(userId, KWRegion.getMainLanguage())
    }

    override fun updateAccessToken(newToken: String) {
        // Targets row id 1, the row that saveLoginUserDate writes; failures are only logged to
        // Crashlytics.
        LocalDBManager.getInstance().updateAccessToken(1, newToken)
                .doOnError { FirebaseCrashlytics.getInstance().recordException(AppDBException("updateAccessToken", it)) }
                .subscribe({}, {})
    }

    override fun updateAdultCheckDateTime(userId: Long, region: String, language: String, dateTime: Long): Single<Long> {
        return LocalDBManager.getInstance().updateAdultCheckDateTime(userId, region, language, dateTime)
    }
}
