/*
 * Keeps the signed-in user's session in memory as a process-wide singleton and answers login and
 * adult-content questions from it. login copies a LoginUserViewData into volatile fields, and
 * logout clears most of them and hands the old token to LoginRepository. The repository is fetched
 * through KoinHelper on every call and does the persistence and network work. Most getters return
 * an empty string unless a non-empty token is held, so the token alone decides whether the user
 * counts as logged in. loadUserDataAfterConfiguration chains the repository load, token refresh,
 * device update and user detail calls, while login pushes the user id into AppsFlyer, Crashlytics
 * and AdFit on an IO coroutine.
 */
package com.obnevik.kakaowebtoon.framework.login

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.util.Base64

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread

import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kakao.adfit.AdFitSdk
import com.obnevik.kakaowebtoon.env.common.KWDateCompat
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.provider.LoginCallback
import com.obnevik.kakaowebtoon.framework.login.provider.LoginProvider
import com.obnevik.kakaowebtoon.framework.login.provider.LoginProviderFactoryImpl
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.LoginUserViewData
import com.obnevik.kakaowebtoon.framework.repository.login.LoginViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import java.security.MessageDigest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginManager{

    /**
     * value is the short code that findLoginMethod and getLoginHistoryButtonRes match against;
     * provider is the name that login stores as _snsProvider, where "kakao" decides whether AdFit
     * gets or loses the account id.
     */
    enum class LoginMethod(val value: String, val provider: String) {
        OAUTH_KAKAO("KA", "kakao"),
        OAUTH_FACEBOOK("FB", "facebook"),
        OAUTH_GOOGLE("GG", "google"),
        OAUTH_TWITTER("TW", "twitter"),
        OAUTH_APPLE("AP", "apple"),
        OAUTH_LINE("LN", "line"),
        PHONE_SMS("PS", "sms"),
        OAUTH_DAUM("DA", "daum"),
        ID_PASSWORD("ID","id")
    }

    /**
     * verifyAdultGetResultType picks one of these by checking login first, then the adult flag,
     * then identity verification.
     */
    enum class IdentityResultType {         // 성인 콘텐츠 이용 허가를 위한 응답 Type
        ADULT,
        NO_ADULT,
        NEED_VERIFICATION,
        NEED_LOGIN
    }

    enum class AuthStatus(val value: String) {              //api disposal code
        NEED_EMAIL_PASSWORD_REGISTERED("NER"),
        NEED_SECURITY_CODE_SENT("NCS"),
        NEED_SECURITY_CODE_VERIFIED("NCV"),
        NEED_EMAIL_SENT("NES"),
        NEED_EMAIL_VERIFIED("NEV"),
        NEED_EMAIL_SIGN_FINISH("NEF"),
        NEED_TERM_ACCEPTANCE("NTA"),
        NEED_TERM_REACCEPTANCE("NRA"),
        NEED_USER_ID_VERIFICATION("NUD"),
        NEED_PARENT_ID_VERIFICATION("NPD"),
        NEED_AUTH_FINISH("NAF"),
        NEED_EVICTION_CONFIRMATION("NEC"),
        NEED_REACTIVATE_AUTH_FINISH("NRAF")
    }

    enum class StatusCode(val code: Int) {
        UNREGISTERED_WITHIN_SEVEN_DAYS(1001),           // 탈퇴한지 7일이 지나지 않음
        BLOCKED_USER(1002),                             // 차단 회원
        DEVICE_LOGIN_LIMIT(6004),                       // 디바이스 로그인 제한
        DUPLICATE_DATA(405),                            // 중복된 데이터
        INVALID_ACCESS_TOKEN(3001),
        ACCESS_TOKEN_EXPIRED(3002),
        ACCESS_TOKEN_EVICTED(3003),
        ACCESS_TOKEN_REVOKED(3004),
        ACCESS_TOKEN_LOGOUT(3005),
        ACCESS_TOKEN_UNREGISTERED(3006),
        ACCESS_TOKEN_BLOCKED(3007),
        ACCESS_TOKEN_SECURITY_FAKED(3008),
        ACCESS_TOKEN_INVALID_PHONE_NUMBER(3009),
        ACCESS_TOKEN_NONCE_EXPIRED(3010),
        EMPTY_ACCESS_TOKEN(3011)
    }

    /**
     * SingletonHolder builds the single LoginManager from the given factory lambda, and instance
     * and getInstance() return that same object.
     */
    companion object : SingletonHolder<LoginManager>({ LoginManager() }) {

        const val DEBUG = false

        // Callers read the instance both as a property and as getInstance().
        val instance: LoginManager
            // The JVM name is needed because this property's default getter would be named
            // getInstance and clash with the method inherited from SingletonHolder.
            @JvmName("instanceValue") get() = getInstance()

        // Takes the first signing certificate, hashes it with MessageDigest "SHA", which is SHA-1,
        // and Base64-encodes the digest on one line; an empty signature array throws
        // IllegalStateException.
        @TargetApi(Build.VERSION_CODES.P)
        @SuppressLint("PackageManagerGetSignatures")
        fun getKeyHashDeprecated(context: Context): String {
            val info =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signatures = info.signatures

            if (signatures.size <= 0) {
                throw IllegalStateException()
            }

            val signature = signatures[0]
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            return Base64.encodeToString(md.digest(), Base64.NO_WRAP)
        }


        // Provider SDKs are set up before the repository load; a load error is only recorded to
        // Crashlytics and nothing is done with the loaded value here.
        fun sdkInitialize(application: Application) {

            LoginProviderInitializeImpl.sdkInitialize(application)

            KoinHelper.getObj(LoginRepository::class.java).loadLoginUserData()
                .doOnError {  FirebaseCrashlytics.getInstance().recordException(it) }
                .subscribe()
        }
    }


    /**
     * Holds the elapsedRealtime of the last refresh attempt, with 0 meaning none yet; refreshToken
     * uses it to allow at most one attempt per ten minutes.
     */
    private var tokenRefreshTime: Long = 0

    // Callers read these both as properties and in getter form.
    val token: String
        /**
         * Each getter is renamed for the JVM because its default name, such as getToken, would
         * clash with the method of the same name declared below.
         */
        @JvmName("tokenValue") get() = getToken()
    val userId: String
        @JvmName("userIdValue") get() = getUserId()
    val csId: String
        @JvmName("csIdValue") get() = getCsId()
    val appUserId: String
        @JvmName("appUserIdValue") get() = getAppUserId()
    val isLogin: Boolean
        @JvmName("isLoginValue") get() = isLogin()
    val loginUser: Single<List<LoginUserViewData>>
        @JvmName("loginUserValue") get() = getLoginUser()

    /** The user detail's minor-age flag ("Y" for a minor), as the verification steps last read it. */
    @Volatile
    var minorAgeYn: String? = null

    /** Whether the user passes an adult title's age check once it is confirmed: no child and not flagged as a minor. */
    val contentAdultAgeCheck: Boolean
        get() = !isChild && minorAgeYn != "Y"

    /**
     * A non-null, non-empty value here is the only thing isLogin checks, so setting or clearing it
     * logs the user in or out for every gated getter.
     */
    @Volatile
    private var _token: String? = null

    @Volatile
    private var _userId: String? = null

    @Volatile
    private var _appUserId: String? = null

    @Volatile
    private var _accountId: String? = null

    @Volatile
    private var _csId: String? = null

    @Volatile
    private var _snsProvider: String? = null

    @Volatile
    private var _snsProviderId: String? = null

    @Volatile
    private var _identityVerified: Boolean = false

    @Volatile
    private var _isAdult: Boolean = false

    @Volatile
    private var _isChild: Boolean = false

    /**
     * Guards loginCallbackListener so that set, get and remove see one consistent value across
     * threads.
     */
    private val callbackLock = Any()

    private var loginCallbackListener: LoginCallback? = null

    val identityVerified: Boolean
        get() = _identityVerified
    val isAdult: Boolean
        get() = _isAdult
    val isChild: Boolean
        get() = _isChild




    /**
     * Refreshes only when logged in and either no attempt has been made yet or more than 600,000
     * ms have passed; with the last attempt at 1,000,000 and now at 1,500,000, the gap of 500,000
     * returns just("") without a call.
     */
    private fun refreshToken(): io.reactivex.Single<String> {
        return if (this.isLogin() && (0L == tokenRefreshTime || SystemClock.elapsedRealtime() - tokenRefreshTime > 10 * 60 * 1000L)) {
            // The time is stored before the request, so a failed refresh also blocks the next
            // attempt for ten minutes.
            tokenRefreshTime = SystemClock.elapsedRealtime()
            KoinHelper.getObj(LoginRepository::class.java)
                .callRefreshToken()
                .doOnSuccess { token ->
                    if (token.isNotEmpty()) {
                        // An empty token, which is also what any error becomes below, leaves the
                        // current token in place.
                        this._token = token
                    }
                }
                .onErrorReturn {
                    ""
                }

        } else {
            io.reactivex.Single.just("")
        }
    }

    /**
     * The order matters: a verified adult gets ADULT, a verified non-adult gets NO_ADULT, and an
     * unverified user gets NEED_VERIFICATION.
     */
    private fun verifyAdultGetResultType(): IdentityResultType {
        return if (!isLogin()) {
            IdentityResultType.NEED_LOGIN
        } else if (isAdult) {
            IdentityResultType.ADULT
        } else if (identityVerified) {
            IdentityResultType.NO_ADULT
        } else {
            IdentityResultType.NEED_VERIFICATION
        }
    }

    /**
     * The token is read before logout(false) clears it, because that local logout passes null to
     * the repository; the captured token then goes to the repository's logout in flatMap.
     */
    fun asyncLogout(endAction: () -> Unit) {
        io.reactivex.Single.fromCallable<String> {
            val token = this._token
            this.logout(false)
            token
        }.subscribeOn(WebtoonScheduler.getInstance().io())
            .flatMap {
                KoinHelper.getObj(LoginRepository::class.java).logout(it)
            }
            .subscribeOn(WebtoonScheduler.getInstance().computation())
            .onErrorReturn {
                // A failure becomes an item, so doOnSuccess runs endAction once on either outcome.
                ""
            }.doOnSuccess {
                endAction()
            }.subscribe()
    }

    @VisibleForTesting
    fun debugString(): String {
        return "LoginManager(_token=$_token, _userId=$_userId, _csId=$_csId, _snsProvider=$_snsProvider, _snsProviderId=$_snsProviderId, _identityVerified=$_identityVerified, _isAdult=$_isAdult, _isChild=$_isChild)"
    }

    /**
     * A null or unknown code falls back to OAUTH_GOOGLE; for example "XX" resolves to provider
     * "google".
     */
    fun findLoginMethod(loginMethodValue: String?): LoginMethod {
        return LoginMethod.values().firstOrNull { it.value == loginMethodValue } ?: LoginMethod.OAUTH_GOOGLE
    }

    /**
     * Returns an empty string while logged out, even when an older account id is still held.
     */
    fun getAccountId(): String {
        return if (this.isLogin()) {
            this._accountId ?: ""
        } else {
            ""
        }
    }

    fun getAppUserId(): String {
        return if (this.isLogin()) {
            this._appUserId ?: ""
        } else {
            ""
        }
    }

    fun getCsId(): String {
        return if (this.isLogin()) {
            this._csId ?: ""
        } else {
            ""
        }
    }

    /**
     * This is not gated on login, and logout leaves _userId set, so it still returns the previous
     * user's id after logout.
     */
    fun getLastLoginUserId(): String = this._userId ?: ""

    fun getLoginButtonResList(): List<Int> = LoginProviderFactoryImpl().getLoginButtonResList()

    fun getLoginCallback(): LoginCallback? {
        synchronized(callbackLock) {
            return loginCallbackListener
        }
    }

    /**
     * An unknown code is passed to the factory as null rather than falling back to a default
     * method.
     */
    fun getLoginHistoryButtonRes(loginMethodValue: String): Int = LoginProviderFactoryImpl().getHistoryLoginButtonRes(LoginMethod.values().firstOrNull { it.value == loginMethodValue })

    fun getLoginProvider(loginType: Int): LoginProvider? = LoginProviderFactoryImpl().createLoginProvider(loginType)

    /**
     * A null method returns null without creating a factory.
     */
    fun getLoginProvider(method: LoginMethod?): LoginProvider? = if (method == null) null else LoginProviderFactoryImpl().createLoginProvider(method)

    fun getLoginProvider(loginMethodValue: String): LoginProvider? = this.getLoginProvider(this.findLoginMethod(loginMethodValue))

    /**
     * Elements that are not LoginUserViewData are dropped rather than failing the cast.
     */
    fun getLoginUser(): io.reactivex.Single<List<LoginUserViewData>> = KoinHelper.getObj(LoginRepository::class.java)
        .getLoginUserData()
        .map { it.filterIsInstance<LoginUserViewData>() }

    /**
     * Like getSnsProviderId, this is not gated on login, and logout keeps the provider, so it
     * stays readable after logout.
     */
    fun getSnsProvider(): String = this._snsProvider ?: ""

    fun getSnsProviderId(): String = this._snsProviderId ?: ""

    fun getToken(): String = this._token ?: ""

    fun getUserId(): String {
        return if (this.isLogin()) {
            this._userId ?: ""
        } else {
            ""
        }
    }

    fun isLogin(): Boolean {
        return getToken().isNotEmpty()
    }

    /**
     * isLogin is checked only after the repository load emits. concat subscribes refreshToken, the
     * device update and the user detail call one after another, and lastOrError emits the detail
     * call's result. Any error is recorded and replaced by "", so callers never see a failure.
     */
    fun loadUserDataAfterConfiguration(forceLoad:Boolean = false){
        KoinHelper.getObj(LoginRepository::class.java).run {
            loadLoginUserData()
                .flatMap {
                    if(this@LoginManager.isLogin()){
                        io.reactivex.Single.concat(this@LoginManager.refreshToken()
                            , callUpdateDevice(forceLoad)
                            , callUserDetailApi(forceLoad)
                        ).lastOrError()
                    }else{
                        io.reactivex.Single.just("")
                    }
                }
                .onErrorReturn {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    ""
                }
                .subscribe()
        }
    }

    /**
     * If no entry in loginMethodInfos matches data.loginMethod, _accountId and _appUserId keep
     * whatever values they held before.
     */
    internal fun login(data: LoginUserViewData) {

        _userId = data.uid
        _csId = data.csId
        data.loginMethodInfos?.let {
            val info = it.firstOrNull { loginMethodInfo -> loginMethodInfo.loginMethod == data.loginMethod }
            if (info != null) {
                _accountId = info.accountId
                _appUserId = info.appUserId
            }
        }
        // An unrecognised login method is stored as "google" by way of findLoginMethod.
        _snsProvider = findLoginMethod( data.loginMethod).provider
        _snsProviderId = data.providerId
        _token = data.accessToken
        _identityVerified = data.identityVerified
        _isAdult = data.isAdult
        _isChild = data.isChild

        UserEventLog.updateUserEventSetting() // 로그인시 유저 로그 설정값 저장
        // The coroutine runs in a new scope, so it reads _userId, _accountId and isLogin when it
        // runs and not when login returned.
        CoroutineScope(WebtoonDispatcher.getInstance().io()).launch {
            KoinHelper.getObj(CommonPref::class.java).isThirdAdAgree = data.acceptThirdPartyPrivacyUsage //로그인시 타사 광고
            val userId = _userId ?: ""
            // The id is Base64-encoded from its UTF-8 bytes without line breaks; for example "abc"
            // becomes "YWJj".
            val encodedUserId = Base64.encodeToString(userId.toByteArray(), Base64.NO_WRAP)
            try {
                // AppsFlyer
                AppsFlyerLib.getInstance().setCustomerUserId(encodedUserId)
                //FireBase crashlytics Custom Key
                FirebaseCrashlytics.getInstance().setUserId(encodedUserId)
                FirebaseCrashlytics.getInstance().apply {
                    setUserId(userId)
                    setCustomKey("encodedUserId", encodedUserId)
                    setCustomKey("isLogin", isLogin())
                    setCustomKey("csId", _csId ?: "")
                    setCustomKey("snsProvider", _snsProvider ?: "")
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // AdFit gets the account id only in a Korean build, for a kakao login, and only if the
            // user is still logged in when this runs.
            if(KWRegion.isKorBuild()
                && (_snsProvider == "kakao")
                && isLogin()){
                AdFitSdk.setKakaoAccountId(AppContextHolder.getContext(), _accountId?: "")
            }
        }
    }

    @VisibleForTesting
    internal fun loginTest() {
        this._token = "test"
    }

    /**
     * The token is cleared first so that isLogin is false at once. The server call gets the old
     * token only when isCallLogout is true and null otherwise. The local clearing below runs
     * whatever the server call returns. _userId, _csId, _snsProvider and _snsProviderId are kept.
     */
    @WorkerThread
    fun logout(isCallLogout: Boolean = true) {
        //로그아웃 api 호출 전에 token 초기화
        val token = this._token
        this._token = null
        this._accountId = null
        this._appUserId = null
        this._identityVerified = false
        this._isAdult = false
        this._isChild = false
        KoinHelper.getObj(LoginRepository::class.java)
            .logout(if (isCallLogout) token else null)// 로그아웃 서버 작업은 실패하더라도 로컬 작업이 진행되도록 함.
            .doOnSuccess {
                // LOGOUT_SUCCESS is posted only when the repository call succeeds; a failure is
                // only recorded.
                EventBus.post(KWEvent.LoginResultEvent(LoginResultEventType.LOGOUT_SUCCESS))
            }
            .doOnError {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            .subscribe()

        UserEventLog.updateUserEventSetting() // 로그아웃시 유저 로그 설정값도 로그아웃
        UserEventLog.clearExpData()
        FirebaseCrashlytics.getInstance().setCustomKey("isLogin", false)
        // This reads _snsProvider, which logout leaves set, to decide whether the kakao account is
        // cleared from AdFit.
        if(KWRegion.isKorBuild()
            && (_snsProvider == "kakao")){
            AdFitSdk.clearKakaoAccountInfo()
        }
    }

    fun modifyNickName(loginViewData: LoginUserViewData) {
        KoinHelper.getObj(LoginRepository::class.java).modifyNickName(loginViewData)
    }

    /**
     * The slot is cleared only when it still holds this callback, so a stale owner cannot remove a
     * callback that someone else registered later.
     */
    fun removeLoginCallback(callback: LoginCallback) {
        synchronized(callbackLock) {
            if (loginCallbackListener == callback) {
                loginCallbackListener = null
            }
        }
    }

    /**
     * The repository stores the given time and returns a Single of Long; nothing here changes
     * local state.
     */
    fun setContentAdultDateTime(dateTime: Long): io.reactivex.Single<Long> {
        return KoinHelper.getObj(LoginRepository::class.java).updateAdultCheckDateTime(dateTime)
    }

    @VisibleForTesting
    fun setIdentityVerified(identityVerified: Boolean) {
        this._identityVerified = identityVerified
    }

    @VisibleForTesting
    fun setIsAdult(isAdult: Boolean) {
        this._isAdult = isAdult
    }

    @VisibleForTesting
    fun setIsLogin(isLogin: Boolean) {
        // Any non-empty token counts as logged in, so "Test" makes isLogin true.
        this._token = if (isLogin) "Test" else null
    }

    /**
     * Only one callback is held, so each call replaces the previous one.
     */
    fun setLoginCallback(callback: LoginCallback) {
        synchronized(callbackLock) {
            loginCallbackListener = callback
        }
    }

    @VisibleForTesting
    fun setToken(token: String) {
        this._token = token
    }

    @VisibleForTesting
    fun setUserId(userId: String) {
        this._userId = userId
    }

    /**
     * Forces the user detail call and discards its result; errors are only recorded.
     */
    fun updateLoginUserDataFromServer() {
        KoinHelper.getObj(LoginRepository::class.java)
            .callUserDetailApi(true)
            .map {
                @Suppress("UNCHECKED_CAST")
                it as List<LoginViewData>
            }
            .doOnError {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            .subscribe()
    }

    /**
     * In default-adult-confirm regions the answer comes from the stored adult-check time. A
     * logged-out user gets NEED_LOGIN unless isFree, and then a time that falls today gives ADULT.
     * Everywhere else the cached flags decide and isFree is ignored. The work runs on the
     * computation scheduler.
     */
    fun verifyAdultContent(
        currentDateTime: Long,
        isFree: Boolean = false
    ): io.reactivex.Single<IdentityResultType> {

        return if (KWRegion.isDefaultAdultConfirm()) {
            // 저장된 성인 확인 시각이 오늘인지로 판단
            KoinHelper.getObj(LoginRepository::class.java)
                .selectAdultCheckDateTime(currentDateTime)
                .map {
                    when {
                        !isLogin() && !isFree -> IdentityResultType.NEED_LOGIN
                        KWDateCompat.isToday(it) -> IdentityResultType.ADULT
                        else -> IdentityResultType.NEED_VERIFICATION
                    }
                }
        } else {
            io.reactivex.Single.fromCallable {
                verifyAdultGetResultType()
            }
        }.subscribeOn(WebtoonScheduler.getInstance().computation())
    }

    /** The adult check before a title's home opens, by the title's stored adult confirmation. */
    fun verifyAdultContentHome(contentId: Long): Single<IdentityResultType> = verifyAdultContent(contentId)

    /**
     * Only Korea runs the cached-flag check; every other region returns ADULT without checking
     * anything.
     */
    fun verifyAdultContentGlobalPass(): IdentityResultType {

        return if(KWRegion.isKorea()){
            verifyAdultGetResultType()
        }else{
            IdentityResultType.ADULT
        }
    }

    /**
     * Runs the same region check inside fromCallable, so it is evaluated when subscribed, on the
     * computation scheduler.
     */
    fun verifyAdultContentGlobalPassToSingle(): Single<IdentityResultType>{
        return io.reactivex.Single.fromCallable {
            verifyAdultContentGlobalPass()
        }.subscribeOn(WebtoonScheduler.getInstance().computation())
    }

}
