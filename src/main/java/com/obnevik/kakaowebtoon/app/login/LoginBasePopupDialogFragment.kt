/*
 * Base bottom-sheet dialog for login popups. It registers a LoginManager callback that turns a
 * provider's LoginResult into LoginViewModel intents, then renders the view model's states as
 * terms, eviction, region, error and network popups, passing states it does not handle to the
 * subclass's render. onCreate reads the caller's section, page and LoginAction, subscribes to
 * EventBus and registers the callback, and onDestroy removes it. Subclasses supply title, view
 * setup, render and isGlobal, and pass their LoginProvider through setCurrentLoginProvider so
 * activity results reach it. The SNS token and login method are saved with instance state, so a
 * login cut off by recreation is resent once the view exists again.
 */
package com.obnevik.kakaowebtoon.app.login

import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.obnevik.kakaowebtoon.app.ExitActivity
import com.obnevik.kakaowebtoon.app.InitHelper
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetFlowViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.login.provider.LoginCallback
import com.obnevik.kakaowebtoon.framework.login.provider.LoginProvider
import com.obnevik.kakaowebtoon.framework.login.provider.LoginResult
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.HashMap
import java.util.Locale

/**
 * BINDING is the subclass's data binding type; the view model is fixed to LoginViewModel, obtained
 * from Koin in initViewModel.
 */
abstract class LoginBasePopupDialogFragment<BINDING: ViewDataBinding>:
    BaseBottomSheetFlowViewModelDialogFragment<LoginViewModel, BINDING>() {

    companion object {
        const val DEBUG = false

        const val TAG = "LoginPopupDF"

        /**
         * Argument keys read in onCreate; the SNS token and method keys are also used as
         * instance-state keys in onSaveInstanceState and onViewCreated.
         */
        const val KEY_LOGIN_FROM_SECTION = "KEY_LOGIN_FROM_SECTION"
        const val KEY_LOGIN_FROM_PAGE = "KEY_LOGIN_FROM_PAGE"
        const val KEY_LOGIN_ACTION = "KEY_LOGIN_ACTION"
        const val KEY_LOGIN_METHOD = "KEY_LOGIN_METHOD"
        const val KEY_LOGIN_SNS_TOKEN = "KEY_LOGIN_SNS_TOKEN"

        /**
         * Lives in the companion, so all instances of every subclass share it; onCreate sets it
         * and onDestroy clears it, so it holds whichever of those ran last rather than a count.
         */
        var isShow = false
    }

    /**
     * Last token and method reported by the login callback, kept so they survive recreation and
     * the login can be resent from onViewCreated.
     */
    private var snsToken: String? = null
    private var loginMethod: String? = null
    /**
     * Read from arguments in onCreate, falling back to LoginAction.Default when the entry is
     * missing or of another type; subclasses may read it but not set it.
     */
    protected var loginAction = LoginAction.Default
        private set
    /**
     * BI section and page, starting as "login", overwritten by a UserEventPage parent and then by
     * arguments, so arguments win when both are present.
     */
    protected var sectionFrom = "login"
        private set
    protected var pageFrom = "login"
        private set

    /**
     * Receives forwarded onActivityResult calls; while null, those results are dropped.
     */
    private var currentLoginProvider: LoginProvider? = null

    /**
     * Reported as the element of the popup_close log in onCancel.
     */
    protected open val popupType: String = "login"

    protected var isRecentLogin = false

    /**
     * Held in a field so the same instance is passed to setLoginCallback and removeLoginCallback.
     */
    private val loginCallback = object : LoginCallback {
        override fun loginResult(loginResult: LoginResult) {
            changeDefaultLocale()

            // Stored before the success check, so failed attempts also leave a token and method
            // for onSaveInstanceState.
            snsToken = loginResult.snsToken
            loginMethod = loginResult.loginMethod.value

            // On success, a map under "login_session_data" in the result extras goes to LoginNext;
            // if the extras, the entry or the cast is missing, Login is sent with the method value
            // and SNS token instead.
            if (loginResult.isSuccess) {
                loginResult.data?.extras?.let { bundle ->
                    val sessionData = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable("login_session_data") as? HashMap<*, *>
                    } else {
                        bundle.getSerializable("login_session_data", HashMap::class.java)
                    } as? HashMap<String, String>
                    // The cast to HashMap<String, String> only checks for HashMap because type
                    // arguments are erased; keys and values are not verified until read.
                    sessionData?.let {
                        vm.sendIntent(LoginIntent.LoginNext(it))
                    } ?: vm.sendIntent(LoginIntent.Login(loginResult.loginMethod.value, loginResult.snsToken))
                } ?: vm.sendIntent(LoginIntent.Login(loginResult.loginMethod.value, loginResult.snsToken))
            } else {
                // On failure nothing reaches the view model; without extras or a session map, the
                // failure produces no UI.
                loginResult.data?.extras?.let { bundle ->
                    val sessionData = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable("login_session_data") as? HashMap<*, *>
                    } else {
                        bundle.getSerializable("login_session_data", HashMap::class.java)
                    } as? HashMap<String, String>
                    sessionData?.let {
                        // A missing status_code becomes 0; a non-numeric value makes toInt throw
                        // NumberFormatException inside the callback.
                        val statusCode = it["status_code"]?.toInt() ?: 0
                        val errorType = it["error_type"]
                        // Only status 4010 together with INVALID_REGION opens the region dialog,
                        // with error_message as its region text; for example status 4010 with
                        // another error_type goes to loginError(4010, errorType).
                        if (statusCode == 4010 && errorType == "INVALID_REGION") {
                            showRegionChangeDialog(it["error_message"])
                        } else {
                            loginError(statusCode, errorType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches each emitted state by uiState; a null state is ignored and any uiState not listed
     * falls through to the subclass's render.
     */
    private fun baseRender(viewState: LoginViewState?) {
        viewState?.let { state ->
            when (state.uiState) {
                LoginViewState.UiState.UI_NEED_TERM_ACCEPTANCE -> {
                    // Terms dialogs are child fragments; the reacceptance case passes true as the
                    // third argument.
                    AgreeTermsDialogFragment.show(childFragmentManager, state.nextData)
                }
                LoginViewState.UiState.UI_NEED_TERM_REACCEPTANCE -> {
                    AgreeTermsDialogFragment.show(childFragmentManager, state.nextData, true)
                }
                LoginViewState.UiState.UI_NEED_EVICTION_CONFIRMATION -> {
                    // The lambdas, in order, log an impression, log a close by the dimmed area,
                    // close from the popup (posting LOGIN_CANCEL and dismissing this dialog), and
                    // confirm by dismissing the popup and continuing the login.
                    PopupHelper.anotherDeviceLogin(
                        childFragmentManager,
                        {
                            UserEventLog.viewImp(
                                section = sectionFrom,
                                page = pageFrom,
                                UserEventMeta().apply { element = "other_device_log_out" },
                                UserEventImpMeta(name = "popup"),
                            )
                        },
                        {
                            UserEventLog.event(
                                section = sectionFrom,
                                page = pageFrom,
                                "popup_close",
                                UserEventMeta().apply { element = "other_device_log_out"; target = "dimmed" },
                            )
                        },
                        {
                            UserEventLog.event(
                                section = sectionFrom,
                                page = pageFrom,
                                "popup_close",
                                UserEventMeta().apply { element = "other_device_log_out"; target = "popup" },
                            )
                            EventBus.post(KWEvent.LoginResultEvent(LoginResultEventType.LOGIN_CANCEL))
                            dismiss()
                        },
                        {
                            UserEventLog.event(
                                section = sectionFrom,
                                page = pageFrom,
                                "popup_other_device_logout",
                                UserEventMeta().apply { element = "other_device_log_out"; target = "popup" },
                            )
                            it.dismiss()
                            // With null nextData, confirming closes the popup without continuing
                            // the login.
                            state.nextData?.let {
                                vm.sendIntent(LoginIntent.LoginNext(it, true))
                            }
                        }
                    )
                }
                LoginViewState.UiState.UI_DATA_LOGIN_NEXT -> {
                    // The view model may ask for another LoginNext step; null nextData sends
                    // nothing.
                    state.nextData?.let {
                        vm.sendIntent(LoginIntent.LoginNext(it))
                    }
                }
                LoginViewState.UiState.UI_DATA_LOGIN_SUCCESS -> {
                    // For a sign-up, registration is logged and, if optional terms were accepted,
                    // the push-agreement popup is shown on the parent manager, so it is not
                    // removed with this dialog when loginSuccess dismisses it.
                    if (state.isSignUp) {
                        // BI set - registration
                        SubEventLog.getInstance().eventRegistration()
                        state.data?.let { data ->
                            data.acceptedOptionalTerms?.let { acceptedOptionalTerms ->
                                PopupHelper.agreePush(
                                    parentFragmentManager,
                                    acceptedOptionalTerms.map {
                                        // Null titles become empty strings rather than being
                                        // dropped, so the list keeps one entry per accepted term.
                                        it.termTitle ?: ""
                                    },
                                    {
                                        // BI log
                                        UserEventLog.event(
                                            "terms_agreement",
                                            "terms_agreement",
                                            "ok"
                                        )
                                    }
                                )
                            }
                        }
                    }
                    // Runs for sign-up and sign-in alike; the base version only dismisses.
                    loginSuccess()
                }
                LoginViewState.UiState.UI_DATA_LOGIN_SUCCESS_REGION_CHANGE -> {
                    // The region dialog is added to the parent manager before this dialog is
                    // dismissed.
                    showRegionChangeDialog(state.region)
                    dismiss()
                }
                LoginViewState.UiState.UI_DATA_LOGIN_ERROR -> {
                    // loginError picks its popup or toast from errorType.
                    loginError(state.errorInfo?.errorCode, state.errorInfo?.errorType)
                }
                LoginViewState.UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN -> {
                    // Both network outcomes go to the hook chosen by isGlobal; the global hook
                    // also gets the login method and clicked view id kept in the state.
                    if (isGlobal) {
                        doneCheckNetworkForGlobalLogin(true, state.loginMethodValueFromGlobalLogin, state.clickedViewIdFromGlobalLogin)
                    } else {
                        doneCheckNetworkForLogin(true, state.isClickedSecondButton)
                    }
                }
                LoginViewState.UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN -> {
                    if (isGlobal) {
                        doneCheckNetworkForGlobalLogin(false, state.loginMethodValueFromGlobalLogin, state.clickedViewIdFromGlobalLogin)
                    } else {
                        doneCheckNetworkForLogin(false, state.isClickedSecondButton)
                    }
                }
                LoginViewState.UiState.UI_NEED_REACTIVATE_AUTH_FINISH -> {
                    PopupHelper.reactiveAuthFinish(parentFragmentManager) {
                        state.nextData?.let {
                            vm.sendIntent(LoginIntent.LoginNext(it, true))
                        }
                    }
                }
                LoginViewState.UiState.UI_NETWORK_CONNECTED -> {

                }
                LoginViewState.UiState.UI_SHOW_NETWORK_ERROR_POPUP -> {
                    // Captured before dismissal because parentFragmentManager throws once this
                    // fragment is detached, and the retry lambda needs it to reopen
                    // LoginPopupDialogFragment with loginAction.
                    val fragmentManager = parentFragmentManager
                    PopupHelper.networkError(fragmentManager, null) {
                        LoginPopupDialogFragment.show(fragmentManager, loginAction, section, page)
                    }
                    // Allowing state loss avoids an exception if instance state has already been
                    // saved.
                    dismissAllowingStateLoss()
                }
                else -> {
                    render(state)
                }
            }
        }
    }

    private fun changeDefaultLocale() {
        if (Locale.getDefault() != KWRegion.currentLocale) {
            KWRegion.updateDefaultLocale(KWRegion.currentLocale)
        }
    }

    /**
     * Matches mErrorMessage against StatusCode names: the first three cases dismiss this dialog
     * and open their popup on the parent manager, DUPLICATE_DATA keeps the dialog and shows a
     * toast, and anything else, null included, shows the generic API error toast.
     */
    private fun loginError(mErrorCode: Int?, mErrorMessage: String?) {
        // 회원 탈퇴 후 7일제한 에러 팝업
        if (mErrorMessage == LoginManager.StatusCode.UNREGISTERED_WITHIN_SEVEN_DAYS.name) {
            dismiss()
            PopupHelper.rejoinSevenDayLimit(parentFragmentManager, sectionFrom, pageFrom) {}
        } else if (mErrorMessage == LoginManager.StatusCode.BLOCKED_USER.name) {
            dismiss()
            PopupHelper.blockedUser(parentFragmentManager, sectionFrom, pageFrom) {}
        } else if (mErrorMessage == LoginManager.StatusCode.DEVICE_LOGIN_LIMIT.name) {
            dismiss()
            PopupHelper.deviceRestrict(parentFragmentManager, sectionFrom, pageFrom) {}
        } else if (mErrorMessage == LoginManager.StatusCode.DUPLICATE_DATA.name) {
            CustomToastView.showAtMiddle(context, R.string.login_blocked_toast)
        } else {
            CustomToastView.showAtMiddle(context, R.string.error_api_call_toast)
        }
    }

    private fun rxBusReceive() {
        // Collected in the fragment's lifecycleScope, so collection stops when the fragment is
        // destroyed; only KWEvent.LoginNext is acted on, its map feeding LoginNext.
        EventBus.events
            .onEach {
                when (it) {
                    is KWEvent.LoginNext -> {
                        vm.sendIntent(LoginIntent.LoginNext(it.map))
                    }
                    else -> {}
                }
            }.launchIn(lifecycleScope)
    }

    private fun showRegionChangeDialog(region: String?) {
        // Confirming stores the region through InitHelper, then ends the task through ExitActivity
        // with the Koin-provided Application.
        PopupHelper.regionMissMatching(parentFragmentManager, region) {
            val application = KoinHelper.getObj(Application::class.java)

            InitHelper.updateRegion(region)

            ExitActivity.finishAndRemoveTask(application)
        }
    }

    /**
     * setTitle and initView run from onViewCreated in that order, after the base view setup.
     */
    abstract fun setTitle()
    abstract fun initView()
    abstract fun render(viewState: LoginViewState?)
    abstract val isGlobal: Boolean

    override fun initViewModel(): LoginViewModel = getViewModel()

    /**
     * Default no-ops; the values arrive unchanged from the view state.
     */
    open fun doneCheckNetworkForGlobalLogin(isConnected: Boolean, loginMethodValueFromGlobalLogin: String?, clickedViewIdFromGlobalLogin: Int) {}

    open fun doneCheckNetworkForLogin(isConnected: Boolean, isClickedSecondButton: Boolean) {}

    /**
     * Overrides should dismiss the dialog themselves if they replace this.
     */
    open fun loginSuccess() {
        dismiss()
    }

    /**
     * Subclasses call this before starting a provider flow that reports through onActivityResult.
     */
    protected fun setCurrentLoginProvider(loginProvider: LoginProvider?) {
        currentLoginProvider = loginProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parentFragment?.let {
            if (it is UserEventPage) {
                sectionFrom = (it as UserEventPage).section
                pageFrom = (it as UserEventPage).page
            }
        }

        arguments?.let {
            loginAction = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(KEY_LOGIN_ACTION) as? LoginAction
            } else {
                it.getSerializable(KEY_LOGIN_ACTION, LoginAction::class.java)
            } ?: LoginAction.Default
            // getString with a default keeps the current value when the key is absent.
            sectionFrom = it.getString(KEY_LOGIN_FROM_SECTION, sectionFrom)
            pageFrom = it.getString(KEY_LOGIN_FROM_PAGE, pageFrom)
        }

        rxBusReceive()

        // Stays registered from onCreate to onDestroy, so it spans view recreation.
        LoginManager.getInstance().setLoginCallback(loginCallback)
        isShow = true
    }

    override fun onStart() {
        super.onStart()

        // Returns early when no dialog or window exists yet.
        val dialog: Dialog = dialog ?: return
        val window = dialog.window ?: return
        window.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning attributes back applies the edited gravity and width; changing the object
        // alone does not update the window.
        window.attributes = window.attributes
        window.setDimAmount(0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setTitle()

        savedInstanceState?.let {
            snsToken = it.getString(KEY_LOGIN_SNS_TOKEN, null)
            loginMethod = it.getString(KEY_LOGIN_METHOD, null)
        }

        vm.viewState.observe(viewLifecycleOwner, ::baseRender)

        // With a restored token: if already logged in, the dialog closes; otherwise the login is
        // resent once and snsToken cleared. A token without a method sends nothing and keeps the
        // token.
        snsToken?.let { snsToken ->
            if (LoginManager.getInstance().isLogin) {
                dismiss()
            } else {
                loginMethod?.let { loginMethod ->
                    this.snsToken = null
                    vm.sendIntent(LoginIntent.Login(loginMethod, snsToken))
                }
            }
        }

        // Every view creation ends with a network check, answered as one of the UI_CHECK_NETWORK
        // states in baseRender.
        vm.sendIntent(LoginIntent.CheckNetwork)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        currentLoginProvider?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Null values are omitted; onViewCreated reads both keys with null defaults.
        snsToken?.let {
            outState.putString(KEY_LOGIN_SNS_TOKEN, it)
        }

        loginMethod?.let {
            outState.putString(KEY_LOGIN_METHOD, it)
        }
    }

    /**
     * Dialog cancels (back press or outside touch) reach here, but dismiss calls do not, so only
     * those cancels log popup_close with popupType and post LOGIN_CANCEL.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // BI log
        UserEventLog.event(
            section = sectionFrom,
            page = pageFrom,
            "popup_close",
            UserEventMeta().apply { this.element = popupType; this.target = "dimmed" },
        )
        // 로그인 취소
        EventBus.post(KWEvent.LoginResultEvent(LoginResultEventType.LOGIN_CANCEL))
    }

    override fun onDestroy() {
        // The flag is cleared and the callback removed before super.
        isShow = false
        LoginManager.getInstance().removeLoginCallback(loginCallback)
        super.onDestroy()
    }
}
