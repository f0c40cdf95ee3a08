/*
 * Shows a bottom-sheet identity check for cash purchases, adult content, under-14 signup and
 * guardian consent, and reports the outcome through callbacks held on the fragment instance. The
 * companion `show` puts the identity type and session id into the arguments, and `onCreate` reads
 * them back. `onViewCreated` sets the views up for that type and then routes every view-model
 * state into `render`. The verify button opens `OAuthLoginDialogFragment`, whose result reaches
 * `onActivityResult` and goes to the view model as `CheckVerify`. `render` then either calls back
 * and dismisses, or switches the dialog into PARENT mode by storing `verificationSessionId`,
 * loading guardian terms and tracking which terms are selected.
 */
package com.obnevik.kakaowebtoon.app.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalvania.kakaowebtoon.R as AppR
import com.jalvania.kakaowebtoon.databinding.VerificationDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetFlowViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.login.OAuthLoginDialogFragment
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VerificationDialogFragment :
    BaseBottomSheetFlowViewModelDialogFragment<VerificationViewModel, VerificationDialogFragmentBinding>() {

    companion object {
        /**
         * Used both as the fragment-manager tag for the duplicate check in `show` and as the
         * logging tag.
         */
        const val TAG = "IdentityVerificationDialogFragment"

        private const val KEY_SESSION_ID = "KEY_SESSION_ID"
        private const val KEY_IDENTITY_TYPE = "KEY_IDENTITY_TYPE"

        const val DEBUG = false

        /**
         * The enum is stored as a Serializable and the session id as a string; `onCreate` reads
         * both back with the same keys.
         */
        private fun newInstance(type: IdentityType?, sessionId: String? = null) =
            VerificationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SESSION_ID, sessionId)
                    putSerializable(KEY_IDENTITY_TYPE, type)
                }
            }

        /**
         * Returns silently once the manager's state is saved, since committing the dialog then
         * would throw. If a dialog with `TAG` is already attached, nothing happens and this
         * caller's callbacks are never attached. The callbacks are set on the instance rather than
         * in the arguments.
         */
        fun show(
            fr: FragmentManager,
            type: IdentityType? = IdentityType.ADULT,
            sessionId: String? = null,
            cancelAction: (() -> Unit)? = null,
            callBack: ((LoginManager.IdentityResultType) -> Unit)? = null
        ) {
            if (fr.isStateSaved) {
                return
            }
            if (fr.findFragmentByTag(TAG) == null) {
                newInstance(type, sessionId).apply {
                    this.callBack = callBack
                    this.cancelCallBack = cancelAction
                }.show(fr, TAG)
            }
        }

        /**
         * A non-positive `contentId` only logs and returns, and neither callback runs. Otherwise
         * the popup section and page are stored in `UserEventLog` globals, which every event this
         * dialog logs reads later.
         */
        fun showVerifyAdultContent(
            fr: FragmentManager,
            contentId: Long,
            section: String,
            page: String,
            cancelAction: (() -> Unit)? = null,
            callBack: ((LoginManager.IdentityResultType) -> Unit)? = null
        ) {
            if (contentId <= 0) {
                Logger.tag(TAG).d("showVerifyAdultContent invalid contentId")
                return
            }
            UserEventLog.popupSection = section
            UserEventLog.popupPage = page
            // Korea uses this verification dialog, other regions only confirm the adult content
            if (KWRegion.isKorea) {
                show(fr, IdentityType.ADULT, cancelAction = cancelAction, callBack = callBack)
                return
            }
            // Outside Korea the boolean from the adult confirmation maps to ADULT or NO_ADULT, and
            // `cancelAction` is not used on this path.
            PopupHelper.confirmAdult(
                fr,
                contentId
            ) { confirm ->
                callBack?.invoke(if (confirm) LoginManager.IdentityResultType.ADULT else LoginManager.IdentityResultType.NO_ADULT)
            }
        }

    }

    /**
     * Starts from the arguments and is changed by `render`: an UNDER14 result sets PARENT, and a
     * guardian-term load failure sets UNDER14 again.
     */
    private var identityType: IdentityType? = null

    private var callBack: ((LoginManager.IdentityResultType) -> Unit)? = null

    private var cancelCallBack: (() -> Unit)? = null

    enum class IdentityType {
        CASH,
        CASH_AUTO,
        ADULT,
        UNDER14,
        PARENT,
    }

    private var sessionId: String? = null
    /**
     * Stays null until `render` receives UI_DATA_VERIFY_RESULT_UNDER14. Every intent that needs it
     * passes it through `orEmpty()`.
     */
    private var verificationSessionId: String? = null
    private var guardianTermAdapter: GuardianTermAdapter? = null

    /**
     * Fixed once in `onCreate` from the initial type, so it stays true after `identityType` later
     * switches to PARENT.
     */
    private var isJoinStep = false

    override fun initViewModel(): VerificationViewModel {
        return getViewModel()
    }

    private val guardianTermClickHolder = object : GuardianTermClickHolder {
        // The view model answers with UI_DATA_GUARDIAN_TERM_SELECTED, carrying the updated list
        // and whether the next step may be enabled.
        override fun onClick(data: GuardianTermViewData.Term) {
            vm.sendIntent(
                VerificationIntent.SelectGuardianTermItem(
                    verificationSessionId = verificationSessionId.orEmpty(),
                    data = data
                )
            )
        }

        // Builds the web-view URL from the server host plus `link`, adding `space=10` with `&`
        // when the link already has a query. For example `/t` becomes host + `/t?space=10`, and
        // `/t?a=1` becomes host + `/t?a=1&space=10`. A null link opens nothing.
        override fun onLink(link: String?, token: String?) {
            link?.let {
                StringBuilder().append(KWHostInfo.getWebViewServer())
                    .append(link)
                    .append(if (link.contains("?")) "&space=10" else "?space=10")
                    .toString().apply {
                        WebBrowserActivity.startActivity(activity, this, null, true)
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        arguments?.let {
            // From API 33 the typed overload is used; older versions use the untyped call with a
            // safe cast. Either way a missing key leaves `identityType` null, which later falls
            // into the content-identification branches.
            identityType = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) it.getSerializable(KEY_IDENTITY_TYPE) as? IdentityType
            else it.getSerializable(KEY_IDENTITY_TYPE, IdentityType::class.java)
            sessionId = it.getString(KEY_SESSION_ID)
        }
        isJoinStep = identityType == IdentityType.UNDER14
    }


    override fun getLayoutResId(): Int {
        return AppR.layout.verification_dialog_fragment
    }

    /**
     * `initView` runs before the observer is attached, so views are configured before any state
     * reaches `render`. The impression is logged once here, and again by `render` when guardian
     * terms load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        vm.viewState.observe(viewLifecycleOwner, ::render)
        viewImp()
    }

    /**
     * Gives the `layer1` value for every event this dialog logs. Both cash types share a value,
     * and ADULT or null fall to `content_identification`.
     */
    private fun getPopupType(): String {
        return when (identityType) {
            IdentityType.CASH,
            IdentityType.CASH_AUTO -> "cash_identification"
            IdentityType.UNDER14 -> "signup_agreement_under_14"
            IdentityType.PARENT -> "signup_agreement_14"
            else -> "content_identification"
        }
    }

    private fun initView() {
        updateTitle()
        binding?.run {
            // Logs the cancel with `layer2` "popup". Here the dialog is closed with `dismiss()`,
            // which does not go through `onCancel`, so the PARENT cleanup and `cancelCallBack` are
            // repeated in this listener.
            closeTextView.setOnClickListener {
                UserEventLog.event(
                    UserEventLog.popupSection,
                    UserEventLog.popupPage,
                    "popup_cancel", UserEventMeta(
                        layer1 = getPopupType(),
                        layer2 = "popup"
                    )
                )
                if (identityType == IdentityType.PARENT) {
                    vm.sendIntent(VerificationIntent.DeleteVerifyData(verificationSessionId.orEmpty()))
                }
                cancelCallBack?.invoke()
                dismiss()
            }
            verificationTextView.setOnClickListener {
                val section =
                    if (identityType == IdentityType.PARENT) "popup_verify_under14" else "popup_verify"
                UserEventLog.event(
                    UserEventLog.popupSection,
                    UserEventLog.popupPage,
                    section, UserEventMeta(
                        layer1 = getPopupType(),
                        layer2 = "popup"
                    )
                )
                // In PARENT mode the guardian terms are accepted first. The view model's
                // UI_DATA_GUARDIAN_ACCEPTED state then opens the OAuth dialog with the parent flag
                // set to true.
                if (identityType == IdentityType.PARENT) {
                    vm.sendIntent(VerificationIntent.AcceptGuardianTerm(verificationSessionId.orEmpty()))
                    return@setOnClickListener
                }
                // Only non-PARENT types reach this call, so the parent flag passed here is always
                // false.
                OAuthLoginDialogFragment.showVerify(
                    childFragmentManager,
                    identityType == IdentityType.PARENT,
                    sessionId,
                    verificationSessionId
                )
            }

            termsAgreeShowTextView.setOnClickListener {
                //查看具体协议 14岁
                val url =
                    if (identityType == IdentityType.PARENT) KWUrl.getUrlTermsLimit14() else KWUrl.getUrlTermsPersonalShort()
                WebBrowserActivity.startActivity(activity, url, null, true)
            }
            termsAgreeTextView.setOnClickListener {
                termsAgreeButton.isChecked = !termsAgreeButton.isChecked
            }
            // Checking the agreement enables the verify button. In PARENT mode the checkbox group
            // is hidden, and the button is driven by `guardianTermEnabledNext` instead.
            termsAgreeButton.setOnCheckedChangeListener { buttonView, isChecked ->
                //验证按钮是否可用
                verificationTextView.isEnabled = isChecked
                termsAgreeTextView.isSelected = isChecked
            }
        }
    }

    /**
     * Called from `initView` and again from `render` after the type switches to PARENT, so each
     * branch sets every view it depends on.
     */
    private fun updateTitle() {
        binding?.run {
            when (identityType) {
                IdentityType.CASH,
                IdentityType.CASH_AUTO,
                -> {
                    titleTextView.setText(R.string.authentication_korea_purchase_limit_popup_title)
                    subTitleTextView.setText(R.string.authentication_korea_purchase_limit_popup_content)
                }

                // The agreement starts unchecked and the button disabled, so the user must agree
                // before continuing.
                IdentityType.UNDER14 -> {
                    //시작시에는 check되지 않은 상태
                    termsAgreeButton.isChecked = false
                    verificationTextView.setText(R.string.authentication_korea_continue_button)
                    titleTextView.setText(R.string.login_korea_signup_under_14_popup)
                    subTitleTextView.isVisible = false
                    agreeButtonGroup.isVisible = true
                    termsAgreeRecyclerView.isVisible = false
                    verificationTextView.isEnabled = false
                }

                // PARENT mode swaps the checkbox group for the terms list and keeps the button
                // disabled until the view model reports enough selected terms.
                IdentityType.PARENT -> {
                    // with a session id the signup guardian title is shown, otherwise the privacy one
                    titleTextView.setText(
                        if (sessionId.isNullOrEmpty().not())
                            R.string.login_korea_signup_under_14_guardian_popup
                        else
                            R.string.login_korea_under_14_guardian_privacy_popup
                    )
                    // Sets a 32dp top margin while keeping the current left and right margins, or
                    // 0 when the layout params carry no margins.
                    titleTextView.margin(
                        left = (titleTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0, top = 32.dpToPx(), right = (titleTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                            ?: 0
                    )
                    //시작시에는 check되지 않은 상태
                    termsAgreeButton.isChecked = false
                    verificationTextView.setText(R.string.authentication_korea_continue_button)
                    subTitleTextView.isVisible = false
                    verificationTextView.isEnabled = false
                    agreeButtonGroup.isVisible = false
                    termsAgreeRecyclerView.isVisible = true
                }

                else -> {
                    titleTextView.setText(R.string.authentication_korea_view_ep_popup_title)
                    subTitleTextView.setText(R.string.authentication_korea_view_ep_popup_content)
                }
            }
        }
    }

    private fun viewImp() {
        UserEventLog.viewImp(
            UserEventLog.popupSection,
            UserEventLog.popupPage,
            impMeta = UserEventImpMeta(name = "popup"),
            meta = UserEventMeta(layer1 = getPopupType())
        )
    }

    /**
     * Runs when the sheet is cancelled by back or an outside tap (`isCancelable` is true), and
     * logs `layer2` "dimmed" to tell it apart from the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        UserEventLog.event(
            UserEventLog.popupSection,
            UserEventLog.popupPage,
            "popup_cancel", UserEventMeta(
                layer1 = getPopupType(),
                layer2 = "dimmed"
            )
        )
        if (identityType == IdentityType.PARENT) {
            vm.sendIntent(VerificationIntent.DeleteVerifyData(verificationSessionId.orEmpty()))
        }
        cancelCallBack?.invoke()
        super.onCancel(dialog)
    }

    /**
     * Only the OAuth dialog's request code is handled. RESULT_OK passes the result extras to the
     * view model to check. RESULT_CANCELED clears PARENT data and dismisses without calling
     * `cancelCallBack`. Any other code shows a failure toast and leaves the dialog open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OAuthLoginDialogFragment.requestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    vm.sendIntent(VerificationIntent.CheckVerify(data?.extras))
                }

                Activity.RESULT_CANCELED -> {
                    if (identityType == IdentityType.PARENT) {
                        vm.sendIntent(VerificationIntent.DeleteVerifyData(verificationSessionId.orEmpty()))
                    }
                    dismiss()
                }
                else -> {
                    CustomToastView.showAtMiddle(context, R.string.authentication_korea_failed_toast)
                }
            }
        }
    }

    fun render(viewState: VerificationViewState?) {
        // A null state is ignored.
        viewState ?: return
        when (viewState.uiState) {
            VerificationViewState.UiState.UI_DATA_VERIFY_RESULT -> {
                // With a result the caller is told and the dialog closes; without one only a toast
                // is shown and the dialog stays open for another try.
                viewState.identityResult?.let {
                    callBack?.invoke(it)
                    dismiss()
                    return
                }
                CustomToastView.showAtMiddle(context, R.string.authentication_korea_failed_toast)
            }
            VerificationViewState.UiState.UI_DATA_VERIFY_NEED -> {
                CustomToastView.showAtMiddle(context, R.string.authentication_korea_failed_toast)
            }
            VerificationViewState.UiState.UI_DATA_VERIFY_RESULT_OVER14 -> {
                // During the under-14 join flow, the next-step data goes to the event bus instead
                // of `callBack`, and the dialog closes even when that data is null.
                if (isJoinStep) {
                    viewState.nextData?.let { data ->
                        //是join
                        EventBus.post(KWEvent.LoginNext(data))
                    }
                    dismiss()
                    return
                }
                callBack?.invoke(LoginManager.IdentityResultType.ADULT)
                dismiss()
            }
            // The user is under 14, so the dialog turns into the guardian step: it stores the
            // session id the view model returns, collapses the sheet, and asks for the guardian
            // terms.
            VerificationViewState.UiState.UI_DATA_VERIFY_RESULT_UNDER14 -> {
                //verificationSessionId 저장
                verificationSessionId = viewState.verificationSessionId
                identityType = IdentityType.PARENT
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                //agreeButtonGroup을 표시하지 않습니다.
                binding?.agreeButtonGroup?.isVisible = false
                // load the guardian terms for the verification session
                vm.sendIntent(
                    VerificationIntent.LoadGuardianTermData(
                        verificationSessionId = verificationSessionId.orEmpty()
                    )
                )
            }
            VerificationViewState.UiState.UI_DATA_VERIFY_FAILURE -> {
                viewState.errorInfo?.let {
                    // An invalid guardian clears the stored verification data and shows the
                    // under-17 toast. Every other error shows the generic toast, and both paths
                    // dismiss.
                    if (it.errorType == "ID_VERIFICATION_INVALID_GUARDIAN") {
                        vm.sendIntent(VerificationIntent.DeleteVerifyData(verificationSessionId.orEmpty()))
                        CustomToastView.showAtMiddle(context, R.string.authentication_korea_failed_under17_toast)
                        dismiss()
                        return
                    }
                }
                CustomToastView.showAtMiddle(context, R.string.authentication_korea_failed_toast)
                dismiss()
            }
            VerificationViewState.UiState.UI_DATA_LOAD_FAILURE_GUARDIAN_TERM -> {
                // Goes back to the under-14 checkbox layout. The title is not updated, so it keeps
                // what was last set.
                identityType = IdentityType.UNDER14
                binding?.agreeButtonGroup?.isVisible = true
            }
            VerificationViewState.UiState.UI_DATA_CHANGED_GUARDIAN_TERM -> {
                // `identityType` is already PARENT here, so `updateTitle` switches the views to
                // guardian mode, and `viewImp` logs a new impression with the guardian `layer1`. A
                // fresh adapter receives the list.
                updateTitle()
                viewImp()
                initGuardianTermRecyclerView()
                binding?.root?.requestLayout()
                guardianTermAdapter?.submitList(viewState.guardianTermData)
            }
            VerificationViewState.UiState.UI_DATA_GUARDIAN_TERM_SELECTED -> {
                guardianTermAdapter?.submitList(viewState.guardianTermData)
                // Resubmits the list so the selection marks refresh, and enables the button only
                // when the view model allows it.
                binding?.verificationTextView?.isEnabled = viewState.guardianTermEnabledNext
            }
            VerificationViewState.UiState.UI_DATA_GUARDIAN_ACCEPTED -> {
                // Reached after the guardian terms are accepted; opens the OAuth dialog in parent
                // mode for the same two sessions.
                OAuthLoginDialogFragment.showVerify(
                    childFragmentManager,
                    true,
                    sessionId,
                    verificationSessionId
                )
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Creates a new adapter on each call, replacing the one the click holder's list used before.
     */
    private fun initGuardianTermRecyclerView() {
        binding ?: return
        binding?.termsAgreeRecyclerView?.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            guardianTermAdapter = GuardianTermAdapter(guardianTermClickHolder)
            adapter = guardianTermAdapter
        }
    }
}
