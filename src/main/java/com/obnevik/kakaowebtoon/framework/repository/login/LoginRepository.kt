/*
 * Coordinates login state between a remote API source, a local user store and the process-wide
 * LoginManager session, exposing each operation as an RxJava Single. The auth-finish flow compares
 * the returned user with the stored one, then saves the user, updates the access token and opens
 * the session, in that order. Logout clears the stored user first and, only with a non-empty
 * token, calls the logout API and wipes recent and downloaded data. Other methods read or refresh
 * the stored user, token, adult-check time and device registration.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.util.exception.AppDBException
import io.reactivex.Single

class LoginRepository(
    internal val localDataSource: LoginLocalDataSourceInterface,
    internal val remoteDataSource: LoginRemoteDataSourceInterface
) : ViewDataRepository<LoginViewData>(LoginCacheDataSource()) {

    override fun repoKeyPrefix(): String {
        return "login"
    }

    fun callAuthFinishApi(
        map: HashMap<String, String>
    ): Single<List<LoginViewData>> {

        // zipWith waits for both the auth API and the local user query, so an error in either
        // fails the whole Single and nothing is saved.
        return remoteDataSource.callApiAuthFinish(map)
            .zipWith(LocalDBManager.getInstance().getLoginUser()) { newUserList, oldUserList ->
                val oldUser = oldUserList.firstOrNull()
                // A missing stored user becomes an empty uid, which disables the relogin check
                // below, so a first login never sets needsReLogin. Example: stored "a", new "b"
                // gives a copy with needsReLogin = true; stored "a", new "a" keeps newUser
                // unchanged.
                val oldUserId = oldUser?.uid ?: ""
                // Only the first LoginUserViewData is used; if the API returns none, the Single
                // emits an empty list and no save, token update or login happens.
                newUserList.filterIsInstance<LoginUserViewData>().firstOrNull()
                    ?.let { newUser ->
                        // 기존 DB uid 가 있고, 새로운 uid 와 달라 졌다면, reLogin 대상이다.
                        val newUserViewData = if (oldUserId.isNotEmpty()
                            && oldUserId != newUser.uid
                        ) newUser.copy(
                            needsReLogin = true
                        ) else newUser
                        // 1. DB 저장
                        putLoginUserDataAsync(newUserViewData)
                        // 2. 토큰 업데이트
                        localDataSource.updateAccessToken(newUserViewData.accessToken)
                        // 3. 로그인 세션 등록
                        LoginManager.getInstance().login(newUserViewData)

                        listOf(newUserViewData)
                    } ?: emptyList()
            }
    }

    fun callLoginApi(
        loginMethod: String,
        token: String?
    ): Single<HashMap<String, String>> {
        return remoteDataSource.callApiOauthApp(loginMethod, token)
    }

    fun callUserDetailApi(
        forceLoad: Boolean = false
    ): Single<List<LoginViewData>> {
        // With forceLoad, the user comes from the server and is saved and logged in on success;
        // otherwise stored data is returned without touching the session.
        val userGetter = if (forceLoad) {
            remoteDataSource.callApiUserDetail()
        } else {
            getLocalUserData()
        }

        return userGetter.doOnSuccess {
            it.firstOrNull()?.let { currentData ->
                if (forceLoad && currentData is LoginUserViewData) {
                    putLoginUserDataAsync(currentData)
                    LoginManager.getInstance().login(currentData)
                }
            }
        }
    }

    fun logout(token: String?): Single<String> {
        // 1. DB 정리 유저 (저장시 userList 의 size:1의 형태로 저장)
        return localDataSource.removeLocalUserData().flatMap { deleteResult ->
            if (token.isNullOrEmpty() == false) {
                // 2. Api 통신
                remoteDataSource.callApiLogout(token)
                    // 3.1 최근/다운로드에서 수집된 정보 제거
                    .flatMap { result->
                        val recentRepository = KoinHelper.getObj(MyRecentRepository::class.java)
                        // The sort type is reset only after the recent data deletion succeeds; the
                        // API result string passes through unchanged.
                        recentRepository.deleteAllDBData(recentRepository.getRepoKey()).map {
                            CommonPref.get().resetMyPageSortType()
                            result
                        }
                    }
                    .map { result ->
                        val downloadedRepository = KoinHelper.getObj(MyDownloadedRepository::class.java)
                        // Runs only after the recent cleanup step has emitted, and the logout API
                        // result is still what the Single emits.
                        downloadedRepository.removeAliveDownloadedEpisodes(downloadedRepository.getRepoKey())
                        result
                    }
            } else {
                //Api 통신할 필요 없음
                Single.just("OK")
            }
        }
    }

    fun callUpdateDevice(isUpdateDeviceId: Boolean): Single<String> {
        // When false, no request is made and an empty string is emitted.
        return if (isUpdateDeviceId) remoteDataSource.callApiUpdateDevice() else Single.just("")
    }

    fun callUserDelete(): Single<String> {
        // The session is logged out only after the delete API succeeds; on error it stays open.
        return remoteDataSource.callApiUserDelete().map { result ->
            LoginManager.getInstance().logout(false)
            result
        }
    }

    fun callRefreshToken(): Single<String> {
        // An empty token skips the local store entirely and is emitted as is.
        return remoteDataSource.callApiRefreshToken().flatMap { token ->
            if (token.isNotEmpty()) {
                // Read errors are reported to Crashlytics and still propagate, failing the
                // refresh.
                getLocalUserData().doOnError {
                    FirebaseCrashlytics.getInstance().recordException(AppDBException("getLocalUserData", it))
                }.map {
                    // The token is written only when it differs from the stored one; with no
                    // stored user it is emitted but not saved.
                    it.filterIsInstance<LoginUserViewData>().firstOrNull()?.let { dbUser ->
                        if (dbUser.accessToken != token) localDataSource.updateAccessToken(token)
                    }
                    token
                }
            } else Single.just(token)
        }
    }

    fun modifyNickName(loginViewData: LoginUserViewData) {
        putLoginUserDataAsync(loginViewData)
    }

    private fun getLocalUserData(): Single<List<LoginViewData>> {
        return localDataSource.getLoginUserData()
    }

    fun loadLoginUserData(): Single<List<LoginViewData>> {
        // Unlike getLoginUserData, this also opens the LoginManager session when the first stored
        // entry is a LoginUserViewData.
        return getLocalUserData().doOnSuccess { users ->
            users.firstOrNull()?.let { latestUser ->
                if (latestUser is LoginUserViewData) {
                    LoginManager.getInstance().login(latestUser)
                }
            }
        }
    }

    fun getLoginUserData(localReset: Boolean = false): Single<List<LoginViewData>> {
        return if (localReset) {
            // With localReset, the read runs only after deletion completes, so it reflects the
            // emptied store.
            localDataSource.removeLocalUserData().flatMap {
                getLocalUserData()
            }
        } else {
            getLocalUserData()
        }
    }

    internal fun putLoginUserDataAsync(loginUserViewData: LoginUserViewData) {
        localDataSource.saveLoginUserData(listOf(loginUserViewData))
    }

    fun updateAdultCheckDateTime(time: Long): Single<Long> {
        // Besides the given time, the current region, main language and current time are passed to
        // the store.
        return localDataSource.updateAdultCheckDateTime(time,
            KWRegion.getRegion(),
            KWRegion.getMainLanguage(),
            KWDate.getNowCalendar().timeInMillis)
    }

    fun selectAdultCheckDateTime(time: Long): Single<Long> {
        return localDataSource.selectAdultCheckDateTime(time)
    }

    fun postBirthday(map: HashMap<String, String>): Single<String> {
        return remoteDataSource.postBirthday(map)
    }
}
