/*
 * Runs a coupon redemption screen: the user types a code, or one arrives as an argument, and the
 * fragment cleans it and sends it to the view model as an intent. The view model's state stream
 * drives render, which shows a success page, turns server error types into toast messages, or asks
 * the user to log in. When the view is created the fragment wires the buttons and the text
 * watcher, subscribes to login results on the event bus, and then sends CheckLogin. A later
 * UI_ALREADY_LOGIN state fills in the argument code. A login success sends CheckLogin again, while
 * a cancel or failure closes the screen.
 */
package com.obnevik.kakaowebtoon.app.menu.coupon

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CouponFragmentBinding
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.util.CustomerHelpUtils
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.coupon.CouponIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.coupon.CouponViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.coupon.CouponViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.InputManagerUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CouponFragment : BaseFlowViewModelFragment<CouponViewData, CouponViewModel, CouponFragmentBinding>() {

    companion object {
        const val ARG_REDEEM_CODE = "ARG.REDEEM.CODE"

        /**
         * The key is always written, even when redeemCode is null, so onCreate reads null back and
         * no prefill happens.
         */
        fun newInstance(redeemCode: String? = null) = CouponFragment().apply {
            val args = Bundle()
            args.putString(ARG_REDEEM_CODE, redeemCode)
            arguments = args
        }

        const val TAG = "CouponFragment"
    }

    /**
     * Read only in render for UI_ALREADY_LOGIN, so the code is shown after login is confirmed, not
     * when the view is created.
     */
    private var redeemCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            redeemCode = it.getString(ARG_REDEEM_CODE, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation starts before any intent is sent, so the state produced by CheckLogin below
        // reaches render.
        vm.viewState.observe(viewLifecycleOwner, ::render)

        binding?.apply {
            setOnBackClickHolder(object : MenuClickHolder() {
                override fun onClick() = onBackPressed()
            })

            containerLayout.setMaxWidthPadding(11.dpToPx())

            setOnOkClickHolder(object : MenuClickHolder() { override fun onClick() {
                // A repeated tap caught by the double-click check is ignored before logging, so it
                // sends no second PostCoupon request.
                if(UiUtils.checkDoubleClick()) {
                    return
                }

                UserEventLog.event(section, page, "register_coupon")
                val inputString = couponEditText.text.toString()
                // Drops a leading literal "\n" or one of '.', ';', '/' before trimming
                val regex = Regex("(^(\\\\n|[.;/]))")
                // The regex is anchored at the start and runs before trim, so it removes at most
                // one prefix. For example "/ABC12 " becomes "ABC12", but " /ABC12" does not match
                // because of the leading space, and trim then leaves "/ABC12".
                val couponCode = inputString.replace(regex, "").trim()

                // The OK button is enabled for any non-empty text, so input like "   " or "/" can
                // still get here and clean down to an empty string; that shows a toast and sends
                // nothing.
                if(couponCode.isEmpty()) {
                    CustomToastView.showAtMiddle(context, resources.getString(EnvR.string.redeem_coupon_toast_fail_invalid_checkagain))
                } else {
                    vm.sendIntent(CouponIntent.PostCoupon(couponCode))
                }
            } })

            customerButton.setOnClickListener { it ->
                UserEventLog.event(section, page, "contactus")
                // In the Korea region contact opens the inquiry page in the in-app browser, and in
                // any other region it starts a help email.
                if (KWRegion.isKorea()) {
                    it.context?.let { context ->
                        WebBrowserActivity.startActivity(activity, KWUrl.getUrlInquiry(), null, true)
                    }
                } else {
                    CustomerHelpUtils.sendHelpEmail(it.context)
                }
            }

            // AllCaps is appended rather than assigned, so filters already on the field are kept,
            // and lowercase input is stored as uppercase.
            couponEditText.filters = couponEditText.filters + InputFilter.AllCaps()
            couponEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The button's enabled state follows the raw text on every edit, including the
                    // setText calls made in render.
                    this@apply.okButton.isEnabled = !s.isNullOrEmpty()
                }
            })
        }

        // The event subscription is set up before CheckLogin is sent, so a login popup opened from
        // that check has a listener for its result.
        bindEvent()

        vm.sendIntent(CouponIntent.CheckLogin)
    }

    override fun pageViewEvent() {
        super.pageViewEvent()
        pageTrackEvent()
    }

    private fun bindEvent() {
        // Collection runs in the view lifecycle scope and stops when the view is destroyed. The
        // type filter guarantees the cast below succeeds.
        EventBus.events.filter { it is KWEvent.LoginResultEvent }
                .onEach { event ->
                    val loginResult = event as KWEvent.LoginResultEvent
                    when (loginResult.loginResult) {
                        LoginResultEventType.LOGIN_SUCCESS -> {
                            // Checking again after a successful login should lead to
                            // UI_ALREADY_LOGIN, which applies any argument code.
                            vm.sendIntent(CouponIntent.CheckLogin)
                        }
                        LoginResultEventType.LOGIN_CANCEL,
                        LoginResultEventType.LOGIN_FAILURE -> {
                            // A cancelled or failed login leaves the screen instead of keeping it
                            // open without a session.
                            onBackPressed()
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(state: CouponViewState?) {
        // A null state is ignored.
        state ?: return

        when (state.uiState) {
            CouponViewState.UiState.UI_COUPON_REGISTER_SUCCESS -> {
                binding?.apply {
                    // The input is cleared before the success page is pushed, and the cleared text
                    // disables the OK button through the watcher.
                    InputManagerUtils.hideSoftKeyboard(couponEditText)
                    couponEditText.setText(null)
                }
                val transaction = parentFragmentManager.beginTransaction()
                FragmentUtils.pushFromLeftFragment(
                    transaction,
                    R.id.couponContainerLayout,
                    CouponSuccessFragment.newInstance(),
                    "CouponSuccessFragment",
                    false,
                    true
                )
                transaction.commit()
            }
            CouponViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // The errorType string is compared against the enum constant names, so only exact
                // name matches get a message.
                val toastErrorMessage = when (state.errorInfo?.errorType) {
                    ErrorConstants.DUPLICATE_REQUEST.name -> {
                        resources.getString(EnvR.string.error_server_duplicate_request_toast)
                    }
                    ErrorConstants.NOT_NEW_USER.name -> {
                        resources.getString(EnvR.string.redeem_coupon_toast_fail_ineligible)
                    }
                    ErrorConstants.ALREADY_USED_CODE.name -> {
                        resources.getString(EnvR.string.redeem_coupon_toast_fail_used)
                    }
                    ErrorConstants.SAME_TYPE_COUPON.name -> {
                        resources.getString(EnvR.string.redeem_coupon_toast_fail_sametype)
                    }
                    ErrorConstants.COUPON_CODE_NOT_AVAILABLE_PERIOD.name -> {
                        resources.getString(EnvR.string.redeem_coupon_toast_fail_expired)
                    }
                    ErrorConstants.INVALID_COUPON.name -> {
                        resources.getString(EnvR.string.redeem_coupon_toast_fail_invalid_checkagain)
                    }
                    ErrorConstants.INVALID.name -> {
                        resources.getString(EnvR.string.redeem_coupon_toast_fail_invalid)
                    }
                    ErrorConstants.PREPARED_QUANTITY_EXHAUSTED.name -> {
                        resources.getString(EnvR.string.redeem_coupon_toast_fail_ranout)
                    }
                    ErrorConstants.NOT_ALLOWED.name -> {
                        resources.getString(EnvR.string.error_server_common_toast)
                    }
                    ErrorConstants.COUPON_DIFFERENT_LANGUAGE.name -> {
                        resources.getString(EnvR.string.multilingual_redeem_code_popup)
                    }
                    ErrorConstants.NOT_ENOUGH_EVENT_CASH.name,
                    ErrorConstants.INTERNAL_API_CALL_FAIL.name -> {
                        resources.getString(EnvR.string.error_api_call_toast)
                    }
                    else -> {
                        // Error types with no mapped message are logged and recorded in
                        // Crashlytics, and no toast is shown. If errorInfo is null, nothing is
                        // logged at all.
                        state.errorInfo?.let {
                            val errorMessage =  "UiDataLoadFailureException : CouponFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                            FirebaseCrashlytics.getInstance().log(errorMessage)
                            FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errorMessage))
                        }
                        null
                    }
                }

                toastErrorMessage?.let {
                    CustomToastView.showAtMiddle(context, it)
                }
            }
            CouponViewState.UiState.UI_NEED_LOGIN -> {
                // The popup is shown from the child fragment manager, and its outcome comes back
                // through the EventBus subscription in bindEvent.
                LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton)
            }
            CouponViewState.UiState.UI_ALREADY_LOGIN -> {
                // The code is set only when it is non-empty. setText passes through the AllCaps
                // filter and triggers the watcher, which enables the OK button.
                if(redeemCode.isNullOrEmpty() == false) {
                    binding?.couponEditText?.setText(redeemCode)
                }
            }
            else -> {
                // no-op
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.coupon_fragment
    }

    /**
     * section and page are passed to UserEventLog for the register and contact clicks.
     */
    override val section: String = "sidemenu"

    override val actionName: String = "coupon"

    override val page: String = "sidemenu_coupon"

    /**
     * The view model is resolved through Koin.
     */
    override fun initViewModel(): CouponViewModel = getViewModel()
}
