/*
 * Serves as the common base for the app's activities. Before creation it applies the stored or
 * system dark mode and the current locale to the context, then themes the status and navigation
 * bars and, if enabled, installs fade enter and return window transitions whose callbacks go to
 * overridable hooks. onCreate registers the activity with TaskStateManager and collects EventBus
 * events that open error, maintenance and tamper popups; the resumed flag and per-popup flags
 * limit when these popups appear. finish may start MainActivity when this is the task's last
 * activity, then picks a fade or slide exit animation from an intent extra.
 */
package com.obnevik.kakaowebtoon.app.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.ExitActivity
import com.obnevik.kakaowebtoon.app.InitHelper
import com.obnevik.kakaowebtoon.app.NavigationBarManager
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.TaskStateManager
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.app.main.MainContentFragment
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.billing.BillingErrorType
import com.obnevik.kakaowebtoon.framework.constants.ErrorType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.ApiHelperBridge
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.KWContextWrapper
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.MaintenanceException

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Only the status bar follows this flag; the navigation bar theme still follows
     * pref.isDarkMode alone.
     */
    var useOnlyStatusBarDarkTheme = false // true 면 다크 모드가 아니어도 상태바를 다크 테마로 표시
    /**
     * Read only inside onCreate, so a subclass must set it before calling super.onCreate for the
     * fades to be built.
     */
    protected var useSceneTransition = false

    /**
     * Stays true until the enter fade first ends, so the enter hooks fire at most once; it is
     * saved and restored so a recreated activity keeps the value.
     */
    protected var isEnterTransition = true // 진입 트랜지션이 처음인가?
    protected var useFinishLogic = true // finish 할때 액티비티 스택을 분석해 메인 액티비티를 띄울지 여부
    protected var useFinishTransition = true // finish 에서 트랜지션을 쓸것인가.

    /**
     * Cleared in onDestroy, so any Rx subscription added to it ends with the activity.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Already read in attachBaseContext, which runs before onCreate.
     */
    private val pref: CommonPref by KoinHelper.inject(CommonPref::class.java)

    /**
     * Set while showErrorPopup handles an event and reset by the popup callbacks (or at once when
     * nothing blocking is shown); while set, further error events are dropped.
     */
    private var isErrorPopupShow = false

    /**
     * True only between onResume and onPause.
     */
    private var resumed = false // 에러 팝업 표시 여부 판단에 사용
    private var isMultiWindowModeOnCreateTime = false
    /**
     * Guards against stacking maintenance popups; reset by either popup callback.
     */
    private var isShowMaintenancePopup = false

    /**
     * Bundle key under which isEnterTransition is saved.
     */
    private val SAVED_STATE_IS_ENTER = "saved.state.isenter"

    /**
     * Clears the start flag in preferences, then has ExitActivity finish this activity and remove
     * its task; used by the tamper popup callback.
     */
    private fun forceFinishApp() {
        // 시작 플래그 해제
        CommonPref.get().isStartWebtoon = false
        ExitActivity.finishAndRemoveTask(this)
    }

    override fun attachBaseContext(refBaseContext: Context) {
        var baseContext = refBaseContext
        val isSystemDarkMode = UiUtils.isDeviceDarkMode(baseContext)
        // A change counts only when the user follows the system setting. Example:
        // isSystemDisplayMode true, stored dark false, device now dark → changed, and dark becomes
        // true and is saved. With isSystemDisplayMode false the stored choice always wins.
        val isDarkModeChanged = pref.isSystemDisplayMode && pref.isDarkMode != isSystemDarkMode
        val isDarkMode = if (isDarkModeChanged) isSystemDarkMode else pref.isDarkMode
        pref.isDarkMode = isDarkMode

        // When the mode changed, the shared app context is rewrapped from the application context
        // with the new mode and current locale, so code using AppContextHolder sees it too;
        // otherwise it is kept as is.
        AppContextHolder.context = if (isDarkModeChanged) {
            KWContextWrapper.wrap(
                AppContextHolder.context.applicationContext,
                KWRegion.getCurrentLocale(),
                isDarkMode
            )
        } else {
            AppContextHolder.context
        }

        // Must precede super.attachBaseContext, because the activity resolves its resources from
        // the context attached here.
        baseContext = KWContextWrapper.wrap(baseContext, KWRegion.getCurrentLocale(), isDarkMode)
        super.attachBaseContext(baseContext)
    }

    override fun finish() {
        // Subclasses can turn this off to skip the stack check and finish normally.
        if (useFinishLogic) {
            // Example: a screen opened directly into a fresh task, with MainActivity never created
            // and a stack count of 1; finishing it starts MainActivity in a cleared new task
            // instead of leaving the task empty.
            if (!TaskStateManager.getInstance().isMainActivityCreated && TaskStateManager.getInstance().countActivityStack == 1) {
                // 메인액티비티가 안띄워졌는데 혼자남았다면 메인 액티비티 스타트.
                val intent = MainActivity.newIntent(this, false)
                intent.component = ComponentName(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                // Start flag is set before launching, as in the restore path of onCreate.
                CommonPref.get().isStartWebtoon = true
                ActivityUtils.startActivity(this, intent)
            }
        }
        super.finish()
        // overridePendingTransition right after super.finish replaces this finish's exit
        // animation: fade out when the launching intent carried USE_FADE_TRANSITION as true,
        // otherwise slide out to the right.
        if (getIntent().getBooleanExtra(USE_FADE_TRANSITION, false)) {
            overridePendingTransition(0, R.anim.fadeout)
        } else {
            overridePendingTransition(0, R.anim.slide_out_to_right)
        }
    }

    /**
     * Routed through finish so the stack check and exit animation above also apply here.
     */
    override fun finishAfterTransition() {
        finish()
    }

    /**
     * Calls the framework finish directly, skipping the MainActivity launch and the exit animation
     * override.
     */
    fun nonCheckFinish() {
        super.finish()
    }

    // Region: Override or Overridable funcs
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation or resizing changes the window size, so the shared bounds are recomputed.
        resolveWindowBounds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // isInMultiWindowMode exists only from API 24, so on older versions the flag stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isMultiWindowModeOnCreateTime = isInMultiWindowMode
        }

        // 상태바 테마 적용
        StatusBarManager.getInstance().setStatusBarUsage(this)
        if (pref.isDarkMode || useOnlyStatusBarDarkTheme) {
            StatusBarManager.getInstance().updateStatusBarDarkTheme(window)
        } else {
            StatusBarManager.getInstance().updateStatusBarLightTheme(window)
        }

        if (pref.isDarkMode) {
            NavigationBarManager.getInstance().updateNavigationBarDarkTheme(window)
        } else {
            NavigationBarManager.getInstance().updateNavigationBarLightTheme(window)
        }

        // scene transition 적용 (fade)
        if (savedInstanceState == null && useSceneTransition) {
            window?.let {
                val enterFade = Fade()
                // Enter fade lasts 200 ms; the return fade below uses 100 ms.
                enterFade.setDuration(200L)
                // 상태바, 내비게이션바 배경은 트랜지션에서 제외
                enterFade.excludeTarget(android.R.id.navigationBarBackground, true)
                enterFade.excludeTarget(android.R.id.statusBarBackground, true)

                // Subclass hook receives each fade after the exclusions and before its listener is
                // attached, so it is called twice: once for enter, once for return.
                onTransitionExtendSetting(enterFade)

                //region : Enter Fade Listener
                enterFade.addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                        if (isEnterTransition) {
                            onTransitionEnterStart(transition)
                        }
                    }

                    // Flips the flag before the hook, then clears the window's enter transition so
                    // it is not used again.
                    override fun onTransitionEnd(transition: Transition) {
                        if (isEnterTransition) {
                            isEnterTransition = false
                            onTransitionEnterEnd(transition)
                            it.enterTransition = null
                        }
                    }

                    // A cancelled enter only clears the transition; the flag stays true and
                    // onTransitionEnterEnd is not called.
                    override fun onTransitionCancel(transition: Transition) {
                        it.enterTransition = null
                    }

                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                })
                //endregion : Enter Fade Listener

                it.enterTransition = enterFade

                val returnFade = Fade()
                returnFade.setDuration(100L)
                // 상태바, 내비게이션바 배경은 트랜지션에서 제외
                returnFade.excludeTarget(android.R.id.navigationBarBackground, true)
                returnFade.excludeTarget(android.R.id.statusBarBackground, true)

                onTransitionExtendSetting(returnFade)

                //region : Exit Fade Listener
                returnFade.addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                        onTransitionExitStart(transition)
                    }

                    // Clears the return transition before calling the exit hook.
                    override fun onTransitionEnd(transition: Transition) {
                        it.returnTransition = null
                        onTransitionExitEnd(transition)
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        it.returnTransition = null
                    }

                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                })
                //endregion : Exit Fade Listener

                it.returnTransition = returnFade
            }
        } // end if

        // Fills the shared windowBounds at creation; later refreshes come from configuration
        // changes and new intents.
        resolveWindowBounds()

        // Runs on every activity creation with the application context.
        InitHelper.initializeApplication(applicationContext)

        // 상태 복원 시 시작 플래그와 진입 트랜지션 상태 복원
        if (savedInstanceState != null) {
            CommonPref.get().isStartWebtoon = true
            isEnterTransition = savedInstanceState.getBoolean(SAVED_STATE_IS_ENTER, true)
        }

        // Registers this activity so the stack count and main-activity state consulted in finish
        // include it.
        TaskStateManager.getInstance().onCreate(this)

        //region : event subscriber
        // 에러 팝업 이벤트
        EventBus.events.filter { it is KWEvent.ErrorPopupEvent }.onEach {
            showErrorPopup(it as KWEvent.ErrorPopupEvent)
        }.launchIn(lifecycleScope)
        //endregion

        //region : event subscriber
        // 점검 팝업 이벤트
        EventBus.events.filter { it is KWEvent.MaintenancePopupEvent }.onEach {
            showMaintenancePopup((it as KWEvent.MaintenancePopupEvent).exception)
        }.launchIn(lifecycleScope)
        //endregion

        //region : event subscriber
        // 위변조 감지 팝업 이벤트
        EventBus.events.filter { it is KWEvent.DetectingTampering }.onEach {
            showDetectingTamperPopup()
        }.launchIn(lifecycleScope)
        //endregion
    }

    override fun onDestroy() {
        // Only clears the disposables; the container itself remains usable.
        mDisposable.clear()

        // Drops the fades, along with their listeners that capture the window, before the activity
        // goes away.
        window?.let {
            it.enterTransition = null // fade 를 명시적 해지
            it.returnTransition = null
        }

        // Deregisters before super.onDestroy, mirroring the registration in onCreate.
        TaskStateManager.getInstance().onDestroy(this)

        super.onDestroy()
    }

    /**
     * Multi-window changes can alter the status bar, so its usage and theme are applied again.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)

        // 상태바 테마 적용
        StatusBarManager.getInstance().setStatusBarUsage(this)
        if (pref.isDarkMode || useOnlyStatusBarDarkTheme) {
            StatusBarManager.getInstance().updateStatusBarDarkTheme(window)
        } else {
            StatusBarManager.getInstance().updateStatusBarLightTheme(window)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        resolveWindowBounds()
        // A reused activity reports the new intent to TaskStateManager and refreshes the shared
        // bounds.
        TaskStateManager.getInstance().onNewIntent(this)
    }

    override fun onPause() {
        super.onPause()

        // From here on showErrorPopup ignores events, and showMaintenancePopup ignores any that do
        // not require exiting the app.
        resumed = false
    }

    override fun onResume() {
        super.onResume()

        // 상태바 테마 적용
        if (pref.isDarkMode || useOnlyStatusBarDarkTheme) {
            StatusBarManager.getInstance().updateStatusBarDarkTheme(window)
        } else {
            StatusBarManager.getInstance().updateStatusBarLightTheme(window)
        }

        TaskStateManager.getInstance().onResume(this)

        // Set last, after theming and the TaskStateManager update.
        resumed = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps whether the enter fade has finished, so recreation does not reset it.
        outState.putBoolean(SAVED_STATE_IS_ENTER, isEnterTransition)
    }

    override fun onStop() {
        super.onStop()

        TaskStateManager.getInstance().onStop(this)

        // Pending custom toasts are dropped once the activity is no longer visible.
        CustomToastView.clearToast()

        if (UiUtils.isLGDevice()) {
            // On devices matched by UiUtils the app locale is pushed back as the default each time
            // the activity stops.
            KWRegion.updateDefaultLocale(KWRegion.getCurrentLocale()) // LG 기기에서 기본 로케일 재설정
        }
    }

    /**
     * No-op hooks; the enter/exit ones run only when useSceneTransition built the fades.
     */
    protected open fun onTransitionExtendSetting(transition: Transition) {}
    protected open fun onTransitionEnterStart(transition: Transition) {}
    protected open fun onTransitionEnterEnd(transition: Transition) {}
    protected open fun onTransitionExitStart(transition: Transition) {}
    protected open fun onTransitionExitEnd(transition: Transition) {}

    private fun resolveWindowBounds() {
        // Copies the current window bounds into the companion rect; because it is shared, the last
        // activity to call this sets the value for all.
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).let {
            windowBounds.set(it.bounds)
        }
    }
    // EndRegion: Override or Overridable funcs

    // Region : Error Popup 관련
    internal fun showDetectingTamperPopup() {
        // 위변조 감지 팝업
        PopupHelper.showDetectingTamper(supportFragmentManager) {
            forceFinishApp()
        }
    }

    internal fun showErrorPopup(event: KWEvent.ErrorPopupEvent) {
        // Events arriving while a popup is open, while paused, or while finishing are dropped, not
        // queued.
        if (isErrorPopupShow || !resumed || isFinishing) return

        isErrorPopupShow = true
        when (event.errorType) {
            ErrorType.NOT_FOUND_NETWORK, ErrorType.AIRPLANE_MODE -> {
                // First callback posts a close event and retries with false, second retries with
                // true; both reset the flag.
                PopupHelper.networkError(
                    supportFragmentManager,
                    {
                        isErrorPopupShow = false
                        EventBus.post(KWEvent.NetworkErrorPopupClose())
                        ApiHelperBridge.retryApi(false)
                    },
                    {
                        isErrorPopupShow = false
                        ApiHelperBridge.retryApi(true)
                    }
                )
            }
            ErrorType.SERVER_ERROR -> {
                PopupHelper.serverError(
                    supportFragmentManager,
                    {
                        isErrorPopupShow = false
                        EventBus.post(KWEvent.ServerErrorPopupClose())
                        ApiHelperBridge.retryApi(false)
                    },
                    {
                        isErrorPopupShow = false
                        ApiHelperBridge.retryApi(true)
                    }
                )
            }
            ErrorType.NOT_FOUND_API -> {
                // Single callback with no retry; it posts the same close event as the server error
                // case.
                PopupHelper.notFoundApiError(supportFragmentManager) { // okBtn event
                    isErrorPopupShow = false
                    EventBus.post(KWEvent.ServerErrorPopupClose())
                }
            }
            ErrorType.USER_NEED_LOGIN -> {
                // 메인 화면의 현재 페이지 정보를 로그인 팝업에 전달한다.
                var userReportSection = ""
                var userReportPage = ""

                val mainContentFragment =
                    supportFragmentManager.findFragmentByTag("MainContentFragment")
                val userEventPage = (mainContentFragment as? MainContentFragment)
                    ?.currentUserEventPage
                if (null != mainContentFragment && mainContentFragment is MainContentFragment && null != userEventPage) {
                    userReportSection = userEventPage.section
                    userReportPage = userEventPage.page
                }

                LoginPopupDialogFragment.show(
                    supportFragmentManager,
                    sectionFrom = userReportSection,
                    pageFrom = userReportPage
                )
                // Reset right after showing, so the login popup does not block later error events.
                isErrorPopupShow = false
            }
            ErrorType.OTHER_DEVICE_LOGIN -> {
                // After the flag is reset, logout runs asynchronously and only in the Korea region
                // does its callback end the task.
                PopupHelper.evictedLogout(
                    supportFragmentManager,
                    { // okBtnCallback event
                        isErrorPopupShow = false
                        LoginManager.getInstance().asyncLogout {
                            if (KWRegion.isKorea()) {
                                ExitActivity.finishAndRemoveTask(this)
                            }
                        }
                    }
                )
            }
            ErrorType.USER_LOG_OUT -> {
                PopupHelper.forceLogout(
                    supportFragmentManager,
                    { // okBtnCallback event
                        isErrorPopupShow = false

                        // Subclass cleanup runs before logout starts.
                        onForceLoggedOut()
                        LoginManager.getInstance().asyncLogout {
                            if (KWRegion.isKorea()) {
                                ExitActivity.finishAndRemoveTask(this)
                            }
                        }
                    }
                )
            }
            ErrorType.TERM_NOT_ACCEPTED -> {
                PopupHelper.termNotAcceptedLogout(
                    supportFragmentManager,
                    { // okBtnCallback event
                        isErrorPopupShow = false
                        LoginManager.getInstance().asyncLogout {
                            if (KWRegion.isKorea()) {
                                ExitActivity.finishAndRemoveTask(this)
                            }
                        }
                    }
                )
            }
            ErrorType.BILLING_API_ERROR -> {
                // Only the other-region billing code shows a popup, and its logout callback does
                // nothing further; any other billing code just resets the flag.
                if (event.errorCode == BillingErrorType.OTHER_REGION_USER.code) {
                    PopupHelper.showOtherRegionUserPopup(supportFragmentManager, { // okBtnCallback event
                        isErrorPopupShow = false
                        LoginManager.getInstance().asyncLogout({
                        })
                    })
                } else {
                    isErrorPopupShow = false
                }
            }
            else -> { isErrorPopupShow = false }
        }
    }

    /**
     * Called from the forced-logout popup before the logout request.
     */
    open fun onForceLoggedOut() {
        // 강제 로그아웃 되었을때 추가로 처리해야할 로직.
    }

    internal fun showMaintenancePopup(exception: MaintenanceException) {
        if (isShowMaintenancePopup) return
        // A paused activity still shows the popup when the exception requires exiting. Example:
        // isExitApp true and resumed false → shown; isExitApp false and resumed false → dropped.
        if (!exception.isExitApp && !resumed) return
        isShowMaintenancePopup = true
        // First callback only resets the flag; second also exits the app when isExitApp is set.
        PopupHelper.maintenancePopup(
            supportFragmentManager,
            exception,
            { isShowMaintenancePopup = false },
            {
                isShowMaintenancePopup = false
                if (exception.isExitApp) {
                    ExitActivity.finishAndRemoveTask(this)
                }
            }
        )
    }
    //endregion

    companion object {
        /**
         * Boolean intent extra read in finish to choose the fade-out exit animation.
         */
        const val USE_FADE_TRANSITION = "use.fade.transition"

        /**
         * One rect shared by every BaseActivity and updated by resolveWindowBounds.
         */
        val windowBounds = Rect()
    }
}
