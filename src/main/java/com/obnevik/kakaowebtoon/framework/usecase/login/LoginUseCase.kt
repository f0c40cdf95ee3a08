/*
 * Turns login-related repository calls into Flows of LoginViewState that a view model can collect:
 * loading login history, the OAuth login call, finishing authentication, refreshing user details
 * and connectivity checks. Most of these flows emit UI_DATA_LOADING first through onStart and turn
 * upstream exceptions into error states with catch. login() keeps a one-shot copy of its last
 * successful result, keyed by the token that produced it. loginNext() routes by auth_status to
 * term, eviction or reactivation screens, and only otherwise calls the auth-finish API, whose
 * region check decides between success and logout.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import android.os.SystemClock
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType.LOGIN_FAILURE
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType.LOGIN_SUCCESS
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.PreferenceHelper
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.LoginUserViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewState.UiState.*
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.UnauthorizedException
import com.obnevik.kakaowebtoon.util.exception.errorCode
import com.obnevik.kakaowebtoon.util.exception.errorType
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class LoginUseCase(private val repo: LoginRepository, private val myDownloadedRepo: MyDownloadedRepository): BaseUseCase() {
    /**
     * Resolved from Koin on first access; only setDefaultNotificationValueToPref uses it here.
     */
    val pref: CommonPref by lazy {
        KoinHelper.getObj(CommonPref::class.java)
    }

    /**
     * When fromCache is true, the cache entry under the repository key is cleared before
     * getLoginUserData is asked for data.
     */
    fun loadLoginUser(fromCache: Boolean): Flow<LoginViewState> {
        val repoKey = repo.getRepoKey()
        if (fromCache) {
            repo.clearCacheData(repoKey)
        }
        return toFlow(repo.getLoginUserData(fromCache)).map { list ->
            val vd = list.firstOrNull()
            // Only a first item that is LoginUserViewData with a non-null loginMethod counts as
            // login history; an empty list or any other item type falls back to the plain login
            // screen.
            if(vd is LoginUserViewData && vd.loginMethod != null) {
                LoginViewState(UI_DATA_HAD_LOGIN_HISTORY, data = vd)
            } else {
                LoginViewState(UI_DATA_LOGIN)
            }
        }.catch { e ->
            emit(LoginViewState(UI_DATA_LOGIN, errorInfo = LoginViewState.ErrorInfo(errorMessage = e.message)))
        }.onStart {
            emit(LoginViewState(UI_DATA_LOADING))
        }
    }

    /**
     * reqOauthToken and resResult form a one-shot cache of the last successful callLoginApi result
     * and the token sent with it.
     */
    private var reqOauthToken: String? = null
    private var resResult: HashMap<String, String>? = null

    fun login(loginMethod: String, oauthToken: String?): Flow<LoginViewState> {
        // Replays the cached result when the token matches; a null token matches a stored null.
        // Both fields are cleared first, so the replay happens once. Example: login(m, "t1")
        // succeeds and is stored, a second login(m, "t1") replays it without a network call, and a
        // third call goes to the API again.
        val result =  if(resResult != null && oauthToken == reqOauthToken) {
            val copy = resResult
            reqOauthToken = null
            resResult = null
            flowOf(LoginViewState(UI_DATA_LOGIN_NEXT, nextData = copy)).flowOn(WebtoonDispatcher.getInstance().computation())
        } else {
            // A successful response overwrites the cache, so only the most recent result is kept.
            toFlow(repo.callLoginApi(loginMethod, oauthToken)).map { result ->
                reqOauthToken = oauthToken
                resResult = result
                LoginViewState(UI_DATA_LOGIN_NEXT, nextData = result)
            }.catch { e ->
                if(e is UnauthorizedException) {
                    // Error code 4010 with type INVALID_REGION is reported as a region change,
                    // with the exception message passed as the region value. Unauthorized errors
                    // never post LOGIN_FAILURE here; only other exceptions do.
                    if (e.errorCode == 4010 && e.errorType == "INVALID_REGION") {
                        emit(LoginViewState(UI_DATA_LOGIN_SUCCESS_REGION_CHANGE, region = e.message))
                    } else {
                        emit(LoginViewState(UI_DATA_LOGIN_ERROR, errorInfo = LoginViewState.ErrorInfo(e.errorCode, e.errorType, e.message)))
                    }
                } else {
                    EventBus.post(KWEvent.LoginResultEvent(LOGIN_FAILURE))
                    emit(LoginViewState(UI_DATA_LOGIN_ERROR, errorInfo = LoginViewState.ErrorInfo(e.errorCode, e.errorType, e.message)))
                }
            }
        }
        // The loading state is prepended in both branches, including the cached replay.
        return result.onStart {
            emit(LoginViewState(UI_DATA_LOADING))
        }
    }

    /**
     * When isActivation is true, auth_status in params is ignored and an empty string is compared
     * instead.
     */
    fun loginNext(params: HashMap<String, String>, isActivation: Boolean = false): Flow<LoginViewState> {
        val authStatus = if(isActivation) {
            ""
        } else {
            params["auth_status"]
        }
        // Without session_id nothing else is checked. These early-return flows emit no loading
        // state, and each is stamped with elapsedRealtimeNanos.
        if (params.containsKey("session_id").not()) {
            return flowOf(LoginViewState(UI_DATA_LOGIN_ERROR, errorInfo = LoginViewState.ErrorInfo(errorMessage = "session null / $params"), timeStamp = SystemClock.elapsedRealtimeNanos()))
        }
        // Statuses are tested in this order, and the first match wins. params is passed on as
        // nextData, so the follow-up screen keeps the same session data.
        if (authStatus == LoginManager.AuthStatus.NEED_TERM_ACCEPTANCE.value) {
            return flowOf(LoginViewState(UI_NEED_TERM_ACCEPTANCE, nextData = params, timeStamp = SystemClock.elapsedRealtimeNanos()))
        } else if (authStatus == LoginManager.AuthStatus.NEED_TERM_REACCEPTANCE.value) {
            return flowOf(LoginViewState(UI_NEED_TERM_REACCEPTANCE, nextData = params, timeStamp = SystemClock.elapsedRealtimeNanos()))
        } else if (authStatus == LoginManager.AuthStatus.NEED_EVICTION_CONFIRMATION.value) {
            return flowOf(LoginViewState(UI_NEED_EVICTION_CONFIRMATION, nextData = params, timeStamp = SystemClock.elapsedRealtimeNanos()))
        } else if (authStatus == LoginManager.AuthStatus.NEED_REACTIVATE_AUTH_FINISH.value) {
            return flowOf(LoginViewState(UI_NEED_REACTIVATE_AUTH_FINISH, nextData = params, timeStamp = SystemClock.elapsedRealtimeNanos()))
        } else {
            return toFlow(repo.callAuthFinishApi(params)).map { list ->
                val vd = list.firstOrNull()
                // Authentication counts as successful only when the first item is
                // LoginUserViewData with a non-empty accessToken.
                if (vd is LoginUserViewData && vd.accessToken.isNotEmpty()) { // 정상 인증
                    // A user who needs to log in again loses all downloaded episodes before
                    // anything else is done.
                    if(vd.needsReLogin) {
                        deleteAllDownloadedEpisodes()
                    }
                    // The result's region must equal the app's current region; otherwise the login
                    // is treated as a region change.
                    if(KWRegion.getRegion() == vd.region) {
                        if(LoginManager.getInstance().isLogin()) {
                            // Fire-and-forget: errors are sent to Crashlytics, and the empty error
                            // handler then discards them, so they never reach the returned flow.
                            repo.callUpdateDevice(true).doOnError { e ->
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }.subscribe({ }, { })
                            syncNotification(vd.isSignUp)
                        }
                        if(vd.isSignUp) {
                            SubEventLog.getInstance().eventSignUp()
                        }
                        EventBus.post(KWEvent.LoginResultEvent(LOGIN_SUCCESS))
                        LoginViewState(UI_DATA_LOGIN_SUCCESS, data = vd, isSignUp = vd.isSignUp)
                    } else {
                        // On a region mismatch, any existing session is logged out before the
                        // region-change state is emitted.
                        if(LoginManager.getInstance().isLogin()) {
                            LoginManager.getInstance().logout()
                        }
                        LoginViewState(UI_DATA_LOGIN_SUCCESS_REGION_CHANGE, data = vd, region = vd.region)
                    }
                } else if (vd != null) {
                    EventBus.post(KWEvent.LoginResultEvent(LOGIN_FAILURE))
                    null
                } else {
                    null
                } ?: LoginViewState(UI_DATA_LOGIN_ERROR, errorInfo = LoginViewState.ErrorInfo(errorMessage = "accessToken empty."))
            }.catch { e ->
                EventBus.post(KWEvent.LoginResultEvent(LOGIN_FAILURE))
                // Both branches build the same error state from the exception's code, type and
                // message.
                if(e is UnauthorizedException) {
                    emit(LoginViewState(UI_DATA_LOGIN_ERROR, errorInfo = LoginViewState.ErrorInfo(e.errorCode, e.errorType, e.message)))
                } else {
                    emit(LoginViewState(UI_DATA_LOGIN_ERROR, errorInfo = LoginViewState.ErrorInfo(e.errorCode, e.errorType, e.message)))
                }
            }.onStart {
                emit(
                    LoginViewState(
                        UI_DATA_LOADING
                    )
                )
            }
        }
    }

    /**
     * Takes the first LoginUserViewData in the list, or null if there is none, and reports it as
     * UI_DATA_CHANGED. Failures post LOGIN_FAILURE.
     */
    fun updateLoginUserData() = toFlow(repo.callUserDetailApi()).map { list ->
        val vd = list.filterIsInstance<LoginUserViewData>().firstOrNull()
        LoginViewState(UI_DATA_CHANGED, data = vd)

    }.catch { e ->
        EventBus.post(KWEvent.LoginResultEvent(LOGIN_FAILURE))
        emit(LoginViewState(UI_DATA_LOGIN_ERROR, errorInfo = LoginViewState.ErrorInfo(errorMessage = e.message)))
    }.onStart {
        emit(LoginViewState(UI_DATA_LOADING))
    }

    fun deleteAllDownloadedEpisodes() {
        myDownloadedRepo.clearDownloadedEpisodes()
    }

    /**
     * Writes the local defaults for a newly signed-up user. The marketing and night-time settings
     * are written only outside Korea.
     */
    private fun setDefaultNotificationValueToPref() {
        pref.episodeUpdateNotification = true
        pref.emailNotification = false
        pref.ticketNotification = true
        pref.likeComment = true
        pref.likeReply = true
        if (!KWRegion.isKorea()) {
            pref.marketingNotification = true
            pref.nightTimeNotification = false
        }
    }

    /**
     * On sign-up, local defaults are written first and then pushed through syncNotification.
     * Otherwise, the server's notification list is fetched and stored into preferences. Either
     * path posts SuccessSyncNotification on success.
     */
    fun syncNotification(isSignUp : Boolean) {
        val repo = KoinHelper.getObj(NotificationPreferenceRepository::class.java)

        val sync = if(isSignUp) {
            setDefaultNotificationValueToPref()
            repo.syncNotification().doOnSuccess {
                EventBus.post(KWEvent.SuccessSyncNotification())
            }
        } else {
            repo.getNotificationList(repo.getRepoKey(), KWAppVersion.appId, true)
                .map {
                    PreferenceHelper.setNotificationPreference(it)
                }
                .doOnSuccess {
                    EventBus.post(KWEvent.SuccessSyncNotification())
                }
        }

        // The chain is subscribed immediately and returns nothing. Errors are only recorded to
        // Crashlytics.
        sync.doOnError { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
        }.subscribe({ }, { })
    }
    /**
     * A null result from checkConnect is treated as connected, and any non-null value as a network
     * error.
     */
    fun checkNetwork(): Flow<LoginViewState> {
        val errTimeout = NetworkManager.getInstance().checkConnect(AppContextHolder.getContext())
        return if(errTimeout == null) {
            flowOf(LoginViewState(uiState = UI_NETWORK_CONNECTED, timeStamp = SystemClock.elapsedRealtime()))
        } else {
            flowOf(LoginViewState(uiState = UI_SHOW_NETWORK_ERROR_POPUP, timeStamp = SystemClock.elapsedRealtime()))
        }
    }

    /**
     * isErrorRetry is passed through unchanged as isClickedSecondButton, whether or not the
     * network is connected.
     */
    fun checkNetworkForLogin(isErrorRetry : Boolean = false): Flow<LoginViewState> {
        return if (NetworkManager.getInstance()
                .checkConnect(AppContextHolder.getContext()) != null
        ) {
            flowOf(
                LoginViewState(
                    uiState = UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN,
                    timeStamp = SystemClock.elapsedRealtime(),
                    isClickedSecondButton = isErrorRetry
                )
            )
        } else {
            flowOf(
                LoginViewState(
                    uiState = UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN,
                    timeStamp = SystemClock.elapsedRealtime(),
                    isClickedSecondButton = isErrorRetry
                )
            )
        }
    }

    /**
     * Same connectivity check, but action and eventCategory are echoed into the state, so the
     * caller can resume the chosen global login after the check.
     */
    fun checkNetworkForGlobalLogin(action: String?= null, eventCategory : Int = 0) : Flow<LoginViewState> {
        return if (NetworkManager.getInstance()
                .checkConnect(AppContextHolder.getContext()) != null
        ) {
            flowOf(
                LoginViewState(uiState = UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN, timeStamp = SystemClock.elapsedRealtime(), loginMethodValueFromGlobalLogin = action, clickedViewIdFromGlobalLogin = eventCategory)
            )
        } else {
            flowOf(
                LoginViewState(uiState = UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN, timeStamp = SystemClock.elapsedRealtime(), loginMethodValueFromGlobalLogin = action, clickedViewIdFromGlobalLogin = eventCategory)
            )
        }
    }
}
