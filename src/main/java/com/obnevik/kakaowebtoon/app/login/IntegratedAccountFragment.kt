/*
 * Hosts an account-integration guide that starts an integrated OAuth login and then drives the
 * rest of the login through LoginViewModel. Tapping start opens OAuthLoginDialogFragment, and its
 * result comes back in onActivityResult as a string map. That map is sent to the view model as a
 * LoginNext intent, and the same intent is sent for LoginNext events arriving on the EventBus.
 * render turns each view state into one UI step: a terms dialog, an eviction popup, success or
 * region-change handling, or an error popup chosen by error type. onCreate reads the origin
 * arguments before any popup uses them, and onViewCreated wires the views before it starts
 * observing state.
 */
package com.obnevik.kakaowebtoon.app.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jalvania.kakaowebtoon.R.layout
import com.jalvania.kakaowebtoon.databinding.IntegratedAccountPopupDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.ExitActivity
import com.obnevik.kakaowebtoon.app.InitHelper
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.util.CustomerHelpUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.login.OAuthLoginDialogFragment
import com.obnevik.kakaowebtoon.framework.repository.login.LoginViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.AppContextHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

class IntegratedAccountFragment :
    BaseFlowViewModelFragment<LoginViewData, LoginViewModel, IntegratedAccountPopupDialogFragmentBinding>() {
    companion object {
        const val TAG = "IntegratedAccountF"

        const val KEY_FROM_SECTION = "KEY_FROM_SECTION"
        const val KEY_FROM_PAGE = "KEY_FROM_PAGE"

        /**
         * The bundle is attached unchanged, so only values stored under KEY_FROM_SECTION and
         * KEY_FROM_PAGE replace the "login" defaults.
         */
        fun newInstance(args: Bundle?) = IntegratedAccountFragment().also {
            it.arguments = args
        }

        /**
         * Null arguments are stored as null values, and Bundle.getString(key, default) in onCreate
         * returns the default for a null value, so a null origin falls back to "login".
         */
        fun newInstance(sectionFrom: String?, pageFrom: String?) = IntegratedAccountFragment().also {
            val args = Bundle()
            args.putString(KEY_FROM_SECTION, sectionFrom)
            args.putString(KEY_FROM_PAGE, pageFrom)

            it.arguments = args
        }
    }

    override fun getLayoutResId(): Int = layout.integrated_account_popup_dialog_fragment

    override fun initViewModel(): LoginViewModel = getViewModel()

    /**
     * section, page and actionName share one value, and every event this screen logs for itself
     * (start, faq, customer contact, close) is filed under it.
     */
    override val section: String = "account_integration_guide"

    override val page: String = "account_integration_guide"

    override val actionName: String = "account_integration_guide"

    /**
     * These values describe where the user came from and are used for the error and eviction
     * popups. This screen's own events use section/page.
     */
    private var sectionFrom = "login"
    private var pageFrom = "login"

    private fun initView() {

        // Without a binding the method returns early, leaving the buttons and the info text
        // unwired.
        val b = binding ?: return

        b.closeImageButton.setOnClickListener {
            onBackPressed()
        }

        b.startButtonTextView.setOnClickListener {
            UserEventLog.event(section, page, "integration_start")
            // The login outcome is not returned here; it is handled in onActivityResult under
            // OAuthLoginDialogFragment.requestCode.
            OAuthLoginDialogFragment.showIntegrated(childFragmentManager)

        }

        b.infoTextView.let { tv ->
            tv.text = KWString.getAppliedSpannableString(
                AppContextHolder.context, string.merge_accounts_cs, arrayOf(),
                ContextCompat.getColor(tv.context, color.grey11)
            ) {
                // The callback receives the key of the tapped link inside merge_accounts_cs. Only
                // "link_faq" and "link_cs" do anything; other keys are ignored.
                when (it) {
                    "link_faq" -> {
                        UserEventLog.event(section, page, "faq")
                        WebBrowserActivity.startActivity(activity, KWUrl.urlFaq(), null, true)
                    }
                    "link_cs" -> {
                        // CS 이동
                        UserEventLog.event(section, page, "customer_contact")
                        // In the Korea region the inquiry page opens in the in-app browser. Every
                        // other region composes a help email from the text view's context instead.
                        if(KWRegion.isKorea()) {
                            tv.context?.let {
                                WebBrowserActivity.startActivity(activity, KWUrl.getUrlInquiry(), null, true)
                            }
                        }
                        else {
                            CustomerHelpUtils.sendHelpEmail(tv.context)
                        }
                    }

                    else -> {}
                }
            }

            // Without LinkMovementMethod the clickable spans in the text would not receive taps.
            tv.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The branch is chosen by comparing the error type string with StatusCode enum names. For
     * example, "BLOCKED_USER" shows the blocked-user popup, while null or any unmatched type falls
     * through to the generic API error toast.
     */
    private fun loginError(errCode: Int?, errMessage: String?) {
        if (errMessage == LoginManager.StatusCode.UNREGISTERED_WITHIN_SEVEN_DAYS.name) {
            // This screen is closed first, so the popup is shown through parentFragmentManager
            // rather than this fragment's child manager. The origin section and page are passed so
            // the popup is logged against where the user came from.
            onBackPressed()
            //aa_7일 이내 재가입 제한
            PopupHelper.rejoinSevenDayLimit(
                parentFragmentManager,
                sectionFrom,
                pageFrom
            ) {

            }
        } else if (errMessage == LoginManager.StatusCode.BLOCKED_USER.name) {
            onBackPressed()
            //aa_차단 유저
            PopupHelper.blockedUser(
                parentFragmentManager,
                sectionFrom,
                pageFrom
            ) {
            }
        } else if (errMessage == LoginManager.StatusCode.DEVICE_LOGIN_LIMIT.name) {
            onBackPressed()
            //aa_기기 등록제한
            PopupHelper.deviceRestrict(
                parentFragmentManager,
                sectionFrom,
                pageFrom
            )
            {
            }
        } else if (errMessage == LoginManager.StatusCode.DUPLICATE_DATA.name) {
            // Unlike the three popup cases above, a duplicate-data error only shows a toast and
            // leaves this screen open.
            CustomToastView.showAtMiddle(
                context,
                string.login_blocked_toast
            )
        } else {
            CustomToastView.showAtMiddle(
                context,
                string.error_api_call_toast
            )
        }

    }

    /**
     * A null state is ignored. Each non-null state triggers at most one UI action, and loading and
     * unlisted states do nothing.
     */
    private fun render(viewState: LoginViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            LoginViewState.UiState.UI_NEED_TERM_ACCEPTANCE -> {
                AgreeTermsDialogFragment.show(
                    childFragmentManager,
                    viewState.nextData
                )
            }
            LoginViewState.UiState.UI_NEED_TERM_REACCEPTANCE -> {
                AgreeTermsDialogFragment.show(
                    childFragmentManager,
                    viewState.nextData,
                    true
                )
            }
            // The four callbacks handle, in order: the popup being shown (impression log), a
            // dimmed-area close (log only), the close button, and confirmation. The close button
            // cancels the whole login by posting LOGIN_CANCEL and closing this screen.
            LoginViewState.UiState.UI_NEED_EVICTION_CONFIRMATION -> {
                //aa_다른디바이스 로그인에 따른 강제 로그아웃
                PopupHelper.anotherDeviceLogin(
                    childFragmentManager,
                    {
                        UserEventLog.viewImp(sectionFrom, pageFrom, UserEventMeta(action = "other_device_log_out"), UserEventImpMeta(null, null, null, null, null, null, "popup"))
                    },
                    {
                        UserEventLog.event(sectionFrom, pageFrom, "popup_close", UserEventMeta(action = "other_device_log_out", uxSegment = "dimmed"))

                    },
                    {
                        UserEventLog.event(sectionFrom, pageFrom, "popup_close", UserEventMeta(action = "other_device_log_out", uxSegment = "popup"))
                        EventBus.post(KWEvent.LoginResultEvent(LoginResultEventType.LOGIN_CANCEL))
                        onBackPressed()
                    },
                    { dialog ->
                        UserEventLog.event(
                            sectionFrom,
                            pageFrom,
                            "popup_other_device_logout", UserEventMeta(action = "other_device_log_out", uxSegment = "popup")
                        )
                        dialog.dismiss()
                        // Confirmation sends the same nextData back with the second flag set to
                        // true. If nextData is null, the popup is dismissed and nothing is sent.
                        viewState.nextData?.let {
                            vm.sendIntent(LoginIntent.LoginNext(it, true))
                        }

                    })
            }
            // The view model is asking for another login step, so nextData is sent straight back
            // without the flag. A null nextData stops the flow here.
            LoginViewState.UiState.UI_DATA_LOGIN_NEXT -> {
                viewState.nextData?.let {
                    vm.sendIntent(LoginIntent.LoginNext(it))
                }
            }
            LoginViewState.UiState.UI_DATA_LOGIN_SUCCESS -> {
                // Only new sign-ups log a registration and see the agreed-optional-terms popup. A
                // null term title becomes an empty string, and a null terms list skips the popup.
                // In every success case the screen then closes.
                if (viewState.isSignUp) {
                    SubEventLog.getInstance().eventRegistration()
                    viewState.data?.acceptedOptionalTerms?.map {
                        it.termTitle ?: ""
                    }?.let { msgList ->
                        PopupHelper.agreePush(
                            parentFragmentManager,
                            data = msgList,
                        ) {
                            UserEventLog.event("terms_agreement", "terms_agreement", "ok")
                        }
                    }
                }
                onBackPressed()
            }
            // On confirmation, the region is stored through InitHelper before the app task is
            // finished, so the new region is saved before the app exits.
            LoginViewState.UiState.UI_DATA_LOGIN_SUCCESS_REGION_CHANGE -> {
                onBackPressed()
                PopupHelper.regionMissMatching(
                    fragmentManager = parentFragmentManager,
                    region = viewState.region,
                ) {
                    val application = KoinHelper.getObj(Application::class.java)
                    InitHelper.updateRegion(viewState.region)
                    ExitActivity.finishAndRemoveTask(application)
                }
            }
            LoginViewState.UiState.UI_DATA_LOGIN_ERROR -> {
                // The error type, not the code, is what loginError compares against the StatusCode
                // names.
                loginError(viewState.errorInfo?.errorCode, viewState.errorInfo?.errorType)
            }
            LoginViewState.UiState.UI_DATA_LOADING -> {

            }
            else -> {}
        }
    }

    /**
     * The collector starts in onCreate on the fragment's lifecycleScope, so it follows the
     * fragment's lifetime rather than the view's. Events other than KWEvent.LoginNext are ignored.
     */
    private fun rxBusReceive() {
        EventBus.events.onEach { post ->
            when (post) {
                is KWEvent.LoginNext -> {
                    vm.sendIntent(LoginIntent.LoginNext(post.map))
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Only the OAuth login request code is handled. Within it, RESULT_OK and RESULT_CANCELED act,
     * and any other result code is ignored.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            OAuthLoginDialogFragment.requestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val map = data?.extras?.let { extras ->
                            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                extras.getSerializable(
                                    "login_session_data",
                                    HashMap::class.java
                                )
                            } else {
                                extras.getSerializable(
                                    "login_session_data"
                                )

                            }
                            // A missing extras bundle, a missing key or a value that is not a
                            // HashMap gives null here, which leads to the error toast below.
                            result as? HashMap<String, String>
                        }

                        if (map != null) {
                            vm.sendIntent(LoginIntent.LoginNext(map))
                        } else {
                            CustomToastView.showAtMiddle(
                                context,
                                string.error_api_call_toast
                            )
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        onBackPressed()
                    }
                }
            }
        }
    }
    /**
     * Every close goes through here, including closes caused by success, errors and cancellation.
     * Each one therefore logs a "close" event under this screen's section and page.
     */
    override fun onBackPressed() {
        UserEventLog.event(section, page, "close")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBackPressed()
        // Origin values are read before rxBusReceive starts collecting and before any view state
        // can open a popup that uses them.
        arguments?.let {
            sectionFrom = it.getString(KEY_FROM_SECTION, sectionFrom)
            pageFrom = it.getString(KEY_FROM_PAGE, pageFrom)
        }
        rxBusReceive()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observation is tied to viewLifecycleOwner and starts only after initView, so render
        // never runs without a view.
        vm.viewState.observe(viewLifecycleOwner, ::render)
    }

    override fun pageViewEvent() {
        isTrackEventReady = true
        super.pageViewEvent()
    }
}
