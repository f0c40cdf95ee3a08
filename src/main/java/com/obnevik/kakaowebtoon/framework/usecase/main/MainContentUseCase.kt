/*
 * Turns repository results for the main screen into streams of MainContentViewState for the view
 * layer. Loading config applies the server settings to shared global state in order: preferences,
 * KWRegion, KWAppVersion, KWHostInfo, language, crash keys, and then the user-data load. Each load
 * method maps success to a UI state and any error to a failure state carrying an error code and
 * message, defaulting to "error". All load methods except loadPopupData emit UI_DATA_LOADING
 * first. loadPopupData runs the version check before the notice and splash popups, and stops early
 * on a force-update or unsupported-OS result.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentRepository
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.repository.news.NewsRedDotViewData
import com.obnevik.kakaowebtoon.framework.repository.news.NewsRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewState
import com.obnevik.kakaowebtoon.util.Version
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Keeps only the main repository as a field. The preferences, notification, gift and news
 * repositories are fetched from KoinHelper at call time, and results are written into process-wide
 * objects such as KWRegion, KWHostInfo and KWAppVersion.
 */
class MainContentUseCase(private val repo: MainContentRepository) {

    /**
     * The list must hold at least one RegionInfo, LanguageInfo, AppVersionInfo and HostInfo, and
     * only the first of each is used. If one is missing, first() throws and the caller's
     * onErrorReturn emits UI_DATA_LOAD_CONFIG_FAILURE. Steps already done are not undone, so a
     * missing HostInfo leaves region and version already written. Steps 4 and 5 read KWRegion and
     * KWHostInfo after steps 1 and 3 have set them.
     */
    private fun ensureConfigData(viewDatas: List<ConfigViewData>, forceLoadUserData: Boolean): MainContentViewState {
        val commonPref:CommonPref = KoinHelper.getObj()

        val regionInfo = viewDatas.filterIsInstance<ConfigViewData.RegionInfo>().first()
        val languageInfo = viewDatas.filterIsInstance<ConfigViewData.LanguageInfo>().first()

        // 1. region 정보를 갱신한다.
        commonPref.currentRegion = regionInfo.region
        KWRegion.initRegion(regionInfo.region, languageInfo.languages)
        commonPref.isIapMode = regionInfo.useIAP
        // The badge flag is looked up by the current region. It defaults to true when
        // exposeAdultBadge is null or has no entry for that region, so an entry of false is the
        // only way to turn it off.
        commonPref.isDisplayAdultBadge = regionInfo.exposeAdultBadge?.let {
            it[regionInfo.region] ?: true
        } ?: true
        commonPref.firstPaymentEventCherryPicking = regionInfo.firstPaymentEventCherryPicking
        commonPref.isOfflineModeAllowed = regionInfo.offlineModeAllowed

        // 2. 정보를 업데이트한다.
        val versionInfo = viewDatas.filterIsInstance<ConfigViewData.AppVersionInfo>().first()
        // The fallbacks apply only to the stored preferences. KWAppVersion.updateVersionInfo below
        // receives the raw, possibly null values.
        commonPref.minVersion = versionInfo.minVersion ?: "3.0.0"
        commonPref.storeVersion = versionInfo.storeVersion ?: "5.3.11"
        KWAppVersion.updateVersionInfo(versionInfo.minVersion, versionInfo.storeVersion, versionInfo.versionNotice, versionInfo.minSDKVersion)

        // 3. 도메인 정보를 갱신한다.
        val hostInfo = viewDatas.filterIsInstance<ConfigViewData.HostInfo>().first()
        // Each host is written twice: to KWHostInfo for the running process and to preferences for
        // later reads.
        KWHostInfo.authServer = hostInfo.member
        KWHostInfo.apiServer = hostInfo.service
        KWHostInfo.webViewServer = hostInfo.webview
        KWHostInfo.cdnServer = hostInfo.cdn
        commonPref.currentMemberHost = hostInfo.member
        commonPref.currentApiHost = hostInfo.service
        commonPref.currentWebviewHost = hostInfo.webview

        // 4. 언어를 갱신한다.
        val uiState: MainContentViewState
        // All three branches return the same UI_DATA_LOADED_CONFIG state. Branch 4-1 leaves the
        // stored language and country as they are. Branches 4-2 and 4-3 both overwrite them with
        // KWRegion.mainLanguage and the current locale's country.
        when {
            commonPref.currentLanguage == KWRegion.mainLanguage -> { // 4-1. 기존 selected된 언어로 설정
                uiState = MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADED_CONFIG)
            }
            KWRegion.defaultLanguage == KWRegion.mainLanguage -> { // 4-2. default locale language로 설정
                commonPref.currentLanguage = KWRegion.mainLanguage
                commonPref.currentCountry = KWRegion.currentLocale.getCountry()
                uiState = MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADED_CONFIG)
            }
            else -> { // 4-3. fallback language - KWRegion의 main language로 설정
                commonPref.currentLanguage = KWRegion.mainLanguage
                commonPref.currentCountry = KWRegion.currentLocale.getCountry()
                uiState = MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADED_CONFIG)
            }
        }

        // 5. crashlytics 정보를 다시 서팅한다.
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("region", KWRegion.region)
        crashlytics.setCustomKey("server", KWHostInfo.hostType.name)
        crashlytics.setCustomKey("language", KWRegion.mainLanguage)

        // 6. user data를 설정한다.
        LoginManager.getInstance().loadUserDataAfterConfiguration(forceLoadUserData)
        return uiState
    }


    /**
     * Emits UI_DATA_LOADING, then either the state from ensureConfigData or a failure state. The
     * repository key comes from KWRegion.region as read when this method is called. Config side
     * effects happen inside map, so they only run once a subscriber subscribes and the repository
     * emits.
     */
    fun loadConfigData(forceLoad: Boolean, applicationId: String): Flowable<MainContentViewState> {
        return repo.getConfigData(repo.getRepoKey(KWRegion.region), forceLoad, applicationId)
            .map {
                return@map ensureConfigData(it, forceLoad)
            }.toFlowable()
            .onErrorReturn {
                return@onErrorReturn MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOAD_CONFIG_FAILURE,
                    errorInfo = MainContentViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error"))
            }.startWith(MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Differs from loadConfigData in three ways: it goes through repo.refreshConfigData, always
     * forces the user-data load, and ignores ensureConfigData's state, emitting
     * UI_DATA_REFRESH_CONFIG instead.
     */
    fun refreshConfigData(applicationId: String): Flowable<MainContentViewState> {
        return repo.refreshConfigData(repo.getRepoKey(KWRegion.region), applicationId)
            .map {
                ensureConfigData(it, true)
                return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_REFRESH_CONFIG)
            }.toFlowable()
            .onErrorReturn {
                return@onErrorReturn MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOAD_CONFIG_FAILURE,
                    errorInfo = MainContentViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error"))
            }.startWith(MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADING))
    }

    fun loadMainStructureData(forceLoad: Boolean, applicationId: String): Flowable<MainContentViewState> {
        return repo.getMainStructureData(repo.getRepoKey(KWRegion.region), forceLoad, applicationId)
            .map {
                // Only MainContentViewData entries are kept, so other config types in the result
                // are dropped.
                return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOAD_MAIN_STRUCTURE, data = it.filterIsInstance<ConfigViewData.MainContentViewData>())
            }.onErrorReturn {
                return@onErrorReturn MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOAD_MAIN_STRUCTURE_FAILURE,
                    errorInfo = MainContentViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error"))
            }.toFlowable().startWith(MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADING))
    }

    fun loadNotificationData(deviceId: String): Flowable<MainContentViewState> {
        val preferenceRepo: NotificationPreferenceRepository = KoinHelper.getObj()

        // The third argument is fixed to true, and the repository key comes from the notification
        // repository itself, not from the region.
        return preferenceRepo.getNotificationList(preferenceRepo.getRepoKey(), deviceId, true)
            .map {
                return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_NOTIFICATION_DATA_CHANGED,
                    notificationData = it)
            }.onErrorReturn {
                return@onErrorReturn MainContentViewState(uiState = MainContentViewState.UiState.UI_NOTIFICATION_DATA_FAILURE,
                    errorInfo = MainContentViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error"))
            }.toFlowable().startWith(MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADING))
    }

    fun loadPopupData(applicationId: String): Flowable<MainContentViewState> {
        // Fetches version data without forcing. It refreshes KWAppVersion and then compares the
        // stored versions against the fixed version 5.3.11.
        val versionObs = repo.getVersionData(repo.getRepoKey(KWRegion.region), false, applicationId)
            .map {
                KWAppVersion.updateVersionInfo(it.minVersion, it.storeVersion, it.versionNotice, it.minSDKVersion)

                when {
                    // Force case, when minVersion is above 5.3.11. For example, with minVersion
                    // "6.0.0" and minSDKVersion 26, a device on SDK 28 gets
                    // UI_NEED_FORCE_APP_UPDATE. A device on SDK 24 gets the end-of-support popup
                    // instead.
                    Version.parse("5.3.11") < Version.parse(KWAppVersion.minVersion) -> { // Forced App 업데이트
                        if (Build.VERSION.SDK_INT >= it.minSDKVersion) {
                            return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_NEED_FORCE_APP_UPDATE)
                        } else {
                            return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_SHOW_END_OF_SUPPORT_OS_OLD_VERSION_POPUP)
                        }
                    }
                    // Recommend case, which needs versionNotice set and storeVersion above 5.3.11.
                    // Below minSDKVersion, the minimum-OS popup appears once per minSDKVersion
                    // value. For example, if the stored value is 0 and minSDKVersion is 26, the
                    // popup shows and 26 is stored. The next call then yields UI_DATA_LOADING.
                    KWAppVersion.versionNotice && Version.parse("5.3.11") < Version.parse(KWAppVersion.storeVersion) -> { // Recommend App 업데이트
                        if (Build.VERSION.SDK_INT >= it.minSDKVersion) {
                            return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_NEED_RECOMMEND_APP_UPDATE,
                                popupData = listOf(ConfigViewData.MainRecommendAppUpdatePopup()))
                        } else {
                            if (CommonPref.get().minSDKVersionPopup >= it.minSDKVersion) {
                                return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADING)
                            } else {
                                CommonPref.get().minSDKVersionPopup = it.minSDKVersion
                                return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_SHOW_MINIMUM_SUPPORT_OS_VERSION_POPUP,
                                    popupData = listOf(ConfigViewData.MainMinimumSupportOSVersionPopup()))
                            }
                        }
                    }
                    else -> return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADING)
                }
            }.onErrorReturn {
                // A failed version fetch becomes a failure state, and the notice and splash popups
                // are still loaded afterwards.
                return@onErrorReturn MainContentViewState(uiState = MainContentViewState.UiState.UI_POPUP_DATA_LOAD_FAILURE,
                    errorInfo = MainContentViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error"))
            }.toObservable()

        val splashObs = repo.getSplashPopupData()
            .map {
                return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_SPLASH_POPUP_DATA_CHANGED,
                    popupData = it)
            }.toObservable()
        val noticeObs = repo.getNoticePopupData()
            .map {
                return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_NOTICE_POPUP_DATA_CHANGED,
                    popupData = it)
            }.toObservable()

        // The order is notice, then splash, then UI_SHOW_OTHER_POPUP. Because of concatDelayError,
        // all three run even if one fails. The delayed error then becomes a single failure state
        // emitted at the end.
        val otherPopupObs = listOf(noticeObs, splashObs,
            Observable.just(MainContentViewState(uiState = MainContentViewState.UiState.UI_SHOW_OTHER_POPUP)))

        return versionObs.concatWith(
            Observable.concatDelayError(otherPopupObs).onErrorReturn {
                return@onErrorReturn MainContentViewState(uiState = MainContentViewState.UiState.UI_POPUP_DATA_LOAD_FAILURE,
                    errorInfo = MainContentViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error"))
            })
            .takeUntil { it.uiState == MainContentViewState.UiState.UI_NEED_FORCE_APP_UPDATE || it.uiState == MainContentViewState.UiState.UI_SHOW_END_OF_SUPPORT_OS_OLD_VERSION_POPUP }
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    fun loadRedDotData(): Flowable<MainContentViewState> {
        // Only the first NewsRedDotViewData from the news list is used. If none is present,
        // first() throws and the stream yields the failure state.
        val giftRedDotObs = KoinHelper.getObj<MainGiftRepository>().getGiftRedDotData().map {
            return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_GIFT_RED_DOT_DATA_CHANGED,
                giftRedDotData = it)
        }
        val menuRedDotObs = KoinHelper.getObj<NewsRepository>().getRedDotDataList().map {
            return@map MainContentViewState(uiState = MainContentViewState.UiState.UI_MENU_RED_DOT_DATA_CHANGED,
                menuRedDotData = it.filterIsInstance<NewsRedDotViewData>().first())
        }
        // Both Singles run at once, so the output order depends on which finishes first. Any error
        // is turned into UI_DATA_LOAD_FAILURE and ends the stream, which can drop the other
        // result.
        return Single.merge(giftRedDotObs, menuRedDotObs)
            .onErrorReturn {
                return@onErrorReturn MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = MainContentViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error"))
            }.startWith(MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Emits UI_DATA_LOADING, then UI_SHOW_MARKET only when showMarket is true, then always
     * UI_APP_EXIT, and then completes.
     */
    fun confirmForceAppUpdate(showMarket: Boolean): Flowable<MainContentViewState> {
        return Observable.create<MainContentViewState> { emitter ->
            if (showMarket) {
                emitter.onNext(MainContentViewState(uiState = MainContentViewState.UiState.UI_SHOW_MARKET))
            }
            emitter.onNext(MainContentViewState(uiState = MainContentViewState.UiState.UI_APP_EXIT))
            emitter.onComplete()
        }
            .toFlowable(BackpressureStrategy.BUFFER)
            .startWith(MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Emits UI_DATA_LOADING, then exactly one state: UI_SHOW_MARKET when showMarket is true,
     * otherwise UI_SHOW_OTHER_POPUP, the same state loadPopupData emits after its notice and
     * splash popups.
     */
    fun confirmRecommendAppUpdate(showMarket: Boolean): Flowable<MainContentViewState> {
        return Flowable.fromCallable {
            if (showMarket) {
                return@fromCallable MainContentViewState(uiState = MainContentViewState.UiState.UI_SHOW_MARKET)
            } else {
                return@fromCallable MainContentViewState(uiState = MainContentViewState.UiState.UI_SHOW_OTHER_POPUP)
            }
        }.startWith(MainContentViewState(uiState = MainContentViewState.UiState.UI_DATA_LOADING))
    }
}
