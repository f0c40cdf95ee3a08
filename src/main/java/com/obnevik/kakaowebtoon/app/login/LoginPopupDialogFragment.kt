/*
 * Shows a bottom-sheet login popup with one of two layouts: a row of image buttons, one per login
 * method, or a single recent-login button with the account email and a link to switch to the full
 * list. After onViewCreated sends LoadData, render picks the layout from the view model's state.
 * Every login tap goes through the view model's network check, whose result returns to
 * doneCheckNetworkForGlobalLogin, which resolves a provider, logs the tap and starts login. The
 * inherited isRecentLogin flag sets popupType, which tags every logged event.
 */
package com.obnevik.kakaowebtoon.app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.LoginPopupDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent.LoginResultEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.LoginUserViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewState
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.UiUtils

class LoginPopupDialogFragment : LoginBasePopupDialogFragment<LoginPopupDialogFragmentBinding>() {

    override val isGlobal: Boolean
        get() = true
    /**
     * Read each time an event is logged, so it reflects whatever isRecentLogin holds at that
     * moment.
     */
    override val popupType: String
        get() = if (isRecentLogin) "recent_login" else "login"

    override fun getLayoutResId(): Int {
        return R.layout.login_popup_dialog_fragment
    }

    override fun initView() {
        binding?.apply {
            //다른 ID 로그인
            signinOtherTextView.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }
                UserEventLog.event(sectionFrom, pageFrom, "popup_other_login"
                  , meta = UserEventMeta(type = "popup", type2 = popupType))
                // The container is cleared so that loadLoginButton, which only fills an empty
                // container, rebuilds the full button list in place of the recent-login button.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                containerLayout.removeAllViews()
                signInListMode()
            }

            //닫기
            closeTextView.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }
                UserEventLog.event(sectionFrom, pageFrom, "popup_close"
                  , meta = UserEventMeta(type = "popup", type2 = popupType))
                // LOGIN_CANCEL is posted before dismissing so that listeners learn the popup
                // closed without a login.
                EventBus.post(LoginResultEvent(LoginResultEventType.LOGIN_CANCEL))
                dismiss()
            }
        }
    }

    override fun render(viewState: LoginViewState?) {
        viewState ?: return
        // Only the two data states change the UI; every other state leaves the popup as it is.
        when(viewState.uiState) {
            LoginViewState.UiState.UI_DATA_LOGIN -> {
                // The flag is set before the impression is logged, so this impression is tagged
                // "login" and the history branch's impression is tagged "recent_login".
                isRecentLogin = false
                UserEventLog.viewImp(sectionFrom, pageFrom, UserEventMeta(type2 = popupType)
                  , UserEventImpMeta(null, null, null, null, null, null, "popup"))
                signInListMode()

            }
            LoginViewState.UiState.UI_DATA_HAD_LOGIN_HISTORY -> {
                isRecentLogin = true
                UserEventLog.viewImp(sectionFrom, pageFrom, UserEventMeta(type2 = popupType)
                  , UserEventImpMeta(null, null, null, null, null, null, "popup"))
                lastLoginButton(viewState.data)
            }
            else -> { }
        }
    }

    /**
     * 로그인 History가 있으면 로그인History 버튼을 보여줍니다.
     * 로그인 History가 없을 때는 Login 리스트를 보여줍니다.
     */
    private fun lastLoginButton(data: LoginUserViewData?) {
        val binding = binding ?: return
        // Clearing first makes the history button replace any buttons already shown; null data
        // falls back to the list layout.
        binding.containerLayout.removeAllViews()
        if (data == null) {
            signInListMode()
            return
        }
        binding.titleTextView.apply {
            // The title's bottom spacing is removed so the subtitle sits right under it;
            // signInListMode sets the baseline spacing back to 29dp.
            setLastBaselineToBottomHeight(0)
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
        }
        binding.subTitleTextView.isVisible = true
        binding.signinOtherTextView.isVisible = true
        val subTitle: String = getString(EnvR.string.login_global_existing_account_popup, data.email)
        binding.subTitleTextView.text = subTitle
        data.loginMethod?.let { loginMethod ->
            val resId: Int = LoginManager.getInstance().getLoginHistoryButtonRes(loginMethod)
            // A result of -1 means this method has no history button, and nothing is inflated.
            if (resId != -1) {
                val view = LayoutInflater.from(context).inflate(resId, binding.containerLayout, false)
                binding.containerLayout.addView(view)
                view.setOnClickListener(click@{
                    if (UiUtils.checkDoubleClick()) {
                        return@click
                    }
                    // Passing the method name makes doneCheckNetworkForGlobalLogin resolve the
                    // provider by name and log "popup_recent_login".
                    vm.sendIntent(LoginIntent.CheckNetworkForGlobalLogin(loginMethodValue = loginMethod))
                })
            }
        } ?: signInListMode()
    }

    override fun setTitle() {
        binding?.titleTextView?.setText(loginAction.resId)
    }

    /**
     * Login 리스트를 보여줍니다.
     */
    private fun signInListMode() {
        // List mode never counts as a recent login, so events logged after switching from the
        // history layout are tagged "login".
        isRecentLogin = false
        loadLoginButton()
        binding?.apply {
            titleTextView.setLastBaselineToBottomHeight(dpToPx(29))
            subTitleTextView.isVisible = false
            signinOtherTextView.isVisible = false
        }
    }

    private fun loadLoginButton() {
        val binding = binding ?: return
        // Buttons are built only into an empty container, so repeated calls add no duplicates;
        // callers clear the container when it must be rebuilt.
        if (binding.containerLayout.childCount == 0) {
            val margin: Int = dpToPx(6)
            val minSize: Int = dpToPx(55)
            val resIdList: List<Int> = LoginManager.getInstance().getLoginButtonResList()
            val lastIndex = resIdList.size - 1
            resIdList.forEachIndexed { index, resId ->
                val view = AppCompatImageView(binding.containerLayout.context).apply {
                    setImageResource(resId)
                    // The view id is the drawable resource id, so the click handler can send it
                    // and getLoginProvider(viewId) can map it back to a provider.
                    id = resId
                }

                binding.containerLayout.addView(view, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    // Example: with three buttons, margins are 0/6dp, 6dp/6dp and 6dp/0, giving
                    // 12dp gaps between buttons and no outer margin; a single button gets 0 on
                    // both sides.
                    marginStart = if (index != 0) margin else 0
                    marginEnd = if (index != lastIndex) margin else 0
                })

                view.apply {
                    minimumHeight = minSize
                    minimumWidth = minSize
                    setOnClickListener(click@{
                        if (UiUtils.checkDoubleClick()) {
                            return@click
                        }
                        // Here id is the view's id, which is the button's drawable resource id.
                        vm.sendIntent(LoginIntent.CheckNetworkForGlobalLogin(viewId = id))
                    })
                }
            }
        }
    }

    override fun doneCheckNetworkForGlobalLogin(isConnected: Boolean, loginMethodValue : String? ,viewId: Int) {
        if (isConnected) {
            // An empty or null method name means the tap came from the list, so the lookup uses
            // the view id; if either lookup finds nothing, the method returns without logging or
            // logging in.
            val loginProvider = if (loginMethodValue.isNullOrEmpty()) {
                LoginManager.getInstance().getLoginProvider(viewId) ?: return
            } else {
                LoginManager.getInstance().getLoginProvider(loginMethodValue) ?: return
            }
            setCurrentLoginProvider(loginProvider)

            // The event name shows whether the login began from the list or from the recent-login
            // button.
            if (loginMethodValue.isNullOrEmpty()) {
                UserEventLog.event(sectionFrom, pageFrom, "popup_login"
                  , meta = UserEventMeta(type = "popup", eId = loginProvider.loginMethod.provider, type2 = popupType))
            } else {
                UserEventLog.event(sectionFrom, pageFrom, "popup_recent_login"
                  , meta = UserEventMeta(type = "popup", eId = loginProvider.loginMethod.provider, type2 = popupType))
            }

            loginProvider.login(this)
        } else {
            // With no network, the error popup's callback sends the same intent again with
            // whichever key arrived, which repeats the check.
            PopupHelper.networkError(childFragmentManager, null) {
                if (loginMethodValue.isNullOrEmpty())
                  vm.sendIntent(LoginIntent.CheckNetworkForGlobalLogin(viewId = viewId))
                else
                  vm.sendIntent(LoginIntent.CheckNetworkForGlobalLogin(loginMethodValue = loginMethodValue))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This request produces the first state that render acts on; until then the container is
        // empty.
        vm.sendIntent(LoginIntent.LoadData())
    }

    companion object {
        fun newInstance(loginAction: LoginAction = LoginAction.Default, sectionFrom: String? = null, pageFrom: String? = null): LoginPopupDialogFragment {
            val fragment = LoginPopupDialogFragment()
            val args = Bundle()
            args.apply {
                putSerializable("KEY_LOGIN_ACTION", loginAction)
                putString("KEY_LOGIN_FROM_SECTION", sectionFrom)
                putString("KEY_LOGIN_FROM_PAGE", pageFrom)
            }
            fragment.arguments = args
            return fragment
        }

        fun show(fr: FragmentManager, loginAction: LoginAction = LoginAction.Default, sectionFrom : String? = null, pageFrom : String? = null) {
            // isShow is shared through the base class, so a second call does nothing while one
            // popup is up. Skipping the call when state is saved avoids the exception
            // FragmentManager throws for a commit after onSaveInstanceState.
            if (LoginBasePopupDialogFragment.isShow || fr.isStateSaved)
                return
            LoginBasePopupDialogFragment.isShow = true
            // If a fragment with this tag already exists, no new one is created, but isShow has
            // still been set to true.
            fr.findFragmentByTag("LoginPopupDF") ?: run {
                newInstance(loginAction, sectionFrom, pageFrom).show(fr, "LoginPopupDF")
            }
        }
    }
}
